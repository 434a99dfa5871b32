/*
 * A plain text payload that both generateString and toString return unchanged, so a null text
 * gives null.
 */
package com.pelreria.pdfscanner.utils.formates;

import java.io.Serializable;

/**
 * The type Text.
 */
public final class TEXT extends Schema implements Serializable {

    public String text;

    @Override
    public String generateString() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
