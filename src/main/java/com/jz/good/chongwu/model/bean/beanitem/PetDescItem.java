/*
 * Data for one post's detail screen, stored as received and filled through setters, with no logic
 * of its own. It has no serialVersionUID, so Java computes one from the class shape, and changing
 * the fields changes that id.
 */
package com.jz.good.chongwu.model.bean.beanitem;

import java.io.Serializable;

/**
 * Detail of one post. images holds the image urls joined with commas; videos holds at most one
 * video url.
 */
public class PetDescItem implements Serializable {
    private String icon;
    private String name;
    private String title;
    private String desc;
    private String desccolor;
    /**
     * A number in text form, read with Float.valueOf for the rating bar.
     */
    private String level;
    /**
     * For example, "a.jpg,b.jpg" holds two image urls, which a reader gets by splitting on the
     * comma.
     */
    private String images;
    /**
     * A single url string, not a list.
     */
    private String videos;
    /**
     * true when the current user has this post in his favourites.
     */
    private boolean status;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesccolor() {
        return desccolor;
    }

    public String getLevel() {
        return level;
    }

    public String getImages() {
        return images;
    }

    public String getVideos() {
        return videos;
    }

    /**
     * The boolean getter takes the is-prefix, so it is isStatus rather than getStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesccolor(String desccolor) {
        this.desccolor = desccolor;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
