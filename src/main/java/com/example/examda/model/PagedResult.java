/*
 * Wraps a paged response with a result code, page, page size and an untyped data payload. The page
 * can be set but has no getter here, and what each code value means is decided by callers.
 */
package com.example.examda.model;

public class PagedResult {

    private int code;
    private int pageSize;
    private int page;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Object getData() {
        return data;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
