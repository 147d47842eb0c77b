/*
 * Binds a SeriesDetailsFragmentViewModel to a view tree whose 43 views are looked up once in the
 * constructor. Replacing the view model, or a change to one of its observed properties, sets bits
 * in the shared mDirtyFlags mask and schedules a rebind. executeBindings then takes and clears
 * that mask under a lock, reads only the getters whose bits are set, and pushes the values into
 * views through setters, TextViewBindingAdapter and static helpers on the view-model and utility
 * classes. Bit 0x1 (view model replaced) and bit 0x4000000000 (full refresh) are part of every
 * mask. Clicks on the synopsis and its see more/less controls go back to the view model through
 * one reused listener.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import com.obratia.bravialounge.R;

/**
 * All pending work is kept in one long bit mask, so several property changes made before the next
 * rebind are merged into a single executeBindings pass. Each bit selects which getters are read
 * and which views are written.
 */
public class SeriesDetailsFragmentBindingTelevisionImpl extends SeriesDetailsFragmentBinding  {

    /**
     * No included layouts, so mapBindings receives null here and fills slots only from tagged
     * views and the id table below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 35 to 42 of the bindings array, for views found by id rather than by
     * binding tag. None of these slots is written in executeBindings; they are only passed to the
     * superclass as view references.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.series_details_background_layout, 35);
        sViewsWithIds.put(R.id.series_details_packshot_layout, 36);
        sViewsWithIds.put(R.id.details_scrollview, 37);
        sViewsWithIds.put(R.id.series_details_content_area_layout, 38);
        sViewsWithIds.put(R.id.series_details_title_layout, 39);
        sViewsWithIds.put(R.id.series_details_synopsis_wrapper, 40);
        sViewsWithIds.put(R.id.series_details_info_layout, 41);
        // Slot 42 is the highest index used, which is why mapBindings is asked for an array of 43
        // entries (0 to 42).
        sViewsWithIds.put(R.id.series_episode_carousel, 42);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept here, not in the superclass, because its only binding is a visibility driven by
     * getNoProviderBannerVisible.
     */
    private final android.widget.RelativeLayout mboundView33;
    // listeners
    private OnClickListenerImpl mButtonClickListener;
    /**
     * The starting value of -1 never reaches executeBindings, because the constructor's
     * invalidateAll overwrites it with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and returns an array of 43 views indexed by binding
     * slot; the private constructor below casts each slot to its view type.
     */
    public SeriesDetailsFragmentBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match those used by mapBindings and sViewsWithIds; a shifted index would
     * hand the wrong view or a failing cast to the superclass.
     */
    private SeriesDetailsFragmentBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setViewModel fills and onFieldChange
        // handles as case 0. The positions that receive null leave those superclass fields null in
        // this binding, so code that uses them must allow for null.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[20]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[38]
            , null
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[31]
            , null
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , null
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            );
        // mapBindings finds views by their binding tags; clearing the tags afterwards leaves each
        // view's tag free for other use.
        this.detailsContentArea.setTag(null);
        this.detailsDirector.setTag(null);
        this.detailsSeeLess.setTag(null);
        this.detailsSeeMore.setTag(null);
        this.detailsSynopsis.setTag(null);
        this.detailsTitleImage.setTag(null);
        this.episodeInfoTitle.setTag(null);
        // The root (slot 0) and slot 33 have no field in the superclass, so they are taken from
        // the array here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView33 = (android.widget.RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.seriesDetailsAudioAvailable.setTag(null);
        this.seriesDetailsBackground.setTag(null);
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
        this.seriesDetailsProviderLayout.setTag(null);
        this.seriesDetailsSeeLessTextview.setTag(null);
        this.seriesDetailsSeeMoreTextview.setTag(null);
        this.seriesDetailsSubtitleAvailable.setTag(null);
        this.seriesDetailsSynopsisBody.setTag(null);
        this.seriesDetailsSynopsisLarge.setTag(null);
        this.seriesDetailsSynopsisSmall.setTag(null);
        this.seriesDetailsTitleExtraText.setTag(null);
        this.seriesDetailsTitleExtraTextContainer.setTag(null);
        this.seriesDetailsTitleText.setTag(null);
        this.seriesDetailsTitles.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, including the
        // one-time outline clipping on the packshot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 0x4000000000 alone is enough, because every check in
                // executeBindings includes it, so any bits set earlier are covered.
                mDirtyFlags = 0x4000000000l;
        }
        // Only schedules the work; views change when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change. Reading under the
            // same lock that writers use keeps the check consistent with concurrent updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 726 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows this binding has no such variable.
        if (726 == variableId) {
            // A value of another type fails the cast with a ClassCastException instead of being
            // ignored.
            setViewModel((com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel ViewModel) {
        // Moves observable slot 0 to the new view model, so its property notifications arrive in
        // onFieldChange and the previous one is no longer observed through this slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read and write mask, so replacing the view model re-reads
            // every getter and rewrites every view on the next pass.
            mDirtyFlags |= 0x1l;
        }
        // Tells observers of this binding that the variable with id 726 changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot id returns false and nothing is
        // marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel ViewModel, int fieldId) {
        // Field id 0 is handled like replacing the view model: bit 0x1 makes the next pass rebind
        // everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == 679) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == 563) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000080l;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        else if (fieldId == 654) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        else if (fieldId == 651) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        else if (fieldId == 598) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000l;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000l;
            }
            return true;
        }
        else if (fieldId == 429) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000l;
            }
            return true;
        }
        else if (fieldId == 519) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000l;
            }
            return true;
        }
        else if (fieldId == 371) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000l;
            }
            return true;
        }
        // Unknown field ids return false and set no bits, so changes to properties this layout
        // does not use never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being written sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, 0 or false) when the view model is null, and those
        // defaults are still written to the views. For example, after setViewModel(null), bit 0x1
        // matches every mask, so texts become null, visibilities become 0 (View.VISIBLE) and click
        // listeners are removed.
        java.lang.String viewModelDetailsSeeMoreText = null;
        int viewModelActorsVisibility = 0;
        java.lang.String viewModelActors = null;
        boolean viewModelSynopsisFocused = false;
        // The field is read once into a local, so all values in this pass come from the same view
        // model even if setViewModel runs meanwhile.
        com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelPackshotUrl = null;
        java.lang.String viewModelTitleImageUrl = null;
        int viewModelCopyrightVisibility = 0;
        boolean viewModelScreenReaderOn = false;
        java.lang.String viewModelSynopsis = null;
        java.lang.String viewModelSynopsisContentDescription = null;
        java.lang.String viewModelTitle = null;
        int viewModelTitleVisible = 0;
        OnClickListenerImpl viewModelButtonClick = null;
        java.lang.String viewModelSubtitleLanguagesList = null;
        int viewModelTitleFocusDown = 0;
        java.lang.String viewModelPartnerBannerContentDescription = null;
        int viewModelSmallSynopsisVisible = 0;
        java.lang.String viewModelDetailsDirectorTitleText = null;
        java.lang.String viewModelDirector = null;
        java.lang.String viewModelProviderBannerImageUrl = null;
        java.lang.String viewModelDetailsSeeLessText = null;
        int viewModelDirectorVisibility = 0;
        int viewModelProviderBannerVisible = 0;
        int viewModelLargeSynopsisVisible = 0;
        int viewModelNoProviderBannerVisible = 0;
        int viewModelParentProductId = 0;
        java.lang.String viewModelBackgroundUrl = null;
        boolean viewModelExtraTextScreenReaderOn = false;
        int viewModelTitleImageVisible = 0;
        java.lang.String viewModelGenres = null;
        int viewModelIMAXDTSIconVisible = 0;
        java.lang.String viewModelAudioLanguagesList = null;
        java.lang.String viewModelCopyright = null;
        java.lang.String viewModelBackgroundColor = null;
        int viewModelDetailContentVisible = 0;
        java.lang.String viewModelInfo = null;
        java.lang.String viewModelExtraText = null;
        java.lang.String viewModelEpisodeTitle = null;
        java.lang.String viewModelDetailsCastTitleText = null;
        java.lang.String viewModelTitleExtraText = null;

        // 0x7fffffffff covers all 39 bits in use (0x1 through 0x4000000000), so the getter reads
        // below are skipped entirely when no bit is set.
        if ((dirtyFlags & 0x7fffffffffl) != 0) {


            // Each mask below is 0x4000000001 plus the bit that onChangeViewModel sets for one
            // property; for example 0x4002000001 adds 0x2000000, set by field 13.
            if ((dirtyFlags & 0x4002000001l) != 0) {
                    if (viewModel != null) {
                        viewModelActorsVisibility = viewModel.getActorsVisibility();
                    }
            }
            if ((dirtyFlags & 0x4020000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.audioLanguagesList
                        viewModelAudioLanguagesList = viewModel.getAudioLanguagesList();
                    }
            }
            if ((dirtyFlags & 0x4000040001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.genres
                        viewModelGenres = viewModel.getGenres();
                    }
            }
            if ((dirtyFlags & 0x4080000001l) != 0) {
                    if (viewModel != null) {
                        viewModelDetailsSeeMoreText = viewModel.getDetailsSeeMoreText();
                    }
            }
            if ((dirtyFlags & 0x4000400001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.directorVisibility
                        viewModelDirectorVisibility = viewModel.getDirectorVisibility();
                    }
            }
            // No property bit feeds this block, so the click listener, getInfo and
            // getBackgroundColor are re-read only when the view model is replaced or everything is
            // invalidated, not when one of their properties changes.
            if ((dirtyFlags & 0x4000000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel::buttonClicked
                        viewModelButtonClick = (((mButtonClickListener == null) ? (mButtonClickListener = new OnClickListenerImpl()) : mButtonClickListener).setValue(viewModel));
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x4200000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.extraText
                        viewModelExtraText = viewModel.getExtraText();
                    }
            }
            if ((dirtyFlags & 0x4000800001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.director
                        viewModelDirector = viewModel.getDirector();
                    }
            }
            if ((dirtyFlags & 0x4000000041l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x4100000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.providerBannerVisible
                        viewModelProviderBannerVisible = viewModel.getProviderBannerVisible();
                    }
            }
            if ((dirtyFlags & 0x4000004001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.largeSynopsisVisible
                        viewModelLargeSynopsisVisible = viewModel.getLargeSynopsisVisible();
                    }
            }
            if ((dirtyFlags & 0x4004000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actors
                        viewModelActors = viewModel.getActors();
                    }
            }
            if ((dirtyFlags & 0x4000080001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.synopsis
                        viewModelSynopsis = viewModel.getSynopsis();
                    }
            }
            if ((dirtyFlags & 0x400000000dl) != 0) {
                    if (viewModel != null) {
                        // read viewModel.packshotUrl
                        viewModelPackshotUrl = viewModel.getPackshotUrl();
                        // read viewModel.parentProductId
                        viewModelParentProductId = viewModel.getParentProductId();
                    }
            }
            // Same getter as the read under mask 0x4000000081 but under a different bit, so the
            // extra-text views and the title views take their focusability from separate reads.
            if ((dirtyFlags & 0x4400000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.screenReaderOn
                        viewModelExtraTextScreenReaderOn = viewModel.isScreenReaderOn();
                    }
            }
            if ((dirtyFlags & 0x4000008001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.synopsisContentDescription
                        viewModelSynopsisContentDescription = viewModel.getSynopsisContentDescription();
                    }
            }
            // 0x5000000001 is 0x4000000001 plus 0x1000000000, the bit set by field 519.
            if ((dirtyFlags & 0x5000000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.providerBannerImageUrl
                        viewModelProviderBannerImageUrl = viewModel.getProviderBannerImageUrl();
                    }
            }
            if ((dirtyFlags & 0x4010000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyrightVisibility
                        viewModelCopyrightVisibility = viewModel.getCopyrightVisibility();
                    }
            }
            if ((dirtyFlags & 0x4000002001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.synopsisFocused
                        viewModelSynopsisFocused = viewModel.getSynopsisFocused();
                    }
            }
            if ((dirtyFlags & 0x4000100001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.smallSynopsisVisible
                        viewModelSmallSynopsisVisible = viewModel.getSmallSynopsisVisible();
                    }
            }
            if ((dirtyFlags & 0x4008000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyright
                        viewModelCopyright = viewModel.getCopyright();
                    }
            }
            if ((dirtyFlags & 0x4000000201l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        viewModelTitleVisible = viewModel.getTitleVisible();
                    }
            }
            if ((dirtyFlags & 0x4000000021l) != 0) {
                    if (viewModel != null) {
                        viewModelTitleExtraText = viewModel.getTitleExtraText();
                    }
            }
            if ((dirtyFlags & 0x4000010001l) != 0) {
                    if (viewModel != null) {
                        viewModelEpisodeTitle = viewModel.getEpisodeTitle();
                    }
            }
            if ((dirtyFlags & 0x4001000001l) != 0) {
                    if (viewModel != null) {
                        viewModelDetailsCastTitleText = viewModel.getDetailsCastTitleText();
                    }
            }
            if ((dirtyFlags & 0x4000000101l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleFocusDown
                        viewModelTitleFocusDown = viewModel.getTitleFocusDown();
                    }
            }
            if ((dirtyFlags & 0x4040000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleLanguagesList
                        viewModelSubtitleLanguagesList = viewModel.getSubtitleLanguagesList();
                    }
            }
            if ((dirtyFlags & 0x4000000801l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleImageVisible
                        viewModelTitleImageVisible = viewModel.getTitleImageVisible();
                    }
            }
            if ((dirtyFlags & 0x4000000011l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detailContentVisible
                        viewModelDetailContentVisible = viewModel.getDetailContentVisible();
                    }
            }
            if ((dirtyFlags & 0x4000000003l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backgroundUrl
                        viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                    }
            }
            if ((dirtyFlags & 0x4000001001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detailsSeeLessText
                        viewModelDetailsSeeLessText = viewModel.getDetailsSeeLessText();
                    }
            }
            if ((dirtyFlags & 0x4000000081l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.screenReaderOn
                        viewModelScreenReaderOn = viewModel.isScreenReaderOn();
                    }
            }
            if ((dirtyFlags & 0x4000020001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.IMAXDTSIconVisible
                        viewModelIMAXDTSIconVisible = viewModel.getIMAXDTSIconVisible();
                    }
            }
            // 0x6000000001 is 0x4000000001 plus 0x2000000000, the bit set by field 371.
            if ((dirtyFlags & 0x6000000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noProviderBannerVisible
                        viewModelNoProviderBannerVisible = viewModel.getNoProviderBannerVisible();
                    }
            }
            if ((dirtyFlags & 0x4800000001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.partnerBannerContentDescription
                        viewModelPartnerBannerContentDescription = viewModel.getPartnerBannerContentDescription();
                    }
            }
            if ((dirtyFlags & 0x4000000401l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleImageUrl
                        viewModelTitleImageUrl = viewModel.getTitleImageUrl();
                    }
            }
            if ((dirtyFlags & 0x4000200001l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detailsDirectorTitleText
                        viewModelDetailsDirectorTitleText = viewModel.getDetailsDirectorTitleText();
                    }
            }
        }

        // The write phase repeats the masks of the read phase, so a view is written only when the
        // value it depends on was just read.
        if ((dirtyFlags & 0x4000000011l) != 0) {

            ((android.widget.RelativeLayout) this.detailsContentArea).setVisibility(viewModelDetailContentVisible);
        }
        if ((dirtyFlags & 0x4000800001l) != 0) {

            // Director text and its visibility use different bits, so one can update without the
            // other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsDirector, viewModelDirector);
        }
        if ((dirtyFlags & 0x4000400001l) != 0) {

            this.detailsDirector.setVisibility(viewModelDirectorVisibility);
            this.seriesDetailsDirectorTitle.setVisibility(viewModelDirectorVisibility);
        }
        if ((dirtyFlags & 0x4000000001l) != 0) {

            // The same listener instance serves all three views; a null value here removes their
            // click handling.
            this.detailsSeeLess.setOnClickListener(viewModelButtonClick);
            this.detailsSeeMore.setOnClickListener(viewModelButtonClick);
            this.detailsSynopsis.setOnClickListener(viewModelButtonClick);
            // Called through a static helper on BaseViewModel, which receives the card view and
            // the colour value as read.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.seriesDetailsDeeplinkBackground, viewModelBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsInfo, viewModelInfo);
        }
        if ((dirtyFlags & 0x4000002001l) != 0) {

            // Both controls share the synopsis-focused flag, so they are always marked selected or
            // unselected together.
            this.detailsSeeLess.setSelected(viewModelSynopsisFocused);
            this.detailsSeeMore.setSelected(viewModelSynopsisFocused);
        }
        if ((dirtyFlags & 0x4000004001l) != 0) {

            this.detailsSeeLess.setVisibility(viewModelLargeSynopsisVisible);
            this.seriesDetailsSynopsisLarge.setVisibility(viewModelLargeSynopsisVisible);
        }
        if ((dirtyFlags & 0x4000001001l) != 0) {

            // The see-less text is used twice: as talkback text on the control and as the text of
            // the label inside it.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.detailsSeeLess, viewModelDetailsSeeLessText, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSeeLessTextview, viewModelDetailsSeeLessText);
        }
        if ((dirtyFlags & 0x4000100001l) != 0) {

            this.detailsSeeMore.setVisibility(viewModelSmallSynopsisVisible);
            this.seriesDetailsSynopsisSmall.setVisibility(viewModelSmallSynopsisVisible);
        }
        if ((dirtyFlags & 0x4080000001l) != 0) {

            // Same pattern as the see-less pair, driven by its own bit, 0x80000000.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.detailsSeeMore, viewModelDetailsSeeMoreText, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSeeMoreTextview, viewModelDetailsSeeMoreText);
        }
        if ((dirtyFlags & 0x4000008001l) != 0) {

            // The synopsis view gets no text here; only its click listener and talkback
            // description are bound.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.detailsSynopsis, viewModelSynopsisContentDescription, true);
        }
        if ((dirtyFlags & 0x4000000401l) != 0) {

            // Image loading is delegated to a static helper on DetailsFragmentViewModel, which
            // receives the view and the URL as read, null included.
            com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel.loadDetailsImageUrl(this.detailsTitleImage, viewModelTitleImageUrl);
        }
        if ((dirtyFlags & 0x4000000041l) != 0) {

            // Content descriptions are set only when getBuildSdkInt() reports 4 or higher; the
            // visible title text below is set regardless.
            if(getBuildSdkInt() >= 4) {
                this.detailsTitleImage.setContentDescription(viewModelTitle);
                this.seriesDetailsTitleText.setContentDescription(viewModelTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsTitleText, viewModelTitle);
            // The third argument is false here but true for the see-more/less and synopsis calls;
            // it is passed to AccessibilityUtility as given.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.seriesDetailsTitles, viewModelTitle, false);
        }
        if ((dirtyFlags & 0x4000000081l) != 0) {

            // Title image and title text are made focusable only when the screen-reader flag is
            // true, and become unfocusable when it is false.
            this.detailsTitleImage.setFocusable(viewModelScreenReaderOn);
            this.seriesDetailsTitleText.setFocusable(viewModelScreenReaderOn);
        }
        if ((dirtyFlags & 0x4000000101l) != 0) {

            // Both title views point their next-focus-down at the same id taken from
            // getTitleFocusDown.
            this.detailsTitleImage.setNextFocusDownId(viewModelTitleFocusDown);
            this.seriesDetailsTitleText.setNextFocusDownId(viewModelTitleFocusDown);
        }
        if ((dirtyFlags & 0x4000000801l) != 0) {

            this.detailsTitleImage.setVisibility(viewModelTitleImageVisible);
        }
        if ((dirtyFlags & 0x4000010001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeInfoTitle, viewModelEpisodeTitle);
        }
        if ((dirtyFlags & 0x6000000001l) != 0) {

            // The root-level layout in slot 33 is shown or hidden by getNoProviderBannerVisible,
            // while the extra-text container uses getProviderBannerVisible under a different bit.
            this.mboundView33.setVisibility(viewModelNoProviderBannerVisible);
        }
        if ((dirtyFlags & 0x4020000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsAudioAvailable, viewModelAudioLanguagesList);
        }
        if ((dirtyFlags & 0x4000000003l) != 0) {

            // The background image is reloaded when the view model is replaced, on a full refresh,
            // or when field 34 sets bit 0x2.
            com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel.loadDetailsImageUrl(this.seriesDetailsBackground, viewModelBackgroundUrl);
        }
        if ((dirtyFlags & 0x4004000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsCast, viewModelActors);
        }
        if ((dirtyFlags & 0x4002000001l) != 0) {

            // Visibility of the cast text and its title come from one value, so they always show
            // or hide together.
            this.seriesDetailsCast.setVisibility(viewModelActorsVisibility);
            this.seriesDetailsCastTitle.setVisibility(viewModelActorsVisibility);
        }
        if ((dirtyFlags & 0x4001000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsCastTitle, viewModelDetailsCastTitleText);
        }
        if ((dirtyFlags & 0x4008000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsCopyright, viewModelCopyright);
        }
        if ((dirtyFlags & 0x4010000001l) != 0) {

            this.seriesDetailsCopyright.setVisibility(viewModelCopyrightVisibility);
        }
        if ((dirtyFlags & 0x4000200001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsDirectorTitle, viewModelDetailsDirectorTitleText);
        }
        if ((dirtyFlags & 0x4400000001l) != 0) {

            // Both extra-text views share one focusable flag, read under bit 0x400000000.
            this.seriesDetailsExtraText.setFocusable(viewModelExtraTextScreenReaderOn);
            this.seriesDetailsExtraTextNoDeeplink.setFocusable(viewModelExtraTextScreenReaderOn);
        }
        if ((dirtyFlags & 0x4200000001l) != 0) {

            // The extra text is written to two views and used as talkback text on each, all from a
            // single read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsExtraText, viewModelExtraText);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.seriesDetailsExtraText, viewModelExtraText, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsExtraTextNoDeeplink, viewModelExtraText);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.seriesDetailsExtraTextNoDeeplink, viewModelExtraText, false);
        }
        if ((dirtyFlags & 0x4100000001l) != 0) {

            this.seriesDetailsExtraTextContainer.setVisibility(viewModelProviderBannerVisible);
        }
        if ((dirtyFlags & 0x4000040001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsGenre, viewModelGenres);
        }
        if ((dirtyFlags & 0x4000020001l) != 0) {

            this.seriesDetailsImaxDts.setVisibility(viewModelIMAXDTSIconVisible);
        }
        // Only the full-refresh bit selects this, so outline clipping is applied once after
        // construction or invalidateAll, not each time the view model changes.
        if ((dirtyFlags & 0x4000000000l) != 0) {

            com.obratia.core_ui_page.utility.PageUtility.setClipToOutline(this.seriesDetailsPackshot, true);
        }
        if ((dirtyFlags & 0x400000000dl) != 0) {

            // Packshot URL and parent product id are passed together, which is why fields 413 and
            // 428 both select this call.
            com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel.loadPackshot(this.seriesDetailsPackshot, viewModelPackshotUrl, viewModelParentProductId);
        }
        if ((dirtyFlags & 0x5000000001l) != 0) {

            com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel.loadDetailsImageUrl(this.seriesDetailsProviderImage, viewModelProviderBannerImageUrl);
        }
        if ((dirtyFlags & 0x4800000001l) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.seriesDetailsProviderLayout, viewModelPartnerBannerContentDescription, true);
        }
        if ((dirtyFlags & 0x4040000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSubtitleAvailable, viewModelSubtitleLanguagesList);
        }
        if ((dirtyFlags & 0x4000080001l) != 0) {

            // The same synopsis string fills both the body view and the small synopsis view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSynopsisBody, viewModelSynopsis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSynopsisSmall, viewModelSynopsis);
        }
        if ((dirtyFlags & 0x4000000021l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsTitleExtraText, viewModelTitleExtraText);
            // The extra title text goes into its text view, while its container receives the same
            // string as talkback text.
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.seriesDetailsTitleExtraTextContainer, viewModelTitleExtraText, false);
        }
        if ((dirtyFlags & 0x4000000201l) != 0) {

            // This is the last write; the title image's visibility is set separately, under bit
            // 0x800.
            this.seriesDetailsTitleText.setVisibility(viewModelTitleVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only through setValue; each call replaces the view model that clicks are forwarded
         * to.
         */
        private com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel value) {
            this.value = value;
            // Returning null for a null view model means no listener is attached, so a view never
            // holds this listener with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this instance reaches views only when setValue
            // returned it, which requires a non-null argument.
            this.value.buttonClicked(arg0); 
        }
    }
}
