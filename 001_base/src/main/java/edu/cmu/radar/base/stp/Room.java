/*
 * Adds nothing to RoomBase. The constructor forwards every argument unchanged and in order, so the
 * two constructors' parameter lists must stay aligned.
 */
package edu.cmu.radar.base.stp;

import edu.cmu.radar.base.Location;

public class Room extends RoomBase {
 
    public Room() {
    }

    /**
     * starttime is passed as a primitive long, so it cannot be null here.
     */
    public Room(Location location, String markedUsable, long starttime, Integer duration, String inherit, String stationspud, String microphonespud, String projectorpud, String availabilityplf, String floor, String len, String width, String area, String height, String microphones, String projectors, String computers, String stations) {
        super(location, markedUsable, starttime, duration, inherit, stationspud, microphonespud, projectorpud, availabilityplf, floor, len, width, area, height, microphones, projectors, computers, stations);
    }

}
