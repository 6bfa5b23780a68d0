/*
 * Loads the purchase-order list for R10_PurchaseOrdersActivity through its networkTask, and
 * getInterval() decides how each hook reacts. createMessage joins the cart ids from the data
 * manager with the "mid" extra and requests that set. handleError takes the returned ShopInfo for
 * types 1 and 3, stores it on the host, and then shows an empty state or renders the orders. On
 * type 1 every dispatch hook shows a retry screen bound to host.loadCallback. On other types the
 * chain ends in handleSuccess, whose confirm dialog reloads type 1 through RetryClickListener.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.api.StudyApi;
import com.example.examda.model.ShopInfo;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.bravoza.library.methods.networking.MessageHandler;

class OrdersTaskCallback extends MessageHandler {
    final R10_PurchaseOrdersActivity host;

    OrdersTaskCallback(R10_PurchaseOrdersActivity r10_cpddActivity) {
        this.host = r10_cpddActivity;
    }

    @Override
    public Message createMessage() {
        String str = this.host.dataManager.joinShoppingCart();
        String teacherId = this.host.getIntent().getStringExtra("mid");
        // The cart string comes first when both are present: cart "12" and mid "7" give "12,7". An
        // empty mid gives just the cart string, and an empty cart leaves mid unchanged.
        if (!str.equals("")) {
            if (teacherId.equals("")) {
                teacherId = str;
            } else {
                teacherId = new StringBuilder(String.valueOf(str)).append(",").append(teacherId).toString();
            }
        }

        return new StudyApi().getShop(this.host.activity, teacherId);
    }

    @Override
    public void handleSuccess(Message message) {
        if (this.host.networkTask.getInterval() == 1) {
            String network_error_message = this.host.getString(2131099845);
            this.host.showErrorWithRetry(Integer.valueOf(2130837519), network_error_message, this.host.loadCallback, true);
        } else {
            String msg = (String) message.obj;
            ConfirmDialog2.show(this.host.activity, 2131099840, msg, 2131099841, new RetryClickListener(this));
        }

    }

    @Override
    public void handleError(Message message) {
        // Only types 1 and 3 are handled here; any other type leaves the screen unchanged.
        switch (this.host.networkTask.getInterval()) {
            case 1:
            case 3:
                this.host.orderData = (ShopInfo) message.obj;

                // message.obj must be a ShopInfo, and an empty shops list shows the empty-state
                // error instead of rendering.
                if (this.host.orderData.getShops().size() <= 0) {
                    String empty = this.host.getString(2131099848);
                    this.host.showError(Integer.valueOf(2130837537), empty);
                } else {
                    this.host.showPlaceholder();
                    this.host.renderOrders();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Only the first load switches to the content view; later types keep the current screen.
        if (this.host.networkTask.getInterval() == 1) {
            this.host.showContentView();
        }
    }

    @Override
    public void dispatchStatus(Message message) {
        if (this.host.networkTask.getInterval() == 1) {
            String network_error_message = this.host.getString(2131099844);
            this.host.showErrorWithRetry(Integer.valueOf(2130837540), network_error_message, this.host.loadCallback, true);
        } else {
            dispatchResult(message);
        }
    }

    @Override
    public void dispatchResult(Message message) {
        if (this.host.networkTask.getInterval() == 1) {
            String s = this.host.getString(2131099844);
            this.host.showErrorWithRetry(Integer.valueOf(2130837540), s, this.host.loadCallback, true);
        } else {
            dispatchMessage(message);
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        if (this.host.networkTask.getInterval() == 1) {
            String no_data = this.host.getString(2131099843);
            this.host.showErrorWithRetry(Integer.valueOf(2130837538), no_data, this.host.loadCallback, true);
        } else {
            handleSuccess(message);
        }
    }
}
