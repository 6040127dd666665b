package edu.cmu.radar.base.tests.base;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.LocationCapacity;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Test cases for testing basic operation of the methods of the 
 * LocationCapacity class. 
 */
public class LocationCapacityTest extends TestCase {
	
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
	 * Tests the persistence of a LocationCapacity object.
	 * 
	 * Creates a transient LocationCapacity and puts it through a standard
	 * life cycle (create, update, delete).
	 * 
	 * At each step relevant values in the LocationCapacity are checked to assure 
	 * they have the expected values.
	 */
	public void testLocationCapacityPersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		// start the life cycle by instantiating a new LocationCapacity object
		LocationCapacity theLocationCapacity = new LocationCapacity();
		theLocationCapacity.setConfiguration("My Room");
		// The capacity is passed as text, not as a number.
		theLocationCapacity.setCapacity("100");

		// save the LocationCapacity to the database
		Integer storedId = (Integer)session.save(theLocationCapacity);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the LocationCapacity from the database
		session = sessionFactory.openSession();
		// Fresh session, so the get below reads the database instead of returning the instance
		// saved earlier.
		session.beginTransaction();
		theLocationCapacity = (LocationCapacity)session.get(
				edu.cmu.radar.base.LocationCapacity.class,
				storedId);
		assertNotNull("Persisted object not found", theLocationCapacity);
		assertTrue("Configuration incorrect",
					"My Room".equals(theLocationCapacity.getConfiguration()));

		// change a value in the LocationCapacity and save it again
		theLocationCapacity.setConfiguration("Your Room");
		// The object is already persistent here, so dirty checking flushes the configuration
		// change at commit, not this save.
		session.save(theLocationCapacity);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the LocationCapacity again and check that new values were stored
		session = sessionFactory.openSession();
		session.beginTransaction();
		theLocationCapacity = (LocationCapacity)session.get(
				edu.cmu.radar.base.LocationCapacity.class,
				storedId);
		assertNotNull("Persisted object not found", theLocationCapacity);
		assertTrue("new Configuration incorrect",
				theLocationCapacity.getConfiguration().equals("Your Room"));

		// delete the LocationCapacity
		session.delete(theLocationCapacity);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// verify that the LocationCapacity is no longer available to restore
		session = sessionFactory.openSession();
		session.beginTransaction();
		theLocationCapacity = (LocationCapacity)session.get(
						edu.cmu.radar.base.LocationCapacity.class,
						storedId);
		// get yields null when no row has this id, which is how the test detects the deletion.
		assertNull("Persisted object not deleted", theLocationCapacity);
	}

}
