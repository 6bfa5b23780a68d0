/*
 * Creates a new folder inside the download-waypoint screen's current path when the input dialog's
 * confirm button is clicked, then shows the new path and reloads the folder list. The typed name
 * is joined to currentPath, which then points at the new folder even when storage is not mounted.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.examda.R;

import java.io.File;

class CreateFolderClickListener implements View.OnClickListener {

    final O08_DownloadWaypointActivity activity;

    CreateFolderClickListener(O08_DownloadWaypointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_input_dialog_confirm:
                String pathName = activity.filePicker.getInputText();
                String tmpPath = activity.currentPath;
                // Adds a slash only when one is missing, so "/sdcard/" plus "maps" and "/sdcard"
                // plus "maps" both give "/sdcard/maps". An empty currentPath is left unchanged,
                // with no name added.
                if (tmpPath.length() >= 1) {
                    if (tmpPath.substring(tmpPath.length() - 1).equals("/")) {
                        activity.currentPath = activity.currentPath + pathName;
                    } else {
                        activity.currentPath = activity.currentPath + "/" + pathName;
                    }
                }
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String newPath = activity.currentPath;
                    new File(newPath).mkdir();
                    activity.pathText.setText("  " + activity.getString(R.string.wap_path_target) + activity.currentPath);
                    activity.loadFileList();
                }
                // Hides the soft keyboard left open by the name input; any exception thrown here
                // is ignored.
                try {
                    View view = activity.getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

}
