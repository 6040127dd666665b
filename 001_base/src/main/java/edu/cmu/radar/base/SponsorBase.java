/*
 * Holds one sponsor's name as a single String property with its id; no constructor sets id, so it
 * stays null until setId, and the default constructor leaves name null.
 */
package edu.cmu.radar.base;

import java.io.Serializable;

public class SponsorBase implements Serializable {

    // Fields

    private Integer id;
    private String name;


    // Constructors

    /** default constructor */
    public SponsorBase() {
    }

    /** full constructor */
    public SponsorBase(String name) {
        this.name = name;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
