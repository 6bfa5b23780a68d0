/*
 * Holds the views of one order row so OrderListAdapter can rebind a recycled row: a clickable
 * container, title and status texts, two LinearLayouts that receive product and activity child
 * views, an action bar hidden for states 3 and 4, and the delete and pay buttons.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder {
	public View actionBar;
	public View container;
	public LinearLayout couponList;
	public View deleteButton;
	public View payButton;
	public LinearLayout productList;
	public TextView statusView;
	public TextView titleView;
	final OrderListAdapter adapter;

	public OrderViewHolder(OrderListAdapter adapter,View view) {
		this.adapter = adapter;
		this.container = view.findViewById(2131296543);
		this.titleView = ((TextView) view.findViewById(2131297596));
		this.statusView = ((TextView) view.findViewById(2131297597));
		this.productList = ((LinearLayout) view.findViewById(2131297598));
		this.couponList = ((LinearLayout) view.findViewById(2131297599));
		this.actionBar = view.findViewById(2131297600);
		this.deleteButton = view.findViewById(2131297601);
		this.payButton = view.findViewById(2131297602);
	}
}
