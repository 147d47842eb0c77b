package com.obratia.core.videoplayer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.obratia.core.LanguageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * SpheCustomExoPlayer Helper Utilities
 */

public class VideoPlayerUtils
{

    /**
     * SpheCustomExoPlayer codec to look for if supported audio is stereo sound.
     */
    public final static String CODEC_MP4A = "mp4a.40.2";

    /**
     * SpheCustomExoPlayer codec to look for if supported audio is surround sound.
     */
    public final static String CODEC_EC3 = "ec-3";

    /**
     * Stereo sound channel count.
     */
    public final static int STEREO_SOUND_CHANNEL_COUNT = 2;

    /**
     * Surround sound channel count.
     */
    public final static int SURROUND_SOUND_CHANNEL_COUNT = 6;

    /**
     * DTS renderer suffix name to tell if DTS renderer is supported.
     */
    protected final static String RENDERER_NAME_DTSX = "dtsx-audio-renderer";

    /**
     * DTS codec type to look for.
     */
    public final static String CODEC_TYPE_DTS = "dts";

    /**
     * DTSX codec type to look for.
     */
    public final static String CODEC_TYPE_DTSX = "dtsx";

    /**
     * DTSC codec type to look for.
     */
    public final static String CODEC_TYPE_DTSC = "dtsc";

    /**
     * Suffix that should be added to the language code for surround sound.
     */
    protected final static String AUDIO_LANGUAGE_SUFFIX_SURROUND = "2";

    /**
     * Suffix that should be added to the language code for DTS sound.
     */
    protected final static String AUDIO_LANGUAGE_SUFFIX_DTS = "3";

    /**
     * SRT subtitle format.
     */
    public final static String SUBTITLE_FORMAT_SRT = "srt";

    /**
     * Builds the user agent for the player.
     *
     * @param context      Context to query the player for the package and version info from.
     * @param applicationName Application name to use for the User-Agent.
     * @return The user agent.
     */
    public static String getUserAgent(Context context, String applicationName)
    {
        String versionName;
        // A missing package falls back to "?" so a user agent string is still produced.
        try
        {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            versionName = "?";
        }
        // The result reads like "App/1.2 (Linux;Android 13) ExoPlayerLib/2.19.1"; the library
        // version is a fixed literal.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.19.1";
    }

    /**
     * Get the base language code (Ex: EN from EN1)
     * @param language The language code to get the base language for.
     * @return The base language code (Ex: EN)
     */
    @NonNull
    protected static String getLanguageCode(@NonNull LanguageManager.LANGUAGE_CODE language)
    {
        // The last character must exist, so an empty code would throw here.
        String languageCode = language.toString();
        //Get rid of extra numbers added to signify stereo/surround languages.
        if (Character.isDigit(language.toString().charAt(languageCode.length() - 1)))
        {
            //ES-419 keeps its numeric suffix.
            if (!language.toString().equals("ES-419"))
            {
                languageCode = languageCode.substring(0, languageCode.length() - 1);
            }
        }
        return languageCode;
    }

    /**
    * Sorts the audio track list by language code name, and tracks with the same name by descending language type.
    * @params languagesToFilter The list of languages to sort. This object is modified and does not return anything.
    */
    protected static void filterAudioLanguages(@NonNull ArrayList<LanguageManager.AudioTrackInfo> languagesToFilter)
    {
        // The list is sorted in place; Collections.sort is stable, so entries equal in both keys
        // keep their order.
        Collections.sort(languagesToFilter, new Comparator<LanguageManager.AudioTrackInfo>()
        {
            @Override
            public int compare(LanguageManager.AudioTrackInfo o1, LanguageManager.AudioTrackInfo o2)
            {
                // Enum names are compared ignoring case, so ordering does not depend on
                // declaration order.
                String name1 = o1.getLanguageCode().name();
                String name2 = o2.getLanguageCode().name();
                int type1 = o1.getLanguageType().ordinal();
                int type2 = o2.getLanguageType().ordinal();
                // Within one language the higher type ordinal sorts first, for example a surround
                // type declared after stereo comes before it.
                if (name1.compareToIgnoreCase(name2) == 0)
                    return Integer.compare(type2, type1);
                else
                    return name1.compareToIgnoreCase(name2);
            }
        });
    }
}
