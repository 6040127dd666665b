/*
 * Pairs one configuration name with a capacity for a location, all as plain properties read and
 * written through getters and setters with no checks. id is never set by a constructor and stays
 * null until setId.
 */
package edu.cmu.radar.base;

import java.io.Serializable;

public class LocationCapacityBase implements Serializable {

    // Fields

    private Integer id;
    private Location location;
    private String configuration;
    /**
     * capacity is held as a String, so any numeric use needs parsing by the caller, and a null or
     * non-numeric value passes through unchanged.
     */
    private String capacity;


    // Constructors

    /** default constructor */
    public LocationCapacityBase() {
    }

    /** full constructor */
    public LocationCapacityBase(Location location, String configuration, String capacity) {
        this.location = location;
        this.configuration = configuration;
        this.capacity = capacity;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Location getLocation() {
        return this.location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getConfiguration() {
        return this.configuration;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public String getCapacity() {
        return this.capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

}
