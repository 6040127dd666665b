package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.Item;
import edu.cmu.radar.base.vendor.Line;
import edu.cmu.radar.base.vendor.Order;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * The LineTest is used to test persistent <code>Line</code>s.
 * 
 * @see edu.cmu.radar.base.vendor.Line
 */
public class LineTest extends TestCase {
        
        /**
         * Static, so every instance shares one factory; setUp assigns it again before each test
         * method.
         */
        private static SessionFactory sessionFactory;
        
        protected void setUp() {
                
                System.out.println("Initializing Hibernate");
                sessionFactory = HibernateUtil.getSessionFactory();
        }
        
        public void testLinePersistence() {
                
                Session session = sessionFactory.openSession();
                session.beginTransaction();
                
                // Needs an Order with id 1 already in the database; get returns null when none
                // exists, and getId then throws NullPointerException.
                Order theOrder = (Order) session.get(Order.class, new Integer(1));
                System.out.println("The order is " + theOrder.getId());
                
                // Likewise needs an Item with id 200 to exist beforehand.
                Item theItem = (Item) session.get(Item.class, new Integer(200));
                System.out.println("The Item is " + theItem.getName());
                
                Integer quantity = new Integer(20);
                
                //create a new line, populate it with the order, item, and quantity
                //then commit
                Line theLine = new Line();
                
                theLine.setOrder(theOrder);
                theLine.setItem(theItem);
                theLine.setQuantity(quantity);
                
                // save returns the generated identifier; the cast assumes Line's id is mapped as
                // Integer.
                Integer storedId = (Integer) session.save(theLine);
                
                // The insert must be committed before another session can read the row back.
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // A fresh session holds no cached Line, so the get below has to load it from the
                // database.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //try to retrieve the line
                theLine = (Line) session.get(Line.class, storedId);
                
                
                //if it doesn't exist, then fail.
                assertNotNull ("The persisted Line object was not found", theLine);
                
                //check to make sure the relationship was persisted correctly
                //line -> order, line -> item, quantity
                assertTrue ("Line order_id not correct", theOrder.getId().equals(theLine.getOrder().getId()));
                // Ids are compared because the reloaded Item is a different instance from another
                // session, and this check does not depend on how Item defines equals.
                assertTrue ("Line item_id incorrect", theItem.getId().equals(theLine.getItem().getId()));
                // quantity still holds 20 here.
                assertTrue ("Line quantity incorrect", quantity.equals(theLine.getQuantity()));
                
                //change stuff in the line
                //quantity is reused to test the correctness of the commit.
                quantity = new Integer(30);
                // quantity is reassigned first, so the assert after the next reload compares
                // against 30.
                theLine.setQuantity(quantity);
                // theLine is attached to this session, so the new quantity is written when the
                // transaction commits.
                session.save(theLine);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve the persisted line again.
                theLine = (Line) session.get(Line.class, storedId);
                
                //Fail if the line item is not found.
                assertNotNull ("Persisted object not found", theLine);
                
                //fail if any of the persisted values are incorrect
                
                assertTrue ("New line item quantity is incorrect!", theLine.getQuantity().equals(quantity));
                
                
                //delete the persistent line for the next run
                session.delete(theLine);
                
                // Committing the delete removes the row, so the next run does not find a leftover
                // Line.
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // A new session cannot return a cached copy, so a null result means the row is
                // gone.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //retrieve the line item -- this should fail, null
                theLine = (Line) session.get(Line.class, storedId);
                
                assertNull("Persisted Line object not deleted", theLine);
                
        }
        
}
