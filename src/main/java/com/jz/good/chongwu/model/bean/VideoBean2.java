/*
 * Mirrors the totalpage and ifliked fields of PetBean but keeps datas as a List of Object, so
 * callers must check and cast each element.
 */
package com.jz.good.chongwu.model.bean;

import java.util.List;

public class VideoBean2 extends BaseBean {

    private List<Object> datas;
    private int totalpage;
    private int ifliked;

    public List<Object> getDatas() {
        return datas;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setDatas(List<Object> datas) {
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
