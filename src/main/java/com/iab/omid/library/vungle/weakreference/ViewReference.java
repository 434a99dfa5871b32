/*
 * A weak reference to a View, so holding it does not stop the view being garbage-collected.
 */
package com.iab.omid.library.vungle.weakreference;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference<View> {

    public ViewReference(View view) {
        super(view);
    }

}
