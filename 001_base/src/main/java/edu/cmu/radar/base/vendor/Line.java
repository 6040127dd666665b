/*
 * Line only adds constructors that hand the order, item and quantity to LineBase.
 */
package edu.cmu.radar.base.vendor;

public class Line extends LineBase {
	public Line() {}
	public Line(Order order_id, Item item_id, Integer quantity) {
		super(order_id,item_id,quantity);
	}
}
