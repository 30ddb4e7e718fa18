/*
 * Ignores the context and only logs, where Leadbolt's own loadNotification sets up its
 * notification ads.
 */
package com.Leadbolt;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Leadbolt ad SDK, an ad service that no registry serves: loading a notification
 * only logs the section it was asked for.
 */
public class AdController {

	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i("Leadbolt", "notification loaded for " + sectionId);
	}
}
