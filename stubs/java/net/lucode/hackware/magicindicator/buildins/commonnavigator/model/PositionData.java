/*
 * No width or center helpers, unlike the library.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Stand-in for the MagicIndicator library's PositionData (not served): where one title sits in the
 * navigator, as the whole view and as its content (the view less its padding).
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
