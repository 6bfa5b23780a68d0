/*
 * Renders each paper row of the mock exam list, keeping a PaperViewHolder in the row's tag so
 * recycled rows skip view lookups. A row shows the name, with a type icon when the course, new or
 * rec flag is set, the id with a string suffix, and a formatted timestamp from getPaperName(). A
 * status icon reflects the activity's download state as queued, loaded or idle. Each bind attaches
 * fresh listeners for opening details and for starting the paper or its download.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.example.examda.module.newQuesBank.model.PaperInfo;
import com.example.examda.util.TextHelper;

import java.util.List;

class PaperListAdapter extends ArrayAdapter
{
	final NQ07_MockExamActivity activity;
	
	public PaperListAdapter(NQ07_MockExamActivity nq07_mockExamActivity, Context context, int i, List list)
    {
		super(context, i, list);
		activity = nq07_mockExamActivity;
    }
	
	@Override
	public View getView(int paramInt, View paramView, ViewGroup viewGroup)
    {
        PaperViewHolder paperViewHolder = null;
        if (paramView == null)
        {
            // On first use a row is inflated and its holder stored as the tag; recycled rows read
            // the holder back, so every row must pass through this branch once.
            paramView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903183, null);
            paperViewHolder = new PaperViewHolder(this, paramView);
            paramView.setTag(paperViewHolder);
        }
        else
            paperViewHolder = (PaperViewHolder)paramView.getTag();
        PaperInfo paperInfo = (PaperInfo)this.getItem(paramInt);
        if (paperInfo != null)
        {
            long paperId = paperInfo.getLogId();
            // If any of the three flags is set, the title gets four leading tab characters and the
            // type icon is shown; rows with no flag hide it.
            boolean isCourse = paperInfo.isCourse() || paperInfo.isNew() || paperInfo.isRec();
            String title = paperInfo.getName();
            if (isCourse)
                title = "\t\t\t\t" + title;
            paperViewHolder.nameView.setText(title);
            // Course takes precedence over new, and new over rec; the starting value equals the
            // rec image, so a row with no flag holds it too but keeps it hidden.
            int iconId = 2130837900;
            if (paperInfo.isCourse())
                iconId = 2130837901;
            else if (paperInfo.isNew())
                iconId = 2130837899;
            else if (paperInfo.isRec())
                iconId = 2130837900;
            paperViewHolder.typeIcon.setVisibility(!isCourse ? View.GONE : View.VISIBLE);
            paperViewHolder.typeIcon.setImageDrawable(activity.getResources().getDrawable(iconId));
            paperViewHolder.countView.setText(new StringBuilder(String.valueOf(paperInfo.getId())).append(activity.getString(2131100082)).toString());
            String formatted = TextHelper.formatTimestamp(paperInfo.getPaperName());
            paperViewHolder.scoreView.setText(new StringBuilder(String.valueOf(formatted)).toString());
            paperViewHolder.statusIcon.setVisibility(!activity.downloadMode ? View.GONE : View.VISIBLE);
            paperViewHolder.actionView.setOnClickListener(new PaperDetailClickListener(this, paperInfo));
            paperViewHolder.itemView.setOnClickListener(new PaperStartClickListener(this, paperInfo, paperId, paperViewHolder, paramInt));
            // paperId autoboxes to Long here, matching the Long entries in the queue. A queued
            // paper with clickNum 0 shows a static image; once the pipeline has raised clickNum,
            // the animated drawable is started.
            if (activity.pendingQueue.contains(paperId))
            {
                if(paperInfo.getClickNum() == 0)
                {
                	paperViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(2130837689));
                }
            	else
            	{
            		Drawable drawable = activity.getResources().getDrawable(2130837510);
                	paperViewHolder.statusIcon.setImageDrawable(drawable);
                	if (drawable instanceof AnimationDrawable)
                	{
                		((AnimationDrawable)drawable).start();
                	}
            	}
            }
            else if (activity.loadedIds.contains(paperId))
            {
                // Any animation left on a recycled icon is stopped before the loaded image
                // replaces it.
                Drawable drawable = paperViewHolder.statusIcon.getDrawable();
                if (drawable instanceof AnimationDrawable)
                    ((AnimationDrawable)drawable).stop();
                paperViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(2130837586));
            }
            else
            {
                paperViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(2130837598));
            }
        }
        return paramView;
    }
}
