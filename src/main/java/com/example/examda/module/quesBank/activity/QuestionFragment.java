/*
 * Shows one exam question from a serialized list in the arguments, lets the user pick an option,
 * and reports the pick to the host activity and to the server or local database. onCreateView
 * builds option rows or bare lettered buttons and posts a message so ExplainImageHandler fills in
 * the question body. Clicks set chosenIndex and call highlightButtons, which colours the buttons
 * and can call sendRecord. QuestionRequestCallback then builds the upload from currentIndex.
 */
package com.example.examda.module.quesBank.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.consult.activity.BaseFragment;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

import java.util.HashMap;
import java.util.List;

/**
 * 作用:问题fragment
 */
public class QuestionFragment extends BaseFragment implements SelectionCallback{
	/**
	 * Zero-based position in questions; sendRecord and QuestionRequestCallback read it, so it must
	 * point at the question being recorded.
	 */
	int currentIndex;//当前题号
	List questions;//试题源
	CharSequence analysisText;//题目内容

	/**
	 * Set by showQuestion once the explanation is built, and reset in onCreateView; while it is
	 * true, highlightButtons does nothing, so the buttons stay frozen.
	 */
	private boolean spansReady;

	private boolean navigable = true;

	private CachedImageGetter imageGetter;//文本图片资源
	private Handler handler;//题目图片加载handler

	private SelectionCallback listener;

	/**
	 * Index of the letter equal to the question's correct answer, set by showQuestion; that button
	 * is drawn green unless it is the chosen one, and -1 means none.
	 */
	private int userAnswerIndex=-1;
	/**
	 * Index of the letter the user picked, either from a click or from a saved user answer; -1
	 * means no pick.
	 */
	int chosenIndex=-1;
	/**
	 * Letters by option position, so 0 is A and 25 is Z; answers are stored and compared as these
	 * letters.
	 */
	private String[] optionLabels= { "A", "B", "C", "D", "E", "F", "G", "H", "I","J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V","W", "X", "Y", "Z" };

	/**
	 * Maps option position to Button, filled from 0 upward so highlightButtons can walk it by
	 * index.
	 */
	private HashMap answerButtons;
	private HashMap rowLayouts;
	private List options;

	private MessageHandler requestCallback = new QuestionRequestCallback(this);

	protected Poller networkManager = new Poller();

	/**
	 * Reveals the correct answer, the user's answer, rating, answer counts and the explanation for
	 * the question at index, and moves currentIndex to it. If the list or that entry is null, it
	 * returns before touching the views.
	 */
	private void showQuestion(int index){
		currentIndex = index;
		if(questions == null || questions.get(index) == null) return;
		rootView.findViewById(R.id.explain_layout).setVisibility(View.VISIBLE);
		boolean hasUserAnswer = false;

		for (int i = 0; i < optionLabels.length; i++)
		{
			if (((ExamQuestion) questions.get(index)).getAnswer().equals(optionLabels[i]))
			{
				this.userAnswerIndex = i;
				hasUserAnswer = true;
				break;
			}
		}
		// Repaints without recording; this runs before spansReady is set below, so the correct
		// answer still turns green.
		if(hasUserAnswer){
			highlightButtons(false);
		}

		((TextView)rootView.findViewById(R.id.ques_right_answer)).setText(((ExamQuestion) questions.get(index)).getAnswer());
		((TextView)rootView.findViewById(R.id.ques_your_answer)).setText(((ExamQuestion) questions.get(index)).getUserAnswer());
		((RatingBar)rootView.findViewById(R.id.ques_rating)).setRating(((ExamQuestion) questions.get(index)).getDeNum());
		((TextView)rootView.findViewById(R.id.ques_right_ratio)).setText("共"+((ExamQuestion) questions.get(index)).getExamDoNum()+"人答过，共有"+((ExamQuestion) questions.get(index)).getExamRightNum()+"人答对");
		((TextView)this.rootView.findViewById(R.id.explain_body)).setMovementMethod(LinkMovementMethod.getInstance());

		CharSequence text = null;
		if(Html.fromHtml(((ExamQuestion) questions.get(index)).getAnalysis().toString(), this.imageGetter, null) != null){
			text = Html.fromHtml(((ExamQuestion) questions.get(index)).getAnalysis().toString(), this.imageGetter, null);
		}else{
			text = "";
		}
		// Only a SpannableStringBuilder result is rebuilt and shown; otherwise explain_body keeps
		// its old text and spansReady stays false.
		if((text instanceof SpannableStringBuilder)) {
			int len = text.length();
			SpannableStringBuilder sp = (SpannableStringBuilder)text;
			ImageSpan[] spans = sp.getSpans(0, len, ImageSpan.class);

			SpannableStringBuilder htmlIS = new SpannableStringBuilder(text);
			// Only image spans are put back, each paired with an ImageClickSpan2 over the same
			// range; the LinkMovementMethod set above lets the view pass on those taps.
			htmlIS.clearSpans();
			ImageSpan[] imageSpans = spans;
			int j = spans.length;
			for (int i = 0; i < j; i++){
				ImageSpan span = imageSpans[i];
				htmlIS.setSpan(new ImageClickSpan2(this, span.getSource()), sp.getSpanStart(span), sp.getSpanEnd(span), 34);
				htmlIS.setSpan(span, sp.getSpanStart(span), sp.getSpanEnd(span), 34);
			}
			((TextView)this.rootView.findViewById(R.id.explain_body)).setText(htmlIS);
			this.spansReady = true;
		}
	}

