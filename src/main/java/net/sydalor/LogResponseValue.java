/*
 * Immutable value holder for LogResponse, with equals, hashCode and toString based on the value.
 */
package net.sydalor;

final class LogResponseValue extends LogResponse {
  private final long nextRequestWaitMillis;

  LogResponseValue(long nextRequestWaitMillis) {
    super();
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any LogResponse with the same wait, not only to this class.
    if (o instanceof LogResponse) {
      LogResponse that = (LogResponse) o;
      return this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    long value = this.nextRequestWaitMillis;
    int h = 1;
    // For a wait of 5: h is 1000003, the high and low halves XOR to 5, and 1000003 ^ 5 gives
    // 1000006.
    h *= 1000003;
    h ^= (value >>> 32) ^ value;
    return h;
  }

  @Override
  public String toString() {
    return "LogResponse{" + "nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
  }
}
