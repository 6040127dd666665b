/*
 * Runs a create, read, update and delete cycle for a User through Hibernate. A new session is
 * opened for each phase, so every check reads the row back from the database instead of from a
 * session cache. The identifier from the first save ties the phases together, and the user is
 * created with an empty orders set.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.User;

import java.util.HashSet;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class UserTest extends TestCase {
        
        /**
         * Static and reassigned by setUp before each test method.
         */
        private static SessionFactory sessionFactory;
        
        protected void setUp() {
                
                System.out.println("Initializing Hibernate");
                sessionFactory = HibernateUtil.getSessionFactory();
        }
        
        public void testUserPersistence() {
                
                Session session = sessionFactory.openSession();
                session.beginTransaction();
                
                User theUser = new User();
                
                theUser.setFirstName("Chester");
                theUser.setLastName("Tester");
                theUser.setEmail("foo@ping.pong");
                // An empty set gives the new user a non-null orders collection before it is saved.
                theUser.setOrders(new HashSet<>());
                
                // The Integer cast relies on the mapped identifier type; the insert reaches the
                // database at the commit.
                Integer storedId = (Integer) session.save(theUser);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // Opening a new session means get cannot return the object cached in the session
                // that saved it.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //try to retrieve the user
                theUser = (User) session.get(User.class, storedId);
                
                //it had better exist
                assertNotNull ("The persisted User object was not found", theUser);
                
                //correct firstname?
                assertTrue ("User firstname incorrect", "Chester".equals(theUser.getFirstName()));
                //correct last name?
                assertTrue ("User lastname incorrect", "Tester".equals(theUser.getLastName()));
                //correct e-mail
                assertTrue ("User email incorrect", "foo@ping.pong".equals(theUser.getEmail()));
                
                //change stuff in the User, and retrieve it again
                theUser.setFirstName("Exxon");
                // The loaded user is attached to this session, so the new names and email are
                // written as an update when the transaction commits.
                theUser.setLastName("Valdez");
                theUser.setEmail("disaster@alaska.com");
                session.save(theUser);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // Another new session, so the checks below see the values the update stored.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve the persisted version
                theUser = (User) session.get(User.class, storedId);
                
                //Fail if the persited version cannot be found.
                assertNotNull ("Persisted object not found", theUser);
                
                //fail if any of the new user parameters are incorrect!
                assertTrue ("New User firstname incorrect", theUser.getFirstName().equals("Exxon"));
                assertTrue ("New User lastname incorrect", theUser.getLastName().equals("Valdez"));
                assertTrue ("New User email incorrect", theUser.getEmail().equals("disaster@alaska.com"));
                
                // Removes the test user so a repeated run starts without it; the delete is
                // executed at the commit.
                session.delete(theUser);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // get yields null when no row carries the identifier, which the final assertNull
                // expects.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve the User. This should return null
                theUser = (User) session.get(User.class, storedId);
                
                //if not null, then fail.
                assertNull("Persisted User object not deleted", theUser);
                
        }
        
}
