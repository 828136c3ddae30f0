// Stand-in for the Chartboost ad SDK (an ad service, not rebuilt): it keeps its settings and one
// cached ad per placement, which showing uses up. No ad is fetched or drawn.
package com.chartboost.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class ChartBoost
{
	private static ChartBoost shared;

	private String appId;
	private String appSignature;
	private boolean installed;
	private final Set<String> cached = new HashSet<String>();

	public static ChartBoost getSharedChartBoost(Context context)
	{
		if (shared == null) shared = new ChartBoost();
		return shared;
	}

	public void setAppId(String appId) { this.appId = appId; }
	public void setAppSignature(String appSignature) { this.appSignature = appSignature; }
	public void install() { installed = true; }

	public boolean hasCachedInterstitial(String location)
	{
		return cached.contains(location);
	}

	public void cacheInterstitial(String location)
	{
		cached.add(location);
	}

	public void showInterstitial(String location)
	{
		cached.remove(location);
	}

	public String getAppId() { return appId; }
	public String getAppSignature() { return appSignature; }
	public boolean isInstalled() { return installed; }
}
