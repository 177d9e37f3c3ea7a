package com.branelin.kaitu.exoplayer;

import java.util.HashMap;

/**
 * Hands out one PageListPlay per category, made on first use, until the category is released.
 */
public class PageListPlayManager {
    private static final HashMap<String, PageListPlay> PLAYS = new HashMap<>();

    public static PageListPlay get(String category) {
        PageListPlay play = PLAYS.get(category);
        if (play == null) {
            play = new PageListPlay();
            PLAYS.put(category, play);
        }
        return play;
    }

    public static void release(String category) {
        PageListPlay play = PLAYS.remove(category);
        if (play != null) {
            play.release();
        }
    }
}
