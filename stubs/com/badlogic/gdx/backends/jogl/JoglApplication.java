/*
 * Runs the game on LWJGL3 and ignores useGL20, which libGDX's JoglApplication reads to choose
 * GL20.
 */
package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Stand-in for libGDX's old JOGL desktop backend, which no registry serves: it hands the game to
 * the LWJGL3 backend in a window of the given title and size.
 */
public class JoglApplication extends Lwjgl3Application {

	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		super(listener, configuration(title, width, height));
	}

	private static Lwjgl3ApplicationConfiguration configuration(String title, int width, int height) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(title);
		config.setWindowedMode(width, height);
		return config;
	}
}
