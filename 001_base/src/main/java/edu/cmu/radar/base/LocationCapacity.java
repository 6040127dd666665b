/*
 * Capacity entry for one configuration of a Location; both constructors only forward their
 * arguments to LocationCapacityBase.
 */
package edu.cmu.radar.base;

public class LocationCapacity extends LocationCapacityBase {

    public LocationCapacity() {
    }

    public LocationCapacity(Location location, String configuration, String capacity) {
        super(location, configuration, capacity);
    }

}
