/*
 * Groups the vendor tests into one JUnit 3 suite, with the classes run in the order added:
 * single-class tests first, relationship tests last.
 */
package edu.cmu.radar.base.tests.vendor;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AllTests {

	/**
	 * main lets the suite run without an IDE; TestRunner.run prints its results to standard
	 * output.
	 */
	public static void main(String[] args) { 
		   TestRunner.run(suite()); 
		} 

	public static Test suite() {
		TestSuite suite = new TestSuite("Vendor Hibernate Tests");
		//We can add test case classes directly
		suite.addTestSuite(ItemPriceTest.class);
		suite.addTestSuite(ItemTest.class);
		suite.addTestSuite(LineTest.class);
		suite.addTestSuite(MessageInjectionTest.class);
		suite.addTestSuite(OrderTest.class);
		suite.addTestSuite(UserTest.class);
		suite.addTestSuite(VendorInfoTest.class);
		
		//Or we can test relationships
		suite.addTestSuite(AddItemPriceToItemTest.class);
		suite.addTestSuite(AddLineToOrderTest.class);
		suite.addTestSuite(AddOrderToUserTest.class);
		return suite;
	}
}
