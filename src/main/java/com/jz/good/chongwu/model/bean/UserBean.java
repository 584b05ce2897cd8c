/*
 * Extends the base response with one UserItem under datas, which the accessors store and return as
 * is.
 */
package com.jz.good.chongwu.model.bean;

import com.jz.good.chongwu.model.bean.beanitem.UserItem;

public class UserBean  extends BaseBean {

    private UserItem datas;

    public UserItem getDatas() {
        return datas;
    }

    public void setDatas(UserItem datas) {
        this.datas = datas;
    }

}
