/*
 * Drives InterstitialController through its static calls and reads the results back from the
 * ChartBoost and PlayHaven classes, which keep cached placements and every content request made.
 * Each test resets the controller before init, so each one starts with new providers and no
 * interval running. The tests check that a preload fills both networks and a show uses it, that
 * one interval covers every placement, even when a show could only preload, and that repeat
 * preloads of one placement keep a single PlayHaven request.
 */
package com.obvilor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chartboost.sdk.ChartBoost;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest;
import com.playhaven.src.publishersdk.content.PHPublisherContentRequest.PHRequestState;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InterstitialControllerTest
{
	/**
	 * The list is static and never cleared, so tests compare its size or its last element rather
	 * than absolute counts.
	 */
	private final List<PHPublisherContentRequest> requests = PHPublisherContentRequest.made;
	/**
	 * getSharedChartBoost creates its object once and nothing resets it, so cached placements
	 * carry over between tests; each test uses placement names no other test caches.
	 */
	private ChartBoost chartBoost;

	@Before
	public void init()
	{
		// each test starts from the game's first init: new providers and a fresh rate limit
		ReflectionHelpers.setStaticField(InterstitialController.class, "instance", null);
		// setup runs the activity through create, start and resume, giving init a live Activity.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		InterstitialController.init(activity, "token", "secret", "appId", "appSig");
		chartBoost = ChartBoost.getSharedChartBoost(activity);
	}

	/**
	 * Returns the newest request made by any test; with none made yet, get(-1) throws.
	 */
	private PHPublisherContentRequest lastRequest()
	{
		return requests.get(requests.size() - 1);
	}

	@Test
	public void showsAPreloadedInterstitialOnBothNetworks()
	{
		InterstitialController.preloadAd("menu");
		assertTrue(chartBoost.hasCachedInterstitial("menu"));
		assertEquals(PHRequestState.Preloaded, lastRequest().getState());

		// The show uses up the cached ChartBoost ad and sends the PlayHaven request for the same
		// placement.
		InterstitialController.showAd("menu");
		assertFalse(chartBoost.hasCachedInterstitial("menu"));
		assertEquals("menu", lastRequest().placement);
		assertEquals(PHRequestState.DisplayingContent, lastRequest().getState());
	}

	@Test
	public void oneShowPerIntervalForAllPlacements()
	{
		// nothing ready: both networks preload instead, and the interval starts all the same
		InterstitialController.showAd("level");
		assertTrue(chartBoost.hasCachedInterstitial("level"));
		PHPublisherContentRequest level = lastRequest();
		assertEquals("level", level.placement);
		assertEquals(PHRequestState.Preloaded, level.getState());

		// Kept so the later shows can be proved to make no new PlayHaven request.
		int made = requests.size();
		InterstitialController.showAd("level");
		InterstitialController.showAd("pause");
		// "level" still cached shows the second call did not use it, and "pause" missing shows the
		// interval blocks even the preload.
		assertTrue(chartBoost.hasCachedInterstitial("level"));
		assertFalse(chartBoost.hasCachedInterstitial("pause"));
		assertEquals(made, requests.size());
		assertEquals(PHRequestState.Preloaded, level.getState());
	}

	@Test
	public void playHavenKeepsOneRequest()
	{
		InterstitialController.preloadAd("shop");
		PHPublisherContentRequest shop = lastRequest();
		// A second preload of the same placement makes no new request.
		InterstitialController.preloadAd("shop");
		assertSame(shop, lastRequest());

		InterstitialController.preloadAd("map");
		assertNotSame(shop, lastRequest());
		assertEquals("map", lastRequest().placement);
	}
}
