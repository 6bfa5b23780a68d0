package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.ClassInfo2;

class BeginGuideItemClickListener implements AdapterView.OnItemClickListener {

    final C13_BeginGuide guide;

    BeginGuideItemClickListener(C13_BeginGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        guide.selectedIndex = position;
        guide.menuAdapter.setItems(guide.menuItems, guide.selectedIndex);
        guide.webView.loadUrl(((ClassInfo2) ((ClassInfo2) guide.classInfos.get(0)).getClassTags().get(guide.selectedIndex)).getId());
    }

}
