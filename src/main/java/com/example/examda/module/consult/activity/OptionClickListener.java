/*
 * Handles a tap on a comment option. A comment whose level is not 0 only gets a toast. For level
 * 0, the row position, comment id and row holder are stored on the adapter's host before mode 4
 * starts on the host's poller.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.model.Comment2;
import com.bravoza.library.methods.util.ToastUtil;

class OptionClickListener implements View.OnClickListener 
{
	final CommentAdapter owner;
	
	/**
	 * The comment shown in the tapped row.
	 */
	private final Comment2 item;
	private final int position;
	/**
	 * The tapped row's views, handed to the host along with the position.
	 */
	private final ConsultItemHolder holder;
	
	OptionClickListener(CommentAdapter parent, Comment2 comment, int pos, ConsultItemHolder currentHolder) 
    {
		owner = parent;
		item = comment;
		position = pos;
		holder = currentHolder;
	}
	
	@Override
	public void onClick(View v) 
    {
		// level不为0时只给出提示
		if(item.getLevel() != 0)
			ToastUtil.show(owner.host.activity, owner.host.getResources().getString(R.string.x07_onlyLevelFour));
		else {
			// 记录所选项并发起请求
			owner.host.position = position;
			owner.host.targetId = item.getId();
			owner.host.itemHolder = holder;
			
			owner.host.networkTask.startPolling(4, owner.host.messageHandler);
		}
	}
}
