package edu.cmu.radar.base.tests.base;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Location;
import edu.cmu.radar.base.LocationCapacity;

import java.util.Iterator;
import java.util.Set;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Test cases for testing basic operation of the methods of the 
 * Location class. 
 */
public class LocationTest extends TestCase {
	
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
	 * Tests the persistence of a Location object.
	 * 
	 * Creates a transient Location and puts it through a standard
	 * life cycle (create, update, delete).
	 * 
	 * At each step relevant values in the Location are checked to assure 
	 * they have the expected values.
	 */
	public void testLocationPersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		// start the life cycle by instantiating a new Location object
		Location theLocation = new Location();
		theLocation.setCaption("My Room");
		theLocation.setEid("MyRoom");

		// save the Location to the database
		Integer storedId = (Integer)session.save(theLocation);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Location from the database
		session = sessionFactory.openSession();
		// Fresh session, so the object is loaded from the database, not from the previous
		// session's cache.
		session.beginTransaction();
		theLocation = (Location)session.get(
				edu.cmu.radar.base.Location.class,
				storedId);
		assertNotNull("Persisted object not found", theLocation);
		assertTrue("Caption incorrect",
					"My Room".equals(theLocation.getCaption()));

		// change a value in the Location and save it again
		theLocation.setCaption("Your Room");
		// The object is already persistent in this session, so the caption change reaches the
		// database through dirty checking at commit.
		session.save(theLocation);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Location again and check that new values were stored
		session = sessionFactory.openSession();
		session.beginTransaction();
		theLocation = (Location)session.get(
				edu.cmu.radar.base.Location.class,
				storedId);
		assertNotNull("Persisted object not found", theLocation);
		assertTrue("new Caption incorrect",
				theLocation.getCaption().equals("Your Room"));

		// delete the Location
		session.delete(theLocation);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// verify that the Location is no longer available to restore
		session = sessionFactory.openSession();
		session.beginTransaction();
		theLocation = (Location)session.get(
						edu.cmu.radar.base.Location.class,
						storedId);
		// get returns null for an id with no row.
		assertNull("Persisted object not deleted", theLocation);
	}

	/**
	 * Checks that a LocationCapacity added to an already stored Location is saved through it and
	 * reloads with it. No transaction is begun in either session.
	 */
	public void testAddLocationCapacity() {
		Session session = sessionFactory.openSession();
		
		// start by creating a Location and storing it
		Location theLocation = new Location();
		theLocation.setCaption("My Room");
		theLocation.setEid("MyRoom");
		Integer storedId = (Integer)session.save(theLocation);
		// Sends the Location's insert; save already assigned storedId.
		session.flush();
		
		// now create a LocationCapacity and add it to this location
		LocationCapacity theLocationCapacity = new LocationCapacity();
		theLocationCapacity.setConfiguration("Null Configuration");
		theLocationCapacity.setCapacity("100");
		// The capacity is never saved directly. The size check after reloading expects it to be
		// stored through the Location's capacities collection.
		theLocation.addLocationCapacity(theLocationCapacity);
		
		// The Location is already persistent, so this save only returns its id. The flush below is
		// what writes the change.
		session.save(theLocation);
		session.flush();
		session.close();
		
		// purge these references to start fresh
		theLocation = null;
		theLocationCapacity = null;
		session = sessionFactory.openSession();

		// retrieve the Location and confirm that everything is there
		theLocation = (Location)session.get(
				edu.cmu.radar.base.Location.class,
				storedId);
		assertNotNull("Persisted object not found", theLocation);
		assertTrue("Caption incorrect",
					"My Room".equals(theLocation.getCaption()));

		// Now pull the LocationCapacity from the Location and check it
		Set capacities = theLocation.getCapacities();
		assertEquals("Wrong number of capacities",1,capacities.size());
		
		Iterator it = capacities.iterator();
		theLocationCapacity = (LocationCapacity)it.next();
		assertTrue("Wrong LocationCapacity Configuration",
			"Null Configuration".equals(theLocationCapacity.getConfiguration()));
		
		// delete the Location
		session.delete(theLocation);
		session.flush();
		session.close();
		
	}	

}
