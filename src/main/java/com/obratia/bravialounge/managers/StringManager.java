/*
 * Resolves the app's user-facing text from per-language JSON translation tables, keyed by the
 * names of the ID constants. It keeps two separate stores. initManager decodes a cached or bundled
 * file into sStringData, one entry per ID in ordinal order. getString reads the name-keyed
 * mTranslationMap, which is filled by setAppWordingContent, by setTranslationMap or, when the map
 * is empty, by loadLocalJson. Both loaders decode bytes as UTF-16BE and fall back to English when
 * the requested file cannot be opened, and both treat Vietnamese requested as VI as stored under
 * VN. The formatString overloads wrap String.format so that a bad pattern or argument yields an
 * empty string instead of an exception.
 */
package com.obratia.bravialounge.managers;

import android.content.Context;

import com.obratia.bravialounge.Utility;
import com.obratia.core.data.AppWordingContent;
import com.obratia.core_ui.ModuleManager;
import com.obratia.networking.Logger;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.AppWordingRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from downloadJsonToCache, every member is static, so the string list, the translation map
 * and the failure flag are shared by all callers in the process.
 */
public class StringManager
{
    /**
     * List of all the different strings used by the app
     * They mainly will be used to replace any text in views.
     */
    public enum ID
    {
        /**
         * Each constant's name() is the exact key looked up in the translation JSON and in the
         * map, so renaming a constant changes which translation it receives; its ordinal fixes the
         * position of its text in getStringList().
         */
        sign_in_with_google,
        sign_up_with_google,
        menu_home,
        menu_continue_watching,
        menu_coming_soon,
        menu_search,
        menu_stuff,
        menu_downloads,
        menu_unlimited,
        menu_redeem,
        content_to_redeem_title_no_credits,
        menu_imax,
        menu_discover,
        menu_backstage,
        menu_settings,
        menu_wallet,
        menu_credits,
        home_accessibility_navigation_announcement,
        registration_welcome,
        registration_welcome_xperia,
        registration_welcome_failed,
        registration_no_voucher_marketing_message,
        registration_ineligible_tv_marketing_message,
        landing_create_account,
        landing_create_account_accessibility_action,
        landing_log_in,
        landing_sign_in,
        landing_log_in_accessibility_action,
        landing_what,
        landing_terms_of_service,
        landing_more_info,
        landing_more_info_text,
        landing_legal_footer_bravia,
        landing_legal_footer_bravia_no_voucher_eligibility,
        landing_legal_footer_xperia,
        landing_legal_footer_xperia_no_voucher_eligibility,
        program_terms,
        recover_password_title,
        recover_password_button_text,
        recover_password_hint_text,
        recover_password_sent_popup_title,
        recover_password_sent_popup_description,
        rent_confirm_google_play,
        rent_confirm_transaction,
        rental_date_availability,
        rental_message_description,
        rental_time_remaining,
        reset_password_header,
        reset_password_hint,
        reset_password_button_text,
        reset_password_popup_warning_title,
        reset_password_popup_warning_description,
        reset_password_popup_success_title,
        reset_password_popup_success_description,
        login_popup_temporary_password_used_title,
        login_popup_temporary_password_used_description,
        login_header,
        login_forgot_password,
        back,
        back_breadcrumb,
        continue_key,
        submit_key,
        clear,
        next,
        data_management_header,
        data_management_accept_data,
        data_management_accept_data_description,
        data_management_analytics,
        data_management_analytics_description,
        data_management_promotional_email,
        data_management_promotional_email_description,
        data_management_legals_title,
        registration_sign_up,
        registration_enter_email,
        registration_create_password,
        registration_confirm_password,
        registration_date_birth,
        registration_year,
        registration_month,
        registration_birth_month,
        registration_birth_year,
        registration_enter_profile,
        registration_legal_agreement,
        registration_privacy_policy,
        registration_terms_use,
        registration_terms_service,
        registration_cookie_policy,
        registration_yes,
        registration_voucher,
        registration_voucher_disclaimer,
        registration_voucher_disclaimer_credits,
        registration_voucher_disclaimer_membership,
        registration_voucher_required,
        registration_entered,
        registration_password_visible,
        registration_password_hidden,
        registration_month_hint,
        registration_year_hint,
        registration_account_created_with_error_title,
        registration_account_created_with_error_description_generic,
        registration_account_created_with_error_description_voucher_error,
        //register summary
        read_promotion_terms_conditions,
        read_privacy_policy,
        read_terms_use,
        read_terms_service,
        press_to_hide_password,
        press_to_show_password,
        mask_your_password,
        unmask_your_password,
        congratulations,
        registration_signup_summary,
        profile_logout,
        done,
        add,
        remove,
        settings_speedtest,
        see_more,
        see_all,
        details_purchase,
        details_rent,
        details_details,
        details_download,
        details_downloading,
        details_download_paused,
        details_download_saved,
        details_trailer,
        details_redeem,
        details_add_stuff,
        details_resume,
        details_restart,
        details_see_more,
        download_menu_play,
        rent_info,
        tbd_add,
        season,
        details_extras,
        details_seasons,
        details_episodes,
        details_play,
        details_continue_playing,
        details_start_from_beginning,
        details_play_trailer,
        details_watch_trailer,
         /*
        ------ Details legals start-------
         */
        details_transaction,
        details_rating,
        details_rating_reason,
        details_writer,
        details_cast_crew,
        details_director,
        details_synopsis,
        details_credit,
        details_audio_languages,
        details_subtitle_languages,
        details_promo_line_premium_text,
        details_promo_line_early_access_text,
        details_promo_line_early_access_premium_text,
        /*
        ------ Details end -------
         */
         /*
        ------ Discover tv start-------
         */
        discover_tv_discover_episodes,
        discover_tv_series_leading_retailers,
        discover_tv_series_find_more,
         /*
        ------ Discover tv end -------
         */
         /*
        ------ content ranking start-------
         */
        content_ranking_like_unrated,
        content_ranking_like_rated,
        content_ranking_dislike_unrated,
        content_ranking_dislike_rated,
      /*
        ------ content ranking end -------
      */
        see_less,
        details_must_own,
        details_title_added,
        ok,
        details_autoplay,
        on,
        off,
        //enhanced for imax
        imax_experience,
        imax_description,
        imax_enter_experience,
        imax_latest_movie,
        included_with_subscription,
        imax_enhanced_movies,
        imax_enhanced_carousel_description,
        //exit
        exit_app,
        exit_app_message,
        exit_app_yes,
        exit_app_no,
        details_continue_watching,
        language_title,
        language_selection_selected,
        cc_audio,
      /*
       ------ Settings Strings -------
        */
        video_audio,
        video_dtsx_virtualization,
        video_subtitles,
        video_font_settings,
        video_bg_and_border,
        video_bg_and_border_bg_color,
        video_bg_and_border_border_color,
        video_bg_and_border_bg_opacity,
        video_bg_and_border_border_opacity,

