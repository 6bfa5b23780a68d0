/*
 * Shows the downloaded papers of one class, named by the classId argument, and offers buttons to
 * start a downloaded or an online mock exam. The list is read from the question database in
 * onResume and handed to ClassListAdapter by refreshList. The edit mode flag passes between this
 * fragment and the host activity through EditModeCallback. onAttach must obtain the callback
 * before onCreateView, which calls it without a check.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.module.consult.activity.BaseFragment;

import java.util.List;

/**
 * 离线资料中题库滑块对象
 *
 */
public class DownloadFragment extends BaseFragment implements EditModeCallback {
    private View rootView = null;
    private ListView listView;
    private View emptyView;
    private ClassListAdapter adapter;
    private boolean editMode = false;

    /**
     * Filled in onResume; refreshList reads its size, so it must be set first.
     */
    private List papers;

    private EditModeCallback listener;

    private void initViews() {
        emptyView = rootView.findViewById(R.id.mock_empty_button);
        listView = (ListView) rootView.findViewById(R.id.download_list);
        rootView.findViewById(R.id.download_mock_exam).setOnClickListener(
                new DownloadMockExamClickListener(this));
        rootView.findViewById(R.id.online_mock_exam).setOnClickListener(
                new OnlineMockExamClickListener(this));
    }

    /**
     * When there are papers, the empty view is hidden and the adapter is created once, then given
     * new data. When there are none, the empty view is shown and any existing adapter is emptied.
     */
    final void refreshList() {
        if (papers.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new ClassListAdapter(this, getActivity(), papers);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(papers);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setItems(papers);
            }
        }

    }

    @Override
    public void setEditMode(boolean loading) {
        this.editMode = loading;
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }

    @Override
    protected void loadData() {
        // Only a page visible to the user reports its edit mode to the host.
        if (visibleToUser) {
            listener.setEditMode(editMode);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // A host that does not implement the callback leaves listener null.
            listener = (EditModeCallback) activity;
        } catch (Exception e) {
            // 宿主未实现回调时忽略
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.module_download, container, false);

        listener.setEditMode(editMode);

        initViews();
        loadData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from another screen shows the current
        // downloads.
        papers =
                QuestionDatabase.getInstance(getActivity()).listPapersByClass(
                        getArguments().getString("classId"));
        refreshList();
    }
}
