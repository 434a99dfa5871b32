/*
 * Entry point for analytics: wraps a BLyticsEngine built from the Application, writes user
 * properties to local preferences and to every platform in the engine, and hands tracked events to
 * the engine's SessionThread as Handler messages. The session thread is created on the first track
 * call. Until that thread's handler exists, messages are held in its messageBuf instead of being
 * sent.
 */
package com.telriro.blytics;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.telriro.blytics.model.Event;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class BLytics {

    public static BLytics INSTANCE;

    public final BLyticsEngine engine;

    public BLytics(Application application) {
        engine = new BLyticsEngine(application);
    }

    // Stores the value as a string under the "blytics_user." prefixed key, then passes the
    // unprefixed key and the same string to each platform. A null value is stored as "null".
    public final void setUserProperty(Object value, String key) {
        PropertiesRepositoryImpl propertiesRepository = engine.propertiesRepository;
        String prefKey = "blytics_user.".concat(key);
        propertiesRepository.preferences.edit().putString(prefKey, String.valueOf(value)).apply();
        for (AnalyticsPlatform platform : engine.platforms) {
            platform.setUserProperty(key, String.valueOf(value));
        }
    }

    public final void track(Event event) {
        // Lazily creates the session thread; the check-then-set is synchronized, so concurrent
        // first calls create one thread.
        synchronized (this) {
            if (engine.sessionThread == null) {
                engine.sessionThread = new SessionThread(engine);
            }
        }
        SessionThread sessionThread = engine.sessionThread;
        // The message carries a new Event built from the argument, not the caller's object.
        Event eventCopy = new Event(event);
        // Locks the thread so the null check on handler and the send or buffer step happen
        // together.
        synchronized (sessionThread) {
            Message message = new Message();
            message.what = 1;
            message.obj = eventCopy;
            Handler handler = sessionThread.handler;
            // Buffer the message until the session thread's handler is ready
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                sessionThread.messageBuf.add(message);
            }
        }
    }
}
