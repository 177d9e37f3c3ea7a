package com.branelin.kaitu.common;

/**
 * Paging state of a list screen: the page to fetch next (from 1) and its size.
 */
public class PageInfo {
    private static final int FIRST_PAGE = 1;
    public int page = FIRST_PAGE;
    public int pageSize = 10;

    public PageInfo() {
    }

    public PageInfo(int pageSize, int page) {
        this.pageSize = pageSize;
        this.page = page;
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = FIRST_PAGE;
    }
}
