/*
 * Holds a user's first and last name, e-mail and a raw set of orders, read and written one-to-one
 * by getters and setters; id stays null until setId since no constructor sets it.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Work directly with the User class.
 */
public class UserBase implements Serializable {

    // Fields

    private Integer id;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Starts as an empty set so a user made by the default or minimal constructor can take orders
     * at once; elements are untyped, so readers cast them.
     */
    private Set orders = new HashSet(0);


    // Constructors

    /** default constructor */
    public UserBase() {
    }

    /** minimal constructor */
    public UserBase(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /** full constructor */
    public UserBase(String firstName, String lastName, String email, Set orders) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        // Keeps the caller's set itself, so changes through either reference are shared.
        this.orders = orders;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Set getOrders() {
        return this.orders;
    }

    public void setOrders(Set orders) {
        this.orders = orders;
    }

}
