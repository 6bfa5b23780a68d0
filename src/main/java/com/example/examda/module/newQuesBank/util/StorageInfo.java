/*
 * Reports free and used space on the external storage directory as readable strings, built from
 * StatFs block counts and Formatter.formatFileSize.
 */
package com.example.examda.module.newQuesBank.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/**
 * Both sizes multiply block counts by block size as longs, for example 600 used blocks of 4096
 * bytes give 2,457,600 bytes; used blocks are the total count minus the available count.
 */
public class StorageInfo {
	
	//获得SD卡可用空间大小
	public static String getAvailableSize(Context context) {
		//取得SD卡文件路径
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = statFs.getBlockSize();
		// 空闲的数据块的数量
		long availableBlocks = statFs.getAvailableBlocks();
		// 返回Bytes空间
		return Formatter.formatFileSize(context, blockSize * availableBlocks);
	}
	
	//获得SD卡已用空间大小
	public static String getUsedSize(Context context) {
		//取得SD卡文件路径
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = statFs.getBlockSize();
		// 已用的数据块的数量
		long usedBlocks = statFs.getBlockCount() - statFs.getAvailableBlocks();
		// 返回Bytes空间
		return Formatter.formatFileSize(context, usedBlocks * blockSize);
	}
	
}
