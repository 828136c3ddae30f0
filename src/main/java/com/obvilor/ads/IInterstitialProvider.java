/*
 * Two-step contract for interstitial ads: preload a placement, then show it.
 */
package com.obvilor.ads;

public interface IInterstitialProvider {
	
	public void preloadInterstitial(String aPlacement);
	public void showInterstitial(String aPlacement);

}
