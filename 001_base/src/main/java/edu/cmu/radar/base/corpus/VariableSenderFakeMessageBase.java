/*
 * Adds a Variable sender to FakeMessage in the same way NormalFakeMessageBase adds a Person. Both
 * constructors forward the message values to a FakeMessage constructor and then store the sender.
 */
package edu.cmu.radar.base.corpus;

import java.io.Serializable;
import java.util.Set;

public class VariableSenderFakeMessageBase extends FakeMessage implements Serializable
{

       /**
        * Null after the default constructor, while VariableSenderFakeMessage.equals reads it.
        */
       private Variable from;
       
       public VariableSenderFakeMessageBase()
       {
       		super();
       }
       
       
		  /**
		   * Leaves period, classes and recipients at their defaults for VariableSenderFakeMessage
		   * to set afterwards.
		   */
		  public VariableSenderFakeMessageBase(Integer messageId, String time, 
				String messageGroup, String outcome, Integer thread, String noise, String response,
				 Integer replyTo, String subject, String body, Variable from) 
		  {
			super(messageId, time, messageGroup, outcome, thread, noise, response,
						 replyTo, subject, body);
			this.from = from;
		  }
		  
       
       public VariableSenderFakeMessageBase(Set messageClass, Integer messageId, String time, Integer period, String messageGroup,
       			Set labels, String outcome, Integer thread, String noise, String response,
       			Integer replyTo, Set recipients,
       			String subject, String body, Variable from)
       {
       	super(messageClass, messageId, time, period, messageGroup, labels, outcome, thread, noise, response, replyTo, recipients ,subject,  body);
       	
       	this.from = from;

		}
       
		
       public Variable getFrom()
       {
    	   return this.from;
      	       	
       }
       
       public void setFrom(Variable from) 
       {
    	   this.from = from;
       }

}
