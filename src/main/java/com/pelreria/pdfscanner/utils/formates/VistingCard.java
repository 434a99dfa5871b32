/*
 * Builds vCard text with a fixed header, then N, TEL, EMAIL and ADR lines in that order for each
 * non-null field, and always closes with END:VCARD.
 */
package com.pelreria.pdfscanner.utils.formates;

import java.io.Serializable;

/**
 * The type Visting card.
 */
public final class VistingCard extends Schema implements Serializable {

    public String name;
    public String address;
    public String phoneNumber;
    public String email;

    @Override
    public String generateString() {
        StringBuilder vCard = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
        if (name != null) {
            // This line has no leading newline because the header already ends in one, while each
            // later field adds its own. For example, a name and a phone give N:x followed by
            // TEL:y.
            vCard.append("N:").append(name);
        }
        if (phoneNumber != null) {
            vCard.append("\nTEL:").append(phoneNumber);
        }
        if (email != null) {
            vCard.append("\nEMAIL:").append(email);
        }
        if (address != null) {
            vCard.append("\nADR:").append(address);
        }
        vCard.append("\nEND:VCARD");
        return vCard.toString();
    }

    @Override
    public String toString() {
        return generateString();
    }
}
