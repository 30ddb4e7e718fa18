/*
 * Walks the main menu: a touched button spins for some frames before its screen opens, each
 * screen's back button returns to Menu, and Exit reaches GameOver within 40 frames.
 */
package com.badlogic.gdx.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends GameHarness {

	@Test
	public void eachButtonSpinsThenOpensItsScreenAndBackReturnsToTheMenu() {
		start();
		render(1);
		assertEquals(GameState.Menu, game.state);

		touch(game.mainMenu.btnPlay);
		render(1);
		assertEquals(GameState.Menu, game.state);
		// One frame after the touch the button is already rotating, but the state is still Menu.
		assertTrue(game.mainMenu.btnPlay.rotation > 0);
		render(40);
		assertEquals(GameState.GameLoop, game.state);
		// Level 0, set by newUser, deals 2x3 cards.
		assertEquals(6, game.tablero.pieces.length);
		tap(game.tablero.btnBack);
		assertEquals(GameState.Menu, game.state);

		tap(game.mainMenu.btnSettings);
		assertEquals(GameState.Settings, game.state);
		tap(game.settings.btnBack);
		assertEquals(GameState.Menu, game.state);

		tap(game.mainMenu.btnScores);
		assertEquals(GameState.HighScores, game.state);
		tap(game.scores.btnBackMenu);
		assertEquals(GameState.Menu, game.state);

		// The next frame in GameOver ends the program.
		touch(game.mainMenu.btnExit);
		for (int i = 0; i < 40 && game.state == GameState.Menu; i++)
			game.render();
		assertEquals(GameState.GameOver, game.state);
	}
}
