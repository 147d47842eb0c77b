/*
 * Saves fragments as a class name plus arguments and rebuilds them later. createSavedFragments
 * turns a fragment list into parcelable SavedFragment records, first stripping Page and
 * PlaylistPageItem values from each argument Bundle. restoreSavedFragments takes those records
 * back as Parcelables, clears the activity's fragment manager and re-creates each fragment by
 * reflection into one container. No fragment state other than arguments is carried.
 */
package com.obratia.core.utility;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FragmentSaveUtility {

    /**
     * The Parcel layout is the arguments Bundle, then the name; the Parcel constructor reads them
     * in that same order, and the two must stay in step.
     */
    public static class SavedFragment implements Parcelable {
        private Bundle arguments;
        private String name;

        public SavedFragment(String name, Bundle arguments) {
            this.name = name;
            this.arguments = arguments;
        }

        protected SavedFragment(Parcel in) {

            arguments = in.readBundle();
            name = in.readString();
        }

        /**
         * Android uses this to rebuild SavedFragment instances from a Parcel through the Parcel
         * constructor.
         */
        public static final Creator<SavedFragment> CREATOR = new Creator<SavedFragment>() {
            @Override
            public SavedFragment createFromParcel(Parcel in) {
                return new SavedFragment(in);
            }

            @Override
            public SavedFragment[] newArray(int size) {
                return new SavedFragment[size];
            }
        };

        public Bundle getArguments() {
            return arguments;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {

            dest.writeBundle(arguments);
            dest.writeString(name);


        }
    }


    public static String SAVED_INSTANCE_BUNDLE_FRAGMENT_KEY = "android:fragments";

    public static ArrayList<SavedFragment> createSavedFragments(List<Fragment> fragmentList) {

        ArrayList<SavedFragment> saved = new ArrayList<SavedFragment>();

        for (int i = 0; i < fragmentList.size(); i++) {
            saved.add(new SavedFragment(fragmentList.get(i).getClass().getName(), prepareSavedFragmentArguments(fragmentList.get(i).getArguments())));
        }

        return saved;
    }


    // Remove not parcelable objects from Bundle arguments
    public static Bundle prepareSavedFragmentArguments(Bundle bundle) {
        // Edits and returns the same Bundle rather than a new one; null passes through as null.
        // Only Page and PlaylistPageItem values are dropped, and every other value stays.
        if (bundle == null) {
            return null;
        }
        // copy the keys so entries can be removed while iterating
        Set<String> keys = new HashSet<>(bundle.keySet());
        // remove the data that cannot be parceled
        for (String key : keys) {

            Object value = bundle.get(key);

            if (value instanceof Page) {
                bundle.remove(key);
            }

            if (value instanceof PlaylistPageItem) {
                bundle.remove(key);
            }

        }
        return bundle;
    }

    /**
     * Every element must be a SavedFragment; the cast sits outside any try, so any other type
     * throws before any fragment is removed.
     */
    public static void restoreSavedFragments(AppCompatActivity activity, ArrayList<Parcelable> parcelables, int fragmentContainerId) {

        ArrayList<SavedFragment> savedFragments = new ArrayList<>();
        for (int i = 0; i < parcelables.size(); i++) {
            savedFragments.add((SavedFragment) parcelables.get(i));
        }

        FragmentManager fm = activity.getSupportFragmentManager();

        // remove all current fragments
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        for (Fragment fragment : fm.getFragments()) {
            fragmentTransaction.remove(fragment);
        }

        // commitNow finishes the removals synchronously, so the container is empty before the
        // first replace below.
        fragmentTransaction.commitNow();

        for (int i = 0; i < savedFragments.size(); i++) {

            try {
                FragmentTransaction ft = fm.beginTransaction();
                // The saved class needs a public no-argument constructor; a fragment that cannot
                // be loaded or created is skipped by the catch, and the rest are still restored.
                Fragment fragment = (Fragment) Class.forName(savedFragments.get(i).getName()).newInstance();

                fragment.setArguments(savedFragments.get(i).getArguments());

                // Each fragment replaces the one before it and is pushed on the back stack with
                // its index as tag and name. For three records the tags are "0", "1" and "2", "2"
                // ends up shown, and back steps through the earlier ones in reverse.
                ft.replace(fragmentContainerId, fragment, "" + i);
                ft.addToBackStack("" + i);
                ft.commitAllowingStateLoss();

            } catch (Exception e) {

            }
        }


    }
}
