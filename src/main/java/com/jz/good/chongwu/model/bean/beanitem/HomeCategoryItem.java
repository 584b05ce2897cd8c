/*
 * Plain data pair of category text and id, with getters and setters and no checks.
 */
package com.jz.good.chongwu.model.bean.beanitem;

/**
 * One home tab: its title and the category code sent with the list request.
 */
public class HomeCategoryItem {

    private String category;
    /**
     * Kept as text, exactly as the setter receives it.
     */
    private String id;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }
}
