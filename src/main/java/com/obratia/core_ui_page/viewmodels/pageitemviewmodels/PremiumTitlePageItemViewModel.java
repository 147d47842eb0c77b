/*
 * Builds the data-binding view model for a premium title page item from a PremiumTitlePageItem.
 * The constructor copies its images, label, title, description, promo line and colors through the
 * setters, and each of those setters fires notifyPropertyChanged so the bound layout refreshes. It
 * then turns the gradient start and end colors into two recolored GradientDrawables and a solid
 * left fill. Clicks act on the first button by parsing its action data as an item id and
 * navigating through the host bridge, while focus always asks the page to hide its top details.
 * The nested view holder attaches this model to the layout binding.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.obratia.core.data.Badge;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.PremiumTitlePageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.buttons.Button;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.adapters.BadgeAdapter;
import com.obratia.core_ui.adapters.ButtonAdapter;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui.viewmodels.ButtonViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.databinding.PageItemPremiumTitleBinding;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PremiumTitlePageItemViewModel extends PageItemViewModel {

    private static final String TAG = "PremiumTitlePageItemViewModel";

    /**
     * The two image keys are passed to the page item's getImage, and the remaining keys to its
     * getColor.
     */
    private static final String BACKGROUND_GRADIENT_START_KEY = "background-gradient-start";
    private static final String BACKGROUND_GRADIENT_END_KEY = "background-gradient-end";
    private static final String IMAGE_TITLE_KEY = "title";
    private static final String TITLE_TEXT_COLOR_KEY = "title-text";
    private static final String DESCRIPTION_TEXT_COLOR_KEY = "description-text";
    private static final String LABEL_TEXT_COLOR_KEY = "label-text";
    private static final String IMAGE_BACKGROUND_KEY = "background";
    private static final String PROMO_LINE_TEXT_COLOR_KEY = "badge-text";
    private static final String PROMO_LINE_BACKGROUND_COLOR_KEY = "badge-background";


    private ButtonAdapter mButtonAdapter = null;
    private BadgeAdapter mBadgeAdapter = null;
    private List<ButtonViewModel> mButtonViewModels = new ArrayList<>();
    private List<Badge> mBadges = new ArrayList<>();

    /**
     * Both drawables are created once and later recolored in place by setBottomGradient and
     * setLeftGradient, so the views bound to them keep the same instance.
     */
    private final GradientDrawable mBottomGradient;
    private final GradientDrawable mLeftGradient;
    /**
     * After construction this holds either two placeholder buttons or all of the page item's own
     * buttons.
     */
    private final List<Button> mButtons;

    private String mLabel = "";
    private Color mLabelColor = new Color();

    private String mImageTitleUrl = "";
    private String mImageBackgroundUrl = "";
    private String mDescriptionText = "";
    private Color mDescriptionTextColor = new Color();
    private Color mTitleTextColor = new Color();
    private String mPromoLineText = "";

    private Color mLeftFill;

    /**
     * Both promo colors stay 0 (fully transparent ARGB) until a parseable color string is
     * supplied.
     */
    @ColorInt
    private int mPromoLineBackgroundColor;

    @ColorInt
    private int mPromoLineTextColor;


    public PremiumTitlePageItemViewModel(@NonNull PremiumTitlePageItem pageItem, Page page, int index) {
        super(pageItem, page,index);

        // The black-to-black colors are only placeholders; the constructor overwrites them a few
        // lines below.
        mBottomGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.BLACK, Color.BLACK});
        mLeftGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.BLACK, Color.BLACK});
        mLeftFill = new Color();

        mButtons = new ArrayList<>();

        setImageTitleUrl(pageItem.getImage(IMAGE_TITLE_KEY));
        setImageBackgroundUrl(pageItem.getImage(IMAGE_BACKGROUND_KEY));

        setLabel(pageItem.getLabel());
        setLabelColor(pageItem.getColor(LABEL_TEXT_COLOR_KEY));

        setTitle(pageItem.getTitle());
        setTitleTextColor(pageItem.getColor(TITLE_TEXT_COLOR_KEY));

        setDescriptionText(pageItem.getDescriptionText());
        setDescriptionTextColor(pageItem.getColor(DESCRIPTION_TEXT_COLOR_KEY));

        setPromoLineText(pageItem.getPromoLineText());
        setPromoLineTextColor(pageItem.getColor(PROMO_LINE_TEXT_COLOR_KEY));
        setPromoLineBackgroundColor(pageItem.getColor(PROMO_LINE_BACKGROUND_COLOR_KEY));

        // A missing start color falls back to opaque black, and a missing end color falls back to
        // transparent.
        String gradientStartColor = pageItem.getColor(BACKGROUND_GRADIENT_START_KEY);
        Color startColor = Color.valueOf(Color.BLACK);
        if (!Utility.isEmptyOrNull(gradientStartColor))
            startColor = CoreUtility.convertColor(gradientStartColor);

        String gradientEndColor = pageItem.getColor(BACKGROUND_GRADIENT_END_KEY);
        Color endColor = Color.valueOf(Color.TRANSPARENT);
        if (!Utility.isEmptyOrNull(gradientEndColor))
            endColor = CoreUtility.convertColor(gradientEndColor);

        // The bottom gradient takes the end color first and the start color second, so with no
        // colors given it runs from transparent at the top to black at the bottom. The left
        // gradient runs from black on the left to transparent on the right, and the left fill
        // reuses the start color so it matches the left gradient's left edge.
        setBottomGradient(endColor, startColor);
        setLeftGradient(startColor, endColor);
        setLeftFill(startColor);

        // mButtons.size() + 1 is evaluated before each add, so the two placeholders receive 1 and
        // then 2 as their first argument.
        if (pageItem.getButtons().isEmpty()){
            mButtons.add(new Button(mButtons.size() + 1, pageItem));
            mButtons.add(new Button(mButtons.size() + 1, pageItem));
        }else
            mButtons.addAll(pageItem.getButtons());

    }

    @Override
    public void onClick(Activity ctx, int position, OnFocusComplete onFocusComplete) {
        if (!mButtons.isEmpty()) {
            Button button = mButtons.get(0);
            if (button == null) return;

            int id;

            try {
                id = Integer.parseInt(button.getActionData());

                switch (button.getActionType()) {
                    case ITEM_ID:
                        ModuleManagerPageUI.getHostBridge().gotoItemDetails(null, id, getPage().getName());
                        break;
                    case GEN_VID:
                        BaseItem baseItem = new BaseItem(id);
                        baseItem.setBaseItemType(com.obratia.networking.data.BaseItem.BaseItemType.SERIES);
                        ModuleManagerPageUI.getHostBridge().gotoItemDetails(baseItem, id, getPage().getName());
                        break;
                }
            } catch (NumberFormatException | NullPointerException e) {
                Logger.protectedStackTrace(e);
            }

        }
    }

    @Override
    public void onFocus(boolean focus, int position, OnFocusComplete onFocusComplete) {
        super.onFocus(focus, position, onFocusComplete);

        TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
        OnFocusCompleteResponse response = new OnFocusCompleteResponse();
        response.setTopDetailsConfig(topDetailsConfig);
        topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.HIDE);

        if (onFocusComplete != null)
            onFocusComplete.onComplete(response);

    }

    @Bindable
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
        notifyPropertyChanged(BR.label);
    }

    @Bindable
    @ColorInt
    public int getLabelColor() {
        // The stored Color is packed into an ARGB int so the layout can use it directly.
        return mLabelColor.toArgb();
    }

    public void setLabelColor(String color) {
        mLabelColor = CoreUtility.convertColor(color);
        notifyPropertyChanged(BR.labelColor);
    }

    /**
     * This is true when the label is non-empty.
     */
    public boolean doesLabelHaveText() {
        return !mLabel.isEmpty();
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(String title) {
        // A null title is stored as an empty string, so the bindings and getContentDescription
        // never receive null.
        mTitle = Optional.ofNullable(title).orElse("");
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    @ColorInt
    public int getTitleTextColor() {
        return mTitleTextColor.toArgb();
    }

    public void setTitleTextColor(String color) {
        mTitleTextColor = CoreUtility.convertColor(color);
        notifyPropertyChanged(BR.titleTextColor);
    }

    @Bindable
    public String getDescriptionText() {
        return mDescriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        mDescriptionText = descriptionText;
        notifyPropertyChanged(BR.descriptionText);
    }

    @Bindable
    @ColorInt
    public int getDescriptionTextColor() {
        return mDescriptionTextColor.toArgb();
    }

    public void setDescriptionTextColor(String color) {
        mDescriptionTextColor = CoreUtility.convertColor(color);
        notifyPropertyChanged(BR.descriptionTextColor);
    }

    @Bindable
    public String getPromoLineText() {
        return mPromoLineText;
    }

    public void setPromoLineText(String promoLineText) {
        // The promo text is stored upper-cased using the default locale.
        this.mPromoLineText = promoLineText.toUpperCase();
        notifyPropertyChanged(BR.promoLineText);
    }

    @Bindable
    public int getIsBadgeVisible() {
        // The badge is derived from the promo text and becomes GONE when that text is null or
        // empty.
        return Utility.isEmptyOrNull(mPromoLineText) ? View.GONE : View.VISIBLE;
    }

    @Bindable
    @ColorInt
    public int getPromoLineTextColor() {
        return mPromoLineTextColor;
    }

    public void setPromoLineTextColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". An empty, null or
        // unparseable value keeps the previous color and skips the change notification.
        if (!Utility.isEmptyOrNull(color)) {
            try {
                mPromoLineTextColor = android.graphics.Color.parseColor(color);
                notifyPropertyChanged(BR.promoLineTextColor);
            } catch (IllegalArgumentException e) {
                Logger.protectedStackTrace(e);
            }
        }
    }

    @Bindable
    @ColorInt
    public int getPromoLineBackgroundColor() {
        return mPromoLineBackgroundColor;
    }

    public void setPromoLineBackgroundColor(String color) {
        // This follows the same rules as setPromoLineTextColor: a bad or missing value keeps the
        // earlier color.
        if (!Utility.isEmptyOrNull(color)) {
            try {
                mPromoLineBackgroundColor = android.graphics.Color.parseColor(color);
                notifyPropertyChanged(BR.promoLineBackgroundColor);
            } catch (IllegalArgumentException e) {
                Logger.protectedStackTrace(e);
            }
        }
    }

    /**
     * An index past the end prints a stack trace and falls back to the first button, or to a new
     * Button(1) when the list is empty. For example, with two buttons, index 2 returns the button
     * at index 0.
     */
    public Button getButton(int index) {
        if (mButtons.size() <= index) {
            new IndexOutOfBoundsException().printStackTrace();

            return !mButtons.isEmpty() ? mButtons.get(0) : new Button(mButtons.size() + 1);
        }
        return mButtons.get(index);
    }

    public List<Button> getButtons() {
        // This returns the live list, so changes made by the caller affect onClick and
        // getContentDescription.
        return mButtons;
    }

    @Bindable
    public String getImageTitleUrl() {
        return mImageTitleUrl;
    }

    private void setImageTitleUrl(String imageUrl) {
        mImageTitleUrl = imageUrl;
        notifyPropertyChanged(BR.imageTitleUrl);
    }

    @Bindable
    public String getImageBackgroundUrl() {
        return mImageBackgroundUrl;
    }

    private void setImageBackgroundUrl(String imageUrl) {
        mImageBackgroundUrl = imageUrl;
        notifyPropertyChanged(BR.imageBackgroundUrl);
    }

    @Bindable
    public GradientDrawable getBottomGradient() {
        return mBottomGradient;
    }

    /**
     * The colors are applied in argument order, which is top-to-bottom for this drawable's
     * orientation.
     */
    private void setBottomGradient(Color startColor, Color endColor) {
        int[] colors = {startColor.toArgb(), endColor.toArgb()};
        mBottomGradient.setColors(colors);
        notifyPropertyChanged(BR.bottomGradient);
    }

    @Bindable
    public GradientDrawable getLeftGradient() {
        return mLeftGradient;
    }

    /**
     * The colors are applied in argument order, which is left-to-right for this drawable's
     * orientation.
     */
    private void setLeftGradient(Color startColor, Color endColor) {
        int[] colors = {startColor.toArgb(), endColor.toArgb()};
        mLeftGradient.setColors(colors);
        notifyPropertyChanged(BR.leftGradient);
    }

    @Bindable
    @ColorInt
    public int getLeftFill() {
        return mLeftFill.toArgb();
    }

    private void setLeftFill(Color leftFill) {
        mLeftFill = leftFill;
        notifyPropertyChanged(BR.leftFill);
    }

    /**
     * Binds a PremiumTitlePageItemViewModel to its PageItemPremiumTitleBinding.
     */
    public static class PremiumTitlePageItemViewHolder extends BaseItemViewHolder {

        private final PageItemPremiumTitleBinding mBinding;

        public PremiumTitlePageItemViewHolder(@NonNull PageItemPremiumTitleBinding itemBinding) {
            super(itemBinding.getRoot());

            mBinding = itemBinding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            // executePendingBindings pushes the model's values into the views immediately. The
            // layout listener then invalidates and re-lays out the container every time the
            // image's bounds change. Any other model type, including null, is reported through
            // failedBinding with its class name or "Null view model".
            if (viewModel instanceof PremiumTitlePageItemViewModel) {
                final PremiumTitlePageItemViewModel pageItemViewModel = (PremiumTitlePageItemViewModel) viewModel;
                mBinding.setViewModel(pageItemViewModel);
                mBinding.executePendingBindings();
                mBinding.image.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    mBinding.container.invalidate();
                    mBinding.container.requestLayout();
                });
            } else
                failedBinding(PremiumTitlePageItemViewHolder.class.getSimpleName(),
                        Optional.ofNullable(viewModel).map(vm -> vm.getClass().getSimpleName())
                                .orElse("Null view model"));
        }
    }

    /**
     * The adapters, button view models and badges below are plain holders that are not bindable
     * and send no change notification.
     */
    public ButtonAdapter getButtonAdapter() {
        return mButtonAdapter;
    }

    public void setButtonAdapter(ButtonAdapter mButtonAdapter) {
        this.mButtonAdapter = mButtonAdapter;
    }

    public BadgeAdapter getBadgeAdapter() {
        return mBadgeAdapter;
    }

    public void setBadgeAdapter(BadgeAdapter badgeAdapter) {
        this.mBadgeAdapter = badgeAdapter;
    }

    public List<ButtonViewModel> getButtonViewModels() {
        return mButtonViewModels;
    }

    public void setButtonViewModels(List<ButtonViewModel> buttonViewModels) {
        this.mButtonViewModels = buttonViewModels;
    }

    public List<Badge> getBadges() {
        return mBadges;
    }

    public void setBadges(List<Badge> mBadges) {
        this.mBadges = mBadges;
    }

    /**
     * Builds the accessibility text from label, title, promo line and description, each followed
     * by LINE_END. The first button's text is added only when there is more than one button. For
     * example, the two placeholders include the first one's text, but a single page-item button
     * adds nothing.
     */
    @Bindable
    public String getContentDescription() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mLabel).append(LINE_END);
        stringBuilder.append(mTitle).append(LINE_END);
        stringBuilder.append(mPromoLineText).append(LINE_END);
        stringBuilder.append(mDescriptionText).append(LINE_END);

        if (mButtons.size() > 1) {
            Button button = mButtons.get(0);
            if (button != null)
                stringBuilder.append(button.getText()).append(LINE_END);
        }

        return stringBuilder.toString();
    }
}
