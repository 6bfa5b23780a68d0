/*
 * Binds a list of ClassNode chapters to rows of the nq_chapter_item layout for
 * NQ02_ChapterExerciseActivity. getView reuses a recycled row through the ChapterHolder stored as
 * its tag. It then colours the name, icon and background by whether the node's class name equals
 * the activity's selectedChapterId. That id is read at bind time, so a new selection shows only
 * after the list is redrawn.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassNode;

import java.util.List;

class ChapterAdapter extends BaseAdapter {

	private List items;
	private boolean showIcon = false;

	final NQ02_ChapterExerciseActivity activity;

	public ChapterAdapter(NQ02_ChapterExerciseActivity ct, boolean flag,
			List list) {
		activity = ct;

		showIcon = flag;
		items = list;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int which) {
		// Throws IndexOutOfBoundsException for a position outside the list, and ClassCastException
		// if an element is not a ClassNode.
		return items != null ? (ClassNode) items.get(which) : null;
	}

	@Override
	public long getItemId(int which) {
		return which;
	}
	@Override
	public View getView(int which, View view, ViewGroup parentView) {

		ChapterHolder holder;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.nq_chapter_item, null);
			holder = new ChapterHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (ChapterHolder) view.getTag();
		}

		// For a non-null node this is overwritten below by the children check, so the flag decides
		// visibility only for null entries.
		holder.iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);

		ClassNode node = items != null
				? (ClassNode) items.get(which) : null;

		if (node != null)
		{
			String classId = node.getClassName();

			// equals is called on the class name, so getClassName must not return null; a null
			// selectedChapterId just leaves the row unselected.
			int color1 = activity.getResources().getColor(classId.equals(activity.selectedChapterId) ? R.color.color_18dabf : R.color.nq_blue);
			holder.nameView.setTextColor(color1);

			Drawable drawable1 = activity.getResources().getDrawable(classId.equals(activity.selectedChapterId) ? R.drawable.nq_blue_circle : R.drawable.nq_gray_circle);
			holder.iconView.setImageDrawable(drawable1);

			int color3 = activity.getResources().getColor(classId.equals(activity.selectedChapterId) ? R.color.nq_light_gray : R.color.lightwhite);
			view.setBackgroundColor(color3);

			holder.nameView.setText(classId);

			List list1 = node.getChildren();
			if (list1 == null || list1.size() == 0)
			{
				holder.iconView.setVisibility(View.GONE);
			}
			else
			{
				holder.iconView.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}
}
