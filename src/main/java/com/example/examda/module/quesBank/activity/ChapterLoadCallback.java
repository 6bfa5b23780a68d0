/*
 * Drives the chapter filter screen's requests and branches each step on networkTask.getInterval().
 * createMessage builds the request, the outcome arrives in handleError or handleSuccess keyed on
 * message.arg2, and the dispatch methods pass failures along. Code 10006 comes through handleError
 * and carries the payload; handleSuccess shows retry views, a toast, or on 10001 the login screen.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.api.TikuApi;
import com.example.examda.model.QuestionFilter;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

// Task type 1 loads the filter options; any other type creates a practice log and opens it.
class ChapterLoadCallback extends MessageHandler {
  final Q12_ChapterChiose chapterChoose;

  ChapterLoadCallback(Q12_ChapterChiose chapterChoose) {
    this.chapterChoose = chapterChoose;
  }

  /**
   * Both requests read chapterId from the launching intent, defaulting to 0. Other types also send
   * selectedOne, selectedTwo and spanCount as chosen in the three grids.
   */
  @Override
  public Message createMessage() {
    return this.chapterChoose.networkTask.getInterval() == 1 ? new TikuApi().getChapterDetail(
        this.chapterChoose.activity, this.chapterChoose.getIntent().getIntExtra("chapterId", 0))
        : new TikuApi().setChapterAnswer(this.chapterChoose.activity,
            this.chapterChoose.getIntent().getIntExtra("chapterId", 0),
            this.chapterChoose.selectedOne, this.chapterChoose.selectedTwo,
            this.chapterChoose.spanCount);
  }

  @Override
  public void handleSuccess(Message message) {
    // For type 1 this path only shows a retryable error view; the filter data is taken in
    // handleError.
    if (this.chapterChoose.networkTask.getInterval() == 1)
      this.chapterChoose.showErrorWithRetry(2130837519,
          this.chapterChoose.getString(2131099845), this.chapterChoose.callback, true);
    else {
      onFinish();
      // After the dialog closes, 10001 calls showPlaceholder and opens the login screen. Any other
      // code shows message.obj as a toast, so obj must be a String.
      if (message.arg2 == 10001) {
        this.chapterChoose.showPlaceholder();
        this.chapterChoose.startActivity(new Intent(this.chapterChoose.activity,
            O01_UserLoginActivity.class));
      } else {
        ToastUtil.show(this.chapterChoose.activity, (String) message.obj);
      }
    }
  }

  @Override
  public void handleError(Message message) {
    // A null message is ignored.
    if (message != null) {
      if (this.chapterChoose.networkTask.getInterval() == 1) {
        if (message.arg2 == 10006) {
          this.chapterChoose.showPlaceholder();
          QuestionFilter head = (QuestionFilter) message.obj;
          this.chapterChoose.listOne = head.getNumbers();
          this.chapterChoose.listTwo = head.getYears();
          this.chapterChoose.listThree = head.getTypeNames();
          this.chapterChoose.listFour = head.getTypeIds();
          // The lists go to the grids crosswise: type names to adapterOne, years through
          // setTypeIds so -1 shows as the all label, and counts to adapterThree. The select
          // listeners later read listFour, listTwo and listOne at the tapped position, so type
          // names and type ids must match in length and order.
          this.chapterChoose.adapterOne.setNames(this.chapterChoose.listThree);
          this.chapterChoose.adapterTwo.setTypeIds(this.chapterChoose.listTwo);
          this.chapterChoose.adapterThree.setValues(this.chapterChoose.listOne);
        } else {
          this.chapterChoose.showErrorWithRetry(2130837538, (String) message.obj,
              this.chapterChoose.callback, true);
        }
      } else {
        onFinish();
        // Here 10006 carries the new log id as an Integer. It is packed with the same type, year
        // and count that were sent, plus chapterId, before Q18_DoExcise starts.
        if (message.arg2 == 10006) {
          Bundle bundle = new Bundle();
          Intent intent = new Intent(this.chapterChoose.activity, Q18_DoExcise.class);
          bundle.putInt("logId", (Integer) message.obj);
          bundle.putString("type", this.chapterChoose.getString(2131100042));
          bundle.putInt("year", this.chapterChoose.selectedTwo);
          bundle.putInt("num", this.chapterChoose.spanCount);
          bundle.putInt("typ", this.chapterChoose.selectedOne);
          bundle.putInt("chapterId", this.chapterChoose.getIntent().getIntExtra("chapterId", 0));
          intent.putExtras(bundle);
          this.chapterChoose.startActivity(intent);
        } else {
          ToastUtil.show(this.chapterChoose.activity, (String) message.obj);
        }
      }
    }
  }

  @Override
  public void onStart() {
    // Type 1 reveals the content. Other types get a new LoadingDialog, which onFinish later
    // dismisses.
    if (this.chapterChoose.networkTask.getInterval() == 1)
      this.chapterChoose.showContentView();
    else
      this.chapterChoose.dialog = new LoadingDialog(this.chapterChoose.activity, 2131099832, false);
  }

  @Override
  public void onFinish() {
    // Type 1 never uses the dialog. It stays null until onStart has created one.
    if ((this.chapterChoose.dialog != null) && (this.chapterChoose.networkTask.getInterval() != 1))
      this.chapterChoose.dialog.dismiss();
  }

  /**
   * For types other than 1, dispatchStatus falls through dispatchResult and dispatchMessage into
   * handleSuccess, so each one ends in the toast or login path. Type 1 stops at the first method
   * reached, with a retry view.
   */
  @Override
  public void dispatchStatus(Message message) {
    if (this.chapterChoose.networkTask.getInterval() == 1)
      this.chapterChoose.showErrorWithRetry(2130837540, this.chapterChoose.getString(2131099844),
          this.chapterChoose.callback, true);
    else
      dispatchResult(message);
  }

  @Override
  public void dispatchResult(Message message) {
    if (this.chapterChoose.networkTask.getInterval() == 1)
      this.chapterChoose.showErrorWithRetry(2130837540, this.chapterChoose.getString(2131099844),
          this.chapterChoose.callback, true);
    else
      dispatchMessage(message);
  }

  @Override
  public void dispatchMessage(Message message) {
    if (this.chapterChoose.networkTask.getInterval() == 1)
      this.chapterChoose.showErrorWithRetry(2130837538, this.chapterChoose.getString(2131099843),
          this.chapterChoose.callback, true);
    else
      handleSuccess(message);
  }
}
