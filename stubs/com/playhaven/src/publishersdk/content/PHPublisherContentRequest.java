// Stand-in for PlayHaven's content request (an ad service, not rebuilt): the content arrives at
// once and nothing is drawn. Every request made is kept in order.
package com.playhaven.src.publishersdk.content;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PHPublisherContentRequest
{
	public enum PHRequestState { Initialized, Preloading, Preloaded, DisplayingContent }

	public interface ContentDelegate
	{
	}

	public static final List<PHPublisherContentRequest> made = new ArrayList<PHPublisherContentRequest>();

	public String placement;
	private PHRequestState state = PHRequestState.Initialized;

	public PHPublisherContentRequest(Activity activity, String placement)
	{
		this.placement = placement;
		made.add(this);
	}

	/** No content is drawn here, so nothing calls the delegate back. */
	public void setOnContentListener(ContentDelegate delegate)
	{
	}

	public PHRequestState getState() { return state; }

	public void preload()
	{
		state = PHRequestState.Preloaded;
	}

	public void send()
	{
		state = PHRequestState.DisplayingContent;
	}
}
