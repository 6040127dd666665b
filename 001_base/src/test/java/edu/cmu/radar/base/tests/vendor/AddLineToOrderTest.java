/*
 * Attaches a new Line, pointing at an existing order and item, to the order's line set and saves
 * both. It then reloads the line and order in a fresh session and checks that the order's lines
 * include the line. The test depends on an order with id 1 and an item with id 200 already being
 * in the database, and it leaves the new line in place.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.Item;
import edu.cmu.radar.base.vendor.Line;
import edu.cmu.radar.base.vendor.Order;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/*
 * Tests the use of the one to many type Order<->Line
 *
 */
public class AddLineToOrderTest extends TestCase {
    private static SessionFactory sessionFactory;
    
    protected void setUp()
	{
		System.out.println("Initializing Hibernate");
		sessionFactory = HibernateUtil.getSessionFactory();
	}

    public void testAddLinePersistence() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		// Returns null if no order with id 1 exists, which makes the print below throw.
		Order theOrder = (Order)session.get(Order.class, new Integer(1));
		System.out.println("The order is " + theOrder.getId());
		
		Item theItem = (Item)session.get(Item.class, new Integer(200));
		System.out.println("The Item is " + theItem.getName());
		Integer quantity = new Integer(20);
		
		Line theLine = new Line();
		// The line is linked both ways: through its own order field here and through the order's
		// set via addLine, whose boolean result must be true.
		theLine.setOrder(theOrder);
		theLine.setItem(theItem);
		theLine.setQuantity(quantity);
		
		boolean result = theOrder.addLine(theLine);
		assertTrue("I was not able to successfully add the line to the order :(", result);
		
		Integer orderStoredId = (Integer)session.save(theOrder);
		Integer lineStoredId = (Integer)session.save(theLine);
	
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		
		theLine = (Line) session.get(Line.class, lineStoredId);
		assertNotNull("The persisted Line object was not found", theLine);

		theOrder = (Order) session.get(Order.class, orderStoredId);
		assertNotNull("The persisted Order object was not found", theOrder);
		
		System.out.println("Size of Order line set is: " + theOrder.getLines().size());
		assertTrue("Order does not contain any lines", !theOrder.getLines().isEmpty());
		// Loaded in one session, the line and the member of the order's set are the same instance,
		// so contains matches without relying on equals.
		assertTrue("Order does not contain the new line!", theOrder.getLines().contains(theLine));
		
		session.close();
	}
}
