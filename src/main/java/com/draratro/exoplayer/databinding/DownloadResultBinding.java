/*
 * Wraps the download_result layout, a ConstraintLayout root with one TextView that shows the
 * download result. Each inflate overload inflates the layout detached, adds it to the parent when
 * asked, then calls bind, which finds the TextView by id or throws naming the missing id.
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

public final class DownloadResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDownloadResult;

  private DownloadResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDownloadResult) {
    this.rootView = rootView;
    this.txtDownloadResult = txtDownloadResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout params without adding it;
    // the add is done just below if requested.
    View root = inflater.inflate(R.layout.download_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadResultBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return and reaches the throw, where id is still the id
    // that was not found.
    missingId: {
      id = R.id.txt_download_result;
      TextView txtDownloadResult = rootView.findViewById(id);
      if (txtDownloadResult == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed in is a ConstraintLayout root.
      return new DownloadResultBinding((ConstraintLayout) rootView, txtDownloadResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
