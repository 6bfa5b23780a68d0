/*
 * Plain mutable pair of strings whose fields stay null until the setters are called.
 */
package com.example.examda.model;

public class KeyValue {
    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
