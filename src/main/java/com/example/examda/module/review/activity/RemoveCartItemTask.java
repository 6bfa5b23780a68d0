/*
 * Removes one shop item from the purchase order on the server and then from the screen.
 * handleError drops the item from the order data, resubmits the selection, removes the item's row
 * view from its container and refreshes the screen state. handleSuccess shows message.obj in a
 * failure dialog. A loading dialog kept on the host activity covers the request.
 */
package com.example.examda.module.review.activity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.ShopItem;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

class RemoveCartItemTask extends MessageHandler {
    final PayClickListener parent;
    private final ShopItem item;
    private final LinearLayout container;
    private final View itemView;

    RemoveCartItemTask(PayClickListener parent, ShopItem shopItem, LinearLayout linearLayout, View view) {
        super();
        this.parent = parent;
        this.item = shopItem;
        this.container = linearLayout;
        this.itemView = view;
    }

    @Override
    public Message createMessage() {
        return new StudyApi().deleteShop(this.parent.host.activity, this.item.getId());
    }

    @Override
    public void handleSuccess(Message message) {
        ConfirmDialog2.show(this.parent.host.activity, R.string.operate_failed_title, (String) message.obj, R.string.operate_failed_confirm, null);
    }

    @Override
    public void handleError(Message message) {
        ToastUtil.show(this.parent.host.activity, R.string.remove_success);
        // The steps run in order: the data first, then the selection, then the row view, then the
        // screen state. Removing the row relies on the container and view captured at
        // construction.
        this.parent.host.orderData.getShops().remove(this.item);
        this.parent.host.submitSelection();
        this.container.removeView(this.itemView);
        this.parent.host.refreshState();
    }

    @Override
    public void onStart() {
        // Any dialog still open on the host is dismissed before a new one replaces it, so only one
        // stays on screen.
        if (this.parent.host.loadingDialog != null) {
            this.parent.host.loadingDialog.dismiss();
        }
        this.parent.host.loadingDialog = new LoadingDialog(this.parent.host.activity, R.string.deleting_message, false);
    }

    @Override
    public void onFinish() {
        this.parent.host.loadingDialog.dismiss();
    }
}
