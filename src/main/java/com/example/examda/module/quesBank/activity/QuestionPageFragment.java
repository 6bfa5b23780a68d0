/*
 * Shows one question: the question text and material with tappable images, the user's answer tag,
 * and an analysis panel once the question is answered or in "jiexi" mode. onCreateView reads the
 * serialized question list and the 1-based "arg" index from the arguments, parses the description
 * and posts it through DescriptionHandler. Tapping the answer tag registers a NoteUpdateReceiver
 * and opens PopupInit, and the receiver writes the chosen answer back. When this page becomes
 * visible, loadData submits a neighbouring page's answer that is still marked checked, through the
 * local database or networkHelper and QuestionRequestCallback2.
 */
package com.example.examda.module.quesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.consult.activity.BaseFragment;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

import java.util.List;

public class QuestionPageFragment extends BaseFragment implements View.OnClickListener, SelectionCallback {
	/**
	 * Target of DescriptionHandler, which fills it with the span-rewritten description.
	 */
	TextView descriptionView;
	TextView tagView;
	private View rootView = null;
	/**
	 * Set true in onCreateView; loadData does nothing until it is true.
	 */
	private boolean visible = false;
	/**
	 * True once showAnalysis has filled the analysis panel; onClick then stops opening the answer
	 * popup.
	 */
	private boolean loaded;
	/**
	 * Parsed HTML of question plus material; it must be set before message 0 reaches
	 * DescriptionHandler.
	 */
	CharSequence description;
	/**
	 * Zero-based index into questionList. It starts as arg minus 1, but showAnalysis, loadData and
	 * onClick can move it, and QuestionRequestCallback2 reads it to choose which answer to send.
	 */
	int position;
	/**
	 * Shared with NoteUpdateReceiver and QuestionRequestCallback2, which read and change the same
	 * ExamQuestion objects.
	 */
	List questionList;
	/**
	 * The value returned by its getInterval is what QuestionRequestCallback2.createMessage
	 * switches on to build the save request.
	 */
	protected Poller networkHelper = new Poller();
	// 用于显示试题描述的handler
	private Handler handler;
	// 创建一个ImageGetter用于加载试题描述中的图片
	private CachedImageGetter imageGetter;

	/**
	 * Built fresh on every popup open, with only the "myexambroadcast" action.
	 */
	private IntentFilter receiverFilter;
	/**
	 * Non-null only while a popup's broadcast is pending; both NoteUpdateReceiver and onDestroy
	 * null it after unregistering.
	 */
	NoteUpdateReceiver receiver;
	/**
	 * The analysis answer view, which NoteUpdateReceiver also updates so the analysis shows the
	 * new choice.
	 */
	TextView titleView;
	/**
	 * Fed to networkHelper.startPolling in submitAnswer; it builds the request from this
	 * fragment's state.
	 */
	private MessageHandler callback = new QuestionRequestCallback2(this);
	/**
	 * 宿主Activity的回调
	 * 
	 */
	private SelectionCallback listener;

	/**
	 * 显示试题解析信息
	 * 
	 * @param pageIndex
	 *            试题索引
	 */
	private void showAnalysis(int pageIndex) {
		// position is overwritten even when the list or entry is null and nothing is shown.
		position = pageIndex;
		if (questionList != null && questionList.get(pageIndex) != null) {
			rootView.findViewById(R.id.q08_question_info).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.tv_mylei_answer)).setText(((ExamQuestion) questionList.get(pageIndex)).getUserAnswer().toString());
			((RatingBar) rootView.findViewById(R.id.rb_mylei_rating)).setRating(((ExamQuestion) questionList.get(pageIndex)).getDeNum());
			((TextView) rootView.findViewById(R.id.tv_mylei_percentage)).setText("共"
					+ ((ExamQuestion) questionList.get(pageIndex)).getExamDoNum() + "人答过，共有"
					+ ((ExamQuestion) questionList.get(pageIndex)).getExamRightNum() + "人答对");
			((TextView) rootView.findViewById(R.id.tv_mylei_analysis)).setMovementMethod(LinkMovementMethod.getInstance());

			CharSequence spacesInToCase;

