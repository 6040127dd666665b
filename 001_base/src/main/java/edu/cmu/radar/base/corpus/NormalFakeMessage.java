/*
 * Represents a fake message whose sender is a Person. The constructors mirror those of
 * FakeMessage: they pass the sender to NormalFakeMessageBase and then set period, classes and
 * recipients. equals adds the sender to the inherited comparison, and getVIP reads the sender's
 * VIP flag.
 */
package edu.cmu.radar.base.corpus;

import edu.cmu.radar.base.Person;

import java.io.Serializable;
import java.util.Set;

public class NormalFakeMessage extends NormalFakeMessageBase implements Serializable 
{
	public NormalFakeMessage()
	{
		super();
	}
	
	 /**
	  * As in FakeMessage, the class is added before the recipient, because hashing the recipient
	  * reads its message's class set.
	  */
	 public NormalFakeMessage(FakeMessageClass messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, String outcome, Integer thread, String noise, String response, 
			 Integer replyto_email_id, Recipient recipient, String subject, String body, Person from) 
	 {
		 super(messageid, time, messagegroup, outcome, thread, noise, 
				 response, replyto_email_id, subject,  body, from);
		 setPeriod(period);
		 this.addMessageClass(messageclass_id);
		 this.addRecipient(recipient);
	 }

	 public NormalFakeMessage(FakeMessageClass messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, String outcome, Integer thread, String noise, String response, 
			 Integer replyto_email_id, Set recipients, String subject, String body, Person from) 
	 {
		 super(messageid, time, messagegroup, outcome, thread, noise, 
				 response, replyto_email_id, subject,  body, from);
		 setPeriod(period);
		 this.addMessageClass(messageclass_id);
		 this.setRecipients(recipients);
	 }
	 
	 public NormalFakeMessage(Set messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, String outcome, Integer thread, String noise, String response, 
			 Integer replyto_email_id, String subject, Recipient recipient, String body, Person from) 
	 {
		 super(messageid, time, messagegroup, outcome, thread, noise, 
				 response, replyto_email_id, subject,  body, from);
		 this.setMessageClass(messageclass_id);
		 this.addRecipient(recipient);
		 this.setPeriod(period);
	 }
	 
	 public NormalFakeMessage(Set messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, Set labels, String outcome, Integer thread, String noise, String response, 
			 Integer replyto_email_id, String subject,
			 Set recipients, String body, Person from) 
	 {
		 super(messageclass_id, messageid, time, period, messagegroup, labels, outcome, thread, noise, response, replyto_email_id, recipients , 
				 subject,  body, from);
	 }

	 
	 
	 public String toString()
	 {
		return "MessageId: " + this.getMessageId() + "\n FakeMessageClass:"
				+ this.getMessageClass() + "\n Time: " + this.getTime() + "\n Period: " + this.getPeriod() + "\n MessageGroup" + this.getMessageGroup() + "\n Outcome: " + 
					  this.getOutcome()  + "\n" + this.getThread() + "\n Noise: " + this.getNoise() + "\n Response: " + 
					  this.getResponse() + "\n ReplyTo: " + this.getReplyTo() + "\n From: " + this.getFrom() + "\n Subject:" + this.getSubject() + "\n Body:" + this.getBody();
	
	 }
	
	
	/**
	 * Requires equal senders in addition to FakeMessage.equals, so this test is stricter. The
	 * inherited hashCode ignores the sender, which still keeps equal messages hashing alike. A
	 * null sender on this side facing a non-null one throws NullPointerException, and an instance
	 * of another FakeMessage subclass gives false.
	 */
	public boolean equals(Object other)
	{
		//also check that the other object is indeed of type NormalFakeMessage
		if (!(other instanceof NormalFakeMessage))
		{
			return false;
		}

		NormalFakeMessage otherMessage = (NormalFakeMessage) other;
		
		return ((this.getFrom() == otherMessage.getFrom() || this.getFrom().equals(otherMessage.getFrom()))
				&&	super.equals(otherMessage));

	}
	
	
	/**
	 * Wraps the sender's getVip result in a Boolean, which unboxes to the return value. With no
	 * sender set, this throws NullPointerException.
	 */
	public boolean getVIP()
	{
		return new Boolean(super.getFrom().getVip());
	}

	 //uses super.hashcode method
	
}
