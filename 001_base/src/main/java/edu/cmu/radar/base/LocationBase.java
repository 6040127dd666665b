/*
 * Holds the data of one place as plain mutable properties: text labels, a group of Integer
 * measures and counts, and a raw Set of capacity records. Three constructors fill different
 * subsets of fields, and the rest is reached only through the getters and setters, each of which
 * reads or writes one field with no check or conversion. No constructor assigns id, so it stays
 * null until setId is called. Every Integer field may also be null, so a caller that unboxes one
 * must test it first.
 */
package edu.cmu.radar.base;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A place: caption, eid, position, building and floor, size, type, cost, equipment counts and
 * its capacities (LocationCapacity) per configuration.
 */
public class LocationBase implements Serializable {

    // Fields

    private Integer id;
    /**
     * caption and eid are the only fields the minimal constructor fills; every other field starts
     * null, and capacities starts as an empty set.
     */
    private String caption;
    private String eid;
    private Integer x;
    private Integer y;
    private Integer z;
    private String building;
    private String floor;
    /**
     * footprint, width, length and height are independent Integers; nothing here computes one from
     * the others or checks that they agree, so changing one leaves the rest as they were.
     */
    private Integer footprint;
    private Integer width;
    private Integer length;
    private Integer height;
    private String type;
    private Integer cost;
    /**
     * The equipment counts are Integers with no lower bound enforced here; a null count is
     * distinct from zero and stays null until a setter or the full constructor assigns it.
     */
    private Integer microphones;
    private Integer podiums;
    private Integer projector;
    private Integer stations;
    private Integer computers;
    /**
     * Starts as an empty HashSet so a bare instance can take elements at once; the set is raw, so
     * any object type can be added and a reader must cast elements itself.
     */
    private Set capacities = new HashSet(0);


    // Constructors

    /** default constructor */
    public LocationBase() {
    }

    /** minimal constructor */
    public LocationBase(String caption, String eid) {
        this.caption = caption;
        this.eid = eid;
    }

    /** full constructor */
    public LocationBase(String caption, String eid, Integer x, Integer y, Integer z, String building, String floor, Integer footprint, Integer width, Integer length, Integer height, String type, Integer cost, Integer microphones, Integer podiums, Integer projector, Integer stations, Integer computers, Set capacities) {
        this.caption = caption;
        this.eid = eid;
        this.x = x;
        this.y = y;
        this.z = z;
        this.building = building;
        this.floor = floor;
        this.footprint = footprint;
        this.width = width;
        this.length = length;
        this.height = height;
        this.type = type;
        this.cost = cost;
        this.microphones = microphones;
        this.podiums = podiums;
        this.projector = projector;
        this.stations = stations;
        this.computers = computers;
        // Stores the caller's set itself, not a copy, so later changes through either reference
        // show in both; passing null replaces the empty default with null.
        this.capacities = capacities;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getEid() {
        return this.eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public Integer getX() {
        return this.x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return this.y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public Integer getZ() {
        return this.z;
    }

    public void setZ(Integer z) {
        this.z = z;
    }

    public String getBuilding() {
        return this.building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getFloor() {
        return this.floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public Integer getFootprint() {
        return this.footprint;
    }

    public void setFootprint(Integer footprint) {
        this.footprint = footprint;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getLength() {
        return this.length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getHeight() {
        return this.height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getCost() {
        return this.cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Integer getMicrophones() {
        return this.microphones;
    }

    public void setMicrophones(Integer microphones) {
        this.microphones = microphones;
    }

    public Integer getPodiums() {
        return this.podiums;
    }

    public void setPodiums(Integer podiums) {
        this.podiums = podiums;
    }

    public Integer getProjector() {
        return this.projector;
    }

    public void setProjector(Integer projector) {
        this.projector = projector;
    }

    public Integer getStations() {
        return this.stations;
    }

    public void setStations(Integer stations) {
        this.stations = stations;
    }

    public Integer getComputers() {
        return this.computers;
    }

    public void setComputers(Integer computers) {
        this.computers = computers;
    }

    public Set getCapacities() {
        return this.capacities;
    }

    /**
     * Like the full constructor, keeps the given reference as is, so getCapacities then returns
     * that same object.
     */
    public void setCapacities(Set capacities) {
        this.capacities = capacities;
    }

}
