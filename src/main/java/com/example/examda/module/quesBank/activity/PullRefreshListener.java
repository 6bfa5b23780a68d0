/*
 * Turns an XListView pull-down into a reload with interval 2, the refresh mode in
 * FragmentLoadCallback. Load-more is left empty.
 */
package com.example.examda.module.quesBank.activity;

import com.bravoza.library.view.XListView.XListView;

class PullRefreshListener
  implements XListView.IXListViewListener
{
  final QuestionBankFragment fragment;

  PullRefreshListener(QuestionBankFragment dailyExerciseFragment)
  {
	  this.fragment = dailyExerciseFragment;
  }

  public void onRefresh()
  {
	  this.fragment.requestHelper.startPolling(2, this.fragment.loadCallback);
  }

  public void onLoadMore()
  {
  }
}
