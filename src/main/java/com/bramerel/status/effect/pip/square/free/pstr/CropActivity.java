package com.bramerel.status.effect.pip.square.free.pstr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Picks a gallery image and crops its largest centred square for the editor's square photo area.
 */
public class CropActivity extends Activity {

	private static final int PICK_IMAGE = 1;

	/**
	 * Selfie.set_img shows this in place of the default photo once it is set.
	 */
	public static Bitmap croppedImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The picker opens at once; this activity sets no layout of its own.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
			try {
				InputStream input = getContentResolver().openInputStream(data.getData());
				Bitmap picked = BitmapFactory.decodeStream(input);
				input.close();
				// Largest centred square: 300x200 gives side 200 at offsets 50 and 0.
				int side = Math.min(picked.getWidth(), picked.getHeight());
				croppedImg = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side);
				// CLEAR_TOP makes Selfie start anew, so set_img shows the crop.
				Intent i = new Intent(getApplicationContext(), Selfie.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			} catch (Exception e) {
				// decodeStream gives null for data that is no image, so the size calls throw and
				// the photo stays unchanged.
				e.printStackTrace();
			}
		}
		// Finishes whether the pick succeeded, failed or was cancelled.
		finish();
	}
}
