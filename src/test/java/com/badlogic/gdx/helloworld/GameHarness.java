/*
 * Drives HelloWorld with no window, GPU or device. startBackend runs once per test class and
 * installs a headless application with mocked Audio, a GL20 mock whose calls succeed, fixed-size
 * graphics and an Input mock that reads the static touch fields. newUser resets Global and the
 * saved files before each test. The helpers then call create and render directly, so every frame
 * they ask for has already run when they return.
 */
package com.badlogic.gdx.helloworld;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

/**
 * Runs HelloWorld as the backend does, on the test's thread: a headless application for files and
 * audio, a GL that accepts every call, a 480x800 screen and taps in the game's 480x800 space.
 */
public abstract class GameHarness {

	/** Every sound that the game makes, by the name of its file. */
	static final Map<String, Sound> sounds = new HashMap<>();
	static boolean touched;
	static int touchX, touchY;

	HelloWorld game;

	@BeforeClass
	public static void startBackend() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from ever calling render, so frames run only
		// when a test calls render on its own thread.
		config.updatesPerSecond = -1;
		Audio soundMaker = mock(Audio.class);
		// Keyed by FileHandle.name(), the file name without its folder, so a file loaded twice
		// gets the same mock, which keeps all its plays for verify.
		when(soundMaker.newSound(any())).thenAnswer(i -> sounds.computeIfAbsent(((FileHandle) i.getArgument(0)).name(), name -> mock(Sound.class)));
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			@Override
			public Audio getAudio() {
				return soundMaker;
			}
		};
		// Mocked int methods answer 0, which ShaderProgram takes as a failed shader or program, so
		// handles are 1 and the compile and link queries write 1 into the IntBuffer passed third.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 480; }
			@Override public int getHeight() { return 800; }
			@Override public float getDeltaTime() { return 0.05f; }
		};
		Input input = mock(Input.class);
		when(input.justTouched()).thenAnswer(i -> touched);
		when(input.getX()).thenAnswer(i -> touchX);
		// Input's y counts down from the top and the game's counts up from the bottom, so helpers
		// pass game coordinates: touchY 600 reads as y 200.
		when(input.getY()).thenAnswer(i -> 800 - touchY);
		Gdx.input = input;
	}

	/** A new user's start: no saved files, and the settings that Global starts with. */
	@Before
	public void newUser() {
		Global.difficult = 0;
		Global.soundOn = true;
		Global.timeOn = true;
		Global.errorLimit = true;
		Gdx.files.external("memoBen10Settings.dat").delete();
		Gdx.files.external("highScoresBen10.dat").delete();
	}

	/** Starts the game as the backend does. */
	void start() {
		game = new HelloWorld();
		game.create();
	}

	/** Starts the game and taps Play. */
	Tablero play() {
		start();
		tap(game.mainMenu.btnPlay);
		return game.tablero;
	}

	/** Two cards still face down, of one value or of two. */
	Piece[] faceDown(boolean pair) {
		// Returns the first two distinct face-down cards whose _idPiece match when pair is true or
		// differ when it is false, or null if none fit.
		for (Piece a : game.tablero.pieces)
			for (Piece b : game.tablero.pieces)
				if (a != b && a.state.equals("down") && b.state.equals("down") && (a._idPiece == b._idPiece) == pair)
					return new Piece[] { a, b };
		return null;
	}

	void flip(Piece[] cards) {
		tap(cards[0]);
		tap(cards[1]);
	}

	void render(int frames) {
		for (int i = 0; i < frames; i++)
			game.render();
	}

	/** Touches (x, y) for one frame. */
	void touch(float x, float y) {
		// touched holds for exactly one render, matching justTouched, which reports a touch only
		// on the frame it begins.
		touched = true;
		touchX = (int) x;
		touchY = (int) y;
		game.render();
		touched = false;
	}

	void touch(Button b) {
		// Aims at the middle, so a 100x50 button at (190, 300) is touched at (240, 325).
		touch(b.btnPosition.x + b.btnWidth / 2, b.btnPosition.y + b.btnHeight / 2);
	}

	/** Touches b, then lets 40 frames of animation run. */
	void tap(Button b) {
		touch(b);
		render(40);
	}

	void tap(Piece p) {
		touch(p.piecePosition.x + p._width / 2, p.piecePosition.y + p._height / 2);
		render(40);
	}
}
