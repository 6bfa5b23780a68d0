/*
 * Shows a payment summary for orderDetail. onCreate starts request 1 with PaymentCallback.
 * bindView does nothing while orderDetail is null; otherwise it fills the order id, the time, one
 * row per activity, the amount to pay and the summed total, and wires the payment method layout to
 * PaymentMethodClickListener.
 */
package com.example.examda.module.review.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Activity2;
import com.example.examda.model.Order;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

public class R25_PaymentActivity extends BaseActivity {
	LoadingDialog	loadingDialog;
	Order		orderDetail;

	final void bindView() {
		if (orderDetail != null) {
			TextView orderidView = (TextView) findViewById(2131297675);
			orderidView.setText(getString(2131100353)
					+ orderDetail.getOrdersId());
			TextView timeView = (TextView) findViewById(2131297676);
			timeView.setText(orderDetail.getBmTime());
			View xiufuxianshouLayout = findViewById(2131297677);
			// Assumes the list itself is non-null. An empty list hides the whole activity section.
			if (orderDetail.getActivities().size() <= 0) {
				xiufuxianshouLayout.setVisibility(View.GONE);
			} else {
				xiufuxianshouLayout.setVisibility(View.VISIBLE);
				LinearLayout layout = (LinearLayout) findViewById(2131297678);
				// Cleared first so that calling bindView again does not duplicate rows.
				layout.removeAllViews();
				List activityList = orderDetail.getActivities();
				int activityListsize = activityList.size();
				for (int i = 0; i < activityListsize; i++) {
					Activity2 activity = (Activity2) activityList
							.get(i);
					View view = getLayoutInflater().inflate(
							2130903350, null);
					ImageView activitiesView = (ImageView) view
							.findViewById(2131297684);
					TextView moneyView = (TextView) view
							.findViewById(2131297685);
					ImageView ticketView = (ImageView) view
							.findViewById(2131297686);
					// Type 1 gets one icon and every other type gets the second. Within each,
					// defaultFlag 1 selects a different ticket image from any other flag value.
					if (activity.getType() == 1) {
						activitiesView
								.setImageResource(2130837753);
						if (activity.getDefaultFlag() == 1) {
							ticketView
									.setImageResource(2130837563);
						} else {
							ticketView
									.setImageResource(2130837761);
						}
					} else {
						activitiesView
								.setImageResource(2130837748);
						if (activity.getDefaultFlag() == 1) {
							ticketView
									.setImageResource(2130837561);
						} else {
							ticketView
									.setImageResource(2130837762);
						}
					}
					// The activity text is parsed as HTML, so its markup is rendered rather than
					// shown as raw text.
					moneyView.setText(Html.fromHtml(
							(activity.getHtml())));
					layout.addView(view);
				}
			}

			TextView actualPaymentView = (TextView) findViewById(2131297680);
			// The pay amount is shown with a currency sign in front.
			actualPaymentView.setText("￥" + orderDetail.getPayMoney());
			TextView allpriceView = (TextView) findViewById(2131297681);
			// The four amounts are summed as ints and then turned into text for the format string.
			// For example, 10 + 5 + 20 + 0 gives "35".
			allpriceView
					.setText(String.format(
							getString(2131100356),
							(orderDetail.getYhqPirce()
									+ orderDetail.getCutPirce()
									+ orderDetail.getPreprice()
									+ orderDetail.getAppCutPirce()) + ""));
			View thirdPartyPaymentLayout = findViewById(2131297683);
			thirdPartyPaymentLayout
					.setOnClickListener(new PaymentMethodClickListener(this));
		}
	}

	MessageHandler	responseHandler	= new PaymentCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903349);
		showTextStatus(2131100352, Integer.valueOf(2131034148), Integer.valueOf(2131034147));
		enableGesture(Integer.valueOf(2130837559));
		ScrollView scrollView = (ScrollView) findViewById(2131296720);
		try {
			// Failures setting the overscroll mode are swallowed, so the request below still
			// starts.
			scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}
		networkTask.startPolling(1,
				responseHandler);
	}
}
