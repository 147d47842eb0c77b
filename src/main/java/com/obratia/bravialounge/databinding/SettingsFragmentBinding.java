/*
 * Holds typed, final references to the views and nested include bindings of the settings_fragment
 * layout, plus the SettingsFragmentViewModel the layout binds against. Callers get an instance
 * through one of the static inflate overloads or through bind. Each of these passes the layout id
 * R.layout.settings_fragment to the data binding runtime in ViewDataBinding, which builds a
 * concrete subclass that calls the protected constructor with the views it located. The only
 * mutable state is mViewModel: the subclass's setViewModel writes it and getViewModel reads it. A
 * binding therefore has to be inflated or bound before a view model can be attached to it.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

/**
 * Abstract because setViewModel has no body here; the data binding runtime supplies the subclass
 * that implements it. Every view field is public and final, so callers read views directly but can
 * never swap one out after construction.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout settingsAccountLayout;

  /**
   * Typed as plain View rather than a layout class, so only View methods such as setVisibility or
   * setOnClickListener are available without a cast. The same holds for settingsHelpAboutOptions,
   * settingsLegalOptions, settingsBackgroundGradient and settingsLeftColumnBackground.
   */
  @NonNull
  public final View settingsAccountOptions;

  /**
   * A nested binding object rather than a view. The views of the included account options section
   * are reached through its own fields, and the section's root view through its getRoot method
   * inherited from ViewDataBinding.
   */
  @NonNull
  public final SettingsAccountOptionsBinding settingsAccountOptionsLayout;

  /**
   * Same binding type as settingsAccountOptionsLayout but a separate field. An update made through
   * one field reaches only the views of the object that field holds, so code that changes account
   * option views should consider both fields.
   */
  @NonNull
  public final SettingsAccountOptionsBinding settingsAccountOptionsLayout1;

  /**
   * The only ConstraintLayout among these fields; layout parameters set on its children from code
   * must be ConstraintLayout.LayoutParams, unlike the RelativeLayout and LinearLayout rows around
   * it.
   */
  @NonNull
  public final ConstraintLayout settingsAudioOptions;

  @NonNull
  public final TextView settingsAudioOptionsDescription;

  /**
   * This class gives the RecyclerView neither a LayoutManager nor an adapter. The caller must set
   * both before any audio suboption rows appear, because a RecyclerView without a LayoutManager
   * skips layout entirely.
   */
  @NonNull
  public final RecyclerView settingsAudioSuboptionsRecyclerView;

  @NonNull
  public final ImageView settingsBackground;

  @NonNull
  public final View settingsBackgroundGradient;

  @NonNull
  public final LinearLayout settingsDontSellDataTitleContainer;

  @NonNull
  public final LinearLayout settingsEmailLayout;

  @NonNull
  public final RelativeLayout settingsFragmentContainer;

  @NonNull
  public final RelativeLayout settingsHelpAboutLayout;

  @NonNull
  public final View settingsHelpAboutOptions;

  @NonNull
  public final SettingsHelpAboutOptionsBinding settingsHelpAboutOptionsLayout;

  @NonNull
  public final View settingsLeftColumnBackground;

  @NonNull
  public final RelativeLayout settingsLegalLayout;

  @NonNull
  public final View settingsLegalOptions;

  /**
   * A nested binding for an included legal options section, reached through its own fields like
   * the account options binding above.
   */
  @NonNull
  public final SettingsLegalOptionsBinding settingsLegalOptionsLayout;

  /**
   * Same binding type as settingsLegalOptionsLayout but held separately. As with the two account
   * option fields, a change made through one object does not reach the views of the other.
   */
  @NonNull
  public final SettingsLegalOptionsBinding settingsLegalOptionsLayout1;

  @NonNull
  public final LinearLayout settingsNewLegalOptions;

  /**
   * A binding object, not a view. To show or hide the included section as a whole, use its getRoot
   * view; settingsNewLegalOptions is a separate LinearLayout field and is not this binding's root
   * by any rule visible here.
   */
  @NonNull
  public final SettingsNewLegalOptionsBinding settingsNewLegalOptionsLayout;

  /**
   * Another nested binding, whose included views live on the SettingsNewPrivacyPolicyBinding
   * object, not on this class.
   */
  @NonNull
  public final SettingsNewPrivacyPolicyBinding settingsNewPrivacyPolicyLayout;

  @NonNull
  public final RelativeLayout settingsOptionAccount;

  @NonNull
  public final TextView settingsOptionAccountText;

  @NonNull
  public final RelativeLayout settingsOptionAudio;

  @NonNull
  public final TextView settingsOptionAudioText;

  @NonNull
  public final LinearLayout settingsOptionContainer;

  @NonNull
  public final RelativeLayout settingsOptionHelpabout;

  @NonNull
  public final TextView settingsOptionHelpaboutText;

  @NonNull
  public final RelativeLayout settingsOptionLegal;

  /**
   * Kept apart from settingsOptionLegal with its own text field, settingsOptionLegalNewText.
   * Visibility or click handling set on one row does not carry over to the other.
   */
  @NonNull
  public final RelativeLayout settingsOptionLegalNew;

  @NonNull
  public final TextView settingsOptionLegalNewText;

  @NonNull
  public final TextView settingsOptionLegalText;

  /**
   * settingsOptionPureStream and settingsOptionPureStreamLayout are two distinct RelativeLayout
   * fields. Setting visibility on one leaves the other's own visibility flag unchanged.
   */
  @NonNull
  public final RelativeLayout settingsOptionPureStream;

  @NonNull
  public final ImageView settingsOptionPureStreamImage;

  @NonNull
  public final RelativeLayout settingsOptionPureStreamLayout;

  @NonNull
  public final TextView settingsOptionPureStreamText;

  @NonNull
  public final RelativeLayout settingsOptionSpeedtest;

  @NonNull
  public final RelativeLayout settingsOptionSpeedtestLayout;

  @NonNull
  public final TextView settingsOptionSpeedtestText;

  @NonNull
  public final RelativeLayout settingsPortNewSuboptionPrivacyPolicy;

  /**
   * The portrait-prefixed fields run parallel to the unprefixed ones under separate names and
   * objects. A listener or text set on one set is not mirrored onto the other, so behaviour meant
   * to match has to be wired on both.
   */
  @NonNull
  public final LinearLayout settingsPortraitAccountOptions;

  @NonNull
  public final RelativeLayout settingsPortraitFragmentContainer;

  @NonNull
  public final LinearLayout settingsPortraitHelpAboutOptions;

  @NonNull
  public final LinearLayout settingsPortraitLegalOptions;

  @NonNull
  public final RelativeLayout settingsPortraitOptionAccount;

  @NonNull
  public final TextView settingsPortraitOptionAccountText;

  @NonNull
  public final RelativeLayout settingsPortraitOptionAudio;

  @NonNull
  public final TextView settingsPortraitOptionAudioText;

  @NonNull
  public final RelativeLayout settingsPortraitOptionHelpabout;

  @NonNull
  public final TextView settingsPortraitOptionHelpaboutText;

  @NonNull
  public final RelativeLayout settingsPortraitOptionLegal;

  @NonNull
  public final TextView settingsPortraitOptionLegalText;

  /**
   * Both this field and settingsPortraitTertiaryOptionsLayout are RelativeLayout containers.
   * Hiding either one with View.GONE also hides every child row inside it, whatever visibility
   * those rows hold themselves.
   */
  @NonNull
  public final RelativeLayout settingsPortraitPrimaryOptionsLayout;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionContact;

  @NonNull
  public final TextView settingsPortraitSuboptionContactText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionCredit;

  @NonNull
  public final TextView settingsPortraitSuboptionCreditText;

  /**
   * Typed RelativeLayout, whereas the unprefixed settingsSuboptionDoNotSellMyData is a
   * LinearLayout. Code that treats the two rows the same way must go through View or ViewGroup
   * rather than a specific layout class.
   */
  @NonNull
  public final RelativeLayout settingsPortraitSuboptionDoNotSellMyData;

  @NonNull
  public final TextView settingsPortraitSuboptionDoNotSellMyDataText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionFaq;

  @NonNull
  public final TextView settingsPortraitSuboptionFaqText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionLegalDocuments;

  @NonNull
  public final TextView settingsPortraitSuboptionLegalDocumentsText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionLogout;

  @NonNull
  public final TextView settingsPortraitSuboptionLogoutText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionOpensource;

  @NonNull
  public final TextView settingsPortraitSuboptionOpensourceText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionOptionalData;

  @NonNull
  public final TextView settingsPortraitSuboptionOptionalDataText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionRedeem;

  @NonNull
  public final TextView settingsPortraitSuboptionRedeemText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionResetpassword;

  @NonNull
  public final TextView settingsPortraitSuboptionResetpasswordText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionSubscription;

  @NonNull
  public final TextView settingsPortraitSuboptionSubscriptionText;

  @NonNull
  public final RelativeLayout settingsPortraitSuboptionVersion;

  @NonNull
  public final TextView settingsPortraitSuboptionVersionText;

  @NonNull
  public final RelativeLayout settingsPortraitTertiaryOptionsLayout;

  @NonNull
  public final ImageView settingsProfileIcon;

  @NonNull
  public final RelativeLayout settingsSuboptionContact;

  @NonNull
  public final TextView settingsSuboptionContactText;

  @NonNull
  public final RelativeLayout settingsSuboptionCredit;

  @NonNull
  public final TextView settingsSuboptionCreditText;

  /**
   * Typed LinearLayout, unlike the RelativeLayout used by almost every other suboption row.
   * Casting it to RelativeLayout, or building RelativeLayout.LayoutParams for its children, would
   * fail; its portrait counterpart differs in type.
   */
  @NonNull
  public final LinearLayout settingsSuboptionDoNotSellMyData;

  @NonNull
  public final TextView settingsSuboptionDoNotSellMyDataText;

  @NonNull
  public final RelativeLayout settingsSuboptionFaq;

  @NonNull
  public final TextView settingsSuboptionFaqText;

  @NonNull
  public final RelativeLayout settingsSuboptionLegalDocuments;

  @NonNull
  public final TextView settingsSuboptionLegalDocumentsText;

  @NonNull
  public final RelativeLayout settingsSuboptionLogout;

  @NonNull
  public final TextView settingsSuboptionLogoutText;

  @NonNull
  public final RelativeLayout settingsSuboptionNotification;

  @NonNull
  public final TextView settingsSuboptionNotificationText;

  @NonNull
  public final RelativeLayout settingsSuboptionOpensource;

  @NonNull
  public final TextView settingsSuboptionOpensourceText;

  @NonNull
  public final RelativeLayout settingsSuboptionOptionalData;

  @NonNull
  public final TextView settingsSuboptionOptionalDataText;

  @NonNull
  public final RelativeLayout settingsSuboptionPrivacy;

  @NonNull
  public final RelativeLayout settingsSuboptionPrivacyPolicy;

  @NonNull
  public final TextView settingsSuboptionPrivacyPolicyText;

  @NonNull
  public final TextView settingsSuboptionPrivacyText;

  @NonNull
  public final RelativeLayout settingsSuboptionPromoTerms;

  @NonNull
  public final TextView settingsSuboptionPromoTermsText;

  /**
   * Each suboption row pairs a RelativeLayout container with a TextView field for its label.
   * Changing the label goes through the Text field, while click handling and visibility usually
   * belong on the container so the whole row responds.
   */
  @NonNull
  public final RelativeLayout settingsSuboptionPureStream;

  @NonNull
  public final TextView settingsSuboptionPureStreamText;

  @NonNull
  public final RelativeLayout settingsSuboptionRedeem;

  @NonNull
  public final TextView settingsSuboptionRedeemText;

  @NonNull
  public final RelativeLayout settingsSuboptionResetpassword;

  @NonNull
  public final TextView settingsSuboptionResetpasswordText;

  @NonNull
  public final RelativeLayout settingsSuboptionSambatv;

  @NonNull
  public final TextView settingsSuboptionSambatvText;

  @NonNull
  public final RelativeLayout settingsSuboptionStarttest;

  @NonNull
  public final TextView settingsSuboptionStarttestText;

  @NonNull
  public final RelativeLayout settingsSuboptionSubscription;

  @NonNull
  public final TextView settingsSuboptionSubscriptionText;

  @NonNull
  public final RelativeLayout settingsSuboptionTerms;

  @NonNull
  public final RelativeLayout settingsSuboptionTermsOfUse;

  @NonNull
  public final TextView settingsSuboptionTermsOfUseText;

  @NonNull
  public final TextView settingsSuboptionTermsText;

  @NonNull
  public final RelativeLayout settingsSuboptionTransactionhistory;

  @NonNull
  public final TextView settingsSuboptionTransactionhistoryText;

  @NonNull
  public final RelativeLayout settingsSuboptionTroubleshoot;

  @NonNull
  public final TextView settingsSuboptionTroubleshootText;

  @NonNull
  public final RelativeLayout settingsSuboptionVersion;

  @NonNull
  public final TextView settingsSuboptionVersionText;

  /**
   * settingsTitle and settingsUserEmail are plain TextViews. Nothing in this class fills them, so
   * any text they show comes from the layout itself, the concrete subclass or the caller.
   */
  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView settingsUserEmail;

  /**
   * An ImageView field; no drawable is set here, so its image comes from the layout or from code
   * elsewhere.
   */
  @NonNull
  public final ImageView settingsYourPrivacyChoicesIcon;

  @Bindable
  protected SettingsFragmentViewModel mViewModel;

  /**
   * Every argument is positional, and long runs share a type (many consecutive RelativeLayout and
   * TextView parameters). Two swapped arguments would still compile yet wire a field to the wrong
   * view, so this order must stay in step with the caller that passes the located views.
   * _localFieldCount tells ViewDataBinding how many observable local fields to track.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout settingsAccountLayout, View settingsAccountOptions,
      SettingsAccountOptionsBinding settingsAccountOptionsLayout,
      SettingsAccountOptionsBinding settingsAccountOptionsLayout1,
      ConstraintLayout settingsAudioOptions, TextView settingsAudioOptionsDescription,
      RecyclerView settingsAudioSuboptionsRecyclerView, ImageView settingsBackground,
      View settingsBackgroundGradient, LinearLayout settingsDontSellDataTitleContainer,
      LinearLayout settingsEmailLayout, RelativeLayout settingsFragmentContainer,
      RelativeLayout settingsHelpAboutLayout, View settingsHelpAboutOptions,
      SettingsHelpAboutOptionsBinding settingsHelpAboutOptionsLayout,
      View settingsLeftColumnBackground, RelativeLayout settingsLegalLayout, View settingsLegalOptions,
      SettingsLegalOptionsBinding settingsLegalOptionsLayout,
      SettingsLegalOptionsBinding settingsLegalOptionsLayout1,
      LinearLayout settingsNewLegalOptions,
      SettingsNewLegalOptionsBinding settingsNewLegalOptionsLayout,
      SettingsNewPrivacyPolicyBinding settingsNewPrivacyPolicyLayout,
      RelativeLayout settingsOptionAccount, TextView settingsOptionAccountText,
      RelativeLayout settingsOptionAudio, TextView settingsOptionAudioText,
      LinearLayout settingsOptionContainer, RelativeLayout settingsOptionHelpabout,
      TextView settingsOptionHelpaboutText, RelativeLayout settingsOptionLegal,
      RelativeLayout settingsOptionLegalNew, TextView settingsOptionLegalNewText,
      TextView settingsOptionLegalText, RelativeLayout settingsOptionPureStream,
      ImageView settingsOptionPureStreamImage, RelativeLayout settingsOptionPureStreamLayout,
      TextView settingsOptionPureStreamText, RelativeLayout settingsOptionSpeedtest,
      RelativeLayout settingsOptionSpeedtestLayout, TextView settingsOptionSpeedtestText,
      RelativeLayout settingsPortNewSuboptionPrivacyPolicy,
      LinearLayout settingsPortraitAccountOptions,
      RelativeLayout settingsPortraitFragmentContainer,
      LinearLayout settingsPortraitHelpAboutOptions, LinearLayout settingsPortraitLegalOptions,
      RelativeLayout settingsPortraitOptionAccount, TextView settingsPortraitOptionAccountText,
      RelativeLayout settingsPortraitOptionAudio, TextView settingsPortraitOptionAudioText,
      RelativeLayout settingsPortraitOptionHelpabout, TextView settingsPortraitOptionHelpaboutText,
      RelativeLayout settingsPortraitOptionLegal, TextView settingsPortraitOptionLegalText,
      RelativeLayout settingsPortraitPrimaryOptionsLayout,
      RelativeLayout settingsPortraitSuboptionContact,
      TextView settingsPortraitSuboptionContactText,
      RelativeLayout settingsPortraitSuboptionCredit,
      TextView settingsPortraitSuboptionCreditText,
      RelativeLayout settingsPortraitSuboptionDoNotSellMyData,
      TextView settingsPortraitSuboptionDoNotSellMyDataText,
      RelativeLayout settingsPortraitSuboptionFaq, TextView settingsPortraitSuboptionFaqText,
      RelativeLayout settingsPortraitSuboptionLegalDocuments,
      TextView settingsPortraitSuboptionLegalDocumentsText,
      RelativeLayout settingsPortraitSuboptionLogout,
      TextView settingsPortraitSuboptionLogoutText,
      RelativeLayout settingsPortraitSuboptionOpensource,
      TextView settingsPortraitSuboptionOpensourceText,
      RelativeLayout settingsPortraitSuboptionOptionalData,
      TextView settingsPortraitSuboptionOptionalDataText,
      RelativeLayout settingsPortraitSuboptionRedeem,
      TextView settingsPortraitSuboptionRedeemText,
      RelativeLayout settingsPortraitSuboptionResetpassword,
      TextView settingsPortraitSuboptionResetpasswordText,
      RelativeLayout settingsPortraitSuboptionSubscription,
      TextView settingsPortraitSuboptionSubscriptionText,
      RelativeLayout settingsPortraitSuboptionVersion,
      TextView settingsPortraitSuboptionVersionText,
      RelativeLayout settingsPortraitTertiaryOptionsLayout, ImageView settingsProfileIcon,
      RelativeLayout settingsSuboptionContact, TextView settingsSuboptionContactText,
      RelativeLayout settingsSuboptionCredit, TextView settingsSuboptionCreditText,
      LinearLayout settingsSuboptionDoNotSellMyData,
      TextView settingsSuboptionDoNotSellMyDataText, RelativeLayout settingsSuboptionFaq,
      TextView settingsSuboptionFaqText, RelativeLayout settingsSuboptionLegalDocuments,
      TextView settingsSuboptionLegalDocumentsText, RelativeLayout settingsSuboptionLogout,
      TextView settingsSuboptionLogoutText, RelativeLayout settingsSuboptionNotification,
      TextView settingsSuboptionNotificationText, RelativeLayout settingsSuboptionOpensource,
      TextView settingsSuboptionOpensourceText, RelativeLayout settingsSuboptionOptionalData,
      TextView settingsSuboptionOptionalDataText, RelativeLayout settingsSuboptionPrivacy,
      RelativeLayout settingsSuboptionPrivacyPolicy,
      TextView settingsSuboptionPrivacyPolicyText, TextView settingsSuboptionPrivacyText,
      RelativeLayout settingsSuboptionPromoTerms,
      TextView settingsSuboptionPromoTermsText, RelativeLayout settingsSuboptionPureStream,
      TextView settingsSuboptionPureStreamText, RelativeLayout settingsSuboptionRedeem,
      TextView settingsSuboptionRedeemText, RelativeLayout settingsSuboptionResetpassword,
      TextView settingsSuboptionResetpasswordText, RelativeLayout settingsSuboptionSambatv,
      TextView settingsSuboptionSambatvText, RelativeLayout settingsSuboptionStarttest,
      TextView settingsSuboptionStarttestText, RelativeLayout settingsSuboptionSubscription,
      TextView settingsSuboptionSubscriptionText, RelativeLayout settingsSuboptionTerms,
      RelativeLayout settingsSuboptionTermsOfUse,
      TextView settingsSuboptionTermsOfUseText, TextView settingsSuboptionTermsText,
      RelativeLayout settingsSuboptionTransactionhistory,
      TextView settingsSuboptionTransactionhistoryText,
      RelativeLayout settingsSuboptionTroubleshoot,
      TextView settingsSuboptionTroubleshootText, RelativeLayout settingsSuboptionVersion,
      TextView settingsSuboptionVersionText, TextView settingsTitle, TextView settingsUserEmail,
      ImageView settingsYourPrivacyChoicesIcon) {
    // Runs first, as Java requires. ViewDataBinding records the root view and binding component
    // here, before any field of this class is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies a reference unchanged. The order of these assignments has no effect,
    // because no assignment reads another field.
    this.settingsAccountLayout = settingsAccountLayout;
    this.settingsAccountOptions = settingsAccountOptions;
    this.settingsAccountOptionsLayout = settingsAccountOptionsLayout;
    this.settingsAccountOptionsLayout1 = settingsAccountOptionsLayout1;
    this.settingsAudioOptions = settingsAudioOptions;
    this.settingsAudioOptionsDescription = settingsAudioOptionsDescription;
    this.settingsAudioSuboptionsRecyclerView = settingsAudioSuboptionsRecyclerView;
    this.settingsBackground = settingsBackground;
    this.settingsBackgroundGradient = settingsBackgroundGradient;
    this.settingsDontSellDataTitleContainer = settingsDontSellDataTitleContainer;
    this.settingsEmailLayout = settingsEmailLayout;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.settingsHelpAboutLayout = settingsHelpAboutLayout;
    this.settingsHelpAboutOptions = settingsHelpAboutOptions;
    this.settingsHelpAboutOptionsLayout = settingsHelpAboutOptionsLayout;
    this.settingsLeftColumnBackground = settingsLeftColumnBackground;
    this.settingsLegalLayout = settingsLegalLayout;
    this.settingsLegalOptions = settingsLegalOptions;
    this.settingsLegalOptionsLayout = settingsLegalOptionsLayout;
    this.settingsLegalOptionsLayout1 = settingsLegalOptionsLayout1;
    this.settingsNewLegalOptions = settingsNewLegalOptions;
    this.settingsNewLegalOptionsLayout = settingsNewLegalOptionsLayout;
    this.settingsNewPrivacyPolicyLayout = settingsNewPrivacyPolicyLayout;
    this.settingsOptionAccount = settingsOptionAccount;
    this.settingsOptionAccountText = settingsOptionAccountText;
    this.settingsOptionAudio = settingsOptionAudio;
    this.settingsOptionAudioText = settingsOptionAudioText;
    this.settingsOptionContainer = settingsOptionContainer;
    this.settingsOptionHelpabout = settingsOptionHelpabout;
    this.settingsOptionHelpaboutText = settingsOptionHelpaboutText;
    this.settingsOptionLegal = settingsOptionLegal;
    this.settingsOptionLegalNew = settingsOptionLegalNew;
    this.settingsOptionLegalNewText = settingsOptionLegalNewText;
    this.settingsOptionLegalText = settingsOptionLegalText;
    this.settingsOptionPureStream = settingsOptionPureStream;
    this.settingsOptionPureStreamImage = settingsOptionPureStreamImage;
    this.settingsOptionPureStreamLayout = settingsOptionPureStreamLayout;
    this.settingsOptionPureStreamText = settingsOptionPureStreamText;
    this.settingsOptionSpeedtest = settingsOptionSpeedtest;
    this.settingsOptionSpeedtestLayout = settingsOptionSpeedtestLayout;
    this.settingsOptionSpeedtestText = settingsOptionSpeedtestText;
    this.settingsPortNewSuboptionPrivacyPolicy = settingsPortNewSuboptionPrivacyPolicy;
    this.settingsPortraitAccountOptions = settingsPortraitAccountOptions;
    this.settingsPortraitFragmentContainer = settingsPortraitFragmentContainer;
    this.settingsPortraitHelpAboutOptions = settingsPortraitHelpAboutOptions;
    this.settingsPortraitLegalOptions = settingsPortraitLegalOptions;
    this.settingsPortraitOptionAccount = settingsPortraitOptionAccount;
    this.settingsPortraitOptionAccountText = settingsPortraitOptionAccountText;
    this.settingsPortraitOptionAudio = settingsPortraitOptionAudio;
    this.settingsPortraitOptionAudioText = settingsPortraitOptionAudioText;
    this.settingsPortraitOptionHelpabout = settingsPortraitOptionHelpabout;
    this.settingsPortraitOptionHelpaboutText = settingsPortraitOptionHelpaboutText;
    this.settingsPortraitOptionLegal = settingsPortraitOptionLegal;
    this.settingsPortraitOptionLegalText = settingsPortraitOptionLegalText;
    this.settingsPortraitPrimaryOptionsLayout = settingsPortraitPrimaryOptionsLayout;
    this.settingsPortraitSuboptionContact = settingsPortraitSuboptionContact;
    this.settingsPortraitSuboptionContactText = settingsPortraitSuboptionContactText;
    this.settingsPortraitSuboptionCredit = settingsPortraitSuboptionCredit;
    this.settingsPortraitSuboptionCreditText = settingsPortraitSuboptionCreditText;
    this.settingsPortraitSuboptionDoNotSellMyData = settingsPortraitSuboptionDoNotSellMyData;
    this.settingsPortraitSuboptionDoNotSellMyDataText = settingsPortraitSuboptionDoNotSellMyDataText;
    this.settingsPortraitSuboptionFaq = settingsPortraitSuboptionFaq;
    this.settingsPortraitSuboptionFaqText = settingsPortraitSuboptionFaqText;
    this.settingsPortraitSuboptionLegalDocuments = settingsPortraitSuboptionLegalDocuments;
    this.settingsPortraitSuboptionLegalDocumentsText = settingsPortraitSuboptionLegalDocumentsText;
    this.settingsPortraitSuboptionLogout = settingsPortraitSuboptionLogout;
    this.settingsPortraitSuboptionLogoutText = settingsPortraitSuboptionLogoutText;
    this.settingsPortraitSuboptionOpensource = settingsPortraitSuboptionOpensource;
    this.settingsPortraitSuboptionOpensourceText = settingsPortraitSuboptionOpensourceText;
    this.settingsPortraitSuboptionOptionalData = settingsPortraitSuboptionOptionalData;
    this.settingsPortraitSuboptionOptionalDataText = settingsPortraitSuboptionOptionalDataText;
    this.settingsPortraitSuboptionRedeem = settingsPortraitSuboptionRedeem;
    this.settingsPortraitSuboptionRedeemText = settingsPortraitSuboptionRedeemText;
    this.settingsPortraitSuboptionResetpassword = settingsPortraitSuboptionResetpassword;
    this.settingsPortraitSuboptionResetpasswordText = settingsPortraitSuboptionResetpasswordText;
    this.settingsPortraitSuboptionSubscription = settingsPortraitSuboptionSubscription;
    this.settingsPortraitSuboptionSubscriptionText = settingsPortraitSuboptionSubscriptionText;
    this.settingsPortraitSuboptionVersion = settingsPortraitSuboptionVersion;
    this.settingsPortraitSuboptionVersionText = settingsPortraitSuboptionVersionText;
    this.settingsPortraitTertiaryOptionsLayout = settingsPortraitTertiaryOptionsLayout;
    this.settingsProfileIcon = settingsProfileIcon;
    this.settingsSuboptionContact = settingsSuboptionContact;
    this.settingsSuboptionContactText = settingsSuboptionContactText;
    this.settingsSuboptionCredit = settingsSuboptionCredit;
    this.settingsSuboptionCreditText = settingsSuboptionCreditText;
    this.settingsSuboptionDoNotSellMyData = settingsSuboptionDoNotSellMyData;
    this.settingsSuboptionDoNotSellMyDataText = settingsSuboptionDoNotSellMyDataText;
    this.settingsSuboptionFaq = settingsSuboptionFaq;
    this.settingsSuboptionFaqText = settingsSuboptionFaqText;
    this.settingsSuboptionLegalDocuments = settingsSuboptionLegalDocuments;
    this.settingsSuboptionLegalDocumentsText = settingsSuboptionLegalDocumentsText;
    this.settingsSuboptionLogout = settingsSuboptionLogout;
    this.settingsSuboptionLogoutText = settingsSuboptionLogoutText;
    this.settingsSuboptionNotification = settingsSuboptionNotification;
    this.settingsSuboptionNotificationText = settingsSuboptionNotificationText;
    this.settingsSuboptionOpensource = settingsSuboptionOpensource;
    this.settingsSuboptionOpensourceText = settingsSuboptionOpensourceText;
    this.settingsSuboptionOptionalData = settingsSuboptionOptionalData;
    this.settingsSuboptionOptionalDataText = settingsSuboptionOptionalDataText;
    this.settingsSuboptionPrivacy = settingsSuboptionPrivacy;
    this.settingsSuboptionPrivacyPolicy = settingsSuboptionPrivacyPolicy;
    this.settingsSuboptionPrivacyPolicyText = settingsSuboptionPrivacyPolicyText;
    this.settingsSuboptionPrivacyText = settingsSuboptionPrivacyText;
    this.settingsSuboptionPromoTerms = settingsSuboptionPromoTerms;
    this.settingsSuboptionPromoTermsText = settingsSuboptionPromoTermsText;
    this.settingsSuboptionPureStream = settingsSuboptionPureStream;
    this.settingsSuboptionPureStreamText = settingsSuboptionPureStreamText;
    this.settingsSuboptionRedeem = settingsSuboptionRedeem;
    this.settingsSuboptionRedeemText = settingsSuboptionRedeemText;
    this.settingsSuboptionResetpassword = settingsSuboptionResetpassword;
    this.settingsSuboptionResetpasswordText = settingsSuboptionResetpasswordText;
    this.settingsSuboptionSambatv = settingsSuboptionSambatv;
    this.settingsSuboptionSambatvText = settingsSuboptionSambatvText;
    this.settingsSuboptionStarttest = settingsSuboptionStarttest;
    this.settingsSuboptionStarttestText = settingsSuboptionStarttestText;
    this.settingsSuboptionSubscription = settingsSuboptionSubscription;
    this.settingsSuboptionSubscriptionText = settingsSuboptionSubscriptionText;
    this.settingsSuboptionTerms = settingsSuboptionTerms;
    this.settingsSuboptionTermsOfUse = settingsSuboptionTermsOfUse;
    this.settingsSuboptionTermsOfUseText = settingsSuboptionTermsOfUseText;
    this.settingsSuboptionTermsText = settingsSuboptionTermsText;
    this.settingsSuboptionTransactionhistory = settingsSuboptionTransactionhistory;
    this.settingsSuboptionTransactionhistoryText = settingsSuboptionTransactionhistoryText;
    this.settingsSuboptionTroubleshoot = settingsSuboptionTroubleshoot;
    this.settingsSuboptionTroubleshootText = settingsSuboptionTroubleshootText;
    this.settingsSuboptionVersion = settingsSuboptionVersion;
    this.settingsSuboptionVersionText = settingsSuboptionVersionText;
    this.settingsTitle = settingsTitle;
    this.settingsUserEmail = settingsUserEmail;
    // Once this last assignment runs, every final field is fixed for the life of the binding. A
    // view that is later removed from the hierarchy keeps its reference here.
    this.settingsYourPrivacyChoicesIcon = settingsYourPrivacyChoicesIcon;
  }

  public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);

  /**
   * Returns the field directly: null for a fresh binding, otherwise whatever the subclass last
   * stored. It starts no binding work and has no side effects.
   */
  @Nullable
  public SettingsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless set app-wide through
    // DataBindingUtil.setDefaultComponent, to the four-argument overload. Following
    // LayoutInflater's rules, root supplies the layout parameters for the inflated root view, and
    // attachToRoot set to true also adds the new hierarchy to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component. The non-deprecated
   * three-argument form reaches this same method with the default component, so new callers can
   * use that form instead.
   */
  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.settings_fragment through the data binding runtime, which
    // constructs the concrete subclass of this class and returns it typed as
    // SettingsFragmentBinding. No cast is needed because of the explicit type argument.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  /**
   * Shortest entry point. It inflates with no parent and without attaching, so the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component. Because no parent is
    // given, layout_* attributes on the layout's root element have nothing to produce layout
    // parameters against at inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned hierarchy stands alone until
    // the caller places it. Otherwise this is the same runtime call as the overload above.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one. The view passed in
   * should be the root of a hierarchy inflated from R.layout.settings_fragment.
   */
  public static SettingsFragmentBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads do, so bound and inflated
    // instances share the same component unless the caller picks the deprecated form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart that takes an explicit component. The one-argument bind reaches it with
   * DataBindingUtil's default component.
   */
  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base ViewDataBinding type, so the cast is needed to expose
    // this class's fields. The layout id tells the runtime which binding class to build for the
    // given view.
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
