/*
 * Saves a gathering and a capacity weight that points to it, then reads the weight back in a
 * second session, so the values come from the database and not from the first session's cache, and
 * finally deletes both rows.
 */
package edu.cmu.radar.base.tests.stp;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.stp.EventCapacityWeight;

import junit.framework.TestCase;

import org.hibernate.Session;

public class EventCapacityWeightTest extends TestCase {

	/**
	 * A capacity weight reloads in a new session with its gathering.
	 */
	public void testEventCapacityWeightPersistence() {
		Session session = HibernateUtil.openSession();
		session.beginTransaction();
		Gathering mtg = new Gathering();
		mtg.setCaption("Weighted Meeting");
		session.save(mtg);
		// The id returned by save is the only handle carried into the second session.
		Integer id = (Integer) session.save(new EventCapacityWeight(mtg, "theater", new Integer(7), "(0 1)"));
		session.getTransaction().commit();
		session.close();

		session = HibernateUtil.openSession();
		session.beginTransaction();
		EventCapacityWeight w = (EventCapacityWeight) session.get(EventCapacityWeight.class, id);
		assertEquals(new Integer(7), w.getCapacityWeight());
		assertEquals("(0 1)", w.getCapacityPref());
		assertEquals("Weighted Meeting", w.getEvent().getCaption());
		// The weight is deleted before the gathering it refers to.
		session.delete(w);
		session.delete(w.getEvent());
		session.getTransaction().commit();
		session.close();
	}
}
