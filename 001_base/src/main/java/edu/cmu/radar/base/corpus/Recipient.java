/*
 * Ties a message to one addressee, kept only as an integer id plus a type string and an isVariable
 * text flag. The flag tells whether the id points at a Person or at a Variable.
 * getRecipientMessage uses a Hibernate Session to load that entity and return its email or value.
 * equals and hashCode identify a recipient by type, id, flag, and its message's id and classes.
 */
package edu.cmu.radar.base.corpus;

import edu.cmu.radar.base.Person;

import org.hibernate.Session;

public class Recipient extends RecipientBase 
{
	public Recipient()
	{
		super();
	}

	public Recipient(String type, Integer recipient_id) 
	{
        super(type, recipient_id);
	 }

	public Recipient(String type, Person recipient_id, FakeMessage message, String isVariable) 
	{
		super();
		this.setType(type);
		this.setMessage(message);
		this.setIsVariable(isVariable);
		this.setRecipient(recipient_id);
	 }

	public Recipient(String type, Variable recipient, FakeMessage message, String isVariable) 
	{
		super();
		this.setType(type);
		this.setMessage(message);
		this.setIsVariable(isVariable);
		this.setRecipient(recipient);
	 }

	
	public boolean equals(Object other)
	{
		//also check that the other object is indeed of type Recipient
		if (!(other instanceof Recipient))
		{
			return false;
		}

	    Recipient otherRecipient = (Recipient) other;
		
	    // Compares only the message's id and class set, not the whole message, so this never calls
	    // FakeMessage.equals, which itself compares recipient sets. Each == test lets two nulls
	    // match, but a null on this side alone throws NullPointerException.
	    return ((this.getType() == otherRecipient.getType() || this.getType().equals(otherRecipient.getType()))
	    		&& (this.getRecipientId() == otherRecipient.getRecipientId() || this.getRecipientId().equals(otherRecipient.getRecipientId()))
	    		&& (this.getMessage().getMessageId() == otherRecipient.getMessage().getMessageId() || this.getMessage().getMessageId().equals(otherRecipient.getMessage().getMessageId()))
	    		&& (this.getMessage().getMessageClass() == otherRecipient.getMessage().getMessageClass() || this.getMessage().getMessageClass().equals(otherRecipient.getMessage().getMessageClass()))
	    		&& (this.getIsVariable() == otherRecipient.getIsVariable() || this.getIsVariable().equals(otherRecipient.getIsVariable())));
	}

	
	 /**
	  * Implement the hashcode method 
	  * 
	  */
	public int hashCode()
	{
		int hash;
		
		hash = this.getType().hashCode();
		hash += this.getRecipientId().hashCode();
		hash += this.getMessage().getMessageId().hashCode();
		hash += this.getMessage().getMessageClass().hashCode();
		hash += this.getIsVariable().hashCode();
		
		return hash;
	}

	public String toString()
	{
		return "Type: " + this.getType() + "\n Recipient: " + this.getRecipientId() + "\n FakeMessage: " + this.getMessage() + "\n isVariable: " +  this.getIsVariable() + " \n";
	}


	/**
	 * Boolean.parseBoolean treats "true" in any case as true and everything else, null included,
	 * as false, so any other flag value loads a Person. Session.get returns null when no row has
	 * that id, and the next call then throws NullPointerException.
	 */
	public String getRecipientMessage(Session session)
	{
		if (Boolean.parseBoolean(this.getIsVariable())) 
		{
			Variable variable = (Variable)session.get(Variable.class, this.getRecipientId());
			return variable.getValue();
		}
		else
		{
			Person person = (Person)session.get(Person.class, this.getRecipientId());
			return person.getEmail();
		}
	}
	
	
	/**
	 * Stores only the id, so the isVariable flag must be set to match, since the same field holds
	 * both Person and Variable ids.
	 */
	public void setRecipient(Person person)
	{
		this.setRecipientId(person.getId());
	}
	
	public void setRecipient(Variable variable)
	{
		this.setRecipientId(variable.getId());
	}
	

}
