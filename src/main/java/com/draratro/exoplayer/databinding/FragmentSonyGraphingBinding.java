/*
 * Wraps the fragment_sony_graphing layout: a ConstraintLayout root holding a LineChart from the
 * charting library and two TextView labels for the x and y axes. Each inflate overload inflates
 * the layout detached, attaches it to the parent if asked, then calls bind. bind looks up all
 * three children in order and builds the binding, or throws naming the first missing one.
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

public final class FragmentSonyGraphingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblXAxis;

  @NonNull
  public final TextView lblYAxis;

  @NonNull
  public final LineChart lineChart;

  private FragmentSonyGraphingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblXAxis, @NonNull TextView lblYAxis, @NonNull LineChart lineChart) {
    this.rootView = rootView;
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
  public static FragmentSonyGraphingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyGraphingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the optional attach below happens exactly once.
    View root = inflater.inflate(R.layout.fragment_sony_graphing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyGraphingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go x label, y label, then chart; for example, if only line_chart is absent, the
    // first two succeed, id ends as the chart id and the message names it.
    missingId: {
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
      // The result is cast to LineChart on assignment, so a view of another type under this id
      // throws ClassCastException instead of yielding null.
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a ConstraintLayout fails this
      // cast.
      return new FragmentSonyGraphingBinding((ConstraintLayout) rootView, lblXAxis, lblYAxis,
          lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
