/*
 * The high-score screen draws the background halves, an animated back button and the saved scores.
 * Its update returns BackMenu once the back button's pulse finishes. The constructor loads the
 * scores, so Global.score must already be allocated.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class HighScores {

	Texture backgroundImageTop;
	Texture backgroundImageBottom;
	
	TextureAtlas	atlas;
	Button			btnBackMenu;
	
	BitmapFont font;
	int y;

	public HighScores()
	{
		
		backgroundImageTop = new Texture(Gdx.files.internal("data/scoresT.jpg"));
		backgroundImageBottom = new Texture(Gdx.files.internal("data/scoresB.jpg"));
		
		atlas = new TextureAtlas(Gdx.files.internal("data/packMenu"));
		btnBackMenu = new Button(20, 120,atlas.findRegion("buttonBack"),atlas.findRegion("buttonBackPressed"));
		
		font = new BitmapFont(Gdx.files.internal("data/dogs.fnt"),false);
		
		Global.LoadScores();
	}
	
	public void drawScores(SpriteBatch spriteBatch)
	{
		spriteBatch.draw(backgroundImageTop, 0, 288,0,0,480,512);
		spriteBatch.draw(backgroundImageBottom, 0, 0,0,0,480,288);
		
		btnBackMenu.drawAnimationButton(spriteBatch);
		
		// Lists every slot except the last: with six slots that is five rows, 60 units apart,
		// starting at y 580. y is reset afterwards so the next frame starts again from the top.
		for(int i=0;i<Global.score.length-1;i++)
		{
			font.draw(spriteBatch,(i+1) +":    "+ Global.score[i] , 130, Global.centerY+180 - y);
			y+=60;
		}
		y=0;
	}
	
	public GameState UpdateScores(float deltaTime)
	{
		GameState res = GameState.HighScores;
		// The latch keeps this true on later frames, so Update runs every frame until the
		// animation completes.
		if(btnBackMenu.isJustTouched())
		{
			if(btnBackMenu.Update(deltaTime))
			{
				btnBackMenu.buttonJustTouched = false;
				res = GameState.BackMenu;
			}
		}	
		
		return res;
	}
}
