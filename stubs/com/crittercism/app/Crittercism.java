// Stand-in for Crittercism's crash reporter (not served with these members): it keeps its
// settings and runs the NDK install, and reports nothing.
package com.crittercism.app;

import android.content.Context;

import org.json.JSONObject;

public class Crittercism
{
	private static Crittercism instance;

	private final Context context;
	private final String appId;

	private Crittercism(Context context, String appId)
	{
		this.context = context;
		this.appId = appId;
	}

	public static void init(Context context, String appId, JSONObject configuration)
	{
		instance = new Crittercism(context, appId);
		if (configuration.optBoolean("installNdk"))
		{
			new Thread(new NdkInstallTask(instance)).start();
		}
	}

	public static Crittercism getInstance() { return instance; }
	public Context getContext() { return context; }
	public String getAppId() { return appId; }
}
