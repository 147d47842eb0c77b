package com.obratia.cybersource_transaction;

public final class R {
    private R() {}

    public static final class layout {
        public static final int activity_cybersource_payment_complete =
                0x7f0e001f;
        public static final int activity_cybersource_transaction = 0x7f0e0020;
        public static final int activity_cybersource_user_confirm = 0x7f0e0021;
        public static final int card_details_spinner_item = 0x7f0e003f;
        public static final int fragment_billing_info = 0x7f0e008d;
        public static final int fragment_card_details = 0x7f0e008e;
        public static final int fragment_purchase_flow = 0x7f0e0099;
        public static final int fragment_review_order = 0x7f0e009a;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f11002c;
        public static final int ic_launcher_round = 0x7f11002e;

        private mipmap() {}
    }

    public static final class array {
        public static final int test_cards_array = 0x7f030016;

        private array() {}
    }

    public static final class string {
        public static final int app_name = 0x7f150025;

        private string() {}
    }

    public static final class color {
        public static final int address_validation_input_layout = 0x7f06001c;
        public static final int background_primary = 0x7f060023;
        public static final int black = 0x7f06002e;
        public static final int button_selector = 0x7f060049;
        public static final int component_primary = 0x7f060086;
        public static final int component_primary_disabled = 0x7f060087;
        public static final int component_secondary = 0x7f060088;
        public static final int component_secondary_disabled = 0x7f060089;
        public static final int cybersource_popup_list_background = 0x7f060097;
        public static final int error_text_box = 0x7f06010d;
        public static final int purple_200 = 0x7f0603d3;
        public static final int purple_500 = 0x7f0603d4;
        public static final int purple_700 = 0x7f0603d5;
        public static final int teal_200 = 0x7f060422;
        public static final int teal_700 = 0x7f060423;
        public static final int text_input_layout = 0x7f06042b;
        public static final int white = 0x7f060458;
        public static final int white_smoke_60 = 0x7f060462;

        private color() {}
    }

    public static final class dimen {
        public static final int address_validation_edit_text_height = 0x7f070063;
        public static final int address_validation_top_margin = 0x7f070064;
        public static final int input_field_side_margin = 0x7f07051b;
        public static final int input_field_top_bottom_margin = 0x7f07051c;
        public static final int purchase_flow_button_padding = 0x7f070a64;
        public static final int purchase_flow_button_side_margin = 0x7f070a65;
        public static final int purchase_flow_component_height = 0x7f070a66;
        public static final int purchase_flow_label_start_margin = 0x7f070a67;
        public static final int purchase_flow_side_margin = 0x7f070a68;
        public static final int purchase_flow_text_size = 0x7f070a69;
        public static final int review_order_bottom_margin = 0x7f070a97;
        public static final int review_order_extra_small_top_bottom_margin =
                0x7f070a98;
        public static final int review_order_extra_small_top_bottom_padding =
                0x7f070a99;
        public static final int review_order_large_text_size = 0x7f070a9a;
        public static final int review_order_medium_top_bottom_margin =
                0x7f070a9b;
        public static final int review_order_small_top_bottom_margin =
                0x7f070a9c;
        public static final int spinner_border_margin_top = 0x7f070c61;
        public static final int spinner_drop_down_offset = 0x7f070c62;
        public static final int spinner_height = 0x7f070c63;
        public static final int spinner_label_margin_start = 0x7f070c64;
        public static final int spinner_label_margin_top = 0x7f070c65;
        public static final int spinner_label_padding = 0x7f070c66;
        public static final int spinner_label_text_size = 0x7f070c67;
        public static final int spinner_layout_height = 0x7f070c68;
        public static final int spinner_layout_margin_top = 0x7f070c69;
        public static final int step_connector_height = 0x7f070c71;
        public static final int step_indicator_half_margin = 0x7f070c72;
        public static final int step_indicator_label_margin = 0x7f070c73;
        public static final int step_indicator_oval_padding = 0x7f070c74;
        public static final int step_indicator_oval_size = 0x7f070c75;
        public static final int step_indicator_side_margin = 0x7f070c76;
        public static final int step_indicator_text_size = 0x7f070c77;
        public static final int step_indicator_top_bottom_margin = 0x7f070c78;
        public static final int text_box_corner_radius = 0x7f070cf0;

