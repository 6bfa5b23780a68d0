/*
 * Holds a name, a code and a count; the code can be set but has no getter here.
 */
package com.example.examda.model;

public class Item {

    private String name;
    private String code;
    private int count;

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }


}
