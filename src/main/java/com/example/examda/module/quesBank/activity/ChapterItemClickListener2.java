/*
 * Handles a tap in the Q08_Wrongfolder popup, in one of two roles fixed by type. For "chapter" it
 * selects a chapter and then does one of two things: it fills the section list, or, when the
 * chapter has no sections, it loads with code 2 or 3 according to selectedTab. For any other type
 * it picks a groupData tab and swaps the paper and group lists. All selection state is kept on the
 * owner, not here.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

class ChapterItemClickListener2 implements AdapterView.OnItemClickListener {
	final Q08_Wrongfolder				owner;

	private final String				type;
	private final LinearLayout	layout;
	private final RadioButton	radio;

	ChapterItemClickListener2(Q08_Wrongfolder owner, final String type, final RadioButton radio, final LinearLayout layout) {
		this.owner = owner;
		this.type = type;
		this.radio = radio;
		this.layout = layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int index, long arg3) {
		if (this.type.equals("chapter")) {
			owner.chapterIndex = index;
			// sectionSelected goes back to -1 so the highlight from the previous chapter's
			// sections is cleared before another section list appears.
			owner.sectionSelected = -1;
			if (owner.sectionAdapter != null)
				owner.sectionAdapter.setSelected(owner.sectionSelected);
			owner.chapterAdapter.setSelectedPosition(owner.chapterIndex);
			// A chapter whose children list is null or empty has no sections, so it skips the
			// section list and loads at once.
			if (owner.chapters.get(owner.chapterIndex).getChildren() != null && owner.chapters.get(owner.chapterIndex).getChildren().size() != 0) {
				layout.setVisibility(View.VISIBLE);
				owner.chapterId = owner.chapters.get(owner.chapterIndex).getClassId();
				// One WrongFolderAdapter is created on first use and is then only refilled with
				// the newly chosen chapter's children.
				if (owner.sectionAdapter == null)
					owner.sectionAdapter = new WrongFolderAdapter(owner, owner.activity, owner.chapters.get(owner.chapterIndex).getChildren(), -1);
				else
					owner.sectionAdapter.setItems(owner.chapters.get(owner.chapterIndex).getChildren());

				owner.sectionListView.setAdapter(owner.sectionAdapter);
				// The sub-listener reads chapters and chapterIndex through this object's owner, so
				// chapterIndex must already be set, as it is above.
				owner.sectionListView.setOnItemClickListener(new ChapterSubItemClickListener(ChapterItemClickListener2.this, radio));
			} else {
				// 没有子节点
				owner.chapterId = owner.chapters.get(index).getClassId();
				String title = owner.chapters.get(index).getClassName();
				radio.setText(title);
				if (owner.selectedTab == 0)
					owner.networkTask.startPolling(2, owner.callback);
				else
					owner.networkTask.startPolling(3, owner.callback);
				owner.popupWindow.dismiss();
			}
		} else {
			owner.sectionIndex = index;
			owner.chapterAdapter.setSelectedPosition(index);
			String title = owner.groupData.get(index).get("title").toString();
			radio.setText(title);
			// Position 0 of groupData shows the paper list and sets tab 0; any other position
			// shows the group list and sets tab 1.
			if (index == 0) {
				owner.groupListView.setVisibility(View.GONE);
				owner.paperListView.setVisibility(View.VISIBLE);
				owner.networkTask.startPolling(2, owner.callback);
				owner.selectedTab = 0;
				owner.popupWindow.dismiss();
			} else {
				owner.selectedTab = 1;
				owner.networkTask.startPolling(3, owner.callback);
				owner.groupListView.setVisibility(View.VISIBLE);
				owner.paperListView.setVisibility(View.GONE);
				owner.popupWindow.dismiss();
			}
		}
	}
}
