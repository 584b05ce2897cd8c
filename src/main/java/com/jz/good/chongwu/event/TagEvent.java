/*
 * Event object holding a single public text string.
 */
package com.jz.good.chongwu.event;

public class TagEvent {
    public String text;

    public TagEvent(String text) {
        this.text = text;
    }
}
