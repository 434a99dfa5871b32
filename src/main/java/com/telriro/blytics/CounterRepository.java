/*
 * Abstract counter store. Subclasses look counters up by event name and name and persist them. On
 * top of those two calls, this class implements increment and reset. Each operation loads the
 * stored counter, or creates one with the caller's event name, name and scope. It then sets its
 * value and timestamp, stores it, and copies the new value back into the caller's Counter.
 */
package com.telriro.blytics;

import android.graphics.Typeface;

import com.telriro.blytics.model.Counter;

public abstract class CounterRepository {

    public CounterRepository() {
    }

    public abstract Counter getCounter(String eventName, String name);

    public abstract void storeCounter(Counter counter);

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean flag);

    /**
     * Looks the counter up only by event name and name; scope and value are not part of the key.
     */
    public Counter getCounter(Counter counter) {
        String name = counter.name;
        String eventName = counter.eventName;
        return getCounter(eventName, name);
    }

    /**
     * For example, a stored value of 4 becomes 5, is stored, and the caller's counter.value is set
     * to 5. A caller value that differs from the stored one is ignored.
     */
    public void incrementCounter(Counter counter) {
        var localCounter = getCounter(counter);
        if (localCounter == null) {
            String name = counter.name;
            int scope = counter.scope;
            String eventName = counter.eventName;
            localCounter = new Counter(eventName, name, scope);
        }
        localCounter.timestamp = System.currentTimeMillis();
        localCounter.value++;
        storeCounter(localCounter);
        int newValue = localCounter.value;
        // The timestamp is read again here, so it can be a little later than the stored one.
        counter.timestamp = System.currentTimeMillis();
        counter.value = newValue;
    }

    /**
     * Both the stored counter and the caller's counter end with value 0.
     */
    public void resetCounter(Counter counter) {
        var localCounter = getCounter(counter);
        if (localCounter == null) {
            String name = counter.name;
            int scope = counter.scope;
            String eventName = counter.eventName;
            localCounter = new Counter(eventName, name, scope);
        }
        localCounter.timestamp = System.currentTimeMillis();
        localCounter.value = 0;
        storeCounter(localCounter);
        int newValue = localCounter.value;
        counter.timestamp = System.currentTimeMillis();
        counter.value = newValue;
    }

    /**
     * The argument is ignored; GlobalCounterRepository calls this with 0.
     */
    public CounterRepository(int unused) {
    }
}
