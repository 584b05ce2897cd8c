/*
 * Extends the base response with a page of PetItem entries, a totalpage count and an int named
 * ifliked.
 */
package com.jz.good.chongwu.model.bean;

import com.jz.good.chongwu.model.bean.beanitem.PetItem;

import java.util.List;

public class PetBean extends BaseBean {

    private int totalpage;
    private List<PetItem> datas;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int ifliked;

    public List<PetItem> getDatas() {
        return datas;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setDatas(List<PetItem> datas) {
        this.datas = datas;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getIfliked() {
        return ifliked;
    }

    public void setIfliked(int ifliked) {
        this.ifliked = ifliked;
    }
}
