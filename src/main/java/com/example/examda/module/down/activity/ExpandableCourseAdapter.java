/*
 * Backs the expandable list of chapters and their lessons. reloadChapters reads the chapters for
 * the class and teacher ids passed in the activity's intent, then the lessons for each chapter,
 * keyed by course id. Group and child rows are bound from these structures in edit mode or play
 * mode. The selection helpers keep chapter and lesson flags in step with the activity's buttons,
 * and downloadSelected removes the selected rows from the database.
 */
package com.example.examda.module.down.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.model.ChapterItem;
import com.example.examda.module.down.model.OrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ExpandableCourseAdapter extends BaseExpandableListAdapter {
	final D02_TowOfflineCachingActivity activity;
	private Context context;
	/**
	 * Group order: the index in this list is both the group position and the id returned by
	 * getGroupId.
	 */
	List<ChapterItem> chapters;
	/**
	 * Maps each chapter's course id to its lessons; every chapter in chapters must have an entry,
	 * or the lookups below fail.
	 */
	Map<String, List<OrderItem>> lessonsByChapter;
	public ExpandableCourseAdapter(final D02_TowOfflineCachingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		chapters = new ArrayList<ChapterItem>();
		lessonsByChapter = new HashMap<String, List<OrderItem>>();
	}

	/**
	 * Ids come from positions, so they stay stable only while the data does not change between
	 * refreshes.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public int getGroupCount() {
		return chapters.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return chapters.get(groupPosition);
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(2130903097, null);
			holder = new GroupViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		final ChapterItem chapter = chapters.get(groupPosition);
		// 根据编辑模式设置控件状态
		if (activity.editMode) {
			holder.checkBox.setChecked(chapter.isSelected());
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.arrowIcon.setVisibility(View.GONE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
			holder.arrowIcon.setVisibility(View.VISIBLE);
		}

		// A new touch listener is attached on every bind so a recycled row acts on its current
		// group position.
		holder.checkBox.setOnTouchListener(
				new ChildCheckTouchListener(this, holder, groupPosition));

		// The arrow image follows the expansion state the list passes in on each bind.
		if (isExpanded) {
			holder.arrowIcon.setImageResource(2130837733);
		} else {
			holder.arrowIcon.setImageResource(2130837727);
		}

		holder.titleText.setText(chapter.getCourseName());
		// The listener captures whether the group was expanded when it was bound, and uses that to
		// choose between collapse and expand.
		holder.clickArea.setOnClickListener(new GroupToggleClickListener(this, isExpanded, groupPosition));

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Counts the lessons stored under the chapter's course id.
		return lessonsByChapter.get(chapters.get(groupPosition).getCourseId()).size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return lessonsByChapter.get(chapters.get(groupPosition).getCourseId()).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(2130903098, null);
			holder = new ChildViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// The lesson is found through the chapter's course id, not through any id on the lesson
		// itself.
		final OrderItem lesson = lessonsByChapter.get(
				chapters.get(groupPosition).getCourseId()).get(childPosition);

		if (activity.editMode) {
			holder.checkBox.setChecked(lesson.isSelected());
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.arrowIcon.setVisibility(View.GONE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
			holder.arrowIcon.setVisibility(View.VISIBLE);
		}
		holder.checkBox.setOnTouchListener(
				new LessonCheckTouchListener(this, holder, lesson, groupPosition));

		// Gives a chapter.lesson label, so the second lesson of the first chapter reads "1.2 "
		// followed by its name.
		holder.titleText.setText(new StringBuilder()						
				.append(groupPosition + 1).append(".").append(childPosition + 1)
				.append(" ").append(lesson.getCourseName()).toString());
		holder.clickArea.setOnClickListener(
				new ChildPlayClickListener(this, holder, lesson, groupPosition));
		return convertView;
	}

	/**
	 * Stops at the first chapter holding an unselected lesson; no chapters or only empty chapters
	 * give false.
	 */
	public boolean hasUnselectedLesson() {
		for (ChapterItem chapter : chapters) {
			final List<OrderItem> lessons = lessonsByChapter.get(chapter.getCourseId());
			boolean unselectedFound = false;
			for (OrderItem lesson : lessons) {
				if (!lesson.isSelected()) {
					unselectedFound = true;
					break;
				}
			}
			if (unselectedFound) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Mirror of hasUnselectedLesson, and true as soon as any lesson anywhere is selected.
	 */
	public boolean hasSelectedLesson() {
		for (ChapterItem chapter : chapters) {
			final List<OrderItem> lessons = lessonsByChapter.get(chapter.getCourseId());
			boolean selectedFound = false;
			for (OrderItem lesson : lessons) {
				if (lesson.isSelected()) {
					selectedFound = true;
					break;
				}
			}
			if (selectedFound) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets both chapter and lesson flags so group and child checkboxes agree when the list
	 * redraws.
	 */
	public void setAllChecked(boolean checked) {
		for (ChapterItem chapter : chapters) {
			chapter.setSelected(checked);
			final List<OrderItem> lessons = lessonsByChapter.get(chapter.getCourseId());
			for (OrderItem lesson : lessons) {
				lesson.setSelected(checked);
			}
		}
		activity.updateButtons();
		notifyDataSetChanged();
	}

	/**
	 * Changes only the lessons stored under chapterId, then refreshes the activity's buttons and
	 * the list.
	 */
	public void setChapterChecked(String chapterId, boolean checked) {
		final List<OrderItem> lessons = lessonsByChapter.get(chapterId);
		for (OrderItem lesson : lessons) {
			lesson.setSelected(checked);
		}
		activity.updateButtons();
		notifyDataSetChanged();
	}

	/**
	 * Starts true and clears on any unselected lesson, so a chapter with no lessons counts as all
	 * selected.
	 */
	public boolean isChapterAllSelected(String chapterId) {
		boolean selected = true;
		final List<OrderItem> lessons = lessonsByChapter.get(chapterId);
		for (OrderItem lesson : lessons) {
			if (!lesson.isSelected()) {
				selected = false;
			}
		}
		return selected;
	}

	/**
	 * The content view is shown before the query so the placeholder or error can then be placed
	 * over it.
	 */
	public void reloadChapters() {
		activity.showContentView();

		chapters = NetSchoolDbHelper.getInstance(context).getChaptersByMyClass(
				activity.getIntent().getStringExtra("myClassId"),
				activity.getIntent().getStringExtra("teacherId"));
		// With no chapters it shows the empty hint, hides the edit button and closes the activity.
		if (chapters.size() == 0) {
			activity.showError(2130837536,
					activity.getString(2131099899));
			activity.findViewById(R.id.editButton).setVisibility(View.INVISIBLE);
			activity.finish();
		} else {
			activity.showPlaceholder();
			activity.findViewById(R.id.editButton).setVisibility(View.VISIBLE);
			List<OrderItem> lessons;
			// Lessons are fetched per chapter and stored under the course id; entries from an
			// earlier load stay in the map until the same key overwrites them.
			for (ChapterItem chapter : chapters) {
				lessons = NetSchoolDbHelper.getInstance(context)
						.getDetailsByChapter(chapter.getCourseId());
				lessonsByChapter.put(chapter.getCourseId(), lessons);
			}
		}
		// Every group starts expanded; with no chapters the loop does nothing.
		for (int i = 0; i < chapters.size(); i++) {
			activity.expandableListView.expandGroup(i);
		}
		notifyDataSetChanged();
	}

	/**
	 * A selected chapter is removed as a whole and its lessons are skipped. Otherwise each
	 * selected lesson is removed on its own, using the lesson's chapter id, teacher name, chapter
	 * name and order id.
	 */
	public void downloadSelected() {
		for (ChapterItem chapter : chapters) {
			if (chapter.isSelected()) {
				NetSchoolDbHelper.getInstance(context).deleteChapter(
						chapter.getChapterName(), chapter.getChapterId(),
						chapter.getCourseId());
				continue;
			}
			final List<OrderItem> lessons = lessonsByChapter.get(chapter.getCourseId());
			for (OrderItem lesson : lessons) {
				if (lesson.isSelected()) {
					NetSchoolDbHelper.getInstance(context).deleteDetail(
							lesson.getChapterId(), lesson.getTeacherName(),
							lesson.getChapterName(), lesson.getOrderId());
				}
			}
		}
	}
}
