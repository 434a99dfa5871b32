/*
 * Holds one event's uid and timestamps and writes them as UID, DTSTAMP, DTSTART and DTEND lines in
 * that fixed order. Each line ends in a newline and is left out when its field is null. Values are
 * appended as given, with no escaping or date formatting.
 */
package com.pelreria.pdfscanner.utils.formates;

/**
 * The type I event.
 */
public final class IEvent {

    public String uid;
    public String stamp;
    public String start;
    public String end;

    /**
     * Generate string string.
     *
     * @return the string
     */
    public String generateString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (uid != null) {
            stringBuilder.append("UID:").append(uid).append("\n");
        }
        if (stamp != null) {
            stringBuilder.append("DTSTAMP:").append(stamp).append("\n");
        }
        if (start != null) {
            stringBuilder.append("DTSTART:").append(start).append("\n");
        }
        if (end != null) {
            stringBuilder.append("DTEND:").append(end).append("\n");
        }
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return this.generateString();
    }

}
