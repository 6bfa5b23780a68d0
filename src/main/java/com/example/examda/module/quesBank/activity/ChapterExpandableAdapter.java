/*
 * Shows a two-level list of ChapterNode groups and their child chapters for the wrong-folder
 * screen, each row giving name, error count and done count. getGroupView and getChildView inflate
 * a row, cache its views in a holder kept in the view tag, and attach new click listeners for that
 * position on every bind. Those listeners read the shared groups list and context at click time,
 * either starting the exercise directly or opening a ChoiceDialog. setGroups swaps in the data and
 * triggers a redraw.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ChapterNode;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.List;

/**
 * The listener classes in this package read wrongfolder, context and groups directly, so these
 * fields stay package-visible.
 */
public class ChapterExpandableAdapter extends BaseExpandableListAdapter {
	final Q08_Wrongfolder wrongfolder;
	Context context;
	/**
	 * A raw list of ChapterNode, cast at each use. It is null until setGroups is called.
	 */
	List groups;
	public ChapterExpandableAdapter(Q08_Wrongfolder activity, Context context) {
		wrongfolder = activity;
		this.context = context;
	}
	
	/**
	 * 设置列表项
	* @param groups 
	 */

	public void setGroups(List groups) {
		this.groups = groups;
		// Replacing the list alone would not redraw. notifyDataSetChanged makes the
		// ExpandableListView ask again for counts and rows.
		this.notifyDataSetChanged();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((ChapterNode) groups.get(groupPosition)).getChildren().size() != 0 ? ((ChapterNode) groups.get(groupPosition)).getChildren().size() : 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are simply positions; hasStableIds returns false, so they are not expected to follow
		// an item across data changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChapterChildHolder holder = null;
		
		// A recycled row already holds its holder in the tag. Only newly inflated rows pay for the
		// findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_group_wrongfolder, null);
			holder = new ChapterChildHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.wrongfolderTitle);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.wrongfolderIcon);
			holder.actionText = (TextView) convertView.findViewById(R.id.wrongfolderDelete);
			holder.actionsLayout = convertView.findViewById(R.id.wrongfolderActions);
			holder.detailLayout = convertView.findViewById(R.id.wrongfolderInfo);
			holder.dividerView = convertView.findViewById(R.id.wrongfolderLine2);
			holder.countText = (TextView) convertView.findViewById(R.id.wrongfolderCount);
			holder.rateText = (TextView) convertView.findViewById(R.id.wrongfolderRate);
			holder.actionButton = (AnimationButton) convertView.findViewById(R.id.wrongfolderBtn);
			
			convertView.setTag(holder);
		} else {
			holder = (ChapterChildHolder) convertView.getTag();
		}	
		
		// Example with three children: child 0 hides the divider and shows details and actions,
		// child 1 shows all three, and child 2, the last, shows the divider but hides details and
		// actions. When a group has one child, that child is both first and last, and the first
		// branch wins.
		if (childPosition == 0) {
			holder.dividerView.setVisibility(View.GONE);
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.actionsLayout.setVisibility(View.VISIBLE);
		} else if (isLastChild == true) {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.detailLayout.setVisibility(View.GONE);
			holder.actionsLayout.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.detailLayout.setVisibility(View.VISIBLE);
			holder.actionsLayout.setVisibility(View.VISIBLE);
		}
		
		// Each text re-reads the ChapterNode at the same group and child position from groups.
		// Recycled views therefore always get values for the row being bound.
		holder.titleView.setText(((ChapterNode) ((ChapterNode) groups.get(groupPosition)).getChildren().get(childPosition)).getChapterName());
		holder.countText.setText(this.wrongfolder.getString(R.string.errorcount) + ": " + ((ChapterNode) ((ChapterNode) groups.get(groupPosition)).getChildren().get(childPosition)).getErrorCount());
		holder.rateText.setText(this.wrongfolder.getString(R.string.total) + "： "+ ((ChapterNode) ((ChapterNode) groups.get(groupPosition)).getChildren().get(childPosition)).getDoneCount());
		
		// New listeners are made on each bind so a recycled row's buttons act on its current
		// positions and not on the row it last showed.
		holder.actionText.setOnClickListener(new ChapterChildDialogListener(this, groupPosition, childPosition));
		holder.actionButton.setOnClickListener(new ChapterChildButtonListener(this, groupPosition, childPosition));
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Both branches of the conditional give the child list's size. Like the other accessors,
		// it assumes groups is set, since getGroupCount reports 0 while it is null.
		return ((ChapterNode) groups.get(groupPosition)).getChildren().size() != 0 ? ((ChapterNode) groups.get(groupPosition)).getChildren().size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// A null groups list, before setGroups, is treated as an empty list.
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ChapterGroupHolder holder = null;
		// Same reuse pattern as getChildView, with a ChapterGroupHolder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(2130903288, null);
			holder = new ChapterGroupHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.expandableTitle);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.expandableExpandableIcon);
			holder.actionText = (TextView) convertView.findViewById(R.id.expandedDeleteText);
			holder.countText = (TextView) convertView.findViewById(R.id.expandableCount);
			holder.rateText = (TextView) convertView.findViewById(R.id.expandableRate);
			holder.openText = (TextView) convertView.findViewById(R.id.expandedOpenText);
			
			convertView.setTag(holder);
		} else {
			holder = (ChapterGroupHolder) convertView.getTag();
		}	
		
		holder.titleView.setText(((ChapterNode) groups.get(groupPosition)).getChapterName());
		holder.countText.setText(this.wrongfolder.getString(R.string.errorcount) + "： " + ((ChapterNode) groups.get(groupPosition)).getErrorCount());
		holder.rateText.setText(this.wrongfolder.getString(R.string.total) + "： " + ((ChapterNode) groups.get(groupPosition)).getDoneCount());
		if (groups.size() == 0) {
			holder.arrowView.setVisibility(View.GONE);
		} else {
			holder.arrowView.setVisibility(View.VISIBLE);
		}
		// The arrow's background follows the expanded state, so it must be set on every bind to
		// undo whatever the recycled view held.
		if (isExpanded == true) {
			holder.arrowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_red));
		} else {
			holder.arrowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_green));
		}
		// The action text opens the remove/start dialog for the group. The open text starts the
		// exercise for the whole group directly.
		holder.actionText.setOnClickListener(new ChapterGroupDialogListener(this, groupPosition));
		holder.openText.setOnClickListener(new ChapterGroupButtonListener(this, groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows cannot be selected. Their actions are reached only through the listeners set
		// on their own views.
		return false;
	}

}
