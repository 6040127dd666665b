/*
 * Checks that an Order tied to an existing User can be saved, read back with every field intact
 * and then deleted. Each phase uses a separate Hibernate session, so reads come from the database.
 * There is no update phase: after the field checks, the same session deletes the order. It depends
 * on a User row with identifier 1 already being in the database.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.Order;
import edu.cmu.radar.base.vendor.User;

import java.util.Calendar;
import java.util.HashSet;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class OrderTest extends TestCase {
        
        /**
         * Shared by all instances and reassigned by setUp before each test method.
         */
        private static SessionFactory sessionFactory;
        
        protected void setUp() {
                
                System.out.println("Initializing Hibernate");
                sessionFactory = HibernateUtil.getSessionFactory();
        }
        
        public void testOrderPersistence() {
                
                // Held in a local so the stored location can be compared with the same value after
                // reload.
                Integer Location_id = new Integer(1);
                
                Session session = sessionFactory.openSession();
                session.beginTransaction();
                
                // Requires an existing User with identifier 1; if none exists, get returns null
                // and the next line throws a NullPointerException.
                User theUser = (User) session.get(User.class, new Integer(1));
                System.out.println("The user is " + theUser.getFirstName());
                
                //date setup
                Calendar startdate = Calendar.getInstance();
                Calendar enddate = Calendar.getInstance();
                
                // clear zeroes every field, including hour, minute, second and millisecond, so
                // after set the Date holds a whole-day instant at local midnight and the later
                // equality check does not depend on the time the test ran.
                startdate.clear();
                enddate.clear();
                startdate.set(2006,5,6);
                enddate.set(2006,5,6);
                
                //create a new order, populate, and
                //try to save.
                Order theOrder = new Order();
                
                theOrder.setUser(theUser);
                theOrder.setTitle("Cooler Box.  Add Ice, go anywhere.");
                theOrder.setLocation(Location_id);
                theOrder.setStartDate(startdate.getTime());
                theOrder.setEndDate(enddate.getTime());
                theOrder.setSetupStart("10:00");
                theOrder.setSetupComplete("10:30");
                // Empty sets are supplied so the order's collections are non-null when it is
                // saved.
                theOrder.setLines(new HashSet<>(0));
                theOrder.setTotals(new HashSet<>(0));
                theOrder.setType("audioVisual");
                
                // The order references the loaded User, so the link to that user is written with
                // the row at commit.
                Integer storedId = (Integer) session.save(theOrder);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve the persisted version
                theOrder = (Order) session.get(Order.class, storedId);
                
                //fail if the persisted version was not found
                assertNotNull ("The persisted Order object was not found", theOrder);
                
                //fail if any of the attributes were not persisted correctly.
                
                assertTrue ("Order user incorrect", theUser.getFirstName().equals(theOrder.getUser().getFirstName()));
                assertTrue ("Order title incorrect", "Cooler Box.  Add Ice, go anywhere.".equals(theOrder.getTitle()));
                assertTrue ("Order location incorrect", Location_id.equals(theOrder.getLocation()));
                
                // The reloaded value goes through a Calendar so the equality check compares two
                // java.util.Date objects built by Calendar.getTime, whatever Date subtype the
                // getter returns.
                Calendar storedStartDate = Calendar.getInstance();
                storedStartDate.clear();
                storedStartDate.setTime(theOrder.getStartDate());
                assertTrue ("Order startdate incorrect", ((startdate.getTime()).equals(storedStartDate.getTime())));
                
                Calendar storedEndDate = Calendar.getInstance();
                storedEndDate.clear();
                storedEndDate.setTime(theOrder.getEndDate());
                assertTrue ("Order enddate incorrect", ((enddate.getTime()).equals(storedEndDate.getTime())));
                
                assertTrue ("Order setup start incorrect", "10:00".equals(theOrder.getSetupStart()));
                assertTrue ("Order setup end incorrect", "10:30".equals(theOrder.getSetupComplete()));
                assertTrue ("Order type incorrect", "audioVisual".equals(theOrder.getType()));
                                
                // The delete is issued in the same session that loaded the order and takes effect
                // at the commit.
                session.delete(theOrder);
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // A fresh session confirms the row is gone, since get returns null for an
                // identifier with no row.
                session = sessionFactory.openSession();
                session.beginTransaction();
                theOrder = (Order) session.get(Order.class, storedId);
                assertNull("Persisted Order object not deleted", theOrder);
                session.getTransaction().commit();
                session.close();
                
        }
        
}
