/*
 * Adapts the shared ChartBoost SDK object to the interstitial provider interface. The constructor
 * sets the app id and signature on that object and installs it. Each later call fetches the same
 * shared object for the stored Activity. A show request displays the cached ad for the placement,
 * or only starts caching one if nothing is cached yet.
 */
package com.obvilor.ads;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.ChartBoost;

public class ChartBoostBridge implements IInterstitialProvider {
	
	private Activity context = null;

	public ChartBoostBridge(Activity _context, String appId, String appSig)
	{
		Log.i("ChartBoostBridge", "Chartboost initializing...");
		context = _context;
		ChartBoost chartBoost = ChartBoost.getSharedChartBoost(context);
		
		chartBoost.setAppId(appId);
		chartBoost.setAppSignature(appSig);
		
		chartBoost.install();
	}
	
	public void preloadInterstitial(String placement)
	{
		Log.i("ChartBoostBridge", "Chartboost preloading ad...");
    	ChartBoost chartBoost = ChartBoost.getSharedChartBoost(context);
		if( !chartBoost.hasCachedInterstitial(placement))
		{
			Log.i("ChartBoostBridge", "Chartboost preloading ad... cacheInterstitial");
			chartBoost.cacheInterstitial(placement);
		}
	}
	
	public void showInterstitial(String placement)
	{
		Log.i("ChartBoostBridge", "Chartboost showing ad...");
		ChartBoost chartBoost = ChartBoost.getSharedChartBoost(context);
		if(chartBoost.hasCachedInterstitial(placement))
		{
			Log.i("ChartBoostBridge", "Chartboost showing ad... showInterstitial");
			chartBoost.showInterstitial(placement);
		}
		else
		{
			// Nothing is displayed on this call; caching is requested so the next show for this
			// placement can succeed.
			preloadInterstitial(placement);
		}
	}
}
