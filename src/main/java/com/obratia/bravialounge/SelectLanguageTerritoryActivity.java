/*
 * Runs a setup screen where the user picks a language and territory code, either from two spinners
 * whose lists depend on a year choice or by typing override codes, and sets several stored
 * preferences before launching SplashActivity and finishing. onCreate wires every view and
 * listener, then readPreviousData restores the last forced year, codes, endpoint and checkbox
 * states from DataManager. Spinner positions index both the name arrays shown in the adapters and
 * the matching code arrays picked by mYearPreference, so those arrays must line up. The
 * mKeepOverrideCodes flag is shared by the focus, touch, selection and text callbacks and decides
 * whether typed override codes survive a spinner change.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obratia.bravialounge.databinding.ActivitySelectLanguageTerritoryBinding;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.SessionManager;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.ApiRequest;

import java.util.Random;

/**
 * One activity is the selection listener for both spinners, the click listener for all buttons and
 * the focus listener for spinners, quick-pick buttons and override fields; each callback branches
 * on the view id.
 */
public class SelectLanguageTerritoryActivity extends BraviaBaseActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Used as the log tag when a random id is generated.
     */
    public static final String TAG = "DebugMenu";

    private RadioGroup mYearRadioGroup;
    private RadioGroup mEndpointRadioGroup;
    private Spinner mLangSpinner;
    private Spinner mTerrSpinner;
    private int mLanguageIndex = 0;         // Currently selected language
    private int mTerritoryIndex = 0;        // Currently selected territory
    /**
     * Holds a radio button view id (R.id.radio_year_*), not one of the YEAR_* constants; the
     * starting -1 falls into the default branch in onItemSelected.
     */
    private int mYearPreference = -1;       // The current year preference
    private Button mAcceptButton;
    private Button mEnglishButton;
    private Button mJapaneseButton;
    private Button mUSButton;
    private Button mJapanButton;

    private TextView mLanguageCode;         // TextView for lang code preview
    private TextView mTerritoryCode;        // TextView for territory code preview

    private EditText mLanguageOverride;     // EditText to override language code
    private EditText mTerritoryOverride;    // EditText to override territory code

    private CheckBox mIsContentQaCheckbox;
    private CheckBox mIsAccessibilityEnabledCheckbox;
    private CheckBox mIsForcedImaxCheckbox;

    /**
     * While true, clearOverrideCodes leaves the typed codes alone and onItemSelected neither
     * overwrites a preview for position 0 nor changes the accept button. It is set when an
     * override field gains focus or an override is restored, and cleared by touching a spinner,
     * clicking a non-accept button or focusing another view.
     */
    private boolean mKeepOverrideCodes;

    /**
     * Values handed to DataManager.setForcedYear and read back in readPreviousData; OVERRIDE marks
     * that the typed codes were saved instead of spinner choices.
     */
    private final int OVERRIDE = -1;
    private final int ALL_YEARS = 0;
    private final int YEAR_1 = 1;
    private final int YEAR_2 = 2;

    /**
     * Touching a spinner means the user is choosing from the list, so the keep flag is dropped
     * before clearing, otherwise clearOverrideCodes would do nothing; returning false lets the
     * spinner still handle the touch and open.
     */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            mKeepOverrideCodes = false;
            clearOverrideCodes();

            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the stored API key and logs out before any setting is shown.
        clearUserData();

        ActivitySelectLanguageTerritoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language_territory);
        // Applies the binding at once so the bound views below are ready to use.
        binding.executePendingBindings();

        // Store a reference to the radio group
        this.mYearRadioGroup = binding.langTerrRadioGroup;
        this.mEndpointRadioGroup = binding.endpointRadioGroup;
        // RadioGroup returns -1 when nothing is checked in the layout; readPreviousData may
        // replace this value.
        this.mYearPreference = this.mYearRadioGroup.getCheckedRadioButtonId();
        this.mIsContentQaCheckbox = binding.checkboxContentqa;
        this.mIsAccessibilityEnabledCheckbox = binding.enableAccessibilityCheckbox;
        this.mIsForcedImaxCheckbox = binding.imaxCheckbox;

        // Store a reference and initialize the language spinner/dropdown
        this.mLangSpinner = binding.languageSpinner;
        this.mLangSpinner.setOnItemSelectedListener(this);
        this.mLangSpinner.setOnFocusChangeListener(this);
        this.mLangSpinner.setOnTouchListener(mOnTouchListener);

        // Store a reference and initialize the territory spinner/dropdown
        this.mTerrSpinner = binding.territorySpinner;
        this.mTerrSpinner.setOnItemSelectedListener(this);
        this.mTerrSpinner.setOnFocusChangeListener(this);
        this.mTerrSpinner.setOnTouchListener(mOnTouchListener);

        // Initialize the language/territory adapters
        updateLanguageTerritoryAdapters(R.array.language_names, R.array.territory_names);

        // Add the onClickListener for the buttons
        binding.defaultLaunchButton.setOnClickListener(this);

        // Store a reference to the accept button and add a listener
        this.mAcceptButton = binding.acceptButton;
        this.mAcceptButton.setOnClickListener(this);

        this.mEnglishButton = binding.languageEnglishButton;
        this.mEnglishButton.setOnClickListener(this);
        this.mEnglishButton.setOnFocusChangeListener(this);

        this.mJapaneseButton = binding.languageJapaneseButton;
        this.mJapaneseButton.setOnClickListener(this);
        this.mJapaneseButton.setOnFocusChangeListener(this);

        this.mUSButton = binding.territoryUsButton;
        this.mUSButton.setOnClickListener(this);
        this.mUSButton.setOnFocusChangeListener(this);

        this.mJapanButton = binding.territoryJapanButton;
        this.mJapanButton.setOnClickListener(this);
        this.mJapanButton.setOnFocusChangeListener(this);

        // Store references to some Views
        this.mLanguageCode = binding.languageCodeUsed;
        this.mTerritoryCode = binding.territoryCodeUsed;
        this.mLanguageOverride = binding.languageOverride;
        this.mTerritoryOverride = binding.territoryOverride;

        // Focus on an override field sets the keep flag and forces all-years mode (see
        // onFocusChange).
        this.mLanguageOverride.setOnFocusChangeListener(this);
        this.mTerritoryOverride.setOnFocusChangeListener(this);

        // Add a TextWatcher for the code overrides
        this.setCodeOverrideTextWatcher(this.mLanguageOverride);
        this.setCodeOverrideTextWatcher(this.mTerritoryOverride);

        // Network logging checkbox
        CheckBox networkLoggingCheckbox = binding.networkLoggingCheckbox;
        // Logging defaults to off when no preference is stored yet.
        networkLoggingCheckbox.setChecked(DataManager.getBooleanPreference(this, "bc.NETWORK_REQUEST_LOGGING", false));
        networkLoggingCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
                DataManager.setPreference(this, "bc.NETWORK_REQUEST_LOGGING", b);
        });

        // Ignore SVOD location rules checkbox
        CheckBox ignoreSvodRulesCheckbox = binding.ignoreSvodRulesCheckbox;
        // Seeds the preference with true on first use so the read below, which passes no default,
        // finds a stored value.
        if(!DataManager.hasPreference(this, "bc.IGNORE_SVOD_LOCATION_RULES")){
            DataManager.setPreference(this, "bc.IGNORE_SVOD_LOCATION_RULES", true);
        }
        ignoreSvodRulesCheckbox.setChecked(DataManager.getBooleanPreference(this, "bc.IGNORE_SVOD_LOCATION_RULES"));
        ignoreSvodRulesCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            DataManager.setPreference(this, "bc.IGNORE_SVOD_LOCATION_RULES", b);
        });

        // Load HES preload checkbox
        CheckBox hesCheckbox = binding.hesCheckbox;
        // Seeded with false on first use so the preference exists from then on.
        if(!DataManager.hasPreference(this, "PRELOAD_HES_BACKGROUNDS")){
            DataManager.setPreference(this, "PRELOAD_HES_BACKGROUNDS", false);
        }
        hesCheckbox.setChecked(DataManager.getBooleanPreference(this, "PRELOAD_HES_BACKGROUNDS", false));
        hesCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            DataManager.setPreference(this, "PRELOAD_HES_BACKGROUNDS", b);
        });

        // Network Cache checkbox
        CheckBox enableNetworkCachingCheckbox = binding.enableNetworkCachingCheckbox;
        // Caching defaults to on when no preference is stored.
        enableNetworkCachingCheckbox.setChecked(DataManager.getBooleanPreference(this, "bc.NETWORK_CACHING_ENABLED", true));
        enableNetworkCachingCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            DataManager.setPreference(this, "bc.NETWORK_CACHING_ENABLED", b);
        });

        //  Random ssaid checkbox
        CheckBox useRandomSsaid = binding.useRandomSsaid;
        String previousSsaid = DataManager.getStringPreference(this, "bc.DEBUG_SSAID");
        // Checked whenever a non-empty debug id was saved earlier.
        useRandomSsaid.setChecked(!Utility.isEmptyOrNull(previousSsaid));
        useRandomSsaid.setOnCheckedChangeListener((compoundButton, b) -> {
            String ssaid = "";
            if(b){
                // Random SSAID
                Random random = new Random();
                // Builds 26 characters, each with a code from 97 to 121, which the char cast turns
                // into 'a' through 'y'.
                for (int i = 0; i < 26; i++) {
                    int index = random.nextInt(25) + 97;
                    ssaid += (char) index;
                }
                Logger.protectedLog(TAG, "Set ssaid:" + ssaid);
                DataManager.setPreference(this, "bc.DEBUG_SSAID", ssaid);
            } else {
                // Real SSAID
                DataManager.setPreference(this, "bc.DEBUG_SSAID", "");
            }

            // Pushes the resulting id into an existing session so it takes effect at once; when no
            // session exists only the preference changes.
            SessionManager manager = DataManager.getSessionManager();
            if(manager != null){
                manager.setSsaid(DataManager.getSSAID(this));
            }
        });

        // Read the previously saved settings, if applicable
        this.readPreviousData();
    }

    /* Language/Territory Dropdown Listeners */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the code array for the current year mode, so name and code arrays
        // must have the same order; for example, in year-two mode picking position 3 previews
        // language_codes_year_two[3].
        CharSequence[] languageCodes;
        CharSequence[] territoryCodes;

        if (adapterView.getId() == R.id.language_spinner) {
            // Language selected
            this.mLanguageIndex = i;
            switch (this.mYearPreference) {
                // default sits before radio_year_all, so -1 or any unknown id uses the all-years
                // codes.
                default:
                case R.id.radio_year_all:
                    languageCodes = this.getResources().getTextArray(R.array.language_codes);
                    break;
                case R.id.radio_year_one:
                    languageCodes = this.getResources().getTextArray(R.array.language_codes_year_one);
                    break;
                case R.id.radio_year_two:
                    languageCodes = this.getResources().getTextArray(R.array.language_codes_year_two);
                    break;
            }
            // With an override kept and the spinner at position 0, the preview keeps showing the
            // typed code instead of the code at position 0.
            if (!this.mKeepOverrideCodes || this.mLanguageIndex != 0)
                this.mLanguageCode.setText(languageCodes[this.mLanguageIndex]);
        } else if (adapterView.getId() == R.id.territory_spinner) {
            this.mTerritoryIndex = i;
            // Territory selected
            switch (this.mYearPreference) {
                default:
                case R.id.radio_year_all:
                    territoryCodes = this.getResources().getTextArray(R.array.territory_codes);
                    break;
                case R.id.radio_year_one:
                    territoryCodes = this.getResources().getTextArray(R.array.territory_codes_year_one);
                    break;
                case R.id.radio_year_two:
                    territoryCodes = this.getResources().getTextArray(R.array.territory_codes_year_two);
                    break;
            }
            if (!this.mKeepOverrideCodes || this.mTerritoryIndex != 0)
                this.mTerritoryCode.setText(territoryCodes[this.mTerritoryIndex]);
        }

        // Does nothing while the keep flag is set.
        this.clearOverrideCodes();
        // Position 0 counts as no choice: language 2 with territory 0 leaves accept disabled.
        // While overrides are kept, the text watcher controls the button instead.
        if (!mKeepOverrideCodes)
            this.mAcceptButton.setEnabled(this.mLanguageIndex > 0 && this.mTerritoryIndex > 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any button other than accept abandons the typed codes; accept needs them to decide which
        // path to save.
        if (id != R.id.accept_button) {
            this.mKeepOverrideCodes = false;
            this.clearOverrideCodes();
        }

        boolean languageSaved = false;
        boolean territorySaved = false;

        switch (id) {
            case R.id.default_launch_button:
                // Launches with no forced codes: the session is cleared, user and forced codes are
                // nulled, the year is reset to ALL_YEARS and SplashActivity gets the default flag.
                this.clearUserData();

                // Don't Save Language / Territory
                DataManager.setUserLanguage(this, null);
                DataManager.setUserTerritory(this, null);
                DataManager.setForcedLanguage(null);
                DataManager.setForcedTerritory(null);
                DataManager.setForcedYear(ALL_YEARS);
                DataManager.setPreference(getApplicationContext(), "bc.IS_FIRST_LAUNCH", false);
                startActivity(new Intent(this, SplashActivity.class).putExtra("USE_DEFAULT_LANGUAGE_TERRITORY", true));
                this.finish();
                break;

            case R.id.accept_button:
                EditText langOverride = this.mLanguageOverride;
                EditText terrOverride = this.mTerritoryOverride;
                // The typed codes win only when both fields are non-empty; the year is stored as
                // OVERRIDE so readPreviousData refills the fields next time.
                if (langOverride != null && terrOverride != null &&
                        !langOverride.getText().toString().isEmpty() &&
                        !terrOverride.getText().toString().isEmpty()) {
                    languageSaved = DataManager.setUserLanguage(this, this.mLanguageOverride.getText().toString());
                    territorySaved = DataManager.setUserTerritory(this, this.mTerritoryOverride.getText().toString());
                    DataManager.setForcedLanguage(this.mLanguageOverride.getText().toString());
                    DataManager.setForcedTerritory(this.mTerritoryOverride.getText().toString());
                    DataManager.setForcedYear(OVERRIDE);
                } else {
                    // There is no default case, so if mYearPreference matches none of the three
                    // ids, nothing is saved and both saved flags stay false.
                    switch (this.mYearPreference) {
                        case R.id.radio_year_all:
                            languageSaved = DataManager.setUserLanguage(this, (String) this.getResources().getTextArray(R.array.language_codes)[this.mLanguageIndex]);
                            territorySaved = DataManager.setUserTerritory(this, (String) this.getResources().getTextArray(R.array.territory_codes)[this.mTerritoryIndex]);
                            DataManager.setForcedLanguage((String) this.getResources().getTextArray(R.array.language_codes)[mLanguageIndex]);
                            DataManager.setForcedTerritory((String) this.getResources().getTextArray(R.array.territory_codes)[mTerritoryIndex]);
                            DataManager.setForcedYear(ALL_YEARS);
                            break;
                        case R.id.radio_year_one:
                            languageSaved = DataManager.setUserLanguage(this, (String) this.getResources().getTextArray(R.array.language_codes_year_one)[this.mLanguageIndex]);
                            territorySaved = DataManager.setUserTerritory(this, (String) this.getResources().getTextArray(R.array.territory_codes_year_one)[this.mTerritoryIndex]);
                            DataManager.setForcedLanguage((String) this.getResources().getTextArray(R.array.language_codes_year_one)[mLanguageIndex]);
                            DataManager.setForcedTerritory((String) this.getResources().getTextArray(R.array.territory_codes_year_one)[mTerritoryIndex]);
                            DataManager.setForcedYear(YEAR_1);
                            break;
                        case R.id.radio_year_two:
                            languageSaved = DataManager.setUserLanguage(this, (String) this.getResources().getTextArray(R.array.language_codes_year_two)[this.mLanguageIndex]);
                            territorySaved = DataManager.setUserTerritory(this, (String) this.getResources().getTextArray(R.array.territory_codes_year_two)[this.mTerritoryIndex]);
                            DataManager.setForcedLanguage((String) this.getResources().getTextArray(R.array.language_codes_year_two)[mLanguageIndex]);
                            DataManager.setForcedTerritory((String) this.getResources().getTextArray(R.array.territory_codes_year_two)[mTerritoryIndex]);
                            DataManager.setForcedYear(YEAR_2);
                            break;
                    }
                }

                // The session is cleared again only when at least one setter returned true.
                if (languageSaved || territorySaved) {
                    // logout of the user and reset settings
                    this.clearUserData();
                }
                // The checkbox values are stored whichever path ran above, even when no code was
                // saved.
                DataManager.setIsContentQa(this.mIsContentQaCheckbox.isChecked());
                DataManager.setAccessibilityEnabled(this.mIsAccessibilityEnabledCheckbox.isChecked());
                AccessibilityAnnouncementManager.setAccessibilityEnabled(this.mIsAccessibilityEnabledCheckbox.isChecked());
                DataManager.setForcedUseImax(this.mIsForcedImaxCheckbox.isChecked());
                DataManager.setPreference(getApplicationContext(), "bc.IS_FIRST_LAUNCH", false);
                Intent intent = new Intent(this, SplashActivity.class).putExtra("LANGUAGE_TERRITORY_SET", true);
                startActivity(intent);
                this.finish();

                break;

            case R.id.language_english_button:
                // Quick-pick buttons match the displayed name, not a code; the change in position
                // then reaches onItemSelected.
                this.selectSpinnerItem(this.mLangSpinner, this.getString(R.string.lang_select_value_english));
                break;

            case R.id.language_japanese_button:
                this.selectSpinnerItem(this.mLangSpinner, this.getString(R.string.lang_select_value_japanese));
                break;

            case R.id.territory_us_button:
                this.selectSpinnerItem(this.mTerrSpinner, this.getString(R.string.region_select_value_us));
                break;

            case R.id.territory_japan_button:
                this.selectSpinnerItem(this.mTerrSpinner, this.getString(R.string.region_select_value_japan));
                break;
        }
    }

    /**
     * Compares spinner items to the display string with equals. It returns early when that value
     * is already selected and leaves the selection as it is when nothing matches.
     */
    public void selectSpinnerItem(Spinner spinner, String value) {
        this.clearOverrideCodes();
        if (spinner.getSelectedItem() != null && spinner.getSelectedItem().equals(value))
            return;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i) != null && spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Matches a code case-insensitively against a code array whose positions must match the
     * spinner's adapter. A null or unmatched value selects position 0, because
     * equalsIgnoreCase(null) is false.
     */
    public void selectSpinnerItem(Spinner spinner, String value, CharSequence[] list) {
        this.clearOverrideCodes();

        boolean found = false;
        for (int i = 0; i < list.length; i++) {
            if (((String) list[i]).equalsIgnoreCase(value))   {
                spinner.setSelection(i);
                found = true;
                break;
            }
        }
        if (!found) spinner.setSelection(0);
    }

    /**
     * Also called directly from onFocusChange; clicking the year already in effect returns at
     * once, so the adapters are not rebuilt.
     */
    public void onRadioButtonClicked(View view) {
        if (this.mYearPreference == view.getId())
            return;

        // Is the button now checked?
        if (((RadioButton) view).isChecked()) {
            // Clearing the keep flag first lets the override fields actually be emptied.
            this.mKeepOverrideCodes = false;
            this.clearOverrideCodes();

            // Year ids rebuild both adapters and then record the id; endpoint ids only store the
            // endpoint and leave mYearPreference unchanged.
            switch (view.getId()) {
                case R.id.radio_year_all:
                    updateLanguageTerritoryAdapters(R.array.language_names, R.array.territory_names);
                    mYearPreference = view.getId();
                    break;
                case R.id.radio_year_one:
                    updateLanguageTerritoryAdapters(R.array.language_names_year_one, R.array.territory_names_year_one);
                    mYearPreference = view.getId();
                    break;
                case R.id.radio_year_two:
                    updateLanguageTerritoryAdapters(R.array.language_names_year_two, R.array.territory_names_year_two);
                    mYearPreference = view.getId();
                    break;
                case R.id.radio_endpoint_prod:
                    DataManager.setForcedEndpoint(ApiRequest.Endpoint.PROD);
                    break;
                case R.id.radio_endpoint_uat:
                    DataManager.setForcedEndpoint(ApiRequest.Endpoint.UAT);
                    break;
                case R.id.radio_endpoint_staging:
                    DataManager.setForcedEndpoint(ApiRequest.Endpoint.STAGING);
                    break;
            }
        }
    }

    /**
     * Replaces both adapters with the given name arrays. mLanguageIndex and mTerritoryIndex are
     * not touched here and change only through onItemSelected.
     */
    private void updateLanguageTerritoryAdapters(int languageItems, int territoryItems) {
        // Update the adapters
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, this.getResources().getTextArray(languageItems));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.mLangSpinner.setAdapter(adapter);

        adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                this.getResources().getTextArray(territoryItems));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.mTerrSpinner.setAdapter(adapter);
    }

    /**
     * Removes the API key and logs out; used on start and whenever new codes are saved or the
     * default launch is chosen.
     */
    private void clearUserData() {
        DataManager.setApiKey(this, null);
        DataManager.logout(this);
    }

    /**
     * Starts from the all-years codes, which the OVERRIDE and default cases keep.
     */
    private void readPreviousData() {
        CharSequence[] languages = this.getResources().getTextArray(R.array.language_codes);
        CharSequence[] territories = this.getResources().getTextArray(R.array.territory_codes);

        switch (DataManager.getForcedYear()) {
            case OVERRIDE:
                this.mYearRadioGroup.check(R.id.radio_year_all);
                // The flag is set before the text is filled so the watcher's spinner matching
                // cannot clear the fields. Territory is set first, so the first watcher call
                // previews only the territory; the second sees both, matches the spinners and
                // enables accept.
                this.mKeepOverrideCodes = true;
                this.mTerritoryOverride.setText(DataManager.getForcedTerritory());
                this.mLanguageOverride.setText(DataManager.getForcedLanguage());
                break;
            case YEAR_1:
                this.mYearRadioGroup.check(R.id.radio_year_one);
                languages = this.getResources().getTextArray(R.array.language_codes_year_one);
                territories = this.getResources().getTextArray(R.array.territory_codes_year_one);
                this.updateLanguageTerritoryAdapters(R.array.language_names_year_one, R.array.territory_names_year_one);
                mYearPreference = R.id.radio_year_one;
                break;
            case YEAR_2:
                this.mYearRadioGroup.check(R.id.radio_year_two);
                languages = this.getResources().getTextArray(R.array.language_codes_year_two);
                territories = this.getResources().getTextArray(R.array.territory_codes_year_two);
                this.updateLanguageTerritoryAdapters(R.array.language_names_year_two, R.array.territory_names_year_two);
                mYearPreference = R.id.radio_year_two;
                break;
            default:
                this.mYearRadioGroup.check(R.id.radio_year_all);
                break;
        }

        // Restores the positions from the stored codes; for example, a code found at index 4
        // selects position 4, while no match or null selects 0.
        this.selectSpinnerItem(this.mLangSpinner, DataManager.getForcedLanguage(), languages);
        this.selectSpinnerItem(this.mTerrSpinner, DataManager.getForcedTerritory(), territories);

        ApiRequest.Endpoint endpoint = DataManager.getForcedEndpoint();
        if(endpoint != null){
            switch (endpoint){
                case STAGING:
                    mEndpointRadioGroup.check(R.id.radio_endpoint_staging);
                    break;
                case UAT:
                    mEndpointRadioGroup.check(R.id.radio_endpoint_uat);
                    break;
                case PROD:
                    mEndpointRadioGroup.check(R.id.radio_endpoint_prod);
                    break;
            }
        } else {
            // Default to production if none set yet
            DataManager.setForcedEndpoint(ApiRequest.Endpoint.PROD);
        }

        // Shows the saved flags so pressing accept without changes writes the same values back.
        this.mIsContentQaCheckbox.setChecked(DataManager.isContentQa());
        this.mIsAccessibilityEnabledCheckbox.setChecked(DataManager.isAccessibilityEnabled());
        this.mIsForcedImaxCheckbox.setChecked(DataManager.isForcedImax());
    }

    /**
     * A null field is skipped, so no watcher is added for it.
     */
    private void setCodeOverrideTextWatcher(final EditText editText) {
        if (editText == null) {
            return;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the edited field is non-empty, so clearing a field, as
                // clearOverrideCodes does, leaves the previews and the button alone. For example,
                // typing "e" in the language field with an empty territory previews "e" and the
                // none label, and keeps accept disabled.
                if (mAcceptButton != null && mLanguageOverride != null &&
                        mTerritoryOverride != null && !editText.getText().toString().isEmpty()) {
                    String lang = mLanguageOverride.getText().toString();
                    String terr = mTerritoryOverride.getText().toString();
                    boolean hasLang = !lang.isEmpty();
                    boolean hasTerr = !terr.isEmpty();

                    // If either of the lang/terr overrides is present, display that code
                    // otherwise display the "none" placeholder
                    if (hasLang || hasTerr) {
                        mLanguageCode.setText(hasLang ? lang : getString(R.string.lang_select_none));
                        mTerritoryCode.setText(hasTerr ? terr : getString(R.string.lang_select_none));
                    }

                    // if both the lang and terr are set, select the matching spinner values
                    if (hasLang && hasTerr) {
                        // Matches against the all-years code arrays; focusing an override field
                        // has already forced all-years mode and its adapters.
                        selectSpinnerItem(
                                mLangSpinner,
                                mLanguageOverride.getText().toString(),
                                getResources().getTextArray(R.array.language_codes)
                        );

                        selectSpinnerItem(
                                mTerrSpinner,
                                mTerritoryOverride.getText().toString(),
                                getResources().getTextArray(R.array.territory_codes)
                        );
                    }

                    // if both the lang and terr overrides are set, enable the button
                    mAcceptButton.setEnabled(hasLang && hasTerr);
                }
            }

            // Nothing runs after the text changes; all the work is in onTextChanged.
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The setText("") calls fire the text watcher, but its non-empty check makes those calls do
     * nothing.
     */
    private void clearOverrideCodes() {
        if (this.mTerritoryOverride != null &&
                this.mLanguageOverride != null && !mKeepOverrideCodes) {
            this.mTerritoryOverride.setText("");
            this.mLanguageOverride.setText("");
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only focus gain matters; losing focus changes nothing.
        if (b) {
            switch (view.getId()) {
                case R.id.territory_override:
                case R.id.language_override:
                    // onRadioButtonClicked clears the flag and empties the fields, so the flag is
                    // set again after it; the indexes are reset to 0 and the all-years adapters
                    // are applied again.
                    this.mKeepOverrideCodes = true;
                    if (this.mYearPreference != R.id.radio_year_all) {
                        this.mYearRadioGroup.check(R.id.radio_year_all);
                        this.onRadioButtonClicked(this.findViewById(R.id.radio_year_all));
                        this.mKeepOverrideCodes = true;
                        this.mLanguageIndex = 0;
                        this.mTerritoryIndex = 0;
                        this.updateLanguageTerritoryAdapters(R.array.language_names, R.array.territory_names);
                    }
                    break;
                default:
                    // Focus moving to a spinner or quick-pick button means the typed codes are no
                    // longer kept.
                    this.mKeepOverrideCodes = false;
                    break;
            }
        }
    }
}
