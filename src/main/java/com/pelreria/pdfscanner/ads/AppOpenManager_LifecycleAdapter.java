/*
 * Lifecycle adapter that forwards ON_START events to AppOpenManager.onStart. Other events and the
 * ON_ANY pass do nothing.
 */
package com.pelreria.pdfscanner.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a MethodCallsLogger is supplied, approveCall lets it skip a repeated call to onStart
      // within the same event dispatch.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
    }
  }
}
