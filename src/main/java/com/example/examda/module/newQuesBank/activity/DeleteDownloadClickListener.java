/*
 * Deletes one downloaded paper when its select icon is tapped. It removes the paper, details,
 * question list, answers and loads rows from the question database, then each recorded audio file
 * for that paper together with its download record. Finally it drops the entry from the adapter's
 * list and asks the fragment to refresh, which shows the empty view once nothing is left.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.examda.model.PaperItem;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.store.PreferenceStore;

import java.io.File;
import java.util.List;

/**
 * ClassListAdapter-ImageView.setOnClickListener()
 * <p>
 * 监听"删除下载"事件
 *
 */
class DeleteDownloadClickListener implements View.OnClickListener {
    final ClassListAdapter adapter;

    private final int position;

    DeleteDownloadClickListener(ClassListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // Guards against a position that no longer exists, a null entry or a missing paper id; in
        // those cases the click does nothing.
        if (adapter.items != null && position < adapter.items.size() &&
                adapter.items.get(position) != null &&
                ((PaperItem) adapter.items.get(position)).getPaperId() != null) {
            QuestionDatabase.getInstance(adapter.fragment.getActivity()).deletePaper(
                    ((PaperItem) adapter.items.get(position)).getPaperId());
            QuestionDatabase.getInstance(adapter.fragment.getActivity()).deleteDetails(
                    ((PaperItem) adapter.items.get(position)).getPaperId());
            QuestionDatabase.getInstance(adapter.fragment.getActivity()).deleteQuestionList(
                    ((PaperItem) adapter.items.get(position)).getPaperId());
            QuestionDatabase.getInstance(adapter.fragment.getActivity()).deleteAnswers(
                    ((PaperItem) adapter.items.get(position)).getPaperId());
            QuestionDatabase.getInstance(adapter.fragment.getActivity()).deleteLoads(
                    ((PaperItem) adapter.items.get(position)).getPaperId());

            // The paper id is a string here and is read with parseInt, so it must be a decimal
            // integer; otherwise parseInt throws NumberFormatException.
            List downloadItems =
                    DownloadDatabase.getInstance(adapter.fragment.getActivity())
                            .queryByPaperId(
                                    Integer.parseInt(((PaperItem) adapter.items.get(position))
                                            .getPaperId()));
            if (downloadItems != null && downloadItems.size() > 0) {
                for (DownloadItem item : (List<DownloadItem>) downloadItems) {
                    // 删音频文件
                    String url = item.getName();
                    // When no file name is stored (null, the literal "null" or empty), the path is
                    // rebuilt as the audio directory + "/" + key + ".mp3"; for example, key 42
                    // gives <audioRoad>/42.mp3.
                    if (url == null || url.equals("null") ||
                            TextUtils.isEmpty(url)) {
                        url =
                                new PreferenceStore(adapter.fragment.getActivity())
                                        .getAudioRoad() + "/" + item.getKey() + ".mp3";
                    }
                    File file = new File(url);
                    // The download record is removed only when the file was actually deleted; a
                    // file that cannot be deleted keeps its record.
                    if (file != null && file.delete()) {
                        // 删除记录
                        DownloadDatabase.getInstance(adapter.fragment.getActivity())
                                .deleteByExamId((int) item.getPaperId());
                    }
                }
            }

            // adapter.items is the same list object the fragment passed in, so this removal also
            // shrinks the fragment's list, and refreshList sees the new size.
            adapter.items.remove(position);
            adapter.fragment.refreshList();
        }
    }

}
