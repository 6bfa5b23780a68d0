/*
 * Startup screen: the splash image fades from 0.3 to full opacity over 1500 ms. The
 * AccessAnimationListener attached to that animation is what moves startup on, and the handler
 * field holds the AccessAsyncTask built for this screen.
 */
package com.example.examda.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.example.examda.R;
import com.bravoza.library.methods.networking.MessageHandler;

/**
 * E01 启动界面
 * 
 */
public class E01_AccessActivity extends BaseActivity {

    // 启动任务：重新登录、检查更新，然后打开下一个界面
    MessageHandler handler = new AccessAsyncTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e01_accessactivity);
        // 启动画面渐显，动画结束后开始启动任务
        ImageView image = (ImageView) findViewById(R.id.access_image);
        Animation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500);
        animation.setAnimationListener(new AccessAnimationListener(this));
        image.startAnimation(animation);
    }

}
