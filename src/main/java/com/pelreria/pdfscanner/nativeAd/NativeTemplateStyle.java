/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.pelreria.pdfscanner.nativeAd;

public final class NativeTemplateStyle {}
