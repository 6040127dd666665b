/*
 * Holds one vendor's name, e-mail, type, stock message body and responsivity, all as Strings, with
 * an id; each getter and setter reads or writes its field directly with no check.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;

/**
 * Work directly with the VendorInfo class.
 */
public class VendorInfoBase implements Serializable {

    // Fields

    private Integer id;
    private String name;
    private String email;
    private String type;
    /**
     * stockMessageBody is stored as given; nothing here fills in or formats it.
     */
    private String stockMessageBody;
    /**
     * responsivity is a String, so any numeric or ordered use needs the caller to parse it.
     */
    private String responsivity;


    // Constructors

    /** default constructor */
    public VendorInfoBase() {
    }

    /** full constructor */
    public VendorInfoBase(String name, String email, String type, String stockMessageBody, String responsivity) {
        // The full constructor fills every field but id, which stays null until setId; the default
        // constructor leaves all fields null.
        this.name = name;
        this.email = email;
        this.type = type;
        this.stockMessageBody = stockMessageBody;
        this.responsivity = responsivity;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStockMessageBody() {
        return this.stockMessageBody;
    }

    public void setStockMessageBody(String stockMessageBody) {
        this.stockMessageBody = stockMessageBody;
    }

    public String getResponsivity() {
        return this.responsivity;
    }

    public void setResponsivity(String responsivity) {
        this.responsivity = responsivity;
    }

}
