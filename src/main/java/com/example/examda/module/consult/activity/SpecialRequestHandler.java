/*
 * Loads and renders a special-topic page and performs its collect and uncollect requests. The mode
 * number from networkTask.getInterval() chooses the action: 1 fetches the topic by the intent's id
 * and the user's course class id, 2 calls addCollect, and 3 calls cancelCollect. A non-null
 * message in mode 1 reaches handleError as a FileItem. handleError fills the header texts, stores
 * the collected state in activity.loaded, and builds an expandable list of related news plus one
 * clickable row per course. Modes 2 and 3 set loaded true or false on a non-null message, and
 * LoginOrFollowListener reads it to choose between them.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.FileItem;
import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.utils.SpecialExpandAdapter;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.owmDefile.MyExpandListView;
import com.bravoza.library.handler.ImageLoader;

import java.util.List;
import java.util.Map;

class SpecialRequestHandler extends com.bravoza.library.methods.networking.MessageHandler {

    final C18_Special activity;

    SpecialRequestHandler(C18_Special specialActivity) {
        activity = specialActivity;
    }

    @Override
    public Message createMessage() {
        // Any mode other than 1 to 3 leaves msg null.
        Message msg = null;
        switch (activity.networkTask.getInterval()) {
            case 1:
                NewsApi consult3 = new NewsApi();
                msg = consult3.getSpecialNews(activity.activity, activity.getIntent().getStringExtra("id"), activity.dataManager.getClassMarks(activity.activity).getCourseClassId());
                break;
            case 2:
                NewsApi consult = new NewsApi();
                msg = consult.addCollect(activity.activity, activity.getIntent().getStringExtra("id"), "1");
                break;
            case 3:
                NewsApi consult2 = new NewsApi();
                msg = consult2.cancelCollect(activity.activity, activity.getIntent().getStringExtra("id"), 0);
                break;
        }

        return msg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleError(Message msg) {
        // The map inside the FileItem must hold both "specialList" and "courseList", because their
        // sizes are read without null checks.
        if (msg != null && activity.networkTask.getInterval() == 1) {
            activity.showPlaceholder();
            activity.findViewById(R.id.panel_group).setVisibility(View.VISIBLE);

            FileItem item = (FileItem) msg.obj;

            // isSelected gives the starting collected state, and getSize fills the title view.
            activity.loaded = item.isSelected();
            activity.titleView.setText(item.getSize());

            // An empty name shows only the class name. Otherwise the first ten characters of name
            // follow two tabs, so a non-empty name must be at least ten characters long.
            if (item.getName().equals("")){
                activity.countView.setText(activity.dataManager.getClassMarks(activity.activity).getClassCname());
            }else {
                activity.countView.setText(activity.dataManager.getClassMarks(activity.activity).getClassCname() + "\t\t" + item.getName().substring(0, 10));
            }


            // The share listeners pass linkId on as the link to share.
            activity.linkId = item.getUrl();
            // An empty tag hides the content_one_tv view instead of showing blank text.
            if (item.getTag().equals("")){
                activity.findViewById(R.id.content_one_tv).setVisibility(View.GONE);
            }else {
                activity.contentView.setText("" + item.getTag());
            }

            Map<String, List<NewsSection>> obj = (Map<String, List<NewsSection>>) item.getData();
            List<NewsSection> specialItems = obj.get("specialList");
            List<NewsSection> courseItems = obj.get("courseList");

            // The related-news list is added to panelOne only when specialList has entries. The
            // adapter also gets activity.items and is kept in activity.helper.
            if (specialItems.size() > 0) {
                View contentOne = LayoutInflater.from(activity.activity).inflate(R.layout.special_one_explv, null);

                MyExpandListView lv = (MyExpandListView) contentOne.findViewById(R.id.special_one_explv);
                lv.setGroupIndicator(null);

                activity.helper = new SpecialExpandAdapter(activity.activity, specialItems, activity.items);
                lv.setAdapter(activity.helper);
                // Every group is expanded, so the whole list shows without taps.
                for (int i = 0; i < specialItems.size(); i++) {
                    lv.expandGroup(i);
                }

                activity.panelOne.addView(contentOne);
            }
            // Each course gets its own inflated row in panelTwo; with no courses, panelThree is
            // hidden instead.
            if (courseItems.size() > 0) {
                for (int i = 0; i < courseItems.size(); i++) {
                    // The ids are read on each pass, so each row's CourseItemClickListener opens
                    // its own course.
                    final String itemId = courseItems.get(i).getMyClassId();
                    final String courseId = courseItems.get(i).getCourseId();

                    View contentTwo = LayoutInflater.from(activity.activity).inflate(R.layout.special_two_list_item, null);


                    ImageView im = (ImageView) contentTwo.findViewById(R.id.course_pic_iv);
                    TextView tx_one = (TextView) contentTwo.findViewById(R.id.course_name_tv);
                    TextView tx_two = (TextView) contentTwo.findViewById(R.id.course_teacher_tv);
                    TextView tx_three = (TextView) contentTwo.findViewById(R.id.course_num_tv);

                    if (courseItems != null && courseItems.size() > 0){
                        tx_one.setText(courseItems.get(i).getMyClassName());
                        // Teacher and course number are joined with "", so they become text before
                        // setText.
                        tx_two.setText("" + courseItems.get(i).getTeacher());
                        tx_three.setText(courseItems.get(i).getCourseNum() + "");

                        ImageLoader.getImageLoader().loadImageCache2SD(courseItems.get(i).getCoverpic(),courseItems.get(i).getMyClassId(),"/.233/233/CONSULT",im,0x808081,R.drawable.icon_load);

                        contentTwo.setOnClickListener(new CourseItemClickListener(SpecialRequestHandler.this, itemId, courseId));

                        activity.panelTwo.addView(contentTwo);
                    }

                }
            }else{
                (activity.panelThree).setVisibility(View.GONE);
            }


        } else if (msg != null && activity.networkTask.getInterval() == 2) {
            // The page is now collected, so the next menu action sends mode 3.
            activity.loaded = true;
            com.bravoza.library.methods.util.ToastUtil.show(activity.activity, activity.getResources().getString(R.string.action_collect_succeed));
        } else if (msg != null && activity.networkTask.getInterval() == 3) {
            // The page is uncollected again, so the next menu action sends mode 2, or opens login
            // when no user is present.
            activity.loaded = false;
            com.bravoza.library.methods.util.ToastUtil.show(activity.activity, activity.getResources().getString(R.string.action_cancel_collect_succeed));
        }
    }

    @Override
    public void handleSuccess(Message msg) {
        // Mode 1 replaces the page with a retry error bound to networkListener. Modes 2 and 3
        // toast msg.obj, which must be a String.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_load_error,activity.getString(R.string.error_message_456),activity.networkListener,true);
        } else {
            com.bravoza.library.methods.util.ToastUtil.show(activity.activity, (String) msg.obj);
        }
    }

    @Override
    public void onStart() {
        // Mode 1 shows the content view. Modes 2 and 3 create a loading dialog that onFinish
        // dismisses under the same mode tests.
        if (activity.networkTask.getInterval() == 1) {
            activity.showContentView();
        } else if (activity.networkTask.getInterval() == 2) {
            activity.dialog = new LoadingDialog(activity.activity, R.string.dialog_message_update, true);
        } else if (activity.networkTask.getInterval() == 3) {
            activity.dialog = new LoadingDialog(activity.activity, R.string.dialog_message_update, true);
        }
    }

    @Override
    public void onFinish() {
        if (activity.networkTask.getInterval() == 2) {
            activity.dialog.dismiss();
        } else if (activity.networkTask.getInterval() == 3) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        // In mode 1, dispatchStatus and dispatchResult show the network-error image with
        // error_message_455, and dispatchMessage shows the empty image with error_message_454.
        // Other modes pass along the chain to handleSuccess.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_load_net_error,activity.getString(R.string.error_message_455),activity.networkListener,true);
        } else {
            dispatchResult(msg);
        }
    }

    @Override
    public void dispatchResult(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_load_net_error,activity.getString(R.string.error_message_455),activity.networkListener,true);
        } else {
            dispatchMessage(msg);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_load_empty,activity.getString(R.string.error_message_454),activity.networkListener,true);
        } else {
            handleSuccess(msg);
        }
    }
}
