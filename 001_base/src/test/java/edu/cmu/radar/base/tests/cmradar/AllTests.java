/*
 * Bundles the agent, owner and meeting hierarchy test classes into one JUnit 3 suite that runners
 * load through the static suite method.
 */
package edu.cmu.radar.base.tests.cmradar;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("CMRadar Hibernate Tests");
		suite.addTestSuite(AgentTest.class);
		suite.addTestSuite(OwnerTest.class);
		suite.addTestSuite(MeetingHierarchyTest.class);
		return suite;
	}
}
