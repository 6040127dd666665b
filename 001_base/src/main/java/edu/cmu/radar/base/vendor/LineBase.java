/*
 * Holds one order line: the order it belongs to, the item and a quantity, each stored and returned
 * as given by its getter and setter.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;

/**
 * Work directly with the Line class.
 */
public class LineBase implements Serializable {

    // Fields

    private Integer id;
    private Order order;
    private Item item;
    /**
     * quantity is an Integer with no lower bound checked, and the default constructor leaves it
     * null; id too stays null until setId.
     */
    private Integer quantity;


    // Constructors

    /** default constructor */
    public LineBase() {
    }

    /** full constructor */
    public LineBase(Order order, Item item, Integer quantity) {
        this.order = order;
        this.item = item;
        this.quantity = quantity;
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

    public Item getItem() {
        return this.item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

}
