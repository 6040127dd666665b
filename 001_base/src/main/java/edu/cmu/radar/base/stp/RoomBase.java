/*
 * Keeps one room's attributes as mutable serializable state: its Location, a usability marker, a
 * start time and duration, several preference strings, and size and equipment values held as text.
 * Values come in through the constructor or setters and go out through getters without any
 * computation or validation. EventBase refers to a Room, but a room holds no reference back to
 * events.
 */
package edu.cmu.radar.base.stp;

import edu.cmu.radar.base.Location;

import java.io.Serializable;

public class RoomBase implements Serializable {

    /**
     * Null after either constructor until setId assigns it.
     */
    private Integer id;
    private Location location;
    /**
     * A String rather than a boolean, so any text is accepted and its meaning is left to callers.
     */
    private String markedUsable;
    /**
     * Primitive long, so it defaults to 0 rather than null, while duration beside it is a boxed
     * Integer that may be null. A caller computing an end as getStarttime() + getDuration(), say
     * 1000 + 60, gets 1060 as a long. The same sum throws NullPointerException when duration is
     * null.
     */
    private long starttime;
    private Integer duration;
    private String inherit;
    private String stationspud;
    private String microphonespud;
    private String projectorpud;
    private String availabilityplf;
    /**
     * Floor and the size and equipment fields below are text. For example, an area of "40" must be
     * parsed before it can be compared with an event's area, which is also text.
     */
    private String floor;
    private String len;
    private String width;
    private String area;
    private String height;
    private String microphones;
    private String projectors;
    private String computers;
    private String stations;

    public RoomBase() {
    }

    /**
     * Copies each argument into the matching field and leaves id null. Adjacent String parameters
     * such as len and width are interchangeable to the compiler, so their order must be kept by
     * hand.
     */
    public RoomBase(Location location, String markedUsable, long starttime, Integer duration, String inherit, String stationspud, String microphonespud, String projectorpud, String availabilityplf, String floor, String len, String width, String area, String height, String microphones, String projectors, String computers, String stations) {
        this.location = location;
        this.markedUsable = markedUsable;
        this.starttime = starttime;
        this.duration = duration;
        this.inherit = inherit;
        this.stationspud = stationspud;
        this.microphonespud = microphonespud;
        this.projectorpud = projectorpud;
        this.availabilityplf = availabilityplf;
        this.floor = floor;
        this.len = len;
        this.width = width;
        this.area = area;
        this.height = height;
        this.microphones = microphones;
        this.projectors = projectors;
        this.computers = computers;
        this.stations = stations;
    }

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

    public String getMarkedUsable() {
        return this.markedUsable;
    }

    public void setMarkedUsable(String markedUsable) {
        this.markedUsable = markedUsable;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicit start of 0.
     */
    public long getStarttime() {
        return this.starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getInherit() {
        return this.inherit;
    }

    public void setInherit(String inherit) {
        this.inherit = inherit;
    }

    public String getStationspud() {
        return this.stationspud;
    }

    public void setStationspud(String stationspud) {
        this.stationspud = stationspud;
    }

    public String getMicrophonespud() {
        return this.microphonespud;
    }

    public void setMicrophonespud(String microphonespud) {
        this.microphonespud = microphonespud;
    }

    public String getProjectorpud() {
        return this.projectorpud;
    }

    public void setProjectorpud(String projectorpud) {
        this.projectorpud = projectorpud;
    }

    public String getAvailabilityplf() {
        return this.availabilityplf;
    }

    public void setAvailabilityplf(String availabilityplf) {
        this.availabilityplf = availabilityplf;
    }

    public String getFloor() {
        return this.floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getLen() {
        return this.len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getWidth() {
        return this.width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMicrophones() {
        return this.microphones;
    }

    public void setMicrophones(String microphones) {
        this.microphones = microphones;
    }

    public String getProjectors() {
        return this.projectors;
    }

    public void setProjectors(String projectors) {
        this.projectors = projectors;
    }

    public String getComputers() {
        return this.computers;
    }

    public void setComputers(String computers) {
        this.computers = computers;
    }

    public String getStations() {
        return this.stations;
    }

    /**
     * Stores the value as given, null included, as every setter here does.
     */
    public void setStations(String stations) {
        this.stations = stations;
    }

}
