/*
 * Follows one purchase from buyItem to ownership: the request waits as NOT_CONTINUED, a PURCHASED
 * transaction arrives through BillingController, and handleAllMessages clears the queue, confirms
 * the notification and records the item.
 */
package com.obvilor.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvilor.shamandoctor.shamandoctor;

import java.util.List;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PurchaseWrapperTest
{
	@Test
	public void boughtItemReachesTheGameAndIsConfirmed()
	{
		Robolectric.buildActivity(shamandoctor.class).setup();

		assertTrue(PurchaseWrapper.buyItem("gems"));
		// The queue is private and static, so it is read by reflection.
		List<PurchaseInfo> queue = ReflectionHelpers.getStaticField(PurchaseWrapper.class, "purchaseRequests");
		assertEquals(NoodlePurchaseState.NOT_CONTINUED, queue.get(0).getState());
		assertFalse(PurchaseWrapper.hasPurchased("gems"));

		BillingController.onPurchaseStateChanged(new Transaction("order1", "gems", "note1", Transaction.PurchaseState.PURCHASED));
		PurchaseWrapper.handleAllMessages();

		assertFalse(PurchaseWrapper.hasPendingPurchase());
		// The exact list holds only while no other purchase was confirmed earlier in the JVM.
		assertEquals(List.of("note1"), BillingController.getConfirmedNotifications());
		assertTrue(PurchaseWrapper.hasPurchased("gems"));
		assertTrue(PurchaseWrapper.hasEverPurchased());
	}
}