        settings_subtitle_options,

        subtitle_subtitles,
        subtitle_language,
        subtitle_reset_reset,
        subtitle_preview,
        subtitle_reset,
        //percentage
        subtitle_percent0,
        subtitle_percent25,
        subtitle_percent50,
        subtitle_percent75,
        subtitle_percent100,
        subtitle_percent150,
        subtitle_percent200,
        /*
       ------ Settings Strings end -------
        */
        //Menu items
        settings_help,
        wallet_expiration,
        wallet_redeem,
        wallet_payment_info,
        profile_notifications,
        purchase,
        my_stuff_bookmarks,
        my_stuff_my_movies,
        popular_searches,
        search_results,
        search_no_results,
        //subtitle setting
        subtitle_font_color,
        subtitle_font_size,
        subtitle_font_opacity,
        subtitle_font_style,
        subtitle_font_edge_style,
        subtitle_font_edge_color,
        font_settings_color,
        font_settings_text_size,
        font_settings_text_edge,
        font_settings_text_opacity,
        font_settings_family,
        none,
        font_settings_text_size_default,
        font_settings_text_style_drop_shadow,
        font_settings_text_style_raised,
        font_settings_text_style_depressed,
        font_settings_text_style_uniform,
        subtitle_bg_opacity,
        subtitle_bg_color,
        subtitle_wd_opacity,
        subtitle_wd_color,
        subtitle_preview_text,
        subtitle_roboto,
        subtitle_comic,
        subtitle_times,
        subtitle_arial,
        subtitle_sans,
        subtitle_courier,
        subtitle_roboto_mono,
        subtitle_pinyon_script,
        subtitle_carrois_gothic,
        subtitle_black,
        subtitle_white,
        subtitle_red,
        subtitle_purple,
        subtitle_blue,
        subtitle_green,
        subtitle_yellow,
        subtitle_orange,
        subtitle_magenta,
        subtitle_cyan,
         /*
       ------ Global Strings -------
         */
        save,
        loading,
        episode_playback_warning_description,
        error_connection_lost,
        error_invalid_name,
        error_invalid_password,
        error_invalid_password_format,
        error_password_creation_failed,
        error_invalid_email,
        error_invalid_email_format,
        error_invalid_email_description,
        error_email_already_in_use,
        error_email_already_in_use_description,
        error_email_already_in_use_google_description,
        error_login_failed,
        error_age_restrictions_apply,
        error_invalid_voucher_blank,
        error_invalid_voucher_description,
        error_invalid_birth_month,
        error_invalid_birthdate_blank,
        error_invalid_birthdate,
        error_invalid_birthdate_local,
        error_must_agree,
        error_account_exists,
        error_password_match,
        error_code_expired,
        error_invalid_territory,
        error_login_generic,
        error_login_generic_google,
        error_device_not_supported,
        error_password_short,
        error_invalid_voucher,
        error_register_generic,
        error_voucher_redemption_unavailable,
        error_voucher_redemption_unavailable_description,
        error_auto_redemption_unavailable,
        error_auto_redemption_unavailable_description,
        error_no_content,
        error_corrupted_session,
        error_signing_in,
        error_bravia_login_existing_google,
        error_registration_failed,
        error_registration_disabled,
        error_mdcim_account_title,
        error_mdcim_account,
        popup_message_used_voucher,
        popup_pending_legals_title,
        popup_pending_legals_description,
        popup_redeem_description,
        popup_redeem_success_title,
        popup_redeem_success_description,
        popup_transaction_confirmation_title,
        popup_transaction_confirmation_description,
        popup_transaction_success_title,
        popup_transaction_success_description,
        popup_transaction_subscription_success_title,
        popup_transaction_subscription_success_description,
        popup_transaction_subscription_failure_title,
        popup_transaction_subscription_failure_description,
        popup_auto_voucher_redeemed_title,
        popup_auto_voucher_redeemed_description,
        popup_auto_voucher_trial_redeemed_title,
        popup_auto_voucher_trial_redeemed_description,
        popup_unsaved_data_title,
        popup_unsaved_data_description,
        popup_redeem_voucher_intro,
        popup_redeem_voucher_subscription,
        popup_redeem_voucher_credits,
        popup_write_system_settings_permission_title,
        popup_write_system_settings_permission_description,
        popup_transaction_error_title,
        popup_drm_expired_title,
        popup_drm_expired_description,
        popup_vpn_detected,
        popup_remove_download_title,
        popup_remove_download_description,
        popup_invalid_username,
        popup_invalid_password,
        popup_generic_error,
        popup_invalid_email_format,
        popup_redeem_success,
        popup_unverified_email_title,
        popup_unverified_email_description,
        popup_unverified_email_description_xperia,
        popup_unverified_email_resend,
        popup_unverified_email_exit,
        unverified_email_resend_email_toast,
        unverified_email_resend_email_toast_failure,
        transaction_not_ready,
        transaction_connection_error,
        transaction_account_error,
        transaction_item_unavailable,
        transaction_consume_error,
        transaction_sku_not_found,
        transaction_unknown_error,
        transaction_time_out,
        transaction_user_cancel,
        transaction_already_owned,
        transaction_service_unavailable,
        transaction_no_validator,
        transaction_validation_error,
        transaction_confirm_error,
        transaction_not_purchased,
        transaction_not_allowed,
        transaction_history,
        transaction_description,
        transaction_purchased,
        transaction_rented,
        transaction_redeemed,
        transaction_currency_credits,
        transaction_purchase_cooldown,
        transaction_type_refunded,

