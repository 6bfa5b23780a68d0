/*
 * Runs a timed exam as a swipeable list of question pages. Questions arrive in pages through
 * loadListener, and showQuestions turns each one into an inflated page view that it adds to
 * pageViews and shows through a ViewPager. Option listeners call back into updateAnswer, which
 * scores the question and records the answer in answerMap. saveAnswers submits every recorded
 * answer, and openResult passes questionList to a result screen whose reply can jump to a page,
 * load more pages or reset everything for a redo. A one-second java.util.Timer runs between
 * onResume and onPause, and a MediaPlayer plays audio found in a question's shared material.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.util.QuestionTypeNames;
import com.example.examda.module.newQuesBank.model.ExamItem;
import com.example.examda.module.newQuesBank.model.PaperDetail;
import com.example.examda.module.newQuesBank.model.QuestionGroup;
import com.example.examda.module.newQuesBank.model.QuestionOption;
import com.example.examda.module.newQuesBank.model.QuestionReturn;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.RuleScore;
import com.example.examda.module.quesBank.activity.CachedImageGetter;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.util.TextHelper;
import com.example.examda.view.dialog.ButtonDialog;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationButton;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class NQ09_ExamModeActivity extends BaseActivity {
	/**
	 * One inflated page per question, in the order showQuestions built them, so a pager position
	 * is also an index here; updateAudioPanel reads the Question back from each page's
	 * R.id.question_entity tag.
	 */
	List pageViews;
	ViewPager viewPager;
	QuesPagerAdapter pagerAdapter;
	
	/**
	 * Keyed by option label plus exam id, e.g. label "B" and exam 1234 give "B1234", with the
	 * option Button as value. Only the first button for a key is kept, and updateButtonStates
	 * matches a selection against these whole keys.
	 */
	private Map buttonMap = new HashMap();
	/**
	 * Exam id to the list of CheckBoxes drawn for that question; updateOptionStyles recolours
	 * exactly this list.
	 */
	private Map checkBoxMap = new HashMap();
	/**
	 * Exam id to the option labels picked so far; seeded from an existing user answer while
	 * checkboxes are built and joined back into a string by selectedText.
	 */
	Map<Long, List<String>> selectedMap = new HashMap();
	private Timer timer;
	/**
	 * Static, so every instance of this activity shares the flag; startTimer schedules only while
	 * it is false and stopTimer sets it back.
	 */
	private static boolean timerRunning = false;
	private TimerTask timerTask;
	/**
	 * Whole minutes left in the exam, recomputed by updateCountdown from remainTime.
	 */
	int minute;
	
	/**
	 * Comes from the result screen and decides whether the analysis block of the first page in a
	 * batch is visible.
	 */
	boolean displayAnalyze;
	
	long paperId;
	boolean pendingLoad;
	/**
	 * Questions per loaded page; together with the 1-based pageNumber it gives the pager index of
	 * a page's first question, (pageNumber - 1) * pageSize.
	 */
	int pageSize;
	int pageNumber;
	int totalCount;
	List questionList;
	boolean populating;
	/**
	 * Stays true until togglePlay first runs; until then updateAudioPanel keeps playStartPosition
	 * when the page moves to a different audio path.
	 */
	private boolean firstTime;
	List cachedList;
	/**
	 * Copied into the id of every ExamItem in answerMap; onCreate reads it from "paperId", "logId"
	 * or "dailyId" depending on examFlag.
	 */
	int logId;
	
	/**
	 * When true, showQuestions clears each question's stored user answer before drawing it, so
	 * pages show blank and answerMap is not seeded.
	 */
	boolean isRedo;
	
	private int currentType;
	private boolean paused;
	/**
	 * Set in onCreate from the "isloc" extra, then overwritten by updateAudioPanel each time it
	 * finds audio (true when the path came from the download database); navigateBack reads
	 * whichever value is current.
	 */
	boolean isLocal;

	SeekBar progressBar;
	/**
	 * Start offset handed to playAudio; updateAudioPanel puts it back to 0 when a new path appears
	 * after the first play.
	 */
	int playStartPosition;
	MediaPlayer mediaPlayer;
	private PhoneStateListener callStateListener;
	ImageView playButton;
	String lastPath;
	String currentPath;
	int audioIndex;
	int duration;

	/**
	 * Chooses which load task runs and where navigateBack goes: 1 loads a paper (task 4 when
	 * local, else 1), 2 uses task 2, 3 uses task 3. Only 1, 5 and 10 keep loading further pages.
	 */
	int examFlag;
	
	/**
	 * Exam id to ExamItem, with fields reused as follows: id holds logId, count holds examFlag,
	 * time holds the exam id, level holds the question type, title holds the user answer and
	 * content holds the correct answer. Its size is taken as the number of answered questions.
	 */
	Map answerMap;
	
	/**
	 * Pager index asked for by the result screen beyond the pages loaded so far; showQuestions
	 * jumps there once enough pages exist.
	 */
	private int restoredPosition;
	/**
	 * Option letters from R.array.option_letters, indexed by an option's orderId - 1 or by a loop
	 * counter, so option counts must stay within its length.
	 */
	private String[] optionLabels;
	/**
	 * Read from the result screen; when true showQuestions binds new pages to the existing pager
	 * at item 0 and loads no further pages.
	 */
	private boolean restartDo;
	
	private Handler imageHandler;
	CachedImageGetter imageGetter;
	
	LoadingDialog loadingDialog;
	
	/**
	 * Exam length in minutes from the intent; remainTime is the same span in milliseconds, e.g. 90
	 * minutes gives 5,400,000.
	 */
	int examTime;
	long remainTime;
	
	/**
	 * Static request code used by openResult and checked in onActivityResult.
	 */
	static int requestCode = 1;
	
	/**
	 * Per-type scores taken from paperDetail; null when no detail was passed, in which case
	 * updateAnswer scores with 0.
	 */
	private List ruleScores;
	
	/**
	 * Count of pages still to load before reaching restoredPosition; onActivityResult sets it and
	 * each showQuestions call takes one off.
	 */
	private int remainingPages;
	
	PaperDetail paperDetail;
	
	InputMethodManager inputMethodManager;
	
	float scale;
	
	/**
	 * Starts on page 1 with 20 questions per page and an empty answer map; the real exam settings
	 * are applied in onCreate.
	 */
	public NQ09_ExamModeActivity() {
		pageViews = new ArrayList();
		
		displayAnalyze = false;
		pendingLoad = false;
		pageSize = 20;
		pageNumber = 1;
		totalCount = 0;
		populating = false;
		firstTime = true;
		logId = 0;
		isRedo = false;
		
		examFlag = 0;
		answerMap = new HashMap();
		restoredPosition = 0;
		remainingPages = 0;
	}
	
	/**
	 * Returns the score of the first rule whose exam type matches, or 0 when none does. Callers
	 * must check that ruleScores is not null.
	 */
	private int scoreForType(int type) {
		int i;

		i = 0;		
		for (RuleScore ruleScore : (List<RuleScore>)ruleScores) {
		  if (ruleScore.getExamType() == type) {
			  i = ruleScore.getScore();
		    break;
		  }
		}
		
		return i;
	}
	
	/**
	 * Builds the comma-joined selection for a question: sorts its list, drops repeated labels
	 * keeping the first, then joins them. Example: ["C","A","C"] sorts to ["A","C","C"], dedupes
	 * to ["A","C"] and becomes "A,C". A missing entry or an empty list gives "".
	 */
	String selectedText(long examId) {
		String str;
		String str2;

		str2 = "";
		if (selectedMap != null && selectedMap.containsKey(examId)) {
			List list = (List) selectedMap.get(examId);
			// Sorts the list stored in selectedMap itself, so later readers also see it in sorted
			// order.
			Collections.sort(list);
			List list2 = new ArrayList();
			Iterator iterator = list.iterator();
			// Walks the sorted list, collecting each label once; when the walk ends it builds
			// "A,C," and cuts off everything from the last comma.
			do {
				if (!iterator.hasNext()) {
					Iterator iterator1 = list2.iterator();
					for (str = str2; iterator1.hasNext(); str = (new StringBuilder(String.valueOf(str))).append((String) iterator1.next()).append(",").toString())
						;
					// drop the trailing separator
					if (str.contains(","))
						str = str.substring(0, str.lastIndexOf(","));
					else
						str = "";
					break;
				}
				String str1 = (String) iterator.next();
				if (!list2.contains(str1))
					list2.add(str1);
			} while (true);
		} else {
			str = str2;
		}

		return str;
	}
	
	/**
	 * Hands the start offset, path and mode to an AudioPlayTask2 started by networkTask under task
	 * id 10; playback happens in that task, not here.
	 */
	void playAudio(int start, String path, boolean mode) {
		networkTask.startPolling(10, new AudioPlayTask2(this, mode, path, start));
	}
	
	/**
	 * Sends one answer through a SubmitUserAnswerTask under task id 4; sign is the question type
	 * that saveAnswers passes in.
	 */
	private void submitAnswer(long examId, String answer, int sign) {
		networkTask.startPolling(4, new SubmitUserAnswerTask(this, examId, answer, sign));
	}
	
	/**
	 * Recolours a question's checkboxes to compare its selection with the correct answer. A wrong
	 * pick gets the incorrect style, a missed correct option the absence style, a correct pick the
	 * correct style, and any other option the neutral style. Example: correct "A, C" and selected
	 * "A,B" make A correct, B incorrect, C absent and D neutral. It returns early when nothing is
	 * selected or no checkboxes are registered.
	 */
	void updateOptionStyles(long examId, String selectedAnswer, String correctAnswers) {
		String[] answerArray;
		String[] selectedArray;
		List answerList;
		List selectedList;
		List wrongList;
		int length;
		int i;

		answerArray = null;
		if (selectedAnswer == null || selectedAnswer.length() == 0)
			return;
		
		
		// Correct answers may be separated by ", " or ","; ", " is tried first so that a plain ","
		// split does not leave labels with a leading space.
		if (correctAnswers != null && correctAnswers.contains(", "))
			answerArray = correctAnswers.split(", ");
		else if (correctAnswers != null && correctAnswers.contains(","))
			answerArray = correctAnswers.split(",");
		else
			answerArray = (new String[] { correctAnswers
			});
		
		selectedArray = null;
		if (selectedAnswer != null && selectedAnswer.contains(","))
			selectedArray = selectedAnswer.split(",");
		else
			selectedArray = (new String[] { selectedAnswer
			});
		
		answerList = net.tsz.afinal.b.d.a(answerArray);
		selectedList = net.tsz.afinal.b.d.a(selectedArray);
		wrongList = new ArrayList();
		length = selectedArray.length;
		// Wrong picks are the selected labels that do not appear among the correct answers.
		for (i = 0; i < length; i++) {
			String str = selectedArray[i];
			if (!answerList.contains(str))
				wrongList.add(str);
		}

		if (!checkBoxMap.containsKey(examId)) return;
		
		List checkBoxes = (List) checkBoxMap.get(examId);
		CheckBox checkBox;
		String str1;
		for (Iterator iterator2 = checkBoxes.iterator(); iterator2.hasNext();) {
			checkBox = (CheckBox) iterator2.next();
			if (checkBox.getText() != null)
				str1 = checkBox.getText().toString();
			else
				str1 = "";

			// Wrong picks are checked first; the remaining cases are a missed correct option, a
			// neutral one, and a correct pick.
			if (wrongList.contains(str1)) {
				checkBox.setTextColor(getResources().getColor(
						android.R.color.white));
				checkBox.setBackground(getResources().getDrawable(
						R.drawable.analysis_btn_incorrect));
			} else {
				if (checkBox.getText() == null)
					continue;

				if (answerList.contains(str1) && !selectedList.contains(str1)) {
					checkBox.setTextColor(getResources().getColor(
							android.R.color.white));
					checkBox.setBackground(getResources().getDrawable(
							R.drawable.analysis_btn_absence));
				} else if (!selectedList.contains(str1)
						|| !answerList.contains(str1)) {
					checkBox.setTextColor(getResources().getColor(
							R.color.quiz_text_color));
					checkBox.setBackground(getResources().getDrawable(
							R.drawable.analysis_btn_097abf));
				} else {
					checkBox.setTextColor(getResources().getColor(
							android.R.color.white));
					checkBox.setBackground(getResources().getDrawable(
							R.drawable.analysis_btn_correct));
				}
			}
		}
	}
	
	/**
	 * Switches between play and pause for the current audio and updates the button icon to match.
	 * A path that is not already http and contains "/imgcache" is rewritten to a fixed remote
	 * prefix. Playback resumes from playStartPosition; a null path only shows a toast.
	 */
	void togglePlay(ImageView audioButton, String audioPath, boolean mode) {
		firstTime = false;
		
		if (audioPath != null) {
			if (!audioPath.startsWith("http") && audioPath.contains("/imgcache"))
				audioPath = TextHelper.replaceAllLiteral(audioPath, "/imgcache/", "http://images.example/");
			
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				pauseAudio();
				audioButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
			} else {
				playAudio(playStartPosition, audioPath, mode);
				audioButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_button));
			}
		} else {
			ToastUtil.show(activity, getString(R.string.no_audio_exist));
		}
	}
	
	/**
	 * Adds two columns of digit keys 0 to 9 under the options; no click listeners are attached to
	 * the keys here.
	 */
	private void addNumberPad(LinearLayout optionContainer) {
		View padView;
		TextView keyView;
		LinearLayout leftColumn;
		LinearLayout rightColumn;
		
		padView = View.inflate(activity, R.layout.layout_number_pad_row, null);
		leftColumn = (LinearLayout)padView.findViewById(R.id.left_number_lay);
		if (leftColumn != null) {
			for (int i = 0; i < 10; i++) {
				View keyPad = View.inflate(activity, R.layout.layout_number_pad, null);
				keyView = (TextView)keyPad.findViewById(R.id.exam_number_text);
				keyView.setText(String.valueOf(i));
				leftColumn.addView(keyPad);
			}
		}
		
		rightColumn = (LinearLayout)padView.findViewById(R.id.right_number_lay);
		if (rightColumn != null) {
			for (int i = 0; i < 10; i++) {
				View keyPad = View.inflate(activity, R.layout.layout_number_pad, null);
				keyView = (TextView)keyPad.findViewById(R.id.exam_number_text);
				keyView.setText(String.valueOf(i));
				rightColumn.addView(keyPad);
			}
		}
		
		optionContainer.addView(padView);
	}
	
	
	
	/**
	 * Adds one fill-in button whose QuesNumberClickListener carries the question's exam id.
	 */
	private void addNumberButton(LinearLayout optionContainer, long examId) {
		View buttonView;
		TextView buttonText;
		QuesNumberClickListener clickListener;
		
		buttonView = View.inflate(activity, R.layout.layout_number_button, null);
		buttonText = (TextView)buttonView.findViewById(R.id.exam_quiz_fill);
		if (buttonText != null) {
			clickListener = new QuesNumberClickListener(this, examId);
			buttonText.setOnClickListener(clickListener);
		}
		
		optionContainer.addView(buttonView);
	}
	
	/**
	 * Lays out optionCount letter buttons four per row. Each is 1/4 of the screen width less two
	 * dp22 margins, e.g. a 1080 px screen with 66 px margins gives (1080 - 132) / 4 = 237 px. A
	 * full row is added before the next button starts a new row, and the last row is added on the
	 * final index, so 6 options give rows of 4 and 2.
	 */
	private void addLetterButtons(LinearLayout optionContainer, View questionView, int optionCount, String answer, int questionType, long examId) {
		int perRow = 4;
		int padding = (int)getResources().getDimension(R.dimen.dp22);
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int width = (screenWidth - padding * 2) / perRow;
		int height = (int) getResources().getDimension(R.dimen.dp86);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
		LinearLayout rowLayout = new LinearLayout(activity);

		for (int i = 0; i < optionCount; i++) {
			String porder = optionLabels[i];
			View letterView = View.inflate(activity, R.layout.layout_letter_button, null);
			Button letterButton = (Button)letterView.findViewById(R.id.exam_quiz_num);
			if (letterButton != null) {
				letterButton.setText(porder);
				letterButton.setTag(examId);
				
				String key = (new StringBuilder(String.valueOf(porder))).append(examId).toString();
				// Keeps the first button for a label-and-id key, so a second build of the same
				// question does not replace the button that updateButtonStates recolours.
				if (!buttonMap.containsKey(key)) 
					buttonMap.put(key, letterButton);
				
				
				OptionButtonClickListener3 clickListener = new OptionButtonClickListener3(this, examId);
				letterButton.setOnClickListener(clickListener);
			}
			
			letterView.setLayoutParams(layoutParams);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			if (rowLayout.getChildCount() < perRow) {
				rowLayout.addView(letterView);
			} else if (rowLayout.getChildCount() == perRow) {
				optionContainer.addView(rowLayout);
				rowLayout = new LinearLayout(activity);
				rowLayout.addView(letterView);
			}
			
			if (i == optionCount - 1)
				optionContainer.addView(rowLayout);
		}
	}
	
	/**
	 * Adds the mark and unmark controls for a true-or-false question, each with its own listener
	 * that receives the page, its icon and the exam id.
	 */
	private void addMarkButtons(LinearLayout optionContainer, View questionView, String answer, long examId) {
		View markView = View.inflate(activity, R.layout.layout_mark_button, null);
		LinearLayout markButton = (LinearLayout)markView.findViewById(R.id.marked_lay);
		LinearLayout unmarkButton = (LinearLayout)markView.findViewById(R.id.unmarked_lay);
		ImageView markIcon = (ImageView)markView.findViewById(R.id.mark_image);
		ImageView unmarkIcon = (ImageView)markView.findViewById(R.id.unmarked_image);
		
		if (markButton != null) {
			MarkQuesClickListener markQuesClickListener = new MarkQuesClickListener(this, questionView, markIcon, examId);
			markButton.setOnClickListener(markQuesClickListener);
		}
		
		if (unmarkButton != null) {
			UnmarkQuesClickListener unmarkQuesClickListener = new UnmarkQuesClickListener(this, questionView, unmarkIcon, examId);
			unmarkButton.setOnClickListener(unmarkQuesClickListener);
		}
		
		optionContainer.addView(markView);
	}

	
	/**
	 * Draws content-bearing options for types 2 and 3 as rows with a letter checkbox. An orderId
	 * of 1 maps to the first label; an orderId below 1 leaves the label empty. The checkbox is
	 * only set up when the option belongs to this question, and it is made non-clickable so that
	 * taps reach the row's OptionCheckBoxClickListener.
	 */
	private void addCheckBoxOptions(LinearLayout optionContainer,
			View questionView, List optionList, String answer, long examId) {
		int size = optionList.size();
		for (int i = 0; i < size; i++) {
			QuestionOption option = (QuestionOption)optionList.get(i);
			String porder = "";
			if (option.getOrderId() - 1 >= 0)
				porder = optionLabels[option.getOrderId() - 1];
			
			String text = option.getContent();
			View optionView = View.inflate(activity, R.layout.layout_option, null);
			TextView textView = (TextView)optionView.findViewById(R.id.option_text);
			textView.setText(Html.fromHtml(text));

			long optionId = option.getExamId();
			CheckBox letterView = (CheckBox)optionView.findViewById(R.id.select_radio_text);
			if (letterView != null && optionId == examId) {
				letterView.setText(porder);
				letterView.setTag(optionId);
				letterView.setFocusable(false);
				letterView.setFocusableInTouchMode(false);
				letterView.setClickable(false);
				
				// A substring test, so a stored answer like "AC" or "A,C" marks both A and C as
				// chosen.
				if (answer.contains(porder)) {
					letterView.setTextColor(getResources().getColor(android.R.color.white));
					letterView.setBackground(getResources().getDrawable(R.drawable.analysis_btn_correct));
				}
				
				if (checkBoxMap.containsKey(optionId)) {
					List btnList = (List) checkBoxMap.get(optionId);
					btnList.add(letterView);
				} else {
					List btnList = new ArrayList();
					btnList.add(letterView);
					checkBoxMap.put(optionId, btnList);
				}
				
				// Seeds selectedMap with the labels already in the answer, so later toggles and
				// selectedText start from the saved selection.
				if (answer != null && answer.contains(porder)) {
					if (!selectedMap.containsKey(optionId)) {
						List listMap = new ArrayList();
						listMap.add(porder);
						selectedMap.put(optionId, listMap);
					} else {
						List list = (List)selectedMap.get(optionId);
						list.add(porder);
					}
				}
			}
			
			OptionCheckBoxClickListener optionCheckBoxClickListener = new OptionCheckBoxClickListener(this, questionView, letterView, optionId, porder);
			optionView.setOnClickListener(optionCheckBoxClickListener);
			optionContainer.addView(optionView);
		}
	}
	
	/**
	 * Draws content-bearing options for single-choice questions. The button is highlighted only
	 * when the user's answer equals its label exactly, and it is registered in buttonMap so
	 * updateButtonStates can recolour it. A click listener is attached only when the option's exam
	 * id matches the question.
	 */
	private void addButtonOptions(LinearLayout optionContainer,
			View questionView, List optionList, String answer,
			String selectedAnswer, long examId) {
		
		int size = optionList.size();
		for (int i = 0; i < size; i++) {
			QuestionOption option = (QuestionOption)optionList.get(i);
			String porder = "";
			if (option.getOrderId() - 1 >= 0)
				porder = optionLabels[option.getOrderId() - 1];
			
			String text = option.getContent();
			View optionView = View.inflate(activity, R.layout.layout_button_option, null);
			TextView optionLabel = (TextView)optionView.findViewById(R.id.option_text);
			optionLabel.setText(Html.fromHtml(text));
			long optionId = option.getExamId();
			
			Button optionButton = (Button)optionView.findViewById(R.id.quiz_option);
			if (optionButton != null && optionId == examId) {
				optionButton.setText(porder);
				optionButton.setTag(optionId);
				
				if (selectedAnswer != null && selectedAnswer.equals(porder)) {
					optionButton.setTextColor(getResources().getColor(android.R.color.white));
					optionButton.setBackground(getResources().getDrawable(R.drawable.analysis_btn_0675db));
				}
				
				String key = (new StringBuilder(String.valueOf(porder))).append(optionId).toString();
				if (!buttonMap.containsKey(key)) 
					buttonMap.put(key, optionButton);
				
				OptionButtonClickListener2 optionButtonClickListener = new OptionButtonClickListener2(this, optionButton, optionId, examId);
				optionView.setOnClickListener(optionButtonClickListener);
			}
			
			optionContainer.addView(optionView);
		}
	}
	
	/**
	 * Like addLetterButtons but with checkboxes five to a row, e.g. (1080 - 132) / 5 = 189 px
	 * wide. Each box is registered under the question's exam id in checkBoxMap, preselected when
	 * the answer string contains its label, and toggled by a CheckBoxToggleListener that carries
	 * the label.
	 */
	private void addCheckBoxRow(LinearLayout optionContainer, String answer, int count, long examId) {
		int perRow = 5;
		int padding = (int)getResources().getDimension(R.dimen.dp22);
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int width = (screenWidth - padding * 2) / perRow;
		int height = (int) getResources().getDimension(R.dimen.dp86);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
		LinearLayout rowLayout = new LinearLayout(activity);

		for (int i = 0; i < count; i++) {
			String porder = optionLabels[i];
			View optionView = View.inflate(activity, R.layout.layout_checkbox_button, null);
			CheckBox optionButton = (CheckBox)optionView.findViewById(R.id.layout_checkbox_button);
			if (optionButton != null) {
				optionButton.setText(porder);
				optionButton.setTag(examId);
				
				if (answer.contains(porder)) {
					optionButton.setTextColor(getResources().getColor(android.R.color.white));
					optionButton.setBackground(getResources().getDrawable(R.drawable.analysis_btn_correct));
				}
				
				if (checkBoxMap.containsKey(examId)) {
					List btnList = (List)checkBoxMap.get(examId);
					btnList.add(optionButton);
				} else {
					List btnList = new ArrayList();
					btnList.add(optionButton);
					checkBoxMap.put(examId, btnList);
				} 
				
				if (answer != null && answer.contains(porder)) {
					if (!selectedMap.containsKey(examId)) {
						List listMap = new ArrayList();
						listMap.add(porder);
						selectedMap.put(examId, listMap);
					} else {
						List list = (List)selectedMap.get(examId);
						list.add(porder);
					}
				}
				CheckBoxToggleListener checkBoxToggleListener = new CheckBoxToggleListener(this, examId, porder);
				optionButton.setOnClickListener(checkBoxToggleListener);
			}
			
			optionView.setLayoutParams(layoutParams);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			if (rowLayout.getChildCount() < perRow) {
				rowLayout.addView(optionView);
			} else if (rowLayout.getChildCount() == perRow) {
				optionContainer.addView(rowLayout);
				rowLayout = new LinearLayout(activity);
				rowLayout.addView(optionView);
			}
			
			if (i == count - 1)
				optionContainer.addView(rowLayout);
		}
	}
	
	/**
	 * Opens a full-width dialog at the bottom of the screen, 30% of the display height tall (1920
	 * px gives 576), for typing a free-text answer. Cancel dismisses it, while the confirm
	 * listener receives the input, the page's answer view, the exam id and the dialog.
	 */
	void showEditDialog(final TextView answerView, final long examId) {
		View inputView = View.inflate(activity, R.layout.layout_spec_cert_edit, null);
		if (inputMethodManager == null)
			inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		final Dialog addDialog = new Dialog(activity, R.style.quistion_dialog);
		addDialog.setContentView(inputView);
		addDialog.setCanceledOnTouchOutside(true);

		Window window = addDialog.getWindow();
		window.setWindowAnimations(R.style.question_dialog_animation);
		window.setGravity(Gravity.BOTTOM);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = width;
		lp.height = (int) (height * 0.3);

		window.setAttributes(lp);

		addDialog.show();

		Button cancelButton = (Button) inputView.findViewById(R.id.edit_cancel);
		if (cancelButton != null) {
			DismissDialogListener dismissDialogListener = new DismissDialogListener(this, addDialog);
			cancelButton.setOnClickListener(dismissDialogListener);
		}

		final EditText editText = (EditText) inputView.findViewById(R.id.edit_input);
		AnimationButton okButton = (AnimationButton) inputView.findViewById(R.id.edit_ok);
		if (okButton != null) {
			EditTextConfirmListener editTextConfirmListener = new EditTextConfirmListener(this, editText, answerView, examId, addDialog);
			
			okButton.setOnClickListener(editTextConfirmListener);
		}

		// The soft keyboard is requested twice, once through a posted runnable and once through an
		// idle handler that runs after the dialog's layout pass.
		new Handler().post(new ShowSoftInputRunnable(this, editText));
		Looper.myQueue().addIdleHandler(new ShowSoftInputIdleHandler(this, editText));
	}
	
	/**
	 * Parses the HTML with the cached image getter and hands the result to an ImageSpanHandler2
	 * through message 1; the text view is filled by that handler, not here. Each call replaces
	 * imageHandler.
	 */
	private void setHtmlText(TextView questionText, String text) {
		Spanned spanned = Html.fromHtml(text, imageGetter, null);
		imageHandler = new ImageSpanHandler2(this, spanned, questionText);
		imageHandler.sendEmptyMessage(1);
	}
	
	/**
	 * Turns one loaded group of questions into pager pages. For each question it fills the type,
	 * the total count, the question text and the controls for its type. It records any existing
	 * answer, fills in the answer, analysis and statistics, and adds the page to pageViews and the
	 * question to questionList. It then binds a new adapter, picks the starting page and may start
	 * loading the next page.
	 */
	void showQuestions(QuestionGroup questionGroup) {
		View pageView;
		
		RelativeLayout resolveLay = (RelativeLayout)findViewById(R.id.question_resolve);
		TextView resolveContainer = (TextView)findViewById(R.id.question_resolve_text);
		
		List items = null;
		if (questionGroup != null) items = questionGroup.getQuestions();
		int count = (items != null && items.size() > 0) ? items.size() : 0;
		for (int i = 0; i < count; i++) {
			Question localQuestion = (Question) items.get(i);
			
			// Wiping the answer here, before anything reads it, is what makes a redo show empty
			// pages and leave answerMap unseeded.
			if (isRedo) localQuestion.setUserAnswer(null);
			
			currentType = localQuestion.getExamType();
			List options = localQuestion.getOptions();
			QuestionReturn resolve = localQuestion.getReturnInfo();
			String description = resolve != null ? resolve.getReturnMaterial() : null;
			String text;
			
			boolean hasDescription = description != null && description.length() > 0;
			// The resolve text view belongs to the activity, not the page, so each question that
			// has shared material overwrites it.
			if (hasDescription)
				resolveContainer.setText(description);
			
			if (resolveLay != null)
				resolveLay.setVisibility(i == 0 && hasDescription ? View.VISIBLE : View.GONE);
			
			pageView = View.inflate(activity, R.layout.layout_answer_problem, null);
			long qId = localQuestion.getExamId();
			TextView topicView = (TextView)pageView.findViewById(R.id.quiz_topic_text);
			if (topicView != null) {
				topicView.setText(QuestionTypeNames.getTypeName(activity, currentType));
				topicView.setTag((new StringBuilder(String.valueOf(currentType))).toString());
			}
			
			TextView ofView = (TextView)pageView.findViewById(R.id.exam_and_total);
			if (ofView != null) {
				ofView.setText("/" + totalCount);
			}
			
			TextView positionView = (TextView)pageView.findViewById(R.id.exam_current_position);
			if (positionView != null) {
				positionView.setText("1");
				positionView.setTag(qId);
			}

			TextView questionText = (TextView)pageView.findViewById(R.id.answer_question);
			if (questionText != null) {
				questionText.setMovementMethod(LinkMovementMethod.getInstance());
				text = localQuestion.getContent();
				
				// When shared material exists the page shows the group's question text instead of
				// the question's own content; setText gives an immediate plain value before
				// setHtmlText renders images.
				String sharedLink = (resolve != null) ? resolve.getReturnQuestion() : "";
				if (!hasDescription) {
					setHtmlText(questionText, text);
				} else {
					questionText.setText(sharedLink);
					setHtmlText(questionText, sharedLink);
				}
				
				// The untagged slot holds the QuestionReturn, and R.id.index holds whether the
				// question is marked.
				questionText.setTag(resolve);
				questionText.setTag(R.id.index, localQuestion.isMarked());
			}

			String userAnswer;
			if (localQuestion.getUserAnswer() != null && localQuestion.getUserAnswer().length() > 0) {
				userAnswer = localQuestion.getUserAnswer();
			} else {
				// The R.string.empty placeholder is shown when there is no answer and is excluded
				// again by the check below, so it never reaches answerMap.
				userAnswer = getString(R.string.empty);
			}
			
			String qAnswer = localQuestion.getAnswer();
			LinearLayout answerContainer = (LinearLayout)pageView.findViewById(R.id.option_lay);
			if (answerContainer != null) {
				// Questions with option content get rows (type 1 buttons, types 2 and 3
				// checkboxes); those without get type 4 mark buttons, a fill button for types 6, 7
				// and 8, or a number pad for type 5.
				if (options != null && options.size() > 0) {
					if (currentType == 1) {
						addButtonOptions(answerContainer, pageView, options, qAnswer, userAnswer, qId);
					} else if (currentType == 2 || currentType == 3) {
						addCheckBoxOptions(answerContainer, pageView, options, userAnswer, qId);
					}
				} else {
					if (currentType == 4) {
						addMarkButtons(answerContainer, pageView, qAnswer, qId);
					}
					else if (currentType == 7 || currentType == 6 || currentType == 8) {
						addNumberButton(answerContainer, qId);
					}
					else if (currentType == 5) {
						addNumberPad(answerContainer);
					}
				}
			}
			
			// An existing entry keeps its other fields and only its title is replaced; a new one
			// records logId, examFlag, exam id, type, user answer and correct answer.
			if (userAnswer != null && userAnswer.length() > 0 && !userAnswer.equals(getString(R.string.empty))) {
				if (answerMap.containsKey(qId)) {
					ExamItem examItem = (ExamItem)answerMap.get(qId);
					examItem.setTitle(userAnswer);
					answerMap.remove(qId);
					answerMap.put(qId, examItem);
				} else {
					ExamItem examItem = new ExamItem();
					examItem.setId((long) logId);
					examItem.setCount(examFlag);
					examItem.setTime(qId);
					examItem.setLevel(currentType);
					examItem.setTitle(userAnswer);
					examItem.setContent(qAnswer);
					answerMap.put(qId, examItem);
				}
			}
			
			LinearLayout quesContainer = (LinearLayout)pageView.findViewById(R.id.quiz_arly_lay);
			// Questions with no option content but a selectNum above 0 get bare letter controls:
			// buttons for type 1, a checkbox row for type 2.
			if (quesContainer != null && (options == null || options.size() == 0)) {
				int selectCount = localQuestion.getSelectNum();
				if (selectCount > 0) {
					if (currentType == 1) {
						addLetterButtons(quesContainer, pageView, selectCount, qAnswer, currentType, qId);
					} else if (currentType == 2) {
						addCheckBoxRow(quesContainer, userAnswer, selectCount, qId);
					}
				}
			}
			
			TextView correctAnswerView = (TextView)pageView.findViewById(R.id.quiz_answer_text);
			if (correctAnswerView != null) {
				// For type 4 a stored answer of 0 is shown as the correct string and any other
				// number as the incorrect string.
				if (currentType == 4)
					text = (Integer.parseInt(qAnswer) == 0) ? getString(R.string.correct) : getString(R.string.incorrect);
				else
					text = qAnswer;

				correctAnswerView.setText(text);
				// Types 6, 7 and 8 hide both the reference answer and its label.
				correctAnswerView.setVisibility(currentType == 6 || currentType == 7 || currentType == 8 ? View.GONE : View.VISIBLE);
			}
			
			TextView tips = (TextView)pageView.findViewById(R.id.quiz_answer);
			if (tips != null)
				tips.setVisibility(currentType == 6 || currentType == 7 || currentType == 8 ? View.GONE : View.VISIBLE);

			TextView yourAnswer = (TextView)pageView.findViewById(R.id.quiz_yours_text);
			if (yourAnswer != null) {
				yourAnswer.setText(userAnswer);
			}
			
			RatingBar score = (RatingBar)pageView.findViewById(R.id.matter_ratingBar);
			if (score != null) {
				score.setRating(localQuestion.getDeNum());
			}

			TextView correctPercentage = (TextView)pageView.findViewById(R.id.question_statistics);
			if (correctPercentage != null) {
				// Correct rate as a percentage of attempts, e.g. 45 right out of 60 attempts gives
				// 75.00%.
				double r8 = ((double) localQuestion.getExamRightNum() / (double) localQuestion.getExamDoNum()) * 100.0;
				DecimalFormat df;
				df = new DecimalFormat("#.00");
				correctPercentage.setText((new StringBuilder(String.valueOf(String.format(getString(R.string.corrent_rate), localQuestion.getExamDoNum())))).append(df.format(r8)).append("%").toString());				
			}
			
			TextView analysis = (TextView)pageView.findViewById(R.id.quiz_analysis_text);
			if (analysis != null) {
				text = localQuestion.getAnalysis();
				analysis.setText(Html.fromHtml((text != null && text.length() > 0) ? text : getString(R.string.not_exist)));
			}
			
			RelativeLayout analysisContainer = (RelativeLayout)pageView.findViewById(R.id.quiz_analysis_lay);
			// Only the first page of each batch gets its analysis visibility set here; the others
			// keep the layout's default.
			if (analysisContainer != null && i == 0) {
				analysisContainer.setVisibility(displayAnalyze ? View.VISIBLE : View.GONE);
			}
			
			// Skips adding the same Question object again when a group is shown a second time.
			if (!questionList.contains(localQuestion))
				questionList.add(localQuestion);
			
			// The plain tag holds the order id as a string, and R.id.question_entity holds the
			// Question that updateAudioPanel reads back.
			pageView.setTag((new StringBuilder(String.valueOf(localQuestion.getOrderId()))).toString());
			pageView.setTag(R.id.question_entity, localQuestion);
			pageViews.add(pageView);
		}
		
		populating = false;
		
		// After a restart the existing pager is reused from item 0, with no new listeners and no
		// further page loads.
		if (restartDo) {
			pagerAdapter = new QuesPagerAdapter(this, pageViews);
			if (viewPager != null) {
				viewPager.setAdapter(pagerAdapter);
				pagerAdapter.notifyDataSetChanged();
				viewPager.setCurrentItem(0);
				updateAudioPanel();
			}
		} else {
			pagerAdapter = new QuesPagerAdapter(this, pageViews);
			viewPager = (ViewPager) findViewById(R.id.quiz_viewpager);
			if (viewPager != null) {
				viewPager.setAdapter(pagerAdapter);
				// Preference order: the position restored from the result screen if already
				// loaded, then the first question of the current page, then 0. Page 3 with
				// pageSize 20 gives 40.
				int position = (pageNumber - 1) * pageSize;
				if (restoredPosition > 0 && pagerAdapter.getCount() > restoredPosition) 
					viewPager.setCurrentItem(restoredPosition);
				else if (pagerAdapter.getCount() > position)
					viewPager.setCurrentItem(position);
				else
					viewPager.setCurrentItem(0);
				
				updateAudioPanel();
				
				viewPager.setOnPageChangeListener(new PageChangeListener2(this));
				viewPager.setOnTouchListener(new QuesPagerTouchListener(this));
			}
			
			// Continues a multi-page load toward restoredPosition. For position 45,
			// onActivityResult sets remainingPages to 45 / 20 + 1 = 3 and requests page 2. This
			// call leaves 2 and requests page 3, and the next leaves 1 and stops, with questions 0
			// to 59 loaded and index 45 selected. On a first load it just goes negative.
			remainingPages--;
			if (remainingPages > 1) {
				pageNumber++;
				if (examFlag == 1 || examFlag == 5 || examFlag == 10)
					networkTask.startPolling(1, loadListener);
			}
		}
	}

	/**
	 * Finds the question by exam id, stores the selection, scores it and records it in answerMap.
	 * The question list is scanned in order and the loop stops at the first match; a selection for
	 * an id not in questionList changes nothing.
	 */
	void updateAnswer(String selectedAnswer, long examId) {
		int size = (questionList != null && questionList.size() > 0) ? questionList.size() : 0;
		int newScore;
		List listLeft;
		List listRight;
		List listError;
		for (int i = 0; i < size; i++) {
			Question question = (Question) questionList.get(i);
			
			if (question.getExamId() == examId) {
				question.setUserAnswer(selectedAnswer);
				int type = question.getExamType();
				newScore = 0;
				if (ruleScores != null)
					newScore = scoreForType(type);

				String answer = question.getAnswer();
				String[] leftTemp;
				if (answer != null && answer.contains(", "))
					leftTemp = answer.split(", ");
				else if (answer != null && answer.contains(","))
					leftTemp = answer.split(",");
				else
					leftTemp = (new String[] { answer
					});

				String[] rightTemp;
				if (selectedAnswer != null && selectedAnswer.contains(","))
					rightTemp = selectedAnswer.split(",");
				else
					rightTemp = (new String[] { selectedAnswer
					});

				listLeft = net.tsz.afinal.b.d.a(leftTemp);
				listRight = net.tsz.afinal.b.d.a(rightTemp);
				listError = new ArrayList();
				// Options picked that are not in the correct answer; any of them makes a
				// multi-choice answer worth 0.
				int length = rightTemp.length;
				
				for (int j = 0; j < length; j++) {
					String option = rightTemp[j];
					if (!listLeft.contains(option))
						listError.add(option);
				}
				
				if (selectedAnswer != null && selectedAnswer.length() > 0) {
					// A full score needs an exact string match with the stored answer or, for
					// types 2 and 3, the same set of options whatever the separator. Mismatches
					// on other types score 0, and an empty selection never changes the score.
					if (selectedAnswer.equals(question.getAnswer()) || ((type == 2 || type == 3) && listError.size() == 0 && listRight.containsAll(listLeft))) {
						question.setUserScore(newScore);
					} else if (type == 2 || type == 3) {
						if (listError.size() > 0) {
							question.setUserScore(0);
						} else {
							// A partial multi-choice answer earns half a point per correct pick,
							// truncated to an int and set to 0 if it would reach the full score.
							// With correct "A,B,C" and rule score 4, "A,B" gives 2 * 0.5 = 1,
							// while a single "A" gives 0.5, which truncates to 0.
							double result = listRight.size() * 0.5;
							if (!(result < (double) newScore))
								result = 0.0;

							question.setUserScore((int) result);
						}
					} else {
						question.setUserScore(0);
					}
				}
				
				// Moves the answered question to the end of questionList, so the list openResult
				// passes on is in the order questions were last answered; the break right after
				// keeps the index shift from affecting the loop.
				questionList.remove(i);
				questionList.add(question);
				
				if (selectedAnswer != null && selectedAnswer.length() > 0) {		
					if (answerMap.containsKey(examId)) {
						ExamItem examItem = (ExamItem)answerMap.get(examId);
						examItem.setTitle(selectedAnswer);
						answerMap.remove(examId);
						answerMap.put(examId, examItem);
					} else {
						ExamItem examItem = new ExamItem();
						examItem.setId((long) logId);
						examItem.setCount(examFlag);
						examItem.setTime(examId);
						examItem.setLevel(question.getExamType());
						examItem.setTitle(selectedAnswer);
						examItem.setContent(answer);
						answerMap.put(examId, examItem);
					}
				}

				break;
			}
		}

	}
	
	/**
	 * Returns to the screen this exam came from. Flags 1 and 10 go to the offline subject screen
	 * when isLocal, otherwise to the mock exam screen with "flag" 1 for 10 and 0 for 1, plus the
	 * class id. Flag 2 goes to chapter exercises and flag 3 to daily exercises. CLEAR_TOP brings
	 * an existing instance of the target forward, and this activity then finishes.
	 */
	final void navigateBack() {
		Intent intent = new Intent();
		if (examFlag == 1 || examFlag == 10) {
			if (isLocal) {
				intent.setClass(activity, NQ12_OfflineSubjectActivity.class);
			} else {
				intent.setClass(activity, NQ07_MockExamActivity.class);
				
				if (examFlag == 10)
					intent.putExtra("flag", 1);
				else 
					intent.putExtra("flag", 0);
				
				intent.putExtra("classId", dataManager.getClassMarks(activity).getClassId());
			}
		} else if (examFlag == 2) {
			intent.setClass(activity, NQ02_ChapterExerciseActivity.class);
		} else if (examFlag == 3) {
			intent.setClass(activity, NQ10_DailyExerciseActivity.class);
		}
		
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Submits every recorded answer before opening the result screen, then passes it the question
	 * list, the remaining and total exam time and the question count; its reply comes back through
	 * onActivityResult under requestCode.
	 */
	final void openResult() {
		saveAnswers();
		Intent myIntent = new Intent(activity, NQ06_QuesResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("quesnumList", (Serializable) questionList);
		bundle.putBoolean("isExamMode", true);
		if (paperDetail != null)
			bundle.putSerializable("paperDetail", paperDetail);
		
		bundle.putLong("remainExamTime", remainTime);
		bundle.putInt("minute", examTime);
		bundle.putInt("totalCount", totalCount);
		myIntent.putExtras(bundle);
		startActivityForResult(myIntent, requestCode);
	}

	/**
	 * Must run after setContentView because it looks up the layout's views. One shared listener
	 * serves the four toolbar areas and the submit button. It also creates the single MediaPlayer
	 * with its completion and error listeners and hooks up the seek bar and play button. The
	 * call-state listener registered here is removed again in onDestroy.
	 */
	private void initListeners() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.myanswerLL);
		if (linearLayout != null) 
			linearLayout.setOnClickListener(toolbarClickListener);
		
		LinearLayout textLayout = (LinearLayout)findViewById(R.id.listtextLL);
		if (textLayout != null) 
			textLayout.setOnClickListener(toolbarClickListener);
		
		LinearLayout chartLayout = (LinearLayout)findViewById(R.id.listchartLL);
		if (chartLayout != null) 
			chartLayout.setOnClickListener(toolbarClickListener);
		
		LinearLayout markLayout = (LinearLayout)findViewById(R.id.listmarkLL);
		if (markLayout != null) 
			markLayout.setOnClickListener(toolbarClickListener);
		
		Button testBtn = (Button) findViewById(R.id.test_begion_submit);
		if (testBtn != null) {
			testBtn.setOnClickListener(toolbarClickListener);
		}
		
		RelativeLayout questionLayout = (RelativeLayout)findViewById(R.id.question_resolve);
		ImageView questionResize = (ImageView)findViewById(R.id.question_resize);
		if (questionResize != null) 
			questionResize.setOnTouchListener(new TouchListener(this, questionLayout));

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener2(this));
		mediaPlayer.setOnErrorListener(new PlaybackErrorListener2(this));
		
		progressBar = (SeekBar) findViewById(R.id.playseekbar);
		if (progressBar != null) {
			SeekBarListener seekBarChangeListener = new SeekBarListener(this);
			progressBar.setOnSeekBarChangeListener(seekBarChangeListener);
		}
		
		callStateListener = new CallStateListener2(this);
		((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(
				callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		playButton = (ImageView) findViewById(R.id.container_play);
		if (playButton != null) {
			RetryClickListener retryClickListener = new RetryClickListener(this);
			playButton.setOnClickListener(retryClickListener);
		}
	}

	/**
	 * Submits every recorded answer with the question type stored in its entry. It does nothing when
	 * no answers exist.
	 */
	final void saveAnswers() {
		if (answerMap == null || answerMap.size() == 0) return;
			
		Set entries = answerMap.entrySet();
		Map.Entry entry;
		ExamItem examItem;
		for (Iterator itor = entries.iterator(); itor.hasNext();) {
			entry = (Map.Entry) itor.next();
			long examId = (Long) entry.getKey();
			examItem = (ExamItem) entry.getValue();
			int flag = examItem.getLevel();
			submitAnswer(examId, examItem.getTitle(), flag);
		}
	}
	
	/**
	 * Schedules the task to first run one second after this call and then every second. A new
	 * Timer and task are created when stopTimer has discarded the old ones.
	 */
	final void startTimer() {
		if (timer == null)
			timer = new Timer();
		if (timerTask == null)
			timerTask = new ExamTimerTask(this);
		if (timer != null && timerTask != null && !timerRunning) {
			timer.schedule(timerTask, 1000L, 1000L);
			timerRunning = true;
		}
	}

	final void stopTimer() {
		if (timer != null) {
			// A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped here
			// and startTimer creates fresh ones on the next resume.
			timer.cancel();
			timer = null;
		}

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		timerRunning = false;
	}
	
	/**
	 * Takes one second off remainTime and shows it as two-digit hours, minutes and seconds. From
	 * 5,400,000 it becomes 5,399,000, which gives 1 hour, (5,399,000 - 3,600,000) / 60,000 = 29
	 * minutes and 59 seconds, shown as 01 29 59, and minute becomes 89.
	 */
	final void updateCountdown() {
		remainTime -= 1000;
		DecimalFormat df = new DecimalFormat("00");
		long hours = remainTime / 3600000L;
		long minutes = (remainTime - hours * 60L * 60L * 1000L) / 60000L;
		long seconds = (remainTime - hours * 60L * 60L * 1000L - minutes * 60L * 1000L) / 1000L;
		String strHour = df.format(hours);
		String strMin = df.format(minutes);
		String strSec = df.format(seconds);
		TextView hourField = (TextView) findViewById(R.id.question_hour);
		if (hourField != null)
			hourField.setText(strHour);

		TextView minuteField = (TextView) findViewById(R.id.question_minute);
		if (minuteField != null)
			minuteField.setText(strMin);

		TextView secondField = (TextView) findViewById(R.id.question_second);
		if (secondField != null)
			secondField.setText(strSec);
		minute = (int) (remainTime / 60000L);
	}

	/**
	 * Sets up the audio panel for the question on the current page. A downloaded file name for its
	 * exam id is preferred, then an mp3 URL found in its shared material, first in embed form and
	 * then in plain form. With no audio path the panel hides, the material text is rendered on a
	 * background thread and playback pauses; with a path the panel shows. Questions without
	 * material hide both bars and pause.
	 */
	final void updateAudioPanel() {
		int pagerIndex = (viewPager != null) ? viewPager.getCurrentItem() : 0;
		View view = null;
		if (pageViews != null && pagerIndex < pageViews.size())
			view = (View) pageViews.get(pagerIndex);

		Question localQuestion = null;
		if (view != null)
			localQuestion = (Question) view.getTag(R.id.question_entity);

		String quesText = "";
		if (localQuestion != null && localQuestion.getReturnInfo() != null)
			quesText = localQuestion.getReturnInfo().getReturnMaterial();

		// The exam id is narrowed to int for the download lookup, and 0 is used when no question
		// is found.
		int examId = (int) (localQuestion != null ? localQuestion.getExamId() : 0L);
		DownloadItem downloadItem = DownloadDatabase.getInstance(activity).queryByExamId(examId);
		RelativeLayout panel = (RelativeLayout) findViewById(R.id.player_panel);
		RelativeLayout bottomBar = (RelativeLayout) findViewById(R.id.question_resolve);
		TextView resolveText = (TextView) findViewById(R.id.question_resolve_text);

		String path;
		if (quesText.length() > 0) {
			path = TextHelper.extractEmbedMp3Url(quesText);
			if (path == null || path.equals(""))
				path = TextHelper.extractMp3Url(quesText);

			currentPath = (downloadItem != null) ? downloadItem.getName() : null;
			isLocal = true;
			
			if (currentPath == null) {
				currentPath = path;
				isLocal = false;
			}
			
			if (currentPath == null || currentPath.length() <= 0) {
				panel.setVisibility(View.GONE);
				bottomBar.setVisibility(View.VISIBLE); 
				
				pauseAudio();
				
				HtmlParseThread2 htmlParseThread = new HtmlParseThread2(this, quesText, new ImageSpanHandler3(this, resolveText));
				htmlParseThread.start();
			} else {
				panel.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.INVISIBLE);
				
				// On a different path than lastPath, audio that is playing is paused and, once the
				// user has played something, the start offset and icon are reset so the new track
				// begins at 0.
				if (!currentPath.equals(lastPath)) {
					if (playButton != null) {
						if (mediaPlayer != null && mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
							paused = true;
						}
						
						if (!firstTime) {
							playStartPosition = 0;
							if (playButton != null)
								playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
						}
					}
				}
			}
		} else {
			panel.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			pauseAudio();
		}
	}
	
	/**
	 * Acts only while playing, and sets paused so resumeAudio restarts only audio paused this way.
	 */
	final void pauseAudio() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
			ImageView btn = (ImageView) findViewById(R.id.container_play);
			if (btn != null)
				btn.setImageDrawable(getResources().getDrawable(R.drawable.play_button));
		}
	}

	final void resumeAudio() {
		if (paused && mediaPlayer != null) {
			mediaPlayer.start();
			paused = false;
			ImageView btn = (ImageView) findViewById(R.id.container_play);
			if (btn != null)
				btn.setImageDrawable(getResources().getDrawable(R.drawable.pause_button));
		}
	}

	/**
	 * Stops playback and prepares the player again, ignoring any exception from prepare; onDestroy
	 * calls this before releasing the player.
	 */
	private void resetPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			try {
				mediaPlayer.prepare();
			} catch (Exception exception) {
			}
		}
	}

	/**
	 * The selection is compared with whole buttonMap keys, so callers pass label plus exam id such
	 * as "B1234". The matching button gets the selected style, and every other button tagged with
	 * the same exam id gets the unselected style; buttons of other questions are left alone.
	 */
	public void updateButtonStates(long examId, String selectedAnswer) {
		for (Iterator itor = buttonMap.entrySet().iterator(); itor.hasNext();) {
			Map.Entry entry = (Map.Entry) itor.next();
			String mapKey = entry.getKey().toString();
			Button optionButton = (Button) entry.getValue();
			if (optionButton != null) {
				long mapExamId = 0l;
				// The tag holds the exam id that addButtonOptions or addLetterButtons stored on
				// the button.
				if (optionButton.getTag() != null)
					mapExamId = Long.parseLong(optionButton.getTag().toString());
				
				if (mapKey.equals(selectedAnswer)) {
					optionButton.setTextColor(getResources().getColor(android.R.color.white));
					optionButton.setBackground(getResources().getDrawable(R.drawable.analysis_btn_0675db));
				} else if (mapExamId == examId) {
					optionButton.setTextColor(getResources().getColor(R.color.quiz_text_color));
					optionButton.setBackground(getResources().getDrawable(R.drawable.analysis_btn_0646b0));
				} 
			}
		}
	}

	/**
	 * Handles the result screen's reply: it jumps to a loaded page, starts loading toward a page
	 * not yet loaded, or, on a redo, clears all per-question state and reloads page 1. Replies
	 * without RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestId, int resultCode, Intent intent) {
		if (resultCode != RESULT_OK) {
			return;
		}
		
		if (requestId == requestCode) {
			int position = intent.getIntExtra("position", -1);
			displayAnalyze = intent.getBooleanExtra("isDisplayAnalyze", false);
			if (viewPager != null) {
				if (pagerAdapter != null && position < pagerAdapter.getCount() && position > -1) {
					viewPager.setCurrentItem(position);
				} else if (position > -1 && position > viewPager.getChildCount()) {
					// Number of pages needed to reach the position, e.g. 45 / 20 + 1 = 3;
					// showQuestions keeps loading until this runs down.
					remainingPages = position / pageSize + 1;
					restoredPosition = position;	
					if (remainingPages > 1) {
						pageNumber++;
						if (examFlag == 1 || examFlag == 5 || examFlag == 10)
							networkTask.startPolling(1, loadListener);
					}
				}
			}

			isRedo = intent.getBooleanExtra("isRedo", false);
			restartDo = intent.getBooleanExtra("restartDo", false);
			// Every map and list keyed by question is cleared before reloading, since pages,
			// buttons and answers from the previous attempt would otherwise stay registered;
			// isRedo stays true so showQuestions also wipes stored answers.
			if (isRedo) {
				if (cachedList != null)
					cachedList.clear();
				
				if (selectedMap != null)
					selectedMap.clear();
				
				if (pageViews != null)
					pageViews.clear();
				
				if (buttonMap != null)
					buttonMap.clear();
				
				if (checkBoxMap != null)
					checkBoxMap.clear();

				if (answerMap != null)
					answerMap.clear();

				if (questionList != null)
					questionList.clear();

				pageNumber = 1;

				if (examFlag == 1) {
					// A local paper reloads through task 4 and a remote one through task 1, as in
					// onCreate.
					networkTask.startPolling(getIntent().getBooleanExtra("isloc", false) ? 4 : 1, loadListener);
				} else if (examFlag == 2) {
					networkTask.startPolling(2, loadListener);
				} else if (examFlag == 3) {
					networkTask.startPolling(3, loadListener);
				}
			}
		}
		
		super.onActivityResult(requestId, resultCode, intent);
	}

	Handler playHandler = new UiHandler(this);
	
	Handler messageHandler = new PlayHandler(this);
		
	/**
	 * Callback passed to every question-load request, both the first page and later pages.
	 */
	MessageHandler loadListener = new NetworkCallback(this);
		
	/**
	 * Reads the exam settings from the intent, starts the first load and then builds the screen.
	 * The layout is set before any lookup, and the option labels are loaded before any page is
	 * built. The remaining time is derived from examTime in minutes, and the per-type scores come
	 * from paperDetail. Listeners and the media player are set up last.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.exam_mode);
		
		optionLabels = getResources().getStringArray(R.array.option_letters);
		
		paperId = getIntent().getLongExtra("paperId", 0);
		
		Bundle extras = getIntent().getExtras();
		examFlag = extras.getInt("examFlag");
		if (examFlag == 1) {
			// For papers the paper id doubles as logId, and "isloc" chooses between the local load
			// (task 4) and the remote one (task 1).
			logId = (int) (extras != null ? extras.getLong("paperId") : 0);
			isLocal = (extras != null ? extras.getBoolean("isloc") : false);
			if (isLocal) {
				networkTask.startPolling(4, loadListener);
			} else {
				networkTask.startPolling(1, loadListener);
			}
		} else if (examFlag == 2) {
			logId = (int) (extras != null ? extras.getLong("logId") : 0);
			networkTask.startPolling(2, loadListener);
		} else if (examFlag == 3) {
			logId = (int) (extras != null ? extras.getLong("dailyId") : 0);
			networkTask.startPolling(3, loadListener);
		}
		
		// The paper counts as a redo when NQ08 sets "isRedo".
		isRedo = extras != null && extras.getBoolean("isRedo");
		examTime = getIntent().getIntExtra("examTime", 0);
		
		paperDetail = null;
		if (extras != null && extras.containsKey("paperDetail")) {
			paperDetail = (PaperDetail) extras.getSerializable("paperDetail");
		}
		
		ruleScores = (paperDetail != null) ? paperDetail.getRuleScores() : null;
		remainTime = examTime * 60 * 1000;
		questionList = new ArrayList();
		showTextStatus(R.string.examda, Integer.valueOf(R.color.title_text), Integer.valueOf(R.color.title_bg));
		
		LinearLayout submit = (LinearLayout)findViewById(R.id.question_end_exam);
		if (submit != null) {
			SubmitConfirmClickListener2 submitConfirmClickListener = new SubmitConfirmClickListener2(this);
			submit.setOnClickListener(submitConfirmClickListener);
		}
		
		imageGetter = new CachedImageGetter(activity, activity.getWindowManager().getDefaultDisplay());
		initListeners();
	}
	
	/**
	 * Removes the call-state listener, clears and drops every per-question collection, then stops,
	 * re-prepares and releases the media player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (callStateListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
					.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
			callStateListener = null;
		}
		optionLabels = null;
		
		if (pageViews != null) {
			pageViews.clear();
			pageViews = null;
		}

		if (buttonMap != null) {
			buttonMap.clear();
			buttonMap = null;
		}
		
		if (checkBoxMap != null) {
			checkBoxMap.clear();
			checkBoxMap = null;
		}
		
		if (questionList != null) {
			questionList.clear();
			questionList = null;
		}
		
		if (cachedList != null) {
			cachedList.clear();
			cachedList = null;
		}
		
		if (selectedMap != null) {
			selectedMap.clear();
			selectedMap = null;
		}
		
		if (answerMap != null) {
			answerMap.clear();
			answerMap = null;
		}
		
		viewPager = null;
		
		resetPlayer();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// Back does not leave directly; it opens a dialog showing the unanswered count, totalCount
		// minus recorded answers, e.g. 100 - 37 = 63, and consumes the key.
		if (keycode == KeyEvent.KEYCODE_BACK) {
	         int unAnswer = totalCount - answerMap.size();
	         ButtonDialog.createCountDialog(activity, String.valueOf(unAnswer), "", getString(R.string.save_before_exit), getString(R.color.white_button), 
	         getString(R.color.title_red), getString(R.string.stay_do), getString(R.string.do_unf), getString(R.color.typeface_black), getString(R.color.white_button),
	         new FirstActionClickListener(this), new SecondActionClickListener(this), false);
	         return true;
		}
		
		return super.onKeyDown(keycode, event);
	}
	
	@Override
	protected void onPause() {
		// Audio and countdown both stop while the screen is in the background, so exam time does
		// not run down during that time.
		pauseAudio();
		stopTimer();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Runs on the first start too, which is when the countdown first begins; audio restarts
		// only if pauseAudio paused it.
		resumeAudio();
		startTimer();
		super.onResume();
	}
	
	/**
	 * Initialised with the instance, before onCreate, so initListeners can attach it to the
	 * toolbar and the submit button.
	 */
	View.OnClickListener toolbarClickListener = new ExamModeToolbarClickListener(this);
}
