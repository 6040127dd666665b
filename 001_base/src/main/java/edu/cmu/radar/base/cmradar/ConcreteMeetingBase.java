/*
 * Adds a Location, a meeting date and a start time to the abstract meeting fields. The full
 * constructor passes the first six values to AbstractMeeting before storing its own three, and the
 * other methods are plain accessors.
 */
package edu.cmu.radar.base.cmradar;

import edu.cmu.radar.base.Location;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class ConcreteMeetingBase extends AbstractMeeting implements Serializable
{
    private Location location;
    private Date meetingdate;
    private Date starttime;


     // Constructors

    /** default constructor */
    public ConcreteMeetingBase() {
    }

  
    /** full constructor */
    public ConcreteMeetingBase(Integer weight, Integer duration, Integer legacy_id, String type, Agent initiator, Set agentsInterested, Location location, Date meetingdate, Date starttime) {
	// The Date objects are stored by reference, so changing one outside afterwards changes this
	// meeting's date too.
	super(weight, duration, legacy_id, type, initiator, agentsInterested);
	this.location = location;
	this.meetingdate = meetingdate;
	this.starttime = starttime;
    }

    public Location getLocation()
    {
	return location;
    }
    public void setLocation(Location location)
    {
	this.location = location;
    }
    public Date getMeetingdate()
    {
	return meetingdate;
    }
    public void setMeetingdate(Date meetingdate)
    {
	this.meetingdate = meetingdate;
    }
    public Date getStarttime()
    {
	return starttime;
    }
    public void setStarttime(Date starttime)
    {
	this.starttime = starttime;
    }
}
