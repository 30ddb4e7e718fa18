/*
 * The screens that the render loop switches between, one per frame.
 */
package com.badlogic.gdx.helloworld;

public enum  GameState {
	Menu, GameLoop, GameOver, Settings, Retry, BackMenu,HighScores
}
