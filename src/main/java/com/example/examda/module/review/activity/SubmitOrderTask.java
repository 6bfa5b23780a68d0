/*
 * Asks the server for the price of the courses and other items currently selected on the
 * purchase-orders screen. handleError passes the PriceInfo in message.obj to showSummary.
 * handleSuccess shows message.obj in a failure dialog whose confirm restarts the activity's load
 * in mode 1.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.PriceInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class SubmitOrderTask extends MessageHandler {
    final R10_PurchaseOrdersActivity activity;

    SubmitOrderTask(R10_PurchaseOrdersActivity r10_PurchaseOrdersActivity) {
        super();
        this.activity = r10_PurchaseOrdersActivity;
    }

    @Override
    public Message createMessage() {
        return new StudyApi().getOrderPrice(this.activity.activity, this.activity.selectedIds(), this.activity.selectedOtherIds());
    }

    @Override
    public void handleSuccess(Message message) {
        ConfirmDialog2.show(this.activity.activity, R.string.operate_failed_title, (String) message.obj, R.string.operate_failed_confirm, new RetryClickListener2(this));
    }

    @Override
    public void handleError(Message message) {
        this.activity.showSummary((PriceInfo) message.obj);
    }

    @Override
    public void onStart() {
        // An older dialog is dismissed first so a repeated price check leaves only one on screen.
        // onFinish dismisses the one stored here.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.loadingDialog = new LoadingDialog(this.activity.activity, R.string.loading, false);
    }

    @Override
    public void onFinish() {
        this.activity.loadingDialog.dismiss();
    }
}
