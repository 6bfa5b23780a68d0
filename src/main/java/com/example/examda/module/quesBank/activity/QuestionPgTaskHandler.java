/*
 * Loads the question bank screen in two stages, chosen by the stage of the activity's
 * requestManager. Stage 1 fetches the subject list for classInfo, and a non-empty list calls the
 * activity's loadTabs. Stage 2 fetches the mini navigation for the subject at pendingIndex and
 * appends the returned tabs to activity.tabs; it then rebuilds fragments, tab buttons, listeners
 * and the pager. onStart shows the loading view and onFinish the main view. Failures in stage 1
 * show a retry error view; in stage 2 the dispatch callbacks chain down to handleSuccess, which
 * toasts message.obj.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import android.view.View;
import com.example.examda.api.TikuApi;
import com.example.examda.model.CategoryNode2;
import com.example.examda.module.quesBank.model.ClassInfo;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class QuestionPgTaskHandler extends MessageHandler {
   final Q25_QuestionPGActivity activity;

   QuestionPgTaskHandler(Q25_QuestionPGActivity activity) {
      this.activity = activity;
   }

   @Override
   public Message createMessage() {
      Message message = null;
      // 1 loads the subject list, 2 loads the tabs of the selected subject
      switch (this.activity.requestManager.getInterval()) {
         case 1:
            // The class id text is parsed, so a non-numeric id throws NumberFormatException.
            message = new TikuApi().getCategory(this.activity.context, Integer.valueOf(this.activity.classInfo.getClassId()).intValue());
            break;
         case 2:
            // pendingIndex must be a valid position in subjects by the time stage 2 runs; the
            // subject id is sent as text.
            message = new TikuApi().getMiniNav(this.activity.context, new StringBuilder(String.valueOf(((CategoryNode2)this.activity.subjects.get(this.activity.pendingIndex)).getClassId())).toString());
            break;
         default:
            break;
      }

      return message;
   }

   @Override
   public void handleSuccess(Message message) {
      if (this.activity.requestManager.getInterval() == 1) {
         this.activity.showErrorView(Integer.valueOf(0x7f02000f), this.activity.getString(0x7f0600c5), this.activity.loadCallback, true);
      } else {
         ToastUtil.show(this.activity.context, (String)message.obj);
      }
   }

   @Override
   public void handleError(Message message) {
      switch (this.activity.requestManager.getInterval()) {
         case 1:
            // message.obj holds the subject list; an empty list shows the empty-state error with
            // retry.
            this.activity.subjects = (List)message.obj;
            if (this.activity.subjects.size() > 0) {
               this.activity.loadTabs();
            } else {
               this.activity.showErrorView(Integer.valueOf(0x7f02001e), this.activity.getString(0x7f0600cc), this.activity.loadCallback, true);
            }
            break;
         case 2:
            List list = (List)message.obj;

            // The returned tabs are appended to the existing list without clearing it first.
            for (int index = 0; index < list.size(); ++index) {
               this.activity.tabs.add((ClassInfo)list.get(index));
            }

            // With no tabs nothing is rebuilt. Otherwise refreshFragments runs before setupPager
            // receives activity.fragments, and updateTabs runs before bindListeners.
            if (this.activity.tabs.size() > 0) {
               this.activity.showMainView();
               this.activity.refreshFragments();
               this.activity.scrollView.setVisibility(View.VISIBLE);
               this.activity.updateTabs();
               this.activity.bindListeners();
               this.activity.setupPager(this.activity.fragments);
            }
         default:
      }
   }

   @Override
   public void onStart() {
      this.activity.showLoadingView();
   }

   @Override
   public void onFinish() {
      // When a request finishes the main view replaces the loading view.
      this.activity.showMainView();
   }

   @Override
   public void dispatchStatus(Message message) {
      // In stage 1 each dispatch callback shows its own error view; later stages pass the message
      // on until handleSuccess toasts it.
      if (this.activity.requestManager.getInterval() == 1) {
         this.activity.showErrorView(Integer.valueOf(0x7f020024), this.activity.getString(0x7f0600c4), this.activity.loadCallback, true);
      } else {
         this.dispatchResult(message);
      }
   }

   @Override
   public void dispatchResult(Message message) {
      if (this.activity.requestManager.getInterval() == 1) {
         this.activity.showErrorView(Integer.valueOf(0x7f020024), this.activity.getString(0x7f0600c4), this.activity.loadCallback, true);
      } else {
         this.dispatchMessage(message);
      }
   }

   @Override
   public void dispatchMessage(Message message) {
      if (this.activity.requestManager.getInterval() == 1) {
         this.activity.showErrorView(Integer.valueOf(0x7f020022), this.activity.getString(0x7f0600c3), this.activity.loadCallback, true);
      } else {
         this.handleSuccess(message);
      }
   }

}
