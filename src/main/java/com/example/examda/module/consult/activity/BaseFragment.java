/*
 * Switches a shared loading layout among three child panels (loading view, main content, error
 * panel) and turns pager visibility changes into load calls. Subclasses pass their own panel to
 * showLoading, showError or showContent, and supply loadData, which onVisible runs each time the
 * fragment is shown. setMenuVisibility feeds setUserVisibleHint, so the visibility flag and the
 * onVisible or onInvisible hooks follow both signals.
 */
package com.example.examda.module.consult.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.networking.Poller;

public abstract class BaseFragment extends Fragment
{
	
	/**
	 * Mirrors the last user-visible hint; it is set before the hook runs, so onVisible and
	 * onInvisible already see the new value.
	 */
	protected boolean visibleToUser;
	
	/**
	 * 显示正在加载 
	 */
	public void showLoading(View loadingPanel)
	{
		// Any exception, for example a null panel or a missing child id, is swallowed and the
		// panels keep their earlier visibility.
		try
		{
			loadingPanel.findViewById(R.id.onCreatingView).setVisibility(View.VISIBLE);
			loadingPanel.findViewById(R.id.mainPanel).setVisibility(View.GONE);
			loadingPanel.findViewById(R.id.errorPanel).setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			
		}
	}
	
	/**
	 * 显示错误
	 */
	public void showError(Integer icon, String text, View loadingPanel, Poller poller)
	{
		// Passes no callback and retry off, so any earlier click listener on the error panel is
		// cleared.
		showErrorWithRetry(icon, text, null, false, loadingPanel, poller);
	}
	
	/**
	 * 显示错误重试
	 */
	public void showErrorWithRetry(Integer icon, String text, MessageHandler callback, boolean enableRetry, View loadingPanel, Poller poller)
	{
		try
		{
			// Runs first, so a null poller throws before any panel changes and the catch leaves
			// the views as they were.
			poller.setInterval(1);

			loadingPanel.findViewById(R.id.onCreatingView).setVisibility(View.GONE);
			loadingPanel.findViewById(R.id.mainPanel).setVisibility(View.GONE);
			loadingPanel.findViewById(R.id.errorPanel).setVisibility(View.VISIBLE);

			if (icon != null)
			{
				((ImageView) loadingPanel.findViewById(R.id.errorIcon)).setImageResource(icon);
			}

			if (text != null)
			{
				((TextView) loadingPanel.findViewById(R.id.errorText)).setText(text);
			}

			// A tappable retry needs both the flag and a callback; otherwise the listener is set
			// to null so a retry from an earlier call cannot fire.
			if (enableRetry == true && callback != null)
			{
				loadingPanel.findViewById(R.id.errorPanel).setOnClickListener(
						new ErrorRetryClickListener(this, poller, callback));
			}
			else
			{
				loadingPanel.findViewById(R.id.errorPanel).setOnClickListener(null);
			}
		}
		catch (Exception e)
		{
			
		}
	}
	
	public void showContent(View loadingPanel)
	{
		try
		{
			loadingPanel.findViewById(R.id.onCreatingView).setVisibility(View.GONE);
			loadingPanel.findViewById(R.id.mainPanel).setVisibility(View.VISIBLE);
			loadingPanel.findViewById(R.id.errorPanel).setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			
		}
	}
	
	protected abstract void loadData();
	
	protected void onVisible()
	{
		loadData();
	}
	
	protected void onInvisible()
	{
		
	}
	
	/**
	 * The state pager adapter of this build's support library (r7) marks the page shown only through its
	 * menu visibility; it is taken as the visibility hint that later versions set.
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible)
	{
		super.setMenuVisibility(menuVisible);
		// This also fires onVisible, so every time the page becomes visible loadData runs again.
		setUserVisibleHint(menuVisible);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint())
		{
			visibleToUser = true;
			onVisible();
		}
		else
		{
			visibleToUser = false;
			onInvisible();
		}
	}
}
