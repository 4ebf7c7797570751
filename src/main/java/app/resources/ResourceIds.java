/*
 * Holds a single compile-time integer resource identifier constant.
 */
package app.resources;

public final class ResourceIds {
  public static final int popupLayoutId = 2131296654;
}
