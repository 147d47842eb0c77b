/*
 * Keeps a top-details section of the screen in step with a TopDetailsViewModel. The constructor
 * resolves 33 view slots from the inflated tree, and setViewModel registers the model as the
 * single observed field. Each property-change callback from the model then sets one bit in
 * mDirtyFlags. executeBindings later takes and clears those bits under the instance lock and reads
 * only the getters whose masks match. It pushes the results into text, visibility, background,
 * image and max-lines setters. Bit 0x1 (a new or wholly changed model) and bit 0x100000
 * (invalidateAll) each refresh every view; bits 0x2 to 0x80000 each stand for one model property.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.BaseViewModel;

public class TopDetailsLayoutBindingImpl extends TopDetailsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this one, so mapBindings gets nothing to resolve for
        // includes.
        sIncludes = null;
        // Views that carry an id but no binding expression are placed by id into slots 30, 31 and
        // 32, which is why the mapping count passed in the constructor is 33 (slots 0 to 32).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_details_text_layout, 30);
        sViewsWithIds.put(R.id.top_details_info_layout, 31);
        sViewsWithIds.put(R.id.top_other_details_text_layout, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0, 17 and 3 have no public field in the base binding, so they are held here. Slot 0 is
     * the root, whose background follows isSolidBackground. Slots 17 and 3 only ever take
     * visibility values.
     */
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and returns a 33-slot array, which the private
     * constructor casts into the typed view fields.
     */
    public TopDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private TopDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the view model, watched as local
        // field 0. The casts must follow the base constructor's parameter order, so the slot
        // indices here are not ascending, and a slot whose view has a different type would fail
        // the cast.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            );
        // Each bound view's tag is cleared once its slot is resolved. setRootTag then marks the
        // root so this binding can be looked up from it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.topBreadcrumbArrow.setTag(null);
        this.topDetailsBottomBackground.setTag(null);
        this.topDetailsBottomGradient.setTag(null);
        this.topDetailsCast.setTag(null);
        this.topDetailsDescription.setTag(null);
        this.topDetailsGenreInfo.setTag(null);
        this.topDetailsImage.setTag(null);
        this.topDetailsImaxDts.setTag(null);
        this.topDetailsInfo.setTag(null);
        this.topDetailsMovieLayout.setTag(null);
        this.topDetailsOtherLayout.setTag(null);
        this.topDetailsTitle.setTag(null);
        this.topDetailsVamBottomGradient.setTag(null);
        this.topDetailsVamContentTitle.setTag(null);
        this.topDetailsVamDefaultImage.setTag(null);
        this.topDetailsVamDuration.setTag(null);
        this.topDetailsVamHeader.setTag(null);
        this.topDetailsVamHeaderArrow.setTag(null);
        this.topDetailsVamImage.setTag(null);
        this.topDetailsVamLayout.setTag(null);
        this.topDetailsVamMovieTitle.setTag(null);
        this.topDetailsVamSummary.setTag(null);
        this.topHeader.setTag(null);
        this.topOtherDetailsDescription.setTag(null);
        this.topOtherDetailsTitle.setTag(null);
        this.topOtherHeader.setTag(null);
        this.topOtherHeaderArrow.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the 0x100000 bit alone, which every read and
        // write mask includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending single-property bits are dropped,
                // which loses nothing because 0x100000 already covers all of them.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial full refresh, so this stays true from
            // construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 726 is the BR id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported as not set and leaves the current model and flags
        // untouched. A value passed with id 726 that is not a TopDetailsViewModel fails the cast.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.TopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.TopDetailsViewModel ViewModel) {
        // Moves the property listener in local slot 0 from the old model to the new one, so that
        // later notifications from this model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so assigning a model, even the
            // same one again, rereads and rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        // First tells observers of this binding that the viewModel variable changed, then
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, so the change is ignored and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.TopDetailsViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are BR ids of the view model's bindable properties
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.TopDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 599) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 690) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 695) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 609) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 717) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 716) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 715) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 714) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 410) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A property change that arrives while
        // the views are being written sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel is null each local keeps its default. Text stays null, and ints stay 0,
        // which setVisibility treats as View.VISIBLE and setMaxLines as a limit of zero lines.
        int descriptionRowsViewModelDescriptionRows0 = 0;
        java.lang.String cast = null;
        com.obratia.bravialounge.viewmodels.TopDetailsViewModel viewModel = mViewModel;
        int movieDetailsLayoutVisibleViewModelMovieDetailsLayoutVisible3 = 0;
        boolean viewModelIsSolidBackground = false;
        int topImageVisibilityViewModelTopImageVisibility9 = 0;
        int viewModelVamImageVisible = 0;
        java.lang.String topDetailsImageUrl = null;
        int vamLayoutVisibilityViewModelVamLayoutVisible = 0;
        java.lang.String description = null;
        java.lang.String vamContentTitle = null;
        java.lang.String title = null;
        int studioAccessItemsVisibilityViewModelStudioAccessItem = 0;
        int colorBackground = 0;
        int IMAXDTSIconVisibleViewModelIMAXDTSIcon = 0;
        int vamDefaultImageVisibility = 0;
        java.lang.String duration = null;
        java.lang.String info = null;
        int otherDetailsLayoutVisibleViewModelOtherDetail = 0;
        java.lang.String header = null;
        java.lang.String genres = null;

        // 0x1fffff spans every bit from 0x1 to 0x100000, so any pending change enters the read
        // phase.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each mask is one property's own bit plus 0x1 and 0x100000. Example: a change to
            // fieldId 244 sets 0x400. 0x400 & 0x100401 is nonzero, so genres is reread, while
            // 0x400 & 0x100041 is zero, so header is not read.
            if ((dirtyFlags & 0x100401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.genres
                        genres = viewModel.getGenres();
                    }
            }
            if ((dirtyFlags & 0x100041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.header
                        header = viewModel.getHeader();
                    }
            }
            if ((dirtyFlags & 0x120001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.duration
                        duration = viewModel.getDuration();
                    }
            }
            if ((dirtyFlags & 0x100081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x100801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        description = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x110001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vamContentTitle
                        vamContentTitle = viewModel.getVamContentTitle();
                    }
            }
            if ((dirtyFlags & 0x100009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topDetailsImageUrl
                        topDetailsImageUrl = viewModel.getTopDetailsImageUrl();
                    }
            }
            if ((dirtyFlags & 0x180001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descriptionRows
                        descriptionRowsViewModelDescriptionRows0 = viewModel.getDescriptionRows();
                    }
            }
            // The colour is resolved even when viewModel is null. isSolidBackground then stays
            // false, and the root gets the transparent colour.
            if ((dirtyFlags & 0x100003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSolidBackground
                        viewModelIsSolidBackground = viewModel.isSolidBackground();
                    }
                if((dirtyFlags & 0x100003L) != 0) {
                    if(viewModelIsSolidBackground) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModelIsSolidBackground ? @color/home_background_color : @color/transparent
                    colorBackground = getColorFromResource(mboundView0, viewModelIsSolidBackground ? R.color.home_background_color : R.color.transparent);
            }
            if ((dirtyFlags & 0x100201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.IMAXDTSIconVisible
                        IMAXDTSIconVisibleViewModelIMAXDTSIcon = viewModel.getIMAXDTSIconVisible();
                    }
            }
            if ((dirtyFlags & 0x102001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vamLayoutVisible
                        vamLayoutVisibilityViewModelVamLayoutVisible = viewModel.getVamLayoutVisible();
                    }
            }
            if ((dirtyFlags & 0x140001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.otherDetailsLayoutVisible
                        otherDetailsLayoutVisibleViewModelOtherDetail = viewModel.getOtherDetailsLayoutVisible();
                    }
            }
            if ((dirtyFlags & 0x100021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.studioAccessItemsVisible
                        studioAccessItemsVisibilityViewModelStudioAccessItem = viewModel.getStudioAccessItemsVisible();
                    }
            }
            if ((dirtyFlags & 0x108001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vamDefaultImageVisibility
                        vamDefaultImageVisibility = viewModel.getVamDefaultImageVisibility();
                    }
            }
            if ((dirtyFlags & 0x100101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.info
                        info = viewModel.getInfo();
                    }
            }
            if ((dirtyFlags & 0x100005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.movieDetailsLayoutVisible
                        movieDetailsLayoutVisibleViewModelMovieDetailsLayoutVisible3 = viewModel.getMovieDetailsLayoutVisible();
                    }
            }
            if ((dirtyFlags & 0x104001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vamImageVisibility
                        viewModelVamImageVisible = viewModel.getVamImageVisibility();
                    }
            }
            if ((dirtyFlags & 0x101001L) != 0) {
                if(viewModel != null) {
                    // read viewModel.cast
                    cast = viewModel.getCast();
                }
            }
            if ((dirtyFlags & 0x100011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topImageVisibility
                        topImageVisibilityViewModelTopImageVisibility9 = viewModel.getTopImageVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100003L) != 0) {

            // Each write block uses the same mask as the read that filled its local, so a view is
            // only touched when its value was just read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
        }
        if ((dirtyFlags & 0x104001L) != 0) {

            // One vamImageVisibility value drives slot 17, the VAM gradient and the VAM image
            // together.
            this.mboundView17.setVisibility(viewModelVamImageVisible);
            this.topDetailsVamBottomGradient.setVisibility(viewModelVamImageVisible);
            this.topDetailsVamImage.setVisibility(viewModelVamImageVisible);
        }
        if ((dirtyFlags & 0x100011L) != 0) {

            // One topImageVisibility value drives slot 3 and both bottom background views
            // together.
            this.mboundView3.setVisibility(topImageVisibilityViewModelTopImageVisibility9);
            this.topDetailsBottomBackground.setVisibility(topImageVisibilityViewModelTopImageVisibility9);
            this.topDetailsBottomGradient.setVisibility(topImageVisibilityViewModelTopImageVisibility9);
        }
        if ((dirtyFlags & 0x100021L) != 0) {

            // studioAccessItemsVisible shows or hides all six header and header-arrow views as one
            // group.
            this.topBreadcrumbArrow.setVisibility(studioAccessItemsVisibilityViewModelStudioAccessItem);
            this.topDetailsVamHeader.setVisibility(studioAccessItemsVisibilityViewModelStudioAccessItem);
            this.topDetailsVamHeaderArrow.setVisibility(studioAccessItemsVisibilityViewModelStudioAccessItem);
            this.topHeader.setVisibility(studioAccessItemsVisibilityViewModelStudioAccessItem);
            this.topOtherHeader.setVisibility(studioAccessItemsVisibilityViewModelStudioAccessItem);
            this.topOtherHeaderArrow.setVisibility(studioAccessItemsVisibilityViewModelStudioAccessItem);
        }
        if ((dirtyFlags & 0x101001L) != 0) {

            // The adapter skips the update when the new text has the same contents as the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsCast, cast);
        }
        if ((dirtyFlags & 0x100801L) != 0) {

            // One description string fills the description views of all three layouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsDescription, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsVamSummary, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topOtherDetailsDescription, description);
        }
        if ((dirtyFlags & 0x100401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsGenreInfo, genres);
        }
        if ((dirtyFlags & 0x100009L) != 0) {

            // The main image and the VAM image load from the same URL. With a null model both
            // calls receive a null URL.
            BaseViewModel.loadImageIntoView(this.topDetailsImage, topDetailsImageUrl);
            BaseViewModel.loadImageIntoView(this.topDetailsVamImage, topDetailsImageUrl);
        }
        if ((dirtyFlags & 0x100201L) != 0) {

            this.topDetailsImaxDts.setVisibility(IMAXDTSIconVisibleViewModelIMAXDTSIcon);
        }
        if ((dirtyFlags & 0x100101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsInfo, info);
        }
        if ((dirtyFlags & 0x100005L) != 0) {

            // Movie, other-details and VAM layouts each get their own visibility value, so more
            // than one can be shown at a time.
            this.topDetailsMovieLayout.setVisibility(movieDetailsLayoutVisibleViewModelMovieDetailsLayoutVisible3);
        }
        if ((dirtyFlags & 0x140001L) != 0) {

            this.topDetailsOtherLayout.setVisibility(otherDetailsLayoutVisibleViewModelOtherDetail);
        }
        if ((dirtyFlags & 0x100081L) != 0) {

            // One title string fills the title views of all three layouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsVamMovieTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topOtherDetailsTitle, title);
        }
        if ((dirtyFlags & 0x110001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsVamContentTitle, vamContentTitle);
        }
        if ((dirtyFlags & 0x108001L) != 0) {

            this.topDetailsVamDefaultImage.setVisibility(vamDefaultImageVisibility);
        }
        if ((dirtyFlags & 0x120001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsVamDuration, duration);
        }
        if ((dirtyFlags & 0x100041L) != 0) {

            // One header string fills all three header text views, whose visibility comes from
            // studioAccessItemsVisible instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsVamHeader, header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topHeader, header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topOtherHeader, header);
        }
        if ((dirtyFlags & 0x102001L) != 0) {

            this.topDetailsVamLayout.setVisibility(vamLayoutVisibilityViewModelVamLayoutVisible);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // Only the other-details description gets a line limit. With a null model this sets
            // the limit to 0.
            this.topOtherDetailsDescription.setMaxLines(descriptionRowsViewModelDescriptionRows0);
        }
    }
}
