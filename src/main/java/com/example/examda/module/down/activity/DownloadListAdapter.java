/*
 * Backs the download list. It binds each DownloadMovieItem to a recycled row that shows a title,
 * progress bar and size text, plus either an edit checkbox or an action button. The button's image
 * and listener are chosen from the item's download state. The activity's editMode decides which
 * controls appear, and every selection change calls back into the activity so it can update its
 * buttons. The adapter also sends numbered commands to DownloadService.
 */
package com.example.examda.module.down.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

class DownloadListAdapter extends BaseAdapter {
	final D03_DownloadActivity activity;
	Context context;
	List<DownloadMovieItem> items;
	public DownloadListAdapter(final D03_DownloadActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		items = new ArrayList<DownloadMovieItem>();
	}
	// 返回List列表包含的项目数
	@Override
	public int getCount() {
		return items.size();
	}
	// 返回列表项的对象
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	// 返回列表项的ID
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 阿拉伯数字(字节)转换成字符串(KB、M)
	private String formatSize(long size) {
		if (size / 1024 / 1024 > 0) {
			return new DecimalFormat("#.##").format(size / 1024f / 1024f) + "M";
		} else if (size / 1024 > 0) {
			return size / 1024 + "KB";
		} else {
			return size + "KB";
		}
	}

	/**
	 * 这是ListView的核心方法
	 * 给List列表中的每一项指定返回一个要显示的视图
	 * position	参数是指定列表中要显示的项目(此处的项目)
	 * convertView这参数是指一个放置好的布局，并准备更新，或null，如果这是空的
	 * parent 这个参数表示这个视图将被限制在一个父组中
	 * 返回显示给定位置项目的视图
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DownloadViewHolder holder;
		// A new row is inflated only when the list offers no recycled view, and its holder is
		// stored as the tag so later calls can reuse it.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(2130903100, null);
			holder = new DownloadViewHolder(this, convertView);			
			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}
		
		View.OnClickListener listener = null;
		final DownloadMovieItem item = items.get(position);
		// 根据编辑模式设置控件状态
		if (activity.editMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.actionButton.setVisibility(View.GONE);
			holder.checkBox.setChecked(item.isEditState());
			holder.checkBox.setOnTouchListener(
					new ItemCheckTouchListener(this, holder, position));
			listener = new ItemCheckClickListener(this, holder, position);
		} else {
			holder.checkBox.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.VISIBLE);
			// Only states 2, 3, 4, 5, 6, 7 and 12 get a listener; any other state leaves listener
			// null, so clicks on that row and its button do nothing.
			switch((item.getDownloadState())) {
				case 2: {
					holder.actionButton.setText("");
					holder.actionButton.setBackgroundResource(2130837572);
					listener = new StartDownloadListener(this, holder, item);
					break;
				}
				case 3: {
					holder.actionButton.setText("");
					holder.actionButton.setBackgroundResource(2130837598);
					listener = new CancelDownloadListener(this, holder, item);
					break;
				}
				case 4: case 7:
				case 12: {
					holder.actionButton.setText("");
					holder.actionButton.setBackgroundResource(2130837689);
					listener = new ResumeDownloadListener(this, holder, item);
					break;
				}
				case 5: {
					holder.actionButton.setBackgroundResource(0);
					holder.actionButton.setText(2131099906);
					listener = new RetryDownloadListener(this, holder, item);
					break;
				}
				case 6: {
					holder.actionButton.setText("");
					holder.actionButton.setBackgroundResource(2130837598);
					listener = new FallbackItemClickListener(this);
					break;
				}
			}
		}

		// Listeners are set on every bind, even when null, because a recycled row would otherwise
		// keep the listener of the item it showed before.
		holder.itemView.setOnClickListener(listener);
		holder.actionButton.setOnClickListener(listener);

		// Rows are numbered from 1, so position 0 reads "1. " followed by the course name.
		holder.titleText.setText(new StringBuilder()
				.append(position + 1).append(". ")
				.append(item.getCourseName()).toString());
		final int progressCount = item.getProgressCount().intValue();
		final int currentProgress = item.getCurrentProgress().intValue();
		holder.progressBar.setMax(progressCount);
		holder.progressBar.setProgress(currentProgress);
		// The size text formats the same two values that set the bar, for example "1.5M/3M".
		holder.statusText.setText(new StringBuilder()
				.append(formatSize(currentProgress)).append("/")
				.append(formatSize(progressCount)).toString());
		return convertView;
	}

	/**
	 * 如果任何项是在编辑状态被选择
	 * 返回true，否则返回false
	 */
	public boolean hasSelectedItem() {
		// Returns true at the first item whose edit flag is set; an empty list gives false.
		for (DownloadMovieItem item : items) {
			if (item.isEditState()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 如果任何项在编辑状态未被选择
	 * 返回true，否则返回false 
	 */
	public boolean hasUnselectedItem() {
		// Returns true at the first item whose edit flag is clear; an empty list gives false.
		for (DownloadMovieItem item : items) {
			if (!item.isEditState()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 如果任何项的下载状态不是3
	 * 返回true，否则返回false
	 */
	public boolean hasUnfinishedItem() {
		// Any item whose state differs from 3 makes this true; an empty list gives false.
		for (DownloadMovieItem item : items) {
			if (item.getDownloadState() != 3) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 更新列表数据，为空时显示提示，否则显示内容，
	 * 并根据编辑模式刷新按钮或视图
	 */	
	public void setItems(List<DownloadMovieItem> items) {
		// The list is replaced, not copied, so later changes the caller makes to it show up here.
		this.items = items;
		// The empty hint or the placeholder is chosen before the refresh, so the activity's
		// overlay matches the new data.
		if (items.size() == 0) {
			activity.showError(2130837536,
					activity.getString(2131099899));
		} else {
			activity.showPlaceholder();
		}

		// In edit mode only the buttons change; outside edit mode the activity redraws its whole
		// view.
		if (activity.editMode) {
			activity.updateButtons();
		} else {
			activity.updateView();
		}

		notifyDataSetChanged();
	}

	/**
	 * 在编辑状态全选和取消全选Item
	 */
	public void setAllSelected(boolean state) {
		// Every item gets the same flag, whether or not it is visible.
		for (DownloadMovieItem item : items) {
			item.setEditState(state);
		}
		if (activity.editMode) {
			activity.updateButtons();
		}
		notifyDataSetChanged();
	}

	// 向DownloadService发送servicetype 8
	public void sendServiceCommand8() {
		// Each command is an Intent to DownloadService that carries only the "servicetype" number;
		// startService delivers it to the running service or starts the service first.
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("servicetype", 8);		
		context.startService(intent);
	}

	// 向DownloadService发送servicetype 14
	public void sendServiceCommand14() {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("servicetype", 14);		
		context.startService(intent);
	}

	// 向DownloadService发送servicetype 11
	public void sendServiceCommand11() {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("servicetype", 11);		
		context.startService(intent);
	}
}
