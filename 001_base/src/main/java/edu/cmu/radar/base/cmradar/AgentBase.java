/*
 * Stores an agent's identity strings (username, userid, agentname, agenttype), its Owner and two
 * sets of meetings, those it initiated and those it is interested in. Agent's add methods read
 * these sets through the getters and change them in place.
 */
package edu.cmu.radar.base.cmradar;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AgentBase implements Serializable
{
    /**
     * Neither constructor sets the id; it remains null until setId.
     */
    private Integer id;
    private String username;
    private String userid;
    private String agentname;
    private String agenttype;

    /**
     * Both sets start empty so the add methods in Agent work after the no-argument or
     * four-argument constructor.
     */
    private Set abstractMeetingsInitiated = new HashSet(0);
    private Set abstractMeetingsInterested = new HashSet(0);
    private Owner owner;

    public AgentBase()
    {
    }

    public AgentBase(String username, String userid, String agentname, String agenttype) {
	this.username = username;
	this.userid = userid;
	this.agentname = agentname;
	this.agenttype = agenttype;
    }

    /**
     * Replaces both default sets with the caller's sets as given; passing null makes the matching
     * add method in Agent throw.
     */
    public AgentBase(String username, String userid, String agentname, String agenttype, 
		 Set abstractMeetingsInitiated, Set abstractMeetingsInterested, Owner owner) 
    {
	this.username = username;
	this.userid = userid;
	this.agentname = agentname;
	this.agenttype = agenttype;
	this.abstractMeetingsInitiated = abstractMeetingsInitiated;
	this.abstractMeetingsInterested = abstractMeetingsInterested;
	this.owner = owner;
    }

    public Integer getId()
    {
	return id;
    }
    public void setId(Integer id)
    {
	this.id = id;
    }
    public String getUsername()
    {
	return username;
    }
    public void setUsername(String username)
    {
	this.username = username;
    }
    public String getUserid()
    {
	return userid;
    }
    public void setUserid(String userid)
    {
	this.userid = userid;
    }
    public String getAgentname()
    {
	return agentname;
    }
    public void setAgentname(String agentname)
    {
	this.agentname = agentname;
    }
    public String getAgenttype()
    {
	return agenttype;
    }
    public void setAgenttype(String agenttype)
    {
	this.agenttype = agenttype;
    }

    /**
     * Returns the field itself; additions made by Agent land here directly.
     */
    public Set getAbstractMeetingsInitiated()
    {
	return abstractMeetingsInitiated;
    }
    public void setAbstractMeetingsInitiated(Set abstractMeetingsInitiated)
    {
	this.abstractMeetingsInitiated = abstractMeetingsInitiated;
    }
    public Set getAbstractMeetingsInterested()
    {
	return abstractMeetingsInterested;
    }
    public void setAbstractMeetingsInterested(Set abstractMeetingsInterested)
    {
	this.abstractMeetingsInterested = abstractMeetingsInterested;
    }
    public Owner getOwner()
    {
	return owner;
    }
    public void setOwner(Owner owner)
    {
	this.owner = owner;
    }
}
