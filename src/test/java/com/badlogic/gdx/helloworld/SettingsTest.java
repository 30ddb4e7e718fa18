/*
 * Changes level, sound and timer on the settings screen, checks the saved file, then resets Global
 * and plays again to show that the three values are read back from the file.
 */
package com.badlogic.gdx.helloworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class SettingsTest extends GameHarness {

	@Test
	public void changedSettingsAreSavedAndTheNextStartPlaysWithThem() {
		start();
		tap(game.mainMenu.btnSettings);
		Settings settings = game.settings;
		touch(settings.btnHard);
		touch(settings.btnSoundOnOff);
		touch(settings.btnTimeOnOff);
		tap(settings.btnBack);
		assertEquals(GameState.Menu, game.state);
		assertEquals("3;1;1;0;", Gdx.files.external("memoBen10Settings.dat").readString());

		Global.difficult = 0;
		Global.soundOn = true;
		Global.timeOn = true;
		Tablero board = play();
		assertFalse(Global.soundOn);
		assertFalse(Global.timeOn);
		// The level arrow sits 50 to the right of the chosen level's button.
		assertEquals(game.settings.btnHard.btnPosition.x + 50, game.settings.btnFlechaNivel.btnPosition.x, 0);
		// Level 3 deals 5x4 = 20 cards.
		assertEquals(20, board.pieces.length);
		clearInvocations(sounds.values().toArray());
		tap(board.pieces[0]);
		verify(sounds.get("soundTapa.mp3"), never()).play();
	}
}
