/*
 * Binds a TV details-screen layout (title, synopsis, cast, genre, packshot, background, and play,
 * trailer, redeem, bookmark, transaction and TVOD buttons) to a DetailsFragmentViewModel, and
 * nests a child binding for an included top-details layout fed by an ExtrasTopDetailsViewModel.
 * Property-change notifications from a registered model arrive in onFieldChange, which turns each
 * property id into one bit of mDirtyFlags and asks for a rebind. executeBindings then snapshots
 * and clears those bits, re-reads only the getters whose masks match, and pushes the values into
 * views. The two flag words, guarded by synchronized(this), and three cached listener objects are
 * the state shared across calls. The constructor must finish mapping views, clearing tags and
 * registering the child binding before invalidateAll schedules the first full pass.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.HorizontalGridView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel;
import com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel;
import com.obratia.core_ui.utility.ViewUtility;

public class DetailsFragmentBindingImpl extends DetailsFragmentBinding  {

    /**
     * Describes the single include: the parent view at slot 1 holds the details_vam_top_details
     * layout, whose binding is placed at slot 55 and handed to the base class as topVamDetails.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expressions to slots 56 through 71, so
     * mapBindings can find them by id; the constructor then casts slots such as 59 and 65 into
     * base-class fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 72 matches the slot count passed to mapBindings in the public constructor, so every
        // index from 0 to 71 used in this class has a place in the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        // The three arrays line up by position: the include tag name, the slot it fills (55), and
        // the layout resource it refers to.
        sIncludes.setIncludes(1, 
            new String[] {"details_vam_top_details"},
            new int[] {55},
            new int[] {R.layout.details_vam_top_details});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views start at 56, one past the highest slot used by expression-bearing and
        // included views (55), so the two numbering ranges do not overlap.
        sViewsWithIds.put(R.id.details_title_layout, 56);
        sViewsWithIds.put(R.id.rental_status, 57);
        sViewsWithIds.put(R.id.details_synopsis_wrapper, 58);
        sViewsWithIds.put(R.id.details_info_layout, 59);
        sViewsWithIds.put(R.id.play_button_bg, 60);
        sViewsWithIds.put(R.id.play_button_icon_layout, 61);
        sViewsWithIds.put(R.id.play_button_logo_bg, 62);
        sViewsWithIds.put(R.id.play_button_icon_focused, 63);
        sViewsWithIds.put(R.id.play_button_text_bg_layout, 64);
        sViewsWithIds.put(R.id.details_redeem_button_icon, 65);
        sViewsWithIds.put(R.id.transaction_button_bg, 66);
        sViewsWithIds.put(R.id.details_transaction_button_icon_layout, 67);
        sViewsWithIds.put(R.id.transaction_button_dot, 68);
        sViewsWithIds.put(R.id.tvod_button_bg, 69);
        sViewsWithIds.put(R.id.details_tvod_button_icon_layout, 70);
        sViewsWithIds.put(R.id.tvod_button_dot, 71);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A second content-area container that callers cannot reach; it gets the same
     * DetailContentVisible value as detailsContentArea in the same step, so the two always show or
     * hide together.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * A placeholder whose visibility is the inverse of mboundView36: visible while
     * playButtonsLoaded is false, invisible once it is true.
     */
    @NonNull
    private final android.view.View mboundView33;
    /**
     * The play-button row; it is switched between VISIBLE and INVISIBLE, never GONE, so it keeps
     * its space while the placeholder shows.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    /**
     * Shows creditsString; the same string is also applied as the redeem button's talkback
     * description.
     */
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * Shows bookmarkButtonText, which is also applied as the bookmark button's talkback
     * description.
     */
    @NonNull
    private final android.widget.TextView mboundView51;
    // listeners
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    /**
     * Cached listener that forwards clicks to the model's onClick. It is only created in a pass
     * where the EST or TVOD transaction is enabled, and it is reused after that with setValue.
     */
    private OnClickListenerImpl1 mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Cached listener that forwards clicks to buttonClicked; one instance serves all eight click
     * targets wired in the full-refresh block of executeBindings.
     */
    private OnClickListenerImpl mViewModelButtonClickedAndroidViewViewOnClickListener;

    /**
     * Public entry point. mapBindings walks the inflated tree under root and fills a 72-slot
     * array, using sIncludes and sViewsWithIds to place included and id-only views. It then
     * delegates to the private constructor.
     */
    public DetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Each cast below must match the view type at that slot in the
     * layout, or construction throws ClassCastException.
     */
    private DetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields (ids 0 to 4), matching the cases in
        // onFieldChange. The long argument list fills base-class view fields in declaration order;
        // fields that get null have no view in this layout.
        super(bindingComponent, root, 5
            , null
            , (android.widget.RelativeLayout) bindings[50]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[29]
            , null
            , (android.view.View) bindings[3]
            , null
            , null
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            , null
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , null
            , null
            , (android.widget.TextView) bindings[52]
            , null
            , (android.widget.TextView) bindings[20]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.ImageView) bindings[8]
            , null
            , null
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , null
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[31]
            , null
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[58]
            , null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , null
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.TextView) bindings[45]
            , null
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[47]
            , null
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[53]
            , null
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[64]
            , null
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , null
            , (android.widget.RelativeLayout) bindings[42]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.obratia.bravialounge.databinding.DetailsVamTopDetailsBinding) bindings[55]
            , null
            , null
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[68]
            , null
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[71]
            , null
            , null
            );
        // Clears the marker tags that mapBindings used to find each view, so getTag returns null
        // for the application afterwards; every expression-bearing view gets the same treatment
        // below.
        this.bookmarkButton.setTag(null);
        this.detailsAudioAvailable.setTag(null);
        this.detailsBackground.setTag(null);
        this.detailsCast.setTag(null);
        this.detailsCastTitle.setTag(null);
        this.detailsContainer.setTag(null);
        this.detailsContentArea.setTag(null);
        this.detailsCopyright.setTag(null);
        this.detailsDirector.setTag(null);
        this.detailsDirectorTitle.setTag(null);
        this.detailsExtrasTitle.setTag(null);
        this.detailsGenre.setTag(null);
        this.detailsImaxDts.setTag(null);
        this.detailsInfo.setTag(null);
        this.detailsLoading.setTag(null);
        this.detailsPackshot.setTag(null);
        this.detailsPromoLine.setTag(null);
        this.detailsPromoLineText.setTag(null);
        this.detailsRedeemText.setTag(null);
        this.detailsResumeProgressBar.setTag(null);
        this.detailsScrollview.setTag(null);
        this.detailsSeeLess.setTag(null);
        this.detailsSeeLessTextview.setTag(null);
        this.detailsSeeMore.setTag(null);
        this.detailsSeeMoreTextview.setTag(null);
        this.detailsSubtitleAvailable.setTag(null);
        this.detailsSynopsis.setTag(null);
        this.detailsSynopsisBody.setTag(null);
        this.detailsSynopsisLarge.setTag(null);
        this.detailsSynopsisSmall.setTag(null);
        this.detailsTitleImage.setTag(null);
        this.detailsTitleText.setTag(null);
        this.detailsTitles.setTag(null);
        this.detailsTransactionButtonText.setTag(null);
        this.detailsTvodButtonText.setTag(null);
        this.extraCarousel.setTag(null);
        // Slot 0 is the layout root. Views without ids, such as this one and slots 2, 33, 36, 43
        // and 51, are held only in private fields of this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.overlayBottom.setTag(null);
        this.overlaySide.setTag(null);
        this.playButton.setTag(null);
        this.playButtonText.setTag(null);
        this.playTrailerButton.setTag(null);
        this.playTrailerButtonText.setTag(null);
        this.redeemButton.setTag(null);
        this.rentalStatusMessage.setTag(null);
        this.rentalStatusWrapper.setTag(null);
        this.startFromBeginningButton.setTag(null);
        this.startFromBeginningButtonText.setTag(null);
        // Registers the included binding as a child of this one; executeBindings also ends by
        // running its pending work through executeBindingsOn.
        setContainedBinding(this.topVamDetails);
        this.transactionButton.setTag(null);
        this.tvodButton.setTag(null);
        // Stores this binding on the root view, so a lookup from that view finds it.
        setRootTag(root);
        // Runs last because it requests a rebind that touches every field assigned above. It
        // replaces the all-ones initial flags with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4000000000000000 is set because every mask tested in executeBindings
                // contains it, so this one bit re-reads each getter and runs each setter. The
                // second word is zeroed because executeBindings recomputes its branch bits in each
                // pass.
                mDirtyFlags = 0x4000000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the
        // top-details views.
        topVamDetails.invalidateAll();
        // Schedules executeBindings instead of running it now. Further invalidations made before
        // the pass runs are OR-ed into the same flag words and handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both flag words are read under the same lock that writers use, so a bit set by another
        // thread is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // finishes by executing it.
        if (topVamDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three ids handled below. Any other id changes nothing and
        // reports false, so callers can tell that the variable is not part of this layout.
        boolean variableSet = true;
        if (182 == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes the
            // cast and is stored as is.
            setDownloadProgressCircleViewModel((com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel) variable);
        }
        else if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel) variable);
        }
        else if (691 == variableId) {
            setTopDetailsViewModel((com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference in the inherited field. Unlike the two setters below, it registers
     * no listener, sets no dirty bit and requests no rebind.
     */
    public void setDownloadProgressCircleViewModel(@Nullable com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel DownloadProgressCircleViewModel) {
        this.mDownloadProgressCircleViewModel = DownloadProgressCircleViewModel;
    }
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel ViewModel) {
        // Local field 3 attaches a property-change listener to the new model and detaches the one
        // on the previous model, so later notifications arrive in case 3 of onFieldChange; a null
        // model only detaches.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask that guards a view-model read, so swapping the model
            // re-reads all of its properties, not just the changed ones.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its viewModel variable changed, using the same
        // id that setVariable accepts for it.
        notifyPropertyChanged(726);
        super.requestRebind();
    }
    public void setTopDetailsViewModel(@Nullable com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel TopDetailsViewModel) {
        // Local field 4, so property changes on the top-details model land in case 4 of
        // onFieldChange.
        updateRegistration(4, TopDetailsViewModel);
        this.mTopDetailsViewModel = TopDetailsViewModel;
        synchronized(this) {
            // Bit 0x10 is outside the view-model gate and is tested only by the mask that hands
            // this model to topVamDetails, so a new top-details model updates nothing else here.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(691);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the included binding, so both bindings use the same lifecycle
        // owner.
        topVamDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the caller
        // that a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsProgressCircle((com.obratia.core_ui.databinding.DownloadProgressCircleBinding) object, fieldId);
            case 1 :
                return onChangeDownloadProgressCircleViewModel((com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel) object, fieldId);
            case 2 :
                return onChangeTopVamDetails((com.obratia.bravialounge.databinding.DetailsVamTopDetailsBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel) object, fieldId);
            case 4 :
                return onChangeTopDetailsViewModel((com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, a whole-object change, and records it in bit 0x1. That bit is
     * outside the view-model gate in executeBindings, and no other mask there tests it.
     */
    private boolean onChangeDetailsProgressCircle(com.obratia.core_ui.databinding.DownloadProgressCircleBinding DetailsProgressCircle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadProgressCircleViewModel(com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel DownloadProgressCircleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-object change on the included binding sets bit 0x4. As with 0x1, no mask in
     * executeBindings tests this bit.
     */
    private boolean onChangeTopVamDetails(com.obratia.bravialounge.databinding.DetailsVamTopDetailsBinding TopVamDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property of the model may have changed. It sets bit 0x8, which, as
        // in setViewModel, re-reads every view-model property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    // Each fieldId below sets exactly one bit, and the executeBindings masks that
                    // contain that bit decide which getters and setters run. Here bit 0x20
                    // re-reads detailsContainerVisible and updates detailsContainer's visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                    // Bit 0x40 re-reads extrasDetailsVisible, which sets the visibility of the
                    // included layout's root view.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    // Bit 0x80 re-reads detailContentVisible and applies it to both
                    // detailsContentArea and mboundView2.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    // Bit 0x100 re-reads backgroundUrl and reloads the background image through
                    // loadDetailsImageUrl.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    // Bit 0x200 re-reads extrasDisplayed. In one step this resizes the background
                    // and the side overlay and shows or hides the extras carousel and the bottom
                    // overlay.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    // Bit 0x400 re-reads contentAreaVisible for detailsScrollview.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    // Bits 0x800 and the next one (0x1000) sit together in the single packshot
                    // mask 0x4000000000001808. A change to either one re-reads the packshot URL
                    // and parent product id together and calls loadPackshot once.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 416) {
            synchronized(this) {
                    // Bit 0x2000 re-reads packshotVisibility; showing or hiding the packshot is
                    // independent of reloading its image.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    // Bit 0x4000 re-reads title. One property feeds three targets: the title text,
                    // the title image's content description, and the titles container's talkback
                    // text.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 688) {
            synchronized(this) {
                    // Bit 0x8000 controls only the title text's visibility, while 0x10000 and
                    // 0x20000 below handle the title image's URL and visibility, so text and image
                    // can be toggled on their own.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 703) {
            synchronized(this) {
                    // Bit 0x40000 re-reads tvodStatusVisible for rentalStatusWrapper; the status
                    // message text has its own bit, 0x80000, just below.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    // Bit 0x100000 refreshes the see-less text. Because the see-less talkback mask
                    // also contains this bit, it refreshes that button's description too.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    // Bit 0x200000 is in every talkback mask that passes booleanTrue. This one
                    // change re-reads booleanTrue and each paired label and reapplies talkback on
                    // ten targets, from bookmark and synopsis to the transaction and TVOD buttons.
                    // The visible texts of those labels are not reset, since their setText masks
                    // lack this bit.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 654) {
            synchronized(this) {
                    // Bit 0x400000 re-reads synopsisFocused, which becomes the selected state of
                    // detailsSeeLess.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 299) {
            synchronized(this) {
                    // Bit 0x800000 re-reads largeSynopsisVisible, which is applied to both
                    // detailsSeeLess and detailsSynopsisLarge.
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 651) {
            synchronized(this) {
                    // Bit 0x1000000 re-reads synopsisContentDescription, which becomes the
                    // talkback text of the synopsis scroll view.
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    // Bit 0x2000000 re-reads info for detailsInfo; the next bit, 0x4000000,
                    // controls the IMAX/DTS icon's visibility.
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 148) {
            synchronized(this) {
                    // Bit 0x8000000 re-reads detailsRedeemText for the detailsRedeemText view.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    // Bit 0x20000000 re-reads synopsis and writes the same string into both
                    // detailsSynopsisBody and detailsSynopsisSmall.
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 598) {
            synchronized(this) {
                    // Bit 0x40000000 re-reads smallSynopsisVisible, which is applied to both the
                    // see-more container and detailsSynopsisSmall.
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    // Bits 0x80000000 and 0x100000000 refresh the director label and the director
                    // name separately; bits 0x200000000 and 0x400000000 do the same for the cast
                    // label and actors.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    // Bit 0x1000000000 re-reads audioLanguagesList; subtitles use the separate bit
                    // 0x2000000000.
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    // Bit 0x4000000000 re-reads detailsSeeMoreText. That updates the see-more text
                    // view and, through the talkback mask, the see-more container's description.
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 456) {
            synchronized(this) {
                    // Bit 0x8000000000 re-reads playButtonsLoaded, which switches the placeholder
                    // and the button row in opposite directions.
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized(this) {
                    // Bit 0x10000000000 re-reads promoLineVisibility for detailsPromoLine; the
                    // promo text itself is refreshed by 0x20000000000.
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 509) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 454) {
            synchronized(this) {
                    // Bit 0x40000000000 re-reads playButtonText for the label and the play
                    // button's talkback; 0x80000000000 controls the button's visibility
                    // separately.
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 455) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    // Bit 0x100000000000 re-reads movieProgress for the resume bar, and
                    // 0x200000000000 its visibility, so progress can change while the bar stays
                    // hidden.
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == 355) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 607) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    // Bit 0x1000000000000 re-reads creditsString, which feeds both mboundView43
                    // and the redeem button's talkback.
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    // Bit 0x2000000000000 re-reads redeemButtonEnabled, and 0x4000000000000
                    // redeemAvailable, so the redeem button can be shown yet disabled.
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == 538) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    // Bit 0x10000000000000 re-reads estTransactionEnabled, which decides whether
                    // transactionButton gets the onClick listener or null.
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    // Bit 0x20000000000000 re-reads estTransactionAvailable, which sets
                    // transactionButton's visibility only.
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == 701) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    // Bit 0x80000000000000 re-reads tvodTransactionEnabled for tvodButton's click
                    // listener; 0x100000000000000 below controls the button's visibility.
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        else if (fieldId == 704) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        else if (fieldId == 458) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    // Bit 0x1000000000000000 re-reads extrasTitleVisible for detailsExtrasTitle.
                    mDirtyFlags |= 0x1000000000000000L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    // Bit 0x2000000000000000 re-reads loadingVisible for detailsLoading. It is the
                    // highest bit this method sets, just below the full-refresh bit
                    // 0x4000000000000000.
                    mDirtyFlags |= 0x2000000000000000L;
            }
            return true;
        }
        // Property ids not listed above set no bit and return false, so no rebind is requested for
        // them.
        return false;
    }
    private boolean onChangeTopDetailsViewModel(com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel TopDetailsViewModel, int fieldId) {
        // A whole-object change on the top-details model sets the same bit, 0x10, as
        // setTopDetailsViewModel, so the model is handed to the child binding again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Snapshots and clears both words under the lock. Notifications that arrive while the
        // views are being updated set fresh bits for the next pass instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Both models are read once into locals, so the whole pass works with one pair of
        // references even if a setter runs in the meantime.
        DetailsFragmentViewModel ViewModel = mViewModel;
        ExtrasTopDetailsViewModel TopDetailsViewModel = mTopDetailsViewModel;
        java.lang.String AudioLanguagesList = null;
        int MovieProgress = 0;
        OnClickListenerImpl viewModelButtonClickedListener = null;
        OnFocusChangeListenerImpl viewModelOnFocusChangeListener = null;
        OnClickListenerImpl1 viewModelOnClickListener = null;
        java.lang.String Title = null;
        boolean TvodTransactionAvailable = false;
        int TvodButtonVisibility = 0;
        int ExtrasTitleVisible = 0;
        java.lang.String Actors = null;
        java.lang.String PromoLineText = null;
        java.lang.String EstButtonText = null;
        java.lang.String SynopsisContentDescription = null;
        int SmallSynopsisVisible = 0;
        int ParentProductId = 0;
        java.lang.String PackshotUrl = null;
        int StartFromBeginningVisible = 0;
        java.lang.String DetailsCastTitleText = null;
        java.lang.String BookmarkButtonText = null;
        java.lang.String TvodStatusText = null;
        int TitleImageVisible = 0;
        java.lang.String TitleImageUrl = null;
        boolean PlayButtonsLoaded = false;
        int PlayButtonsVisibility = 0;
        int PlayButtonsPlaceholderVisibility = 0;
        boolean TvodTransactionEnabled = false;
        java.lang.String CreditsString = null;
        int ContentAreaVisible = 0;
        boolean EstTransactionEnabled = false;
        java.lang.String Genres = null;
        java.lang.String DetailsSeeMoreText = null;
        boolean RedeemButtonEnabled = false;
        int PlayTrailerVisibility = 0;
        boolean EstTransactionAvailable = false;
        int EstButtonVisibility = 0;
        java.lang.String Director = null;
        boolean DetailsContainerVisible = false;
        int DetailsContainerVisibility = 0;
        java.lang.String TvodButtonText = null;
        java.lang.String DetailsStartFromBeginningText = null;
        int LargeSynopsisVisible = 0;
        java.lang.String Synopsis = null;
        boolean RedeemButtonVisible = false;
        int RedeemButtonVisibility = 0;
        int PackshotVisibility = 0;
        java.lang.String DetailsPlayTrailerButtonText = null;
        boolean PlayButtonVisible = false;
        int PlayButtonVisibility = 0;
        boolean SynopsisFocused = false;
        java.lang.String Copyright = null;
        boolean BooleanTrue = false;
        int TitleVisible = 0;
        java.lang.String DetailsRedeemText = null;
        int LoadingVisible = 0;
        boolean TvodStatusVisible = false;
        int RentalStatusVisibility = 0;
        int MovieProgressVisibility = 0;
        java.lang.String SubtitleLanguagesList = null;
        boolean ExtrasDisplayed = false;
        float DetailsBackgroundHeight = 0;
        float DetailsSideOverlayHeight = 0;
        int ExtrasVisibility = 0;
        int DetailContentVisible = 0;
        java.lang.String BackgroundUrl = null;
        java.lang.String DetailsSeeLessText = null;
        int ExtrasDetailsVisible = 0;
        int ImaxdtsIconVisible = 0;
        int PromoLineVisibility = 0;
        java.lang.String PlayButtonText = null;
        java.lang.String Info = null;
        java.lang.String DetailsDirectorTitleText = null;

        // The gate 0x7fffffffffffffe8 covers bit 0x8 and bits 0x20 to 0x4000000000000000, leaving
        // out 0x1, 0x2, 0x4 and 0x10, so a pass flagged only by those bits skips every view-model
        // read. With a null ViewModel each read gives null, 0 or false; because View.VISIBLE is 0,
        // the int visibility properties then leave their views visible.
        if ((dirtyFlags & 0x7fffffffffffffe8L) != 0) {


                // read viewModel.audioLanguagesList
                AudioLanguagesList = ((dirtyFlags & 0x4000001000000008L) != 0) ? (ViewModel != null) ?
                    ViewModel.getAudioLanguagesList() : null
                    : null;
                // read viewModel.movieProgress
                MovieProgress = ((dirtyFlags & 0x4000100000000008L) != 0) ? (ViewModel != null) ?
                    ViewModel.getMovieProgress() : 0
                    : 0;
            // The two listeners depend only on which model is bound, so they are refreshed only on
            // bit 0x8 or a full refresh; the cached objects are reused and setValue points them at
            // the current model.
            if ((dirtyFlags & 0x4000000000000008L) != 0) {

                    // Without a model both listener locals stay null, and the click setters
                    // further down receive null.
                    if (ViewModel != null) {
                        // read viewModel::buttonClicked
                        viewModelButtonClickedListener = (((mViewModelButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelButtonClickedAndroidViewViewOnClickListener).setValue(ViewModel));
                        // read viewModel::onFocusChange
                        viewModelOnFocusChangeListener = (((mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(ViewModel));
                    }
            }
                // read viewModel.title
                Title = ((dirtyFlags & 0x4000000000004008L) != 0) ? (ViewModel != null) ?
                    ViewModel.getTitle() : null
                    : null;
            // For example, tvodTransactionAvailable true gives View.VISIBLE and false gives
            // View.GONE, so the hidden TVOD button also gives up its layout space.
            if ((dirtyFlags & 0x4100000000000008L) != 0) {

                    // read viewModel.tvodTransactionAvailable
                    TvodTransactionAvailable = (ViewModel != null) ?
                        ViewModel.isTvodTransactionAvailable() : false;

                    // The branch bits in dirtyFlags_1 record which arm was taken. Of all the bits
                    // set in that word in this method, only 0x10 and 0x40000 are tested later, to
                    // decide whether the onClick listener must be built.
                    if(TvodTransactionAvailable) {
                            dirtyFlags_1 |= 0x100L;
                    }
                    else {
                            dirtyFlags_1 |= 0x80L;
                    }


                    // read TvodTransactionAvailable ? View.VISIBLE : View.GONE
                    TvodButtonVisibility = (TvodTransactionAvailable) ? View.VISIBLE : View.GONE;
            }
            // read viewModel.extrasTitleVisible
            ExtrasTitleVisible = ((dirtyFlags & 0x5000000000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getExtrasTitleVisible() : 0
                : 0;
            // read viewModel.actors
            Actors = ((dirtyFlags & 0x4000000400000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getActors() : null
                : null;
            // read viewModel.promoLineText
            PromoLineText = ((dirtyFlags & 0x4000020000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getPromoLineText() : null
                : null;
            // read viewModel.estButtonText
            EstButtonText = ((dirtyFlags & 0x4008000000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getEstButtonText() : null
                : null;
            // read viewModel.synopsisContentDescription
            SynopsisContentDescription = ((dirtyFlags & 0x4000000001200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getSynopsisContentDescription() : null
                : null;
            // read viewModel.smallSynopsisVisible
            SmallSynopsisVisible = ((dirtyFlags & 0x4000000040000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getSmallSynopsisVisible() : 0
                : 0;
            // Both values are read in one block because loadPackshot takes them as a pair; with a
            // null model it receives null and 0.
            if ((dirtyFlags & 0x4000000000001808L) != 0) {

                    // read viewModel.parentProductId
                    ParentProductId = (ViewModel != null) ?
                        ViewModel.getParentProductId() : 0;
                    // read viewModel.packshotUrl
                    PackshotUrl = (ViewModel != null) ?
                        ViewModel.getPackshotUrl() : null;
            }
            // read viewModel.startFromBeginningVisible
            StartFromBeginningVisible = ((dirtyFlags & 0x4000800000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getStartFromBeginningVisible() : 0
                : 0;
            // read viewModel.detailsCastTitleText
            DetailsCastTitleText = ((dirtyFlags & 0x4000000200000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailsCastTitleText() : null
                : null;
            // read viewModel.bookmarkButtonText
            BookmarkButtonText = ((dirtyFlags & 0x4800000000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getBookmarkButtonText() : null
                : null;
            // read viewModel.tvodStatusText
            TvodStatusText = ((dirtyFlags & 0x4000000000080008L) != 0) ? (ViewModel != null) ?
                ViewModel.getTvodStatusText() : null
                : null;
            // read viewModel.titleImageVisible
            TitleImageVisible = ((dirtyFlags & 0x4000000000020008L) != 0) ? (ViewModel != null) ?
                ViewModel.getTitleImageVisible() : 0
                : 0;
            // read viewModel.titleImageUrl
            TitleImageUrl = ((dirtyFlags & 0x4000000000010008L) != 0) ? (ViewModel != null) ?
                ViewModel.getTitleImageUrl() : null
                : null;
            // For example, playButtonsLoaded true gives the row VISIBLE and the placeholder
            // INVISIBLE, and false gives the reverse. Both views stay laid out, so switching
            // between them does not move the views around them.
            if ((dirtyFlags & 0x4000008000000008L) != 0) {

                    // read viewModel.playButtonsLoaded
                    PlayButtonsLoaded = (ViewModel != null) ?
                        ViewModel.isPlayButtonsLoaded() : false;

                    if(PlayButtonsLoaded) {
                            dirtyFlags_1 |= 0x4L;
                            dirtyFlags_1 |= 0x4000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x2L;
                            dirtyFlags_1 |= 0x2000L;
                    }


                    // read PlayButtonsLoaded ? View.VISIBLE : View.INVISIBLE
                    PlayButtonsVisibility = (PlayButtonsLoaded) ? View.VISIBLE : View.INVISIBLE;
                    // read PlayButtonsLoaded ? View.INVISIBLE : View.VISIBLE
                    PlayButtonsPlaceholderVisibility = (PlayButtonsLoaded) ? View.INVISIBLE : View.VISIBLE;
            }
            // Only the boolean is kept here; the listener choice is made after this block, once
            // the onClick listener exists.
            if ((dirtyFlags & 0x4080000000000008L) != 0) {

                    // read viewModel.tvodTransactionEnabled
                    TvodTransactionEnabled = (ViewModel != null) ?
                        ViewModel.isTvodTransactionEnabled() : false;

                    // Branch bit 0x40000 is one of the two dirtyFlags_1 bits that cause the
                    // onClick listener to be built further down.
                    if(TvodTransactionEnabled) {
                            dirtyFlags_1 |= 0x40000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x20000L;
                    }
            }
            // read viewModel.creditsString
            CreditsString = ((dirtyFlags & 0x4001000000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getCreditsString() : null
                : null;
            // read viewModel.contentAreaVisible
            ContentAreaVisible = ((dirtyFlags & 0x4000000000000408L) != 0) ? (ViewModel != null) ?
                ViewModel.getContentAreaVisible() : 0
                : 0;
            if ((dirtyFlags & 0x4010000000000008L) != 0) {

                    // read viewModel.estTransactionEnabled
                    EstTransactionEnabled = (ViewModel != null) ?
                        ViewModel.isEstTransactionEnabled() : false;

                    // Branch bit 0x10 plays the same role for EST that 0x40000 plays for TVOD:
                    // when set, the onClick listener is built.
                    if(EstTransactionEnabled) {
                            dirtyFlags_1 |= 0x10L;
                    }
                    else {
                            dirtyFlags_1 |= 0x8L;
                    }
            }
            // read viewModel.genres
            Genres = ((dirtyFlags & 0x4000000010000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getGenres() : null
                : null;
            // read viewModel.detailsSeeMoreText
            DetailsSeeMoreText = ((dirtyFlags & 0x4000004000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailsSeeMoreText() : null
                : null;
            // read viewModel.redeemButtonEnabled
            RedeemButtonEnabled = ((dirtyFlags & 0x4002000000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getRedeemButtonEnabled() : false
                : false;
            // read viewModel.playTrailerVisibility
            PlayTrailerVisibility = ((dirtyFlags & 0x4400000000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getPlayTrailerVisibility() : 0
                : 0;
            if ((dirtyFlags & 0x4020000000000008L) != 0) {

                    // read viewModel.estTransactionAvailable
                    EstTransactionAvailable = (ViewModel != null) ?
                        ViewModel.isEstTransactionAvailable() : false;

                    // estTransactionAvailable true gives VISIBLE and false gives GONE for
                    // transactionButton. Whether the button takes clicks is decided separately by
                    // estTransactionEnabled.
                    if(EstTransactionAvailable) {
                            dirtyFlags_1 |= 0x1000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x800000L;
                    }


                    // read EstTransactionAvailable ? View.VISIBLE : View.GONE
                    EstButtonVisibility = (EstTransactionAvailable) ? View.VISIBLE : View.GONE;
            }
            // read viewModel.director
            Director = ((dirtyFlags & 0x4000000100000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDirector() : null
                : null;
            // detailsContainerVisible true gives VISIBLE and false gives GONE for the whole
            // details container.
            if ((dirtyFlags & 0x4000000000000028L) != 0) {

                    // read viewModel.detailsContainerVisible
                    DetailsContainerVisible = (ViewModel != null) ?
                        ViewModel.getDetailsContainerVisible() : false;

                    if(DetailsContainerVisible) {
                            dirtyFlags_1 |= 0x400L;
                    }
                    else {
                            dirtyFlags_1 |= 0x200L;
                    }


                    // read DetailsContainerVisible ? View.VISIBLE : View.GONE
                    DetailsContainerVisibility = (DetailsContainerVisible) ? View.VISIBLE : View.GONE;
            }
            // read viewModel.tvodButtonText
            TvodButtonText = ((dirtyFlags & 0x4040000000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getTvodButtonText() : null
                : null;
            // read viewModel.detailsStartFromBeginningText
            DetailsStartFromBeginningText = ((dirtyFlags & 0x4000400000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailsStartFromBeginningText() : null
                : null;
            // read viewModel.largeSynopsisVisible
            LargeSynopsisVisible = ((dirtyFlags & 0x4000000000800008L) != 0) ? (ViewModel != null) ?
                ViewModel.getLargeSynopsisVisible() : 0
                : 0;
            // read viewModel.synopsis
            Synopsis = ((dirtyFlags & 0x4000000020000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getSynopsis() : null
                : null;
            // Availability comes from isRedeemAvailable and only sets visibility (VISIBLE or
            // GONE); whether the button is enabled comes from redeemButtonEnabled on a separate
            // bit.
            if ((dirtyFlags & 0x4004000000000008L) != 0) {

                    // read viewModel.redeemAvailable
                    RedeemButtonVisible = (ViewModel != null) ?
                        ViewModel.isRedeemAvailable() : false;

                    if(RedeemButtonVisible) {
                            dirtyFlags_1 |= 0x1000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x800L;
                    }


                    // read RedeemButtonVisible ? View.VISIBLE : View.GONE
                    RedeemButtonVisibility = (RedeemButtonVisible) ? View.VISIBLE : View.GONE;
            }
            // read viewModel.packshotVisibility
            PackshotVisibility = ((dirtyFlags & 0x4000000000002008L) != 0) ? (ViewModel != null) ?
                ViewModel.getPackshotVisibility() : 0
                : 0;
            // read viewModel.detailsPlayTrailerButtonText
            DetailsPlayTrailerButtonText = ((dirtyFlags & 0x4200000000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailsPlayTrailerButtonText() : null
                : null;
            // playButtonVisible true gives VISIBLE and false gives GONE; this affects only
            // playButton, not the surrounding row driven by playButtonsLoaded.
            if ((dirtyFlags & 0x4000080000000008L) != 0) {

                    // read viewModel.playButtonVisible
                    PlayButtonVisible = (ViewModel != null) ?
                        ViewModel.getPlayButtonVisible() : false;

                    if(PlayButtonVisible) {
                            dirtyFlags_1 |= 0x40L;
                    }
                    else {
                            dirtyFlags_1 |= 0x20L;
                    }


                    // read PlayButtonVisible ? View.VISIBLE : View.GONE
                    PlayButtonVisibility = (PlayButtonVisible) ? View.VISIBLE : View.GONE;
            }
            // read viewModel.synopsisFocused
            SynopsisFocused = ((dirtyFlags & 0x4000000000400008L) != 0) ? (ViewModel != null) ?
                ViewModel.getSynopsisFocused() : false
                : false;
            // read viewModel.copyright
            Copyright = ((dirtyFlags & 0x4000000800000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getCopyright() : null
                : null;
            // read viewModel.booleanTrue
            BooleanTrue = ((dirtyFlags & 0x4a49444001300008L) != 0) ? (ViewModel != null) ?
                ViewModel.getBooleanTrue() : false
                : false;
            // read viewModel.titleVisible
            TitleVisible = ((dirtyFlags & 0x4000000000008008L) != 0) ? (ViewModel != null) ?
                ViewModel.getTitleVisible() : 0
                : 0;
            // read viewModel.detailsRedeemText
            DetailsRedeemText = ((dirtyFlags & 0x4000000008000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailsRedeemText() : null
                : null;
            // read viewModel.loadingVisible
            LoadingVisible = ((dirtyFlags & 0x6000000000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getLoadingVisible() : 0
                : 0;
            // tvodStatusVisible shows or removes rentalStatusWrapper; the message inside is
            // updated by its own bit.
            if ((dirtyFlags & 0x4000000000040008L) != 0) {

                    // read viewModel.tvodStatusVisible
                    TvodStatusVisible = (ViewModel != null) ?
                        ViewModel.isTvodStatusVisible() : false;

                    if(TvodStatusVisible) {
                            dirtyFlags_1 |= 0x10000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x8000L;
                    }


                    // read TvodStatusVisible ? View.VISIBLE : View.GONE
                    RentalStatusVisibility = (TvodStatusVisible) ? View.VISIBLE : View.GONE;
            }
            // read viewModel.movieProgressVisibility
            MovieProgressVisibility = ((dirtyFlags & 0x4000200000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getMovieProgressVisibility() : 0
                : 0;
            // read viewModel.subtitleLanguagesList
            SubtitleLanguagesList = ((dirtyFlags & 0x4000002000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getSubtitleLanguagesList() : null
                : null;
            // For example, extrasDisplayed true sizes the background and side overlay with
            // details_background_height and shows the carousel and bottom overlay; false uses
            // details_background_max_height for both and hides the extras with GONE. The
            // dimensions are read from resources, so they are already in pixels.
            if ((dirtyFlags & 0x4000000000000208L) != 0) {

                    // read viewModel.extrasDisplayed
                    ExtrasDisplayed = (ViewModel != null) ?
                        ViewModel.isExtrasDisplayed() : false;

                    if(ExtrasDisplayed) {
                            dirtyFlags_1 |= 0x1L;
                            dirtyFlags_1 |= 0x100000L;
                            dirtyFlags_1 |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000000L;
                            dirtyFlags_1 |= 0x80000L;
                            dirtyFlags_1 |= 0x200000L;
                    }


                    // read ExtrasDisplayed ? @dimen/details_background_height : @dimen/details_background_max_height
                    DetailsBackgroundHeight = detailsBackground.getResources().getDimension((ExtrasDisplayed) ? R.dimen.details_background_height : R.dimen.details_background_max_height);
                    // read ExtrasDisplayed ? @dimen/details_background_height : @dimen/details_background_max_height
                    DetailsSideOverlayHeight = (ExtrasDisplayed) ? overlaySide.getResources().getDimension(R.dimen.details_background_height) : overlaySide.getResources().getDimension(R.dimen.details_background_max_height);
                    // read ExtrasDisplayed ? View.VISIBLE : View.GONE
                    ExtrasVisibility = (ExtrasDisplayed) ? View.VISIBLE : View.GONE;
            }
            // read viewModel.detailContentVisible
            DetailContentVisible = ((dirtyFlags & 0x4000000000000088L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailContentVisible() : 0
                : 0;
            // read viewModel.backgroundUrl
            BackgroundUrl = ((dirtyFlags & 0x4000000000000108L) != 0) ? (ViewModel != null) ?
                ViewModel.getBackgroundUrl() : null
                : null;
            // read viewModel.detailsSeeLessText
            DetailsSeeLessText = ((dirtyFlags & 0x4000000000300008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailsSeeLessText() : null
                : null;
            // read viewModel.extrasDetailsVisible
            ExtrasDetailsVisible = ((dirtyFlags & 0x4000000000000048L) != 0) ? (ViewModel != null) ?
                ViewModel.getExtrasDetailsVisible() : 0
                : 0;
            // read viewModel.IMAXDTSIconVisible
            ImaxdtsIconVisible = ((dirtyFlags & 0x4000000004000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getIMAXDTSIconVisible() : 0
                : 0;
            // read viewModel.promoLineVisibility
            PromoLineVisibility = ((dirtyFlags & 0x4000010000000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getPromoLineVisibility() : 0
                : 0;
            // read viewModel.playButtonText
            PlayButtonText = ((dirtyFlags & 0x4000040000200008L) != 0) ? (ViewModel != null) ?
                ViewModel.getPlayButtonText() : null
                : null;
            // read viewModel.info
            Info = ((dirtyFlags & 0x4000000002000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getInfo() : null
                : null;
            // read viewModel.detailsDirectorTitleText
            DetailsDirectorTitleText = ((dirtyFlags & 0x4000000080000008L) != 0) ? (ViewModel != null) ?
                ViewModel.getDetailsDirectorTitleText() : null
                : null;
        }
        // The onClick listener is built only when branch bit 0x10 or 0x40000 was set above,
        // meaning EST or TVOD transactions are enabled in this pass; otherwise
        // viewModelOnClickListener stays null.
        if ((dirtyFlags_1 & 0x40010L) != 0) {

            if (ViewModel != null) {
                // read viewModel::onClick
                viewModelOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(ViewModel));
            }
        }
        // read EstTransactionEnabled ? viewModel::onClick : null
        OnClickListenerImpl1 transactionClickListener = ((dirtyFlags & 0x4010000000000008L) != 0 && EstTransactionEnabled) ? viewModelOnClickListener : null;
        // read TvodTransactionEnabled ? viewModel::onClick : null
        OnClickListenerImpl1 tvodClickListener = ((dirtyFlags & 0x4080000000000008L) != 0 && TvodTransactionEnabled) ? viewModelOnClickListener : null;

        // All eight click targets share one listener that calls buttonClicked, so the view passed
        // in is the only thing that tells them apart. The transaction and TVOD buttons get focus
        // listeners here and their click listeners further down.
        if ((dirtyFlags & 0x4000000000000008L) != 0) {

            this.bookmarkButton.setOnClickListener(viewModelButtonClickedListener);
            this.detailsSeeLess.setOnClickListener(viewModelButtonClickedListener);
            ((RelativeLayout) this.detailsSeeMore).setOnClickListener(viewModelButtonClickedListener);
            ((NestedScrollView) this.detailsSynopsis).setOnClickListener(viewModelButtonClickedListener);
            this.playButton.setOnClickListener(viewModelButtonClickedListener);
            this.playTrailerButton.setOnClickListener(viewModelButtonClickedListener);
            this.redeemButton.setOnClickListener(viewModelButtonClickedListener);
            this.startFromBeginningButton.setOnClickListener(viewModelButtonClickedListener);
            // Focus handling goes through the static BaseViewModel.onFocusChange, which receives
            // the button and the listener rather than a listener being set directly.
            BaseViewModel.onFocusChange(this.transactionButton, viewModelOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.tvodButton, viewModelOnFocusChangeListener);
        }
        // The description and its flag come from two properties, so this runs when either
        // bookmarkButtonText's bit or booleanTrue's shared bit 0x200000 is flagged.
        if ((dirtyFlags & 0x4800000000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.bookmarkButton, BookmarkButtonText, BooleanTrue);
        }
        if ((dirtyFlags & 0x4000001000000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsAudioAvailable, AudioLanguagesList);
        }
        // The background image is reloaded through the model's static loadDetailsImageUrl only
        // when its URL bit 0x100 or a full refresh is flagged.
        if ((dirtyFlags & 0x4000000000000108L) != 0) {

            DetailsFragmentViewModel.loadDetailsImageUrl((ImageView) this.detailsBackground, BackgroundUrl);
        }
        // These four updates share bit 0x200. The background and the side overlay get their
        // heights from the same extrasDisplayed choice, so the two heights always match.
        if ((dirtyFlags & 0x4000000000000208L) != 0) {

            ViewUtility.setLayoutHeight((ImageView) this.detailsBackground, DetailsBackgroundHeight);
            ((HorizontalGridView) this.extraCarousel).setVisibility(ExtrasVisibility);
            this.overlayBottom.setVisibility(ExtrasVisibility);
            ViewUtility.setLayoutHeight(this.overlaySide, DetailsSideOverlayHeight);
        }
        if ((dirtyFlags & 0x4000000400000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsCast, Actors);
        }
        if ((dirtyFlags & 0x4000000200000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsCastTitle, DetailsCastTitleText);
        }
        if ((dirtyFlags & 0x4000000000000028L) != 0) {

            ((RelativeLayout) this.detailsContainer).setVisibility(DetailsContainerVisibility);
        }
        // detailsContentArea and mboundView2 get the same value in the same step.
        if ((dirtyFlags & 0x4000000000000088L) != 0) {

            ((RelativeLayout) this.detailsContentArea).setVisibility(DetailContentVisible);
            this.mboundView2.setVisibility(DetailContentVisible);
        }
        if ((dirtyFlags & 0x4000000800000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsCopyright, Copyright);
        }
        if ((dirtyFlags & 0x4000000100000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsDirector, Director);
        }
        if ((dirtyFlags & 0x4000000080000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsDirectorTitle, DetailsDirectorTitleText);
        }
        if ((dirtyFlags & 0x5000000000000008L) != 0) {

            this.detailsExtrasTitle.setVisibility(ExtrasTitleVisible);
        }
        if ((dirtyFlags & 0x4000000010000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsGenre, Genres);
        }
        if ((dirtyFlags & 0x4000000004000008L) != 0) {

            this.detailsImaxDts.setVisibility(ImaxdtsIconVisible);
        }
        if ((dirtyFlags & 0x4000000002000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsInfo, Info);
        }
        if ((dirtyFlags & 0x6000000000000008L) != 0) {

            this.detailsLoading.setVisibility(LoadingVisible);
        }
        if ((dirtyFlags & 0x4000000000002008L) != 0) {

            this.detailsPackshot.setVisibility(PackshotVisibility);
        }
        // Runs when either of the two packshot bits is flagged, and passes both values to
        // loadPackshot.
        if ((dirtyFlags & 0x4000000000001808L) != 0) {

            DetailsFragmentViewModel.loadPackshot(this.detailsPackshot, PackshotUrl, ParentProductId);
        }
        if ((dirtyFlags & 0x4000010000000008L) != 0) {

            this.detailsPromoLine.setVisibility(PromoLineVisibility);
        }
        if ((dirtyFlags & 0x4000020000000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsPromoLineText, PromoLineText);
        }
        if ((dirtyFlags & 0x4000000008000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsRedeemText, DetailsRedeemText);
        }
        // The progress value and the progress visibility use separate bits and separate blocks.
        if ((dirtyFlags & 0x4000100000000008L) != 0) {

            this.detailsResumeProgressBar.setProgress(MovieProgress);
        }
        if ((dirtyFlags & 0x4000200000000008L) != 0) {

            this.detailsResumeProgressBar.setVisibility(MovieProgressVisibility);
        }
        if ((dirtyFlags & 0x4000000000000408L) != 0) {

            this.detailsScrollview.setVisibility(ContentAreaVisible);
        }
        // The selected state follows synopsisFocused, so the see-less button can look selected
        // while the synopsis has focus.
        if ((dirtyFlags & 0x4000000000400008L) != 0) {

            this.detailsSeeLess.setSelected(SynopsisFocused);
        }
        // The see-less button and the large synopsis are shown and hidden together by one
        // property.
        if ((dirtyFlags & 0x4000000000800008L) != 0) {

            this.detailsSeeLess.setVisibility(LargeSynopsisVisible);
            this.detailsSynopsisLarge.setVisibility(LargeSynopsisVisible);
        }
        // The talkback mask contains both the see-less text bit and the shared 0x200000 bit, while
        // the setText just below reacts only to the text bit.
        if ((dirtyFlags & 0x4000000000300008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.detailsSeeLess, DetailsSeeLessText, BooleanTrue);
        }
        if ((dirtyFlags & 0x4000000000100008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsSeeLessTextview, DetailsSeeLessText);
        }
        // The see-more container and the small synopsis are shown and hidden together, just as the
        // see-less button and the large synopsis are above.
        if ((dirtyFlags & 0x4000000040000008L) != 0) {

            ((RelativeLayout) this.detailsSeeMore).setVisibility(SmallSynopsisVisible);
            this.detailsSynopsisSmall.setVisibility(SmallSynopsisVisible);
        }
        if ((dirtyFlags & 0x4000004000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility((RelativeLayout) this.detailsSeeMore, DetailsSeeMoreText, BooleanTrue);
        }
        if ((dirtyFlags & 0x4000004000000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsSeeMoreTextview, DetailsSeeMoreText);
        }
        if ((dirtyFlags & 0x4000002000000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsSubtitleAvailable, SubtitleLanguagesList);
        }
        if ((dirtyFlags & 0x4000000001200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility((NestedScrollView) this.detailsSynopsis, SynopsisContentDescription, BooleanTrue);
        }
        // The same synopsis string goes into both the body view and the small view.
        if ((dirtyFlags & 0x4000000020000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsSynopsisBody, Synopsis);
            TextViewBindingAdapter.setText(this.detailsSynopsisSmall, Synopsis);
        }
        if ((dirtyFlags & 0x4000000000010008L) != 0) {

            DetailsFragmentViewModel.loadDetailsImageUrl(this.detailsTitleImage, TitleImageUrl);
        }
        // The title feeds three targets. The content-description write is guarded by a platform
        // API level check, and the titles container gets talkback with a literal false instead of
        // booleanTrue, so booleanTrue changes never touch it.
        if ((dirtyFlags & 0x4000000000004008L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.detailsTitleImage.setContentDescription(Title);
            }
            TextViewBindingAdapter.setText(this.detailsTitleText, Title);
            AccessibilityUtility.setTalkbackAccessibility((RelativeLayout) this.detailsTitles, Title, false);
        }
        if ((dirtyFlags & 0x4000000000020008L) != 0) {

            this.detailsTitleImage.setVisibility(TitleImageVisible);
        }
        if ((dirtyFlags & 0x4000000000008008L) != 0) {

            this.detailsTitleText.setVisibility(TitleVisible);
        }
        if ((dirtyFlags & 0x4008000000000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsTransactionButtonText, EstButtonText);
        }
        if ((dirtyFlags & 0x4040000000000008L) != 0) {

            TextViewBindingAdapter.setText(this.detailsTvodButtonText, TvodButtonText);
        }
        // One bit switches the placeholder and the row together, so one of them is always visible.
        if ((dirtyFlags & 0x4000008000000008L) != 0) {

            this.mboundView33.setVisibility(PlayButtonsPlaceholderVisibility);
            this.mboundView36.setVisibility(PlayButtonsVisibility);
        }
        if ((dirtyFlags & 0x4001000000000008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView43, CreditsString);
        }
        // The same bookmark text also feeds the bookmark button's talkback, which is set near the
        // start of this method.
        if ((dirtyFlags & 0x4800000000000008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView51, BookmarkButtonText);
        }
        if ((dirtyFlags & 0x4000080000000008L) != 0) {

            this.playButton.setVisibility(PlayButtonVisibility);
        }
        if ((dirtyFlags & 0x4000040000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.playButton, PlayButtonText, BooleanTrue);
        }
        if ((dirtyFlags & 0x4000040000000008L) != 0) {

            TextViewBindingAdapter.setText(this.playButtonText, PlayButtonText);
        }
        if ((dirtyFlags & 0x4400000000000008L) != 0) {

            this.playTrailerButton.setVisibility(PlayTrailerVisibility);
        }
        if ((dirtyFlags & 0x4200000000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.playTrailerButton, DetailsPlayTrailerButtonText, BooleanTrue);
        }
        if ((dirtyFlags & 0x4200000000000008L) != 0) {

            TextViewBindingAdapter.setText(this.playTrailerButtonText, DetailsPlayTrailerButtonText);
        }
        // Enabled state and visibility of the redeem button are set from different properties on
        // different bits.
        if ((dirtyFlags & 0x4002000000000008L) != 0) {

            this.redeemButton.setEnabled(RedeemButtonEnabled);
        }
        if ((dirtyFlags & 0x4004000000000008L) != 0) {

            this.redeemButton.setVisibility(RedeemButtonVisibility);
        }
        // The credits string doubles as the redeem button's talkback description.
        if ((dirtyFlags & 0x4001000000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.redeemButton, CreditsString, BooleanTrue);
        }
        // The rental status text and its talkback are updated together, with a literal false flag
        // rather than booleanTrue.
        if ((dirtyFlags & 0x4000000000080008L) != 0) {

            TextViewBindingAdapter.setText(this.rentalStatusMessage, TvodStatusText);
            AccessibilityUtility.setTalkbackAccessibility(this.rentalStatusMessage, TvodStatusText, false);
        }
        if ((dirtyFlags & 0x4000000000040008L) != 0) {

            this.rentalStatusWrapper.setVisibility(RentalStatusVisibility);
        }
        if ((dirtyFlags & 0x4000800000000008L) != 0) {

            this.startFromBeginningButton.setVisibility(StartFromBeginningVisible);
        }
        if ((dirtyFlags & 0x4000400000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.startFromBeginningButton, DetailsStartFromBeginningText, BooleanTrue);
        }
        if ((dirtyFlags & 0x4000400000000008L) != 0) {

            TextViewBindingAdapter.setText(this.startFromBeginningButtonText, DetailsStartFromBeginningText);
        }
        // The included layout's root visibility is set by this binding through
        // extrasDetailsVisible (bit 0x40), not by the included binding itself.
        if ((dirtyFlags & 0x4000000000000048L) != 0) {

            this.topVamDetails.getRoot().setVisibility(ExtrasDetailsVisible);
        }
        // Runs on bit 0x10 or a full refresh; the child binding handles the rest through its own
        // setter.
        if ((dirtyFlags & 0x4000000000000010L) != 0) {

            this.topVamDetails.setViewModel(TopDetailsViewModel);
        }
        // Uses the same mask as the read of estTransactionEnabled, so null is applied only when
        // that property was actually re-read. For example, enabled true with a model set gives the
        // shared onClick listener; false gives null, and the button takes no clicks.
        if ((dirtyFlags & 0x4010000000000008L) != 0) {

            this.transactionButton.setOnClickListener(transactionClickListener);
        }
        if ((dirtyFlags & 0x4020000000000008L) != 0) {

            // Visibility follows estTransactionAvailable on its own bit, independent of the click
            // listener set just above.
            this.transactionButton.setVisibility(EstButtonVisibility);
        }
        if ((dirtyFlags & 0x4008000000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.transactionButton, EstButtonText, BooleanTrue);
        }
        // Same pattern as the transaction button: the tvodClickListener mask matches the read of
        // tvodTransactionEnabled, so the listener is only replaced when that property was re-read.
        if ((dirtyFlags & 0x4080000000000008L) != 0) {

            this.tvodButton.setOnClickListener(tvodClickListener);
        }
        if ((dirtyFlags & 0x4100000000000008L) != 0) {

            this.tvodButton.setVisibility(TvodButtonVisibility);
        }
        if ((dirtyFlags & 0x4040000000200008L) != 0) {

            AccessibilityUtility.setTalkbackAccessibility(this.tvodButton, TvodButtonText, BooleanTrue);
        }
        // Runs last, so the child binding applies the top-details model handed to it earlier in
        // this same pass.
        executeBindingsOn(topVamDetails);
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The model this listener forwards to; each pass reassigns it through setValue.
         */
        private com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value;
        /**
         * Returns this only for a non-null model. A null model yields null, so the view gets no
         * focus listener at all.
         */
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) { 
            // Passes the view and the new focus state unchanged to the model.
            this.value.onFocusChange(view, hasFocus); 
        }
    }
    /**
     * Click stub that calls the model's onClick. It is attached only to the transaction and TVOD
     * buttons, and only while the matching transaction is enabled.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value;
        /**
         * As in the focus stub, a null model returns null, so a cleared model leaves the buttons
         * without this listener.
         */
        public OnClickListenerImpl1 setValue(com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Forwards the clicked view so the model can tell which of the two buttons was
            // pressed.
            this.value.onClick(view); 
        }
    }
    /**
     * Click stub that calls buttonClicked; one instance is shared by the eight buttons wired in
     * the full-refresh block.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value;
        /**
         * Returns this only for a non-null model, so the shared buttons lose their click listener
         * when the model is cleared.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Passes the clicked view through, since it is the only thing that distinguishes the
            // eight shared targets.
            this.value.buttonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, but the constructor's invalidateAll overwrites them before any
     * pass runs. It leaves only bit 0x4000000000000000 in the first word and zero in the second.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
