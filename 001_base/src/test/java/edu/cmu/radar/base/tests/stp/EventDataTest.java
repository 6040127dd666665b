package edu.cmu.radar.base.tests.stp;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Person;
import edu.cmu.radar.base.stp.Event;
import edu.cmu.radar.base.stp.Room;

import junit.framework.TestCase;

import org.hibernate.Session;

/**
 * The EventDataTest tests features of the Event class that deal with 
 * fields that only STP needs.
 * JUnit unit test suite for the edu.cmu.radar.base.stp.Event
 */
public class EventDataTest extends TestCase {

	/**
	 * Test two different areas.
	 * 1. Check for existence of the object after persist
	 * 2. Check the value of all fields after persist
	 * The objects are deleted afterwards.
	 */
	public void testEventDataPersistence() {
		// One session is used for the whole test, so the later reads and deletes see the same
		// instances that were saved.
		Session session = HibernateUtil.openSession();
		session.beginTransaction();
		
		// Create our object to persist
		Event e = new Event();
		// 42.00f is exactly representable as a float, so the == comparison further down is exact.
		e.setMovingpenalty(42.00f);
		Integer storedId = (Integer) session.save(e);
		
		Person bob = new Person("Bob", "Tester", "BobTester");
		Integer persId = (Integer) session.save(bob);
		
		Gathering mtg = new Gathering();
		mtg.setTitle("TestMeeting");
		Integer gathId = (Integer) session.save(mtg);
		
		Room rm = new Room();
		rm.setStarttime(12345L);
		Integer roomId = (Integer) session.save(rm);				

		// These links are set after save; Hibernate tracks changes to saved objects, so they are
		// written when the transaction commits.
		e.setPerson(bob);
		e.setGathering(mtg);
		e.setRoom(rm);
		
		session.getTransaction().commit();
		// End create object

		// 1. check to make sure it's there
		e = (Event)session.get(Event.class, storedId);
		assertNotNull("Persisted object not found", e);		
		assertNotNull("Person not found", e.getPerson());
		assertNotNull("Gathering not found", e.getGathering());
		assertNotNull("Room not found", e.getRoom());
		
		// 2. check to make sure the values persisted
		assertTrue("Bob's data incorrect", "BobTester".equals(e.getPerson().getEid()));
		assertTrue("Moving penalty value incorrect", e.getMovingpenalty() ==  42.00f);
		assertTrue("Gathering title incorrect", "TestMeeting".equals(e.getGathering().getTitle()));
		assertTrue("Room starttime incorrect", e.getRoom().getStarttime() == 12345L);
		
		
		// delete the object
		session.beginTransaction();
		session.delete(bob);
		session.delete(mtg);
		session.delete(rm);
		session.delete(e);
		// Flushing runs all four deletes against the database before the commit.
		session.flush();
		session.getTransaction().commit();
		session.close();
	}
}
