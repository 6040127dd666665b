/*
 * Holds one message class name as a String with its id, read and written by plain getters and
 * setters; no constructor sets id, so it stays null until setId, and the default constructor also
 * leaves messageClass null.
 */
package edu.cmu.radar.base.corpus;

import java.io.Serializable;

/**
 * Work directly with the FakeMessageClass class.
 */
public class FakeMessageClassBase implements Serializable {

    // Fields

    private Integer id;
    private String messageClass;


    // Constructors

    /** default constructor */
    public FakeMessageClassBase() {
    }

    /** full constructor */
    public FakeMessageClassBase(String messageClass) {
        this.messageClass = messageClass;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMessageClass() {
        return this.messageClass;
    }

    public void setMessageClass(String messageClass) {
        this.messageClass = messageClass;
    }

}
