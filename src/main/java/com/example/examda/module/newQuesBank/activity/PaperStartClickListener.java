/*
 * Handles a tap on a paper row. Outside download mode it opens the paper detail screen. In
 * download mode it checks, in this order, that the paper is not already loaded, that a user is
 * present and that clickNum is not 100. It then queues the paper id and row position, and starts
 * the pipeline only when the paper is at the head of pendingQueue.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.bravoza.library.methods.util.ToastUtil;

class PaperStartClickListener implements View.OnClickListener
{
	final PaperListAdapter adapter;
    private final PaperInfo paper;
    private final PaperViewHolder holder;
    private final long paperId;
    private final int position;
	
	PaperStartClickListener(PaperListAdapter paperListAdapter, PaperInfo paperInfo, long l, PaperViewHolder paperViewHolder, int position)
    {
		adapter = paperListAdapter;
    	paper = paperInfo;
    	paperId = l;
    	holder = paperViewHolder;
    	this.position = position;
    }
	
    @Override
	public void onClick(View paramView)
    {
		if (!adapter.activity.downloadMode)
        {
			Intent intent = new Intent(adapter.activity.activity, NQ08_ExamPaperDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("paperId", paper.getLogId());
            // Always 1 here, whatever the activity's mode.
            bundle.putInt("examFlag", 1);
            bundle.putInt("completedTf", paper.getPaperId());
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
            return;
        }
		if (adapter.activity.loadedIds.contains(paperId))
        {
            ToastUtil.show(adapter.activity.activity, adapter.activity.getString(2131100074));
            return;
        }
        if (adapter.activity.dataManager.isUserMissing(adapter.activity.activity))
        {
        	adapter.activity.startActivity(new Intent(adapter.activity.activity, O01_UserLoginActivity.class));
            return;
        }
        if(paper.getClickNum() == 100)
        {
        	ToastUtil.show(adapter.activity.activity, adapter.activity.getString(2131100074));
        	return;
        }
        // The waiting image is shown at once, before the row is redrawn.
        holder.statusIcon.setImageResource(2130837689);
        // Each add is skipped when the value is already present, so tapping a queued paper twice
        // does not queue it twice.
        if (!adapter.activity.pendingQueue.contains(paperId))
        	adapter.activity.pendingQueue.add(Long.valueOf(paperId));
        if (!adapter.activity.positionQueue.contains(position))
        	adapter.activity.positionQueue.add(Integer.valueOf(position));
        // Only the head starts work; for example, with 42 downloading, tapping 57 gives [42, 57]
        // and 57 waits until 42 is popped. Tapping the head paper again calls startPolling(1)
        // again.
        if (((Long)adapter.activity.pendingQueue.get(0)).longValue() == paperId)
        {
        	Log.v("setOnClickListener", "paperId===******************" + paperId);
        	adapter.activity.requester.startPolling(1, adapter.activity.downloadListener);
        }
	}
}
