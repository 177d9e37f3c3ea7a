package com.branelin.kaitu.model;

/**
 * A kind of attachment the user can upload (ID card, payment code, ...), with what it is for.
 */
public class AttachmentItem {
    public int type;
    public String name;
    public String application;
    public String tip;
}
