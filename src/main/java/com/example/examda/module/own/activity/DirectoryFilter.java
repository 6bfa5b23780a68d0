/*
 * File filter that accepts only directories, so listing a folder with it yields subfolders and
 * leaves out plain files.
 */
package com.example.examda.module.own.activity;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {

    final O08_DownloadWaypointActivity activity;

    DirectoryFilter(O08_DownloadWaypointActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }

}
