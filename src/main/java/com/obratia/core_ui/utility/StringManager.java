/*
 * Holds one map from string keys to translated text and fills it from JSON. Text can come from a
 * JSON string passed to the constructor, from parallel key and value lists, from a map merged in,
 * or from a per-language file. loadLocalJson looks for that file first in the app cache directory
 * and then among packaged assets. File bytes go through loadJsonMap, which picks a character set
 * by matching the first four bytes against the BOM_MAP entries, decodes and parses the object, and
 * on success swaps in a fresh map. Readers call getString or formatString with an ID constant or a
 * raw key, and a key missing from the map comes back as the key text itself.
 */
package com.obratia.core_ui.utility;

import android.content.Context;

import com.obratia.core.utility.FileUtility;
import com.obratia.core_ui.ModuleManager;
import com.obratia.networking.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地Json文件与翻译管理类
 */
public class StringManager {
    private static final String TAG = "StringManager";
    /**
     * Length of the header buffer that loadJsonMap copies from the start of a file before matching
     * it against BOM_MAP. A reference in BOM_MAP longer than this would index past that buffer in
     * matchesBOM.
     */
    private static final int BOM_MAX_BYTES = 4;
    /**
     * The only store of text, shared by every getter and setter. loadJsonMap assigns a new map
     * here instead of clearing this one, so a map obtained earlier from getStringMap stops
     * reflecting later file loads.
     */
    private HashMap<String, String> mStringMap = new HashMap<>();
    /**
     * Each constant's name() is the JSON key and map key used for it, so renaming a constant
     * changes which entry it reads. The String constructor walks values() in declaration order, so
     * every constant listed here, including those after COUNT_ALWAYS_LAST, gets an entry.
     */
    public enum ID {
        menu_home, menu_continue_watching, menu_coming_soon, menu_search, menu_stuff, menu_downloads, menu_unlimited, menu_redeem, menu_imax, menu_discover, menu_backstage, menu_settings, menu_wallet, menu_short_clips,

        registration_welcome, landing_create_account, landing_create_account_accessibility_action, landing_log_in, landing_log_in_accessibility_action, landing_what, login_forgot_password, landing_legal_footer_bravia, landing_legal_footer_bravia_no_voucher_eligibility, landing_legal_footer_xperia_no_voucher_eligibility, back, banner_offline, continue_key,
        clear, registration_auto_voucher_applied_title, registration_auto_voucher_applied_description,
        registration_enter_email, registration_create_password, registration_confirm_password, registration_date_birth, registration_year, registration_month, registration_enter_profile,
        registration_legal_agreement, registration_privacy_policy, registration_terms_use, registration_cookie_policy, registration_yes, registration_voucher_required, mask_your_password, unmask_your_password,
        congratulations, registration_signup_summary,
        profile_logout, done,
        add, remove, settings_speedtest, see_more, see_all, companion_app,
        details_purchase, details_rent, rent_info, details_add_stuff, details_assign_to_screens, details_extras, details_seasons, details_episodes, details_play, details_play_watch_live, details_play_live_from_start, details_watch_trailer, details_rating, details_rating_reason, details_tab_details, details_tab_extras, details_tab_view,
        details_writer, details_cast_crew, details_synopsis,
        download_menu_play,
        content_ranking_like_unrated, content_ranking_like_rated, content_ranking_dislike_unrated, content_ranking_dislike_rated, see_less, details_must_own, details_title_added, ok, details_autoplay, on, off, imax_description, exit_app, details_continue_watching,

