package com.bramerel.status.effect.pip.square.free.pstr;

import java.util.Random;

/**
 * Tap counters that decide when an interstitial is requested.
 */
public class CC {
	public static int count = 0;
	public static int totalClick = 0;
	public static int min = 5;
	public static int max = 10;

	private static final Random random = new Random();

	/**
	 * A random whole number from min to max, both included.
	 */
	public static int randInt(int min, int max) {
		// For 5 and 10 the bound is 10 - 5 + 1 = 6, giving 0..5 shifted to 5..10; max below min
		// throws.
		return random.nextInt(max - min + 1) + min;
	}
}
