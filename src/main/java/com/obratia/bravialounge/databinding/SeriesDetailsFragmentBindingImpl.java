/*
 * Keeps the views of a series details screen in step with a SeriesDetailsFragmentViewModel. The
 * constructor maps the inflated layout into an array of views, passes them to the base binding and
 * schedules a full bind. Setting the view model, or a change notice from it, sets bits in the
 * shared mDirtyFlags under this object's lock. executeBindings later takes and clears those bits,
 * calls only the getters whose bits are set, and pushes the values into text, visibility, listener
 * and image calls. A single reused click listener forwards clicks on the synopsis and see
 * more/less views to the current view model.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel;
import com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel;
import com.obratia.core_ui_page.utility.PageUtility;

/**
 * Only one observable is tracked, the view model in local slot 0, so every property change is
 * routed through onChangeViewModel before reaching executeBindings.
 */
public class SeriesDetailsFragmentBindingImpl extends SeriesDetailsFragmentBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns fixed indexes 29 to 40 of the bindings array to views located by resource id;
        // indexes 0 to 28 are left for views located by their binding tags, which is why only
        // those get setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.series_details_background_layout, 29);
        sViewsWithIds.put(R.id.series_details_background, 30);
        sViewsWithIds.put(R.id.series_details_packshot_layout, 31);
        sViewsWithIds.put(R.id.details_scrollview, 32);
        sViewsWithIds.put(R.id.series_details_content_area_layout, 33);
        sViewsWithIds.put(R.id.series_details_title_layout, 34);
        sViewsWithIds.put(R.id.series_details_title_extra_text_container, 35);
        sViewsWithIds.put(R.id.series_details_titles, 36);
        sViewsWithIds.put(R.id.series_details_synopsis_wrapper, 37);
        sViewsWithIds.put(R.id.series_details_info_layout, 38);
        sViewsWithIds.put(R.id.series_episode_carousel, 39);
        sViewsWithIds.put(R.id.series_details_provider_layout, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    // listeners
    private OnClickListenerImpl viewModelClickListener;

    public SeriesDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the size of the bindings array, one slot for each index 0 to 40 used in the
        // constructor below; mapBindings fills it by walking the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private SeriesDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding how many observable slots exist, matching the single slot 0
        // used by updateRegistration. The arguments are positional and must follow the base
        // constructor's order. Each null fills a slot for which this layout supplies no view, and
        // each cast must match the view type found at that index.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (TextView) bindings[15]
            , null
            , (NestedScrollView) bindings[32]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[21]
            , (NestedScrollView) bindings[7]
            , null
            , null
            , (TextView) bindings[19]
            , (ImageView) bindings[30]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[33]
            , null
            , (TextView) bindings[18]
            , (CardView) bindings[25]
            , null
            , (TextView) bindings[14]
            , (TextView) bindings[24]
            , (RelativeLayout) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[38]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[31]
            , (ImageView) bindings[26]
            , (RelativeLayout) bindings[40]
            , (TextView) bindings[6]
            , null
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , null
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[37]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[34]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[36]
            , (RecyclerView) bindings[39]
            );
        // Views located through binding tags have those tags cleared once they are mapped, so the
        // tags do not stay on the views.
        this.detailsContentArea.setTag(null);
        this.detailsDirector.setTag(null);
        this.detailsSeeLess.setTag(null);
        this.detailsSeeMore.setTag(null);
        this.detailsSynopsis.setTag(null);
        // Index 0 is the root ConstraintLayout and index 27 a RelativeLayout; both are kept in
        // this class's own fields, and mboundView27 later receives noProviderBannerVisible.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.seriesDetailsAudioAvailable.setTag(null);
        this.seriesDetailsCast.setTag(null);
        this.seriesDetailsCastTitle.setTag(null);
        this.seriesDetailsCopyright.setTag(null);
        this.seriesDetailsDeeplinkBackground.setTag(null);
        this.seriesDetailsDirectorTitle.setTag(null);
        this.seriesDetailsExtraText.setTag(null);
        this.seriesDetailsExtraTextContainer.setTag(null);
        this.seriesDetailsExtraTextNoDeeplink.setTag(null);
        this.seriesDetailsGenre.setTag(null);
        this.seriesDetailsImaxDts.setTag(null);
        this.seriesDetailsInfo.setTag(null);
        this.seriesDetailsPackshot.setTag(null);
        this.seriesDetailsProviderImage.setTag(null);
        this.seriesDetailsSeeLessTextview.setTag(null);
        this.seriesDetailsSeeMoreTextview.setTag(null);
        this.seriesDetailsSubtitleAvailable.setTag(null);
        this.seriesDetailsSynopsisBody.setTag(null);
        this.seriesDetailsSynopsisLarge.setTag(null);
        this.seriesDetailsSynopsisSmall.setTag(null);
        this.seriesDetailsTitleExtraText.setTag(null);
        this.seriesDetailsTitleText.setTag(null);
        // invalidateAll must run last, after every field is assigned, because it schedules
        // executeBindings, which touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with bit 30 alone rather than ORing it in, which also
                // replaces the all-ones start value of mDirtyFlags. Every mask in executeBindings
                // contains 0x40000000, so the next pass refreshes every view. Bit 30 is also the
                // only bit that triggers the clip-to-outline call on the packshot.
                mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so bits set on another thread are seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the only variable id this binding accepts. Any other id leaves the state
        // untouched and returns false, so the caller knows the variable was not applied.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel ViewModel) {
        // Registers the new model in observable slot 0, so its change callbacks reach
        // onFieldChange with localFieldId 0; this replaces the registration of the earlier model
        // in that slot. Null is accepted and leads to a bind with default values.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every getter mask in executeBindings, so a new model causes every
            // property to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable checks, so observers of this binding are told that its
        // view model changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered; any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id of the view model into dirty bits. Returning true asks the base class to
     * schedule a rebind, while an unknown id returns false and changes nothing. The bits are ORed,
     * so several notices before the next pass add up and are applied together.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed
        if (fieldId == 0) {
            // An id of 0 sets bit 0, which rereads every property, the same effect as setting a
            // new model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 413) {
            // Bit 1 here and bit 2 for id 428 both feed mask 0x40000007. Either id therefore
            // reloads the packshot using both parentProductId and packshotUrl.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    // Example: id 138 sets 0x8. In executeBindings the only mask holding 0x8 is
                    // 0x40000009, so only getDetailContentVisible is called and only
                    // detailsContentArea changes visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 679) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 654) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    // This id sets two bits at once, 0x400 and 0x2000. Bit 0x400 refreshes the
                    // content description of detailsSynopsis, and bit 0x2000 refreshes the
                    // synopsis body and small synopsis text, both taken from getSynopsis.
                    mDirtyFlags |= 0x2400L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 598) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 371) {
            synchronized(this) {
                    // Bit 29 is the highest property bit; bit 30 stays reserved for full
                    // invalidation, so no property notice ever sets it.
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        // Unrecognised property ids leave mDirtyFlags unchanged and report that no rebind is
        // needed.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags inside the lock. A notice that arrives while the views
            // are updated below sets fresh bits for the next pass instead of being wiped by a
            // later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so the whole pass works on one object even if
        // setViewModel runs meanwhile.
        SeriesDetailsFragmentViewModel viewModel = mViewModel;
        // The defaults stay when the model is null or when a value's bit is clean. With a null
        // model, the visibility ints stay 0, which is View.VISIBLE; the texts become null,
        // synopsisFocused false and the click listener null.
        java.lang.String copyright = null;
        int actorsVisibility = 0;
        java.lang.String audioLanguagesList = null;
        java.lang.String genres = null;
        int titleVisible = 0;
        int parentProductId = 0;
        java.lang.String packshotUrl = null;
        java.lang.String titleExtraText = null;
        java.lang.String detailsSeeMoreText = null;
        int directorVisibility = 0;
        OnClickListenerImpl viewModelButtonClickedListener = null;
        int genresVisibility = 0;
        java.lang.String info = null;
        java.lang.String backgroundColor = null;
        java.lang.String detailsCastTitleText = null;
        java.lang.String extraText = null;
        java.lang.String director = null;
        java.lang.String title = null;
        java.lang.String subtitleLanguagesList = null;
        int providerBannerVisible = 0;
        int detailContentVisible = 0;
        int largeSynopsisVisible = 0;
        java.lang.String actors = null;
        java.lang.String detailsSeeLessText = null;
        java.lang.String synopsis = null;
        int imaxDtsIconVisible = 0;
        int noProviderBannerVisible = 0;
        java.lang.String synopsisContentDescription = null;
        java.lang.String titleImageUrl = null;
        int copyrightVisibility = 0;
        java.lang.String detailsDirectorTitleText = null;
        boolean synopsisFocused = false;
        int smallSynopsisVisible = 0;

        if ((dirtyFlags & 0x7fffffffL) != 0) {
            if ((dirtyFlags & 0x40200001L) != 0) {
                    if (viewModel != null) {
                        copyright = viewModel.getCopyright();
                    }
            }
            if ((dirtyFlags & 0x40080001L) != 0) {
                    if (viewModel != null) {
                        actorsVisibility = viewModel.getActorsVisibility();
                    }
            }
            if ((dirtyFlags & 0x40800001L) != 0) {
                    if (viewModel != null) {
                        audioLanguagesList = viewModel.getAudioLanguagesList();
                    }
            }
            if ((dirtyFlags & 0x40001001L) != 0) {
                    if (viewModel != null) {
                        genres = viewModel.getGenres();
                    }
            }
            if ((dirtyFlags & 0x40000041L) != 0) {
                    if (viewModel != null) {
                        titleVisible = viewModel.getTitleVisible();
                    }
            }
            // Both values are read together because loadPackshot takes both of them, and a change
            // to either bit 1 or bit 2 refreshes the pair.
            if ((dirtyFlags & 0x40000007L) != 0) {
                    if (viewModel != null) {
                        parentProductId = viewModel.getParentProductId();
                        packshotUrl = viewModel.getPackshotUrl();
                    }
            }
            if ((dirtyFlags & 0x40000011L) != 0) {
                    if (viewModel != null) {
                        titleExtraText = viewModel.getTitleExtraText();
                    }
            }
            if ((dirtyFlags & 0x42000001L) != 0) {
                    if (viewModel != null) {
                        detailsSeeMoreText = viewModel.getDetailsSeeMoreText();
                    }
            }
            if ((dirtyFlags & 0x40010001L) != 0) {
                    if (viewModel != null) {
                        directorVisibility = viewModel.getDirectorVisibility();
                    }
            }
            // Mask 0x40000001 has no property bit, so the listener, genresVisibility, info and
            // backgroundColor refresh only on a new model, a change notice with id 0, or full
            // invalidation.
            if ((dirtyFlags & 0x40000001L) != 0) {
                    if (viewModel != null) {
                        // the click listener is reused and only rebound to the current view model
                        if (viewModelClickListener == null) {
                            viewModelClickListener = new OnClickListenerImpl();
                        }
                        // The model is non-null here, so setValue returns the listener itself.
                        viewModelButtonClickedListener = viewModelClickListener.setValue(viewModel);
                        genresVisibility = viewModel.getGenresVisibility();
                        info = viewModel.getInfo();
                        backgroundColor = viewModel.getBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x40040001L) != 0) {
                    if (viewModel != null) {
                        detailsCastTitleText = viewModel.getDetailsCastTitleText();
                    }
            }
            if ((dirtyFlags & 0x48000001L) != 0) {
                    if (viewModel != null) {
                        extraText = viewModel.getExtraText();
                    }
            }
            if ((dirtyFlags & 0x40020001L) != 0) {
                    if (viewModel != null) {
                        director = viewModel.getDirector();
                    }
            }
            if ((dirtyFlags & 0x40000021L) != 0) {
                    if (viewModel != null) {
                        title = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x41000001L) != 0) {
                    if (viewModel != null) {
                        subtitleLanguagesList = viewModel.getSubtitleLanguagesList();
                    }
            }
            if ((dirtyFlags & 0x44000001L) != 0) {
                    if (viewModel != null) {
                        providerBannerVisible = viewModel.getProviderBannerVisible();
                    }
            }
            if ((dirtyFlags & 0x40000009L) != 0) {
                    if (viewModel != null) {
                        detailContentVisible = viewModel.getDetailContentVisible();
                    }
            }
            if ((dirtyFlags & 0x40000101L) != 0) {
                    if (viewModel != null) {
                        largeSynopsisVisible = viewModel.getLargeSynopsisVisible();
                    }
            }
            if ((dirtyFlags & 0x40100001L) != 0) {
                    if (viewModel != null) {
                        actors = viewModel.getActors();
                    }
            }
            if ((dirtyFlags & 0x40000201L) != 0) {
                    if (viewModel != null) {
                        detailsSeeLessText = viewModel.getDetailsSeeLessText();
                    }
            }
            if ((dirtyFlags & 0x40002001L) != 0) {
                    if (viewModel != null) {
                        synopsis = viewModel.getSynopsis();
                    }
            }
            if ((dirtyFlags & 0x40000801L) != 0) {
                    if (viewModel != null) {
                        imaxDtsIconVisible = viewModel.getIMAXDTSIconVisible();
                    }
            }
            // 0x60000001 combines bit 29 with bits 30 and 0.
            if ((dirtyFlags & 0x60000001L) != 0) {
                    if (viewModel != null) {
                        noProviderBannerVisible = viewModel.getNoProviderBannerVisible();
                    }
            }
            if ((dirtyFlags & 0x40000401L) != 0) {
                    if (viewModel != null) {
                        // Calls getSynopsis a second time under its own bit 10, separate from bit
                        // 13 for the synopsis text, so the content description and the visible
                        // text can refresh independently.
                        synopsisContentDescription = viewModel.getSynopsis();
                    }
            }
            if ((dirtyFlags & 0x50000001L) != 0) {
                    if (viewModel != null) {
                        titleImageUrl = viewModel.getTitleImageUrl();
                    }
            }
            if ((dirtyFlags & 0x40400001L) != 0) {
                    if (viewModel != null) {
                        copyrightVisibility = viewModel.getCopyrightVisibility();
                    }
            }
            if ((dirtyFlags & 0x40008001L) != 0) {
                    if (viewModel != null) {
                        detailsDirectorTitleText = viewModel.getDetailsDirectorTitleText();
                    }
            }
            if ((dirtyFlags & 0x40000081L) != 0) {
                    if (viewModel != null) {
                        synopsisFocused = viewModel.getSynopsisFocused();
                    }
            }
            if ((dirtyFlags & 0x40004001L) != 0) {
                    if (viewModel != null) {
                        smallSynopsisVisible = viewModel.getSmallSynopsisVisible();
                    }
            }
        }
        // Applies the values using the same masks as the reads above, so a view is written only
        // when its value was read in this pass, never with an unread default.
        if ((dirtyFlags & 0x40000009L) != 0) {
            this.detailsContentArea.setVisibility(detailContentVisible);
        }
        if ((dirtyFlags & 0x40020001L) != 0) {
            TextViewBindingAdapter.setText(this.detailsDirector, director);
        }
        if ((dirtyFlags & 0x40010001L) != 0) {
            this.detailsDirector.setVisibility(directorVisibility);
            this.seriesDetailsDirectorTitle.setVisibility(directorVisibility);
        }
        if ((dirtyFlags & 0x40000001L) != 0) {
            // One listener object serves all three views. When the model is null it is null, which
            // removes click handling from them.
            this.detailsSeeLess.setOnClickListener(viewModelButtonClickedListener);
            this.detailsSeeMore.setOnClickListener(viewModelButtonClickedListener);
            this.detailsSynopsis.setOnClickListener(viewModelButtonClickedListener);
            // Hands the view model's background colour string to the static helper on
            // BaseViewModel to colour the deeplink card.
            BaseViewModel.setCardBackgroundColor(this.seriesDetailsDeeplinkBackground, backgroundColor);
            this.seriesDetailsGenre.setVisibility(genresVisibility);
            TextViewBindingAdapter.setText(this.seriesDetailsInfo, info);
        }
        if ((dirtyFlags & 0x40000081L) != 0) {
            // The see-less and see-more views both show their selected state from synopsisFocused.
            this.detailsSeeLess.setSelected(synopsisFocused);
            this.detailsSeeMore.setSelected(synopsisFocused);
        }
        if ((dirtyFlags & 0x40000101L) != 0) {
            // largeSynopsisVisible drives the see-less control together with the large synopsis,
            // while smallSynopsisVisible drives see-more with the small synopsis.
            this.detailsSeeLess.setVisibility(largeSynopsisVisible);
            this.seriesDetailsSynopsisLarge.setVisibility(largeSynopsisVisible);
        }
        if ((dirtyFlags & 0x40004001L) != 0) {
            this.detailsSeeMore.setVisibility(smallSynopsisVisible);
            this.seriesDetailsSynopsisSmall.setVisibility(smallSynopsisVisible);
        }
        // The content description is set only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x40000401L) != 0 && getBuildSdkInt() >= 4) {
            this.detailsSynopsis.setContentDescription(synopsisContentDescription);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            // mboundView27 follows noProviderBannerVisible, while seriesDetailsExtraTextContainer
            // follows the separate providerBannerVisible, so this code does not tie the two
            // visibilities together.
            this.mboundView27.setVisibility(noProviderBannerVisible);
        }
        if ((dirtyFlags & 0x40800001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsAudioAvailable, audioLanguagesList);
        }
        if ((dirtyFlags & 0x40100001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsCast, actors);
        }
        if ((dirtyFlags & 0x40080001L) != 0) {
            this.seriesDetailsCast.setVisibility(actorsVisibility);
            this.seriesDetailsCastTitle.setVisibility(actorsVisibility);
        }
        if ((dirtyFlags & 0x40040001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsCastTitle, detailsCastTitleText);
        }
        if ((dirtyFlags & 0x40200001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsCopyright, copyright);
        }
        if ((dirtyFlags & 0x40400001L) != 0) {
            this.seriesDetailsCopyright.setVisibility(copyrightVisibility);
        }
        if ((dirtyFlags & 0x40008001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsDirectorTitle, detailsDirectorTitleText);
        }
        if ((dirtyFlags & 0x48000001L) != 0) {
            // The same extraText is written to both extra text views, with and without the
            // deeplink.
            TextViewBindingAdapter.setText(this.seriesDetailsExtraText, extraText);
            TextViewBindingAdapter.setText(this.seriesDetailsExtraTextNoDeeplink, extraText);
        }
        if ((dirtyFlags & 0x44000001L) != 0) {
            this.seriesDetailsExtraTextContainer.setVisibility(providerBannerVisible);
        }
        if ((dirtyFlags & 0x40001001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsGenre, genres);
        }
        if ((dirtyFlags & 0x40000801L) != 0) {
            this.seriesDetailsImaxDts.setVisibility(imaxDtsIconVisible);
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            // Only bit 30 is tested, so clipping to the outline is applied on invalidateAll alone,
            // not on a new model or on property changes.
            PageUtility.setClipToOutline(this.seriesDetailsPackshot, true);
        }
        if ((dirtyFlags & 0x40000007L) != 0) {
            // Reloads the packshot when bit 0, 1, 2 or 30 is set, always passing the URL and the
            // parent product id together.
            DetailsFragmentViewModel.loadPackshot(this.seriesDetailsPackshot, packshotUrl, parentProductId);
        }
        if ((dirtyFlags & 0x50000001L) != 0) {
            // Loads the title image URL into the provider image view through the static helper.
            DetailsFragmentViewModel.loadDetailsImageUrl(this.seriesDetailsProviderImage, titleImageUrl);
        }
        if ((dirtyFlags & 0x40000021L) != 0) {
            // The title also serves as the content description of both the provider image and the
            // title text, again only from SDK level 4.
            if (getBuildSdkInt() >= 4) {
                this.seriesDetailsProviderImage.setContentDescription(title);
                this.seriesDetailsTitleText.setContentDescription(title);
            }
            TextViewBindingAdapter.setText(this.seriesDetailsTitleText, title);
        }
        if ((dirtyFlags & 0x40000201L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsSeeLessTextview, detailsSeeLessText);
        }
        if ((dirtyFlags & 0x42000001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsSeeMoreTextview, detailsSeeMoreText);
        }
        if ((dirtyFlags & 0x41000001L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsSubtitleAvailable, subtitleLanguagesList);
        }
        if ((dirtyFlags & 0x40002001L) != 0) {
            // Synopsis text goes to the body and small synopsis views; the large synopsis view
            // only has its visibility set here.
            TextViewBindingAdapter.setText(this.seriesDetailsSynopsisBody, synopsis);
            TextViewBindingAdapter.setText(this.seriesDetailsSynopsisSmall, synopsis);
        }
        if ((dirtyFlags & 0x40000011L) != 0) {
            TextViewBindingAdapter.setText(this.seriesDetailsTitleExtraText, titleExtraText);
        }
        if ((dirtyFlags & 0x40000041L) != 0) {
            // titleVisible has its own bit 6, so hiding or showing the title does not reread the
            // title text.
            this.seriesDetailsTitleText.setVisibility(titleVisible);
        }
    }

    /**
     * Stores a view model to forward clicks to. One instance is reused across models, and the
     * bound views keep the same listener object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SeriesDetailsFragmentViewModel value;

        public OnClickListenerImpl setValue(SeriesDetailsFragmentViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listeners with the
            // same call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Sends every click from the three views to buttonClicked along with the clicked view,
            // so the view model can tell the sources apart.
            value.buttonClicked(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.parentProductId / packshotUrl
        flag 2 (0x4L): viewModel.parentProductId / packshotUrl
        flag 3 (0x8L): viewModel.detailContentVisible
        flag 4 (0x10L): viewModel.titleExtraText
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.titleVisible
        flag 7 (0x80L): viewModel.synopsisFocused
        flag 8 (0x100L): viewModel.largeSynopsisVisible
        flag 9 (0x200L): viewModel.detailsSeeLessText
        flag 10 (0x400L): viewModel.synopsis (content description)
        flag 11 (0x800L): viewModel.IMAXDTSIconVisible
        flag 12 (0x1000L): viewModel.genres
        flag 13 (0x2000L): viewModel.synopsis
        flag 14 (0x4000L): viewModel.smallSynopsisVisible
        flag 15 (0x8000L): viewModel.detailsDirectorTitleText
        flag 16 (0x10000L): viewModel.directorVisibility
        flag 17 (0x20000L): viewModel.director
        flag 18 (0x40000L): viewModel.detailsCastTitleText
        flag 19 (0x80000L): viewModel.actorsVisibility
        flag 20 (0x100000L): viewModel.actors
        flag 21 (0x200000L): viewModel.copyright
        flag 22 (0x400000L): viewModel.copyrightVisibility
        flag 23 (0x800000L): viewModel.audioLanguagesList
        flag 24 (0x1000000L): viewModel.subtitleLanguagesList
        flag 25 (0x2000000L): viewModel.detailsSeeMoreText
        flag 26 (0x4000000L): viewModel.providerBannerVisible
        flag 27 (0x8000000L): viewModel.extraText
        flag 28 (0x10000000L): viewModel.titleImageUrl
        flag 29 (0x20000000L): viewModel.noProviderBannerVisible
        flag 30 (0x40000000L): null
    flag mapping end*/
}
