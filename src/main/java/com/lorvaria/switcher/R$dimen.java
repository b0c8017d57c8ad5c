package com.lorvaria.switcher;

/**
 * Each field maps a dimension resource name to its integer ID. The fields hold IDs, not sizes. The
 * actual pixel or sp value is looked up at runtime through Resources and can differ between screen
 * configurations. Every field here starts with the 0x7f09 prefix, so a value with a different
 * prefix would point into another resource type.
 */
public final class R$dimen {
    /**
     * Worked example of the ID layout: 0x7f090015 splits into package 0x7f, type 0x09 and entry
     * 0x0015, which is entry 21 of the dimension table. The 0x15 is a table index, not 21 pixels.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f090015;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f090016;
    public static final int abc_action_bar_default_height_material = 0x7f09000a;
    public static final int abc_action_bar_default_padding_end_material = 0x7f090017;
    public static final int abc_action_bar_default_padding_start_material = 0x7f090018;
    public static final int abc_action_bar_elevation_material = 0x7f090026;
    /**
     * The sequential run starts here at 0x0027. Every later field outside the low group takes the
     * next number in name order, for example 0x0027, then 0x0028 for the overflow padding just
     * below.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090027;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f090028;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f090029;
    public static final int abc_action_bar_progress_bar_size = 0x7f09000b;
    public static final int abc_action_bar_stacked_max_height = 0x7f09002a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f09002b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09002c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f09002d;
    public static final int abc_action_button_min_height_material = 0x7f09002e;
    public static final int abc_action_button_min_width_material = 0x7f09002f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090030;
    /**
     * This is the lowest entry, 0x7f090000. Entries 0x0000 to 0x0026 are scattered through the
     * list out of name order. From 0x0027 on, the IDs rise one by one in name order. Never derive
     * an ID from a field's position or from a neighbouring field's value.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090031;
    public static final int abc_button_inset_vertical_material = 0x7f090032;
    public static final int abc_button_padding_horizontal_material = 0x7f090033;
    public static final int abc_button_padding_vertical_material = 0x7f090034;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f090035;
    /**
     * abc_config_prefDialogWidth is stored as a dimension even though its name reads like a config
     * value. Its ID, 0x000e, sits among the abc_dialog_fixed_ entries at 0x000f to 0x0012.
     */
    public static final int abc_config_prefDialogWidth = 0x7f09000e;
    public static final int abc_control_corner_material = 0x7f090036;
    public static final int abc_control_inset_material = 0x7f090037;
    public static final int abc_control_padding_material = 0x7f090038;
    public static final int abc_dialog_fixed_height_major = 0x7f09000f;
    public static final int abc_dialog_fixed_height_minor = 0x7f090010;
    public static final int abc_dialog_fixed_width_major = 0x7f090011;
    public static final int abc_dialog_fixed_width_minor = 0x7f090012;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f090039;
    public static final int abc_dialog_min_width_major = 0x7f090013;
    public static final int abc_dialog_min_width_minor = 0x7f090014;
    public static final int abc_dialog_padding_material = 0x7f09003a;
    public static final int abc_dialog_padding_top_material = 0x7f09003b;
    /**
     * The name mentions alpha, but the entry is still in the dimension table. The field holds only
     * the ID, and the caller decides how the stored value is read.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f09003c;
    public static final int abc_disabled_alpha_material_light = 0x7f09003d;
    public static final int abc_dropdownitem_icon_width = 0x7f09003e;
    public static final int abc_dropdownitem_text_padding_left = 0x7f09003f;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090040;
    public static final int abc_edit_text_inset_bottom_material = 0x7f090041;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f090042;
    public static final int abc_edit_text_inset_top_material = 0x7f090043;
    public static final int abc_floating_window_z = 0x7f090044;
    public static final int abc_list_item_padding_horizontal_material = 0x7f090045;
    public static final int abc_panel_menu_list_width = 0x7f090046;
    public static final int abc_progress_bar_height_material = 0x7f090047;
    public static final int abc_search_view_preferred_height = 0x7f090048;
    public static final int abc_search_view_preferred_width = 0x7f090049;
    public static final int abc_seekbar_track_background_height_material = 0x7f09004a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f09004b;
    public static final int abc_select_dialog_padding_start_material = 0x7f09004c;
    /**
     * abc_switch_padding is in the low group at 0x0021, well below the abc_text_size_ entries that
     * follow it in name order.
     */
    public static final int abc_switch_padding = 0x7f090021;
    public static final int abc_text_size_body_1_material = 0x7f09004d;
    public static final int abc_text_size_body_2_material = 0x7f09004e;
    public static final int abc_text_size_button_material = 0x7f09004f;
    public static final int abc_text_size_caption_material = 0x7f090050;
    public static final int abc_text_size_display_1_material = 0x7f090051;
    public static final int abc_text_size_display_2_material = 0x7f090052;
    public static final int abc_text_size_display_3_material = 0x7f090053;
    public static final int abc_text_size_display_4_material = 0x7f090054;
    public static final int abc_text_size_headline_material = 0x7f090055;
    public static final int abc_text_size_large_material = 0x7f090056;
    public static final int abc_text_size_medium_material = 0x7f090057;
    public static final int abc_text_size_menu_header_material = 0x7f090058;
    public static final int abc_text_size_menu_material = 0x7f090059;
    public static final int abc_text_size_small_material = 0x7f09005a;
    public static final int abc_text_size_subhead_material = 0x7f09005b;
    /**
     * The two toolbar text sizes, 0x000c here and 0x000d below, are in the low group. The other
     * abc_text_size_ entries take 0x004d to 0x005c.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f09000c;
    public static final int abc_text_size_title_material = 0x7f09005c;
    public static final int abc_text_size_title_material_toolbar = 0x7f09000d;
    /**
     * Names without the abc_, design_ or cardview_ prefixes begin around here. They draw from the
     * same single numbering as the prefixed ones, so no two names in this class share an ID.
     */
    public static final int applock_open_access_dialog_pic_bottom_margin = 0x7f09005d;
    public static final int applock_open_access_dialog_tip_text_size = 0x7f09005e;
    public static final int bad_egg_layout_content_1_text_2_size = 0x7f09005f;
    public static final int cardview_compat_inset_shadow = 0x7f090060;
    public static final int cardview_default_elevation = 0x7f090061;
    public static final int cardview_default_radius = 0x7f090062;
    public static final int clean_finish_ad_bottom_bar_height = 0x7f090063;
    public static final int clean_finish_ad_button_height = 0x7f090064;
    public static final int clean_finish_ad_button_margin_right = 0x7f090065;
    public static final int clean_finish_ad_button_text_size = 0x7f090066;
    public static final int clean_finish_ad_button_width = 0x7f090067;
    public static final int clean_finish_ad_icon_margin_left = 0x7f090068;
    public static final int clean_finish_ad_icon_margin_right = 0x7f090069;
    public static final int clean_finish_ad_icon_size = 0x7f09006a;
    public static final int clean_finish_ad_info_margin_right = 0x7f09006b;
    public static final int clean_finish_ad_subtitle_margin_top = 0x7f09006c;
    public static final int clean_finish_ad_subtitle_text_size = 0x7f09006d;
    public static final int clean_finish_ad_title_text_size = 0x7f09006e;
    public static final int clean_finish_ad_view_admob_container_padding = 0x7f09006f;
    public static final int clean_finish_ad_view_height = 0x7f090070;
    public static final int clean_finish_ad_view_margin_leftandright = 0x7f090071;
    public static final int clean_finish_ad_view_margin_top = 0x7f090072;
    public static final int clean_finish_ad_view_width = 0x7f090073;
    public static final int clean_finish_boot_icon_margin_left = 0x7f090074;
    public static final int clean_finish_boot_icon_margin_right = 0x7f090075;
    public static final int clean_finish_cancel_margin_topandright = 0x7f090076;
    public static final int clean_finish_clean_ram_margin_bottom = 0x7f090077;
    public static final int clean_finish_clean_ram_text_size = 0x7f090078;
    public static final int clean_finish_faster_percent_text_size = 0x7f090079;
    public static final int clean_finish_tips_height = 0x7f09007a;
    public static final int clean_finish_tips_margin_leftandright = 0x7f09007b;
    public static final int clean_finish_tips_width = 0x7f09007c;
    public static final int clean_finish_view_margin_top = 0x7f09007d;
    public static final int common_actionbar_back_padding_left = 0x7f09007e;
    public static final int common_actionbar_back_padding_right = 0x7f09007f;
    public static final int common_actionbar_height = 0x7f090080;
    public static final int common_actionbar_menu_img_icon_size = 0x7f090081;
    public static final int common_actionbar_menu_img_size = 0x7f090082;
    public static final int common_actionbar_menu_img_small_iconsize = 0x7f090083;
    public static final int common_actionbar_menu_img_small_margintop = 0x7f090084;
    public static final int common_actionbar_menu_img_small_textsize = 0x7f090085;
    public static final int common_actionbar_menu_padding_right = 0x7f090086;
    public static final int common_actionbar_menu_textsize = 0x7f090087;
    public static final int common_actionbar_title_padding_right = 0x7f090088;
    public static final int common_actionbar_title_textsize = 0x7f090089;
    public static final int design_appbar_elevation = 0x7f09008a;
    public static final int design_fab_border_width = 0x7f09008b;
    public static final int design_fab_content_size = 0x7f09008c;
    public static final int design_fab_elevation = 0x7f09008d;
    public static final int design_fab_size_mini = 0x7f09008e;
    public static final int design_fab_size_normal = 0x7f09008f;
    public static final int design_fab_translation_z_pressed = 0x7f090090;
    public static final int design_navigation_elevation = 0x7f090091;
    public static final int design_navigation_icon_padding = 0x7f090092;
    public static final int design_navigation_icon_size = 0x7f090093;
    public static final int design_navigation_max_width = 0x7f090094;
    public static final int design_navigation_padding_bottom = 0x7f090095;
    /**
     * design_navigation_padding_top_default is in the low group at 0x0022. The other
     * design_navigation_ fields run from 0x0091 to 0x0096.
     */
    public static final int design_navigation_padding_top_default = 0x7f090022;
    public static final int design_navigation_separator_vertical_padding = 0x7f090096;
    /**
     * The design_snackbar_ fields are split between both groups. The entries at 0x0019 to 0x001e
     * are in the low group, while elevation, padding_horizontal, padding_vertical and text_size
     * take 0x0097 to 0x009a in the run.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f090019;
    public static final int design_snackbar_background_corner_radius = 0x7f09001a;
    public static final int design_snackbar_elevation = 0x7f090097;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f09001b;
    public static final int design_snackbar_max_width = 0x7f09001c;
    public static final int design_snackbar_min_width = 0x7f09001d;
    public static final int design_snackbar_padding_horizontal = 0x7f090098;
    public static final int design_snackbar_padding_vertical = 0x7f090099;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f09001e;
    public static final int design_snackbar_text_size = 0x7f09009a;
    public static final int design_tab_max_width = 0x7f09009b;
    public static final int design_tab_scrollable_min_width = 0x7f09001f;
    public static final int design_tab_text_size = 0x7f09009c;
    public static final int design_tab_text_size_2line = 0x7f09009d;
    /**
     * disabled_alpha_material_dark (0x009e) is a separate entry from
     * abc_disabled_alpha_material_dark (0x003c). The two resources can hold different values, and
     * changing one leaves the other alone.
     */
    public static final int disabled_alpha_material_dark = 0x7f09009e;
    public static final int disabled_alpha_material_light = 0x7f09009f;
    public static final int duapps_ad_offer_wall2_header_height = 0x7f0900a0;
    public static final int duapps_ad_offer_wall2_item_btn_text_size = 0x7f0900a1;
    public static final int duapps_ad_offer_wall2_item_desc_text_size = 0x7f0900a2;
    public static final int duapps_ad_offer_wall2_item_title_text_size = 0x7f0900a3;
    public static final int duapps_ad_offer_wall2_tab_height = 0x7f0900a4;
    public static final int duapps_ad_offer_wall2_tab_text_size = 0x7f0900a5;
    public static final int duapps_ad_offer_wall2_title_text_size = 0x7f0900a6;
    public static final int duapps_ad_offer_wall2_topic_4_item_icon_margin = 0x7f0900a7;
    public static final int duapps_ad_offer_wall2_topic_4_item_margin = 0x7f0900a8;
    public static final int duapps_ad_offer_wall2_topic_4_item_title_height = 0x7f0900a9;
    public static final int duapps_ad_offer_wall2_topic_4_padding = 0x7f0900aa;
    public static final int duapps_ad_offer_wall2_topic_6_item_icon_margin = 0x7f0900ab;
    public static final int duapps_ad_offer_wall2_topic_6_item_margin = 0x7f0900ac;
    public static final int duapps_ad_offer_wall2_topic_6_item_title_height = 0x7f0900ad;
    public static final int duapps_ad_offer_wall2_topic_6_padding = 0x7f0900ae;
    public static final int duapps_ad_offer_wall2_topic_banner_height = 0x7f0900af;
    public static final int duapps_ad_offer_wall2_topic_banner_img_height = 0x7f0900b0;
    public static final int duapps_ad_offer_wall2_topic_banner_padding = 0x7f0900b1;
    public static final int duapps_ad_offer_wall2_topic_list_item_icon_margin = 0x7f0900b2;
    public static final int duapps_ad_offer_wall2_topic_list_item_icon_size = 0x7f0900b3;
    public static final int duapps_ad_offer_wall2_topic_list_item_margin = 0x7f0900b4;
    public static final int duapps_ad_offer_wall2_topic_list_padding = 0x7f0900b5;
    public static final int duapps_ad_offer_wall2_topic_text_size = 0x7f0900b6;
    public static final int duapps_ad_offer_wall_item_des_line_spacing_extra = 0x7f0900b7;
    public static final int duapps_ad_offer_wall_item_icon_height = 0x7f0900b8;
    public static final int duapps_ad_offer_wall_item_icon_width = 0x7f0900b9;
    public static final int duapps_ad_offer_wall_loading_height = 0x7f0900ba;
    public static final int duapps_ad_offer_wall_loading_pb_size = 0x7f0900bb;
    public static final int duapps_ad_offer_wall_loading_tip_margin_bottom = 0x7f0900bc;
    public static final int duapps_ad_offer_wall_loading_tip_margin_top = 0x7f0900bd;
    public static final int duapps_ad_offer_wall_loading_tip_text_size = 0x7f0900be;
    public static final int duapps_ad_offer_wall_more_footer_right_margin = 0x7f0900bf;
    public static final int duapps_ad_offer_wall_more_footer_text_size = 0x7f0900c0;
    public static final int grand_permission_app_icon_margin_left = 0x7f0900c1;
    public static final int grand_permission_app_icon_size = 0x7f0900c2;
    public static final int grand_permission_app_name_margin_left = 0x7f0900c3;
    public static final int grand_permission_app_name_text_size = 0x7f0900c4;
    public static final int grand_permission_content_height = 0x7f0900c5;
    public static final int grand_permission_example_height = 0x7f0900c6;
    public static final int grand_permission_example_margin_leftandright = 0x7f0900c7;
    public static final int grand_permission_example_margin_top = 0x7f0900c8;
    public static final int grand_permission_explain_margin_top_leftandright = 0x7f0900c9;
    public static final int grand_permission_explain_text_size = 0x7f0900ca;
    public static final int grand_permission_switch_margin_right = 0x7f0900cb;
    public static final int highlight_alpha_material_colored = 0x7f0900cc;
    public static final int highlight_alpha_material_dark = 0x7f0900cd;
    public static final int highlight_alpha_material_light = 0x7f0900ce;
    public static final int hint_alpha_material_dark = 0x7f0900cf;
    public static final int hint_alpha_material_light = 0x7f0900d0;
    public static final int hint_pressed_alpha_material_dark = 0x7f0900d1;
    public static final int hint_pressed_alpha_material_light = 0x7f0900d2;
    /**
     * interstitial_action_height_big (0x0001) and the _normal entry below (0x0002) are in the low
     * group. The other interstitial_ fields are in the sequential run from 0x00d3.
     */
    public static final int interstitial_action_height_big = 0x7f090001;
    public static final int interstitial_action_height_normal = 0x7f090002;
    public static final int interstitial_close_size = 0x7f0900d3;
    public static final int interstitial_land_media_content_height = 0x7f0900d4;
    public static final int interstitial_normal_card_x_line_length = 0x7f0900d5;
    public static final int interstitial_normal_land_card_btn_margin = 0x7f0900d6;
    public static final int interstitial_normal_land_card_btn_max_width = 0x7f0900d7;
    public static final int interstitial_normal_land_card_content_height = 0x7f0900d8;
    public static final int interstitial_normal_land_card_land_margin = 0x7f0900d9;
    /**
     * The "negative" in this name is not carried by the ID. Like every other ID here, it is a
     * positive int (0x7f0900da). Any sign belongs to the resource value it resolves to.
     */
    public static final int interstitial_normal_land_card_land_margin_negative = 0x7f0900da;
    public static final int interstitial_normal_land_card_min_width = 0x7f0900db;
    public static final int interstitial_normal_land_card_port_margin = 0x7f0900dc;
    public static final int interstitial_normal_land_card_x_line_margin_top = 0x7f0900dd;
    public static final int interstitial_normal_land_card_x_margin_top = 0x7f0900de;
    public static final int interstitial_normal_port_card_content_margin = 0x7f0900df;
    public static final int interstitial_normal_port_card_icon_size = 0x7f0900e0;
    public static final int interstitial_normal_port_card_margin = 0x7f0900e1;
    public static final int interstitial_normal_port_card_padding = 0x7f0900e2;
    public static final int interstitial_normal_port_card_x_line_margin_end = 0x7f0900e3;
    public static final int interstitial_normal_port_card_x_margin_end = 0x7f0900e4;
    public static final int interstitial_screen_land_btn_max_width = 0x7f0900e5;
    public static final int interstitial_screen_land_btn_padding = 0x7f090003;
    public static final int interstitial_screen_land_close_margin = 0x7f0900e6;
    public static final int interstitial_screen_land_content_height = 0x7f0900e7;
    public static final int interstitial_screen_land_content_padding = 0x7f090004;
    public static final int interstitial_screen_land_icon_margin = 0x7f090005;
    public static final int interstitial_screen_land_icon_size = 0x7f0900e8;
    public static final int interstitial_screen_port_close_margin = 0x7f0900e9;
    public static final int interstitial_screen_port_content_margin = 0x7f0900ea;
    public static final int interstitial_screen_port_icon_size = 0x7f0900eb;
    public static final int interstitial_screen_port_star_margin = 0x7f0900ec;
    public static final int interstitial_screen_port_star_size = 0x7f0900ed;
    public static final int interstitial_text_size_btn = 0x7f090006;
    public static final int interstitial_text_size_desc = 0x7f090007;
    public static final int interstitial_text_size_title = 0x7f090008;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900ee;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900ef;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900f0;
    public static final int lock_screen_ad_aval_drawable_padding = 0x7f0900f1;
    public static final int lock_screen_ad_aval_margin_left = 0x7f0900f2;
    public static final int lock_screen_ad_aval_margin_right = 0x7f0900f3;
    public static final int lock_screen_ad_aval_margin_top = 0x7f0900f4;
    public static final int lock_screen_ad_aval_title_margin_bottom = 0x7f0900f5;
    public static final int lock_screen_ad_aval_title_margin_top = 0x7f0900f6;
    public static final int lock_screen_ad_bottom_bar_height = 0x7f0900f7;
    public static final int lock_screen_ad_button_height = 0x7f0900f8;
    public static final int lock_screen_ad_button_margin_right = 0x7f0900f9;
    public static final int lock_screen_ad_button_text_size = 0x7f0900fa;
    public static final int lock_screen_ad_button_width = 0x7f0900fb;
    public static final int lock_screen_ad_icon_margin_left = 0x7f0900fc;
    public static final int lock_screen_ad_icon_margin_right = 0x7f0900fd;
    public static final int lock_screen_ad_icon_size = 0x7f0900fe;
    public static final int lock_screen_ad_title_margin_right = 0x7f0900ff;
    public static final int lock_screen_ad_title_text_size = 0x7f090100;
    public static final int lock_screen_clean_memory_button_height = 0x7f090101;
    public static final int lock_screen_clean_memory_button_margin_left = 0x7f090102;
    public static final int lock_screen_clean_memory_button_margin_right = 0x7f090103;
    public static final int lock_screen_clean_memory_button_width = 0x7f090104;
    public static final int lock_screen_clear_notification_img_size = 0x7f090105;
    public static final int lock_screen_clear_notification_margin_bottom = 0x7f090106;
    public static final int lock_screen_clear_notification_margin_top = 0x7f090107;
    public static final int lock_screen_indicator_height = 0x7f090108;
    public static final int lock_screen_memory_layout_height = 0x7f090109;
    public static final int lock_screen_memory_layout_margin_bottom = 0x7f09010a;
    public static final int lock_screen_memory_layout_margin_top = 0x7f09010b;
    public static final int lock_screen_notification_empty_tips_text_size = 0x7f09010c;
    public static final int lock_screen_notification_head_layout_margin_bottom = 0x7f09010d;
    public static final int lock_screen_notification_head_margin_bottom = 0x7f09010e;
    public static final int lock_screen_notification_head_text_size = 0x7f09010f;
    public static final int lock_screen_notification_layout_margin_leftandright = 0x7f090110;
    public static final int lock_screen_notification_layout_margin_topandbottom = 0x7f090111;
    public static final int lock_screen_permission_explain_margin_left = 0x7f090112;
    public static final int lock_screen_permission_explain_margin_right = 0x7f090113;
    public static final int lock_screen_permission_explain_margin_topandbottom = 0x7f090114;
    public static final int lock_screen_permission_explain_text_size = 0x7f090115;
    public static final int lock_screen_permission_layout_height = 0x7f090116;
    public static final int lock_screen_permission_request_margin_right = 0x7f090117;
    public static final int lock_screen_ram_bar_height = 0x7f090118;
    public static final int lock_screen_ram_bar_margin_right = 0x7f090119;
    public static final int lock_screen_ram_bar_margin_top = 0x7f09011a;
    /**
     * lock_screen_ram_bar_width is in the low group at 0x0009. The other lock_screen_ram_bar_
     * fields run from 0x0118 to 0x011a, so related names do not imply adjacent IDs.
     */
    public static final int lock_screen_ram_bar_width = 0x7f090009;
    public static final int lock_screen_ram_margin_left = 0x7f09011b;
    public static final int lock_screen_ram_text_size = 0x7f09011c;
    public static final int lockersdk_account_user_name_text_size = 0x7f09011d;
    public static final int lockersdk_ad_booet_view_bt_close_margin = 0x7f09011e;
    public static final int lockersdk_ad_boost_view_height = 0x7f09011f;
    public static final int lockersdk_ad_boost_view_marginBottom = 0x7f090120;
    public static final int lockersdk_ad_view_title_marginRight = 0x7f090121;
    public static final int lockersdk_ad_view_title_marginTop = 0x7f090122;
    public static final int lockersdk_ad_view_title_textsize = 0x7f090123;
    public static final int lockersdk_battery_icon_margin_right = 0x7f090124;
    public static final int lockersdk_battery_percent_margin_right = 0x7f090125;
    public static final int lockersdk_battery_percent_text_size = 0x7f090126;
    public static final int lockersdk_boost_ad_view_height = 0x7f090127;
    public static final int lockersdk_clean_layout_aval_top = 0x7f090128;
    public static final int lockersdk_clean_layout_height = 0x7f090129;
    public static final int lockersdk_clean_layout_icon_margin_bottom = 0x7f09012a;
    public static final int lockersdk_clean_layout_icon_margin_left = 0x7f09012b;
    public static final int lockersdk_clean_layout_icon_margin_right = 0x7f09012c;
    public static final int lockersdk_clean_layout_icon_margin_top = 0x7f09012d;
    public static final int lockersdk_clean_layout_icon_width = 0x7f09012e;
    public static final int lockersdk_clean_layout_padding_left = 0x7f09012f;
    public static final int lockersdk_clean_layout_padding_right = 0x7f090130;
    public static final int lockersdk_clean_layout_padding_top = 0x7f090131;
    public static final int lockersdk_clean_layout_result_text2_text_size = 0x7f090132;
    public static final int lockersdk_clean_layout_result_text_margin_left = 0x7f090133;
    public static final int lockersdk_clean_result_layout_margin_bottom = 0x7f090134;
    public static final int lockersdk_common_fb_adchoices_view_margin_top = 0x7f090135;
    public static final int lockersdk_common_fb_adchoices_view_width = 0x7f090136;
    public static final int lockersdk_desk_clean_ad_btn_height = 0x7f090137;
    public static final int lockersdk_desk_clean_ad_btn_margin_bottom = 0x7f090138;
    public static final int lockersdk_desk_clean_ad_btn_margin_leftandright = 0x7f090139;
    public static final int lockersdk_desk_clean_ad_btn_margin_top = 0x7f09013a;
    public static final int lockersdk_desk_clean_ad_btn_text_size = 0x7f09013b;
    public static final int lockersdk_desk_clean_ad_content_layout_height = 0x7f09013c;
    public static final int lockersdk_desk_clean_ad_content_layout_margin_leftandright = 0x7f09013d;
    public static final int lockersdk_desk_clean_ad_des_margin_bottom = 0x7f09013e;
    public static final int lockersdk_desk_clean_ad_des_text_size = 0x7f09013f;
    public static final int lockersdk_desk_clean_ad_icon_margin_bottom = 0x7f090140;
    public static final int lockersdk_desk_clean_ad_icon_margin_right = 0x7f090141;
    public static final int lockersdk_desk_clean_ad_icon_margin_top = 0x7f090142;
    public static final int lockersdk_desk_clean_ad_icon_size = 0x7f090143;
    public static final int lockersdk_desk_clean_ad_title_text_size = 0x7f090144;
    public static final int lockersdk_desk_clean_ad_view_root_padding = 0x7f090145;
    public static final int lockersdk_desk_clean_boost_view_bt_close_margin = 0x7f090146;
    public static final int lockersdk_desk_clean_boost_view_height = 0x7f090147;
    public static final int lockersdk_desk_clean_boost_view_marginBottom = 0x7f090148;
    public static final int lockersdk_desk_clean_bottom_bar_padding_left = 0x7f090149;
    public static final int lockersdk_desk_clean_faster_margin_left = 0x7f09014a;
    public static final int lockersdk_desk_clean_faster_text_size = 0x7f09014b;
    public static final int lockersdk_desk_clean_icon_margin_bottom = 0x7f09014c;
    public static final int lockersdk_desk_clean_icon_margin_left = 0x7f09014d;
    public static final int lockersdk_desk_clean_icon_margin_top = 0x7f09014e;
    public static final int lockersdk_desk_clean_info_text_size = 0x7f09014f;
    public static final int lockersdk_desk_clean_layout_margin_leftandright = 0x7f090150;
    public static final int lockersdk_desk_clean_mopub_ad_coner = 0x7f090151;
    public static final int lockersdk_desk_clean_mopub_ad_container_height = 0x7f090152;
    public static final int lockersdk_desk_clean_percent_layout_margin_bottom = 0x7f090153;
    public static final int lockersdk_desk_clean_percent_layout_margin_left = 0x7f090154;
    public static final int lockersdk_desk_clean_percent_layout_margin_top = 0x7f090155;
    public static final int lockersdk_desk_clean_ram_layout_margin_left = 0x7f090156;
    public static final int lockersdk_desk_clean_ram_layout_margin_top = 0x7f090157;
    public static final int lockersdk_desk_clean_ram_text_margin_left = 0x7f090158;
    public static final int lockersdk_desk_clean_ram_text_size = 0x7f090159;
    public static final int lockersdk_fan_margin_top = 0x7f09015a;
    public static final int lockersdk_lock_screen_ad_aval_height = 0x7f09015b;
    public static final int lockersdk_lock_screen_ad_aval_title_line_margin = 0x7f09015c;
    public static final int lockersdk_lock_screen_ad_banner_height = 0x7f09015d;
    public static final int lockersdk_lock_screen_ad_guide_text_size = 0x7f09015e;
    public static final int lockersdk_lock_screen_ad_margin_leftandright = 0x7f09015f;
    public static final int lockersdk_lock_screen_ad_view_height = 0x7f090160;
    public static final int lockersdk_lock_screen_anim_hand_margin_right = 0x7f090161;
    public static final int lockersdk_lock_screen_anim_layout_height = 0x7f090162;
    public static final int lockersdk_lock_screen_anim_layout_margin_top = 0x7f090163;
    public static final int lockersdk_lock_screen_app_name_margin_left = 0x7f090164;
    public static final int lockersdk_lock_screen_app_name_margin_top = 0x7f090165;
    public static final int lockersdk_lock_screen_app_name_text_size = 0x7f090166;
    public static final int lockersdk_lock_screen_aval_margin_bottomandtop = 0x7f090167;
    public static final int lockersdk_lock_screen_close_height = 0x7f090168;
    public static final int lockersdk_lock_screen_close_margin_topandright = 0x7f090169;
    public static final int lockersdk_lock_screen_close_text_size = 0x7f09016a;
    public static final int lockersdk_lock_screen_close_width = 0x7f09016b;
    public static final int lockersdk_lock_screen_coner = 0x7f09016c;
    public static final int lockersdk_lock_screen_content_height = 0x7f09016d;
    public static final int lockersdk_lock_screen_content_margin_top = 0x7f09016e;
    public static final int lockersdk_lock_screen_date_margin_left = 0x7f09016f;
    public static final int lockersdk_lock_screen_date_margin_top = 0x7f090170;
    public static final int lockersdk_lock_screen_date_text_size = 0x7f090171;
    public static final int lockersdk_lock_screen_function_button_click_move_distance = 0x7f090172;
    public static final int lockersdk_lock_screen_function_button_margin_bottom = 0x7f090173;
    public static final int lockersdk_lock_screen_function_button_margin_leftandright = 0x7f090174;
    public static final int lockersdk_lock_screen_function_button_padding = 0x7f090175;
    public static final int lockersdk_lock_screen_guide_height = 0x7f090176;
    public static final int lockersdk_lock_screen_hour_text_size = 0x7f090177;
    public static final int lockersdk_lock_screen_icon_guide_circle_width = 0x7f090178;
    public static final int lockersdk_lock_screen_icon_layout_margin_left = 0x7f090179;
    public static final int lockersdk_lock_screen_icon_line_height = 0x7f09017a;
    public static final int lockersdk_lock_screen_icon_margin_top = 0x7f09017b;
    public static final int lockersdk_lock_screen_icon_text_size = 0x7f09017c;
    public static final int lockersdk_lock_screen_info_margin_top = 0x7f09017d;
    public static final int lockersdk_lock_screen_menu_margin_right = 0x7f09017e;
    public static final int lockersdk_lock_screen_menu_margin_top = 0x7f09017f;
    public static final int lockersdk_lock_screen_menu_padding = 0x7f090180;
    public static final int lockersdk_lock_screen_mins_text_size = 0x7f090181;
    public static final int lockersdk_lock_screen_mopub_ad_container_height = 0x7f090182;
    public static final int lockersdk_lock_screen_notification_list_divider_height = 0x7f090183;
    public static final int lockersdk_lock_screen_percent_text_size = 0x7f090184;
    public static final int lockersdk_lock_screen_scroll_height = 0x7f090185;
    public static final int lockersdk_lock_screen_scroller_margin_top = 0x7f090186;
    public static final int lockersdk_lock_screen_setting_back_margin_left = 0x7f090187;
    public static final int lockersdk_lock_screen_setting_divider_margin_top = 0x7f090188;
    public static final int lockersdk_lock_screen_setting_text_size = 0x7f090189;
    public static final int lockersdk_lock_screen_setting_title_margin_left = 0x7f09018a;
    public static final int lockersdk_lock_screen_setting_titlebar_margin_top = 0x7f09018b;
    public static final int lockersdk_lock_screen_take_time_charge_margin_right = 0x7f09018c;
    public static final int lockersdk_lock_screen_take_time_text_size2 = 0x7f09018d;
    public static final int lockersdk_lock_screen_time_margin_top = 0x7f09018e;
    public static final int lockersdk_lock_screen_time_text_size = 0x7f09018f;
    public static final int lockersdk_lock_screen_unlock_margin_bottom = 0x7f090190;
    public static final int lockersdk_lock_screen_unlock_text_size = 0x7f090191;
    public static final int lockersdk_lockscreen_app_icon_margin_left = 0x7f090192;
    public static final int lockersdk_lockscreen_app_icon_size = 0x7f090193;
    public static final int lockersdk_lockscreen_app_name_margin_left = 0x7f090194;
    public static final int lockersdk_luckyIconView_height = 0x7f090195;
    public static final int lockersdk_luckyIconView_margin_right = 0x7f090196;
    public static final int lockersdk_luckyIconView_width = 0x7f090197;
    public static final int lockersdk_scroll_viewgroup_indicator_padding = 0x7f090198;
    public static final int lockersdk_setting_appIcon_marginTop = 0x7f090199;
    public static final int lockersdk_setting_appName_marginTop = 0x7f09019a;
    public static final int lockersdk_setting_appName_textSize = 0x7f09019b;
    public static final int lockersdk_setting_copy_right_textSize = 0x7f09019c;
    public static final int lockersdk_setting_copy_right_text_marginTop = 0x7f09019d;
    public static final int lockersdk_setting_icon_marginTop = 0x7f09019e;
    public static final int lockersdk_setting_icon_width = 0x7f09019f;
    public static final int lockersdk_setting_img2_marginTop = 0x7f0901a0;
    public static final int lockersdk_setting_item_view_height = 0x7f0901a1;
    public static final int lockersdk_setting_line_hight = 0x7f0901a2;
    public static final int lockersdk_setting_line_marginTop = 0x7f0901a3;
    public static final int lockersdk_setting_line_width = 0x7f0901a4;
    public static final int lockersdk_setting_marginTop = 0x7f0901a5;
    public static final int lockersdk_setting_separate_ine_margin_left = 0x7f0901a6;
    public static final int lockersdk_setting_version1_marginTop = 0x7f0901a7;
    public static final int lockersdk_setting_version_marginTop = 0x7f0901a8;
    public static final int lockersdk_setting_version_textSize = 0x7f0901a9;
    public static final int lockersdk_settings_back_padding = 0x7f0901aa;
    public static final int lockersdk_settings_general_margin_top = 0x7f0901ab;
    public static final int lockersdk_settings_item_common_content_drawable_padding = 0x7f0901ac;
    public static final int lockersdk_settings_item_common_content_paddingRight = 0x7f0901ad;
    public static final int lockersdk_settings_item_common_contetn_textsize = 0x7f0901ae;
    public static final int lockersdk_settings_item_common_detail_margin_top = 0x7f0901af;
    public static final int lockersdk_settings_item_common_detail_textsize = 0x7f0901b0;
    public static final int lockersdk_settings_item_common_icon_pidding_right = 0x7f0901b1;
    public static final int lockersdk_settings_item_common_icon_size = 0x7f0901b2;
    public static final int lockersdk_settings_item_common_name_textsize = 0x7f0901b3;
    public static final int lockersdk_settings_item_common_padding_left = 0x7f0901b4;
    public static final int lockersdk_settings_item_common_padding_right = 0x7f0901b5;
    public static final int lockersdk_settings_item_divider_margin_left = 0x7f0901b6;
    public static final int lockersdk_settings_item_gap_height = 0x7f0901b7;
    public static final int lockersdk_settings_item_line_left_right_margin = 0x7f0901b8;
    public static final int lockersdk_settings_item_padding_left = 0x7f0901b9;
    public static final int lockersdk_settings_item_summary_margin_topandbottom = 0x7f0901ba;
    public static final int lockersdk_settings_item_switch_width = 0x7f0901bb;
    public static final int lockersdk_settings_item_top_margin = 0x7f0901bc;
    public static final int lockersdk_settings_title_area_height = 0x7f0901bd;
    public static final int lockersdk_settings_title_bar_layout_margin_top = 0x7f0901be;
    public static final int lockersdk_settings_title_padding_left = 0x7f0901bf;
    public static final int lockersdk_settings_title_text_size = 0x7f0901c0;
    public static final int lockersdk_switch_container_height = 0x7f0901c1;
    public static final int lockersdk_switch_container_margin_top = 0x7f0901c2;
    public static final int lockersdk_switch_item_img_size = 0x7f0901c3;
    public static final int lockersdk_switch_item_text_image_padding = 0x7f0901c4;
    public static final int lockersdk_switch_item_text_size = 0x7f0901c5;
    /**
     * lockersdk_textiamgeview_imagesize (0x01c6) and textiamgeview_imagesize (0x01f8) are distinct
     * entries. The field name must match the resource name exactly, spelling included, so it stays
     * as written.
     */
    public static final int lockersdk_textiamgeview_imagesize = 0x7f0901c6;
    public static final int lockersdk_textimageview_padding = 0x7f0901c7;
    public static final int lockersdk_textimageview_textsize = 0x7f0901c8;
    public static final int lockersdk_time_layout_num_textSize = 0x7f0901c9;
    public static final int lockersdk_time_layout_text_textSize = 0x7f0901ca;
    public static final int lockersdk_unlock_boost_button_marginBottom = 0x7f0901cb;
    public static final int lockersdk_unlock_boost_text_maginTop = 0x7f0901cc;
    public static final int lockersdk_unlock_boost_width = 0x7f0901cd;
    /**
     * The notification_ fields are split between both groups. notification_content_margin_start
     * (0x0023), notification_main_column_padding_top (0x0024), notification_media_narrow_margin
     * (0x0025) and notification_right_side_padding_top (0x0020) are in the low group. The rest
     * follow in sequence from 0x01ce.
     */
    public static final int notification_action_icon_size = 0x7f0901ce;
    public static final int notification_action_text_size = 0x7f0901cf;
    public static final int notification_bar_delete_height = 0x7f0901d0;
    public static final int notification_bar_image_height = 0x7f0901d1;
    public static final int notification_bar_linear_height = 0x7f0901d2;
    public static final int notification_bar_linear_margin = 0x7f0901d3;
    public static final int notification_big_circle_margin = 0x7f0901d4;
    public static final int notification_button_image_delete_margin = 0x7f0901d5;
    public static final int notification_content_margin_start = 0x7f090023;
    public static final int notification_large_icon_height = 0x7f0901d6;
    public static final int notification_large_icon_width = 0x7f0901d7;
    public static final int notification_list_item_big_content_view_margin = 0x7f0901d8;
    public static final int notification_list_item_big_content_view_margin_top = 0x7f0901d9;
    public static final int notification_list_item_big_content_view_min_height = 0x7f0901da;
    public static final int notification_list_item_content_margin_top = 0x7f0901db;
    public static final int notification_list_item_content_text_size = 0x7f0901dc;
    public static final int notification_list_item_content_view_margin = 0x7f0901dd;
    public static final int notification_list_item_content_view_min_height = 0x7f0901de;
    public static final int notification_list_item_content_view_padding = 0x7f0901df;
    public static final int notification_list_item_height = 0x7f0901e0;
    public static final int notification_list_item_icon_size = 0x7f0901e1;
    public static final int notification_list_item_margin_left = 0x7f0901e2;
    public static final int notification_list_item_margin_right = 0x7f0901e3;
    public static final int notification_list_item_padding = 0x7f0901e4;
    public static final int notification_list_item_timestamp_margin_left = 0x7f0901e5;
    public static final int notification_list_item_timestamp_margin_right = 0x7f0901e6;
    public static final int notification_list_item_timestamp_margin_top = 0x7f0901e7;
    public static final int notification_list_item_timestamp_text_size = 0x7f0901e8;
    public static final int notification_list_item_title_text_size = 0x7f0901e9;
    public static final int notification_main_column_padding_top = 0x7f090024;
    public static final int notification_media_narrow_margin = 0x7f090025;
    public static final int notification_right_icon_size = 0x7f0901ea;
    public static final int notification_right_side_padding_top = 0x7f090020;
    public static final int notification_setting_image_height = 0x7f0901eb;
    public static final int notification_setting_image_margin_top = 0x7f0901ec;
    public static final int notification_setting_item = 0x7f0901ed;
    public static final int notification_setting_margin_top = 0x7f0901ee;
    public static final int notification_setting_text_margin_top = 0x7f0901ef;
    public static final int notification_setting_text_size = 0x7f0901f0;
    public static final int notification_small_icon_background_padding = 0x7f0901f1;
    public static final int notification_small_icon_size_as_large = 0x7f0901f2;
    public static final int notification_subtext_size = 0x7f0901f3;
    public static final int notification_top_pad = 0x7f0901f4;
    public static final int notification_top_pad_large_text = 0x7f0901f5;
    public static final int switch_item_text_image_padding = 0x7f0901f6;
    /**
     * switch_item_text_size (0x01f7) and lockersdk_switch_item_text_size (0x01c5) are separate
     * resources. The same holds for the textimageview_ padding and textsize pairs.
     */
    public static final int switch_item_text_size = 0x7f0901f7;
    public static final int textiamgeview_imagesize = 0x7f0901f8;
    public static final int textimageview_padding = 0x7f0901f9;
    /**
     * This is the last and highest entry, 0x01fa (506). The class has 507 fields, and entries
     * 0x0000 through 0x01fa give exactly 507 slots, so each entry number is used once. Resources
     * resolves by number alone, so any new ID must stay unique within this table.
     */
    public static final int textimageview_textsize = 0x7f0901fa;
}
