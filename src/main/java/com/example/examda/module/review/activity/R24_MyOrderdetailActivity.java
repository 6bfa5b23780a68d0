/*
 * Shows one order. onCreate resolves orderId and starts request 1. bindOrderDetail fills the
 * screen from an Order: it rebuilds the product rows and the activity rows, sets status, totals
 * and contact fields, and attaches payment and action listeners. stateTf drives most visibility: 3
 * hides prices and activity headers and allows validity text, while 1 shows the action buttons and
 * picks the first status and title strings. orderId is written to the saved state under "orderid",
 * and a RESULT_OK for request code 9 reloads with request 1.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.activity.BaseActivity;
import com.example.examda.model.Activity2;
import com.example.examda.model.GoodsItem;
import com.example.examda.model.Order;
import com.example.examda.util.TextHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.handler.ImageLoader;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.animation.AnimationLinearLayout;
import com.bravoza.library.view.animation.ElasticTwoScrollView;

import java.util.List;

public class R24_MyOrderdetailActivity extends BaseActivity {
	LoadingDialog	loadingDialog;

	String			orderId;

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// A null bundle leaves orderId as an empty string.
		orderId = (savedInstanceState != null) ? savedInstanceState
				.getString("orderid") : "";
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores orderId under the same key that onRestoreInstanceState and onCreate read.
		outState.putString("orderid", orderId);
	}

	void bindOrderDetail(Order detail) {
		// Read once and used to decide visibility for every row and section below.
		final int stateTf = detail.getStateTf();
		LinearLayout mGoodsLayout = (LinearLayout) findViewById(2131297617);
		if (mGoodsLayout != null) {
			// Clearing first means a second bind replaces the rows instead of adding duplicates.
			mGoodsLayout.removeAllViews();
			List list = detail.getProducts();
			// A null product list yields zero rows.
			int listSize = (list == null || list.size() < 0) ? 0 : list
					.size();
			for (int i = 0; i < listSize; i++) {
				View view = View.inflate(activity,
						2130903346, null);
				final GoodsItem item = (GoodsItem) list.get(i);
				ImageView logoView = (ImageView) view
						.findViewById(2131297654);
				if (logoView != null) {
					ImageLoader.getImageLoader().loadImageCache2SD(
							item.getCoverpic(), item.getId(),
							"/.233/233/MP4", logoView,
							8421505, Integer.valueOf(2130837907));
				}
				// isMyClass 1 aligns the cover to the start; any other value centers it.
				if (item.getIsMyClass() == 1) {
					logoView.setScaleType(ImageView.ScaleType.FIT_START);
				} else {
					logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				TextView nameView = (TextView) view
						.findViewById(2131297658);
				if (nameView != null) {
					nameView.setText(item.getName());
				}
				TextView teacherView = (TextView) view
						.findViewById(2131297660);
				if (teacherView != null) {
					teacherView.setText(getString(2131100340)
							+ " " + item.getTeacher());
				}
				TextView categoryView = (TextView) view
						.findViewById(2131297661);
				if (categoryView != null) {
					categoryView.setText(getString(2131100341)
							+ " " + item.getCourseNum());
				}
				TextView pricePaidView = (TextView) view
						.findViewById(2131297663);
				if (pricePaidView != null) {
					// Both price lines are hidden when stateTf is 3.
					pricePaidView.setVisibility((stateTf == 3) ? View.GONE
							: View.VISIBLE);
					pricePaidView.setText(getString(2131100343)
							+ item.getGoodPrice());
				}
				TextView allPriceView = (TextView) view
						.findViewById(2131297665);
				if (allPriceView != null) {
					allPriceView.setVisibility((stateTf == 3) ? View.GONE
							: View.VISIBLE);
					allPriceView.setText(getString(2131100343)
							+ item.getOldPrice());
					// setFlags replaces the paint flags with strike-through plus anti-alias, so
					// the old price is shown crossed out.
					allPriceView.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG
									| Paint.ANTI_ALIAS_FLAG);
				}
				String validity = item.getValidity();
				// True only for non-empty text when stateTf is 3. For example, "" or stateTf 1
				// hides the validity line.
				boolean isGoodsValidity = (validity != null
						&& validity.length() > 0 && stateTf == 3);
				TextView validityView = (TextView) view
						.findViewById(2131297666);
				if (validityView != null) {
					validityView.setVisibility(isGoodsValidity ? View.VISIBLE
							: View.GONE);
					validityView.setText(getString(2131100342)
							+ " " + item.getValidity());
				}
				int isMyClass = item.getIsMyClass();
				LinearLayout statusLayout = (LinearLayout) view
						.findViewById(2131297659);
				if (statusLayout != null) {
					// INVISIBLE keeps the layout space for the status, where GONE would collapse
					// it.
					statusLayout.setVisibility(isMyClass == 0 ? View.INVISIBLE
							: View.VISIBLE);
				}

				TextView buyNumView = (TextView) view
						.findViewById(2131297657);
				if (buyNumView != null) {
					String buyNum = item.getBuyNum();
					// "2" gives true, while "0", null or "" give false. Text that is not a number
					// makes Integer.parseInt throw NumberFormatException.
					boolean isLimit = (buyNum != null && buyNum
							.length() > 0) ? (Integer.parseInt(buyNum) > 0)
							: false;
					// The quantity shows only for rows with isMyClass 0 and a positive buy count.
					buyNumView.setVisibility((isMyClass == 0 && isLimit)
							? View.VISIBLE
							: View.GONE);
					buyNumView.setText("X" + buyNum);
				}
				TextView pricePaidView2 = (TextView) view
						.findViewById(2131297664);
				if (pricePaidView2 != null) {
					pricePaidView2.setVisibility((stateTf == 3) ? View.GONE
							: View.VISIBLE);
				}
				View segmentView = view
						.findViewById(2131297667);
				if (segmentView != null) {
					// Hides the divider after the last row. For example, with 3 products only the
					// row at i = 2 has no divider.
					segmentView.setVisibility((i == listSize - 1) ? View.GONE
							: View.VISIBLE);
				}
				mGoodsLayout.addView(view);
			}
		}

		LinearLayout actibitiesTopView = (LinearLayout) findViewById(2131297625);
		View actibitiesTopView2 = findViewById(2131297624);
		LinearLayout activivitiesLayout = (LinearLayout) findViewById(2131297628);
		if (activivitiesLayout != null) {
			activivitiesLayout.removeAllViews();
			List activities = detail.getActivities();
			int actListSize = (activities == null || activities.size() < 0) ? 0
					: activities.size();
			if (actibitiesTopView != null) {
				// Both activity headers are hidden when there are no activities or when stateTf is
				// 3.
				actibitiesTopView.setVisibility((actListSize == 0 || stateTf == 3) ? View.GONE
						: View.VISIBLE);
			}
			if (actibitiesTopView2 != null) {
				actibitiesTopView2
						.setVisibility((actListSize == 0 || stateTf == 3) ? View.GONE
								: View.VISIBLE);
			}
			if (activivitiesLayout != null) {
				activivitiesLayout.setVisibility((actListSize == 0) ? View.GONE
						: View.VISIBLE);
			}
			for (int i = 0; i < actListSize; i++) {
				Activity2 act = (Activity2) activities.get(i);
				View view = View.inflate(activity,
						2130903348, null);
				ImageView activitiesView = (ImageView) view
						.findViewById(2131297673);
				if (activitiesView != null) {
					// Type 1 and type 2 pick their own drawables. Any other type leaves 0, which
					// setBackgroundResource treats as removing the background.
					int resId = 0;
					if (act.getType() == 1) {
						resId = 2130837753;
					} else if (act.getType() == 2) {
						resId = 2130837748;
					}
					activitiesView.setBackgroundResource(resId);
				}
				TextView moneyView = (TextView) view
						.findViewById(2131297674);
				if (moneyView != null) {
					moneyView.setText(act.getHtml());
				}
				activivitiesLayout.addView(view);
			}
		}
		LinearLayout noActibitiesLayout = (LinearLayout) findViewById(2131297637);
		if (noActibitiesLayout != null) {
			// Shown exactly when the activity header above is not visible, so one of the two is
			// always on screen.
			noActibitiesLayout
					.setVisibility((actibitiesTopView.getVisibility() == View.VISIBLE) ? View.GONE
							: View.VISIBLE);
		}
		// Kept in a field as well as written into both pay price views.
		this.payMoney = detail.getPayMoney();
		TextView statusView = (TextView) findViewById(2131297640);
		if (statusView != null) {
			// stateTf 1 selects the first status string; every other state selects the second.
			statusView.setText((stateTf == 1) ? getString(2131100336)
					: getString(2131100337));
		}
		TextView payPriceView = (TextView) findViewById(2131297639);
		if (payPriceView != null) {
			payPriceView.setText(getString(2131100343) + this.payMoney);
		}
		TextView titleTextView = (TextView) findViewById(2131297616);
		TextView nameView3 = (TextView) findViewById(2131297643);
		TextView allPriceView = (TextView) findViewById(2131297632);
		TextView allPriceView2 = (TextView) findViewById(2131297631);
		TextView telephoneView = (TextView) findViewById(2131297644);
		TextView addressView = (TextView) findViewById(2131297646);
		TextView orderidView = (TextView) findViewById(2131297648);
		TextView bm_timeView = (TextView) findViewById(2131297649);
		if (titleTextView != null) {
			titleTextView
					.setText((stateTf == 1) ? getString(2131100322)
							: getString(2131100363));
		}
		if (nameView3 != null) {
			nameView3.setText(getString(2131100330)
					+ detail.getTrueName());
		}
		if (telephoneView != null) {
			telephoneView.setText(getString(2131100331)
					+ detail.getTel());
		}
		if (addressView != null) {
			addressView
					.setText((detail.getAddress() != null
							&& detail.getAddress().length() > 0
							&& !detail.getAddress().equals(null)
							&& !detail.getAddress().equals("null")) ? detail
							.getAddress() : "");
		}
		if (orderidView != null) {
			orderidView.setText(getString(2131100333)
					+ detail.getOrdersId());
		}
		if (bm_timeView != null) {
			bm_timeView.setText(getString(2131100334)
					+ detail.getBmTime());
		}
		if (allPriceView != null) {
			// Sums four amounts for the {N} placeholder. For example, 10 + 5 + 20 + 0 gives "35".
			int allPrice = detail.getYhqPirce() + detail.getCutPirce()
					+ detail.getPreprice() + detail.getAppCutPirce();
			allPriceView.setText(TextHelper.replaceAllLiteral(
					getString(2131100338), "{N}", "" + allPrice));
		}
		if (allPriceView2 != null) {
			allPriceView2.setText(getString(2131100343) + this.payMoney);
		}

		LinearLayout statusActionLayout = (LinearLayout) findViewById(2131297651);
		if (statusActionLayout != null) {
			// The action buttons are shown only while stateTf is 1.
			statusActionLayout
					.setVisibility(stateTf == 1 ? View.VISIBLE : View.GONE);
		}
		AnimationLinearLayout wechatPayLayout = (AnimationLinearLayout) findViewById(2131297636);
		if (wechatPayLayout != null) {
			wechatPayLayout.setOnClickListener(new PayWithWechatListener(this));
		}
		AnimationLinearLayout alipayPayLayout = (AnimationLinearLayout) findViewById(2131297635);
		if (alipayPayLayout != null) {
			alipayPayLayout.setOnClickListener(new PayWithAlipayListener(this));
		}
		AnimationButton action1 = (AnimationButton) findViewById(2131297652);
		if (action1 != null) {
			// The listener also receives the action layout and the title view.
			action1.setOnClickListener(new ConfirmCancelClickListener(this,
					statusActionLayout, titleTextView));
		}
		AnimationButton action2 = (AnimationButton) findViewById(2131297653);
		if (action2 != null) {
			action2.setOnClickListener(new OpenPaymentClickListener(this));
		}
	}

	private String	payMoney;
	/**
	 * Compared in onActivityResult. The parameter shadows this name, so the field is read through
	 * this.
	 */
	private final int		requestCode = 9;

	MessageHandler		responseHandler	= new OrderDetailCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The reload happens only for RESULT_OK with code 9, and super runs only on RESULT_OK.
		if (resultCode == RESULT_OK) {
			if (requestCode == this.requestCode) {
				networkTask.startPolling(1,
						responseHandler);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903345);
		showTextStatus(2131100320, Integer.valueOf(2131034148),
				Integer.valueOf(2131034147));
		enableGesture(Integer.valueOf(2130837559));
		ElasticTwoScrollView scrollView = (ElasticTwoScrollView) findViewById(2131296621);
		// Failures setting the overscroll mode are ignored, so the screen still loads.
		try {
			scrollView.setOverScrollMode(ElasticTwoScrollView.OVER_SCROLL_NEVER);
		} catch (Exception e) {
		}
		// A non-null intent always supplies the "msg" extra. Only when the intent is null and a
		// bundle exists is the saved "orderid" used; with neither, the result is "".
		orderId = (getIntent() != null || savedInstanceState == null) ? (getIntent() != null) ? getIntent()
				.getStringExtra("msg") : "" : savedInstanceState
				.getString("orderid");

		// Runs on every create, whatever value orderId ended up with.
		networkTask.startPolling(1,
				responseHandler);
	}
}
