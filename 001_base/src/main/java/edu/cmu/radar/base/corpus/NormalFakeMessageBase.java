/*
 * Adds a Person sender to FakeMessage. Each of the two constructors forwards the message values to
 * the short or full FakeMessage constructor and then stores the sender.
 */
package edu.cmu.radar.base.corpus;

import edu.cmu.radar.base.Person;

import java.io.Serializable;
import java.util.Set;

public class NormalFakeMessageBase extends FakeMessage implements Serializable
{

       /**
        * Null after the default constructor, while NormalFakeMessage.equals and getVIP call
        * methods on it.
        */
       private Person from;
      
       
       public NormalFakeMessageBase()
       {
       		super();
       		
       }

		  /**
		   * Like the short FakeMessage constructor, this leaves period, classes and recipients for
		   * the subclass constructors to fill.
		   */
		  public NormalFakeMessageBase(Integer messageId, String time, 
				String messageGroup, String outcome, Integer thread, String noise, String response,
				 Integer replyTo, String subject, String body, Person from) 
		  {
			super(messageId, time, messageGroup, outcome, thread, noise, response,
						 replyTo, subject, body);
			this.from = from;
		  }
       
       
       public NormalFakeMessageBase(Set messageClass, Integer messageId, String time, Integer period, String messageGroup,
       			Set labels, String outcome, Integer thread, String noise, String response,
       			Integer replyTo, Set recipients,
       			String subject, String body, Person from)
       {
       	super(messageClass, messageId, time, period, messageGroup, labels, outcome, thread, noise, response, replyTo, recipients ,subject,  body);
       	
       	this.from = from;

		}
       
       public Person getFrom()
       {
    	   return this.from;
      	       	
       }
       
       public void setFrom(Person from) 
       {
    	   this.from = from;
       }

}
