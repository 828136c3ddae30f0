// Stand-in for the robotmedia billing library's observer base (a billing service, not rebuilt).
package net.robotmedia.billing.helper;

import android.app.Activity;

import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.request.ResponseCode;

public abstract class AbstractBillingObserver
{
	protected final Activity activity;
	private boolean transactionsRestored;

	public AbstractBillingObserver(Activity activity)
	{
		this.activity = activity;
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
