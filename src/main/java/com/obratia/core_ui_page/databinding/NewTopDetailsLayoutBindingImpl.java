/*
 * Keeps the views of a details header in step with a TopDetailsViewModel. Setting the model, or a
 * change notice from it, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots those bits, reads only the model properties whose bits are set, and writes text, text
 * sizes, an image, a background color and visibilities onto the views. The constructor has
 * mapBindings fill the bindings array by index, clears the view tags, then calls invalidateAll so
 * the first pass writes every view. Every read and write of mDirtyFlags happens under the instance
 * lock, so flag updates and the snapshot taken in executeBindings never interleave.
 */
package com.obratia.core_ui_page.databinding;

import android.view.View;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class NewTopDetailsLayoutBindingImpl extends NewTopDetailsLayoutBinding  {

    /**
     * Null because this layout pulls in no other bound layouts through includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * slot 14 is the last of the 15 and is handed to the superclass as the text layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_details_text_layout, 14);
    }
    /**
     * Root view in slot 0; its background and visibility are bound here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * View in slot 2 with no public field; its visibility follows imageUrl, the same as the bottom
     * gradient.
     */
    private final android.view.View mboundView2;

    public NewTopDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, so the indices 0 through 14 cast below must stay
        // within it and match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewTopDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag used to locate bound views, so the tag is not left on the view
        // after the binding has been built.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.topBreadcrumbArrow.setTag(null);
        this.topBreadcrumbTitle.setTag(null);
        this.topDetailsBottomBackground.setTag(null);
        this.topDetailsBottomGradient.setTag(null);
        this.topDetailsCast.setTag(null);
        this.topDetailsDescription.setTag(null);
        this.topDetailsGenreInfo.setTag(null);
        this.topDetailsImage.setTag(null);
        this.topDetailsImaxDts.setTag(null);
        this.topDetailsInfo.setTag(null);
        this.topDetailsInfoLayout.setTag(null);
        this.topDetailsTitle.setTag(null);
        // Ties this binding to the root view so a later lookup from that view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x10; every mask in
                // executeBindings includes 0x10, so the next pass reads and writes all properties.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.obratia.core_ui_page.viewmodels.TopDetailsViewModel ViewModel) {
        // Called before the field is stored: it stops observing the previous model and observes
        // the new one in slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model, or null, refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own viewModel property learn of the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.TopDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_page.viewmodels.TopDetailsViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1 for a full refresh; the three named properties set only their own bit.
        // Returning true asks for a rebind, while other field ids return false and are ignored, so
        // properties such as title refresh only on _all or a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.solidBackground) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cast) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String topDetailsViewModelCast = null;
        float topDetailsViewModelInfoTextSize = 0f;
        boolean topDetailsViewModelSolidBackground = false;
        java.lang.String topDetailsViewModelBreadcrumbTitle = null;
        int topDetailsViewModelMaxLines = 0;
        java.lang.String topDetailsViewModelGenresText = null;
        java.lang.String topDetailsViewModelInfo = null;
        java.lang.String topDetailsViewModelTitle = null;
        java.lang.String topDetailsViewModelDescription = null;
        float topDetailsViewModelDescriptionTextSize = 0f;
        java.lang.String topDetailsViewModelImageUrl = null;
        int topDetailsViewModelImaxDtsIconVisible = 0;
        int mboundView0BackgroundColor = 0;
        int bottomBackgroundVisibility = 0;
        boolean breadcrumbTitleEmpty = false;
        boolean imageUrlEmpty = false;
        boolean infoNull = false;
        int breadcrumbVisibility = 0;
        int imageGradientVisibility = 0;
        int infoLayoutVisibility = 0;
        boolean topDetailsViewModelVisible = false;
        int rootVisibility = 0;

        // Takes and clears the flags under the lock, so a change arriving during this pass marks a
        // fresh pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every property in this pass comes from the same model.
        com.obratia.core_ui_page.viewmodels.TopDetailsViewModel viewModel = mViewModel;

        // Each mask below is one property bit plus 0x1 and 0x10. Example: only cast changed, so
        // dirtyFlags is 0x8; 0x13, 0x11 and 0x15 miss, 0x19 hits, and only getCast is read and
        // only topDetailsCast's text is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {

                    // With a null model every local keeps its default of false, 0 or null:
                    // transparent background, bottom background GONE, root GONE, info layout GONE,
                    // and null text.
                    if (viewModel != null) {
                        // read viewModel.solidBackground
                        topDetailsViewModelSolidBackground = viewModel.isSolidBackground();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(topDetailsViewModelSolidBackground) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // true gives home_background_color with the bottom background VISIBLE; false gives
                // transparent with it GONE.
                mboundView0BackgroundColor = getColorFromResource(mboundView0, topDetailsViewModelSolidBackground ? R.color.home_background_color : R.color.transparent);
                bottomBackgroundVisibility = ((topDetailsViewModelSolidBackground) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    // These ten properties have no bit of their own and are refreshed only under
                    // 0x1 or 0x10.
                    if (viewModel != null) {
                        // read viewModel.infoTextSize
                        topDetailsViewModelInfoTextSize = viewModel.getInfoTextSize();
                        // read viewModel.breadcrumbTitle
                        topDetailsViewModelBreadcrumbTitle = viewModel.getBreadcrumbTitle();
                        // read viewModel.genresText
                        topDetailsViewModelGenresText = viewModel.getGenresText();
                        // read viewModel.maxLines
                        topDetailsViewModelMaxLines = viewModel.getMaxLines();
                        // read viewModel.imageUrl
                        topDetailsViewModelImageUrl = viewModel.getImageUrl();
                        // read viewModel.descriptionTextSize
                        topDetailsViewModelDescriptionTextSize = viewModel.getDescriptionTextSize();
                        // read viewModel.imaxDtsIconVisible
                        topDetailsViewModelImaxDtsIconVisible = viewModel.getImaxDtsIconVisible();
                        // read viewModel.title
                        topDetailsViewModelTitle = viewModel.getTitle();
                        // read viewModel.description
                        topDetailsViewModelDescription = viewModel.getDescription();
                        // read viewModel.info
                        topDetailsViewModelInfo = viewModel.getInfo();
                    }
                    // read Utility.isEmptyOrNull(topDetailsViewModel.breadcrumbTitle)
                    breadcrumbTitleEmpty = com.obratia.core_ui.utility.Utility.isEmptyOrNull(topDetailsViewModelBreadcrumbTitle);
                    // read Utility.isEmptyOrNull(topDetailsViewModel.imageUrl)
                    imageUrlEmpty = com.obratia.core_ui.utility.Utility.isEmptyOrNull(topDetailsViewModelImageUrl);
                    // read (topDetailsViewModel.info) == (null)
                    infoNull = ((topDetailsViewModelInfo) == (null));
                if((dirtyFlags & 0x11L) != 0) {
                    if(breadcrumbTitleEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(imageUrlEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(infoNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // Each view is hidden when its check is true; the info layout is hidden only for a
                // null info string, not for an empty one.
                breadcrumbVisibility = ((breadcrumbTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                imageGradientVisibility = ((imageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                infoLayoutVisibility = ((infoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        topDetailsViewModelVisible = viewModel.isVisible();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(topDetailsViewModelVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // false yields GONE rather than INVISIBLE, so the hidden header takes no space in
                // its parent.
                rootVisibility = ((topDetailsViewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cast
                        topDetailsViewModelCast = viewModel.getCast();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a view is touched only when its source
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
            this.topDetailsBottomBackground.setVisibility(bottomBackgroundVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setVisibility(imageGradientVisibility);
            this.topBreadcrumbArrow.setVisibility(breadcrumbVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topBreadcrumbTitle, topDetailsViewModelBreadcrumbTitle);
            this.topBreadcrumbTitle.setVisibility(breadcrumbVisibility);
            this.topDetailsBottomGradient.setVisibility(imageGradientVisibility);
            // Cast and description are both sized from descriptionTextSize, while info and genre
            // use infoTextSize.
            com.obratia.core_ui.viewmodels.BaseViewModel.bindTextSize(this.topDetailsCast, topDetailsViewModelDescriptionTextSize);
            com.obratia.core_ui.viewmodels.BaseViewModel.bindTextSize(this.topDetailsDescription, topDetailsViewModelDescriptionTextSize);
            this.topDetailsDescription.setMaxLines(topDetailsViewModelMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsDescription, topDetailsViewModelDescription);
            com.obratia.core_ui.viewmodels.BaseViewModel.bindTextSize(this.topDetailsGenreInfo, topDetailsViewModelInfoTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsGenreInfo, topDetailsViewModelGenresText);
            com.obratia.core_ui.viewmodels.BaseViewModel.loadImageIntoView(this.topDetailsImage, topDetailsViewModelImageUrl);
            // The int goes straight to setVisibility, so the model must return View.VISIBLE,
            // INVISIBLE or GONE.
            this.topDetailsImaxDts.setVisibility(topDetailsViewModelImaxDtsIconVisible);
            com.obratia.core_ui.viewmodels.BaseViewModel.bindTextSize(this.topDetailsInfo, topDetailsViewModelInfoTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsInfo, topDetailsViewModelInfo);
            this.topDetailsInfoLayout.setVisibility(infoLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsTitle, topDetailsViewModelTitle);
        }
        // Cast text follows its own bit, while the cast text size above is set only under 0x11.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topDetailsCast, topDetailsViewModelCast);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 viewModel.solidBackground, 0x4 viewModel.visible,
    // 0x8 viewModel.cast, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
