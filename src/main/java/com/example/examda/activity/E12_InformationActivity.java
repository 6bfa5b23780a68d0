/*
 * Activity that shows a pull-to-refresh scroll view holding a banner, two section rows, a grid and
 * item views built by createItemView. loadData resets the title bar, reloads the read ids from
 * ReadHistoryStore into selectedList and starts a poll with InformationDataCallback. initViews
 * must run before loadData, since loadData clears selectedList. onMessage codes 3 and 8, and a
 * changed class or area title seen in onResume, both trigger a reload.
 */
package com.example.examda.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.db.ReadHistoryStore;
import com.example.examda.module.consult.utils.ElasticScrollView;
import com.example.examda.module.consult.utils.ExamImageHelper;
import com.example.examda.module.consult.utils.ListUtils;
import com.example.examda.module.consult.utils.TypesetTextView;
import com.example.examda.view.owmDefile.HotViewPager;
import com.example.examda.view.owmDefile.MyGridView;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.List;

public class E12_InformationActivity extends BaseActivity {

	/**
	 * Ids of items already read, taken from ReadHistoryStore. createItemView greys the title of
	 * any item whose id is in this list.
	 */
	@SuppressWarnings("rawtypes")
	List selectedList;
	ExamImageHelper helper;
	TextView emptyText;
	/**
	 * NewsSection items that createItemView reads by position.
	 */
	@SuppressWarnings("rawtypes")
	List itemList;
	@SuppressWarnings("rawtypes")
	List keyedList;
	@SuppressWarnings("rawtypes")
	List sectionList;
	@SuppressWarnings("rawtypes")
	List tagList;
	@SuppressWarnings("rawtypes")
	List extraList;
	ElasticScrollView scrollView;
	private LayoutInflater inflater;
	private View contentView;
	private MyGridView gridView;
	InformationAdapter gridAdapter;
	RelativeLayout bannerContainer;

	public HotViewPager bannerPager;
	public LinearLayout bannerIndicator;
	public TextView bannerTitle;

	LinearLayout section1;
	LinearLayout section2;

	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView countView;
	ImageView badgeView;

	/**
	 * Poll callback passed to networkTask.startPolling in loadData; it is built with this activity
	 * at field init.
	 */
	MessageHandler callback = new InformationDataCallback(this);

	/**
	 * Read history is reloaded before polling so that items read elsewhere show grey on the next
	 * render. Clearing first keeps ids from piling up twice.
	 */
	final void loadData() {
		setupTitleBar(new InformationRefreshClickListener(this));
		selectedList.clear();
		selectedList.addAll(new ReadHistoryStore(activity).getAllIds());
		networkTask.startPolling(1, callback);
	}

	/**
	 * Creates the lists and binds the header views. All of these fields must be set before
	 * loadData or createItemView run.
	 */
	@SuppressWarnings("unchecked")
	private void initViews() {
		selectedList = new ArrayList<Object>();
		selectedList.addAll(new ReadHistoryStore(activity).getAllIds());
		helper = new ExamImageHelper();
		itemList = new ArrayList<Object>();
		keyedList = new ArrayList<Object>();
		sectionList = new ArrayList<Object>();
		tagList = new ArrayList<Object>();
		extraList = new ArrayList<Object>();

		scrollView = (ElasticScrollView) findViewById(R.id.e12_ScrollView);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The header is inflated without a parent and given to ElasticScrollView.setContent, so
		// the later lookups search contentView and not the activity layout.
		contentView = (LinearLayout) inflater.inflate(R.layout.e12_add_head, null);
		scrollView.setContent(contentView);

		bannerPager = (HotViewPager) contentView
				.findViewById(R.id.c01_hot_guidePages);
		bannerIndicator = (LinearLayout) contentView
				.findViewById(R.id.c01_hot_viewGroup);
		bannerContainer = (RelativeLayout) contentView
				.findViewById(R.id.rl_imfor_imageloader);
		bannerTitle = (TextView) contentView.findViewById(R.id.c01_hot_title);
		section1 = (LinearLayout) contentView.findViewById(R.id.e12_addnews_line);
		section2 = (LinearLayout) contentView.findViewById(R.id.e12_addnews_line_02);
		titleView = (TextView) contentView.findViewById(R.id.e12_special_title);
		subtitleView = (TextView) contentView.findViewById(R.id.e12_special_summary);
		emptyText = (TextView) contentView.findViewById(R.id.e12_special_title_biaoqian);
		iconView = (ImageView) contentView.findViewById(R.id.e12_special_img);
		badgeView = (ImageView) contentView.findViewById(R.id.e12_special__video);
		countView = (TextView) contentView.findViewById(R.id.e12_special_time);
		gridView = (MyGridView) contentView.findViewById(R.id.e12_mygridview);

		gridAdapter = new InformationAdapter(this);
		gridView.setAdapter(gridAdapter);
		scrollView.setOnRefreshListener(new ConsultRefreshListener(this));
	}

