/*
 * Runs the feedback request for O06_FeedbackActivity as a two-step sequence keyed by networkTask's
 * interval. Interval 1 asks StudyApi for feedback options; when handleError runs for that step,
 * polling restarts at interval 2. Step 2 submits the contact, networkName, OS and model strings,
 * hint, type, location, class id and app version. onStart opens the loading dialog only at
 * interval 1, and step 2's outcome or handleSuccess dismisses it, so the same dialog stays up
 * across both steps.
 */
package com.example.examda.module.own.activity;

import android.os.Build;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.store.PreferenceStore;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.dialog.MessageDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class FeedbackSubmitTask extends MessageHandler
{
  final O06_FeedbackActivity outerActivity;

  FeedbackSubmitTask(O06_FeedbackActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public Message createMessage()
  {
    Message message;
    // The interval, not the message, tells which step is running; any value other than 1 or 2
    // yields a null message.
    switch (this.outerActivity.networkTask.getInterval())
    {
    case 1:
      message = new StudyApi().getFeedbackOptions(this.outerActivity.activity);
      break;
    case 2:
    {
      // The OS line is a prefix string followed by the release, and the model line is Build.MODEL
      // followed by a suffix string.
      String systemVersion = this.outerActivity.getString(R.string.feedback_phone_os) + Build.VERSION.RELEASE;
      String phoneModel = Build.MODEL + this.outerActivity.getString(R.string.feedback_phone_model);
      message = new StudyApi().submitFeedback(this.outerActivity.activity, this.outerActivity.contactInput.getText().toString(), this.outerActivity.networkName, systemVersion, phoneModel, this.outerActivity.networkHint, this.outerActivity.feedbackType, this.outerActivity.dataManager.getUser(this.outerActivity.activity).getLocation(), this.outerActivity.dataManager.getClassMarks(this.outerActivity.activity).getClassId(), new PreferenceStore(this.outerActivity.activity).getVersionName());
      break;
    }
    // Any other interval yields a null message.
    default:
      message = null;
      break;
    }
    return message;
  }

  @Override
  public void handleError(Message message)
  {
    switch (this.outerActivity.networkTask.getInterval())
    {
    case 1:
      // Step 1 reaching handleError is what advances to the submit; the dialog opened in onStart
      // stays open across the chained step.
      this.outerActivity.networkTask.startPolling(2, this.outerActivity.submitCallback);
      break;
    case 2:
    {
      this.outerActivity.loadingDialog.dismiss();
      String result = message.obj.toString();
      // Reply text "0" shows the confirm dialog; any other text is placed between two strings in a
      // message dialog. Both dialogs finish the activity when tapped.
      if (result.equals("0"))
      {
        ConfirmDialog2.show(this.outerActivity.activity, 2131099840, this.outerActivity.getString(2131099963), 2131099841, new FeedbackAlertFinishListener(this));
      } else {
          MessageDialog.createMessageDialog(this.outerActivity.activity, this.outerActivity.getString(2131100038) + result + this.outerActivity.getString(2131100177), new FeedbackDialogFinishListener(this));
      }
      break;
    }
    default:
      break;
    }
  }

  @Override
  public void handleSuccess(Message message)
  {
    // handleSuccess dismisses the dialog for either step and shows the reply text in a confirm
    // dialog without closing the screen.
    this.outerActivity.loadingDialog.dismiss();
    ConfirmDialog2.show(this.outerActivity.activity, 2131099840, (String)message.obj, 2131099841, null);
  }

  @Override
  public void onFinish()
  {
  }

  @Override
  public void onStart()
  {
    // Only interval 1 creates the dialog, so step 2 reuses the one already showing.
    if (this.outerActivity.networkTask.getInterval() == 1)
      this.outerActivity.loadingDialog = new LoadingDialog(this.outerActivity.activity, 2131099834, false);
  }
}
