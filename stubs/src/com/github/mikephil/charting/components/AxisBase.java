// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: only the members this project calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Range and look shared by the x and y axes. Without a set minimum/maximum the data decides. */
public abstract class AxisBase {
  private float granularity = 1f;
  private boolean enabled = true;
  private int textColor = Color.BLACK;
  private float axisMinimum = Float.NaN;
  private float axisMaximum = Float.NaN;
  private boolean drawGridLines = true;

  public float getGranularity() {
    return granularity;
  }

  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  /**
   * Gives NaN when unset in this stub, where MPAndroidChart returns the minimum computed from the
   * data.
   */
  public float getAxisMinimum() {
    return axisMinimum;
  }

  public void setAxisMinimum(float axisMinimum) {
    this.axisMinimum = axisMinimum;
  }

  public float getAxisMaximum() {
    return axisMaximum;
  }

  public void setAxisMaximum(float axisMaximum) {
    this.axisMaximum = axisMaximum;
  }

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawGridLines(boolean drawGridLines) {
    this.drawGridLines = drawGridLines;
  }
}
