/*
 * Runs the request that cancels the order shown on R24_MyOrderdetailActivity, using the order id
 * from the "msg" extra. onStart and onFinish bracket the call with a loading dialog. A non-empty
 * string in handleError switches the order screen to its cancelled state.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

class CancelRequestCallback extends MessageHandler {
	final CancelRequestClickListener	parent;
	private final LinearLayout			layout;
	private final TextView				textView;

	CancelRequestCallback(CancelRequestClickListener parent, LinearLayout layout, TextView textView) {
		super();
		this.parent = parent;
		this.layout = layout;
		this.textView = textView;
	}

	@Override
	public Message createMessage() {
		StudyApi api = new StudyApi();
		// parent.parent.activity is the order-detail activity, reached as
		// CancelRequestClickListener, then ConfirmCancelClickListener, then the activity.
		return api.deleteAllOrders(parent.parent.activity.activity,
				parent.parent.activity.getIntent().getStringExtra("msg"));
	}

	@Override
	public void handleSuccess(Message message) {
		ConfirmDialog2.show(parent.parent.activity.activity, R.string.tip4, (String) message.obj,
				2131099841, null);
	}

	@Override
	public void handleError(Message message) {
		String str = (String) message.obj;
		// A null or empty string leaves the screen unchanged.
		if (str != null && str.length() > 0) {
			// The pay and again views may be absent from the layout, so both are null-checked
			// before hiding.
			View v = parent.parent.activity.findViewById(R.id.ll_r24_pay);
			if (v != null)
				v.setVisibility(View.GONE);

			RelativeLayout layout2 = (RelativeLayout) parent.parent.activity.findViewById(R.id.ll_r24_again);
			if (layout2 != null)
				layout2.setVisibility(View.GONE);

			layout.setVisibility(View.GONE);
			textView.setText(parent.parent.activity.getString(R.string.tip8));

			// Sets RESULT_OK for the activity's caller and sends broadcast 4 to its receivers.
			parent.parent.activity.setResult(Activity.RESULT_OK);
			parent.parent.activity.dataManager.sendMessageBroadcast(parent.parent.activity.activity, 4);
		}
	}

	@Override
	public void onStart() {
		parent.parent.activity.loadingDialog = new LoadingDialog(parent.parent.activity.activity, R.string.tip15,
				false);
	}

	@Override
	public void onFinish() {
		// Relies on the dialog created in onStart.
		parent.parent.activity.loadingDialog.dismiss();
	}
}
