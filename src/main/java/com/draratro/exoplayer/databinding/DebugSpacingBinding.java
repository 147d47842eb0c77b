/*
 * Wraps the debug_spacing layout, a FrameLayout root with no child views referenced, so the
 * binding holds only that root. The inflate overloads inflate it detached, optionally attach it to
 * the parent, then hand it to bind.
 */
package com.draratro.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draratro.exoplayer.R;

public final class DebugSpacingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DebugSpacingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSpacingBinding bind(@NonNull View rootView) {
    // The null check is explicit because, with no child lookup, nothing else would fail first; the
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new DebugSpacingBinding((FrameLayout) rootView);
  }
}
