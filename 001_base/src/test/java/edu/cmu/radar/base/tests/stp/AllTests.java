/*
 * Collects the four STP persistence test classes, covering location capacity, room data, event
 * data and capacity weights, into one JUnit 3 suite.
 */
package edu.cmu.radar.base.tests.stp;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("STP Hibernate Tests");
		suite.addTestSuite(LocationCapacityTest.class);
		suite.addTestSuite(RoomDataTest.class);
		suite.addTestSuite(EventDataTest.class);
		suite.addTestSuite(EventCapacityWeightTest.class);
		return suite;
	}
}
