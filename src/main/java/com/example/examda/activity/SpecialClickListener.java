/*
 * Opens C18_Special for the first entry of the information activity's tagList, passing its id,
 * title, summary and picture path.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.activity.C18_Special;

class SpecialClickListener implements View.OnClickListener {

    final InformationDataCallback parent;

    SpecialClickListener(InformationDataCallback informationdatacallback) {
        parent = informationdatacallback;
    }

    @Override
    public void onClick(View view) {
        // tagList is read at click time, so a reload that refills the list changes which entry
        // opens; InformationDataCallback sets this listener only while the list has an entry.
        Intent intent = new Intent(parent.activity.activity, C18_Special.class);
        intent.putExtra("id", ((NewsSection) parent.activity.tagList.get(0)).getId());
        intent.putExtra("title", ((NewsSection) parent.activity.tagList.get(0)).getTitle());
        intent.putExtra("summary", ((NewsSection) parent.activity.tagList.get(0)).getSummary());
        intent.putExtra("picPath", ((NewsSection) parent.activity.tagList.get(0)).getPicPath());
        parent.activity.startActivity(intent);
    }
}
