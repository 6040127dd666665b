/*
 * Wraps the vendor order test class in a JUnit 3 suite named "Validation Tests".
 */
package edu.cmu.radar.base.tests.validation;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("Validation Tests");
		suite.addTestSuite(VendorOrderTest.class);
		return suite;
	}
}
