/*
 * Wraps the debug_item layout, a ConstraintLayout root with two TextViews for a heading and its
 * value. Each inflate overload inflates the layout detached, attaches it to the parent if asked,
 * and then hands it to bind. bind finds both children by id and builds the binding, or throws if
 * any one is absent.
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

import com.draratro.exoplayer.R;

public final class DebugItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView value;

  private DebugItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.heading = heading;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved; the actual attach
    // happens on the next lines.
    View root = inflater.inflate(R.layout.debug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, heading first, and id is reassigned before each one, so if both
    // views are missing the error names heading alone.
    missingId: {
      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the view is not a ConstraintLayout, so callers must pass the
      // layout's root, not one of its children.
      return new DebugItemBinding((ConstraintLayout) rootView, heading, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
