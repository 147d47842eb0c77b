/*
 * Callback that PlayerDebugAdapter invokes on a row tap with that row's option type.
 */
package com.obratia.bravialounge.feature.playerdebug;

public interface PlayerDebugOptionListener
{
    void onPlayerDebugOptionSelected(PlayerDebugOptionEnum playerDebugOptionEnum);
}
