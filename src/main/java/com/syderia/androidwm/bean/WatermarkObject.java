/*
 * Abstract base holding the placement and alpha fields shared by watermark kinds.
 */
package com.syderia.androidwm.bean;

public abstract class WatermarkObject<T> {

    public WatermarkPosition position;
    public WatermarkPosition origin;
    public int alpha;
}
