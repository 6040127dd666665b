/*
 * Holds one recipient entry of a message: a type string, an Integer recipientId, the owning
 * message and an isVariable flag, each read and written by a plain getter and setter with no
 * checks.
 */
package edu.cmu.radar.base.corpus;

import java.io.Serializable;

/**
 * Work directly with the Recipient class. recipientId names a Person, or a Variable when
 * isVariable is "true".
 */
public class RecipientBase implements Serializable {

    // Fields

    private Integer id;
    private String type;
    private Integer recipientId;
    private FakeMessage message;
    /**
     * isVariable is text, not a boolean, so callers compare it as a String; the minimal
     * constructor leaves it null, as it does message.
     */
    private String isVariable;


    // Constructors

    /** default constructor */
    public RecipientBase() {
    }

    /** minimal constructor */
    public RecipientBase(String type, Integer recipientId) {
        this.type = type;
        this.recipientId = recipientId;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getRecipientId() {
        return this.recipientId;
    }

    public void setRecipientId(Integer recipientId) {
        // Setting recipientId does not update isVariable; the two must be changed together to keep
        // their meaning consistent.
        this.recipientId = recipientId;
    }

    public FakeMessage getMessage() {
        return this.message;
    }

    public void setMessage(FakeMessage message) {
        this.message = message;
    }

    public String getIsVariable() {
        return this.isVariable;
    }

    public void setIsVariable(String isVariable) {
        this.isVariable = isVariable;
    }

}