       /*
       ------ Global Strings end -------
        */
        do_not_show_again,
         /*
       ------ Player strings -------
       */
        player_fast_rewind,
        player_fast_forward,
        player_play,
        player_pause,
        player_back_10,
        player_back_30,
        player_skip_30,
        player_skip,
        upnext,
        player_language_button,
        player_disable_debug_hint,
        player_show_manifest_url_tv,
        player_disable_debug_hint_mobile,
        player_show_manifest_url_mobile,
        player_vam_link_header,
        /*
       ------ Utility strings -------
       */
        troubleshooting,
        region,
        hardware_id,
        udid,
        ip_address,
        email_address,
        device_model_name,
        user_not_logged_in,
        comma,
        directed_by,
        story_by,
        starring,
        purchase_info,
        cancel,
        retry,
        purchase_not_enough_credits,
        purchase_not_enough_credits_info,
        unlimited_viewing_description,
        /**
         * FILTERS
         */
        filter_all,
        filter_new_releases,
        filter_action,
        filter_drama,
        filter_sci_fi,
        filter_romance,
        filter_comedy,
        filter_bloopers,
        filter_4k,
        filter_family,

        content_to_redeem_description,
        login_password,
        or,
      /*
       ------ Registration strings -------
       */
        registration_voucher_code,
        registration_birth_date,
        registration_birth_month_year,
        registration_voucher_info,
        registration_voucher_info_applied,
        registration_email_address_info,
        registration_password_info,
        registration_birth_date_info,
        registration_promotion_terms_conditions,
        registration_voucher_marketing_message,
        registration_voucher_marketing_message_trial,
        registration_voucher_marketing_message_ineligible_for_voucher,
        /*
       ------ Registration strings end-------
        */
       /*
       ------ Settings strings -------
       */
        account,
        subscription,
        settings_account,
        settings_help_about,
        settings_legal,
        settings_audio_quality,
        settings_accessibility_options,
        settings_redeem_voucher,
        settings_credit_expiration,
        settings_subscription_expiration,
        settings_reset_password,
        settings_faq,
        settings_version,
        settings_open_source_credits,
        settings_contact,
        settings_terms_service,
        settings_privacy_policy,
        settings_samba_tv,
        settings_terms_use,
        settings_promo_terms,
        settings_legal_docs,
        settings_option_legal,
        settings_optional_data,
        settings_do_not_sell_my_data,
        settings_redeem_enter_voucher_code,
        settings_subscription_my_subscription,
        settings_subscription_expire_on,
        settings_no_active_subscription,
        settings_no_active_credits,
        settings_reset_enter_current_password,
        settings_redeem_invalid,
        settings_reset_enter_new_password_again,
        settings_reset_password_incorrect,
        settings_reset_enter_new_password,
        settings_reset_password_does_not_match,
        settings_reset_password_error_message,
        settings_reset_password_changed,
        settings_redeem_confirmed,
        settings_credit_credits,
        settings_credit_expire_on,
        settings_faq_text,
        settings_faq_url,
        settings_version_version,
        settings_version_sony_pictures,
        settings_contact_info,
        settings_contact_url,
        settings_open_source_info,
        settings_terms_info,
        settings_terms_url,
        settings_privacy_info,
        settings_privacy_url,
        settings_push_notifications,
        settings_sambatv_info,
        settings_sambatv_url,
        settings_terms_of_use_info,
        settings_terms_of_use_url,
        settings_promo_terms_info,
        settings_account_legal,
        settings_privacy_cookies,
        settings_contact_email,
       /*
       ------ Settings strings end -------
        */
        pure_stream,
        pure_stream_enabled,
        pure_stream_disabled,
        super_people_title,
        super_people_description,
        studio_access_title,
        studio_access_welcome_message,
        learn_more,



