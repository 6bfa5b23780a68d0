/*
 * Shows one true/false exam question and records the user's pick. onCreateView reads the question
 * list and the 1-based position from the arguments and builds the two option rows. It then posts
 * the question HTML, with tappable images, to a handler. A click on an option redraws both
 * buttons, stores the choice in the question, notifies the host activity and submits the answer.
 * Submission writes to the local database in offline mode, or starts a Poller whose interval
 * number picks the request kind in QuestionNetTask. showQuestion opens the analysis panel and sets
 * lodaContent, which locks the option buttons from then on.
 */
package com.example.examda.module.quesBank.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.database.QuestionDatabase;
import com.example.examda.model.ExamQuestion;
import com.example.examda.module.consult.activity.BaseFragment;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ImageViewer;
import com.bravoza.library.methods.util.NetworkChecker;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

import java.util.HashMap;
import java.util.List;

public class QuestionFragment3 extends BaseFragment implements SelectionCallback {
	View rootView = null;
	private CachedImageGetter imageGetter;	
	/**
	 * Host activity, set in onAttach; receives onSelect and onSelectionCleared after an answer is
	 * submitted. This is separate from this fragment's own SelectionCallback methods.
	 */
	private SelectionCallback mbtnListener;
	private boolean viewReady = false;
	/**
	 * Stays false until showQuestion runs; while true, updateAnswerState does nothing, so the
	 * choice can no longer be changed.
	 */
	private boolean lodaContent;
	private List choose1;
	List questionList1;
	/**
	 * Maps option index 0 and 1 to their buttons; filled by addOption and read by
	 * updateAnswerState.
	 */
	private HashMap<Integer,Button> btn_choose = null;
	protected Poller requestManager = new Poller();
	/**
	 * Chosen option: 0 or 1, or -1 while nothing is chosen.
	 */
	int answerPosition=-1;
	/**
	 * 0-based position of this question in questionList1, derived from the "arg" argument;
	 * loadData and showQuestion move it.
	 */
	int index;
	/**
	 * Despite the name, holds the question's correct answer parsed as an int, set in showQuestion;
	 * -1 until then.
	 */
	private int useranswer=-1;
	/**
	 * Label for each option row, indexed by option number; 0 matches the stored answer "错" and 1
	 * matches "对" in populateQuestion.
	 */
	private  String[] str1={"错","对"};
	private MessageHandler requestTask=new QuestionNetTask();
	private Handler h;
	
	/**
	 * Parsed question body, filled in onCreateView before the handler message that renders it is
	 * sent.
	 */
	CharSequence chars1;

	@Override
	public void onAttach(Activity activity) {
		try {
			// The host must implement SelectionCallback; any failed cast is rethrown as a
			// ClassCastException that names the activity.
			mbtnListener = (SelectionCallback) activity;
		} catch (Exception e) {
			throw new ClassCastException(activity.toString() + "must implement mbtnListener");
		}
		super.onAttach(activity);
	}
	
