/*
 * Plain version record with public int and String fields and no behaviour.
 */
package com.branelin.kaitu.model;

public class Version {
    public int id;
    public String url;
    public String info;
    public String name;
    public int code;
}
