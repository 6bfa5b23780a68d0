/*
 * Runs a timed mock-exam screen. Questions are paged through a ViewPager backed by
 * QuesPagerAdapter, which is kept in a static field so Q19_ModelSheet can read the same adapter
 * through getPageAdapter. Loading and submitting go through networkTask.startPolling with numeric
 * request codes, and the results come back through requestCallback and the handler fields. The
 * countdown starts from the "Time" extra, given in minutes, and is drawn by updateTimeText while a
 * java.util.Timer runs ElapsedTimerTask. A MediaPlayer plays audio found in the question material;
 * it is paused in onPause and resumed in onResume.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseTwoActivity;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.util.TextHelper;
import com.example.examda.view.dialog.ButtonDialog;
import com.example.examda.view.dialog.DetailDialog;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class Q13_ModelDo extends BaseTwoActivity implements OnClickListener,
		SelectionCallback {
	/**
	 * Static so the answer-sheet activity can reach it. onDestroy sets it back to null, so every
	 * reader has to check for null.
	 */
	static QuesPagerAdapter pageAdapter;
	LoadingDialog loadingDialog;
	ViewPager viewPager;

	OnPageChangeListener pageChangeListener = new QuesPageChangeListener(this);
	/**
	 * Seconds left. The default is replaced in initViews by the "Time" extra times 60, so 90
	 * minutes gives 5400.
	 */
	int remainingTime = 5;
	int counter = 0;
	private TextView minuteText;
	private TextView secondText;
	private TextView hourText;
	TextView contentText;
	private Timer timer = null;
	private TimerTask timerTask = null;
	List pageItems;
	int currentIndex;
	boolean showAnswers = false;
	List rulesScoreList;
	List rulesList;
	String score;
	JSONObject jsonData;
	/**
	 * Both values are in milliseconds: the first tick comes one second after startTimer, then one
	 * tick every second.
	 */
	private int timerDelay = 1000;
	private int timerPeriod = 1000;
	int questionCount;
	private final int startPosition;
	int mode;
	int limit;
	int resultPosition = 0;
	MediaPlayer player;
	SeekBar seekBar;
	int mediaPosition, mediaDuration;
	
	/**
	 * Set only when pauseAudio actually pauses a playing track, so resumeAudio restarts only audio
	 * that pauseAudio interrupted.
	 */
	private boolean wasPlaying;
	private PhoneStateListener phoneListener;

	Handler actionHandler = new QuesNavigationHandler(this);
	Handler dataHandler = new AudioProgressHandler(this);
	Handler messageHandler = new ModelTimerHandler(this);
	CachedImageGetter screenHelper;
	Handler updateHandler;
	View loadingView;
	MessageHandler requestCallback = new QuesBankLoadTask(this);
	String audioUrl;
	float startY;

	public Q13_ModelDo() {
		startPosition = 0;
		mode = 1;
		limit = 10;
	}

	public void onSelect(int position) {

	}

	/**
	 * Queues request 10 with an AudioPrepareCallback carrying the page size, the next URL and the
	 * earlier playback state. The parameter wasPlaying shadows the field of the same name.
	 */
	void loadPage(int pageSize, final String nextUrl,
			final boolean wasPlaying) {
		networkTask.startPolling(10, new AudioPrepareCallback(this, wasPlaying,
				nextUrl, pageSize));
	}

	public static QuesPagerAdapter getPageAdapter() {
		return pageAdapter;
	}

	private void initViews() {
		loadingView = findViewById(R.id.layout_load_data);
		contentText = (TextView) findViewById(R.id.p14_text_content);
		contentText.setMovementMethod(LinkMovementMethod.getInstance());
		secondText = (TextView) findViewById(R.id.p14_text_second);
		minuteText = (TextView) findViewById(R.id.p14_text_minute);
		hourText = (TextView) findViewById(R.id.p14_text_hour);
		viewPager = (ViewPager) findViewById(R.id.p14_view_pager);
		// getExtras() is used without a null check, so the starting intent must carry an extras
		// bundle with "Time".
		remainingTime = getIntent().getExtras().getInt("Time") * 60;
		// Assigns the static field, replacing any adapter left behind by an earlier instance of
		// this screen.
		pageAdapter = new QuesPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		((Button) findViewById(R.id.p14_button_prev)).setOnClickListener(this);
		((Button) findViewById(R.id.p14_button_modify))
				.setOnClickListener(this);
		((Button) findViewById(R.id.p14_button_result)).setOnClickListener(this);
		((Button) findViewById(R.id.p14_button_next)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.p14_button_third))
				.setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.p14_button_submit))
				.setOnClickListener(this);
		findViewById(R.id.content_divider).setOnTouchListener(
				new PanelDragListener(this));
		player = new MediaPlayer();
		player.setOnCompletionListener(new AudioCompletionListener(this));
		player.setOnErrorListener(new AudioErrorListener(this));
		seekBar = (SeekBar) findViewById(R.id.seekbar_audio);
		seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
		
		// listen for any phone calls
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Registered here and unregistered with LISTEN_NONE in onDestroy; keeping the reference in
		// phoneListener is what makes that removal possible.
		phoneListener = new PhoneCallListener(this);
		telephonyManager.listen(phoneListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Splits remainingTime into hours, minutes and seconds. For 3725 s: 3725 / 3600 = 1 hour, 3725
	 * % 3600 = 125 gives 2 minutes, and 3725 % 60 = 5 seconds, shown as 01:02:05.
	 */
	private void updateTimeText() {
		int timeInt = remainingTime / 3600;
		String format = String.valueOf(timeInt);
		int timeMinute = remainingTime % 3600;
		int timeRemaining = timeMinute / 60;
		String format1 = String.valueOf(timeRemaining);
		int moreInt = remainingTime % 60;
		String format2 = String.valueOf(moreInt);
		// The hour always gets a leading zero, while minutes and seconds are padded only when they
		// are one digit long.
		hourText.setText("0" + format);
		if (format1.length() == 1) {
			minuteText.setText("0" + format1);
		} else {
			minuteText.setText(format1);
		}
		if (format2.length() == 1) {
			secondText.setText("0" + format2);
		} else {
			secondText.setText(format2);
		}
	}

	/**
	 * Reuses the Timer but schedules a fresh ElapsedTimerTask each time. A TimerTask that was
	 * already scheduled or cancelled cannot be scheduled again, and Timer.schedule would throw
	 * IllegalStateException.
	 */
	final void startTimer() {
		Timer realTimer = timer;
		if ((null != realTimer) && (null != timerTask)) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new ElapsedTimerTask(this);
		}
		if ((timer != null) && (timerTask != null)) {
			timer.schedule(timerTask, timerDelay, timerPeriod);
		}
	}

	/**
	 * Cancels the Timer itself, which cannot be reused afterwards, so it is set to null and
	 * startTimer builds a new one.
	 */
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
			// The request runs only when a task was still present, so a second call after time is
			// up does not send it twice.
			networkTask.startPolling(3, requestCallback);
		}
	}

	/**
	 * Only refreshes the display; remainingTime is not changed here. Once it is zero or below,
	 * stopTimer ends the countdown and sends request 3.
	 */
	final void onTick() {
		if (remainingTime > 0) {
			updateTimeText();
		} else {
			stopTimer();
		}
		return;
	}

	/**
	 * Finds the question on the current page. It then either shows the audio controller or parses
	 * the material as HTML on a background thread.
	 */
	final void loadCurrentQuestion() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_audio_controller);
		int position = 0;
		if (viewPager != null) {
			position = viewPager.getCurrentItem();
		}
		ExamQuestion question = null;
		if (pageAdapter != null && pageAdapter.getQuestions() != null) {
			// Bounds check: with 5 questions loaded and position 5, 5 - 1 >= 5 is false, so
			// question stays null.
			if (pageAdapter.getQuestions().size() - 1 >= position) {
				question = (ExamQuestion) pageAdapter.getQuestions().get(
						position);
			}
		}
		// With no question, the download lookup runs with id 0.
		int attrId = 0;
		if (question != null) {
			attrId = question.getExamId();
		}
		final DownloadItem item = DownloadDatabase.getInstance(activity)
				.queryByExamId(attrId);
		String content = "";
		if (question != null && question.getContentBody() != null) {
			content = question.getContentBody().getMaterial();
		}
		// When the material is empty, neither the controller nor the loading view is touched, so
		// both keep the state the previous page left.
		if (content.length() > 0) {
			// A plain mp3 link is tried first; the embedded form is tried only when that returns
			// null or an empty string.
			String tempUrl = TextHelper.extractMp3Url(content);
			if (tempUrl == null || tempUrl.equals("")) {
				tempUrl = TextHelper.extractEmbedMp3Url(content);
			}
			boolean isOffline = false;
			// With rulesList set, only a stored DownloadItem supplies the audio, and isOffline is
			// true only when one was found. Otherwise the URL taken from the material is used.
			if (rulesList != null) {
				// downloaded questions play the locally stored audio
				audioUrl = item != null ? item.getName() : null;
				isOffline = audioUrl != null;
			} else {
				audioUrl = tempUrl;
			}
			if (audioUrl != null && audioUrl.length() > 0) {
				ImageView audioController = (ImageView) findViewById(R.id.ic_audio_controller);
				if (audioController != null) {
					audioController
							.setOnClickListener(new AudioPlayClickListener(this,
									audioController, isOffline));
				}
				layout.setVisibility(View.VISIBLE);
				loadingView.setVisibility(View.GONE);
			} else {
				// No audio: the controller is hidden, any playing track is paused, and
				// HtmlParseThread processes the material while the loading view shows.
				layout.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				pauseAudio();
				Thread htmlParser = new HtmlParseThread(this, content);
				htmlParser.start();
			}
		}
	}
	
	final void pauseAudio() {
		if (player != null) {
			boolean playing = player.isPlaying();
			if (playing) {
				player.pause();
				wasPlaying = true;
			}
		}
	}

	/**
	 * Restarts the player only after pauseAudio paused it; any exception from start is printed and
	 * otherwise ignored.
	 */
	final void resumeAudio() {
		try {
			if (wasPlaying && player != null) {
				player.start();
				wasPlaying = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}
	
	/**
	 * Stops playback and prepares the player again. A failed prepare is printed and the method
	 * returns, leaving the player stopped.
	 */
	private void resetAudio() {
	
		if (player != null) {
			player.stop();
			try {
				player.prepare();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}

	public void onSelectionCleared() {

	}

	/**
	 * Wraps the integer as the what field of a pooled Message aimed at messageHandler; nothing is
	 * sent when the handler is null.
	 */
	public void postMessage(int message) {
		Message msg;
		if (messageHandler != null) {
			msg = Message.obtain(messageHandler, message);
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Result code 1 carries a "position" to jump to, and code 2 forwards message 3 to
	 * actionHandler. Results without data are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();
			switch (resultCode) {
			case 1:
				resultPosition = bundle.getInt("position");
				// With 20 questions loaded, position 12 is shown at once, while position 25 sends
				// request 4 instead.
				if (resultPosition < pageAdapter.getQuestions().size()) {
					viewPager.setCurrentItem(resultPosition, true);
				} else {
					networkTask.startPolling(4, requestCallback);
				}
				break;
			case 2:
				actionHandler.sendEmptyMessage(3);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Routes each button by view id. Prev and next move currentIndex and the pager together; the
	 * other buttons open dialogs or queue requests.
	 */
	public void onClick(View view) {
		NetworkChecker checker3;
		int num2;
		int num3;
		int id = view.getId();
		if (id == R.id.p14_button_third) {
			if (pageAdapter != null && pageAdapter.getQuestions() != null) {
				// Flips the flag on each press.
				showAnswers = showAnswers == false ? true : false;
				// The unanswered count is questionCount minus the loaded questions with a
				// non-empty answer: 50 questions with 8 answered gives 42.
				num2 = questionCount;
				for (num3 = 0; num3 < pageAdapter.getQuestions().size(); num3++) {
					if (!((ExamQuestion) pageAdapter.getQuestions().get(num3))
							.getUserAnswer().equals("")) {
						num2--;
					}
				}
				// Minutes left are whole minutes of remainingTime, so 125 s shows as 2.
				DetailDialog.createDetailDialog(activity,
						new StringBuilder(String.valueOf(num2)).toString(),
						new StringBuilder(String.valueOf(remainingTime / 60))
								.toString(), new PauseToggleClickListener(this));
			}
		} else if (id == R.id.p14_button_submit || id == R.id.p14_button_result) {
			if (pageAdapter != null && pageAdapter.getQuestions() != null) {
				// Without the "lixian" extra the network must be available; otherwise the click
				// does nothing.
				if (getIntent().getExtras().getString("lixian") == null) {
					checker3 = new NetworkChecker();
					if (!checker3.isNetworkAvailable(activity))
						return;
				}
				// A missing user opens the login screen instead of the submit dialog.
				if (dataManager.isUserMissing(activity)) {
					Intent intent2 = new Intent(activity,
							O01_UserLoginActivity.class);
					startActivity(intent2);
					return;
				}
				num2 = questionCount;
				for (num3 = 0; num3 < pageAdapter.getQuestions().size(); num3++) {
					if (!((ExamQuestion) pageAdapter.getQuestions().get(num3))
							.getUserAnswer().equals("")) {
						num2--;
					}
				}
				ButtonDialog.createButtonDialog(
						activity,
						new StringBuilder(String.valueOf(num2)).toString(),
						new StringBuilder(String.valueOf(remainingTime / 60))
								.toString(),
						getString(R.string.p11_button_finish),
						getString(R.string.examda_button_cancel),
						getString(R.string.p08_button_continue),
						getString(R.string.p05_button_ago),
						getString(R.string.p11_text_finish_zhong_01),
						getString(R.string.p12_text_finish_02),
						getString(R.string.examda_button_cancel),
						new OfflineAwareClickListener(this),
						new NoopClickListener(this), true);
			}
		} else if (id == R.id.p14_button_prev) {
			if (currentIndex != 0) {
				currentIndex -= 1;
				viewPager.setCurrentItem(currentIndex, true);
			}
		} else if (id == R.id.p14_button_modify) {
			// Decided by the checked state of the current question: checked sends request 7,
			// unchecked sends message 2 to actionHandler.
			if (((ExamQuestion) pageAdapter.getQuestions().get(currentIndex))
					.isChecked()) {
				networkTask.startPolling(7, requestCallback);
			} else {
				actionHandler.sendEmptyMessage(2);
			}

		} else if (id == R.id.p14_button_next) {
			// Stops at the last index, so with 10 questions currentIndex never passes 9. Nothing
			// moves while questionCount is 0.
			if (currentIndex != this.questionCount - 1 && questionCount != 0) {
				currentIndex += 1;
				viewPager.setCurrentItem(currentIndex, true);
			}
		}
		return;
	}

	/**
	 * initViews must run before updateTimeText, since it binds the time views and sets
	 * remainingTime.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p14_do_model);
		initViews();
		updateTimeText();
		screenHelper = new CachedImageGetter(activity, activity
				.getWindowManager().getDefaultDisplay());
		rulesScoreList = (List) getIntent().getExtras().getSerializable(
				"rulesScoreArr");
		score = getIntent().getExtras().getString("Score");
		// The "lixian" extra selects request 5; without it, request 1 is used.
		if (getIntent().getExtras().getString("lixian") != null) {
			networkTask.startPolling(5, requestCallback);
		} else {
			networkTask.startPolling(1, requestCallback);
		}
		updateHandler = new SpanImageHandler(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static adapter so Q19_ModelSheet sees null once this screen is gone.
		pageAdapter = null;
		if (phoneListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
					.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
			phoneListener = null;
		}
		if ((timer != null) && (timerTask != null)) {
			timerTask.cancel();
		}
		// The player is stopped and prepared before release, then set to null so later pauseAudio
		// or resumeAudio calls skip it.
		resetAudio();
		if (player != null) {
			player.release();
			player = null;
		}
	}

	/**
	 * Pausing here sets wasPlaying when audio was on, and onResume uses that flag to restart it.
	 */
	@Override
	protected void onPause() {
		pauseAudio();
		super.onPause();
	}

	@Override
	protected void onResume() {
		resumeAudio();
		super.onResume();
	}

}
