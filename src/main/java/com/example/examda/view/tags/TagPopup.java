/*
 * Builds the full-screen tag chooser: a row of the user's marked tags with an edit toggle, and a
 * course list grouped by category. showTagPopup resets the shared editMode and clickLocked flags,
 * renders both sections and shows the window. The per-label click listeners call back into
 * renderRecent and renderTags to redraw after changes. The course list comes from the session, or
 * from a TagLoadTask poll when the session has none. A chosen tag goes to the caller's
 * TagSelectListener and the popup closes.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;
import com.bravoza.library.methods.networking.Poller;
import com.bravoza.library.methods.util.ScreenUtil;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.Iterator;
import java.util.List;

public class TagPopup {
    /**
     * Set by a click listener when it starts an edit-mode change and cleared 500 ms later by
     * UnlockThread or ItemUnlockThread. While it is set, edit-mode taps in both sections are
     * ignored.
     */
    boolean clickLocked = false;
    /**
     * When true, taps remove or add marks instead of choosing a tag. RecentToggleListener toggles
     * it, and showTagPopup resets it to false each time.
     */
    boolean editMode;

    /**
     * The flags are reset before renderRecent runs, because renderRecent reads editMode to set the
     * edit button text and show remove icons.
     */
    public void showTagPopup(Activity activity, View relatedButton, TagSelectListener listener) {
        UserSession tagManager = UserSession.getInstance();
        View popupView = View.inflate(activity, 2130903234, null);
        // -1 by -1 is MATCH_PARENT in both directions; the last argument makes the window
        // focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, true);
        ((ScrollView) popupView.findViewById(2131296621)).setOverScrollMode(2);
        this.editMode = false;
        this.clickLocked = false;
        renderRecent(activity, popupView, popupWindow, listener);
        // Without a cached course list, the course section stays empty until the poll task's
        // callback calls renderTags on this same popup view.
        if (tagManager.getCourses() == null) {
            new Poller().startPolling(1, new TagLoadTask(this, tagManager, activity, popupView, popupWindow, listener));
        } else {
            renderTags(activity, popupView, popupWindow, listener);
        }
        ((TextView) popupView.findViewById(2131296405)).setText(tagManager.getClassMarks(activity).getClassCname());
        ((TextView) popupView.findViewById(2131296405)).setTextColor(activity.getResources().getColor(2131034149));
        popupView.findViewById(2131297758).setVisibility(View.GONE);
        popupView.findViewById(2131296405).setVisibility(View.VISIBLE);
        popupView.findViewById(2131297722).setBackgroundColor(activity.getResources().getColor(2131034146));
        ImageButton button1 = (ImageButton) popupView.findViewById(2131296968);
        button1.setVisibility(View.VISIBLE);
        button1.setImageResource(2130837976);
        ImageButton button2 = (ImageButton) popupView.findViewById(2131297724);
        // One padding value read from a dimension resource is applied to all four sides of the
        // close button.
        int pad = (int) activity.getResources().getDimension(2131230764);
        button2.setPadding(pad, pad, pad, pad);
        button2.setVisibility(View.VISIBLE);
        button2.setImageResource(2130837724);
        button2.setOnClickListener(new PopupDismissListener(this, popupWindow));
        popupView.findViewById(2131297759).setVisibility(View.INVISIBLE);
        // The view is hidden and its click listener removed, so it takes no taps.
        popupView.findViewById(2131297759).setOnClickListener(null);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // The popup is anchored below relatedButton and shifted upward by a dimension resource
        // converted to whole pixels.
        popupWindow.showAsDropDown(relatedButton, 0, -((int) activity.getResources().getDimension(2131230867)));
    }

    /**
     * Rebuilds the marks row from scratch: it clears the row, reloads the marks from the session,
     * and inflates one label per mark. With no marks, the whole edit area is hidden and nothing
     * else is set.
     */
    final void renderRecent(Activity activity, View popupView, PopupWindow popup, TagSelectListener listener) {
        UserSession tagManager = UserSession.getInstance();
        View EditTextArea = popupView.findViewById(2131296653);
        Button EditButton = (Button) popupView.findViewById(2131296655);
        FlowLayout tagArea = (FlowLayout) popupView.findViewById(2131296656);
        tagArea.removeAllViews();
        List<CategoryNode> marks = tagManager.loadMarks(activity);
        if (marks.size() > 0) {
            EditTextArea.setVisibility(View.VISIBLE);
            EditButton.setVisibility(View.VISIBLE);
            if (this.editMode) {
                // One of two string resources is chosen by editMode, so the button text follows
                // the mode.
                EditButton.setText(2131099893);
            } else {
                EditButton.setText(2131099892);
            }
            EditButton.setOnClickListener(new RecentToggleListener(this, activity, popupView, popup, listener));
            ((TextView) popupView.findViewById(2131296654)).setText(String.valueOf(activity.getString(2131099891)) + "\t(" + marks.size() + ")");
            Iterator it = marks.iterator();
            while (it.hasNext()) {
                CategoryNode cn = (CategoryNode) it.next();
                View recentItemView = LayoutInflater.from(activity).inflate(2130903118, tagArea, false);
                TextView textView = (TextView) recentItemView.findViewById(2131296659);
                View removeTag = recentItemView.findViewById(2131296601);
                // Remove icons appear only in edit mode and only when more than one mark exists.
                // This matches RecentTagClickListener's rule that the last mark cannot be removed.
                if (this.editMode && marks.size() > 1) {
                    removeTag.setVisibility(View.VISIBLE);
                } else {
                    removeTag.setVisibility(View.INVISIBLE);
                }
                applyTagLayout(activity, textView);
                textView.setText(cn.getClassCname());
                // Because of the && short-circuit, getClassMarks is read only when current marks
                // exist.
                if (!tagManager.isMarksMissing(activity) && tagManager.getClassMarks(activity).getClassId().equals(cn.getClassId())) {
                    textView.setTextColor(activity.getResources().getColor(2131034132));
                    textView.setOnTouchListener(new RecentCurrentTagTouchListener(this, textView, activity));
                } else {
                    textView.setTextColor(activity.getResources().getColor(2131034136));
                    textView.setOnTouchListener(new RecentPlainTagTouchListener(this, textView, activity));
                }
                // One listener serves both the remove icon and the label, so either view removes
                // the tag in edit mode and chooses it otherwise. It receives the list rendered
                // here, and checks that list's size when tapped.
                RecentTagClickListener clickListener = new RecentTagClickListener(this, marks, removeTag, textView, tagArea, recentItemView, activity, cn, tagManager, popupView, popup, listener);
                removeTag.setOnClickListener(clickListener);
                textView.setOnClickListener(clickListener);
                tagArea.addView(recentItemView);
            }
            return;
        }
        EditTextArea.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the course section: one inflated group view per top-level CategoryNode, each
     * holding one label per child tag. When the session has no course list, it only clears the
     * section.
     */
    final void renderTags(Activity activity, View popupView, PopupWindow popup, TagSelectListener listener) {
        UserSession tagManager = UserSession.getInstance();
        LinearLayout tagsArea = (LinearLayout) popupView.findViewById(2131296657);
        tagsArea.removeAllViews();
        if (tagManager.getCourses() != null) {
            for (CategoryNode group : (List<CategoryNode>) tagManager.getCourses()) {
                View hierarchyItemView = LayoutInflater.from(activity).inflate(2130903117, tagsArea, false);
                TextView hierTitleTv = (TextView) hierarchyItemView.findViewById(2131296654);
                FlowLayout hierGroupTagsLayout = (FlowLayout) hierarchyItemView.findViewById(2131296658);
                hierTitleTv.setText(group.getClassCname());
                hierGroupTagsLayout.removeAllViews();
                for (CategoryNode tag : (List<CategoryNode>) group.getChildList()) {
                    View tagItemView = LayoutInflater.from(activity).inflate(2130903118, hierGroupTagsLayout, false);
                    View removeTag = tagItemView.findViewById(2131296601);
                    TextView tagName = (TextView) tagItemView.findViewById(2131296659);
                    // Course entries never show the remove icon, though the icon is still given
                    // the click listener below.
                    removeTag.setVisibility(View.INVISIBLE);
                    applyTagLayout(activity, tagName);
                    tagName.setText(tag.getClassCname());
                    // There are three color states: the current tag (checked only when current
                    // marks exist), a tag already among the marks, and any other tag.
                    if (!tagManager.isMarksMissing(activity) && tagManager.getClassMarks(activity).getClassId().equals(tag.getClassId())) {
                        tagName.setTextColor(activity.getResources().getColor(2131034132));
                        tagName.setOnTouchListener(new CurrentTagTouchListener(this, tagName, activity));
                    } else if (UserSession.getInstance().containsMark(activity, tag.getClassId())) {
                        tagName.setTextColor(activity.getResources().getColor(2131034137));
                        tagName.setOnTouchListener(new OtherTagTouchListener(this, tagName, activity));
                    } else {
                        tagName.setTextColor(activity.getResources().getColor(2131034136));
                        tagName.setOnTouchListener(new PlainTagTouchListener(this, tagName, activity));
                    }
                    // The label and the remove icon share one listener that decides between
                    // marking and choosing at tap time.
                    TagItemClickListener clickListener = new TagItemClickListener(this, activity, tag, tagManager, tagName, popupView, popup, listener);
                    removeTag.setOnClickListener(clickListener);
                    tagName.setOnClickListener(clickListener);
                    hierGroupTagsLayout.addView(tagItemView);
                }
                tagsArea.addView(hierarchyItemView);
            }
        }
    }

    private void applyTagLayout(Activity activity, TextView tv) {
        int screenWidth = new ScreenUtil().getScreenWidth(activity);
        // The label width is one third of the screen width minus 40 dp (unit 1 is
        // COMPLEX_UNIT_DIP). For example, on a 1080 px screen at density 3.0, 40 dp is 120 px,
        // giving (1080 - 120) / 3 = 320 px.
        int tagItemWidth = (int) ((((float) screenWidth) - Math.round(TypedValue.applyDimension(1, 40.0f, activity.getResources().getDisplayMetrics()))) / 3.0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tagItemWidth, -2);
        int innerMargin = (int) activity.getResources().getDimension(2131230778);
        // The vertical margins are twice the horizontal ones, both derived from one dimension
        // resource.
        params.setMargins(innerMargin, innerMargin * 2, innerMargin, innerMargin * 2);
        tv.setLayoutParams(params);
    }
}
