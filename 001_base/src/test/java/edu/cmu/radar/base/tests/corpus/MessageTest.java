/*
 * Tests Hibernate persistence of the corpus classes against a database that already holds rows
 * fetched by fixed keys: persons 12 and 13, label 5, message 20, message classes 1, 3 and 5, and
 * variables 1 and 7. Most tests run one cycle: save or change an object, commit and close, then
 * reopen a fresh session to read it back and check its fields. They then update it, re-read it,
 * and finally delete it or undo the change. Each phase opens its own session, so reads come from
 * the database rather than the previous session's instances. The last test needs no database.
 */
package edu.cmu.radar.base.tests.corpus;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Person;
import edu.cmu.radar.base.corpus.FakeMessage;
import edu.cmu.radar.base.corpus.FakeMessageClass;
import edu.cmu.radar.base.corpus.Label;
import edu.cmu.radar.base.corpus.NormalFakeMessage;
import edu.cmu.radar.base.corpus.NormalFakeMessageBase;
import edu.cmu.radar.base.corpus.Recipient;
import edu.cmu.radar.base.corpus.Variable;
import edu.cmu.radar.base.corpus.VariableSenderFakeMessage;

import junit.framework.TestCase;

import org.hibernate.Session;

/**
 * The tests share no fields; the only state they share is the database behind the session factory,
 * which is why each write test removes or reverts what it added before it ends.
 */
