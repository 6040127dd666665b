/*
 * Holds one order: the user who placed it, a title, a location id, start and end dates, setup
 * times as text, its lines and totals as raw sets, a type and a quote flag. The minimal
 * constructor fills the scalar fields and leaves lines and totals as empty sets and quoteAccepted
 * null; the full constructor also takes both sets and the flag. Every getter and setter reads or
 * writes its field directly, and id is set only by setId.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Work directly with the Order class. location is a Location id; setupStart and setupComplete
 * are "HH:mm" times.
 */
public class OrderBase implements Serializable {

    // Fields

    private Integer id;
    private User user;
    private String title;
    /**
     * location is an Integer key, not an object, so loading the place itself is left to callers.
     */
    private Integer location;
    /**
     * The Date objects are kept by reference, so changing a Date after passing it in, or one
     * returned by a getter, changes this order too.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Both setup times are plain Strings with no parsing or ordering check against each other or
     * against the dates.
     */
    private String setupStart;
    private String setupComplete;
    private Set lines = new HashSet(0);
    private Set totals = new HashSet(0);
    private String type;
    /**
     * quoteAccepted is text, so it is tested by String comparison and is null until set.
     */
    private String quoteAccepted;


    // Constructors

    /** default constructor */
    public OrderBase() {
    }

    /** minimal constructor */
    public OrderBase(User user, String title, Integer location, Date startDate, Date endDate, String setupStart, String setupComplete, String type) {
        this.user = user;
        this.title = title;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
        this.setupStart = setupStart;
        this.setupComplete = setupComplete;
        this.type = type;
    }

    /** full constructor */
    public OrderBase(User user, String title, Integer location, Date startDate, Date endDate, String setupStart, String setupComplete, Set lines, Set totals, String type, String quoteAccepted) {
        this.user = user;
        this.title = title;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
        this.setupStart = setupStart;
        this.setupComplete = setupComplete;
        // Stores the passed sets themselves; a null here replaces the empty defaults with null.
        this.lines = lines;
        this.totals = totals;
        this.type = type;
        this.quoteAccepted = quoteAccepted;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getLocation() {
        return this.location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getSetupStart() {
        return this.setupStart;
    }

    public void setSetupStart(String setupStart) {
        this.setupStart = setupStart;
    }

    public String getSetupComplete() {
        return this.setupComplete;
    }

    public void setSetupComplete(String setupComplete) {
        this.setupComplete = setupComplete;
    }

    public Set getLines() {
        return this.lines;
    }

    public void setLines(Set lines) {
        this.lines = lines;
    }

    public Set getTotals() {
        return this.totals;
    }

    public void setTotals(Set totals) {
        this.totals = totals;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuoteAccepted() {
        return this.quoteAccepted;
    }

    public void setQuoteAccepted(String quoteAccepted) {
        this.quoteAccepted = quoteAccepted;
    }

}
