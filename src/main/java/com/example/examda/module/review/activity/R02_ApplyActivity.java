/*
 * Shows one course package passed in the launching intent and lets the user tick its classes
 * before submitting. bindViews reads the CoursePackage from the "data" extra, fills in the name,
 * explanation and price range, and inflates one checkbox row per child package. It collects those
 * checkboxes in child order and hands them, with the package, to SubmitOrderClickListener.
 * onCreate must set the layout before bindViews, since every lookup there uses findViewById.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.model.CoursePackage;

import java.util.ArrayList;
import java.util.List;

public class R02_ApplyActivity extends BaseActivity {
    @SuppressWarnings("unchecked")
    private void bindViews() {
        // Get the view instances.
        ScrollView scrollView =
                (ScrollView) findViewById(R.id.act_fullListView_listView);
        // Disable the over-scroll effect of the scrollview.
        try {
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            // Ignored where over-scroll modes are not supported.
        }

        TextView fillAction = (TextView) findViewById(R.id.act_r02_tv_action);
        TextView courseExplain =
                (TextView) findViewById(R.id.act_r02_tv_explain);
        TextView courseName = (TextView) findViewById(R.id.act_r02_tv_name);
        TextView coursePrice = (TextView) findViewById(R.id.act_r02_tv_price);
        LinearLayout classes =
                (LinearLayout) findViewById(R.id.act_r02_ll_classes);
        // Requires the intent to carry a CoursePackage under "data"; every following step reads
        // from it.
        CoursePackage coursePackage =
                (CoursePackage) getIntent().getSerializableExtra("data");

        // Set the detail information of the course.
        fillAction.setText(coursePackage.getBzName() + getString(
                R.string.act_r03_subtitle));
        courseExplain.setText(coursePackage.getExplain());
        courseName.setText(coursePackage.getBzName());
        // Shows a single price when min equals max, otherwise a range: min 100 and max 100 give
        // "￥100", min 100 and max 300 give "￥100-￥300".
        coursePrice.setText("￥" + coursePackage.getMinPrice() +
                (coursePackage.getMinPrice() == coursePackage.getMaxPrice() ?
                        "" : "-￥" + coursePackage.getMaxPrice()));

        // Bind the check box listener as click listener.
        // Generate the classes.
        classes.removeAllViews();
        CheckBox classCheck;
        LayoutInflater layoutInflater = getLayoutInflater();
        View innerView;
        List<CheckBox> checks = new ArrayList<>();
        checks.clear();
        // Each child becomes one inflated row whose checkbox gets a touch listener and whose row
        // view gets a click listener, both bound to that same checkbox.
        for (CoursePackage classInfo : (List<CoursePackage>) coursePackage
                .getChildren()) {
            innerView = layoutInflater
                    .inflate(R.layout.act_r02_class_cell, null);
            classCheck = (CheckBox) innerView.findViewById(R.id.act_r02cc_cb);
            classCheck.setOnTouchListener(new CheckBoxTouchListener2(this,
                    classCheck));
            innerView.findViewById(R.id.act_r02cc_view).setOnClickListener(
                    new CheckBoxClickListener(this, classCheck));
            ((TextView) innerView.findViewById(R.id.act_r02cc_tv_class))
                    .setText(classInfo.getMyClassName());
            // Added in loop order, so index i in checks is the box for child i of getChildren.
            checks.add(classCheck);
            classes.addView(innerView);
        }

        // Set the listener for the detail view.
        findViewById(R.id.act_r02_tv_detail).setOnClickListener(
                new ShowDialogClickListener(this));

        // Set the listener for the submit button.
        findViewById(R.id.act_r02_bt_next).setOnClickListener(
                new SubmitOrderClickListener(this, checks, coursePackage));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_r02_apply);
        showTitleText(getIntent().getStringExtra("title"),
                2131034148, 2131034147);
        enableGesture(R.drawable.findcourse_passport_content_code);
        bindViews();
    }
}
