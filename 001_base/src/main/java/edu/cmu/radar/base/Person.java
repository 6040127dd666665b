/*
 * Person entity with three constructors that forward to PersonBase: empty, a short form with first
 * name, last name and eid, and a full form adding other names, phones, email, organization, links,
 * bio, vip, type and weight.
 */
package edu.cmu.radar.base;

public class Person extends PersonBase {

    public Person() {
    }

    public Person(String first, String last, String eid) {
        super(first, last, eid);
    }

    public Person(String first, String akafirst, String middle, String last, String eid, String officephone, String homephone, String cellphone, String labphone, String faxphone, String email, String organization, String personalhref, String bio, String picturehref, String vip, String type, Integer weight) {
        super(first, akafirst, middle, last, eid, officephone, homephone, cellphone, labphone, faxphone, email, organization, personalhref, bio, picturehref, vip, type, weight);
    }
}
