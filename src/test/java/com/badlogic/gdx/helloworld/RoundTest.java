/*
 * Plays the first level, with the timer off unless a test turns it on. A matched pair hides and
 * scores, a miss flips back and costs an error and points, the third pair completes the board, and
 * five misses end the round, after which retry deals a fresh board. The last two tests check
 * Global's per-level tables and that Rnd deals each value twice.
 */
package com.badlogic.gdx.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;

public class RoundTest extends GameHarness {

	@Test
	public void pairsVanishMissesFlipBackAndTheLastPairWins() {
		Global.timeOn = false;
		Tablero board = play();
		assertEquals(6, board.pieces.length);

		Piece[] pair = faceDown(true);
		// sounds is static and the menu taps may already have played some, so recorded plays are
		// cleared before the card sounds are checked.
		clearInvocations(sounds.values().toArray());
		tap(pair[0]);
		verify(sounds.get("soundTapa.mp3")).play();
		verify(sounds.get("soundCorrect.mp3"), never()).play();
		tap(pair[1]);
		verify(sounds.get("soundCorrect.mp3")).play();
		assertFalse(pair[0].show);
		assertFalse(pair[1].show);
		// Level 0 with the error limit on and the timer off scores 10 + 10 = 20 a pair and loses 5
		// a miss: 20 here, 15 after the miss, 55 after two more pairs.
		assertEquals(20, board.currentScore);

		Piece[] miss = faceDown(false);
		flip(miss);
		assertEquals("down", miss[0].state);
		assertEquals("down", miss[1].state);
		assertTrue(miss[0].show && miss[1].show);
		assertEquals(4, board.errorsLeft);
		assertEquals(15, board.currentScore);

		flip(faceDown(true));
		assertFalse(board.memoCompleted());
		flip(faceDown(true));
		assertTrue(board.memoCompleted());
		assertFalse(board.gameOver);
		assertEquals(55, board.currentScore);
		assertEquals(GameState.GameLoop, game.state);
	}

	@Test
	public void errorsRunningOutIsGameOverAndRetryDealsANewBoard() {
		Global.timeOn = false;
		Tablero board = play();
		int textures = Texture.getNumManagedTextures();
		for (int i = 0; i < 5; i++)
			flip(faceDown(false));
		assertEquals(0, board.errorsLeft);
		assertTrue(board.gameOver);
		Piece card = board.pieces[0];
		tap(card);
		assertEquals("down", card.state);

		tap(board.btnRetry);
		assertEquals(GameState.GameLoop, game.state);
		assertNotSame(board, game.tablero);
		assertFalse(game.tablero.gameOver);
		assertEquals(5, game.tablero.errorsLeft);
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void timeRunningOutIsGameOver() throws InterruptedException {
		Global.timeOn = true;
		Tablero board = play();
		Global.seconds = 1;
		// Frames 100 ms apart, stopping once seconds reaches 0, allow about three seconds for the
		// last second to run out.
		for (int i = 0; i < 30 && Global.seconds > 0; i++) {
			Thread.sleep(100);
			render(1);
		}
		assertEquals(0, Global.seconds);
		assertTrue(board.gameOver);
	}

	@Test
	public void eachLevelSetsItsBoardErrorsAndPoints() {
		start();
		// Each row holds rows, columns, errors and base points for one level; level 3, for
		// example, deals 5x4 = 20 cards.
		int[][] levels = { { 2, 3, 5, 10 }, { 4, 3, 10, 20 }, { 4, 4, 15, 25 }, { 5, 4, 20, 35 } };
		for (int level = 0; level < 4; level++) {
			Global.difficult = level;
			Global.setDifficultLevel();
			assertEquals(levels[level][0], Global.initialRows);
			assertEquals(levels[level][1], Global.initialColumns);
			assertEquals(levels[level][2], Global.errors);

			Global.errorLimit = true;
			Global.timeOn = false;
			Global.setScoresByLevel();
			assertEquals(levels[level][3] + 10, Global.sumByCorrect);
			assertEquals(5, Global.restByError);
			Global.errorLimit = false;
			Global.timeOn = true;
			Global.setScoresByLevel();
			assertEquals(levels[level][3], Global.sumByCorrect);
			assertEquals(5, Global.restByError);
			Global.timeOn = false;
			Global.setScoresByLevel();
			assertEquals(0, Global.sumByCorrect);
			assertEquals(0, Global.restByError);
		}
	}

	@Test
	public void theShuffleDealsEachValueExactlyTwice() {
		// Eleven slots let each value 1..10 index directly; slot 0 is never checked.
		int[] count = new int[11];
		for (int value : new Rnd().cargarAleatorios(20))
			count[value]++;
		for (int value = 1; value <= 10; value++)
			assertEquals(2, count[value]);
	}
}
