// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: only the members this project calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/** A labelled list of entries drawn as one coloured line against the left or right axis. */
public class LineDataSet implements ILineDataSet {
  private final List<Entry> entries;
  private final String label;
  private int color = Color.CYAN;
  private int valueTextColor = Color.BLACK;
  private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

  public LineDataSet(List<Entry> yVals, String label) {
    this.entries = yVals;
    this.label = label;
  }

  public List<Entry> getEntries() {
    return entries;
  }

  public String getLabel() {
    return label;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public int getValueTextColor() {
    return valueTextColor;
  }

  public void setValueTextColor(int valueTextColor) {
    this.valueTextColor = valueTextColor;
  }

  public YAxis.AxisDependency getAxisDependency() {
    return axisDependency;
  }

  public void setAxisDependency(YAxis.AxisDependency axisDependency) {
    this.axisDependency = axisDependency;
  }
}
