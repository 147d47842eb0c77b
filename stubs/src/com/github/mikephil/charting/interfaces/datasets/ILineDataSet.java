// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served: only the members this project calls.
package com.github.mikephil.charting.interfaces.datasets;

/** A data set that a LineChart draws as one line. */
public interface ILineDataSet {
}
