/*
 * User adds constructors and addOrder, which puts an order into the set that getOrders returns.
 */
package edu.cmu.radar.base.vendor;

import java.util.Set;

public class User extends UserBase {
	public User() {}
	public User(String firstname, String lastname, String email) {super(firstname,lastname,email);}
	public User(String firstname, String lastname, String email, Set orders) {super(firstname,lastname,email,orders);}
	public boolean addOrder(Order o) {
		return getOrders().add(o);
	}
}
