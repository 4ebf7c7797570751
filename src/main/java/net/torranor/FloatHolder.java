/*
 * Mutable holder for one float, 0 until setValue is called.
 */
package net.torranor;

public class FloatHolder {
  private float value;

  public float getValue() {
    return this.value;
  }

  public void setValue(float value) {
    this.value = value;
  }
}
