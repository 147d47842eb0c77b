/*
 * Declares the typed binding for the create_account_ui_legacy layout. Its public final fields
 * expose the layout's views, and the bindable mViewModel holds the CreateAccountActivityViewModel
 * that a concrete subclass stores through the abstract setViewModel. Callers get an instance from
 * the static inflate overloads, which inflate the layout and build the binding in one step, or
 * from bind, which wraps a view already inflated from that layout. Each non-deprecated factory
 * adds DataBindingUtil's default component and forwards to its deprecated counterpart, which hands
 * the layout id to ViewDataBinding. The constructor only stores the views it is given.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class CreateAccountUiLegacyBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, from the argument of the same name.
     * Because it is final, the binding keeps referring to the same view objects for its whole
     * lifetime.
     */
    @NonNull
    public final TextView createAccountAppliedVoucher;

    /**
     * Declared as a plain View rather than a widget subclass, so only View methods are available
     * on it without a cast.
     */
    @NonNull
    public final View createAccountAppliedVoucherUnderline;

    /**
     * The birth-date, email, password and voucher groups each expose an entry EditText, a checkbox
     * ImageView, an error TextView and an info TextView. The birth date also has separate month
     * and year EditText fields, each paired with its own LinearLayout background field.
     */
    @NonNull
    public final EditText createAccountBirthDate;

    @NonNull
    public final ImageView createAccountBirthDateCheckbox;

    @NonNull
    public final TextView createAccountBirthDateErrorText;

    @NonNull
    public final TextView createAccountBirthDateInfo;

    @NonNull
    public final LinearLayout createAccountBirthDateLayout;

    @NonNull
    public final LinearLayout createAccountBirthDateMonthBackground;

    @NonNull
    public final EditText createAccountBirthDateMonthEntry;

    @NonNull
    public final TextView createAccountBirthDateTitle;

    @NonNull
    public final LinearLayout createAccountBirthDateYearBackground;

    @NonNull
    public final EditText createAccountBirthDateYearEntry;

    @NonNull
    public final LinearLayout createAccountBottomLayout;

    @NonNull
    public final RelativeLayout createAccountBreadcrumb;

    @NonNull
    public final TextView createAccountBreadcrumbText;

    @NonNull
    public final EditText createAccountEmailAddress;

    @NonNull
    public final ImageView createAccountEmailAddressCheckbox;

    @NonNull
    public final TextView createAccountEmailAddressInfo;

    @NonNull
    public final LinearLayout createAccountEmailBackground;

    @NonNull
    public final TextView createAccountEmailErrorText;

    @NonNull
    public final TextView createAccountEmailTitle;

    /**
     * These RelativeLayout fields share a name stem with the EditText inputs but are a different
     * type. Entered text therefore has to be read from createAccountBirthDate,
     * createAccountEmailAddress and createAccountPassword, not from them.
     */
    @NonNull
    public final RelativeLayout createAccountEntryBirthDate;

    @NonNull
    public final LinearLayout createAccountEntryCheckboxesLayout;

    @NonNull
    public final RelativeLayout createAccountEntryEmail;

    @NonNull
    public final LinearLayout createAccountEntryLayout;

    @NonNull
    public final RelativeLayout createAccountEntryPassword;

    /**
     * Two button pairs are bound, each a RelativeLayout with a TextView label: this one and
     * submitButton with submitButtonText near the end.
     */
    @NonNull
    public final RelativeLayout createAccountNextButtonBg;

    @NonNull
    public final TextView createAccountNextButtonText;

    @NonNull
    public final EditText createAccountPassword;

    @NonNull
    public final LinearLayout createAccountPasswordBackground;

    @NonNull
    public final ImageView createAccountPasswordCheckbox;

    @NonNull
    public final TextView createAccountPasswordErrorText;

    @NonNull
    public final TextView createAccountPasswordInfo;

    @NonNull
    public final TextView createAccountPasswordTitle;

    /**
     * Two password visibility ImageViews are bound: this toggle and passwordVisibilityIcon further
     * down. They sit alongside a RelativeLayout field with the same name stem.
     */
    @NonNull
    public final ImageView createAccountPasswordVisibilityToggle;

    @NonNull
    public final RelativeLayout createAccountPasswordVisibilityToggleLayout;

    @NonNull
    public final TextView createAccountPrivacyPolicy;

    @NonNull
    public final TextView createAccountPrivacyPolicyHyperlink;

    @NonNull
    public final RelativeLayout createAccountPrivacyPolicyLayout;

    @NonNull
    public final ImageView createAccountPrivacyPolicyReadButton;

    @NonNull
    public final TextView createAccountTitle;

    @NonNull
    public final TextView createAccountVoucherAppliedTitle;

    @NonNull
    public final ImageView createAccountVoucherCheckbox;

    /**
     * Voucher code input is exposed as two separate EditText fields, so text typed into one is not
     * readable through the other.
     */
    @NonNull
    public final EditText createAccountVoucherCode;

    @NonNull
    public final EditText createAccountVoucherCodeEntry;

    @NonNull
    public final TextView createAccountVoucherCreditAmount;

    @NonNull
    public final TextView createAccountVoucherDisclaimer;

    @NonNull
    public final TextView createAccountVoucherEntryTitle;

    @NonNull
    public final TextView createAccountVoucherErrorText;

    @NonNull
    public final TextView createAccountVoucherInfo;

    @NonNull
    public final TextView createAccountVoucherInfoApplied;

    @NonNull
    public final RelativeLayout createAccountVoucherLayout;

    @NonNull
    public final TextView createAccountVoucherSubscriptionLength;

    @NonNull
    public final ImageView passwordVisibilityIcon;

    @NonNull
    public final RelativeLayout submitButton;

    @NonNull
    public final TextView submitButtonText;

    @NonNull
    public final LinearLayout voucherEntryBackground;

    @Bindable
    protected CreateAccountActivityViewModel mViewModel;

    /**
     * _bindingComponent and _root go to the base class, and _localFieldCount tells ViewDataBinding
     * how many observable slots to allocate for updateRegistration. The view arguments are
     * positional and many share a type, so two TextViews passed in swapped order would compile and
     * bind each field to the wrong view.
     */
    protected CreateAccountUiLegacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView createAccountAppliedVoucher, View createAccountAppliedVoucherUnderline,
        EditText createAccountBirthDate, ImageView createAccountBirthDateCheckbox,
        TextView createAccountBirthDateErrorText, TextView createAccountBirthDateInfo,
        LinearLayout createAccountBirthDateLayout, LinearLayout createAccountBirthDateMonthBackground,
        EditText createAccountBirthDateMonthEntry, TextView createAccountBirthDateTitle,
        LinearLayout createAccountBirthDateYearBackground, EditText createAccountBirthDateYearEntry,
        LinearLayout createAccountBottomLayout, RelativeLayout createAccountBreadcrumb,
        TextView createAccountBreadcrumbText, EditText createAccountEmailAddress,
        ImageView createAccountEmailAddressCheckbox, TextView createAccountEmailAddressInfo,
        LinearLayout createAccountEmailBackground, TextView createAccountEmailErrorText,
        TextView createAccountEmailTitle, RelativeLayout createAccountEntryBirthDate,
        LinearLayout createAccountEntryCheckboxesLayout, RelativeLayout createAccountEntryEmail,
        LinearLayout createAccountEntryLayout, RelativeLayout createAccountEntryPassword,
        RelativeLayout createAccountNextButtonBg, TextView createAccountNextButtonText,
        EditText createAccountPassword, LinearLayout createAccountPasswordBackground,
        ImageView createAccountPasswordCheckbox, TextView createAccountPasswordErrorText,
        TextView createAccountPasswordInfo, TextView createAccountPasswordTitle,
        ImageView createAccountPasswordVisibilityToggle,
        RelativeLayout createAccountPasswordVisibilityToggleLayout, TextView createAccountPrivacyPolicy,
        TextView createAccountPrivacyPolicyHyperlink, RelativeLayout createAccountPrivacyPolicyLayout,
        ImageView createAccountPrivacyPolicyReadButton, TextView createAccountTitle,
        TextView createAccountVoucherAppliedTitle, ImageView createAccountVoucherCheckbox,
        EditText createAccountVoucherCode, EditText createAccountVoucherCodeEntry,
        TextView createAccountVoucherCreditAmount, TextView createAccountVoucherDisclaimer,
        TextView createAccountVoucherEntryTitle, TextView createAccountVoucherErrorText,
        TextView createAccountVoucherInfo, TextView createAccountVoucherInfoApplied,
        RelativeLayout createAccountVoucherLayout, TextView createAccountVoucherSubscriptionLength,
        ImageView passwordVisibilityIcon, RelativeLayout submitButton, TextView submitButtonText,
        LinearLayout voucherEntryBackground) {
        // Java requires the base constructor call first. The assignments after it each write a
        // distinct field, so their relative order does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.createAccountAppliedVoucher = createAccountAppliedVoucher;
        this.createAccountAppliedVoucherUnderline = createAccountAppliedVoucherUnderline;
        this.createAccountBirthDate = createAccountBirthDate;
        this.createAccountBirthDateCheckbox = createAccountBirthDateCheckbox;
        this.createAccountBirthDateErrorText = createAccountBirthDateErrorText;
        this.createAccountBirthDateInfo = createAccountBirthDateInfo;
        this.createAccountBirthDateLayout = createAccountBirthDateLayout;
        this.createAccountBirthDateMonthBackground = createAccountBirthDateMonthBackground;
        this.createAccountBirthDateMonthEntry = createAccountBirthDateMonthEntry;
        this.createAccountBirthDateTitle = createAccountBirthDateTitle;
        this.createAccountBirthDateYearBackground = createAccountBirthDateYearBackground;
        this.createAccountBirthDateYearEntry = createAccountBirthDateYearEntry;
        this.createAccountBottomLayout = createAccountBottomLayout;
        this.createAccountBreadcrumb = createAccountBreadcrumb;
        this.createAccountBreadcrumbText = createAccountBreadcrumbText;
        this.createAccountEmailAddress = createAccountEmailAddress;
        this.createAccountEmailAddressCheckbox = createAccountEmailAddressCheckbox;
        this.createAccountEmailAddressInfo = createAccountEmailAddressInfo;
        this.createAccountEmailBackground = createAccountEmailBackground;
        this.createAccountEmailErrorText = createAccountEmailErrorText;
        this.createAccountEmailTitle = createAccountEmailTitle;
        this.createAccountEntryBirthDate = createAccountEntryBirthDate;
        this.createAccountEntryCheckboxesLayout = createAccountEntryCheckboxesLayout;
        this.createAccountEntryEmail = createAccountEntryEmail;
        this.createAccountEntryLayout = createAccountEntryLayout;
        this.createAccountEntryPassword = createAccountEntryPassword;
        this.createAccountNextButtonBg = createAccountNextButtonBg;
        this.createAccountNextButtonText = createAccountNextButtonText;
        this.createAccountPassword = createAccountPassword;
        this.createAccountPasswordBackground = createAccountPasswordBackground;
        this.createAccountPasswordCheckbox = createAccountPasswordCheckbox;
        this.createAccountPasswordErrorText = createAccountPasswordErrorText;
        this.createAccountPasswordInfo = createAccountPasswordInfo;
        this.createAccountPasswordTitle = createAccountPasswordTitle;
        this.createAccountPasswordVisibilityToggle = createAccountPasswordVisibilityToggle;
        this.createAccountPasswordVisibilityToggleLayout = createAccountPasswordVisibilityToggleLayout;
        this.createAccountPrivacyPolicy = createAccountPrivacyPolicy;
        this.createAccountPrivacyPolicyHyperlink = createAccountPrivacyPolicyHyperlink;
        this.createAccountPrivacyPolicyLayout = createAccountPrivacyPolicyLayout;
        this.createAccountPrivacyPolicyReadButton = createAccountPrivacyPolicyReadButton;
        this.createAccountTitle = createAccountTitle;
        this.createAccountVoucherAppliedTitle = createAccountVoucherAppliedTitle;
        this.createAccountVoucherCheckbox = createAccountVoucherCheckbox;
        this.createAccountVoucherCode = createAccountVoucherCode;
        this.createAccountVoucherCodeEntry = createAccountVoucherCodeEntry;
        this.createAccountVoucherCreditAmount = createAccountVoucherCreditAmount;
        this.createAccountVoucherDisclaimer = createAccountVoucherDisclaimer;
        this.createAccountVoucherEntryTitle = createAccountVoucherEntryTitle;
        this.createAccountVoucherErrorText = createAccountVoucherErrorText;
        this.createAccountVoucherInfo = createAccountVoucherInfo;
        this.createAccountVoucherInfoApplied = createAccountVoucherInfoApplied;
        this.createAccountVoucherLayout = createAccountVoucherLayout;
        this.createAccountVoucherSubscriptionLength = createAccountVoucherSubscriptionLength;
        this.passwordVisibilityIcon = passwordVisibilityIcon;
        this.submitButton = submitButton;
        this.submitButtonText = submitButtonText;
        this.voucherEntryBackground = voucherEntryBackground;
    }

    /**
     * Storing the model and refreshing the views is left to the concrete subclass. The annotation
     * allows a null argument.
     */
    public abstract void setViewModel(@Nullable CreateAccountActivityViewModel viewModel);

    @Nullable
    public CreateAccountActivityViewModel getViewModel() {
        // Returns whatever was last stored in mViewModel, so the result is null until a subclass
        // stores a model there.
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has installed one
     * through DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static CreateAccountUiLegacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static CreateAccountUiLegacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Following LayoutInflater rules, the inflated tree is added to root only when root is
        // non-null and attachToRoot is true. Otherwise root, if present, only supplies layout
        // parameters.
        return ViewDataBinding.<CreateAccountUiLegacyBinding>inflateInternal(inflater, R.layout.create_account_ui_legacy, root, attachToRoot, component);
    }

    @NonNull
    public static CreateAccountUiLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view gets no container layout parameters
        // and the caller must place it itself, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static CreateAccountUiLegacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false gives the same result as inflate(inflater, null, false,
        // component).
        return ViewDataBinding.<CreateAccountUiLegacyBinding>inflateInternal(inflater, R.layout.create_account_ui_legacy, null, false, component);
    }

    @NonNull
    public static CreateAccountUiLegacyBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from create_account_ui_legacy instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static CreateAccountUiLegacyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id is what DataBindingUtil uses to pick the binding class built for the view,
        // so the view must come from this layout.
        return (CreateAccountUiLegacyBinding)bind(component, view, R.layout.create_account_ui_legacy);
    }
}
