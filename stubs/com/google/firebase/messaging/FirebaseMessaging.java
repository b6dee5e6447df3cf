// Stand-in for the Firebase push messaging client, which is not served here: it keeps the subscribed
// topics in memory and reaches no server.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
	private final Set<String> topics = new LinkedHashSet<>();

	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns no Task, unlike Firebase's.
	 */
	public void subscribeToTopic(String topic) {
		topics.add(topic);
	}
}
