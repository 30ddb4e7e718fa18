package com.pririDex.MemoryGame;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.Leadbolt.AdController;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.airpush.android.Airpush;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.helloworld.HelloWorld;
import com.millennialmedia.android.MMAdView;

/**
 * Hosts the libGDX game view and an AdWhirl banner in one RelativeLayout, and receives AdWhirl
 * callbacks.
 */
public class MemoryGame_AndroidActivity  extends AndroidApplication implements AdWhirlLayout.AdWhirlInterface {
	
	//MillenialMedia interstitial view
	static MMAdView interAdView = null;
	
	//HelloWorld game
	static HelloWorld game = null;
	
	//Variable AdWhirl
	AdWhirlLayout _adWhirlLayout = null;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
		try {
			// SDK is a string, so a parse failure jumps to the catch, which logs it and skips the ads.
			int sdkVer = Integer.parseInt(Build.VERSION.SDK);
			// The ad SDKs start only above API level 3, but the layout below is built either way.
			if(sdkVer > 3)
			{
				new Airpush(getApplicationContext(),"YOUR_AIRPUSH_APP_ID","YOUR_AIRPUSH_API_KEY", false, true, true);
				//Initialise Leadbolt
				AdController onDemandAds =new AdController(getApplicationContext(), "YOUR_LEADBOLT_ON_DEMAND_ID");
				//Load Ads for On Demand event 
				onDemandAds.loadNotification();	
				//Initialise Leadbolt for Recurrent Event 
				AdController recurrentAds =new AdController(getApplicationContext(), "YOUR_LEADBOLT_RECURRENT_ID");
				//Load Ads for Recurrent Event 
				recurrentAds.loadNotification();	
	    	}
		} catch (Exception ex) {
			Log.e("MemoryGame", "Ads not started", ex);
		}
        
        
    	//AdWhirl       
        RelativeLayout _layout = new RelativeLayout(this);
        
        //------------------- AdWhirl Integration ------------------------------------------------------------------------
        // Set the timeout for the AdWhirl configuration to 5 minutes.
        AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
        
        //Keep Screen ON
		_layout.setKeepScreenOn(true);

        
        // These set targeting parameters for ads requested in Activity below.
        AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.UNKNOWN);
        AdWhirlTargeting.setKeywords("video games casual hard challenge fun difficult");
        AdWhirlTargeting.setTestMode(false);
    	_adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_SDK_KEY");
        _adWhirlLayout.setGravity(Gravity.BOTTOM);
     
        // Maximum ad size in density-independent pixels, scaled by the screen density below.
        final int adWhirlLayoutWidth = 320;
        final int adWhirlLayoutHeight = 52;
        // At density 1.5 the banner is capped at 480 x 78 pixels.
        float adWhirlScale = getResources().getDisplayMetrics().density;
        
        
        // Register this activity for AdWhirlInterface callbacks.
        _adWhirlLayout.setAdWhirlInterface(this);
        
        // These set the maximum width and height pixel values for the AdWhirlLayout, respectively.
        _adWhirlLayout.setMaxWidth((int) (adWhirlLayoutWidth * adWhirlScale));
        _adWhirlLayout.setMaxHeight((int) (adWhirlLayoutHeight * adWhirlScale));
        
        // End of extra AdWhirl Code ------------------------------------------------------------------------
        
        // Position the content at the bottom of the screen
         _layout.setGravity(Gravity.BOTTOM);
        

        
        //Create the game
        game = new HelloWorld();
        
        //Fullscreen window without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        // addContentView must come after requestWindowFeature above, because requesting a feature
        // once content exists throws.
        LayoutParams mainParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        addContentView(_layout, mainParam);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.resolutionStrategy = new FillResolutionStrategy();
        config.depth = 0;
        View gameView = initializeForView(game,config);

        RelativeLayout.LayoutParams gameParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        gameParam.addRule(RelativeLayout.BELOW);
        
        //Adwhirl Ads layout
        RelativeLayout.LayoutParams adWhirlParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adWhirlParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        _layout.addView(_adWhirlLayout,adWhirlParam);
        
        //Game view layout
        RelativeLayout.LayoutParams gameTopParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        gameTopParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        _layout.addView(gameView, gameTopParam); 
        // The game view was added after the banner and would cover it, so this puts the banner
        // back on top.
        _adWhirlLayout.bringToFront();
        _layout.invalidate();
    }

	/**
	 * Required by AdWhirlInterface and does nothing here.
	 */
	public void adWhirlGeneric() {
	}
	

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
	  // Handle the back button
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
      {
              // game is static and is set in onCreate, and stays null if setup failed earlier.
              if(game!=null)
              {
            	  // True means the game used Back itself. Otherwise the default handling, which
            	  // normally finishes the activity, runs.
            	  if(game.keyBackPressed())
              			return true;
            	  else
            		  return super.onKeyDown(keyCode, event);
              }
              else
            	  return super.onKeyDown(keyCode, event);
      }
      else    //Let the OS handle other keys
    	  return super.onKeyDown(keyCode, event);
}
	
}
