/*
 * Serializable holder for a raw list that starts empty when constructed.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemList implements Serializable{

    private List items;

    public ItemList(){items = new ArrayList();}

}
