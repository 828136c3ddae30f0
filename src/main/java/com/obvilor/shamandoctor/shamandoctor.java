/*
 * Runs a native game on Android: class initialization loads the native libraries, the constructor
 * picks the Chartboost keys from the inherited platform value, onCreate sets up the game layout
 * and the game-services helper, and onStart and onStop drive analytics, ads and crash reporting.
 * The keys are held in static fields, so setAPIKeys must run in the constructor before onStart
 * passes them to InterstitialController.init.
 */
package com.obvilor.shamandoctor;

import android.os.Bundle;
import android.util.Log;

import com.crittercism.app.Crittercism;
import com.flurry.android.FlurryAgent;
import com.obvilor.ads.InterstitialController;
import com.obvilor.noodlenews.NoodleGameServices;
import com.obvilor.noodlenews.ObvilorGameActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class shamandoctor extends ObvilorGameActivity {

	// ----------------------------------------------------------------------
	private static String TAG = "Shaman Doctor"; 	
	// ----------------------------------------------------------------------

	// ----------------------------------------------------------------------
	// load the native libraries the game depends on
	static
	{
		Log.v(TAG, "static load libs start");
		
		// Libraries load one at a time in this order, so a library that links against an earlier
		// one finds it already loaded; a missing library throws UnsatisfiedLinkError and the class
		// fails to initialize.
		System.loadLibrary("gnustl_shared");
		
		System.loadLibrary("objc");
		System.loadLibrary("foundation");
		System.loadLibrary("coregraphics");
		System.loadLibrary("uikit");
		System.loadLibrary("cocos2d");
		System.loadLibrary("noodle");
		System.loadLibrary("storekit");
		System.loadLibrary("gameservices");
		System.loadLibrary("ogg");
		System.loadLibrary("vorbis");
		System.loadLibrary("openal");
		System.loadLibrary("cocosdenshion_al");

		
		// The game library loads last, after every library listed above it.
		System.loadLibrary("game");
		
		Log.v(TAG, "static load libs finished");
	}
	// ----------------------------------------------------------------------

	// ----------------------------------------------------------------------
	// API keys
	private static String flurry_key = "YOUR_FLURRY_API_KEY";
				
	// play haven API keys
	private static String playhaven_token = "YOUR_PLAYHAVEN_TOKEN"; 
	private static String playhaven_secret = "YOUR_PLAYHAVEN_SECRET"; 
    		
	// Crittercism key
	private static String crittercism_id = "YOUR_CRITTERCISM_APP_ID"	;	

	//Chartboost App Signature/Identifier
	private static String chartboost_appid_google = "YOUR_CHARTBOOST_APP_ID_GOOGLE"; 
	private static String chartboost_signature_google = "YOUR_CHARTBOOST_SIGNATURE_GOOGLE"; 
	private static String chartboost_appid_amazon = "YOUR_CHARTBOOST_APP_ID_AMAZON" ; 
	private static String chartboost_signature_amazon = "YOUR_CHARTBOOST_SIGNATURE_AMAZON"; 
	
	/**
	 * Filled by setAPIKeys from the Google or Amazon pair; stays null until an instance has been
	 * constructed.
	 */
	private static String chartboost_appid; // set dynamically based on google or amazon
	private static String chartboost_signature;
	// ----------------------------------------------------------------------

	
	
    public shamandoctor()
    {
        super(true,
        		true,
        		true);
        
       // This relies on the superclass constructor having set platform before setAPIKeys reads it.
       setAPIKeys();       
    }
    
    private void setAPIKeys()
    {
    	// Only platform 0 selects the Google keys; any other value, such as 1, falls to the Amazon
    	// branch.
    	if (platform == 0)
    	{
    		Log.i(TAG,"using google API keys");
    		chartboost_appid = chartboost_appid_google;
    		chartboost_signature = chartboost_signature_google;
    	}
    	else // amazon
    	{
    		Log.i(TAG,"using amazon API keys");
    		chartboost_appid = chartboost_appid_amazon;
    		chartboost_signature = chartboost_signature_amazon;
           	
    	}
    	
    	// On any platform other than 0, google_bytes is left as the superclass set it.
    	if (platform == 0) {
    		// set google library key BYTES values
    		// This keeps the google library key from appearing in the
    		// game executable as just a string.
    		google_bytes = google_bytes_value;    		
    	}

    }
        
	// ----------------------------------------------------------------------
	@Override
	public void onStart()
	{
		super.onStart();
		
		// ----------------------------------------------------------------------
		// Flurry Analytics
		// ----------------------------------------------------------------------
		FlurryAgent.setContinueSessionMillis(30000);
		// A session started within 30000 ms (30 s) of the last onEndSession continues that session
		// instead of opening a new one.
		FlurryAgent.onStartSession(this, flurry_key);
		
		// ----------------------------------------------------------------------
		// PlayHaven
		// ----------------------------------------------------------------------
		InterstitialController.init(this, playhaven_token, playhaven_secret,
				chartboost_appid, // chartboost app id 
				chartboost_signature); //chartboost signature
		
		// ----------------------------------------------------------------------
		// Crittercism
		// ----------------------------------------------------------------------
		// enable Crittercism
		JSONObject crittercismConfiguration = new JSONObject();
	    try
		{
			// If this put fails, the error is only logged and Crittercism still initializes below
			// with a configuration that lacks installNdk.
			crittercismConfiguration.put("installNdk", true);
		} catch (JSONException e)
		{
			e.printStackTrace();
			Log.e("Crittercism", "error initializing: "+e);
		}
		Crittercism.init(getApplicationContext(), crittercism_id,crittercismConfiguration);	
	}

	@Override
	protected void onStop()
	{
		// Ends the Flurry session that onStart opened, before the superclass handles the stop.
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

    
	// ----------------------------------------------------------------------
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// game screen layout
        super.onCreate(
        		savedInstanceState,     		
           		R.layout.game_demo,  		
        		R.id.game_gl_surfaceview, 
        		R.id.textField);
        
        
        // ----------------------------------------------------------------------
        
        // initialize game-services() library
        // ----------------------------------------------------------------------        
         new NoodleGameServices(this);          
    
         // This static call is made only after a NoodleGameServices instance has been constructed
         // with this activity.
         NoodleGameServices.setPopUpLocation();                  
        
    }

	// ----------------------------------------------------------------------
	// obscured google library key bytes (placeholder)
	// ----------------------------------------------------------------------
	private static final byte [] google_bytes_value = { /* YOUR_GOOGLE_LICENSE_KEY_BYTES */ };

	
}
