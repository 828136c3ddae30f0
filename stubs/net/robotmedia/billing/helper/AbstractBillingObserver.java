// Stand-in for the robotmedia billing library's observer base (a billing service, not rebuilt).
package net.robotmedia.billing.helper;

import android.app.Activity;

import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

public abstract class AbstractBillingObserver
{
	private boolean transactionsRestored;

	/** Nothing here is shown on the activity, so it is not kept. */
	public AbstractBillingObserver(Activity activity)
	{
	}

	public abstract void onBillingChecked(boolean supported);
	public abstract void onPurchaseStateChanged(Transaction transaction);
	public abstract void onRequestPurchaseResponse(String itemId, ResponseCode response);

	public void onTransactionsRestored()
	{
		transactionsRestored = true;
	}

	public boolean isTransactionsRestored()
	{
		return transactionsRestored;
	}
}
