/*
 * Fetches coupon entries through StudyApi and builds the home screen's banner pager from them.
 * MessageHandler calls createMessage to get the result. handleError receives the result, stores
 * the list in the activity's courses field, inflates one page per pair of entries and hands the
 * pages to a BannerPagerAdapter together with a BannerPageListener. An empty list hides the banner
 * view instead. The task writes activity fields (courses, bannerAdapter, isFirstEnter) that
 * BannerPageListener and the adapter read later.
 */
package com.example.examda.module.review.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.api.StudyApi;
import com.example.examda.module.review.model.CouponInfo;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ScreenUtil;

import java.util.List;

class BannerLoadTask extends MessageHandler {
    /**
     * Package-visible so that BannerPageListener can reach the activity through the task.
     */
    final R29_CourseHomeActivity activity;
    private final View bannerView;

    BannerLoadTask(R29_CourseHomeActivity r29_coursehomeactivity, View view)
    {
        activity = r29_coursehomeactivity;
        bannerView = view;
    }

    @Override
    public Message createMessage()
    {
        return (new StudyApi()).getCoupons(activity.activity);
    }

    @Override
    public void handleError(Message message)
    {
        // The list is stored on the activity before the size check, so an empty result also
        // replaces the previous list.
        activity.courses = (List)message.obj;
        if (activity.courses.size() > 0)
        {
            bannerView.setVisibility(View.VISIBLE);
            int width = new ScreenUtil().getScreenWidth(activity.activity);
            // The height is computed with integer division first: a 1080-pixel-wide screen gives
            // 1080 / 14 = 77, times 4 = 308 pixels.
            bannerView.setLayoutParams(new LinearLayout.LayoutParams(width, width / 14 * 4));
            // Pages per row is the entry count divided by 2, rounded up: 5 entries give 3 pages,
            // and the last page holds one image.
            int columns;
            if (activity.courses.size() % 2 == 0)
            {
                columns = activity.courses.size() / 2;
            } else
            {
                columns = activity.courses.size() / 2 + 1;
            }
            // Two rows of pages, each page showing two images side by side
            View[][] pages = {new View[columns], new View[columns]};
            for (int i = 0; i < pages.length; i++)
            {
                for (int j = 0; j < pages[i].length; j++)
                {
                    // The entry indices depend only on j, so page j of both rows shows the same
                    // two entries, each as its own freshly inflated view.
                    View page = activity.getLayoutInflater().inflate(2130903359, null);
                    ImageView imageview = (ImageView)page.findViewById(2131297743);
                    ImageView imageview1 = (ImageView)page.findViewById(2131297744);
                    int leftIndex = j * 2;
                    int rightIndex = j * 2 + 1;
                    if (leftIndex < activity.courses.size())
                    {
                        CouponInfo couponinfo = activity.courses.get(leftIndex);
                        imageview.setVisibility(View.VISIBLE);
                        ImageLoader.getImageLoader().loadImageCache2SD(couponinfo.getPicPath(), couponinfo.getId(), "/.233/233/COURSE", imageview, 8421505, Integer.valueOf(2130837907));
                        // bindTabClick receives the index into courses, not the pager position.
                        activity.bindTabClick(leftIndex, imageview);
                    } else
                    {
                        imageview.setVisibility(View.INVISIBLE);
                    }
                    // With an odd count, the last page's right slot falls past the list and is
                    // made INVISIBLE, which keeps its layout space: 5 entries give rightIndex 5 on
                    // page 2, so only entry 4 shows there.
                    if (rightIndex < activity.courses.size())
                    {
                        CouponInfo couponinfo1 = activity.courses.get(rightIndex);
                        imageview1.setVisibility(View.VISIBLE);
                        ImageLoader.getImageLoader().loadImageCache2SD(couponinfo1.getPicPath(), couponinfo1.getId(), "/.233/233/COURSE", imageview1, 8421505, Integer.valueOf(2130837907));
                        activity.bindTabClick(rightIndex, imageview1);
                    } else
                    {
                        imageview1.setVisibility(View.INVISIBLE);
                    }
                    pages[i][j] = page;
                }
            }
            activity.bannerAdapter = new BannerPagerAdapter(activity, pages);
            activity.bannerPager.setAdapter(activity.bannerAdapter);
            // Starting at columns * 10000 places the pager deep inside the adapter's
            // Integer.MAX_VALUE count, so the user can swipe both ways. The position modulo
            // columns is 0 and (position / columns) % 2 is 0, so the first page of row 0 shows:
            // with 3 columns the start is 30000.
            activity.bannerPager.setCurrentItem(activity.bannerAdapter.getColumnCount() * 10000);
            activity.initDots();
            // The listener is registered after setCurrentItem, so the initial jump sends no page
            // callbacks into it.
            activity.bannerPager.setOnPageChangeListener(new BannerPageListener(this));
            activity.bannerAdapter.notifyDataSetChanged();
            return;
        }
        // Reached only for an empty list; GONE also removes the banner's layout space.
        bannerView.setVisibility(View.GONE);
    }

    @Override
    public void handleSuccess(Message message)
    {
    }

    @Override
    public void onCancel()
    {
        // A cancelled load sets isFirstEnter back to true.
        activity.isFirstEnter = true;
    }
}
