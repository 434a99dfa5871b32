/*
 * Styleable attribute array for MIDrawerView, holding one resource ID.
 */
package com.fennotia.midrawer;

public final class R$styleable {
    public static final int[] MIDrawerView = {
            2130970009
    };
}
