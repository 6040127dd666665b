/*
 * Tests Hibernate persistence of Owner, its Agent reference and its Ownerconfig children.
 * testPersist and testOCPersist each run a save, reload, modify and delete cycle with a fresh
 * session per step. testParentChild builds an owner with two configs linked from both sides and
 * saves only the owner. It expects the configs to be stored with the owner and removed when the
 * owner is deleted. Float weights are compared with ==, so every check needs the stored column to
 * return exactly the float that was written.
 */
package edu.cmu.radar.base.tests.cmradar;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.cmradar.Agent;
import edu.cmu.radar.base.cmradar.Owner;
import edu.cmu.radar.base.cmradar.Ownerconfig;

import java.util.HashSet;
import java.util.Iterator;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class OwnerTest extends TestCase {

	private static SessionFactory sessionFactory;
	
	protected void setUp() {
		System.out.println("Beginning init.");
		sessionFactory = HibernateUtil.getSessionFactory();
	}
	
	public void testPersist() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();

		//Persist an owner
		Agent newAgent = new Agent("user name", "user id", "agent name", "agent type");
		// The agent is saved first so that it has an identifier before the owner that refers to it
		// is saved in the same transaction.
		session.save(newAgent);
		Owner newOwner = new Owner(3.1f, newAgent, null);
		Integer storedId = (Integer) session.save(newOwner);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		//Read and examine the owner
		session = sessionFactory.openSession();
		session.beginTransaction();
		newOwner = (Owner) session.get(Owner.class, storedId);
		assertNotNull("Persisted object not found", newOwner);
		assertTrue("Weight incorrect", newOwner.getWeight() == 3.1f);
		// newAgent is still the instance from the first, now closed session; the test compares
		// only its agent name with the agent reached through the reloaded owner.
		assertTrue("Agent incorrect", newAgent.getAgentname().equals(newOwner.getAgent().getAgentname()));
		
		//Modify an owner
		newOwner.setWeight(2.3f);
		session.save(newOwner);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		//Read and examine the modification and delete the data
		session = sessionFactory.openSession();
		session.beginTransaction();
		newOwner = (Owner) session.get(Owner.class, storedId);
		assertNotNull("Persisted object not found after modify", newOwner);
        // Prints the reloaded weight to stderr, so if the exact float comparison below fails, the
        // value actually read can be seen.
        System.err.println(newOwner.getWeight());
		assertTrue("Modification incorrect", newOwner.getWeight() == 2.3f);
		session.delete(newOwner);
		// newAgent is detached because its session was closed; Hibernate deletes a detached
		// instance by its identifier, so the test does not reload it first.
		session.delete(newAgent);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		newOwner = (Owner) session.get(Owner.class, storedId);
		assertNull("Persisted object found after delete", newOwner);
		session.getTransaction().commit();
		session.close();	
	}
	
	public void testOCPersist() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();

		//Persist an ownerconfig
		Ownerconfig newOC = new Ownerconfig(4.2f, "ocname");
		Integer storedId = (Integer) session.save(newOC);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		//Read and examine the ownerconfig
		session = sessionFactory.openSession();
		session.beginTransaction();
		newOC = (Ownerconfig) session.get(Ownerconfig.class, storedId);
		assertNotNull("Persisted object not found", newOC);
		// With ==, 4.2f passes only if the column returns the same float bits that were written;
		// any rounding in storage would fail this check.
		assertTrue("Weight incorrect", newOC.getWeight() == 4.2f);
		assertTrue("Agent incorrect", newOC.getName().equals("ocname"));
		
		//Modify an ownerconfig
		newOC.setWeight(2.3f);
		session.save(newOC);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		//Read and examine the modification and delete the data
		session = sessionFactory.openSession();
		session.beginTransaction();
		newOC = (Ownerconfig) session.get(Ownerconfig.class, storedId);
		assertNotNull("Persisted object not found after modify", newOC);
		assertTrue("Modification incorrect", newOC.getWeight() == 2.3f);
		session.delete(newOC);
		session.flush();
		session.getTransaction().commit();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		newOC = (Ownerconfig) session.get(Ownerconfig.class, storedId);
		assertNull("Persisted object found after delete", newOC);
		session.getTransaction().commit();
		session.close();	
	}
	
	public void testParentChild() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();

		//Persist an Owner
		Agent newAgent = new Agent("user name", "user id", "agent name", "agent type");
		Integer agentId = (Integer) session.save(newAgent);
		Owner newOwner = new Owner(3.1f, newAgent, new HashSet(0));
		Ownerconfig newOC1 = new Ownerconfig(1.1f, "oc1");
		Ownerconfig newOC2 = new Ownerconfig(2.2f, "oc2");
		// newOC1 is linked through the owner's helper method, while newOC2 is linked by setting
		// its owner and adding it to the set by hand, so both ways of wiring the association are
		// used.
		newOwner.addOwnerconfig(newOC1);
		newOC2.setOwner(newOwner);  //Add from the other side
		newOwner.getOwnerconfigs().add(newOC2);
		
		//Save and flush
		Integer storedId1 = (Integer) session.save(newOwner);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		newOC1 = null;
		newOC2 = null;
		
		//Read in owner, examine ownerconfig, and delete
		session = sessionFactory.openSession();
		session.beginTransaction();
		newOwner = (Owner) session.get(Owner.class, storedId1);
		// A set has no fixed order, so the configs are taken in whatever order the iterator gives,
		// and each weight check below accepts either 1.1 or 2.2.
		Iterator it = newOwner.getOwnerconfigs().iterator();
		assertTrue("First Ownerconfig not found", it.hasNext());
		newOC1 = (Ownerconfig) it.next();
		assertTrue("Second Ownerconfig not found", it.hasNext());
		newOC2 = (Ownerconfig) it.next();
		assertFalse("Too many Ownerconfigs found!", it.hasNext());
		assertTrue("First Ownerconfig bad.", newOC1.getWeight() == 1.1f || newOC1.getWeight() == 2.2f);
		assertTrue("Second Ownerconfig bad.", newOC2.getWeight() == 1.1f || newOC2.getWeight() == 2.2f);
		// The child identifiers are kept because, once the owner is deleted, the test has no other
		// way to look the configs up.
		Integer storedId2 = newOC1.getId();
		Integer storedId3 = newOC2.getId();
		
		newAgent = (Agent) session.get(Agent.class, agentId);
		session.delete(newOwner);
		session.delete(newAgent);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		// No config was deleted explicitly, so null for both identifiers shows that deleting the
		// owner alone removed them.
		newOC1 = (Ownerconfig) session.get(Ownerconfig.class, storedId2);
		newOC2 = (Ownerconfig) session.get(Ownerconfig.class, storedId3);
		assertNull("First Ownerconfig found after delete!", newOC1);
		assertNull("Second Ownerconfig found after delete!", newOC2);
		session.getTransaction().commit();
		session.close();		
	}
}
