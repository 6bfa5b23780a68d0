/*
 * Builds the course list screen. onResume compares the title and the visible menu button with
 * values held by dataManager, then either rebuilds the list through loadCourses or only calls
 * dataManager.loadMarks. loadCourses attaches a new CourseExpandableAdapter and starts networkTask
 * polling, whose replies go to loadListener. onMessage also reloads for actions 3 and 8, while
 * onCreate never loads, so the list is first filled from onResume or onMessage.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

public class R01_CourseActivity extends BaseActivity {
    CourseExpandableAdapter courseAdapter;
    /**
     * Callback passed to every startPolling call in loadCourses; it is created once per activity
     * instance with this activity.
     */
    MessageHandler loadListener = new CourseListCallback(this);
    private ExpandableListView courseList;

    /**
     * Load the courses from server.
     */
    final void loadCourses() {
        setupTitleBar(new CourseActionClickListener(this));

        // Set the course list;
        courseList = (ExpandableListView) findViewById(R.id.act_fullListView_listView);
        // Passing null hides the default expand/collapse arrow drawn beside each group.
        courseList.setGroupIndicator(null);
        try {
            courseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            // Ignored where over-scroll modes are not supported.
        }
        // Each call creates a new adapter and swaps it in, replacing the one set by any earlier
        // load.
        courseAdapter = new CourseExpandableAdapter(activity, courseList);
        courseList.setAdapter(courseAdapter);
        networkTask.startPolling(1, loadListener);
    }

    @Override
    protected void onMessage(Context context, int action) {
        switch (action) {
            case 3:
            case 8:
                loadCourses();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fulllistview);
        showTitleText("", 2131034146, 2131034149);
        enableGesture(R.drawable.findcourse_content_code);
    }

    /**
     * Reload the courses unless the title and the button still match the stored data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        TextView courseName = (TextView) findViewById(R.id.title);
        Button courseNum = (Button) findViewById(R.id.but_menu);

        // Reload when the trimmed title differs from the stored class name, or when the button is
        // visible (0 is View.VISIBLE) and its trimmed text differs from the stored area name; a
        // title "A" with stored "A" and a hidden button only reloads marks.
        if (!courseName.getText().toString().trim().equals(
                dataManager.getClassMarks(activity).getClassCname())
                || (0 == courseNum.getVisibility()
                && !courseNum.getText().toString().trim().equals(dataManager
                .getArea(activity).getAreaName()))) {
            loadCourses();
        } else {
            dataManager.loadMarks(activity);
        }

    }
}
