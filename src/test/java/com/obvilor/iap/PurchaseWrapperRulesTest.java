/*
 * Checks PurchaseWrapper rules that hold whatever purchases earlier tests stored: a second buy is
 * refused while one waits, a refused purchase sends no confirmation, and cancelled or refunded
 * transactions leave nothing pending or owned.
 */
package com.obvilor.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvilor.shamandoctor.shamandoctor;

import java.util.List;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.model.Transaction.PurchaseState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Apart from PurchaseWrapperTest: billing's stored purchases last as long as the JVM. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseWrapperRulesTest
{
	@Before
	public void startGame()
	{
		// Starting the game activity sets up PurchaseWrapper, which the static calls below need.
		Robolectric.buildActivity(shamandoctor.class).setup();
	}

	@Test
	public void buyingWaitsForTheQueueAndResponsesAreNeverConfirmed()
	{
		// A copy taken before buying, since the confirmed list is static and may already hold
		// earlier notifications.
		List<String> confirmed = BillingController.getConfirmedNotifications();
		assertTrue(PurchaseWrapper.buyItem("gems"));
		// Refused because "gems" still waits in the queue.
		assertFalse(PurchaseWrapper.buyItem("coins"));

		// BillingController answers every purchase request with RESULT_ITEM_UNAVAILABLE, so no
		// notification is confirmed.
		PurchaseWrapper.handleAllMessages();
		assertEquals(confirmed, BillingController.getConfirmedNotifications());
	}

	@Test
	public void repeatsAndRefundsDoNotCount()
	{
		Transaction cancelled = new Transaction("order1", "gems", "note1", PurchaseState.CANCELLED);
		BillingController.onPurchaseStateChanged(cancelled);
		PurchaseWrapper.handleAllMessages();
		// The same cancelled transaction, delivered again after handling, must not leave a
		// purchase pending.
		BillingController.onPurchaseStateChanged(cancelled);
		assertFalse(PurchaseWrapper.hasPendingPurchase());

		BillingController.onPurchaseStateChanged(new Transaction("order2", "coins", "note2", PurchaseState.REFUNDED));
		PurchaseWrapper.handleAllMessages();
		assertFalse(PurchaseWrapper.hasEverPurchased());
		assertFalse(PurchaseWrapper.hasPurchased("coins"));
	}
}
