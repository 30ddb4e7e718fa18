/*
 * Polled each frame; returns true once at least a second has passed, then re-arms.
 */
package com.badlogic.gdx.helloworld;

public class Timer {

	long start = 0, end = 0;
	
	public boolean secondPass(){
		start = System.nanoTime();
		if (end == 0)
			end = System.nanoTime() + 1000000000L;
		if (start < end) 
			return false;
		else {
			end = 0;
			return true;
		}
	}
		

}
