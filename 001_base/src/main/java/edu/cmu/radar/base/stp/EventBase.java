/*
 * Holds one event's data as plain mutable state: references to a Gathering, a Person and a Room,
 * Integer weights and slot values, one float penalty, and a long run of String attributes. Values
 * enter through the all-field constructor or the setters and leave through the getters. Nothing is
 * computed, parsed or checked along the way. Because the class implements Serializable,
 * serializing an instance also tries to write the referenced Gathering, Person and Room objects,
 * which must themselves be serializable or writeObject throws NotSerializableException. No call
 * order is required, though id is filled only by setId.
 */
package edu.cmu.radar.base.stp;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.Person;

import java.io.Serializable;

/**
 * Equality and hashing are inherited from Object, so two instances with identical field values are
 * still distinct keys in a HashSet or HashMap. No serialVersionUID is declared, so the runtime
 * derives one from the class structure. Adding, removing or retyping a field therefore makes
 * previously serialized instances unreadable.
 */
public class EventBase implements Serializable {

    /**
     * Both constructors leave this null and only setId assigns it, so callers must not rely on a
     * non-null id right after construction.
     */
    private Integer id;
    /**
     * Stored and returned by reference, not copied, so a change made through the Gathering
     * obtained from getGathering is seen by every holder of that same object.
     */
    private Gathering gathering;
    private Person person;
    /**
     * Object reference to the room, independent of lockedroom below; nothing here keeps the two
     * consistent, so setting one does not update the other.
     */
    private Room room;
    /**
     * The weight fields are boxed Integers and may be null. Unboxing a null, as in int w =
     * getWeight(), throws NullPointerException, so callers that do arithmetic must check first.
     */
    private Integer weight;
    private Integer startweight;
    private Integer durationweight;
    private Integer projectorweight;
    private Integer microphonesweight;
    private Integer stationsweight;
    /**
     * The only primitive numeric field. It cannot be null and is 0.0f after the no-argument
     * constructor, whereas every boxed neighbour is null at that point.
     */
    private float movingpenalty;
    /**
     * Assigned and locked start and duration values are separate fields: setting assignedstart
     * leaves lockedstart untouched, and no rule between them is enforced here.
     */
    private Integer assignedstart;
    private Integer assignedduration;
    private Integer lockedroom;
    private Integer lockedduration;
    private Integer lockedstart;
    /**
     * Every field from here down is a String, so sizes and counts such as attendance or projectors
     * are kept as text. A value like "12" is not parsed here, and "abc" is accepted just as
     * readily.
     */
    private String eventtype;
    private String inherit;
    private String startprefplf;
    private String durationprefplf;
    private String projectorprefplf;
    private String microphonesprefplf;
    private String stationsprefplf;
    private String temporalconstraintplf;
    private String len;
    private String width;
    private String area;
    private String height;
    private String attendance;
    private String arrangement;
    /**
     * This String duration is distinct from the Integer assignedduration and lockedduration above;
     * the code never derives one from another.
     */
    private String duration;
    private String microphones;
    private String projectors;
    private String computers;
    private String stations;
    /**
     * Catering and the fields after it are kept as raw strings, and no set of allowed values is
     * checked here.
     */
    private String catering;
    private String vegetarian;
    private String kosher;
    private String vegan;
    private String atkins;
    private String alcohol;
    private String flowers;
    private String guards;
    private String flipcharts;
    private String laserpointers;
    private String easels;
    private String videoplayers;

    /**
     * Leaves every reference field null and movingpenalty at 0.0f, so the object has to be filled
     * afterwards through the setters.
     */
    public EventBase() {
    }

