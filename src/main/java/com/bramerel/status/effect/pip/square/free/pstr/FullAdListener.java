package com.bramerel.status.effect.pip.square.free.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial ad callbacks; every override is empty, so ad events change nothing in the app.
 */
public class FullAdListener extends AdListener {
	private Context mContext;

	/**
	 * The context is stored but no callback reads it.
	 */
	public FullAdListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onAdLoaded() {
		// Code to be executed when an ad finishes loading.

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Code to be executed when an ad request fails.

	}

	@Override
	public void onAdOpened() {
		// Code to be executed when an ad opens an overlay that covers the
		// screen.


	}

	@Override
	public void onAdClosed() {
		// Code to be executed when the user is about to return to the app after
		// tapping on an ad.

	}

	@Override
	public void onAdLeftApplication() {
		// Code to be executed when the user has left the app.
	}

}
