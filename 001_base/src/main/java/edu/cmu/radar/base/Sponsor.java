/*
 * Sponsor entity built empty or from a name passed to SponsorBase.
 */
package edu.cmu.radar.base;

public class Sponsor extends SponsorBase {

    public Sponsor() {
    }
    
    public Sponsor(String name) {
        super(name);
    }
}
