/*
 * Loads the daily practice list for the activity's current date and puts it into the page at the
 * activity's selected index. createMessage issues the request, the handle methods turn the result
 * into a list page or an error view, and onFinish tells the activity the task is done. The branch
 * is chosen by the network task's interval value, and only interval 1 issues a request. The loaded
 * list is also cached per date in the activity's loadedPages map.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

/**
 * 每日一练数据请求回调
 */
class DailyExerciseCallback extends MessageHandler {
    final NQ10_DailyExerciseActivity activity;

    DailyExerciseCallback(NQ10_DailyExerciseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Message createMessage() {
        Message message = null;
        // Interval 1 requests the daily data for the class id stored in the class marks and for
        // the activity's current date; any other value returns a null message.
        switch (activity.networkTask.getInterval()) {
            case 1:
                // 网络请求 - 获得每日一练数据
                message = new ExamApi().requestDaily(activity.activity,
                        activity.dataManager.getClassMarks(activity.activity).getClassId(),
                        activity.currentDate);
                break;
            default:
                break;
        }
        return message;
    }

    @Override
    public void handleSuccess(Message message) {
        // For interval 1 this shows the no-signal error with a retry listener; for other intervals
        // the message object is shown as a toast and must be a String.
        if (activity.networkTask.getInterval() == 1) {
            activity.showErrorWithRetry(R.drawable.icon_signal, activity
                    .getString(R.string.string_error_hint3), activity.loadListener, true);
        } else {
            ToastUtil.show(activity.activity, (String) message.obj);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void handleError(Message message) {
        // Only a message with the specific what code checked here is processed; null messages and
        // other codes leave the page unchanged.
        if (message != null && message.what == 151585172) {
            switch (activity.networkTask.getInterval()) {
                case 1:
                    activity.showPlaceholder();
                    List classes = (List) message.obj;
                    // A null or empty list shows the no-data view with the same retry listener
                    // instead of a page.
                    if (classes == null || classes.size() == 0) {
                        // 无数据
                        activity.showErrorWithRetry(R.drawable.icon_no_data,
                                activity.getString(R.string.string_hint26),
                                activity.loadListener, true);
                    } else {
                        // The first list loaded for a date is kept; later loads for the same date
                        // do not replace the cached one.
                        if (!activity.loadedPages.containsKey(activity.currentDate)) {
                            activity.loadedPages.put(activity.currentDate, classes);
                        }
                        // 有数据
                        View view = View.inflate(activity.activity,
                                R.layout.module_daily_page, null);
                        if (view != null) {
                            ListView listView = (ListView) view
                                    .findViewById(R.id.module_daily_list);
                            if (listView != null) {
                                DailyItemAdapter adapter =
                                        new DailyItemAdapter(activity, activity.activity,
                                                R.layout.module_daily_item, classes);
                                listView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            // The old page view is removed from the pager and replaced in
                            // pageViews at the same index. If the old view is tagged "loading",
                            // the pager adapter reports it as gone on notifyDataSetChanged, so the
                            // new view is instantiated in its place.
                            activity.viewPager.removeView((View) activity.pageViews
                                    .get(activity.selectedIndex));
                            activity.pageViews.set(activity.selectedIndex, view);
                            activity.viewPager.getAdapter().notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFinish() {
        // Runs after success or error, so the activity can end its task state in either case.
        activity.onTaskFinished();
    }
}
