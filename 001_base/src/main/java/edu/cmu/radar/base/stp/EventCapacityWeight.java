package edu.cmu.radar.base.stp;

import edu.cmu.radar.base.Gathering;

/**
 * Only forwards constructors to EventCapacityWeightBase.
 */
public class EventCapacityWeight extends EventCapacityWeightBase {
 
    public EventCapacityWeight() {
    }

    /**
     * The first argument is named room but is a Gathering, and it is stored as event.
     */
    public EventCapacityWeight(Gathering room, String configuration, Integer capacityweight, String capacityplf) {
        super(room, configuration, capacityweight, capacityplf);
    }
}
