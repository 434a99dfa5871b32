// Stand-in for Google Play services Vision (com.google.android.gms.vision), which is not served: only the members the app calls.
package com.google.android.gms.vision.text;

/** One block of recognised text. */
public class TextBlock {
    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
