package edu.cmu.radar.base.tests.loader;

import edu.cmu.radar.base.loader.SconeLoader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class SconeLoaderTest extends TestCase {

	/**
	 * Nothing is asserted; the test passes unless constructing the loader or writeData throws.
	 */
	public void testLoaderOutput() {
		// The output goes to memory rather than to a file, so its size can be measured afterwards.
		ByteArrayOutputStream myOutputStream = new ByteArrayOutputStream();
		PrintStream myPrintStream = new PrintStream(myOutputStream);
		
		SconeLoader myLoader = new SconeLoader(myPrintStream);
		myLoader.writeData();
		
		// Decodes the buffered bytes with the platform default charset.
		String longString = myOutputStream.toString();
		System.out.println("Scone Loader Wrote " + longString.length() + " characters");
	}
}
