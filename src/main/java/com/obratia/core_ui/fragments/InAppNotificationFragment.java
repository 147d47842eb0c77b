/*
 * Shows one in-app notification as a two-button data-bound view, reports it as opened to the
 * host's notification manager, and closes it on a button click or after its auto timer. onCreate
 * reads the notification from the arguments and picks up the manager from a BaseActivity host.
 * getBinding builds the view model and layout, and onViewCreated reports the open and starts the
 * timer only once that report finishes. Every close path goes through removeSelfFromBackStack,
 * which acts once per instance and hands the notification and its final state (dismissed or read)
 * to the manager, or falls back to the base class when no manager is set.
 */
package com.obratia.core_ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.FragmentActivity;

import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core.data.InAppNotifications.TwoButtonInAppNotification;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.managers.InAppNotificationManager.InAppNotificationManager;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.InAppNotificationFragmentViewModel;
import com.obratia.core_ui.viewmodels.TwoButtonInAppNotificationFragmentViewModel;
import com.obratia.networking.Logger;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/*
* Shows an in-app notification (IAN) passed in through EXTRA_IN_APP_NOTIFICATION.
* Every template currently uses the two-button layout and view model.
 * */

public class InAppNotificationFragment extends SubFragment implements View.OnClickListener, View.OnFocusChangeListener {

    private final String TAG = "InAppNotificationFragment";

    /**
     * Argument key; the value must be a Serializable InAppNotification, and anything else leaves
     * the fragment with no notification.
     */
    public static final String EXTRA_IN_APP_NOTIFICATION = "EXTRA_IN_APP_NOTIFICATION";

    @Nullable
    private InAppNotification mInAppNotification;

    @Nullable
    private InAppNotificationManager mInAppNotificationManager;


    public InAppNotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments both the notification and the manager stay null, so the view falls
        // back to an empty two-button view model, no timer is set, and it closes only through its
        // buttons.
        if (getArguments() == null) {
            return;
        }
        Serializable serializable = getArguments().getSerializable(EXTRA_IN_APP_NOTIFICATION);

