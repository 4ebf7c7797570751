/*
 * Static pass-throughs to Android Trace; each beginTrace needs a matching endTrace on the same
 * thread.
 */
package app.tracing;

import android.os.Trace;

public final class TraceSection {

  public static void endTrace() {
    Trace.endSection();
  }

  public static void beginTrace(String name) {
    Trace.beginSection(name);
  }
}
