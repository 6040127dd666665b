/*
 * Adds nothing to EventCapacityWeightBase; its constructor passes the four arguments straight
 * through in the same order.
 */
package edu.cmu.radar.base.stp;

import edu.cmu.radar.base.Gathering;

public class EventCapacityWeight extends EventCapacityWeightBase {
 
    public EventCapacityWeight() {
    }

    public EventCapacityWeight(Gathering event, String configuration, Integer capacityweight, String capacityplf) {
        super(event, configuration, capacityweight, capacityplf);
    }
}
