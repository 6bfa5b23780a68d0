/*
 * Runs the chapter practice screen's network loads. The stage of the activity's loader picks which
 * request createMessage builds, and the other callbacks read the same stage to decide how to show
 * the outcome. Stage 1 fetches the chapter tree for the data manager's class. When that returns
 * chapters, the first chapter and its first section are selected and stage 2 starts, which fetches
 * that chapter's list into chapterAdapter. Stage 3 sends the same request as stage 2 but keeps the
 * current screen: failures end as a toast instead of a full error view.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import com.example.examda.model.CategoryNode2;
import com.example.examda.api.TikuApi;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class ChapterPracticeHandler extends MessageHandler {
   final Q02_ChapterPractice activity;

   ChapterPracticeHandler(Q02_ChapterPractice activity) {
      super();
      this.activity = activity;
   }

   @Override
   public Message createMessage() {
      // Stays null for any stage other than 1 to 3.
      Message message = null;
      // 1 loads the chapters, 2 and 3 load the chapter list (3 without the loading view)
      switch (this.activity.loader.getInterval()) {
         case 1:
            // The class id is kept as text and parsed here, so a non-numeric id throws
            // NumberFormatException before any request is sent.
            message = new TikuApi().getCategory(this.activity.activity, Integer.valueOf(this.activity.dataManager.getClassMarks(this.activity.activity).getClassId()).intValue());
            break;
         case 2:
            // Sends selectedChapter and selectedSection, which stage 1 fills from the first
            // chapter before it starts this stage.
            message = new TikuApi().getChapterList(this.activity.activity, Integer.valueOf(this.activity.dataManager.getClassMarks(this.activity.activity).getClassId()).intValue(), this.activity.selectedChapter, this.activity.selectedSection);
            break;
         case 3:
            message = new TikuApi().getChapterList(this.activity.activity, Integer.valueOf(this.activity.dataManager.getClassMarks(this.activity.activity).getClassId()).intValue(), this.activity.selectedChapter, this.activity.selectedSection);
            break;
         default:
      }
      return message;
   }

   @Override
   public void handleSuccess(Message message) {
      // Outside stage 3 the whole screen becomes a retry error view. When arg2 is non-zero,
      // message.obj is shown as the text; otherwise a fixed string resource is used.
      if (this.activity.loader.getInterval() != 3) {
         if (message.arg2 != 0) {
            this.activity.showErrorWithRetry(Integer.valueOf(0x7f020022), (String)message.obj, this.activity.loadCallback, true);
         } else {
            this.activity.showErrorWithRetry(Integer.valueOf(0x7f02000f), this.activity.getString(0x7f0600c5), this.activity.loadCallback, true);
         }
      } else {
         // In stage 3 only a toast of message.obj appears, so the list already on screen stays
         // visible.
         ToastUtil.show(this.activity.activity, (String)message.obj);
      }
   }

   @Override
   public void handleError(Message message) {
      // A null message is ignored. In every stage message.obj carries the loaded list.
      if (message != null) {
         switch (this.activity.loader.getInterval()) {
            case 1:
               this.activity.showPlaceholder();
               this.activity.chapters = (List)message.obj;
               // For example, chapters [A with sections a1 and a2, B] label the button A, select A
               // and a1, then start stage 2. If the first chapter has no children, selectedSection
               // keeps whatever value it had.
               if (this.activity.chapters.size() > 0) {
                  this.activity.chapterButton.setText(((CategoryNode2)this.activity.chapters.get(0)).getClassName());
                  this.activity.selectedChapter = ((CategoryNode2)this.activity.chapters.get(0)).getClassId();
                  if (((CategoryNode2)this.activity.chapters.get(0)).getChildren().size() > 0) {
                     this.activity.selectedSection = ((CategoryNode2)this.activity.chapters.get(0)).getChildren().get(0).getClassId();
                  }

                  this.activity.loader.startPolling(2, this.activity.loadCallback);
               } else if (message.arg2 == 10006) {
                  this.activity.chapterButton.setText(this.activity.dataManager.getClassMarks(this.activity.activity).getClassCname());
                  this.activity.loader.startPolling(2, this.activity.loadCallback);
               } else {
                  // Any other empty chapter result ends in the retry error view.
                  this.activity.showErrorWithRetry(Integer.valueOf(0x7f02001e), this.activity.getString(0x7f0600cc), this.activity.loadCallback, true);
               }
               break;
            case 2:
               this.activity.showPlaceholder();
               List result = (List)message.obj;
               // The list goes to the adapter before the size check, so an empty result is set on
               // the adapter too.
               this.activity.chapterAdapter.setChapters(result);
               if (result.size() <= 0) {
                  this.activity.showErrorWithRetry(Integer.valueOf(0x7f02001e), this.activity.getString(0x7f0600cc), this.activity.loadCallback, true);
               }
               break;
            // Same as stage 2 except that showPlaceholder is not called first.
            case 3:
               List list = (List)message.obj;
               this.activity.chapterAdapter.setChapters(list);
               if (list.size() <= 0) {
                  this.activity.showErrorWithRetry(Integer.valueOf(0x7f02001e), this.activity.getString(0x7f0600cc), this.activity.loadCallback, true);
               }
               break;
            default:
         }
      }
   }

   @Override
   public void onStart() {
      // Only the full loads swap in the content view; a stage 3 refresh leaves the screen as it
      // is.
      if (this.activity.loader.getInterval() != 3) {
         this.activity.showContentView();
      }
   }

   @Override
   public void dispatchStatus(Message message) {
      // Outside stage 3 each of the three dispatch callbacks shows its own error view. In stage 3
      // they chain status, result, message and then handleSuccess, so the message ends as a toast.
      if (this.activity.loader.getInterval() != 3) {
         this.activity.showErrorWithRetry(Integer.valueOf(0x7f020024), this.activity.getString(0x7f0600c4), this.activity.loadCallback, true);
      } else {
         this.dispatchResult(message);
      }
   }

   @Override
   public void dispatchResult(Message message) {
      if (this.activity.loader.getInterval() != 3) {
         this.activity.showErrorWithRetry(Integer.valueOf(0x7f020024), this.activity.getString(0x7f0600c4), this.activity.loadCallback, true);
      } else {
         this.dispatchMessage(message);
      }
   }

   @Override
   public void dispatchMessage(Message message) {
      if (this.activity.loader.getInterval() != 3) {
         // This last link uses a different icon and text from the two callbacks above.
         this.activity.showErrorWithRetry(Integer.valueOf(0x7f020022), this.activity.getString(0x7f0600c3), this.activity.loadCallback, true);
      } else {
         this.handleSuccess(message);
      }
   }

}
