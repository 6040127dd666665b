/*
 * Gathering meeting type that forwards every constructor argument to GatheringBase and adds
 * addSpeaker for growing the speaker set.
 */
package edu.cmu.radar.base;

import edu.cmu.radar.base.cmradar.Agent;

import java.util.Date;
import java.util.Set;

public class Gathering extends GatheringBase {

    public Gathering() {
    }

	public Gathering(Integer weight, Integer duration, Integer legacy_id, String type, Agent initiator, Set agentsInterested, Location location, Date meetingdate, Date starttime, String caption, String title, String eid, Integer purpose, Person person, Set speakers) {
		super(weight, duration, legacy_id, type, initiator, agentsInterested, location, meetingdate, starttime, caption, title, eid, purpose, person, speakers);
	}

	public void addSpeaker(Person sp)
	{
		if (sp == null)throw new IllegalArgumentException("Null Person!");
		// Adds to the live set in place, so a set passed in earlier sees the new speaker, and a
		// speakers set replaced with null makes this throw.
		Set aset = this.getSpeakers();
		aset.add(sp); return;
	}

}
