/*
 * Static shorthands that send debug and error messages to Logcat under the one tag the test
 * filters on.
 */
package com.dorvilor.utils;

import android.util.Log;

public class ArtisanDebug {

	private static final String TAG="Artisan";

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}
}
