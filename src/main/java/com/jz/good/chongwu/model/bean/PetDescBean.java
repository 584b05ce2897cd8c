/*
 * Extends the base response with a single PetDescItem under datas, unlike the list-valued datas of
 * PetBean.
 */
package com.jz.good.chongwu.model.bean;

import com.jz.good.chongwu.model.bean.beanitem.PetDescItem;

public class PetDescBean extends BaseBean {
    private PetDescItem datas;

    public PetDescItem getDatas() {
        return datas;
    }

    public void setDatas(PetDescItem datas) {
        this.datas = datas;
    }
}
