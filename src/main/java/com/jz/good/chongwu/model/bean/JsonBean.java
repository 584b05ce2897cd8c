/*
 * Models a named entry holding a list of nested CityBean entries, each with its own name and a
 * list of area strings, forming a two-level name tree.
 */
package com.jz.good.chongwu.model.bean;

import java.util.List;

public class JsonBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The field is named city though its accessors say cityList, so a mapper that reads fields
     * sees city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
