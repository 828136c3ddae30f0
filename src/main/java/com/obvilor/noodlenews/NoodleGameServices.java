package com.obvilor.noodlenews;

import android.app.Activity;

import com.amazon.ags.api.AmazonGamesClient;

/**
 * Starts the game-services client for the activity. The latest instance is the one the static
 * calls use.
 */
public class NoodleGameServices
{
	private static NoodleGameServices instance;

	private AmazonGamesClient client;

	public NoodleGameServices(Activity activity)
	{
		client = AmazonGamesClient.initialize(activity);
		instance = this;
	}

	/**
	 * Shows the client's pop-ups (sign-in, achievements) at the top centre of the screen.
	 */
	public static void setPopUpLocation()
	{
		// Throws NullPointerException until a NoodleGameServices has been constructed; after that
		// it uses the most recently constructed one.
		instance.client.setPopUpLocation(AmazonGamesClient.PopUpLocation.TOP_CENTER);
	}
}
