/*
 * Exam guide screen with a menu ListView and a WebView. onCreate runs initView, which creates the
 * lists and the webView reference, then initWebView, which configures that webView, and only then
 * starts networkTask task 1 through BeginGuideDataCallback. GuideMenuAdapter, the menu click
 * listener, GuideWebViewClient and BeginGuideOwnerHolder all receive this activity.
 * BeginGuideOwnerHolder is exposed to page scripts as "imagelistner", and injectImageClickScript
 * attaches a call to its openImage to every img in the loaded page.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试指导
 */
public class C13_BeginGuide extends BaseActivity {

    private ProgressBar progressBar;
    WebView webView;

    /**
     * The adapter receives this value once, at construction; later changes to the field reach it
     * only if they are passed again.
     */
    int selectedPosition = 0;
    GuideMenuAdapter adapter;

    /**
     * Raw lists. The adapter keeps the same menuItems reference, so items added to it show up
     * after the adapter is notified.
     */
    List menuItems;
    List guideItems;

    private ListView guideListView;

    MessageHandler messageHandler = new BeginGuideDataCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903069);
        showTextStatus(2131100256, 2131034148,
                2131034147);

        enableGesture(2130837559);

        initView();
        initWebView();

        networkTask.startPolling(1, messageHandler);
    }

    /**
     * 给页面中的图片添加点击事件，点击时回调 imagelistner.openImage
     */
    final void injectImageClickScript() {
        // Only img elements present when this runs get the handler, so it needs the loaded page,
        // and its calls go to the interface registered as "imagelistner".
        final String jsString = "javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++) " + " {"
                + "    objs[i].onclick=function()" + "      {"
                + "          window.imagelistner.openImage(this.src);" + "      }"
                + "  }" + "})()";

        webView.loadUrl(jsString);
    }

    public void initView() {
        menuItems = new ArrayList();
        guideItems = new ArrayList();
        webView = (WebView) findViewById(2131296436);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        guideListView = (ListView) findViewById(R.id.lv_guide);

        adapter = new GuideMenuAdapter(this, menuItems, selectedPosition);
        guideListView.setAdapter(adapter);

        guideListView
                .setOnItemClickListener(new BeginGuideItemClickListener(this));
    }

    @SuppressLint("JavascriptInterface")
    public void initWebView() {
        WebSettings ws = webView.getSettings();
        ws.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, before trying the
        // network.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setAppCacheEnabled(true);

        webView.addJavascriptInterface(new BeginGuideOwnerHolder(this),
                "imagelistner");
        // Color value 0 is fully transparent, so the WebView shows the layout's background behind
        // the page.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new GuideWebViewClient(this));
    }

}