        if (serializable instanceof InAppNotification) {
            mInAppNotification = (InAppNotification) serializable;

            // get the manager as well if has access to being in BaseActivity
            FragmentActivity a = getActivity();
            // Only a BaseActivity host supplies a manager here; other hosts must call
            // setInAppNotificationManager before onViewCreated for the open to be reported, and
            // before closing for the close to go through the manager.
            if (a instanceof BaseActivity) {
                setInAppNotificationManager(((BaseActivity) a).getInAppNotificationManager());
            }
        }
    }

    @Nullable
    public InAppNotificationManager getInAppNotificationManager() {
        return mInAppNotificationManager;
    }

    public void setInAppNotificationManager(@Nullable InAppNotificationManager inAppNotificationManager) {
        this.mInAppNotificationManager = inAppNotificationManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and view model setup happen in getBinding, which also announces the
        // notification text for accessibility.
        return getBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        InAppNotificationManager manager = getInAppNotificationManager();
        // With a manager, the auto-dismiss timer starts only after the manager's open request
        // answers, on success or failure, so the countdown never begins before the open is
        // reported; without a manager or notification it starts at once.
        if (manager != null && mInAppNotification != null) {
            manager.onInAppNotificationOpened(mInAppNotification, new SessionManager.ContentResponse<Object>() {

                @Override
                public void onUpdate(@NonNull Object data, @NonNull SessionManager.RequestType requestType) {
                    // no-op
                }

                @Override
                public void onFailure(@NonNull SessionManager.ErrorType errorCode, @NonNull String errorHeader, int errorSource, @Nullable Exception exception, @NonNull SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorCode, errorHeader, errorSource, exception, requestType));
                    setAutoDismissTimer();
                }

                @Override
                public void onSuccess(@NonNull Object data, @NonNull SessionManager.RequestType requestType) {
                    setAutoDismissTimer();
                }
            });
        } else {
            setAutoDismissTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus goes to the primary button each time the fragment resumes; the boolean result is
        // ignored, since a missing view or button just leaves focus where it was.
        requestFocusPrimaryButton();
    }

    private boolean requestFocusPrimaryButton() {
        View parent = getView();
        if (parent == null) {
            return false;
        }

        View primaryButton = parent.findViewById(R.id.ian_primary_button);
        if (primaryButton == null) {
            return false;
        }

        return primaryButton.requestFocus();
    }

    /**
     * getAutoTimer is used as the Timer delay in milliseconds, and zero or a negative value means
     * no auto dismiss. For 5000 the task fires about five seconds after scheduling, marks the
     * state READ so the manager records the notification as read rather than dismissed, closes it
     * and cancels itself.
     */
    protected void setAutoDismissTimer() {
        if (mInAppNotification != null && mInAppNotification.getAutoTimer() > 0) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Must be set before removeSelfFromBackStack, which passes this state to the
                    // manager.
                    mInAppNotificationState = UserDataManager.InAppNotificationState.READ;
                    removeSelfFromBackStack();
                    cancel();
                }
            }, mInAppNotification.getAutoTimer());
        }
    }

    @Override
    public boolean removeSelfFromBackStack() {
        // A second close, such as a button click after the timer already fired, returns true
        // without notifying the manager again.
        if(mIsQueuedToRemove) {
            return true;
        }

        mIsQueuedToRemove = true;
        InAppNotificationManager manager = getInAppNotificationManager();
        if(manager == null) {
            // Without a manager the base class closes it through its remove runnable or a back
            // press; the flag is already set, so later calls return true whatever this returns.
            return super.removeSelfFromBackStack();
        }

        // The manager receives DISMISSED unless the auto timer set READ first.
        manager.closeInAppNotification(mInAppNotification, mInAppNotificationState);
        return true;
    }

    /**
     * Set on the first close attempt and never cleared, so each fragment instance closes at most
     * once.
     */
    private boolean mIsQueuedToRemove = false;

    /**
     * Built in getBinding; onFocusChange reads it, so it is only set once the view has been
     * created.
     */
    private InAppNotificationFragmentViewModel mViewModel;

    /**
     * Close state handed to the manager; it stays DISMISSED for button closes and becomes READ
     * when the auto timer fires.
     */
    private UserDataManager.InAppNotificationState mInAppNotificationState = UserDataManager.InAppNotificationState.DISMISSED;

    private ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Every path uses the two-button layout; only the view model setup differs.
        int layout = R.layout.in_app_notification_two_button_fragment;
        if (null == mInAppNotification) {
            layout = R.layout.in_app_notification_two_button_fragment;
            // Without a notification the view model is built with no content.
            mViewModel = new TwoButtonInAppNotificationFragmentViewModel();
        } else {
            // A null template name is switched on as "null" and takes the default branch.
            switch (String.valueOf(mInAppNotification.getTemplateName())) {
                case "multi-button":
                case "single-button-template":
                default:
                    // An existing two-button view model is reused when the view is created again,
                    // keeping its state such as the focused id, instead of being rebuilt from the
                    // notification.
                    if (!(mViewModel instanceof TwoButtonInAppNotificationFragmentViewModel)) {
                        mViewModel = new TwoButtonInAppNotificationFragmentViewModel((TwoButtonInAppNotification) mInAppNotification);
                    }
                    break;
            }
        }
        // The fragment itself handles clicks and focus changes for the bound views, dispatching on
        // view id.
        mViewModel.setOnClickListener(this);
        mViewModel.setOnFocusChangeListener(this);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, container, false);

        binding.setVariable(BR.viewModel, mViewModel);

        makeAccessibilityAnnouncement(mViewModel);

        return binding;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ian_primary_button) {
            // Without a notification or template name the primary button just closes.
            if(mInAppNotification == null || mInAppNotification.getTemplateName() == null) {
                removeSelfFromBackStack();
                return;
            }

            switch (mInAppNotification.getTemplateName()) {
                case "multi-button": {
                    if (mInAppNotification instanceof TwoButtonInAppNotification) {
                        TwoButtonInAppNotification twoButtonInAppNotification = (TwoButtonInAppNotification) mInAppNotification;
                        // Navigation happens only when both action and action data are non-empty,
                        // with the action matched ignoring case; for action "item-id" with data
                        // "42", gotoItemDetails gets item 42, and for action "page" the data is
                        // passed on as the page to open.
                        if (!Utility.isEmptyOrNull(twoButtonInAppNotification.getButtonAction()) && !Utility.isEmptyOrNull(twoButtonInAppNotification.getButtonActionData())) {
                            if (twoButtonInAppNotification.getButtonAction().equalsIgnoreCase("item-id"))
                                ModuleManager.getHostBridge().gotoItemDetails(null, Integer.parseInt(twoButtonInAppNotification.getButtonActionData()), "");
                            else if (twoButtonInAppNotification.getButtonAction().equalsIgnoreCase("page"))
                                ModuleManager.getHostBridge().gotoPage(twoButtonInAppNotification.getButtonActionData());
                        }
                    }
                }
                // falls through to close the notification
                case "single-button-template":
                default: {
                    removeSelfFromBackStack();
                }
                break;
            }
        } else if (viewId == R.id.two_button_ian_secondary_button) {
            // The secondary button only closes the notification.
            removeSelfFromBackStack();
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing; on gaining focus the focused view id is stored in the view
        // model and the focused button's text is appended to the accessibility announcement.
        if(hasFocus) {
            FragmentActivity activity = getActivity();
            // Returns before touching the view model when the fragment is not attached to an
            // activity.
            if(activity == null) {
                return;
            }

            mViewModel.setFocusedId(v.getId());

            int viewId = v.getId();
            if(viewId == R.id.ian_primary_button) {
                if(mViewModel instanceof TwoButtonInAppNotificationFragmentViewModel) {
                    AccessibilityAnnouncementManager.appendAccessibilityAnnouncement(activity, ((TwoButtonInAppNotificationFragmentViewModel) mViewModel).getPrimaryButtonText());
                }
            } else if(viewId == R.id.two_button_ian_secondary_button) {
                if(mViewModel instanceof TwoButtonInAppNotificationFragmentViewModel) {
                    AccessibilityAnnouncementManager.appendAccessibilityAnnouncement(activity, ((TwoButtonInAppNotificationFragmentViewModel) mViewModel).getSecondaryButtonText());
                }
            }
        }
    }

    private void makeAccessibilityAnnouncement(InAppNotificationFragmentViewModel viewModel) {
        // Header, title and body are read as one announcement joined by commas, for example
        // "Offer,Double points,Today only".
        AccessibilityAnnouncementManager.makeAccessibilityAnnouncement(getActivity(), viewModel.getHeaderText() + "," + viewModel.getTitleText() + "," + viewModel.getBodyText());

        AccessibilityAnnouncementManager.doNotQueue();
    }
}
