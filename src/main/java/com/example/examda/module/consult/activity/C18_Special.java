/*
 * Shows a special-topic page: onCreate styles the title bar, enables the gesture background, sets
 * a share button, binds the views and then starts polling request 1 with networkListener, which is
 * created along with the activity before onCreate runs. initViews fills items with every id from
 * ReadHistoryStore and keeps references to the title, count and description views and the three
 * panels.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.consult.db.ReadHistoryStore;
import com.example.examda.module.consult.utils.SpecialExpandAdapter;
import com.example.examda.module.consult.utils.TypesetTextView;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.List;

public class C18_Special extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_special_page);

		showTextStatus(R.string.special, R.color.small_button_text,R.color.small_button_background);
		enableGesture(R.drawable.guide_background);
		setBottomButtonIcon(new SharePanelClickListener(this),
				R.drawable.share_n);
		initViews();
		networkTask.startPolling(1,
				networkListener);
	}

	TextView titleView, countView;
	TypesetTextView contentView;
	LoadingDialog dialog;
	List items;
	boolean loaded = false;
	LinearLayout panelOne, panelTwo, panelThree;
	SpecialExpandAdapter helper;
	String linkId;

	/** 绑定列表视图 */
	public void initViews() {
		items = new ArrayList();
		items.addAll(new ReadHistoryStore(activity).getAllIds());

		// The bottom bar is hidden, and the first two panels are drawn with a software layer
		// instead of hardware acceleration.
		this.findViewById(R.id.consult_bottom).setVisibility(View.INVISIBLE);
		findViewById(R.id.consult_special_panel1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		findViewById(R.id.consult_special_panel2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		titleView = (TextView) findViewById(R.id.consult_special_content_title);
		countView = (TextView) findViewById(R.id.consult_special_content_count);
		contentView = (TypesetTextView) findViewById(R.id.consult_special_content_description);

		panelOne = (LinearLayout) findViewById(R.id.consult_special_items);
		panelTwo = (LinearLayout) findViewById(R.id.consult_special_content_panel);
		panelThree = (LinearLayout) findViewById(R.id.consult_special_panel3);
	}

	/** 网络请求回调函数 */
	MessageHandler networkListener = new SpecialRequestHandler(
			this);
}
