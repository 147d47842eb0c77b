/*
 * Binds a SeriesDetailsFragmentViewModel to a layout of 25 mapped views. It copies text,
 * visibility, images, a card background colour and a click listener from the view model onto those
 * views. The constructor maps the inflated views into an array, passes them to the superclass and
 * calls invalidateAll, which marks every binding dirty. Property notifications from the view model
 * arrive through onFieldChange, and each one sets a bit in the shared mDirtyFlags while holding
 * the lock on this. executeBindings later takes and clears those bits, calls only the getters
 * whose bits are set and pushes the values onto the matching views.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * The private constructor passes null for many superclass view slots, so those superclass fields
 * stay null in this class and code using it must not assume every view field is set.
 */
public class SeriesDetailsFragmentBindingPortImpl extends SeriesDetailsFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to their slots in the bindings
     * array; they take slots 19 to 24, above the 0 to 18 range used by the root and the bound
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a resource id with the array slot that the private constructor later
        // reads, for example details_scrollview goes to slot 19, which is cast to the
        // NestedScrollView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_scrollview, 19);
        sViewsWithIds.put(R.id.details_content_area, 20);
        sViewsWithIds.put(R.id.series_details_info_layout, 21);
        sViewsWithIds.put(R.id.series_details_info, 22);
        sViewsWithIds.put(R.id.series_episode_carousel, 23);
        sViewsWithIds.put(R.id.series_details_extra_text_container, 24);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private com.obratia.bravialounge.databinding.SeriesDetailsFragmentBindingPortImpl.OnClickListenerImpl mViewModelButtonClickedAndroidViewViewOnClickListener;

    public SeriesDetailsFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 25 slots; the count is
        // the highest slot used, 24, plus one, so a new slot beyond it would need a larger count
        // or the casts would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SeriesDetailsFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used by setViewModel; each cast picks a view by its slot, and each null leaves that
        // superclass view field unset.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[20]
            , null
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[13]
            , null
            , null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , null
            , null
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , null
            , (android.widget.Button) bindings[2]
            , null
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        // Clearing the tags removes the markers used to find bound views during mapping, so the
        // views carry no binding tag once mapped.
        this.detailsPackshot.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seriesDetailsAudioAvailable.setTag(null);
        this.seriesDetailsCast.setTag(null);
        this.seriesDetailsCastTitle.setTag(null);
        this.seriesDetailsContentWarningText.setTag(null);
        this.seriesDetailsCopyright.setTag(null);
        this.seriesDetailsDeeplinkBackground.setTag(null);
        this.seriesDetailsDirector.setTag(null);
        this.seriesDetailsDirectorTitle.setTag(null);
        this.seriesDetailsExtraText.setTag(null);
        this.seriesDetailsGenre.setTag(null);
        this.seriesDetailsImaxDts.setTag(null);
        this.seriesDetailsProviderImage.setTag(null);
        this.seriesDetailsProviderLayout.setTag(null);
        this.seriesDetailsSeeMore.setTag(null);
        this.seriesDetailsSubtitleAvailable.setTag(null);
        this.seriesDetailsSynopsis.setTag(null);
        this.seriesDetailsSynopsisBody.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so the views are
        // filled even before a view model is set, then with default values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x800000, which also replaces the all-ones starting value of
     * mDirtyFlags; every mask in executeBindings includes this bit, so one pass refreshes every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 726 and hands it to setViewModel; any other id returns false and
     * changes nothing, and an object of another type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel ViewModel) {
        // Registers the view model as observable local field 0, so its property notifications come
        // back through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new or null view model
            // rereads all properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 726 changed, then schedules a rebind.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id from the view model's notification into one dirty bit; true asks
     * for a rebind, while an unknown id returns false and leaves the flags untouched. Field id 0
     * means the whole object changed and sets the same bit 0x1 as setViewModel.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 413) {
            // Example: a notification with id 413 sets 0x2, which falls inside mask 0x800007 in
            // executeBindings, so the packshot url and parent product id are reread and
            // loadPackshot runs again while unrelated views are skipped.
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
        else if (fieldId == 689) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Bit 0x2000 lies in mask 0x802001 and drives the visibility of both the cast and the
            // cast title; bit 0x4000 below drives the cast text itself.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 519) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 676) {
            // Bit 0x400000 is the highest property bit; the bit above it, 0x800000, is the one
            // invalidateAll sets, and the 0xffffff check in executeBindings spans bits 0 to 23
            // only.
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // A property id missing from this chain causes no rebind, so its view refreshes only when
        // the view model is replaced or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change notified while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults; with a null view model they stay null or 0, and 0 equals
        // View.VISIBLE, so those visibility bindings then show their views while text bindings
        // receive null.
        int viewModelActorsVisibility = 0;
        java.lang.String viewModelAudioLanguagesList = null;
        java.lang.String viewModelGenres = null;
        int viewModelParentProductId = 0;
        java.lang.String viewModelPackshotUrl = null;
        boolean viewModelAudioLanguagesAvailable = false;
        int viewModelDetailsContentWarningTextVisibility = 0;
        com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel viewModel = mViewModel;
        boolean viewModelSubtitleLanguagesAvailable = false;
        java.lang.String viewModelDetailsCastTitleText = null;
        java.lang.String viewModelExtraText = null;
        java.lang.String viewModelCopyright = null;
        int viewModelGenresVisibility = 0;
        java.lang.String viewModelDirector = null;
        java.lang.String viewModelTitle = null;
        int viewModelLargeSynopsisVisible = 0;
        java.lang.String viewModelToggleDetailsText = null;
        java.lang.String viewModelSubtitleLanguagesList = null;
        int viewModelProviderBannerVisible = 0;
        com.obratia.bravialounge.databinding.SeriesDetailsFragmentBindingPortImpl.OnClickListenerImpl viewModelButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelActors = null;
        java.lang.String viewModelDetailsContentWarningText = null;
        java.lang.String viewModelBackgroundColor = null;
        java.lang.String viewModelSynopsis = null;
        int viewModelIMAXDTSIconVisible = 0;
        int viewModelAudioLanguagesVisibility = 0;
        java.lang.String viewModelProviderBannerImageUrl = null;
        int viewModelSubtitleLanguagesVisibility = 0;
        int viewModelCopyrightVisibility = 0;
        java.lang.String viewModelDetailsDirectorTitleText = null;
        int viewModelDirectorVisibility = 0;

        // Bits 0 to 23 cover every property bit plus the invalidateAll bit; with none of them set,
        // no getter is called.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // Each mask is the property's own bit, plus 0x1 for a replaced view model, plus
            // 0x800000 for invalidateAll; here 0x802001 = 0x800000 | 0x2000 | 0x1, where 0x2000
            // comes from property id 13.
            if (((dirtyFlags & 0x802001L) != 0)
                    && viewModel != null) {
                    // read viewModel.actorsVisibility
                    viewModelActorsVisibility = viewModel.getActorsVisibility();
            }
            if (((dirtyFlags & 0x820001L) != 0)
                    && viewModel != null) {
                    // read viewModel.audioLanguagesList
                    viewModelAudioLanguagesList = viewModel.getAudioLanguagesList();
            }
            if (((dirtyFlags & 0x800041L) != 0)
                    && viewModel != null) {
                    // read viewModel.genres
                    viewModelGenres = viewModel.getGenres();
            }
            // Both values go to loadPackshot together, so a change to either bit, 0x2 or 0x4,
            // rereads both.
            if (((dirtyFlags & 0x800007L) != 0)
                    && viewModel != null) {
                    // read viewModel.parentProductId
                    viewModelParentProductId = viewModel.getParentProductId();
                    // read viewModel.packshotUrl
                    viewModelPackshotUrl = viewModel.getPackshotUrl();
            }
            if (((dirtyFlags & 0x800401L) != 0)
                    && viewModel != null) {
                    // read viewModel.directorVisibility
                    viewModelDirectorVisibility = viewModel.getDirectorVisibility();
            }
            // The values read in this block have no bit of their own in onChangeViewModel, so they
            // refresh only when the view model is replaced or all bindings are invalidated, not on
            // a single property notification.
            if ((dirtyFlags & 0x800001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.audioLanguagesAvailable
                    viewModelAudioLanguagesAvailable = viewModel.getAudioLanguagesAvailable();
                    // read viewModel::buttonClicked
                    if ((this.mViewModelButtonClickedAndroidViewViewOnClickListener == null)) {
                        // The listener object is created once and reused; later passes only swap
                        // the view model it forwards to.
                        this.mViewModelButtonClickedAndroidViewViewOnClickListener = new com.obratia.bravialounge.databinding.SeriesDetailsFragmentBindingPortImpl.OnClickListenerImpl();
                    }
                    // For a non-null view model setValue returns the listener itself; with a null
                    // view model this block is skipped, the local stays null, and
                    // setOnClickListener later removes the click handler.
                    viewModelButtonClickedAndroidViewViewOnClickListener = this.mViewModelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.detailsContentWarningTextVisibility
                    viewModelDetailsContentWarningTextVisibility = viewModel.getDetailsContentWarningTextVisibility();
                    // read viewModel.subtitleLanguagesAvailable
                    viewModelSubtitleLanguagesAvailable = viewModel.getSubtitleLanguagesAvailable();
                    // read viewModel.genresVisibility
                    viewModelGenresVisibility = viewModel.getGenresVisibility();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                // These bits go only into the local copy, above the 0xffffff range checked
                // earlier, and never reach mDirtyFlags.
                if((dirtyFlags & 0x800001L) != 0) {
                    if(viewModelAudioLanguagesAvailable) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x800001L) != 0) {
                    if(viewModelSubtitleLanguagesAvailable) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.audioLanguagesAvailable ? View.VISIBLE : View.GONE
                    viewModelAudioLanguagesVisibility = ((viewModelAudioLanguagesAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.subtitleLanguagesAvailable ? View.VISIBLE : View.GONE
                    viewModelSubtitleLanguagesVisibility = ((viewModelSubtitleLanguagesAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x801001L) != 0)
                    && viewModel != null) {
                    // read viewModel.detailsCastTitleText
                    viewModelDetailsCastTitleText = viewModel.getDetailsCastTitleText();
            }
            if (((dirtyFlags & 0x880001L) != 0)
                    && viewModel != null) {
                    // read viewModel.extraText
                    viewModelExtraText = viewModel.getExtraText();
            }
            if (((dirtyFlags & 0x808001L) != 0)
                    && viewModel != null) {
                    // read viewModel.copyright
                    viewModelCopyright = viewModel.getCopyright();
            }
            if (((dirtyFlags & 0x800801L) != 0)
                    && viewModel != null) {
                    // read viewModel.director
                    viewModelDirector = viewModel.getDirector();
            }
            // Bit 0x400000, from property id 676, rereads the title, which is used only as the
            // provider image's content description.
            if (((dirtyFlags & 0xc00001L) != 0)
                    && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
            }
            if (((dirtyFlags & 0x800011L) != 0)
                    && viewModel != null) {
                    // read viewModel.largeSynopsisVisible
                    viewModelLargeSynopsisVisible = viewModel.getLargeSynopsisVisible();
            }
            if (((dirtyFlags & 0x800009L) != 0)
                    && viewModel != null) {
                    // read viewModel.toggleDetailsText
                    viewModelToggleDetailsText = viewModel.getToggleDetailsText();
            }
            if (((dirtyFlags & 0x840001L) != 0)
                    && viewModel != null) {
                    // read viewModel.subtitleLanguagesList
                    viewModelSubtitleLanguagesList = viewModel.getSubtitleLanguagesList();
            }
            // Bit 0x100000 drives the provider banner layout's visibility, while 0x200000 below
            // drives the banner's image url, so the two can change independently.
            if (((dirtyFlags & 0x900001L) != 0)
                    && viewModel != null) {
                    // read viewModel.providerBannerVisible
                    viewModelProviderBannerVisible = viewModel.getProviderBannerVisible();
            }
            if (((dirtyFlags & 0x804001L) != 0)
                    && viewModel != null) {
                    // read viewModel.actors
                    viewModelActors = viewModel.getActors();
            }
            if (((dirtyFlags & 0x800081L) != 0)
                    && viewModel != null) {
                    // read viewModel.detailsContentWarningText
                    viewModelDetailsContentWarningText = viewModel.getDetailsContentWarningText();
            }
            if (((dirtyFlags & 0x800101L) != 0)
                    && viewModel != null) {
                    // read viewModel.synopsis
                    viewModelSynopsis = viewModel.getSynopsis();
            }
            if (((dirtyFlags & 0x800021L) != 0)
                    && viewModel != null) {
                    // read viewModel.IMAXDTSIconVisible
                    viewModelIMAXDTSIconVisible = viewModel.getIMAXDTSIconVisible();
            }
            if (((dirtyFlags & 0xa00001L) != 0)
                    && viewModel != null) {
                    // read viewModel.providerBannerImageUrl
                    viewModelProviderBannerImageUrl = viewModel.getProviderBannerImageUrl();
            }
            if (((dirtyFlags & 0x810001L) != 0)
                    && viewModel != null) {
                    // read viewModel.copyrightVisibility
                    viewModelCopyrightVisibility = viewModel.getCopyrightVisibility();
            }
            if (((dirtyFlags & 0x800201L) != 0)
                    && viewModel != null) {
                    // read viewModel.detailsDirectorTitleText
                    viewModelDetailsDirectorTitleText = viewModel.getDetailsDirectorTitleText();
            }
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // its source value was reread in this pass.
        if ((dirtyFlags & 0x800007L) != 0) {

            com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel.loadPackshot(this.detailsPackshot, viewModelPackshotUrl, viewModelParentProductId);
        }
        if ((dirtyFlags & 0x820001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsAudioAvailable, viewModelAudioLanguagesList);
        }
        if ((dirtyFlags & 0x800001L) != 0) {

            this.seriesDetailsAudioAvailable.setVisibility(viewModelAudioLanguagesVisibility);
            this.seriesDetailsContentWarningText.setVisibility(viewModelDetailsContentWarningTextVisibility);
            // The colour is handed over as the string the getter returns; with a null view model
            // this receives null.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.seriesDetailsDeeplinkBackground, viewModelBackgroundColor);
            this.seriesDetailsGenre.setVisibility(viewModelGenresVisibility);
            // A null listener here clears any earlier click handler on the see-more button.
            this.seriesDetailsSeeMore.setOnClickListener(viewModelButtonClickedAndroidViewViewOnClickListener);
            this.seriesDetailsSubtitleAvailable.setVisibility(viewModelSubtitleLanguagesVisibility);
        }
        if ((dirtyFlags & 0x804001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsCast, viewModelActors);
        }
        if ((dirtyFlags & 0x802001L) != 0) {

            // One value drives both the cast text and its title, so they show or hide together;
            // director and director title below work the same way.
            this.seriesDetailsCast.setVisibility(viewModelActorsVisibility);
            this.seriesDetailsCastTitle.setVisibility(viewModelActorsVisibility);
        }
        if ((dirtyFlags & 0x801001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsCastTitle, viewModelDetailsCastTitleText);
        }
        if ((dirtyFlags & 0x800081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsContentWarningText, viewModelDetailsContentWarningText);
        }
        if ((dirtyFlags & 0x808001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsCopyright, viewModelCopyright);
        }
        if ((dirtyFlags & 0x810001L) != 0) {

            this.seriesDetailsCopyright.setVisibility(viewModelCopyrightVisibility);
        }
        if ((dirtyFlags & 0x800801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsDirector, viewModelDirector);
        }
        if ((dirtyFlags & 0x800401L) != 0) {

            this.seriesDetailsDirector.setVisibility(viewModelDirectorVisibility);
            this.seriesDetailsDirectorTitle.setVisibility(viewModelDirectorVisibility);
        }
        if ((dirtyFlags & 0x800201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsDirectorTitle, viewModelDetailsDirectorTitleText);
        }
        if ((dirtyFlags & 0x880001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsExtraText, viewModelExtraText);
        }
        if ((dirtyFlags & 0x800041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsGenre, viewModelGenres);
        }
        if ((dirtyFlags & 0x800021L) != 0) {

            this.seriesDetailsImaxDts.setVisibility(viewModelIMAXDTSIconVisible);
        }
        if ((dirtyFlags & 0xa00001L) != 0) {

            // The provider image url is loaded independently of the banner layout's visibility,
            // which is set from a different bit further down.
            com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel.loadDetailsImageUrl(this.seriesDetailsProviderImage, viewModelProviderBannerImageUrl);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            // Content descriptions are set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.seriesDetailsProviderImage.setContentDescription(viewModelTitle);
            }
        }
        if ((dirtyFlags & 0x900001L) != 0) {

            this.seriesDetailsProviderLayout.setVisibility(viewModelProviderBannerVisible);
        }
        if ((dirtyFlags & 0x800009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSeeMore, viewModelToggleDetailsText);
        }
        if ((dirtyFlags & 0x840001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSubtitleAvailable, viewModelSubtitleLanguagesList);
        }
        if ((dirtyFlags & 0x800011L) != 0) {

            // The getter's int goes straight to setVisibility with no mapping, unlike the audio
            // and subtitle rows, which turn a boolean into VISIBLE or GONE.
            this.seriesDetailsSynopsis.setVisibility(viewModelLargeSynopsisVisible);
        }
        if ((dirtyFlags & 0x800101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesDetailsSynopsisBody, viewModelSynopsis);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on each setValue call.
         */
        private com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SeriesDetailsFragmentViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings install no listener at all
            // rather than one pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to buttonClicked on the stored view model; executeBindings
            // installs this listener only after setValue with a non-null view model.
            this.value.buttonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
