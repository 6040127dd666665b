package edu.cmu.radar.base.tests.loader;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite("Loader Tests");
		// FakeLoaderTest fails on purpose and is left out.
		suite.addTestSuite(SconeLoaderTest.class);
		suite.addTestSuite(CMRadarLoaderTest.class);
		suite.addTestSuite(TimeWarpTest.class);
		return suite;
	}
}
