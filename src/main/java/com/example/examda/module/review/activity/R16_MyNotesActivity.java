/*
 * Shows the user's notes in a list. NotesLoadTask loads them and NotesListListener handles the
 * list gestures, with pull-to-load enabled. itemCount and currentPage carry the paging state, with
 * 10 items per page. Message 2 closes the screen when the user is missing.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class R16_MyNotesActivity extends BaseActivity {

	@Override
	protected void onMessage(Context context, int what) {
		switch(what) {
		
		case 2 : {
			if(dataManager.isUserMissing(activity)) {
				ToastUtil.show(activity, R.string.common_not_logined);
				finish();
			}
		} break;
		
		}
	}
	
	
    XListView notesList;
    List notes = new ArrayList();
    NotesAdapter adapter;
    /**
     * Total number of notes; getPageCount derives the page count from it.
     */
    int itemCount = 0;
    /**
     * Pages are counted from 1.
     */
    int currentPage = 1;
    
    /**
     * Rounds up at 10 per page: 25 items give 2 + 1 = 3 pages, 30 give exactly 3, and 0 gives 0.
     */
    final int getPageCount() {
    	return itemCount % 10 == 0 ? itemCount / 10 : itemCount / 10 + 1;
    }
	
    public void initViews() {
        notesList = (XListView) findViewById(R.id.lv);
        networkTask.startPolling(1, loadCallback);
        notesList.setPullLoadEnable(true);
        notesList.setXListViewListener(new NotesListListener(this));
    }
    
    
    /**
     * Field initializers run when the activity object is built, before onCreate, so initViews sees
     * this handler even though it is declared further down.
     */
    public MessageHandler loadCallback = new NotesLoadTask(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r160_me_notes);
		showTitleText(getString(R.string.respond_16), R.color.orange_color,
				R.color.title_bg_orange_color);
		enableGesture(R.drawable.title_btn_back);
		initViews();
	}
}
