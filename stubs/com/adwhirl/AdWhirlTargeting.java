package com.adwhirl;

/**
 * Stand-in for AdWhirl's ad targeting, an ad service that no registry serves: it keeps the
 * targeting that the banner would send.
 */
public class AdWhirlTargeting {

	public enum Gender { UNKNOWN }

	static Gender gender;
	static String keywords;
	static boolean testMode;

	public static void setGender(Gender value) {
		gender = value;
	}

	public static void setKeywords(String value) {
		keywords = value;
	}

	public static void setTestMode(boolean value) {
		testMode = value;
	}
}
