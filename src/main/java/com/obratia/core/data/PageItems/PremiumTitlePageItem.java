/*
 * A premium-title promotion that always reports content and requests no data. initialize builds
 * two numbered Buttons and drops those whose action is UNKNOWN. When a session manager is supplied
 * and a LIVE_ID button exists, it parses that button's action data as a parent product id and
 * looks it up in the remote config's live-stream list. On a match it sets the start and end
 * countdown targets and switches the type to PREMIUM_TITLE_LIVE_STREAM. The text getters read the
 * lowercased translation map.
 */
package com.obratia.core.data.PageItems;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.CountDownTarget;
import com.obratia.core.data.RemoteConfig;
import com.obratia.core.data.buttons.Button;
import com.obratia.core.utility.CoreUtility;
import com.obratia.networking.data.CategoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class PremiumTitlePageItem extends PageItem {
    private static final long serialVersionUID = 1112292180310020249L;
    private final String PROMO_LINE_TEXT_KEY = "badge-text";
    /**
     * A button number is appended to this prefix: getButtonText(1) looks up "button-text-1".
     */
    private final String BUTTON_TEXT_KEY = "button-text-";
    private final String LABEL_TEXT_KEY = "label";
    private List<Button> mButtons = new ArrayList<>();
    private boolean mIsLiveStream = false;
    private int mParentProductId;
    /**
     * Holds the live stream's end time, while the inherited countdown target holds its start time.
     */
    private CountDownTarget mPostTarget = new CountDownTarget();

    public PremiumTitlePageItem() {
        super(PageItemType.PREMIUM_TITLE);
    }

    @Override
    public void requestData(UserDataManager userDataManager, ContentManager contentManager, SessionManager.ContentResponse<PageItem> contentResponse) {

    }

    @Override
    public boolean hasContentForPage() {
        return true;
    }

    @Override
    public void initialize(CategoryItem categoryItem, SessionManager sessionManager) {
        super.initialize(categoryItem, sessionManager);
        // Clearing first keeps repeated initialize calls from piling up buttons.
        getButtons().clear();
        // The numbers come from the list size before each add: the first button gets 1, the second
        // gets 2.
        mButtons.add(new Button(mButtons.size() + 1, this));
        mButtons.add(new Button(mButtons.size() + 1, this));
        // Replaces the list with a new one that holds only buttons with a known action, so zero,
        // one or two buttons may remain.
        setButtons(getButtons()
                .stream()
                .filter(button -> button.getActionType() != Button.ActionType.UNKNOWN)
                .collect(Collectors.toList()));

        // Without a session manager, live-stream detection is skipped and the type stays
        // PREMIUM_TITLE.
        if (sessionManager != null) {
            List<Button> liveStreamButtons = getButtons()
                    .stream()
                    .filter(button -> button.getActionType().equals(Button.ActionType.LIVE_LINK) || button.getActionType().equals(Button.ActionType.LIVE_ID))
                    .collect(Collectors.toList());

            // LIVE_LINK buttons pass this check, but only the first LIVE_ID button leads to the
            // lookup below.
            if (!liveStreamButtons.isEmpty()) {
                liveStreamButtons
                        .stream().filter(button -> button.getActionType().equals(Button.ActionType.LIVE_ID))
                        .findFirst()
                        .ifPresent(button -> {
                            // Integer.parseInt throws NumberFormatException on non-numeric action
                            // data. Nothing here catches it, so it propagates out of initialize.
                            setParentProductId(Integer.parseInt(button.getActionData()));

                            // The break makes the first matching entry win. With no match, the
                            // parent product id is still set, but the type, live flag and targets
                            // stay unchanged.
                            for (RemoteConfig.LiveStreamData liveStreamData : sessionManager.getRemoteConfig().getLiveStreamDataList()) {
                                if (liveStreamData.getParentProductId() == getParentProductId()) {
                                    getCountDownTarget().setTargetTime(liveStreamData.getStartTime());
                                    getPostTarget().setTargetTime(liveStreamData.getEndTime());
                                    setIsLiveStream(true);
                                    // The type changes after construction, so callers should read
                                    // getPageItemType only after initialize returns.
                                    setPageItemType(PageItemType.PREMIUM_TITLE_LIVE_STREAM);
                                    break;
                                }
                            }
                        });
            }
        }
    }

    public String getLabel() {
        // The key is lowercase, so it matches the translation names lowercased in
        // PageItem.initialize.
        return CoreUtility.getValue(mTranslations, LABEL_TEXT_KEY);
    }

    public String getTitleText() {
        return CoreUtility.getValue(mTranslations, TITLE_KEY);
    }

    public String getDescriptionText() {
        return CoreUtility.getValue(mTranslations, DESCRIPTION_KEY);
    }

    public String getPromoLineText() {
        return CoreUtility.getValue(mTranslations, PROMO_LINE_TEXT_KEY);
    }

    public String getButtonText(int index) {
        return CoreUtility.getValue(mTranslations, BUTTON_TEXT_KEY + index);
    }

    public List<Button> getButtons() {
        return mButtons;
    }

    public void setButtons(List<Button> buttons) {
        this.mButtons = buttons;
    }

    public boolean isLiveStream() {
        return mIsLiveStream;
    }

    public void setIsLiveStream(boolean isLiveStream) {
        this.mIsLiveStream = isLiveStream;
    }

    public int getParentProductId() {
        return mParentProductId;
    }

    public void setParentProductId(int parentProductId) {
        this.mParentProductId = parentProductId;
    }

    public CountDownTarget getPostTarget() {
        return mPostTarget;
    }

    public void setPostTarget(CountDownTarget postTarget) {
        this.mPostTarget = postTarget;
    }
}
