/*
 * Meeting held at a place and time: its constructors forward weight, duration, legacy_id, type,
 * initiator, interested agents, location, date and start time to ConcreteMeetingBase.
 */
package edu.cmu.radar.base.cmradar;

import edu.cmu.radar.base.Location;

import java.util.Date;
import java.util.Set;

public class ConcreteMeeting extends ConcreteMeetingBase {

    public ConcreteMeeting() {
    }

    public ConcreteMeeting(Integer weight, Integer duration, Integer legacy_id, String type, Agent initiator, Set agentsInterested, Location location, Date meetingdate, Date starttime) {
        super(weight, duration, legacy_id, type, initiator, agentsInterested, location, meetingdate, starttime);
    }
}
