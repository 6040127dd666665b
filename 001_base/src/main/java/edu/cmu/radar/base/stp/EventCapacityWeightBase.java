/*
 * Pairs a Gathering with a configuration string, an Integer weight and a String preference. These
 * are kept as mutable fields with getters and setters, and the class is serializable through
 * java.io.Serializable.
 */
package edu.cmu.radar.base.stp;

import edu.cmu.radar.base.Gathering;

import java.io.Serializable;

public class EventCapacityWeightBase implements Serializable {

    private Integer id;
    /**
     * Named event but typed Gathering, and held by reference like the other object fields in this
     * package.
     */
    private Gathering event;
    private String configuration;
    private Integer capacityWeight;
    private String capacityPref;

    public EventCapacityWeightBase() {
    }

    /**
     * Leaves id null; capacityWeight may be passed as null, in which case unboxing it later throws
     * NullPointerException.
     */
    public EventCapacityWeightBase(Gathering event, String configuration, Integer capacityWeight, String capacityPref) {
        this.event = event;
        this.configuration = configuration;
        this.capacityWeight = capacityWeight;
        this.capacityPref = capacityPref;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Gathering getEvent() {
        return this.event;
    }

    public void setEvent(Gathering event) {
        this.event = event;
    }

    public String getConfiguration() {
        return this.configuration;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public Integer getCapacityWeight() {
        return this.capacityWeight;
    }

    public void setCapacityWeight(Integer capacityWeight) {
        this.capacityWeight = capacityWeight;
    }

    /**
     * Returns the preference text unparsed.
     */
    public String getCapacityPref() {
        return this.capacityPref;
    }

    public void setCapacityPref(String capacityPref) {
        this.capacityPref = capacityPref;
    }

}
