/*
 * Shows the chapter-exercise screen: an expandable list backed by ChapterExpandableAdapter, filled
 * after a network poll with flag 1 that ChapterExerciseLoader handles. showChapterPopup opens a
 * full-screen popup with a chapter list and a section list. It keeps the current choice in
 * package-private fields, reads them on each opening and passes this activity to its listener
 * classes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.model.ClassNode;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

public class NQ02_ChapterExerciseActivity extends BaseActivity {

	private ExpandableListView chapterList;
	ChapterExpandableAdapter chapterAdapter;
	/**
	 * Loaded chapter nodes; each child list holds that chapter's sections.
	 */
	List chapters;
	PopupWindow popupWindow;
	/**
	 * Holds the chosen chapter's class name, not an id; null means nothing has been chosen yet.
	 */
	String selectedChapterId;
	String selectedSectionId;
	boolean selectionMade = false;
	int groupPosition = 0;
	int childPosition = 0;
	/**
	 * Index of the chosen chapter in the popup's chapter list; -1 until a default or a click sets
	 * it.
	 */
	int selectedPosition = -1;
	/**
	 * Position the section list scrolls to when the popup opens.
	 */
	int scrollPosition = 0;

	MessageHandler dataCallback = new ChapterExerciseLoader(this);
	View.OnClickListener clickListener = new ChapterExerciseClickListener(this);
	
	void showChapterPopup(View v) {
		Display display = getWindowManager().getDefaultDisplay();
		View view = View.inflate(activity, R.layout.n_qb_wg_chapterpopup, null);
		// Sized to the whole display and focusable, so the popup covers the screen and takes key
		// input.
		popupWindow = new PopupWindow(view, display.getWidth(),
				display.getHeight(), true);

		// Setting a background lets setOutsideTouchable dismiss the popup on a touch outside it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				android.R.color.transparent));
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.popup_empty);
		// The popup_empty area closes the popup when tapped.
		layout.setOnClickListener(new ChapterPopupCancelListener(this));
		ListView chapterListView = (ListView) view.findViewById(R.id.chapter_popup_list);
		ListView sectionListView = (ListView) view.findViewById(R.id.section_popup_list);
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.section_layout);
		// Until chapters are loaded the chapter list is left empty, but the section list still
		// gets its listener below.
		if (chapterListView != null && chapters != null && chapters.size() > 0) {
			// 选择初始值
			if (selectedChapterId == null) {
				// The first chapter becomes the default: for example, with chapters [Ch1, Ch2] the
				// name of Ch1 and position 0 are chosen.
				ClassNode classNode = (ClassNode) chapters.get(0);
				selectedChapterId = classNode.getClassName();
				selectedPosition = 0;
			}
			ChapterAdapter adapter = new ChapterAdapter(this, true, chapters);
			chapterListView.setAdapter(adapter);
			adapter.notifyDataSetInvalidated();
			if (selectedPosition >= 0) {
				// The selected chapter's children are shown as sections; a chapter without
				// children hides the section area.
				ClassNode parentNode = (ClassNode) adapter.getItem(selectedPosition);
				List childNodes = null;
				if(parentNode!=null && parentNode.getChildren()!=null){
					 childNodes = parentNode.getChildren();
				}
				if (sectionListView != null && childNodes != null) {
					// Defaults to the first section when the chapter has any sections.
					if (selectedSectionId == null && !childNodes.isEmpty()) {
						ClassNode classNode = (ClassNode) childNodes.get(0);
						selectedSectionId = classNode.getClassName();
					}
					// Resyncs the chosen name with the chapter at selectedPosition, so name and
					// index never disagree.
					selectedChapterId = parentNode.getClassName();
					ChapterNameAdapter nameAdapter = new ChapterNameAdapter(this, childNodes);
					sectionListView.setAdapter(nameAdapter);
					nameAdapter.notifyDataSetInvalidated();
					linearLayout.setVisibility(View.VISIBLE);
				} else {
					linearLayout.setVisibility(View.GONE);
				}
			}
			// 点击事件
			chapterListView.setOnItemClickListener(new ChapterGroupItemClickListener(this, adapter, sectionListView, linearLayout));
		}
		if (sectionListView != null) {
			// Scrolls to the remembered section position; a negative value leaves the list at the
			// top.
			if (scrollPosition >= 0) {
				sectionListView.setSelection(scrollPosition);
			}
			sectionListView.setOnItemClickListener(new ChapterSubItemClickListener(this, sectionListView));
		}
		
		// The dismiss listener gets this activity, so closing the popup can act on the chosen
		// chapter and section.
		popupWindow.setOnDismissListener(new ChapterPopupDismissListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.n_qb_activity_chapterexercise);
		showTextStatus(R.string.chapter_exercise, Integer.valueOf(2131034146), Integer.valueOf(2131034149));
		
		enableGesture((Integer) R.drawable.title_line);
		chapterList = (ExpandableListView) findViewById(R.id.chapter_list);
		// 去除自带箭头
		chapterList.setGroupIndicator(null);
		// 消除拉伸效果
		chapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		// 初始化列表
		chapterAdapter = new ChapterExpandableAdapter(this, activity);
		chapterList.setAdapter(chapterAdapter);
		// 加载数据
		networkTask.startPolling(1, dataCallback);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		chapterList = null;
		chapterAdapter = null;
		// Clears and drops the data, and closes any popup that is still showing, so it does not
		// outlive the activity.
		if (chapters != null) {
			chapters.clear();
			chapters = null;
		}
		if (popupWindow != null) {
			 popupWindow.dismiss();
			 popupWindow = null;
		}
	}
	
}
