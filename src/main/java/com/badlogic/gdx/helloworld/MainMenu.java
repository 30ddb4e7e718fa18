/*
 * The main menu must have loadMainMenu called before it is updated or drawn, because that call
 * loads the textures and atlas and creates the buttons, which are null until then. Each frame
 * UpdateMainMenu tests the buttons in order. A touched button latches and animates through Update;
 * when the animation finishes, the menu clears the latch and returns that button's target state.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MainMenu {

	TextureAtlas	atlas = null;
	
	Texture backgroundImageTop;
	Texture backgroundImageBottom;
	
	//Buttons
	
	Button btnPlay 			= null;
	Button btnSettings  	= null;
	Button btnScores 		= null;
	Button btnExit 			= null;
	
	public void createButtons()
	{
		// Centers each button on centerX: a 200-wide region gives x 140. The same region serves as
		// both the normal and the pressed image.
		btnPlay = new Button(Global.centerX - atlas.findRegion("buttonPlay").packedWidth /2, //X-Position
							 Global.centerY, //Y-Position
							 atlas.findRegion("buttonPlay"),
			                 atlas.findRegion("buttonPlay"));
		
		// Each button sits 20 units below the one above, and every gap uses btnPlay's height. With
		// Play at y 400 and height 80, Settings lands at 300, Scores at 200 and Exit at 100.
		btnSettings = new Button(Global.centerX - atlas.findRegion("buttonSettings").packedWidth /2, //X-Position
								 (int) btnPlay.btnPosition.y - btnPlay.btnHeight - 20, //Y-Position
				                  atlas.findRegion("buttonSettings"),
                                  atlas.findRegion("buttonSettings"));
		
		btnScores = new Button(Global.centerX - atlas.findRegion("buttonScores").packedWidth /2, //X-Position
				               (int) btnSettings.btnPosition.y - btnPlay.btnHeight - 20, //Y-Position
				                atlas.findRegion("buttonScores"),
                                atlas.findRegion("buttonScores"));
		
		btnExit = new Button(Global.centerX - atlas.findRegion("buttonExit").packedWidth /2, //X-Position
				               (int) btnScores.btnPosition.y - btnPlay.btnHeight - 20, //Y-Position
				                atlas.findRegion("buttonExit"),
                                atlas.findRegion("buttonExit"));
	}
	
	public void loadMainMenu()
	{	
		backgroundImageTop = new Texture(Gdx.files.internal("data/mainMenuT.jpg"));
		backgroundImageBottom = new Texture(Gdx.files.internal("data/mainMenuB.jpg"));
		
		atlas = new TextureAtlas(Gdx.files.internal("data/packMenu"));
		createButtons();	
	}
	
	public GameState UpdateMainMenu(float deltaTime)
	{
		GameState res = GameState.Menu;
		
		// Update runs only while the latch is reported. While Update returns false, the chain
		// falls through and the remaining buttons are still tested.
		if( btnPlay.isJustTouched() && btnPlay.Update(deltaTime) )
		{
			btnPlay.buttonJustTouched = false;
			res = GameState.GameLoop; 
		}
		else if( btnSettings.isJustTouched() && btnSettings.Update(deltaTime) )
		{
			btnSettings.buttonJustTouched = false;
			res = GameState.Settings;
		}
		else if( btnScores.isJustTouched() && btnScores.Update(deltaTime) ){
			btnScores.buttonJustTouched = false;
			res = GameState.HighScores;
		}
		else if( btnExit.isJustTouched() && btnExit.Update(deltaTime) ){
			res = GameState.GameOver;
		}
		
		return res;
	}
	
	public void drawMainMenu(SpriteBatch spriteBatch)
	{
		spriteBatch.draw(backgroundImageTop, 0, 288,0,0,480,512);
		spriteBatch.draw(backgroundImageBottom, 0, 0,0,0,480,288);

		// At rest rotation is 0, so each button draws at scale 1; it pulses only while its Update
		// is advancing rotation.
		btnPlay.drawAnimationButton(spriteBatch);
		btnSettings.drawAnimationButton(spriteBatch);
		btnScores.drawAnimationButton(spriteBatch);
		btnExit.drawAnimationButton(spriteBatch);
		
	}

}
