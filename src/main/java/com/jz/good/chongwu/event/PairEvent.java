/*
 * Event object carrying two strings in public mutable fields.
 */
package com.jz.good.chongwu.event;

public class PairEvent {
    public String first;
    public String second;

    public PairEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
