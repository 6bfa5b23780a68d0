/*
 * Lists CategoryNode2 class names for the wrong-folder screen and marks one position as selected.
 * getView reuses rows through WrongFolderItemHolder in the view tag and picks the text colour from
 * the selected index. setSelected and setItems each trigger a redraw.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.CategoryNode2;

import java.util.List;

public class WrongFolderAdapter extends BaseAdapter {
	final Q08_Wrongfolder wrongfolder;
	/**
	 * The highlighted position. A value matching no row, such as -1, leaves every row in the
	 * normal colour.
	 */
	int selected;
	Context context;
	List items;
	LayoutInflater inflater;
	
	public WrongFolderAdapter(Q08_Wrongfolder activity, Context context, List items, int select) {
		wrongfolder = activity;
		this.context = context;
		this.items = items;
		this.selected = select;
		// The inflater is fetched once here and reused by every getView call.
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * 设置选中项
	* @param select 
	 */

	public void setSelected(int select) {
		// Redrawing is needed because the colour is set only in getView. Without it the old row
		// would stay highlighted.
		this.selected = select;
		this.notifyDataSetChanged();
	}
	
	/**
	 * 设置列表项
	* @param items 
	 */

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WrongFolderItemHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wrongfolder, null);
			holder = new WrongFolderItemHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.wrongfolderLabel);
			convertView.setTag(holder);
		} else {
			holder = (WrongFolderItemHolder) convertView.getTag();
		}
		
		// Items must be CategoryNode2 instances, because the cast happens on every bind.
		holder.label.setText(((CategoryNode2) items.get(position)).getClassName());
		/**
		 * 当前选中项为橙色,否则为黑色
		 */
		if(selected == position){
			holder.label.setTextColor(Color.rgb(251, 99, 75));
		}else{
			holder.label.setTextColor(context.getResources().getColor(R.color.black_content));
		}
		return convertView;
	}

}
