/*
 * Stores a parsed java.net.URL and returns its string form, or null when no URL is set.
 */
package com.pelreria.pdfscanner.utils.formates;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The type Url link.
 */
public final class UrlLink extends Schema implements Serializable {

    public URL url;

    @Override
    public String generateString() {
        return this.url != null ? this.url.toString() : null;
    }

    @Override
    public String toString() {
        return generateString();
    }

    /**
     * Sets url.
     *
     * @param urlString the url string
     */
    public void setUrl(String urlString) {
        try {
            // A string that the URL constructor rejects clears any earlier URL instead of keeping
            // it, so generateString then returns null.
            this.url = new URL(urlString);
        } catch (MalformedURLException e) {
            this.url = null;
        }
    }
}
