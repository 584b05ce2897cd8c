/*
 * Holds the error_code and msg fields that every bean extending it inherits; an unset error_code
 * reads as 0 and an unset msg as null.
 */
package com.jz.good.chongwu.model.bean;

public class BaseBean {

    private int error_code;
    private String msg;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
