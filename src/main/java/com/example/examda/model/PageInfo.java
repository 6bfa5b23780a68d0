/*
 * Holds one page of results: page number, page size, total count and an untyped data payload that
 * callers must cast back to what they stored.
 */
package com.example.examda.model;

public class PageInfo {
    private int page;
    private int pageSize;
    private int total;
    private Object data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Object getData() {
        return data;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
