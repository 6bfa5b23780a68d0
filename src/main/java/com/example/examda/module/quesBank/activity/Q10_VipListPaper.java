/*
 * Shows a list backed by VipPaperListAdapter. onCreate sets the layout, title colours and back
 * gesture, then calls initViews. initViews attaches the adapter and starts polling with code 1,
 * and a VipPaperLoadTask holding this activity handles the results.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

/**
 * vip模考大赛列表
 */
public class Q10_VipListPaper extends BaseActivity {

    private ListView                              listView;
    VipPaperListAdapter vipAdapter;
    /**
     * Gets this activity so it can reach vipAdapter when results arrive.
     */
    MessageHandler callback = new VipPaperLoadTask(Q10_VipListPaper.this);

    /**
     * initialize views
     */
    private void initViews(){
        listView = (ListView) this.findViewById(R.id.a02_vip_list_list);
        vipAdapter = new VipPaperListAdapter(Q10_VipListPaper.this, activity);
        listView.setAdapter(vipAdapter);
        // Polling starts here, right after the adapter is attached, so this method must run after
        // setContentView.
        networkTask.startPolling(1, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a02_vip_list_act);
        showTextStatus(R.string.title10,
                R.color.register_action_text,
                R.color.background_mistake);
        enableGesture(R.drawable.a02_action_back);
        initViews();
    }

}
