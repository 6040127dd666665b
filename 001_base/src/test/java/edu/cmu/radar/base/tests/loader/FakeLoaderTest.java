package edu.cmu.radar.base.tests.loader;

import junit.framework.TestCase;

/**
 * @see junit.framework.TestCase
 */
public class FakeLoaderTest extends TestCase {
	/**
	 * Testing a failed assert of two different values
	 */
	public void testFailedAssert() {
		// The values 3 and 5 differ, so this test always fails with the given message.
		assertEquals("Two Identical Values", 3, 5);
	}

	/**
	 * Testing to make sure that we throw an exception with a 
	 * divide by zero event.
	 */
	public void testRuntimeException(){
		// Integer division by zero throws ArithmeticException here, so the test ends in an error
		// and the next line never runs.
		int i = 1/0;
		Integer myInt = new Integer(i);
	}
	
	/**
	 * Testing that we have no problems
	 */
	public void testNoProblems(){
		String myString = "All Systems Go";
		// "All Systems Go" has exactly 14 characters, so this assertion holds.
		assertTrue("String Length (" + myString + ") = 14", myString.length() == 14);
	}
}
