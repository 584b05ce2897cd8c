/*
 * Data for one pet card in a list. Every field but scale holds text as received; scale is a float
 * filled in on the device. Setters do no checking.
 */
package com.jz.good.chongwu.model.bean.beanitem;

import java.io.Serializable;

/**
 * One pet card of a list. Serializable, since the detail screen receives it in its Intent.
 */
public class PetItem implements Serializable {
    private String articleid;
    private String title;
    private String name;
    private String desc;
    private String imageurl;
    private String headurl;
    /**
     * A number in text form, e.g. "4"; read with Float.valueOf for the rating bar.
     */
    private String level;
    /**
     * Image width / height, measured on the device; 0 until the image is loaded once.
     */
    private float scale;

    public String getArticleid() {
        return articleid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getLevel() {
        return level;
    }

    /**
     * A caller must treat 0 as not yet measured before dividing by it. For example, a 600x400
     * image stores 1.5.
     */
    public float getScale() {
        return scale;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
