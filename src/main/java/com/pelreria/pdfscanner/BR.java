package com.pelreria.pdfscanner;

/** The data-binding property ids (normally generated): 0 is every property, viewModel the group screen's variable. */
public class BR {
    /**
     * An id of 0 asks a binding to refresh all of its properties.
     */
    public static final int _all = 0;
    public static final int viewModel = 1;
}
