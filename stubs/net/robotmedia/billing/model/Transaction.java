// Stand-in for the robotmedia billing library's transaction (a billing service, not rebuilt).
package net.robotmedia.billing.model;

public class Transaction
{
	public enum PurchaseState { PURCHASED, CANCELLED, REFUNDED }

	public String productId;
	public String orderId;
	public String notificationId;
	public PurchaseState purchaseState;

	public Transaction(String orderId, String productId, String notificationId, PurchaseState purchaseState)
	{
		this.orderId = orderId;
		this.productId = productId;
		this.notificationId = notificationId;
		this.purchaseState = purchaseState;
	}
}
