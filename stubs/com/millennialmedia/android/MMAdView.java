package com.millennialmedia.android;

/**
 * Stand-in for Millennial Media's ad view, an ad service that no registry serves: the game only
 * declares a field of this type.
 */
public class MMAdView {
}
