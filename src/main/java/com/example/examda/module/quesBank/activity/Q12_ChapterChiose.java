/*
 * Shows a filter screen with three grids, each with its own ChapterFilterAdapter. A separate
 * listener class handles touch and item clicks on each grid, and a fourth handles the action
 * button; every one receives this activity to reach the shared lists and selection fields. Loading
 * starts with poll code 1, and a ChapterLoadCallback holding this activity handles the results.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

public class Q12_ChapterChiose extends BaseActivity{
	
	GridView gridOne, gridTwo, gridThree;
	ChapterFilterAdapter adapterOne, adapterTwo, adapterThree;
	/**
	 * Shared with the callback and listeners that hold this activity.
	 */
	List listOne, listTwo, listThree, listFour;
	LoadingDialog dialog;
	/**
	 * selectedOne and selectedTwo start at -1 until an item is picked in a grid.
	 */
	int selectedOne = -1, selectedTwo = -1, spanCount = 5;
	MessageHandler callback = new ChapterLoadCallback(Q12_ChapterChiose.this);
	
	private void initViews(){
		gridOne = (GridView) this.findViewById(R.id.a02_pre_auto_grid1);
		gridThree = (GridView) this.findViewById(R.id.a02_pre_auto_grid3);
		gridTwo = (GridView) this.findViewById(R.id.a02_pre_auto_grid2);
		
		adapterOne = new ChapterFilterAdapter(this, activity);
		gridOne.setAdapter(adapterOne);
		
		adapterTwo = new ChapterFilterAdapter(this, activity);
		gridTwo.setAdapter(adapterTwo);
		
		adapterThree = new ChapterFilterAdapter(this, activity);
		gridThree.setAdapter(adapterThree);
		
		// Each grid gets its own touch listener class.
		gridOne.setOnTouchListener(new ChapterScrollLockTouchListener(this));
		gridThree.setOnTouchListener(new ChapterScrollLockTouchListenerB(this));
		gridTwo.setOnTouchListener(new ChapterScrollLockTouchListenerC(this));
		
		// The first grid picks a type, the second a year and the third a number.
		gridOne.setOnItemClickListener(new ChapterTypeSelectListener(this));
		gridTwo.setOnItemClickListener(new ChapterYearSelectListener(this));
		gridThree.setOnItemClickListener(new ChapterNumSelectListener(this));
		
		((Button) this.findViewById(R.id.a02_pre_auto_btn)).setOnClickListener(new ChapterActionClickListener(this));
	}

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a02_pre_auto);
        showTextStatus(R.string.title12,
        		R.color.register_action_text,
                R.color.background_mistake);
        enableGesture(R.drawable.a02_action_back);
        initViews();
        // Polling starts after initViews, so all three adapters exist before loading begins.
        networkTask.startPolling(1, callback);
    }

}