        video_audio, video_subtitles, settings_subtitle_options, subtitle_preview, subtitle_reset, subtitle_percent0, subtitle_percent25, subtitle_percent50, subtitle_percent75, subtitle_percent100, subtitle_percent150, subtitle_percent200,
        settings_help, wallet_expiration, wallet_redeem, wallet_payment_info, profile_notifications,
        subtitle_font_color, subtitle_font_size, subtitle_font_opacity, subtitle_font_style, subtitle_font_edge_style, subtitle_font_edge_color,
        subtitle_bg_opacity, subtitle_bg_color, subtitle_wd_opacity, subtitle_wd_color, subtitle_preview_text,
        subtitle_comic, subtitle_times, subtitle_arial, subtitle_sans, subtitle_courier,
        subtitle_black, subtitle_white, subtitle_red, subtitle_purple, subtitle_blue, subtitle_green, subtitle_yellow, subtitle_orange,

        save, loading,
        error_connection_lost, error_invalid_name, error_invalid_password, error_invalid_email, error_email_already_in_use_google_description,
        error_invalid_birthdate_blank, error_invalid_birthdate, error_must_agree, error_account_exists, error_password_match,
        error_password_change, error_code_expired, error_invalid_territory, error_login_generic, error_login_generic_google, error_device_not_supported, error_password_short,
        error_invalid_voucher, popup_message_used_voucher, popup_drm_expired_title, popup_drm_expired_description, popup_remove_download_title, popup_remove_download_description,

        comma, directed_by, story_by, starring,

