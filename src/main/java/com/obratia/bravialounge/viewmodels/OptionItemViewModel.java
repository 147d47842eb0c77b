/*
 * Holds the data-binding state for one option row, drawn as a checkbox, a switch or a legal entry
 * depending on its view type. One constructor leaves the row blank, one copies a
 * DataSection.DataOption and wraps each child option in a SubOptionItemViewModel, and one takes a
 * title plus legal contents. The enabled and focused flags are the only state that changes
 * afterwards: their setters raise change events, and the visibility, switch-label and opacity
 * getters derive their results from these flags together with the view type.
 */
package com.obratia.bravialounge.viewmodels;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.core.data.DataSection;
import com.obratia.core.data.LegalContent;

import java.util.ArrayList;
import java.util.List;

public class OptionItemViewModel extends BaseViewModel {
	private boolean				mFocusMagnetVisible;
	private boolean 			mIsEnabled;
	private boolean 			mIsFocused;
	/**
	 * Stays Integer.MIN_VALUE unless the DataOption constructor copies a real id.
	 */
	private int					mOptionId						= Integer.MIN_VALUE;
	private int 				mOptionResponse 				= Integer.MIN_VALUE;
	private String 				mName 							= "";
	private String 				mSwitchTextOn;
	private String 				mSwitchTextOff;
	private String				mTitle							= "";
	private String 				mDescription					= "";
	private String 				mReadMore						= "";
	private String 				mReadMoreTitle					= "";
	private Context				mContext;
	private DataSection.DataOption 		mDataOption;
	private List<LegalContent>  mLegalContents;
	private ArrayList<SubOptionItemViewModel> mSubOptionItemViewModels;

	private Utility.OptionItemType		mViewType;


	/**
	 * Leaves the switch labels null, so getSwitchText returns null, and leaves the description "",
	 * so getDescriptionVisible returns GONE.
	 */
	public OptionItemViewModel(Context context, Utility.OptionItemType type) {
		mContext = context;
		this.mViewType = type;
		mSubOptionItemViewModels = new ArrayList<>();

		notifyChange();
	}

	public OptionItemViewModel(Context context, Utility.OptionItemType type, DataSection.DataOption dataOption) {
		mContext = context;
		this.mViewType = type;
		mSubOptionItemViewModels = new ArrayList<>();
		// The labels are upper-cased here, while the legal-content constructor keeps their
		// original case.
		mSwitchTextOn = StringManager.getString(StringManager.ID.on).toUpperCase();
		mSwitchTextOff = StringManager.getString(StringManager.ID.off).toUpperCase();

		mDataOption = dataOption;
		// Child options become sub-rows in source order, and each sub-row gets this row's view
		// type.
		for (DataSection.DataOption dataOption1: dataOption.getChildOptions()) {
			mSubOptionItemViewModels.add(new SubOptionItemViewModel(type, dataOption1));
		}
		this.mOptionId = dataOption.getOptionId();
		this.mName = dataOption.getName();
		this.mTitle = dataOption.getTitle();
		this.mDescription = dataOption.getDescription();
		this.mReadMoreTitle = dataOption.getReadMoreTitle();
		this.mReadMore = dataOption.getReadMoreOne();
		notifyChange();

	}

	/**
	 * No description is set here, so the description stays hidden for legal rows.
	 */
	public OptionItemViewModel(final Context context, Utility.OptionItemType type, String title, List<LegalContent> legalContents) {
		mContext = context;
		this.mViewType = type;
		this.mTitle = title;
		this.mLegalContents = legalContents;
		mSubOptionItemViewModels = new ArrayList<>();
		mSwitchTextOn = StringManager.getString(StringManager.ID.on);
		mSwitchTextOff = StringManager.getString(StringManager.ID.off);
		notifyChange();
	}

	public int getOptionId () {
		return this.mOptionId;
	}

	@Bindable
	public boolean getIsEnabled() {
		return mIsEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		mIsEnabled = isEnabled;
		// The whole object is refreshed because the switch text, the switch visibilities and
		// getOptionState all depend on mIsEnabled.
		notifyChange();
	}

	public int getOptionResponse () {
		return mOptionResponse;
	}

	@Bindable
	public String getTitle () {
		return this.mTitle;
	}

	@Bindable
	public String getReadMoreTitle () {
		return mReadMoreTitle;
	}

	@Bindable
	public String getReadMore () {
		return mReadMore;
	}

	@Bindable
	public String getDescription () {
		return mDescription;
	}

	@Bindable
	public int getDescriptionVisible () {
		// The view is removed from layout for both a null and an empty description.
		return Utility.isEmptyOrNull(mDescription) ? View.GONE : View.VISIBLE;
	}

