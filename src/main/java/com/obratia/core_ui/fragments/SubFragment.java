package com.obratia.core_ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obratia.core_ui.data.DynamicMenuConfig;

public class SubFragment extends Fragment {

    public DynamicMenuConfig getDynamicMenuConfig() {
        return mDynamicMenuConfig;
    }

    public void setDynamicMenuConfig(DynamicMenuConfig dynamicMenuConfig) {
        mDynamicMenuConfig = dynamicMenuConfig;
    }

    protected DynamicMenuConfig mDynamicMenuConfig = null;

    protected Runnable mAfterDestroyedRunnable = null;

    public Runnable getAfterDestroyedRunnable() {
        return mAfterDestroyedRunnable;
    }
    public void setAfterDestroyedRunnable(Runnable afterDestroyedRunnable) {
        mAfterDestroyedRunnable = afterDestroyedRunnable;
    }

    protected Runnable mRemoveSelfRunnable = null;

    public Runnable getRemoveSelfRunnable(){
        return mRemoveSelfRunnable;
    }
    public void setRemoveSelfRunnable(Runnable removeSelfRunnable) {mRemoveSelfRunnable = removeSelfRunnable;}

    /**
     * Removes this subfragment from the backstack to be closed at some point in the future
     * Runs the remove-self runnable if one is set, otherwise triggers the activity's back press
     *
     * @return TRUE if the action was performed, FALSE if it was not performed (shouldn't need to attempt again)
     */
    public boolean removeSelfFromBackStack() {
        if (mRemoveSelfRunnable == null) {
            FragmentActivity activity = getActivity();

            // someone decided to call this after this was removed (or shutdown)
            if (activity == null || activity.getSupportFragmentManager() == null) {
                return false;
            }

            // Without a runnable, removal goes through the activity's back press, which closes
            // whatever is at the top of the back stack.
            activity.onBackPressed();
        } else {
            mRemoveSelfRunnable.run();
        }
        return true;
    }

    /**
     * The after-destroyed runnable runs after the framework's onDestroy, once per destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(mAfterDestroyedRunnable == null){
            return;
        }

        mAfterDestroyedRunnable.run();
    }
}
