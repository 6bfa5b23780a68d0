/*
 * Holds an option's key, value, label and extra text, all set by callers.
 */
package com.example.examda.model;

public class OptionItem {

    private String key;
    private String value;
    private String label;
    private String extra;

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the extra field, not label; getLabel returns the label itself.
     */
    public String getLabelText() {
        return extra;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
