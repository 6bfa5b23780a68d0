/*
 * Loads and shows the study report for one overview fragment. createMessage clears the fragment's
 * statistics and requests the report for its requestCode, and onStart shows the loading view. A
 * result with arg2 10006 arrives in handleError and fills two pager pages plus the summary texts;
 * any other code shows a retry error. The fragment's loadState stage decides how failures look:
 * stage 1 replaces the view with an error screen, while other stages pass the message down the
 * dispatch chain to handleSuccess, which toasts message.obj.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.module.quesBank.model.StudyStatistics;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

class OverviewTaskHandler extends MessageHandler {
   final PracticeOverviewFragment overview;

   OverviewTaskHandler(PracticeOverviewFragment fragment) {
      super();
      this.overview = fragment;
   }

   @Override
   public Message createMessage() {
      // With examBean cleared, ShareClickListener and ShareReceiver find no statistics until a
      // result arrives. The broadcast carries a value other than "1", so the receiver hides the
      // share view.
      this.overview.examBean = null;
      this.overview.sendShareBroadcast("");
      return new TikuApi().getReportResult(this.overview.getActivity(), this.overview.requestCode);
   }

   @Override
   public void handleSuccess(Message message) {
      this.overview.sendShareBroadcast("");
      if (this.overview.loadState.getInterval() == 1) {
         // During stage 1 a failure replaces the content with a retry error view; later stages
         // only toast message.obj.
         this.overview.showErrorWithRetry(Integer.valueOf(0x7f02000f), this.overview.getString(0x7f0600c5), this.overview.loadCallback, true, this.overview.rootView, this.overview.loadState);
      } else {
         ToastUtil.show(this.overview.getActivity(), (String)message.obj);
      }
   }

   @Override
   public void handleError(Message message) {
      try {
         // pageViews is cleared before the two pages are added, so each successful load leaves
         // exactly two pages for the new adapter.
         if (message.arg2 == 10006) {
            this.overview.showContent(this.overview.rootView);
            this.overview.sendShareBroadcast("");
            this.overview.examBean = (StudyStatistics)message.obj;
            this.overview.pageViews.clear();
            this.overview.pageViews.add(this.overview.createPageView(this.overview.examBean, this.overview.viewPager, 0));
            this.overview.pageViews.add(this.overview.createPageView(this.overview.examBean, this.overview.viewPager, 1));
            this.overview.viewPager.setAdapter(new ImagePagerAdapter(this.overview));
            // Resources are read only while the fragment is attached. The count's length is passed
            // as the type, so a short count changes its padding: for example, examSum "7" has
            // length 1 and becomes "\t7\t".
            if (this.overview.isAdded()) {
               this.overview.setStyledText(this.overview.examBean.getExamSum(), this.overview.getResources().getString(R.string.totalExam), this.overview.descriptionView, this.overview.examBean.getExamSum().length());
               this.overview.setStyledText(this.overview.examBean.getFavCount(), this.overview.getResources().getString(R.string.sumFavorite), this.overview.answerView, this.overview.examBean.getFavCount().length());
            }
            this.overview.titleView.setText(this.overview.examBean.getAdvice());
            // Builds the message line as fixed text, diligence message, a second fixed text, then
            // level message.
            this.overview.scoreView.setText(String.valueOf(this.overview.getResources().getString(0x7f06007a)) + this.overview.examBean.getDiligenceMsg() + this.overview.getResources().getString(0x7f06007b) + this.overview.examBean.getLevelMsg());
         } else {
            this.overview.showErrorWithRetry(Integer.valueOf(0x7f02001e), this.overview.getString(0x7f0600cc), this.overview.loadCallback, true, this.overview.rootView, this.overview.loadState);
         }
      } catch (Exception exception) {
      }
   }

   @Override
   public void onStart() {
      // The loading view covers the root view before each request starts.
      this.overview.showLoading(this.overview.rootView);
   }

   @Override
   public void dispatchStatus(Message message) {
      // Each of the three dispatch callbacks shows its own error in stage 1. In any other stage
      // they pass the message on until it ends in handleSuccess as a toast.
      if (this.overview.loadState.getInterval() == 1) {
         this.overview.showErrorWithRetry(Integer.valueOf(0x7f020024), this.overview.getString(0x7f0600c4), this.overview.loadCallback, true, this.overview.rootView, this.overview.loadState);
      } else {
         this.dispatchResult(message);
      }
   }

   @Override
   public void dispatchResult(Message message) {
      if (this.overview.loadState.getInterval() == 1) {
         this.overview.showErrorWithRetry(Integer.valueOf(0x7f020024), this.overview.getString(0x7f0600c4), this.overview.loadCallback, true, this.overview.rootView, this.overview.loadState);
      } else {
         this.dispatchMessage(message);
      }
   }

   @Override
   public void dispatchMessage(Message message) {
      if (this.overview.loadState.getInterval() == 1) {
         this.overview.showErrorWithRetry(Integer.valueOf(0x7f020022), this.overview.getString(0x7f0600c3), this.overview.loadCallback, true, this.overview.rootView, this.overview.loadState);
      } else {
         this.handleSuccess(message);
      }
   }

}
