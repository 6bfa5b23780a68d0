/*
 * Shows a full-screen list driven by SelectAdapter. onCreate sets the layout and the title from
 * the "title" extra, then initList builds the adapter and attaches it.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

public class R03_SelectActivity extends BaseActivity {
    private ListView listView;
    private SelectAdapter adapter;

    private void initList() {
        adapter = new SelectAdapter(this, activity);
        listView = (ListView) findViewById(R.id.act_fullListView_listView);
        // An over-scroll failure is swallowed so the list still receives its adapter.
        try {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            // Ignored where over-scroll modes are not supported.
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_r03_select);
        showTitleText(getIntent().getStringExtra("title"),
                2131034146, 2131034149);
        enableGesture(R.drawable.findcourse_content_code);
        // Must run after setContentView, since initList looks up the list view by id.
        initList();
    }
}
