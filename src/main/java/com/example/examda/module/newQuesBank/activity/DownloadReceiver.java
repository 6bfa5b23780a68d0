/*
 * Reacts to the download-success broadcast by marking the paper at the head of the activity's
 * shared queues as finished and then starting the next queued download.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.examda.module.newQuesBank.model.PaperInfo;

class DownloadReceiver extends BroadcastReceiver
{
    final NQ07_MockExamActivity activity;
	
	DownloadReceiver(NQ07_MockExamActivity nq07_mockExamActivity)
    {
		activity = nq07_mockExamActivity;
    }
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any other action is ignored, and so is a null action, because the null check runs before
		// equals.
		if (intent.getAction() != null && intent.getAction().equals("com.example.examda.download.success")){
			if (activity.pendingQueue.size() > 0)
            {
                // The head id moves from pendingQueue to loadedIds, which PaperListAdapter and
                // PaperStartClickListener check to show and treat the paper as loaded.
                activity.loadedIds.add((Long)activity.pendingQueue.get(0));
                activity.pendingQueue.remove(0);
            }
            // The row at the head position gets clickNum 100, the value PaperStartClickListener
            // treats as already done.
            if (activity.examAdapter != null && activity.positionQueue.size() > 0)
            {
                ((PaperInfo)activity.examAdapter.getItem((Integer)activity.positionQueue.get(0))).setClickNum(100);
                activity.examAdapter.notifyDataSetChanged();
                activity.positionQueue.remove(0);
            }
            if (activity.taskQueue.size() > 0)
            	activity.taskQueue.remove(0);
            if (activity.queuedIds.size() > 0)
            	activity.queuedIds.remove(0);
            // If papers are still waiting, the new head starts again at step 1.
            if (activity.pendingQueue.size() > 0)
            	activity.requester.startPolling(1, activity.downloadListener);
		}
	}
}
