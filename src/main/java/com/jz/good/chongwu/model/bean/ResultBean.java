/*
 * Upload answer data: the server's file url, on top of whatever BaseBean carries.
 */
package com.jz.good.chongwu.model.bean;

/**
 * Answer of an upload: the url under which the server keeps the file.
 */
public class ResultBean extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
