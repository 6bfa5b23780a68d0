/*
 * A TextWatcher for the nickname editor of O10_ChangeNicknameActivity. All three callbacks have
 * empty bodies, so no edit reaches the activity through this watcher, and the activity reference
 * it keeps is never read here.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the nickname input. The editor has no state to update while typing: the save button
 * reads and checks the text itself when clicked.
 */
class NicknameTextWatcher implements TextWatcher {

    /**
     * The activity this watcher was built for. It is set once in the constructor and stays fixed.
     */
    final O10_ChangeNicknameActivity activity;

    NicknameTextWatcher(O10_ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
