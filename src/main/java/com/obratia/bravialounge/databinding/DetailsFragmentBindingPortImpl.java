/*
 * Binds the views of an inflated layout to a DetailsFragmentViewModel and a
 * DownloadProgressCircleViewModel, and records what has changed as bits in two 64-bit dirty masks.
 * Setters and onFieldChange only set bits and request a rebind. executeBindings later snapshots
 * and clears the masks, calls only the view-model getters whose bits are set, and writes those
 * values into text, visibility, alpha, image, enabled and click-listener state. Bit 56 is set by
 * invalidateAll and appears in every mask that guards a getter read or a view write, so a full
 * invalidation refreshes every bound view. The included progress-circle binding receives this
 * binding's lifecycle owner, invalidation, pending-state checks and execution, so both bindings
 * update in the same pass.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;
import com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel;

/**
 * Holds the view references given to the base class, one extra RelativeLayout and two reusable
 * click adapters. The state that decides what to rebind lives in mDirtyFlags and mDirtyFlagsExtra,
 * and every read or write of those masks happens while synchronized on this object.
 */
public class DetailsFragmentBindingPortImpl extends DetailsFragmentBinding  {

    /**
     * Include table for the 57 binding slots. The container in slot 26 holds the included
     * download_progress_circle layout, and that layout's binding is placed in slot 44, which the
     * constructor casts to DownloadProgressCircleBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no bound expression to slots 45 to 56.
     * mapBindings uses this map to collect those views for the constructor; executeBindings never
     * writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 57 is the total number of slots and must equal the count the public constructor passes
        // to mapBindings, or the slot indices below would not line up.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(57);
        // The three parallel arrays pair the include's layout name, its target slot and its layout
        // resource, so all three must have the same length.
        sIncludes.setIncludes(26, 
            new String[] {"download_progress_circle"},
            new int[] {44},
            new int[] {com.obratia.bravialounge.R.layout.download_progress_circle});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only slots continue straight after include slot 44 and run without gaps up to 56, the
        // last index of a 57-slot array.
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_content_area, 45);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_button_layout, 46);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_play_button_icon, 47);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_transaction_button_icon, 48);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_tvod_button_icon, 49);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_icon_layout, 50);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_second_icon_start_25, 51);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_third_icon_start_50, 52);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_fourth_icon_start_75, 53);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.icon_details, 54);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_info_layout, 55);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.details_extras_container, 56);
    }
    /**
     * The RelativeLayout from slot 9 has no base-class field, so it is kept here. executeBindings
     * sets its visibility from movieProgressVisibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    /**
     * Created the first time it is needed and reused afterwards. Each refresh points it at the
     * current view model through setValue, so a single instance serves every pass.
     */
    @Nullable
    private OnClickListenerImpl mViewModelButtonClickedAndroidViewViewOnClickListener;
    /**
     * Uses the same lazy reuse as the buttonClicked adapter but forwards to the view model's
     * onClick. tvodStatusText, transactionButton and tvodButton share this one instance.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bits 0 to 4 mark the five observed objects, bits 5 to 55 mark individual view-model
     * properties, bit 56 marks invalidateAll, and bits 57 to 63 record branch outcomes chosen
     * inside executeBindings. All bits stay set until the constructor's invalidateAll replaces the
     * value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * After construction, only invalidateAll and executeBindings write this field, and both set it
     * to zero. executeBindings fills a local copy with branch bits from 0x1 to 0x1000.
     */
    private long mDirtyFlagsExtra = 0xffffffffffffffffL;