        legal_suboption_legal_terms,
        legal_suboption_data_management,
        legal_suboption_do_not_sell_personal_information,
        legal_suboption_data_request,

        audio_suboption_description,



        audio_suboption_automatic,
        popup_audio_changed_description,
        coming,
        set_reminder,
        backstage_pass_description,
        latest_outtakes,
        credit_cost,
        coming_soon_description,
        popup_logout_title,
        popup_logout_description,
        settings_logout_confirm_text,
        settings_logout_confirm_sub_text,
        settings_logout_confirm_button,
        settings_logout_cancel_button,
        do_not_sell_data_url,
        do_not_sell_data_url_intro,
        do_not_sell_data_url_text,
        do_not_sell_data_phone_intro,
        do_not_sell_data_phone_text,
        popup_redeem_audio_footer_available,
        popup_redeem_audio_footer_not_available,
        popup_redeem_subtitle_footer_available,
        popup_redeem_subtitle_footer_not_available,
        popup_widevine_level_error_title,
        popup_widevine_level_error_description,
        popup_landing_more_info_description,
        pure_stream_pop_up_description,
        pure_stream_enabled_description,
        pure_stream_pop_up_result_description,
        settings_option_speedtest_text,
        speedtest_pop_up_description,
        speedtest_pop_up_result_description,
        settings_suboption_starttest_text,
        catch_up,
        force_upgrade,
        failed_to_playback,
        movies,
        tv_shows,
        stereo,
        watch_now,
        see_details,
        hide_details,
        cc_audio_title,
        options,
        welcome_back,
        welcome_account_created,
        age_restriction_apply,
        failed_to_login,
        resume_playing,
        play_from_beginning,
        account_underage,
        please_close_app,
        region_not_supported,
        tv,
        create_account_enable_pure_stream,
        create_account_disable_pure_stream,
        create_account_pure_stream_description,
        network_connection,
        name,
        playstation_plus_subscription,
        valid,
        invalid,
        agree_to_legal,
        privacy_cookies_policy,
        tap_to_activate,
        activate,
        ready_to_select,
        failed_to_get_legals,
        no_ps_plus_account,
        online_id,
        age,
        carousel_see_more,
        library_empty_library,
        region_not_supported_for_register,
        customer_support_email,
        error_verify_apps_disabled_title,
        error_verify_apps_disabled_description,
        available_until,
        available_on,
        accept_cookies_title,
        accept_cookies_description,
        accept,
        decline,
        mobile_playback_data_warning_title,
        mobile_playback_data_warning_description,
        mobile_playback_data_warning_check_box_text,
        movie,
        channel,
        cast_and_crew,
        director,

