/*
 * Adds behaviour on top of the plain fields of FakeMessageBase. The constructors fill the base
 * fields and then set period, message classes and recipients. Helpers add or remove one class,
 * recipient or label, filters split recipients by their type string, getBackstory checks the time
 * string, and equals and hashCode define value equality. The add and remove helpers get a set,
 * change it and store it back, so the set fields must not be null. NormalFakeMessageBase and
 * VariableSenderFakeMessageBase extend it with a Person or Variable sender.
 */
package edu.cmu.radar.base.corpus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class FakeMessage extends FakeMessageBase 
{

	public FakeMessage()
	{
		super();
	}
	
	public FakeMessage(Integer messageid, String time, String messagegroup, String outcome, Integer thread, String noise, String response, 
			Integer replyto_email_id, String subject, String body) 
	{
       super(messageid,   time,  messagegroup,  outcome,  thread,  noise,
    		   response, replyto_email_id,  subject,  body);
    }
	 
	/**
	 * The short base constructor leaves period unset and the class and recipient sets empty, so
	 * they are filled afterwards. The class is added before the recipient because adding a
	 * Recipient to the hashed set calls Recipient.hashCode. That method reads its message's id and
	 * class set, so when the recipient's message is this one, the class must already be present.
	 */
	public FakeMessage(FakeMessageClass messageclass_id, Integer messageid, String time, Integer period, String messagegroup, String outcome, Integer thread, String noise, String response, 
				Integer replyto_email_id, Recipient recipient, String subject, String body) 
	{
		super(messageid,   time,  messagegroup,  outcome,  thread,  noise,
				response, replyto_email_id,  subject,  body);
		setPeriod(period);
		addMessageClass(messageclass_id);
		addRecipient(recipient);
	}
	

	public FakeMessage(FakeMessageClass messageclass_id, Integer messageid, String time, Integer period, String messagegroup, String outcome, Integer thread, String noise, String response, 
			Integer replyto_email_id, Set recipients, String subject, String body) 
	{
		super(messageid,   time,  messagegroup,  outcome,  thread,  noise,
				response, replyto_email_id,  subject,  body);
		setPeriod(period);
		addMessageClass(messageclass_id);
		setRecipients(recipients);
	}
	
    
	public FakeMessage(Set messageclass_id, Integer messageid, String time, Integer period, String messagegroup, String outcome, Integer thread, String noise, String response, 
					Integer replyto_email_id, String subject, Recipient recipient, String body) 
	{
       super(messageid,   time,  messagegroup,  outcome,  thread,  noise,
    		   response, replyto_email_id,  subject,  body);
       setMessageClass(messageclass_id);
       setPeriod(period);
	   addRecipient(recipient);
    }
	
	public FakeMessage(Set messageclass_id, Integer messageid, String time, Integer period, String messagegroup, Set labels, String outcome, Integer thread, String noise, String response, 
					Integer replyto_email_id, Set recipients, String subject, String body) 
	{
       super(messageclass_id, messageid,   time,  period,  messagegroup, labels, outcome,  thread,  noise, response, 
    		   replyto_email_id, recipients, subject,  body);
	}

	
	
	 /**
	  * Returns true when the time string does not fully match this pattern: three letters,
	  * optional spaces, one digit, a space, then one or two digits. In that case it also prints
	  * the message id. For example, "Mon 1 12" matches and gives false, while "Jan 15 10" fails
	  * because only one digit may follow the letters, so it gives true. A null time throws
	  * NullPointerException.
	  */
	 public boolean getBackstory()
	 {
		 String backstoryCheck = "[a-zA-Z]{3} *[0-9] [0-9]{1,2}";
		 
		 String time = getTime();
		 
		 
		 if (!time.matches(backstoryCheck))
		 {
			 System.out.println("The message is a backstory " + this.getMessageId());
		 }
		 
		
		 return (!time.matches(backstoryCheck)); 
	 }
	
	
	/**
	 * Copies the current classes into a new HashSet before adding, so a set passed earlier to
	 * setMessageClass or a constructor is left unchanged. Adding a class that is already present
	 * leaves the set as it was.
	 */
	public void addMessageClass(FakeMessageClass messageclass)
	{
		Set messageClass = new HashSet(getMessageClass());
		messageClass.add(messageclass);
		setMessageClass(messageClass);
	}
	

	/**
	 * Unlike addMessageClass, this edits the current set in place, so anyone else holding that set
	 * sees the removal.
	 */
	public void removeMessageClass(FakeMessageClass messageclass)
	{
		Set messageClass = getMessageClass();
		messageClass.remove(messageclass);
		setMessageClass(messageClass);
	}
	
	
	/**
	 * Edits the set from getRecipients in place, and the setter then stores the same object again.
	 * A recipient equal to one already held, by Recipient.equals, leaves the set unchanged.
	 */
	public void addRecipient(Recipient recipient)
	{
		Set recipientSet = getRecipients();
		recipientSet.add(recipient);
		setRecipients(recipientSet);
	}
	
	public void removeRecipient(Recipient recipient)
	{
		Set recipientSet = getRecipients();
		recipientSet.remove(recipient);
		setRecipients(recipientSet);
	}
	
	
	
	public ArrayList getTo()
	{
		return getRecipientsOfType("to");		
	}
	
	public ArrayList getCC()
	{
		return getRecipientsOfType("cc");	
	}
	
	
	public ArrayList getBCC()
	{
		return getRecipientsOfType("bcc");	
	}
	
	
	/**
	 * Keeps the recipients whose type equals the given string exactly, case included, so a type of
	 * "TO" is missed by getTo. Each call returns a new list in HashSet iteration order, which is
	 * empty when nothing matches. A recipient with a null type throws NullPointerException.
	 */
	private ArrayList getRecipientsOfType(String type)
	{
		Set recipientSet = getRecipients();
		ArrayList recipientsOfType = new ArrayList();
		Iterator recipientItr = recipientSet.iterator();
		while (recipientItr.hasNext())
		{
			Recipient thisOne = (Recipient)recipientItr.next();
			if (thisOne.getType().equals(type))
				recipientsOfType.add(thisOne);
		}
		return recipientsOfType;		
	}
	
	
	public void addLabel(Label label)
	{
		Set labelSet = getLabels();
		labelSet.add(label);
		setLabels(labelSet);	
	}
	
	
	public void removeLabel(Label label)
	{
		Set labelSet = getLabels();
		labelSet.remove(label);
		setLabels(labelSet);	
	}
	
	

	 
	 
	public String toString()
	{
		return "MessageId: " + this.getMessageId() + "\n FakeMessageClass:"
				+ this.getMessageClass() + "\n Time: " + this.getTime() + "\n Period: " + this.getPeriod() + "\n MessageGroup" + this.getMessageGroup() + "\n Outcome: " + 
					  this.getOutcome()  + "\n" + this.getThread() + "\n Noise: " + this.getNoise() + "\n Response: " + 
					  this.getResponse() + "\n ReplyTo: " + this.getReplyTo() + "\n Subject:" + this.getSubject() + "\n Body:" + this.getBody();
		
	}
	
	
	public boolean equals(Object other)
	{
		//also check that the other object is indeed of type FakeMessage
		if (!(other instanceof FakeMessage))
		{
			return false;
		}

		FakeMessage otherMessage = (FakeMessage) other;
		
		
		boolean answer;
		
		// Each field matches when both sides are null or the values are equal. Labels are not
		// compared.
		answer =  Objects.equals(this.getMessageId(), otherMessage.getMessageId());
		
		
		answer = answer &&  	Objects.equals(this.getMessageClass(), otherMessage.getMessageClass()) &&
		Objects.equals(this.getTime(), otherMessage.getTime()) &&
		Objects.equals(this.getPeriod(), otherMessage.getPeriod()) &&
		Objects.equals(this.getMessageGroup(), otherMessage.getMessageGroup()) &&
		Objects.equals(this.getOutcome(), otherMessage.getOutcome()) &&
		Objects.equals(this.getThread(), otherMessage.getThread()) &&
		Objects.equals(this.getNoise(), otherMessage.getNoise()) &&
		Objects.equals(this.getResponse(), otherMessage.getResponse()) &&
		Objects.equals(this.getReplyTo(), otherMessage.getReplyTo()) &&
		Objects.equals(this.getRecipients(), otherMessage.getRecipients()) &&
		Objects.equals(this.getSubject(), otherMessage.getSubject()) &&
		Objects.equals(this.getBody(), otherMessage.getBody());

		return answer;
	}
	
	
	 /**
	  * Uses a subset of the fields compared in the equals method, so that
	  * two objects that are equal in the sense of the equals method produce the same hashcode
	  * 
	  */
	public int hashCode()
	{
		// Sums the hash codes of nine of the fields that equals compares, leaving out the class
		// set, response, reply-to and recipients. Objects.hashCode gives 0 for null, and int
		// overflow wraps around, so the sum is always defined.
		return Objects.hashCode(this.getMessageId()) + Objects.hashCode(this.getTime()) + Objects.hashCode(this.getPeriod()) +  
		Objects.hashCode(this.getMessageGroup()) + Objects.hashCode(this.getOutcome()) + Objects.hashCode(this.getThread()) +
         Objects.hashCode(this.getNoise())+ Objects.hashCode(this.getSubject()) + Objects.hashCode(this.getBody());
			
	}


	
}
