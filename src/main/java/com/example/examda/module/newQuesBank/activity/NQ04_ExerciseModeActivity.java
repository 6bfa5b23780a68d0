/*
 * Runs an exercise screen that shows questions one per page in a ViewPager, with answering, notes
 * and audio playback through one shared MediaPlayer. onCreate starts a request chosen by the
 * intent's examFlag on networkTask with dataHandler. bindQuestions turns each loaded QuestionGroup
 * into pages: it builds option widgets by question type, registers them in buttonMap and
 * checkBoxMap, and records prior answers in selectedAnswers and examItems. Listener classes route
 * clicks into selectOption, saveAnswer and the highlight methods, which update pages, questionList
 * and examItems and submit answers. onActivityResult either jumps to a page, loading further
 * batches first, or clears all state and reloads for a redo.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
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
import android.widget.ImageButton;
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
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.QuestionGroup;
import com.example.examda.module.newQuesBank.model.QuestionOption;
import com.example.examda.module.newQuesBank.model.QuestionReturn;
import com.example.examda.module.quesBank.activity.CachedImageGetter;
import com.example.examda.module.quesBank.down.DownloadDatabase;
import com.example.examda.module.quesBank.model.DownloadItem;
import com.example.examda.util.TextHelper;
import com.example.examda.view.dialog.ButtonDialog;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.view.animation.AnimationButton;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NQ04_ExerciseModeActivity extends BaseActivity
{
	private String logTag = "NQ04_ExerciseModeActivity";
	/**
	 * One inflated page per bound question, in load order, each tagged with its Question under
	 * R.id.tag_ques. ViewPagerAdapter is built over this list, so a pager index is also an index
	 * into it.
	 */
	List pageViews = new ArrayList();
	/**
	 * Option buttons keyed by label followed by question id, so a label "B" of question 123 is
	 * stored as "B123". The first button stored under a key is kept, and highlightButtons walks
	 * the whole map.
	 */
	private Map buttonMap = new HashMap();
	/**
	 * Check boxes per question id, appended as they are built; highlightOptions colours them as a
	 * group.
	 */
	private Map checkBoxMap = new HashMap();
	/**
	 * Labels chosen per question id. The lists may gain duplicates, which joinSelected sorts and
	 * removes when reading.
	 */
	Map<Long, List<String>> selectedAnswers = new HashMap();
	/**
	 * Pager indexes at which a wrong answer was shown, each index added once; updateAnswerView
	 * creates the list on first use.
	 */
	List wrongPages;
	/**
	 * Type of the question most recently handled in bindQuestions. It is overwritten for each
	 * question, so after a bind it holds the last question's type.
	 */
	int currentType;
	boolean displayAnalyze = false;
	/**
	 * Questions per loaded batch. With pageNumber it gives the index of a batch's first page,
	 * (pageNumber - 1) * pageSize.
	 */
	int pageSize = 20;
	int pageNumber = 1;
	/**
	 * Question total, shown as "/total" on each page and used to count unanswered questions when
	 * back is pressed.
	 */
	int totalCount = 0;
	boolean loading = false;
	/**
	 * Distinct question types in the order first met, passed to the result screen as an Integer
	 * list.
	 */
	ArrayList typeList = new ArrayList();
	/**
	 * Source of the exercise, taken from the intent. It selects which request loads questions and
	 * which screen backToSource opens, and it is stored in each ExamItem.
	 */
	int examFlag = 0;
	TextView markView;
	List questionList;
	/**
	 * paperId, logId or dailyId from the intent, depending on examFlag, narrowed to int and stored
	 * as each ExamItem id.
	 */
	int recordId = 0;
	/**
	 * When true, bindQuestions clears each question's stored user answer, so the pages show as
	 * unanswered.
	 */
	boolean isRedo = false;
	ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	int audioPosition;
	int duration;
	MediaPlayer mediaPlayer;
	SeekBar seekBar;
	String audioUrl;
	String lastAudioUrl;
	ImageView playButton;
	boolean isOffline;
	/**
	 * Start position handed to playAudio. It is reset to 0 when a page with different audio
	 * appears after the first play.
	 */
	int playIndex;
	/**
	 * Stays true until toggleAudio first runs; until then a change of audio does not reset
	 * playIndex.
	 */
	private boolean initialPlay = true;
	/**
	 * Set only when this activity paused a playing player, so resumeAudio restarts only playback
	 * that it stopped.
	 */
	private boolean paused;
	private Handler htmlHandler;
	CachedImageGetter imageGetter;
	/**
	 * Request code for the result screen; onActivityResult compares against it.
	 */
	public static int requestCode = 1;
	/**
	 * When true, bindQuestions reuses the current pager and shows page 0, instead of jumping to a
	 * position and loading further batches.
	 */
	private boolean restartDo;
	long firstQuestionId;
	LoadingDialog loadingDialog;
	/**
	 * ExamItem per answered question id. Entries are added or updated only for non-empty answers
	 * other than the unanswered placeholder, so the map size counts answered questions.
	 */
	Map examItems = new HashMap();
	List tempList = new ArrayList();
	/**
	 * Pager index to show once enough batches are loaded; 0 means no pending jump.
	 */
	private int jumpPosition = 0;
	/**
	 * Batches still to load before jumpPosition exists; bindQuestions decrements it.
	 */
	private int loadTimes = 0;
	InputMethodManager inputMethodManager;
	float ratio;
	/**
	 * Option labels from a string array resource, indexed by option position or by orderId - 1.
	 * Option counts and orderIds must stay within its length.
	 */
	private String[] optionLabels;

	// Sorted, de-duplicated selections of a question, joined by commas.
	String joinSelected(long quesId)
	{
		String result = "";

		if ((this.selectedAnswers != null) && (this.selectedAnswers.containsKey(Long.valueOf(quesId)))) {
			List answers = (List)this.selectedAnswers.get(Long.valueOf(quesId));
			// Sorts the stored list in place, so selectedAnswers itself ends up ordered; for
			// example C, A, C becomes A, C, C, and the output is "A,C".
			Collections.sort(answers);
			List list = new ArrayList();
			for (String str : (List<String>)answers) {
				if (!list.contains(str)) {
					list.add(str);
				}
			}
			for (String str : (List<String>)list) {
				result = result + str + ",";
			}
		}
		// Drops the trailing comma. With no stored selections the result stays "", which callers
		// treat as nothing chosen.
		if (result.contains(",")) result = result.substring(0, result.lastIndexOf(","));
		return result;
	}

	/**
	 * Saves the page just left when it is a multiple-choice question (type 2 or 3) whose selection
	 * changed. previousPosition is one past the page index, so 5 checks page 4. Nothing is saved
	 * in analysis mode, with an empty selection, or when the joined selection already equals the
	 * answer text on that page, which saveAnswer writes after each save.
	 */
	void checkPreviousAnswer(int previousPosition)
	{
		int pageCount = this.pageViews != null ? this.pageViews.size() : 0;
		View previousView = (this.pageViews != null) && (previousPosition - 1 >= 0) ? (View)this.pageViews.get(previousPosition - 1) : null;
		TextView tvCorrect = previousView != null ? (TextView)previousView.findViewById(2131296838) : null;
		Question previousQuestion = previousView != null ? (Question)previousView.getTag(R.id.tag_ques) : null;
		String selected = joinSelected(previousQuestion != null ? previousQuestion.getExamId() : 0L);
		int type = previousQuestion != null ? previousQuestion.getExamType() : 0;
		String correct = tvCorrect != null ? tvCorrect.getText().toString() : "";

		if ((previousPosition - 1 >= 0) && (!this.displayAnalyze) && (
				(type == 2) || (type == 3)) && (selected.length() > 0) && 
				(!selected.equals(correct)))
			saveAnswer(previousPosition - 1, pageCount, false);
	}

	/**
	 * Commits a type 2 or 3 page's joined selection. updateQuestionAnswer stores it in
	 * questionList and examItems, and submitAnswer sends it unless analysis is shown. The page's
	 * answer text takes the selection, so checkPreviousAnswer can detect later changes. With
	 * display true the check boxes are also coloured against the key; other question types are
	 * left alone.
	 */
	void saveAnswer(int previousPosition, int pageCount, boolean display)
	{
		// An index at or past pageCount yields no view, so nothing is saved.
		View previousView = (this.pageViews != null) && (previousPosition < pageCount) ? (View)this.pageViews.get(previousPosition) : null;
		Question previousQuestion = previousView != null ? (Question)previousView.getTag(R.id.tag_ques) : null;
		TextView tvCorrect = previousView != null ? (TextView)previousView.findViewById(2131296838) : null;

		if ((previousQuestion != null) && ((previousQuestion.getExamType() == 2) || 
				(previousQuestion.getExamType() == 3)))
		{
			long quesId = previousQuestion.getExamId();
			String selected = joinSelected(quesId);
			updateQuestionAnswer(selected, quesId);
			if (!this.displayAnalyze)
				submitAnswer(quesId, selected, previousQuestion.getExamType());
			if (tvCorrect != null) {
				tvCorrect.setText(selected);
			}
			if (display)
				highlightOptions(quesId, selected, previousQuestion.getAnswer());
		}
	}

	/**
	 * Hands playback to an AudioPlayTask scheduled on networkTask with code 10. isTempFile carries
	 * toggleAudio's offline flag, and audioPosition is where playback starts.
	 */
	void playAudio(int audioPosition, String url, boolean isTempFile)
	{
		this.networkTask.startPolling(10, new AudioPlayTask(this, isTempFile, url, audioPosition));
	}

	/**
	 * Records a single-choice pick. It colours the buttons using the key label + quesId, shows
	 * right or wrong on the page, submits with flag 1 and stores the answer under examId.
	 */
	void selectOption(long quesId, long examId, String answer, String correct, View convertView)
	{
		highlightButtons(quesId, new StringBuilder(String.valueOf(answer)).append(quesId).toString(), correct);
		updateAnswerView(convertView, answer, correct);
		submitAnswer(quesId, answer, 1);
		updateQuestionAnswer(answer, examId);
	}

	/**
	 * Sends an answer through a SubmitAnswerCallback scheduled with code 4. As the third value,
	 * callers pass 1 for single choice and the exam type for multiple choice.
	 */
	void submitAnswer(long quesId, String answer, int displayDoNumFlag)
	{
		this.networkTask.startPolling(4, new SubmitAnswerCallback(this, quesId, answer, displayDoNumFlag));
	}

	/**
	 * Shows the result of an answer on its page. The tip layout is visible (0) only for a wrong
	 * answer and gone (8) otherwise, and judgement answers "0" and "1" are shown as their text
	 * strings.
	 */
	void updateAnswerView(View convertView, String answer, String correct)
	{
		RelativeLayout tipLayout = (RelativeLayout)convertView.findViewById(2131296880);
		if (tipLayout != null) tipLayout.setVisibility(answer.equals(correct) ? 8 : 0);
		TextView tvCorrect = (TextView)convertView.findViewById(2131296838);
		if (tvCorrect != null) tvCorrect.setText(answer.equals("0") ? getString(2131100106) : answer.equals("1") ? getString(2131100105) : answer);
		// The current pager item is taken as the answered page, and a wrong answer records it in
		// wrongPages once.
		int currentPage = this.viewPager != null ? this.viewPager.getCurrentItem() : 0;
		if (this.wrongPages == null) this.wrongPages = new ArrayList();
		if ((!this.wrongPages.contains(Integer.valueOf(currentPage))) && (!answer.equals(correct))) this.wrongPages.add(Integer.valueOf(currentPage));
		// The shared mark view switches its text and top icon between the right and wrong
		// variants.
		if (this.markView != null) {
			this.markView.setText(answer.equals(correct) ? getString(2131100051) : getString(2131100052));
			Drawable icon = answer.equals(correct) ? getResources().getDrawable(2130837865) : getResources().getDrawable(2130837880);
			this.markView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
		}
	}

	/**
	 * Play/pause toggle for the shared player. A null url only shows a toast, and a relative cache
	 * path is rewritten to an absolute http address before use. A playing player is paused;
	 * otherwise playback starts from playIndex and the icon switches.
	 */
	void toggleAudio(ImageView playBtn, String url, boolean isOffline)
	{
		this.initialPlay = false;
		if (url == null) {
			com.bravoza.library.methods.util.ToastUtil.show(this.activity, getString(2131100460));
		} else {
			if ((!url.startsWith("http")) && (url.contains("/imgcache"))) {
				url = TextHelper.replaceAllLiteral(url, "/imgcache/", "http://img.quizapp.example/");
			}
			if ((this.mediaPlayer != null) && (this.mediaPlayer.isPlaying())) 
			{
				pauseAudio();
				playBtn.setImageDrawable(getResources().getDrawable(2130837514));
			} else {
				playAudio(this.playIndex, url, isOffline);
				playBtn.setImageDrawable(getResources().getDrawable(2130837511));
			}
		}
	}

	/**
	 * Builds two columns of ten digit cells, 0 to 9, for type 5 questions; no listeners are
	 * attached here.
	 */
	private void addJudgeOptions(LinearLayout optionLines1)
	{
		View optionLine = View.inflate(this.activity, 2130903166, null);
		LinearLayout optionCols1 = (LinearLayout)optionLine.findViewById(R.id.row_left);
		View optionView;
		TextView tvCode;
		if (optionCols1 != null) {
			for (int i = 0; i < 10; i++) {
				optionView = View.inflate(this.activity, 2130903165, null);
				tvCode = (TextView)optionView.findViewById(R.id.judge_num);
				tvCode.setText(new StringBuilder(String.valueOf(i)).toString());
				optionCols1.addView(optionView);
			}
		}

		LinearLayout optionCols2 = (LinearLayout)optionLine.findViewById(R.id.row_right);
		if (optionCols2 != null) {
			for (int i = 0; i < 10; i++) {
				optionView = View.inflate(this.activity, 2130903165, null);
				tvCode = (TextView)optionView.findViewById(R.id.judge_num);
				tvCode.setText(new StringBuilder(String.valueOf(i)).toString());
				optionCols2.addView(optionView);
			}
		}

		optionLines1.addView(optionLine);
	}

	/**
	 * Lays out one check box per option label, five per row. Column width is the screen width less
	 * twice a margin dimension, split five ways, e.g. (1080 - 2 * 30) / 5 = 204. In bindQuestions,
	 * correct carries the user's stored answer, so labels contained in it are pre-added to
	 * selectedAnswers. The test is a substring check, so "A" matches "A,C".
	 */
	private void addCheckOptions(LinearLayout optionLines2, int optionCount, String correct, long quesId)
	{
		LinearLayout optionLine = new LinearLayout(this.activity);
		int colWidth = getWindowManager().getDefaultDisplay().getWidth() - (int)getResources().getDimension(2131230768) * 2;
		int optionWidth = colWidth / 5;
		ViewGroup.LayoutParams colParams = new ViewGroup.LayoutParams(optionWidth, (int)getResources().getDimension(2131230806));
		for (int i = 0; i < optionCount; i++) {
			String option = this.optionLabels[i];
			View optionView = View.inflate(this.activity, 2130903175, null);
			CheckBox optionCheck = (CheckBox)optionView.findViewById(R.id.opt_check);
			if (optionCheck != null) {
				optionCheck.setText(option);
				optionCheck.setTag(Long.valueOf(quesId));
				if (this.checkBoxMap.containsKey(Long.valueOf(quesId))) {
					((List)this.checkBoxMap.get(Long.valueOf(quesId))).add(optionCheck);
				} else {
					List lstCheckBox = new ArrayList();
					lstCheckBox.add(optionCheck);
					this.checkBoxMap.put(Long.valueOf(quesId), lstCheckBox);
				}
				if ((correct != null) && (correct.contains(option))) {
					if (!this.selectedAnswers.containsKey(Long.valueOf(quesId))) {
						List selectedList = new ArrayList();
						selectedList.add(option);
						this.selectedAnswers.put(Long.valueOf(quesId), selectedList);
					} else {
						((List)this.selectedAnswers.get(Long.valueOf(quesId))).add(option);
					}
				}
				optionCheck.setOnClickListener(new CheckBoxSelectListener(this, quesId, option));
			}
			optionView.setLayoutParams(colParams);
			optionLine.setOrientation(LinearLayout.HORIZONTAL);
			// A row is flushed to optionLines2 when a sixth label arrives, and a new row starts.
			// The last row is added after the final label, so seven labels give a row of five and
			// a row of two.
			if (optionLine.getChildCount() < 5) {
				optionLine.addView(optionView);
			} else if (optionLine.getChildCount() == 5) {
				optionLines2.addView(optionLine);
				optionLine = new LinearLayout(this.activity);
				optionLine.addView(optionView);
			}
			if (i == optionCount - 1) optionLines2.addView(optionLine);
		}
	}

	/**
	 * Adds one answer button for types 6, 7 and 8; its click listener gets the question id and
	 * type.
	 */
	private void addAnswerTab(LinearLayout optionLines1, long quesId, int type)
	{
		View optionLine = View.inflate(this.activity, 2130903167, null);
		TextView btnAnswer = (TextView)optionLine.findViewById(R.id.btn_answer);
		if (btnAnswer != null) {
			btnAnswer.setOnClickListener(new AnswerTabClickListener(this, quesId, type));
		}
		optionLines1.addView(optionLine);
	}

	/**
	 * Lays out single-choice label buttons four per row, sized like addCheckOptions but with a
	 * quarter of the width. Here correct is the question's key, and answer is the user's stored
	 * answer or the unanswered placeholder.
	 */
	private void addButtonOptions(LinearLayout optionLines2, View convertView, int optionCount, String correct, String answer, int type, long quesId, int position)
	{
		LinearLayout optionLine = new LinearLayout(this.activity);
		int colWidth = getWindowManager().getDefaultDisplay().getWidth() - (int)getResources().getDimension(2131230768) * 2;
		int optionWidth = colWidth / 4;
		ViewGroup.LayoutParams colParams = new ViewGroup.LayoutParams(optionWidth, (int)getResources().getDimension(2131230806));
		for (int i = 0; i < optionCount; i++) {
			String option = this.optionLabels[i];
			View optionView = View.inflate(this.activity, 2130903164, null);
			Button optionBtn = (Button)optionView.findViewById(R.id.opt_btn);
			if (optionBtn != null) {
				optionBtn.setText(option);
				optionBtn.setTag(Long.valueOf(quesId));
				// An answer that matches the key pre-colours that option's button as right.
				if ((correct.equals(answer)) && (answer.equals(option))) {
					optionBtn.setTextColor(getResources().getColor(17170443));
					optionBtn.setBackground(getResources().getDrawable(2130837654));
				}
				String key = new StringBuilder(String.valueOf(option)).append(quesId).toString();
				// Only the first button for a key is kept, so a second page built for the same
				// question leaves the earlier button registered.
				if (!this.buttonMap.containsKey(key)) {
					this.buttonMap.put(key, optionBtn);
				}
				optionBtn.setOnClickListener(new OptionButtonClickListener(this, convertView, quesId, correct));
			}
			optionView.setLayoutParams(colParams);
			optionLine.setOrientation(LinearLayout.HORIZONTAL);
			if (optionLine.getChildCount() < 4) {
				optionLine.addView(optionView);
			} else if (optionLine.getChildCount() == 4) {
				optionLines2.addView(optionLine);
				optionLine = new LinearLayout(this.activity);
				optionLine.addView(optionView);
			}
			if (i == optionCount - 1) optionLines2.addView(optionLine);
		}
		// The placeholder string means unanswered. Any other answer is highlighted, and a wrong
		// one also updates the page's tip and mark.
		if ((answer != null) && (!answer.equals(getString(2131100395)))) {
			highlightButtons(quesId, new StringBuilder(String.valueOf(answer)).append(quesId).toString(), correct);
			if (!answer.equals(correct))
				updateAnswerView(convertView, answer, correct);
		}
	}

	/**
	 * Judgement (type 4) widget. A stored answer "0" marks the No image, "1" marks the Yes image,
	 * and anything else marks neither. Each listener receives both images, the key and the
	 * question id.
	 */
	private void addYesNoOptions(LinearLayout optionLines2, View convertView, String correct, String answer, long quesId)
	{
		View optionYesNo = View.inflate(this.activity, 2130903169, null);
		LinearLayout optionYes = (LinearLayout)optionYesNo.findViewById(R.id.opt_yes);
		LinearLayout optionNo = (LinearLayout)optionYesNo.findViewById(R.id.opt_no);
		ImageView imgYes = (ImageView)optionYesNo.findViewById(R.id.answer_yes);
		ImageView imgNo = (ImageView)optionYesNo.findViewById(R.id.answer_no);
		if (answer.equals("0")) {
			if (imgNo != null)
				imgNo.setImageDrawable(getResources().getDrawable(2130838037));
		} else if ((answer.equals("1")) && 
				(imgYes != null)) {
			imgYes.setImageDrawable(getResources().getDrawable(2130838034));
		}

		if (optionYes != null) optionYes.setOnClickListener(new JudgeYesClickListener(this, convertView, imgYes, correct, imgNo, quesId));
		if (optionNo != null) optionNo.setOnClickListener(new JudgeNoClickListener(this, convertView, imgNo, correct, imgYes, quesId));

		optionLines2.addView(optionYesNo);
	}

	/**
	 * Builds one row per option for types 2 and 3. The label comes from orderId - 1, so orderId 3
	 * uses optionLabels[2], and orderId 0 or below gives "". Check boxes are made non-clickable,
	 * so taps land on the row's OptionToggleListener. Options whose examId differs from quesId get
	 * no label or registration.
	 */
	private void addOptionRows(LinearLayout optionLines3, View convertView, List optionList, String correct, String answer, long quesId)
	{
		int optionCount = optionList.size();
		for (int i = 0; i < optionCount; i++) {
			String option = (((QuestionOption)optionList.get(i)).getOrderId() - 1 >= 0) ? this.optionLabels[(((QuestionOption)optionList.get(i)).getOrderId() - 1)] : "";
			String optionTxt = ((QuestionOption)optionList.get(i)).getContent();

			View optionRow = View.inflate(this.activity, 2130903170, null);
			TextView tvContent = (TextView)optionRow.findViewById(R.id.opt_content);
			tvContent.setText(Html.fromHtml(optionTxt));
			long examId = ((QuestionOption)optionList.get(i)).getExamId();
			CheckBox optionCheck = (CheckBox)optionRow.findViewById(2131296871);
			if ((optionCheck != null) && (examId == quesId)) {
				optionCheck.setText(option);
				optionCheck.setTag(Long.valueOf(examId));
				optionCheck.setFocusable(false);
				optionCheck.setFocusableInTouchMode(false);
				optionCheck.setClickable(false);

				if (this.checkBoxMap.containsKey(Long.valueOf(examId))) {
					((List)this.checkBoxMap.get(Long.valueOf(examId))).add(optionCheck);
				} else {
					List lstCheckBox = new ArrayList();
					lstCheckBox.add(optionCheck);
					this.checkBoxMap.put(Long.valueOf(examId), lstCheckBox);
				}
				// correct here is the user's stored answer, so its labels seed selectedAnswers
				// before any tap.
				if ((correct != null) && (correct.contains(option))) {
					if (!this.selectedAnswers.containsKey(Long.valueOf(examId))) {
						List selectedList = new ArrayList();
						selectedList.add(option);
						this.selectedAnswers.put(Long.valueOf(examId), selectedList);
					} else {
						((List)this.selectedAnswers.get(Long.valueOf(examId))).add(option);
					}
				}
			}

			optionRow.setOnClickListener(new OptionToggleListener(this, convertView, optionCheck, examId, option));

			optionLines3.addView(optionRow);
		}
	}

	/**
	 * Single-choice rows with option text, labelled like addOptionRows. Row taps go to
	 * QuesItemClickListener, which gets the row's button. Buttons are registered in buttonMap
	 * under label + examId, and a stored non-placeholder answer is highlighted as in
	 * addButtonOptions.
	 */
	private void addOptionButtons(LinearLayout optionLines3, View convertView, List optionList, String correct, String answer, long quesId, int position)
	{
		int optionCount = optionList.size();
		for (int i = 0; i < optionCount; i++) {
			String option = (((QuestionOption)optionList.get(i)).getOrderId() - 1 >= 0) ? this.optionLabels[(((QuestionOption)optionList.get(i)).getOrderId() - 1)] : "";
			String optionTxt = ((QuestionOption)optionList.get(i)).getContent();

			View optionRow = View.inflate(this.activity, 2130903172, null);
			TextView tvTxt = (TextView)optionRow.findViewById(R.id.opt_content);
			tvTxt.setText(Html.fromHtml(optionTxt));
			long examId = ((QuestionOption)optionList.get(i)).getExamId();

			Button optionButton = (Button)optionRow.findViewById(R.id.option_button);
			if ((optionButton != null) && (examId == quesId)) {
				optionButton.setText(option);
				optionButton.setTag(Long.valueOf(examId));
				String key = new StringBuilder(String.valueOf(option)).append(examId).toString();
				if (!this.buttonMap.containsKey(key)) {
					this.buttonMap.put(key, optionButton);
				}
				optionRow.setOnClickListener(new QuesItemClickListener(this, optionButton, convertView, quesId, examId, correct));
			}
			optionLines3.addView(optionRow);
		}
		if ((answer != null) && (!answer.equals(getString(2131100395)))) {
			highlightButtons(quesId, new StringBuilder(String.valueOf(answer)).append(quesId).toString(), correct);
			if (!answer.equals(correct))
				updateAnswerView(convertView, answer, correct);
		}
	}

	/**
	 * Opens a bottom-anchored note editor, full screen width and 30% of the screen height (576 px
	 * on a 1920 px screen), prefilled with noteTag's text. Confirm hands the field, the tag, the
	 * id, the position and the dialog to NoteSaveClickListener.
	 */
	void showNoteDialog(TextView noteTag, long quesId, int position)
	{
		View editMainView = View.inflate(this.activity, 2130903168, null);

		if (this.inputMethodManager == null) {
			this.inputMethodManager = ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE));
		}

		Display display = getWindowManager().getDefaultDisplay();
		int windowWidth = display.getWidth();
		int windowHeight = display.getHeight();
		int dialogWidth = windowWidth;
		int dialogHeight = (int)(windowHeight * 0.3D);

		Dialog editDialog = new Dialog(this.activity, 2131165197);
		editDialog.setContentView(editMainView);
		editDialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = editDialog.getWindow();
		dialogWindow.setWindowAnimations(2131165206);
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = dialogWidth;
		lp.height = dialogHeight;
		dialogWindow.setAttributes(lp);

		editDialog.show();

		Button btnCancel = (Button)editMainView.findViewById(R.id.btn_cancel);
		if (btnCancel != null) {
			btnCancel.setOnClickListener(new DialogDismissListener(this, editDialog));
		}

		String noteText = (noteTag != null) && (noteTag.getText() != null) ? noteTag.getText().toString() : "";
		EditText etNote = (EditText)editMainView.findViewById(R.id.et_note);
		if (etNote != null) {
			etNote.setText(noteText);
		}
		AnimationButton btnConfirm = (AnimationButton)editMainView.findViewById(R.id.btn_confirm);

		if (btnConfirm != null) {
			btnConfirm.setOnClickListener(new NoteSaveClickListener(this, etNote, noteTag, quesId, position, editDialog));
		}

		// After the dialog is shown, the keyboard is requested twice: from a posted runnable and
		// from an idle handler on this looper.
		new Handler().post(new ShowKeyboardRunnable(this, etNote));

		Looper.myQueue().addIdleHandler(new ShowKeyboardOnIdle(this, etNote));
	}

	/**
	 * Parses the HTML with the cached image getter, then hands the spanned text and the source to
	 * ImageTextHandler with message 1. Only the newest handler stays in htmlHandler.
	 */
	private void setHtmlText(TextView tvInfo, String htmlStr)
	{
		Spanned txt = Html.fromHtml(htmlStr, this.imageGetter, null);
		this.htmlHandler = new ImageTextHandler(this, txt, tvInfo, htmlStr);
		this.htmlHandler.sendEmptyMessage(1);
	}

	/**
	 * Turns one loaded batch into pages, appends them to pageViews, then rebuilds the pager
	 * adapter over all pages. A null result or an empty question list adds no pages but still
	 * clears loading and resets the adapter.
	 */
	void bindQuestions(final QuestionGroup result)
	{
		// These views belong to the activity, not to a page. Each question with material
		// overwrites the material text.
		RelativeLayout audioLayout = (RelativeLayout)findViewById(2131296883);
		TextView tvAudioInfo = (TextView)findViewById(2131296885);

		List questions = result != null ? result.getQuestions() : null;
		int questionCount = (questions != null) && (questions.size() > 0) ? questions.size() : 0;

		for (int i = 0; i < questionCount; i++) {
			final Question question = (Question)questions.get(i);
			if (this.isRedo) question.setUserAnswer(null);
			// Taken from the first question of each batch, so later batches overwrite it.
			if (i == 0) this.firstQuestionId = question.getExamId();
			this.currentType = question.getExamType();
			List optionList = question.getOptions();
			final QuestionReturn questionReturn = question.getReturnInfo();
			String materialText = questionReturn != null ? questionReturn.getReturnMaterial() : null;
			boolean hasMaterial = (materialText != null) && (materialText.length() > 0);
			if (hasMaterial) {
				tvAudioInfo.setText(materialText);
			}

			// The bar is visible only for the first question with material. With more than one
			// question, the last iteration leaves it gone until updateAudioState runs.
			if (audioLayout != null) audioLayout.setVisibility((i == 0) && (hasMaterial) ? 0 : 8);

			View convertView = View.inflate(this.activity, 2130903171, null);

			final long quesId = question.getExamId();

			TextView tvType = (TextView)convertView.findViewById(R.id.txt_type);
			if (tvType != null) {
				tvType.setText(QuestionTypeNames.getTypeName(this.activity, this.currentType));
				tvType.setTag(new StringBuilder(String.valueOf(this.currentType)).toString());
			}
			if (!this.typeList.contains(Integer.valueOf(this.currentType))) {
				this.typeList.add(Integer.valueOf(this.currentType));
			}

			RelativeLayout tipLayout = (RelativeLayout)convertView.findViewById(R.id.nq03_answer_analyze_rl);
			if ((tipLayout != null) && (i == 0)) tipLayout.setVisibility(this.displayAnalyze ? 0 : 8);

			TextView tvTotal = (TextView)convertView.findViewById(R.id.txt_total);
			if (tvTotal != null) {
				tvTotal.setText("/" + this.totalCount);
			}

			TextView tvSeq = (TextView)convertView.findViewById(R.id.txt_seq);
			if (tvSeq != null) {
				// Every page starts with sequence text "1"; the question id is kept in its tag.
				tvSeq.setText("1");
				tvSeq.setTag(Long.valueOf(quesId));
			}

			TextView tvTitle = (TextView)convertView.findViewById(2131296877);
			if (tvTitle != null) {
				tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
				String content = question.getContent();
				String returnQuestion = questionReturn != null ? questionReturn.getReturnQuestion() : "";
				// With material, the returned question text is used instead of the plain content;
				// it is set as plain text before setHtmlText runs.
				if (!hasMaterial)
					setHtmlText(tvTitle, content);
				else {
					tvTitle.setText(returnQuestion);
					setHtmlText(tvTitle, returnQuestion);
				}
				tvTitle.setTag(questionReturn);
				tvTitle.setTag(2131296271, Boolean.valueOf(question.isDetailed()));
			}

			String answer = question.getAnswer();
			// The placeholder resource string stands for no answer, and later checks compare
			// against it.
			String correct = (question.getUserAnswer() != null) && (question.getUserAnswer().length() > 0) ? question.getUserAnswer() : getString(2131100395);

			if ((correct != null) && (correct.length() > 0) && (!correct.equals(getString(2131100395))))
			{
				// An answered question is entered in examItems with recordId, examFlag, the
				// question id, the type, the user's answer and the key in the id, count, time,
				// level, title and content fields. An existing entry only gets a new title.
				if (this.examItems.containsKey(Long.valueOf(quesId))) {
					ExamItem item = (ExamItem)this.examItems.get(Long.valueOf(quesId));
					item.setTitle(correct);
					this.examItems.remove(Long.valueOf(quesId));
					this.examItems.put(Long.valueOf(quesId), item);
				} else {
					ExamItem item = new ExamItem();
					item.setId((long)this.recordId);
					item.setCount(this.examFlag);
					item.setTime(quesId);
					item.setLevel(this.currentType);
					item.setTitle(correct);
					item.setContent(answer);
					this.examItems.put(Long.valueOf(quesId), item);
				}
			}
			LinearLayout optionLines = (LinearLayout)convertView.findViewById(2131296878);
			if (optionLines != null) {
				// With options, type 1 uses addOptionButtons and types 2 and 3 use addOptionRows.
				// Without options, type 4 gets the judgement widget, types 6 to 8 an answer button
				// and type 5 the digit grid. addOptionButtons and addYesNoOptions receive the key
				// first and the user's answer second; addOptionRows gets them the other way round.
				if ((optionList != null) && (optionList.size() > 0)) {
					if (this.currentType == 1)
						addOptionButtons(optionLines, convertView, optionList, answer, correct, quesId, i);
					else if ((this.currentType == 2) || (this.currentType == 3))
						addOptionRows(optionLines, convertView, optionList, correct, answer, quesId);
				}
				else if (this.currentType == 4)
					addYesNoOptions(optionLines, convertView, answer, correct, quesId);
				else if ((this.currentType == 7) || (this.currentType == 6) || (this.currentType == 8))
					addAnswerTab(optionLines, quesId, this.currentType);
				else if (this.currentType == 5) {
					addJudgeOptions(optionLines);
				}
			}

			LinearLayout optionLines2 = (LinearLayout)convertView.findViewById(2131296879);
			// Serves questions without option texts: getSelectNum labels become buttons for type 1
			// or check boxes for types 2 and 3, and other types get nothing.
			if ((optionLines2 != null) && ((optionList == null) || (optionList.size() == 0))) {
				int subCount = question.getSelectNum();
				if (subCount > 0) {
					if (this.currentType == 1)
						addButtonOptions(optionLines2, convertView, subCount, answer, correct, this.currentType, quesId, i);
					else if ((this.currentType == 2) || (this.currentType == 3)) {
						addCheckOptions(optionLines2, subCount, correct, quesId);
					}
				}
			}
			TextView tvCorrent = (TextView)convertView.findViewById(2131296837);
			TextView tvFixed = (TextView)convertView.findViewById(2131296836);
			if (tvCorrent != null) {
				// For type 4 the key is parsed as an int: 0 selects one text and any other number
				// the other. A non-numeric key makes parseInt throw NumberFormatException. The key
				// and its label are hidden (8) for types 6, 7 and 8.
				tvCorrent.setText(this.currentType == 4 ? Integer.parseInt(answer) == 0 ? getString(2131100106) : getString(2131100105) : answer);
				tvCorrent.setVisibility(this.currentType == 6 ? 8 : this.currentType == 7 ? 8 : this.currentType == 8 ? 8 : 0);
			}

			if (tvFixed != null) tvFixed.setVisibility(this.currentType == 6 ? 8 : this.currentType == 7 ? 8 : this.currentType == 8 ? 8 : 0);

			TextView tvSelected = (TextView)convertView.findViewById(2131296838);
			if (tvSelected != null) {
				// Shows the user's answer or the placeholder, with "0" and "1" mapped to the
				// judgement texts, and keeps the key in the tag.
				tvSelected.setText(correct.equals("0") ? getString(2131100106) : correct.equals("1") ? getString(2131100105) : correct);
				tvSelected.setTag(answer);
			}

			RatingBar rbDifficulty = (RatingBar)convertView.findViewById(2131296840);
			if (rbDifficulty != null) rbDifficulty.setRating(question.getDeNum());

			TextView tvSuccessRate = (TextView)convertView.findViewById(2131296842);
			if (tvSuccessRate != null) {
				// Success rate in percent: 30 right out of 40 done gives 75.0, formatted with
				// "#.00" as "75.00". Values below 1 lose the leading zero, e.g. ".50". The
				// division is done in double, so zero attempts gives a non-finite value rather
				// than an exception.
				double success = (double)question.getExamRightNum() / question.getExamDoNum() * 100.0D;
				DecimalFormat df = new DecimalFormat("#.00");
				tvSuccessRate.setText(String.format(getString(2131100387), new Object[] { Integer.valueOf(question.getExamDoNum()) }) + df.format(success) + "%");
			}

			TextView tvAnalysis = (TextView)convertView.findViewById(2131296844);
			if (tvAnalysis != null) {
				tvAnalysis.setMovementMethod(LinkMovementMethod.getInstance());
				setHtmlText(tvAnalysis, (question.getAnalysis() != null) && (question.getAnalysis().length() > 0) ? question.getAnalysis() : getString(2131100394));
			}

			// questionList holds one entry per equal Question, so a question bound again is not
			// listed twice.
			if (!this.questionList.contains(question)) {
				this.questionList.add(question);
			}
			// The untyped tag holds the marked state as "true" or "false".
			convertView.setTag(new StringBuilder(String.valueOf(question.isMarked())).toString());
			convertView.setTag(R.id.tag_ques, question);
			this.pageViews.add(convertView);
		}

		this.loading = false;

		if (this.restartDo)
		{
			// Restart path: the existing pager gets a fresh adapter and goes to page 0; loadTimes
			// and the listeners are not touched.
			this.pagerAdapter = new ViewPagerAdapter(this, this.pageViews);
			if (this.viewPager != null) {
				this.viewPager.setAdapter(this.pagerAdapter);
				this.pagerAdapter.notifyDataSetChanged();
				this.viewPager.setCurrentItem(0);
				updateAudioState();
			}
		} else {
			this.pagerAdapter = new ViewPagerAdapter(this, this.pageViews);
			this.viewPager = ((ViewPager)findViewById(2131296906));
			if (this.viewPager != null) {
				this.viewPager.setAdapter(this.pagerAdapter);
				this.pagerAdapter.notifyDataSetChanged();
				// Target page: jumpPosition if it is already loaded; otherwise the new batch's
				// first page (pageNumber 3 gives 40); otherwise page 0.
				int theFirst = (this.pageNumber - 1) * this.pageSize;
				if ((this.jumpPosition > 0) && (this.pagerAdapter.getCount() > this.jumpPosition))
					this.viewPager.setCurrentItem(this.jumpPosition);
				else if (this.pagerAdapter.getCount() > theFirst)
					this.viewPager.setCurrentItem(theFirst);
				else {
					this.viewPager.setCurrentItem(0);
				}
				updateAudioState();

				this.viewPager.setOnPageChangeListener(new PageChangeListener(this));

				this.viewPager.setOnTouchListener(new ExerciseTouchListener(this));
			}

			// Trace for a jump to page 45 with one batch loaded. onActivityResult sets loadTimes
			// to 3 and requests batch 2. This bind shows page 20, drops loadTimes to 2 and
			// requests batch 3. The next bind reaches page 45 and leaves loadTimes at 1.
			this.loadTimes -= 1;
			Log.v(this.logTag, "loadTimes=========================" + this.loadTimes);

			// Keep loading further pages until the requested position is reached.
			if (this.loadTimes > 1) {
				this.pageNumber += 1;
				if ((this.examFlag == 1) || (this.examFlag == 5) || (this.examFlag == 10))
					this.networkTask.startPolling(1, this.dataHandler);
			}
		}
	}

	/**
	 * Stores an answer on the matching Question and moves it to the end of questionList, so the
	 * list follows the order of recent answers. The loop breaks right after the remove and add,
	 * which shift indexes. Empty or placeholder results update only the Question and leave any
	 * examItems entry unchanged.
	 */
	void updateQuestionAnswer(String result, long examId)
	{
		int count = (this.questionList != null) && (this.questionList.size() > 0) ? this.questionList.size() : 0;
		for (int i = 0; i < count; i++) {
			Question item = (Question)this.questionList.get(i);
			if (item.getExamId() == examId) {
				item.setUserAnswer(result);
				this.questionList.remove(item);
				this.questionList.add(item);
				if ((result != null) && (result.length() > 0) && (!result.equals(getString(2131100395)))){
					if (this.examItems.containsKey(Long.valueOf(examId))) {
						ExamItem item1 = (ExamItem)this.examItems.get(Long.valueOf(examId));
						item1.setTitle(result);
						this.examItems.remove(Long.valueOf(examId));
						this.examItems.put(Long.valueOf(examId), item1);
					} else {
						ExamItem item1 = new ExamItem();
						item1.setId((long)this.recordId);
						item1.setCount(this.examFlag);
						item1.setTime(examId);
						item1.setLevel(item.getExamType());
						item1.setTitle(result);
						item1.setContent(item.getAnswer());
						this.examItems.put(Long.valueOf(examId), item1);
					}
				}
				break;
			}
		}
	}

	// Colours the check boxes of a question: wrong picks, missed answers and right picks.
	final void highlightOptions(long examId, String selected, String correct)
	{
		if ((selected == null) || (selected.length() == 0))
			return;
		List wrongOptions = new ArrayList();
		// Keys may be joined by ", " or ",", so "A, C" and "A,C" both give A and C. A null key
		// becomes a one-element array holding null.
		String[] correctArray = correct == null ? new String[] { correct } : correct.contains(", ") ? correct.split(", ") : correct.contains(",") ? correct.split(",") : new String[] { correct };

		String[] selectedArray = (selected != null) && (selected.contains(",")) ? selected.split(",") : new String[] { selected };

		List correctOptions = net.tsz.afinal.b.d.a(correctArray);
		List selectedOptions = net.tsz.afinal.b.d.a(selectedArray);
		// Selected labels that are absent from the key count as wrong.
		for (String option : selectedArray) {
			if (!correctOptions.contains(option))
				wrongOptions.add(option);
		}
		if (this.checkBoxMap.containsKey(Long.valueOf(examId))) {
			// The first matching case wins: wrong pick, missed key label, right pick, then the
			// neutral style for the rest. With key "A, C" and selection "A,B", B is wrong, C
			// missed, A right and the others neutral.
			for (CheckBox check : (List<CheckBox>)this.checkBoxMap.get(Long.valueOf(examId)))
			{
				String option = check.getText() != null ? check.getText().toString() : "";
				if (wrongOptions.contains(option))
				{
					check.setTextColor(getResources().getColor(17170443));
					check.setBackground(getResources().getDrawable(2130837966));
				}
				else if ((check.getText() != null) && (correctOptions.contains(option)) && (!selectedOptions.contains(option)))
				{
					check.setTextColor(getResources().getColor(17170443));
					check.setBackground(getResources().getDrawable(2130837964));
				}
				else if ((check.getText() != null) && (selectedOptions.contains(option)) && (correctOptions.contains(option)))
				{
					check.setTextColor(getResources().getColor(17170443));
					check.setBackground(getResources().getDrawable(2130837965));
				} else if (check.getText() != null) {
					check.setTextColor(getResources().getColor(2131034136));
					check.setBackground(getResources().getDrawable(2130837963));
				}
			}
		}
	}

	/**
	 * Returns to the screen that matches examFlag. For 1 and 10 it opens the offline subject list
	 * when offline; otherwise it opens the mock exam list with the class id and flag 1 for 10 or 0
	 * for 1. Flag 2 opens chapter exercises and 3 daily exercises; other flags set no target
	 * class. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and drops the activities
	 * above it, and this one then finishes.
	 */
	final void backToSource()
	{
		Intent intent = new Intent();

		if ((this.examFlag == 1) || (this.examFlag == 10)) {
			if (this.isOffline) {
				intent.setClass(this.activity, NQ12_OfflineSubjectActivity.class);
			} else {
				intent.setClass(this.activity, NQ07_MockExamActivity.class);
				if (this.examFlag == 10)
					intent.putExtra("flag", 1);
				else {
					intent.putExtra("flag", 0);
				}
				intent.putExtra("classId", this.dataManager.getClassMarks(this.activity).getClassId());
			}
		}
		else if (this.examFlag == 2) {
			intent.setClass(this.activity, NQ02_ChapterExerciseActivity.class);
		} else if (this.examFlag == 3) {
			intent.setClass(this.activity, NQ10_DailyExerciseActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);
		finish();
	}

	/**
	 * Saves the current page first, so a multiple-choice selection not yet committed is in
	 * questionList before the list is bundled. The result screen answers through onActivityResult
	 * with requestCode.
	 */
	final void goToResult()
	{
		int previousPosition = this.viewPager != null ? this.viewPager.getCurrentItem() : 0;

		saveAnswer(previousPosition, this.pageViews != null ? this.pageViews.size() : 0, false);

		Intent intent = new Intent(this.activity, NQ06_QuesResultActivity.class);
		Bundle bundle = new Bundle();

		bundle.putSerializable("quesnumList", (Serializable)this.questionList);
		bundle.putBoolean("isExamMode", false);
		bundle.putInt("examFlag", this.examFlag);
		bundle.putInt("totalCount", this.totalCount);
		bundle.putIntegerArrayList("typeList", this.typeList);

		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Four navigation buttons and the commit button share navClickListener, which already exists
	 * because field initializers run before onCreate. Also creates the single MediaPlayer that the
	 * audio methods share and onDestroy releases, and registers a call-state listener (32 is
	 * LISTEN_CALL_STATE).
	 */
	private void initListeners()
	{
		LinearLayout firstBtn = (LinearLayout)findViewById(2131296893);
		if (firstBtn != null) firstBtn.setOnClickListener(this.navClickListener);

		LinearLayout prevBtn = (LinearLayout)findViewById(2131296891);
		if (prevBtn != null) prevBtn.setOnClickListener(this.navClickListener);

		LinearLayout nextBtn = (LinearLayout)findViewById(2131296895);
		if (nextBtn != null) nextBtn.setOnClickListener(this.navClickListener);

		LinearLayout lastBtn = (LinearLayout)findViewById(2131296889);
		if (lastBtn != null) lastBtn.setOnClickListener(this.navClickListener);

		Button commitBtn = (Button)findViewById(2131296972);
		if (commitBtn != null) commitBtn.setOnClickListener(this.navClickListener);

		RelativeLayout audioLayout = (RelativeLayout)findViewById(2131296883);
		ImageView imgResize = (ImageView)findViewById(2131296887);
		if (imgResize != null) {
			imgResize.setOnTouchListener(new ResizeTouchListener(this, audioLayout));
		}
		this.mediaPlayer = new MediaPlayer();
		this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

		this.mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));

		this.seekBar = ((SeekBar)findViewById(2131296905));
		this.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

		TelephonyManager tmgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

		tmgr.listen(new CallStateListener(this), 32);

		this.playButton = ((ImageView)findViewById(2131296903));
		if (this.playButton != null) {
			this.playButton.setOnClickListener(new ExerciseModeClickListener(this));
		}
		// Shared mark view that updateAnswerView writes to.
		this.markView = ((TextView)findViewById(2131296894));

		Button btnRefresh = (Button)findViewById(2131296897);
		if (btnRefresh != null)
			btnRefresh.setOnClickListener(new ExerciseRefreshClickListener(this));
	}

	// Shows either the audio bar or the material text for the current page.
	final void updateAudioState()
	{
		RelativeLayout audioLayout = (RelativeLayout)findViewById(2131296899);
		RelativeLayout materialLayout = (RelativeLayout)findViewById(2131296883);
		int audioIndex = this.viewPager != null ? this.viewPager.getCurrentItem() : 0;
		// When pageViews holds no view at the current pager index, there is no question and both
		// bars are hidden.
		View convertView = (this.pageViews != null) && (audioIndex < this.pageViews.size()) ? (View)this.pageViews.get(audioIndex) : null;
		Question question = convertView != null ? (Question)convertView.getTag(R.id.tag_ques) : null;
		String materialText = (question != null) && (question.getReturnInfo() != null) ? question.getReturnInfo().getReturnMaterial() : "";

		// The question id is narrowed to int for the download lookup; with no question on the
		// page, id 0 is queried.
		int quesId = (int)(question != null ? question.getExamId() : 0L);
		DownloadItem item = DownloadDatabase.getInstance(this.activity).queryByExamId(quesId);
		TextView tvAudioInfo = (TextView)findViewById(2131296885);
		// A downloaded item's stored name takes priority and marks playback as offline. Otherwise
		// the URL comes from the material: an embedded mp3 first, then a plain mp3 link.
		if (materialText.length() > 0) {
			String tempUrl = TextHelper.extractEmbedMp3Url(materialText);
			if ((tempUrl == null) || (tempUrl.equals(""))) tempUrl = TextHelper.extractMp3Url(materialText);
			this.audioUrl = (item != null ? item.getName() : null);
			this.isOffline = true;
			if (this.audioUrl == null) {
				this.audioUrl = tempUrl;
				this.isOffline = false;
			}
			if ((this.audioUrl != null) && (this.audioUrl.length() > 0)) {
				audioLayout.setVisibility(View.VISIBLE);
				materialLayout.setVisibility(View.INVISIBLE);
				// A new URL pauses playback that is still running from another page. Once the user
				// has pressed play at least once, playIndex resets and the icon shows play again.
				if ((!this.audioUrl.equals(this.lastAudioUrl)) && 
						(this.playButton != null)) {
					if ((this.mediaPlayer != null) && (this.mediaPlayer.isPlaying())) {
						this.mediaPlayer.pause();
						this.paused = true;
					}
					if (!this.initialPlay) {
						this.playIndex = 0;
						if (this.playButton != null)
							this.playButton.setImageDrawable(getResources().getDrawable(2130837514));
					}
				}
			}
			else {
				// Material without audio is shown as text: HtmlParseThread parses it, and
				// ImageSpanHandler receives the result for tvAudioInfo.
				audioLayout.setVisibility(View.GONE);
				materialLayout.setVisibility(View.VISIBLE);
				pauseAudio();
				ImageSpanHandler contentHandler = new ImageSpanHandler(this, tvAudioInfo);
				new HtmlParseThread(this, materialText, contentHandler).start();
			}
		} else {
			audioLayout.setVisibility(View.GONE);
			materialLayout.setVisibility(View.GONE);
			pauseAudio();
		}
	}

	/**
	 * Pauses only a playing player. It sets paused, so resumeAudio can continue the playback, and
	 * switches the icon to play.
	 */
	final void pauseAudio()
	{
		if ((this.mediaPlayer != null) && (this.mediaPlayer.isPlaying())) {
			this.mediaPlayer.pause();
			this.paused = true;
			ImageView playBtn = (ImageView)findViewById(2131296903);
			if (playBtn != null)
				playBtn.setImageDrawable(getResources().getDrawable(2130837514));
		}
	}

	/**
	 * Continues only playback that pauseAudio or updateAudioState paused.
	 */
	final void resumeAudio() {
		if ((this.paused) && (this.mediaPlayer != null)) {
			this.mediaPlayer.start();
			this.paused = false;
			ImageView playBtn = (ImageView)findViewById(2131296903);
			if (playBtn != null)
				playBtn.setImageDrawable(getResources().getDrawable(2130837511));
		}
	}

	/**
	 * Stops the player and prepares it again; failures, such as a player with no source, are
	 * ignored.
	 */
	private void resetAudio()
	{
		if (this.mediaPlayer != null) {
			this.mediaPlayer.stop();
			try {
				this.mediaPlayer.prepare();
			}
			catch (Exception ignored) {
			}
		}
	}

	/**
	 * Colours the single-choice buttons of one question across the whole buttonMap. Keys are label
	 * + id. With quesId 7, selection "B7" and key "C", B7 gets the wrong style and C7 the
	 * right-but-unchosen style. Other buttons tagged 7 get the neutral style, and buttons of other
	 * questions are left alone. Choosing C7 instead gives it the right style.
	 */
	public void highlightButtons(long quesId, String selectedOption, String correctOption)
	{
		for (Map.Entry m : (Set<Map.Entry>)this.buttonMap.entrySet()) {
			String key = ((String)m.getKey()).toString();
			Button optionBtn = (Button)m.getValue();
			if (optionBtn == null) continue;

			// The builders set the tags as Long, so parsing the tag text gives back the question
			// id.
			long optionTag = optionBtn.getTag() != null ? Long.parseLong(optionBtn.getTag().toString()) : 0L;
			String option = correctOption;
			option = option + quesId;
			if (key.equals(selectedOption)) {
				optionBtn.setTextColor(getResources().getColor(17170443));
				if (option.equals(selectedOption))
					optionBtn.setBackground(getResources().getDrawable(2130837654));
				else
					optionBtn.setBackground(getResources().getDrawable(2130837655));
			}
			else if (key.equals(option)) {
				optionBtn.setTextColor(getResources().getColor(17170443));
				if (option.equals(selectedOption))
					optionBtn.setBackground(getResources().getDrawable(2130837654));
				else
					optionBtn.setBackground(getResources().getDrawable(2130837653));
			}
			else if (optionTag == quesId) {
				optionBtn.setTextColor(getResources().getColor(2131034136));
				optionBtn.setBackground(getResources().getDrawable(2130837652));
			}
		}
	}

	/**
	 * Handles the result screen and acts only on RESULT_OK (-1). The requestCode parameter hides
	 * the static field, so this.requestCode reads the static value. A position of -1 goes to page
	 * 0, and a loaded position is shown directly. A later position sets loadTimes = position /
	 * pageSize + 1 (45 gives 3), and bindQuestions continues loading from there.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == -1)
		{
			if (requestCode == this.requestCode) {
				int position = data.getIntExtra("position", -1);
				this.displayAnalyze = data.getBooleanExtra("isDisplayAnalyze", false);

				if (this.viewPager != null) {
					if (position != -1) {
						if ((this.pagerAdapter != null) && (position < this.pagerAdapter.getCount()))
							this.viewPager.setCurrentItem(position);
						else if (position >= this.viewPager.getChildCount()) {
							this.loadTimes = (position / this.pageSize + 1);
							this.jumpPosition = position;
							if (this.loadTimes > 1) {
								this.pageNumber += 1;
								if ((this.examFlag == 1) || (this.examFlag == 5) || (this.examFlag == 10))
									this.networkTask.startPolling(1, this.dataHandler);
							}
						}
					}
					else
						this.viewPager.setCurrentItem(0);
				}
				this.isRedo = data.getBooleanExtra("isRedo", false);
				this.restartDo = data.getBooleanExtra("restartDo", false);
				// Redo clears every collection and paging counter before reloading, so
				// bindQuestions rebuilds pages, maps and answers from scratch. Mock papers reload
				// with code 4 when the intent's isloc is true.
				if (this.isRedo) {
					if (this.wrongPages != null) this.wrongPages.clear();
					if (this.selectedAnswers != null) this.selectedAnswers.clear();
					if (this.pageViews != null) this.pageViews.clear();
					if (this.questionList != null) this.questionList.clear();
					if (this.buttonMap != null) this.buttonMap.clear();
					if (this.checkBoxMap != null) this.checkBoxMap.clear();
					if (this.examItems != null) this.examItems.clear();
					if (this.typeList != null) this.typeList.clear();
					this.pageNumber = 1;
					this.jumpPosition = 0;
					this.loadTimes = 0;
					if ((this.examFlag == 1) || (this.examFlag == 5) || (this.examFlag == 10))
						this.networkTask.startPolling(getIntent().getBooleanExtra("isloc", false) ? 4 : 1, this.dataHandler);
					else if (this.examFlag == 2)
						this.networkTask.startPolling(2, this.dataHandler);
					else if (this.examFlag == 3)
						this.networkTask.startPolling(3, this.dataHandler);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Loads the option labels before any request, since bindQuestions indexes them. examFlag 1, 5
	 * and 10 request with code 4 when offline ("isloc") or 1 otherwise, 2 with code 2 and 3 with
	 * code 3; each flag reads its own record id key.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903173);

		this.optionLabels = getResources().getStringArray(2131361792);
		showTitleText(getString(2131100087), Integer.valueOf(2131034148), Integer.valueOf(2131034147));
		setRightButtonIcon(new UnfinishedConfirmClickListener(this), Integer.valueOf(2130837559));
		ImageButton btnBack = (ImageButton)findViewById(R.id.back);
		int padding = (int)getResources().getDimension(2131230764);
		btnBack.setPadding(0, padding, padding, padding);

		this.questionList = new ArrayList();
		this.imageGetter = new CachedImageGetter(this.activity, this.activity.getWindowManager().getDefaultDisplay());
		initListeners();
		Bundle infoBundle = getIntent().getExtras();
		this.examFlag = infoBundle.getInt("examFlag");
		if ((this.examFlag == 1) || (this.examFlag == 10) || (this.examFlag == 5)) {
			this.recordId = (infoBundle != null ? (int)infoBundle.getLong("paperId") : 0);
			this.isOffline = (infoBundle != null ? infoBundle.getBoolean("isloc") : false);
			if (this.isOffline)
				this.networkTask.startPolling(4, this.dataHandler);
			else
				this.networkTask.startPolling(1, this.dataHandler);
		}
		else if (this.examFlag == 2) {
			this.recordId = (infoBundle != null ? (int)infoBundle.getLong("logId") : 0);
			this.networkTask.startPolling(2, this.dataHandler);
		} else if (this.examFlag == 3) {
			this.recordId = (infoBundle != null ? (int)infoBundle.getLong("dailyId") : 0);
			this.networkTask.startPolling(3, this.dataHandler);
		}
		// NQ08's isRedo opens the paper as a redo, which clears stored answers during binding.
		this.isRedo = (infoBundle != null) && infoBundle.getBoolean("isRedo");
	}

	/**
	 * Empties and drops the shared collections, then resets and releases the player.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		this.optionLabels = null;
		if (this.pageViews != null) {
			this.pageViews.clear();
			this.pageViews = null;
		}
		if (this.buttonMap != null) {
			this.buttonMap.clear();
			this.buttonMap = null;
		}
		if (this.checkBoxMap != null) {
			this.checkBoxMap.clear();
			this.checkBoxMap = null;
		}
		if (this.questionList != null) {
			this.questionList.clear();
			this.questionList = null;
		}
		if (this.typeList != null) {
			this.typeList.clear();
			this.typeList = null;
		}
		if (this.wrongPages != null) {
			this.wrongPages.clear();
			this.wrongPages = null;
		}
		this.viewPager = null;
		resetAudio();
		if (this.mediaPlayer != null) {
			this.mediaPlayer.release();
			this.mediaPlayer = null;
		}
		if (this.examItems != null) {
			this.examItems.clear();
			this.examItems = null;
		}
		if (this.tempList != null) {
			this.tempList.clear();
			this.tempList = null;
		}
	}

	/**
	 * Back key (4). In analysis mode it returns straight to the source screen. Otherwise it shows
	 * a dialog with the unanswered count, totalCount minus the examItems size (50 - 12 gives
	 * "38"). Returning true consumes the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == 4) {
			int size = this.examItems.size();
			int unfinished = this.totalCount - size;

			if (this.displayAnalyze) {
				backToSource();
				return true;
			}
			ButtonDialog.createCountDialog(this.activity, new StringBuilder(String.valueOf(unfinished)).toString(), "", getString(2131100440), getString(2131034154), getString(2131034146), getString(2131100439), getString(2131100438), getString(2131034136), getString(2131034154), new ActionClickListener(this), new AltActionClickListener(this), false);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Pauses audio, so playback stops when the screen leaves the foreground.
	 */
	@Override
	protected void onPause()
	{
		pauseAudio();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Callback passed with each question-loading request on networkTask. Field initializers create
	 * this and the listeners below before onCreate uses them.
	 */
	com.bravoza.library.methods.networking.MessageHandler dataHandler = new ExerciseDataTask(this);
	View.OnClickListener navClickListener = new ExerciseNavClickListener(this);
	Handler progressHandler = new MediaProgressHandler(this);
}
