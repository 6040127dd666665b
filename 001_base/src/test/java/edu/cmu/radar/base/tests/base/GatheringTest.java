package edu.cmu.radar.base.tests.base;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Person;

import java.util.Iterator;
import java.util.Set;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Test cases for testing basic operation of the methods of the 
 * Gathering class.  
 * 
 * Currently this only tests basic persistence of a Gathering with its 
 * contained speakers.
 * 
 */
public class GatheringTest extends TestCase {

	/**
	 * Static, but setUp reassigns it from HibernateUtil before every test method.
	 */
	private static SessionFactory sessionFactory;
	
	/**
	 * Sets up the test case. 
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() {
		sessionFactory = HibernateUtil.getSessionFactory();
	}

	/**
	 * Tests the persistence of a Gathering object.
	 * 
	 * Creates a transient Gathering and puts it through a standard
	 * life cycle (create, update, delete).
	 * 
	 * At each step relevant values in the Gathering are checked to assure 
	 * they have the expected values.
	 */
	public void testGatheringPersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		// start the life cycle by instantiating a new Gathering object
		Gathering theGathering = new Gathering();
		theGathering.setCaption("Random Event");
		theGathering.setTitle("A Totally Random Event");
		theGathering.setEid("RandomEvent");

		// save the Gathering to the database
		Integer storedId = (Integer)session.save(theGathering);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Gathering from the database
		session = sessionFactory.openSession();
		// A new session starts with an empty first-level cache, so get below reads from the
		// database rather than returning the object saved above.
		session.beginTransaction();
		theGathering = (Gathering)session.get(
				edu.cmu.radar.base.Gathering.class,
				storedId);
		assertNotNull("Persisted object not found", theGathering);
		assertTrue("Caption incorrect",
					"Random Event".equals(theGathering.getCaption()));

		// change a value in the Gathering and save it again
		theGathering.setTitle("A Totally Nonrandom Event");
		// The object is already persistent in this session, so dirty checking writes the title
		// change at commit. This save only returns its id.
		session.save(theGathering);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Gathering again and check that new values were stored
		session = sessionFactory.openSession();
		session.beginTransaction();
		theGathering = (Gathering)session.get(
				edu.cmu.radar.base.Gathering.class,
				storedId);
		assertNotNull("Persisted object not found", theGathering);
		assertTrue("new Title incorrect",
						theGathering.getTitle().equals(
								"A Totally Nonrandom Event"));

		// delete the Gathering
		session.delete(theGathering);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// verify that the Gathering is no longer available to restore
		session = sessionFactory.openSession();
		session.beginTransaction();
		theGathering = (Gathering)session.get(
				edu.cmu.radar.base.Gathering.class,
				storedId);
		// get returns null, not an exception, when no row has the id.
		assertNull("Persisted object not deleted", theGathering);
		session.getTransaction().commit();
		session.close();
	}

	/**
	 * Checks that a speaker added to a Gathering is stored with it and comes back after reloading
	 * in a fresh session.
	 */
	public void testAddSpeaker() {
		
		// first create and save a person
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		Person thePerson = new Person();
		thePerson.setFirst("Bob");
		thePerson.setLast("McBobberson");
		thePerson.setEid("BobMcBobberson");
		thePerson.setBio("I like ponies!");

		// save the Person to the database
		Integer personId = (Integer)session.save(thePerson);
		// Writes the Person's insert before the Gathering that refers to it is saved.
		session.flush();
		
		// Now create and save a gathering whose speakers include the person
		Gathering theGathering = new Gathering(); 
		theGathering.setCaption("Random Event");
		theGathering.setTitle("A Totally Random Event");
		theGathering.setEid("RandomEvent");
		theGathering.addSpeaker(thePerson);
		// save the Gathering to the database
		Integer gatherId = (Integer)session.save(theGathering);
		session.getTransaction().commit();
		session.flush();
		session.close();

		// restore our objects & purge references to them
		theGathering = null;
		thePerson = null;
		// No transaction is begun in this session; the reads and deletes below run against it
		// directly.
		session = sessionFactory.openSession();
		
		theGathering = (Gathering)
			session.get(edu.cmu.radar.base.Gathering.class, gatherId);
		assertNotNull("Persisted Gathering not found", theGathering);
		assertTrue("Title incorrect",
				"A Totally Random Event".equals(theGathering.getTitle()));
		Set speakers = theGathering.getSpeakers();
		// Exactly one speaker is expected: the Person added above.
		assertEquals("Wrong number of speakers",1,speakers.size());
		
		Iterator it = speakers.iterator();
		thePerson = (Person)it.next();
		assertTrue("Wrong Eid",
			"BobMcBobberson".equals(thePerson.getEid()));
		
		// now get rid of our objects again
		session.delete(thePerson);
		session.delete(theGathering);
		session.flush();
		session.close();
	}	
}
