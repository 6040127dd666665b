/*
 * Stores a small cmradar object graph through Hibernate, runs the loader's main and looks for
 * fragments of the four text files it writes into the working directory. read deletes each file
 * once it is read, so a later run cannot match stale output. The finally block deletes the meeting
 * and owner before the agent and location they refer to, and runs even when an assertion fails.
 */
package edu.cmu.radar.base.tests.loader;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Location;
import edu.cmu.radar.base.cmradar.Agent;
import edu.cmu.radar.base.cmradar.ConcreteMeeting;
import edu.cmu.radar.base.cmradar.Owner;
import edu.cmu.radar.base.cmradar.Ownerconfig;
import edu.cmu.radar.base.loader.CMRadarLoader;

import java.io.File;
import java.nio.file.Files;
import java.sql.Time;
import java.util.HashSet;

import junit.framework.TestCase;

import org.hibernate.Session;

public class CMRadarLoaderTest extends TestCase {

	/**
	 * Stores an agent, its owner and a meeting, runs the loader and reads its four files.
	 */
	public void testMain() throws Exception {
		Session s = HibernateUtil.openSession();
		s.beginTransaction();
		Agent a = new Agent("ldUser", "ldId", "ldAgent", "ldType");
		Owner o = new Owner(2f, a, new HashSet());
		o.addOwnerconfig(new Ownerconfig(1f, "ldConf"));
		Location l = new Location("ldRoom", "ldEid");
		ConcreteMeeting m = new ConcreteMeeting(new Integer(3), new Integer(5400), new Integer(9901),
				"ldMeet", a, new HashSet(), l, java.sql.Date.valueOf("2005-09-19"), Time.valueOf("09:00:00"));
		a.addAbstractMeetingInterested(m);
		s.save(a);
		s.save(o);
		s.save(l);
		s.save(m);
		// The rows are committed before main runs so that they are in the database when the loader
		// reads it.
		s.getTransaction().commit();
		try {
			CMRadarLoader.main(new String[0]);
			assertTrue(read("cmradar.agents").contains(
					"---\nUserName\tldUser\nUserId\tldId\nAgentName\tldAgent\nAgentType\tldType\n"));
			assertTrue(read("cmradar.owners").contains("ldUser\t2.0\t[ldConf:1.0]\n"));
			// The attendant line uses the agent's generated id prefixed with USER, so it can only
			// be built after save assigned that id.
			assertTrue(read("cmradar.meetings").contains("Id\t9901\nInitiator\tldUser\nDuration\t5400\n"
					+ "Type\tldMeet\nWeight\t3\nAttendants\tUSER" + a.getId() + "\n---\n"));
			// A duration of 5400 seconds from 09:00 gives the 10:30 end, and 2005-09-19 is written
			// month.day.year without leading zeros.
			assertTrue(read("cmradar.sharedRoomCalendar").contains("<room-meeting>\n\troom-id: ldEid\n"
					+ "\tmeeting-id: 9901\n\ttime: 9.19.2005 9:00 to 10:30\n</room-meeting>\n"));
		} finally {
			s.beginTransaction();
			s.delete(m);
			s.delete(o);
			s.delete(a);
			s.delete(l);
			s.getTransaction().commit();
			s.close();
		}
	}

	/**
	 * An output file that cannot be created stops the loader with its message, not an exception.
	 */
	public void testUncreatableFile() {
		// mkdirs makes a directory named cmradar.agents where the loader wants to write that file,
		// so creating it fails; the test passes as long as main returns without throwing.
		File dir = new File("cmradar.agents", "x");
		dir.mkdirs();
		try {
			CMRadarLoader.main(new String[0]);
		} finally {
			// The child goes first because File.delete removes only empty directories.
			dir.delete();
			dir.getParentFile().delete();
		}
	}

	private static String read(String name) throws Exception {
		File f = new File(name);
		String text = new String(Files.readAllBytes(f.toPath()));
		f.delete();
		return text;
	}
}
