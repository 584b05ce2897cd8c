/*
 * Extends the base response with a single QiandaoItem held in datas, null until set.
 */
package com.jz.good.chongwu.model.bean;

import com.jz.good.chongwu.model.bean.beanitem.QiandaoItem;

public class QiandaoBean extends BaseBean{

    private QiandaoItem datas;

    public QiandaoItem getDatas() {
        return datas;
    }

    public void setDatas(QiandaoItem datas) {
        this.datas = datas;
    }
}
