/*
 * Stores the fields shared by every meeting: id, weight, duration, legacy_id, type, the initiating
 * Agent and the set of interested agents. Subclasses pass these up through the six-argument
 * constructor; the rest are getters and setters.
 */
package edu.cmu.radar.base.cmradar;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AbstractMeetingBase implements Serializable
{
    /**
     * Neither constructor sets it; it stays null until setId is called.
     */
    private Integer id;
    private Integer weight;
    private Integer duration;
    private Integer legacy_id;
    private String type;
    private Agent initiator;

    /**
     * Defaults to an empty set for the no-argument constructor; the full constructor stores the
     * caller's set as given, so a null argument leaves it null and addAgentInterested then throws.
     */
    private Set agentsInterested = new HashSet(0);
    
    public AbstractMeetingBase()
    {
    }

    public AbstractMeetingBase(Integer weight, Integer duration, Integer legacy_id, String type, Agent initiator, Set agentsInterested)
    {
	this.weight = weight;
	this.duration = duration;
	this.legacy_id = legacy_id;
	this.type = type;
	this.initiator = initiator;
	this.agentsInterested = agentsInterested;
    }

    public Integer getId()
    {
	return id;
    }
    public void setId(Integer id)
    {
	this.id = id;
    }
    public Integer getWeight()
    {
	return weight;
    }
    public void setWeight(Integer weight)
    {
	this.weight = weight;
    }
    public Integer getDuration()
    {
	return duration;
    }
    public void setDuration(Integer duration)
    {
	this.duration = duration;
    }
    public Integer getLegacy_id()
    {
	return legacy_id;
    }
    public void setLegacy_id(Integer legacy_id)
    {
	this.legacy_id = legacy_id;
    }
    public String getType()
    {
	return type;
    }
    public void setType(String type)
    {
	this.type = type;
    }
    public Agent getInitiator()
    {
	return initiator;
    }
    public void setInitiator(Agent initiator)
    {
	this.initiator = initiator;
    }
  
    public Set getAgentsInterested()
    {
	return agentsInterested;
    }
    public void setAgentsInterested(Set agentsInterested)
    {
	this.agentsInterested = agentsInterested;
    }
}
