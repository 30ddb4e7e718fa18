/*
 * Only writes one log line, which the tests count, where the Airpush SDK's constructor starts its
 * ad service.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush ad SDK, an ad service that no registry serves: starting it only logs
 * that it started.
 */
public class Airpush {

	public Airpush(Context context, String appId, String apiKey, boolean testMode, boolean enablePush, boolean enableIcon) {
		Log.i("Airpush", "started for " + appId);
	}
}