public class MessageTest extends TestCase
{
  //
  // These saves depend on the corpus generator having generated a blank corpus
  //
  public void testNormalFakeMessagePersistence()
  {
	  // One value, zero, is used for period, thread and replyTo so the same Integer can be
	  // compared against all three getters after reload.
	  Integer  id = new Integer(0);
	  
	  Session  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // Session.get returns null when no row has this key, so a corpus without person 12 makes the
	  // sender check fail with a NullPointerException rather than an assertion message.
	  Person sender = (Person)session.get(Person.class, new Integer(12));

	  NormalFakeMessage theMessage = new NormalFakeMessage();

	  // Later lookups use the identifier returned by save, not this value, so the id assertion
	  // after reload shows whether the mapping kept the number set here.
	  theMessage.setMessageId(new Integer(1128300));
	  // Loaded in the same session as the save so the new message references a persistent label
	  // rather than a detached one.
	  Label tempLabel = (Label)session.get(Label.class, new Integer(5));
	  theMessage.addLabel(tempLabel);
	  theMessage.setTime("Jun 7 1");
	  theMessage.setPeriod(id);
	  theMessage.setMessageGroup("Query");
	  theMessage.setOutcome("blank");
	  theMessage.setThread(id);
	  theMessage.setNoise("false");
	  theMessage.setResponse("false");
	  theMessage.setReplyTo(id);
	  theMessage.setFrom(sender);
	  theMessage.setSubject("Rangos");
	  theMessage.setBody("Hey Blake,\n  It's Art here again.  One section of Rangos can hold 82 people in classroom style.  Just thought you should have the latest information and stats.");


	  // The insert may be deferred until commit; the returned identifier is kept because every
	  // later session finds the message by it.
	  Integer messageId = (Integer)session.save(theMessage);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Ok, check that it got saved properly

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // A new session has no cached instance, so this get reads the row written by the previous
	  // commit.
	  theMessage = (NormalFakeMessage)session.get(NormalFakeMessage.class, messageId);

	  assertNotNull("The persisted FakeMessage object was not found",theMessage);
	  assertTrue("FakeMessage id incorrect", new Integer(1128300).equals(theMessage.getMessageId()));
	  assertTrue("FakeMessage time incorrect", "Jun 7 1".equals(theMessage.getTime()));
	  assertTrue("FakeMessage period incorrect", id.equals(theMessage.getPeriod()));
	  assertTrue("FakeMessage messagegroup incorrect", "Query".equals(theMessage.getMessageGroup()));
	  // The label here was loaded in the first session while the set was loaded in this one, so
	  // contains finds it only if Label equality is not plain object identity.
	  assertTrue("FakeMessage label incorrect", theMessage.getLabels().contains(tempLabel));
	  assertTrue("FakeMessage outcome incorrect", "blank".equals(theMessage.getOutcome()));
	  assertTrue("FakeMessage thread incorrect", id.equals(theMessage.getThread()));
	  assertTrue("FakeMessage noise incorrect", "false".equals(theMessage.getNoise()));
	  assertTrue("FakeMessage response incorrect", "false".equals(theMessage.getResponse()));
	  assertTrue("FakeMessage replyTo incorrect", id.equals(theMessage.getReplyTo()));
	  // Ids are compared instead of objects because sender belongs to the closed first session and
	  // is a different instance from the reloaded one.
	  assertTrue("FakeMessage from incorrect", sender.getId().equals(theMessage.getFrom().getId()));
	  assertTrue("FakeMessage subject incorrect", "Rangos".equals(theMessage.getSubject()));
	  assertTrue("FakeMessage body incorrect", "Hey Blake,\n  It's Art here again.  One section of Rangos can hold 82 people in classroom style.  Just thought you should have the latest information and stats.".equals(theMessage.getBody()));

	  // Ok, let's try updating it, then we'll check that it got saved
	  
	  theMessage.setSubject("UniversityCenter");
	  theMessage.setBody("The body has changed");
	  theMessage.setNoise("true");

	  // The message is already persistent in this session after get, so save inserts nothing; the
	  // three setter changes are written by dirty checking when the transaction commits.
	  session.save(theMessage);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Get it back and test

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theMessage = (NormalFakeMessage)session.get(NormalFakeMessage.class, messageId);

	  assertNotNull("Persisted object not found", theMessage);
	  assertTrue("Subject incorrect", theMessage.getSubject().equals("UniversityCenter"));
	  assertTrue("Body incorrect", theMessage.getBody().equals("The body has changed"));
	  assertTrue("Noise incorrect", theMessage.getNoise().equals("true"));

	  // Ok, now delete the thing

	  session.delete(theMessage);

	  // Committing executes the delete; the next session then expects get to return null for the
	  // same identifier.
	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	// Get it back and test that it isn't there

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theMessage = (NormalFakeMessage)session.get(NormalFakeMessage.class,messageId);

	  assertNull("Persisted FakeMessage object not deleted",theMessage);
	  session.getTransaction().commit();
	  session.close();
  }

  public void testVariablePersistence()
  {
	  Integer  id = new Integer(0);
	  
	  Session  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // Unlike the message tests, this one needs no preexisting rows, only the variable table.
	  Variable theVariable = new Variable();

	  theVariable.setName("newVariable");
	  theVariable.setValue("This space intentionally left blank");

	  // The saved name and value are asserted in the next session, then replaced, so the update
	  // check proves both columns were rewritten, not just one.
	  Integer variableId = (Integer)session.save(theVariable);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Ok, check that it got saved properly

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theVariable = (Variable)session.get(Variable.class, variableId);

	  assertNotNull("The persisted Variable object was not found",theVariable);
	  assertTrue("Variable name incorrect", "newVariable".equals(theVariable.getName()));
	  assertTrue("Variable value incorrect", "This space intentionally left blank".equals(theVariable.getValue()));

	  // Ok, let's try updating it, then we'll check that it got saved
	  
	  theVariable.setName("CarnEVIL");
	  theVariable.setValue("TECH GETS NO DAYS OFF");

	  // As with the message update, the object is persistent in this session and its new name and
	  // value reach the database at commit.
	  session.save(theVariable);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Get it back and test

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theVariable = (Variable)session.get(Variable.class, variableId);

	  assertNotNull("Persisted object not found", theVariable);
	  assertTrue("Name incorrect", theVariable.getName().equals("CarnEVIL"));
	  assertTrue("Value incorrect", theVariable.getValue().equals("TECH GETS NO DAYS OFF"));

	  // Ok, now delete the thing

	  session.delete(theVariable);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	// Get it back and test that it isn't there

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // A null here confirms the row removed at the preceding commit is gone.
	  theVariable = (Variable)session.get(Variable.class, variableId);

	  assertNull("Persisted Variable object not deleted",theVariable);
	  session.getTransaction().commit();
	  session.close();
  }

