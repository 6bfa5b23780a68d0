/*
 * Shows the signed-in user's course list and closes itself when no user is present. onCreate sets
 * the title, the bottom start button and the list with its adapter, then starts MyCourseLoadTask
 * on networkTask. The user check runs both on resume and when message 2 arrives.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class R30_MyCourseActivity extends BaseActivity {

    @Override
    protected void onMessage(Context context, int what) {

        switch(what) {
            // Message 2 closes the screen when the user is no longer present.
            case 2: {
                if(dataManager.isUserMissing(activity)) {
                    finish();
                }
                break;
            }
        }
    }

    private ListView listView;
    MyCourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);

        // The last argument is a raw resource id rather than an R constant.
        showTextStatus(R.string.title_main_tab_name_course, R.color.sub_title_simple, 2131034149);

        setBottomButtonIcon(new StartCourseClickListener(this), R.drawable.btn_start_course2);

        enableGesture(R.drawable.bottom_text_selector2);

        ImageButton button = (ImageButton) findViewById(R.id.bottom_icon);

        int height = (int) (getResources().getDimension(R.dimen.button_banner_height));
        // The button gets twice the banner height as left padding, one banner height at top and
        // bottom, and none on the right.
        button.setPadding(height * 2, height, 0, height);

        adapter = new MyCourseListAdapter(activity);

        listView = (ListView) findViewById(R.id.activity_all_list_list);

        // 取消 ListView 过度滚动
        try {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch(Exception e) {

        }

        // The adapter is attached before the load starts, so results from MyCourseLoadTask have a
        // list to show in.
        listView.setAdapter(adapter);

        // Runs once per creation; resuming does not reload the list.
        registerCallback();
    }

    /**
     * 加载数据
     */
    private void registerCallback() {
        networkTask.startPolling(1, new MyCourseLoadTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked again on every resume, so returning without a user closes the screen.
        if(dataManager.isUserMissing(activity)) {
            finish();
        }
    }
}
