/*
 * Event object holding a single public text string.
 */
package com.jz.good.chongwu.event;

public class UrlEvent {
    public String text;

    public UrlEvent(String text) {
        this.text = text;
    }
}
