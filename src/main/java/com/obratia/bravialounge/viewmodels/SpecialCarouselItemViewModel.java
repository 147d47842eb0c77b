/*
 * Backs one carousel entry built from either a collection BaseItem or a coming-soon item; each
 * constructor sets only one of these. Getters use mItem when it is present and fall back to the
 * coming-soon item otherwise. The metadata string starts empty, or as the coming-soon title, and
 * can be replaced through setMetadataAndNotifyIfSet. A static loadImage pushes a URL into an
 * ImageView.
 */
package com.obratia.bravialounge.viewmodels;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obratia.bravialounge.requests.CustomListRequest;
import com.obratia.bravialounge.utils.Rembrandt;
import com.obratia.core.data.BaseItem;
import com.obratia.networking.data.v6.Packshot;

// ViewModel for Special Category carousel
@Deprecated
public class SpecialCarouselItemViewModel extends BaseObservable {
  private BaseItem mItem;
  private int mPosition;
  private CustomListRequest.Response.ComingSoonItem mComingSoonItem;
  private String mMetadata;

  public SpecialCarouselItemViewModel(BaseItem myCollectionItem, int position) {
    mItem = myCollectionItem;
    mPosition = position;
    mMetadata = "";
  }

  public SpecialCarouselItemViewModel(CustomListRequest.Response.ComingSoonItem comingSoonItem, int position) {
    mComingSoonItem = comingSoonItem;
    mPosition = position;

    mMetadata = comingSoonItem.getTitle();
  }

  public boolean setMetadataAndNotifyIfSet(String metadata) {
    // Returns true and notifies only when the text differs. This lets callers tell whether a
    // rebind happened.
    if (!mMetadata.equals(metadata)) {
      mMetadata = metadata;
      notifyPropertyChanged(347);
      return true;
    }
    return false;
  }

  public String getImageUrl() {
    if (mItem != null) {
      return mItem.getMainPackshot().getThumbnailUrl();
    } else if (mComingSoonItem.getPackshots() != null && !mComingSoonItem.getPackshots().isEmpty()
        && mComingSoonItem.getPackshots().get(0) != null) {
      // Only the first packshot is used, cast to the networking Packshot type to get its thumbnail
      // URL.
      return ((Packshot) mComingSoonItem.getPackshots().get(0)).getThumbnailUrl();
    } else {
      return null;
    }
  }

  public int getMovieId() {
    // For coming-soon entries, the parent product id serves as the movie id.
    return mItem != null ? mItem.getMovieId() : mComingSoonItem.getParentProductId();
  }

  public int getPosition() {
    return mPosition;
  }

  @Bindable
  public String getTitle() {
    return mItem != null ? mItem.getTitle() : mComingSoonItem.getTitle();
  }

  @Bindable
  public String getMetadata() {
    return mMetadata;
  }

  public static void loadImage(ImageView view, String bindingAdapter, int width, int height) {
    // Clears the drawable first, so a reused view does not show its previous image while the new
    // one loads without a fade.
    view.setImageDrawable(null);
    Rembrandt.getInstance().load(bindingAdapter).noFade().into(view);
  }
}
