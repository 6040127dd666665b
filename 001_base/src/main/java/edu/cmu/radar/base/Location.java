/*
 * Location entity whose constructors forward a caption and eid, and optionally room details and
 * capacities, to LocationBase, with addLocationCapacity linking a capacity to this location.
 */
package edu.cmu.radar.base;

import java.util.Set;

public class Location extends LocationBase {

    public Location() {
    }

    public Location(String caption, String eid) {
        super(caption, eid);
    }

    public Location(String caption, String eid, Integer x, Integer y, Integer z, String building, String floor, Integer footprint, Integer width, Integer length, Integer height, String type, Integer cost, Integer microphones, Integer podiums, Integer projector, Integer stations, Integer computers, Set capacities) {
        super(caption, eid, x, y, z, building, floor, footprint, width, length, height, type, cost, microphones, podiums, projector, stations, computers, capacities);
    }

    public void addLocationCapacity(LocationCapacity newCapacity) 
	{
		if (newCapacity != null)
		{
			// Sets the capacity's back-reference before adding it so both sides agree; a null
			// capacity is skipped quietly rather than throwing like the other add methods.
			newCapacity.setLocation(this);
			Set aset = this.getCapacities();
			aset.add(newCapacity);
		}
		return;
	}


}
