/*
 * Holds the total of one order for one vendor, linking an order and a vendor record with a float
 * amount, each read and written by a plain getter and setter.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;

/**
 * Work directly with the VendorOrderTotal class.
 */
public class VendorOrderTotalBase implements Serializable {

    // Fields

    private Integer id;
    private Order order;
    /**
     * Despite its name, vendorType holds a VendorInfo object rather than a type string.
     */
    private VendorInfo vendorType;
    /**
     * total is a primitive float, 0.0 under the default constructor, and is stored as given rather
     * than summed from the order here.
     */
    private float total;


    // Constructors

    /** default constructor */
    public VendorOrderTotalBase() {
    }

    /** full constructor */
    public VendorOrderTotalBase(Order order, VendorInfo vendorType, float total) {
        this.order = order;
        this.vendorType = vendorType;
        this.total = total;
    }


    // Property accessors

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Order getOrder() {
        return this.order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public VendorInfo getVendorType() {
        return this.vendorType;
    }

    public void setVendorType(VendorInfo vendorType) {
        this.vendorType = vendorType;
    }

    public float getTotal() {
        return this.total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

}
