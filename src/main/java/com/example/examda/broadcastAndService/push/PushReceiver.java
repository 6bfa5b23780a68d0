/*
 * For action 10001, this receiver sends a feedback receipt through PushManager. It then parses the
 * byte payload as JSON into a Category and posts a notification. Category fields carry the payload
 * values: msg becomes the title, title becomes the subtitle, content becomes imageUrl, url becomes
 * badge and id becomes link. showNotification reads them back to build the notification and to
 * choose its tap target. Every other action is ignored.
 */
package com.example.examda.broadcastAndService.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.model.Category;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.igexin.sdk.PushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

	// 显示通知
	private void showNotification(Context context, Category category) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 通知样式
		NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(
				context);

		// The notification title comes from the payload's title, held in subtitle, and its text
		// comes from the payload's content, held in imageUrl.
		notifyBuilder.setContentTitle(category.getSubtitle())
				.setContentText(category.getImageUrl())
				.setTicker("示例学堂发来了一条消息").setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setOngoing(false)
				.setDefaults(Notification.DEFAULT_VIBRATE)
				.setSmallIcon(2130837723);
		Intent intent;
		// Type 1 opens C20_NewsDetails with the payload's id as the "id" extra. Any other type,
		// including a missing type read as 0, opens E03_HomeActivity.
		switch (category.getId()) {
		case 1:
			intent = new Intent(context, C20_NewsDetails.class);
			intent.putExtra("id", category.getLink());
			break;

		default:
			intent = new Intent(context, E03_HomeActivity.class);
			break;
		}

		// With request code 0 and FLAG_UPDATE_CURRENT, intents to the same activity share one
		// PendingIntent, and the latest notification replaces its extras.
		PendingIntent i = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notifyBuilder.setContentIntent(i);
		Notification notify = notifyBuilder.getNotification();
		/**
		 * 发送通知<br>
		 * 参数1 通知的ID，便于更新通知<br>
		 * 参数2 notification<br>
		 */
		mNotificationManager.notify(notificationId, notify);

		// 修改id
		notificationId++;
	}

	/**
	 * Starts at 0 and increases after each notify. Each notification shown by this receiver
	 * instance therefore gets its own id instead of replacing the previous one.
	 */
	private int notificationId = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			boolean result = PushManager.getInstance().sendFeedbackMessage(
					context, taskid, messageid, 90001);
			System.out.println("第三方回执接口调用"
					+ (result ? "成功" : "失败"));

			// Without a payload, only the receipt is sent and no notification appears.
			if (payload != null) {
				try {
					Category item = new Category();
					// Decodes the bytes with the platform default charset.
					String data = new String(payload);
					JSONObject obj = new JSONObject(data);
					item.setId(obj.optInt("type"));
					item.setTitle(obj.optString("msg"));
					item.setSubtitle(obj.optString("title"));
					item.setImageUrl(obj.optString("content"));
					item.setBadge(obj.optString("url"));
					item.setLink(obj.optString("id"));

					showNotification(context, item);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			break;
		default:
			break;
		}
	}

}
