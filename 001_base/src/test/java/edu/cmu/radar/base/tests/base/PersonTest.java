package edu.cmu.radar.base.tests.base;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Person;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Test cases for testing basic operation of the methods of the 
 * Person class. 
 */
public class PersonTest extends TestCase {

	/**
	 * Static, but setUp reassigns it before each test method.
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
	 * Tests the persistence of a Person object.
	 * 
	 * Creates a transient Person and puts it through a standard
	 * life cycle (create, update, delete).
	 * 
	 * At each step relevant values in the Person are checked to assure 
	 * they have the expected values.
	 */
	public void testPersonPersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		// start the life cycle by instantiating a new Person object
		Person thePerson = new Person();
		// GatheringTest.testAddSpeaker uses the same names and Eid.
		thePerson.setFirst("Bob");
		thePerson.setLast("McBobberson");
		thePerson.setEid("BobMcBobberson");
		thePerson.setBio("I like ponies!");

		// save the Person to the database
		Integer storedId = (Integer)session.save(thePerson);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Person from the database
		session = sessionFactory.openSession();
		// New session, so the Person is read from the database rather than the previous session's
		// cache.
		session.beginTransaction();
		thePerson = (Person)session.get(edu.cmu.radar.base.Person.class,
				storedId);
		assertNotNull("Persisted object not found", thePerson);
		assertTrue("Eid incorrect",
					"BobMcBobberson".equals(thePerson.getEid()));

		// change a value in the Person and save it again
		thePerson.setBio("A moose bit my sister, once.");
		// The object is already persistent, so dirty checking writes the new bio at commit.
		session.save(thePerson);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Person again and check that new values were stored
		session = sessionFactory.openSession();
		session.beginTransaction();
		thePerson = (Person)session.get(
				edu.cmu.radar.base.Person.class,
				storedId);
		assertNotNull("Persisted object not found", thePerson);
		assertTrue("new Bio incorrect",
						thePerson.getBio().equals(
								"A moose bit my sister, once."));

		// delete the Person
		session.delete(thePerson);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// verify that the Person is no longer available to restore
		session = sessionFactory.openSession();
		session.beginTransaction();
		thePerson = (Person)session.get(
						edu.cmu.radar.base.Person.class,
						storedId);
		// get returns null once the row is gone.
		assertNull("Persisted object not deleted", thePerson);
		session.getTransaction().commit();
		session.close();
	}

}