	/**
	 * Builds a fresh view for itemList at position. Nothing is recycled, so each call inflates a
	 * new layout.
	 */
	@SuppressWarnings("unchecked")
	public View createItemView(int position) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.e12_sepcialview_item, null);
		ImageView picView = (ImageView) view.findViewById(R.id.e12_special_img);
		TextView titleView = (TextView) view
				.findViewById(R.id.e12_special_title);
		TypesetTextView summaryView = (TypesetTextView) view
				.findViewById(R.id.e12_special_summary);
		
		TextView dateView = (TextView) view
				.findViewById(R.id.e12_special_time);
		TextView tagView=(TextView) view.findViewById(R.id.e12_special_title_biaoqian); 
		ImageView video_icon=(ImageView) view.findViewById(R.id.e12_special__video); 

		// The sub-title is shown, falling back to the title when it is null or empty.
		titleView.setText(((NewsSection) itemList.get(position)).getSubTitle());
		if (((NewsSection) itemList.get(position)).getSubTitle()==null||((NewsSection) itemList.get(position)).getSubTitle().equals("")) {
			titleView.setText(((NewsSection) itemList.get(position))
			.getTitle());
		}

		if (ListUtils.contains(selectedList,
				((NewsSection) itemList.get(position)).getId())) {
			titleView.setTextColor(getResources().getColor(R.color.gray_ee));
		} else {
			titleView.setTextColor(getResources().getColor(R.color.black));
		}

		summaryView.setText(((NewsSection) itemList.get(position)).getSummary());
		// A non-empty addDate is cut to characters 5 through 9. For a value shaped like yyyy-MM-dd
		// hh:mm that keeps MM-dd, and the string must be at least ten characters long or substring
		// throws.
		if (((NewsSection) itemList.get(position)).getAddDate()==null||((NewsSection) itemList.get(position)).getAddDate().equals("")) {
			dateView.setVisibility(View.GONE);
		}else{
			dateView.setText(((NewsSection) itemList.get(position)).getAddDate().substring(5, 10));		
		}
		// A nonzero topic flag shows the tag with the package indicator text.
		if (((NewsSection) itemList.get(position)).getTopicTf()==0) {
			tagView.setVisibility(View.GONE);
		}else{
			tagView.setVisibility(View.VISIBLE);
			tagView.setText(getResources().getString(R.string.tv_pkg_indicator_name));
		}
		// This check runs after the topic check. A zero hot flag hides the tag only when the topic
		// flag is also zero, and a set hot flag restyles the tag in red.
		if (((NewsSection) itemList.get(position)).getHotTf()==0) {
			if (((NewsSection) itemList.get(position)).getTopicTf()==0) {
				tagView.setVisibility(View.GONE);
			}
		}else{
			tagView.setText(getResources().getString(R.string.tv_consult_indicator_name));
			tagView.setTextColor(getResources().getColor(R.color.red_consult));
			tagView.setBackgroundResource(R.drawable.tag_red_background);
			tagView.setVisibility(View.VISIBLE);
		}
		if (((NewsSection) itemList.get(position)).getVideoTf()==0) {
			video_icon.setVisibility(View.GONE);
		}else{
			video_icon.setVisibility(View.VISIBLE);
		}

		// A null or empty picture path leaves the image view as the layout set it. Otherwise
		// loadImageCache2SD is called with the path, the item id as key, a cache folder and a
		// failure drawable.
		if (((NewsSection) itemList.get(position)).getPicPath()==null||((NewsSection) itemList.get(position)).getPicPath().equals("")) {
		}else{
			ImageLoader.getImageLoader().loadImageCache2SD(
				((NewsSection) itemList.get(position)).getPicPath(),
				((NewsSection) itemList.get(position)).getId(),
				"/.233/233/CONSULT", picView, 8421505,
				R.drawable.pic_image_fail);
		}
		
		// The listener receives this row's position and title view.
		view.setOnClickListener(new NewsItemClickListener(this, position,
				titleView));

		return view;
	}

	@Override
	protected void onMessage(Context host, int what) {
		// Codes 3 and 8 both reload the data; any other code is ignored.
		switch (what) {
		case 3:
			loadData();
			break;
		case 8:
			loadData();
			break;
		default:
			break;
		}
	}

	/**
	 * The layout must be set before initViews, whose findViewById calls read it, and initViews
	 * must come before loadData.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e12_informationactivity);
		setRightButtonIcon(new NoOpClickListener2(this),
				R.drawable.navigation_search);
		showTitleText("", R.color.half_white, R.color.white);
		initViews();
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TextView loginTextView=(TextView) findViewById(R.id.title);
		TextView buy_button=(TextView) findViewById(R.id.but_menu);
		// Reloads only when the title no longer matches the stored class name, or when the menu
		// button is visible and its text no longer matches the stored area name. A plain return to
		// the screen skips the request.
		if (!loginTextView.getText().toString().trim().equals(dataManager.getClassMarks(activity).getClassCname())||(buy_button.getVisibility()==View.VISIBLE&&!buy_button.getText().toString().trim().equals(dataManager.getArea(activity).getAreaName()))){
			loadData();
		}
		
	}	
}
