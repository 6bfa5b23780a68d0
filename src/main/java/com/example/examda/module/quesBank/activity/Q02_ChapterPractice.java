/*
 * Lists chapter practice content in an expandable list and lets the user pick a subject and a
 * chapter from a full-screen popup. initViews attaches the adapter and starts the Poller with
 * request code 1, whose results go to ChapterPracticeHandler. subjectPosition and chapterPosition
 * live on after each popup is dismissed, so the next popup's adapters receive the last selection.
 */
package com.example.examda.module.quesBank.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CategoryNode2;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

public class Q02_ChapterPractice extends BaseActivity {
	RadioButton chapterButton;
	RadioGroup tabGroup;
	private ExpandableListView expandableList;
	ChapterExpandableAdapter2 chapterAdapter;
	List chapters;
	int selectedChapter = 0;
	int selectedSection = 0;
	private View popupView;
	PopupWindow popupWindow;
	ChapterListAdapter2 popupSubjectAdapter;
	ListView popupChapterList;
	ChapterPracticeAdapter popupChapterAdapter;
	
	protected Poller loader = new Poller();
	
	MessageHandler loadCallback = new ChapterPracticeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.d02_activity);
		showTextStatus(R.string.entrance_chapterPractice, R.color.blue, R.color.white);
		enableGesture(R.drawable.back_blue);
		initViews();
	}

	int subjectPosition = 0;
	/**
	 * Starts at -1, which is outside any valid list index.
	 */
	int chapterPosition = -1;

	/**
	 * Builds a new popup on every call but does not show it; the caller has to display it.
	 * chapters must be non-null and hold at least subjectPosition+1 CategoryNode2 entries, because
	 * the list is indexed without a range check.
	 */
	void showPopup(final RadioButton radioBtn) {
		Display display = getWindowManager().getDefaultDisplay();
		popupView = getLayoutInflater().inflate(R.layout.d61_popup_filter, null, true);

		popupWindow = new PopupWindow(popupView, display.getWidth(), display.getHeight(), true);
		// A PopupWindow needs a background drawable before touches outside it dismiss it, so an
		// empty BitmapDrawable is set.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupView.setOnClickListener(new PopupCancelListener(this));

		final ListView gl = (ListView) popupView.findViewById(R.id.glv_filter);
		final LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.second);
		popupChapterList = (ListView) popupView.findViewById(R.id.hlv_filter);

		popupSubjectAdapter = new ChapterListAdapter2(this, activity);
		gl.setAdapter(popupSubjectAdapter);
		popupSubjectAdapter.setSelectedIndex(subjectPosition);

		// The chapter column appears only when the selected subject has a non-empty child list. In
		// that case selectedChapter takes the subject's class id, and the children fill the
		// right-hand list with chapterPosition as its initial selection.
		if (((CategoryNode2) chapters.get(subjectPosition)).getChildren() != null && ((CategoryNode2) chapters.get(subjectPosition)).getChildren().size() != 0) {
			linearLayout.setVisibility(View.VISIBLE);
			selectedChapter = ((CategoryNode2) chapters.get(subjectPosition)).getClassId();
			popupChapterAdapter = new ChapterPracticeAdapter(this, activity, ((CategoryNode2) chapters.get(subjectPosition)).getChildren(), chapterPosition);
			popupChapterList.setAdapter(popupChapterAdapter);
			popupChapterList.setOnItemClickListener(new ChapterItemClickListener3(this, radioBtn));
		} else {
			linearLayout.setVisibility(View.GONE);
		}
		gl.setOnItemClickListener(new GroupItemClickListener(this, radioBtn, linearLayout));

		popupWindow.setOnDismissListener(new PopupDismissResetListener(this));
	}


	private void initViews() {
		chapterButton = (RadioButton) findViewById(R.id.chapter);
		tabGroup = (RadioGroup) findViewById(R.id.tabs_rg);

		expandableList = (ExpandableListView) findViewById(R.id.elv);
		expandableList.setGroupIndicator(null);

		chapterAdapter = new ChapterExpandableAdapter2(this, activity);
		expandableList.setAdapter(chapterAdapter);
		chapterButton.setOnClickListener(new ChapterPopupClickListener(this));
		
		loader.startPolling(1, loadCallback);
	}
}
