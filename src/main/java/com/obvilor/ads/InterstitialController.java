/*
 * Static singleton that passes every preload and show request to both a PlayHaven provider and a
 * ChartBoost provider, both built once by init. Shows are throttled. A show is forwarded only when
 * the current time is not before next_interstitial_time, and each forwarded show moves that time
 * forward by the minimum interval. init must run before preloadAd or showAd, because they use the
 * instance without a null check. onStart and onResume do nothing until then.
 */
package com.obvilor.ads;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.ChartBoost;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class InterstitialController
{
	private static InterstitialController instance;
	
	private IInterstitialProvider playHaven = null;
	private IInterstitialProvider chartBoost = null;
	public Activity context;
	private String PH_token;
	private String PH_secret;
	private String CB_appID;
	private String CB_appSig;
	
	private Date next_interstitial_time;
	private int DEFAULT_MINIMUM_INTERVAL = 2;
	private int interstitial_minimum_interval_minutes = DEFAULT_MINIMUM_INTERVAL;
	
	private InterstitialController(Activity _context, String token, String secret, String appID, String appSig)
	{
		context = _context;
		
		playHaven = new PlayHaven(context, token, secret);
		chartBoost = new ChartBoostBridge(context, appID, appSig);
		
		// Starting the window one interval in the past lets the first show after construction pass
		// the time check.
		GregorianCalendar gc = new GregorianCalendar();
		
		gc.add(Calendar.MINUTE, -interstitial_minimum_interval_minutes);
		
		next_interstitial_time = gc.getTime();
	}
	
    private void onStartReal() {
    }
    
	private void onResumeReal()
    {
	    ChartBoost.getSharedChartBoost(context);
    }
	
	private void preloadInterstitialAd(String placement)
	{
		playHaven.preloadInterstitial(placement);
		chartBoost.preloadInterstitial(placement);
	}

	private void showInterstitialAd(String placement)
	{
		GregorianCalendar gc = new GregorianCalendar();
		// With the 2-minute default, a show forwarded at time t sets the next allowed time to t+2
		// min. A call at t+1 min is then only logged, and a call at t+2 min goes through.
		if( gc.getTime().before(next_interstitial_time))
		{
			Log.i("InterstitialController", "not showing interstitial " + placement + " - not enough time has passed since the last one (now:" + gc.getTime() + " next:" + next_interstitial_time + ")");
		}
		else
		{
			Log.i("InterstitialController", "showing interstitial with placement '" + placement + "'");
			
			gc.add(Calendar.MINUTE, interstitial_minimum_interval_minutes);
			
			next_interstitial_time = gc.getTime();
			
			playHaven.showInterstitial(placement);
			chartBoost.showInterstitial(placement);
		}
	}

    public static void init(Activity _context,
                            String token,
                            String secret,
                            String appID,
                            String appSig)
    {
    	if (instance == null)
    	{
    		instance = new InterstitialController(_context, token, secret, appID, appSig);
    	}
    	else
    	{
    		// Later calls only replace the stored Activity. The new keys are ignored, and both
    		// providers keep the Activity they were built with.
    		instance.context = _context;
    	}
    	
    }
    public static void preloadAd(String placement)
    {
    	instance.preloadInterstitialAd(placement);
    }
    public static void showAd(String placement)
    {
    	instance.showInterstitialAd(placement);
    }
    public static void onStart()
    {
    	if (instance != null) instance.onStartReal();
    }
    public static void onResume()
    {
    	if (instance != null) instance.onResumeReal();
    }
}
