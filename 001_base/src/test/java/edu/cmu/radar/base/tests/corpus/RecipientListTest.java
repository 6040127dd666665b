/*
 * Loads one stored message through a Hibernate session and checks its three recipient lists, the
 * text each recipient resolves to with the session's help, and two flags that setters change on
 * the loaded object.
 */
package edu.cmu.radar.base.tests.corpus;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.corpus.FakeMessage;
import edu.cmu.radar.base.corpus.NormalFakeMessage;
import edu.cmu.radar.base.corpus.Recipient;

import junit.framework.TestCase;

import org.hibernate.Session;

/**
 * Reads message 20 of the test corpus: a "to" person and a "cc" variable recipient. Nothing is
 * written back.
 */
public class RecipientListTest extends TestCase
{
  public void testRecipientLists()
  {
	  Session session = HibernateUtil.getSessionFactory().openSession();
	  FakeMessage message = (FakeMessage)session.get(FakeMessage.class, new Integer(20));

	  assertEquals(1, message.getTo().size());
	  assertEquals(1, message.getCC().size());
	  assertTrue(message.getBCC().isEmpty());
	  assertEquals("person13@example.com", ((Recipient)message.getTo().get(0)).getRecipientMessage(session));
	  assertEquals("contact@vendor.example", ((Recipient)message.getCC().get(0)).getRecipientMessage(session));
	  assertFalse(message.getBackstory());
	  // Setting the time to the word "backstory" is what turns getBackstory from false to true.
	  message.setTime("backstory");
	  assertTrue(message.getBackstory());
	  ((NormalFakeMessage)message).getFrom().setVip("true");
	  // The cast holds only because message 20 is stored as a NormalFakeMessage; getVIP reflects
	  // the sender's vip value set to the string "true" just above.
	  assertTrue(((NormalFakeMessage)message).getVIP());
	  session.close();
  }
}
