/*
 * VendorOrderTotal only adds constructors that pass through to VendorOrderTotalBase.
 */
package edu.cmu.radar.base.vendor;

public class VendorOrderTotal extends VendorOrderTotalBase {
	public VendorOrderTotal() {}
	public VendorOrderTotal(Order orderId, VendorInfo vendorType, float total) {
		super(orderId,vendorType,total);
	}
}
