/*
 * Hosts the daily exercise list. Once the fragment is visible and its view exists, it builds the
 * XListView and adapter and starts the first load with interval 1. A pull-down reloads with
 * interval 2, and returning from an exercise reloads with 1 through needsReload.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.R;
import com.example.examda.module.consult.activity.BaseFragment;
import com.bravoza.library.view.XListView.XListView;

public class QuestionBankFragment extends BaseFragment
{
	XListView listView;
	DailyExerciseAdapter adapter;
	private boolean viewCreated = false;
	View rootView = null;
	protected com.bravoza.library.methods.networking.Poller requestHelper = new com.bravoza.library.methods.networking.Poller();
	boolean needsReload = false;

	com.bravoza.library.methods.networking.MessageHandler loadCallback = new FragmentLoadCallback(this);
	
	private void initListView()
	{
        listView = (XListView) rootView.findViewById(R.id.daily_exercise_xlistview_score);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new PullRefreshListener(this));
        adapter = new DailyExerciseAdapter(this,getActivity());
        listView.setAdapter(adapter);
        requestHelper.startPolling(1, loadCallback);
    }

	@Override
	protected void loadData() {
		// The fragment must be visible to the user and have a created view. Clearing viewCreated
		// means the list is built only once for each created view.
		if (!visibleToUser || !viewCreated) {
			return;
		}
		viewCreated = false;
		initListView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		 rootView = inflater.inflate(R.layout.fragment_daily_exercises, container, false);
		 viewCreated = true;
		 loadData();
		 return rootView;
	}
	@Override
	public void onResume()
	{
		super.onResume();
		// DailyExerciseClickListener sets this flag. It is cleared before reloading, so one return
		// from an exercise triggers exactly one load.
		if (this.needsReload)
		{
			this.needsReload = false;
			requestHelper.startPolling(1, loadCallback);
		}
	}
}
