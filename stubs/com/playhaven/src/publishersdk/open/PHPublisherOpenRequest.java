// Stand-in for PlayHaven's open request (an ad service, not rebuilt): sending only counts it.
package com.playhaven.src.publishersdk.open;

import android.content.Context;

public class PHPublisherOpenRequest
{
	private static int sent;

	public PHPublisherOpenRequest(Context context)
	{
	}

	public void send()
	{
		sent++;
	}

	public static int getSentCount() { return sent; }
}
