/*
 * Runs the settings screen. It loads a texture atlas, a font, two background halves and a click
 * sound. It lays out a back button, three on/off toggles and four difficulty buttons, and keeps an
 * arrow beside the chosen difficulty. The constructor builds the buttons and then places the arrow
 * from Global.difficult. Each frame, drawSettings renders the screen and UpdateSettings turns
 * touches into changes of the shared Global flags. UpdateSettings returns Menu, after
 * Global.SaveSettings, once the back button finishes; otherwise it returns Settings.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Settings {
	
	TextureAtlas atlas = null;
	Button btnBack = null, btnSoundOnOff = null, btnTimeOnOff = null, btnErrorOnOff = null;
	Button btnEasy = null, btnNormal = null, btnAdvanced = null, btnHard = null;
	Button btnFlechaNivel = null, btnFlechaCards = null;
	/**
	 * Stays false while the constructor runs, so the arrow placed by loadSettings at startup makes
	 * no sound. After construction, every arrow move plays mp3Settings.
	 */
	boolean initialized = false;
	
	/**
	 * Field initializers run before the constructor body, so the sound and both backgrounds are
	 * loaded before the atlas.
	 */
	Sound mp3Settings = Gdx.app.getAudio().newSound(Gdx.files.internal("data/soundSettings.mp3"));
	
	Texture backgroundImageTop = new Texture(Gdx.files.internal("data/settingsT.jpg"));
	Texture backgroundImageBottom = new Texture(Gdx.files.internal("data/settingsB.jpg"));
	
	BitmapFont font;
	Button[] buttonsDifficult;
	Button[] buttonsType;
	
	
	public Settings() {
		atlas = new TextureAtlas(Gdx.files.internal("data/packSettings"));
		font = new BitmapFont(Gdx.files.internal("data/cats.fnt"),false);
		// Both arrows start at 0,0 and use the same region for both button images; only the
		// setFlecha methods move them.
		btnFlechaNivel = new Button(0,0, atlas.findRegion("flecha"), atlas.findRegion("flecha"));
		btnFlechaCards = new Button(0,0, atlas.findRegion("flecha"), atlas.findRegion("flecha"));
		buttonsDifficult = new Button[4];
		buttonsType = new Button[4];
		// createButtons must come before loadSettings, because loadSettings passes btnEasy to
		// btnHard into setFlechaNivel and reads their positions.
		createButtons();
		loadSettings();
		initialized = true;
	}
	
	public void setFlechaNivel(Button b) {
		// The arrow sits 50 right of and 25 below the chosen button's position. For example, a
		// button at (146,420) puts the arrow at (196,395).
		btnFlechaNivel.btnPosition.x = b.btnPosition.x + 50;
		btnFlechaNivel.btnPosition.y = b.btnPosition.y - 25;
		if (initialized)
			mp3Settings.play();
	}
	
	public void setFlechaCards(Button b) {
		btnFlechaCards.btnPosition.x = b.btnPosition.x + 50;
		btnFlechaCards.btnPosition.y = b.btnPosition.y - 25;
		if (initialized)
			mp3Settings.play();
	}
	
	public void loadSettings() {
		// Values 0 to 2 pick Easy, Normal or Advanced. Any other value, including negatives or
		// values above 3, falls to Hard.
		if (Global.difficult == 0)
			setFlechaNivel(btnEasy);
		else if (Global.difficult == 1)
			setFlechaNivel(btnNormal);
		else if (Global.difficult == 2)
			setFlechaNivel(btnAdvanced);
		else 
			setFlechaNivel(btnHard);
	}
	
	public void createButtons() {
		btnBack = new Button(20, 120, atlas.findRegion("buttonBack"), atlas.findRegion("buttonBack"));
		//-----SOUND, TIME, ERROR-----//
		btnSoundOnOff = new Button(Global.screenWidth - atlas.findRegion("buttonOff").packedWidth - 55, Global.centerY - atlas.findRegion("buttonOff").packedHeight * 2 - 80, atlas.findRegion("buttonOff"), atlas.findRegion("buttonOn"));
		btnTimeOnOff = new Button(Global.centerX - atlas.findRegion("buttonOff").packedWidth/2, Global.centerY - atlas.findRegion("buttonOff").packedHeight * 2 - 80, atlas.findRegion("buttonOff"), atlas.findRegion("buttonOn"));
		btnErrorOnOff = new Button(55, Global.centerY - atlas.findRegion("buttonOff").packedHeight * 2 - 80, atlas.findRegion("buttonOff"), atlas.findRegion("buttonOn"));
		//-----DIFFICULTY LEVEL-----//
		btnEasy = new Button(Global.centerX - atlas.findRegion("buttonEasyPressed").packedWidth*2 - 40, 420, atlas.findRegion("buttonEasyPressed"),atlas.findRegion("buttonEasyPressed"));
		btnNormal = new Button((int)(btnEasy.btnPosition.x + btnEasy.btnWidth + 26), 420, atlas.findRegion("buttonNormalPressed"),atlas.findRegion("buttonNormalPressed"));
		btnAdvanced = new Button((int)(btnNormal.btnPosition.x + btnNormal.btnWidth + 26), 420, atlas.findRegion("buttonAdvancedPressed"),atlas.findRegion("buttonAdvancedPressed"));
		btnHard = new Button((int)(btnAdvanced.btnPosition.x + btnAdvanced.btnWidth + 26), 420, atlas.findRegion("buttonHardPressed"),atlas.findRegion("buttonHardPressed"));
		//-----GROUP BUTTONS LEVEL-----//
		buttonsDifficult[0] = btnEasy;
		buttonsDifficult[1] = btnNormal;
		buttonsDifficult[2] = btnAdvanced;
		buttonsDifficult[3] = btnHard;
	}
	
	public void drawSettings(SpriteBatch spriteBatch){
		// The backgrounds are drawn first so that the buttons and arrows paint over them. The top
		// half is 480x512 starting at y 288, and the bottom half is 480x288 at the origin.
		spriteBatch.draw(backgroundImageTop,0,288,0,0,480,512);
		spriteBatch.draw(backgroundImageBottom,0,0,0,0,480,288);
		btnBack.drawAnimationButton(spriteBatch);
		
		btnSoundOnOff.drawButton(spriteBatch);
		btnTimeOnOff.drawButton(spriteBatch);
		btnErrorOnOff.drawButton(spriteBatch);
		
		btnEasy.drawButton(spriteBatch);
		btnNormal.drawButton(spriteBatch);
		btnAdvanced.drawButton(spriteBatch);
		btnHard.drawButton(spriteBatch);
		// The arrows are drawn after the difficulty buttons so they stay on top of them.
		btnFlechaNivel.drawButton(spriteBatch);
		btnFlechaCards.drawButton(spriteBatch);
	}
	
	public GameState UpdateSettings(float interval) {
		// Leaving needs both a fresh touch and Update returning true. The flag is cleared before
		// returning and the settings are saved.
		if(btnBack.isJustTouched() && btnBack.Update(interval)) {
			btnBack.buttonJustTouched = false;
			Global.SaveSettings();
			return GameState.Menu;
		}
		// Each toggle inverts one Global flag and plays the click, even when sound has just been
		// switched off.
		if(btnSoundOnOff.wasJustTouched()) {
			mp3Settings.play();
			if (Global.soundOn)
				Global.soundOn = false;
			else
				Global.soundOn = true;
		}
		if(btnTimeOnOff.wasJustTouched()) {
			mp3Settings.play();
			if (Global.timeOn)
				Global.timeOn = false;
			else
				Global.timeOn = true;
		}
		if(btnErrorOnOff.wasJustTouched()) {
			mp3Settings.play();
			if (Global.errorLimit)
				Global.errorLimit = false;
			else
				Global.errorLimit = true;
		}
		// Each difficulty button moves the arrow, with sound, and stores the same index that
		// loadSettings maps back to a button.
		if(btnEasy.wasJustTouched()) {
			setFlechaNivel(btnEasy);
			Global.difficult = 0;
		}
		if(btnNormal.wasJustTouched()) {
			setFlechaNivel(btnNormal);
			Global.difficult = 1;
		}
		if(btnAdvanced.wasJustTouched()) {
			setFlechaNivel(btnAdvanced);
			Global.difficult = 2;
		}
		if(btnHard.wasJustTouched()) {
			setFlechaNivel(btnHard);
			Global.difficult = 3;
		}
		
		// These flags are overwritten every frame from the Global settings, so the toggles mirror
		// the stored values whatever the touch handling left there.
		btnSoundOnOff.buttonJustTouched = Global.soundOn;
		btnTimeOnOff.buttonJustTouched = Global.timeOn;
		btnErrorOnOff.buttonJustTouched = Global.errorLimit;
		return GameState.Settings;
	}
	
	
	/**
	 * Buttons are compared by reference. Every other difficulty button is cleared and b is set; if
	 * b is not one of the four, all four are cleared.
	 */
	public void setDifficult(Button b) {
		for (int i=0; i<buttonsDifficult.length; i++)
			if (b != buttonsDifficult[i])
				buttonsDifficult[i].buttonJustTouched = false;
		b.buttonJustTouched = true;
	}
}
