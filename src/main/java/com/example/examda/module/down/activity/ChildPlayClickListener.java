/*
 * Handles a click on a lesson row. In edit mode it toggles that lesson's selection and recomputes
 * its chapter's flag. Otherwise it packs every chapter and its lessons into a tree of PlayItem
 * objects and opens the video player with that tree and the clicked lesson's order id.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.model.ChapterItem;
import com.example.examda.module.down.model.OrderItem;
import com.example.examda.module.play.model.PlayItem;
import com.example.examda.module.play.example.meiderplaytest.P01_SurfaceViewPlayVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ChildPlayClickListener implements View.OnClickListener {
	final ExpandableCourseAdapter adapter;
	private final ChildViewHolder holder;
	private final OrderItem lesson;
	private final int chapterIndex;
	ChildPlayClickListener(final ExpandableCourseAdapter adapter,
			final ChildViewHolder holder, final OrderItem lesson, final int chapterIndex) {
		this.adapter = adapter;
		this.holder = holder;
		this.lesson = lesson;
		this.chapterIndex = chapterIndex;
	}
	public void onClick(View clickedView) {
		if (adapter.activity.editMode) {
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			lesson.setSelected(holder.checkBox.isChecked());
			// The chapter is marked selected only while all of its lessons are selected;
			// isChapterAllSelected scans the lessons stored under the chapter's course id.
			adapter.chapters.get(chapterIndex).setSelected(
					adapter.isChapterAllSelected(
							adapter.chapters.get(chapterIndex).getCourseId()));
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
		} else {		
			// The playlist is rebuilt on every click from the adapter's current chapters and
			// lessons, so it matches whatever the list shows at that moment.
			List<PlayItem> list = new ArrayList<PlayItem>();		
			for(int i=0;i<adapter.chapters.size();i++) {
				ChapterItem chapter = adapter.chapters.get(i);		
				// The chapter's index becomes its third PlayItem argument as a string, so the
				// first chapter gets "0" and the third gets "2".
				PlayItem chapterItem = new PlayItem(chapter.getCourseId(),
						chapter.getCourseName(), "" + i, 0);
				
				// Every chapter needs an entry in lessonsByChapter, which reloadChapters fills for
				// each chapter it loads.
				final List<OrderItem> lessons = adapter.lessonsByChapter.get(chapter.getCourseId());
				for (OrderItem lesson : lessons) {
					PlayItem subItem = new PlayItem(lesson.getOrderId(),
							lesson.getCourseName(), lesson.getPath(),
							lesson.getChapterId(), "", lesson.getTeacherName(),
							"", "", lesson.getSize(), 0);
					chapterItem.addChild(subItem);
				}
				
				list.add(chapterItem);
			}
			final Intent intent = new Intent(adapter.activity.activity, P01_SurfaceViewPlayVideo.class);
			// The full tree goes in the "data" extra and the clicked lesson's order id in "id", so
			// the player receives both the playlist and the entry that was tapped.
			intent.putExtra("data", (Serializable) list);
			intent.putExtra("id", lesson.getOrderId());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
		}
	}
}
