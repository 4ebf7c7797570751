/*
 * Status queries for a configuration, plus a Callback interface through which listeners receive
 * ready, load, finish, error and retry notifications.
 */
package net.torranor;

import media.ProgressParams;

public interface SdkConfig {
  boolean isReady();

  boolean isLoading();

  boolean isClosed();

  boolean needsUpdate();

  boolean isVisible();

  int getPriority();

  int getRetryCount();

  boolean isPrefetch();

  /**
   * Each callback gets the SdkConfig that raised it; the onLoad overloads carry int, long, boolean
   * or ProgressParams payloads.
   */
  public interface Callback {
    void onReady(SdkConfig config);

    void onReady(SdkConfig config, int code);

    void onLoad(SdkConfig config);

    void onLoad(SdkConfig config, int value);

    void onLoad(SdkConfig config, int first, int second);

    void onLoad(SdkConfig config, int first, int second, int third);

    void onLoad(SdkConfig config, long value);

    void onLoad(SdkConfig config, long first, long second);

    void onLoad(SdkConfig config, ProgressParams params);

    void onLoad(SdkConfig config, boolean flag);

    void onFinish(SdkConfig config);

    void onError(SdkConfig config);

    void onRetry(SdkConfig config);
  }
}
