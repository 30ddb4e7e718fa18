/*
 * Ignores the timeout, which AdWhirl's own manager applies to its cached configuration.
 */
package com.adwhirl;

/**
 * Stand-in for AdWhirl's configuration manager, an ad service that no registry serves: with no
 * configuration to fetch, the timeout has nothing to expire.
 */
public class AdWhirlManager {

	public static void setConfigExpireTimeout(long timeout) {
	}
}
