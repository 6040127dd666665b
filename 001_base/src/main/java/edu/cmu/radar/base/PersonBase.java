/*
 * Holds one person's record as plain String properties plus an Integer weight, each read and
 * written one-to-one by its getter and setter with no validation or trimming. The minimal
 * constructor fills first, last and eid only; the full constructor fills every field except id. No
 * constructor sets id, so it stays null until setId. Fields a constructor leaves out stay null,
 * including weight, which is boxed and so must be null-checked before unboxing.
 */
package edu.cmu.radar.base;

import java.io.Serializable;

/**
 * A person's names, eid, phones, e-mail, organization, links, bio, VIP flag, type and weight.
 */
public class PersonBase implements Serializable {

    // Fields

    private Integer id;
    private String first;
    /**
     * akaFirst, middle and first are stored separately; nothing here joins them into a display
     * name, so any formatting of the full name is done by callers.
     */
    private String akaFirst;
    private String middle;
    private String last;
    private String eid;
    /**
     * The five phone fields are free text with no format check; each is independent, so a person
     * may have any of them null.
     */
    private String officePhone;
    private String homePhone;
    private String cellPhone;
    private String labPhone;
    private String faxPhone;
    private String email;
    private String organization;
    private String personalHref;
    private String bio;
    private String pictureHref;
    /**
     * vip is a String rather than a boolean, so tests on it must compare text, and null is a
     * separate case from any value.
     */
    private String vip;
    private String type;
    /**
     * weight is the only numeric field; as an Integer it starts null under the default and minimal
     * constructors rather than 0.
     */
    private Integer weight;


    // Constructors

    /** default constructor */
    public PersonBase() {
    }

    /** minimal constructor */
    public PersonBase(String first, String last, String eid) {
        this.first = first;
        this.last = last;
        this.eid = eid;
    }

    /** full constructor */
    public PersonBase(String first, String akafirst, String middle, String last, String eid, String officephone, String homephone, String cellphone, String labphone, String faxphone, String email, String organization, String personalhref, String bio, String picturehref, String vip, String type, Integer weight) {
        this.first = first;
        // The full constructor's parameter names are all lower case (akafirst, officephone,
        // personalhref and so on) while the fields are camel case; the parameters are matched by
        // position, so callers must pass arguments in the signature's order.
        this.akaFirst = akafirst;
        this.middle = middle;
        this.last = last;
        this.eid = eid;
        this.officePhone = officephone;
        this.homePhone = homephone;
        this.cellPhone = cellphone;
        this.labPhone = labphone;
        this.faxPhone = faxphone;
        this.email = email;
        this.organization = organization;
        this.personalHref = personalhref;
        this.bio = bio;
        this.pictureHref = picturehref;
        this.vip = vip;
        this.type = type;
        this.weight = weight;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirst() {
        return this.first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getAkaFirst() {
        return this.akaFirst;
    }

    public void setAkaFirst(String akaFirst) {
        this.akaFirst = akaFirst;
    }

    public String getMiddle() {
        return this.middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getLast() {
        return this.last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getEid() {
        return this.eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getOfficePhone() {
        return this.officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getHomePhone() {
        return this.homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getLabPhone() {
        return this.labPhone;
    }

    public void setLabPhone(String labPhone) {
        this.labPhone = labPhone;
    }

    public String getFaxPhone() {
        return this.faxPhone;
    }

    public void setFaxPhone(String faxPhone) {
        this.faxPhone = faxPhone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrganization() {
        return this.organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPersonalHref() {
        return this.personalHref;
    }

    public void setPersonalHref(String personalHref) {
        this.personalHref = personalHref;
    }

    public String getBio() {
        return this.bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getPictureHref() {
        return this.pictureHref;
    }

    public void setPictureHref(String pictureHref) {
        this.pictureHref = pictureHref;
    }

    public String getVip() {
        return this.vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getWeight() {
        return this.weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

}
