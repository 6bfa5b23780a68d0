/*
 * Runs the favourites list request for Q09_Collect: createMessage builds the TikuApi call from the
 * current class id, and the overridden callbacks update the owner's views. The dispatch callbacks
 * form a chain, dispatchStatus, dispatchResult, dispatchMessage, then handleSuccess, and each step
 * checks the network task's interval. handleError is where a returned ItemGroup fills the title
 * and the adapter.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.ItemGroup;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

class CollectRequestHandler extends MessageHandler {
	final Q09_Collect owner;
	
	CollectRequestHandler(Q09_Collect owner) {
		this.owner = owner;
	}
	@Override
	public Message createMessage() {
		// The current subject's class id is parsed as an int, so a non-numeric id throws
		// NumberFormatException here.
		return new TikuApi().getFavList(owner.activity, Integer.valueOf(owner.dataManager.getClassMarks(owner.activity).getClassId()).intValue());
	}
	@Override
	public void handleSuccess(Message message) {
		// With interval 1, a network error view with retry is shown. Otherwise message.obj is
		// shown as a toast, so it must be a String here.
		if (owner.networkTask.getInterval() == 1) {
			owner.showErrorWithRetry(R.drawable.activity_clouderror, owner.getString(R.string.err_network_no_1), owner.callback, true);
		} else {
			ToastUtil.show(owner.activity, (String) message.obj);
		}
	}
	@Override
	public void handleError(Message message) {
		// A null message is ignored. Otherwise the placeholder is shown before choosing between an
		// error view and the list.
		if (message != null) {	
			owner.showPlaceholder();
			
			// The == compares references, so this branch is taken only when obj is that same
			// empty-string instance. Any other value is cast to ItemGroup.
			if (message.obj == "") {
				owner.showErrorWithRetry(R.drawable.activity_error, owner.getString(R.string.err_collect), owner.callback, true);
			} else {
				
				ItemGroup result = (ItemGroup) message.obj;
				
				((TextView) owner.findViewById(R.id.collectTitle)).setText(result.getName());
				
				List items = result.getItems();
				
				// An ItemGroup with no items gets the same retry error view as the empty-string
				// case.
				if (items.size() <= 0) {
					owner.showErrorWithRetry(R.drawable.activity_error, owner.getString(R.string.err_collect), owner.callback, true);
				} else {
					owner.collectAdapter.setItems(items);
				}
			}
		}
	}
	
	@Override
	public void onStart() {
		// The content view is shown at start only when the task's interval is 1.
		if (owner.networkTask.getInterval() == 1) {
			owner.showContentView();
		}

	}
	@Override
	public void dispatchStatus(Message message) {
		// Example: with interval 2, a status message passes through dispatchResult and
		// dispatchMessage to handleSuccess and ends as a toast. With interval 1, each step stops
		// at its own error view.
		if (owner.networkTask.getInterval() == 1) {
			owner.showErrorWithRetry(R.drawable.activity_error, owner.getString(R.string.err_collect), owner.callback, true);
		} else {
			dispatchResult(message);
		}
	}
	
	@Override
	public void dispatchResult(Message message) {
		if (owner.networkTask.getInterval() == 1) {
			owner.showErrorWithRetry(R.drawable.activity_no, owner.getString(R.string.err_session), owner.callback, true);
		} else {
			dispatchMessage(message);
		}
	}
	
	@Override
	public void dispatchMessage(Message message) {
		if (owner.networkTask.getInterval() == 1) {
			owner.showErrorWithRetry(2130837538, owner.getString(R.string.shishi_no), owner.callback, true);
		} else {
			handleSuccess(message);
		}
	}

}
