/*
 * Item adds one helper to ItemBase: addItemPrice inserts into the inherited price set and returns
 * Set.add's result.
 */
package edu.cmu.radar.base.vendor;

import java.util.Set;

public class Item extends ItemBase {
    public Item() {}
    public Item(String name, String humanReadable) {super(name,humanReadable);}
    public Item(String name, String humanReadable, Set item_prices) {super(name,humanReadable,item_prices);}
    public boolean addItemPrice(ItemPrice i) {
        return getItemPrices().add(i);
    }
}
