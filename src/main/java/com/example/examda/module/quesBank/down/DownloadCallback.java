/*
 * Receives the download events of one DownloadItem, whose task startPending created, and copies
 * them onto the item, the database and the service's shared lists. Progress sets size, downloaded
 * bytes and a percent string, and broadcasts the percent. Success sets status 6, saves the item,
 * removes it from the lists, refills slots and broadcasts its ids. Failure sets status 5, frees
 * its slot, saves the item and refills.
 */
package com.example.examda.module.quesBank.down;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.store.UserSession;
import com.example.examda.util.FileSignatureWriter;

import java.io.File;
import java.util.List;

import net.tsz.afinal.d.a_2;

class DownloadCallback extends a_2 {
	final DownloadAudioService service;
	private final DownloadItem item;

	DownloadCallback(DownloadAudioService service, DownloadItem task) {
		super();
		this.service = service;
		item = task;
	}

	// 下载开始
	@Override
	public void a() {
		item.setStatus(2);
		List list = DownloadDatabase.getInstance(service).queryAll();
		if (list != null && list.size() != 0) {
			list.get(list.size() - 1);
			for (int i = 0; i < list.size(); i++) {
				// insertIfAbsent matches on paper id, so however many stored rows differ in key,
				// at most one row is added for this item.
				if (list.get(i) == null || !((DownloadItem) list.get(i)).getKey().equals(item.getKey())) {
					DownloadDatabase.getInstance(service).insertIfAbsent(
							item);
				}
			}
		}else {
			DownloadDatabase.getInstance(service).insertIfAbsent(item);
		}
	}

	// 下载进度
	@Override
	public void a(long total, long current) {
		item.setFileSize(total);
		item.setDownloaded(current);
		// Checking for zero avoids dividing by zero; with an unknown total no broadcast is sent.
		if (total != 0) {
			// Integer division truncates: for example, 1500 of 4000 bytes gives 150000 / 4000 =
			// 37, stored as "37%".
			long persent = current * 100 / total;
			// The percent text goes into the url field, which updateTask writes to the percentage
			// column.
			item.setUrl(new StringBuilder(String.valueOf((int) persent))
					.append("%").toString());
			Intent intent = new Intent();
			intent.setAction("com.example.examda.download.loading");
			intent.putExtra("percent", (int) persent);
			service.sendBroadcast(intent);
		} else {
			item.setUrl("0%");
		}
		item.setStatus(2);

	}

	public void onSuccess(File t) {
		Log.v(service.TAG, "onSuccess==");
		// Adds the row if it is missing, else saves the success status over the row added at start.
		item.setStatus(6);// 设置文件下载成功的状态
		if (!DownloadDatabase.getInstance(service).insertIfAbsent(item)) {
			DownloadDatabase.getInstance(service).updateTask(item);
		}
		try {
			// A failure here is only logged and does not stop the cleanup below.
			FileSignatureWriter.writeFallbackHeader(item.getName());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		service.taskList.remove(item);// taskList 删除
		service.activeTasks.remove(item.getKey());
		// When the queue shares taskList's list object, this second remove finds nothing left.
		DownloadQueue.getInstance().getTasks().remove(item);
		service.startPending(null);
		UserSession.getInstance().sendMessageBroadcast(
				service.getApplicationContext(), 5);
		Intent intent = new Intent();
		intent.setAction("com.example.examda.download.success");
		// The extras cross over as in the database: "examId" carries the paper id and "paperId"
		// the chapter id.
		intent.putExtra("examId", item.getPaperId());
		intent.putExtra("paperId", item.getChapterId());
		service.sendBroadcast(intent);
	}

	// 下载成功
	@Override
	public void a(Object o) {
		onSuccess((File) o);
	}

	// 下载失败
	@Override
	public void a(Throwable e, String arg1) {
		Log.v(service.TAG, "onFailure==" + arg1);
		item.setStatus(5);
		e.printStackTrace();
		// The item stays in taskList with status 5, which startPending does not pick up.
		service.activeTasks.remove(item.getKey());
		// Saves the status, then lets a queued download take the freed slot.
		DownloadDatabase.getInstance(service).updateTask(item);
		service.startPending(null);
	}

}
