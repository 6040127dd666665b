/*
 * Runs a full create, read, update and delete cycle for a MessageInjection through Hibernate, all
 * in one test method. setUp fetches the shared SessionFactory before the test runs. Each phase
 * then opens its own session, commits its transaction and closes it before the next phase opens a
 * fresh one, so every read comes from the database rather than from the cache of the session that
 * wrote the object. The identifier returned by the first save is the only state carried between
 * phases, and it selects the same row for each lookup.
 */
package edu.cmu.radar.base.tests.vendor;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.MessageInjection;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * This test ensures that persistent <code>MessageInjection</code>s
 * work properly
 * 
 * @see edu.cmu.radar.base.vendor.MessageInjection
 */
public class MessageInjectionTest extends TestCase {
        
        /**
         * Static, so every instance of this test case sees the same factory; setUp reassigns it
         * before each test method runs.
         */
        private static SessionFactory sessionFactory;
        
        /**
         * JUnit 3 calls this before each test method, so the factory is in place before
         * testMessageInjectionPersistence opens its first session.
         */
        protected void setUp() {
                System.out.println("Initializing Hibernate");
                sessionFactory = HibernateUtil.getSessionFactory();
        }
        
        public void testMessageInjectionPersistence() {
                
                Session session = sessionFactory.openSession();
                session.beginTransaction();
                
                
                // Kept in locals so the later equals checks compare against the very values that
                // were written.
                String message = "Chester Cheetah comin' to get cha!";
                Integer minutes = new Integer(2);
                Integer seconds = new Integer(45);
                
                
                //create a new MessageInjection, populate
                //it with some values, then save it
                MessageInjection theMessageInjection = new MessageInjection();
                
                theMessageInjection.setSender("Chester Cheetah");
                theMessageInjection.setSenderEmail("cheetah@grrbaby.com");
                theMessageInjection.setMessage(message);
                theMessageInjection.setMinutes(minutes);
                theMessageInjection.setSeconds(seconds);
                theMessageInjection.setContactEmail("foo@theExxonIsBurning.com");
                
                // save assigns and returns the generated identifier, and the cast relies on the
                // mapping using an Integer key; the insert reaches the database at the commit
                // below.
                Integer storedId = (Integer) session.save(theMessageInjection);
                
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // A new session is opened so the get below has to load the row from the database
                // instead of returning the instance cached in the first session.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve the object
                theMessageInjection = (MessageInjection) session.get(MessageInjection.class, storedId);
                
                
                //fail if the object could not be found
                assertNotNull("The persisted MessageInjection object was not found", theMessageInjection);
                
                //fail if any of the parameters of the messageInjection are not set correctly.
                assertTrue ("MessageInjection sender not correct", "Chester Cheetah".equals(theMessageInjection.getSender()));
                assertTrue ("MessageInjection sender email incorrect", "cheetah@grrbaby.com".equals(theMessageInjection.getSenderEmail()));
                assertTrue ("MessageInjection message incorrect", message.equals(theMessageInjection.getMessage()));
                // equals compares the Integer values; the loaded object is a different instance
                // from minutes, so a reference comparison would not hold.
                assertTrue ("MessageInjection minute value incorrect", minutes.equals(theMessageInjection.getMinutes()));
                assertTrue ("MessageInjection second value incorrect", seconds.equals(theMessageInjection.getSeconds()));
                assertTrue ("MessageInjection contact email value incorrect", "foo@theExxonIsBurning.com".equals(theMessageInjection.getContactEmail()));
                
                //Change parameters of the MessageInjection and
                //verify the correctness of the commit
                theMessageInjection.setSender("C. Cheetah");
                theMessageInjection.setSenderEmail("c.cheetah@grrbaby.com");
                theMessageInjection.setMessage("Holla holla!");
                theMessageInjection.setMinutes(new Integer (1));
                theMessageInjection.setSeconds(new Integer (20));
                theMessageInjection.setContactEmail("contact@radar.example");
                
                //save the message injection
                session.save(theMessageInjection);
                
                // Committing flushes the changes made to the loaded instance, which is still
                // attached to this session, as an update of the same row.
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // A third session again forces a fresh load, so the checks below see what the
                // update actually stored.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrieve the changed
                //persisted message injection
                theMessageInjection = (MessageInjection) session.get(MessageInjection.class, storedId);
                
                //fail if the object is null.
                assertNotNull("Persisted object not found", theMessageInjection);
                
                //fail if any of the changed parameters are not right
                assertTrue ("New sender is incorrect!", theMessageInjection.getSender().equals("C. Cheetah"));
                assertTrue ("New sender email is incorrect!", theMessageInjection.getSenderEmail().equals("c.cheetah@grrbaby.com"));
                assertTrue ("New message is incorrect!", theMessageInjection.getMessage().equals("Holla holla!"));
                assertTrue ("New minute value is incorrect!", theMessageInjection.getMinutes().equals(new Integer(1)));
                assertTrue ("New second value is incorrect!", theMessageInjection.getSeconds().equals(new Integer(20)));
                assertTrue ("New contact email is incorrect!", theMessageInjection.getContactEmail().equals("contact@radar.example"));
                
                // Deleting the row clears out the test data so the test can run again; the delete
                // is carried out at this commit.
                session.delete(theMessageInjection);
                session.getTransaction().commit();
                session.flush();
                session.close();
                
                // get returns null when no row has the identifier, which is what the assertNull
                // below relies on.
                session = sessionFactory.openSession();
                session.beginTransaction();
                
                //attempt to retrive the deleted obejct from persistent store
                theMessageInjection = (MessageInjection) session.get(MessageInjection.class, storedId);
                
                //this should fail -- the object should be null,
                //because it was deleted
                assertNull("Persisted MessageInjection object not deleted", theMessageInjection);
                // This last session is committed and closed so it does not stay open after the
                // test.
                session.getTransaction().commit();
                session.close();
                
        }
        
}
