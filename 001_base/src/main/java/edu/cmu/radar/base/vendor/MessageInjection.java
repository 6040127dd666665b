/*
 * MessageInjection only adds constructors; all its fields are handled by MessageInjectionBase.
 */
package edu.cmu.radar.base.vendor;

public class MessageInjection extends MessageInjectionBase {
	public MessageInjection() {}
	public MessageInjection(String sender, String senderemail, String message, Integer minutes, Integer seconds, String contactemail) {
		super(sender,senderemail,message,minutes,seconds,contactemail);
	}
}
