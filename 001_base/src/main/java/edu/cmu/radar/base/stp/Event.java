/*
 * Subclass of EventBase that declares no fields or behaviour of its own, so all of its state,
 * getters, setters and serializability come from the parent class.
 */
package edu.cmu.radar.base.stp;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.Person;

public class Event extends EventBase {
 
    /**
     * Leaves every field at its default by way of EventBase's no-argument constructor.
     */
    public Event() {
    }

    /**
     * Passes every argument to the EventBase constructor unchanged and in the same order. Any
     * parameter added, removed or reordered in EventBase must be mirrored here. Because most
     * neighbouring parameters share a type, mixing up two Strings still compiles without error.
     */
    public Event(Gathering gathering, Person person, Room room, Integer weight, Integer startweight, Integer durationweight, Integer projectorweight, Integer microphonesweight, Integer stationsweight, float movingpenalty, Integer assignedstart, Integer assignedduration, Integer lockedroom, Integer lockedduration, Integer lockedstart, String eventtype, String inherit, String startprefplf, String durationprefplf, String projectorprefplf, String microphonesprefplf, String stationsprefplf, String temporalconstraintplf, String len, String width, String area, String height, String attendance, String arrangement, String duration, String microphones, String projectors, String computers, String stations, String catering, String vegetarian, String kosher, String vegan, String atkins, String alcohol, String flowers, String guards, String flipcharts, String laserpointers, String easels, String videoplayers) {
        super(gathering, person, room, weight, startweight, durationweight, projectorweight, microphonesweight, stationsweight, movingpenalty, assignedstart, assignedduration, lockedroom, lockedduration, lockedstart, eventtype, inherit, startprefplf, durationprefplf, projectorprefplf, microphonesprefplf, stationsprefplf, temporalconstraintplf, len, width, area, height, attendance, arrangement, duration, microphones, projectors, computers, stations, catering, vegetarian, kosher, vegan, atkins, alcohol, flowers, guards, flipcharts, laserpointers, easels, videoplayers);
    }
}
