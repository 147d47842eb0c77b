/*
 * Backs the setup screen's layout. It holds the texts and visibility flags the layout binds to,
 * and forwards click, long-click and focus events to listeners supplied by the host. Setters
 * refresh bindings either through notifyChange, which refreshes all of them, or through
 * notifyPropertyChanged with one generated property id. The background image URL starts as a
 * default from NDKStringManager, picked by a DataManager device check, and can be replaced later.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;

public class SetupActivityViewModel extends BaseViewModel implements View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener {
    private String mCreateAccountText;
    private String mSignInText;
    private String mLegalFooterText;
    private String mMoreInfoText;
    private String mPopupText;
    private String mPopupDismissText;
    private boolean mMoreInfoVisible;
    private String mDescriptionText;
    private boolean mMoreInfoPopupVisible;
    private boolean mManualSelectButtonVisible;
    private String mBackgroundImageUrl;
    private String mGoogleSignUpText;
    /**
     * Registration counts as approved until setRegistrationApproved says otherwise.
     */
    private boolean mIsApproved = true;
    private boolean mIsMoreInfoDescriptionFocusable;

    /**
     * These delegates are called without null checks, so all three must be supplied to the
     * constructor.
     */
    View.OnClickListener mOnClickListener;
    View.OnLongClickListener mOnLongClickListener;
    View.OnFocusChangeListener mOnFocusChangeListener;
    /**
     * The context is kept for the object's lifetime, for string formatting and for looking up the
     * user's language and territory.
     */
    private Context mContext;

    public SetupActivityViewModel(View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener, View.OnFocusChangeListener onFocusChangeListener, Context context) {
        mOnClickListener = onClickListener;
        mOnLongClickListener = onLongClickListener;
        mOnFocusChangeListener = onFocusChangeListener;
        mContext = context;
        // The default is picked once here, and setBackgroundImageUrl later overrides it.
        mBackgroundImageUrl = DataManager.isBravia() ? NDKStringManager.getBraviaLandingDefaultUrl() : NDKStringManager.getXperiaLandingDefaultUrl();
    }

    @Override
    public boolean onLongClick(View view) {
        mOnLongClickListener.onLongClick(view);
        // Always reports the long click as consumed; the delegate's own return value is ignored.
        return true;
    }

    @Override
    public void onClick(View view) {
        mOnClickListener.onClick(view);
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        mOnFocusChangeListener.onFocusChange(view, focused);
    }

    @Bindable
    public String getCreateAccountText() {
        return mCreateAccountText;
    }

    public void setCreateAccountText(String text) {
        mCreateAccountText = text;
        notifyChange();
    }

    @Bindable
    public String getSignInText() {
        return mSignInText;
    }

    public void setSignInText(String text) {
        mSignInText = text;
        notifyChange();
    }

    @Bindable
    public String getLegalFooterText() {
        return mLegalFooterText;
    }

    public void setLegalFooterText(String text) {
        mLegalFooterText = text;
        notifyChange();
    }

    @Bindable
    public String getMoreInfoText() {
        return mMoreInfoText;
    }

    public void setMoreInfoText(String text) {
        // Notifies only when the text actually changes. A null field counts as a change, so the
        // first call always notifies. Setting "Info" twice gives one notification.
        if (mMoreInfoText == null || !mMoreInfoText.equals(text)) {
            mMoreInfoText = text;
            notifyChange();
        }
    }

    @Bindable
    public String getPopupText() {
        return mPopupText;
    }

    public void setPopupText(String text) {
        mPopupText = text;
        // Refreshes only the binding with this generated property id, not the whole layout.
        notifyPropertyChanged(463);
    }

    @Bindable
    public String getPopupDismissText() {
        return mPopupDismissText;
    }

    public void setPopupDismissText(String text) {
        mPopupDismissText = text;
        notifyPropertyChanged(462);
    }

    @Bindable
    public boolean isMoreInfoVisible() {
        return mMoreInfoVisible;
    }

    public void setMoreInfoVisible(boolean visible) {
        mMoreInfoVisible = visible;
        notifyChange();
    }

    @Bindable
    public String getDescriptionText() {
        return mDescriptionText;
    }

    public void setDescriptionText(String text) {
        mDescriptionText = text;
        notifyChange();
    }

    @Bindable
    public boolean isMoreInfoPopupVisible() {
        return mMoreInfoPopupVisible;
    }

    public void setMoreInfoPopupVisible(boolean visible) {
        mMoreInfoPopupVisible = visible;
        notifyChange();
    }

    @Bindable
    public boolean isManualSelectButtonVisible() {
        return mManualSelectButtonVisible;
    }

    public void setManualSelectButtonVisible(boolean visible) {
        mManualSelectButtonVisible = visible;
        notifyChange();
    }

    // Debug assist text showing the user's language and territory
    @Bindable
    public String getLanguageAndTerritoryText() {
        // Recomputed on each read from DataManager. No setter targets it specifically, so it
        // updates only when a notifyChange call refreshes everything.
        return mContext.getString(R.string.language_territory_debug_assist, DataManager.getUserLanguage(mContext), DataManager.getUserTerritory(mContext));
    }

    @Bindable
    public String getBackgroundImageUrl() {
        return mBackgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        mBackgroundImageUrl = backgroundImageUrl;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getGoogleSignUpText() {
        return mGoogleSignUpText;
    }

    public void setGoogleSignUpText(String text) {
        mGoogleSignUpText = text;
        notifyPropertyChanged(248);
    }

    @Bindable
    public boolean isRegistrationApproved() {
        return mIsApproved;
    }

    public void setRegistrationApproved(boolean isApproved) {
        mIsApproved = isApproved;
        notifyPropertyChanged(547);
    }
}
