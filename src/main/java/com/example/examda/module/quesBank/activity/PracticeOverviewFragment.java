/*
 * Shows one class's study report and buttons into the chapter practice, model exam, typed exam and
 * course screens. onCreateView inflates the layout and creates pageViews and the inflater. Each
 * onResume flags a load and calls loadData; only while the fragment is visible does loadData read
 * the class id preference and run initViews. initViews starts stage 1 of loadState with
 * OverviewTaskHandler and binds the views and buttons. That handler then fills the two gauge pages
 * through createPageView and the counts through setStyledText.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.activity.BaseFragment;
import com.example.examda.module.quesBank.model.StudyStatistics;
import com.example.examda.util.PreferenceHelper;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.view.custom.SinkingView;

import java.util.ArrayList;
import java.util.List;

public class PracticeOverviewFragment extends BaseFragment {
   /**
    * Text form of the target request code, which QuestionPagerAdapter2 sets from the tab's class
    * id; it is the id sent to the report API.
    */
   String requestCode;
   /**
    * Latest loaded statistics: null until a report arrives, and null again while a new one loads.
    */
   StudyStatistics examBean;
   /**
    * Read from the "ass_classid" preference on each load and passed to both exam screens.
    */
   String classId;
   private LayoutInflater inflater;
   /**
    * Report pager pages, filled with two views by OverviewTaskHandler.
    */
   List pageViews;
   TextView descriptionView;
   TextView answerView;
   TextView titleView;
   private TextView countView;
   TextView scoreView;
   private Button chapterButton;
   private Button modelExamButton;
   private Button typedExamButton;
   private Button courseButton;
   ViewPager viewPager;
   /**
    * Set on every resume and cleared as soon as loadData acts on it, so initViews runs at most
    * once per resume.
    */
   private boolean needsLoad = false;
   View rootView = null;
   /**
    * Load stage; initViews starts stage 1, and OverviewTaskHandler compares against 1 to choose
    * how failures are shown.
    */
   Poller loadState = new Poller();
   MessageHandler loadCallback = new OverviewTaskHandler(this);

   /**
    * Inflates one report page and fills it from this.examBean, so a report must already be loaded.
    * Page 0 hides its left icon and page 1 its right icon. On every page a touch on the left icon
    * moves the pager to page 0, and a touch on the right icon moves it to page 1.
    */
   final View createPageView(StudyStatistics bean, ViewPager pager, int dataIndex) {
      View pageView = this.inflater.inflate(R.layout.page_report_manager, (ViewGroup)null);
      ImageView leftIcon = (ImageView)pageView.findViewById(R.id.reportManager0_img1);
      ImageView rightIcon = (ImageView)pageView.findViewById(R.id.reportManager0_img2);
      SinkingView sinkingView = (SinkingView)pageView.findViewById(R.id.reportManager0_bitmapView);
      sinkingView.setBackgroundBitmap(R.drawable.bg_percentage_view);
      sinkingView.setTextSizeRound(60);
      TextView titleView = (TextView)pageView.findViewById(R.id.page_textView1);
      TextView textView2 = (TextView)pageView.findViewById(R.id.page_textView2);
      // page 0 shows the accuracy, page 1 the score
      if (dataIndex == 0) {
         if (this.isAdded()) {
            sinkingView.setBottomText(this.getResources().getString(R.string.dataAccuracy));
            leftIcon.setVisibility(View.INVISIBLE);
            // The accuracy is a percent scaled to 0 to 1 for the gauge; for example, 75 gives
            // 0.75.
            sinkingView.setPercentThread(this.examBean.getRightRate() / 100.0F);
            titleView.setText(this.getResources().getString(R.string.yourAccuracy));
            textView2.setText(String.valueOf(this.getResources().getString(R.string.surpass)) + this.examBean.getRatePercentage() + this.getResources().getString(R.string.otherStudents));
         }
      } else if (this.isAdded()) {
         sinkingView.setBottomText(this.getResources().getString(R.string.dataScore));
         sinkingView.setPercentage(false);
         rightIcon.setVisibility(View.INVISIBLE);
         // The average top score comes as text and is parsed: for example, "82.5" gives 0.825.
         // Text that is not a number throws NumberFormatException.
         sinkingView.setPercentThread(Float.parseFloat(this.examBean.getUserExamTopAvg()) / 100.0F);
         titleView.setText(String.valueOf(this.getResources().getString(R.string.yourScore)) + this.examBean.getUserExamTopAvg() + this.getResources().getString(R.string.surpassScorePercentImg));
         textView2.setText(String.valueOf(this.getResources().getString(R.string.surpass)) + this.examBean.getScorePercentage() + this.getResources().getString(R.string.otherStudents));
      }
      leftIcon.setOnTouchListener(new TouchPageZeroListener(this, pager));
      rightIcon.setOnTouchListener(new TouchPageOneListener(this, pager));
      return pageView;
   }

   /**
    * Shows prefix in the big number style and text in the small style; type only changes the
    * prefix. Type 1 wraps it in tabs, while 2 and 3 leave it as it was. For example, "7", " total"
    * and type 1 give "\t7\t total", with the first three characters big.
    */
   void setStyledText(String prefix, String text, TextView textView, int type) {
      if (type == 1) {
         prefix = "\t" + prefix + "\t";
      } else if (type == 2) {
         prefix = String.valueOf(prefix) + "";
      } else if (type == 3) {
         prefix = new StringBuilder(String.valueOf(prefix)).append("").toString();
      }
      String fullText = new StringBuilder(String.valueOf(prefix)).append(text).toString();
      SpannableString spannableString = new SpannableString(fullText);
      TextAppearanceSpan normalSpan = new TextAppearanceSpan(this.getActivity(), R.style.exam_number_big_style);
      TextAppearanceSpan smallSpan = new TextAppearanceSpan(this.getActivity(), R.style.exam_number_small_style);
      // The lengths are taken after padding, so the tabs fall inside the big span.
      spannableString.setSpan(normalSpan, 0, prefix.length(), 33);
      spannableString.setSpan(smallSpan, prefix.length(), fullText.length(), 33);
      textView.setText(spannableString, TextView.BufferType.SPANNABLE);
   }

   private void applyButtonStyle(View view) {
      view.setBackgroundResource(0x7f020078);
   }

   private void initViews() {
      // For example, a target request code of 123 becomes "123".
      this.requestCode = new StringBuilder(String.valueOf(this.getTargetRequestCode())).toString();
      this.loadState.startPolling(1, this.loadCallback);
      this.descriptionView = (TextView)this.rootView.findViewById(R.id.overview_description_textview);
      this.answerView = (TextView)this.rootView.findViewById(R.id.overview_answer_textview);
      this.titleView = (TextView)this.rootView.findViewById(R.id.overview_title_textview);
      this.chapterButton = (Button)this.rootView.findViewById(R.id.overview_chapter_button);
      this.modelExamButton = (Button)this.rootView.findViewById(R.id.overview_modelexam_button);
      this.typedExamButton = (Button)this.rootView.findViewById(R.id.overview_typeexam_button);
      this.countView = (TextView)this.rootView.findViewById(R.id.overview_count_textview);
      this.courseButton = (Button)this.rootView.findViewById(R.id.overview_goto_course_botton);
      this.viewPager = (ViewPager)this.rootView.findViewById(R.id.overview_guid_viewpager);
      this.applyButtonStyle(this.chapterButton);
      this.scoreView = (TextView)this.rootView.findViewById(R.id.overview_messagetype_textview);
      this.chapterButton.setOnClickListener(new OpenChapterClickListener(this));
      this.modelExamButton.setOnClickListener(new OpenModelExamClickListener(this));
      this.typedExamButton.setOnClickListener(new OpenTypedExamClickListener(this));
      this.rootView.findViewById(R.id.overview_goto_course_botton).setOnClickListener(new OpenCourseClickListener2(this));
   }

   @Override
   public void showError(Integer iconResId, String message, View rootView, Poller loadState) {
      // Both error displays also broadcast "0", so ShareReceiver hides the share view unless the
      // current fragment already holds statistics.
      super.showError(iconResId, message, rootView, loadState);
      this.sendShareBroadcast("0");
   }

   @Override
   public void showErrorWithRetry(Integer iconResId, String message, MessageHandler task, boolean enableRetry, View rootView, Poller loadState) {
      super.showErrorWithRetry(iconResId, message, task, enableRetry, rootView, loadState);
      this.sendShareBroadcast("0");
   }

   /**
    * Broadcasts str under "share" with action "android.intent.action.share"; ShareReceiver makes
    * the share view visible only for "1".
    */
   public void sendShareBroadcast(String str) {
      Intent intent = new Intent();
      intent.putExtra("share", str);
      intent.setAction("android.intent.action.share");
      this.getActivity().sendBroadcast(intent);
   }

   @Override
   protected void loadData() {
      // Needs both the visibleToUser flag from BaseFragment and a pending resume.
      if (this.visibleToUser && this.needsLoad) {
         this.needsLoad = false;
         this.classId = PreferenceHelper.getPreference(this.getActivity(), "ass_classid");
         this.initViews();
      }
   }

   public StudyStatistics getExamBean() {
      return this.examBean;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      this.rootView = inflater.inflate(R.layout.activity_question_overview, container, false);
      // pageViews is recreated with each view, so it stays empty until a report arrives.
      this.pageViews = new ArrayList();
      this.inflater = this.getActivity().getLayoutInflater();
      return this.rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stops the report polling when the fragment is destroyed.
      this.loadState.stop();
   }

   @Override
   public void onResume() {
      super.onResume();
      // showLoading runs after loadData on every resume, even when no load started because the
      // fragment is not visible.
      this.needsLoad = true;
      this.sendShareBroadcast("0");
      this.loadData();
      this.showLoading(this.rootView);
   }
}
