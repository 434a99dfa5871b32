/*
 * Wraps a single IEvent and returns its lines unchanged, or an empty string when no event is set.
 * No calendar begin or end lines are added.
 */
package com.pelreria.pdfscanner.utils.formates;

/**
 * The type I calendar.
 */
public final class ICalendar extends Schema {

    public IEvent subSchema;

    @Override
    public String generateString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (subSchema != null) {
            stringBuilder.append(subSchema.generateString());
        }
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return generateString();
    }

}
