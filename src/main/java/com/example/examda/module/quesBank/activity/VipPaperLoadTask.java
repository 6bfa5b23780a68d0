/*
 * Loads the exclusive paper list for Q10_VipListPaper through TikuApi.getZhuanshuList.
 * createMessage builds the request from the stored class marks and the incoming "myClassId" extra.
 * handleError puts the returned list into vipAdapter and shows an empty-state page when the list
 * holds nothing. The other callbacks each show an error page wired to owner.callback, and onStart
 * shows the content view.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Bundle;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.TikuApi;

import java.util.List;

class VipPaperLoadTask extends com.bravoza.library.methods.networking.MessageHandler {

    final Q10_VipListPaper owner;

    VipPaperLoadTask(Q10_VipListPaper owner) {
        this.owner = owner;
    }

    @Override
    public Message createMessage() {
        //获取试卷类型
        TikuApi api = new TikuApi();
        // Both ids are parsed with Integer.valueOf, so a non-numeric class id or "myClassId"
        // throws NumberFormatException.
        int k_type = Integer.valueOf(this.owner.dataManager.getClassMarks(this.owner.activity)
                .getClassId());

        //获取专属id，就是kid
        Bundle extras = this.owner.getIntent().getExtras();
        int p_kid = Integer.valueOf(extras.getString("myClassId"));
        return api.getZhuanshuList(this.owner.activity, k_type, p_kid);
    }

    @Override
    public void handleSuccess(Message msg) {
        this.owner.showErrorWithRetry(R.drawable.sk_img_error_icon,
                this.owner.getString(R.string.sk_error_message_no_content), this.owner.callback, true);
    }

    @Override
    public void handleError(Message msg) {
        if (msg != null) {
            this.owner.showPlaceholder();
            // msg.obj must be a non-null List. It goes to the adapter before the size check, so an
            // empty list leaves zero rows under the empty-state page.
            List items = (List) msg.obj;
            this.owner.vipAdapter.setPapers(items);
            if(items.size()<=0){
                this.owner.showErrorWithRetry(R.drawable.ic_no_zhanshuexe,
                        this.owner.getString(R.string.sk_error_message_server_nopaper), this.owner.callback, true);
            }
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        // Status and result failures show the 404 image, while dispatchMessage shows the
        // no-network image instead.
        this.owner.showErrorWithRetry(R.drawable.sk_img_http_404,
                this.owner.getString(R.string.sk_error_message_api_internal_error), this.owner.callback, true);
    }

    @Override
    public void dispatchResult(Message msg) {
        this.owner.showErrorWithRetry(R.drawable.sk_img_http_404,
                this.owner.getString(R.string.sk_error_message_api_internal_error), this.owner.callback, true);
    }

    @Override
    public void dispatchMessage(Message ex) {
        this.owner.showErrorWithRetry(R.drawable.sk_img_nonetwork,
                this.owner.getString(R.string.sk_error_message_connection_exception), this.owner.callback, true);
    }

    @Override
    public void onProgress(Message msg) {
    }

    @Override
    public void onStart() {
        this.owner.showContentView();
    }
}
