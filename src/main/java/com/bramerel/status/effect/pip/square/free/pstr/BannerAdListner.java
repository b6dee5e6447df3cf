package com.bramerel.status.effect.pip.square.free.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Banner ad callbacks; a loaded ad sends message 121, on which the handler shows the banner bar.
 */
public class BannerAdListner extends AdListener {
	private Context mContext;
	private Handler handler;

	public BannerAdListner(Context context, Handler handler) {
		this.mContext = context;
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		// Only a successful load sends 121; a failed load sends nothing, so the bar keeps its
		// state.
		handler.sendEmptyMessage(121);
	}
}
