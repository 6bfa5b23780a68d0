/*
 * Runs a practice screen whose question set depends on the "type" extra. onCreate compares that
 * extra with string resources to set the title and choose the networkTask request code, and the
 * "lixian" extra switches to request 14 instead. Questions are paged by QuestionPagerAdapter,
 * which is stored in a static field readable through getPageAdapter and cleared in onDestroy. The
 * answer button looks up the current page's fragment in fragmentMap, points fragmentCallback at it
 * and calls its onSelect. A MediaPlayer plays question audio, and pauseAudio and resumeAudio keep
 * its play/stop icon in step.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Q18_DoExcise extends BaseTwoActivity implements OnClickListener,
		SelectionCallback {
	ViewPager viewPager;
	int currentIndex;
	Button submitButton;
	/**
	 * Total used by the next-button bound and by the unanswered count. While it is 0, next does
	 * nothing.
	 */
	int questionCount = 0;
	LoadingDialog loadingDialog;
	int initialPage = 1;
	int pageLimit = 10;
	int mediaPosition, mediaDuration;
	public static QuestionPagerAdapter pageAdapter;
	MediaPlayer player;
	SeekBar seekBar;
	/**
	 * Set only when pauseAudio pauses a playing track, so resumeAudio restarts only what was
	 * interrupted.
	 */
	private boolean wasPlaying;
	private PhoneStateListener callStateListener;

	List rulesList;
	List rulesScoreList;
	String score;

	JSONObject jsonData;
	OnPageChangeListener pageChangeListener = new ExercisePageChangeListener(
			this);
	MessageHandler requestCallback = new ExciseRequestCallback(this);

	int resultPosition = 0;
	Handler actionHandler = new ExciseMessageHandler(this);
	Handler resultHandler = new PlayerProgressHandler(this);
	Handler updateHandler;
	CachedImageGetter screenHelper;
	TextView titleText;
	View loadingView;
	TextView explainText;

	List itemList;
	/**
	 * Keyed by page index; the answer button reads the fragment for currentIndex from here.
	 */
	Map fragmentMap;
	ArrayList fragmentList;
	/**
	 * Set through onAttachFragment, called either by the framework or by the answer button for the
	 * current page.
	 */
	private SelectionCallback fragmentCallback;
	String audioUrl;
	float startX;

	/**
	 * Queues request 10 with an AudioPrepareTask carrying the page size, next URL and earlier
	 * playback state. The parameter shadows the wasPlaying field.
	 */
	void loadPage(int pageSize, final String nextUrl,
			final boolean wasPlaying) {
		networkTask.startPolling(10, new AudioPrepareTask(this, wasPlaying, nextUrl, pageSize));
	}

	/**
	 * 加载当前试题的音频
	 */
	final void loadCurrentQuestion(final boolean wasPlaying) {
		// 查找当前试题内容
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_audio_controller);
		// Falls back to page 0 when the pager is not set yet.
		int position = 0;
		if (viewPager != null) {
			position = viewPager.getCurrentItem();
		}
		ExamQuestion question = null;
		if (pageAdapter != null && pageAdapter.getQuestionList() != null) {
			// Bounds check: with 3 questions loaded and position 3, 3 - 1 >= 3 is false, so no
			// question is taken.
			if (pageAdapter.getQuestionList().size() - 1 >= position) {
				question = (ExamQuestion) pageAdapter.getQuestionList().get(
						position);
			}
		}
		String content = "";
		if (question != null && question.getContentBody() != null) {
			content = question.getContentBody().getMaterial();
		}
		int examId = 0;
		if (question != null) {
			examId = question.getExamId();
		}
		// Looks up the download record for the question; with no question the id is 0.
		final DownloadItem item = DownloadDatabase.getInstance(activity)
				.queryByExamId(examId);
		if (content.length() > 0) {
			// A plain mp3 link is tried first, and the embedded form only when that gives null or
			// an empty string.
			String tempUrl = TextHelper.extractMp3Url(content);
			if (tempUrl == null || tempUrl.equals("")) {
				tempUrl = TextHelper.extractEmbedMp3Url(content);
			}
			// With rulesList set, audio comes only from a stored DownloadItem; otherwise the URL
			// extracted from the material is used.
			if (rulesList != null) {
				audioUrl = item != null ? item.getName() : null;
			} else {
				audioUrl = tempUrl;
			}
			if (audioUrl != null && audioUrl.length() > 0) {
				ImageView audioController = (ImageView) findViewById(R.id.ic_audio_controller);
				if (audioController != null) {
					// The toggle listener receives this method's wasPlaying argument, not the
					// field.
					audioController
							.setOnClickListener(new AudioToggleListener(this,
									audioController, wasPlaying));
				}
				layout.setVisibility(View.VISIBLE);
				loadingView.setVisibility(View.GONE);
			} else {
				// No audio: the controller is hidden, playback is paused, and HtmlParseThread2
				// handles the material while the loading view shows.
				layout.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				pauseAudio();
				Thread htmlParser = new HtmlParseThread2(this, content);
				htmlParser.start();
			}
		} else {
			// Empty material hides the controller, so such a page shows no audio controls.
			layout.setVisibility(View.GONE);
		}

	}

	public static QuestionPagerAdapter getPageAdapter() {
		return pageAdapter;
	}

	private void initViews() {
		// Created here so the map exists before the answer button reads from it.
		fragmentMap = new HashMap();
		fragmentList = new ArrayList();
		loadingView = findViewById(R.id.p55_layout_load_data);
		explainText = (TextView) findViewById(R.id.explain_text_view);
		explainText.setMovementMethod(LinkMovementMethod.getInstance());
		submitButton = (Button) findViewById(R.id.p55_button_remove);
		titleText = (TextView) findViewById(R.id.p55_text_title);
		viewPager = (ViewPager) findViewById(R.id.p55_view_pager);
		// Assigns the static field, replacing any adapter from an earlier instance.
		pageAdapter = new QuestionPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		((Button) findViewById(R.id.p55_button_modify)).setOnClickListener(this);
		((Button) findViewById(R.id.a58_button_answer))
				.setOnClickListener(this);
		((Button) findViewById(R.id.p55_button_error)).setOnClickListener(this);
		((Button) findViewById(R.id.p55_button_collect)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.p55_button_submit))
				.setOnClickListener(this);
		((Button) findViewById(R.id.p55_button_prev)).setOnClickListener(this);
		((Button) findViewById(R.id.p55_button_next)).setOnClickListener(this);
		((Button) findViewById(R.id.p14_button_result))
				.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		findViewById(R.id.p55_content_divider).setOnTouchListener(
				new DragResizeListener(this));
		player = new MediaPlayer();
		player.setOnCompletionListener(new AudioCompletionListener2(this));
		player.setOnErrorListener(new AudioErrorListener2(this));
		seekBar = (SeekBar) findViewById(R.id.seekbar_audio);
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		// listen for any phone calls
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Registered here and removed with LISTEN_NONE in onDestroy, which is why the reference is
		// kept.
		callStateListener = new CallStateListener(this);
		telephonyManager.listen(callStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Pauses only a playing track, records that in wasPlaying and switches the controller icon to
	 * the play image.
	 */
	final void pauseAudio() {
		if (player != null) {
			boolean playing = player.isPlaying();
			if (playing) {
				player.pause();
				wasPlaying = true;
				ImageView toggleView = (ImageView) findViewById(R.id.ic_audio_controller);
				if (toggleView != null) {
					android.graphics.drawable.Drawable drawable = getResources()
							.getDrawable(R.drawable.backgr_play);
					toggleView.setImageDrawable(drawable);
				}
			}
		}
	}

	/**
	 * Undoes pauseAudio: it restarts only when wasPlaying is set, clears the flag, and shows the
	 * stop image.
	 */
	final void resumeAudio() {
		if (wasPlaying && player != null) {
			player.start();
			wasPlaying = false;
			ImageView toggleView = (ImageView) findViewById(R.id.ic_audio_controller);
			if (toggleView != null) {
				android.graphics.drawable.Drawable drawable = getResources()
						.getDrawable(R.drawable.backgr_stop);
				toggleView.setImageDrawable(drawable);
			}
		}
	}

	/**
	 * Brings the player back to a prepared state before onDestroy releases it; a failed prepare is
	 * ignored without logging.
	 */
	private void resetAudio() {

		if (player != null) {
			player.stop();
			try {
				player.prepare();
			} catch (Exception e) {
			}
		}
	}

	public void onSelectionCleared() {
		// Sends request 13 through requestCallback.
		networkTask.startPolling(13, requestCallback);
	}

	/**
	 * Routes a selection through the answer button's click handling, so it follows the same path
	 * as a tap.
	 */
	public void onSelect(int position) {
		((Button) findViewById(R.id.a58_button_answer)).performClick();
	}

	/**
	 * Codes 1 and 2 navigate within this screen, codes 3 and 4 replace it with a details screen,
	 * and results without data are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();
			Bundle dailyBundle;
			Intent dailyIntent;
			Bundle chapterBundle;
			Intent chapterIntent;
			switch (resultCode) {
			case 1:
				resultPosition = bundle.getInt("position");
				// With 20 questions loaded, position 12 is shown at once; position 25 starts a
				// reload instead.
				if (resultPosition < pageAdapter.getQuestionList().size()) {
					viewPager.setCurrentItem(resultPosition, true);
				} else {
					// The p19_button_daily and p19_button_fenzhang types reload with request 5;
					// every other type uses 16.
					if ((getIntent().getExtras().getString("type")
							.equals(getString(R.string.p19_button_daily)))
							|| (getIntent().getExtras().getString("type")
									.equals(getString(R.string.p19_button_fenzhang)))) {
						networkTask.startPolling(5, requestCallback);
					} else {
						networkTask.startPolling(16, requestCallback);
					}
				}
				break;
			case 2:
				actionHandler.sendEmptyMessage(3);
				break;
			// Opens Q23_QuestionChapterDetails with logId, year, num, typ and chapterId copied
			// from this screen's extras plus the loaded question list, then finishes this screen.
			case 3:
				dailyIntent = new Intent(activity,
						Q23_QuestionChapterDetails.class);
				chapterBundle = new Bundle();
				chapterBundle.putInt("logId", getIntent().getExtras()
						.getInt("logId"));
				chapterBundle.putInt("year", getIntent().getExtras().getInt(
						"year"));
				chapterBundle
						.putInt("num", getIntent().getExtras().getInt("num"));
				chapterBundle
						.putInt("typ", getIntent().getExtras().getInt("typ"));
				chapterBundle.putInt("chapterId", getIntent().getExtras()
						.getInt("chapterId"));
				chapterBundle.putSerializable("questionList",
						(Serializable) pageAdapter.getQuestionList());
				dailyIntent.putExtras(chapterBundle);
				startActivity(dailyIntent);
				finish();
				break;
			// Opens Q22_QuestionDailyDetails with only the dailyId extra, then finishes.
			case 4:
				chapterIntent = new Intent(activity,
						Q22_QuestionDailyDetails.class);
				dailyBundle = new Bundle();
				dailyBundle.putInt("dailyId", getIntent().getExtras().getInt(
						"dailyId"));
				chapterIntent.putExtras(dailyBundle);
				startActivity(chapterIntent);
				finish();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A fragment that does not implement SelectionCallback throws ClassCastException, which is
	 * swallowed, so the previous callback stays. A null argument is stored as null.
	 */
	@Override
	public void onAttachFragment(Fragment arg0) {
		try {
			fragmentCallback = (SelectionCallback) arg0;
		} catch (Exception e) {
		}
		super.onAttachFragment(arg0);
	}

	/**
	 * Dispatches on view id. Navigation moves currentIndex and the pager together, while submit,
	 * remove, collect, error and modify open dialogs or queue requests.
	 */
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.p55_button_prev) {
			if (currentIndex != 0) {
				currentIndex--;
				viewPager.setCurrentItem(currentIndex, true);
			}
		} else if ((id == R.id.p55_button_submit)
				|| (id == R.id.p14_button_result)) {
			if (pageAdapter != null && pageAdapter.getQuestionList() != null) {
				// Sets with "lixian" skip the network check; otherwise the button does nothing
				// without a connection.
				boolean netStatus = getIntent().getExtras()
						.getString("lixian") != null
						|| new NetworkChecker().isNetworkAvailable(activity);
				if (netStatus) {
					// The exercise type and the "jiexi" mode just close the screen instead of
					// opening the submit dialog.
					if (getIntent().getExtras().getString("type")
							.equals(getString(R.string.p19_button_exercise))
							|| getIntent().getExtras().getString("jiexi") != null) {
						finish();
						return;
					}
					if (dataManager.isUserMissing(activity)) {
						Intent loginIntent = new Intent(activity,
								O01_UserLoginActivity.class);
						startActivity(loginIntent);
						return;
					}
					if (pageAdapter.getQuestionList() == null) {
						finish();
						return;
					}
					// Unanswered count is questionCount minus loaded questions with a non-empty
					// answer: 30 with 30 answered gives 0.
					int remainingCount = questionCount;
					for (int i = 0; i < pageAdapter.getQuestionList().size(); i++) {
						if (!((ExamQuestion) pageAdapter.getQuestionList().get(
								i)).getUserAnswer().equals("")) {
							remainingCount--;
						}
					}
					// When nothing is unanswered, the dialog is skipped and message 4 goes
					// straight to actionHandler.
					if (remainingCount == 0) {
						actionHandler.sendEmptyMessage(4);
						return;
					}
					// The time argument is an empty string and the last flag false, so no time
					// left is passed to the dialog.
					ButtonDialog.createButtonDialog(activity, new StringBuilder(
							String.valueOf(remainingCount)).toString(), "", "练习",
							getString(R.string.examda_button_cancel),
							getString(R.string.p08_button_continue),
							"结束作答", getString(R.string.p11_text_finish_zhong_01),
							getString(R.string.p12_text_finish_02),
							getString(R.string.examda_button_cancel),
							new ExciseSubmitClickListener(this),
							new ExciseEmptyClickListener(this), false);
				}
			}
		} else if (id == R.id.p55_button_next) {
			if (currentIndex != questionCount - 1 && questionCount != 0) {
				currentIndex += 1;
				viewPager.setCurrentItem(currentIndex, true);
			}
		} else if (id == R.id.p55_button_remove) {
			ConfirmDialog2.show(activity, R.string.dialog_alert_title,
					getString(R.string.p61_dialog_msg_01),
					R.string.p62_button_01, R.string.p62_button_03, null,new ExciseMessageClickListener(this));
		} else if (id == R.id.a58_button_answer) {
			// Re-points fragmentCallback at the fragment stored for the current page. Under
			// "jiexi" the fragment's onSelect is skipped, but message 1 is still sent.
			onAttachFragment((Fragment) fragmentMap.get(currentIndex));
			if (getIntent().getExtras().getString("jiexi") == null) {
				fragmentCallback.onSelect(currentIndex);
			}
			actionHandler.sendEmptyMessage(1);
		} else if (id == R.id.p55_button_modify) {
			// Decided by the current question's checked state: checked sends request 17, unchecked
			// sends message 2.
			boolean modifiable = ((ExamQuestion) pageAdapter
					.getQuestionList().get(currentIndex)).isChecked();
			if (modifiable) {
				networkTask.startPolling(17, requestCallback);
			} else {
				actionHandler.sendEmptyMessage(2);
			}

		} else if (id == R.id.p55_button_collect) {
			// Logged-in users send request 6 at once; others get a dialog whose second button uses
			// ExciseLoginRedirectListener.
			boolean loggedOut = dataManager.isUserMissing(activity);
			if (!loggedOut) {
				networkTask.startPolling(6, requestCallback);
				return;
			}
			ConfirmDialog2.show(activity, R.string.dialog_alert_title,
					getString(R.string.p71_dialog_msg_02),
					R.string.p08_button_later,
					R.string.p08_button_login, new ExciseNoopClickListener(this),
					new ExciseLoginRedirectListener(this));
		} else if (id == R.id.p55_button_error) {
			// Same pattern as collect, but with request 7.
			boolean loggedOut = dataManager.isUserMissing(activity);
			if (!loggedOut) {
				networkTask.startPolling(7, requestCallback);
				return;
			}
			ConfirmDialog2.show(activity, R.string.dialog_alert_title,
					getString(R.string.p71_dialog_msg_02),
					R.string.p08_button_later,
					R.string.p08_button_login, new ExciseBlankClickListener(this),
					new ExciseLoginClickListener(this));
		}
		return;
	}

	/**
	 * Every branch calls equals on the "type" extra, so the starting intent has to supply it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p55_do_exercise);
		screenHelper = new CachedImageGetter(activity, activity
				.getWindowManager().getDefaultDisplay());
		initViews();
		if ((getIntent().getExtras().getString("type")
				.equals(getString(R.string.p19_button_daily)))
				|| (getIntent().getExtras().getString("type")
						.equals(getString(R.string.p19_button_fenzhang)))) {
			// Score rules and the score are read only for daily and chapter sets.
			rulesScoreList = (List) getIntent().getExtras().getSerializable(
					"rulesScoreArr");
			score = getIntent().getExtras().getString("Score");
		}
		// "lixian" selects request 14 whatever the type is.
		if (getIntent().getExtras().getString("lixian") != null) {
			networkTask.startPolling(14, requestCallback);
		} else {
			// A type that matches no branch starts no request and leaves the title as the layout
			// set it.
			if (getIntent().getExtras().getString("type")
					.equals(getString(R.string.p19_button_dasai))) {
				titleText.setText(R.string.p19_button_dasai);
				networkTask.startPolling(1, requestCallback);
			} else if (getIntent().getExtras().getString("type")
					.equals(getString(R.string.p19_button_library))) {
				titleText.setText(R.string.p19_button_library);
				networkTask.startPolling(2, requestCallback);
			} else if ((getIntent().getExtras().getString("type")
					.equals(getString(R.string.p19_button_fenzhang)))
					|| (getIntent().getExtras().getString("type")
							.equals(getString(R.string.p19_button_daily)))) {

				// Daily and chapter sets show the type string itself as the title.
				String type = getIntent().getExtras().getString("type");
				titleText.setText(type);
				networkTask.startPolling(3, requestCallback);

			} else if (getIntent().getExtras().getString("type")
					.equals(getString(R.string.p19_button_exercise))) {
				titleText.setText(R.string.p19_button_exercise);
				networkTask.startPolling(9, requestCallback);
			} else if (getIntent().getExtras().getString("type")
					.equals(getString(R.string.p21_button_collected))) {
				titleText.setText(R.string.p21_button_collected);
				// Collected sets hide the remove button when the "remove" extra is present.
				if (getIntent().getExtras().getString("remove") != null) {
					submitButton.setVisibility(View.GONE);
				} else {
					submitButton.setVisibility(View.VISIBLE);
				}
				networkTask.startPolling(11, requestCallback);
			}
		}
		updateHandler = new ImageSpanHandler(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (callStateListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
					.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
			callStateListener = null;
		}
		// Clears the static adapter so later getPageAdapter calls see null.
		pageAdapter = null;
		// The player is reset, released and set to null, so later pauseAudio or resumeAudio calls
		// skip it.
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
