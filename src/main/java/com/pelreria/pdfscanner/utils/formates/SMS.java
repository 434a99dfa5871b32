/*
 * Writes sms:number and adds :subject only when a subject is set. A null number is appended as the
 * text null.
 */
package com.pelreria.pdfscanner.utils.formates;

import java.io.Serializable;

/**
 * The type Sms.
 */
public final class SMS extends Schema implements Serializable {
    public String number;
    public String subject;

    @Override
    public String generateString() {
        return "sms:" + number + (subject != null ? ":" + subject : "");
    }

    @Override
    public String toString() {
        return generateString();
    }
}
