/*
 * Plain data row that names one media url and its kind, read and written through getters and
 * setters.
 */
package com.jz.good.chongwu.model.bean;

import java.io.Serializable;

/**
 * One row of the detail list: type 0 is an image, type 1 a video. Serializable, since the image
 * viewer receives a list of them in its Intent.
 */
public class TypeBean implements Serializable {

    /**
     * Any int is accepted; nothing here checks for values other than 0 and 1.
     */
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
