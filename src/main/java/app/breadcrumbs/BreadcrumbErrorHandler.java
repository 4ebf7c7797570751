package app.breadcrumbs;

import androidx.annotation.Nullable;

import app.crash.bridge.Logger;

/**
 * Breadcrumb listener that only logs that no handler for breadcrumb events could be registered.
 */
public class BreadcrumbErrorHandler implements BreadcrumbListener {

  @Override
  public void onBreadcrumbEvent(
      @Nullable BreadcrumbHandler handler) {
    // The handler argument, even null, is ignored; this listener only ever logs.
    Logger.getInstance().log("Could not register handler for breadcrumbs events.");
  }
}
