/*
 * Answers AndroidAppTest's GL ES 2.0 check with a constant true, so the activity under test gets
 * past it and creates the game's view.
 */
package com.pririDex.MemoryGame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/** libGDX asks EGL whether GL ES 2.0 is there, which Robolectric can't run: it is. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
