/*
 * Runs one board of a pairs memory game. The constructor loads backgrounds, menu buttons and
 * fonts, and spaces the grid from the cover width. cargarImagenes then deals ids from Rnd into a
 * row-major grid. Each frame, UpdateTablero counts time down, animates pieces through
 * UpdatePieces, accepts touches only when no match or revert animation runs, and returns the next
 * GameState. A chosen piece goes from "waiting" to "waitForOtherPiece"; the second choice is
 * compared with pLastTouched, and the pair either vanishes as "correct" or flips back through
 * "waitForDown" to "down" after the shared timeForDown delay.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Tablero {
	
	String packName = "";
	String archiveLetter = "";
	TextureAtlas.AtlasRegion texturePiece, textureTapa;
	Piece pLastTouched;
	/**
	 * topMargin is the upper y bound used by setInitialPosition to centre the board.
	 */
	float distance = 0, boxWidth = 0, posX = 0, posY = 0, topMargin = 760;
	float timeForDownPieces;
	/**
	 * Copied once from Global.errors. It goes down only while errorLimit is on.
	 */
	int errorsLeft=Global.errors;
	boolean gameOver = false;
	/**
	 * Counts the touches accepted in the current turn, with at most two. It is reset to 0 when a
	 * revert or vanish animation ends.
	 */
	int canTouch = 0;
	boolean startSoundCorrect= false;
	int count = 0;
	
	Timer time = new Timer();
	Texture backgroundImageTop;
	Texture backgroundImageBottom;
	Texture messageWin;
	
	TextureAtlas atlas;
	TextureAtlas atlasMenu;
	Button btnRetry, btnBack, btnGameOver, btnHaveWon;
	int cantColumns, cantRows, cantPieces;
	Piece _p, pieces[];
	int []array, resultado;
	public Rnd random;
	BitmapFont font, fontScore;
	int currentScore;
	
	public Tablero(TextureAtlas tAtlas, int rows, int columns) {
		archiveLetter = "a";
		backgroundImageTop = new Texture(Gdx.files.internal("data/toyCloudT.jpg"));
		backgroundImageBottom = new Texture(Gdx.files.internal("data/toyCloudB.jpg"));
		messageWin = new Texture(Gdx.files.internal("data/messageWin.png"));
		atlas = tAtlas;
		textureTapa = atlas.findRegion(archiveLetter + "Tapa");
		atlasMenu = new TextureAtlas(Gdx.files.internal("data/packMenu"));
		btnRetry = new Button(95,105, atlasMenu.findRegion("buttonRetry"), atlasMenu.findRegion("buttonRetry"));
		btnBack = new Button(20,110, atlasMenu.findRegion("buttonBack"), atlasMenu.findRegion("buttonBack"));
		btnGameOver = new Button(Global.centerX - atlasMenu.findRegion("buttonGameOver").packedWidth/2, Global.centerY - atlasMenu.findRegion("buttonGameOver").packedHeight/2, atlasMenu.findRegion("buttonGameOver"), atlasMenu.findRegion("buttonGameOver"));
		btnHaveWon = new Button(Global.centerX - atlasMenu.findRegion("buttonHaveWon").packedWidth/2, Global.centerY - atlasMenu.findRegion("buttonHaveWon").packedHeight/2, atlasMenu.findRegion("buttonHaveWon"), atlasMenu.findRegion("buttonHaveWon"));
		
		// Spreads equal gaps between the columns and at both edges. For example, a width of 480,
		// covers 100 wide and 4 columns give (480-400)/5 = 16.
		distance = (Global.screenWidth - textureTapa.getRegionWidth()*columns) / (columns+1);
		cantColumns = columns;
		cantRows = rows;
		cantPieces = rows*columns;
		boxWidth = textureTapa.getRegionWidth();
		pieces = new Piece[cantPieces];
		resultado = new int[cantPieces];
		random = new Rnd();
		font = new BitmapFont(Gdx.files.internal("data/cats.fnt"),false);
		fontScore = new BitmapFont(Gdx.files.internal("data/score.fnt"),false);
		cargarImagenes();
		currentScore = 0;
		Global.scoreSaved = false;
	}
	
	public void cargarImagenes(){
		// Gets one id per cell; each face region is archiveLetter plus the id, such as "a3".
		// indice walks the grid row by row, so it equals i*cantColumns+j.
		resultado = random.cargarAleatorios(cantPieces);
		int indice = 0;
		// setInitialPosition sets posY for the top row. Each finished row lowers posY by boxWidth
		// plus distance, and posX goes back to the left gap.
		posX = distance;
		setInitialPosition();
		for(int i = 0; i < cantRows; i++) {
			for(int j = 0; j < cantColumns; j++) {
				texturePiece = atlas.findRegion(archiveLetter + resultado[indice]);
				_p = new Piece((int)posX, (int)posY, textureTapa, texturePiece, resultado[indice], "down");
				if(indice < cantPieces) {
					pieces[indice] = _p;
				}
				indice++;
				posX = posX + boxWidth + distance;
			}
			posX = distance;
			posY = posY - distance - boxWidth;
		}
	}

	public void drawTablero(SpriteBatch batch) {
		// The top half is anchored to the top edge, 512 pixels below screenHeight.
		batch.draw(backgroundImageTop,0, Global.screenHeight - 512 ,0,0,480,512);
		batch.draw(backgroundImageBottom,0,0,0,0,480,288);
		btnBack.drawAnimationButton(batch);
		if (Global.errorLimit)
			font.draw(batch,"Errors Left: " + errorsLeft,20,Global.screenHeight-12);
		if (Global.timeOn)
			font.draw(batch,"Time: " + Global.seconds,350,Global.screenHeight-12);
		// The score is shown only when a timer or an error limit is active.
		if (Global.timeOn || Global.errorLimit)
			fontScore.draw(batch,"Score: " + currentScore,260,155);
		for(int i = 0; i<pieces.length; i++) {
			if (pieces[i].show) {
				// Hidden pieces are skipped. "down" and "waiting" pieces draw with drawPiece;
				// "correct", "waitForDown" and "waitForOtherPiece" pieces draw with
				// drawPieceTouched.
				if (pieces[i].state == "down")
					pieces[i].drawPiece(batch);
				if (pieces[i].state == "correct")
					pieces[i].drawPieceTouched(batch);
				if (pieces[i].state == "waiting")
					pieces[i].drawPiece(batch);
				if (pieces[i].state == "waitForDown")
					pieces[i].drawPieceTouched(batch);
				if (pieces[i].state == "waitForOtherPiece")
					pieces[i].drawPieceTouched(batch);	
			}
		}
		if (gameOver)
			btnGameOver.drawAnimation(batch);
		// Once the board is complete and every animation has ended, a score that beats all earlier
		// scores shows messageWin when a limit is on; otherwise the won button animates.
		if (memoCompleted() && !gameOver && finishedAnimation()) {
			if (bestScore() && (Global.timeOn || Global.errorLimit)) {
				batch.draw(messageWin, Global.centerX - messageWin.getWidth()/2, Global.screenHeight - 450);
			}
			else{
				btnHaveWon.drawAnimation(batch);	
			}
		}
		if (memoCompleted() || gameOver)
			btnRetry.drawAnimationButton(batch);
	}
	
	public GameState UpdateTablero(float interval){
		// Seconds drop at most once per Timer period, and only while the game is still running.
		if (Global.timeOn)
			if (time.secondPass() && !memoCompleted() && !gameOver)
			Global.seconds--;
		UpdatePieces(interval);
		// Touches are ignored while any match or revert animation runs, so a new pair cannot start
		// before the last one resolves.
		if (!gameOver && !memoCompleted())
			if (finishedAnimation())
				pieceTouched(interval);
		if(btnBack.isJustTouched() && btnBack.Update(interval)) {
			resetButtons();
			return GameState.BackMenu;
		}
		// && binds before ||, so running out of errors or reaching 0 seconds before completion
		// ends the game. Nothing here resets gameOver.
		if (errorsLeft == 0 && !memoCompleted() || Global.seconds == 0 && !memoCompleted()) {
			gameOver = true;
			if (btnRetry.isJustTouched() && btnRetry.Update(interval)) {
				return GameState.Retry;
			}
			// The half interval slows the game-over animation.
			btnGameOver.Update(interval*0.5f);
		}
		if (memoCompleted()) {
			// scoreSaved, cleared in the constructor, makes the score be stored at most once per
			// board.
			if (bestFiveScores() && !Global.scoreSaved && (Global.timeOn || Global.errorLimit)) {
				setScorePosition();
				Global.SaveScores();
				Global.scoreSaved = true;
			}
			btnHaveWon.Update(interval*0.5f);
			if(btnRetry.isJustTouched() && btnRetry.Update(interval))
				return GameState.Retry;
		}
		return GameState.GameLoop;
	}
	
	/**
	 * Only revert and vanish animations block this check; the choose animation does not.
	 */
	public boolean finishedAnimation() {
		for(int i = 0; i<pieces.length; i++) {
			if (pieces[i].startAnimationRevert || pieces[i].startAnimationCorrect)
				return false;
		}
		return true;
	}
	
	
	public void UpdatePieces(float interval) {
		for(int i = 0; i<pieces.length; i++) {
			// The piece shrinks while its scale is above 0.04 and its state is "waiting", then
			// becomes "waitForOtherPiece" and grows back to 1. At the end, a piece marked check
			// (the second pick) triggers checkPiece. For example, a pieceVelocity of 2 at 0.1 s
			// per frame changes the scale by 0.2 each frame.
			if(pieces[i].startAnimationChoose) {
				if (pieces[i].scale > 0.04 && pieces[i].state == "waiting")
					pieces[i].scale -= Global.pieceVelocity*interval;
				else 
					if (pieces[i].scale < 1) {
						pieces[i].state = "waitForOtherPiece";
						pieces[i].scale += Global.pieceVelocity*interval;
					}
					else {
						pieces[i].startAnimationChoose = false;
						pieces[i].scale = 1;
						if(pieces[i].check)
							checkPiece(pieces[i]);
						pieces[i].check = false;
					}
			}
			if(pieces[i].startAnimationRevert) {
				// After the shared delay, a wrong pair shrinks, turns "down", grows back and
				// resets count so a new turn can begin.
				if (timeForDown("",interval)){
					if (pieces[i].scale > 0.04 && pieces[i].state == "waitForDown")
						pieces[i].scale -= Global.pieceVelocity*interval;
					else 
						if (pieces[i].scale < 1) {
							pieces[i].state = "down";
							pieces[i].scale += Global.pieceVelocity*interval;
						}
						else {
							pieces[i].startAnimationRevert = false;
							pieces[i].scale = 1;
							count = 0;
						}
				}
			}
			if(pieces[i].startAnimationCorrect) {
				// A matched piece shrinks to 0 and is hidden. It stays "correct", so memoCompleted
				// still counts it.
				if (timeForDown("correct",interval)) {
					if (pieces[i].scale > 0 && pieces[i].state == "correct")
						pieces[i].scale -= Global.pieceVelocity*interval;
					else {
						pieces[i].startAnimationCorrect = false;
						pieces[i].scale = 1;
						pieces[i].show = false;
						count = 0;
					}
				}
			}
		}
	}
	
	/**
	 * One delay is shared by all pieces and is reset to 0 by checkPiece. It lasts until 15 is
	 * reached, e.g. pieceWait 10 per second gives 1.5 s. Both pieces of the pair call this each
	 * frame, so each call adds half. startSoundCorrect makes the match sound play once.
	 */
	public boolean timeForDown(String typeWait, float interval){
		if (timeForDownPieces < 15)
			timeForDownPieces += Global.pieceWait*interval/2;
		else{
			if (typeWait == "correct" && Global.soundOn && startSoundCorrect) {
				Global.mp3Correct.play();
				startSoundCorrect = false;
			}
			return true;
		}
		return false;
	}
	
	public void pieceTouched(float interval) {
		for(int i = 0; i<pieces.length; i++) {
			// A touch is taken only on a piece that is not already chosen or matched, and only
			// while count is below 2. The break limits it to one piece per frame.
			if (pieces[i].isJustTouched() && pieces[i].state != "correct" && pieces[i].state != "waiting" && pieces[i].state != "waitForOtherPiece" && count < 2) {
				count++;
				if (Global.soundOn)
					Global.mp3Tapa.play();
				// If another piece is already waiting, this is the second pick and check schedules
				// checkPiece. Otherwise it becomes pLastTouched, the first of the pair.
				if(waiting()) {
					pieces[i].startAnimationChoose = true;
					pieces[i].state = "waiting";
					pieces[i].check = true;
				}
				else {
					pieces[i].state = "waiting";
					pieces[i].isWaiting = true;
					pLastTouched = pieces[i];
					pieces[i].startAnimationChoose = true;
				}
				break;
			}
		}
	}
	
	/**
	 * pLastTouched must already hold the first pick. A match adds sumByCorrect and starts both
	 * pieces vanishing. A mismatch subtracts restByError, costs an error when limited, and flips
	 * both pieces back.
	 */
	public void checkPiece(Piece p) {
		if(p._idPiece == pLastTouched._idPiece) {
			p.state = "correct";
			pLastTouched.state = "correct";
			pLastTouched.startAnimationCorrect = true;
			p.startAnimationCorrect = true;
			startSoundCorrect = true;
			currentScore += Global.sumByCorrect;
		}
		else {
			p.state = "waitForDown";
			p.startAnimationRevert = true;
			pLastTouched.state = "waitForDown";
			pLastTouched.startAnimationRevert = true;
			if (Global.errorLimit)
				errorsLeft--;
			currentScore -= Global.restByError;
		}
		// Restarts the shared delay, and clearing isWaiting makes the next touch a first pick.
		timeForDownPieces = 0;
		pLastTouched.isWaiting = false;
	}
	
	public boolean waiting(){
		for(int i = 0; i<pieces.length; i++)
			if (pieces[i].isWaiting)
				return true;
		return false;
	}
	
	/**
	 * Returns true only when every piece is "correct".
	 */
	public boolean memoCompleted(){
		for(int i = 0; i<pieces.length; i++)
			if (pieces[i].state !="correct")
				return false;
		return true;
	}

	public void  setInitialPosition(){
		Global.setDifficultLevel();
		// initialHeight is the midpoint between the top of the back button and topMargin. The
		// board height uses Global.initialRows, which setDifficultLevel sets. For example, a
		// button top of 160, 4 rows, boxWidth 100 and distance 16 give 460, 480 and posY =
		// 460+240-116 = 584.
		int initialHeight = (int)((topMargin - (btnBack.btnPosition.y + btnBack.btnHeight ))/2 + (int)(btnBack.btnPosition.y + btnBack.btnHeight ));
		int tableroHeight = (int)(Global.initialRows*boxWidth + (Global.initialRows + 1) *distance);
		posY = initialHeight + tableroHeight/2 - boxWidth - distance;
	}
	
	/**
	 * Frees what the constructor loaded; atlas belongs to the caller and stays.
	 */
	public void dispose(){
		backgroundImageTop.dispose();
		backgroundImageBottom.dispose();
		messageWin.dispose();
		atlasMenu.dispose();
		font.dispose();
		fontScore.dispose();
	}
	
	public void resetButtons(){
		btnBack.buttonJustTouched = false;
	}
	
	/**
	 * Returns true if currentScore is higher than any of the first length-1 entries.
	 */
	public boolean bestFiveScores() {
		for (int i=0; i<Global.score.length - 1; i++)
			if (currentScore > Global.score[i])
				return true;
		return false;
	}
	
	/**
	 * Returns true unless currentScore is below one of the first length-1 entries, so a tie still
	 * counts as best.
	 */
	public boolean bestScore() {
		for (int i=0; i<Global.score.length - 1; i++) {
			if (currentScore < Global.score[i])
				return false;
		}
		return true;
	}
	
	public void setScorePosition() {
		
		// Slot 5 receives the new score, and the passes below sort the array in descending order,
		// dropping the lowest score to the end.
		Global.score[5] = currentScore;
		
		
		for (int i=0; i<Global.score.length - 1; i++) {
			for (int j=0; j<Global.score.length - 1; j++) {
				if (Global.score[j] < Global.score[j+1]) {
					int aux = Global.score[j];
					Global.score[j] = Global.score[j+1];
					Global.score[j+1] = aux;
				}
			}
		}	
	}
}
