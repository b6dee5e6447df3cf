/*
 * Exercises the editor activity under Robolectric only through its views: the photo, frame and
 * word tiles, the strips, the draggable word, saving, sharing, Back and the tap counters that
 * request interstitials. Before each test, openEditor resets the static tap counters and the
 * static crop, then builds a fresh activity. Without that, state left by an earlier test would
 * change which photo shows or on which tap an ad is asked for.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfieTest {

	/**
	 * The border colour of the selected tile; unselected ones are white.
	 */
	private static final int PINK = Color.parseColor("#f9207c");
	private Selfie selfie;

	@Before
	public void openEditor() {
		CC.count = 0;
		CC.totalClick = 0;
		CropActivity.croppedImg = null;
		selfie = Robolectric.buildActivity(Selfie.class).setup().get();
	}

	private View view(int id) {
		return selfie.findViewById(id);
	}

	/**
	 * Works only where the background is a plain colour; any other drawable throws
	 * ClassCastException.
	 */
	private int border(int id) {
		return ((ColorDrawable) view(id).getBackground()).getColor();
	}

	@Test
	public void opensWithDefaultPhotoFrameOneAndPermissionRequest() {
		Bitmap photo = ((BitmapDrawable) view(R.id.blur_img).getBackground()).getBitmap();
		// Compared by pixels, since decoding the resource gives a new bitmap object.
		assertTrue(photo.sameAs(BitmapFactory.decodeResource(selfie.getResources(), R.drawable.selfie_center)));
		assertEquals(PINK, border(R.id.frame1_bc));
		assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(selfie).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void bannerBarShowsOnceItsAdLoadsAndOnlyOnline() {
		assertEquals(View.VISIBLE, view(R.id.adBar).getVisibility());

		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Rebuilt after clearing the network, so the bar state read is the one a new editor sets
		// up without a connection.
		selfie = Robolectric.buildActivity(Selfie.class).setup().get();
		assertEquals(View.GONE, view(R.id.adBar).getVisibility());
	}

	@Test
	public void frameTapMarksItsBorderAndSetsTheFrame() {
		view(R.id.frame5).performClick();
		assertEquals(PINK, border(R.id.frame5_bc));
		assertEquals(Color.WHITE, border(R.id.frame1_bc));
		// getCreatedFromResId tells which drawable resource the frame's background was loaded
		// from.
		assertEquals(R.drawable.nf5, shadowOf(view(R.id.fb).getBackground()).getCreatedFromResId());
	}

	@Test
	public void wordTilesSetOrClearTheWord() {
		ImageView word = (ImageView) view(R.id.word);
		view(R.id.wf3).performClick();
		assertEquals(R.drawable.w2, shadowOf(word.getDrawable()).getCreatedFromResId());
		assertEquals(PINK, border(R.id.wf3));
		// wf1 clears the word, leaving the view with no drawable.
		view(R.id.wf1).performClick();
		assertNull(word.getDrawable());
	}

	@Test
	public void stripButtonsOpenOneStripAndHideTheTitle() {
		view(R.id.all_frame).performClick();
		assertEquals(View.VISIBLE, view(R.id.scr_frame).getVisibility());
		assertEquals(View.GONE, view(R.id.photo_title).getVisibility());

		view(R.id.all_word).performClick();
		assertEquals(View.GONE, view(R.id.scr_frame).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.scr_word).getVisibility());

		// A second tap on the open strip's button closes it and brings the title back.
		view(R.id.all_word).performClick();
		assertEquals(View.GONE, view(R.id.scr_word).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.photo_title).getVisibility());
	}

	@Test
	public void oneFingerDragsTheWordAndTwoScaleIt() {
		View word = view(R.id.word);
		long t = SystemClock.uptimeMillis();
		// Events made this way have no offset, so their raw coordinates equal x and y, which the
		// drag code reads.
		word.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Drag from (10,10) to (40,30): translation becomes 30 and 20.
		word.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
		assertEquals(30f, word.getTranslationX(), 0.01f);
		assertEquals(20f, word.getTranslationY(), 0.01f);

		// The second finger's pointer index 1 is shifted into the action; spacing 100 becomes the
		// starting spacing.
		word.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100));
		// Spacing 200 times scale 1 over the last 100 doubles the scale to 2; a two-finger move
		// skips the drag, so translation stays 30.
		word.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 200));
		assertEquals(2f, word.getScaleX(), 0.01f);
		assertEquals(2f, word.getScaleY(), 0.01f);
		assertEquals(30f, word.getTranslationX(), 0.01f);
	}

	/** Two fingers on one line, spread apart by spacing. */
	private static MotionEvent touch(long time, int action, float spacing) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		properties[1].id = 1;
		coords[0].x = 40;
		coords[1].x = 40 + spacing;
		// Both fingers sit at y 0, pointer 0 at x 40 and pointer 1 spacing further right, so their
		// distance is exactly spacing.
		return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void saveWritesThePhotoAreaAndScansIt() throws Exception {
		View photoArea = view(R.id.blur_img);
		Bitmap expected = Bitmap.createBitmap(photoArea.getWidth(), photoArea.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawn before saving and compared pixel by pixel, because equal pictures need not give
		// equal PNG bytes.
		photoArea.draw(new Canvas(expected));

		view(R.id.save_img).performClick();
		File saved = selfie.file;
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Maker"), saved.getParentFile());
		// The saved name is the word background, one or more digits and .png.
		assertTrue(saved.getName().matches("background\\d+\\.png"));
		try (FileInputStream png = new FileInputStream(saved)) {
			assertArrayEquals(pixels(expected), pixels(BitmapFactory.decodeStream(png)));
		}
		assertEquals("Save successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.toString()));
	}

	@Test
	public void aSaveAnHourLaterKeepsTheEarlierPicture() {
		view(R.id.save_img).performClick();
		File first = selfie.file;
		// One hour later the second save must get another file, and the first must stay on disk.
		ShadowSystemClock.advanceBy(Duration.ofHours(1));
		view(R.id.save_img).performClick();
		assertNotEquals(first, selfie.file);
		assertTrue(first.isFile());
	}

	@Test
	public void aFailedWriteIsReportedAndNothingIsScannedOrShared() throws Exception {
		// A plain file with the folder's name stops the folder from being made, so the write
		// fails.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Maker").createNewFile());
		view(R.id.save_img).performClick();
		assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

		shadowOf(selfie).clearNextStartedActivities();
		// After a failed save, share starts nothing.
		view(R.id.share).performClick();
		assertNull(shadowOf(selfie).getNextStartedActivity());
	}

	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// Row-major colours of the whole bitmap, with stride equal to the width.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	@Test
	public void shareSavesAndOffersTheFile() {
		view(R.id.share).performClick();
		Intent chooser = shadowOf(selfie).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(shared.getPath()).isFile());
		// The shared address points at the same file the save wrote.
		assertEquals(Uri.fromFile(selfie.file), shared);
	}

	@Test
	public void backClosesTheEditorAndOpensTheMoreAppsScreen() {
		selfie.onBackPressed();
		assertTrue(selfie.isFinishing());
		// Back finishes the editor and opens StartApps.
		assertEquals(StartApps.class.getName(), shadowOf(selfie).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void secondTapRequestsAnInterstitial() {
		// With counters reset, the first tap requests no interstitial and the second does.
		view(R.id.frame2).performClick();
		assertNull(selfie.interstitialAd);
		view(R.id.frame3).performClick();
		assertNotNull(selfie.interstitialAd);
		// The load report is posted to the main looper, so it runs before isLoaded is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(selfie.interstitialAd.isLoaded());
	}

	@Test
	public void totalClickAtMaxRequestsAnInterstitialAndStartsOver() {
		// One below max: the next tap reaches max, requests an interstitial and resets totalClick
		// to 0.
		CC.totalClick = CC.max - 1;
		view(R.id.all_frame).performClick();
		assertEquals(0, CC.totalClick);
		assertNotNull(selfie.interstitialAd);
	}
}
