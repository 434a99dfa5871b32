package com.pelreria.pdfscanner.utils;

import com.pelreria.pdfscanner.utils.formates.Schema;

/**
 * The type Temp saved result.
 */
public final class TempSavedResult {
    /**
     * Lazily created and shared across the process; schema is a static holding one result at a
     * time, overwritten by the next writer.
     */
    public static TempSavedResult mInstance = null;

    public static Schema schema = null;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static synchronized TempSavedResult getInstance() {

        if (null == mInstance) {
            mInstance = new TempSavedResult();
        }
        return mInstance;
    }

    /**
     * Sets schema, the one shared result the next screen reads.
     *
     * @param schema the schema
     */
    public void setSchema(Schema schema) {
        TempSavedResult.schema = schema;
    }
}
