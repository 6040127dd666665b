/*
 * Holds one message to be sent: sender name and address, message text, a due time split into
 * minutes and seconds, and a contact address, each read and written by a plain getter and setter.
 * The full constructor fills every field but id, which stays null until setId; the default
 * constructor leaves all of them null.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;

/**
 * Work directly with the MessageInjection class. minutes and seconds give the session time at
 * which the message falls due.
 */
public class MessageInjectionBase implements Serializable {

    // Fields

    private Integer id;
    private String sender;
    private String senderEmail;
    private String message;
    /**
     * minutes and seconds are separate nullable Integers and nothing here normalises them, so a
     * caller that wants one count must combine them and handle a null in either: for example,
     * minutes 2 and seconds 30 give 2*60+30 = 150 seconds.
     */
    private Integer minutes;
    private Integer seconds;
    private String contactEmail;


    // Constructors

    /** default constructor */
    public MessageInjectionBase() {
    }

    /** full constructor */
    public MessageInjectionBase(String sender, String senderEmail, String message, Integer minutes, Integer seconds, String contactEmail) {
        this.sender = sender;
        this.senderEmail = senderEmail;
        this.message = message;
        this.minutes = minutes;
        this.seconds = seconds;
        this.contactEmail = contactEmail;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderEmail() {
        return this.senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getMinutes() {
        return this.minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getSeconds() {
        return this.seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public String getContactEmail() {
        return this.contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

}