        purchase_info, redeem_for_one_credit, cancel, purchase_not_enough_credits, purchase_not_enough_credits_info, filter_all, filter_new_releases, filter_action, filter_drama, filter_sci_fi, filter_romance, filter_comedy, filter_bloopers, filter_4k, filter_family, login_password,
        registration_voucher_code, account, subscription, settings_faq,
        registration_voucher_marketing_message_ineligible_for_voucher,
        settings_account, settings_help_about, settings_legal, settings_accessibility_options, settings_redeem_voucher, settings_credit_expiration, settings_subscription_expiration, settings_reset_password, settings_version, settings_open_source_credits, settings_contact,
        settings_terms_service, settings_privacy_policy, settings_terms_use, settings_samba_tv, popular_searches, search_bar_hint, search_results, search_results_carousel_title, no_search_results, popup_redeem_description, popup_redeem_success_title, popup_redeem_success_description, tbd_add, credit_cost, included_with_subscription, coming_soon_description, my_stuff_bookmarks, my_stuff_my_movies, imax_enter_experience, imax_latest_movie, imax_enhanced_movies, backstage_pass_description, latest_outtakes,
        settings_redeem_enter_voucher_code, settings_credit_credits, settings_credit_expire_on, settings_subscription_my_subscription, settings_subscription_expire_on, settings_reset_enter_current_password,
        popup_logout_title, popup_logout_description, settings_faq_text, settings_faq_url, settings_version_version, settings_version_sony_pictures, settings_open_source_info, settings_contact_info, settings_contact_url, settings_terms_info, settings_terms_url, settings_privacy_info, settings_privacy_url, settings_push_notifications, settings_sambatv_info, settings_sambatv_url, settings_terms_of_use_info, settings_terms_of_use_url,
        settings_promo_terms, settings_promo_terms_info, set_reminder, unlimited_viewing_description, learn_more, super_people_title, super_people_description, details_director, language_title, details_credit,
        settings_redeem_confirmed, settings_redeem_invalid, settings_reset_password_does_not_match, settings_reset_enter_new_password, settings_reset_enter_new_password_again, settings_reset_password_changed, catch_up, registration_birth_month, registration_birth_year, content_to_redeem_description, search_no_results,
        cc_audio, force_upgrade, exit_app_message, exit_app_no, exit_app_yes, failed_to_playback, movies, tv_shows, stereo, watch_now, post_watch_button, see_details, hide_details, cc_audio_title, options, details_continue_playing, details_start_from_beginning, pure_stream_enabled, pure_stream_disabled,
        pure_stream_pop_up_description, landing_terms_of_service, login_header, registration_sign_up, registration_entered, registration_voucher_info, registration_voucher_info_applied, registration_email_address_info,
        registration_password_info, registration_birth_date, registration_birth_month_year, registration_promotion_terms_conditions, registration_terms_service, submit_key, registration_voucher, registration_birth_date_info,
        welcome_back, welcome_account_created, error_invalid_email_format, error_invalid_email_description, error_email_already_in_use, error_email_already_in_use_description,
        error_invalid_password_format, error_password_creation_failed, error_login_failed, age_restriction_apply, error_invalid_voucher_blank, error_invalid_voucher_description,
        imax_enhanced_carousel_description, failed_to_login, resume_playing, play_from_beginning, account_underage, please_close_app, region_not_supported, tv, popup_unsaved_data_title, popup_unsaved_data_description,
        create_account_enable_pure_stream, create_account_disable_pure_stream, pure_stream, create_account_pure_stream_description, subtitle_subtitles, subtitle_language, subtitle_reset_reset,
        subtitle_roboto, video_font_settings, font_settings_color, subtitle_magenta, subtitle_cyan, font_settings_text_size, font_settings_effect, font_settings_text_edge, font_settings_text_opacity, font_settings_family, font_settings_text_size_default,
        font_settings_text_style_drop_shadow, font_settings_text_style_raised, font_settings_text_style_depressed, font_settings_text_style_uniform, video_bg_and_border, video_bg_and_border_bg_color, video_bg_and_border_border_color, video_bg_and_border_bg_opacity, video_bg_and_border_border_opacity, none,
        network_connection, error_voucher_redemption_unavailable, error_while_redeeming_voucher, error_voucher_redemption_unavailable_description, error_auto_redemption_unavailable, error_auto_redemption_unavailable_description, name,
        playstation_plus_subscription, valid, invalid, agree_to_legal, privacy_cookies_policy, studio_access_welcome_message, program_terms, tap_to_activate, activate, registration_welcome_failed,
        settings_no_active_subscription, press_to_hide_password, press_to_show_password, registration_password_visible, registration_password_hidden, read_promotion_terms_conditions, read_privacy_policy, read_terms_use, read_terms_service, failed_to_get_legals,
        settings_account_legal, settings_privacy_cookies, no_ps_plus_account, details_play_trailer, player_disable_debug_hint, language_selection_selected, player_fast_rewind, player_fast_forward, player_seek_speed_2x, player_play, player_pause, player_back_30, player_skip_30, player_language_button, home_accessibility_navigation_announcement,
        error_age_restrictions_apply, details_audio_languages, details_subtitle_languages, popup_redeem_audio_footer_not_available, popup_redeem_subtitle_footer_available, popup_redeem_subtitle_footer_not_available, online_id, age, menu_credits, carousel_see_more,
        popup_redeem_audio_footer_available, recover_password_title, recover_password_button_text, recover_password_hint_text, recover_password_sent_popup_title, recover_password_sent_popup_description, recover_password_sign_in_page_button_text, reset_password_header, reset_password_hint, reset_password_button_text, reset_password_popup_warning_title, reset_password_popup_warning_description, reset_password_popup_success_title,
        reset_password_popup_success_description, login_popup_temporary_password_used_title, login_popup_temporary_password_used_description, subtitle_roboto_mono, subtitle_pinyon_script, subtitle_carrois_gothic, library_empty_library, upnext, popup_auto_voucher_redeemed_title, popup_auto_voucher_redeemed_description, region_not_supported_for_register, player_vam_link_header, customer_support_email,
        ready_to_select, error_verify_apps_disabled_title, error_verify_apps_disabled_description, settings_contact_email, imax_experience, player_disable_debug_hint_mobile, available_until, available_on, details_details,
        details_download, details_downloading, details_download_paused, details_download_saved, details_trailer, details_redeem, menu_leaving_soon, back_breadcrumb,
        data_management_accept_data, data_management_accept_data_description, data_management_analytics, data_management_analytics_description, data_management_promotional_email, data_management_promotional_email_description,
        data_management_legals_title, data_management_title, data_management_back, data_management_update, registration_month_hint, registration_year_hint,
        registration_voucher_disclaimer, registration_voucher_disclaimer_membership,
        registration_voucher_disclaimer_credits, popup_redeem_voucher_intro, popup_redeem_voucher_credits, settings_logout_confirm_text, settings_logout_confirm_sub_text,
        settings_logout_confirm_button, settings_logout_cancel_button, do_not_sell_data_url_intro, do_not_sell_data_url_text, do_not_sell_data_phone_intro,
        do_not_sell_data_phone_text, do_not_sell_data_url, settings_legal_docs, settings_optional_data, settings_do_not_sell_my_data, error_no_content, accept_cookies_title,
        accept_cookies_description, accept, decline, data_management_header, registration_account_created_with_error_title,
        registration_account_created_with_error_description_generic, registration_account_created_with_error_description_voucher_error, popup_redeem_voucher_subscription,
        mobile_playback_data_warning_title, mobile_playback_data_warning_description, mobile_playback_data_warning_check_box_text, movie,
        registration_welcome_xperia, popup_write_system_settings_permission_title, popup_write_system_settings_permission_description,
        do_not_show_again, channel, cast_and_crew, details_resume, details_restart, details_see_more, director, error_signing_in, menu_screen_manager,
        menu_trip_assist, menu_my_library, landing_sign_in, pause_all, screen_selection_title, screen_selection_front, screen_selection_left, screen_selection_right, screen_manager_other_devices, screen_manager_no_other_screens,
        screen_manager_no_channels, screen_manager_play, screen_manager_pause, screen_manager_stop, screen_manager_restart, screen_manager_sync, screen_manager_cancel,
        screen_manager_banner_select_screen, screen_manager_banner_select_sync_destination, screen_state_browsing, screen_state_in_motion, screen_state_playing, screen_state_paused, screen_online,
        assign_to_screens, see_more_audio_languages, see_more_extra, see_more_bottom, see_more_top, see_more_trailer, see_more_subtitle_languages,
        sign_in_back_button_text, sign_in_enter_username, sign_in_enter_password, sign_in_next_button_text, sign_in_login_button_text,
        sign_in_forgot_username, sign_in_forgot_password, troubleshoot_territory, troubleshoot_language, troubleshoot_hardware_id, troubleshoot_ip_address,
        troubleshoot_model_name, troubleshoot_os_version, troubleshoot_app_version, confirm, logout_button_text, logout_confirmation_text,
        purchase, popup_transaction_confirmation_title, popup_transaction_confirmation_description, popup_transaction_success_title, popup_transaction_success_description, details_transaction,
        transaction_not_ready, transaction_connection_error, transaction_account_error, transaction_item_unavailable, transaction_consume_error, transaction_sku_not_found, transaction_unknown_error, transaction_time_out, transaction_user_cancel,
        transaction_already_owned, transaction_service_unavailable, transaction_no_validator, transaction_validation_error, transaction_confirm_error, transaction_not_purchased, transaction_not_allowed,
        settings_no_active_credits, landing_more_info, landing_more_info_text, landing_legal_footer_xperia, error_invalid_birth_month, next,
        refresh_list, add_viewers_apply, setting_reset_button_text, popup_do_you_want_to_redeem, add_viewers_device_manage_viewers,
        stop_all, popup_invalid_username, popup_invalid_password, popup_invalid_device_account, add_viewers_max_devices_warning,
        single_channel_play, single_channel_pause, single_channel_restart, popup_generic_error, popup_invalid_email_format, popup_redeem_success, sign_in_with_google,
        content_to_redeem_title_no_credits, rent_confirm_google_play, rent_confirm_transaction, rental_date_availability,
        rental_message_description, rental_time_remaining, discover_tv_discover_episodes, discover_tv_series_leading_retailers, discover_tv_series_find_more,
        video_dtsx_virtualization, accessibility_video_quality_hd, accessibility_video_quality_4k_sdr,
        accessibility_video_quality_4k_hdr, accessibility_video_quality_imax, accessibility_setting_selected, accessibility_resume, accessibility_pause,
        accessibility_playback_resumed, accessibility_playback_paused, accessibility_timestamp, episode_playback_warning_description,
        error_invalid_birthdate_local, error_register_generic, error_corrupted_session, popup_pending_legals_title, popup_pending_legals_description, popup_transaction_error_title, popup_vpn_detected,
        transaction_history, transaction_description, transaction_purchased, transaction_rented, transaction_redeemed, transaction_currency_credits,
        transaction_purchase_cooldown, transaction_type_refunded, player_skip, player_show_manifest_url_tv, player_show_manifest_url_mobile,
        retry, or, registration_voucher_marketing_message, settings_option_legal, settings_reset_password_incorrect, settings_reset_password_error_message, studio_access_title, legal_suboption_legal_terms, legal_suboption_data_management, legal_suboption_do_not_sell_personal_information,
        legal_suboption_data_request, coming, popup_widevine_level_error_title, popup_widevine_level_error_description, popup_landing_more_info_description,
        pure_stream_enabled_description, pure_stream_pop_up_result_description, settings_option_speedtest_text,
        speedtest_pop_up_description, speedtest_pop_up_result_description, settings_suboption_starttest_text, series, maintenance_mode_title, maintenance_mode_description,
        rent, partner_exit_button_back, discover_tv_series_episode_description, discover_tv_series_episode_not_viewed, discover_tv_series_episode_expire, discover_tv_series_episode_availability, discover_tv_series_episode_time_remaining, gen_vid_aired,
        gen_vid_carousel_new_episode_badge, gen_vid_bravia_series_new_episode_badge, gen_vid_xperia_series_new_episode_badge, notification_permission_popup_title,
        notification_permission_popup_description, notification_channel_name_download, transaction_pending, download_notification, download_notification_complete,
        pause_download, resume_download, cancel_download, remove_download, view_all_downloads, saved_to_phone, downloading_percent, downloading_percent_paused,
        my_account, my_subscription,
        unknown_credit_balance, credit_balance, settings_account_expires_on_date, settings_account_renew_subscription, settings_account_redeem_voucher,
        settings_account_reset_password, settings_account_device_name_title, settings_account_edit_button, settings_account_edit_device_name_title,
        settings_account_edit_device_name_hint, recover_password_sign_in_button, settings_customer_support, password_changed_popup_title, password_changed_popup_description,
        unable_to_connect_to_internet, error_redeeming_movie, viewing_options, restore_default, default_settings_restored,
        popup_no_storage_title, popup_no_storage_description, popup_feature_disabled_driver_distraction, popup_feature_disabled_not_camp_mode, popup_feature_disable_phone_call,
        COUNT_ALWAYS_LAST, PLACE_HOLDER,

