package com.sp.customwidget.rahmen.util;

/**
 * The point model
 */
public class BNPoint {

    float x;
    float y;

    float oldX;
    float oldY;
    boolean hasOld = false;

    /**
     * 构造点
     *
     * @param x x坐标
     * @param y y坐标
     */
    public BNPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 计算两点之间的距离
     *
     * @param ptr1 点1
     * @param ptr2 点2
     * @return 距离
     */
    public static float calDistance(BNPoint ptr1, BNPoint ptr2) {

        return (float) Math.sqrt((ptr1.x - ptr2.x) * (ptr1.x - ptr2.x) + (ptr1.y - ptr2.y) * (ptr1.y - ptr2.y));
    }

    /**
     * set location
     */
    public void setLocation(float x, float y) {
        // Keeps the previous position before overwriting it; hasOld stays false until the first
        // move, so oldX and oldY mean nothing before then.
        oldX = this.x;
        oldY = this.y;
        hasOld = true;
        this.x = x;
        this.y = y;
    }

}