    /**
     * Walks the inflated hierarchy under root once with mapBindings, which fills 57 slots using
     * the include table and the id table. It then hands the slot array to the private constructor,
     * which casts each slot.
     */
    public DetailsFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slot views to the base class in its field order. The 5 is the number of
     * observable local fields and matches cases 0 to 4 in onFieldChange. Each null argument leaves
     * that base-class field null in this binding. After super returns, the bound views' tags are
     * cleared, the included binding is adopted, the root is tagged and everything is invalidated,
     * so the first pass writes every view.
     */
    private DetailsFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , null
            , (android.view.View) bindings[45]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , null
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[47]
            , (com.obratia.core_ui.databinding.DownloadProgressCircleBinding) bindings[44]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , null
            , null
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[33]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[48]
            , null
            , null
            , (android.widget.ImageView) bindings[49]
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[42]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[7]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[8]
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , null
            , null
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , null
            , null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // mapBindings located bound views by their tags, so those tags are reset to null once each
        // view is held in a field.
        this.detailsAudioAvailable.setTag(null);
        this.detailsAvailabilityMessage.setTag(null);
        this.detailsBackground.setTag(null);
        this.detailsBadgeRecyclerView.setTag(null);
        this.detailsCast.setTag(null);
        this.detailsCastTitle.setTag(null);
        this.detailsContentWarningText.setTag(null);
        this.detailsCopyright.setTag(null);
        this.detailsDirector.setTag(null);
        this.detailsDirectorTitle.setTag(null);
        this.detailsDownloadIcon.setTag(null);
        this.detailsExtrasTitle.setTag(null);
        this.detailsIconDetails.setTag(null);
        this.detailsIconText.setTag(null);
        this.detailsImaxDts.setTag(null);
        this.detailsInfo.setTag(null);
        this.detailsLoading.setTag(null);
        this.detailsPackshot.setTag(null);
        // Makes this binding the container of the included progress-circle binding, so rebind
        // requests from the child are routed through this binding.
        setContainedBinding(this.detailsProgressCircle);
        this.detailsPromoLine.setTag(null);
        this.detailsPromoLineText.setTag(null);
        this.detailsResumeProgressBar.setTag(null);
        this.detailsScrollview.setTag(null);
        this.detailsSubtitleAvailable.setTag(null);
        this.detailsSynopsis.setTag(null);
        this.detailsSynopsisBody.setTag(null);
        this.downloadIcon.setTag(null);
        this.downloadIconContainer.setTag(null);
        this.downloadIconText.setTag(null);
        this.extraCarousel.setTag(null);
        this.iconRedeem.setTag(null);
        this.iconTrailer.setTag(null);
        // Slot 9 is cast here, after super, because the base class has no parameter for it.
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.playButton.setTag(null);
        this.playButtonText.setTag(null);
        this.playResumeButtonLayout.setTag(null);
        this.redeemIconDetails.setTag(null);
        this.redeemIconText.setTag(null);
        this.trailerIconDetails.setTag(null);
        this.trailerIconText.setTag(null);
        this.transactionButton.setTag(null);
        this.transactionButtonText.setTag(null);
        this.tvodButton.setTag(null);
        this.tvodButtonText.setTag(null);
        this.tvodStatusText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets bit 56, so the first executeBindings takes every read and write branch.
        invalidateAll();
    }

    /**
     * Overwrites the masks instead of OR-ing into them. Losing the finer bits does no harm,
     * because bit 56 sits in every mask that guards a getter read or a view write and forces all
     * of them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 56 alone also skips the bits 0 to 3 handlers, because the progress-circle
                // write tests bit 56 directly.
                mDirtyFlags = 0x100000000000000L;
                mDirtyFlagsExtra = 0x0L;
        }
        // The child is invalidated as well. requestRebind then schedules one pass, and that pass
        // runs the child at its end through executeBindingsOn.
        detailsProgressCircle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as either of its own masks has any bit set, and otherwise defers to the
     * included binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both masks are read under the same lock the setters use, so a bit set concurrently
            // is either seen here or handled by the rebind that setter requested.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        // Checked after the lock is released. Pending work in the child alone is enough for this
        // binding to report pending bindings.
        if (detailsProgressCircle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on variable id: 182, 691 and 726 select the three setters. A non-null object of
     * the wrong type throws ClassCastException at the cast. Any other id returns false and changes
     * nothing, which lets a caller probe whether this layout accepts a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are compared in this fixed order, and at most one setter runs per call.
        if (182 == variableId) {
            setDownloadProgressCircleViewModel((com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel) variable);
        }
        else if (691 == variableId) {
            setTopDetailsViewModel((com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel) variable);
        }
        else if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new object as local field 1, stores it, sets bit 0x2 and requests a rebind. Bit
     * 0x2 is only tested, together with bit 56, before the object is handed to the included
     * binding, so this setter touches no other view.
     */
    @Override
    public void setDownloadProgressCircleViewModel(@Nullable com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel DownloadProgressCircleViewModel) {
        // updateRegistration removes the observer from any object previously held in slot 1 before
        // it observes the new one, and a null argument leaves slot 1 unobserved.
        updateRegistration(1, DownloadProgressCircleViewModel);
        this.mDownloadProgressCircleViewModel = DownloadProgressCircleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding object, not the views, that variable 182 changed.
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    /**
     * Only stores the reference. Unlike the other two setters, it registers no observer, sets no
     * dirty bit and requests no rebind.
     */
    @Override
    public void setTopDetailsViewModel(@Nullable com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel TopDetailsViewModel) {
        this.mTopDetailsViewModel = TopDetailsViewModel;
    }
    /**
     * Observes the view model as local field 4, so its property changes reach onChangeViewModel.
     * Bit 0x10 is part of every mask that guards a view-model read, so replacing the object
     * rereads every property and rewrites every view driven by the view model on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel ViewModel) {
        // Passing null unregisters the previous model. The next pass then writes default values:
        // null text, 0, false and an alpha of 0.0f.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well, so both bindings observe under the same
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailsProgressCircle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId is the slot that was given to
     * updateRegistration and selects a handler, while fieldId names the property. Returning true
     * means a bit was set and a rebind is wanted; unknown slots or ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsProgressCircle((com.obratia.core_ui.databinding.DownloadProgressCircleBinding) object, fieldId);
            case 1 :
                return onChangeDownloadProgressCircleViewModel((com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel) object, fieldId);
            case 2 :
                return onChangeTopDetailsViewModel((com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel) object, fieldId);
            case 3 :
                return onChangeTopVamDetails((com.obratia.bravialounge.databinding.DetailsVamTopDetailsBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled; it sets bit 0x1 and returns true, and every other id is ignored.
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
    /**
     * Field id 0 sets bit 0x2. On the next pass the model is handed to the included binding again.
     */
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
     * Field id 0 sets bit 0x4; every other id returns false.
     */
    private boolean onChangeTopDetailsViewModel(com.obratia.bravialounge.viewmodels.ExtrasTopDetailsViewModel TopDetailsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x8; every other id returns false.
     */
    private boolean onChangeTopVamDetails(com.obratia.bravialounge.databinding.DetailsVamTopDetailsBinding TopVamDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel ViewModel, int fieldId) {
        // Id 0 stands for the whole object. It sets 0x10, the same bit setViewModel uses, so every
        // view-model property is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // Property 104 maps to bit 0x20. Only the contentAreaVisible read and the
            // detailsScrollview visibility write test that bit.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 413) {
            // Property 413 maps to bit 0x40. Mask 0xd0 joins it with 0x80 and 0x10, so a change to
            // either packshot input reloads the image with both values.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 428) {
            // Property 428 maps to bit 0x80, the second input of the packshot load.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 511) {
            // Property 511 maps to bit 0x100, which refreshes only detailsPromoLine visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 509) {
            // Property 509 maps to bit 0x200, which refreshes only the promo line text.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // Property 39 maps to bit 0x400, which reapplies the top margin of the badge
            // RecyclerView.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 453) {
            // Property 453 maps to bit 0x800, which sets the alpha of playResumeButtonLayout.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 457) {
            // Property 457 maps to bit 0x1000. For example, a pass with only this bit rereads
            // isPlayEnabled(). If it returns true, the buttonClicked adapter is bound through
            // extra bit 0x100 and installed on playButton. If it returns false, playButton's
            // listener is cleared.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 454) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 355) {
            // Property 355 maps to bit 0x4000, which sets the visibility of mboundView9.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 354) {
            // Property 354 maps to bit 0x8000, which writes the progress of
            // detailsResumeProgressBar.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            // Property 217 maps to bit 0x20000. It decides whether transactionButton gets the
            // onClick adapter or a null listener, without changing its visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 216) {
            // Property 216 maps to bit 0x40000, which only changes transactionButton's visibility
            // between VISIBLE and GONE.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 700) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 705) {
            // Property 705 maps to bit 0x200000, which controls tvodButton's click listener
            // through bit 58.
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 704) {
            // Property 704 maps to bit 0x400000, which only changes tvodButton's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 701) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 703) {
            // Property 703 maps to bit 0x2000000, which changes tvodStatusText visibility. Its
            // text uses the separate bit 0x1000000.
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 696) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 459) {
            // Property 459 maps to bit 0x20000000, which makes the helper choose iconTrailer's
            // drawable again.
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 475) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 539) {
            // Property 539 maps to bit 0x100000000, which only toggles redeemIconDetails enabled.
            // Its alpha follows property 541.
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 538) {
            // Property 538 maps to bit 0x200000000, which makes the helper choose iconRedeem's
            // drawable again.
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 471) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 183) {
            // Property 183 maps to bit 0x1000000000, which sets detailsDownloadIcon to VISIBLE or
            // GONE.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 174) {
            // Property 174 maps to bit 0x2000000000, which passes an image resource id to
            // downloadIcon.
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 184) {
            // Property 184 maps to bit 0x4000000000. A single read drives two opposite
            // visibilities, those of the progress circle root and of downloadIcon.
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 466) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 473) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // Property 12 maps to bit 0x1000000000000, which refreshes only the detailsCast text.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == 229) {
            // Property 229 maps to bit 0x40000000000000, which toggles extraCarousel visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == 326) {
            // Property 326 maps to bit 55, the highest property bit. Bit 56 above it is reserved
            // for invalidateAll.
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        // Any id not listed is a property this binding does not display, so no bit is set and no
        // rebind follows.
        return false;
    }

    /**
     * Runs the rebind pass. It snapshots the masks, calls only the getters whose bits are set (all
     * of them when 0x10 or 56 is set), records boolean outcomes as branch bits, and then writes
     * each view whose mask matches. When the view model is null, the locals keep their defaults:
     * null text, 0 for ints (which equals View.VISIBLE for visibility getters), false, and an
     * alpha of 0.0f. Visibilities derived from booleans become GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsExtra = 0;
        // Both masks are copied and zeroed under the lock. A change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        // The fields are read once into locals, so the whole pass uses the same two objects even
        // if a setter runs at the same time.
        DownloadProgressCircleViewModel downloadProgressCircleViewModel = mDownloadProgressCircleViewModel;
        DetailsFragmentViewModel viewModel = mViewModel;
        // The listener locals stay null unless a branch binds them, and passing null to
        // setOnClickListener removes a view's listener.
        OnClickListenerImpl viewModelButtonClickedListener = null;
        OnClickListenerImpl1 viewModelOnClickListener = null;
        float viewModelDownloadOpacity = 0.0f;
        String viewModelAudioLanguagesList = null;
        int viewModelContentAreaVisible = 0;
        int viewModelMovieProgress = 0;
        boolean viewModelIsEstTransactionEnabled = false;
        String viewModelPortraitDetailsIconText = null;
        boolean viewModelRedeemButtonEnabled = false;
        String viewModelDetailsExtrasTitleText = null;
        float viewModelBadgeTopMargin = 0.0f;
        int transactionButtonVisibility = 0;
        String viewModelCopyright = null;
        String viewModelDirector = null;
        int detailsDownloadIconVisibility = 0;
        int tvodButtonVisibility = 0;
        int viewModelExtrasTitleVisible = 0;
        String viewModelTvodButtonText = null;
        float viewModelEstButtonOpacity = 0.0f;
        float viewModelTvodButtonOpacity = 0.0f;
        int downloadIconVisibility = 0;
        int progressCircleVisibility = 0;
        String viewModelActors = null;
        String viewModelSynopsis = null;
        String viewModelPackshotUrl = null;
        int viewModelParentProductId = 0;
        String viewModelPortraitTrailerIconText = null;
        String viewModelPromoLineText = null;
        boolean viewModelIsRedeemAvailable = false;
        int viewModelPortraitSynopsisVisibility = 0;
        String viewModelEstButtonText = null;
        boolean viewModelIsPlayEnabled = false;
        int viewModelDownloadButtonResource = 0;
        boolean viewModelIsPlayTrailerVisible = false;
        String viewModelPortraitDownloadIconText = null;
        int viewModelLoadingVisible = 0;
        int tvodStatusTextVisibility = 0;
        String viewModelDetailsCastTitleText = null;
        int viewModelMovieProgressVisibility = 0;
        float viewModelTrailerOpacity = 0.0f;
        String viewModelSubtitleLanguagesList = null;
        String viewModelTvodStatusText = null;
        int extraCarouselVisibility = 0;
        float viewModelPlayButtonOpacity = 0.0f;
        String viewModelDetailsContentWarningText = null;
        int viewModelIMAXDTSIconVisible = 0;
        String viewModelDetailsAvailabilityMessage = null;
        int viewModelPromoLineVisibility = 0;
        float viewModelRedeemOpacity = 0.0f;
        String viewModelPlayButtonText = null;
        String viewModelPortraitRedeemIconText = null;
        String viewModelInfo = null;
        boolean viewModelIsTvodTransactionEnabled = false;
        String viewModelDetailsDirectorTitleText = null;

        // Covers bits 4 to 56: the view model's own bit, its property bits and the invalidate bit.
        // A pass with only bits 0 to 3 skips every getter.
        if ((dirtyFlags & 0x1fffffffffffff0L) != 0) {
            // Each guard ORs bit 56, bit 0x10 and one property bit, here 0x800000000 for
            // downloadOpacity (property 181). The getter is therefore called only when its value
            // can have changed.
            if ((dirtyFlags & 0x100000800000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.downloadOpacity
                    viewModelDownloadOpacity = viewModel.getDownloadOpacity();
                }
            }
            if ((dirtyFlags & 0x104000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.audioLanguagesList
                    viewModelAudioLanguagesList = viewModel.getAudioLanguagesList();
                }
            }
            // Mask 0x30 adds property bit 0x20 to the view model bit, so this read pairs with the
            // detailsScrollview visibility write.
            if ((dirtyFlags & 0x100000000000030L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentAreaVisible
                    viewModelContentAreaVisible = viewModel.getContentAreaVisible();
                }
            }
            if ((dirtyFlags & 0x100000000008010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.movieProgress
                    viewModelMovieProgress = viewModel.getMovieProgress();
                }
            }
            // This read also decides which listener transactionButton receives further down.
            if ((dirtyFlags & 0x100000000020010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEstTransactionEnabled()
                    viewModelIsEstTransactionEnabled = viewModel.isEstTransactionEnabled();
                }
                    // The outcome is recorded as bit 60 when true or bit 59 when false. Bit 60 is
                    // read later to decide whether the onClick adapter must be bound.
                    dirtyFlags |= viewModelIsEstTransactionEnabled
                        ?  0x1000000000000000L
                        :  0x800000000000000L;
            }
            if ((dirtyFlags & 0x100000008000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.portraitDetailsIconText
                    viewModelPortraitDetailsIconText = viewModel.getPortraitDetailsIconText();
                }
            }
            if ((dirtyFlags & 0x100000100000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redeemButtonEnabled
                    viewModelRedeemButtonEnabled = viewModel.getRedeemButtonEnabled();
                }
            }
            // Only a new view model or a full invalidation refreshes both adapters here. Passes
            // caused only by property changes bind them later from the branch bits instead.
            if ((dirtyFlags & 0x100000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonClicked(view)
                    if (mViewModelButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null model, but this branch excludes null, so
                    // the adapter instance itself is returned.
                    viewModelButtonClickedListener = mViewModelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.onClick(view)
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x110000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsExtrasTitleText
                    viewModelDetailsExtrasTitleText = viewModel.getDetailsExtrasTitleText();
                }
            }
            if ((dirtyFlags & 0x100000000000410L) != 0) {
                if (viewModel != null) {
                    // read viewModel.badgeTopMargin
                    viewModelBadgeTopMargin = viewModel.getBadgeTopMargin();
                }
            }
            if ((dirtyFlags & 0x100000000040010L) != 0) {
                // The read is local to this branch. Its outcome sets extra bit 0x1000 or 0x800 and
                // also gives transactionButton's visibility.
                boolean viewModelIsEstTransactionAvailable = false;
                if (viewModel != null) {
                    // read viewModel.isEstTransactionAvailable()
                    viewModelIsEstTransactionAvailable = viewModel.isEstTransactionAvailable();
                }
                    dirtyFlagsExtra |= viewModelIsEstTransactionAvailable
                        ?  0x1000L
                        :  0x800L;
                transactionButtonVisibility = viewModelIsEstTransactionAvailable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x102000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.copyright
                    viewModelCopyright = viewModel.getCopyright();
                }
            }
            if ((dirtyFlags & 0x100400000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.director
                    viewModelDirector = viewModel.getDirector();
                }
            }
            if ((dirtyFlags & 0x100001000000010L) != 0) {
                boolean viewModelIsDownloadVisible = false;
                if (viewModel != null) {
                    // read viewModel.isDownloadVisible()
                    viewModelIsDownloadVisible = viewModel.isDownloadVisible();
                }
                    dirtyFlagsExtra |= viewModelIsDownloadVisible
                        ?  0x400L
                        :  0x200L;
                // Example: if isDownloadVisible() returns false, or there is no view model,
                // detailsDownloadIcon becomes GONE.
                detailsDownloadIconVisibility = viewModelIsDownloadVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100000000400010L) != 0) {
                boolean viewModelIsTvodTransactionAvailable = false;
                if (viewModel != null) {
                    // read viewModel.isTvodTransactionAvailable()
                    viewModelIsTvodTransactionAvailable = viewModel.isTvodTransactionAvailable();
                }
                // True sets extra bit 0x1 and false sets bit 63. The visibility computed just
                // below is what reaches tvodButton.
                if (viewModelIsTvodTransactionAvailable) {
                        dirtyFlagsExtra |= 0x1L;
                }
                else {
                        dirtyFlags |= 0x8000000000000000L;
                }
                tvodButtonVisibility = viewModelIsTvodTransactionAvailable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x120000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.extrasTitleVisible
                    viewModelExtrasTitleVisible = viewModel.getExtrasTitleVisible();
                }
            }
            if ((dirtyFlags & 0x100000000800010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tvodButtonText
                    viewModelTvodButtonText = viewModel.getTvodButtonText();
                }
            }
            if ((dirtyFlags & 0x100000000010010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.estButtonOpacity
                    viewModelEstButtonOpacity = viewModel.getEstButtonOpacity();
                }
            }
            if ((dirtyFlags & 0x100000000100010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tvodButtonOpacity
                    viewModelTvodButtonOpacity = viewModel.getTvodButtonOpacity();
                }
            }
            // When the view model is null, the flag stays false, so downloadIcon is shown and the
            // progress circle is hidden.
            if ((dirtyFlags & 0x100004000000010L) != 0) {
                boolean viewModelIsDownloading = false;
                if (viewModel != null) {
                    // read viewModel.isDownloading()
                    viewModelIsDownloading = viewModel.isDownloading();
                }
                if (viewModelIsDownloading) {
                        dirtyFlagsExtra |= 0x4L;
                        dirtyFlagsExtra |= 0x10L;
                }
                else {
                        dirtyFlagsExtra |= 0x2L;
                        dirtyFlagsExtra |= 0x8L;
                }
                // The two results are always opposite, so exactly one of downloadIcon and the
                // progress circle root is visible after this write.
                downloadIconVisibility = viewModelIsDownloading ? View.GONE : View.VISIBLE;
                progressCircleVisibility = viewModelIsDownloading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x101000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actors
                    viewModelActors = viewModel.getActors();
                }
            }
            if ((dirtyFlags & 0x100100000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.synopsis
                    viewModelSynopsis = viewModel.getSynopsis();
                }
            }
            // packshotUrl and parentProductId are read together because loadPackshot takes both.
            // Mask 0xd0 combines their bits 0x40 and 0x80 with 0x10.
            if ((dirtyFlags & 0x1000000000000d0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.packshotUrl
                    viewModelPackshotUrl = viewModel.getPackshotUrl();
                    // read viewModel.parentProductId
                    viewModelParentProductId = viewModel.getParentProductId();
                }
            }
            if ((dirtyFlags & 0x100000040000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.portraitTrailerIconText
                    viewModelPortraitTrailerIconText = viewModel.getPortraitTrailerIconText();
                }
            }
            if ((dirtyFlags & 0x100000000000210L) != 0) {
                if (viewModel != null) {
                    // read viewModel.promoLineText
                    viewModelPromoLineText = viewModel.getPromoLineText();
                }
            }
            if ((dirtyFlags & 0x100000200000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRedeemAvailable()
                    viewModelIsRedeemAvailable = viewModel.isRedeemAvailable();
                }
            }
            if ((dirtyFlags & 0x100010000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.portraitSynopsisVisibility
                    viewModelPortraitSynopsisVisibility = viewModel.getPortraitSynopsisVisibility();
                }
            }
            if ((dirtyFlags & 0x100000000080010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.estButtonText
                    viewModelEstButtonText = viewModel.getEstButtonText();
                }
            }
            if ((dirtyFlags & 0x100000000001010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPlayEnabled()
                    viewModelIsPlayEnabled = viewModel.isPlayEnabled();
                }
                // True sets extra bit 0x100. That bit is checked after this block to bind the
                // buttonClicked adapter when only property 457 changed.
                if(viewModelIsPlayEnabled) {
                        dirtyFlagsExtra |= 0x100L;
                }
                else {
                        dirtyFlagsExtra |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x100002000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.downloadButtonResource
                    viewModelDownloadButtonResource = viewModel.getDownloadButtonResource();
                }
            }
            if ((dirtyFlags & 0x100000020000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPlayTrailerVisible()
                    viewModelIsPlayTrailerVisible = viewModel.isPlayTrailerVisible();
                }
            }
            if ((dirtyFlags & 0x100008000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.portraitDownloadIconText
                    viewModelPortraitDownloadIconText = viewModel.getPortraitDownloadIconText();
                }
            }
            if ((dirtyFlags & 0x180000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                }
            }
            if ((dirtyFlags & 0x100000002000010L) != 0) {
                boolean viewModelIsTvodStatusVisible = false;
                if (viewModel != null) {
                    // read viewModel.isTvodStatusVisible()
                    viewModelIsTvodStatusVisible = viewModel.isTvodStatusVisible();
                }
                    dirtyFlagsExtra |= viewModelIsTvodStatusVisible
                        ?  0x40L
                        :  0x20L;
                tvodStatusTextVisibility = viewModelIsTvodStatusVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100800000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsCastTitleText
                    viewModelDetailsCastTitleText = viewModel.getDetailsCastTitleText();
                }
            }
            if ((dirtyFlags & 0x100000000004010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.movieProgressVisibility
                    viewModelMovieProgressVisibility = viewModel.getMovieProgressVisibility();
                }
            }
            if ((dirtyFlags & 0x100000010000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.trailerOpacity
                    viewModelTrailerOpacity = viewModel.getTrailerOpacity();
                }
            }
            if ((dirtyFlags & 0x108000000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleLanguagesList
                    viewModelSubtitleLanguagesList = viewModel.getSubtitleLanguagesList();
                }
            }
            if ((dirtyFlags & 0x100000001000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tvodStatusText
                    viewModelTvodStatusText = viewModel.getTvodStatusText();
                }
            }
            // Bit 0x40000000000000 is property 229, which toggles the carousel between VISIBLE and
            // GONE.
            if ((dirtyFlags & 0x140000000000010L) != 0) {
                boolean viewModelIsExtrasDisplayed = false;
                if (viewModel != null) {
                    // read viewModel.isExtrasDisplayed()
                    viewModelIsExtrasDisplayed = viewModel.isExtrasDisplayed();
                }
                // Bits 62 and 61 record the outcome; the carousel is VISIBLE only when extras are
                // displayed.
                if(viewModelIsExtrasDisplayed) {
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
                extraCarouselVisibility = viewModelIsExtrasDisplayed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100000000000810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playButtonOpacity
                    viewModelPlayButtonOpacity = viewModel.getPlayButtonOpacity();
                }
            }
            if ((dirtyFlags & 0x100080000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsContentWarningText
                    viewModelDetailsContentWarningText = viewModel.getDetailsContentWarningText();
                }
            }
            if ((dirtyFlags & 0x100040000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.IMAXDTSIconVisible
                    viewModelIMAXDTSIconVisible = viewModel.getIMAXDTSIconVisible();
                }
            }
            if ((dirtyFlags & 0x100000004000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsAvailabilityMessage
                    viewModelDetailsAvailabilityMessage = viewModel.getDetailsAvailabilityMessage();
                }
            }
            if ((dirtyFlags & 0x100000000000110L) != 0) {
                if (viewModel != null) {
                    // read viewModel.promoLineVisibility
                    viewModelPromoLineVisibility = viewModel.getPromoLineVisibility();
                }
            }
            if ((dirtyFlags & 0x100000080000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redeemOpacity
                    viewModelRedeemOpacity = viewModel.getRedeemOpacity();
                }
            }
            if ((dirtyFlags & 0x100000000002010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playButtonText
                    viewModelPlayButtonText = viewModel.getPlayButtonText();
                }
            }
            if ((dirtyFlags & 0x100000400000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.portraitRedeemIconText
                    viewModelPortraitRedeemIconText = viewModel.getPortraitRedeemIconText();
                }
            }
            if ((dirtyFlags & 0x100020000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
            }
            if ((dirtyFlags & 0x100000000200010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTvodTransactionEnabled()
                    viewModelIsTvodTransactionEnabled = viewModel.isTvodTransactionEnabled();
                }
                // True sets bit 58. Together with bit 60, it decides below whether the onClick
                // adapter must be bound.
                dirtyFlags |= viewModelIsTvodTransactionEnabled
                    ?  0x400000000000000L
                    :  0x200000000000000L;
            }
            if ((dirtyFlags & 0x100200000000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsDirectorTitleText
                    viewModelDetailsDirectorTitleText = viewModel.getDetailsDirectorTitleText();
                }
            }
        }
        // Reached when play is enabled. On a pass caused only by property 457, the earlier adapter
        // block was skipped, so the buttonClicked adapter is bound here. Otherwise playButton
        // would receive a null listener.
        if ((dirtyFlagsExtra & 0x100L) != 0) {
            if (viewModel != null) {
                if (mViewModelButtonClickedAndroidViewViewOnClickListener == null) {
                    mViewModelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelButtonClickedListener = mViewModelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // Bit 60 means the est transaction is enabled and bit 58 means the tvod transaction is
        // enabled. Either one needs the onClick adapter even if the block keyed on 0x10 and 56 did
        // not run.
        if ((dirtyFlags & 0x1400000000000000L) != 0) {
            if (viewModel != null) {
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // buttons only get a click listener while their transaction or playback is enabled
        long tvodEnabledFlags = dirtyFlags & 0x100000000200010L;
        // Example: if isTvodTransactionEnabled() returns false on property 705's pass, this stays
        // null and tvodButton's listener is removed below.
        OnClickListenerImpl1 tvodButtonClickListener = null;
        if (tvodEnabledFlags != 0) {
            tvodButtonClickListener = viewModelIsTvodTransactionEnabled ? viewModelOnClickListener : null;
        }
        long estEnabledFlags = dirtyFlags & 0x100000000020010L;
        OnClickListenerImpl1 transactionButtonClickListener = null;
        if (estEnabledFlags != 0) {
            transactionButtonClickListener = viewModelIsEstTransactionEnabled ? viewModelOnClickListener : null;
        }
        // The play button uses the buttonClicked adapter, unlike the two transaction buttons,
        // which use onClick.
        long playEnabledFlags = dirtyFlags & 0x100000000001010L;
        OnClickListenerImpl playButtonClickListener = null;
        // If play is disabled, or there is no view model, the local stays null, so the write below
        // clears playButton's listener.
        if (playEnabledFlags != 0 && viewModelIsPlayEnabled) {
            playButtonClickListener = viewModelButtonClickedListener;
        }

        // From here each view write is guarded by the same mask as its read, so every value
        // written comes from a read made in this pass.
        if ((dirtyFlags & 0x104000000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsAudioAvailable, viewModelAudioLanguagesList);
        }
        if ((dirtyFlags & 0x100000004000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsAvailabilityMessage, viewModelDetailsAvailabilityMessage);
        }
        if ((dirtyFlags & 0x100000000000410L) != 0) {
            // The badge list's top margin is applied through a static helper on
            // SearchFragmentViewModel, with 0.0f when no view model is set.
            SearchFragmentViewModel.setTopMargin(this.detailsBadgeRecyclerView, viewModelBadgeTopMargin);
        }
        if ((dirtyFlags & 0x101000000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsCast, viewModelActors);
        }
        if ((dirtyFlags & 0x100800000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsCastTitle, viewModelDetailsCastTitleText);
        }
        if ((dirtyFlags & 0x100080000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsContentWarningText, viewModelDetailsContentWarningText);
        }
        if ((dirtyFlags & 0x102000000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsCopyright, viewModelCopyright);
        }
        if ((dirtyFlags & 0x100400000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsDirector, viewModelDirector);
        }
        if ((dirtyFlags & 0x100200000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsDirectorTitle, viewModelDetailsDirectorTitleText);
        }
        if ((dirtyFlags & 0x100000800000010L) != 0) {

            // View.setAlpha exists from API level 11, so older platforms skip the opacity and keep
            // the view's current alpha.
            if (getBuildSdkInt() >= 11) {

                this.detailsDownloadIcon.setAlpha(viewModelDownloadOpacity);
            }
        }
        // A pass with bit 0x10 or 56 wires four icons to buttonClicked and tvodStatusText to
        // onClick. With a null view model, all five listeners are removed.
        if ((dirtyFlags & 0x100000000000010L) != 0) {
            this.detailsDownloadIcon.setOnClickListener(viewModelButtonClickedListener);
            this.detailsIconDetails.setOnClickListener(viewModelButtonClickedListener);
            this.redeemIconDetails.setOnClickListener(viewModelButtonClickedListener);
            this.trailerIconDetails.setOnClickListener(viewModelButtonClickedListener);
            this.tvodStatusText.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x100001000000010L) != 0) {
            this.detailsDownloadIcon.setVisibility(detailsDownloadIconVisibility);
        }
        if ((dirtyFlags & 0x110000000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsExtrasTitle, viewModelDetailsExtrasTitleText);
        }
        if ((dirtyFlags & 0x120000000000010L) != 0) {
            this.detailsExtrasTitle.setVisibility(viewModelExtrasTitleVisible);
        }
        if ((dirtyFlags & 0x100000008000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsIconText, viewModelPortraitDetailsIconText);
        }
        if ((dirtyFlags & 0x100040000000010L) != 0) {
            this.detailsImaxDts.setVisibility(viewModelIMAXDTSIconVisible);
        }
        if ((dirtyFlags & 0x100020000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsInfo, viewModelInfo);
        }
        if ((dirtyFlags & 0x180000000000010L) != 0) {
            this.detailsLoading.setVisibility(viewModelLoadingVisible);
        }
        if ((dirtyFlags & 0x1000000000000d0L) != 0) {
            // The static loader receives the image view, the URL and the product id. With no view
            // model, these are null and 0.
            DetailsFragmentViewModel.loadPackshot(this.detailsPackshot, viewModelPackshotUrl, viewModelParentProductId);
        }
        // Bit 0x2 or bit 56 hands the current progress-circle view model, which may be null, to
        // the included binding.
        if ((dirtyFlags & 0x100000000000002L) != 0) {
            this.detailsProgressCircle.setViewModel(downloadProgressCircleViewModel);
        }
        if ((dirtyFlags & 0x100004000000010L) != 0) {
            // The visibility is set on the included layout's root view, because the child binding
            // is not a view itself.
            this.detailsProgressCircle.getRoot().setVisibility(progressCircleVisibility);
            this.downloadIcon.setVisibility(downloadIconVisibility);
        }
        if ((dirtyFlags & 0x100000000000110L) != 0) {
            this.detailsPromoLine.setVisibility(viewModelPromoLineVisibility);
        }
        if ((dirtyFlags & 0x100000000000210L) != 0) {
            TextViewBindingAdapter.setText(this.detailsPromoLineText, viewModelPromoLineText);
        }
        if ((dirtyFlags & 0x100000000008010L) != 0) {
            this.detailsResumeProgressBar.setProgress(viewModelMovieProgress);
        }
        if ((dirtyFlags & 0x100000000000030L) != 0) {
            this.detailsScrollview.setVisibility(viewModelContentAreaVisible);
        }
        if ((dirtyFlags & 0x108000000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsSubtitleAvailable, viewModelSubtitleLanguagesList);
        }
        if ((dirtyFlags & 0x100010000000010L) != 0) {
            ((LinearLayout) this.detailsSynopsis).setVisibility(viewModelPortraitSynopsisVisibility);
        }
        if ((dirtyFlags & 0x100100000000010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsSynopsisBody, viewModelSynopsis);
        }
        if ((dirtyFlags & 0x100002000000010L) != 0) {
            this.downloadIcon.setImageResource(viewModelDownloadButtonResource);
        }
        if ((dirtyFlags & 0x100008000000010L) != 0) {
            TextViewBindingAdapter.setText(this.downloadIconText, viewModelPortraitDownloadIconText);
        }
        if ((dirtyFlags & 0x140000000000010L) != 0) {
            ((RecyclerView) this.extraCarousel).setVisibility(extraCarouselVisibility);
        }
        if ((dirtyFlags & 0x100000200000010L) != 0) {
            // A static helper chooses the drawable from the availability flag and an icon-type
            // constant. The trailer icon below uses the same helper with ICON_TYPE_TRAILER.
            DetailsFragmentViewModel.setImageDrawable(this.iconRedeem, viewModelIsRedeemAvailable, DetailsFragmentViewModel.ICON_TYPE_REDEEM);
        }
        if ((dirtyFlags & 0x100000020000010L) != 0) {
            DetailsFragmentViewModel.setImageDrawable(this.iconTrailer, viewModelIsPlayTrailerVisible, DetailsFragmentViewModel.ICON_TYPE_TRAILER);
        }
        if ((dirtyFlags & 0x100000000004010L) != 0) {
            this.mboundView9.setVisibility(viewModelMovieProgressVisibility);
        }
        // A nonzero playEnabledFlags means isPlayEnabled() was read in this pass, so the listener
        // written matches that result.
        if (playEnabledFlags != 0) {
            this.playButton.setOnClickListener(playButtonClickListener);
        }
        if ((dirtyFlags & 0x100000000002010L) != 0) {
            TextViewBindingAdapter.setText(this.playButtonText, viewModelPlayButtonText);
        }
        if ((dirtyFlags & 0x100000000000810L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.playResumeButtonLayout.setAlpha(viewModelPlayButtonOpacity);
            }
        }
        if ((dirtyFlags & 0x100000080000010L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.redeemIconDetails.setAlpha(viewModelRedeemOpacity);
            }
        }
        // The enabled state and the alpha of redeemIconDetails come from separate properties, 539
        // and 541, so each can change without the other.
        if ((dirtyFlags & 0x100000100000010L) != 0) {
            this.redeemIconDetails.setEnabled(viewModelRedeemButtonEnabled);
        }
        if ((dirtyFlags & 0x100000400000010L) != 0) {
            TextViewBindingAdapter.setText(this.redeemIconText, viewModelPortraitRedeemIconText);
        }
        if ((dirtyFlags & 0x100000010000010L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.trailerIconDetails.setAlpha(viewModelTrailerOpacity);
            }
        }
        if ((dirtyFlags & 0x100000040000010L) != 0) {
            TextViewBindingAdapter.setText(this.trailerIconText, viewModelPortraitTrailerIconText);
        }
        if ((dirtyFlags & 0x100000000010010L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.transactionButton.setAlpha(viewModelEstButtonOpacity);
            }
        }
        // Written only when isEstTransactionEnabled() was read. A disabled transaction removes the
        // listener, while visibility follows isEstTransactionAvailable() separately.
        if (estEnabledFlags != 0) {
            this.transactionButton.setOnClickListener(transactionButtonClickListener);
        }
        if ((dirtyFlags & 0x100000000040010L) != 0) {
            this.transactionButton.setVisibility(transactionButtonVisibility);
        }
        if ((dirtyFlags & 0x100000000080010L) != 0) {
            TextViewBindingAdapter.setText(this.transactionButtonText, viewModelEstButtonText);
        }
        if ((dirtyFlags & 0x100000000100010L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.tvodButton.setAlpha(viewModelTvodButtonOpacity);
            }
        }
        // Follows the same rule as transactionButton: the listener tracks
        // isTvodTransactionEnabled() and the visibility tracks isTvodTransactionAvailable().
        if (tvodEnabledFlags != 0) {
            this.tvodButton.setOnClickListener(tvodButtonClickListener);
        }
        if ((dirtyFlags & 0x100000000400010L) != 0) {
            this.tvodButton.setVisibility(tvodButtonVisibility);
        }
        if ((dirtyFlags & 0x100000000800010L) != 0) {
            TextViewBindingAdapter.setText(this.tvodButtonText, viewModelTvodButtonText);
        }
        if ((dirtyFlags & 0x100000001000010L) != 0) {
            TextViewBindingAdapter.setText(this.tvodStatusText, viewModelTvodStatusText);
        }
        if ((dirtyFlags & 0x100000002000010L) != 0) {
            this.tvodStatusText.setVisibility(tvodStatusTextVisibility);
        }
        // Runs the included binding's pending work last, after it has received its view model, so
        // both bindings update in the same pass.
        executeBindingsOn(detailsProgressCircle);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only from a non-null model in executeBindings, and onClick relies on that.
         */
        private com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view, so one adapter can serve all four icons and playButton.
            this.value.buttonClicked(view);
        }
    }
    /**
     * Same adapter pattern as OnClickListenerImpl, but routed to the model's onClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value;
        public OnClickListenerImpl1 setValue(com.obratia.bravialounge.viewmodels.DetailsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Receives clicks from tvodStatusText, transactionButton and tvodButton, and passes
            // along the view that was clicked.
            this.value.onClick(view);
        }
    }
}
