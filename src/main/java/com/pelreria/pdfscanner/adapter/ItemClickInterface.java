/*
 * Callback through which a list reports the position of a tapped row.
 */
package com.pelreria.pdfscanner.adapter;

public interface ItemClickInterface {
    void itemClick(int pos);
}
