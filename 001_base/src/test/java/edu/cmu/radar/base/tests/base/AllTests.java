/*
 * Gathers the five base persistence test classes into one JUnit 3 suite named "Base Hibernate
 * Tests", which runners find through the static suite method.
 */
package edu.cmu.radar.base.tests.base;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("Base Hibernate Tests");
		suite.addTestSuite(PersonTest.class);
		suite.addTestSuite(LocationTest.class);
		suite.addTestSuite(LocationCapacityTest.class);
		suite.addTestSuite(SponsorTest.class);
		suite.addTestSuite(GatheringTest.class);
		return suite;
	}
}
