/*
 * Layout and gesture checks for two custom views, driven by real measure, layout and touch calls
 * under Robolectric. FlowLayout gets five 100x40 children in a 250 px exact width. XListView gets
 * a listener that records refresh and load-more events; it is shown in an activity, then clicked
 * and dragged.
 */
package com.bravoza.library.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void flowLayoutWrapsChildrenIntoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity);
        // At 250 px wide, two 100 px tags fit per row (a third would need 300). Five tags
        // therefore make rows of 2, 2 and 1, so the height is 3 x 40 = 120, and the third child
        // starts the second row at left 0, top 40.
        for (int i = 0; i < 5; i++) {
            TextView tag = new TextView(activity);
            tag.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 40));
            flow.addView(tag);
        }
        // An UNSPECIFIED height lets the layout report the height its rows need.
        flow.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 250, flow.getMeasuredHeight());
        assertEquals(120, flow.getMeasuredHeight());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(40, flow.getChildAt(2).getTop());
    }

    @Test
    public void xListViewLoadsMoreFromItsFooterAndRefreshesOnAPull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        final List<String> events = new ArrayList<>();
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                events.add("refresh");
            }

            @Override
            public void onLoadMore() {
                events.add("more");
            }
        });
        // Pull-load is enabled so that the list has a load-more footer. Once the looper has laid
        // the list out, that footer is the last child.
        list.setPullLoadEnable(true);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking the footer is expected to produce the first event, more.
        list.getChildAt(list.getChildCount() - 1).performClick();
        list.onLoad();
        // A drag from y=10 to y=600 in 40 px steps, all from one time base t0, pulls the list down
        // far enough that ACTION_UP fires onRefresh.
        long t0 = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y < 600; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 700, MotionEvent.ACTION_UP, 50, 600, 0));
        assertEquals(Arrays.asList("more", "refresh"), events);
    }
}