        purchase_personal_info_label, purchase_card_details_label, purchase_billing_info_label, purchase_review_order_label,
        purchase_next_button, purchase_back_button, purchase_first_name_label, purchase_last_name_label, purchase_email_label,
        purchase_phone_number_label, purchase_email_error_label, purchase_banner_success_message, rental_banner_success_message,failed_concurrent_stream_limit_reached, vpn_detected,
        purchase_dismiss, premium_movie_purchase_or_rent,
        purchase_for_amount, rent_for_amount, default_rental_expiration,
        purchase_options_button, purchase_flow_error_message,
        purchase_address_validating_message, purchase_address_validated_message, purchase_error_address_validation, purchase_card_validation_error_message,
        try_another_form_of_payment, payment_cannot_be_authorized, popup_exit_create_account_title, popup_exit_create_account_description,
        rental_price_sub_header, purchase_price_sub_header, rental_price_label, studio_info_title, studio_info_description,
        studio_info_qr_url, studio_info_qr_caption, popup_enable_video_playback, link_to_website_for_help, countdown_timer_days, countdown_timer_hours,
        countdown_timer_minutes, countdown_timer_seconds,
        live_now,streaming_ended
    }

    /***
     * 按 ID 依次设置字符串映射（数量不一致时不做任何修改）
     * @param ids ID 数组
     * @param subs 对应的字符串列表
     */
    public void setStrings(String[] ids, List<String> subs) {
        // On a length mismatch the whole call is a no-op, so no partial set of keys is written. If
        // ids holds a key twice, the later value overwrites the earlier one.
        if (ids.length == subs.size()) { //Counts must match
            for (int cnt = 0; cnt < ids.length; ++cnt) { //Dynamic set string map
                // Pairs by position: ids[0] gets subs.get(0), and so on. Each write goes through
                // setString, so it adds to or overwrites the existing map without clearing it.
                setString(ids[cnt], subs.get(cnt));
            }
        }
    }

