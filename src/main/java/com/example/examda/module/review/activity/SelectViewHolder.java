/*
 * Caches the icon, root and title views of one SelectAdapter row, looked up once when the row is
 * inflated and kept in its tag. getView then resets the icon and title and puts the click listener
 * on rootView.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SelectViewHolder {
    final SelectAdapter adapter;
    public ImageView imageView;
    public View rootView;
    public TextView titleText;

    public SelectViewHolder(SelectAdapter selectadapter, View view)
    {
        adapter = selectadapter;
        imageView = (ImageView)view.findViewById(2131297467);
        rootView = view.findViewById(2131296543);
        titleText = (TextView)view.findViewById(2131296545);
    }
}
