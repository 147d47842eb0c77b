/*
 * Picks the greeting from an integer extra in the starting intent, sets the localized button
 * label, attaches the click listener and focuses the button. On continue it starts MainActivity in
 * a cleared task and finishes itself.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obratia.bravialounge.databinding.ActivityWelcomeBinding;
import com.obratia.bravialounge.managers.StringManager;

/**
 * Greets the user after signing in (request code 1) or after creating an account (request code
 * 2); continuing opens the main menu as the only screen of the task.
 */
public class WelcomeActivity extends BraviaBaseActivity implements View.OnClickListener {

    /**
     * Key for the int extra that selects the greeting; callers should pass one of the two codes
     * below.
     */
    public static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";
    public static final int REQUEST_CODE_LOGGED_IN = 1;
    public static final int REQUEST_CODE_ACCOUNT_CREATED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWelcomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        binding.executePendingBindings();

        // A missing extra defaults to the signed-in case, and any value other than 2 also shows
        // the welcome-back text.
        int requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, REQUEST_CODE_LOGGED_IN);
        binding.welcomeMessage.setText(StringManager.getString(requestCode == REQUEST_CODE_ACCOUNT_CREATED
                ? StringManager.ID.welcome_account_created : StringManager.ID.welcome_back));
        binding.welcomeContinueButton.setText(StringManager.getString(StringManager.ID.continue_key));
        binding.welcomeContinueButton.setOnClickListener(this);
        binding.welcomeContinueButton.requestFocus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.welcome_continue_button) {
            Intent intent = new Intent(this, MainActivity.class);
            // Clearing the task removes this screen and every activity beneath it, so back from
            // the main menu does not return here or to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
