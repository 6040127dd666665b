/*
 * Tests that SconeLoader turns the stored Hibernate records into s-expressions. setUp saves the
 * four records in rows and leaves the session open, each test then runs the loader over the whole
 * database, and tearDown deletes the same records and closes that session. The assertions check
 * for substrings, because the output also holds any other records in the database.
 */
package edu.cmu.radar.base.tests.loader;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Location;
import edu.cmu.radar.base.Person;
import edu.cmu.radar.base.Sponsor;
import edu.cmu.radar.base.loader.SconeLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import junit.framework.TestCase;

import org.hibernate.Session;

public class SconeLoaderTest extends TestCase {

	/**
	 * A single session spans setUp, the test and tearDown.
	 */
	private Session session;
	/**
	 * rows[1] is the person whose bio testQuotedBio changes.
	 */
	private Object[] rows;

	/**
	 * Stores a person, a location, a sponsor and a gathering there with the person as speaker.
	 */
	protected void setUp() {
		Person ann = new Person("Ann", "Lee", "SconeAnn");
		ann.setMiddle("B");
		ann.setOfficePhone("555-0101");
		Location room = new Location("Scone Room", "SconeRoom");
		room.setBuilding("Wean");
		Gathering talk = new Gathering();
		talk.setCaption("Scone Talk");
		talk.setLocation(room);
		talk.setPerson(ann);
		talk.getSpeakers().add(ann);
		rows = new Object[] {talk, ann, room, new Sponsor("Scone Fund")};
		session = HibernateUtil.openSession();
		session.beginTransaction();
		// Saving in reverse stores the sponsor, room and person before the gathering that refers
		// to them.
		for (int i = rows.length - 1; i >= 0; i--) session.save(rows[i]);
		session.getTransaction().commit();
	}

	protected void tearDown() {
		session.beginTransaction();
		// Forward order deletes the gathering before the person and room it refers to.
		for (int i = 0; i < rows.length; i++) session.delete(rows[i]);
		session.getTransaction().commit();
		session.close();
	}

	public void testLoaderOutput() {
		// The output goes to memory rather than to a file, so its size can be measured afterwards.
		ByteArrayOutputStream myOutputStream = new ByteArrayOutputStream();
		PrintStream myPrintStream = new PrintStream(myOutputStream);
		
		SconeLoader myLoader = new SconeLoader(myPrintStream);
		myLoader.writeData();
		
		// Decodes the buffered bytes with the platform default charset.
		String longString = myOutputStream.toString();
		System.out.println("Scone Loader Wrote " + longString.length() + " characters");
		// The whole output is the failure message, so a mismatch shows what was written.
		assertTrue(longString, longString.contains("(new-radar-gathering \"Scone Talk\"\n"
				+ "\t:location \"Scone Room\"\n\t:person \"Ann B. Lee\"\n\t:speaker \"Ann B. Lee\"\n)\n\n"));
	}

	public void testQuotedBio() {
		// The person is still attached to the open session, so the commit writes the new bio
		// without a save call.
		session.beginTransaction();
		((Person) rows[1]).setBio("Wrote \"Scone\" notes in C:\\talks");
		session.getTransaction().commit();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SconeLoader(new PrintStream(out)).writeData();
		// Expects quotes and backslashes escaped, so C:\talks appears as C:\\talks, with :bio as
		// the last property.
		assertTrue(out.toString(), out.toString().contains("\t:bio \"Wrote \\\"Scone\\\" notes in C:\\\\talks\"\n)"));
	}

	/**
	 * One argument: the named file is replaced by the s-expressions.
	 */
	public void testMain() throws Exception {
		File f = File.createTempFile("scone", ".txt");
		// The placeholder text shows that main overwrites the file rather than appending to it.
		Files.write(f.toPath(), "stale".getBytes());
		SconeLoader.main(new String[] {f.getPath()});
		String text = new String(Files.readAllBytes(f.toPath()));
		// The file is removed before the assertions, so a failure does not leave it behind.
		f.delete();
		assertFalse(text.contains("stale"));
		assertTrue(text, text.contains("(new-radar-person \"Ann B. Lee\"\n\t:officephone \"555-0101\"\n)\n"));
		assertTrue(text.contains("(new-radar-sponsor \"Scone Fund\"\n)\n"));
		assertTrue(text.contains("(new-radar-location \"Scone Room\"\n\t:building \"Wean\"\n)\n"));
	}
}
