/*
 * Saves a new VendorInfo and reloads it in a fresh Hibernate session to check every field. It then
 * changes all five fields and reloads again to check the update, and finally deletes the vendor
 * and confirms it can no longer be found. Each phase commits and closes its own session before the
 * next one opens, and the generated identifier from the first save is the only value passed
 * between them.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.VendorInfo;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class VendorInfoTest extends TestCase {
        
        /**
         * Shared across instances; setUp assigns it before each test method.
         */
        private static SessionFactory sessionFactory;
        
        protected void setUp() {
                
                System.out.println("Initializing Hibernate");
                sessionFactory = HibernateUtil.getSessionFactory();
        }
        
        public void testVendorInfoPersistence() {
                
                Session session = sessionFactory.openSession();
                session.beginTransaction();
                
                //create a new VendorInfo, populate, and save
                
                VendorInfo theVendorInfo = new VendorInfo();
                
                theVendorInfo.setName("Chester Tester");
                theVendorInfo.setEmail("chester@tester.net");
                theVendorInfo.setType("audioVisual10");
                theVendorInfo.setStockMessageBody("Today the gas prices are over $3.");
                // Responsivity and type are stored as strings here, so they are compared with
                // String.equals rather than as numbers.
                theVendorInfo.setResponsivity("10");
                
                
                // save returns the generated identifier, cast to Integer, which every later get
                // uses; the insert is written when the transaction commits.
                Integer storedId = (Integer) session.save(theVendorInfo);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // A new session forces the get below to load from the database rather than return
                // the instance still held by the first session.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //retrieve the vendor
                theVendorInfo = (VendorInfo) session.get(VendorInfo.class, storedId);
                
                //fail if it was not found
                assertNotNull ("The persisted VendorInfo object was not found", theVendorInfo);
                
                //test for correctness
                
                assertTrue ("Vendor name incorrect", "Chester Tester".equals(theVendorInfo.getName()));
                assertTrue ("Vendor email incorrect", "chester@tester.net".equals(theVendorInfo.getEmail()));
                assertTrue ("Vendor typeID incorrect", "audioVisual10".equals(theVendorInfo.getType()));
                assertTrue ("Vendor stockmessagebody incorrect", "Today the gas prices are over $3.".equals(theVendorInfo.getStockMessageBody()));
                assertTrue ("Vendor responsivity incorrect", "10".equals(theVendorInfo.getResponsivity()));
                
                
                
                //change stuff in the vendor
                theVendorInfo.setName("La Prima Coffee Roasters");
                // Every field gets a value different from the first one, so a stale row would fail
                // at least one check after the reload.
                theVendorInfo.setEmail("roaster@coffee.example");
                theVendorInfo.setType("coffee1");
                theVendorInfo.setStockMessageBody("I just love coffee, don't you?");
                theVendorInfo.setResponsivity("1");
                
                //save it
                session.save(theVendorInfo);
                
                // The reloaded instance is attached to this session, so the commit writes the
                // changed fields as an update of the same row.
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve the persisted version
                theVendorInfo = (VendorInfo) session.get(VendorInfo.class, storedId);
                
                //fail if it aint there
                assertNotNull ("Persisted object not found", theVendorInfo);
                
                //fail if any of the new vendor parms are
                //just not right
                
                assertTrue ("New Vendor name incorrect", theVendorInfo.getName().equals("La Prima Coffee Roasters"));
                // Here the getters are called first, so a field that came back null would raise a
                // NullPointerException instead of a failed assertion.
                assertTrue ("New Vendor email incorrect", theVendorInfo.getEmail().equals("roaster@coffee.example"));
                assertTrue ("New Vendor typeid incorrect", theVendorInfo.getType().equals("coffee1"));
                assertTrue ("New Vendor message body incorrect", theVendorInfo.getStockMessageBody().equals("I just love coffee, don't you?"));
                assertTrue ("New vendor responsivity incorrect", theVendorInfo.getResponsivity().equals("1"));
                
                // Removes the row so repeated runs do not pile up vendors; the delete happens at
                // the commit.
                session.delete(theVendorInfo);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // get returns null when no row has the identifier, which is what the final
                // assertNull checks.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve it again
                theVendorInfo = (VendorInfo) session.get(VendorInfo.class, storedId);
                
                //fail if it is there.
                assertNull("Persisted VendorInfo object not deleted", theVendorInfo);
                
        }
        
}
