/*
 * Represents a fake message whose sender is a Variable rather than a Person. The constructors
 * mirror those of NormalFakeMessage, equals adds the sender to the comparison in FakeMessage, and
 * getVIP always returns false.
 */
package edu.cmu.radar.base.corpus;

import java.util.Set;

public class VariableSenderFakeMessage extends VariableSenderFakeMessageBase
{
	public VariableSenderFakeMessage()
	{
		super();
	}
	
	 /**
	  * The class is added before the recipient, because hashing the recipient reads its message's
	  * class set.
	  */
	 public VariableSenderFakeMessage(FakeMessageClass messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, String outcome, Integer thread, String noise, String response, 
			 Integer replyto_email_id, Recipient recipient, String subject, String body, Variable from) 
	 {
		 super(messageid, time, messagegroup, outcome, thread, noise, 
				 response, replyto_email_id, subject,  body, from);
		 setPeriod(period);
		 this.addMessageClass(messageclass_id);
		 this.addRecipient(recipient);
	 }

	 public VariableSenderFakeMessage(FakeMessageClass messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, String outcome, Integer thread, String noise, String response, 
			 Integer replyto_email_id, Set recipients, String subject, String body, Variable from) 
	 {
	 	super(messageid, time, messagegroup, outcome, thread, noise, 
				 response, replyto_email_id, subject,  body, from);
	 	setPeriod(period);
		this.addMessageClass(messageclass_id);
		this.setRecipients(recipients);
	 }

	 
	 public VariableSenderFakeMessage(Set messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, String outcome, Integer thread, String noise, String response, 
    		   Integer replyto_email_id, String subject, Recipient recipient, String body, Variable from) 
     {
	 	super(messageid, time, messagegroup, outcome, thread, noise, 
				 response, replyto_email_id, subject,  body, from);
       this.setMessageClass(messageclass_id);
       this.addRecipient(recipient);
       this.setPeriod(period);
    }
	 
		
	 public VariableSenderFakeMessage(Set messageclass_id, Integer messageid, String time, Integer period, 
			 String messagegroup, Set labels, String outcome, Integer thread, String noise, String response, 
						Integer replyto_email_id, Set recipients, String subject, String body, Variable from) 
	 {
	    super(messageclass_id, messageid, time, period, messagegroup, labels, outcome, thread, noise, response, replyto_email_id, recipients , 
	    		  subject,  body, from);
	 }

	
	/**
	 * The From line shows Variable.toString, which is the variable's name rather than its value.
	 */
	public String toString()
	{
		return "MessageId: " + this.getMessageId() + "\n FakeMessageClass:"
				+ this.getMessageClass() + "\n Time: " + this.getTime() + "\n Period: " + this.getPeriod() + "\n MessageGroup" + this.getMessageGroup() + "\n Outcome: " + 
					  this.getOutcome()  + "\n" + this.getThread() + "\n Noise: " + this.getNoise() + "\n Response: " + 
					  this.getResponse() + "\n ReplyTo: " + this.getReplyTo() + "\n From: " + this.getFrom() + "\n Subject:" + this.getSubject() + "\n Body:" + this.getBody();
	}
	
	
	/**
	 * Senders match when they are the same reference or when Variable.equals holds, meaning equal
	 * name and value. A null sender here facing a non-null one throws NullPointerException.
	 * NormalFakeMessage instances never match, and the inherited hashCode, which ignores the
	 * sender, stays consistent because this test is stricter.
	 */
	public boolean equals(Object other)
	{
		//also check that the other object is indeed of type VariableSenderFakeMessage
		if (!(other instanceof VariableSenderFakeMessage))
		{
			return false;
		}

		VariableSenderFakeMessage otherMessage = (VariableSenderFakeMessage) other;
		
		Variable from = this.getFrom();
		Variable otherFrom = otherMessage.getFrom();
		
		return ((from == otherFrom || from.equals(otherFrom))
				&& super.equals(otherMessage));
	}
	
	
	/**
	 * Does not read the sender, so it returns false even when no sender is set.
	 */
	public boolean getVIP()
	{
		return false; //setting the vip status to false in the case of the variable as sender
	}

	 //uses super.hashcode method

	 
}
