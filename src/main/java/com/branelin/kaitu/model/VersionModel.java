/*
 * Wraps a Version together with an int hasNew flag that defaults to 0.
 */
package com.branelin.kaitu.model;

public class VersionModel {
    public int hasNew = 0;
    public Version version;
}
