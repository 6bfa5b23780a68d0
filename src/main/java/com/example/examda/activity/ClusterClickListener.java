/*
 * Tap handler for one cluster label on E10_SelectClustersActivity. Outside edit mode it passes the
 * cluster to selectCluster. In edit mode it gates taps with the activity's loading flag and
 * refuses a new mark once 10 exist. It saves an unmarked cluster through ClusterSaveThread and
 * GetMarksDbHelper, then recolors the label and installs the touch listener for its new state.
 */
package com.example.examda.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;
import com.bravoza.library.methods.util.ToastUtil;

class ClusterClickListener implements View.OnClickListener {

    private final CategoryNode item;
    private final TextView textView;
    final E10_SelectClustersActivity activity;

    ClusterClickListener(E10_SelectClustersActivity activity, CategoryNode categorynode, TextView textview) {
        this.activity = activity;
        item = categorynode;
        textView = textview;
    }

    @Override
    public void onClick(View view) {

        if(activity.editMode) {
            // ClickDebounceThread clears loading after 500 ms, so a second tap in that window is
            // ignored; it starts even when the limit check below rejects the tap.
            if(activity.loading)return;
            else activity.loading = true;
            new ClickDebounceThread(this).start();

            // Already marked clusters skip the limit: with 10 marks stored, a tap on an unmarked
            // one shows the toast, while a tap on a marked one goes on.
            if(!UserSession.getInstance().containsMark(activity.activity, item.getClassId())
                    && activity.dataManager.loadMarks(activity.activity).size() >= 10){
                ToastUtil.show(activity.activity, R.string.r10_marks_limit);
                return;
            }

            if(!UserSession.getInstance().containsMark(activity.activity, item.getClassId())){
                // The remote call runs on its own thread while the local save happens in this tap;
                // nothing in this handler removes a mark.
                new ClusterSaveThread(this, item).start();

                GetMarksDbHelper.getInstance(activity.activity).saveClass(item);
                activity.dataManager.loadMarks(activity.activity);
            }

            // Three states, checked in order: the cluster matching the current class marks gets
            // white, any other marked cluster background_body, and an unmarked one the inactive
            // color.
            if(!activity.dataManager.isMarksMissing(activity.activity) && activity.dataManager.getClassMarks(activity.activity).getClassId().equals(item.getClassId())) {
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                textView.setOnTouchListener(new ClickedTouchListener(this, textView));
            } else if(UserSession.getInstance().containsMark(activity.activity, item.getClassId())) {
                textView.setTextColor(activity.getResources().getColor(R.color.background_body));
                textView.setOnTouchListener(new SelectedTouchListener(this, textView));
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.button_inactive_color));
                textView.setOnTouchListener(new UnselectedTouchListener(this, textView));
            }

            activity.showSelectedClusters();

        } else {
            activity.selectCluster(item);
        }
    }
}
