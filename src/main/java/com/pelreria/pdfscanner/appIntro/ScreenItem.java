/*
 * Immutable holder for one intro page: a title, a description and an image resource ID, each set
 * once in the constructor.
 */
package com.pelreria.pdfscanner.appIntro;

public final class ScreenItem {
    public final String Description;
    public final int ScreenImg;
    public final String Title;

    public ScreenItem(String title, String description, int screenImg) {
        this.Title = title;
        this.Description = description;
        this.ScreenImg = screenImg;
    }
}
