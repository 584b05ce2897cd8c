/*
 * Holds one user's profile as plain fields, each with a getter and a setter, and implements
 * Serializable so an instance can be written with Java object serialization. Counters are ints or
 * a double, while times, codes and statuses are all kept as strings, so any parsing falls to the
 * caller.
 */
package com.jz.good.chongwu.model.bean;

import java.io.Serializable;

public class UserInfoData implements Serializable {

    /**
     * Fixes the serialization stream version; changing this value makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8999855979679971535L;
    /**
     * account is an int while accountSec is a double, so only accountSec can carry a fractional
     * part; both read 0 when unset.
     */
    private int account;
    private double accountSec;
    private String delFlag;
    private int fansNum;
    private int focusNum;
    /**
     * A primitive int, so a missing id reads as 0 rather than null.
     */
    private int id;
    private String inviteCode;
    /**
     * istatus and itype are strings, so comparisons must use equals rather than ==.
     */
    private String istatus;
    private String itype;
    /**
     * Time values are kept as unparsed strings; no format is enforced here.
     */
    private String lastLoginTime;
    private String nickname;
    private String openid;
    private String phone;
    private String photo;
    private String registTime;
    private String resource;
    private String sex;
    private String signature;
    /**
     * Stored as a String, unlike the int fansNum and focusNum, so arithmetic needs parsing first.
     */
    private String visitTimes;

    public int getAccount() {
        return account;
    }

    public double getAccountSec() {
        return accountSec;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public int getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIstatus() {
        return istatus;
    }

    public String getItype() {
        return itype;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getResource() {
        return resource;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getVisitTimes() {
        return visitTimes;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setAccountSec(double accountSec) {
        this.accountSec = accountSec;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIstatus(String istatus) {
        this.istatus = istatus;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVisitTimes(String visitTimes) {
        this.visitTimes = visitTimes;
    }
}
