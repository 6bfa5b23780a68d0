/*
 * Loads the user's comments page by page and drives the comment screen from the result. The
 * poller's interval value is read as a mode by every callback. Mode 1 resets to page 1 and reports
 * failures as full-screen retry pages, mode 2 reloads page 1, and mode 3 fetches the next page.
 * createMessage advances the shared pageState, and handleError fills or extends the adapter and
 * sets whether more pages can load. handleSuccess and the dispatch methods report failures,
 * rolling pageState back when a load-more fails.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import android.view.View;
import com.example.examda.R;
import com.example.examda.api.StudyApi;
import com.example.examda.model.PageInfo;
import com.bravoza.library.methods.networking.MessageHandler;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.List;

class CommentsLoadTask extends MessageHandler {
    final R17_MyCommentsActivity activity;

    CommentsLoadTask(R17_MyCommentsActivity r17_MyCommentsActivity) {
        super();
        this.activity = r17_MyCommentsActivity;
    }

    /**
     * Rounds up to whole pages of 10, the page size requested in createMessage: 25 items give 3
     * pages, 20 give 2 and 0 give 0.
     */
    private int pageCount(int itemCount) {
        return itemCount % 10 == 0 ? itemCount / 10 : (itemCount / 10) + 1;
    }

    @Override
    public Message createMessage() {
        int pageIndex;
        // Mode 1 resets pageState to 1. Mode 2 asks for page 1 and leaves pageState to be reset in
        // handleError. Mode 3 increments pageState first, so it already names the requested page.
        // Any other mode requests page 0.
        switch (this.activity.networkTask.getInterval()) {
            case 1:
                this.activity.pageState = 1;
                pageIndex = this.activity.pageState;
                break;
            case 2:
                pageIndex = 1;
                break;
            case 3:
                R17_MyCommentsActivity r17_MyCommentsActivity = this.activity;
                int i = r17_MyCommentsActivity.pageState + 1;
                r17_MyCommentsActivity.pageState = i;
                pageIndex = i;
                break;
            default:
                pageIndex = 0;
                break;
        }
        // The page size 10 here must match the divisor in pageCount.
        return new StudyApi().getTaolun(this.activity.activity, "0", 1, pageIndex, 10);
    }

    @Override
    public void handleSuccess(Message message) {
        // When no user is present the screen is finished after a toast, and the steps below still
        // run.
        if (this.activity.dataManager.isUserMissing(this.activity.activity)) {
            ToastUtil.show(this.activity.activity, R.string.login_failed);
            this.activity.finish();
        }
        // A failed load-more undoes the increment made in createMessage, so the next attempt
        // requests the same page again.
        switch (this.activity.networkTask.getInterval()) {
            case 3:
                this.activity.pageState = this.activity.pageState - 1;
                break;
        }
        // In mode 1 the failure replaces the content with a retry page. Other modes keep the list
        // and only toast the text in message.obj.
        if (this.activity.networkTask.getInterval() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_load_failed), this.activity.getString(R.string.warn_load_failed), this.activity.loadCallback, true);
            return;
        }
        ToastUtil.show(this.activity.activity, (String) message.obj);
    }

    @Override
    public void handleError(Message message) {
        // Here message.obj carries a PageInfo whose data is the list of comments and whose total
        // is the overall item count.
        PageInfo info = (PageInfo) message.obj;
        // An empty first load or refresh shows the no-data page instead of a list. An empty
        // load-more continues below and appends nothing.
        if ((this.activity.networkTask.getInterval() == 1 || this.activity.networkTask.getInterval() == 2) && ((List) info.getData()).size() <= 0) {
            this.activity.showError(Integer.valueOf(R.drawable.m_no_data), this.activity.getString(R.string.warn_no_data));
            return;
        }
        // The edit button is attached only once data has arrived. Tapping it toggles edit mode.
        this.activity.setRightButtonIcon(new ToggleModeClickListener(this), R.drawable.ic_m_titlebar_edit);
        switch (this.activity.networkTask.getInterval()) {
            // Case 2 falls through into case 1: a refresh sets pageState back to 1, then both
            // cases replace the adapter's items with this page.
            case 2:
                this.activity.pageState = 1;
            case 1:
                this.activity.showPlaceholder();
                this.activity.commentsAdapter.clearItems();
                this.activity.commentsAdapter.setItems((List) info.getData());
                break;
            case 3:
                this.activity.commentsAdapter.addItems((List) info.getData());
                break;
        }
        // Load-more stays on while pageState is below pageCount of info.getTotal().
        boolean z = this.activity.pageState < pageCount(info.getTotal());
        // Example: a total of 25 gives 3 pages, so load-more stays on after page 2 and is turned
        // off after page 3.
        this.activity.commentsList.setPullLoadEnable(z);
    }

    @Override
    public void onStart() {
        // Only the first load hides the submit button and swaps in the content view. Refresh and
        // load-more keep the visible list.
        if (this.activity.networkTask.getInterval() == 1) {
            this.activity.findViewById(R.id.btnSubmit).setVisibility(View.INVISIBLE);
            this.activity.showContentView();
        }
    }

    @Override
    public void onFinish() {
        // Stops the list's refresh or load-more indicator in every mode once the request ends.
        this.activity.commentsList.onLoad();
    }

    @Override
    public void dispatchStatus(Message message) {
        // Outside mode 1 each error handler passes to the next, ending in handleSuccess, which rolls
        // back pageState and shows a toast.
        if (this.activity.networkTask.getInterval() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_no_network), this.activity.getString(R.string.warn_not_connect), this.activity.loadCallback, true);
        } else {
            dispatchResult(message);
        }
    }

    @Override
    public void dispatchResult(Message message) {
        // In mode 1 this shows the same no-network page as dispatchStatus.
        if (this.activity.networkTask.getInterval() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_no_network), this.activity.getString(R.string.warn_not_connect), this.activity.loadCallback, true);
        } else {
            dispatchMessage(message);
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        if (this.activity.networkTask.getInterval() == 1) {
            // In mode 1 this last step of the chain shows a failed-request page rather than the
            // no-network one.
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.m_no_resource), this.activity.getString(R.string.warn_fail_request), this.activity.loadCallback, true);
        } else {
            handleSuccess(message);
        }
    }
}
