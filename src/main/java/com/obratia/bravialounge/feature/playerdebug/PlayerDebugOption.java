/*
 * Immutable pair of the text shown as a row title and the type reported when that row is chosen.
 */
package com.obratia.bravialounge.feature.playerdebug;

public class PlayerDebugOption
{
    public final String name;
    public final PlayerDebugOptionEnum type;

    public PlayerDebugOption(String name, PlayerDebugOptionEnum type)
    {
        this.name = name;
        this.type = type;
    }
}
