// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: only the members this project calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Colour of the labels naming each data set. */
public class Legend {
  private int textColor = Color.BLACK;

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }
}
