package com.obvilor.iap;

import com.obvilor.noodlenews.ObvilorGameActivity;

//supplies part of the obfuscated public key
public class RandomByteProvider 
{
	/**
	 * Returns the activity's array itself. Its length sets the length of the decoded key string.
	 */
	public static byte[] getRandomBytes()
	{
		return ObvilorGameActivity.google_bytes;
	}
}
