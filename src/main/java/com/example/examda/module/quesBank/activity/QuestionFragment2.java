/*
 * Shows one exam question: its stem, then either lettered option buttons or lettered sub-item
 * rows. It records the user's picks and can reveal the answer and analysis. Each tap toggles
 * answerStates, and refreshOptionColors turns those flags into highlighted buttons and a
 * comma-joined answer on the ExamQuestion. Submitting is deferred: when this fragment becomes
 * visible, loadData finds an adjacent question flagged as checked and submits that one, locally
 * and/or through requestHelper. The host activity must implement SelectionCallback.
 */
package com.example.examda.module.quesBank.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class QuestionFragment2 extends BaseFragment implements SelectionCallback {
	/**
	 * Set in onCreateView; every view lookup goes through it, so nothing that touches views may
	 * run before that.
	 */
	View rootView = null;
	/**
	 * Becomes true once the view is inflated; loadData does nothing until then.
	 */
	private boolean ready = false;
	/**
	 * Full 0-based question list from the "questionList" argument, shared with the click listeners
	 * and QuestionRequestListener.
	 */
	List questions;
	/**
	 * Children of the current question; when there are any, they replace the plain option buttons.
	 */
	private List subItems;
	/** 请求助手 */
	protected Poller requestHelper = new Poller();

	/** 网络请求回调 */
	private MessageHandler requestCallback = new QuestionRequestListener(this);
	/**
	 * Used by every Html.fromHtml call here, so inline images arrive as ImageSpans.
	 */
	private CachedImageGetter imageGetter;
	/**
	 * Stem plus options as styled text; ImageTextHandler reads it when its message runs.
	 */
	CharSequence explanation;

	private Handler handler;
	/** 选项所在的行对象 */
	private HashMap rowLayouts;
	/** 选项对象的列表 */
	private HashMap optionButtons;
	/** 各选项的选中状态 */
	HashMap answerStates;
	/**
	 * Letter per option position; there is no label past index 25, so a question can have at most
	 * 26 options or sub-items.
	 */
	private String[] optionLabels = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	/** 题目所在的序号 */
	int index;
	/**
	 * Set by showQuestion; once true, refreshOptionColors stops repainting, freezing the options
	 * beside the analysis.
	 */
	private boolean explanationShown;
	/**
	 * The maps must exist before bindQuestion fills them. The "arg" argument is the 1-based
	 * question number, so "3" gives index 2.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.v_quesbank_1d, container, false);
		ready = true;
		explanationShown = false;
		imageGetter = new CachedImageGetter(getActivity(), getActivity()
				.getWindowManager().getDefaultDisplay());
		this.questions = (List) getArguments()
				.getSerializable("questionList");
		this.index = Integer.valueOf(getArguments().getString("arg")) - 1;
		subItems = ((ExamQuestion) this.questions.get(index)).getChildren();
		this.optionButtons = new HashMap();
		this.answerStates = new HashMap();
		this.rowLayouts = new HashMap();
		bindQuestion();

		((TextView) this.rootView.findViewById(R.id.tx_question_content)).setMovementMethod(LinkMovementMethod.getInstance());
		
		handler = new ImageTextHandler(this);
		explanation = (CharSequence) Html.fromHtml(((ExamQuestion) this.questions
				.get(index)).getContentBody().getQuestion().toString()
				+ ((ExamQuestion) this.questions.get(index)).getContentBody().getOption()
						.toString(), this.imageGetter, null);
		// explanation is assigned before the message is sent, so handleMessage always reads the
		// finished stem.
		handler.sendEmptyMessage(0);
		
		// With a "type" argument and an already answered question, the host activity gets onSelect
		// and the answer panel is revealed.
		if (getArguments().getString("type") != null && ((ExamQuestion)questions.get(index)).isAnswered()){
			listener.onSelect(index);
			showQuestion(index);
		}
		
		// A "jiexi" argument reveals the analysis whether or not the question was answered.
		if (getArguments().getString("jiexi") != null){
			showQuestion(index);
		}
		// loadData also needs visibleToUser, so on a hidden page this call does nothing.
		loadData();
		return rootView;
	}
	
	/**
	 * Fills the header from arguments and builds the option controls. It then restores picks from
	 * the saved answer by letter: a saved "A,C" marks positions 0 and 2. An empty saved answer
	 * returns before any repaint.
	 */
	private void bindQuestion() {
		((TextView) this.rootView.findViewById(R.id.tx_fragment_title))
				.setText(getArguments().getString("type_t"));
		((TextView) this.rootView.findViewById(R.id.tx_titlecount))
				.setText(getArguments().getString("arg"));
		((TextView) this.rootView.findViewById(R.id.tx_questioncount))
				.setText(getArguments().getString("total"));
		int currentQuesIndex = Integer.valueOf(getArguments().getString("arg")) - 1;
		if (this.subItems.size() != 0)
			for (int i = 0; i < this.subItems.size(); i++) {
				addSubItem(i);
			}
		else
			for (int i = 0; i < ((ExamQuestion) this.questions
					.get(currentQuesIndex)).getSelectNum(); i++) {
				addOptionButton(i);
			}
		if (((ExamQuestion) this.questions.get(currentQuesIndex)).getUserAnswer().equals(""))
			return;
		if (this.subItems.size() != 0) {
			for (int i = 0; i < this.subItems.size(); i++) {
				if (((ExamQuestion) this.questions.get(currentQuesIndex)).getUserAnswer().contains(optionLabels[i])) {
					this.answerStates.put(Integer.valueOf(i), Boolean.valueOf(true));
				}

			}

		} else {
			for (int i = 0; i < ((ExamQuestion) this.questions
					.get(currentQuesIndex)).getSelectNum(); i++) {
				if (((ExamQuestion) this.questions.get(currentQuesIndex)).getUserAnswer().contains(optionLabels[i])) {
					this.answerStates.put(Integer.valueOf(i), Boolean.valueOf(true));
				}
			}
		}
		this.refreshOptionColors();
	}
	
	private SelectionCallback listener;

	@Override
	public void onSelectionCleared() {
		
	}

	/**
	 * Shows the answer panel for position, which through showQuestion also becomes index, and
	 * marks that question answered.
	 */
	@Override
	public void onSelect(int position) {
		showQuestion(position);
		((ExamQuestion) questions.get(position)).setAnswered(true);
	}
	
	/**
	 * Fills the answer panel with the correct answer, the user's answer, a difficulty rating, the
	 * answer counts, and the analysis HTML with tappable images. It overwrites index, which
	 * loadData and QuestionRequestListener also read.
	 */
	private void showQuestion(int questionid) {
		index = questionid;
		if (questions == null || questions.get(index) == null)
			return;
		this.rootView.findViewById(R.id.layout_exam_jiexi).setVisibility(View.VISIBLE);
		((TextView) this.rootView.findViewById(R.id.answer))
				.setText(((ExamQuestion) this.questions.get(index)).getAnswer());
		((TextView) this.rootView.findViewById(R.id.youranswer))
				.setText(((ExamQuestion) this.questions.get(index))
						.getUserAnswer());
		((RatingBar) this.rootView.findViewById(R.id.answer_nandu))
				.setRating(((ExamQuestion) this.questions.get(index)).getDeNum());
		((TextView) this.rootView.findViewById(R.id.answer_personal)).setText("共"
				+ ((ExamQuestion) this.questions.get(index)).getExamDoNum()
				+ "人答过，共有"
				+ ((ExamQuestion) this.questions.get(index)).getExamRightNum()
				+ "人答对");
		((TextView) this.rootView.findViewById(R.id.jiexi)).setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text;
		// The analysis is only put on the jiexi view when fromHtml returns a
		// SpannableStringBuilder; otherwise the view keeps its previous text.
		if (Html.fromHtml(((ExamQuestion) this.questions.get(index)).getAnalysis().toString(), imageGetter, null) != null) {
			text = (CharSequence) Html.fromHtml(((ExamQuestion) this.questions
					.get(index)).getAnalysis().toString(), imageGetter,null);
		} else {
			text = "";
		}
		// 为解析中的图片加上可点击的链接
		if (text instanceof SpannableStringBuilder) {
			int len = text.length();
			SpannableStringBuilder ssb = (SpannableStringBuilder) text;
			ImageSpan[] imageSpans = ssb.getSpans(0, len, ImageSpan.class);
			text = new SpannableStringBuilder(text);
			((SpannableStringBuilder) text).clearSpans();
			for (ImageSpan span : imageSpans) {
				((SpannableStringBuilder) text).setSpan(new ImageLinkSpan(this, span.getSource()),
						ssb.getSpanStart(span), ssb.getSpanEnd(span),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				((SpannableStringBuilder) text).setSpan(span, ssb.getSpanStart(span),
						ssb.getSpanEnd(span),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			((TextView) this.rootView.findViewById(R.id.jiexi)).setText(text);
		}
		// Taps still toggle answerStates after this, but colours and the stored user answer no
		// longer change.
		this.explanationShown = true;
	}
	
	/**
	 * Attaching to an activity that does not implement SelectionCallback fails with a
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		try {
			listener = (SelectionCallback) activity;
		} catch (Exception e) {
			throw new ClassCastException(activity.toString()
					+ "must implement mbtnListener");
		}
		super.onAttach(activity);
	}
	
	/**
	 * 添加一个选项按钮
	 * 
	 * @param index 选项的序号
	 */
	private void addOptionButton(int index) {
		int currentQuesIndex = Integer.valueOf(getArguments().getString("arg")) - 1;
		// Options go four to a row. A new row is inflated at positions 0, 4, 8 and so on and
		// stored under index/4, so position 5 joins row 1, created by position 4. Options must
		// therefore be added in ascending order.
		if (index % 4 == 0) {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.v_quesbank_oprow, null);
			((LinearLayout) this.rootView.findViewById(R.id.sublayout))
					.addView(layout, new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			this.rowLayouts.put(Integer.valueOf(index / 4),
					(LinearLayout) layout.findViewById(R.id.rowlayout));
		}
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.v_quesbank_op, null);
		((LinearLayout) this.rowLayouts.get(Integer.valueOf(index / 4))).addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Button op = (Button) layout.findViewById(R.id.v_quesbank_opbtn);
		op.setText(optionLabels[index]);
		this.optionButtons.put(Integer.valueOf(index), op);
		// Every option starts unselected; the listeners unbox this entry, so it must exist before
		// any tap.
		this.answerStates.put(Integer.valueOf(index), Boolean.valueOf(false));
		// The listener gets both the option position, to toggle, and the question position, to
		// mark as checked.
		layout.setOnClickListener(new OptionClickListener2(this, index, currentQuesIndex));
	}
	
	/**
	 * Adds one full-width row to the subitems container: a letter button plus the child's HTML
	 * content. Its state starts false, like a plain option.
	 */
	private void addSubItem(int index) {
		int currentQuesIndex = Integer.valueOf(getArguments().getString("arg")) - 1;
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.v_quesbank_subitem, null);
		Button op = (Button) layout.findViewById(R.id.v_quesbank_opbtn);
		TextView sub = (TextView) layout.findViewById(R.id.sub);
		Spanned text = Html.fromHtml((((ExamQuestion) this.subItems.get(index))).getContent().toString(),this.imageGetter, null);
		op.setText(optionLabels[index]);
		sub.setText(text);
		this.optionButtons.put(Integer.valueOf(index), op);
		this.answerStates.put(Integer.valueOf(index), Boolean.valueOf(false));
		((LinearLayout) this.rootView.findViewById(R.id.subitems))
				.addView(layout, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setOnClickListener(new AnswerClickListener2(this, index, currentQuesIndex));
	}

	/**
	 * Repaints each button from answerStates and rebuilds the user answer from the selected
	 * letters in position order: with A and C selected it writes "A,C". Keys are walked from 0 to
	 * size-1, so positions must be contiguous. With nothing selected, setUserAnswer is never
	 * called and the question keeps its previous answer.
	 */
	protected void refreshOptionColors() {
		if (!explanationShown) {
			String answerStr = null;
			// Taken from "arg", which stays fixed even after loadData or showQuestion moves index.
			int currentQuesIndex = Integer.valueOf(getArguments().getString("arg")) - 1;
			for (int i = 0; i < this.optionButtons.size(); i++) {
				if (((Boolean) this.answerStates.get(Integer.valueOf(i)))
						.booleanValue()) {
					((Button) this.optionButtons.get(Integer.valueOf(i)))
							.setTextColor(getActivity().getResources().getColor(
									R.color.selected_option_text));
					((Button) this.optionButtons.get(Integer.valueOf(i)))
							.setBackgroundDrawable(getActivity().getResources().getDrawable(
									R.drawable.shape_select_option));
					if (answerStr == null)
						answerStr = optionLabels[i];
					else {
						answerStr = answerStr + "," + optionLabels[i];
					}
					((ExamQuestion) this.questions.get(currentQuesIndex)).setUserAnswer(answerStr);
				} else {
					((Button) this.optionButtons.get(Integer.valueOf(i)))
							.setTextColor(getActivity().getResources().getColor(
									R.color.text));
					((Button) this.optionButtons.get(Integer.valueOf(i)))
							.setBackgroundDrawable(getActivity().getResources().getDrawable(
									R.drawable.shape_unselect_option));
				}
			}
		}
	}

	/**
	 * Runs only when the page is visible, inflated and has data, and submits at most one
	 * neighbour: the previous question if it is checked, otherwise the next. index is moved to
	 * that neighbour before submitAnswer, because the request reads index, and it stays there
	 * afterwards. The checked flag is then cleared so this fragment does not send that answer
	 * again.
	 */
	@Override
	protected void loadData() {
		if ((this.visibleToUser) && (this.ready) && (this.questions != null)){
			if ((this.index != 0)
					&& (((ExamQuestion)this.questions
							.get(this.index - 1)).isChecked())) {
				this.index -= 1;
				submitAnswer();
				((ExamQuestion)this.questions.get(this.index)).setChecked(false);
				// In wrong-question practice with a "remove" argument, a neighbour answered
				// correctly and non-empty triggers onSelectionCleared on the host activity.
				if (getArguments().getString("type") != null && getArguments().getString("remove") != null 
						&& getArguments().getString("type").equals(getString(R.string.type_wrong)) 
						&& ((ExamQuestion)questions.get(index)).getAnswer().equals(((ExamQuestion)questions.get(index)).getUserAnswer())
						&& !((ExamQuestion)questions.get(index)).getUserAnswer().equals("")){
					listener.onSelectionCleared();
				}
			} else {
				// The bound check keeps the last question from reading past the list; index 0 has
				// no previous neighbour and always lands here.
				if (this.index + 1 < this.questions.size()
						&& ((ExamQuestion)this.questions
						.get(this.index + 1)).isChecked()) {
					this.index += 1;
					submitAnswer();
					((ExamQuestion)this.questions.get(this.index)).setChecked(false);
					if (getArguments().getString("type") != null 
							&& getArguments().getString("type") != null && getArguments().getString("remove") != null 
							&& getArguments().getString("type").equals(getString(R.string.type_wrong)) 
							&& ((ExamQuestion)questions.get(index)).getAnswer().equals(((ExamQuestion)questions.get(index)).getUserAnswer())
							&& !((ExamQuestion)questions.get(index)).getUserAnswer().equals("")){
						listener.onSelectionCleared();
					}
				}
			}
		}
	}
	
	/**
	 * Sends the answer at index. With "lixian", the answer is first stored in QuestionDatabase.
	 * With no network, the paper's load record is then replaced by one stamped with the current
	 * time; otherwise the answer is also posted. Without "lixian", the "type" argument picks the
	 * request code, and an unrecognised type sends nothing.
	 */
	private void submitAnswer() {
		if (getArguments().getString("lixian") != null) {
			QuestionDatabase.getInstance(getActivity()).insertAnswer(
					((ExamQuestion) questions.get(index)).getExamId()
							+ "",
							getArguments().getString("paperId"),
					((ExamQuestion) this.questions.get(index)).getUserAnswer(),
					((ExamQuestion) questions.get(index)).getExamType()
							+ "");
			// 如果没有网络则做离线处理
			if (!new NetworkChecker().isNetworkAvailable(getActivity())) {
				// 先删除原来的记录
				QuestionDatabase.getInstance(getActivity()).deleteLoads(
						getArguments().getString("paperId"));
				// 然后插入一条新的记录
				QuestionDatabase.getInstance(getActivity()).insertLoad(
						getArguments().getString("paperId"),
						DateUtils.getCurrentTime(), 1);
			} else {
				// 开始提交
				this.requestHelper.startPolling(1, this.requestCallback);

			}
		}else if (getArguments().getString("type") != null) {
			// Codes 1 to 4 passed to startPolling match the cases that QuestionRequestListener
			// switches on through getInterval().
			if (getArguments().getString("type").equals(
					getString(R.string.type_collect))) {
				// 开始收藏
				this.requestHelper.startPolling(3, this.requestCallback);
			} else if (getArguments().getString("type").equals(
					getString(R.string.type_similar))) {
				// 开始相似
				this.requestHelper.startPolling(2, this.requestCallback);
			} else if (getArguments().getString("type").equals(
					getString(R.string.type_exam))
					|| getArguments().getString("type").equals(
							getString(R.string.type_daily))) {
				// 开始考试或每日一题
				this.requestHelper.startPolling(1, this.requestCallback);
			} else if (getArguments().getString("type").equals(
					getString(R.string.type_wrong))) {
				// 开始错题修炼
				this.requestHelper.startPolling(4, this.requestCallback);
			}
		} else {
			// 开始提交
			this.requestHelper.startPolling(1, this.requestCallback);
		}
	}

	/**
	 * Stops the poller before teardown, since its callback reads the fragment's questions, index
	 * and activity.
	 */
	@Override
	public void onDestroy() {
		this.requestHelper.stop();
		super.onDestroy();
	}
}
