/*
 * Loads the home feed for E12_InformationActivity and rebuilds its banner, grid, news sections and
 * special block from the result. networkTask.getInterval() selects a mode: in mode 1 each failure
 * path shows a full error view with retry. In mode 2, dispatchMessage, dispatchResult and
 * dispatchStatus fall through one another into handleSuccess, which shows message.obj as a toast.
 * handleError does the rebuilding, while onStart and onFinish handle the loading view in mode 1
 * and the refresh state in mode 2.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.example.examda.model.NewsSection;
import com.example.examda.model.PageInfo;
import com.example.examda.store.PreferenceStore;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.Collection;
import java.util.Map;

class InformationDataCallback extends MessageHandler {

    /**
     * The activity whose lists, views and networkTask every method here reads and writes.
     */
    final E12_InformationActivity activity;

    InformationDataCallback(E12_InformationActivity e12_informationactivity) {
        activity = e12_informationactivity;
    }

    @Override
    public Message createMessage() {
        NewsApi newsapi = new NewsApi();
        // Sends the news and course class ids from the current class marks, the area code turned
        // into a string, and the stored index time.
        return newsapi.getHomeNews(activity.activity, activity.dataManager.getClassMarks(activity.activity).getNewsClassId(), activity.dataManager.getClassMarks(activity.activity).getCourseClassId(), (new StringBuilder(String.valueOf(activity.dataManager.getArea(activity.activity).getAreaCode()))).toString(),
                new PreferenceStore(activity.activity).getIndexTime());
    }

    @Override
    public void handleError(Message message) {
        // A null message leaves every list and view as it was.
        if (message == null) return;
        // Interval values other than 1 and 2 skip the rebuild entirely.
        switch (activity.networkTask.getInterval()) {
            default:
                break;

            case 1:
            case 2:
                activity.showPlaceholder();
                // message.obj must be a PageInfo whose data is a Map, and each key read below must
                // map to a Collection, since addAll throws on null.
                Map result = (Map) ((PageInfo) message.obj).getData();
                // All five lists are cleared before refilling, so a load replaces their contents
                // instead of appending.
                activity.itemList.clear();
                activity.keyedList.clear();
                activity.sectionList.clear();
                activity.tagList.clear();
                activity.extraList.clear();
                activity.itemList.addAll((Collection) result.get("newsList"));
                activity.keyedList.addAll((Collection) result.get("flashList"));
                activity.sectionList.addAll((Collection) result.get("courseList"));
                activity.tagList.addAll((Collection) result.get("specialList"));
                activity.extraList.addAll((Collection) result.get("navList"));
                // The banner is built from keyedList, filled from flashList, together with the
                // activity's pager, indicator, container and title views.
                activity.helper.setup(activity.activity, activity.keyedList, activity.bannerPager, activity.bannerIndicator, activity.bannerContainer, activity.bannerTitle, 0);
                // Appends one fixed course entry with order id 9 and tips off when fewer than 8
                // nav entries arrived: 5 entries become 6, and 8 or more stay unchanged.
                if (activity.extraList.size() < 8) {
                    NewsSection s = new NewsSection();
                    s.setOrderId(9);
                    s.setTitle("网校课程");
                    s.setTips(false);
                    activity.extraList.add(s);
                }
                // The grid adapter is told to redraw only once extraList holds its final entries.
                activity.gridAdapter.notifyDataSetChanged();
                // Both sections are emptied so views from the previous load are not kept.
                activity.section1.removeAllViews();
                activity.section2.removeAllViews();

                // With at least 2 news items, section1 gets item views 0 and 1 plus a third course
                // view; with fewer items it stays empty.
                if (activity.itemList.size() >= 2) {
                    for (int i = 0; i < 3; i++) {
                        View view = null;
                        if (i < 2) {
                            view = activity.createItemView(i);
                        } else {
                            LayoutInflater inflater = LayoutInflater.from(activity.activity);
                            // The third view uses the listen layout and shows the first course's
                            // class name, teacher and cover image.
                            view = inflater.inflate(R.layout.e12_listen_item, null);
                            ImageView imgView = (ImageView) view.findViewById(R.id.e12_listen_img);
                            TextView title = (TextView) view.findViewById(R.id.e12_listen_title);
                            TextView id3 = (TextView) view.findViewById(R.id.e12_listen_teacher);
                            // Without a course entry the layout is still added to section1, but
                            // left unfilled and without a click listener.
                            if (activity.sectionList != null && activity.sectionList.size() > 0) {
                                title.setText(((NewsSection) activity.sectionList.get(0)).getMyClassName());
                                id3.setText("主讲人：" + ((NewsSection) activity.sectionList.get(0)).getTeacher());
                                ImageLoader.getImageLoader().loadImageCache2SD(((NewsSection) activity.sectionList.get(0)).getCoverpic(),
                                        ((NewsSection) activity.sectionList.get(0)).getMyClassId(), "/.233/233/CONSULT", imgView,
                                        8421505, Integer.valueOf(R.drawable.img_default));
                                view.setOnClickListener(new CourseDetailsClickListener(this));
                            }
                        }
                        activity.section1.addView(view);
                    }
                }

                // Only the first special entry is shown. An empty list hides both the
                // e12_special_view and e12_special_belowline views.
                if (activity.tagList.size() > 0) {
                    activity.findViewById(R.id.e12_special_view).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.e12_special_belowline).setVisibility(View.VISIBLE);
                    // The subtitle is shown, falling back to the title when the subtitle is null
                    // or empty.
                    activity.titleView.setText(((NewsSection) activity.tagList.get(0)).getSubTitle());
                    if (((NewsSection) activity.tagList.get(0)).getSubTitle() == null || ((NewsSection) activity.tagList.get(0)).getSubTitle().equals(""))
                        activity.titleView.setText(((NewsSection) activity.tagList.get(0)).getTitle());
                    activity.subtitleView.setText(((NewsSection) activity.tagList.get(0)).getSummary());

                    if (((NewsSection) activity.tagList.get(0)).getAddDate() != null && !((NewsSection) activity.tagList.get(0)).getAddDate().equals("")) {
                        // Characters 5 to 9 of addDate are shown, so a non-empty addDate must be
                        // at least 10 characters long.
                        activity.countView.setText(((NewsSection) activity.tagList.get(0)).getAddDate().substring(5, 10));
                    } else {
                        activity.countView.setVisibility(View.GONE);
                    }

                    // The topic check sets the label first; the hot check below may still override
                    // it or hide it.
                    if (((NewsSection) activity.tagList.get(0)).getTopicTf() == 0) {
                        activity.emptyText.setVisibility(View.GONE);
                    } else {
                        activity.emptyText.setVisibility(View.VISIBLE);
                        activity.emptyText.setText(activity.getResources().getString(R.string.r20_title_select));
                    }

                    // This runs after the topic check. A zero hot flag hides the label only when the
                    // topic flag is also zero, and a non-zero one replaces its text, color and
                    // background.
                    if (((NewsSection) activity.tagList.get(0)).getHotTf() == 0) {
                        if (((NewsSection) activity.tagList.get(0)).getTopicTf() == 0)
                            activity.emptyText.setVisibility(View.GONE);
                    } else {
                        activity.emptyText.setText(activity.getResources().getString(R.string.r19_title_host));
                        activity.emptyText.setTextColor(activity.getResources().getColor(R.color.white));
                        activity.emptyText.setBackgroundResource(R.drawable.complete_select);
                        activity.emptyText.setVisibility(View.VISIBLE);
                    }

                    // The badge follows the video flag and is visible for any non-zero value.
                    if (((NewsSection) activity.tagList.get(0)).getVideoTf() == 0) {
                        activity.badgeView.setVisibility(View.GONE);
                    } else {
                        activity.badgeView.setVisibility(View.VISIBLE);
                    }

                    // With no picture path the icon view is not changed here.
                    if (((NewsSection) activity.tagList.get(0)).getPicPath() == null || ((NewsSection) activity.tagList.get(0)).getPicPath().equals("")) {
                    } else {
                        ImageLoader.getImageLoader().loadImageCache2SD(((NewsSection) activity.tagList.get(0)).getPicPath(),
                                ((NewsSection) activity.tagList.get(0)).getId(), "/.233/233/CONSULT", activity.iconView,
                                8421505, Integer.valueOf(R.drawable.img_default));
                    }
                    // Set again on each load that has a special entry; the listener reads tagList
                    // when clicked.
                    activity.findViewById(R.id.e12_special_view).setOnClickListener(new SpecialClickListener(this));
                } else {
                    activity.findViewById(R.id.e12_special_view).setVisibility(View.GONE);
                    activity.findViewById(R.id.e12_special_belowline).setVisibility(View.GONE);
                }

                // Items from index 2 on go to section2: with 5 items the loop runs i = 0 to 2 and
                // adds items 2, 3 and 4; with 2 or fewer it adds nothing.
                if (activity.itemList.size() > 2) {
                    for (int i = 0; i < activity.itemList.size() - 2; i++) {
                        View view = activity.createItemView(i + 2);
                        activity.section2.addView(view);
                    }
                }
                break;
        }
    }

    @Override
    public void handleSuccess(Message message) {
        // Mode 1 shows the data error view with retry; any other mode shows message.obj as a
        // toast, so obj must be a String there.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_error), activity.getResources().getString(R.string.error_data), activity.callback, true);
        } else {
            ToastUtil.show(activity.activity, (String) message.obj);
        }
    }

    @Override
    public void onFinish() {
        // Mode 2 ends the scroll view's refresh state when done; mode 1 does nothing here.
        switch (activity.networkTask.getInterval()) {
            default:
                break;

            case 1:
                return;

            case 2:
                // Ends the pull-to-refresh indicator that mode 2 left running, since onStart did
                // not switch to the loading view.
                activity.scrollView.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onStart() {
        // Only mode 1 shows the loading view; mode 2 returns without changing it.
        switch (activity.networkTask.getInterval()) {
            default:
                break;

            case 1:
                activity.showContentView();
                break;

            case 2:
                return;
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        // Mode 1 shows the exception view; any other mode hands off to dispatchResult, then on to
        // dispatchStatus and handleSuccess.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_exception), activity.getResources().getString(R.string.string_exception_loading), activity.callback, true);
        } else {
            dispatchResult(message);
        }
    }

    @Override
    public void dispatchResult(Message message) {
        // In mode 1 this shows the same exception view as dispatchMessage; otherwise it continues
        // to dispatchStatus.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_exception), activity.getResources().getString(R.string.string_exception_loading), activity.callback, true);
        } else {
            dispatchStatus(message);
        }
    }

    @Override
    public void dispatchStatus(Message message) {
        if (activity.networkTask.getInterval() == 1) {
            // The network error view is only for mode 1; in other modes the message ends as
            // handleSuccess's toast.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_network), activity.getResources().getString(R.string.network_error), activity.callback, true);
        } else {
            handleSuccess(message);
        }
    }

}
