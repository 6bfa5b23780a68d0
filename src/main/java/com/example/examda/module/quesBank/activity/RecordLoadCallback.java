/*
 * Loads the practice history for Q07_Record in pages of 10. The first request fetches the history
 * list for the user's class and stores the report's records as chapters. Later requests pass
 * areaIndex, typeIndex and currentPage. Results land in handleError, which fills or extends the
 * adapter and enables load-more while currentPage is below pageCount. Failures on the first load
 * become a retry screen, and later ones become a toast.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.PagedResult;
import com.example.examda.model.ReportData;

import java.util.List;

/**
 * Request callbacks for the history record screen. Behaviour splits on networkTask.getInterval() values 1, 2
 * and 3.
 */
class RecordLoadCallback
extends com.bravoza.library.methods.networking.MessageHandler
{
    final Q07_Record record;

    RecordLoadCallback(Q07_Record paramQ07_Record)
    {
        this.record = paramQ07_Record;
    }

    public Message createMessage()
    {
    	Message message = null;
        // firstLoad chooses the request. On the first one, areaIndex is set from the stored class
        // id, so later page requests reuse that id as their area argument.
        if (this.record.firstLoad)
        {
        	record.areaIndex = Integer.valueOf(record.dataManager.getClassMarks(record.activity).getClassId());
        	TikuApi tiku = new TikuApi();
        	// 10 is the page size, the same value used in the paged request below.
        	message = tiku.getHistoryList(record.activity, record.areaIndex, 10);
        }
        else
        {
        	 TikuApi tiku = new TikuApi();
        	message = tiku.getHistory(this.record.activity, 0, this.record.areaIndex, this.record.typeIndex, this.record.currentPage, 10);
        }
		return message;
    }

    public void handleSuccess(Message paramMessage)
    {
        if (this.record.networkTask.getInterval() == 1)
        {
			// For 1, the error fills the screen with retry. Other values pass obj, which must be a
			// String, to ToastUtil.show.
			if(paramMessage.arg2 != 0){
				this.record.showErrorWithRetry(Integer.valueOf(R.drawable.icon_network_error), (String)paramMessage.obj,
						this.record.loadCallback, true);
			}else{
				this.record.showErrorWithRetry(Integer.valueOf(R.drawable.icon_error), this.record.getString(R.string.message_without_data),
						this.record.loadCallback, true);
			}

        }
        else{
			com.bravoza.library.methods.util.ToastUtil.show(this.record.activity, (String)paramMessage.obj);
		}
    }

    public void handleError(Message paramMessage)
    {
        if (paramMessage != null)
        {
            List list = null;
            PagedResult result = null;
        	 this.record.showPlaceholder();
        	 // On the first load obj is a PagedResult whose ReportData carries both the chapters
        	 // and the rows. Later loads receive the bare list, and result is assigned only in
        	 // this branch.
        	 if (this.record.firstLoad)
             {
 	            result = (PagedResult)paramMessage.obj;
 	            ReportData rd = (ReportData) result.getData();
 	            this.record.chapters = rd.getRecords();
 	            list = rd.getItems();
             }
         	else
         	{
         		list = (List) paramMessage.obj;
         	}

            switch (this.record.networkTask.getInterval())
            {
            default:
                break;
            case 1:
            	// The counters come from the first response: totalCount takes getPageSize and
            	// currentPage takes getCode, and both feed the load-more check below.
            	this.record.totalCount = result.getPageSize();
            	this.record.currentPage = result.getCode();
			    this.record.adapter.setItems(list);
			    if (list.size() <= 0)
			      this.record.showErrorWithRetry(Integer.valueOf(R.drawable.icon_no_data), this.record.getString(R.string.error_no_data), this.record.loadCallback, true);
			    break;
            // 2 (refresh or a new filter) replaces the whole list; 3 appends the next page.
            case 2:
                this.record.adapter.setItems(list);
                break;
            case 3:
            	this.record.adapter.appendItems(list);
            	break;
            }
 	        // Load-more stays on while pages remain: with currentPage 1 and pageCount 3 the footer
 	        // is enabled, and at page 3 it is turned off.
 	        if (this.record.currentPage < this.record.pageCount()) this.record.listView.setPullLoadEnable(true);
 	        else this.record.listView.setPullLoadEnable(false);
        }
    }

    public void onStart()
    {
        // Only the first load switches to the content view at start; later loads keep the list on
        // screen.
        if (this.record.networkTask.getInterval() == 1)
            this.record.showContentView();
    }

    public void onFinish()
    {
        // Stops the list's refresh or load-more indicator after every load except the first.
        if (this.record.networkTask.getInterval() != 1)
            this.record.listView.onLoad();
    }

    public void dispatchStatus(Message paramMessage)
    {
        // Unlike FragmentLoadCallback, the later-load branch toasts obj directly instead of
        // passing the message to the next dispatch method, so obj must be a String.
        if (this.record.networkTask.getInterval() == 1)
            this.record.showErrorWithRetry(Integer.valueOf(R.drawable.icon_server_error), this.record.getString(R.string.error_connect_server), this.record.loadCallback, true);
        else
            com.bravoza.library.methods.util.ToastUtil.show(this.record.activity, (String)paramMessage.obj);
    }

    public void dispatchResult(Message paramMessage)
    {
        if (this.record.networkTask.getInterval() == 1)
            this.record.showErrorWithRetry(Integer.valueOf(R.drawable.icon_server_error), this.record.getString(R.string.error_connect_server), this.record.loadCallback, true);
        else
            com.bravoza.library.methods.util.ToastUtil.show(this.record.activity, (String)paramMessage.obj);
    }

    public void dispatchMessage(Message paramMessage)
    {
        if (this.record.networkTask.getInterval() == 1)
            this.record.showErrorWithRetry(Integer.valueOf(R.drawable.icon_network_error), this.record.getString(R.string.error_connect_network), this.record.loadCallback, true);
        else
            com.bravoza.library.methods.util.ToastUtil.show(this.record.activity, (String)paramMessage.obj);
    }
}
