/*
 * Links a new ItemPrice to an existing Item through the item's add method and saves both in one
 * session. A fresh session then checks that the reloaded item's price collection holds the
 * reloaded price. Nothing is deleted afterwards, so each run leaves a new price row.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.Item;
import edu.cmu.radar.base.vendor.ItemPrice;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/*
 * Tests the use of the one to many type Item<->ItemPrice
 *
 */
public class AddItemPriceToItemTest extends TestCase {
    private static SessionFactory sessionFactory;
    
    protected void setUp()
	{
		System.out.println("Initializing Hibernate");
		sessionFactory = HibernateUtil.getSessionFactory();
	}

    public void testAddItemPricePersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		ItemPrice theItemPrice = new ItemPrice();
		// Requires an item with id 200 to exist; otherwise get returns null and the next line
		// throws.
		Item theItem = (Item)session.get(Item.class, new Integer(200));
		System.out.println("The Item is " + theItem.getName());
		theItemPrice.setItem(theItem);
		theItemPrice.setPrice(new Integer(20));
		theItemPrice.setVendorType("RADAR");
		boolean result = theItem.addItemPrice(theItemPrice);
		assertTrue("I was not able to successfully add the itemprice to the item :(", result);
		
		// For the already loaded item, save yields its existing id, which is used to reload it
		// below.
		Integer itemStoredId = (Integer)session.save(theItem);
		Integer itemPriceStoredId = (Integer)session.save(theItemPrice);

		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		
		theItem = (Item) session.get(Item.class, itemStoredId);
		assertNotNull("The persisted Item object was not found", theItem);
		
		theItemPrice = (ItemPrice) session.get(ItemPrice.class, itemPriceStoredId);
		assertNotNull("The persisted ItemPrice object was not found", theItemPrice);
		
		System.out.println("Size of Item price set is: " + theItem.getItemPrices().size());
		assertTrue("Item does not contain any prices", !theItem.getItemPrices().isEmpty());
		// Both objects come from the same session, which keeps one instance per id, so contains
		// finds the very price object loaded above.
		assertTrue("Item does not contain the new price!", theItem.getItemPrices().contains(theItemPrice));
		
		session.close();
	}
}