	/**
	 * Adds a bare letter button, four per row: positions 0, 4, 8 and so on start a new row stored
	 * under seq / 4. For example, seq 5 becomes the second button of row 1. Calls must start at 0
	 * so each row exists before it is used.
	 */
	private void addAnswerButton(int seq){
		if (seq % 4 == 0)
		{
			View view = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.input_row, null);
			((LinearLayout)this.rootView.findViewById(R.id.activity_ques)).addView(view, new LinearLayout.LayoutParams(-1, -2));
			this.rowLayouts.put(seq / 4, (LinearLayout)view.findViewById(R.id.input_row));
		}
		View view = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.answer_button, null);
		((LinearLayout)this.rowLayouts.get(seq / 4)).addView(view, new LinearLayout.LayoutParams(-2, -2));
		Button button = (Button)view.findViewById(R.id.answer_button);
		button.setText(optionLabels[seq]);
		this.answerButtons.put(seq, button);
		view.setOnClickListener(new AnswerClickListener(this, seq));
	}

	/**
	 * 设置数据
	 */
	private void setupViews(){
		((TextView)this.rootView.findViewById(R.id.ques_serial_number)).setText(getArguments().getString("arg"));
		((TextView)this.rootView.findViewById(R.id.ques_total)).setText(getArguments().getString("total"));
		// Builds option rows when the question has child entries, otherwise getSelectNum bare
		// buttons; either way answerButtons is keyed 0 to n-1.
		if(options.size()!=0){
			for (int i = 0; i < options.size(); i++){
				addOptionView(i);
			}
		}else{
			for (int i = 0; i < ((ExamQuestion) questions.get(currentIndex)).getSelectNum(); i++){
				addAnswerButton(i);
			}
		}
		// A saved user answer is restored into chosenIndex and painted without recording, so
		// reopening a question does not send it again.
		if (!((ExamQuestion) questions.get(currentIndex)).getUserAnswer().equals("")){
			boolean hasUserAnswer = false;

			for (int i = 0; i < optionLabels.length; i++)
			{
				if (((ExamQuestion) questions.get(currentIndex)).getUserAnswer().equals(this.optionLabels[i]))
				{
					this.chosenIndex = i;
					hasUserAnswer = true;
					break;
				}
			}
			if(hasUserAnswer){
				highlightButtons(false);
			}
		}
	}

	/**
	 * 添加选项
	 */
	private void addOptionView(int seq){
		// Builds a letter button plus the child entry's HTML content; images load through
		// imageGetter, which must already exist.
		View view = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.option, null);
		Button button = (Button)view.findViewById(R.id.answer_button);
		TextView item =  (TextView)view.findViewById(R.id.option_content);
		button.setText(optionLabels[seq]);
		item.setText(Html.fromHtml(((ExamQuestion) options.get(seq)).getContent().toString(), imageGetter, null));
		answerButtons.put(seq, button);
		((LinearLayout)rootView.findViewById(R.id.list)).addView(view, new LinearLayout.LayoutParams(-1, -2));
		view.setOnClickListener(new OptionClickListener(this, seq));
	}

	/**
	 * 发送答案记录
	 */
	private void sendRecord() {
		// With a lixian argument, the answer is first saved to the local database. With a network
		// it is also uploaded with code 1. Without one, the paper's load rows are deleted and a
		// new row with the current time and 1 is inserted.
		if (getArguments().getString("lixian") != null){
			QuestionDatabase.getInstance(getActivity()).insertAnswer(((ExamQuestion) this.questions.get(this.currentIndex)).getExamId() + "", getArguments().getString("paperId"), ((ExamQuestion) this.questions.get(this.currentIndex)).getUserAnswer(), ((ExamQuestion) this.questions.get(this.currentIndex)).getExamType() + "");
			if(new NetworkChecker().isNetworkAvailable(getActivity())){
				this.networkManager.startPolling(1, this.requestCallback);
			}else{
				QuestionDatabase.getInstance(getActivity()).deleteLoads(getArguments().getString("paperId"));
				QuestionDatabase.getInstance(getActivity()).insertLoad(getArguments().getString("paperId"), DateUtils.getCurrentTime(), 1);
			}
		}else if (getArguments().getString("type") != null){
			if (getArguments().getString("type").equals(getString(R.string.segments_entity_report))){
					this.networkManager.startPolling(3, this.requestCallback);
			}
			else if (getArguments().getString("type").equals(getString(R.string.segments_entity_special_title))){
				this.networkManager.startPolling(2, this.requestCallback);
			}
			else if ((getArguments().getString("type").equals(getString(R.string.segments_entity_mnsjt))) || (getArguments().getString("type").equals(getString(R.string.segments_entity_zhzt)))){
				this.networkManager.startPolling(1, this.requestCallback);
			}
			else if (getArguments().getString("type").equals(getString(R.string.segments_entity_wrong_title))){
				this.networkManager.startPolling(4, this.requestCallback);
			}
		}else{
			this.networkManager.startPolling(1, this.requestCallback);
		}
	}

	@Override
	public void onSelectionCleared() {}

	@Override
	public void onSelect(int index) {
		showQuestion(index);
		((ExamQuestion) questions.get(index)).setAnswered(true);
	}

	/**
	 * 设置颜色
	 */
	protected void highlightButtons(boolean record) {
		// Each button gets one of three looks: the chosen one, the correct answer
		// (userAnswerIndex), or plain.
		if (!spansReady){
			for (int i = 0; i < answerButtons.size(); i++)
			{
				if (i == chosenIndex)
				{
					((Button)answerButtons.get(i)).setTextColor(this.getActivity().getResources().getColor(R.color.main_color));
					((Button)answerButtons.get(i)).setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.setting_no_read_shape_other));
					((ExamQuestion)questions.get(currentIndex)).setUserAnswer(optionLabels[i]+"");
					// Only clicks pass record as true; the chosen letter has just been stored as
					// the user answer above.
					if (record){
						if (getArguments().getString("type") != null){
							// In wrong-title mode with a remove argument, the host is told to
							// clear the question only when the stored answer is non-empty and
							// correct. Any other type calls onSelect, while without a type the
							// host is not told, yet the record is still sent.
							if ((getArguments().getString("type").equals(getString(R.string.segments_entity_wrong_title))) && (getArguments().getString("remove") != null)){
								if ((((ExamQuestion)questions.get(currentIndex)).getAnswer().equals(((ExamQuestion)questions.get(currentIndex)).getUserAnswer())) && (!((ExamQuestion)questions.get(currentIndex)).getUserAnswer().equals("")))
								{
									listener.onSelectionCleared();
								}
							}else{
								listener.onSelect(currentIndex);
							}
						}
						sendRecord();
					}
				}else if (i == userAnswerIndex){
					((Button)answerButtons.get(i)).setTextColor(getActivity().getResources().getColor(R.color.text_color_white));
					((Button)answerButtons.get(i)).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.selector_bg_green));
				}else{
					((Button)answerButtons.get(i)).setTextColor(getActivity().getResources().getColor(R.color.text_color_gray));
					((Button)answerButtons.get(i)).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.selector_bg));
				}
			}
		}
	}

	/**
	 * Acts only when the fragment is visible, navigable and the question exists. If the previous
	 * question is flagged checked, or else the next one, currentIndex moves onto it before
	 * sendRecord so the upload describes that neighbour. The flag is then cleared, and wrong-title
	 * removal is checked as in highlightButtons.
	 */
	@Override
	protected void loadData() {
		if(visibleToUser&&navigable&&questions != null && questions.get(this.currentIndex) != null){
			if ((currentIndex != 0) && (((ExamQuestion) questions.get(currentIndex - 1)).isChecked()))
			{
				currentIndex = (currentIndex - 1);
				sendRecord();
				((ExamQuestion) questions.get(currentIndex)).setChecked(false);
				if ((getArguments().getString("type") != null) && (getArguments().getString("type").equals(getString(R.string.segments_entity_wrong_title))))
					if ((getArguments().getString("remove") != null) && (((ExamQuestion) questions.get(currentIndex)).getAnswer().equals(((ExamQuestion) questions.get(currentIndex)).getUserAnswer())) && (!((ExamQuestion) questions.get(currentIndex)).getUserAnswer().equals("")))
						listener.onSelectionCleared();
			}else if (((currentIndex + 1 < questions.size())) && (((ExamQuestion) questions.get(currentIndex + 1)).isChecked())){
				currentIndex = (currentIndex + 1);
				sendRecord();
				((ExamQuestion) questions.get(currentIndex)).setChecked(false);
				if ((getArguments().getString("type") != null) && (getArguments().getString("type").equals(getString(R.string.segments_entity_wrong_title))))
					if ((getArguments().getString("remove") != null) && (((ExamQuestion) questions.get(currentIndex)).getAnswer().equals(((ExamQuestion) questions.get(currentIndex)).getUserAnswer())) && (!((ExamQuestion) questions.get(currentIndex)).getUserAnswer().equals("")))
						listener.onSelectionCleared();
			}
		}

	}

	/**
	 * The host activity must implement SelectionCallback; any other activity fails here with a
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		try
		{
			this.listener = ((SelectionCallback)activity);
		}
		catch (Exception e)
		{
			throw new ClassCastException(activity.toString() + "must implement mbtnListener");
		}
		super.onAttach(activity);
	}

	View rootView = null;
	/**
	 * imageGetter, questions, currentIndex, options and both maps must exist before setupViews
	 * uses them, and analysisText must be set before the message is sent. The arg value is
	 * one-based, so "3" gives currentIndex 2.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.activity_entity, container, false);
		navigable = true;
		spansReady = false;
		imageGetter = new CachedImageGetter(getActivity(), getActivity().getWindowManager().getDefaultDisplay());
		questions = (List) getArguments().getSerializable("questionList");
		this.currentIndex = (Integer.valueOf(getArguments().getString("arg")).intValue() - 1);
		options = ((ExamQuestion) questions.get(currentIndex)).getChildren();
		answerButtons = new HashMap();
		rowLayouts = new HashMap();
		setupViews();
		((TextView)rootView.findViewById(R.id.ques_entity)).setMovementMethod(LinkMovementMethod.getInstance());
		handler = new ExplainImageHandler(this);
		analysisText = Html.fromHtml(((ExamQuestion) questions.get(currentIndex)).getContentBody().getQuestion().toString()+((ExamQuestion) questions.get(currentIndex)).getContentBody().getOption().toString(), imageGetter, null);
		handler.sendEmptyMessage(0);
		// The explanation opens at once for an answered question when a type is given, or whenever
		// a jiexi argument is present.
		if ((getArguments().getString("type") != null) && (((ExamQuestion) questions.get(currentIndex)).isAnswered())){
			showQuestion(currentIndex);
		}
		if (getArguments().getString("jiexi") != null){
			showQuestion(currentIndex);
		}
		loadData();
		return rootView;
	}

	@Override
	public void onDestroy() {
		this.networkManager.stop();
		super.onDestroy();
	}
}
