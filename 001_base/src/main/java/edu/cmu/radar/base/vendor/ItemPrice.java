/*
 * ItemPrice only adds constructors that pass straight to ItemPriceBase.
 */
package edu.cmu.radar.base.vendor;

public class ItemPrice extends ItemPriceBase {
	public ItemPrice() {}
	public ItemPrice(Item item_id, String vendor_type_id, Integer price) {
		super(item_id,vendor_type_id,price);
	}
}
