/*
 * Process-wide static state: virtual screen size and touch scale, difficulty parameters, scoring
 * rules, sounds, and persisted settings and high scores. The static initializers call Gdx, so the
 * class must first be used after libGDX has started; here that first use is LoadSettings in
 * create. Settings and scores are stored as semicolon-separated integers in external files. Every
 * load and save swallows exceptions, so a failure leaves the current values in place. score must
 * be allocated before any score method is called.
 */
package com.badlogic.gdx.helloworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.io.OutputStream;

public class Global {

	public static int   []	score 					= null;
		
	public static int 		centerX 				= 240;
	public static int 		centerY 				= 400;
	public static int 		screenHeight 			= 800;
	public static int 		screenWidth 			= 480;
	
	/**
	 * Computed once when the class initializes, from the window size at that moment: a
	 * 960-pixel-wide window gives 2.0, so a touch at x 480 maps to 240.
	 */
	public static float 	scaleX 					= Gdx.graphics.getWidth()/(float)screenWidth;
	public static float 	scaleY 					= Gdx.graphics.getHeight()/(float)screenHeight;
	
	public static float 	pieceVelocity 			= 0.3f;
	public static float 	pieceWait 				= 0.5f;
	
	public static int 		initialRows 			=0;
	public static int 		initialColumns 			=0;
	public static int 		seconds 				=0;
	public static int 		errors 					=0;
	
	public static Sound 	mp3Correct 	= Gdx.app.getAudio().newSound(Gdx.files.internal("data/soundCorrect.mp3"));
	public static Sound 	mp3Tapa 		= Gdx.app.getAudio().newSound(Gdx.files.internal("data/soundTapa.mp3"));
	
	public static int 		difficult 				= 0;
	public static boolean 	soundOn 					= true;
	public static boolean 	timeOn 					= true;
	public static boolean 	errorLimit 				= true;
	
	private static String 	saveFileName = "memoBen10Settings.dat"; 
	private static String 	scoresFileName = "highScoresBen10.dat";
	
	public static int 	sumByCorrect 				= 0;
	public static int 	restByError 				= 0;
	public static boolean scoreSaved			=   false;
	
	/**
	 * A value outside 0..3 matches no branch and leaves the previous rows, columns, seconds and
	 * errors unchanged.
	 */
	public static void setDifficultLevel()
	{
		if(difficult == 0)
		{
			initialRows = 2;
			initialColumns = 3;
			seconds = 10;
			errors =  5;
		}
		if(difficult == 1)
		{
			initialRows = 4;
			initialColumns = 3;
			seconds = 25;
			errors =  10;
		}
		if(difficult == 2)
		{
			initialRows = 4;
			initialColumns = 4;
			seconds = 35;
			errors =  15;
		}
		if(difficult == 3)
		{
			initialRows = 5;
			initialColumns = 4;
			seconds = 45;
			errors =  20;
		}
	}
	
	/**
	 * Requires score to be allocated and non-empty.
	 */
	public static int getBestScore()
	{
		return score[0];
	}
	
	public static void LoadSettings()
	{
		FileHandle file = Gdx.files.external(saveFileName);
		try{
			String str = file.readString();
			if(str != null)
			{
				String []cads = str.split(";");
				difficult = Integer.parseInt(cads[0]);
				// A stored 0 means true, the same inverted encoding that SaveSettings writes. A
				// short file throws on a missing field, and the fields parsed before that keep
				// their new values.
				soundOn = (Integer.parseInt(cads[1]) == 0) ? true : false;
				timeOn = (Integer.parseInt(cads[2]) == 0) ? true : false;
				errorLimit = (Integer.parseInt(cads[3]) == 0) ? true : false;					
			}
			
		}catch(Exception e)
		{
			
		}
	}
	
	public static void SaveSettings()
	{
		FileHandle file = Gdx.files.external(saveFileName);
		OutputStream out = null;
		try{
			// Passing false overwrites the file instead of appending to it.
			out = file.write(false);
			if(out != null)
			{
				// Difficulty 2, sound on, time off and error limit on produce "2;0;1;0;". split
				// ignores the trailing empty field.
				String strOut = "";
				strOut+= (difficult+";");
				
				if(soundOn)
					strOut+="0;";
				else
					strOut+="1;";
				
				if(timeOn)
					strOut+="0;";
				else
					strOut+="1;";
				
				if(errorLimit)
					strOut+="0;";
				else
					strOut+="1;";
				
				out.write(strOut.getBytes());
				
			}
		}catch(Exception e)
		{
			
		}
		finally{
			try{
				if(out != null)
					out.close();
			}
			catch(Exception e)
			{
				
			}
		}
	}
	
	public static void initializeScores()
	{
		for(int i=0;i<score.length;i++)
		{
			score[i] = 0;
		}
	}
	
	/**
	 * Example: difficulty 1 with errorLimit on gives 30 per correct match and 5 per error. With
	 * both errorLimit and timeOn off, both values become 0. An out-of-range difficulty keeps the
	 * previous sumByCorrect before the bonus is added.
	 */
	public static void setScoresByLevel()
	{
		if(difficult == 0)
			sumByCorrect = 10;
		if(difficult == 1)
			sumByCorrect = 20;
		if(difficult == 2)
			sumByCorrect = 25;
		if(difficult == 3)
			sumByCorrect = 35;
		
		restByError = 5;
		
		if(errorLimit)
		{
			sumByCorrect+= 10;
			restByError = 5;
		}
		
		if(!errorLimit && !timeOn)
		{
			restByError = 0;
			sumByCorrect = 0;
		}
		
	}
	
	
	public static void LoadScores()
	{
		FileHandle file = Gdx.files.external(scoresFileName);
		try{
			String str = file.readString();
			if(str != null)
			{
				String []cads = str.split(";");
				// Reads exactly score.length values. If there are fewer tokens, the exception is
				// swallowed after the earlier slots have already been overwritten. If the read
				// itself fails, for example because no file exists yet, score keeps its current
				// contents.
				for(int i=0;i<score.length;i++)
				{
					score[i] = Integer.parseInt(cads[i]);	
				}							
			}
			else{
				initializeScores();//Generate new Score
			}
		}catch(Exception e)
		{
			
		}
	}
	
	public static void SaveScores()
	{		
		String strOut = "";
		FileHandle file = Gdx.files.external(scoresFileName);
		OutputStream out = null;
		
		try{
			out = file.write(false);
			if(out != null)
			{
				// With the six slots that HelloWorld allocates, this writes six values, each
				// followed by ";".
				for(int i=0;i<score.length;i++)
				{
					strOut+= (score[i]+";");
				}
				out.write(strOut.getBytes());
			}
		}catch(Exception e)
		{
			
		}
		finally{
			try{
				if(out != null)
					out.close();
			}
			catch(Exception e)
			{
				
			}
		}
	}
	
	
	
}
