/*
 * Checks the high-score file: a won round is ranked into it and saved, and the scores screen draws
 * its first five entries, seen through a mocked font.
 */
package com.badlogic.gdx.helloworld;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class ScoresTest extends GameHarness {

	FileHandle scores = Gdx.files.external("highScoresBen10.dat");

	@Test
	public void aWonRoundIsRankedAmongTheFiveBestAndSaved() {
		// Three pairs at 20 each give 60, which goes between 70 and 50; the list keeps six
		// entries, so the trailing 0 drops off.
		scores.writeString("70;50;30;20;10;0;", false);
		Global.timeOn = false;
		play();
		for (int i = 0; i < 3; i++)
			flip(faceDown(true));
		render(1);
		assertEquals("70;60;50;30;20;10;", scores.readString());
		assertEquals(70, Global.getBestScore());
	}

	@Test
	public void theScoresScreenListsTheSavedFileAndBackReturnsToTheMenu() {
		scores.writeString("90;70;50;30;10;0;", false);
		start();
		BitmapFont font = mock(BitmapFont.class);
		game.scores.font = font;
		tap(game.mainMenu.btnScores);
		assertEquals(GameState.HighScores, game.state);
		// Rank r is drawn at x 130, y 580 - 60r, so the third entry is at y 460.
		String[] listed = { "1:    90", "2:    70", "3:    50", "4:    30", "5:    10" };
		for (int rank = 0; rank < 5; rank++)
			verify(font, atLeastOnce()).draw(any(Batch.class), eq(listed[rank]), eq(130f), eq(580f - 60 * rank));
		verify(font, never()).draw(any(Batch.class), startsWith("6:"), any(Float.class), any(Float.class));

		tap(game.scores.btnBackMenu);
		assertEquals(GameState.Menu, game.state);
	}
}
