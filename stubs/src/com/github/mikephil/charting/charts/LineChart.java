// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set of its LineData as a plain polyline, the legend labels and the description. */
public class LineChart extends View {
  private LineData data;
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private final Legend legend = new Legend();
  private Description description = new Description();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LineChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public LineData getData() {
    return data;
  }

  public void setData(LineData data) {
    this.data = data;
    invalidate();
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public Description getDescription() {
    return description;
  }

  public void setDescription(Description description) {
    this.description = description;
  }

  public Legend getLegend() {
    return legend;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (data == null || getWidth() == 0 || getHeight() == 0) {
      return;
    }
    float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
    for (ILineDataSet set : data.getDataSets()) {
      for (Entry e : ((LineDataSet) set).getEntries()) {
        minX = Math.min(minX, e.getX());
        maxX = Math.max(maxX, e.getX());
        minY = Math.min(minY, e.getY());
        maxY = Math.max(maxY, e.getY());
      }
    }
    // Only the x minimum and the left axis's range are applied, and every set is scaled against
    // the left axis; MPAndroidChart also honours the x maximum and plots right-dependent sets
    // against the right axis.
    if (!Float.isNaN(xAxis.getAxisMinimum())) minX = xAxis.getAxisMinimum();
    if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = axisLeft.getAxisMinimum();
    if (!Float.isNaN(axisLeft.getAxisMaximum())) maxY = axisLeft.getAxisMaximum();
    float spanX = maxX > minX ? maxX - minX : 1f;
    float spanY = maxY > minY ? maxY - minY : 1f;
    float legendY = paint.getTextSize();
    paint.setStrokeWidth(2f);
    // No axes, grid lines, axis labels or value labels are drawn, unlike MPAndroidChart, which
    // draws them by default.
    for (ILineDataSet set : data.getDataSets()) {
      LineDataSet line = (LineDataSet) set;
      paint.setColor(line.getColor());
      Entry previous = null;
      for (Entry e : line.getEntries()) {
        if (previous != null) {
          canvas.drawLine(
              (previous.getX() - minX) / spanX * getWidth(), getHeight() - (previous.getY() - minY) / spanY * getHeight(),
              (e.getX() - minX) / spanX * getWidth(), getHeight() - (e.getY() - minY) / spanY * getHeight(), paint);
        }
        previous = e;
      }
      paint.setColor(legend.getTextColor());
      canvas.drawText(line.getLabel() == null ? "" : line.getLabel(), 0, legendY, paint);
      legendY += paint.getTextSize();
    }
    if (description != null && description.isEnabled()) {
      paint.setColor(description.getTextColor());
      canvas.drawText(description.getText(), 0, getHeight() - description.getYOffset(), paint);
    }
  }
}
