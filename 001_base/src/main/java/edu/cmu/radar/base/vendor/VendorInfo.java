/*
 * VendorInfo only adds constructors that pass vendor details to VendorInfoBase.
 */
package edu.cmu.radar.base.vendor;

public class VendorInfo extends VendorInfoBase {
	public VendorInfo() {}
	public VendorInfo(String name, String email, String typeid, String stockmessagebody, String responsivity) {
		super(name,email,typeid,stockmessagebody,responsivity);
	}
}
