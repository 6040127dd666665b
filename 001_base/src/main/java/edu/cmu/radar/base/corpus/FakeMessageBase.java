/*
 * Holds the plain state of a fake message as fields with getters and setters. It has a short
 * constructor for the scalar values and a full one that also takes period, message classes, labels
 * and recipients. The three set fields start as empty HashSets, so their getters return non-null
 * values until a setter or the full constructor stores null. Getters return and setters store the
 * set objects themselves, without copying, so changes made through either side are shared.
 */
package edu.cmu.radar.base.corpus;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class FakeMessageBase implements Serializable
{
	/**
	 * Separate from messageId: no constructor sets it, only setId changes it, and
	 * FakeMessage.equals and hashCode never read it.
	 */
	private Integer id;
	private Set messageClass = new HashSet(0);
	private Integer messageId;
	private String time;
	private Integer period;
	private String messageGroup;
	private Set labels = new HashSet(0);
	private String outcome;
	private Integer thread;
    private String noise;
    private String response;
    private Integer replyTo;
    private Set recipients = new HashSet(0);
    private String subject;
    private String body;

	/** default constructor */
	public FakeMessageBase()
	{
	}

	
	/** Constructor */
	public FakeMessageBase(Integer messageId, String time, 
			String messageGroup, String outcome, Integer thread, String noise, String response,
			Integer replyTo, String subject, String body) 
	{
       // Period and the three sets keep their defaults here, null and empty, for the subclass
       // constructors to fill.
       this.messageId = messageId;
       this.time = time;
       this.messageGroup = messageGroup;
       this.outcome = outcome;
       this.thread = thread;
       this.noise = noise;
       this.response = response;
       this.replyTo = replyTo;
       this.subject = subject;
       this.body = body;

   }
	   
	/** full constructor */
	public FakeMessageBase(Set messageClass, Integer messageId, String time, Integer period,
			String messageGroup, Set labels, String outcome, Integer thread, 
			String noise, String response, Integer replyTo, Set recipients,
			String subject, String body)
	{
		// Stores each given set reference as is, so passing null replaces the empty default and
		// makes the add and remove helpers in FakeMessage throw NullPointerException.
		this.messageClass = messageClass;
		this.messageId = messageId;
		this.time = time;
		this.period = period;
		this.messageGroup = messageGroup;
		this.labels = labels;
		this.outcome = outcome;
		this.thread = thread;
        this.noise = noise;
        this.response = response;
        this.replyTo = replyTo;
        this.recipients = recipients;
        this.subject = subject;
        this.body = body;
	}


	public Integer getId() 
	{
		return this.id;
	}
	
	
	public void setId(Integer id) 
	{
		this.id = id;
	}

	
	/**
	 * Returns the set itself, which FakeMessage.equals compares and which Recipient.equals and
	 * hashCode read through a recipient's message.
	 */
	public Set getMessageClass() 
	{
		return messageClass;
	}

	
	public void setMessageClass(Set messageClass) 
	{
		this.messageClass = messageClass;
	}

	
	public Integer getMessageId() 
	{
		return this.messageId;
	}
	
	
	public void setMessageId(Integer messageId) 
	{
		this.messageId = messageId;
	}
	

	public String getTime() 
	{
		return this.time;
	}
	
	
	public void setTime(String time) 
	{
		this.time = time;
	}
	
	
	public Integer getPeriod() 
	{
		return this.period;		
	}
	
	
	public void setPeriod(Integer period) 
	{
		this.period = period;
	}
	
	

	public String getMessageGroup() 
	{
		return this.messageGroup;
	}
	
	
	public void setMessageGroup(String messageGroup) 
	{
		this.messageGroup = messageGroup;
	}

	
	public Set getLabels() 
	{
		return labels;
	}

	
	public void setLabels(Set labels) 
	{
		this.labels = labels;
	}
	
	
	public String getOutcome() 
	{
		return this.outcome;
	}
	
	
	public void setOutcome(String outcome)
	{
		this.outcome = outcome;
	}
	
	public Integer getThread() 
	{
		return this.thread;
	}
	
	
	public void setThread(Integer thread) 
	{
		this.thread = thread;
	}
	
	
	public String getNoise() 
	{
		return this.noise;
	}
	
	
	public void setNoise(String noise) 
	{
		this.noise = noise;
	}
	
	
	public String getResponse() 
	{
		return this.response;
	}
	
	
	public void setResponse(String response)
	{
		this.response = response;
	}
	
	
	public Integer getReplyTo() 
	{
		return this.replyTo;
	}
	
	public void setReplyTo(Integer replyTo)
	{
		this.replyTo = replyTo;
	}
	
	
	public Set getRecipients() 
	{
	    return recipients;
	}
	
	
	public void setRecipients(Set recipients)
	{
		this.recipients = recipients;
	}
	
	
	public String getSubject() 
	{
		return this.subject;
	}
	
	public void setSubject(String subject)
	{
		this.subject = subject;
	}
	
	
	public String getBody() 
	{
		return this.body;
	}
	
	public void setBody(String body)
	{
		this.body = body;
	}
}
