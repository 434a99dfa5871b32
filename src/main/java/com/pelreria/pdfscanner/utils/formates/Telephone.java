/*
 * Writes a tel: prefix followed by the stored number. A null number gives the text tel:null.
 */
package com.pelreria.pdfscanner.utils.formates;

import java.io.Serializable;

/**
 * The type Telephone.
 */
public final class Telephone extends Schema implements Serializable {
    public String telephone;

    @Override
    public String generateString() {
        return "tel:" + telephone;
    }

    @Override
    public String toString() {
        return generateString();
    }
}
