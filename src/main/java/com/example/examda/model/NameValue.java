/*
 * Stores a key and a value; only the value has a getter here.
 */
package com.example.examda.model;

public class NameValue {

    private String value;
    private String key;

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
