/*
 * Receives the edit mode flag; true turns edit mode on.
 */
package com.example.examda.module.newQuesBank.activity;

/**
 * 编辑模式回调
 */
public interface EditModeCallback {

    void setEditMode(boolean loading);
}
