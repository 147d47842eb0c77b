/*
 * Binds a settings view model to a larger legal-options layout of 26 view slots. The bound values
 * cover the user's email, legal document links, an optional-data list, do-not-sell details and a
 * privacy-choices icon. setViewModel registers the model as observable slot 0, onChangeViewModel
 * turns each property id into one bit of mDirtyFlags, and executeBindings takes and clears the
 * bits and refreshes only the views whose masks match. Bit 20 is the full-refresh bit and bit 0
 * the model-replaced bit, and every mask includes both. Clicks on six views reach the model's
 * onClick through one cached OnClickListenerImpl, and the privacy-choices icon visibility is
 * derived from a boolean.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class SettingsLegalOptionsBindingPortImpl extends SettingsLegalOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are located by resource id and get fixed slots 21 to 25; slots 0 to 20 are
        // found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_email_layout, 21);
        sViewsWithIds.put(R.id.settings_profile_icon, 22);
        sViewsWithIds.put(R.id.settings_legal_breadcrumb_text_back, 23);
        sViewsWithIds.put(R.id.settings_suboption_layout, 24);
        sViewsWithIds.put(R.id.settings_dont_sell_data_title_container, 25);
    }
    /**
     * This is created the first time executeBindings needs it and then reused. Each new model is
     * written into it by setValue rather than by allocating a new listener.
     */
    private OnClickListenerImpl mClickListener;

    public SettingsLegalOptionsBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots cover indices 0 to 25: the tagged views plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SettingsLegalOptionsBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base type's field order, and fields for views absent from this
        // layout are null. Slots 21 to 25 fill base fields that no expression here updates.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[24]
            , null
            , null
            , null
            , null
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            );
        // Tags are cleared only on views that receive a value or a listener; the id-mapped slots
        // 21 to 25 are not touched.
        this.settingsBreadcrumb.setTag(null);
        this.settingsDontSellDataLayout.setTag(null);
        this.settingsDontSellDataPhoneNumber.setTag(null);
        this.settingsDontSellDataPhoneNumberIntro.setTag(null);
        this.settingsDontSellDataTitle.setTag(null);
        this.settingsDontSellDataUrl.setTag(null);
        this.settingsDontSellDataUrlIntro.setTag(null);
        this.settingsLegalBreadcrumbText.setTag(null);
        this.settingsLegalDocumentsLayout.setTag(null);
        this.settingsLegalDocumentsTitle.setTag(null);
        this.settingsLegalOptionsLayout.setTag(null);
        this.settingsLegalPrivacyTitle.setTag(null);
        this.settingsLegalPrivacyUrl.setTag(null);
        this.settingsLegalPromoTermsUrl.setTag(null);
        this.settingsLegalTermsOfServiceUrl.setTag(null);
        this.settingsLegalTermsOfUseUrl.setTag(null);
        this.settingsNewSuboptionPrivacy.setTag(null);
        this.settingsOptionalDataRecyclerView.setTag(null);
        this.settingsOptionalDataTitle.setTag(null);
        this.settingsUserEmail.setTag(null);
        this.settingsYourPrivacyChoicesIcon.setTag(null);
        setRootTag(root);
        // This runs last so every field is assigned before the first pass. It replaces the
        // all-ones initial value of mDirtyFlags with only the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100000 is bit 20, present in every mask in executeBindings, so this bit alone
                // refreshes every bound view and the click listeners.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable id is accepted; any other id returns false without side
        // effects.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // Slot 0 is the only observable this binding registers, which is why onFieldChange handles
        // only case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so a new model re-reads all getters and re-attaches the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Property changes from the registered model arrive here; other local ids return
            // false.
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // Each property id maps to one bit, and true reports that a rebind is needed. Id 0 stands
        // for all properties and sets bit 0. Example: id 711 sets 0x2000, which only mask 0x102001
        // contains, so only the privacy-choices icon visibility is recomputed.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 713) { // userEmail
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 395) { // optionLegalText
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 305) { // legalDocumentsLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 616) { // subOptionLegalDocumentsText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 630) { // subOptionTermsText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 629) { // subOptionTermsOfUseText
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 513) { // promoTermsLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 622) { // subOptionPromoTermsText
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 405) { // optionalDataLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 620) { // subOptionOptionalDataText
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 169) { // doNotSellDataLayoutVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 614) { // subOptionDoNotSellMyDataText
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 711) { // usTerritory
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 172) { // doNotSellDataUrlIntro
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 173) { // doNotSellDataUrlText
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 170) { // doNotSellDataPhoneIntro
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 171) { // doNotSellDataPhoneText
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 470) { // portraitPrivacyPolicyVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 621) { // subOptionPrivacyText
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // An unknown id sets nothing and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps a change that arrives mid-pass for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel the views receive these defaults: null text, visibility 0
        // (View.VISIBLE), no click listener, and false for usTerritory.
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelSubOptionPrivacyText = null;
        java.lang.String viewModelDoNotSellDataPhoneIntro = null;
        java.lang.String viewModelDoNotSellDataPhoneText = null;
        int viewModelOptionalDataLayoutVisibility = 0;
        java.lang.String viewModelSubOptionOptionalDataText = null;
        java.lang.String viewModelSubOptionLegalDocumentsText = null;
        java.lang.String viewModelUserEmail = null;
        java.lang.String viewModelDoNotSellDataUrlIntro = null;
        java.lang.String viewModelSubOptionTermsText = null;
        int viewModelLegalDocumentsLayoutVisibility = 0;
        boolean viewModelUsTerritory = false;
        int viewModelYourPrivacyChoicesVisibility = 0;
        java.lang.String viewModelOptionLegalText = null;
        java.lang.String viewModelSubOptionTermsOfUseText = null;
        int viewModelPromoTermsLayoutVisibility = 0;
        java.lang.String viewModelSubOptionPromoTermsText = null;
        int viewModelPortraitPrivacyPolicyVisibility = 0;
        java.lang.String viewModelDoNotSellDataUrlText = null;
        java.lang.String viewModelSubOptionDoNotSellMyDataText = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        int viewModelDoNotSellDataLayoutVisibility = 0;

        // Every mask combines one property bit with 0x1 and 0x100000. Here 0x100003 is the email
        // bit 0x2 plus those two.
        if ((dirtyFlags & 0x100003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userEmail
                    viewModelUserEmail = viewModel.getUserEmail();
                }
        }
        // Unlike the other values, the visibility below is computed whenever this mask matches,
        // even when there is no model to read.
        if ((dirtyFlags & 0x102001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.usTerritory
                    viewModelUsTerritory = viewModel.isUsTerritory();
                }
                if ((dirtyFlags & 0x102001L) != 0) {
                    dirtyFlags |= (viewModelUsTerritory) ? 0x400000L : 0x200000L;
                }

                    // Example: usTerritory true yields View.VISIBLE; false, or a null model,
                    // yields View.GONE and hides the icon.
                    viewModelYourPrivacyChoicesVisibility = ((viewModelUsTerritory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 19 (0x80000) marks this text, and the single value read here later feeds two views.
        if ((dirtyFlags & 0x180001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionPrivacyText
                    viewModelSubOptionPrivacyText = viewModel.getSubOptionPrivacyText();
                }
        }
        if ((dirtyFlags & 0x100009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalDocumentsLayoutVisibility
                    viewModelLegalDocumentsLayoutVisibility = viewModel.getLegalDocumentsLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x100005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionLegalText
                    viewModelOptionLegalText = viewModel.getOptionLegalText();
                }
        }
        if ((dirtyFlags & 0x108001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataUrlText
                    viewModelDoNotSellDataUrlText = viewModel.getDoNotSellDataUrlText();
                }
        }
        if ((dirtyFlags & 0x140001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.portraitPrivacyPolicyVisibility
                    viewModelPortraitPrivacyPolicyVisibility = viewModel.getPortraitPrivacyPolicyVisibility();
                }
        }
        if ((dirtyFlags & 0x100101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionPromoTermsText
                    viewModelSubOptionPromoTermsText = viewModel.getSubOptionPromoTermsText();
                }
        }
        // Bit 11 (0x800) controls the whole do-not-sell container's visibility.
        if ((dirtyFlags & 0x100801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataLayoutVisibility
                    viewModelDoNotSellDataLayoutVisibility = viewModel.getDoNotSellDataLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x120001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataPhoneText
                    viewModelDoNotSellDataPhoneText = viewModel.getDoNotSellDataPhoneText();
                }
        }
        if ((dirtyFlags & 0x100081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.promoTermsLayoutVisibility
                    viewModelPromoTermsLayoutVisibility = viewModel.getPromoTermsLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0x100011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionLegalDocumentsText
                    viewModelSubOptionLegalDocumentsText = viewModel.getSubOptionLegalDocumentsText();
                }
        }
        if ((dirtyFlags & 0x110001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataPhoneIntro
                    viewModelDoNotSellDataPhoneIntro = viewModel.getDoNotSellDataPhoneIntro();
                }
        }
        // The listener depends only on the model, so only bit 0 or a full refresh updates it. The
        // first pass creates the instance, and later passes retarget it with setValue.
        if ((dirtyFlags & 0x100001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickListener = ((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x100041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionTermsOfUseText
                    viewModelSubOptionTermsOfUseText = viewModel.getSubOptionTermsOfUseText();
                }
        }
        if ((dirtyFlags & 0x104001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doNotSellDataUrlIntro
                    viewModelDoNotSellDataUrlIntro = viewModel.getDoNotSellDataUrlIntro();
                }
        }
        if ((dirtyFlags & 0x100401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionOptionalDataText
                    viewModelSubOptionOptionalDataText = viewModel.getSubOptionOptionalDataText();
                }
        }
        if ((dirtyFlags & 0x101001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionDoNotSellMyDataText
                    viewModelSubOptionDoNotSellMyDataText = viewModel.getSubOptionDoNotSellMyDataText();
                }
        }
        if ((dirtyFlags & 0x100021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subOptionTermsText
                    viewModelSubOptionTermsText = viewModel.getSubOptionTermsText();
                }
        }
        if ((dirtyFlags & 0x100201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionalDataLayoutVisibility
                    viewModelOptionalDataLayoutVisibility = viewModel.getOptionalDataLayoutVisibility();
                }
        }

        // All six views share one listener, and the clicked view reaches the model as the onClick
        // argument. With a null model the local listener stays null, so these views lose their
        // click handler.
        if ((dirtyFlags & 0x100001L) != 0) {
            this.settingsBreadcrumb.setOnClickListener(viewModelOnClickListener);
            this.settingsDontSellDataUrl.setOnClickListener(viewModelOnClickListener);
            this.settingsLegalPrivacyUrl.setOnClickListener(viewModelOnClickListener);
            this.settingsLegalPromoTermsUrl.setOnClickListener(viewModelOnClickListener);
            this.settingsLegalTermsOfServiceUrl.setOnClickListener(viewModelOnClickListener);
            this.settingsLegalTermsOfUseUrl.setOnClickListener(viewModelOnClickListener);
        }
        // The writes reuse the read masks, so a view is updated only when its value was just read.
        if ((dirtyFlags & 0x100801L) != 0) {
            this.settingsDontSellDataLayout.setVisibility(viewModelDoNotSellDataLayoutVisibility);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataPhoneNumber, viewModelDoNotSellDataPhoneText);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataPhoneNumberIntro, viewModelDoNotSellDataPhoneIntro);
        }
        if ((dirtyFlags & 0x101001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataTitle, viewModelSubOptionDoNotSellMyDataText);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataUrl, viewModelDoNotSellDataUrlText);
        }
        if ((dirtyFlags & 0x104001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDontSellDataUrlIntro, viewModelDoNotSellDataUrlIntro);
        }
        if ((dirtyFlags & 0x100005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLegalBreadcrumbText, viewModelOptionLegalText);
        }
        if ((dirtyFlags & 0x100009L) != 0) {
            this.settingsLegalDocumentsLayout.setVisibility(viewModelLegalDocumentsLayoutVisibility);
        }
        if ((dirtyFlags & 0x100011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLegalDocumentsTitle, viewModelSubOptionLegalDocumentsText);
        }
        // The privacy title and the privacy link both show the same subOptionPrivacyText value.
        if ((dirtyFlags & 0x180001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLegalPrivacyTitle, viewModelSubOptionPrivacyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLegalPrivacyUrl, viewModelSubOptionPrivacyText);
        }
        // In this layout the promo-terms visibility property shows or hides only the promo link
        // view itself.
        if ((dirtyFlags & 0x100081L) != 0) {
            this.settingsLegalPromoTermsUrl.setVisibility(viewModelPromoTermsLayoutVisibility);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLegalPromoTermsUrl, viewModelSubOptionPromoTermsText);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLegalTermsOfServiceUrl, viewModelSubOptionTermsText);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLegalTermsOfUseUrl, viewModelSubOptionTermsOfUseText);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            this.settingsNewSuboptionPrivacy.setVisibility(viewModelPortraitPrivacyPolicyVisibility);
        }
        // One visibility value drives both the optional-data list and its title, so the two appear
        // or disappear together.
        if ((dirtyFlags & 0x100201L) != 0) {
            this.settingsOptionalDataRecyclerView.setVisibility(viewModelOptionalDataLayoutVisibility);
            this.settingsOptionalDataTitle.setVisibility(viewModelOptionalDataLayoutVisibility);
        }
        if ((dirtyFlags & 0x100401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOptionalDataTitle, viewModelSubOptionOptionalDataText);
        }
        // Runs for bit 1 (email change), bit 0 or the full refresh, matching 0x100003.
        if ((dirtyFlags & 0x100003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsUserEmail, viewModelUserEmail);
        }
        // Uses the visibility derived from usTerritory above, not a visibility property read from
        // the model.
        if ((dirtyFlags & 0x102001L) != 0) {
            this.settingsYourPrivacyChoicesIcon.setVisibility(viewModelYourPrivacyChoicesVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each model change.
         */
        private com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value;
        /**
         * For a null model this returns null, so the caller receives no listener instead of one
         * that forwards to null.
         */
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view through unchanged, so the model receives which of the six views
         * was clicked.
         */
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userEmail
        flag 2 (0x4L): viewModel.optionLegalText
        flag 3 (0x8L): viewModel.legalDocumentsLayoutVisibility
        flag 4 (0x10L): viewModel.subOptionLegalDocumentsText
        flag 5 (0x20L): viewModel.subOptionTermsText
        flag 6 (0x40L): viewModel.subOptionTermsOfUseText
        flag 7 (0x80L): viewModel.promoTermsLayoutVisibility
        flag 8 (0x100L): viewModel.subOptionPromoTermsText
        flag 9 (0x200L): viewModel.optionalDataLayoutVisibility
        flag 10 (0x400L): viewModel.subOptionOptionalDataText
        flag 11 (0x800L): viewModel.doNotSellDataLayoutVisibility
        flag 12 (0x1000L): viewModel.subOptionDoNotSellMyDataText
        flag 13 (0x2000L): viewModel.usTerritory
        flag 14 (0x4000L): viewModel.doNotSellDataUrlIntro
        flag 15 (0x8000L): viewModel.doNotSellDataUrlText
        flag 16 (0x10000L): viewModel.doNotSellDataPhoneIntro
        flag 17 (0x20000L): viewModel.doNotSellDataPhoneText
        flag 18 (0x40000L): viewModel.portraitPrivacyPolicyVisibility
        flag 19 (0x80000L): viewModel.subOptionPrivacyText
        flag 20 (0x100000L): null
        flag 21 (0x200000L): viewModel.usTerritory ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.usTerritory ? View.VISIBLE : View.GONE
    flag mapping end*/
}