			if (Html.fromHtml(((ExamQuestion) questionList.get(pageIndex)).getAnalysis().toString(), imageGetter, null) != null)
				spacesInToCase = Html.fromHtml(((ExamQuestion) questionList.get(pageIndex)).getAnalysis().toString(), imageGetter, null);
			else
				spacesInToCase = "";
			// Same image-span rewrite as DescriptionHandler. If the parsed analysis is not a
			// SpannableStringBuilder, the analysis text view keeps whatever it had.
			if (spacesInToCase instanceof SpannableStringBuilder) {
				int textLength = spacesInToCase.length();
				SpannableStringBuilder s = (SpannableStringBuilder) spacesInToCase;
				ImageSpan[] spans = s.getSpans(0, textLength, ImageSpan.class);
				SpannableStringBuilder builder = new SpannableStringBuilder(spacesInToCase);
				builder.clearSpans();
				for (ImageSpan span : spans) {
					ClickableSpan clickable = new ImageClickSpan4(this, span.getSource());
					builder.setSpan(clickable, s.getSpanStart(span), s.getSpanEnd(span),
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					builder.setSpan(span, s.getSpanStart(span), s.getSpanEnd(span),
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				((TextView) rootView.findViewById(R.id.tv_mylei_analysis)).setText(builder);
			}
			// Set only when an analysis was actually shown, which locks the answer tag in onClick.
			loaded = true;
		}
	}

	/**
	 * Empty here. loadData notifies the host activity's onSelectionCleared through listener
	 * instead.
	 */
	@Override
	public void onSelectionCleared() {

	}

	/**
	 * Shows the analysis, then marks the question answered so later isAnswered checks, such as the
	 * one in onCreateView, treat it as answered.
	 */
	@Override
	public void onSelect(int pageIndex) {
		showAnalysis(pageIndex);
		((ExamQuestion) questionList.get(pageIndex)).setAnswered(true);
	}

	/**
	 * Runs only when the page is visible to the user, its view exists and the list is loaded. The
	 * previous question is checked first, then the next. A neighbour still checked, which onClick
	 * sets when its popup opens, gets its answer submitted and unchecked. For the wrong type with
	 * "remove" set and a non-empty correct answer, the host is also told through
	 * onSelectionCleared.
	 */
	@Override
	protected void loadData() {
		if (visibleToUser && visible && questionList != null)
			if (position != 0 && ((ExamQuestion) questionList.get(position - 1)).isChecked()) {
				// position moves to the neighbour before submitAnswer because submitAnswer and
				// QuestionRequestCallback2 pick the question by position, and it is not moved
				// back. For example, arg "3" gives position 2; if question 1 is checked, position
				// becomes 1 and question 1's answer is sent.
				position = position - 1;
				submitAnswer();

				((ExamQuestion) questionList.get(position)).setChecked(false);
				if (getArguments().getString("type") != null
						&& getArguments().getString("type")
								.equals(getString(R.string.type_examda_wrong))
						&& getArguments().getString("remove") != null
						&& ((ExamQuestion) questionList.get(position)).getAnswer().equals(
								((ExamQuestion) questionList.get(position)).getUserAnswer())
						&& !((ExamQuestion) questionList.get(position)).getUserAnswer().equals(""))
					listener.onSelectionCleared();
			} else if (position + 1 < questionList.size()
					&& ((ExamQuestion) questionList.get(position + 1)).isChecked()) {
				// Reached only when the previous question is not checked, so at most one neighbour
				// is handled per call; the size check keeps position+1 inside the list.
				position = position + 1;
				submitAnswer();
				((ExamQuestion) questionList.get(position)).setChecked(false);
				if (getArguments().getString("type") != null
						&& getArguments().getString("type")
								.equals(getString(R.string.type_examda_wrong))
						&& getArguments().getString("remove") != null
						&& ((ExamQuestion) questionList.get(position)).getAnswer().equals(
								((ExamQuestion) questionList.get(position)).getUserAnswer())
						&& !((ExamQuestion) questionList.get(position)).getUserAnswer().equals(""))
					listener.onSelectionCleared();
			}
	}

	/**
	 * Chooses where the answer at position goes. With "lixian" it is always stored locally;
	 * offline the paper's load row is replaced, and online polling code 1 also sends it. Otherwise
	 * "type" maps mylei to 3, mine to 2, course or mail to 1 and wrong to 4. Any other type sends
	 * nothing, and a missing type uses 1.
	 */
	private void submitAnswer() {
		if (getArguments().getString("lixian") != null) {
			QuestionDatabase.getInstance(getActivity()).insertAnswer(
					((ExamQuestion) questionList.get(position)).getExamId() + "",
					getArguments().getString("paperId"),
					((ExamQuestion) questionList.get(position)).getUserAnswer(),
					((ExamQuestion) questionList.get(position)).getExamType() + "");
			if (!new NetworkChecker().isNetworkAvailable(getActivity())) {
				QuestionDatabase.getInstance(getActivity()).deleteLoads(
						getArguments().getString("paperId"));
				QuestionDatabase.getInstance(getActivity()).insertLoad(
						getArguments().getString("paperId"),
						DateUtils.getCurrentTime(), 1);
			} else {
				networkHelper.startPolling(1, callback);
			}
		} else if (getArguments().getString("type") != null) {
			if (getArguments().getString("type").equals(getString(R.string.type_examda_mylei)))
				networkHelper.startPolling(3, callback);
			else if (getArguments().getString("type").equals(getString(R.string.type_examda_mine)))
				networkHelper.startPolling(2, callback);
			else if (getArguments().getString("type").equals(getString(R.string.type_examda_course)) || getArguments().getString("type").equals(getString(R.string.type_examda_mail)))
				networkHelper.startPolling(1, callback);
			else if (getArguments().getString("type").equals(
					getString(R.string.type_examda_wrong)))
				networkHelper.startPolling(4, callback);

		} else
			networkHelper.startPolling(1, callback);
	}

	/**
	 * The host activity must implement SelectionCallback. A failed cast is rethrown as a
	 * ClassCastException naming the activity, before super.onAttach runs.
	 */
	@Override
	public void onAttach(Activity activity) {
		try {
			listener = (SelectionCallback) activity;
		} catch (Exception e) {
			throw new ClassCastException(activity.toString() + "must implement mbtnListener");
		}
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		
		// Only the answer tag is handled, and only while no analysis has been shown. The question
		// is marked checked so a later loadData on a neighbouring page submits it. A receiver for
		// "myexambroadcast" is registered, and PopupInit is started with the current tag text and
		// this page's position.
		switch (v.getId()) {
		case R.id.fragment_q21_tv_notes:
			if (!loaded) {
				// position is reset from "arg" because showAnalysis or loadData may have moved it
				// to a neighbour.
				position = Integer.valueOf(getArguments().getString("arg")) - 1;
				((ExamQuestion) questionList.get(position)).setChecked(true);
				receiverFilter = new IntentFilter();
				receiver = new NoteUpdateReceiver(this);
				receiverFilter.addAction("myexambroadcast");
				getActivity().registerReceiver(receiver, receiverFilter);
				Intent i = new Intent(getActivity(), PopupInit.class);
				i.putExtra("flag", tagView.getText().toString());
				i.putExtra("fragment", position);
				startActivity(i);
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_q21_question_content, container, false);
		// Lets loadData run; loaded starts false so the answer tag is clickable until an analysis
		// appears.
		visible = true;
		loaded = false;
		questionList = (List) getArguments().getSerializable("questionList");
		// "arg" is 1-based, so "1" gives position 0; initViews below depends on it.
		position = Integer.valueOf(getArguments().getString("arg")) - 1;
		initViews();
		// 加载试题描述
		imageGetter = new CachedImageGetter(getActivity(), getActivity().getWindowManager()
				.getDefaultDisplay());
		// The handler is created here and message 0 is sent only after description is assigned, so
		// DescriptionHandler sees the parsed text.
		handler = new DescriptionHandler(this);
		// Question and material are joined before parsing, so both appear in one TextView.
		description = Html.fromHtml(((ExamQuestion) questionList.get(position)).getContentBody()
				.getQuestion().toString()
				+ ((ExamQuestion) questionList.get(position)).getContentBody().getMaterial().toString(),
				imageGetter, null);
		handler.sendEmptyMessage(0);
		// An answered question shows its analysis whenever a type is given. "jiexi" always shows
		// it and also tells the host through onSelect.
		if (getArguments().getString("type") != null
				&& ((ExamQuestion) questionList.get(position)).isAnswered())
			showAnalysis(position);
		if (getArguments().getString("jiexi") != null) {
			showAnalysis(position);
			listener.onSelect(position);
		}
		// Called last, after position and the views are ready, so a checked neighbour is submitted
		// as soon as this page is built.
		loadData();
		return rootView;
	}

	/**
	 * Needs rootView, questionList and position already set. It fills the index and total labels,
	 * lets descriptionView dispatch clicks to its spans, and colours the tag by whether a user
	 * answer exists.
	 */
	private void initViews() {
		((TextView) rootView.findViewById(R.id.fragment_q21_question_index)).setText(getArguments()
				.getString("arg"));
		((TextView) rootView.findViewById(R.id.fragment_q21_question_total)).setText(getArguments()
				.getString("total"));
		descriptionView = (TextView) rootView.findViewById(R.id.fragment_q21_question_description);
		descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
		tagView = (TextView) rootView.findViewById(R.id.fragment_q21_tv_notes);
		titleView = (TextView) rootView.findViewById(R.id.tv_mylei_answer);
		tagView.setOnClickListener(this);
		// With an empty user answer the tag keeps its layout text and only gets the normal colour.
		if (((ExamQuestion) questionList.get(position)).getUserAnswer().toString().length() > 0) {
			tagView.setText(((ExamQuestion) questionList.get(position)).getUserAnswer());
			tagView.setTextColor(getResources().getColor(R.color.q_question_answer));
		} else
			tagView.setTextColor(getResources().getColor(R.color.q_question_normal));
	}

	/**
	 * Stops polling first so no request builds from this fragment after destruction. A receiver
	 * that is still registered exists only if the popup's broadcast never arrived.
	 */
	@Override
	public void onDestroy() {
		networkHelper.stop();
		super.onDestroy();
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
