package com.obratia.core_ui.managers.InAppNotificationManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.CoreTriggerEvent;
import com.obratia.core.data.InAppNotifications.InAppNotification;
import com.obratia.core_ui.activities.BaseActivity;
import com.obratia.core_ui.fragments.InAppNotificationFragment;
import com.obratia.core_ui.listeners.InAppNotificationListener;
import com.obratia.networking.Logger;

import java.util.ArrayList;

/**
 * Handles the pushing/popping of the In App Notification fragment from its container in the activity
 * ONLY 1 In App Notification can be displayed at any given time.
 */
public class InAppNotificationManager {
    /**
     * Used both as the fragment tag and as the back stack entry name, and both lookups rely on
     * this match.
     */
    public static final String IN_APP_NOTIFICATION_FRAGMENT_TAG = "InAppNotification";
    private final String TAG = "InAppNotificationManager";
    private BaseActivity mActivity;
    private UserDataManager mUserDataManager;
    private InAppNotificationListener mInAppNotificationListener;
    /**
     * -1 means unset; isResIDValid rejects any negative id.
     */
    private int mFragmentContainerResId = -1;
    private int mAnimationEnterResId = -1;
    private int mAnimationExitResId = -1;
    private int mAnimationPopEnterResId = -1;
    private int mAnimationPopExitId = -1;
    private boolean mIsInAppNotificationDisplaying;


    /**
     * Get a reference to the activity that the application is currently on
     */
    public BaseActivity getActivity() {
        return mActivity;
    }

    /**
     * Sets the activity that the application is currently on
     *
     * @param activity references to the activity the application is currently on
     */
    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Get a reference to the user data manager responsible for handling user data
     */
    public UserDataManager getUserDataManager() {
        return mUserDataManager;
    }

    /**
     * Sets a reference to the user data manager responsible for handling user data
     *
     * @param userDataManager reference to the user data manager responsible for handling user data
     */
    public void setUserDataManager(UserDataManager userDataManager) {
        mUserDataManager = userDataManager;
    }

    /**
     * Get a reference to the listener of an instance of the in app notification
     */
    public InAppNotificationListener getInAppNotificationListener() {
        return mInAppNotificationListener;
    }

    /**
     * Sets a reference to the listener of an instance of the in app notification
     *
     * @param inAppNotificationListener reference to the listener of the in app notification
     */
    public void setInAppNotificationListener(InAppNotificationListener inAppNotificationListener) {
        mInAppNotificationListener = inAppNotificationListener;
    }

    /**
     * Get the resource id of the container which the in app notification fragment will be pushed into
     */
    public int getFragmentContainerResId() {
        return mFragmentContainerResId;
    }

    /**
     * Sets the resource id of the container which the in app notification fragment will be pushed into
     *
     * @param fragmentContainerResId resource id of the container which the in app notification fragment will be pushed into
     */
    public void setFragmentContainerResId(int fragmentContainerResId) {
        mFragmentContainerResId = fragmentContainerResId;
    }

    /**
     * Get the resource id of the animation that will play when the in app notification fragment is animating into the screen
     */
    public int getAnimationEnterResId() {
        return mAnimationEnterResId;
    }

    /**
     * Sets the resource id of the animation that will play when the in app notification fragment is animating into the screen
     *
     * @param resId resource id of the animation that will play when the in app notification fragment is animating into the screen
     */
    public void setAnimationEnterResId(int resId) {
        mAnimationEnterResId = resId;
    }

    /**
     * Get the resource id of the animation that will play when the in app notification fragment is animating out of the screen
     */
    public int getAnimationExitResId() {
        return mAnimationExitResId;
    }

    /**
     * Sets the resource id of the animation that will play when the in app notification fragment is animating out of the screen
     *
     * @param resId resource id of the animation that will play when the in app notification fragment is animating out of the screen
     */
    public void setAnimationExitResId(int resId) {
        mAnimationExitResId = resId;
    }

    /**
     * Get the resource id of the animation that will play when the in app notification fragment is animating into the screen after a pop back stack
     */
    public int getAnimationPopEnterResId() {
        return mAnimationPopEnterResId;
    }

    /**
     * Sets the resource id of the animation that will play when the in app notification fragment is animating into the screen after a pop back stack
     *
     * @param resId resource id of the animation that will play when the in app notification fragment is animating into the screen after a pop back stack
     */
    public void setAnimationPopEnterResId(int resId) {
        mAnimationPopEnterResId = resId;
    }

    /**
     * Get the resource id of the animation that will play when the fragment is animating out of the screen after a pop back stack
     */
    public int getAnimationPopExitId() {
        return mAnimationPopExitId;
    }

