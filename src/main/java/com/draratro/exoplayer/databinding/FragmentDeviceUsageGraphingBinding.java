/*
 * Wraps the fragment_device_usage_graphing layout: a ConstraintLayout root holding a LineChart
 * from the charting library plus three TextView labels for the x axis, the left y axis and a right
 * axis. Each inflate overload inflates the layout detached, attaches it to the parent when asked,
 * and calls bind. bind looks up all four children in a fixed order and either builds the binding
 * or throws naming the first one it could not find.
 */
package com.draratro.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.draratro.exoplayer.R;

public final class FragmentDeviceUsageGraphingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblRightAxis;

  @NonNull
  public final TextView lblXAxis;

  @NonNull
  public final TextView lblYAxis;

  @NonNull
  public final LineChart lineChart;

  private FragmentDeviceUsageGraphingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblRightAxis, @NonNull TextView lblXAxis, @NonNull TextView lblYAxis,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lblRightAxis = lblRightAxis;
    this.lblXAxis = lblXAxis;
    this.lblYAxis = lblYAxis;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceUsageGraphingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceUsageGraphingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_usage_graphing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceUsageGraphingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go right label, x label, y label, then chart; the first null breaks out. For
    // example, if lbl_x_axis is absent, id still holds that id and the message ends with the
    // resource name getResourceName returns, of the form package:id/lbl_x_axis.
    missingId: {
      id = R.id.lbl_right_axis;
      TextView lblRightAxis = rootView.findViewById(id);
      if (lblRightAxis == null) {
        break missingId;
      }

      id = R.id.lbl_x_axis;
      TextView lblXAxis = rootView.findViewById(id);
      if (lblXAxis == null) {
        break missingId;
      }

      id = R.id.lbl_y_axis;
      TextView lblYAxis = rootView.findViewById(id);
      if (lblYAxis == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The generic findViewById result is cast to LineChart on assignment, so a view of another
      // type under this id throws ClassCastException here rather than returning null.
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentDeviceUsageGraphingBinding((ConstraintLayout) rootView, lblRightAxis,
          lblXAxis, lblYAxis, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
