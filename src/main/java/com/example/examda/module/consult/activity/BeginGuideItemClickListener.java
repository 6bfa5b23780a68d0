/*
 * Handles a tap on the guide menu by storing the tapped row as the selection, redrawing the
 * highlight through the adapter and loading that tag's id from the first guide item into the web
 * view.
 */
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
        guide.selectedPosition = position;
        guide.adapter.setItems(guide.menuItems, guide.selectedPosition);
        // The menu was filled from this same tag list, so position indexes it directly; guideItems
        // must not be empty.
        guide.webView.loadUrl(((ClassInfo2) ((ClassInfo2) guide.guideItems.get(0)).getClassTags().get(guide.selectedPosition)).getId());
    }

}
