package com.branelin.kaitu.common.report;

/**
 * One report reason: its title and the type sent to the server (its index in the list).
 */
public class Report {
    private final String title;
    private final int type;

    public Report(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
