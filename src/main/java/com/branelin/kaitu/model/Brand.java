/*
 * Plain brand record in which followed starts false and the strings start null.
 */
package com.branelin.kaitu.model;

public class Brand {
    public String id;
    public String name;
    public boolean followed = false;
}
