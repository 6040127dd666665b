/*
 * Persists a LocationCapacity linked to a new Location within one session and transaction, reads
 * it back by id, and checks its configuration, capacity and the location's caption and cost. It
 * then deletes both rows in a second transaction and closes the session.
 */
package edu.cmu.radar.base.tests.stp;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Location;
import edu.cmu.radar.base.LocationCapacity;

import junit.framework.TestCase;

import org.hibernate.Session;

public class LocationCapacityTest extends TestCase {

	public void testLocationCapacityPersistence() {
		Session session = HibernateUtil.openSession();
		session.beginTransaction();
		
		// Create our object to persist
		LocationCapacity lcap = new LocationCapacity();
		// The capacity is saved before its fields are set; because it is already persistent, the
		// setter changes below are written when the transaction commits.
		Integer cId = (Integer) session.save(lcap);
		lcap.setConfiguration("chartreuse");
		lcap.setCapacity("really full");
		Location loc = new Location("CAPTION!", "eid!");
		Integer theCost = new Integer(54321);
		loc.setCost(theCost);
		session.save(loc);
		lcap.setLocation(loc);
		
		session.getTransaction().commit();
		// End create object
		
		// 1. check to make sure it's there
		lcap = (LocationCapacity)session.get(LocationCapacity.class, cId);
		// The read-back runs in the same open session, so get returns the instance that session
		// already holds.
		assertNotNull("Persisted object not found", lcap);
		
		// 2. check to make sure the values persisted
		assertNotNull("Configuration not found", lcap.getConfiguration());
		assertNotNull("Capacity not found", lcap.getCapacity());
		assertNotNull("Location not found", lcap.getLocation());
		
		assertTrue("Configuration incorrect", "chartreuse".equals(lcap.getConfiguration()));
		assertTrue("Capacity incorrect", "really full".equals(lcap.getCapacity()));
		assertTrue("Location caption incorrect", "CAPTION!".equals(lcap.getLocation().getCaption()));
		assertTrue("Location cost incorrect", lcap.getLocation().getCost() == theCost);
		
		session.beginTransaction();
		// The capacity, which points at the location, is deleted before the location itself.
		session.delete(lcap);
		session.delete(loc);
		session.flush();
		session.getTransaction().commit();
		session.close();
	}

}
