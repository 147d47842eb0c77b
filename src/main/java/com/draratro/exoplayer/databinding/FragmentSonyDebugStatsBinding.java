/*
 * Wraps the fragment_sony_debug_stats layout: a ScrollView root holding two RecyclerViews, for
 * info and extra info rows, and a TextView for a friendly message. Each inflate overload inflates
 * the layout detached, attaches it if asked, and hands it to bind. bind finds the three children
 * in a fixed order and builds the binding, or throws naming the first missing id.
 */
package com.draratro.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draratro.exoplayer.R;

public final class FragmentSonyDebugStatsBinding implements ViewBinding {
  /**
   * Unlike most layouts here, the root is a ScrollView, so getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView extraInfoDebugRecyclerView;

  @NonNull
  public final RecyclerView infoDebugRecyclerView;

  @NonNull
  public final TextView txtFriendlyMessage;

  private FragmentSonyDebugStatsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView extraInfoDebugRecyclerView,
      @NonNull RecyclerView infoDebugRecyclerView, @NonNull TextView txtFriendlyMessage) {
    this.rootView = rootView;
    this.extraInfoDebugRecyclerView = extraInfoDebugRecyclerView;
    this.infoDebugRecyclerView = infoDebugRecyclerView;
    this.txtFriendlyMessage = txtFriendlyMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyDebugStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyDebugStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sony_debug_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyDebugStatsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run extra info list, info list, then message; id is overwritten before each lookup,
    // so if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.extra_info_debug_recycler_view;
      RecyclerView extraInfoDebugRecyclerView = rootView.findViewById(id);
      if (extraInfoDebugRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_debug_recycler_view;
      RecyclerView infoDebugRecyclerView = rootView.findViewById(id);
      if (infoDebugRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_friendly_message;
      TextView txtFriendlyMessage = rootView.findViewById(id);
      if (txtFriendlyMessage == null) {
        break missingId;
      }

      // Casts the root to ScrollView, which throws ClassCastException for any other root type.
      return new FragmentSonyDebugStatsBinding((ScrollView) rootView, extraInfoDebugRecyclerView,
          infoDebugRecyclerView, txtFriendlyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
