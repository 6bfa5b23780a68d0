/*
 * Claims one coupon through StudyApi.receiveCoupon with the coupon's id and reports the result in
 * a confirm dialog. The loading dialog is created in onStart and dismissed in onFinish through the
 * shared activity.loadingDialog. handleError marks the coupon as received, then shows the same
 * dialog as handleSuccess, whose confirm button turns banner sliding back on.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.module.review.model.CouponInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class PurchaseCallback extends MessageHandler {
    final BuyButtonClickListener owner;
    private final CouponInfo item;

    PurchaseCallback(BuyButtonClickListener owner, CouponInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Message createMessage() {
        return new StudyApi().receiveCoupon(owner.activity.activity, item.getId());
    }

    @Override
    public void handleSuccess(Message msg) {
        ConfirmDialog2.show(owner.activity.activity, R.string.prompt_join_wanted_course, (String) msg.obj, R.string
                .confirm, new ResumeClickListener(this));
    }

    @Override
    public void handleError(Message msg) {
        // With isReceive set to 1, a later tap on this item shows the already-received toast.
        item.setIsReceive(1);
        handleSuccess(msg);
    }

    @Override
    public void onStart() {
        // The loading dialog is kept in loadingDialog so onFinish can dismiss it.
        owner.activity.loadingDialog = new LoadingDialog(owner.activity.activity, R.string.progress_submit, false);
    }

    @Override
    public void onFinish() {
        owner.activity.loadingDialog.dismiss();
    }
}
