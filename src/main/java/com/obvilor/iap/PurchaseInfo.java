/*
 * Mutable record of one purchase event: the product sku, its state and the billing notification
 * id. The id is null when the two-argument constructor is used. PurchaseWrapper confirms only
 * entries whose id is set.
 */
package com.obvilor.iap;

public class PurchaseInfo
{
	private String sku = null;
	private String notifyId = null;
	private NoodlePurchaseState state = NoodlePurchaseState.UNKNOWN;
	
	
	public PurchaseInfo(NoodlePurchaseState state, String sku, String notifyId)
	{
		this.sku = sku;
		this.state = state;
		this.notifyId = notifyId;
	}
	
	public PurchaseInfo(NoodlePurchaseState state, String sku)
	{
		this(state, sku, null);
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getNotifyId() {
		return notifyId;
	}

	public void setNotifyId(String notifyId) {
		this.notifyId = notifyId;
	}

	public NoodlePurchaseState getState() {
		return state;
	}

	public void setState(NoodlePurchaseState state) {
		this.state = state;
	}
}
