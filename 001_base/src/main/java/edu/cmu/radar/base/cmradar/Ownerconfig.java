/*
 * Named, weighted configuration entry whose constructors forward to OwnerconfigBase, optionally
 * with the Owner it belongs to.
 */
package edu.cmu.radar.base.cmradar;

public class Ownerconfig extends OwnerconfigBase {

    public Ownerconfig() {
    }

    public Ownerconfig(float weight, String name) {
        super(weight, name);
    }

    public Ownerconfig(float weight, String name, Owner owner) {
        super(weight, name, owner);
    }
}
