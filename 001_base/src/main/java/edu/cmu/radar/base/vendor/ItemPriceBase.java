/*
 * Holds one price for an item under a given vendor type, as plain properties with getters and
 * setters that store values unchecked.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;

/**
 * Work directly with the ItemPrice class.
 */
public class ItemPriceBase implements Serializable {

    // Fields

    private Integer id;
    private Item item;
    /**
     * Here vendorType is a String, whereas VendorOrderTotalBase keeps its vendorType as a
     * VendorInfo object, so the two are not directly comparable.
     */
    private String vendorType;
    /**
     * price is an Integer and may be null; no unit or scale is applied here.
     */
    private Integer price;


    // Constructors

    /** default constructor */
    public ItemPriceBase() {
    }

    /** full constructor */
    public ItemPriceBase(Item item, String vendorType, Integer price) {
        this.item = item;
        this.vendorType = vendorType;
        this.price = price;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Item getItem() {
        return this.item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public String getVendorType() {
        return this.vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public Integer getPrice() {
        return this.price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

}
