package com.pelreria.pdfscanner.utils.formates;

/**
 * The type Schema.
 */
public abstract class Schema {
    /**
     * Generate string string.
     *
     * @return the string
     */
    public abstract String generateString();
}
