/*
 * Two-method listener: one receives a selected position, and the other reports that the selection
 * was cleared.
 */
package com.example.examda.module.quesBank.activity;

public interface SelectionCallback
{
    void onSelect(int position);

    void onSelectionCleared();
}
