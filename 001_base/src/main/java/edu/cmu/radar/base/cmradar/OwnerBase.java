/*
 * Holds an owner's weight, its agent link and a raw set of owner configurations, each read and
 * written by a plain getter and setter; id is set only through setId.
 */
package edu.cmu.radar.base.cmradar;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * An agent's owner with a weight and the owner's configurations (Ownerconfig).
 */
public class OwnerBase implements Serializable {

    // Fields

    private Integer id;
    /**
     * weight is a primitive float, so it is never null and the default constructor leaves it at
     * 0.0.
     */
    private float weight;
    private Agent agent;
    private Set ownerconfigs = new HashSet(0);


    // Constructors

    /** default constructor */
    public OwnerBase() {
    }

    /** minimal constructor */
    public OwnerBase(float weight) {
        this.weight = weight;
    }

    /** full constructor */
    public OwnerBase(float weight, Agent agent, Set ownerconfigs) {
        this.weight = weight;
        this.agent = agent;
        // Keeps the caller's set itself rather than a copy, and a null argument replaces the empty
        // default.
        this.ownerconfigs = ownerconfigs;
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

    public Agent getAgent() {
        return this.agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public Set getOwnerconfigs() {
        return this.ownerconfigs;
    }

    public void setOwnerconfigs(Set ownerconfigs) {
        this.ownerconfigs = ownerconfigs;
    }

}
