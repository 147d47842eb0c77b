/*
 * Pairs a fragment with the player debug option it belongs to, as an immutable holder for adapter
 * use.
 */
package com.obratia.bravialounge.feature.playerdebug;

import androidx.fragment.app.Fragment;

public class DebugFragmentAdapterItem
{
    /**
     * Held by reference.
     */
    public final Fragment fragment;
    public final PlayerDebugOptionEnum playerDebugOptionEnum;

    public DebugFragmentAdapterItem(Fragment fragment, PlayerDebugOptionEnum playerDebugOptionEnum)
    {
        this.fragment = fragment;
        this.playerDebugOptionEnum = playerDebugOptionEnum;
    }
}