    /**
     * Assigns each argument to the field of the same name and leaves id null. Many adjacent
     * parameters share the type String or Integer. Passing two of them in swapped order, say width
     * before len, compiles and silently stores each value in the other field.
     */
    public EventBase(Gathering gathering, Person person, Room room, Integer weight, Integer startweight, Integer durationweight, Integer projectorweight, Integer microphonesweight, Integer stationsweight, float movingpenalty, Integer assignedstart, Integer assignedduration, Integer lockedroom, Integer lockedduration, Integer lockedstart, String eventtype, String inherit, String startprefplf, String durationprefplf, String projectorprefplf, String microphonesprefplf, String stationsprefplf, String temporalconstraintplf, String len, String width, String area, String height, String attendance, String arrangement, String duration, String microphones, String projectors, String computers, String stations, String catering, String vegetarian, String kosher, String vegan, String atkins, String alcohol, String flowers, String guards, String flipcharts, String laserpointers, String easels, String videoplayers) {
        this.gathering = gathering;
        this.person = person;
        this.room = room;
        this.weight = weight;
        this.startweight = startweight;
        this.durationweight = durationweight;
        this.projectorweight = projectorweight;
        this.microphonesweight = microphonesweight;
        this.stationsweight = stationsweight;
        this.movingpenalty = movingpenalty;
        this.assignedstart = assignedstart;
        this.assignedduration = assignedduration;
        this.lockedroom = lockedroom;
        this.lockedduration = lockedduration;
        this.lockedstart = lockedstart;
        this.eventtype = eventtype;
        this.inherit = inherit;
        this.startprefplf = startprefplf;
        this.durationprefplf = durationprefplf;
        this.projectorprefplf = projectorprefplf;
        this.microphonesprefplf = microphonesprefplf;
        this.stationsprefplf = stationsprefplf;
        this.temporalconstraintplf = temporalconstraintplf;
        this.len = len;
        this.width = width;
        this.area = area;
        this.height = height;
        this.attendance = attendance;
        this.arrangement = arrangement;
        this.duration = duration;
        this.microphones = microphones;
        this.projectors = projectors;
        this.computers = computers;
        this.stations = stations;
        this.catering = catering;
        this.vegetarian = vegetarian;
        this.kosher = kosher;
        this.vegan = vegan;
        this.atkins = atkins;
        this.alcohol = alcohol;
        this.flowers = flowers;
        this.guards = guards;
        this.flipcharts = flipcharts;
        this.laserpointers = laserpointers;
        this.easels = easels;
        this.videoplayers = videoplayers;
    }

    /**
     * Returns null until setId has been called, since no constructor sets it.
     */
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Gathering getGathering() {
        return this.gathering;
    }

    /**
     * Stores the given reference as is, null included; no setter in this class validates or copies
     * its argument.
     */
    public void setGathering(Gathering gathering) {
        this.gathering = gathering;
    }

