// Stand-in for Crittercism's native crash library installer: there is no native library here,
// so it only records the install.
package com.crittercism.app;

import android.content.Context;

public class CrittercismNDK
{
	private static volatile Context installedFor;

	public static void installNdkLib(Context context)
	{
		installedFor = context;
	}

	public static Context getInstalledFor() { return installedFor; }
}
