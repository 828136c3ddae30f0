/*
 * Holds at most one PlayHaven content request, tied to one placement, and reuses it across preload
 * and show calls. The constructor writes the token and secret into the static PHConfig and sends
 * an open request. Preloading another placement replaces the held request.
 */
package com.obvilor.ads;

import android.app.Activity;

import com.playhaven.src.common.PHConfig;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;
import com.playhaven.src.publishersdk.open.PHPublisherOpenRequest;

public class PlayHaven
    implements IInterstitialProvider
{
	private Activity context;
	
	private PHPublisherContentRequest contentRequest = null;
	private PHPublisherContentRequest.ContentDelegate contentDelegate = null;
	
	public PlayHaven(Activity _context, String token, String secret)
	{
		context = _context;
		PHConfig.token = token;
		PHConfig.secret = secret;
        PHPublisherOpenRequest openRequest = new PHPublisherOpenRequest(context);
        openRequest.send();
	}
	
	public void preloadInterstitial(String placement)
	{
		// A new request is made only when none exists, the placement differs, or the current
		// request is neither preloaded nor preloading, so repeat calls during a preload don't
		// restart it.
		if (contentRequest == null ||
    			!contentRequest.placement.equals(placement) ||
    			(contentRequest.getState() != PHPublisherContentRequest.PHRequestState.Preloaded && contentRequest.getState() != PHPublisherContentRequest.PHRequestState.Preloading))
        {
			contentRequest = new PHPublisherContentRequest(context, placement);
	        contentRequest.setOnContentListener(contentDelegate);
	        contentRequest.preload();
        }
	}
	
	public void showInterstitial(String placement)
	{
    	if (contentRequest == null || !contentRequest.placement.equals(placement) || contentRequest.getState() != PHPublisherContentRequest.PHRequestState.Preloaded)
        {
    		// While the matching request is still preloading, this call changes nothing, since
    		// preloadInterstitial keeps the pending request.
    		preloadInterstitial(placement);
        }
    	else
    	{
    		contentRequest.send();
    	}
	}
}
