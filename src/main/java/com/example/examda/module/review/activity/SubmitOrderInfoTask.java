/*
 * Submits the order from the information screen: the course and book ids from the launching intent
 * plus the trimmed phone, name and address fields. On handleError it replaces the stored shopping
 * cart with the "datas" list and opens the payment screen with message.obj as its message. It then
 * broadcasts 4, sets a result and finishes. handleSuccess shows the message in a failure dialog
 * whose confirm finishes the screen only when no user is logged in.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class SubmitOrderInfoTask extends MessageHandler {
    final R11_InformationActivity activity;

    SubmitOrderInfoTask(R11_InformationActivity r11_InformationActivity) {
        super();
        this.activity = r11_InformationActivity;
    }

    @Override
    public Message createMessage() {
        // The inputs are trimmed, so text made only of spaces is sent as empty.
        return new StudyApi().addOrder(this.activity.activity, this.activity.getIntent().getStringExtra("course"), this.activity.getIntent().getStringExtra("book"), this.activity.phoneInput.getText().toString().trim(), this.activity.nameInput.getText().toString().trim(), this.activity.addressInput.getText().toString().trim());
    }

    @Override
    public void handleSuccess(Message message) {
        ConfirmDialog2.show(this.activity.activity, R.string.operate_failed_title, (String) message.obj, R.string.operate_failed_confirm, new FinishOnLoginListener(this));
    }

    @Override
    public void handleError(Message message) {
        // Clearing before setting leaves the cart holding only the items not chosen for this
        // order, as passed in "datas" by CheckoutClickListener.
        this.activity.dataManager.clearShoppingCart();
        this.activity.dataManager.setShoppingCart((List) this.activity.getIntent().getSerializableExtra("datas"));
        Intent intent = new Intent(this.activity.activity, R25_PaymentActivity.class);
        intent.putExtra("msg", (String) message.obj);
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
        this.activity.dataManager.sendMessageBroadcast(this.activity.activity, 4);
        // The result is set before finish so the purchase-orders screen, which started this one
        // with request code 11, receives it.
        this.activity.setResult(-1);
        this.activity.finish();
    }

    @Override
    public void onStart() {
        // onFinish dismisses the dialog stored here, so onStart must run before it.
        this.activity.loadingDialog = new LoadingDialog(this.activity.activity, R.string.submit_progress_message, false);
    }

    @Override
    public void onFinish() {
        this.activity.loadingDialog.dismiss();
    }
}
