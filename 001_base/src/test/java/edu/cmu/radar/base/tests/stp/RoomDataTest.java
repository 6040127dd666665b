/*
 * Saves a Room with an area, a start time, a station value and a new Location, and commits. It
 * then reads the room back in a second transaction on the same session, checks every field
 * including the location's caption and cost, and deletes the room and location before closing.
 */
package edu.cmu.radar.base.tests.stp;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Location;
import edu.cmu.radar.base.stp.Room;

import junit.framework.TestCase;

import org.hibernate.Session;

public class RoomDataTest extends TestCase {
	
	public void testRoomDataPersistence() {
		Session session = HibernateUtil.openSession();
		session.beginTransaction();
		
		// Create our object to persist
		Room r = new Room();
		// Saved first and filled afterwards; the setters below still reach the database at commit
		// because the room is already persistent.
		Integer roomId = (Integer) session.save(r);
		r.setArea("absent");
		r.setStarttime(12345L);
		r.setStationspud("SPUD!");
		Location loc = new Location("CAPTION!", "eid!");
		Integer theCost = new Integer(54321);
		loc.setCost(theCost);
		session.save(loc);
		r.setLocation(loc);
		
		session.getTransaction().commit();
		session.flush();
		// End create object
		
		session.beginTransaction();
		
		// 1. check to make sure it's there
		r = (Room) session.get(Room.class, roomId);
		assertNotNull("Persisted object not found", r);
		
		// 2. check to make sure the values persisted
		assertNotNull("Area not found", r.getArea());
		assertNotNull("Stationspud not found", r.getStationspud());
		assertNotNull("Location not found", r.getLocation());
				
		assertTrue("Area name incorrect", "absent".equals(r.getArea()));
		assertTrue("Starttime incorrect", r.getStarttime() == 12345L);
		assertTrue("Stationspud name incorrect", "SPUD!".equals(r.getStationspud()));
		assertTrue("Location caption incorrect", "CAPTION!".equals(r.getLocation().getCaption()));
		assertTrue("Location cost incorrect", r.getLocation().getCost() == theCost);

		// These deletes run inside the second transaction, so the commit that follows writes them;
		// the room goes first since it references the location.
		session.delete(r);
		session.delete(loc);
		session.getTransaction().commit();
		session.flush();
		session.close();
	}
}
