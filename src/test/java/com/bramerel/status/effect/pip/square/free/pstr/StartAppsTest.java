/*
 * Checks the opening screen under Robolectric through its views and intents: the grid of apps, the
 * push channel made at start, the privacy and store links, and the start button that leads through
 * Splash to the editor. JUnit makes a new instance for each test, so every test gets its own
 * freshly built activity and grid from the field initialisers.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAppsTest {

	private final StartApps activity = Robolectric.buildActivity(StartApps.class).setup().get();
	private final GridView grid = (GridView) activity.findViewById(R.id.startappgrid);

	@Test
	public void showsTheTwentyOneAppsInElevenColumns() {
		// 21 apps in 11 columns fit on two rows, the second holding 10.
		assertEquals(21, grid.getAdapter().getCount());
		assertEquals(11, grid.getNumColumns());
		// Position 20 is the last cell and must show its own icon, app21.
		ImageView cell = (ImageView) grid.getAdapter().getView(20, null, grid);
		assertEquals(R.drawable.app21, shadowOf(cell.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void registersThePushChannel() {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The channel exists once the activity is created, looked up by its id.
		assertEquals("PIP Quotes Photo (FAG)", manager.getNotificationChannel("fagPQP").getName());
	}

	@Test
	public void privacyOpensThePrivacyAddress() {
		activity.findViewById(R.id.iv_privacy).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://privacy.example/privacy-policy/", started.getDataString());
	}

	@Test
	public void gridTapOpensTheStoreAddressOnlyOnline() {
		// Position 2 with id 2 stands for a tap on the third app.
		grid.performItemClick(null, 2, 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The opened address is the third item's stored text, which must end in that app's package
		// id.
		assertEquals(StartApps.data.get(2).getTxt(), started.getDataString());
		assertTrue(started.getDataString().endsWith("id=com.bramerel.albums.mixer.pstr"));

		// With no network, a tap opens nothing and shows a toast instead.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		grid.performItemClick(null, 2, 2);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startOpensSplashThenTheEditor() {
		activity.findViewById(R.id.iv_start).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Splash.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());

		Splash splash = Robolectric.buildActivity(Splash.class, started).setup().get();
		// Nothing starts before the delay ends.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Idling two seconds runs the posted task, which opens the editor and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Selfie.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
