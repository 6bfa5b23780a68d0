/*
 * Callback through which the popup hands the chosen tag to its caller, just before the popup
 * closes.
 */
package com.example.examda.view.tags;

import com.example.examda.model.CategoryNode;

public interface TagSelectListener {
    void onTagSelected(CategoryNode categoryNode);
}