    /***
     * 构造函数 Json格式字符串 ----> 将《String组 数据类型定义》赋值给StringMap《Map<String, String>》 集合
     * @param json Json格式字符串
     */
    public StringManager(String json) {
        // This path writes every ID constant, not just the keys found in the JSON. A missing key
        // becomes an empty string here, not the key text that getString would otherwise return.
        try {
            JSONObject obj = new JSONObject(json);
            for (ID id : ID.values()) {
                // optString does not throw for a missing key; it returns the given default. For
                // example, JSON {"ok":"OK"} stores "OK" under ok and "" under every other
                // constant.
                mStringMap.put(id.name(), obj.optString(id.name(), ""));
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, and it does so before the loop runs.
            // On malformed JSON the map therefore stays empty, and every lookup returns its key
            // text.
            Logger.protectedError(TAG, "Failed to read json.");
        }
    }

    /**
     * Starts with an empty map, so getString returns key names until strings are set or
     * loadLocalJson succeeds.
     */
    public StringManager() {

    }

    /**
     * Returns the field itself, not a copy. Changes made through it reach the manager until
     * loadJsonMap assigns a new map.
     */
    public HashMap<String, String> getStringMap() {
        return mStringMap;
    }

    /***
     * 得到 字符串的映射
     */
    public String getString(ID id) {
        // Delegates to the String overload using the constant's name, so a missing entry yields
        // that name. For example, getString(ID.cancel) returns "cancel" if nothing was loaded.
        return getString(id.name());
    }

    /***
     * 设置 string的值
     */
    public void setString(String id, String translate) {
        mStringMap.put(id, translate);
    }

    /**
     * Merges into the current map: matching keys are overwritten and keys absent from stringMap
     * are kept.
     */
    public void setStrings(Map<String, String> stringMap) {
        for (String key: stringMap.keySet()) {
            mStringMap.put(key, stringMap.get(key));
        }
    }

    public String getString(String id) {
        // The fallback applies only when the key is absent. A key stored with a null value, which
        // loadJsonMap can produce, returns null here rather than the key.
        return mStringMap.getOrDefault(id, id);
    }

    /***
     * 从String映射集合中《Map<ID, String>》 进行填充
     * @return 填充后的字符串内容
     */
    public String formatString(ID id, Object ... args) {
        // The template is whatever getString gives back, so an unloaded ID is formatted as its own
        // name. A name has no format specifiers, so the args are ignored and the name is returned.
        String content = getString(id);
        try {
            // For example, the template "%d credits" with the arg 3 gives "3 credits". Extra args
            // beyond the specifiers are ignored by String.format.
            content = String.format(content, args);
        } catch (Exception e) {
            // Any failure, such as "%d" given a String arg, is only logged. The method then
            // returns the unformatted template, so callers never see an exception from formatting.
            Logger.protectedError(TAG, "Issue with string ID - " + id.name());
        }
        // Returns the formatted text on success, or the raw template from getString if formatting
        // threw.
        return content;
    }

    /**
     * 将缓存Json文件 或 资源Json文件 读出来转成Map<JSON中的key，JSON中的value>
     */
    public void loadLocalJson(Context context) {
        // Without a context neither the cache directory nor the assets can be reached, so the
        // current map is left as it is.
        if (context == null) {
            Logger.protectedWarning(TAG, "Failed to load local Json: Context is null.");
            return;
        }

        boolean isFileLoaded = false;
        // The language chosen for the session decides which file name is tried in the cache and
        // the asset steps.
        String language = ModuleManager.getHostBridge().getSessionManager().getLanguage(); //Base on language to load the string file
        if (Utility.isEmptyOrNull(language)) {
            Logger.protectedWarning(TAG, "Session manager does not have a language, fallback to english");
            // A null or empty language is replaced with an empty string. The later fallback branch
            // tests for this case so that it does not retry the same asset name.
            language = "";
        }
        // Lowercasing with Locale.ENGLISH keeps the file name independent of the device locale;
        // under a Turkish locale, for example, "I" would otherwise become a dotless i. A language
        // of "FR" looks for "fr.json".
        String fileName = language.toLowerCase(Locale.ENGLISH) + ".json";
        // Load from cache first
        File cachedFile = new File(context.getCacheDir(), fileName);
        // Only existence is checked before reading. If the read yields null or the bytes do not
        // parse, isFileLoaded stays false and the asset path below is tried.
        if (cachedFile.exists()) {
            // Load cached JSON
            isFileLoaded = loadJsonMap(FileUtility.readFile(cachedFile.toPath().toString()));
        }

        // Lookup order is: cache file, then an asset with the same name, then the default asset.
        // Each step runs only if the one before it failed, and a successful step replaces the
        // whole map.
        if (isFileLoaded) {
            Logger.protectedLog(TAG, "Local cached JSON has been loaded into translation map");
        } else {
            Logger.protectedWarning(TAG, "Failure: Failed to load JSON from cache directory, language: " + language);
            // Load from local asset if the local cache failed to load
            isFileLoaded = loadJsonMap(FileUtility.readAssetFile(context, fileName));
            // A false result from loadJsonMap leaves mStringMap untouched. After a failed step the
            // map still holds whatever was there before this call.
            if (isFileLoaded) {
                Logger.protectedLog(TAG, "Local asset JSON has been loaded into translation map");
            } else { // fallback to default
                // Runs only when a real language was given. When the language was already empty,
                // the asset just tried has the same name as the default, so retrying it would fail
                // the same way.
                if (!language.equals("")) {
                    // The default asset name is built from an empty language the same way as
                    // above. The result of this last attempt is neither checked nor logged here;
                    // on failure the previous map simply stays.
                    loadJsonMap(FileUtility.readAssetFile(context, "".toLowerCase(Locale.ENGLISH) + ".json"));
                } else {
                    // Reached only when the language was empty and its asset failed to load.
                    // Nothing further is tried, and the map keeps its prior contents.
                    Logger.protectedError(TAG, "Failed to load JSON from asset directory, language: " + language);
                }
            }
        }
    }


    /**
     * Maps a reference header to a Charset name for getEncodingViaBOM. The keys are byte arrays,
     * which HashMap compares by identity, so lookups succeed only with the same array instance
     * that was put in. The iteration order of the keys is also unspecified.
     */
    private static final Map<byte[], String> BOM_MAP = new HashMap<>();
    static {
        // Each entry pairs a reference prefix with the standard name of a charset. matchesBOM
        // compares only the first referenceBom.length bytes of the file header.
        BOM_MAP.put(new byte[] {}, StandardCharsets.UTF_8.name());
        BOM_MAP.put(new byte[] {}, StandardCharsets.UTF_16BE.name());
        BOM_MAP.put(new byte[] {}, StandardCharsets.UTF_16LE.name());
    }

    /***
     * 字节数组前缀判断
     * @param inputStreamBom JSON文件的开头字节
     * @param referenceBom 字节数组
     * @return 如果前缀相等，返回true；否则返回false
     */
    private static boolean matchesBOM(byte[] inputStreamBom, byte[] referenceBom) {
        // Logs both arrays each time it is called, and getEncodingViaBOM calls it once for each
        // entry it tries.
        Logger.protectedLog(TAG, "inputStreamBom hex: " + bytesToHex(inputStreamBom));
        Logger.protectedLog(TAG, "reference hex: " + bytesToHex(referenceBom));

        // The loop length comes from the reference, so a zero-length reference matches any header.
        // Index i must stay below inputStreamBom.length, which is BOM_MAX_BYTES when called from
        // loadJsonMap.
        for (int i = 0; i < referenceBom.length; i++) {
            // Compares signed byte values directly, so a byte read from the file and the reference
            // byte must hold the same bits to match.
            if (inputStreamBom[i] != referenceBom[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each byte contributes its String.format output followed by one space, in array order. Within
     * this class it is called only from matchesBOM's log lines.
     */
    public static String bytesToHex(byte[] bytes) { //Return link string of calculated values
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("", b)).append(" ");
        }
        return hex.toString();
    }

    /**
     * Returns the charset name of the first BOM_MAP key whose bytes prefix the header. With an
     * unspecified key order, if several keys match a header, which one wins is not fixed.
     * BOM_MAP.get(reference) works because the same key instance from keySet is passed back.
     */
    private static String getEncodingViaBOM(byte[] inputStreamBom) throws IOException {
        for (byte[] reference : BOM_MAP.keySet()) {
            if (matchesBOM(inputStreamBom, reference)) {
                return BOM_MAP.get(reference);
            }
        }

        // With no match the method returns an empty name instead of throwing. Decoding then
        // happens in loadJsonMap, whose catch turns any resulting exception into a false return.
        Logger.protectedError(TAG, "Unknown encoding");
        return "";
    }

    /**
     * Returns true only after decoding and parsing both succeed, and only then replaces
     * mStringMap. Every failure path returns false with the old map untouched, and loadLocalJson
     * relies on this to decide whether to try the next source.
     */
    private boolean loadJsonMap(byte[] jsonBytes) {
        // Null stands for a file that could not be read. It is rejected before arraycopy, which
        // would throw on a null source.
        if (jsonBytes == null) {
            Logger.protectedError(TAG, "Cached JSON is unavailable");
            return false;
        }
        byte[] inputStreamBom = new byte[BOM_MAX_BYTES];
        // Copies at most four bytes, and the rest of the buffer stays zero. For example, a
        // two-byte file gives a header of its two bytes followed by two zeros, so short files can
        // still be compared without going out of bounds.
        System.arraycopy(jsonBytes, 0, inputStreamBom, 0, Math.min(jsonBytes.length, BOM_MAX_BYTES));
        String encoding;
        try {
            encoding = getEncodingViaBOM(inputStreamBom);
            Logger.protectedLog(TAG, "Loading JSON map, JSON file encoding method: " + encoding);
            // Decodes the whole array with the detected charset, including any prefix bytes that
            // matched. Whether a leading marker character then parses depends on the JSONObject
            // parser.
            String jsonStr = new String(jsonBytes, encoding); //convert jsonBytes to string
            JSONObject jsonObj = new JSONObject(jsonStr);
            HashMap<String, String> map = new HashMap<>();
            // Copies every top-level key into a new map. Values read through getString are stored
            // as strings, and a key whose getString throws is stored with null, which
            // getString(String) later returns as null.
            jsonObj.keys().forEachRemaining(key -> {
                String value = null;
                try {
                    value = jsonObj.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put(key, value);
            }); //Iterator and consumer method to add all key/value to map
            // Assigned only after the whole object has been read, so a parse failure partway
            // through never leaves a mix of old and new entries. Keys that were in the old map but
            // not in this file are dropped, and getString then returns their key text.
            mStringMap = map;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
