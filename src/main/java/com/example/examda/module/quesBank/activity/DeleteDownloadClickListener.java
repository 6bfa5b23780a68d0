/*
 * Deletes one downloaded paper from the exercise list when clicked. It removes the paper's rows
 * from QuestionDatabase, deletes its audio files and their DownloadDatabase records, then reloads
 * the papers for the activity's classId. Finally it switches between the no-data and data layouts.
 */
package com.example.examda.module.quesBank.activity;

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

class DeleteDownloadClickListener implements View.OnClickListener {
    final ExerciseListAdapter adapter;
    private final int position;

    DeleteDownloadClickListener(ExerciseListAdapter exerciseListAdapter, int i) {
        this.adapter = exerciseListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The guard skips the click when the list is missing, the position is past its end, or the
        // item or its paperId is null, for example after an earlier delete shrank the list.
        if (this.adapter.items != null && this.position < this.adapter.items.size() && this.adapter.items.get(this.position) != null && ((PaperItem) this.adapter.items.get(this.position)).getPaperId() != null) {
            QuestionDatabase.getInstance(this.adapter.activity.activity).deletePaper(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
            QuestionDatabase.getInstance(this.adapter.activity.activity).deleteDetails(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
            QuestionDatabase.getInstance(this.adapter.activity.activity).deleteQuestionList(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
            QuestionDatabase.getInstance(this.adapter.activity.activity).deleteAnswers(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
            QuestionDatabase.getInstance(this.adapter.activity.activity).deleteLoads(((PaperItem) this.adapter.items.get(this.position)).getPaperId());
            // The paper id is stored as a String but parsed as an int here. A non-numeric id
            // throws NumberFormatException after the five QuestionDatabase deletes above have
            // already run.
            List queryByPaperId = DownloadDatabase.getInstance(this.adapter.activity.activity).queryByPaperId(Integer.parseInt(((PaperItem) this.adapter.items.get(this.position)).getPaperId()));
            if (queryByPaperId != null && queryByPaperId.size() > 0) {
                Iterator it = queryByPaperId.iterator();
                while (it.hasNext()) {
                    DownloadItem downloadItem = (DownloadItem) it.next();
                    String name = downloadItem.getName();
                    // An empty name, or the literal text "null", falls back to a path built from
                    // the audio directory and key. With directory "/a" and key "k", this gives
                    // "/a/k.mp3".
                    if (name == null || name.equals("null") || TextUtils.isEmpty(name)) {
                        name = new PreferenceStore(this.adapter.activity.activity).getAudioRoad() + "/" + downloadItem.getKey() + ".mp3";
                    }
                    File file = new File(name);
                    // The download record is removed only when the file is actually deleted, so a
                    // file that is already gone leaves its record in place.
                    if (file != null && file.delete()) {
                        DownloadDatabase.getInstance(this.adapter.activity.activity).deleteByExamId((int) downloadItem.getPaperId());
                    }
                }
            }
            // The activity's papers are reloaded from the database rather than edited in memory,
            // so the list reflects what the deletes left.
            this.adapter.activity.papers = QuestionDatabase.getInstance(this.adapter.activity.activity).listPapersByClass(this.adapter.activity.classId);
            if (this.adapter.activity.papers == null || this.adapter.activity.papers.size() <= 0) {
                ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_nodata)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_data)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_nodata)).setVisibility(View.GONE);
            ((LinearLayout) this.adapter.activity.findViewById(R.id.layout_data)).setVisibility(View.VISIBLE);
            // The fresh list goes to the activity's adapter, which redraws the rows.
            this.adapter.activity.adapter.setItems(this.adapter.activity.papers);
        }
    }
}
