/*
 * Asks at run time for read and write external storage together whenever either one is missing,
 * and only on API 23 and later, since older versions grant these at install and the check is
 * skipped there.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime storage permissions, which Android asks for from API 23 on.
 */
public class MarshmallowPermission {

	public static void readExternalStoragePermission(Activity activity, Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
			// Both are asked for even when only one is missing; the result returns under request
			// code 1.
			activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	}
}
