package com.bramerel.status.effect.pip.square.free.pstr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the splash picture for two seconds, then opens the editor.
 */
public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Handler() uses this thread's looper, the main one, so the Runnable runs on the UI thread
		// after 2000 ms.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// finish() keeps Back in the editor from returning here.
				startActivity(new Intent(Splash.this, Selfie.class));
				finish();
			}
		}, 2000);
	}
}
