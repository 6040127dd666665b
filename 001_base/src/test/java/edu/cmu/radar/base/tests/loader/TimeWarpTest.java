package edu.cmu.radar.base.tests.loader;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.cmradar.ConcreteMeeting;
import edu.cmu.radar.base.stp.Room;
import edu.cmu.radar.base.util.TimeWarp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import junit.framework.TestCase;

import org.hibernate.HibernateException;
import org.hibernate.Session;

public class TimeWarpTest extends TestCase {

	/**
	 * Warps every stored date 245 days forward, checks the rows the test stored, then warps back.
	 */
	public void testMain() throws Exception {
		Session s = HibernateUtil.openSession();
		s.beginTransaction();
		Room r = new Room();
		r.setStarttime(1127088000L);
		r.setAvailabilityplf("0 1127088000 1 1127091600");
		ConcreteMeeting m = new ConcreteMeeting();
		m.setMeetingdate(Date.valueOf("2005-09-19"));
		s.save(r);
		s.save(m);
		PreparedStatement ps = s.connection().prepareStatement(
				"INSERT INTO www.news (newsdate) VALUES (?) RETURNING id");
		ps.setDate(1, Date.valueOf("2005-09-19"));
		ResultSet rs = ps.executeQuery();
		rs.next();
		int news = rs.getInt(1);
		s.getTransaction().commit();
		s.clear();
		// A failed run leaves its transaction open and the rows locked: no warp back then.
		String out = warp("Sep 19 2005", "May 22 2006");
		assertTrue(out, out.startsWith("Shifting by 245 days.\n") && out.endsWith("Done.\n"));
		try {
			ps = s.connection().prepareStatement("SELECT newsdate FROM www.news WHERE id = ?");
			ps.setInt(1, news);
			rs = ps.executeQuery();
			rs.next();
			assertEquals(Date.valueOf("2006-05-22"), rs.getDate(1));
			r = (Room) s.get(Room.class, r.getId());
			assertEquals(1148256000L, r.getStarttime());
			assertEquals("0 1148256000 1 1148259600", r.getAvailabilityplf());
			m = (ConcreteMeeting) s.get(ConcreteMeeting.class, m.getId());
			assertEquals(Date.valueOf("2006-05-22"), m.getMeetingdate());
		} finally {
			warp("May 22 2006", "Sep 19 2005");
			s.clear();
			s.beginTransaction();
			s.delete(s.get(Room.class, r.getId()));
			s.delete(s.get(ConcreteMeeting.class, m.getId()));
			ps = s.connection().prepareStatement("DELETE FROM www.news WHERE id = ?");
			ps.setInt(1, news);
			ps.executeUpdate();
			s.getTransaction().commit();
			s.close();
		}
	}

	/**
	 * Times of day that differ by three hours are refused before anything is changed.
	 */
	public void testRefusedGap() {
		String out = warp("Sep 19 2005 00:00:00 GMT", "Sep 20 2005 03:00:00 GMT");
		assertTrue(out, out.startsWith("Please enter an integral number of days.\n"));
		assertTrue(out.contains("Attempted: 1 days, 3 hours, 0 mins, 0 secs."));
	}

	/**
	 * A third argument is the connect string: a database that does not exist moves nothing.
	 */
	public void testConnectString() {
		try {
			String out = warp("Sep 19 2005", "Sep 20 2005", "jdbc:postgresql://localhost:5432/radar3_absent");
			warp("Sep 20 2005", "Sep 19 2005");
			fail(out);
		} catch (HibernateException e) {
		}
	}

	/**
	 * Only ten-digit runs move, the last one too.
	 */
	public void testUpdatePLF() {
		assertEquals("(1127174400 0.5) 123456789 1127178000",
				TimeWarp.updatePLF("(1127088000 0.5) 123456789 1127091600", 86400));
	}

	/**
	 * Runs TimeWarp's main and returns what it printed.
	 */
	private static String warp(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			TimeWarp.main(args);
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}
}
