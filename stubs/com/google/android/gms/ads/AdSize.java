// Stand-in for the Google Mobile Ads service, which is not served here: the one banner size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
