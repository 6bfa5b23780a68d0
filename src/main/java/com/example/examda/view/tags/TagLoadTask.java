/*
 * Poll task that TagPopup starts when the session has no course list yet. createMessage fetches
 * tags through TikuApi. handleError casts the message object to a List, stores it as the session's
 * courses, and renders the course section into the popup view it was given. handleSuccess does
 * nothing.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.api.TikuApi;
import com.example.examda.store.UserSession;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class TagLoadTask extends MessageHandler {
    private final Activity activity;
    private final View anchor;
    private final PopupWindow popup;
    private final TagSelectListener listener;
    private final UserSession tagManager;
    final TagPopup owner;

    TagLoadTask(TagPopup owner, UserSession tagManager, Activity activity, View anchor, PopupWindow popup, TagSelectListener listener) {
        this.owner = owner;
        this.tagManager = tagManager;
        this.activity = activity;
        this.anchor = anchor;
        this.popup = popup;
        this.listener = listener;
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public Message createMessage() {
        return new TikuApi().getTags(this.activity);
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void handleSuccess(Message msg) {
    }

    @Override // com.bravoza.library.methods.networking.MessageHandler
    public void handleError(Message msg) {
        // renderTags later treats each element of this raw list as a CategoryNode group with a
        // child list of tags.
        this.tagManager.setCourses((List) msg.obj);
        this.owner.renderTags(this.activity, this.anchor, this.popup, this.listener);
    }
}
