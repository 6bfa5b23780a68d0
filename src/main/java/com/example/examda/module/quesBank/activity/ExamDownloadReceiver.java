/*
 * Reacts to download broadcasts for Q03_ModelExam. While progress arrives, it advances the status
 * of the paper at the head of the download queue. On completion it reloads the checked papers from
 * the database and pops index 0 of pendingDownloads, downloadedList, cachedQuestionIds and
 * cachedItems together.
 */
package com.example.examda.module.quesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.PaperItem;

class ExamDownloadReceiver extends BroadcastReceiver
{
	final Q03_ModelExam exam;

	ExamDownloadReceiver(Q03_ModelExam paramQ03_ModelExam)
	{
		this.exam = paramQ03_ModelExam;
	}

	public void onReceive(Context context, Intent intent)
	{
		if ((intent.getAction() == null) || (!intent.getAction().equals("com.example.examda.download.success")))
			return;
		int i = intent.getIntExtra("percent", 0);
		// Any positive percent counts as a progress tick; zero or a missing extra is treated as a
		// finished download.
		if (i > 0)
		{
			// The status moves by 2 per tick whatever percent is reported, for example 96, 98,
			// 100, and then stops growing.
			if (this.exam.spareIndex < 100)
				this.exam.spareIndex = this.exam.spareIndex + 2;
			if (this.exam.downloadedList.size() > 0)
				((PaperItem) this.exam.adapter.getItems().get((Integer) this.exam.downloadedList.get(0))).setStatus(this.exam.spareIndex);
			this.exam.adapter.notifyDataSetChanged();
			return;
		}

		this.exam.adapter.setCheckedItems(QuestionDatabase.getInstance(this.exam.activity).listPapersByClass(this.exam.classId));
		if (this.exam.pendingDownloads.size() > 0)
			this.exam.pendingDownloads.remove(0);
		if (this.exam.downloadedList.size() > 0)
			this.exam.downloadedList.remove(0);
		if (this.exam.cachedQuestionIds.size() > 0)
			this.exam.cachedQuestionIds.remove(0);
		if (this.exam.cachedItems.size() > 0)
			this.exam.cachedItems.remove(0);
		// Start the next queued download, if any
		if (this.exam.pendingDownloads.size() > 0)
			this.exam.downloadLoader.startPolling(4, this.exam.chapterCallback);
	}
}
