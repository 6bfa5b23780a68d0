/*
 * Caches the name TextView and icon ImageView of one chapter row so ChapterAdapter can rebind a
 * recycled row without looking the views up again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ChapterHolder {

    public TextView nameView;
    public ImageView iconView;

    final ChapterAdapter owner;

    public ChapterHolder(ChapterAdapter apt, View view) {
        owner = apt;

        nameView = (TextView) view.findViewById(2131296825);
        iconView = (ImageView) view.findViewById(2131296826);
    }
}
