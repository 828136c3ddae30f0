// Stand-in for Flurry's analytics agent (not served with these members): it keeps the session
// locally and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.os.SystemClock;

public final class FlurryAgent
{
	private static long continueSessionMillis = 10000;
	private static String apiKey;
	private static int sessionNumber;
	private static boolean active;
	private static long endedAt = -1;

	public static void setContinueSessionMillis(long millis)
	{
		continueSessionMillis = millis;
	}

	/** A start within the continue window after an end continues that session; later, a new one opens. */
	public static void onStartSession(Context context, String key)
	{
		if (!active && (endedAt < 0 || SystemClock.elapsedRealtime() - endedAt > continueSessionMillis))
		{
			sessionNumber++;
		}
		apiKey = key;
		active = true;
	}

	public static void onEndSession(Context context)
	{
		active = false;
		endedAt = SystemClock.elapsedRealtime();
	}

	public static String getApiKey() { return apiKey; }
	public static int getSessionNumber() { return sessionNumber; }
	public static boolean isSessionActive() { return active; }
}
