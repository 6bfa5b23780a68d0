/*
 * Handles one DownloadItem's events from its DownloadTask and applies them to the item, the
 * service's collections and the database. a() marks the start, a(long, long) records progress and
 * broadcasts a percentage, a(Object) completes the item and a(Throwable, String) marks failure.
 * Completion and failure both free the item's slot in runningTasks and call scheduleDownload, so
 * the next waiting item starts.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.Intent;
import android.util.Log;

import com.example.examda.store.UserSession;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.util.FileSignatureWriter;

import java.io.File;
import java.util.List;

import net.tsz.afinal.d.a_2;

/**
 * 下载回调处理
 */
class DownloadCallback extends a_2 {
	final DownloadAudioService service;
	private final DownloadItem task;

	DownloadCallback(DownloadAudioService pDownloadAudioService, DownloadItem pDownloadItem) {
		this.service = pDownloadAudioService;
		this.task = pDownloadItem;
	}

	/**
	 * 开始下载
	 */
	@Override
	public void a() {
		task.setStatus(2);
		// Each stored row whose key differs triggers insertDownload, which refuses a second row
		// for the same examId, so this adds at most one row.
		List<DownloadItem> tmpLst = AudioDownloadDb.getInstance(service).getAllDownloads();
		if (tmpLst == null || tmpLst.size() == 0) {
			AudioDownloadDb.getInstance(service).insertDownload(task);
			return;
		}
		DownloadItem lastDownloadData = tmpLst.get(tmpLst.size() - 1);
		for (int i = 0; i < tmpLst.size(); i++) {
			if (tmpLst.get(i) == null || !tmpLst.get(i).getKey().equals(task.getKey())) {
				AudioDownloadDb.getInstance(service).insertDownload(task);
			}
		}
	}

	/**
	 * 下载更新
	 */
	@Override
	public void a(long fileSize, long fileDownloaded) {
		task.setFileSize(fileSize);
		task.setDownloaded(fileDownloaded);
		int percentInt = 0;
		if (fileSize != 0) {
			// Example: 2,500,000 of 10,000,000 bytes gives 25, stored in url as "25%". The
			// multiplication is done in long.
			percentInt = (int) ((100 * fileDownloaded) / fileSize);
			task.setUrl(percentInt + "%");
			Intent intent = new Intent();
			intent.setAction("com.example.examda.download.success");
			intent.putExtra("percent", percentInt);
			service.sendBroadcast(intent);
		} else {
			// A size of 0 avoids division and sends no broadcast.
			task.setUrl("0%");
		}
		task.setStatus(2);
	}

	/**
	 * 处理下载完成数据
	 */
	public void handleDownloadComplete(File pFile) {
		Log.v(service.logTag, "onSuccess==");
		task.setStatus(6);
		// Inserts only when no row for this examId exists; the update then stores the completed status.
		AudioDownloadDb.getInstance(service).insertDownload(task);
		AudioDownloadDb.getInstance(service).updateDownload(task);
		try {
			// A failure here is only logged, and cleanup continues.
			FileSignatureWriter.writeFallbackHeader(task.getName());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// The item leaves all three lists, so it drops out of the listing while its row stays at
		// status 6.
		service.downloads.remove(task);
		service.runningTasks.remove(task.getKey());
		DownloadQueue.getInstance().getItems().remove(task);
		service.scheduleDownload(null);
		UserSession userSession = UserSession.getInstance();
		userSession.sendMessageBroadcast(service.getApplicationContext(), 5);
		Intent localIntent = new Intent();
		localIntent.setAction("com.example.examda.download.success");
		// Uses the same action as the progress broadcast; receivers can tell them apart because
		// this one carries examId and paperId extras instead of percent.
		localIntent.putExtra("examId", task.getPaperId());
		localIntent.putExtra("paperId", task.getChapterId());
		service.sendBroadcast(localIntent);
	}

	/**
	 * 下载完成
	 */
	@Override
	public void a(Object pObject) {
		// The argument is cast to File, so a non-File result throws ClassCastException.
		handleDownloadComplete((File) pObject);
	}

	/**
	 * 下载失败，更新数据
	 */
	@Override
	public void a(Throwable pThrowable, String pString) {
		Log.v(service.logTag, "onFailure==" + pString);
		task.setStatus(5);
		pThrowable.printStackTrace();
		// The item stays in downloads at status 5, which scheduleDownload does not restart.
		service.runningTasks.remove(task.getKey());
		// Saves status 5, then lets a waiting download take the freed slot.
		AudioDownloadDb.getInstance(service).updateDownload(task);
		service.scheduleDownload(null);
	}
}
