package edu.cmu.radar.base.corpus;

import java.io.Serializable;

/**
 * A message label. Equal by its label string, like FakeMessageClass, so a label reloaded in
 * another session equals the one held before.
 */
public class Label implements Serializable {

    private Integer id;
    private String label;

    public Label() {
    }

    public Label(String label) {
        this.label = label;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean equals(Object other) {
        if (!(other instanceof Label)) {
            return false;
        }
        Label otherLabel = (Label) other;
        return (this.getLabel() == otherLabel.getLabel() || this.getLabel().equals(otherLabel.getLabel()));
    }

    public int hashCode() {
        return this.getLabel().hashCode();
    }

    public String toString() {
        return this.getLabel();
    }
}
