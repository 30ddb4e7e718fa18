/*
 * Starts the Airpush ad service whenever this receiver gets a broadcast, by constructing an
 * Airpush object with the app context and fixed keys.
 */
package com.pririDex.MemoryGame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * The intent is never checked, so any broadcast delivered here creates a new Airpush.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		//Starts Airpush Service on Boot completed
		new Airpush(context,"YOUR_AIRPUSH_APP_ID","YOUR_AIRPUSH_API_KEY",false,true,true);
	}
	
}