  public void testRecipientPersistence()
  {
	  Integer  id = new Integer(0);
	  
	  Session  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // Needs message 20 and persons 12 and 13; a missing message or person leaves null references
	  // that fail later comparisons.
	  FakeMessage message = (FakeMessage)session.get(FakeMessage.class, new Integer(20));
	  Person to = (Person)session.get(Person.class, new Integer(12));
	  // The cc person is loaded in the first session so the later change of recipient can use it.
	  Person cc = (Person)session.get(Person.class,  new Integer(13));

	  Recipient theRecipient = new Recipient();
	  theRecipient.setMessage(message);
	  theRecipient.setRecipient(to);
	  theRecipient.setType("to");
	  theRecipient.setIsVariable("false");

	  Integer recipientId = (Integer)session.save(theRecipient);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Ok, check that it got saved properly

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theRecipient = (Recipient)session.get(Recipient.class, recipientId);

	  assertNotNull("The persisted Recipient object was not found",theRecipient);
	  assertTrue("Recipient message_id incorrect", message.getMessageId().equals(theRecipient.getMessage().getMessageId()));
	  // The recipient's person is checked through getRecipientId, which is expected to hold the id
	  // of the Person passed to setRecipient.
	  assertTrue("Recipient person incorrect", to.getId().equals(theRecipient.getRecipientId()));
	  assertTrue("Recipient type incorrect", "to".equals(theRecipient.getType()));

	  // Switching both the person and the type lets the next session confirm that both columns of
	  // the same row were updated.
	  theRecipient.setRecipient(cc);
	  theRecipient.setType("cc");

	  session.save(theRecipient);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Get it back and test

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theRecipient = (Recipient)session.get(Recipient.class, recipientId);

	  assertNotNull("The persisted Recipient object was not found",theRecipient);
	  assertTrue("Recipient person incorrect", cc.getId().equals(theRecipient.getRecipientId()));
	  assertTrue("Recipient type incorrect", "cc".equals(theRecipient.getType()));

	  // Ok, now delete the thing

	  session.delete(theRecipient);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	// Get it back and test that it isn't there

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theRecipient = (Recipient)session.get(Recipient.class, recipientId);

	  assertNull("Persisted Recipient object not deleted",theRecipient);
	  session.getTransaction().commit();
	  session.close();
  }

  public void testMessageClassPersistence()
  {
	  Integer  id = new Integer(20),
	  			id2 = new Integer(0);
	  
	  Session  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // Message 20 is modified in place rather than created, so this test must restore its
	  // message-class set before finishing.
	  FakeMessage message = (FakeMessage)session.get(FakeMessage.class, id);
	  FakeMessageClass messageClass1 = (FakeMessageClass)session.get(FakeMessageClass.class, new Integer(3));
	  FakeMessageClass messageClass2 = (FakeMessageClass)session.get(FakeMessageClass.class, new Integer(5));

	  // Only the message's collection changes; the class row itself is untouched, so the link is
	  // what gets persisted.
	  message.addMessageClass(messageClass1);

	  // Update, not save

	  session.update(message);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Ok, check that it got saved properly

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  message = (FakeMessage)session.get(FakeMessage.class, id);

	  assertNotNull("The persisted FakeMessageClass object was not found",message);
	  // Like the label check, contains compares a class loaded in the first session with one
	  // loaded here, relying on FakeMessageClass equality.
	  assertTrue("FakeMessageClass incorrect", message.getMessageClass().contains(messageClass1));

	  // Removing the first session's instance from a freshly loaded set also depends on that
	  // equality matching the reloaded element.
	  message.removeMessageClass(messageClass1);
	  message.addMessageClass(messageClass2);

	  session.save(message);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Get it back and test
	  
	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  message = (FakeMessage)session.get(FakeMessage.class, id);

	  assertNotNull("The persisted FakeMessageClass object was not found",message);
	  assertTrue("FakeMessageClass incorrect", message.getMessageClass().contains(messageClass2));

	  // Taking class 5 out again returns message 20 to a set without the classes this test added.
	  message.removeMessageClass(messageClass2);

	  session.save(message);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	// Get it back and test that it isn't there

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  message = (FakeMessage)session.get(FakeMessage.class, id);

	  // Unlike the other tests, this one ends with a check on a still-existing message, because
	  // nothing was created that could be deleted.
	  assertFalse("Persisted FakeMessageClass object not deleted",message.getMessageClass().contains(messageClass2));
  }

