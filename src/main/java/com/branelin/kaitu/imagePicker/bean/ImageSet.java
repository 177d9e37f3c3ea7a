package com.branelin.kaitu.imagePicker.bean;

import java.util.ArrayList;

/**
 * An album of the device; id "-1" stands for all media.
 */
public class ImageSet {
    public String id;
    public String name;
    public String coverPath;
    public int count;
    public ArrayList<ImageItem> imageItems;
}