    /**
     * Sets the resource id of the animation that will play when the fragment is animating out of the screen after a pop back stack
     *
     * @param resId resource id of the animation that will play when the fragment is animating out of the screen after a pop back stack
     */
    public void setAnimationPopExitId(int resId) {
        mAnimationPopExitId = resId;
    }

    /**
     * Get if an in app notification is being displayed
     *
     * @return true if an in app notification is being displayed
     */
    public boolean isInAppNotificationDisplaying() {
        return mIsInAppNotificationDisplaying;
    }

    /**
     * Set if an in app notification is being displayed and notifies the listener.
     *
     * @param isInAppNotificationDisplaying true if an in app notification is being displayed.
     */
    protected void setInAppNotificationDisplaying(boolean isInAppNotificationDisplaying) {
        setInAppNotificationDisplaying(isInAppNotificationDisplaying, true);
    }

    /**
     * Set if an in app notification is being displayed and optionally notifies listeners
     *
     * @param isInAppNotificationDisplaying true if an in app notification is being displayed.
     * @param notifyListeners               notifies listeners of state change if true
     */
    protected void setInAppNotificationDisplaying(boolean isInAppNotificationDisplaying, boolean notifyListeners) {
        // The flag is updated even when no listener is set.
        mIsInAppNotificationDisplaying = isInAppNotificationDisplaying;
        InAppNotificationListener listener = getInAppNotificationListener();
        if (listener == null) {
            return;
        }
        // Passing false lets one notification be swapped for the next without a closed and
        // displayed pair reaching the listener.
        if (notifyListeners) {
            if (isInAppNotificationDisplaying()) {
                listener.onInAppNotificationDisplayed();
            } else {
                listener.onInAppNotificationClosed();
            }
        }
    }

    /**
     * Initializes the in app notification manager
     *
     * @param activity          reference to the activity that the application is currently on
     * @param listener          reference to the listener for an instance of the in app notification
     * @param userDataManager   reference to the user data manager responsible for handling user data
     * @param fragmentContainer resource id of the container which the in app notification fragment will be pushed into
     */
    public void initialize(BaseActivity activity, InAppNotificationListener listener, UserDataManager userDataManager, int fragmentContainer) {
        setActivity(activity);
        setInAppNotificationListener(listener);
        setUserDataManager(userDataManager);
        setFragmentContainerResId(fragmentContainer);
    }

    /**
     * When an in app notification is opened. This marks it as "read".
     *
     * @param model    reference to the in app notification model that was opened
     * @param listener listener for knowing if the the in app notification was successfully marked as "read"
     */
    public void onInAppNotificationOpened(InAppNotification model, SessionManager.ContentResponse<Object> listener) {
        setInAppNotificationStatus(model, UserDataManager.InAppNotificationState.READ, listener);
    }

    /**
     * When an in app notification is actioned( or the user takes action on it).
     * This marks it as "actioned".
     *
     * @param model    reference to the in app notification model that was opened
     * @param listener listener for knowing if the the in app notification was successfully marked as "actioned"
     */
    public void onInAppNotificationActioned(InAppNotification model, SessionManager.ContentResponse<Object> listener) {
        setInAppNotificationStatus(model, UserDataManager.InAppNotificationState.ACTIONED, listener);
    }

    /**
     * When a trigger event is broadcasted to the application. This manager will retrieve the first
     * displayable in app notification for the trigger and display it.
     *
     * @param event reference to the trigger to check if an in app notification is registered for it
     */
    public void onTriggerEvent(CoreTriggerEvent event) {
        InAppNotification firstDisplayableNotification = getFirstDisplayableNotification(event);
        if (firstDisplayableNotification == null) {
            return;
        }
        openInAppNotification(firstDisplayableNotification);
    }

