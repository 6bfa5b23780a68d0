/*
 * Shows a screen with two filter tabs, a paper list and an expandable list of two fixed groups.
 * Each tab opens a full-screen popup holding a chapter list and, if needed, a second list of that
 * chapter's children. Data arrives through networkTask.startPolling, whose results go to the
 * QuestionLoadTask callback. The helper listener classes and the callback all receive this
 * activity and share its fields: chapters, the selection indexes, canOpen and needRefresh.
 * onResume polls again only when needRefresh has been set.
 */
package com.example.examda.module.quesBank.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CategoryNode2;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 错误本
 */
public class Q08_Wrongfolder extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced with a newly inflated layout on every showPopup call.
     */
    private View                                  popupView;
    private RadioButton                           modelButton;
    RadioButton                                   chapterButton;
    RadioGroup                                    tabGroup;
    WrongFolderAdapter                            sectionAdapter;
    ChapterTitleAdapter2                          chapterAdapter;
    ExpandableListView                            groupListView;
    ListView                                      paperListView, sectionListView;
    ProgressAdapter                               paperAdapter;
    ArrayList<HashMap<String, String>>            groupData;
    ChapterExpandableAdapter                      groupAdapter;
    PopupWindow                                   popupWindow;
    /**
     * chapterId is taken from the selected chapter's class id when its child list is shown;
     * selectedTab starts on the first tab.
     */
    int                                           chapterId, selectedTab = 0;
    /**
     * canOpen gates both tabs in onClick; onResume clears needRefresh before polling, and
     * isSpecial chooses the poll code there.
     */
    boolean 									  canOpen = true, needRefresh=false, isSpecial = false;
    /**
     * Must be non-empty before the chapter popup opens; chapterIndex indexes into it.
     */
    List<CategoryNode2>                           chapters;
    MessageHandler callback = new QuestionLoadTask(
            Q08_Wrongfolder.this);
	/**
	 * sectionSelected starts at -1 and is handed to WrongFolderAdapter to mark the chosen child
	 * row.
	 */
	int chapterIndex = 0, sectionIndex = 0, sectionSelected = -1;

    /**
     * Builds a new popup sized to the whole display on each call but does not show it, so the
     * caller must call showAsDropDown. The button is handed to the item listeners.
     */
    private void showPopup(RadioButton button, final String type){
    	WindowManager manager = this.getWindowManager();
		Display display = manager.getDefaultDisplay();
		LayoutInflater inflater = this.getLayoutInflater();
		popupView = inflater.inflate(R.layout.a07_popup_layout, null, true);
		popupWindow = new PopupWindow(popupView,display.getWidth(), display.getHeight(), true);
		// On the platform, outside touches dismiss a PopupWindow reliably only when it has a
		// background, so an empty BitmapDrawable is set.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupView.setOnClickListener(new DismissWrongfolderPopupListener(this));
		ListView becauseCity = (ListView) popupView.findViewById(R.id.a07_popup_city_list);
		sectionListView = (ListView) popupView.findViewById(R.id.a07_popup_detail_list);
		LinearLayout becauseLayout = (LinearLayout) popupView.findViewById(R.id.a07_popup_detail_layout);
		chapterAdapter = new ChapterTitleAdapter2(Q08_Wrongfolder.this, activity, type);
		becauseCity.setAdapter(chapterAdapter);
		chapterAdapter.setSelectedPosition(chapterIndex);
		// The model tab passes an empty type, so only the left list is shown and its highlight
		// comes from sectionIndex.
		if(type.equals("")){
			chapterAdapter.setSelectedPosition(sectionIndex);
			becauseLayout.setVisibility(View.GONE);
		} else{
			chapterAdapter.setSelectedPosition(chapterIndex);
			// A chapter with null or empty children hides the right column; otherwise the column
			// is filled with those children.
			if(chapters.get(chapterIndex).getChildren() == null || chapters.get(chapterIndex).getChildren().size() == 0)
				becauseLayout.setVisibility(View.GONE);
			else {
				becauseLayout.setVisibility(View.VISIBLE);
				chapterId = chapters.get(chapterIndex).getClassId();
				sectionAdapter = new WrongFolderAdapter(Q08_Wrongfolder.this, activity, chapters.get(chapterIndex).getChildren() , sectionSelected);
				sectionListView.setAdapter(sectionAdapter);
				sectionListView.setOnItemClickListener(new SubChapterItemClickListener(this, button));
			}
		}
		// The left-list listener gets the type, button and detail layout so it can refill or hide
		// the right column when a chapter is picked.
		becauseCity.setOnItemClickListener(new ChapterItemClickListener2(Q08_Wrongfolder.this, type, button, becauseLayout));
		// Runs when the popup closes, so every dismissal path passes through
		// ResetFilterOnDismissListener.
		popupWindow.setOnDismissListener(new ResetFilterOnDismissListener(this));
    }
    
    @Override
    public void onClick(View v) {
    	// Each tab opens its popup only when its data is non-empty and canOpen is true; the popup
    	// is anchored below tabGroup.
    	switch (v.getId()) {
		case R.id.a08_q08_chapter:
			if(chapters != null && chapters.size() > 0 && canOpen){
				showPopup(chapterButton, "chapter");
				popupWindow.showAsDropDown(tabGroup);
			}
			break;
		case R.id.a08_q08_model:
			if(groupData != null && groupData.size() > 0 && canOpen){
				showPopup(modelButton, "");
				popupWindow.showAsDropDown(tabGroup);
			}
			break;

		default:
			break;
		}
	}

    /**
     * initialize views
     */
    private void initViews(){
        tabGroup = (RadioGroup) this.findViewById(R.id.a08_q08_tab_group);
        chapterButton = (RadioButton) this.findViewById(R.id.a08_q08_chapter);
        modelButton = (RadioButton) this.findViewById(R.id.a08_q08_model);
        modelButton.setOnClickListener(this);
        chapterButton.setOnClickListener(this);
        paperAdapter = new ProgressAdapter(Q08_Wrongfolder.this, activity);
        paperListView = (ListView) this.findViewById(R.id.a02_q08_paper_list);
        paperListView.setAdapter(paperAdapter);
        
        groupAdapter = new ChapterExpandableAdapter(Q08_Wrongfolder.this, activity);
        groupListView = (ExpandableListView) this.findViewById(R.id.a08_q08_chapter_expand_list);
        groupListView.setAdapter(groupAdapter);
        groupListView.setGroupIndicator(null);
        // Holds two fixed entries keyed by "title", so the model tab always has data to open.
        groupData = new ArrayList();
        HashMap map = new HashMap();
        map.put("title", getString(R.string.kehoulianlian));
        groupData.add(map);
        HashMap map1 = new HashMap();
        map1.put("title", getString(R.string.suijimokao));
        groupData.add(map1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a02_act);
        showTextStatus(R.string.title08,
                R.color.title_text_color,
                R.color.title_bg);
        enableGesture(R.drawable.back_selector);
        initViews();
        // Polling starts after initViews, so the adapters already exist when it begins.
        networkTask.startPolling(4, callback);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The flag is cleared before polling, so each refresh request triggers a single reload;
        // isSpecial chooses code 3 instead of 2.
        if(needRefresh){
        	needRefresh = false;
        	if(!isSpecial)
        		networkTask.startPolling(2, callback);
        	else networkTask.startPolling(3, callback);
        }
    }
    
}
