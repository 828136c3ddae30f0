// Stand-in for the robotmedia billing library (a billing service, not rebuilt). It answers
// unpaid: every purchase request fails, and a purchase reaches the observers only through
// onPurchaseStateChanged, which only a test calls. Transactions are kept in memory.
package net.robotmedia.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

public class BillingController
{
	public interface IConfiguration
	{
		byte[] getObfuscationSalt();
		String getPublicKey();
	}

	public enum BillingStatus { UNKNOWN, SUPPORTED, UNSUPPORTED }

	private static final List<AbstractBillingObserver> observers = new ArrayList<AbstractBillingObserver>();
	private static final List<Transaction> transactions = new ArrayList<Transaction>();
	private static final List<String> confirmed = new ArrayList<String>();

	/** Nothing is signed here, so the key and salt are not read. */
	public static void setConfiguration(IConfiguration config)
	{
	}

	public static void registerObserver(AbstractBillingObserver observer)
	{
		observers.add(observer);
	}

	public static BillingStatus checkBillingSupported(Context context)
	{
		for (AbstractBillingObserver observer : observers) observer.onBillingChecked(true);
		return BillingStatus.SUPPORTED;
	}

	/** No item can be bought here. */
	public static void requestPurchase(Context context, String itemId)
	{
		for (AbstractBillingObserver observer : observers)
		{
			observer.onRequestPurchaseResponse(itemId, ResponseCode.RESULT_ITEM_UNAVAILABLE);
		}
	}

	public static void restoreTransactions(Context context)
	{
		for (AbstractBillingObserver observer : observers) observer.onTransactionsRestored();
	}

	/** The observers hear of the transaction before it is stored. */
	public static void onPurchaseStateChanged(Transaction transaction)
	{
		for (AbstractBillingObserver observer : observers) observer.onPurchaseStateChanged(transaction);
		transactions.add(transaction);
	}

	public static void confirmNotifications(Context context, String itemId, String notificationId)
	{
		confirmed.add(notificationId);
	}

	public static List<Transaction> getTransactions(Context context)
	{
		return new ArrayList<Transaction>(transactions);
	}

	public static List<Transaction> getTransactions(Context context, String itemId)
	{
		List<Transaction> found = new ArrayList<Transaction>();
		for (Transaction transaction : transactions)
		{
			if (transaction.productId.equals(itemId)) found.add(transaction);
		}
		return found;
	}

	/** True while the item's latest stored transaction is a purchase. */
	public static boolean isPurchasedNet(Context context, String itemId)
	{
		List<Transaction> found = getTransactions(context, itemId);
		return !found.isEmpty() && found.get(found.size() - 1).purchaseState == Transaction.PurchaseState.PURCHASED;
	}

	public static List<String> getConfirmedNotifications() { return new ArrayList<String>(confirmed); }
}
