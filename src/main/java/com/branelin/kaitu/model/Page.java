/*
 * One page of a listing: its items and a total count, readable only through getters.
 */
package com.branelin.kaitu.model;

import java.util.ArrayList;

public class Page<T> {
    private ArrayList<T> list;
    private int total;

    public ArrayList<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
