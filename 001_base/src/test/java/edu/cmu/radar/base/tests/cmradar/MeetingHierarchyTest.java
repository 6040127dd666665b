/*
 * Checks that Hibernate persists the meeting class hierarchy. testPersist runs a create, reload,
 * modify and delete cycle on a plain AbstractMeeting, with each step in a separate session so
 * reads come from the database. testPolymorph saves a Gathering and then looks up the same
 * identifier as ConcreteMeeting and as AbstractMeeting. It relies on polymorphic get to find the
 * subclass row through its supertypes, and confirms that one delete through the most general type
 * makes all three lookups return null.
 */
package edu.cmu.radar.base.tests.cmradar;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.cmradar.AbstractMeeting;
import edu.cmu.radar.base.cmradar.ConcreteMeeting;

import java.util.Date;
import java.util.HashSet;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class MeetingHierarchyTest extends TestCase {

	private static SessionFactory sessionFactory;
	
	protected void setUp() {
		System.out.println("Beginning init.");
		sessionFactory = HibernateUtil.getSessionFactory();
	}
	
	public void testPersist() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();

		//Create an AM
		AbstractMeeting am = new AbstractMeeting();
		am.setDuration(new Integer(3600));
		am.setWeight(new Integer(3));
		am.setLegacy_id(new Integer(6));
		am.setType("ttype");

		//Save it and verify the base record was saved
		Integer storedId = (Integer) session.save(am);
		session.getTransaction().commit();
		session.flush();
		session.close();
		session = sessionFactory.openSession();
		session.beginTransaction();
		am = (AbstractMeeting) session.get(AbstractMeeting.class, storedId);
		assertNotNull("Persisted object not found!", am);
		// The boxed values are compared with equals rather than ==, because the reloaded Integers
		// come from the database and need not be the same instances as the ones set above.
		assertTrue("Duration incorrect", am.getDuration().equals(new Integer(3600)));
		assertTrue("Weight incorrect", am.getWeight().equals(new Integer(3)));
		assertTrue("Legacy_id incorrect", am.getLegacy_id().equals(new Integer(6)));
		assertTrue("Type incorrect", am.getType().equals("ttype"));
		
		//Modify and verify
		am.setType("2type");
		session.save(am);
		session.getTransaction().commit();
		session.flush();
		session.close();
		session = sessionFactory.openSession();
		session.beginTransaction();
		am = (AbstractMeeting) session.get(AbstractMeeting.class, storedId);
		assertNotNull("Persisted object not found after modify", am);
		assertTrue("Modification incorrect", am.getType().equals("2type"));
		
		//Delete and verify
		session.delete(am);
		session.getTransaction().commit();
		session.flush();
		session.close();
		session = sessionFactory.openSession();
		session.beginTransaction();
		am = (AbstractMeeting) session.get(AbstractMeeting.class, storedId);
		assertNull("Object found after delete!", am);
		session.getTransaction().commit();
		session.close();	
	}

	public void testPolymorph() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();

		//Create a Gathering and ConcreteMeeting
		Gathering tg = new Gathering(new Integer(3), new Integer(3600), new Integer(6), "ttype",
							   null, new HashSet(0), null, new Date(), new Date(), "ccaption", "ttitle", "eeid", new Integer(1), null, new HashSet(0));
		
		//Save it and verify the base record was saved
		Integer storedId = (Integer) session.save(tg);
		session.getTransaction().commit();
		session.flush();
		session.close();
		session = sessionFactory.openSession();
		session.beginTransaction();
		// Asking for ConcreteMeeting with the Gathering's identifier tests polymorphic loading;
		// the cast and the duration check pass only if Hibernate returns the saved row through
		// this supertype.
		ConcreteMeeting cm = (ConcreteMeeting) session.get(ConcreteMeeting.class, storedId);
		assertNotNull("Meeting not found", cm);
		assertTrue("Data incorrect", cm.getDuration().equals(new Integer(3600)));		
		
		//Modify and verify
		cm.setType("2type");
		session.save(cm);
		session.getTransaction().commit();
		session.flush();
		session.close();
		session = sessionFactory.openSession();
		session.beginTransaction();
		// Reloading the record as the root type AbstractMeeting, in a new session, shows that the
		// type change made through the ConcreteMeeting reference reached the shared data.
		AbstractMeeting am = (AbstractMeeting) session.get(AbstractMeeting.class, storedId);
		assertNotNull("Meeting not found", am);
		assertTrue("Modification incorrect", am.getType().equals("2type"));
		
		//Delete and verify
		session.delete(am);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		tg = (Gathering) session.get(Gathering.class, storedId);
		cm = (ConcreteMeeting) session.get(ConcreteMeeting.class, storedId);
		am = (AbstractMeeting) session.get(AbstractMeeting.class, storedId);
		assertNull("Meeting found after delete!", tg);
		assertNull("Meeting found after delete!", cm);
		assertNull("Meeting found after delete!", am);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
	}
}
