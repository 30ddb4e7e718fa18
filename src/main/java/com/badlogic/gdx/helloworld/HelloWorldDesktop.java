/*
 * The desktop entry point runs the game in a 480x800 JOGL window, the same size as Global's
 * virtual screen.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class HelloWorldDesktop 
{
	public static void main (String[] argv) {
		new JoglApplication(new HelloWorld(), "Memory Hello World", 480, 800, false);
	}
}
