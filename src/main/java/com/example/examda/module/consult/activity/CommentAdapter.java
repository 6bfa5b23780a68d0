/*
 * Binds the all-replies list from the host's shared comments list, one Comment2 per row. A tap on
 * a row's container goes to an OptionClickListener that carries the reply, its position and the
 * row's holder. The host's request callback fills and reloads that list, then calls
 * notifyDataSetChanged.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.Comment2;
import com.example.examda.util.TextHelper;

/**
 * The replies of the comment shown on the all-replies screen, one row each with its like button.
 */
class CommentAdapter extends BaseAdapter {
	final C06_MoreComments host;

	CommentAdapter(C06_MoreComments host) {
		this.host = host;
	}

	@Override
	public int getCount() {
		return host.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return host.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultItemHolder holder;
		// Rows are recycled: a new row is inflated once and its holder is kept in the tag. Every
		// field below must be set on each bind, or a reused row keeps the previous reply's values.
		if (convertView == null) {
			convertView = host.activity.getLayoutInflater().inflate(R.layout.c06_comtens_listviewitem, null);
			holder = new ConsultItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ConsultItemHolder) convertView.getTag();
		}
		Comment2 reply = (Comment2) host.comments.get(position);
		holder.titleView.setText(reply.getNickName());
		holder.countdownView.setText(reply.getContent());
		holder.timeView.setText(TextHelper.formatTimestamp(reply.getAddTime()));
		holder.dateView.setText(reply.getDigg() + "");
		holder.statusView.setVisibility(View.GONE);
		// Level 1 marks a reply this user has already liked.
		if (reply.getLevel() == 1) {
			holder.iconView.setImageResource(R.drawable.image_liked);
		} else {
			holder.iconView.setImageResource(R.drawable.image_like);
		}
		holder.container.setOnClickListener(new OptionClickListener(this, reply, position, holder));
		return convertView;
	}
}
