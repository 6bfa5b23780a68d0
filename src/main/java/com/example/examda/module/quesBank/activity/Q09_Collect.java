/*
 * Shows a list backed by CollectListAdapter. onCreate sets the layout and title bar, attaches the
 * adapter, then starts polling with code 1. The results go to a CollectRequestHandler that holds
 * this activity.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

public class Q09_Collect extends BaseActivity {

    private ListView                              listView;
    CollectListAdapter collectAdapter;
    /**
     * Receives the poll results and gets this activity so it can reach collectAdapter.
     */
    MessageHandler callback = new CollectRequestHandler(Q09_Collect.this);

    /**
     * initialize views
     */
    private void initViews(){
        listView = (ListView) this.findViewById(R.id.act_common_list);
        collectAdapter = new CollectListAdapter(Q09_Collect.this, activity);
        listView.setAdapter(collectAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a09_act);
        showTextStatus(R.string.title09,
                R.color.title_text_color,
                R.color.title_bg);
        enableGesture(R.drawable.back_selector);
        initViews();
        // Started after initViews, so the adapter is attached before loading begins.
        networkTask.startPolling(1, callback);
    }

}
