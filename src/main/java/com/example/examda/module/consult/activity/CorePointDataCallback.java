/*
 * Network callback for C14_CorePointActivity that loads the category navigation for owner.linkId.
 * It turns the result into the parallel tab lists owner.titles and owner.ids, then calls
 * rebuildPages. Types 0 and 1 make one tab per returned ClassInfo2 after a leading pair with title
 * "" and id "-2"; type 0 also adds a trailing area tab with id "-1". Type 2 makes one tab per
 * child of the item at currentIndex and, with several items, shows a selector that opens
 * C24_ExamPoint_Type. The other hooks show a retry screen at interval 1 and otherwise end in a
 * toast of msg.obj.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.api.NewsApi;
import com.example.examda.model.ClassInfo2;
import com.bravoza.library.methods.util.ToastUtil;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CorePointDataCallback extends MessageHandler {

    final C14_CorePointActivity owner;

    CorePointDataCallback(C14_CorePointActivity owner) {
        this.owner = owner;
    }

    @Override
    public Message createMessage() {
        Message message = null;
        // Only types 0, 1 and 2 build a request; any other type returns null.
        switch (owner.type) {
            case 0:
            case 1:
            case 2:
                message = new NewsApi().getCategoryNav(owner.activity, owner.linkId);
                break;
        }
        return message;
    }

    @Override
    public void handleSuccess(Message msg) {
        if (owner.networkTask.getInterval() == 1) {
            owner.showErrorWithRetry(Integer.valueOf(2130837519),
                    owner.getString(2131099845),
                    owner.listener, true);

        } else {
            ToastUtil.show(owner.activity, (String) msg.obj);
        }
    }

    @Override
    public void handleError(Message msg) {

        // msg.obj must be a List of ClassInfo2; titles and ids are only appended to below, never
        // cleared here.
        owner.items.clear();
        owner.items = (List) msg.obj;

        switch (owner.type) {
            case 0:
                owner.showPlaceholder();

                if (owner.items.size() > 0) {
                    // Index 0 of titles and ids is the placeholder pair "" and "-2". With 3 items,
                    // type 0 yields ids -2, three class ids and -1: five entries in all.
                    owner.titles.add("");
                    owner.ids.add("-2");
                    for (int i = 0; i < owner.items.size(); i++) {
                        owner.ids.add(((ClassInfo2) owner.items.get(i)).getClassId());
                        owner.titles.add(((ClassInfo2) owner.items.get(i)).getClassName());
                    }
                    // The last tab is titled with the area name from dataManager and paired with
                    // id "-1".
                    owner.titles.add(owner.dataManager.getArea(owner.activity).getAreaName());
                    owner.ids.add("-1");
                    // CorePointPagerAdapter parses each id with Integer.valueOf, so every class id
                    // must be a numeric string; "-2" and "-1" parse as negative numbers.
                    owner.rebuildPages();

                } else {
                    owner.showError(Integer.valueOf(2130837534),
                            owner.getString(2131099852));
                }
                break;

            case 1:
                owner.showPlaceholder();

                if (owner.items.size() > 0) {
                    // Same as type 0 but without the trailing area tab, so 3 items give 4 entries.
                    owner.titles.add("");
                    owner.ids.add("-2");
                    for (int i = 0; i < owner.items.size(); i++) {
                        owner.ids.add(((ClassInfo2) owner.items.get(i)).getClassId());
                        owner.titles.add(((ClassInfo2) owner.items.get(i)).getClassName());
                    }
                    owner.rebuildPages();

                } else {
                    owner.showError(Integer.valueOf(2130837534),
                            owner.getString(2131099852));
                }
                break;

            case 2:
                owner.showPlaceholder();

                // The check reads the first item's children, while the loop below builds tabs from
                // the item at currentIndex.
                if (owner.items.size() > 0 && ((ClassInfo2) owner.items.get(0)).getChildren().size() != 0) {

                    // The selector button and its right-hand action appear only when there is more
                    // than one item to switch between.
                    if (owner.items.size() > 1) {
                        owner.submitButton.setVisibility(View.VISIBLE);
                        owner.setRightTextButton(new CorePointSelectTypeClickListener(this), "",
                                Integer.valueOf(2131034143));
                    }

                    // One tab per child of the selected item; type 2 adds no placeholder or area
                    // entries.
                    for (int i = 0; i < ((ClassInfo2) owner.items.get(owner.currentIndex)).getChildren().size();
                         i++) {
                        owner.ids.add(((ClassInfo2) ((ClassInfo2) owner.items.get(owner.currentIndex)).getChildren().get(i))
                                .getClassId());
                        owner.titles.add(((ClassInfo2) ((ClassInfo2) owner.items.get(owner.currentIndex)).getChildren().get(i))
                                .getClassName());
                    }

                    owner.rebuildPages();

                } else {
                    owner.showError(Integer.valueOf(2130837534),
                            owner.getString(2131099852));
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Only interval 1 switches to the content view when the request starts.
        if (owner.networkTask.getInterval() == 1) {
            owner.showContentView();
        }
    }

    @Override
    public void dispatchStatus(Message msg) {
        // Interval 1 shows a retry screen; otherwise msg passes to dispatchResult, then
        // dispatchMessage, then handleSuccess.
        if (owner.networkTask.getInterval() == 1) {
            owner.showErrorWithRetry(Integer.valueOf(2130837540),
                    owner.getString(2131099844),
                    owner.listener, true);

        } else {
            dispatchResult(msg);
        }
    }

    @Override
    public void dispatchResult(Message msg) {
        if (owner.networkTask.getInterval() == 1) {
            owner.showErrorWithRetry(Integer.valueOf(2130837540),
                    owner.getString(2131099844),
                    owner.listener, true);

        } else {
            dispatchMessage(msg);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (owner.networkTask.getInterval() == 1) {
            owner.showErrorWithRetry(Integer.valueOf(2130837538),
                    owner.getString(2131099843),
                    owner.listener, true);

        } else {
            handleSuccess(msg);
        }
    }

}
