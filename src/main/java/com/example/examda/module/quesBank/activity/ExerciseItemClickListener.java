/*
 * Handles a click on a whole exercise row, and the result depends on the adapter's selectMode. In
 * select mode the click deletes the paper, its records and its audio files, the same way
 * DeleteDownloadClickListener does. Otherwise it opens the paper's details screen.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.PaperItem;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.store.PreferenceStore;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class ExerciseItemClickListener implements View.OnClickListener {
    final ExerciseListAdapter adapter;
    private final int position;

    ExerciseItemClickListener(ExerciseListAdapter exerciseListAdapter, int i) {
        this.adapter = exerciseListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // selectMode is read at click time, so toggling edit mode changes what an existing
        // listener does without rebinding it.
        if (this.adapter.selectMode) {
            // The guard skips the delete when the list is missing, the position is out of range,
            // or the item or its paperId is null.
            if (this.adapter.items != null && this.position < this.adapter.items.size() && this.adapter.items.get(this.position) != null && ((PaperItem) this.adapter.items.get(this.position)).getPaperId() != null) {
                QuestionDatabase.getInstance(this.adapter.activity.activity).deletePaper(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
                QuestionDatabase.getInstance(this.adapter.activity.activity).deleteDetails(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
                QuestionDatabase.getInstance(this.adapter.activity.activity).deleteQuestionList(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
                QuestionDatabase.getInstance(this.adapter.activity.activity).deleteAnswers(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
                QuestionDatabase.getInstance(this.adapter.activity.activity).deleteLoads(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
                // Integer.parseInt throws on a non-numeric paperId, after the database deletes
                // above have already happened.
                List queryByPaperId = DownloadDatabase.getInstance(this.adapter.activity.activity).queryByPaperId(Integer.parseInt(((PaperItem) this.adapter.items.get(this.position)).getPaperId()));
                if (queryByPaperId != null && queryByPaperId.size() > 0) {
                    Iterator it = queryByPaperId.iterator();
                    while (it.hasNext()) {
                        DownloadItem downloadItem = (DownloadItem) it.next();
                        String name = downloadItem.getName();
                        // A missing name, including the text "null", falls back to the audio
                        // directory plus "/", the key and ".mp3".
                        if (name == null || name.equals("null") || TextUtils.isEmpty(name)) {
                            name = new PreferenceStore(this.adapter.activity.activity).getAudioRoad() + "/" + downloadItem.getKey() + ".mp3";
                        }
                        File file = new File(name);
                        // A record is deleted only after its file is removed, so files that cannot
                        // be deleted keep their records.
                        if (file != null && file.delete()) {
                            DownloadDatabase.getInstance(this.adapter.activity.activity).deleteByExamId((int) downloadItem.getPaperId());
                        }
                    }
                }
                // After a delete the list is reloaded for classId, and the empty view is
                // shown when nothing remains.
                this.adapter.activity.papers = QuestionDatabase.getInstance(this.adapter.activity.activity).listPapersByClass(this.adapter.activity.classId);
                if (this.adapter.activity.papers == null || this.adapter.activity.papers.size() <= 0) {
                    ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_nodata)).setVisibility(View.VISIBLE);
                    ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_data)).setVisibility(View.GONE);
                    return;
                }
                ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_nodata)).setVisibility(View.GONE);
                ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_data)).setVisibility(View.VISIBLE);
                this.adapter.activity.adapter.setItems(this.adapter.activity.papers);
                return;
            }
            // In select mode an invalid row does nothing; it never falls through to opening the
            // details screen.
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.adapter.activity.activity, Q11_ModelexamDetails.class);
        bundle.putString("type", this.adapter.activity.getString(R.string.content_no_download));
        // The details path reads items without a bounds check, so the position must still be
        // valid.
        bundle.putString("paperId", ((PaperItem) this.adapter.items.get(this.position)).getPaperId());
        intent.putExtras(bundle);
        this.adapter.activity.startActivity(intent);
    }
}
