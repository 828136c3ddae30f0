/*
 * Static bridge between BillingController and the native game code. init registers a configuration
 * and an observer. The observer's callbacks turn purchase responses and transaction changes into
 * PurchaseInfo entries on a shared queue. handleAllMessages, called by the game, passes each
 * queued entry's sku and state ordinal to the native handleMessage, confirms final notifications
 * and removes the handled entries. While any entry is queued, buyItem refuses new purchases.
 */
package com.obvilor.iap;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

public class PurchaseWrapper
{
	private static String TAG = "PurchaseWrapper";
	/**
	 * Copy-on-write, so observer callbacks can append while handleAllMessages iterates. Entries
	 * stay until they are handled.
	 */
	private static List<PurchaseInfo> purchaseRequests = new CopyOnWriteArrayList<PurchaseInfo>();
	private static boolean billingSupported = false;
	
	static Activity ctx = null;
	
	public static void init(Activity activity)
	{
		ctx = activity;
		
		  BillingController.IConfiguration billingConfiguration = new BillingController.IConfiguration() {
		    
		    @Override
		    public byte[] getObfuscationSalt() {
		      return new byte[] {
		        0, 0, 0, 0, 0, 0, 0,
		        0, 0, 0, 0, 0, 0, 0,
		        0, 0, 0, 0, 0, 0 };
		    }
		    
		    @Override
		    public String getPublicKey() {

				byte[] SOME_RANDOM_BYTES = RandomByteProvider.getRandomBytes();
				byte[] SOME_OTHER_BYTES = new byte[]{1,2,3,4,5,6,7,8};
				// Each byte is XORed with the repeating 8-byte key, chosen by index modulo 8. For
				// example, byte 9 uses key[1], which is 2. Each result becomes one char.
				StringBuffer b = new StringBuffer(SOME_RANDOM_BYTES.length);
				for (int i = 0; i < SOME_RANDOM_BYTES.length; i++) {
					int keyByte = SOME_OTHER_BYTES[i % SOME_OTHER_BYTES.length];
					b.append((char)(SOME_RANDOM_BYTES[i] ^ keyByte));
				}

		      return b.toString();
		    }
		  };
		  
		  AbstractBillingObserver billingObserver = new AbstractBillingObserver(ctx) 
		  {
		    
		    @Override
		    public void onRequestPurchaseResponse(String itemId, ResponseCode response) 
		    {
		    	Log.i(TAG, "Got response code " + response.name() + " for " + itemId);
		    	// Every purchase response is queued: PENDING when the request was accepted,
		    	// NOT_CONTINUED otherwise. Refusals therefore reach the native side too.
		    	PurchaseInfo info = new PurchaseInfo(NoodlePurchaseState.PENDING, itemId);
		    	purchaseRequests.add(info);
		      switch(response)
		      {
		      	case RESULT_OK:
		      		break;
		      	default:
		      		info.setState(NoodlePurchaseState.NOT_CONTINUED);
		      }
		    }
		    
		    @Override
		    public void onPurchaseStateChanged(Transaction tran) {
		      
		    	Log.i(TAG, "Purchase state changed for " + tran.productId + ", state is " + tran.purchaseState.toString());
		    	PurchaseInfo pi = new PurchaseInfo(NoodlePurchaseState.UNKNOWN, tran.productId, tran.notificationId);
		  	    List<Transaction> currentTransactions =  BillingController.getTransactions(ctx, tran.productId);
		  	    for (Transaction tr : currentTransactions)
		  	    {
		  	    	// A stored transaction with the same order id and state means this change was
		  	    	// already recorded, so nothing is queued.
		  	    	if (tr.orderId.equalsIgnoreCase(tran.orderId) &&  tr.purchaseState == tran.purchaseState)
		  	    	{//duplicate call, ignore
		  	    		return;
		  	    	}
		  	    }
		    	
		      // States other than these three leave the entry UNKNOWN, but it is still queued.
		      switch(tran.purchaseState)
		      {
		      	case PURCHASED:
		      		pi.setState(NoodlePurchaseState.SUCCESS);
		      		break;
		      	case CANCELLED:
		      		pi.setState(NoodlePurchaseState.CANCELLED);
		      		break;
		      	case REFUNDED:
		      		pi.setState(NoodlePurchaseState.REFUNDED);
		      		break;
		      }
		      
		      purchaseRequests.add(pi);
		    }
		    
		    @Override
		    public void onBillingChecked(boolean supported) {
		      billingSupported = supported;
		      // Once billing has been checked, past transactions are restored unless that was
		      // already done.
		      if( !isTransactionsRestored() )
		      {
		    	  BillingController.restoreTransactions(PurchaseWrapper.ctx);
		      }
		    }
		  };
		  
		  BillingController.setConfiguration(billingConfiguration);
		  BillingController.registerObserver(billingObserver);
		  
		  BillingController.BillingStatus status = BillingController.checkBillingSupported(ctx);
		  billingSupported  = status == BillingController.BillingStatus.SUPPORTED;
	}
	
	public static boolean buyItem(String sku)
	{
		// Any queued entry counts, including finished ones not yet handled, so buying is blocked
		// until handleAllMessages empties the queue.
		if (hasPendingPurchase()) return false;
		else
		{
			BillingController.requestPurchase(ctx, sku);
			return true;
		}
	}
	
	public static String getItemPrice(String sku)
	{
		return "";
	}
	
	public static void handleAllMessages()
	{
		if (!purchaseRequests.isEmpty())
		{
			Log.i(TAG, "Handle all messages");
			// Works on a snapshot and then removes exactly those objects, so entries added during
			// handling stay for the next call.
			List<PurchaseInfo> purchases = new ArrayList<PurchaseInfo>(purchaseRequests);
			for (PurchaseInfo info : purchases)
			{
				Log.i(TAG, "handle the message for " + info.getSku() + " in state " + info.getState());
				// The state is sent as its ordinal; for example, REFUNDED is sent as 3.
				handleMessage(info.getSku(), info.getState().ordinal());
				confirmPurchases(info);
				
			}
			purchaseRequests.removeAll(purchases);
		}
	}
	
	private static void confirmPurchases(PurchaseInfo info)
	{
		// Only entries from transaction changes carry a notification id. Of those, SUCCESS,
		// CANCELLED and REFUNDED are confirmed, and UNKNOWN is left unconfirmed.
		if (info.getNotifyId() != null)
		{
			switch(info.getState())
			{
				case SUCCESS:
				case CANCELLED:
				case REFUNDED:
					Log.i(TAG, "Confirming " + info.getSku() + " with nid=" + info.getNotifyId());
					BillingController.confirmNotifications(ctx, info.getSku(), info.getNotifyId());
					break;
				default:
						break;
			}
		}
	}
	
	public static boolean isBillingSupported()
	{
		return billingSupported;
	}
	
	public static boolean hasPendingPurchase()
	{
		return purchaseRequests.size() > 0;
	}
	
	public static boolean hasPurchased(String sku)
	{
	    return BillingController.isPurchasedNet(ctx, sku);
	}
	
	public static boolean hasEverPurchased()
	{
		List<Transaction> currentTransactions =  BillingController.getTransactions(ctx);
		// Returns true as soon as any stored transaction, for any product, is PURCHASED; an empty
		// list gives false.
		for (Transaction tran : currentTransactions)
		{
			switch(tran.purchaseState)
	      {
	      	case PURCHASED:
	      		return true;
	      }
		}
		return false;
	}
	
	private static native void handleMessage(String sku, int state);
}
