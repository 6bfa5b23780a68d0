/*
 * Shows the news home list with a banner header, loading it lazily. onCreateView inflates the
 * layout and flags a pending load, and loadData runs initViews once, only while the fragment is
 * visible and the flag is set. initViews creates the data lists and loads read-article ids from
 * ReadHistoryStore. It also wires adapters and listeners that all receive this fragment, sizes the
 * banner to the screen width, and starts the first request in mode 1 with FlashNewsCallback.
 * onDestroy stops the poller.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.db.ReadHistoryStore;
import com.example.examda.view.owmDefile.HotViewPager;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 备考资讯-新闻页
 */
public class ConsultHomeFragment extends BaseFragment 
{
	View rootView = null;
	/**
	 * Started with mode 1 at the end of initViews and stopped in onDestroy.
	 */
	protected Poller networkHelper = new Poller();
	private LinearLayout indicatorContainer;
	
	// 懒加载缓式化
	private boolean needsLoad = false;
	
	XListView listView;							// 列表
	List<NewsSection> listItems;
	List<NewsSection> bannerItems;
	List<ImageView> indicatorViews;
	List<NewsSection> courseItems;
	List<String> readIds;
	ConsultAdapter listAdapter;
	NewsGalleryPagerAdapter bannerAdapter;
	
	// 分页控件
	int totalCount = 0;
	/**
	 * Pages are 1-based, so loading starts at page 1.
	 */
	int pageIndex = 1;			// 开始
	
	// banner
	HotViewPager bannerPager;
	TextView titleView;
	
	// 接口回调
	int requestCode = 0;
	/**
	 * The handler passed to the poller, built with a reference to this fragment.
	 */
	MessageHandler callback = new FlashNewsCallback(this);
	
	/**
	 * Null or empty input leaves the banner unchanged. Otherwise it builds one indicator per item,
	 * marks the first as selected and shows its title. It needs initViews to have run, because the
	 * container, indicator list and title view are created there.
	 */
	void populateBanner(List<NewsSection> items)
    {
		if(items == null || items.size() <= 0)
			return;
		
		// Both the container and indicatorViews are cleared, so the indicators stay index-aligned
		// with items.
		indicatorContainer.removeAllViews();
		indicatorViews.clear();
		for(int i = 0; i < items.size(); i ++) 
        {
			View indicatorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner_indicator_item, null);
			ImageView indicatorIcon = (ImageView)indicatorView.findViewById(R.id.indicatorIcon);
			indicatorViews.add(indicatorIcon);
			if(i == 0) 			// 第一个被选中
            {
				indicatorViews.get(i).setImageResource(R.drawable.selected);
				titleView.setText(items.get(i).getTitle());
			} 
            else 
            {
				indicatorViews.get(i).setImageResource(R.drawable.unselected);
			}
			indicatorContainer.addView(indicatorView);
		}
	}
	
	/**
	 * 获取页码
	 */
	final int getPageCount()
    {
		// Pages hold ten items. For example, 25 gives 3, 30 gives 3 and 0 gives 0.
		if(totalCount % 10 == 0)
			return (totalCount / 10);
		return (totalCount / 10 + 1);
	}
	
	@Override
	protected void loadData() 
    {
		// 对于未初始化的情况，只要可见就需要开始第一次数据加载
		if(visibleToUser && needsLoad) 
        {
			// The flag is cleared before initViews, so later loadData calls neither rebuild the
			// views nor start another request.
			needsLoad = false;
			initViews();
		}	
	}

	public void initViews() 
    {
		// Taken from the fragment's target request code.
		requestCode = getTargetRequestCode();
		listView = (XListView)rootView.findViewById(R.id.newslist);
		listItems = new ArrayList<NewsSection>(); 
		bannerItems = new ArrayList<NewsSection>();
		indicatorViews = new ArrayList<ImageView>(); 
		courseItems = new ArrayList<NewsSection>();
		readIds = new ArrayList<String>();
		// Ids already recorded by ReadHistoryStore are copied into a list held by this fragment.
		readIds.addAll(new ReadHistoryStore(getActivity()).getAllIds());
		listAdapter = new ConsultAdapter(this);;
		bannerAdapter = new NewsGalleryPagerAdapter(this);
		
		listView.setAdapter(listAdapter);
		// Pull-up loading starts disabled.
		listView.setPullLoadEnable(false);
		
		// header layout(banner + pageIndicator)
		RelativeLayout headerLayout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner_n_indicator, null);
		bannerPager = (HotViewPager)headerLayout.findViewById(R.id.bannerPager);
		
		DisplayMetrics outMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		
		// For example, a 1080 px wide screen gives a density of 1.6875 and a banner height of
		// (int)624.375, which is 624.
		double density = (double)outMetrics.widthPixels / 640;			// 以拿到的图片(640 * 370)为基准宽度
		int height = (int)(370 * density);												// 高度随着比例而变化
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(outMetrics.widthPixels, height);
		bannerPager.setLayoutParams(layoutParams);

		indicatorContainer = (LinearLayout)headerLayout.findViewById(R.id.indicatorContainer);
		titleView = (TextView)headerLayout.findViewById(R.id.bannerTitle);
		// The header is added as not selectable, so taps on it are not treated as list item
		// selections.
		listView.addHeaderView(headerLayout, null, false);
		
		// associate the broadView with the bannerAdapter
		bannerPager.setAdapter(bannerAdapter);
		
		// 向下拉事件
		listView.setXListViewListener(new HomeRefreshListener(this));
		
		// 列表项点击事件
		listView.setOnItemClickListener(new HomeNewsItemClickListener(this));
		
		// banner滑动变化监听事件
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		
		// The request starts last, after the adapters, header and listeners are in place.
		networkHelper.startPolling(1, callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.activity_xconsult_home, container, false);
		
		// The flag is set before loadData; if the fragment is not visible yet, the load waits for
		// a later loadData call.
		needsLoad = true;
		loadData();
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Stops the poller that initViews started.
		networkHelper.stop();
	}

}
