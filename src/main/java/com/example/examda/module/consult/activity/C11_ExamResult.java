/*
 * Exam result notice screen. initView adds three inflated item rows to itemsLayout and starts the
 * frame animation held by the loading ImageView. Three seconds later it sends message 1 to
 * ResultHandler, which was built with this activity and can reach its package-private
 * frameAnimation and bottomLayout.
 */
package com.example.examda.module.consult.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

/**
 * 成绩公告
 *
 */
public class C11_ExamResult extends BaseActivity {
    AnimationDrawable frameAnimation;

    private LinearLayout topLayout;
    LinearLayout bottomLayout;
    private LinearLayout itemsLayout;

    private View shadowView;

    private ImageView loadingImage;

    private Handler handler = new ResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903065);
        showTextStatus(2131100254, 2131034148,
                2131034147);

        enableGesture(2130837559);

        initView();
    }

    public void initView() {
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        shadowView = findViewById(R.id.view);
        // These two views render through software layers rather than hardware-accelerated ones.
        shadowView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        topLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        itemsLayout = (LinearLayout) findViewById(R.id.ll_items);

        loadingImage = (ImageView) findViewById(R.id.iv_loading);

        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(activity).inflate(2130903064, null);
            // Each row gets 20 px of top padding, so the rows are spaced apart.
            view.setPadding(0, 20, 0, 0);
            itemsLayout.addView(view);
        }

        // The ImageView's drawable must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        frameAnimation = (AnimationDrawable) loadingImage.getDrawable();

        frameAnimation.start();

        // Message 1 reaches ResultHandler after 3000 ms.
        handler.sendMessageDelayed(handler.obtainMessage(1), 3000);
    }
}
