/*
 * Creates a new user and a fully filled order, adds the order to the user's set and saves both. A
 * fresh session then checks that the reloaded user's orders contain the reloaded order. Unlike its
 * siblings, the test builds a private SessionFactory from the default Hibernate configuration in
 * setUp and closes it in tearDown, so each run pays the cost of building the factory.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.vendor.Order;
import edu.cmu.radar.base.vendor.User;

import java.util.Calendar;
import java.util.HashSet;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/*
 * Tests the use of the one to many type User<->Order
 *
 */
public class AddOrderToUserTest extends TestCase {
    private static SessionFactory sessionFactory;
    
    protected void setUp()
	{
		System.out.println("Initializing Hibernate");
		try {
			// configure() with no argument reads the default hibernate.cfg.xml from the classpath;
			// any failure is printed and rethrown wrapped, so the test errors out.
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		catch (Throwable ex)
		{
			System.err.println("Initial SessionFactory creation failed." + ex);
			throw new ExceptionInInitializerError(ex);
		}
	}

    protected void tearDown()
	{
		sessionFactory.close();
	}

    public void testAddOrderPersistence() {
    	// A plain Integer id, stored as the order's location.
    	Integer Location_id = new Integer(1); 
 		
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		
		User theUser = new User("Alex", "Sample", "asample@mail.example", new HashSet(0));
		
		Calendar startdate = Calendar.getInstance();
		Calendar enddate = Calendar.getInstance();
		// clear() zeroes every field, so after set the time is midnight and the start and end
		// dates are equal; Calendar months count from zero.
		startdate.clear();
		enddate.clear();
		startdate.set(2006, 5, 6);
		enddate.set(2006, 5, 6);
		Order theOrder = new Order();
		theOrder.setUser(theUser);
		theOrder.setTitle("You rock it, RADAR!");
		theOrder.setLocation(Location_id);
		theOrder.setStartDate(startdate.getTime());
		theOrder.setEndDate(enddate.getTime());
		theOrder.setSetupStart("11:00");
		theOrder.setSetupComplete("12:30");
		theOrder.setLines(new HashSet(0));
		theOrder.setType("RADAR");
		
		boolean result = theUser.addOrder(theOrder);
		System.out.println("Result of add is: " + result);
		assertTrue("I was not able to successfully add the Order to the User :(", result);
		
		// The user is saved before the order that references it.
		Integer userStoredId = (Integer)session.save(theUser);
		Integer orderStoredId = (Integer)session.save(theOrder);
	
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		
		theUser  = (User) session.get(User .class, userStoredId);
		theOrder = (Order)session.get(Order.class, orderStoredId);
		
		assertNotNull("The persisted User object was not found", theUser);
		
		System.out.println("Size of User Order set is: " + theUser.getOrders().size());
		assertTrue("User does not have any orders", !theUser.getOrders().isEmpty());
		assertTrue("Order set does not contain the new Order!", theUser.getOrders().contains(theOrder));
		
		session.close();
	}
}
