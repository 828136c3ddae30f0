/*
 * Starts the game activity through its full lifecycle and checks that each service it sets up got
 * the Google keys and started: both ad networks, analytics, crash reporting with its native part,
 * the game-services pop-up place and billing. A second test sets the maker to Amazon and checks
 * that the Amazon ad keys are chosen when the activity is built.
 */
package com.obvilor.shamandoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amazon.ags.api.AmazonGamesClient;
import com.chartboost.sdk.ChartBoost;
import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismNDK;
import com.flurry.android.FlurryAgent;
import com.obvilor.iap.PurchaseWrapper;
import com.playhaven.src.common.PHConfig;
import com.playhaven.src.publishersdk.open.PHPublisherOpenRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/** Starts the game as Android does; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class ShamandoctorTest
{
	@Test
	public void startsTheGame() throws InterruptedException
	{
		// setup runs create, start and resume and makes the activity visible, which isShown below
		// needs.
		ActivityController<shamandoctor> controller = Robolectric.buildActivity(shamandoctor.class).setup();
		shamandoctor activity = controller.get();

		assertTrue(activity.findViewById(R.id.game_gl_surfaceview).isShown());
		assertTrue(activity.findViewById(R.id.textField).isShown());
		ChartBoost chartBoost = ChartBoost.getSharedChartBoost(activity);
		assertEquals("YOUR_CHARTBOOST_APP_ID_GOOGLE", chartBoost.getAppId());
		assertEquals("YOUR_CHARTBOOST_SIGNATURE_GOOGLE", chartBoost.getAppSignature());
		assertTrue(chartBoost.isInstalled());
		assertEquals("YOUR_PLAYHAVEN_TOKEN", PHConfig.token);
		assertEquals("YOUR_PLAYHAVEN_SECRET", PHConfig.secret);
		// The count is static; the Amazon test only builds the activity and never runs onCreate,
		// so it sends no open request.
		assertEquals(1, PHPublisherOpenRequest.getSentCount());
		assertEquals("YOUR_FLURRY_API_KEY", FlurryAgent.getApiKey());
		assertTrue(FlurryAgent.isSessionActive());
		assertEquals("YOUR_CRITTERCISM_APP_ID", Crittercism.getInstance().getAppId());
		// Crittercism.init runs the native install on its own thread, so this polls up to 200
		// times at 10 ms, about 2 seconds, before asserting.
		for (int i = 0; i < 200 && CrittercismNDK.getInstalledFor() == null; i++) Thread.sleep(10);
		assertSame(activity.getApplicationContext(), CrittercismNDK.getInstalledFor());
		assertEquals(AmazonGamesClient.PopUpLocation.TOP_CENTER, AmazonGamesClient.getInstance().getPopUpLocation());
		assertTrue(PurchaseWrapper.isBillingSupported());

		// onEndSession clears the active flag, so stopping the activity ends the analytics
		// session.
		controller.pause().stop();
		assertFalse(FlurryAgent.isSessionActive());
	}

	@Test
	public void amazonDeviceGetsAmazonKeys()
	{
		ShadowBuild.setManufacturer("Amazon");
		// Building without setup runs only the constructor, enough here because the platform, and
		// so the keys, are chosen there.
		Robolectric.buildActivity(shamandoctor.class);
		assertEquals("YOUR_CHARTBOOST_APP_ID_AMAZON", ReflectionHelpers.getStaticField(shamandoctor.class, "chartboost_appid"));
		assertEquals("YOUR_CHARTBOOST_SIGNATURE_AMAZON", ReflectionHelpers.getStaticField(shamandoctor.class, "chartboost_signature"));
	}
}
