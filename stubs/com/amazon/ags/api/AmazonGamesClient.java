// Stand-in for the game-services client (a sign-in service, not rebuilt): it signs in nobody and
// keeps where its pop-ups would show.
package com.amazon.ags.api;

import android.app.Activity;

public class AmazonGamesClient
{
	public enum PopUpLocation { TOP_CENTER }

	private static AmazonGamesClient instance;

	private PopUpLocation popUpLocation;

	public static AmazonGamesClient initialize(Activity activity)
	{
		instance = new AmazonGamesClient();
		return instance;
	}

	public static AmazonGamesClient getInstance() { return instance; }

	public void setPopUpLocation(PopUpLocation location)
	{
		popUpLocation = location;
	}

	public PopUpLocation getPopUpLocation() { return popUpLocation; }
}