        menu_screen_manager,
        menu_trip_assist,
        menu_my_library,
        pause_all,
        screen_selection_title,
        screen_selection_front,
        screen_selection_left,
        screen_selection_right,
        screen_manager_no_channels,
        see_more_audio_languages,
        see_more_extra,
        see_more_bottom,
        see_more_top,
        see_more_trailer,
        see_more_subtitle_languages,
        sign_in_back_button_text,
        sign_in_enter_username,
        sign_in_enter_password,
        sign_in_next_button_text,
        sign_in_login_button_text,
        sign_in_forgot_username,
        sign_in_forgot_password,
        confirm,
        logout_button_text,
        logout_confirmation_text,
        refresh_list,
        add_viewers_apply,
        setting_reset_button_text,
        popup_do_you_want_to_redeem,
        add_viewers_device_manage_viewers,
        stop_all,
        add_viewers_max_devices_warning,
        single_channel_play,
        single_channel_pause,
        single_channel_restart,
        series,
        maintenance_mode_title,
        maintenance_mode_description,
        rent,
        partner_exit_button_back,
        discover_tv_series_episode_description,
        discover_tv_series_episode_not_viewed,
        discover_tv_series_episode_expire,
        discover_tv_series_episode_availability,
        discover_tv_series_episode_time_remaining,
        notification_permission_popup_title,
        notification_permission_popup_description,
        notification_channel_name_download,
        transaction_pending,
        download_notification,
        download_notification_complete,
        download_notification_complete_null_title,
        pause_download,
        resume_download,
        cancel_download,
        remove_download,
        view_all_downloads,
        saved_to_phone,
        downloading_percent,
        downloading_percent_paused,
        popup_no_storage_title,
        popup_no_storage_description,
        popup_concurrency_limit_reached_title,
        popup_concurrency_limit_reached_description,
        banner_offline,
        connection_lost,
        connection_regained,
        cast_device_selection_title,
        loading_on,
        popup_playback_error_title,
        popup_playback_error_description,

        //Accessibility strings
        accessibility_toggled_on,
        accessibility_toggled_off,
        accessibility_switch,
        accessibility_checked,
        accessibility_unchecked,
        accessibility_checkbox,
        accessibility_disabled,
        accessibility_press_to_check,
        accessibility_press_to_uncheck,
        accessibility_press_to_toggle_on,
        accessibility_press_to_toggle_off,
        accessibility_press_to_select,
        accessibility_press_to_open,
        accessibility_press_to_open_keyboard,
        accessibility_text_entry,
        accessibility_password_hidden,
        accessibility_password_shown,
        accessibility_loaded_search_results,
        accessibility_no_search_results,
        accessibility_list_size,
        genvid_promo_badge_text,
        genvid_header_text,

        /***
         * COUNT
         */
        COUNT_ALWAYS_LAST,
        PLACE_HOLDER //should be last
    }

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "StringManager";

    /**
     * Holds whatever was last handed to setAppWordingContent, or null until then; only
     * setAppWordingContent writes it.
     */
    private static AppWordingContent mAppWordingContent = null;

    /**
     * Filled by initManager with one entry per ID, so index i holds the text for the constant
     * whose ordinal is i. The constructor argument is only a capacity, so the list stays empty
     * until initManager runs.
     */
    private static List<String> sStringData = new ArrayList<>(ID.COUNT_ALWAYS_LAST.ordinal());

    /**
     * Set when an initManager pass fails to read or parse, which makes the next attempt skip
     * cached files and read bundled assets; cleared again once a pass completes.
     */
    private static boolean sParseFailure = false;

