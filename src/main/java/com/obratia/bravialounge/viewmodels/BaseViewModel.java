package com.obratia.bravialounge.viewmodels;

import android.graphics.Paint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core_ui.utility.ViewUtility;

/**
 * Base of the app's view models. It is the UI module's BaseViewModel with the binding adapters of
 * the app's own screens: entry field backgrounds, password masking, the continue buttons and the
 * app's check box states.
 */
public class BaseViewModel extends com.obratia.core_ui.viewmodels.BaseViewModel {

    private static final float DISABLED_BUTTON_ALPHA = 0.4f;
    private static final float ENABLED_BUTTON_ALPHA = 1f;
    private static final float UNFOCUSED_ICON_ALPHA = 0.6f;

    /**
     * Id of the view that has the focus on the model's screen; subclasses derive their focus
     * states from it.
     */
    protected int mFocusedViewId;

    public void setFocusedViewId(int viewId) {
        mFocusedViewId = viewId;
    }

    /**
     * Whether spoken feedback is on, so layouts can add the texts a screen reader needs.
     */
    @Bindable
    public boolean isAccessibilityEnabled() {
        return DataManager.isAccessibilityEnabled();
    }

    /**
     * A constant true for layout expressions that need one.
     */
    @Bindable
    public boolean getBooleanTrue() {
        return true;
    }

    @BindingAdapter("setCheckBox")
    public static void setCheckBox(ImageView imageView, Utility.OPTION_OPACITY_STATE state) {
        setCheckBox(imageView, ViewUtility.OPTION_OPACITY_STATE.valueOf(state.name()));
    }

    @BindingAdapter("createAccountBackground")
    public static void setCreateAccountBackground(View view, Utility.EntryFieldBackgroundState backgroundState) {
        switch (backgroundState) {
            case FOCUSED:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_focused);
                break;
            case UNFOCUSED:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_unfocused);
                break;
            case INVALID_ENTRY:
                view.setBackgroundResource(R.drawable.portrait_edit_text_layout_bg_border_invalid_entry);
                break;
        }
    }

    @BindingAdapter("activateErrorBackground")
    public static void activateErrorBackground(EditText editText, boolean errorActivated) {
        editText.setBackgroundResource(errorActivated
                ? R.drawable.portrait_edit_text_layout_bg_border_invalid_entry
                : R.drawable.portrait_edit_text_layout_bg_border_unfocused);
    }

    @BindingAdapter("enableContinueButton")
    public static void enableContinueButton(View button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? ENABLED_BUTTON_ALPHA : DISABLED_BUTTON_ALPHA);
    }

    /**
     * The eye icon shows whether the password is hidden; it is dimmed while not focused.
     */
    @BindingAdapter({"passwordMasked", "visibilityIconFocused"})
    public static void loadVisibilityIcon(ImageView imageView, boolean passwordMasked, boolean iconFocused) {
        imageView.setImageResource(passwordMasked ? R.drawable.app_ic_password_hidden : R.drawable.app_ic_password_shown);
        imageView.setAlpha(iconFocused ? ENABLED_BUTTON_ALPHA : UNFOCUSED_ICON_ALPHA);
    }

    /**
     * Masks or shows the password, keeping the cursor where it was.
     */
    @BindingAdapter("transformationMethod")
    public static void setTransformationMethod(EditText editText, boolean passwordMasked) {
        int selection = editText.getSelectionEnd();
        editText.setTransformationMethod(passwordMasked ? PasswordTransformationMethod.getInstance() : null);
        if (selection >= 0 && selection <= editText.length()) {
            editText.setSelection(selection);
        }
    }

    @BindingAdapter("onEditorAction")
    public static void onEditorAction(TextView textView, TextView.OnEditorActionListener listener) {
        textView.setOnEditorActionListener(listener);
    }

    @BindingAdapter("onFocusChange")
    public static void onFocusChange(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    @BindingAdapter("privacyPolicyUnderline")
    public static void showPrivacyPolicyUnderline(TextView textView, boolean underline) {
        int flags = textView.getPaintFlags();
        textView.setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
