/*
 * Holds the child views of one paper row, found by id once when the row is inflated, so
 * PaperListAdapter can rebind recycled rows without repeating findViewById.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PaperViewHolder
{
	final PaperListAdapter adapter;
	/**
	 * As bound in PaperListAdapter, statusIcon shows download state, typeIcon the flag icon,
	 * actionView opens details, and itemView starts the paper or its download.
	 */
	public ImageView statusIcon;
    public ImageView typeIcon;
    public TextView nameView;
    public TextView countView;
    public TextView scoreView;
    View itemView;
    public TextView actionView;

    public PaperViewHolder(PaperListAdapter paperListAdapter, View paramView)
    {
    	adapter = paperListAdapter;
        this.statusIcon = (ImageView)paramView.findViewById(2131296945);
        this.typeIcon = (ImageView)paramView.findViewById(2131296946);
        this.nameView = (TextView)paramView.findViewById(2131296947);
        this.countView = (TextView)paramView.findViewById(2131296948);
        this.scoreView = (TextView)paramView.findViewById(2131296949);
        this.actionView = (TextView)paramView.findViewById(2131296950);
        this.itemView = paramView.findViewById(2131296944);
    }
}
