package edu.cmu.radar.base.tests;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This suite is the highest level set of tests for all of the 
 * {@link edu.cmu.radar} packages.
 * 
 */
public class AllTests 
{
	/**
	 * A simple TestRunner so we can conveniently invoke this suite
	 * from the command line
	 * 
	 * @param	args
	 */
    public static void main( String[] args ) {
        // Runs the combined suite with the text runner, which prints the results to the console.
        TestRunner.run( suite() );
    }

    /**
     * Used by the JUnit framework to aggregate all of the test cases
     * into a single test suite.
     * 
     * @return	a combined test suite representing all tests 
     */
    public static Test suite() {
        TestSuite suite = new TestSuite( "Base Tests" );

       //$JUnit-BEGIN$
        suite.addTest(edu.cmu.radar.base.tests.loader.AllTests.suite());
        // Each package supplies its tests through its own static suite(). A package not added here
        // is not run by this suite, and suites run in the order they are added.
        suite.addTest(edu.cmu.radar.base.tests.base.AllTests.suite());
    	suite.addTest(edu.cmu.radar.base.tests.cmradar.AllTests.suite());
    	suite.addTest(edu.cmu.radar.base.tests.corpus.AllTests.suite());
    	suite.addTest(edu.cmu.radar.base.tests.validation.AllTests.suite());
    	suite.addTest(edu.cmu.radar.base.tests.stp.AllTests.suite());
        //$JUnit-END$

        return suite;
    }
}
