/*
 * Saves the current fragments as parcelable pairs of class name and arguments, and rebuilds them
 * later inside an activity. createSavedFragments records each fragment's class name along with its
 * arguments, with Page values stripped out. restoreSavedFragments removes the activity's
 * fragments, then instantiates each saved class by reflection and replays it into the fragment
 * container with a back stack entry, in list order.
 */
package com.obratia.bravialounge.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obratia.bravialounge.R;
import com.obratia.core.data.Pages.Page;

import java.util.ArrayList;
import java.util.List;

public class FragmentUtility
{
    /**
     * The returned list keeps the input order, and restoreSavedFragments rebuilds the back stack
     * in that same order. A fragment without arguments is saved with null arguments.
     */
    public static ArrayList<SavedFragment> createSavedFragments(List<Fragment> fragments)
    {
        ArrayList<SavedFragment> savedFragments = new ArrayList<>();

        for (int i = 0; i < fragments.size(); i++)
            savedFragments.add(new SavedFragment(fragments.get(i).getClass().getName(), prepareSavedFragmentArguments(fragments.get(i).getArguments())));

        return savedFragments;
    }

    /**
     * Page values are stripped from a copy of the arguments before saving, and the copy is
     * returned. Null arguments are returned as null.
     */
    public static Bundle prepareSavedFragmentArguments(Bundle bundle)
    {
        if (bundle == null) return null;
        Bundle saved = new Bundle(bundle);
        // Keys are read from the original and removed from the copy.
        for (String key : bundle.keySet())
            if (bundle.get(key) instanceof Page) saved.remove(key);

        return saved;
    }

    public static void restoreSavedFragments(AppCompatActivity activity, ArrayList<Parcelable> savedFragmentParcels)
    {
        // Every element must be a SavedFragment; any other Parcelable makes the cast throw before
        // any fragment is removed.
        ArrayList<SavedFragment> savedFragments = new ArrayList<>();

        for (int i = 0; i < savedFragmentParcels.size(); i++)
            savedFragments.add((SavedFragment) savedFragmentParcels.get(i));

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Remove all existing fragments
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments())
            transaction.remove(fragment);
        // The removal runs synchronously so the rebuilt fragments are not added
        // alongside the old ones.
        transaction.commitNowAllowingStateLoss();

        // Each saved fragment gets its own transaction that replaces the container and is pushed
        // on the back stack, named and tagged by its index. With three saved entries, tags 0, 1
        // and 2 are added in order, the last one is shown, and back navigation returns through 1
        // and then 0.
        for (int i = 0; i < savedFragments.size(); i++)
        {
            try
            {
                FragmentTransaction transactions = fragmentManager.beginTransaction();
                // Reflection needs a public no-argument constructor. A missing class or
                // constructor throws, and the empty catch skips that entry, so its index is absent
                // from the tags.
                Fragment fragment = (Fragment) Class.forName(savedFragments.get(i).getName()).newInstance();
                fragment.setArguments(savedFragments.get(i).getArguments());
                transactions.replace(R.id.fragment_container, fragment, "" + i);
                transactions.addToBackStack("" + i);
                transactions.commitAllowingStateLoss();
            } catch (Exception ignored)
            {
            }
        }
    }

    public static class SavedFragment implements Parcelable
    {
        private Bundle arguments;
        private String name;

        public SavedFragment(String name, Bundle arguments)
        {
            this.name = name;
            this.arguments = arguments;
        }

        /**
         * Reads in the same order that writeToParcel writes, the bundle first and then the name;
         * changing only one side would mix up the fields.
         */
        protected SavedFragment(Parcel in)
        {
            arguments = in.readBundle();
            name = in.readString();
        }

        public Bundle getArguments()
        {
            return arguments;
        }

        public String getName()
        {
            return name;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeBundle(arguments);
            parcel.writeString(name);
        }

        public static final Parcelable.Creator<SavedFragment> CREATOR = new Parcelable.Creator<SavedFragment>()
        {
            @Override
            public SavedFragment createFromParcel(Parcel in)
            {
                return new SavedFragment(in);
            }

            @Override
            public SavedFragment[] newArray(int size)
            {
                return new SavedFragment[size];
            }
        };
    }
}
