/*
 * An empty final class in the activity package, with no members.
 */
package com.pelreria.pdfscanner.activity;

public final class GroupDocumentActivityApiHelper {
}
