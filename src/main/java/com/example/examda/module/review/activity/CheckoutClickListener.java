/*
 * Handles the checkout tap on the purchase-orders screen. A user who is not logged in is sent to
 * the login screen. Otherwise the selected ids, the unselected ids and the order's contact fields
 * are packed into an intent, and the information screen is started for a result.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

import java.io.Serializable;

class CheckoutClickListener implements View.OnClickListener {
    final R10_PurchaseOrdersActivity activity;

    CheckoutClickListener(R10_PurchaseOrdersActivity r10_PurchaseOrdersActivity) {
        this.activity = r10_PurchaseOrdersActivity;
    }

    @Override
    public void onClick(View v) {
        // Returning right after the login launch means the information screen is reached only when
        // a user is present, so the tap must be repeated after logging in.
        if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
            this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
            return;
        }
        Intent intent = new Intent(this.activity.activity, R11_InformationActivity.class);
        intent.putExtra("course", this.activity.selectedIds());
        intent.putExtra("datas", (Serializable) this.activity.unselectedIds());
        intent.putExtra("book", this.activity.selectedOtherIds());
        // Fields holding the literal text "null" are sent as empty strings so the form shows
        // nothing. getTrueName, getTel and getAddress must not return null, since equals is called
        // on their result.
        intent.putExtra("trueName", this.activity.orderData.getTrueName().equals("null") ? "" : this.activity.orderData.getTrueName());
        intent.putExtra("tel", this.activity.orderData.getTel().equals("null") ? "" : this.activity.orderData.getTel());
        intent.putExtra("address", this.activity.orderData.getAddress().equals("null") ? "" : this.activity.orderData.getAddress());
        // Request code 11 identifies this launch when the result comes back.
        this.activity.startActivityForResult(intent, 11);
    }
}
