/*
 * Lists the user's comments, with an edit mode for selecting and acting on several at once. In
 * edit mode the llTopbar panel is visible. btLeft toggles select-all and btRight runs
 * SubmitCommentsClickListener, which is enabled only while something is selected. Back first
 * leaves edit mode, which also clears the selection, before it closes the screen. Message 2 closes
 * the screen when the user is missing.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;

public class R17_MyCommentsActivity extends BaseActivity {
    
    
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
	
	
	@Override
	public void onBackPressed() {
		// Back only leaves edit mode, so a second press is needed to close the screen.
		if(editMode) {
		    editMode = false;
		    updateEditPanel();
		} else {
			super.onBackPressed();
		}
	}
    
    
    /**
     * When false, the panel is hidden and no comment stays selected.
     */
    boolean editMode;
    int pageState;
	XListView commentsList;
	LoadingDialog progressDialog;
    CommentAdapter commentsAdapter;
    MessageHandler loadCallback = new CommentsLoadTask(this);
    
    
    private void initViews() {
        commentsList = (XListView) findViewById(R.id.lv_comments);
        // The adapter must exist before updateEditPanel below, which calls selectAll on it.
        commentsAdapter = new CommentAdapter(this, activity);
        commentsList.setAdapter(commentsAdapter);
        // Pull-to-load is off at first.
        commentsList.setPullLoadEnable(false);
        commentsList.setXListViewListener(new CommentsListListener(this));
        
        findViewById(R.id.btLeft).setOnClickListener(new ToggleSelectAllListener(this));
        findViewById(R.id.btRight).setOnClickListener(new SubmitCommentsClickListener(this));
        
        editMode = false;
        updateEditPanel();
        networkTask.startPolling(1, loadCallback);
    }
    
    
    private void updateSelectButton() {
    	Button bt = (Button) findViewById(R.id.btLeft);
    	// Shows one label when every comment is selected and the other label otherwise.
    	if(commentsAdapter.isAllSelected()) {
    		bt.setText(R.string.respond_48);
    	} else {
    		bt.setText(R.string.respond_46);
    	}
    }
    
    
    final void updateDeleteButton() {
    	Button btDel = (Button) findViewById(R.id.btRight);
		if(commentsAdapter.hasSelected()) {
			btDel.setClickable(true);
			// Alpha 255 against 100 shows whether the button works. The select-all label is
			// refreshed in the same pass.
			btDel.getBackground().setAlpha(255);
		} else {
			btDel.setClickable(false);
			btDel.getBackground().setAlpha(100);
		}
		updateSelectButton();
    }
    
    
    final void updateEditPanel() {
    	View llTitle = findViewById(R.id.llTopbar);
    	if(editMode) {
    		llTitle.setVisibility(View.VISIBLE);
    	} else {
    		llTitle.setVisibility(View.GONE);
    		// Leaving edit mode deselects every comment.
    		commentsAdapter.selectAll(false);
    	}
    }
    	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.r170_me_comments);
	    showTitleText(getString(R.string.respond_17), R.color.orange_color,
	    	          R.color.title_bg_orange_color);
	    enableGesture(R.drawable.title_btn_back);
	    initViews();
	}
	
}
