/*
 * Builds a JUnit 3 suite of the message and recipient list tests, and main runs that suite in the
 * text runner from the command line.
 */
package edu.cmu.radar.base.tests.corpus;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AllTests {

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		TestSuite suite = new TestSuite("Corpus Hibernate Tests");
		suite.addTestSuite(MessageTest.class);
		suite.addTestSuite(RecipientListTest.class);
		return suite;
	}
}
