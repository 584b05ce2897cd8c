/*
 * Serializable bean holding a uid, a status flag, three integers and a string array, each read and
 * written through a plain getter and setter with no checks. The array setter and getter store and
 * return the same reference, so a caller that changes the array also changes this object.
 */
package com.jz.good.chongwu.model.bean.beanitem;

import java.io.Serializable;

public class QiandaoItem implements Serializable {
    private String uid;
    private boolean status;
    private int totalscore;
    private int totalcount;
    private String[] signin_date;
    private int everyincrenum;

    public int getEveryincrenum() {
        return everyincrenum;
    }

    public String[] getSignin_date() {
        return signin_date;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public int getTotalscore() {
        return totalscore;
    }

    public String getUid() {
        return uid;
    }

    public boolean isStatus() {
        return status;
    }

    public void setEveryincrenum(int everyincrenum) {
        this.everyincrenum = everyincrenum;
    }

    public void setSignin_date(String[] signin_date) {
        this.signin_date = signin_date;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
