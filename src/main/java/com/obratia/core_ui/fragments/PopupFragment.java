/*
 * Shows a popup built from a PopupContent argument: the popup style picks the layout, and the
 * PopupViewModel gets the title, description, button texts, centering flags and a maintenance
 * overlay flag. Positive buttons come in two forms, plain text through the view model or an extra
 * themed button added by setUpPositivePopupButton, which needs the binding to exist first. show
 * adds the fragment over the activity's content view and remembers the FragmentManager, which
 * dismiss later uses to remove it.
 */
package com.obratia.core_ui.fragments;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.PopupContent;
import com.obratia.core_ui.listeners.PopupResultListener;
import com.obratia.core_ui.utility.PopupUtility;
import com.obratia.core_ui.viewmodels.PopupViewModel;
import com.obratia.networking.Logger;

public class PopupFragment extends Fragment {

    public static String TAG = "PopupFragment";

    PopupViewModel mViewModel;
    ViewDataBinding mFragmentPopupBinding;
    PopupResultListener mPopupResultListener;
    /**
     * Set by show; dismiss does nothing until then.
     */
    private FragmentManager mFragmentManager;
    /**
     * Held between reading the content and setUpPositivePopupButton.
     */
    private String mPopupPositiveButtonText;
    private String mPopupAlternativeButtonText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewModel = new PopupViewModel();
        if(getArguments() != null) {
            PopupContent popupContent = (PopupContent) getArguments().getSerializable(PopupUtility.POPUP_CONTENT);
            if(popupContent != null) {
                switch (popupContent.getPopupStyle()) {
                    case STYLE_1:
                        mFragmentPopupBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_popup_style1, container, false);
                        break;
                    case STYLE_2:
                        mFragmentPopupBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_popup_style2, container, false);
                        // Only STYLE_2 sets the alternative caption.
                        mViewModel.setAlternativeBtnCaptionTextViewText(popupContent.getAlternativePositiveButtonCaption());
                        break;
                    default:
                        break;
                }

                mViewModel.setTitleTextViewText(popupContent.getTitle());

                mViewModel.setDescriptionTextViewText(popupContent.getDescription());

                // Positive button STYLE_1 just sets text on the layout's own button; any other
                // style keeps both texts and, when the positive message is present, sets up the
                // button for the current popup style.
                if (popupContent.getPositiveButtonStyle() == PopupContent.PopupPositiveButtonStyle.STYLE_1) {
                    mViewModel.setPositiveButtonText(popupContent.getPositiveMessage());
                }
                else {
                    mPopupPositiveButtonText = popupContent.getPositiveMessage();
                    mPopupAlternativeButtonText = popupContent.getAlternativePositiveMessage();
                    if (mPopupPositiveButtonText != null) {
                        // Runs after the binding is inflated above, since it looks up views in it.
                        setUpPositivePopupButton(popupContent.getPopupStyle());
                    }
                }

                mViewModel.setNegativeButtonText(popupContent.getNegativeMessage());

                mViewModel.setOtherTextTextViewText(popupContent.getOtherText());

                mViewModel.setDescriptionTextViewCentered(popupContent.getDescriptionCentered());

                mViewModel.setOtherTextTextViewCentered(popupContent.getOtherTextCentered());

                mViewModel.setMaintenanceModeOverlay(popupContent.getMaintenanceModeOverlay());
            }
        }

        // The view model gets the listener only if it was set before the view is created.
        if (mPopupResultListener != null)
        {
            mViewModel.setPopupResultListener(mPopupResultListener);
        }

        mFragmentPopupBinding.setVariable(com.obratia.core_ui.BR.viewModel, mViewModel);
        mFragmentPopupBinding.setLifecycleOwner(this);
        return mFragmentPopupBinding.getRoot();
    }

    private void setUpPositivePopupButton(PopupContent.PopupStyle popupStyle){
        if (popupStyle == PopupContent.PopupStyle.STYLE_1) {
            ConstraintLayout constraintLayout = mFragmentPopupBinding.getRoot().findViewById(R.id.popup_style1_constraint_layout);
            // The new button reuses the layout params of the layout's positive button, so it takes
            // that button's size and constraints in the same ConstraintLayout; its theme comes
            // from buttonStyleRedeem through a ContextThemeWrapper.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFragmentPopupBinding.getRoot().findViewById(R.id.popup_style1_positive_btn).getLayoutParams();
            Button button = new Button(new ContextThemeWrapper(getContext(), R.style.buttonStyleRedeem),null, 0);
            constraintLayout.addView(button);
            button.setLayoutParams(params);
            button.setText(mPopupPositiveButtonText);
            // The click reads mPopupResultListener when it happens, so on this path a listener set
            // after creation still applies.
            button.setOnClickListener(view -> mPopupResultListener.onPositiveClick());
        }
        else if (popupStyle == PopupContent.PopupStyle.STYLE_2){
            // STYLE_2 layouts show both texts through the view model.
            mViewModel.setAlternativeButtonText(mPopupAlternativeButtonText);
            mViewModel.setPositiveButtonText(mPopupPositiveButtonText);
        }
    }

    public void setPopupResultListener(@NonNull PopupResultListener listener) {
        mPopupResultListener = listener;
    }

    public void dismiss(){
        if (mFragmentManager == null){
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        // commitNow removes the fragment synchronously, so it is gone when dismiss returns.
        fragmentTransaction.commitNow();
    }

    public void show(FragmentManager fragmentManager, String tag){
        mFragmentManager = fragmentManager;
        // When a fragment with this tag already exists, a warning is logged and replace puts this
        // popup into android.R.id.content in place of the fragments there; otherwise it is added
        // on top.
        Fragment popup = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (popup == null){
            fragmentTransaction.add(android.R.id.content, this, tag);
        }
        else {
            Logger.protectedWarning(TAG, "Replacing popup: a fragment with the same tag already exists");
            fragmentTransaction.replace(android.R.id.content, this, tag);
        }
        // commit is asynchronous, so the popup's view is created after this returns.
        fragmentTransaction.commit();
    }
}
