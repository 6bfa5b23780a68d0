/*
 * Loads the area list for E11_SelectCityActivity and switches the activity's views to match each
 * outcome. createMessage fetches the list through NewsApi. handleError reads message.obj as that
 * list and either stores it as favorites and shows it, or shows the empty-data view. handleSuccess
 * and the three dispatch methods each show an error view with retry through activity.callback, and
 * differ only in image and text.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.NewsApi;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.List;

class CityDataCallback extends MessageHandler {

    /**
     * The activity whose views and dataManager every method here updates.
     */
    final E11_SelectCityActivity activity;

    CityDataCallback(E11_SelectCityActivity e11_selectcityactivity) {
        activity = e11_selectcityactivity;
    }

    @Override
    public Message createMessage() {
        return new NewsApi().getAreaList(activity.activity);
    }

    @Override
    public void handleError(Message message) {
        // message.obj must be a List here; a null obj throws NullPointerException at size().
        List areinfos = (List) message.obj;
        if (areinfos.size() > 0) {
            activity.showPlaceholder();
            activity.emptyView.setVisibility(View.GONE);
            activity.hintView.setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.flowLayout.setVisibility(View.GONE);
            // The received list is stored as favorites before showCityList runs.
            activity.dataManager.setFavorites(areinfos);
            activity.showCityList();
        } else {
            // An empty list shows the empty image and empty_data text in place of the city views.
            activity.showError(Integer.valueOf(R.drawable.img_empty), activity.getResources().getString(R.string.empty_data));
        }
    }

    @Override
    public void handleSuccess(Message message) {
        // Generic data error with retry; activity.callback and the true flag go to
        // showErrorWithRetry unchanged.
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_error), activity.getResources().getString(R.string.error_data), activity.callback, true);
    }

    @Override
    public void onStart() {
        // Shows the loading view as the request starts.
        activity.showContentView();
    }

    @Override
    public void dispatchMessage(Message message) {
        // Exception image and loading-exception text, the same view that dispatchResult shows.
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_exception), activity.getResources().getString(R.string.string_exception_loading), activity.callback, true);
    }


    @Override
    public void dispatchResult(Message message) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_exception), activity.getResources().getString(R.string.string_exception_loading), activity.callback, true);
    }

    @Override
    public void dispatchStatus(Message message) {
        // The only path here that uses the network image and network_error text.
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.img_network), activity.getResources().getString(R.string.network_error), activity.callback, true);
    }
}
