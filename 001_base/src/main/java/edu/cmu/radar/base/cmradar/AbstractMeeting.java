/*
 * Meeting type that forwards its constructor to AbstractMeetingBase and adds addAgentInterested to
 * record an agent's interest.
 */
package edu.cmu.radar.base.cmradar;

import java.util.Set;

public class AbstractMeeting extends AbstractMeetingBase {

    public AbstractMeeting() {
    }

    public AbstractMeeting(Integer weight, Integer duration, Integer legacy_id, String type, Agent initiator, Set agentsInterested) {
        super(weight, duration, legacy_id, type, initiator, agentsInterested);
    }
    
    public void addAgentInterested(Agent ag)
	{
		if (ag == null) throw new IllegalArgumentException("Null Agent!");
		// Updates the agent's meeting set and this meeting's agent set together, the same two-way
		// link Agent.addAbstractMeetingInterested makes.
		Set ownInterested = ag.getAbstractMeetingsInterested();
		ownInterested.add(this);
		Set aset = this.getAgentsInterested();
		aset.add(ag);
		return;
	}

}
