/*
 * Order adds constructors and two helpers to OrderBase; the helpers add to the sets that getLines
 * and getTotals return.
 */
package edu.cmu.radar.base.vendor;

import java.util.Date;
import java.util.Set;

public class Order extends OrderBase {
	public Order() {}
	public Order(User user, String title, Integer location, Date startDate, Date endDate, String setupStart, String setupComplete, String type) {
		super(user,title,location,startDate,endDate,setupStart,setupComplete,type);
	}
	public Order(User user, String title, Integer location, Date startDate, Date endDate, String setupStart, String setupComplete, Set lines, Set totals, String type, String quoteAccepted) {
		super(user,title,location,startDate,endDate,setupStart,setupComplete,lines,totals,type,quoteAccepted);
	}
	/**
	 * Returns Set.add's result, which is false when the line is already in the set.
	 */
	public boolean addLine(Line l) {
		return getLines().add(l);
	}
	public boolean addTotal(VendorOrderTotal vot) {
		return getTotals().add(vot);
	}
}
