/*
 * Backs one row of an options list. The view type fixed at construction decides whether a checkbox
 * or a switch is shown, mEnabled drives the switch's on/off text and the four-way opacity state,
 * and focus and clickability setters notify specific generated property ids. Only the DataOption
 * constructor loads upper-case On/Off labels from StringManager. Rows built by the other
 * constructors keep null switch labels, so getSwitchText returns null for them.
 */
package com.obratia.bravialounge.viewmodels;

import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.core.data.DataSection;

public class SubOptionItemViewModel extends BaseViewModel {
    public static final float SWITCH_DESELECTED_OPACITY = 0.25f;
    public static final float SWITCH_SELECTED_OPACITY = 1.0f;
    /**
     * Integer.MIN_VALUE marks a row not built from a DataOption, unless setSubOptionId assigns an
     * id later.
     */
    private int mSubOptionId = Integer.MIN_VALUE;
    private String mName = "";
    private String mTitle = "";
    private String mDescription = "";
    private String mReadMore = "";
    private Utility.OptionItemType mViewType;
    private boolean mFocused;
    private boolean mParentFocused;
    private boolean mEnabled;
    /**
     * Rows start at the deselected opacity of 0.25 until setOptionClickable or setSubOptionOpacity
     * changes it.
     */
    private float mSubOptionOpacity = SWITCH_DESELECTED_OPACITY;
    private String mSwitchTextOn;
    private String mSwitchTextOff;
    private boolean mOptionClickable;

    public SubOptionItemViewModel(Utility.OptionItemType optionItemType) {
        mViewType = optionItemType;
    }

    public SubOptionItemViewModel(Utility.OptionItemType optionItemType, String title, String readMore) {
        mViewType = optionItemType;
        mTitle = title;
        mReadMore = readMore;
    }

    public SubOptionItemViewModel(Utility.OptionItemType optionItemType, DataSection.DataOption subOption) {
        mViewType = optionItemType;
        mSubOptionId = subOption.getOptionId();
        mName = subOption.getName();
        mTitle = subOption.getTitle();
        mDescription = subOption.getDescription();
        mReadMore = subOption.getReadMoreOne();
        notifyChange();
        // Labels are upper-cased for display; for example, "On" becomes "ON".
        mSwitchTextOn = StringManager.getString(StringManager.ID.on).toUpperCase();
        mSwitchTextOff = StringManager.getString(StringManager.ID.off).toUpperCase();
    }

    @Bindable
    public boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        // notifyChange is used because switch text, switch text visibility and option state all
        // depend on mEnabled.
        notifyChange();
    }

    @Bindable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        // No notification is sent, so a bound title does not refresh from this setter alone.
        mTitle = title;
    }

    @Bindable
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getReadMore() {
        return mReadMore;
    }

    public int getSubOptionId() {
        return mSubOptionId;
    }

    public void setSubOptionId(int subOptionId) {
        mSubOptionId = subOptionId;
    }

    public int getCheckboxVisible() {
        // Only CHECKBOX and LEGALS rows show a checkbox. INVISIBLE keeps its layout space for
        // other types.
        return (mViewType == Utility.OptionItemType.CHECKBOX || mViewType == Utility.OptionItemType.LEGALS) ? View.VISIBLE : View.INVISIBLE;
    }

    public int getSwitchVisible() {
        return (mViewType == Utility.OptionItemType.SWITCH || mViewType == Utility.OptionItemType.SETTINGS_OPTIONAL_DATA) ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public boolean getSwitchOffTextVisible() {
        // For switch-type rows, exactly one of the off and on labels is visible; for other types,
        // neither is.
        return (mViewType == Utility.OptionItemType.SWITCH || mViewType == Utility.OptionItemType.SETTINGS_OPTIONAL_DATA) && !mEnabled;
    }

    @Bindable
    public boolean getSwitchOnTextVisible() {
        return (mViewType == Utility.OptionItemType.SWITCH || mViewType == Utility.OptionItemType.SETTINGS_OPTIONAL_DATA) && mEnabled;
    }

    @Bindable
    public float getSubOptionOpacity() {
        return mSubOptionOpacity;
    }

    public void setSubOptionOpacity(float opacity) {
        mSubOptionOpacity = opacity;
        notifyPropertyChanged(618);
    }

    @Bindable
    public boolean getIsFocused() {
        return mFocused;
    }

    public void setIsFocused(boolean focused) {
        mFocused = focused;
        // Notifies two generated property ids, and the second is shared with setParentFocused.
        notifyPropertyChanged(287);
        notifyPropertyChanged(402);
    }

    @Bindable
    boolean getParentFocused() {
        return mParentFocused;
    }

    public void setParentFocused(boolean parentFocused) {
        mParentFocused = parentFocused;
        notifyPropertyChanged(426);
        notifyPropertyChanged(402);
    }

    @Bindable
    public Utility.OPTION_OPACITY_STATE getOptionState() {
        // Maps parent focus and the enabled state onto four states; for example, a focused parent
        // with the option disabled gives FOCUSED_UNCHECKED.
        if (!mParentFocused && !mEnabled) {
            return Utility.OPTION_OPACITY_STATE.UNFOCUSED_UNCHECKED;
        } else if (mParentFocused && !mEnabled) {
            return Utility.OPTION_OPACITY_STATE.FOCUSED_UNCHECKED;
        } else if (!mParentFocused && mEnabled) {
            return Utility.OPTION_OPACITY_STATE.UNFOCUSED_CHECKED;
        } else {
            // mParentFocused && mEnabled
            return Utility.OPTION_OPACITY_STATE.FOCUSED_CHECKED;
        }
    }

    @Bindable
    public boolean getOptionClickable() {
        return mOptionClickable;
    }

    public void setOptionClickable(boolean clickable) {
        mOptionClickable = clickable;
        // A clickable row gets full opacity 1.0 and a non-clickable one 0.25. setSubOptionOpacity
        // sends its own opacity notification before the clickability one.
        setSubOptionOpacity(clickable ? SubOptionItemViewModel.SWITCH_SELECTED_OPACITY : SubOptionItemViewModel.SWITCH_DESELECTED_OPACITY);
        notifyPropertyChanged(390);
    }

    @Bindable
    public String getSwitchText() {
        // Returns null for rows not built from a DataOption, since only that constructor sets the
        // labels.
        return mEnabled ? mSwitchTextOn : mSwitchTextOff;
    }

    public String getSwitchTextOn() {
        return mSwitchTextOn;
    }

    public String getSwitchTextOff() {
        return mSwitchTextOff;
    }

    public Utility.OptionItemType getViewType() {
        return mViewType;
    }
}