        private dimen() {}
    }

    public static final class drawable {
        public static final int drop_down_border = 0x7f080186;
        public static final int drop_down_border_disabled = 0x7f080187;
        public static final int ic_launcher_background = 0x7f08022d;
        public static final int ic_launcher_foreground = 0x7f08022e;
        public static final int purchase_flow_back_button_background = 0x7f0803c0;
        public static final int purchase_flow_next_button_background = 0x7f0803c1;
        public static final int step_indicator_selected = 0x7f080427;
        public static final int step_indicator_unselected = 0x7f080428;

        private drawable() {}
    }

    public static final class id {
        public static final int billing_info_address_one_et = 0x7f0b0095;
        public static final int billing_info_address_one_layout = 0x7f0b0096;
        public static final int billing_info_address_two_et = 0x7f0b0097;
        public static final int billing_info_address_two_layout = 0x7f0b0098;
        public static final int billing_info_city_et = 0x7f0b0099;
        public static final int billing_info_city_layout = 0x7f0b009a;
        public static final int billing_info_country_border = 0x7f0b009b;
        public static final int billing_info_country_drop_down = 0x7f0b009c;
        public static final int billing_info_country_label = 0x7f0b009d;
        public static final int billing_info_country_layout = 0x7f0b009e;
        public static final int billing_info_debug_button = 0x7f0b009f;
        public static final int billing_info_entry_step_layout = 0x7f0b00a0;
        public static final int billing_info_postal_code_et = 0x7f0b00a1;
        public static final int billing_info_postal_code_layout = 0x7f0b00a2;
        public static final int billing_info_region_border = 0x7f0b00a3;
        public static final int billing_info_region_drop_down = 0x7f0b00a4;
        public static final int billing_info_region_label = 0x7f0b00a5;
        public static final int billing_info_region_layout = 0x7f0b00a6;
        public static final int card_details_card_number_et = 0x7f0b00d9;
        public static final int card_details_card_number_layout = 0x7f0b00da;
        public static final int card_details_ccv_et = 0x7f0b00db;
        public static final int card_details_ccv_layout = 0x7f0b00dc;
        public static final int card_details_debug_spinner = 0x7f0b00dd;
        public static final int card_details_exp_date_et = 0x7f0b00de;
        public static final int card_details_exp_date_layout = 0x7f0b00df;
        public static final int card_details_first_name_et = 0x7f0b00e0;
        public static final int card_details_first_name_layout = 0x7f0b00e1;
        public static final int card_details_last_name_et = 0x7f0b00e2;
        public static final int card_details_last_name_layout = 0x7f0b00e3;
        public static final int card_details_vertical_center_guide = 0x7f0b00e4;
        public static final int continue_button = 0x7f0b0153;
        public static final int entry_address = 0x7f0b028d;
        public static final int entry_address2 = 0x7f0b028e;
        public static final int entry_card_name = 0x7f0b028f;
        public static final int entry_card_number = 0x7f0b0290;
        public static final int entry_city = 0x7f0b0291;
        public static final int entry_country = 0x7f0b0292;
        public static final int entry_debug_address_1 = 0x7f0b0293;
        public static final int entry_debug_address_2 = 0x7f0b0294;
        public static final int entry_debug_buttons = 0x7f0b0295;
        public static final int entry_debug_card_1 = 0x7f0b0296;
        public static final int entry_email = 0x7f0b0297;
        public static final int entry_expire_month = 0x7f0b0298;
        public static final int entry_expire_year = 0x7f0b0299;
        public static final int entry_first_name = 0x7f0b029a;
        public static final int entry_last_name = 0x7f0b029b;
        public static final int entry_movie_image = 0x7f0b029c;
        public static final int entry_movie_name = 0x7f0b029d;
        public static final int entry_postal_code = 0x7f0b029e;
        public static final int entry_security_code = 0x7f0b029f;
        public static final int entry_state = 0x7f0b02a0;
        public static final int nav_host_fragment_container = 0x7f0b059d;
        public static final int payment_complete_ok_button = 0x7f0b0607;
        public static final int purchase_flow_back_button = 0x7f0b0662;
        public static final int purchase_flow_billing_info = 0x7f0b0663;
        public static final int purchase_flow_bottom_guide = 0x7f0b0664;
        public static final int purchase_flow_card_details = 0x7f0b0665;
        public static final int purchase_flow_nav_graph = 0x7f0b0666;
        public static final int purchase_flow_next_button = 0x7f0b0667;
        public static final int purchase_flow_review_order = 0x7f0b0668;
        public static final int purchase_flow_step_connector_one = 0x7f0b0669;
        public static final int purchase_flow_step_connector_two = 0x7f0b066a;
        public static final int purchase_flow_step_indicator_one = 0x7f0b066b;
        public static final int purchase_flow_step_indicator_three = 0x7f0b066c;
        public static final int purchase_flow_step_indicator_two = 0x7f0b066d;
        public static final int purchase_flow_top_guide = 0x7f0b066e;
        public static final int purchase_flow_vertical_center_guide = 0x7f0b066f;
        public static final int review_order_content_details_layout =
                0x7f0b06b3;
        public static final int review_order_content_image = 0x7f0b06b4;
        public static final int review_order_content_title_label = 0x7f0b06b5;
        public static final int review_order_purchase_price_label = 0x7f0b06b6;
        public static final int review_order_purchase_price_value = 0x7f0b06b7;
        public static final int review_order_rating_description_label =
                0x7f0b06b8;
        public static final int review_order_tax_label = 0x7f0b06b9;
        public static final int review_order_tax_value = 0x7f0b06ba;
        public static final int review_order_terms_of_service_label = 0x7f0b06bb;
        public static final int review_order_total_price_label = 0x7f0b06bc;
        public static final int review_order_total_price_value = 0x7f0b06bd;
        public static final int review_order_vertical_center_guide =
                0x7f0b06be;
        public static final int step_indicator_vertical_center_guide =
                0x7f0b0899;
        public static final int step_one_label = 0x7f0b089a;
        public static final int step_three_label = 0x7f0b089b;
        public static final int step_two_label = 0x7f0b089c;
        public static final int user_confirm_cancel_button = 0x7f0b096b;
        public static final int user_confirm_image = 0x7f0b096c;
        public static final int user_confirm_info = 0x7f0b096d;
        public static final int user_confirm_ok_button = 0x7f0b096e;

        private id() {}
    }

    public static final class navigation {
        public static final int purchase_flow_nav_graph = 0x7f120002;

        private navigation() {}
    }

    public static final class integer {
        public static final int ccv_max_length = 0x7f0c0008;
        public static final int expiration_date_length = 0x7f0c002b;

        private integer() {}
    }

    public static final class style {
        public static final int addressValidationEditText = 0x7f1604dc;
        public static final int customEditTextHint = 0x7f1604e2;
        public static final int ErrorText = 0x7f16011b;
        public static final int purchaseFlowBackButton = 0x7f1604e4;
        public static final int purchaseFlowEditText = 0x7f1604e5;
        public static final int purchaseFlowNextButton = 0x7f1604e6;
        public static final int purchaseFlowText = 0x7f1604e7;
        public static final int reviewOrderCommonText = 0x7f1604e8;
        public static final int stepIndicator = 0x7f1604ea;

        private style() {}
    }
}
