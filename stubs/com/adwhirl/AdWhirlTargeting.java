/*
 * Drops every value, where AdWhirl's own targeting keeps them for its ad requests.
 */
package com.adwhirl;

/**
 * Stand-in for AdWhirl's ad targeting, an ad service that no registry serves: with no ads to
 * request, the targeting goes nowhere.
 */
public class AdWhirlTargeting {

	public enum Gender { UNKNOWN }

	public static void setGender(Gender value) {
	}

	public static void setKeywords(String value) {
	}

	public static void setTestMode(boolean value) {
	}
}