    /**
     * Downloads JSON file with initial translations for the app
     */
    private void downloadJsonToCache(ApiRequest.ApiResponse response, String localizedString, File localCacheDirectory)
    {
        // The target is localizedString resolved under localCacheDirectory; an existing file of
        // that name is truncated and overwritten by the FileOutputStream opened below.
        File responseFile = new File(localCacheDirectory, localizedString);
        try
        {
            InputStream inputStream;
            // The response must be an AppWordingRequest.Response; any other ApiResponse type fails
            // this cast with ClassCastException, which the catch below only prints.
            URL url = new URL(((AppWordingRequest.Response) response).getUrl());
            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            // Timeout for connection.connect() arbitrarily set to 5000ms.
            urlConnection.setConnectTimeout(5000);
            // Timeout for reading InputStream arbitrarily set to 5000ms.
            urlConnection.setReadTimeout(5000);
            // Already true by default but setting just in case; needs to be true since this request
            // is carrying an input (response) body.
            urlConnection.setDoInput(true);
            // The request is performed here, so connection errors and the 5000 ms timeouts surface
            // as IOExceptions before the output file is opened, leaving any earlier file of that
            // name untouched.
            inputStream = urlConnection.getInputStream();
            FileOutputStream fileOutputStream = new FileOutputStream(responseFile);
            // One 1 MiB buffer is reused for every chunk, and only the first bytesRead bytes of
            // each read are written.
            byte[] buffer = new byte[1024 * 1024];
            int bytesRead = 0;
            while(bytesRead != -1)
            {
                bytesRead = inputStream.read(buffer);
                if(bytesRead == -1)
                {
                    // At end of stream, continue jumps back to the loop test, which now sees -1
                    // and ends the loop without writing.
                    continue;
                }

                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    public static boolean isFilePresent(Context context, String language)
    {
        // Vietnamese is asked for as VI but stored under VN, as in initManager. The check is for
        // the bare code that initManager reads, not the code plus .json that
        // getLocalJsonInputStream looks for.
        if (language.equals("VI"))
        {
            language = "VN";
        }
        return (new File(context.getCacheDir(), language)).exists();
    }

    public static String getString(ID item)
    {
        // Once the map holds any entries it is used as is: a key it lacks yields null here,
        // without the reload or the empty-string fallback below.
        if (getJsonTranslationMap() != null && !getJsonTranslationMap().isEmpty()) {
            return getJsonTranslationMap().getOrDefault(item.name(), null);
        }
        // Reached only while the map is empty; context and language come from the host session,
        // and loadLocalJson replaces the map when it succeeds. If the file yields no keys or the
        // load fails, the map stays empty and the next call repeats this load.
        loadLocalJson(ModuleManager.getHostBridge().getSessionManager().getContext(), ModuleManager.getHostBridge().getSessionManager().getLanguage());
        String translatedString = getJsonTranslationMap().getOrDefault(item.name(), null);
        // A non-empty translation is returned directly; a missing key or a null value becomes ""
        // so this path never returns null.
        if(!Utility.isEmptyOrNull(translatedString)) {
            return translatedString;
        }
        if (translatedString == null) {
            translatedString = "";
        }
        return translatedString;
    }

    /**
     * Use this method instead of default String.format to avoid sending unformatted strings to the user
     * @param stringToFormat - string to be formatted with the arguments
     * @param arguments - arguments to format the string with
     * @return the formatted string, or an empty string if formatting failed
     */
    public static String formatString(String stringToFormat, Object ... arguments)
    {
        String formattedString = "";
        try
        {
            // String.format throws on a null pattern or a mismatched argument, leaving the result
            // "". For example, "%d credits" with the argument "five" raises
            // IllegalFormatConversionException, and "%s of %s" with one argument raises
            // MissingFormatArgumentException.
            formattedString = String.format(stringToFormat, arguments);
        }
        catch(Exception e)
        {
            // The log names the raw pattern, since this overload has no ID to report.
            Logger.protectedError(TAG, "Failed to format a string, ID: " + stringToFormat);
        }
        return formattedString;
    }

    /**
     * Util method to format a string by its ID instead of passing the string text directly
     * It will get the string by the ID and then format it
     * @param stringID - ID of the string to be formatted
     * @param arguments - arguments to format the string with
     * @return the formatted string, or an empty string if formatting failed
     */
    public static String formatString(ID stringID, Object ... arguments)
    {
        String formattedString = "";
        try
        {
            // getString returns null when an already filled map lacks the key; String.format then
            // throws NullPointerException, which is caught, so the caller gets "".
            formattedString = String.format(getString(stringID), arguments);
        }
        catch(Exception e)
        {
            Logger.protectedError(TAG, "Failed to format a string, ID: " + stringID.name());
        }
        return formattedString;
    }

    /**
     * Generate the list of string keys dynamically based on the enum list
     * @return names of all the string IDs
     */
    public static String[] getStringKeys()
    {
        // Every constant, COUNT_ALWAYS_LAST and PLACE_HOLDER included, gets a slot in ordinal
        // order, so index i lines up with entry i of getStringList() after initManager.
        String[] stringsKeys = new String[ID.values().length];

        for(int i = 0; i < ID.values().length; i++)
        {
            stringsKeys[i] = ID.values()[i].name();
        }
        return stringsKeys;
    }

    /**
     * Rebuilds sStringData from the user's language file. The cache file named after the language
     * code is read unless it is absent or the previous pass failed; otherwise the bundled asset is
     * read, with English as the fallback when that asset cannot be opened. A read or parse failure
     * sets sParseFailure and retries once from assets; if the retry also fails, every entry
     * becomes "". Until this runs, getStringList returns an empty list.
     */
    public static void initManager(Context context)
    {
        // Starts as an empty object, so if both attempts fail, optString below yields "" for every
        // ID.
        JSONObject jsonObject = new JSONObject();

        try
        {
            StringBuilder sb = new StringBuilder();
            InputStream is;
            // Get the user's language; Vietnamese files are stored under "VN".
            String localizedString = DataManager.getUserLanguage(context);
            if (localizedString.equals("VI"))
            {
                localizedString = "VN";
            }
            String lowerCaseNullifiedLocalization = localizedString.toLowerCase(Locale.ENGLISH) + ".json";
            // Despite its name, this is a file path: cacheDir/FR is opened directly with a
            // FileInputStream below.
            File localCacheDirectory = new File(context.getCacheDir(), localizedString);
            // A pending failure bypasses the cache, so a cached file that failed to parse is not
            // read again on the retry.
            if(!localCacheDirectory.exists() || sParseFailure)
            {
                try
                {
                    is = context.getResources().getAssets().open(lowerCaseNullifiedLocalization);
                }
                catch(Exception e)
                {
                    // Reached only when the language's asset cannot be opened. English is then
                    // read from its cache file if one exists and no failure is pending, otherwise
                    // from en.json. If that open also throws, the exception leaves this catch and
                    // reaches the outer one.
                    lowerCaseNullifiedLocalization = "EN".toLowerCase(Locale.ENGLISH) + ".json";
                    localCacheDirectory = new File(context.getCacheDir(), "EN");
                    if(!localCacheDirectory.exists() || sParseFailure)
                    {
                        is = context.getResources().getAssets().open(lowerCaseNullifiedLocalization);
                    }
                    else
                    {
                        is = new FileInputStream(localCacheDirectory);
                    }
                }
            }
            else
            {
                is = new FileInputStream(localCacheDirectory);
            }
            // Each 1024-byte chunk is decoded as UTF-16BE on its own and appended, so files in any
            // other encoding will not decode to valid JSON here.
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf,0,len, Charset.forName("UTF-16BE")));
            }
            // Malformed text throws JSONException into the catch below, which starts the asset
            // retry.
            jsonObject = new JSONObject(sb.toString());
            is.close();
        }
        catch(Exception e)
        {
            Logger.protectedError(TAG, "Failed to initialize StringManager");
            e.printStackTrace();
            // The flag limits retries to one. The recursive call runs with the flag set, so if it
            // fails too it falls through to the empty fill instead of recursing again.
            if(!sParseFailure)
            {
                sParseFailure = true;
                // Retry ignoring the cached files; the retry fills the string data itself.
                initManager(context);
                return;
            }
        }
        // The list is cleared and refilled in place, so a list obtained earlier from getStringList
        // sees the new contents. Entries follow ID ordinal order, and a key absent from the JSON
        // gives "".
        sStringData.clear();
        for (ID id : ID.values()) {
            sStringData.add(jsonObject.optString(id.name(), ""));
        }

        // Reset after every completed pass, including the all-empty one after two failures, so the
        // next call reads the cache again.
        sParseFailure = false;
    }

