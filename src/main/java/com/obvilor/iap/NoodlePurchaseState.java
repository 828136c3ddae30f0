/*
 * Purchase outcomes. Their ordinals are passed to the native handleMessage, so the order of the
 * constants matters.
 */
package com.obvilor.iap;

public enum NoodlePurchaseState
{
	SUCCESS,
	CANCELLED,
	PENDING,
	REFUNDED,
	NOT_CONTINUED,
	UNKNOWN
}
