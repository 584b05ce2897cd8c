/*
 * Profile data of a user, with every field kept as a string except the boolean status. It has only
 * getters and setters and does no checking. Because it is Serializable, the whole profile can
 * travel in an Intent or a Bundle.
 */
package com.jz.good.chongwu.model.bean.beanitem;

import java.io.Serializable;

/**
 * The profile a login answers with; LoginActivity stores each field in the preferences.
 * level and totalscore are kept as text, as they are stored.
 */
public class UserItem implements Serializable {
    /**
     * User id, kept as text.
     */
    private String uid;
    private String name;
    private String gender;
    private String headurl;
    private String phone;
    private String level;
    /**
     * Kept as text, so adding scores needs a parse first.
     */
    private String totalscore;
    /**
     * true when the user has signed in today.
     */
    private boolean status;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getPhone() {
        return phone;
    }

    public String getLevel() {
        return level;
    }

    public String getTotalscore() {
        return totalscore;
    }

    /**
     * Gives the daily sign-in flag described on the field.
     */
    public boolean isStatus() {
        return status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
