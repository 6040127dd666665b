/*
 * Round-trips Agent entities through Hibernate. Each test uses a fresh session for each phase
 * (create, read, modify, delete, confirm), so every assertion reads state that went through a
 * committed transaction, not the cache of the session that wrote it. testSets also checks the
 * in-memory links between an agent and an AbstractMeeting before removing both.
 */
package edu.cmu.radar.base.tests.cmradar;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.cmradar.AbstractMeeting;
import edu.cmu.radar.base.cmradar.Agent;

import junit.framework.TestCase;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class AgentTest extends TestCase {

	/**
	 * Static, but setUp reassigns it, and JUnit 3 runs setUp before every test method, so each
	 * test uses whatever factory HibernateUtil returns at that moment.
	 */
	private static SessionFactory sessionFactory;
	
	protected void setUp() {
		System.out.println("Beginning init.");
		sessionFactory = HibernateUtil.getSessionFactory();
	}
	
	@SuppressWarnings("deprecation")
	public void testPersist() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();

		//Persist an agent
		Agent newAgent = new Agent("test username", "test userid", "test agentname", "test agenttype");
		// save returns the generated identifier, and later sessions use only this value to find
		// the row again; the cast assumes the mapping uses an Integer id.
		Integer storedId = (Integer) session.save(newAgent);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		//Read and examine the agent
		session = sessionFactory.openSession();
		session.beginTransaction();
		newAgent = (Agent) session.get(Agent.class, storedId);
		assertNotNull("Persisted object not found", newAgent);
		assertTrue("Username incorrect", newAgent.getUsername().equals("test username"));
		assertTrue("Userid incorrect", newAgent.getUserid().equals("test userid"));
		assertTrue("Agentname incorrect", newAgent.getAgentname().equals("test agentname"));
		assertTrue("Agenttype incorrect", newAgent.getAgenttype().equals("test agenttype"));
		
		//Modify an agent
		newAgent.setAgentname("test agentname too");
		session.save(newAgent);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		//Read and examine the modification and delete the data
		session = sessionFactory.openSession();
		session.beginTransaction();
		newAgent = (Agent) session.get(Agent.class, storedId);
		assertNotNull("Persisted object not found after modify", newAgent);
		assertTrue("Modification incorrect", newAgent.getAgentname().equals("test agentname too"));
		session.delete(newAgent);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		session = sessionFactory.openSession();
		session.beginTransaction();
		// get returns null when no row matches, so a null here is the test's only proof that the
		// delete was committed.
		newAgent = (Agent) session.get(Agent.class, storedId);
		assertNull("Persisted object found after delete", newAgent);
		session.getTransaction().commit();
		session.close();	
	}
	
	public void testSets() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();

		//Persist an agent
		Agent newAgent = new Agent("test username", "test userid", "test agentname", "test agenttype");
		Integer storedId = (Integer) session.save(newAgent);
		session.getTransaction().commit();
		session.flush();
		session.close();
		
		//Read in the agent and play around
		session = sessionFactory.openSession();
		session.beginTransaction();
		newAgent = (Agent) session.get(Agent.class, storedId);
		assertNotNull("Persisted object not found", newAgent);
		AbstractMeeting AM = new AbstractMeeting();
		Integer amId = (Integer) session.save(AM);
		newAgent.addAbstractMeetingInitiated(AM);
		assertTrue("Meeting not found inside agent", newAgent.getAbstractMeetingsInitiated().contains(AM));
		newAgent.addAbstractMeetingInterested(AM);
		assertTrue("Meeting not found inside agent", newAgent.getAbstractMeetingsInterested().contains(AM));
		// This reverse check expects addAbstractMeetingInterested to also add the agent to the
		// meeting's side of the association; no such check is made for the initiated set.
		assertTrue("Agent not found inside meeting", AM.getAgentsInterested().contains(newAgent));
		// Both objects are deleted in the transaction that created the meeting, so the test leaves
		// no rows behind; nothing re-reads them afterwards.
		session.delete(newAgent);
		session.delete(AM);
		
		session.flush();
		session.getTransaction().commit();
		session.close();	
	}
}
