package com.obvilor.noodlenews;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import com.obvilor.ads.InterstitialController;
import com.obvilor.iap.PurchaseWrapper;

/**
 * Base of the game's activity: shows the game screen and starts the parts the game asks for.
 */
public class ObvilorGameActivity extends Activity
{
	/**
	 * Handed to the billing key by RandomByteProvider. Empty until a subclass sets its own bytes.
	 */
	public static byte[] google_bytes = new byte[0];

	/**
	 * 0 on Google Play devices, 1 on Amazon devices. Set in the constructor, so a subclass can
	 * choose its keys right after super().
	 */
	protected int platform;

	protected GLSurfaceView glSurfaceView;
	protected EditText textField;

	private boolean useInAppPurchases;
	private boolean useInterstitials;
	private boolean keepScreenOn;

	public ObvilorGameActivity(boolean useInAppPurchases, boolean useInterstitials, boolean keepScreenOn)
	{
		this.useInAppPurchases = useInAppPurchases;
		this.useInterstitials = useInterstitials;
		this.keepScreenOn = keepScreenOn;
		// This is an exact, case-sensitive match on the manufacturer, so any other value gives 0.
		// It runs before onCreate, so the value holds for the whole lifecycle.
		platform = "Amazon".equals(Build.MANUFACTURER) ? 1 : 0;
	}

	/**
	 * Android itself calls only onCreate(Bundle), so a subclass has to call this overload from
	 * there with its own layout and view ids.
	 */
	protected void onCreate(Bundle savedInstanceState, int layoutId, int glSurfaceViewId, int textFieldId)
	{
		super.onCreate(savedInstanceState);
		if (keepScreenOn)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// The layout must be set before the lookups below, or both views come back null.
		setContentView(layoutId);
		glSurfaceView = findViewById(glSurfaceViewId);
		textField = findViewById(textFieldId);

		if (useInAppPurchases)
		{
			PurchaseWrapper.init(this);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if (useInterstitials) InterstitialController.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (useInterstitials) InterstitialController.onResume();
	}
}
