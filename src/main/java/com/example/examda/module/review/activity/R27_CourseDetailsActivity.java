/*
 * Shows a course's detail page, with a 16:9 video player for a free lesson on top and a four-page
 * ViewPager of tabs below. Nothing is built until course is non-null: onCreate starts network
 * polling with dataCallback, and each lookup or initView call made while course is still null
 * starts polling again instead. initView finds the lesson matching teacherId and classId, sets up
 * the MediaPlayer through initPlayer when one matches, and then builds the tab pages. Three tabs
 * embed other activities through the local activity manager, while the chapter tab inflates an
 * expandable list once and keeps it. Playback state lives in mediaPlayer, playPosition and
 * progressRunning, which startPlayback, pausePlayback, showRetry and the lifecycle callbacks all
 * update.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseThreeActivity;
import com.example.examda.model.CoursePackage;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class R27_CourseDetailsActivity extends BaseThreeActivity {

	/**
	 * Walks each section's children in order and returns the first lesson whose teacher id and
	 * class id both equal the arguments, or null if none does. When course is not loaded yet, it
	 * starts polling and returns null, so callers must handle null in both cases.
	 */
	CoursePackage findItem(String teacherid, String myclassid) {
		if (course != null) {
			for (CoursePackage section : (List<CoursePackage>) course.getChildren()) {
				for (CoursePackage lesson : (List<CoursePackage>) section.getChildren()) {
					if (lesson.getTeacherId().equals(teacherid)
							&& lesson.getMyClassId().equals(myclassid)) {
						return lesson;
					}
				}
			}
			return null;
		} else {
			networkTask.startPolling(1, dataCallback);
			return null;
		}
	}
	
	// returns the section that contains the matching lesson
	final CoursePackage findSection(String teacherid, String myclassid) {
		// Same walk as findItem, but returns the enclosing section instead of the lesson; a
		// missing course likewise starts polling and yields null.
		if (course != null) {
			for (CoursePackage section : (List<CoursePackage>) course.getChildren()) {
				for (CoursePackage lesson : (List<CoursePackage>) section.getChildren()) {
					if (lesson.getTeacherId().equals(teacherid)
							&& lesson.getMyClassId().equals(myclassid)) {
						return section;
					}
				}
			}
			return null;
		} else {
			networkTask.startPolling(1, dataCallback);
			return null;
		}
	}
	
	/**
	 * Splits a millisecond count into hours, minutes and seconds by integer division, dropping
	 * leftover milliseconds, and zero-pads each part below ten. For 3725000 ms: hours 1, minutes
	 * 125000/60000 = 2, seconds 5000/1000 = 5, giving 01:02:05. Hours of 100 or more print with
	 * three digits.
	 */
	String formatDuration(long milliseconds) {
		String duration = "";
		
		long hours = milliseconds / (1000 * 60 * 60);
		long minutes = (milliseconds - hours * (1000 * 60 * 60))
				/ (1000 * 60);
		long seconds = (milliseconds - hours * (1000 * 60 * 60) - minutes
				* (1000 * 60)) / 1000;

		String sh = hours < 10 ? "0" + hours : hours + "";
		String sm = minutes < 10 ? "0" + minutes : minutes + "";
		String ss = seconds < 10 ? "0" + seconds : seconds + "";

		duration = sh + ":" + sm + ":" + ss;
		
		return duration;
	}
	
	MediaPlayer mediaPlayer;
	/**
	 * Starts true, so startPlayback launches a new progressTask thread only after pausePlayback or
	 * showRetry has cleared the flag.
	 */
	boolean progressRunning = true;
	Handler progressHandler = new PlaybackProgressHandler(this);
	Runnable progressTask = new ProgressUpdateRunnable(this);
	
	/**
	 * initView compares these with each lesson's ids through findItem; the empty defaults match
	 * only lessons whose ids are empty strings.
	 */
	String teacherId = "";
	String classId = "";
	
	private ImageView playButton;
	private CourseChapterAdapter chapterAdapter;
	private ImageView fullscreenButton;
	
	View playingView;
	View replayView;
	View loadingView;
	
	SurfaceView videoSurface;
	SeekBar seekBar;
	TextView timeView;
	/**
	 * Set to 0 when showLoading resets the player, and to the current position when pausePlayback
	 * pauses it.
	 */
	int playPosition;
	
	ExpandableListView expandableList;
	
	CoursePackage course;
	
	ViewPager pager;
	/**
	 * Raw list of the four FrameLayouts created by setupTabs, indexed by page; the open*Tab
	 * methods fill indices 0 to 3 in tab order.
	 */
	ArrayList tabViews;
	
	/**
	 * Unchecks all four tab buttons and checks the one whose id is passed. The switch then
	 * compares that id with literal ids: a matching case checks one button again and fills its
	 * page, while any other id only changes which button is checked.
	 */
	protected void selectTab(int resid) {
		((RadioButton) findViewById(R.id.radio_p1)).setChecked(false);
		((RadioButton) findViewById(R.id.radio_p2)).setChecked(false);
		((RadioButton) findViewById(R.id.radio_p3)).setChecked(false);
		((RadioButton) findViewById(R.id.radio_p4)).setChecked(false);
		
		((RadioButton) findViewById(resid)).setChecked(true);
		
		switch (resid) {
		case 2131297478:
			((RadioButton) findViewById(R.id.radio_p1)).setChecked(true);
			openIntroTab();
			break;
		case 2131297479:
			((RadioButton) findViewById(R.id.radio_p2)).setChecked(true);
			openChapterTab();
			break;
		case 2131297480:
			((RadioButton) findViewById(R.id.radio_p3)).setChecked(true);
			openEvaluationTab();
			break;
		case 2131297481:
			((RadioButton) findViewById(R.id.radio_p4)).setChecked(true);
			openAnsweringTab();
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.r27);
		
		findViewById(R.id.btn_back).setOnClickListener(new StopAndExitClickListener(this));
		
		// course is still null here, so onCreate itself sets up no views; loading goes through
		// dataCallback.
		networkTask.startPolling(1, dataCallback);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops and releases the player, then clears the field so that startPlayback and
		// pausePlayback, which check for null, do nothing afterwards.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		System.gc();
	}
	
	@Override
	protected void onPause() {
		// Pausing before the superclass call records playPosition and stops the progress loop
		// while the activity leaves the foreground.
		pausePlayback();
		super.onPause();
	}
	
	// listener for background download
	MessageHandler dataCallback = new CourseDetailCallback(this);
	
	


	/**
	 * Builds the page once course is loaded; while course is null it only restarts polling.
	 */
	final void initView() {
		if (course == null) {
			networkTask.startPolling(1, dataCallback);
			return;
		}
		
		// 16:9 video frame sized to the screen width
		FrameLayout item = (FrameLayout)findViewById(R.id.frameLayout_main);
		ScreenUtil utils = new ScreenUtil();
		int w = utils.getScreenWidth(activity);
		// Height is the width times 9/16, truncated to an int; for example, a 1080 px wide screen
		// gives a 607 px tall video frame.
		item.setLayoutParams(new LinearLayout.LayoutParams(
				w, (int)(w * 9.0 / 16)));
		
		// view panel items
		playingView = findViewById(R.id.layout_playing);
		replayView = findViewById(R.id.layout_replay);
		loadingView = findViewById(R.id.layout_loading);
		
		videoSurface = (SurfaceView) findViewById(R.id.surfaceView);
		seekBar = (SeekBar) findViewById(R.id.SeekBar01);
		playButton = (ImageView) findViewById(R.id.imageView_play);
		fullscreenButton = (ImageView) findViewById(R.id.imageView_window);
		timeView = (TextView) findViewById(R.id.textView_time);
		
		// The player is created only when a lesson matches teacherId and classId; otherwise
		// initPlayer is skipped and chapterUrl is not set here.
		CoursePackage itemPackage = findItem(teacherId, classId);
		
		if (itemPackage != null) {
			chapterUrl = itemPackage.getFreelistenUrl();
			initPlayer();
		} 
		
		// course html
		((TextView) findViewById(R.id.textView_apphtml)).setText(Html.fromHtml(course.getAppHtml()));
		findViewById(R.id.profile_home_but).setOnClickListener(new ApplyClickListener2(this));
		
		setupTabs();
	}

	private void setupTabs(){
		tabViews = new ArrayList();
		
		// Each call replaces the page list, so any embedded child activities from an earlier call
		// are destroyed first, under the same string ids the open*Tab methods start them with.
		getLocalActivityManager()
		.destroyActivity("2131297478", true);
		getLocalActivityManager()
		.destroyActivity("2131297479", true);
		getLocalActivityManager()
		.destroyActivity("2131297480", true);
		getLocalActivityManager()
		.destroyActivity("2131297481", true);
		
		// One full-size empty frame per tab; each page's content is added later by its open*Tab
		// method.
		for (int i = 0; i < 4; i++) {
			FrameLayout frame = new FrameLayout(activity); 
			frame.setLayoutParams(new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT, 
					android.view.ViewGroup.LayoutParams.FILL_PARENT));
			tabViews.add(frame);
		}
		
		pager = (ViewPager) findViewById(R.id.viewpager);
		try {
			pager.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
		} catch (Exception ex) { }
		//给ViewPager设置适配器
		pager.setAdapter(new ImagePagerAdapter(this));
		pager.clearAnimation();
		
		// All four tab buttons share one listener instance.
		TabClickListener tabListen = new TabClickListener(this);
		findViewById(R.id.radio_p1).setOnClickListener(tabListen);
		findViewById(R.id.radio_p2).setOnClickListener(tabListen);
		findViewById(R.id.radio_p3).setOnClickListener(tabListen);
		findViewById(R.id.radio_p4).setOnClickListener(tabListen);
		
		RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup_navigate);
		rg.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
 
		//给ViewPager设置滑动监听事件
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		// 默认开始选择菜单二
		pager.setCurrentItem(1);
	}
	
    
    // tab 0
	private void openIntroTab(){
		// Only this tab hides the course HTML text; the other three make it visible again.
		findViewById(R.id.textView_apphtml).setVisibility(View.INVISIBLE);
		ViewGroup group = (ViewGroup) tabViews.get(0);
		group.removeAllViews();
		try {
			// Embeds the introduction activity as a child, forwarding this activity's courseId
			// extra, and adds its window's decor view to page 0.
			Intent intent = new Intent(activity, R28_CourseIntroductionActivity.class);
			intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window wid = getLocalActivityManager()
							.startActivity("2131297478",
								intent);
			
			View view = wid.getDecorView();
			group.addView(view);
		} catch (RuntimeException e) {
			getLocalActivityManager()
			.destroyActivity("2131297478", true);
			openIntroTab();
		}
	}
	
    
	// tab 1
	private void openChapterTab(){
		findViewById(R.id.textView_apphtml).setVisibility(View.VISIBLE);
		
		// The list and adapter are built once and kept; later visits to this tab only change the
		// HTML text's visibility.
		if (chapterAdapter == null || expandableList == null) {
			ViewGroup group = (ViewGroup) tabViews.get(1);
			group.removeAllViews();
			
			expandableList = (ExpandableListView) getLayoutInflater().inflate(R.layout.view_chapterlist, null);
    		chapterAdapter = new CourseChapterAdapter(this, activity);
    		
    		expandableList.setGroupIndicator(null);
    		
    		try {
    			expandableList.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
    		} catch (Exception ex) { }
			expandableList.setAdapter(chapterAdapter);
			
			// The course's top-level children become the adapter's items, so course must already
			// be loaded at this point.
			chapterAdapter.setItems(course.getChildren());
			group.addView(expandableList);
		}
	}
	
    
	// tab 2
	private void openEvaluationTab(){
		findViewById(R.id.textView_apphtml).setVisibility(View.VISIBLE);
		
		ViewGroup group = (ViewGroup) tabViews.get(2);
		group.removeAllViews();
		try {
			// Passes both the class id and the teacher id, whereas the answering tab forwards only
			// the class id.
			Intent intent = new Intent(activity, R07_CourseEvaluationActivity.class);
			intent.putExtra("myclassid", classId);
			intent.putExtra("teacherid", teacherId);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window wid = getLocalActivityManager()
							.startActivity("2131297480",
								intent);
			
			View view = wid.getDecorView();
			group.addView(view);
		} catch (RuntimeException e) {
			// Same destroy-and-retry step as the introduction tab, under this tab's child id.
			getLocalActivityManager()
			.destroyActivity("2131297480", true);
			openEvaluationTab();
		}
	}
	
    
	// tab 3
	private void openAnsweringTab(){
		findViewById(R.id.textView_apphtml).setVisibility(View.VISIBLE);
		
		ViewGroup group = (ViewGroup) tabViews.get(3);
		group.removeAllViews();
		
		try {
			Intent intent = new Intent(activity, R08_CurriculumAnsweringActivity.class);
			intent.putExtra("myclassid", classId);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Window selectedPage = getLocalActivityManager()
							.startActivity("2131297481",
									intent);
			
			View view = selectedPage.getDecorView();
			group.addView(view);
		} catch (RuntimeException e) {
			// Same destroy-and-retry step, under the answering tab's child id.
			getLocalActivityManager()
			.destroyActivity("2131297481", true);
			openAnsweringTab();
		}
	}

	/**
	 * Returns the first lesson, in section order and then lesson order, whose free-listen URL is
	 * non-empty; with course null it polls and returns null.
	 */
	final CoursePackage findPlayableItem() {
		if (course != null) {
			for (CoursePackage section : (List<CoursePackage>) course.getChildren()) {
				for (CoursePackage lesson : (List<CoursePackage>) section.getChildren()) {
					if (!lesson.getFreelistenUrl().equals("")) {
						return lesson;
					}
				}
			}
			return null;
		} else {
			networkTask.startPolling(1, dataCallback);
			return null;
		}
	}
	
	/**
	 * Shows only the loading panel, disables taps on the surface and gives the replay panel a
	 * listener that resumes playback. With reset, the position goes back to 0, a playing player is
	 * stopped and PlayerPrepareThread starts with 0. Without reset, as when called from
	 * initPlayer, only the panels change.
	 */
	final void showLoading(boolean reset) {
		videoSurface.setEnabled(false);
		loadingView.setVisibility(View.VISIBLE);
		playingView.setVisibility(View.GONE);
		replayView.setVisibility(View.GONE);
		
		replayView.setOnClickListener(new ResumePlaybackClickListener(this));
		
		if (reset) {
			playPosition = 0;
			
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
			}
			
			new PlayerPrepareThread(this, 0).start();
		}
	}
	
	/**
	 * Stops the progress loop through progressRunning, shows only the replay panel with the
	 * surface disabled, and passes fatal to that panel's click listener.
	 */
	final void showRetry(boolean fatal) {
		progressRunning = false;
		loadingView.setVisibility(View.GONE);
		playingView.setVisibility(View.GONE);
		replayView.setVisibility(View.VISIBLE);
		
		videoSurface.setEnabled(false);
		replayView.setOnClickListener(new ConditionalPlayClickListener(this, fatal));
	}

	
	/**
	 * Creates the player and wires the surface callback and every control to listener classes that
	 * hold this activity, then shows the loading panel without resetting.
	 */
	private void initPlayer() {
		mediaPlayer = new MediaPlayer();
		
		// Older Android versions needed the push-buffer surface type for video output; newer ones
		// set it automatically.
		videoSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		videoSurface.getHolder().setKeepScreenOn(true);
		videoSurface.getHolder().addCallback(new SurfaceCallback(this));
		
		mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		
		seekBar.setOnSeekBarChangeListener(new PlaybackSeekBarListener(this));
		
		videoSurface.setOnClickListener(new ToggleVisibilityClickListener(this));

		fullscreenButton.setOnClickListener(new PlayVideoClickListener(this));

		showLoading(false);
	}
	
	/**
	 * Does nothing when the player is gone. Otherwise it hides the replay panel, re-enables the
	 * surface, restarts the progress thread if the loop was stopped, starts playback and switches
	 * the button to the pause image.
	 */
	final void startPlayback() {
		if (mediaPlayer != null) {
			replayView.setVisibility(View.GONE);
			videoSurface.setEnabled(true);
			
			if (!progressRunning) {
				progressRunning = true;
				new Thread(progressTask).start();
			}
			
			mediaPlayer.start();
			
			playButton.setImageResource(R.drawable.btn_pause_selector);
		}
	}
	
	/**
	 * Acts only while playing: it stops the progress loop, shows the start image, pauses, and then
	 * stores the position where playback stopped.
	 */
	final void pausePlayback() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				progressRunning = false;
				
				playButton.setImageResource(R.drawable.btn_start_selector);

				mediaPlayer.pause();
				
				playPosition = mediaPlayer.getCurrentPosition();
			}
		}
	}
	
	/**
	 * Free-listen URL of the lesson matched in initView; it stays null when no lesson matched.
	 */
	String chapterUrl;
}
