/*
 * Drives the gallery path under Robolectric. The editor's gallery button starts CropActivity,
 * which asks the picker for an image. Each test then answers that request with a picked image or a
 * cancel, and checks the crop, that the activity finishes and whether the editor opens again.
 * Setup clears the static croppedImg first, because it outlives activities and one test's crop
 * would otherwise show up in the next.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

	private CropActivity crop;
	private Intent pick;

	@Before
	public void openGalleryFromTheEditor() {
		CropActivity.croppedImg = null;
		Selfie selfie = Robolectric.buildActivity(Selfie.class).setup().get();
		selfie.findViewById(R.id.open_gallery).performClick();
		Intent started = shadowOf(selfie).getNextStartedActivity();
		assertEquals(CropActivity.class.getName(), started.getComponent().getClassName());

		// Built from the editor's own intent, so the test covers the path a real tap takes.
		crop = Robolectric.buildActivity(CropActivity.class, started).setup().get();
		pick = shadowOf(crop).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		// Clears the pick request from the queue, so later reads of the next started activity see
		// only what the result handler starts.
		shadowOf(crop).clearNextStartedActivities();
	}

	/**
	 * Worked case: 300x200 gives side 200, x offset (300-200)/2 = 50 and y offset 0, so the crop
	 * covers columns 50 to 249, all green; green corners prove both offsets.
	 */
	@Test
	public void pickedImageIsCroppedToItsCentredSquareAndShown() {
		// 300x200: a red band on each side of a 200 wide green middle.
		Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.RED);
		for (int x = 50; x < 250; x++) {
			for (int y = 0; y < 200; y++) {
				picked.setPixel(x, y, Color.GREEN);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picked.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The address is arbitrary; registering it makes openInputStream return the PNG bytes
		// below.
		Uri uri = Uri.parse("content://media/external/images/media/7");
		shadowOf(crop.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

		shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		Bitmap cropped = CropActivity.croppedImg;
		assertEquals(200, cropped.getWidth());
		assertEquals(200, cropped.getHeight());
		assertEquals(Color.GREEN, cropped.getPixel(0, 0));
		assertEquals(Color.GREEN, cropped.getPixel(199, 199));
		assertTrue(crop.isFinishing());

		Intent back = shadowOf(crop).getNextStartedActivity();
		assertEquals(Selfie.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// A new editor built from the returned intent must show the crop as its photo background.
		Selfie editor = Robolectric.buildActivity(Selfie.class, back).setup().get();
		assertTrue(cropped.sameAs(((BitmapDrawable) editor.findViewById(R.id.blur_img).getBackground()).getBitmap()));
	}

	@Test
	public void cancelledPickLeavesThePhoto() {
		// A cancel leaves croppedImg null and starts nothing, but the activity still finishes.
		shadowOf(crop).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(CropActivity.croppedImg);
		assertTrue(crop.isFinishing());
		assertNull(shadowOf(crop).getNextStartedActivity());
	}
}
