/*
 * Binds orders to the orders screen list, one row per Order through OrderViewHolder. Each row gets
 * its products and its activity entries inflated as child views into two LinearLayouts, a title
 * built from the order id, a status text chosen by stateTf, and click listeners for detail, delete
 * and pay. setItems swaps in the whole list and redraws; OrderListTask calls it with each
 * response.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.model.Activity2;
import com.example.examda.model.GoodsItem;
import com.example.examda.model.Order;
import com.bravoza.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class OrderListAdapter extends BaseAdapter {
	/**
	 * Must be an Activity, since getView casts it to reach the layout inflater.
	 */
	Context context;
	/**
	 * Starts empty so getCount returns 0 before the first setItems call.
	 */
	private List items;
	final R23_MyOrdersListActivity activity;

	public OrderListAdapter(R23_MyOrdersListActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
		this.items = new ArrayList();
	}

	private void fillProductViews(LinearLayout layout,Order order) {
		// Rows are recycled, so old child views are removed before this order's products are
		// added; otherwise a reused row would also show another order's products.
		layout.removeAllViews();
		if (order.getProducts().size() > 0) {
			layout.setVisibility(View.VISIBLE);
			Iterator iterator = order.getProducts().iterator();
			while (iterator.hasNext()) {
				GoodsItem goodsItem = (GoodsItem) iterator.next();
				View itemView = this.activity.getLayoutInflater().inflate(2130903343, null);
				ImageView imageView = (ImageView) itemView.findViewById(2131297603);
				TextView nameView = (TextView) itemView.findViewById(2131297604);
				TextView countView = (TextView) itemView.findViewById(2131297605);
				TextView priceView = (TextView) itemView.findViewById(2131297607);
				TextView oldPriceLabel = (TextView) itemView.findViewById(2131297608);
				TextView oldPriceView = (TextView) itemView.findViewById(2131297609);
				TextView endDateView = (TextView) itemView.findViewById(2131297610);
				ImageLoader.getImageLoader().loadImageCache2SD(
						goodsItem.getImgPath(), goodsItem.getId(),
						"/.233/233/MP4", imageView,8421505, Integer.valueOf(2130837907));
				nameView.setText(goodsItem.getName());
				oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				oldPriceView.getPaint().setAntiAlias(true);
				// Items with isMyClass 1 hide the quantity and align their image to the start;
				// when the order state is 3 they show an end date instead of prices.
				if (goodsItem.getIsMyClass() == 1) {
					imageView.setScaleType(ImageView.ScaleType.FIT_START);
					countView.setVisibility(View.GONE);
					if (order.getStateTf() == 3) {
						oldPriceLabel.setVisibility(View.GONE);
						oldPriceView.setVisibility(View.GONE);
						endDateView.setVisibility(View.VISIBLE);
						endDateView.setText(this.activity.getString(2131100366) + goodsItem.getEndDateTime());
						priceView.setText("");
					} else {
						oldPriceLabel.setVisibility(View.VISIBLE);
						oldPriceView.setVisibility(View.VISIBLE);
						oldPriceView.setText("￥" + goodsItem.getOldPrice());
						endDateView.setVisibility(View.GONE);
						priceView.setText("￥" + goodsItem.getGoodPrice());
					}
				} else {
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					countView.setVisibility(View.VISIBLE);
					endDateView.setVisibility(View.GONE);
					countView.setText("X" + goodsItem.getBuyNum());
					// Other items show their quantity as "X" plus buyNum, for example "X2", and
					// also drop prices when the order state is 3.
					if (order.getStateTf() == 3) {
						oldPriceLabel.setVisibility(View.GONE);
						oldPriceView.setVisibility(View.GONE);
						priceView.setText("");
					} else {
						oldPriceLabel.setVisibility(View.VISIBLE);
						oldPriceView.setVisibility(View.VISIBLE);
						oldPriceView.setText("￥" + goodsItem.getOldPrice());
						priceView.setText("￥" + goodsItem.getGoodPrice());
					}
				}
				layout.addView(itemView);
			}
			return;
		}
		// An order with no products collapses its product area.
		layout.setVisibility(View.GONE);
	}

	private void fillCouponViews(LinearLayout layout,Order order) {
		layout.removeAllViews();
		// Activity entries are hidden for state 3 orders as well as for orders that have none.
		if (order.getActivities().size() > 0 && order.getStateTf() != 3) {
			layout.setVisibility(View.VISIBLE);
			Iterator iterator = order.getActivities().iterator();
			while (iterator.hasNext()) {
				Activity2 orderActivity = (Activity2) iterator.next();
				View itemView = this.activity.getLayoutInflater().inflate(2130903344, null);
				ImageView imageView = (ImageView) itemView.findViewById(2131297611);
				TextView textView = (TextView) itemView.findViewById(2131297612);
				// Type 1 entries get one icon and every other type another; the entry text is
				// rendered from HTML.
				if (orderActivity.getType() == 1) {
					imageView.setImageResource(2130837753);
				} else {
					imageView.setImageResource(2130837748);
				}
				textView.setText(Html.fromHtml(orderActivity.getHtml()));
				layout.addView(itemView);
			}
			return;
		}
		layout.setVisibility(View.GONE);
	}

	/**
	 * The given list is kept by reference, so later changes the caller makes to it appear on the
	 * next redraw.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		OrderViewHolder orderViewHolder;
		if (convertView == null) {
			convertView = ((Activity) this.context).getLayoutInflater().inflate(2130903342, null);
			orderViewHolder = new OrderViewHolder(this,convertView);
			convertView.setTag(orderViewHolder);
		} else {
			orderViewHolder = (OrderViewHolder) convertView.getTag();
		}
		Order order = (Order) this.items.get(position);
		// Listeners are created on every bind so a recycled row acts on its current order.
		orderViewHolder.container.setOnClickListener(new OpenOrderDetailListener(this, order));
		fillProductViews(orderViewHolder.productList, order);
		fillCouponViews(orderViewHolder.couponList, order);
		orderViewHolder.titleView.setText(this.activity.getString(2131100353)
				+ order.getOrdersId());
		// States 4 and 3 each show their own status text and hide the action bar; any other state
		// shows a third status text and keeps the bar visible.
		if (order.getStateTf() == 4) {
			orderViewHolder.statusView.setText(2131100362);
			orderViewHolder.actionBar.setVisibility(View.GONE);
		} else if (order.getStateTf() == 3) {
			orderViewHolder.statusView.setText(2131100363);
			orderViewHolder.actionBar.setVisibility(View.GONE);
		} else {
			orderViewHolder.statusView.setText(2131100361);
			orderViewHolder.actionBar.setVisibility(View.VISIBLE);
		}
		orderViewHolder.deleteButton.setOnClickListener(new DeleteOrderClickListener(this, order));
		orderViewHolder.payButton.setOnClickListener(new PayOrderClickListener(this, order));
		return convertView;
	}
}
