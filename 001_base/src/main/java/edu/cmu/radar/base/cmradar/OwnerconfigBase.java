/*
 * Holds one named configuration with a float weight and a link back to its owner, all as plain
 * properties; id is set only by setId.
 */
package edu.cmu.radar.base.cmradar;

import java.io.Serializable;

public class OwnerconfigBase implements Serializable {

    // Fields

    private Integer id;
    /**
     * A primitive float, so the default constructor leaves it at 0.0 rather than null.
     */
    private float weight;
    private String name;
    private Owner owner;


    // Constructors

    /** default constructor */
    public OwnerconfigBase() {
    }

    /** minimal constructor */
    public OwnerconfigBase(float weight, String name) {
        // The minimal constructor leaves owner null, so the configuration has no owner until
        // setOwner is called.
        this.weight = weight;
        this.name = name;
    }

    /** full constructor */
    public OwnerconfigBase(float weight, String name, Owner owner) {
        this.weight = weight;
        this.name = name;
        this.owner = owner;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

}
