/*
 * Validates a feedback submission on O06_FeedbackActivity and then starts its networkTask at
 * interval 1 with submitCallback. A missing user is sent to O01_UserLoginActivity instead. An
 * empty contact field shows the type hint dialog. The content field decides which networkName goes
 * with the report, or whether a hint dialog is shown.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.util.NetworkChecker;

class FeedbackSubmitClickListener
implements View.OnClickListener
{
  final O06_FeedbackActivity outerActivity;

  FeedbackSubmitClickListener(O06_FeedbackActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The login check comes first, so nothing is validated or sent while no user is stored.
    if (this.outerActivity.dataManager.isUserMissing(this.outerActivity.activity))
      this.outerActivity.startActivity(new Intent(this.outerActivity.activity, O01_UserLoginActivity.class));
    else if (!this.outerActivity.contactInput.getText().toString().equals(""))
      if ((new NetworkChecker().isEmail(this.outerActivity.contentInput.getText().toString().trim())) || (new NetworkChecker().isPhoneNumber(this.outerActivity.contentInput.getText().toString().trim())) || (new NetworkChecker().isQq(this.outerActivity.contentInput.getText().toString().trim())))
          {
            // Content that passes the email, phone or QQ check becomes networkName.
            this.outerActivity.networkName = this.outerActivity.contentInput.getText().toString();
            // Interval 1 is the options request in FeedbackSubmitTask, which then chains to the
            // actual submit at interval 2.
            this.outerActivity.networkTask.startPolling(1, this.outerActivity.submitCallback);
          } else if (TextUtils.isEmpty(this.outerActivity.contentInput.getText().toString())) {
        // An empty content field falls back to the stored user's name as networkName.
        this.outerActivity.networkName = this.outerActivity.dataManager.getUser(this.outerActivity.activity).getUserName();
        this.outerActivity.networkTask.startPolling(1, this.outerActivity.submitCallback);
      } else {
          // Content that is non-empty but matches none of the three formats shows the feedback
          // hint and sends nothing.
          ConfirmDialog2.show(this.outerActivity.activity, 2131099840, this.outerActivity.getString(R.string.feedback_hint), R.string.base_alert_confirm, null);
      }
    else
        ConfirmDialog2.show(this.outerActivity.activity, 2131099840, this.outerActivity.getString(R.string.feedback_type_hint), 2131099841, null);
  }
}
