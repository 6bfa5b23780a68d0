/*
 * Drives the daily exercise load for QuestionBankFragment through the Poller and MessageHandler
 * cycle: createMessage builds the request, and onStart and onFinish bracket it. A list of
 * ExamRecord2 arrives in handleError and fills the adapter, while failures arrive in handleSuccess
 * or the dispatch methods. On the first load a failure replaces the screen with a retry view. On a
 * refresh it becomes a toast, and onFinish closes the list's refresh header.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.ExamRecord2;
import com.example.examda.store.UserSession;

import java.util.List;

/**
 * Request callbacks for the daily exercise list. Behaviour splits on requestHelper.getInterval(): 1 is the
 * value used by the first load and onResume, and 2 is used by pull-to-refresh.
 */
class FragmentLoadCallback
extends com.bravoza.library.methods.networking.MessageHandler
{
    final QuestionBankFragment fragment;

    FragmentLoadCallback(QuestionBankFragment dailyExerciseFragment)
    {
        this.fragment = dailyExerciseFragment;
    }

    public Message createMessage()
    {
    	// A request is made only when the stored class id converts to a nonzero number; for 0 no
    	// message is produced. The id is read twice, once for the check and once for the request.
    	if (Integer.valueOf(UserSession.getInstance().getClassMarks(this.fragment.getActivity()).getClassId()).intValue() != 0)
    		return new TikuApi().getDaily(fragment.getActivity(), Integer.valueOf(UserSession.getInstance().getClassMarks(this.fragment.getActivity()).getClassId()).intValue(), this.fragment.getArguments().getString("arg"));
    	else
    		 return null;
    }

    public void handleSuccess(Message paramMessage)
    {
		if (this.fragment.requestHelper.getInterval() == 1)
		{
			// A nonzero arg2 shows the text in obj; otherwise a generic no-data message. Outside
			// 1, obj must be a String for ToastUtil.show.
			if(paramMessage.arg2 != 0){
				this.fragment.showErrorWithRetry(Integer.valueOf(R.drawable.icon_network_error), (String)paramMessage.obj,
						this.fragment.loadCallback, true, this.fragment.rootView, this.fragment.requestHelper);
			}else{
				this.fragment.showErrorWithRetry(Integer.valueOf(R.drawable.icon_error),
						this.fragment.getResources().getString(R.string.message_without_data),
						this.fragment.loadCallback, true, this.fragment.rootView, this.fragment.requestHelper);
			}
			
		}
		else
			com.bravoza.library.methods.util.ToastUtil.show(this.fragment.getActivity(), (String)paramMessage.obj);
    }

    public void handleError(Message paramMessage)
    {
        // A null message is ignored, leaving the current rows and view state unchanged.
        if (paramMessage != null)
        {
            List<ExamRecord2> localList = (List)paramMessage.obj;

            // A refresh (2) only swaps the rows. The first load (1) also switches from the loading
            // view to the content and shows the no-data view for an empty list. Any other interval
            // ignores the result.
            switch (this.fragment.requestHelper.getInterval())
            {
            default:
                break;
            case 2:
                this.fragment.adapter.setItems(localList);
                break;
            case 1:
            	this.fragment.showContent(this.fragment.rootView);
            	this.fragment.adapter.setItems(localList);
			        if (localList.size() <= 0)
						this.fragment.showError(Integer.valueOf(R.drawable.icon_no_data), this.fragment.getString(R.string.error_no_data), this.fragment.rootView, this.fragment.requestHelper); 
            }
        }
    }

    public void onStart()
    {
		// Only the first load covers the screen with the loading view.
		if (this.fragment.requestHelper.getInterval() == 1)
			this.fragment.showLoading(this.fragment.rootView);
    }

    public void onFinish()
    {
        // Closes the pull-to-refresh header after a refresh; the first load does not come from a
        // pull.
        if (this.fragment.requestHelper.getInterval() != 1)
            this.fragment.listView.onLoad();
    }

    /**
     * Outside 1, dispatchStatus falls through to dispatchResult, that to dispatchMessage and that
     * to handleSuccess, so every non-initial failure ends in handleSuccess.
     */
    public void dispatchStatus(Message paramMessage)
    {
		// On the first load this shows the server-error screen, whose retry reuses the same
		// loadCallback.
		if (this.fragment.requestHelper.getInterval() == 1)
			this.fragment.showErrorWithRetry(Integer.valueOf(R.drawable.icon_server_error),
					this.fragment.getResources().getString(R.string.error_connect_server),
					this.fragment.loadCallback, true, this.fragment.rootView, this.fragment.requestHelper);
		else
			dispatchResult(paramMessage);
    }

    public void dispatchResult(Message paramMessage)
    {
		if (this.fragment.requestHelper.getInterval() == 1)
			this.fragment.showErrorWithRetry(Integer.valueOf(R.drawable.icon_server_error),
					this.fragment.getResources().getString(R.string.error_connect_server),
					this.fragment.loadCallback, true, this.fragment.rootView, this.fragment.requestHelper);
		else
			dispatchMessage(paramMessage);
    }

    public void dispatchMessage(Message paramMessage)
    {
		// Unlike the two methods above, the first-load case here shows the network-error icon and
		// text.
		if (this.fragment.requestHelper.getInterval() == 1)
			this.fragment.showErrorWithRetry(Integer.valueOf(R.drawable.icon_network_error),
					this.fragment.getResources().getString(R.string.error_connect_network),
					this.fragment.loadCallback, true, this.fragment.rootView, this.fragment.requestHelper);
		else
			handleSuccess(paramMessage);
    }
}
