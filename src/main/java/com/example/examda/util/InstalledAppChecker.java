/*
 * Answers whether a package is installed by listing every installed package from PackageManager
 * and checking for an exact package-name match. The three wrappers only supply fixed package
 * names.
 */
package com.example.examda.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppChecker
{
	
	public boolean isSinaWeiboInstalled(Context context)
	{
		return isPackageInstalled(context,"com.sina.weibo");
	}

	public boolean isPackageInstalled(Context context, String url)
	{
		PackageManager pckManager = context.getPackageManager();
		// Flag 0 asks for no extra package details. The full list is fetched again on every call,
		// so each check costs a whole query.
		List<PackageInfo> appInstalled = pckManager.getInstalledPackages(0);
		List<String> appStrs = new ArrayList<String>();
		if(appInstalled!=null){
			for(int i =0; i < appInstalled.size();i++){
				appStrs.add(appInstalled.get(i).packageName);
			}
		}
		// contains compares with String.equals, so the match is exact and case-sensitive.
		if(appStrs.contains(url)){
			return true;
		}
		else return false;
	}

	public boolean isWeChatInstalled(Context context)
	{
		return isPackageInstalled(context,"com.tencent.mm");
	}

	public boolean isQqInstalled(Context context)
	{
		return isPackageInstalled(context,"com.tencent.mobileqq");
	}

}
