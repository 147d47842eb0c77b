package com.obratia.bravialounge.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    /**
     * Overridden method from the {@link OptionsProvider} Method to retrieve the Cast options.
     */
    @Override
    public CastOptions getCastOptions(final Context context) {
        // Ending the session also stops the receiver application on the cast device.
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastReceiverAppId.getCastReceiverAppId())
                .setStopReceiverApplicationWhenEndingSession(true)
                .build();
    }

    /**
     * Overridden method from the {@link OptionsProvider} Method to retrieve the additional Session Provider.
     * No Additional session-provider at this time
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null means there are no additional session providers.
        return null;
    }
}