    /**
     * Replaces mTranslationMap with every key and value of a local JSON file, trying language
     * first, then VN when VI was asked for, then EN. Unlike initManager, it keeps all keys, not
     * only ID names, and it leaves sStringData untouched. getString calls it whenever the map is
     * empty.
     */
    public static void loadLocalJson(Context context, String language) {
        // Without a context neither the cache directory nor the assets can be reached, so the
        // current map is kept.
        if (context == null) {
            Logger.protectedWarning(TAG, "Failed to load local Json: Context is null.");
            return;
        }

        try {
            // Here the cache file is named with the lower-case code plus ".json", unlike the
            // extension-less upper-case name initManager uses. A "VI" file that is not found is
            // looked for under "VN", where initManager keeps Vietnamese files.
            InputStream is = getLocalJsonInputStream(context, language);
            if (is == null && "VI".equals(language)) {
                is = getLocalJsonInputStream(context, "VN");
            }
            // If English is unavailable as well, is stays null and the read below throws
            // NullPointerException; the outer catch prints it and the current map remains in
            // place.
            if (is == null) {
                is = getLocalJsonInputStream(context, "EN");
            }
            StringBuilder sb = new StringBuilder();
            // Decoded as UTF-16BE in 1024-byte chunks, the same way initManager reads its files.
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf,0,len, Charset.forName("UTF-16BE")));
            }
            JSONObject jsonObject = new JSONObject(sb.toString());
            is.close();


            // The map is built separately and installed only after the whole file has parsed, so a
            // parse error leaves the previous map in place.
            HashMap<String, String> jsonTranslationMap = new HashMap<>();

            jsonObject.keys().forEachRemaining(key ->
            {
                String value = null;
                try {
                    // If getString throws, the key is still stored, with a null value; getString
                    // then gives null for it once the map is filled, or "" when the lookup
                    // directly follows this load.
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonTranslationMap.put(key, value);
            });

            setTranslationMap(jsonTranslationMap);

            Logger.protectedLog(TAG, "Local JSON has been loaded into translation map");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns an open stream for language, preferring cacheDir/<code>.json over the bundled asset
     * of the same name. It returns null when language is null or empty, or when the asset cannot
     * be opened. The caller must close the stream. A FileNotFoundException from opening the cache
     * file is not caught here and reaches the caller.
     */
    private static InputStream getLocalJsonInputStream(Context context, String language) throws IOException {

        if (Utility.isEmptyOrNull(language)) {
            Logger.protectedWarning(TAG, "Failed to load local Json: Language is null.");
            return null;
        }

        // The same name serves both lookups, so DE gives de.json in the cache directory and in the
        // assets.
        String jsonAssetName = language.toLowerCase(Locale.ENGLISH) + ".json";

        File localCacheDirectory = new File(context.getCacheDir(), jsonAssetName);

        // The cache copy wins whenever it exists, even when a bundled asset of the same name is
        // present.
        if (localCacheDirectory.exists()) {
            Logger.protectedWarning(TAG, "Loading JSON from cache directory, language: " + language);
            return new FileInputStream(localCacheDirectory);
        }
        Logger.protectedWarning(TAG, "Failure: JSON is not available in the cache directory, language: " + language);

        try {
            Logger.protectedWarning(TAG, "Loading JSON from asset directory, language: " + language);
            return context.getResources().getAssets().open(jsonAssetName);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.protectedError(TAG, "Failed to load local JSON");
        }
        return null;
    }

    public static AppWordingContent getAppWordingContent() {
        return mAppWordingContent;
    }

    /**
     * Also replaces mTranslationMap with the content's map, so getString reads from it from then
     * on. If that map is empty, the next getString call reloads the local JSON over it.
     */
    public static void setAppWordingContent(AppWordingContent mAppWordingContent) {
        StringManager.mAppWordingContent = mAppWordingContent;
        setTranslationMap(mAppWordingContent.getTranslationMap());
    }

    /**
     * Name-keyed translations read by getString; it starts empty, so the first getString call
     * loads the local JSON.
     */
    private static HashMap<String, String> mTranslationMap = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made through it are seen by getString.
     */
    public static HashMap<String, String> getJsonTranslationMap() {
        return mTranslationMap;
    }

    /**
     * Stores the given map by reference, so later changes the caller makes to it show through
     * getString.
     */
    public static void setTranslationMap(HashMap<String, String> translationMap) {
        StringManager.mTranslationMap = translationMap;
    }

    /**
     * Returns the live list that initManager clears and refills in place; it is empty before the
     * first initManager call.
     */
    public static List<String> getStringList() {
        return sStringData;
    }
}
