/*
 * Network callback for C13_BeginGuide. createMessage requests the category navigation for the
 * intent's "linkid" extra. handleError takes the returned list, fills the guide's menu from the
 * first item's class tags and loads the selected tag's id into the web view. Every other hook
 * branches on guide.networkTask.getInterval(): at 1 a full-screen error with a retry handler is
 * shown. Otherwise dispatchStatus falls through to dispatchResult, then dispatchMessage, then
 * handleSuccess, which toasts msg.obj as text.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassInfo2;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class BeginGuideDataCallback extends MessageHandler {

    final C13_BeginGuide guide;

    BeginGuideDataCallback(C13_BeginGuide guide) {
        this.guide = guide;
    }

    @Override
    public Message createMessage() {
        // The "linkid" extra is read from the launching intent each time a message is built; a
        // missing extra yields null.
        return new NewsApi().getCategoryNav(guide.activity, guide.getIntent().getStringExtra("linkid"));
    }

    @Override
    public void handleSuccess(Message msg) {
        if (guide.networkTask.getInterval() == 1) {
            // Interval 1 gets the retry screen wired to guide.messageHandler; any other value only
            // toasts msg.obj, so msg.obj must be a String there.
            guide.showErrorWithRetry(Integer.valueOf(2130837519),
                    guide.getString(2131099845), guide.messageHandler, true);
        } else {
            ToastUtil.show(guide.activity, (String) msg.obj);
        }
    }

    @Override
    public void handleError(Message msg) {
        // The old list is emptied and then replaced by msg.obj, which must be a List of
        // ClassInfo2.
        guide.guideItems.clear();
        guide.guideItems = (List) msg.obj;

        guide.showPlaceholder();

        // Both checks guard the get(0) calls below: an empty response, or a first item with no
        // tags, leads to the error screen instead.
        if (guide.guideItems.size() > 0 && ((ClassInfo2) guide.guideItems.get(0)).getClassTags().size() > 0) {
            // addAll appends to menuItems without clearing it first.
            guide.menuItems.addAll(((ClassInfo2) guide.guideItems.get(0)).getClassTags());
            guide.adapter.setItems(guide.menuItems, guide.selectedPosition);
            // The tag at selectedPosition supplies the id passed to loadUrl, so selectedPosition
            // must be below the first item's tag count.
            guide.webView.loadUrl(((ClassInfo2) ((ClassInfo2) guide.guideItems.get(0)).getClassTags().get(guide.selectedPosition)).getId());

        } else {
            guide.showError(Integer.valueOf(2130837534),
                    guide.getString(2131099852));
        }
    }

    @Override
    public void onStart() {
        if (guide.networkTask.getInterval() == 1) {
            guide.showContentView();
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        // dispatchStatus, dispatchResult and dispatchMessage form a chain: each shows a retry
        // screen at interval 1 and otherwise passes msg to the next, ending in handleSuccess.
        if (guide.networkTask.getInterval() == 1) {
            guide.showErrorWithRetry(Integer.valueOf(2130837540),
                    guide.getString(2131099844), guide.messageHandler, true);
        } else {
            dispatchResult(msg);
        }
    }

    @Override
    public void dispatchResult(Message msg) {
        if (guide.networkTask.getInterval() == 1) {
            guide.showErrorWithRetry(Integer.valueOf(2130837540),
                    guide.getString(2131099844), guide.messageHandler, true);
        } else {
            dispatchMessage(msg);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (guide.networkTask.getInterval() == 1) {
            guide.showErrorWithRetry(Integer.valueOf(2130837538),
                    guide.getString(2131099843), guide.messageHandler, true);
        } else {
            handleSuccess(msg);
        }
    }

}
