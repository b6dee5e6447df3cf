/*
 * Creates a notification channel whose id is appCode and whose name is appName on API 26 and
 * later, where notifications need a channel, then subscribes this install to the push topic of the
 * same id.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Registers this install for the push messages sent to the app's topic.
 */
public class MyCustomGCM {

	public static void myGCM(Context context, String appCode, String appName) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel(appCode, appName, NotificationManager.IMPORTANCE_DEFAULT));
		}
		// The topic subscription runs on every API level; only the channel depends on the version.
		FirebaseMessaging.getInstance().subscribeToTopic(appCode);
	}
}
