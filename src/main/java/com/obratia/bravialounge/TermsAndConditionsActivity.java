/*
 * Inflates the layout through data binding and fills the title and body from the two intent
 * extras. The body's HTML is turned into styled text, then focus moves to the scroll view.
 */
package com.obratia.bravialounge;

import android.os.Bundle;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.obratia.bravialounge.databinding.ActivityTermsAndConditionsBinding;

/**
 * Shows one legal document (privacy policy, terms, FAQ...): the title and the HTML text given by
 * the caller. Back closes it.
 */
public class TermsAndConditionsActivity extends BraviaBaseActivity {

    /**
     * Keys of the extras the caller puts on the starting intent. A missing extra shows as empty
     * text.
     */
    public static final String EXTRA_TERMS_TITLE = "EXTRA_TERMS_TITLE";
    public static final String EXTRA_TERMS_CONDITIONS_HTML = "EXTRA_TERMS_CONDITIONS_HTML";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTermsAndConditionsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);
        // Applies the layout's own bindings now, before the views are filled by hand below.
        binding.executePendingBindings();

        String title = getIntent().getStringExtra(EXTRA_TERMS_TITLE);
        String html = getIntent().getStringExtra(EXTRA_TERMS_CONDITIONS_HTML);
        binding.termsTitle.setText(title == null ? "" : title);
        // Legacy mode separates block elements such as paragraphs with blank lines.
        binding.termsContent.setText(html == null ? "" : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Giving focus to the scroll view lets directional keys scroll the text.
        binding.termsScroll.requestFocus();
    }
}
