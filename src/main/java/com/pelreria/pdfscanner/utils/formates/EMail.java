/*
 * Holds email fields and writes them as TO:, SUB: and BODY: lines in that order, each ending in a
 * newline. Null fields are skipped, so with all three null the result is an empty string, and
 * toString returns the same text.
 */
package com.pelreria.pdfscanner.utils.formates;

import java.io.Serializable;

/**
 * The type E mail.
 */
public final class EMail extends Schema implements Serializable {

    public String email;
    public String mailSubject;
    public String mailBody;

    @Override
    public String generateString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (email != null) {
            stringBuilder.append("TO:").append(email).append("\n");
        }
        if (mailSubject != null) {
            stringBuilder.append("SUB:").append(mailSubject).append("\n");
        }
        if (mailBody != null) {
            stringBuilder.append("BODY:").append(mailBody).append("\n");
        }
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return generateString();
    }

}
