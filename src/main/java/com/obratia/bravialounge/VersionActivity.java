/*
 * Builds the update screen through data binding: the view model receives the localized message and
 * button texts plus logo and background visibility, and the continue button takes focus. Its click
 * sends an ACTION_VIEW intent for the market URI of this package and shows a generic error message
 * when no app can handle it.
 */
package com.obratia.bravialounge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obratia.bravialounge.databinding.ActivityVersionBinding;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.VersionActivityViewModel;

/**
 * Shown by the splash screen when the backend requires a newer version. The app cannot be used
 * from here: continuing opens the app's store page so the user can update.
 */
public class VersionActivity extends BraviaBaseActivity implements View.OnClickListener {

    /**
     * Joined with the running package name in onClick, so the link always targets this app's own
     * listing.
     */
    private static final String STORE_URI_PREFIX = "market://details?id=";

    private VersionActivityViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVersionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_version);
        mViewModel = new VersionActivityViewModel(this);
        binding.setViewModel(mViewModel);

        mViewModel.setVersionMessageText(StringManager.getString(StringManager.ID.force_upgrade));
        mViewModel.setVersionContinueButtonText(StringManager.getString(StringManager.ID.continue_key));
        mViewModel.setVersionLogoImageVisibility(true);
        mViewModel.setVersionBackgroundImageVisibility(false);
        // Applies the view model values at once, before focus is requested on the button.
        binding.executePendingBindings();
        // Gives the continue button initial focus so it is the first element the user can select.
        binding.versionContinueButton.requestFocus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.version_continue_button) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI_PREFIX + getPackageName()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                Utility.showBasicErrorMessage(this);
            }
        }
    }
}
