/*
 * Full-screen activity that plays a lesson video chosen from a grouped playlist in the intent,
 * with a chapter list, tap-to-show controls and scroll gestures for seeking and volume. onCreate
 * finds the starting chapter by id, fills the expandable list and posts message 23 to
 * PlayerHandler; previous, next and the local-file retry post the same message after changing
 * videoUrl or sourceType. startPlayback builds a fresh MediaPlayer each time, preparing http URLs
 * asynchronously and local files synchronously. The helper listener classes all receive this
 * activity and work through its package-visible fields. chapterIndex, savedStudyTime and seeking
 * are static, so every instance shares them.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.model.LessonItem;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.model.OrderItem;
import com.example.examda.module.down.service.DownloadQueue;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.play.model.PlayItem;
import com.example.examda.module.play.example.anim.SlideAnimations;
import com.example.examda.module.play.example.screen.ScreenStateMonitor;
import com.example.examda.module.play.example.util.DensityUtils;
import com.example.examda.module.play.example.util.FileUtils;
import com.example.examda.util.FileSignatureWriter;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.util.ToastUtil;

import java.io.IOException;
import java.util.List;

public class P01_SurfaceViewPlayVideo extends BaseActivity implements
		GestureDetector.OnGestureListener {
	
	TextView titleText;
	String videoUrl = "";
	MediaPlayer mediaPlayer;

	private ImageView bufferIcon;
	private ImageView pauseIcon;
	private ImageView forwardIcon;
	private ImageView rewindIcon;

	private View loadingOverlay;
	private SurfaceView surfaceView;

	ImageButton playPauseButton;
	SeekBar progressBar;

	ExpandableListView chapterList;

	RelativeLayout topBar;
	LinearLayout bottomBar;
	LinearLayout errorPanel;

	LinearLayout speedButton;
	LinearLayout noteButton;
	LinearLayout shareButton;
	LinearLayout moreButton;

	ImageButton fullscreenButton;
	ImageView lockButton;
	ImageButton previousButton;
	TextView chapterTitleText;

	FrameLayout controlsFrame;

	/**
	 * Playback position in ms, taken from the "studyTime" extra or from onPause, and reset to 0 in
	 * finish.
	 */
	static int savedStudyTime;

	ProgressThread currentItem;

	boolean finishRequested;

	private int tapCount;

	/**
	 * Passed to FileSignatureWriter.writeHeader for local files: "1" on the first try, "2" after a
	 * failed local prepare.
	 */
	String sourceType = "1";

	String currentId;

	/**
	 * Index of the current group in playlist; together with chapterIndex it picks the playing
	 * child item.
	 */
	int groupIndex;

	/**
	 * Index of the current child within the group; because it is static, it outlives the activity
	 * instance.
	 */
	static int chapterIndex;

	/**
	 * playCurrent starts a remote source only when this is true; a local source starts regardless.
	 */
	boolean resumeOnStart;

	private EpisodeListAdapter chapterAdapter;

	int retryCount;

	int bufferPercent;

	private RelativeLayout volumePanel;
	private RelativeLayout brightnessPanel;
	private ImageView volumeIcon;
	private TextView brightnessText;
	private ImageView gestureIcon;
	private TextView timeText;

	boolean autoplay = false;
	boolean scrollingGesture;

	/**
	 * Placeholders until initViews reads the real maximum and current STREAM_MUSIC volume.
	 */
	private int maxVolume = 100, currentVolume = 80;

	private AudioManager audioManager;
	private GestureDetector gestureDetector2;

	/**
	 * Chosen on the first scroll of a gesture: 1 scrubs the position, 2 changes the volume.
	 */
	private int scrollMode;
	boolean gestureScrolled;
	/**
	 * onCreate sets this from studyType and startPlayback sets it again from the URL; onDestroy
	 * unregisters the network receiver only when it is true.
	 */
	boolean remoteSource = true;

	int lastProgress;
	static boolean seeking;

	/**
	 * Raw list of group PlayItems, each holding child PlayItems in getChildren().
	 */
	List playlist;
	private boolean touchDown = false;
	/**
	 * Target of a seek gesture in ms, and also the position saved by finish.
	 */
	long position = 0L;
	private long duration = 0L;

	/**
	 * Registered in onCreate only when studyType is not 0.
	 */
	private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	/**
	 * Scans each group's children for a chapterId equal to title and records the first match in
	 * groupIndex and chapterIndex. With no match it returns an empty PlayItem and leaves both
	 * indexes unchanged.
	 */
	private PlayItem findItemByTitle(String title) {
		PlayItem playitem=new PlayItem();
		for (int i = 0; i < playlist.size(); i++) {
			for (int j = 0; j < ((PlayItem) playlist.get(i)).getChildren().size(); j++) {
				if (title.equals(((PlayItem) ((PlayItem) playlist.get(i))
						.getChildren().get(j)).getChapterId())) {
					playitem = ((PlayItem) ((PlayItem) playlist.get(i))
							.getChildren().get(j));
					groupIndex = i;
					chapterIndex = j;
					
					return playitem;
				}
			}
		}
		return playitem;
	}

	// 格式化时间
	private String formatTime(long time) {

		// Example: 3,725,000 ms gives 1 h, 2 min and 5 s and returns "01:02:05"; 65,000 ms has
		// zero hours and returns "01:05".
		long hour = time / 60 / 60 / 1000;
		long min = (time - hour * 60 * 60 * 1000) / 60 / 1000;
		long second = (time - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;

		String sHour = hour + "";
		String sMin = min + "";
		String sSecond = second + "";

		// Only single digits are padded, so 100 hours prints as "100".
		if (hour < 10) {
			sHour = "0" + sHour;
		}
		if (min < 10) {
			sMin = "0" + sMin;
		}
		if (second < 10) {
			sSecond = "0" + sSecond;
		}
		if (hour > 0) {
			return sHour + ":" + sMin + ":" + sSecond;
		} else {
			return sMin + ":" + sSecond;
		}
	}

	/**
	 * Starts DownloadService with servicetype 10 when the queue has no tasks. It then looks for a
	 * queued task whose class, teacher, chapter and course ids, joined into one string, equal the
	 * four arguments joined the same way.
	 */
	boolean isDownloadQueued(String classId, String teacherId,
			String chapterId, String lessonId) {
		if (DownloadQueue.getInstance().getTasks() == null
				|| DownloadQueue.getInstance().getTasks().size() <= 0) {
			Intent downintent = new Intent(this, DownloadService.class);
			downintent.putExtra("servicetype", 10);
			startService(downintent);
		}
		boolean curlessondown = false;
		DownloadMovieItem curitem;
		List currentTask = DownloadQueue.getInstance().getTasks();
		// The null check lets the loop simply end when the queue has no task list.
		for (int index = 0; currentTask != null && index < currentTask.size(); index++) {
			curitem = (DownloadMovieItem) currentTask.get(index);
			String downlesson = curitem.getMyClassId() + curitem.getTeacherId()
					+ curitem.getChapterId() + curitem.getCourseId();
			String curlesson = classId + teacherId + chapterId + lessonId;
			if (downlesson.equals(curlesson)) {
				curlessondown = true;
				break;
			}
		}
		return curlessondown;
	}

	/**
	 * Hides the error panel, calls FileSignatureWriter.writeHeader with the URL and type, then
	 * prepares synchronously. Any exception reaches startPlayback, which decides whether to retry.
	 */
	private void prepareSource(String type) throws IOException {
		errorPanel.setVisibility(View.GONE);
		FileSignatureWriter.writeHeader(videoUrl, null, type);
		mediaPlayer.setDataSource(videoUrl);
		mediaPlayer.prepare();
	}

	/**
	 * Reads every stored OrderItem and returns true when its chapterId, teacherName, chapterName
	 * and orderId, joined, equal the four arguments joined in order.
	 */
	final boolean isDownloadCompleted(String classId, String teacherId,
			String chapterId, String lessonId) {
		boolean downlesson = false;
		NetSchoolDbHelper downloadHelper = NetSchoolDbHelper
				.getInstance(this);
		List allDownlist = downloadHelper.getAllDetails();
		for (int index = 0; index < allDownlist.size(); index++) {
			OrderItem downitem = (OrderItem) allDownlist.get(index);
			String downld = downitem.getChapterId() + downitem.getTeacherName()
					+ downitem.getChapterName() + downitem.getOrderId();
			String curld = classId + teacherId + chapterId + lessonId;
			if (downld.equals(curld)) {
				downlesson = true;
				break;
			}
		}
		return downlesson;
	}

	final void sendMessageWhat(int what) {
		Message message = handler.obtainMessage();
		message.what = what;
		handler.sendMessage(message);
	}

	/**
	 * Sets the static seeking flag even when the player is not ready; the seek itself happens only
	 * on a prepared player.
	 */
	final void seekTo(int position) {
		seeking = true;
		if (mediaPlayer != null && prepared) {
			mediaPlayer.seekTo(position);
		}
	}

	/**
	 * Must run after setContentView, because every view comes from findViewById. Wires the shared
	 * click listener, the surface callback, the list scroll listener and the overlay click, then
	 * reads the music stream's volume range for the scroll gesture.
	 */
	private void initViews() {
		gestureDetector2 = new GestureDetector(this, this);
		gestureDetector2.setIsLongpressEnabled(true);
		chapterList = (ExpandableListView) findViewById(R.id.expandableListView);
		playPauseButton = (ImageButton) findViewById(R.id.control_play);
		progressBar = (SeekBar) findViewById(R.id.control_progress);
		previousButton = (ImageButton) findViewById(R.id.control_prev);
		titleText = (TextView) findViewById(R.id.textView_title);
		controlsFrame = (FrameLayout) findViewById(R.id.playcontrolsframe);
		chapterTitleText = (TextView) findViewById(R.id.tvChapterTitle);

		bufferIcon = (ImageView) findViewById(R.id.loading_back_image);
		pauseIcon = (ImageView) findViewById(R.id.loading_pause_back_image);
		forwardIcon = (ImageView) findViewById(R.id.loading_forward_image);
		rewindIcon = (ImageView) findViewById(R.id.loading_resume_back_image);
		bottomBar = (LinearLayout) findViewById(R.id.bottomwidget);
		errorPanel = (LinearLayout) findViewById(R.id.downloaderror);
		topBar = (RelativeLayout) findViewById(R.id.control_top_layout);
		volumePanel = (RelativeLayout) findViewById(R.id.layout_center);
		volumeIcon = (ImageView) findViewById(R.id.operation_bg);
		brightnessText = (TextView) findViewById(R.id.tv_percent);
		brightnessPanel = (RelativeLayout) findViewById(R.id.app_video_brightness_box);
		fullscreenButton = (ImageButton) findViewById(R.id.imgbtn_zoom_out);
		lockButton = (ImageView) findViewById(R.id.imgbtn_lock);
		speedButton = (LinearLayout) findViewById(R.id.imgbtn_quality);
		noteButton = (LinearLayout) findViewById(R.id.LinearLayout_note);
		shareButton = (LinearLayout) findViewById(R.id.LinearLayout_share);
		moreButton = (LinearLayout) findViewById(R.id.LinearLayout_more);
		loadingOverlay = findViewById(R.id.loadlayout);

		fullscreenButton.setOnClickListener(clickListener);
		lockButton.setOnClickListener(clickListener);

		previousButton.setOnClickListener(clickListener);
		speedButton.setOnClickListener(clickListener);
		noteButton.setOnClickListener(clickListener);

		moreButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);

		playPauseButton.setOnClickListener(clickListener);
		gestureIcon = (ImageView) findViewById(R.id.operation_volume_brightness);
		timeText = (TextView) findViewById(R.id.playercurrentTime4slideTV);
		surfaceView = (SurfaceView) findViewById(R.id.surface_view);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new SurfaceCallback(this));
		try {
			// setOverScrollMode is wrapped so that a failure here does not stop the rest of the
			// setup.
			chapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {

		}
		chapterList.setOnScrollListener(new ScrollListener(this));
		loadingOverlay.setOnClickListener(new PostMessageClickListener(this));
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		highlightTitle();
	}

	/**
	 * Colours characters 0 to 8 light grey and 8 to 17 darker grey; setSpan throws unless the
	 * title holds at least 17 characters.
	 */
	final void highlightTitle() {
		SpannableStringBuilder style = new SpannableStringBuilder(
				titleText.getText().toString());
		ForegroundColorSpan span1 = new ForegroundColorSpan(
				Color.parseColor("#959595"));
		ForegroundColorSpan span2 = new ForegroundColorSpan(
				Color.parseColor("#5e5e5e"));
		// 设置指定位置文字的颜色
		style.setSpan(span1, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(span2, 8, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		titleText.setText(style);
	}

	/**
	 * Steps chapterIndex back within the current group. If the index drops below 0 or the item has
	 * no URL, the index is restored and a toast is shown; otherwise videoUrl and the title change,
	 * the list refreshes and message 23 is posted. Example: at index 0 the index becomes -1, is
	 * put back to 0, and the first-episode toast appears.
	 */
	final void playPrevious() {
		if (playlist.size() > 0) {
			chapterIndex = chapterIndex - 1;
				if (chapterIndex >= 0) {
					String temp_videoUrl = ((PlayItem) ((PlayItem) playlist
							.get(groupIndex)).getChildren().get(chapterIndex))
							.getUrl();
					if (temp_videoUrl != null && !temp_videoUrl.equals("")) {
						videoUrl = temp_videoUrl;
						chapterTitleText
								.setText(((PlayItem) ((PlayItem) playlist.get(groupIndex))
										.getChildren().get(chapterIndex))
										.getDisplayName());
						chapterAdapter.notifyDataSetChanged();
						// The error panel is shown here; prepareSource hides it again for a local
						// file.
						errorPanel.setVisibility(View.VISIBLE);
						sourceType = "1";
						sendMessageWhat(23);
					} else {
						chapterIndex = chapterIndex + 1;
						ToastUtil
								.show(activity, getResources().getString(
										R.string.file_path_exception));
					}
				} else {
					chapterIndex = chapterIndex + 1;
					ToastUtil.show(activity,
							getResources().getString(R.string.first_episode));
				}
		}
	}

	/**
	 * Steps chapterIndex forward within the current group only and never moves to the next group.
	 * Past the last child it restores the index, pauses and shows the loading overlay, and it
	 * skips the last-episode toast for studyType 4. An item with an empty URL also restores the
	 * index.
	 */
	final void playNext() {
		if (playlist.size() > 0) {
			chapterIndex = chapterIndex + 1;
			if (chapterIndex < ((PlayItem) playlist.get(groupIndex))
					.getChildren().size()) {
				String temp_videoUrl = ((PlayItem) ((PlayItem) playlist
						.get(groupIndex)).getChildren().get(chapterIndex))
						.getUrl();
				if (temp_videoUrl != null && !temp_videoUrl.equals("")) {
					videoUrl = temp_videoUrl;
					chapterTitleText
							.setText(((PlayItem) ((PlayItem) playlist.get(groupIndex))
									.getChildren().get(chapterIndex))
									.getDisplayName());
					chapterAdapter.notifyDataSetChanged();
					errorPanel.setVisibility(View.VISIBLE);
					sourceType = "1";
					sendMessageWhat(23);
				} else {
					chapterIndex = chapterIndex - 1;
					ToastUtil.show(activity, getResources().getString(
							R.string.file_path_exception));
					loadingOverlay.setVisibility(View.VISIBLE);
					errorPanel.setVisibility(View.GONE);
				}
			} else {
				chapterIndex = chapterIndex - 1;
				pausePlayback();

				if (studyType != 4) {
					ToastUtil.show(activity,
							getResources().getString(R.string.last_episode));
				}
				loadingOverlay.setVisibility(View.VISIBLE);
				errorPanel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * stop can throw IllegalStateException in some player states. That exception is ignored, so
	 * reset and release in finally always run, and nulling the field makes later null checks skip
	 * the player.
	 */
	private void releasePlayer() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException e) {

			} finally {
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * Does nothing until prepared is true, so calls made while loading are dropped.
	 */
	final void pausePlayback() {
		if (prepared && mediaPlayer != null) {
			mediaPlayer.pause();
			playPauseButton.setImageResource(R.drawable.wpt_pause_button);
		}
	}

	final void resumePlayback() {
		if (prepared && mediaPlayer != null) {
			mediaPlayer.start();
			playPauseButton.setImageResource(R.drawable.wpt_playing_button);
			loadingOverlay.setVisibility(View.GONE);
		}
	}

	/**
	 * Each listener is given this activity and reports through its fields.
	 */
	private void setPlayerListeners() {
		mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(
				this));
		mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
		mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
		mediaPlayer.setOnInfoListener(new BufferingInfoListener(this));
		mediaPlayer.setOnErrorListener(new ErrorListener(this));
	}

	/**
	 * Cleared whenever a new player is built; pause, resume, seek and the gestures are ignored
	 * while it is false.
	 */
	boolean prepared = false;
	boolean controlsVisible = false;
	/**
	 * Tears down any previous player, then builds a new one with its listeners and display
	 * attached before any prepare call, so those calls act on the new instance.
	 */
	private void startPlayback() {
		prepared = false;
		controlsVisible = false;
		releasePlayer();
		loadingOverlay.setVisibility(View.GONE);
		controlsFrame.setVisibility(View.GONE);
		mediaPlayer = new MediaPlayer();
		// The play button is made unclickable while the new source loads.
		playPauseButton.setClickable(false);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		setPlayerListeners();
		mediaPlayer.setDisplay(surfaceView.getHolder());
		// 视频是在线播放
		if (videoUrl.contains("http")) {
			try {
				mediaPlayer.setDataSource(videoUrl);
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			remoteSource = true;
		}
		// 视频是在缓存文件下的
		else if (FileUtils.isExistingFile(videoUrl)) {
			try {
				prepareSource(sourceType);
			} catch (Exception e) {
				if (sourceType.equals("2")) {
					ConfirmDialog2
							.show(this,R.string.dialog_hint,
									getResources()
											.getString(
													R.string.media_not_regonize),
									R.string.dialog_i_know_it,
									new CloseClickListener(this));
				} else {
					sourceType = "2";
					handler.sendEmptyMessageDelayed(23, 300);
				}
			}
			remoteSource = false;
		} else {
			ToastUtil.show(activity,
					getResources().getString(R.string.media_file_not_exists));
		}
	}

	boolean gestureEnabled = true;
	/**
	 * A null or empty videoUrl shows a path error; a remote source starts only when resumeOnStart
	 * is set.
	 */
	final void playCurrent() {
		if (videoUrl != null && !videoUrl.equals("")) {
			if (resumeOnStart || !remoteSource) {
				startPlayback();
			}
		} else {
			ToastUtil.show(activity,
					getResources().getString(R.string.file_path_exception));
		}
	}

	private void initSeekBar() {
		progressBar
				.setOnSeekBarChangeListener(new SeekBarListener(this));
	}

	/**
	 * Created with the activity; initMonitor gives it a ScreenStateCallback and onDestroy shuts it
	 * down.
	 */
	private ScreenStateMonitor screenMonitor = new ScreenStateMonitor(this);

	private void initMonitor() {

		screenMonitor.setListener(new ScreenStateCallback(this));
	}

	/**
	 * Each activity gets its own slide-in and slide-out instances.
	 */
	Animation slideInAnimation = SlideAnimations.slideInFromRight();
	Animation slideOutAnimation = SlideAnimations.slideOutToRight();

	private int unusedCounter = 0;

	View.OnClickListener clickListener = new PlayerClickListener(
			this);

	/**
	 * Target of the 9, 17 and 23 messages posted from this class.
	 */
	Handler handler = new PlayerHandler(this);

	/**
	 * Taken from the chosen item. Type 0 clears remoteSource and skips the network receiver; type
	 * 4 hides the bottom bar, the fullscreen and previous buttons, and the last-episode toast.
	 */
	int studyType = 0;
	boolean paused = false;

	/**
	 * Delay in ms before message 17 is posted after a tap reveals the top bar.
	 */
	static int controlsHideDelay = 5000;

	/**
	 * Listens for the connectivity-change broadcast through NetworkChangeReceiver; onDestroy
	 * undoes this.
	 */
	private void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, filter);
	}

	/**
	 * Calls super.finish first. If a player exists, it then records the position, uploads it on a
	 * new thread through UploadTimeRunnable, and stores a LessonItem for the current child with
	 * dataManager.setExamTarget. Lookup errors are caught and printed.
	 */
	@Override
	public void finish() {
		super.finish();
		if (mediaPlayer != null) {
			// The position is read before releasePlayer below, which nulls the player.
			position = mediaPlayer.getCurrentPosition();
			try {
				new Thread(new UploadTimeRunnable(this)).start();
				PlayItem item = (PlayItem) ((PlayItem) playlist
						.get(groupIndex)).getChildren().get(chapterIndex);
				
				LessonItem lessondata = new LessonItem();
				lessondata.setDCourseId(item.getChapterId());
				lessondata.setFreelistenUrl(item.getUrl());
				lessondata.setMyClassId(item.getCourseId());
				lessondata.setSubject(item.getDisplayName());
				lessondata.setTeacherId(item.getTeacherId());
				
				lessondata.setZjId(((PlayItem) playlist.get(groupIndex))
						.getChapterId());
				lessondata.setStudyTime(position + "");
				dataManager.setExamTarget(lessondata);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reset so that the static value does not carry over into the next player instance.
		savedStudyTime = 0;
		releasePlayer();

	}

	/**
	 * The layout, adapter and views are set up before the intent is read, because later steps fill
	 * the list and change view visibility.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.player_activity_layout);

		chapterAdapter = new EpisodeListAdapter(this, this);
		initViews();
		initMonitor();
		initSeekBar();
		try {
			// A missing "data" extra leaves playlist null; the size check then throws, and the
			// outer catch only prints it.
			playlist = (List) getIntent().getSerializableExtra("data");
			String title = getIntent().getStringExtra("id");
			try {
				String studyTime = getIntent().getStringExtra("studyTime");
				if (studyTime != null) {
					// An unparsable value is ignored and leaves the earlier static value in place.
					savedStudyTime = Integer.parseInt(studyTime);
				}
			} catch (Exception e) {
			}
			
			if (playlist.size() > 0) {
				PlayItem item=findItemByTitle(title);
				videoUrl = item.getUrl();
				if (videoUrl != null && !videoUrl.equals("")) {
					chapterList.setGroupIndicator(null);
					try {
						chapterList.setOverScrollMode(View.OVER_SCROLL_NEVER);
					} catch (Exception e) {

					}
					chapterAdapter.setGroups(playlist);
					chapterList.setAdapter(chapterAdapter);
					// Opens the group of the found item and selects its child, using the indexes
					// set by findItemByTitle.
					chapterList.expandGroup(groupIndex);
					chapterList.setSelectedChild(groupIndex, chapterIndex, true);
					studyType = item.getStudyType();

					if (studyType == 0) {
						remoteSource = false;
					} else {
						// 试听
						if (studyType == 4) {
							remoteSource = true;
							registerNetworkReceiver();
							bottomBar.setVisibility(View.GONE);
							// 隐藏全屏按钮
							fullscreenButton.setVisibility(View.GONE);
							// 隐藏上一个按钮
							previousButton.setVisibility(View.GONE);
						} else {
							remoteSource = true;
							registerNetworkReceiver();

						}
					}
					chapterTitleText.setText(item.getDisplayName());
					sourceType = "1";
					// Playback begins through message 23 after one second rather than directly.
					handler.sendEmptyMessageDelayed(23, 1000L);
				} else {
					ConfirmDialog2.show(this,
							R.string.dialog_hint,
							getResources().getString(
									R.string.media_path_empty),
							R.string.dialog_tips_KnowIt, new BackClickListener(
									this));
				}
			} else {
				// An empty playlist shows a toast and closes the screen.
				ToastUtil.show(
						activity,
						getResources()
								.getString(R.string.play_list_no_data));
				finish();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		releasePlayer();
		// The catch covers remoteSource ending true for a receiver that was never registered, such
		// as a studyType 0 lesson whose URL is http.
		if (remoteSource) {
			try {
				unregisterReceiver(networkReceiver);
			} catch (IllegalArgumentException e) {
				// 接收器未注册时忽略
			}
		}
		screenMonitor.shutdown();
		super.onDestroy();
	}

	/**
	 * Counts the tap and shows the controls only once the player is prepared. If the top bar was
	 * hidden, it is shown and message 17 is scheduled after controlsHideDelay; if it was visible,
	 * 17 is sent at once. Returns true so the detector keeps delivering scroll events.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		if (prepared) {
			// 用户控制
			tapCount = tapCount + 1;
			// touchDown lets the next onScroll pick a gesture mode.
			touchDown = true;
			if (studyType != 4) {

				bottomBar.setVisibility(View.VISIBLE);
			}
			controlsFrame.setVisibility(View.VISIBLE);
			if (topBar.getVisibility() == View.GONE) {
				topBar.setVisibility(View.VISIBLE);
				if (studyType != 4) {
					bottomBar.setVisibility(View.VISIBLE);
				}
				handler.removeMessages(17);
				handler.sendEmptyMessageDelayed(17, controlsHideDelay);
			} else {
				handler.removeMessages(17);
				sendMessageWhat(17);
			}

			if ((prepared || paused) && controlsFrame.getVisibility() == View.GONE) {
				controlsFrame.setVisibility(View.VISIBLE);
			}
		}
		if (controlsVisible) {
			if (studyType != 4) {
				bottomBar.setVisibility(View.VISIBLE);
				handler.removeMessages(17);
				handler.sendEmptyMessageDelayed(17, controlsHideDelay);
			}
		}
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the top bar showing posts message 17 instead of finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (topBar.getVisibility() == View.VISIBLE) {
				sendMessageWhat(17);
			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	protected void onPause() {
		if (mediaPlayer != null && prepared) {
			// Saves the position in the static savedStudyTime before pausing, while the player is
			// still prepared.
			savedStudyTime = mediaPlayer.getCurrentPosition();
			try {
				pausePlayback();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onPause();
	}

	/**
	 * GestureDetector distances are the previous position minus the current one, so a positive
	 * distanceX means the finger moved left and a positive distanceY means it moved up. The first
	 * scroll after onDown picks the mode by the larger axis. touchDown is then cleared, so that
	 * mode holds for the rest of the gesture.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (touchDown && prepared) {
			gestureScrolled = true;
			if (Math.abs(distanceX) >= Math.abs(distanceY)) {
				if (mediaPlayer != null) {
					duration = mediaPlayer.getDuration();
					position = mediaPlayer.getCurrentPosition();
				}
				brightnessPanel.setVisibility(View.INVISIBLE);
				volumePanel.setVisibility(View.VISIBLE);
				scrollMode = 1;
			} else {
				currentVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				brightnessPanel.setVisibility(View.VISIBLE);
				volumePanel.setVisibility(View.INVISIBLE);
				scrollMode = 2;
			}
		}
		// 是否是进度手势
		if (scrollMode == 1 && prepared) {
			scrollingGesture = true;
			if (Math.abs(distanceX) > Math.abs(distanceY)) {
				// A leftward move of at least 2 dp takes 3,000 ms off position, stopping at 3,000.
				if (distanceX >= DensityUtils.dpToPx(this, 2)) {
					gestureIcon
							.setImageResource(R.drawable.quick_move_forward_2);
					if (position > 3000) {
						position -= 3000;
					} else {
						position = 3000;
					}
				} else if (distanceX <= -DensityUtils.dpToPx(this, 2)) {
					gestureIcon
							.setImageResource(R.drawable.quick_move_retreat_2);
					// Example with a duration of 60,000: position 40,000 becomes 43,000, while
					// 45,000, which is not below 44,000, jumps to 50,000.
					if (position < duration - 16000) {
						position += 3000;
					} else {
						position = duration - 10000;
					}
				}
			}
			// The position is only shown here; onTouchEvent sends message 9 on finger up.
			timeText.setText(formatTime(position) + "/" + formatTime(duration));
		} else if (scrollMode == 2 && prepared
				&& Math.abs(distanceY) > Math.abs(distanceX)) {
			// 上移 音量变大
			if (distanceY >= DensityUtils.dpToPx(this, 2)) {
				// An upward move of at least 2 dp raises the volume one step, capped at maxVolume.
				if (currentVolume < maxVolume) {
					currentVolume++;
				}
				volumeIcon.setImageResource(R.drawable.audio_play_volume_up);
				// 下移 音量变小
			} else if (distanceY <= -DensityUtils.dpToPx(this, 2)
					&& currentVolume > 0) {
				currentVolume--;
				if (currentVolume == 0) {
					volumeIcon
							.setImageResource(R.drawable.audio_play_volume_no);
				}
			}
			// Integer percent: volume 8 of a maximum of 15 gives 800 / 15 = 53%.
			int percent = (currentVolume * 100) / maxVolume;
			brightnessText.setText(percent + "%");
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					currentVolume, 0);
		}
		touchDown = false;
		return false;

	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On finger up both panels hide, and after a seek scrub the player pauses and message 9 is
		// posted. Every event is then passed to the detector.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			brightnessPanel.setVisibility(View.INVISIBLE);
			volumePanel.setVisibility(View.INVISIBLE);
			if (gestureScrolled && scrollingGesture) {
				scrollingGesture = false;
				pausePlayback();
				sendMessageWhat(9);
			}
		}

		return gestureDetector2.onTouchEvent(event);
	}

}
