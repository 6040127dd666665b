/*
 * Item data (id, name, human-readable label and a set of prices) with plain accessors; the Item
 * subclass adds the helper that adds a price.
 */
package edu.cmu.radar.base.vendor;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * This is not a class that anyone needs to worry about extending.  Work
 * directly with the Item class.
 *
 */
public class ItemBase implements Serializable {

    // Fields

    private Integer id;
    /**
     * No constructor sets id; it is assigned only through setId.
     */
    private String name;
    private String humanReadable;
    /**
     * Starts as an empty HashSet so that Item.addItemPrice works on a newly built object; the full
     * constructor and setItemPrices replace it with the set they receive.
     */
    private Set itemPrices = new HashSet(0);


    // Constructors

    /** default constructor */
    public ItemBase() {
    }

	/** minimal constructor */
    public ItemBase(String name, String humanReadable) {
        this.name = name;
        this.humanReadable = humanReadable;
    }
    
    /** full constructor */
    public ItemBase(String name, String humanReadable, Set itemPrices) {
        this.name = name;
        this.humanReadable = humanReadable;
        // The given set is stored as it is, so any later changes made through it show up in this
        // item.
        this.itemPrices = itemPrices;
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

    public String getHumanReadable() {
        return this.humanReadable;
    }
    
    public void setHumanReadable(String humanReadable) {
        this.humanReadable = humanReadable;
    }

    public Set getItemPrices() {
        return this.itemPrices;
    }
    
    public void setItemPrices(Set itemPrices) {
        this.itemPrices = itemPrices;
    }
   
}
