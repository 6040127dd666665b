/*
 * Runs the full life cycle of a new Item: create, read back, rename, read back, delete and confirm
 * it is gone. Each phase commits and closes its session, and the next phase opens a fresh one, so
 * every check reads what the database holds rather than a cached instance. The item is created
 * from scratch, so the test needs no existing rows.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.Item;

import java.util.HashSet;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/*
 * Tests the use of all basic functions of the Item class.
 * Sets up this class to be part of the vendor Suite.
 *
 */
public class ItemTest extends TestCase {
    private static SessionFactory sessionFactory;
    
    protected void setUp()
	{
		System.out.println("Initializing Hibernate");
		sessionFactory = HibernateUtil.getSessionFactory();
	}

    public void testItemPersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		Item theItem = new Item();
		theItem.setName("Coors_Light_Cooler_Box");
		theItem.setHumanReadable("Coors Light Cooler Box!");
		// An empty set rather than null gives the item a price collection from the start.
		theItem.setItemPrices(new HashSet(0));
		
		Integer storedId = (Integer)session.save(theItem);

		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		
		// 1. check to make sure it's there
		theItem = (Item)session.get(Item.class, storedId);
		assertNotNull("The persisted Item object was not found", theItem);
		
		// 2. check to make sure the values persisted
		assertTrue("Item name is incorrect", "Coors_Light_Cooler_Box".equals(theItem.getName()));
		assertTrue("Item human readable name is incorrect", "Coors Light Cooler Box!".equals(theItem.getHumanReadable()));
		
		// 3. Update name
		theItem.setName("Mr._Yuck_Sticker");
		theItem.setHumanReadable("Mr. Yuck sticker");
		// theItem was loaded in this session and is persistent, so the new names are written at
		// commit by dirty checking.
		session.save(theItem);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		
		theItem = (Item)session.get(Item.class, storedId);
		assertNotNull("Persisted object not found", theItem);
		assertTrue("New name is incorrect!", theItem.getName().equals("Mr._Yuck_Sticker"));
		assertTrue("New human readable name is incorrect!", theItem.getHumanReadable().equals("Mr. Yuck sticker"));
		
		// 4. Ensure delete
		session.delete(theItem);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		theItem = (Item)session.get(Item.class, storedId);
		// get returns null for a missing id, so null here confirms the delete reached the
		// database.
		assertNull("Persisted Item object not deleted", theItem);	
		session.getTransaction().commit();
		session.close();
	}
}
