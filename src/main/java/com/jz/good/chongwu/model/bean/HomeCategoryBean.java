/*
 * Adds a list of HomeCategoryItem entries under datas to the inherited error_code and msg; datas
 * stays null until set.
 */
package com.jz.good.chongwu.model.bean;

import com.jz.good.chongwu.model.bean.beanitem.HomeCategoryItem;

import java.util.List;

public class HomeCategoryBean extends BaseBean {

    private List<HomeCategoryItem> datas;

    public List<HomeCategoryItem> getDatas() {
        return datas;
    }

    public void setDatas(List<HomeCategoryItem> datas) {
        this.datas = datas;
    }
}
