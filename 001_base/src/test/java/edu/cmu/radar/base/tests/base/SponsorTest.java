package edu.cmu.radar.base.tests.base;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Sponsor;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Test cases for testing basic operation of the methods of the 
 * Sponsor class.  
 * 
 * Currently this only tests basic persistence of a Sponsor.
 * 
 */
public class SponsorTest extends TestCase {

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
	 * Tests the persistence of a Sponsor object.
	 * 
	 * Creates a transient Sponsor and puts it through a standard
	 * life cycle (create, update, delete).
	 * 
	 * At each step relevant values in the Sponsor are checked to assure 
	 * they have the expected values.
	 */
	public void testSponsorPersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		// start the life cycle by instantiating a new Sponsor object
		Sponsor theSponsor = new Sponsor();
		// Only the name is set; it is the one field checked after each reload.
		theSponsor.setName("Random Event Corporation");

		// save the Sponsor to the database
		Integer storedId = (Integer)session.save(theSponsor);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Sponsor from the database
		session = sessionFactory.openSession();
		// New session, so get reads the row from the database instead of returning the cached
		// instance.
		session.beginTransaction();
		theSponsor = (Sponsor)session.get(
				edu.cmu.radar.base.Sponsor.class,
				storedId);
		assertNotNull("Persisted object not found", theSponsor);
		assertTrue("Name incorrect",
					"Random Event Corporation".equals(theSponsor.getName()));

		// change a value in the Sponsor and save it again
		theSponsor.setName("A Totally Nonrandom Event Ltd.");
		// The object is already persistent here, so dirty checking writes the name change at
		// commit.
		session.save(theSponsor);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// restore the Sponsor again and check that new values were stored
		session = sessionFactory.openSession();
		session.beginTransaction();
		theSponsor = (Sponsor)session.get(
				edu.cmu.radar.base.Sponsor.class,
				storedId);
		assertNotNull("Persisted object not found", theSponsor);
		assertTrue("new Name incorrect",
						theSponsor.getName().equals(
								"A Totally Nonrandom Event Ltd."));
		// delete the Sponsor
		session.delete(theSponsor);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		// verify that the Sponsor is no longer available to restore
		session = sessionFactory.openSession();
		session.beginTransaction();
		theSponsor = (Sponsor)session.get(
						edu.cmu.radar.base.Sponsor.class,
						storedId);
		// get returns null when no row has this id.
		assertNull("Persisted object not deleted", theSponsor);
		session.getTransaction().commit();
		session.close();
	}	
}
