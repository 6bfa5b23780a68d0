/*
 * Opens the full video player for the course item picked by the activity's teacherId and classId.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.CoursePackage;
import com.example.examda.module.play.example.meiderplaytest.P01_SurfaceViewPlayVideo;
import com.example.examda.module.play.model.PlayItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PlayVideoClickListener implements View.OnClickListener {
	final R27_CourseDetailsActivity	activity;

	PlayVideoClickListener(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both lookups must return non-null. CourseDetailCallback sets the ids before initView.
		CoursePackage group = activity.findSection(activity.teacherId, activity.classId);
		CoursePackage item = activity.findItem(activity.teacherId, activity.classId);

		// The player receives a one-group list: a section entry with a single child holding the
		// item's free-listen URL, both with type 4.
		List<PlayItem> playItemList = new ArrayList<PlayItem>();
		PlayItem playItem = new PlayItem(group.getMyClassId(), group.getMyClassName(), "", 4);
		playItem.addChild(new PlayItem(item.getMyClassId(), item.getMyClassName(), "", "", "", "", "", "",
				item.getFreelistenUrl(),
				4));
		playItemList.add(playItem);

		Intent intent = new Intent(activity.activity, P01_SurfaceViewPlayVideo.class);
		// The cast selects putExtra's Serializable overload; ArrayList is Serializable.
		intent.putExtra("data", (Serializable) playItemList);
		intent.putExtra("", item.getMyClassId());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
