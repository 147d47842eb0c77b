/*
 * Wraps the debug_grid_item layout, whose root must be a FrameLayout holding one RecyclerView, and
 * gives callers typed references to both. Each inflate overload inflates the layout without
 * attaching it, adds it to the parent if asked, then passes the root to bind, which looks up the
 * child and builds the binding.
 */
package com.draratro.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draratro.exoplayer.R;

public final class DebugGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView gridItemDebugRecyclerView;

  private DebugGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gridItemDebugRecyclerView) {
    this.rootView = rootView;
    this.gridItemDebugRecyclerView = gridItemDebugRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so here the parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.debug_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, where id still
    // holds the id that failed, so the message names the missing view.
    missingId: {
      id = R.id.grid_item_debug_recycler_view;
      RecyclerView gridItemDebugRecyclerView = rootView.findViewById(id);
      if (gridItemDebugRecyclerView == null) {
        break missingId;
      }

      return new DebugGridItemBinding((FrameLayout) rootView, gridItemDebugRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
