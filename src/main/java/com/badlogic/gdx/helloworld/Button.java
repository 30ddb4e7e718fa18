/*
 * Button shows an atlas image that hit-tests the latest touch and plays a pulse animation. A touch
 * is converted from window pixels, which start at the top-left, into the 480x800 virtual space,
 * which starts at the bottom-left, using Global.scaleX and Global.scaleY. It is then checked
 * against the packed region rectangle. Callers poll isJustTouched each frame; once it latches
 * buttonJustTouched, Update advances rotation, which the animated draw methods turn into a scale.
 * When Update returns true, the caller clears the latch.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

public class Button {
	public int 					btnHeight = 0;
	public int 					btnWidth = 0;
	
	public float				rotation = 0;
	public float				scale = 1.0f;
	
	TextureAtlas.AtlasRegion	regionImage = null;
	TextureAtlas.AtlasRegion	regionImageTouched = null;
	
	Vector2 btnPosition;
	public boolean	active;
	public boolean	startAnimation;
	public boolean  buttonJustTouched;
	
	
	public Button(int positionX,int positionY,TextureAtlas.AtlasRegion image,TextureAtlas.AtlasRegion imageTouched)
	{
		btnPosition = new Vector2(positionX, positionY);
		btnHeight = image.packedHeight;
		btnWidth = image.packedWidth;
		regionImage = image;
		regionImageTouched = imageTouched;
		startAnimation = false;
		buttonJustTouched = false;
	}
	

	public boolean isJustTouched() 
	{
		boolean res = false;
		// Once latched, this returns true on every frame without a new touch until a caller resets
		// buttonJustTouched, which keeps Update running to the end of the animation.
		if(!buttonJustTouched)
		{
			if (Gdx.input.justTouched() ) 
			{
				float x = Gdx.input.getX()/Global.scaleX;
				// The y axis is flipped: on an 800-pixel-high window, a touch at y 100 gives
				// (100-800)*-1 = 700, then divided by scaleY.
				float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;
				if(x >= btnPosition.x && x <= btnPosition.x + btnWidth &&
						y >= btnPosition.y && y <= btnPosition.y + btnHeight) 
				{
					buttonJustTouched = true;
					res = true;
				}
				else
				{
					buttonJustTouched = false;
				}
			}
		}
		else
			res = buttonJustTouched;
		
		return res;
	}
	
	/**
	 * Reports only a fresh touch on this frame and never returns a stale latch, but it still sets
	 * or clears buttonJustTouched.
	 */
	public boolean wasJustTouched() 
	{
		boolean res = false;
		if (Gdx.input.justTouched() ) 
		{
			float x = Gdx.input.getX()/Global.scaleX;
			float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;
			if(x >= btnPosition.x && x <= btnPosition.x + btnWidth &&
					y >= btnPosition.y && y <= btnPosition.y + btnHeight) 
			{
				res = true;
				buttonJustTouched = true;
			}
			else
			{
				buttonJustTouched = false;
			}
		}
		return res;
	}
	
	public void drawAnimationButton(SpriteBatch spriteBatch)
	{
		// 1 - 0.5*cos(rotation+90°) equals 1 + 0.5*sin(rotation): rotation 0 gives 1.0, 90 gives
		// 1.5, 270 gives 0.5. The origin at half size scales the image around its center.
		scale = 1.0f - 0.5f*(float)Math.cos((rotation+90.0f)*Math.PI / 180);
		spriteBatch.draw(regionImage, btnPosition.x, btnPosition.y,btnWidth /  2,btnHeight / 2,btnWidth ,btnHeight ,scale,scale,0);
	}
	
	public void drawAnimation(SpriteBatch spriteBatch)
	{
		scale = 1.0f - 0.5f*(float)Math.cos((rotation+90.0f)*Math.PI / 180);
		spriteBatch.draw(regionImage, btnPosition.x, btnPosition.y,btnWidth /  2,btnHeight / 2,btnWidth ,btnHeight ,scale*0.8f,scale*0.8f,0);
	}
	
	public void drawButton(SpriteBatch spriteBatch)
	{
		// The pressed image is shown for as long as the latch is set.
		if(!buttonJustTouched)
			spriteBatch.draw(regionImage, btnPosition.x, btnPosition.y);
		else
			spriteBatch.draw(regionImageTouched, btnPosition.x, btnPosition.y);
	}
	
	/**
	 * A call made while startAnimation is false only arms the animation. Later calls add
	 * 30*deltaTime until rotation reaches 360, then return true once and reset. With HelloWorld's
	 * deltaTime of about 0.67 at 60 fps, that is 20 degrees per frame.
	 */
	public boolean Update(float deltaTime)
	{
		boolean ret = false;
		if(startAnimation == false)
		{
			startAnimation = true;
			rotation = 0.0f;
		}			
		else{
			if(rotation < 360.0f){
				rotation+= 30.0f*deltaTime;
			}else{
				startAnimation = false;
				rotation = 0.0f;
				ret = true;
			}
		}
		return ret;
	}
}
