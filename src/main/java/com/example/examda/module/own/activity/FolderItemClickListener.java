/*
 * Moves the download-waypoint screen one level down into the folder clicked in the list, then
 * updates the path label and reloads the list for the new path.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

class FolderItemClickListener implements View.OnClickListener {

    final FolderListAdapter adapter;
    private final int position;

    FolderItemClickListener(FolderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View _v) {
        String newPath2 = adapter.activity.currentPath;
        // An empty path is first turned into the root, so tapping "data" there yields "/data". The
        // slash check below also needs a non-empty string for its substring call.
        if (newPath2.length() == 0) {
            adapter.activity.currentPath = "/";
            newPath2 = "/";
        }
        if (newPath2.substring(newPath2.length() - 1).equals("/")) {
            adapter.activity.currentPath = adapter.activity.currentPath + (String) adapter.items.get(position);
        } else {
            adapter.activity.currentPath = adapter.activity.currentPath + "/" + (String) adapter.items.get(position);
        }
        adapter.activity.pathText.setText("  " + adapter.activity.getString(R.string.wap_path_target) + adapter.activity.currentPath);
        adapter.activity.loadFileList();
    }

}
