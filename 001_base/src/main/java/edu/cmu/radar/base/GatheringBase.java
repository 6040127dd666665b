/*
 * Holds the gathering fields (caption, title, eid, purpose, a linked Person and a speaker set) on
 * top of the meeting fields kept by ConcreteMeeting and its ancestors. The full constructor hands
 * the nine meeting values to the parent first and then stores its own six; the other methods are
 * plain getters and setters.
 */
package edu.cmu.radar.base;

import edu.cmu.radar.base.cmradar.Agent;
import edu.cmu.radar.base.cmradar.ConcreteMeeting;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class GatheringBase extends ConcreteMeeting implements Serializable
{
    private String caption;
    private String title;
    private String eid;
    private Integer purpose;
    private Person person;
    /**
     * Starts as an empty set so addSpeaker works on a default-built object; the full constructor
     * and setSpeakers replace it with the caller's set as given, which may be null.
     */
    private Set speakers = new HashSet(0);

    // Constructors

    /** default constructor */
    public GatheringBase() {
    }

    public GatheringBase(Integer weight, Integer duration, Integer legacy_id, String type, Agent initiator, Set agentsInterested, Location location, Date meetingdate, Date starttime, String caption, String title, String eid, Integer purpose, Person person, Set speakers) {
	super(weight, duration, legacy_id, type, initiator, agentsInterested, location, meetingdate, starttime);
	this.caption = caption;
	this.title = title;
	this.eid = eid;
	this.purpose = purpose;
	this.person = person;
	this.speakers = speakers;
    }

    public String getCaption()
    {
	return caption;
    }
    public void setCaption(String caption)
    {
	this.caption = caption;
    }
    public String getTitle()
    {
	return title;
    }
    public void setTitle(String title)
    {
	this.title = title;
    }
    public String getEid()
    {
	return eid;
    }
    public void setEid(String eid)
    {
	this.eid = eid;
    }
    public Integer getPurpose()
    {
	return purpose;
    }
    public void setPurpose(Integer purpose)
    {
	this.purpose = purpose;
    }
    public Person getPerson()
    {
	return person;
    }
    public void setPerson(Person person)
    {
	this.person = person;
    }
    /**
     * Returns the field itself, so changes made by the caller show up in this gathering.
     */
    public Set getSpeakers()
    {
	return speakers;
    }
    public void setSpeakers(Set speakers)
    {
	this.speakers = speakers;
    }
}