	/**
	 * Redraws both option backgrounds from answerPosition and useranswer, and with submit=true
	 * also saves and sends the answer. Example: answerPosition 0 with useranswer 1 gives button 0
	 * true4 and button 1 option01.
	 */
	private void updateAnswerState(boolean submit) 
	{
		if(!lodaContent)
		{
			// Resets index to this fragment's own question before drawing, because loadData may
			// have moved index to a neighbour.
			index=Integer.valueOf(getArguments().getString("arg"))-1;
		
			if(answerPosition==0)
			{
				btn_choose.get(0).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.true4));
				btn_choose.get(1).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.option02));
				if(useranswer==1)
					btn_choose.get(1).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.option01));	
			}
			else if(answerPosition==1)
			{
				btn_choose.get(0).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.true1));
				btn_choose.get(1).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.true2));
				if(useranswer==0)
					btn_choose.get(0).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.true3));
			}
			else
			{
				// Reached with no choice (-1) or any other value. useranswer -1 falls to the else
				// branch and marks button 1 with option01.
				btn_choose.get(0).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.true1));
				btn_choose.get(1).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.option02));
				if(useranswer==0)
					btn_choose.get(0).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.true3));
				else
					btn_choose.get(1).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.option01));
			}
			if(submit)
			{
				((ExamQuestion)questionList1.get(index)).setUserAnswer(answerPosition+"");
				// Without a "type" argument no callback fires. In error mode with "remove" set,
				// the activity is told only when the stored answer is non-empty and equals the
				// correct one. Every other type calls onSelect.
				if(getArguments().getString("type")!=null)
				{
					if(getArguments().getString("type").equals(getString(R.string.error)) && getArguments().getString("remove")!=null)
					{
						if(((ExamQuestion)questionList1.get(index)).getAnswer().equals(((ExamQuestion)questionList1.get(index)).getUserAnswer())&& !((ExamQuestion)questionList1.get(index)).getUserAnswer().equals(""))
						{
							mbtnListener.onSelectionCleared();
						}
					}
					else
						mbtnListener.onSelect(index);
				}
				// Runs after setUserAnswer, because both the database insert and createMessage
				// read the user answer from the question.
				submitAnswer();
			}
		}
	}	
	
	/**
	 * Offline mode ("lixian" set) saves locally; otherwise the type chooses request kind 1 to 4,
	 * the numbers createMessage switches on. A non-null type that matches none of the strings
	 * sends nothing.
	 */
	private void submitAnswer() 
	{
		if(getArguments().getString("lixian")!=null)
		{
			// offline mode: store the answer locally and upload only when a connection is available
			QuestionDatabase.getInstance(getActivity()).insertAnswer(((ExamQuestion)questionList1.get(index)).getExamId()+"", getArguments().getString("paperId"), ((ExamQuestion)questionList1.get(index)).getUserAnswer(),((ExamQuestion)questionList1.get(index)).getExamType()+"");
			boolean internetOk = new NetworkChecker().isNetworkAvailable(getActivity());
			// With no network, the paper's load record is replaced by a single fresh one holding
			// the current time, so a later upload can find it; with a network the answer is sent
			// at once.
			if(!internetOk)
			{
				QuestionDatabase.getInstance(getActivity()).deleteLoads(getArguments().getString("paperId"));
				QuestionDatabase.getInstance(getActivity()).insertLoad(getArguments().getString("paperId"), DateUtils.getCurrentTime(), 1);
			}
			else
				requestManager.startPolling(1, requestTask);
		}
		else
		{
			if(getArguments().getString("type")!=null)
			{
				if(getArguments().getString("type").equals(getString(R.string.worry)))
				{
					requestManager.startPolling(3, requestTask);
				}
				else if(getArguments().getString("type").equals(getString(R.string.words)))
				{
					requestManager.startPolling(2, requestTask);
				}
				else if(getArguments().getString("type").equals(getString(R.string.memory)) || getArguments().getString("type").equals(getString(R.string.exercise)))
				{
					requestManager.startPolling(1, requestTask);
				}
				else if(getArguments().getString("type").equals(getString(R.string.error)))
				{
					requestManager.startPolling(4, requestTask);
				}				
			}
			else
				requestManager.startPolling(1, requestTask);
		}
	}
	
	/**
	 * Inflates one option row, using item_option for type 0 and item_option2 otherwise. Only types
	 * 0 and 1 are attached and wired; a higher type is inflated and dropped.
	 */
	private void addOption(int type) 
	{
		LayoutInflater paperInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View option = null;
		if(type == 0)
			option = paperInflater.inflate(R.layout.item_option, null);
		else
			option = paperInflater.inflate(R.layout.item_option2, null);
		Button btnChoose= (Button)option.findViewById(R.id.question_choose);
		TextView tv_choose= (TextView)option.findViewById(R.id.choose_index);
		if(type<2)
		{
			tv_choose.setText(str1[type]);
			btn_choose.put(type, btnChoose);
			// Copies the option number into a final local for the click listener; it shadows the
			// index field.
			final int index = type;
			LinearLayout ll=((LinearLayout)rootView.findViewById(R.id.rl4));	
			ll.addView(option, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			option.setOnClickListener(new OptionClickListener3(index));
		}
	}
	
	/**
	 * Fills the counters and option rows, then restores a saved answer. Example: a stored "对" sets
	 * answerPosition to 1, while a stored "1" is parsed to 1. Other non-numeric text throws
	 * NumberFormatException.
	 */
	private void populateQuestion() 
	{
		((TextView) rootView.findViewById(R.id.tv_tims)).setText(getArguments().getString("arg"));
		((TextView) rootView.findViewById(R.id.tv_total)).setText(getArguments().getString("total"));
		// The row count comes from the child list, or from getSelectNum when that list is empty;
		// addOption caps the rows at two either way.
		if(choose1.size()!=0)
		{
			for (int i = 0; i < choose1.size(); i++)
				addOption(i);
		}
		else
		{
			for (int i = 0; i < ((ExamQuestion)questionList1.get(index)).getSelectNum(); i++)	
				addOption(i);
		}
		if(!((ExamQuestion)questionList1.get(index)).getUserAnswer().equals(""))
		{
			if(((ExamQuestion)questionList1.get(index)).getUserAnswer().equals("对"))
			{
				answerPosition=1;
			}
			else if(((ExamQuestion)questionList1.get(index)).getUserAnswer().equals("错"))
			{
				answerPosition=0;
			}
			else 
			{
				answerPosition=Integer.valueOf(((ExamQuestion)questionList1.get(index)).getUserAnswer());
			}
			// Passes false so that restoring a saved answer redraws the buttons without submitting
			// it again.
			updateAnswerState(false);
		}
	}

	private class OptionClickListener3 implements View.OnClickListener
	{
		private final int optionIndex;
		OptionClickListener3(int optionIndex) {
			this.optionIndex = optionIndex;
		}

		@Override
		public void onClick(View v) {
			// The whole option row is clickable. The click records the position, then redraws,
			// saves and submits through updateAnswerState(true).
			answerPosition=optionIndex;
			updateAnswerState(true);
		}
	}

	private class QuestionNetTask extends MessageHandler
	{
		@Override
		public Message createMessage() 
		{
			TikuApi tiku=null;
			// Switches on the number passed to startPolling. Each case sends the payload
			// examId[-]userAnswer[-]examType, e.g. "57[-]1[-]3". The cases differ in the id used:
			// 1 paperId, 2 the "logId" argument, 3 "dailyId", 4 examId.
			switch (requestManager.getInterval()) 
			{
			case 1:
				tiku=new TikuApi();
				return tiku.saveAnswer(getActivity(), ((ExamQuestion)questionList1.get(index)).getPaperId(), 1, ((ExamQuestion)questionList1.get(index)).getExamId()+"[-]"+((ExamQuestion)questionList1.get(index)).getUserAnswer()+"[-]"+((ExamQuestion)questionList1.get(index)).getExamType(),1);

			case 2:
				tiku=new TikuApi();
				return tiku.saveAnswer(getActivity(), getArguments().getInt("logId"), 1, ((ExamQuestion)questionList1.get(index)).getExamId()+"[-]"+((ExamQuestion)questionList1.get(index)).getUserAnswer()+"[-]"+((ExamQuestion)questionList1.get(index)).getExamType(),2);

			case 3:
				tiku=new TikuApi();
				return tiku.saveAnswer(getActivity(), getArguments().getInt("dailyId"), 1, ((ExamQuestion)questionList1.get(index)).getExamId()+"[-]"+((ExamQuestion)questionList1.get(index)).getUserAnswer()+"[-]"+((ExamQuestion)questionList1.get(index)).getExamType(),3);

			case 4:
				tiku=new TikuApi();
				return tiku.saveAnswer(getActivity(), ((ExamQuestion)questionList1.get(index)).getExamId(), 1, ((ExamQuestion)questionList1.get(index)).getExamId()+"[-]"+((ExamQuestion)questionList1.get(index)).getUserAnswer()+"[-]"+((ExamQuestion)questionList1.get(index)).getExamType(),4);

			}
			// Any other interval value produces no message.
			return null;
		}
		@Override
		public void handleSuccess(Message message) 
		{
			// Only an arg2 of 10001 is acted on, by opening the login screen; other results and
			// errors are ignored.
			if(message.arg2==10001)
			{
				startActivity(new Intent(getActivity(), O01_UserLoginActivity.class));
			}
		}
		@Override
		public void handleError(Message msg) {

		}
		@Override
		public void onCancel() {

		}
		@Override
		public void onFinish() {

		}		
	}
	
	/**
	 * Runs only when the fragment is visible and its view exists. If a neighbouring question is
	 * flagged as checked, it submits that question's answer and clears the flag, so the answer is
	 * sent once.
	 */
	@Override
	protected void loadData() 
	{
			
		if (this.visibleToUser && viewReady) 
		{
			if(questionList1!=null)
			{
				if(index!=0 && ((ExamQuestion)questionList1.get(index-1)).isChecked())
				{
					// index must move before submitAnswer, since the database insert and
					// createMessage both read questionList1.get(index).
					index=index-1;
					submitAnswer();
					((ExamQuestion)questionList1.get(index)).setChecked(false);
					if(getArguments().getString("type")!=null)
					{
						if(getArguments().getString("type").equals(getString(R.string.error)) && getArguments().getString("remove")!=null && ((ExamQuestion)questionList1.get(index)).getAnswer().equals(((ExamQuestion)questionList1.get(index)).getUserAnswer()) && !((ExamQuestion)questionList1.get(index)).getUserAnswer().equals(""))
							mbtnListener.onSelectionCleared();
					}
				}
				else if(index+1<questionList1.size() && ((ExamQuestion)questionList1.get(index+1)).isChecked())
				{
					
					index=index+1;
					submitAnswer();
					((ExamQuestion)questionList1.get(index)).setChecked(false);
					if(getArguments().getString("type")!=null)
					{
						if(getArguments().getString("type").equals(getString(R.string.error)) && getArguments().getString("remove")!=null && ((ExamQuestion)questionList1.get(index)).getAnswer().equals(((ExamQuestion)questionList1.get(index)).getUserAnswer()) && !((ExamQuestion)questionList1.get(index)).getUserAnswer().equals(""))
							mbtnListener.onSelectionCleared();
					}
				}
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		// Order matters: btn_choose, questionList1 and index must be set before populateQuestion,
		// and imageGetter before Html.fromHtml.
		rootView = inflater.inflate(R.layout.activity_question3, container, false);
		viewReady=true;
		lodaContent=false;
		btn_choose = new HashMap<Integer, Button>();
		questionList1=(List) getArguments().getSerializable("questionList");
		// "arg" is 1-based, so "3" gives index 2.
		index=Integer.valueOf(getArguments().getString("arg"))-1;
		imageGetter = new CachedImageGetter(getActivity(), getActivity().getWindowManager().getDefaultDisplay());
		choose1=((ExamQuestion)questionList1.get(index)).getChildren();
		populateQuestion();
		((TextView) rootView.findViewById(R.id.tv_context)).setMovementMethod(LinkMovementMethod.getInstance());
        h = new QuestionTextHandler();
        
        chars1=Html.fromHtml(((ExamQuestion)questionList1.get(index)).getContentBody().getQuestion().toString()+((ExamQuestion)questionList1.get(index)).getContentBody().getOption().toString(), imageGetter, null);
        // The TextView text is set in QuestionTextHandler from chars1, which is already assigned
        // here.
        h.sendEmptyMessage(0);
 		// Reopens the analysis for a question already answered in a typed session, or always in
 		// review mode ("jiexi").
 		if(getArguments().getString("type")!=null)
 		{
 			if(((ExamQuestion)questionList1.get(index)).isAnswered())
 				showQuestion(index);
 		}
 		if(getArguments().getString("jiexi")!=null)
 			showQuestion(index);
		// Called directly as well, so a neighbour answer can be submitted as soon as the view is
		// ready.
		loadData();
        
		return rootView;
	}

	@Override
	public void onSelectionCleared() {

	}

	/**
	 * Shows the analysis for the given position and marks that question answered.
	 */
	@Override
	public void onSelect(int position2) {
		this.showQuestion(position2);
		((ExamQuestion) questionList1.get(position2)).setAnswered(true);
	}

	/**
	 * Fills the analysis panel. Because lodaContent is set only at the end, the
	 * updateAnswerState(false) call inside still redraws the buttons with the correct answer
	 * known.
	 */
	private void showQuestion(final int position) 
	{
		this.index=position;
		if(questionList1!=null)
		{
			if(questionList1.get(position)!=null)
			{
				rootView.findViewById(R.id.ll_answer).setVisibility(View.VISIBLE);
				// The correct answer must be numeric text, or Integer.valueOf throws.
				useranswer=Integer.valueOf(((ExamQuestion)questionList1.get(position)).getAnswer());
				updateAnswerState(false);
				// "0" and "1" are shown as localized words; any other answer is shown verbatim.
				if(((ExamQuestion)questionList1.get(position)).getAnswer().equals("0"))
					((TextView) rootView.findViewById(R.id.tv_correct)).setText(getString(R.string.mistake));
				else if(((ExamQuestion)questionList1.get(position)).getAnswer().equals("1"))
					((TextView) rootView.findViewById(R.id.tv_correct)).setText(getString(R.string.truth));
				else
					((TextView) rootView.findViewById(R.id.tv_correct)).setText(((ExamQuestion)questionList1.get(position)).getAnswer());
				
				if(((ExamQuestion)questionList1.get(position)).getUserAnswer().equals("0"))
					((TextView) rootView.findViewById(R.id.tv_answer)).setText(getString(R.string.mistake));
				else if(((ExamQuestion)questionList1.get(position)).getUserAnswer().equals("1"))
					((TextView) rootView.findViewById(R.id.tv_answer)).setText(getString(R.string.truth));
				else
					((TextView) rootView.findViewById(R.id.tv_answer)).setText(((ExamQuestion)questionList1.get(position)).getUserAnswer());
				((RatingBar) rootView.findViewById(R.id.rb1)).setRating(((ExamQuestion)questionList1.get(position)).getDeNum());
				((TextView) rootView.findViewById(R.id.tv_statistics)).setText(getString(R.string.statistics)+((ExamQuestion)questionList1.get(position)).getExamDoNum()+"人答过，共有"+((ExamQuestion)questionList1.get(position)).getExamRightNum()+"人答对");
				CharSequence ch;
				((TextView) rootView.findViewById(R.id.tv_analysis)).setMovementMethod(LinkMovementMethod.getInstance());
				if(Html.fromHtml(((ExamQuestion)questionList1.get(position)).getAnalysis().toString(), imageGetter, null)!=null)
		        	ch=Html.fromHtml(((ExamQuestion)questionList1.get(position)).getAnalysis().toString(), imageGetter, null);
		       	else
		   	   		ch="";
				// The spans are rebuilt on a copy with all spans cleared. Only ImageSpans, each
				// paired with an ImageClickSpan3 over the same range, are put back, so other
				// formatting spans are dropped. The text is set only when the parse gives a
				// SpannableStringBuilder.
				if(ch instanceof SpannableStringBuilder)
		        {
		   	   		// make every inline image clickable
		   	   		Spanned spanned = (Spanned)ch;
		   	   		int endIndex = spanned.length();
		   	   		SpannableStringBuilder sb = (SpannableStringBuilder)ch;
		   	   		ImageSpan[] images = sb.getSpans(0, endIndex, ImageSpan.class);
		   			SpannableStringBuilder strBuilder = new SpannableStringBuilder(ch);
		   			strBuilder.clearSpans();
		   			for(ImageSpan image : images)
		   		   	{
		   				strBuilder.setSpan(new ImageClickSpan3(image.getSource()), sb.getSpanStart(image), sb.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		   				strBuilder.setSpan(image, sb.getSpanStart(image), sb.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		   		   	}
		   			((TextView) rootView.findViewById(R.id.tv_analysis)).setText(strBuilder);  
		        }
				lodaContent=true;
			}
		}
	}
	
	/**
	 * Opens the tapped inline image in ImageViewer. Taps reach it through the LinkMovementMethod
	 * set on the TextView.
	 */
	private class ImageClickSpan3 extends ClickableSpan 
	{
		private String url;
		ImageClickSpan3(String url) {
			this.url = url;
		}
		@Override
		public void onClick(View widget) 
		{
			
			ImageViewer.show(getActivity(), url, getActivity().getWindowManager().getDefaultDisplay());
		}
	}
	
	@Override
	public void onDestroy() 
	{
		// Stops the poller started by submitAnswer before the fragment is destroyed.
		requestManager.stop();
		super.onDestroy();
	}
	
	/**
	 * Renders chars1 into tv_context with the same image-span rebuild as the analysis. When chars1
	 * is null or not a SpannableStringBuilder, nothing is set.
	 */
	private class QuestionTextHandler extends Handler 
	{

		@Override
		public void handleMessage(Message msg) 
		{
			   CharSequence ch;
			   if(chars1!=null)
	        		ch=chars1; 
	        	else
	        		ch="";
			   if(ch instanceof SpannableStringBuilder)
		        {
		        	// make every inline image clickable
		        	Spanned spanned = (Spanned)ch;
		        	int endIndex = spanned.length();
		        	SpannableStringBuilder sb = (SpannableStringBuilder)ch;
		        	ImageSpan[] images = sb.getSpans(0, endIndex, ImageSpan.class);
		        	SpannableStringBuilder strBuilder = new SpannableStringBuilder(ch);
		        	strBuilder.clearSpans();
		        	for(ImageSpan image : images) 
		        	{
		        		strBuilder.setSpan(new ImageClickSpan3(image.getSource()), sb.getSpanStart(image), sb.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			        	strBuilder.setSpan(image, sb.getSpanStart(image), sb.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		        	}
		        	((TextView) rootView.findViewById(R.id.tv_context)).setText(strBuilder);  
		        }
		}

	}
}
