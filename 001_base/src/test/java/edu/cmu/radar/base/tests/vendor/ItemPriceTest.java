package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.Item;
import edu.cmu.radar.base.vendor.ItemPrice;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/*
 * Tests the use of all basic functions of the ItemPrice class.
 * Sets up this class to be part of the vendor Suite.
 *
 */
public class ItemPriceTest extends TestCase {
    private static SessionFactory sessionFactory;
    
    protected void setUp()
	{
		System.out.println("Initializing Hibernate");
		sessionFactory = HibernateUtil.getSessionFactory();
	}

    public void testItemPricePersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		// Uses an existing item (id=14) from the database
		Item theItem = (Item)session.get(Item.class, new Integer(14));
		System.out.println("The Item is " + theItem.getName());
		
		Integer price = new Integer(20);
		
		ItemPrice theItemPrice = new ItemPrice();
		theItemPrice.setItem(theItem);
		theItemPrice.setVendorType("rentalFoo");
		theItemPrice.setPrice(price);
		
		Integer storedId = (Integer)session.save(theItemPrice);

		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		
		// 1. check to make sure it's there
		theItemPrice = (ItemPrice)session.get(ItemPrice.class, storedId);
		assertNotNull("The persisted ItemPrice object was not found", theItemPrice);
		
		// 2. check to make sure the values persisted
		assertTrue("ItemPrice item_id not correct", theItem.getId().equals(theItemPrice.getItem().getId()));
		assertTrue("ItemPrice vendor type incorrect", "rentalFoo".equals(theItemPrice.getVendorType()));
		assertTrue("ItemPrice price incorrect", price.equals(theItemPrice.getPrice()));
		
		// 3. Update price
		price = new Integer(30);
		theItemPrice.setPrice(price);
		session.save(theItemPrice);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		
		// The value is re-read in a new session, so the check sees the stored price of 30, not the
		// 20 it replaced.
		theItemPrice = (ItemPrice)session.get(ItemPrice.class, storedId);
		assertNotNull("Persisted object not found", theItemPrice);
		assertTrue("New price is incorrect!", theItemPrice.getPrice().equals(price));
		
		// 4. Ensure delete
		session.delete(theItemPrice);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		// After a delete, get in a new session returns null.
		theItemPrice = (ItemPrice)session.get(ItemPrice.class, storedId);
		assertNull("Persisted ItemPrice object not deleted", theItemPrice);	
		session.getTransaction().commit();
		session.close();
		
		// The referenced item itself is not deleted
	}
}