	/**
	 * No change event is raised, so bound views only pick up the new sub-row on their next
	 * refresh.
	 */
	public void addSubOptionViewModel(SubOptionItemViewModel mSubOptionViewModel) {
		mSubOptionItemViewModels.add(mSubOptionViewModel);
	}

	@Bindable
	public boolean getIsFocused() {
		return mIsFocused;
	}

	public void setIsFocused(boolean isFocused) {
		mIsFocused = isFocused;
		// Only two binding property ids are refreshed here, unlike setIsEnabled, which refreshes
		// everything.
		notifyPropertyChanged(287);
		notifyPropertyChanged(402);
	}

	@Bindable
	public Utility.OPTION_OPACITY_STATE getOptionState() {
			// Focus only affects the state on TV
			if(Utility.isTelevision(mContext)){
				if(!mIsFocused && !mIsEnabled){
					return Utility.OPTION_OPACITY_STATE.UNFOCUSED_UNCHECKED;
				}
				else if(mIsFocused && !mIsEnabled){
					return Utility.OPTION_OPACITY_STATE.FOCUSED_UNCHECKED;
				}
				else if(!mIsFocused && mIsEnabled){
					return Utility.OPTION_OPACITY_STATE.UNFOCUSED_CHECKED;
				}
				else{
					return Utility.OPTION_OPACITY_STATE.FOCUSED_CHECKED;
				}
			}
			else{
				return mIsEnabled ? Utility.OPTION_OPACITY_STATE.UNFOCUSED_CHECKED : Utility.OPTION_OPACITY_STATE.UNFOCUSED_UNCHECKED;
			}

	}
	@Bindable
	public int getCheckboxVisible() {
		// LEGALS rows reuse the checkbox, so a legal entry can be ticked like a CHECKBOX row.
		return mViewType == Utility.OptionItemType.CHECKBOX || mViewType == Utility.OptionItemType.LEGALS ? View.VISIBLE : View.GONE;
	}

	@Bindable
	public int getSwitchVisible() {
		// SETTINGS_OPTIONAL_DATA rows also show the switch control. However,
		// getSwitchOnTextVisible and getSwitchOffTextVisible require SWITCH, so those rows show no
		// on/off label through them.
		return (mViewType == Utility.OptionItemType.SWITCH)
				|| mViewType == Utility.OptionItemType.SETTINGS_OPTIONAL_DATA ? View.VISIBLE : View.GONE;
	}

	@Bindable
	public boolean getSwitchOffTextVisible(){
		return mViewType == Utility.OptionItemType.SWITCH && !mIsEnabled;
	}

	@Bindable
	public boolean getSwitchOffTextVisibility(){
		// Unlike getSwitchOffTextVisible, this ignores the view type and is simply the inverse of
		// mIsEnabled.
		return !mIsEnabled;
	}

	@Bindable
	public boolean getSwitchOnTextVisible(){

		return mViewType == Utility.OptionItemType.SWITCH && mIsEnabled;
	}
	public List<LegalContent> getLegalContents () {
		return this.mLegalContents;
	}

	public ArrayList<SubOptionItemViewModel> getSubOptionItemViewModels() {
		return mSubOptionItemViewModels;
	}

	public void setSubOptionItemViewModels(ArrayList<SubOptionItemViewModel> subOptionItemViewModels) {
		// Replaces the list reference and raises no change event.
		mSubOptionItemViewModels = subOptionItemViewModels;
	}

	public Utility.OptionItemType getViewType() {
		return this.mViewType;
	}

	@Bindable
	public String getSwitchText(){
		// Picks the label by state. Built with the DataOption constructor and enabled, this
		// returns the upper-cased "on" string.
		return mIsEnabled? mSwitchTextOn : mSwitchTextOff;
	}

	@Bindable
	public String getSwitchTextOn(){
		return mSwitchTextOn ;
	}

	@Bindable
	public boolean getSwitchTextVisibility(){
		return mIsEnabled;
	}
	public String getSwitchTextOff(){
		return mSwitchTextOff ;
	}

	@Bindable
	public int getFocusMagnetVisible() {
		// GONE rather than INVISIBLE, so a hidden magnet takes no layout space.
		return mFocusMagnetVisible ? View.VISIBLE : View.GONE;
	}

	public void setFocusMagnetVisible(boolean focusMagnetVisible) {
		mFocusMagnetVisible = focusMagnetVisible;
		// The whole object is refreshed even though only the magnet visibility changes.
		notifyChange();
	}

}
