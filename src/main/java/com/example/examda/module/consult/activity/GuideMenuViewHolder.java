/*
 * Caches the label of one menu row so getView can reuse it from the row's tag.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class GuideMenuViewHolder {

    final GuideMenuAdapter owner;

    TextView label;

    GuideMenuViewHolder(GuideMenuAdapter owner) {
        this.owner = owner;
    }

}
