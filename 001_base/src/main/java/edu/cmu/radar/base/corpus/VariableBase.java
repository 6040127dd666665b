/*
 * Holds one name and value pair as two Strings plus an id, each read and written by a plain getter
 * and setter. The value is stored as text whatever it represents, and id stays null until setId
 * since no constructor sets it.
 */
package edu.cmu.radar.base.corpus;

import java.io.Serializable;

/**
 * Work directly with the Variable class.
 */
public class VariableBase implements Serializable {

    // Fields

    private Integer id;
    private String name;
    private String value;


    // Constructors

    /** default constructor */
    public VariableBase() {
    }

    /** full constructor */
    public VariableBase(String name, String value) {
        this.name = name;
        this.value = value;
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

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
