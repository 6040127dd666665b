/*
 * Agent entity that forwards its constructors to AgentBase and keeps its links to meetings:
 * addAbstractMeetingInitiated makes this agent a meeting's initiator, and
 * addAbstractMeetingInterested records interest on both sides.
 */
package edu.cmu.radar.base.cmradar;

import java.util.Set;

public class Agent extends AgentBase {

    public Agent() {
    }

    public Agent(String username, String userid, String agentname, String agenttype) {
        super(username, userid, agentname, agenttype);
    }

    public Agent(String username, String userid, String agentname, String agenttype, 
		 Set abstractMeetingsInitiated, Set abstractMeetingsInterested, Owner owner) 
    {
       super(username, userid, agentname, agenttype, abstractMeetingsInitiated, 
	     abstractMeetingsInterested, owner);
    }

    public void addAbstractMeetingInitiated(AbstractMeeting am)
	{
		if (am == null) throw new IllegalArgumentException("Null AbstractMeeting!");
		// The meeting holds a single initiator reference, so this replaces any earlier initiator,
		// while that agent's initiated set still keeps the meeting.
		am.setInitiator(this);
		Set aset = this.getAbstractMeetingsInitiated();
		aset.add(am); 
		return;
	}
  
    public void addAbstractMeetingInterested(AbstractMeeting am)
	{
		if (am == null) throw new IllegalArgumentException("Null AbstractMeeting!");
		Set algins = am.getAgentsInterested();
		algins.add(this);
		Set aminterested = this.getAbstractMeetingsInterested();
		aminterested.add(am); 
		return;
	}
}