  //
  // These saves depend on the corpus generator having generated a blank corpus
  //
  public void testVariableSenderMessagePersistence()
  {
	  Integer  id = new Integer(0);
	  
	  Session  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // Variable 1 is the sender and variable 7 the recipient; both come from the corpus, not from
	  // this test.
	  Variable variableSender = (Variable)session.get(Variable.class, new Integer(1));
	  Variable variableRecipient = (Variable)session.get(Variable.class, new Integer(7));
	  FakeMessageClass messageClass = (FakeMessageClass)session.get(FakeMessageClass.class, new Integer(1));

	  VariableSenderFakeMessage theMessage = new VariableSenderFakeMessage();

	  // Uses the same message id, field values and label as the normal-message test, so the two
	  // tests must not leave rows that collide with each other.
	  theMessage.setMessageId(new Integer(1128300));
	  Label tempLabel = (Label)session.get(Label.class, new Integer(5));
	  theMessage.setTime("Jun 7 1");
	  theMessage.setPeriod(id);
	  theMessage.setMessageGroup("Query");
	  theMessage.setOutcome("blank");
	  theMessage.setThread(id);
	  theMessage.setNoise("false");
	  theMessage.setResponse("false");
	  theMessage.setReplyTo(id);
	  theMessage.addMessageClass(messageClass);
	  theMessage.addLabel(tempLabel);
	  // Fetching variable 1 again within the same session yields the same instance as
	  // variableSender, so the sender check compares against the object actually stored.
	  theMessage.setFrom((Variable)session.get(Variable.class, new Integer(1)));
	  theMessage.setSubject("Rangos");
	  theMessage.setBody("Hey Blake,\n  It's Art here again.  One section of Rangos can hold 82 people in classroom style.  Just thought you should have the latest information and stats.");

	  // Add the recipient
	  Recipient tempRecp = new Recipient("to", variableRecipient, theMessage, "true");
	  // The recipient is only attached to the message and never saved on its own, so finding it
	  // after reload depends on the mapping storing it together with the message.
	  theMessage.addRecipient(tempRecp);

	  // Message class, label and recipient are all attached before this single save, so one commit
	  // writes the message with every association.
	  Integer messageId = (Integer)session.save(theMessage);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Ok, check that it got saved properly

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theMessage = (VariableSenderFakeMessage)session.get(VariableSenderFakeMessage.class, messageId);

	  assertNotNull("The persisted VariableMessage object was not found",theMessage);
	  assertTrue("VariableMessage id incorrect", new Integer(1128300).equals(theMessage.getMessageId()));
	  // The recipient was built before the first session closed, so this contains check depends on
	  // Recipient equality rather than instance identity.
	  assertTrue("VariableMessage recipient incorrect", theMessage.getRecipients().contains(tempRecp));
	  assertTrue("VariableMessage time incorrect", "Jun 7 1".equals(theMessage.getTime()));
	  assertTrue("VariableMessage period incorrect", id.equals(theMessage.getPeriod()));
	  assertTrue("VariableMessage messagegroup incorrect", "Query".equals(theMessage.getMessageGroup()));
	  assertTrue("VariableMessage label incorrect", theMessage.getLabels().contains(tempLabel));
	  assertTrue("VariableMessage messageclass incorrect", theMessage.getMessageClass().contains(messageClass));
	  assertTrue("VariableMessage outcome incorrect", "blank".equals(theMessage.getOutcome()));
	  assertTrue("VariableMessage thread incorrect", id.equals(theMessage.getThread()));
	  assertTrue("VariableMessage noise incorrect", "false".equals(theMessage.getNoise()));
	  assertTrue("VariableMessage response incorrect", "false".equals(theMessage.getResponse()));
	  assertTrue("VariableMessage replyTo incorrect", id.equals(theMessage.getReplyTo()));
	  // Compared by id because variableSender belongs to the closed first session.
	  assertTrue("VariableMessage from incorrect", variableSender.getId().equals(theMessage.getFrom().getId()));
	  assertTrue("VariableMessage subject incorrect", "Rangos".equals(theMessage.getSubject()));
	  assertTrue("VariableMessage body incorrect", "Hey Blake,\n  It's Art here again.  One section of Rangos can hold 82 people in classroom style.  Just thought you should have the latest information and stats.".equals(theMessage.getBody()));

	  // Ok, let's try updating it, then we'll check that it got saved
	  
	  theMessage.setSubject("UniversityCenter");
	  theMessage.setBody("The body has changed");
	  theMessage.setNoise("true");

	  // The reloaded message is persistent here, so its changed subject, body and noise flag are
	  // written at commit, as in the normal-message test.
	  session.save(theMessage);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	  // Get it back and test

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  theMessage = (VariableSenderFakeMessage)session.get(VariableSenderFakeMessage.class, messageId);

	  assertNotNull("Persisted object not found", theMessage);
	  assertTrue("Subject incorrect", theMessage.getSubject().equals("UniversityCenter"));
	  assertTrue("Body incorrect", theMessage.getBody().equals("The body has changed"));
	  assertTrue("Noise incorrect", theMessage.getNoise().equals("true"));

	  // Ok, now delete the thing

	  session.delete(theMessage);

	  session.getTransaction().commit();
	  session.flush();
	  session.close();

	// Get it back and test that it isn't there

	  session = HibernateUtil.getSessionFactory().openSession();

	  session.beginTransaction();

	  // A null result confirms the message row was removed by the delete committed in the previous
	  // session.
	  theMessage = (VariableSenderFakeMessage)session.get(VariableSenderFakeMessage.class,messageId);

	  assertNull("Persisted VariableMessage object not deleted",theMessage);

  }

  public void testShortConstructorHash()
  {
	  // The short constructor leaves the period null.
	  FakeMessage shortMessage = new NormalFakeMessageBase(new Integer(1128300), "Jun 7 1",
			  "Query", "blank", new Integer(0), "false", "false", new Integer(0), "Rangos", "Hey Blake", null);
	  // HashSet.add calls hashCode on an empty set and returns true, so this assertion only fails
	  // by throwing, which checks that hashing tolerates the unset period and the null last
	  // argument.
	  assertTrue(new java.util.HashSet().add(shortMessage));
	  FakeMessage withPeriod = new NormalFakeMessageBase(new Integer(1128300), "Jun 7 1",
			  "Query", "blank", new Integer(0), "false", "false", new Integer(0), "Rangos", "Hey Blake", null);
	  withPeriod.setPeriod(new Integer(2));
	  // The two messages differ only in period, two versus unset, so equals must take period into
	  // account to return false here.
	  assertFalse(shortMessage.equals(withPeriod));
  }

}