    /**
     * Will remove the in app notification from the back stack and not display it.
     * This does NOT interact with the server to mark the in app notification as actioned
     *
     * @param activity reference to the activity that the application is currently on
     */
    public boolean onBackPress(BaseActivity activity) {
        // Stores the passed activity as the current one before checking for a displayed
        // notification.
        if (activity == null) {
            return false;
        }

        setActivity(activity);
        boolean isFragmentRemoved = false;
        if (isInAppNotificationDisplaying()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm == null) {
                return false;
            }

            // Assumes the back stack is not empty while a notification is displayed; an empty
            // stack makes the index -1.
            FragmentManager.BackStackEntry recentBackStackEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
            Fragment inAppNotificationFragment = fm.findFragmentByTag(IN_APP_NOTIFICATION_FRAGMENT_TAG);
            //only handle backstack activity if the backstack contains the in app notification fragment
            if (IN_APP_NOTIFICATION_FRAGMENT_TAG.equals(recentBackStackEntry.getName())) {
                if (inAppNotificationFragment instanceof InAppNotificationFragment) {
                    isFragmentRemoved = ((InAppNotificationFragment) inAppNotificationFragment).removeSelfFromBackStack();
                }
            }
        }
        return isFragmentRemoved;
    }

    /**
     * Pushes a new instance of the in app notification fragment in to
     * the container.
     *
     * @param model reference to the in app notification to be displayed
     */
    public void openInAppNotification(InAppNotification model) {
        BaseActivity activity = getActivity();
        //checking to not open an in app notification if activity not found, no in app notification found, or an in app notification is already being displayed
        if (activity == null || model == null || isInAppNotificationDisplaying() || !isResIDValid(getFragmentContainerResId())) {
            // Reasons are tested in the same order as the guard, so the first failing condition is
            // logged.
            String failureReason;
            if (activity == null) {
                failureReason = "activity being null.";
            } else if (model == null) {
                failureReason = "InAppNotifications list being null/empty";
            } else if (isInAppNotificationDisplaying()) {
                failureReason = "an InAppNotification already being displayed.";
            } else {
                failureReason = "the fragment container id being invalid with value: " + getFragmentContainerResId();
            }

            Logger.protectedError(TAG, "openInAppNotification() failed due to " + failureReason);
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            Logger.protectedError(TAG, "openInAppNotification() failed due to null fragment manager");
            return;
        }

        // Built before posting to the UI thread, so only the transaction runs there.
        InAppNotificationFragment fragment = createInAppNotificationFragment(model);

        //we currently only allow one in app notification to be displayed at a time.
        activity.runOnUiThread(() -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // All four animation ids must be valid; if any is unset no custom animation is used at
            // all.
            if (isResIDValid(getAnimationEnterResId())
                    && isResIDValid(getAnimationExitResId())
                    && isResIDValid(getAnimationPopEnterResId())
                    && isResIDValid(getAnimationPopExitId())) {
                fragmentTransaction.setCustomAnimations(getAnimationEnterResId(), getAnimationExitResId(), getAnimationPopEnterResId(), getAnimationPopExitId());
            } else {
                Logger.protectedLog(TAG, "No custom animations due to animation res id values being invalid. "
                        + "enterId:" + getAnimationEnterResId()
                        + " exitId:" + getAnimationExitResId()
                        + " popEnterId:" + getAnimationPopEnterResId()
                        + " popExitId:" + getAnimationPopExitId());
            }

            //using replace instead of add, so the current fragment in the container is replaced
            fragmentTransaction.replace(getFragmentContainerResId(), fragment, IN_APP_NOTIFICATION_FRAGMENT_TAG);
            fragmentTransaction.addToBackStack(IN_APP_NOTIFICATION_FRAGMENT_TAG);
            // Allows state loss so a commit after state is saved does not throw.
            fragmentTransaction.commitAllowingStateLoss();
            // Marked displaying right after the commit, before pending transactions run.
            setInAppNotificationDisplaying(true);

            // Runs the commit at once so the fragment is in place when the posted block ends.
            fragmentManager.executePendingTransactions();
        });
    }

    /**
     * Closes the in app notification. If there are further notifications for the same trigger they are
     * then displayed. This marks the in app notification with the state passed in and removes it
     * from the cached notifications.
     *
     * @param model           reference to the in app notification that was displayed and should be closed
     * @param notificationState when the in app notification was interacted with, what is the status of the in app notification.
     */
    public void closeInAppNotification(InAppNotification model, UserDataManager.InAppNotificationState notificationState) {
        // The callback only logs a failure.
        setInAppNotificationStatus(model, notificationState, new SessionManager.ContentResponse<Object>() {
            @Override
            public void onSuccess(Object response, SessionManager.RequestType requestType) {
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, "closeInAppNotification() failed to set the state: " + errorMessage);
            }
        });

        UserDataManager userDataManager = getUserDataManager();
        if (userDataManager != null) {
            ArrayList<InAppNotification> inAppNotifications = userDataManager.getCachedInAppNotifications();
            if (inAppNotifications != null) {
                // Removed from the cache before the next lookup, so the closed notification is not
                // chosen again.
                inAppNotifications.remove(model);
                userDataManager.setCachedInAppNotifications(inAppNotifications);
            }
        }

        closeInAppNotificationFragment(model);
    }

    /**
     * Closes the in app notification fragment which was displayed. It then opens the next
     * displayable in app notification for the same trigger event, if there is one.
     * This does NOT interact with server to mark the in app notification as actioned
     *
     * @param model reference to the in app notification that was displayed and should be closed
     */
    protected void closeInAppNotificationFragment(InAppNotification model) {
        BaseActivity activity = getActivity();
        if (activity == null || model == null) {
            // Any failure still clears the displaying flag so a later open is not blocked forever.
            Logger.protectedError(TAG, "closeInAppNotificationFragment() failed due to " + (activity == null ? "activity being null." : "InAppNotifications list being null/empty"));
            setInAppNotificationDisplaying(false);
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            Logger.protectedError(TAG, "closeInAppNotificationFragment() failed due to null fragment manager");
            setInAppNotificationDisplaying(false);
            return;
        }

        // Same assumption as onBackPress that the stack holds at least one entry.
        FragmentManager.BackStackEntry recentBackStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        if (recentBackStackEntry == null) {
            setInAppNotificationDisplaying(false);
            return;
        }

        //removes the currently displayed fragment
        Fragment currentInAppNotificationFragment = fragmentManager.findFragmentByTag(IN_APP_NOTIFICATION_FRAGMENT_TAG);
        if (currentInAppNotificationFragment != null) {
            // Removal is posted to the UI thread, so it may finish after the next notification is
            // chosen below.
            activity.runOnUiThread(() -> {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(currentInAppNotificationFragment);
                fragmentTransaction.commitAllowingStateLoss();

                // Pops the back stack entry too when it belongs to the notification, so back does
                // not return to an empty entry.
                if (IN_APP_NOTIFICATION_FRAGMENT_TAG.equals(recentBackStackEntry.getName())) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    fragmentManager.executePendingTransactions();
                }
            });
        }

        // Chooses the next notification for the same trigger, or one with no trigger.
        InAppNotification futureNotification = getFirstDisplayableNotification(model.getTriggerEvent());
        if (futureNotification == null) {
            //if there are no future notifications. notify listeners
            setInAppNotificationDisplaying(false, true);
        } else {
            //don't notify listeners that the in app notification is not being displayed because we are going to show a future in app notification
            setInAppNotificationDisplaying(false, false);
            openInAppNotification(futureNotification);
        }
    }

    /**
     * With a null callback, errors go to the log; otherwise they go to the callback's onFailure.
     */
    protected void setInAppNotificationStatus(InAppNotification model, UserDataManager.InAppNotificationState notificationState, SessionManager.ContentResponse<Object> callback) {
        UserDataManager userDataManager = getUserDataManager();
        if (userDataManager == null) {
            if (callback == null) {
                Logger.protectedError(TAG, "setInAppNotificationStatus() failed due to no user data manager");
            } else {
                // -1 and null fill the status code and extra argument, since there is no server
                // response.
                callback.onFailure(SessionManager.ErrorType.OTHER, "User Data Manager is null", -1, null, SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE);
            }
            return;
        }

        if (model == null || notificationState == null) {
            if (callback == null) {
                Logger.protectedError(TAG, "setInAppNotificationStatus() failed due to no InAppNotification/InAppNotificationState");
            } else {
                callback.onFailure(SessionManager.ErrorType.OTHER, "InAppNotification and/or InAppNotification State is null", -1, null, SessionManager.RequestType.SET_IN_APP_NOTIFICATION_STATE);
            }
            return;
        }

        userDataManager.setInAppNotificationState(model.getId(), notificationState, callback);
    }

    /**
     * Gets the first cached in app notification that has no trigger event or
     * whose trigger event matches the given trigger.
     *
     * @param triggerFilter trigger to filter by if there is an in app notification that
     *                      can be displayed.
     * @return returns an in app notification if it exists. returns null otherwise.
     */
    protected InAppNotification getFirstDisplayableNotification(CoreTriggerEvent triggerFilter) {
        UserDataManager userDataManager = getUserDataManager();
        if (userDataManager == null) {
            Logger.protectedError(TAG, "getFirstDisplayableNotification() failed due to no UserDataManager");
            return null;
        }

        ArrayList<InAppNotification> inAppNotifications = userDataManager.getCachedInAppNotifications();
        if (inAppNotifications == null || inAppNotifications.isEmpty()) {
            return null;
        }

        //should retrieve the first in app notification without a trigger or with a matching trigger
        return inAppNotifications.stream().filter(notification -> ((notification.getTriggerEvent() == null) || notification.getTriggerEvent().isSameTrigger(triggerFilter))).findFirst().orElse(null);
    }

    /**
     * Creates and returns an in app notification fragment which is assigned to the specified in app notification
     *
     * @param model the in app notification the fragment instance will be assigned to
     */
    protected InAppNotificationFragment createInAppNotificationFragment(InAppNotification model) {
        InAppNotificationFragment fragment = new InAppNotificationFragment();
        Bundle bundle = new Bundle();
        // Key read back by the fragment to get its notification.
        bundle.putSerializable("EXTRA_IN_APP_NOTIFICATION", model);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A resource id must be a non-negative number to be treated as valid.
     *
     * @param resId the resource id of an animation/element
     * @return returns true if the id meets the criteria for Android to have found an existing resource
     */
    protected boolean isResIDValid(int resId) {
        // 0 counts as valid here, only negatives are rejected.
        return resId > -1;
    }
}
