/*
 * Builds a spoken description for a content item by chaining with... calls that append to one
 * StringBuilder in call order; toString then adds a closing localized phrase. Rating, release year
 * and duration always add a separator or a space even when their value is missing, so the spacing
 * stays the same. Title, synopsis and blank cast names are simply skipped.
 */
package com.obratia.core_ui.data;

import com.obratia.core.data.Metadata;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.Utility;

import java.util.List;

public class ContentDescription {

    StringBuilder builder = new StringBuilder();

    /**
     * Appends without an emptiness check; StringBuilder writes a null title as the text "null".
     */
    public ContentDescription withCarouselTitle(final String title) {
        builder = builder.append(title).append("\n");
        return this;
    }

    public ContentDescription withContentTitle(final String title) {
        if (!Utility.isEmptyOrNull(title))
            builder = builder.append(title).append("\n");
        return this;
    }

    public ContentDescription withRating(final String rating) {
        if (!Utility.isEmptyOrNull(rating))
            builder = builder.append(rating).append(" | ");
        else
            builder = builder.append(" | ");
        return this;
    }

    public ContentDescription withReleaseYear(final String year) {
        if (!Utility.isEmptyOrNull(year))
            builder = builder.append(year).append(" | ");
        else
            builder = builder.append(" | ");
        return this;
    }

    public ContentDescription withDuration(final String runtime) {
        if (Utility.isEmptyOrNull(runtime))
            builder = builder.append(" ");
        else {
            String input = "";
            // Splits "hh:mm" on the colon. For "01:05", hours goes from "01h" to "1h" and minutes
            // from "05m" to "5m", giving "1h 5m | " and then a space. Only one leading zero is
            // dropped, so "00:45" gives "0h 45m". A value without a colon adds only the space.
            String[] data = runtime.split(":");
            if (data.length > 1) {
                String hours = data[0] + "h";
                String minutes = data[1] + "m";

                /*Drop a leading zero from hours and minutes*/
                if (hours.substring(0, 1).equalsIgnoreCase("0"))
                    hours = hours.substring(1);
                if (minutes.substring(0, 1).equalsIgnoreCase("0"))
                    minutes = minutes.substring(1);

                input = hours + " " + minutes + " | ";
            }
            builder = builder.append(input).append(" ");
        }
        return this;
    }

    public ContentDescription withAvailableProfiles(final List<String> profiles) {
        // Profiles are checked in the order imax, hdr, sdr, h264, and only the first match is
        // written. With no match nothing is appended. profiles must be non-null.
        if (profiles.contains("imax"))
            builder = builder.append("4K  IMAX DTS | ");
        else if (profiles.contains("hdr"))
            builder = builder.append("4K HDR | ");
        else if (profiles.contains("sdr"))
            builder = builder.append("4K SDR | ");
        else if (profiles.contains("h264"))
            builder = builder.append("HD | ");

        return this;
    }

    public ContentDescription withGenres(final List<Metadata.Genre> genres) {
        // Each genre is followed by ", ", then a newline ends the line; an empty list adds only
        // the newline.
        for (Metadata.Genre genre : genres) {
            builder = builder.append(genre.getGenre()).append(", ");
        }
        builder = builder.append("\n");
        return this;
    }

    public ContentDescription withSynopsis(final String synopsis) {
        if (!Utility.isEmptyOrNull(synopsis))
            builder = builder.append(synopsis).append("\n");
        return this;
    }

    public ContentDescription withCastMembers(final List<Metadata.CastMember> castMembers) {
        // Unlike genres, no newline follows the cast names.
        for (Metadata.CastMember member : castMembers) {
            if (!Utility.isEmptyOrNull(member.getName()))
                builder = builder.append(member.getName()).append(", ");
        }
        return this;
    }

    @Override
    public String toString() {
        // Appends to the builder itself, so every call adds the closing phrase again; call it
        // once, after all with... calls.
        builder.append("\n").append(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.ready_to_select));
        return builder.toString();
    }

}
