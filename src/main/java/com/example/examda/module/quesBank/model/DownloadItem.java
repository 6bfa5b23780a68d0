/*
 * Serializable record of one downloadable item, keyed by a chapter id and a paper id. It tracks a
 * status code, the total file size, the amount downloaded so far, the source URL, a description, a
 * selection flag and the DownloadTask attached to it.
 */
package com.example.examda.module.quesBank.model;

import com.example.examda.module.down.service.DownloadTask;

import java.io.Serializable;

public class DownloadItem implements Serializable {

    private long chapterId;
    private long paperId;
    private String name;
    private int status;
    private long fileSize;
    private long downloaded;
    private String url;
    private String description;
    /**
     * As a plain field, the task is written along with the item when it is serialized, which Java
     * allows only if the task object is null or Serializable.
     */
    private DownloadTask task;
    /**
     * Only this field has an explicit initializer; the others start at Java defaults, so ids and
     * sizes are 0 and strings and task are null.
     */
    private boolean selected = false;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public int getStatus() {
        return status;
    }

    public long getChapterId() {
        return chapterId;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public DownloadTask getTask() {
        return task;
    }

    /**
     * Joins the two ids with an underscore, so chapterId 12 and paperId 0 give "12_0"; two items
     * with the same id pair produce the same key.
     */
    public String getKey() {
        return chapterId + "_" + paperId;
    }
}