    public Person getPerson() {
        return this.person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Room getRoom() {
        return this.room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public Integer getWeight() {
        return this.weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getStartweight() {
        return this.startweight;
    }

    public void setStartweight(Integer startweight) {
        this.startweight = startweight;
    }

    public Integer getDurationweight() {
        return this.durationweight;
    }

    public void setDurationweight(Integer durationweight) {
        this.durationweight = durationweight;
    }

    public Integer getProjectorweight() {
        return this.projectorweight;
    }

    public void setProjectorweight(Integer projectorweight) {
        this.projectorweight = projectorweight;
    }

    public Integer getMicrophonesweight() {
        return this.microphonesweight;
    }

    public void setMicrophonesweight(Integer microphonesweight) {
        this.microphonesweight = microphonesweight;
    }

    public Integer getStationsweight() {
        return this.stationsweight;
    }

    public void setStationsweight(Integer stationsweight) {
        this.stationsweight = stationsweight;
    }

    /**
     * Returns a primitive, so unlike the Integer getters it never yields null.
     */
    public float getMovingpenalty() {
        return this.movingpenalty;
    }

    public void setMovingpenalty(float movingpenalty) {
        this.movingpenalty = movingpenalty;
    }

    public Integer getAssignedstart() {
        return this.assignedstart;
    }

    public void setAssignedstart(Integer assignedstart) {
        this.assignedstart = assignedstart;
    }

    public Integer getAssignedduration() {
        return this.assignedduration;
    }

    public void setAssignedduration(Integer assignedduration) {
        this.assignedduration = assignedduration;
    }

    /**
     * Returns the Integer as stored. It is not derived from getRoom(), so a caller may see a room
     * reference and a locked room value that disagree.
     */
    public Integer getLockedroom() {
        return this.lockedroom;
    }

    public void setLockedroom(Integer lockedroom) {
        this.lockedroom = lockedroom;
    }

    public Integer getLockedduration() {
        return this.lockedduration;
    }

    public void setLockedduration(Integer lockedduration) {
        this.lockedduration = lockedduration;
    }

    public Integer getLockedstart() {
        return this.lockedstart;
    }

    public void setLockedstart(Integer lockedstart) {
        this.lockedstart = lockedstart;
    }

    public String getEventtype() {
        return this.eventtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public String getInherit() {
        return this.inherit;
    }

    public void setInherit(String inherit) {
        this.inherit = inherit;
    }

    public String getStartprefplf() {
        return this.startprefplf;
    }

    public void setStartprefplf(String startprefplf) {
        this.startprefplf = startprefplf;
    }

    public String getDurationprefplf() {
        return this.durationprefplf;
    }

    public void setDurationprefplf(String durationprefplf) {
        this.durationprefplf = durationprefplf;
    }

    public String getProjectorprefplf() {
        return this.projectorprefplf;
    }

    public void setProjectorprefplf(String projectorprefplf) {
        this.projectorprefplf = projectorprefplf;
    }

    public String getMicrophonesprefplf() {
        return this.microphonesprefplf;
    }

    public void setMicrophonesprefplf(String microphonesprefplf) {
        this.microphonesprefplf = microphonesprefplf;
    }

    public String getStationsprefplf() {
        return this.stationsprefplf;
    }

    public void setStationsprefplf(String stationsprefplf) {
        this.stationsprefplf = stationsprefplf;
    }

    public String getTemporalconstraintplf() {
        return this.temporalconstraintplf;
    }

    public void setTemporalconstraintplf(String temporalconstraintplf) {
        this.temporalconstraintplf = temporalconstraintplf;
    }

    /**
     * Returns the text as stored and leaves conversion to the caller. For example,
     * Integer.parseInt("12") gives 12, while non-numeric text makes parseInt throw
     * NumberFormatException.
     */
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

    /**
     * Attendance is also text, so comparing it numerically with another count requires parsing
     * both sides first. Comparing the strings directly orders "9" after "10".
     */
    public String getAttendance() {
        return this.attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getArrangement() {
        return this.arrangement;
    }

    public void setArrangement(String arrangement) {
        this.arrangement = arrangement;
    }

    /**
     * Returns the String duration, not getAssignedduration(); the two can hold different values.
     */
    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public void setStations(String stations) {
        this.stations = stations;
    }

    public String getCatering() {
        return this.catering;
    }

    public void setCatering(String catering) {
        this.catering = catering;
    }

    public String getVegetarian() {
        return this.vegetarian;
    }

    public void setVegetarian(String vegetarian) {
        this.vegetarian = vegetarian;
    }

    public String getKosher() {
        return this.kosher;
    }

    public void setKosher(String kosher) {
        this.kosher = kosher;
    }

    public String getVegan() {
        return this.vegan;
    }

    public void setVegan(String vegan) {
        this.vegan = vegan;
    }

    public String getAtkins() {
        return this.atkins;
    }

    public void setAtkins(String atkins) {
        this.atkins = atkins;
    }

    public String getAlcohol() {
        return this.alcohol;
    }

    public void setAlcohol(String alcohol) {
        this.alcohol = alcohol;
    }

    public String getFlowers() {
        return this.flowers;
    }

    public void setFlowers(String flowers) {
        this.flowers = flowers;
    }

    public String getGuards() {
        return this.guards;
    }

    public void setGuards(String guards) {
        this.guards = guards;
    }

    public String getFlipcharts() {
        return this.flipcharts;
    }

    public void setFlipcharts(String flipcharts) {
        this.flipcharts = flipcharts;
    }

    public String getLaserpointers() {
        return this.laserpointers;
    }

    public void setLaserpointers(String laserpointers) {
        this.laserpointers = laserpointers;
    }

    public String getEasels() {
        return this.easels;
    }

    public void setEasels(String easels) {
        this.easels = easels;
    }

    public String getVideoplayers() {
        return this.videoplayers;
    }

    /**
     * Last setter of the class; like the others it overwrites the previous value with no check.
     */
    public void setVideoplayers(String videoplayers) {
        this.videoplayers = videoplayers;
    }

}
