/*
 * Serializable holder for a category entry: id, title, subtitle, image URL, link and badge, all
 * set by callers, with no parsing of its own.
 */
package com.example.examda.model;

import java.io.Serializable;

public class Category implements Serializable {

    public Category() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * title and badge have setters but no getters in this class.
     */
    private String title;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    private String subtitle;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String imageUrl;

    private String link;

    public String getLink() {
        return link;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setLink(String link) {
        this.link = link;
    }

    private String badge;

}
