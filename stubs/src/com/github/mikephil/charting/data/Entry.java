// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: only the members this project calls.
package com.github.mikephil.charting.data;

/** One point of a chart: x and y. */
public class Entry {
  private final float x;
  private final float y;

  public Entry(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }
}
