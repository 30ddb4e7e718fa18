package com.adwhirl;

/**
 * Stand-in for AdWhirl's configuration manager, an ad service that no registry serves: it keeps
 * how long a fetched configuration stays valid.
 */
public class AdWhirlManager {

	static long configExpireTimeout;

	public static void setConfigExpireTimeout(long timeout) {
		configExpireTimeout = timeout;
	}
}
