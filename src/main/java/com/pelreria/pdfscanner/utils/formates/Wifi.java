/*
 * Builds a WIFI: network string with S, T and P fields for each non-null value and always ends
 * with H:false. escape puts a backslash before the special characters in the network name and the
 * password.
 */
package com.pelreria.pdfscanner.utils.formates;

import java.io.Serializable;

/**
 * The type Wifi.
 */
public final class Wifi extends Schema implements Serializable {

    public String ssid;
    public String psk;
    public String authentication;

    /**
     * Escape string.
     *
     * @param s the s
     * @return the string
     */
    public static String escape(String s) {
        // The backslash is doubled first so that the backslashes added by the later replacements
        // are not doubled again. For example, a;b becomes a\;b.
        return s.replace("\\", "\\\\")
                .replace(",", "\\,")
                .replace(";", "\\;")
                .replace(".", "\\.")
                .replace("\"", "\\\"")
                .replace("'", "\\'");
    }

    @Override
    public String generateString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WIFI:");
        if (ssid != null) {
            stringBuilder.append("S:")
                    .append(escape(ssid))
                    .append(";");
        }
        if (authentication != null) {
            // The authentication type is appended without escaping, unlike ssid and psk.
            stringBuilder.append("T:")
                    .append(authentication)
                    .append(";");
        }
        if (psk != null) {
            stringBuilder.append("P:")
                    .append(escape(psk))
                    .append(";");
        }
        stringBuilder.append("H:").append("false").append(";");
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return this.generateString();
    }

}
