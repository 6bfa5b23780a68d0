/*
 * Lists the user's collected news items in a pull-to-refresh list and reloads page one each time
 * the screen resumes. onCreate builds the title bar and empty lists and, if no user is present,
 * finishes before wiring the list, adapter and listeners in initViews. The request callback and
 * listeners are given this activity, and getPageCount turns totalCount into a page count of ten
 * items each.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.store.UserSession;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

// 资讯收藏
public class C21_InformationCollectionActivity extends BaseActivity {

	XListView listView;
	InformationCollectionAdapter adapter;

	List items , records;

	int totalCount = 0 , pageIndex = 1;

	private AnimationButton submitButton;

	String content;

	boolean hasMessage = false;
	int type = 0;

	/**
	 * Created with the field, so it exists before onResume starts polling.
	 */
	MessageHandler requestCallback = new InformationCollectionRequestCallback(this);

	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 加载view模型
		setContentView(R.layout.c21_information_collection);
		// 显示标题文本
		showTitleText(getString(R.string.title_information_collection), R.dimen.title_bar_icon_width ,
				R.dimen.title_bar_icon_height);
		enableGesture(R.drawable.bg_app);
		// 显示底部图标
		setBottomButtonIcon(new BackClickListener(this), R.drawable.abs__ic_ab_back_holo_light);

		items = new ArrayList<>();
		records = new ArrayList<>();

		try
		{
			// 没有用户信息时关闭页面
			if (UserSession.getInstance().isUserMissing(this))
			{
				// finish does not return; initViews still runs, but the lifecycle then skips
				// onResume, so no request starts.
				finish();
			}

			// 初始化view
			initViews();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Reset before polling so a resume always asks for the first page again.
		pageIndex = 1;

		// Starts polling with interval 1 through the inherited networkTask.
		networkTask.startPolling(1, requestCallback);
	}

	private void initViews()
	{
		listView = (XListView) findViewById(R.id.xListView);
		submitButton = (AnimationButton) findViewById(R.id.submit);

		adapter = new InformationCollectionAdapter(this);
		listView.setAdapter(adapter);
		// Loading more stays off until something else turns it on.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new InformationRefreshListener(this));
		listView.setOnItemClickListener(new InformationItemClickListener(this));

		submitButton.setOnClickListener(new InformationSubmitClickListener(this));
	}

	final void showEmptyView()
	{
		// With messages present the title bar gets an edit text button; otherwise the bottom icon
		// gets a retry listener.
		if (hasMessage == true)
		{
			// 显示编辑按钮
			setRightTextButton(new LoginRetryClickListener(this), getString(R.string.title_edit),
					R.dimen.title_bar_collection_width);
		} else
		{
			// 显示底部图标
			setBottomButtonIcon(new RetryClickListener(this), R.drawable.abs__ic_ab_back_holo_light);
		}
	}

	final int getPageCount()
	{
		// Ceiling division by ten: 25 gives 2 + 1 = 3 pages, 20 gives 2, 0 gives 0.
		if (totalCount % 10 == 0)
		{
			return totalCount / 10;
		} else
		{
			return totalCount / 10 + 1;
		}
	}

}
