/*
 * Describes one file entry for display or selection: name, title, URL, size, MIME type, a selected
 * flag, a free-form tag and an arbitrary data payload. It only stores values that callers set.
 */
package com.example.examda.model;

public class FileItem {
    private String name;
    /**
     * Set through setLocalPath; there is no getter for it in this class.
     */
    private String path;
    private String title;
    private String url;
    /**
     * Kept as a string, so any formatting or units come from whoever sets it.
     */
    private String size;
    private String mimeType;
    private boolean selected;//已选
    /**
     * Untyped payload; callers must know what they stored in order to cast it back.
     */
    private Object data;

    public String getTag() {
        return tag;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String tag;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isSelected() {
        return selected;
    }

    public Object getData() {
        return data;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public void setLocalPath(String path) {
        this.path = path;
    }


    public void setName(String name) {
        this.name = name;
    }

}
