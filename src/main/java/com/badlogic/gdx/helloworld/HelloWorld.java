/*
 * The application listener runs the game. create builds the sprite batch and game atlas, loads
 * settings, and builds the menu, score array and high-score screen. render dispatches on state
 * each frame, and each screen's update returns the state for the next frame. The board is built
 * lazily on the first GameLoop frame.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class HelloWorld implements ApplicationListener 
{
	SpriteBatch spriteBatch;
	TextureAtlas atlas;
	Tablero tablero;
	boolean initializedTablero;
	
	GameState state;
	
	Settings settings;
	MainMenu mainMenu;
	HighScores scores;
	
	Timer time;
	
	int segundero = 0;
	
	@Override
	public void create() 
	{
		spriteBatch = new SpriteBatch();
		
		atlas = new TextureAtlas(Gdx.files.internal("data/packGame"));
		Global.LoadSettings();//Load Settings	
		settings = new Settings();
		mainMenu = new  MainMenu();
		mainMenu.loadMainMenu();
		// Must come before new HighScores(), because that constructor loads scores into this
		// array.
		Global.score = new int[6];
		scores = new HighScores();
		initializedTablero = false;
		state = GameState.Menu;
		
		// Drawing uses fixed 480x800 coordinates whatever the window size; touches are rescaled
		// separately through Global.scaleX and Global.scaleY.
		SetCorrectScreenSize();
		
		time = new Timer();
	}
	
	/**
	 * Returns false when already at the menu, and true after switching to the menu from any other
	 * state. initializedTablero is left set, so the next GameLoop frame reuses the existing board.
	 */
	public boolean keyBackPressed()
	{
		boolean res = true;
		if(state == GameState.Menu)
		{
			res = false;
		}
		else
		{
			state = GameState.Menu;
		}
		return res;
	}
	
	public void SetCorrectScreenSize()
	{
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, Global.screenWidth,Global.screenHeight);
	}
	
	@Override
	public void render() 
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Frame seconds times 40, so at 60 fps each update receives about 0.67.
		float deltaTime = Gdx.graphics.getDeltaTime()*40;
		spriteBatch.begin();
		spriteBatch.setColor(Color.WHITE);	
		
		switch(state)
		{
			case Menu:
				state = mainMenu.UpdateMainMenu(deltaTime);
				mainMenu.drawMainMenu(spriteBatch);
				break;
				
			case GameLoop:
				// Difficulty and scoring are recomputed from the current settings before the board
				// is built. Any previous board is disposed before it is replaced.
				if(!initializedTablero)
				{
					
					Global.setDifficultLevel();
					Global.setScoresByLevel();
					if(tablero != null)
						tablero.dispose();
					tablero = new Tablero(atlas,Global.initialRows,Global.initialColumns);
					initializedTablero = true;
				}
				state = tablero.UpdateTablero(deltaTime);
				tablero.drawTablero(spriteBatch);
				break;
			
			case GameOver:
				// Ends the process at once, with no disposal or saving.
				System.exit(0);
				break;
				
			case Settings:
				state = settings.UpdateSettings(deltaTime);
				settings.drawSettings(spriteBatch);
				break;
				
			// Retry and BackMenu each last one frame and draw nothing; clearing the flag forces a
			// fresh board on the next GameLoop frame.
			case Retry:
				initializedTablero = false;
				state = GameState.GameLoop;
				break;
				
			case BackMenu:
				initializedTablero = false;
				state = GameState.Menu;
				break;
				
			case HighScores:
				state = scores.UpdateScores(deltaTime);
				scores.drawScores(spriteBatch);
				break;
			default:break;
		}
			
		spriteBatch.end();
				
	}

	@Override
	public void pause() 
	{
		
	}
	
	@Override
	public void resume() 
	{
		
	}
	
	@Override
	public void dispose() 
	{
		Gdx.app.exit();
	}

	@Override
	public void resize(int width, int height) {
		
	}
}
