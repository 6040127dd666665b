/*
 * Owner entity built from a float weight, optionally with an Agent and a config set, with
 * addOwnerconfig attaching configs.
 */
package edu.cmu.radar.base.cmradar;

import java.util.Set;

public class Owner extends OwnerBase {

    public Owner() {
    }

    public Owner(float weight) {
        super(weight);
    }

    public Owner(float weight, Agent agent, Set ownerconfigs) {
        super(weight, agent, ownerconfigs);
    }

    public void addOwnerconfig(Ownerconfig oc)
	{
		if (oc == null) throw new IllegalArgumentException("Null ownerconfig!");
		// Sets the config's back-reference before adding it to this owner's set.
		oc.setOwner(this);
		Set aset = this.getOwnerconfigs();
		aset.add(oc);
		return;
	}

}
