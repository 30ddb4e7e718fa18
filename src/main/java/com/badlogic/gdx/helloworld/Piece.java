/*
 * Piece is a board tile that holds a position, packed size, id, a string state and several status
 * and animation flags, which this class only stores. isJustTouched hit-tests this frame's new
 * touch using the same window-to-virtual conversion as Button. The two draw methods render the
 * normal or touched region, scaled around the center by scale.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

public class Piece 
{
	float positionX;
	float positionY;
	
	int _width  = 0;
	int _height = 0;
	
	float scale = 1.0f;
	
	boolean isWaiting = false;
	boolean isCorrect = false;
	boolean show = true;
	boolean check = false;
	boolean startAnimationChoose = false;
	boolean startAnimationCorrect = false;
	boolean startAnimationRevert = false;
	
	
	int 	_idPiece = 0;
	String	state = "";
	
	Vector2 piecePosition;
	
	TextureAtlas.AtlasRegion _texture;
	TextureAtlas.AtlasRegion _textureTouched;
	
	boolean _lastTouched;
	
	public Piece(int posX,int posY,TextureAtlas.AtlasRegion texture,
				 TextureAtlas.AtlasRegion textureTouched,int id,String State)
	{
		piecePosition = new Vector2(posX,posY);
		_texture = texture;
		
		_textureTouched = textureTouched;
		
		// The size comes from the normal region; the touched region is stretched to these same
		// dimensions when drawn.
		_width = texture.packedWidth;
		_height = texture.packedHeight;
		
		_idPiece = id;
		
		state = State;
		
		_lastTouched = false;
	}
	
	/**
	 * Has no latch, so it is true only on the frame of the touch. The edges are inclusive: a
	 * 100x100 piece at (50,50) accepts x and y from 50 to 150.
	 */
	public boolean isJustTouched() {
		
				
		if (Gdx.input.justTouched() ) {

			float x = Gdx.input.getX()/Global.scaleX;
			float y = (Gdx.input.getY() - Gdx.graphics.getHeight())*-1 / Global.scaleY;			
			if(x >= piecePosition.x && x <= piecePosition.x + _width &&
					y >= piecePosition.y && y <= piecePosition.y + _height) 
			{
				return true;
			}
		}
		return false;
	}
	
	public void drawPiece(SpriteBatch spriteBatch)
	{
		// With the origin at half size, scale grows or shrinks the piece around its center; the
		// integer division rounds down, so a width of 101 gives 50.
		spriteBatch.draw(_texture ,piecePosition.x, 
								   piecePosition.y,
								   _width  / 2,
								   _height / 2,
								   _width,
								   _height ,
								   scale,
								   scale,
								   0);
	}
	
	public void drawPieceTouched(SpriteBatch spriteBatch)
	{
		spriteBatch.draw(_textureTouched ,piecePosition.x, 
								   		  piecePosition.y,
								   		  _width  / 2,
								   		  _height / 2,
								   		  _width,
								   		  _height ,
								   		  scale,
								   		  scale,
								   		  0);
	}
}
