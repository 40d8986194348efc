/*
 * Holds integer identifiers for drawable resources as static final int fields that code passes
 * wherever a drawable is looked up by id. Each value shares the same top byte 0x7f and second byte
 * 0x08, and only the low 16 bits differ, so the fields act as one flat name-to-id table. Most
 * fields are constant expressions fixed at their declarations. The four camera and flash icon
 * fields are blank finals that the static initializer assigns once, when the class is initialized.
 * The class keeps no other state and offers no methods.
 */
package com.teldatec.baselibrary;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated. All access goes through its static fields.
 */
public final class R$drawable {
    /**
     * Fields are declared in alphabetical order, and their values rise in that same order. For
     * example, abc_ab_share_pack_mtrl_alpha has low bits 0x0007, which is 7, and the last field,
     * tooltip_frame_light, has 0x03b4, which is 948. No value is zero, so a zero id can serve as a
     * sentinel without clashing with any entry here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The values jump from 0x7f080055 to 0x7f08006c here, so the ids are not contiguous. An id
     * must come from its named field, not from another id plus an offset.
     */
    public static final int avd_hide_password = 0x7f08006c;
    public static final int avd_show_password = 0x7f08006d;
    /**
     * The four checkbox and four radio entries use consecutive values from 0x7f08009f to
     * 0x7f0800a6. Each pair of still-state entries sits next to its matching transition entry.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08009f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a0;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a2;
    public static final int btn_radio_off_mtrl = 0x7f0800a3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a4;
    public static final int btn_radio_on_mtrl = 0x7f0800a5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a6;
    /**
     * The next value after the previous group is 0x7f08010b, another gap in the sequence. It is
     * one more reason never to derive ids by arithmetic.
     */
    public static final int design_fab_background = 0x7f08010b;
    public static final int design_ic_visibility = 0x7f08010c;
    public static final int design_ic_visibility_off = 0x7f08010d;
    public static final int design_password_eye = 0x7f08010e;
    public static final int design_snackbar_background = 0x7f08010f;
    /**
     * The dkplayer group runs from 0x7f080114 to 0x7f08013a without a gap. It covers battery,
     * playback, lock, fullscreen, seekbar and shape entries.
     */
    public static final int dkplayer_battery_level = 0x7f080114;
    public static final int dkplayer_ic_action_arrow_back = 0x7f080115;
    public static final int dkplayer_ic_action_autorenew = 0x7f080116;
    public static final int dkplayer_ic_action_battery = 0x7f080117;
    /**
     * The battery_10 to battery_90 entries take consecutive values 0x7f080118 to 0x7f080120, one
     * apart per step of ten. Code that maps a level to one of these should still pick the named
     * field.
     */
    public static final int dkplayer_ic_action_battery_10 = 0x7f080118;
    public static final int dkplayer_ic_action_battery_20 = 0x7f080119;
    public static final int dkplayer_ic_action_battery_30 = 0x7f08011a;
    public static final int dkplayer_ic_action_battery_40 = 0x7f08011b;
    public static final int dkplayer_ic_action_battery_50 = 0x7f08011c;
    public static final int dkplayer_ic_action_battery_60 = 0x7f08011d;
    public static final int dkplayer_ic_action_battery_70 = 0x7f08011e;
    public static final int dkplayer_ic_action_battery_80 = 0x7f08011f;
    public static final int dkplayer_ic_action_battery_90 = 0x7f080120;
    public static final int dkplayer_ic_action_brightness = 0x7f080121;
    public static final int dkplayer_ic_action_close = 0x7f080122;
    public static final int dkplayer_ic_action_fast_forward = 0x7f080123;
    public static final int dkplayer_ic_action_fast_rewind = 0x7f080124;
    public static final int dkplayer_ic_action_fullscreen = 0x7f080125;
    public static final int dkplayer_ic_action_fullscreen_exit = 0x7f080126;
    public static final int dkplayer_ic_action_lock_close = 0x7f080127;
    public static final int dkplayer_ic_action_lock_open = 0x7f080128;
    public static final int dkplayer_ic_action_pause = 0x7f080129;
    public static final int dkplayer_ic_action_play_arrow = 0x7f08012a;
    public static final int dkplayer_ic_action_replay = 0x7f08012b;
    public static final int dkplayer_ic_action_volume_off = 0x7f08012c;
    public static final int dkplayer_ic_action_volume_up = 0x7f08012d;
    public static final int dkplayer_layer_progress_bar = 0x7f08012e;
    public static final int dkplayer_progress_loading = 0x7f08012f;
    public static final int dkplayer_seekbar_thumb = 0x7f080130;
    public static final int dkplayer_seekbar_thumb_normal = 0x7f080131;
    public static final int dkplayer_seekbar_thumb_pressed = 0x7f080132;
    public static final int dkplayer_selector_full_screen_button = 0x7f080133;
    public static final int dkplayer_selector_lock_button = 0x7f080134;
    public static final int dkplayer_selector_play_button = 0x7f080135;
    public static final int dkplayer_shape_back_bg = 0x7f080136;
    public static final int dkplayer_shape_play_bg = 0x7f080137;
    public static final int dkplayer_shape_standard_controller_top_bg = 0x7f080138;
    public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f080139;
    public static final int dkplayer_shape_status_view_btn = 0x7f08013a;
    /**
     * ic_camera has no initializer here because it is a blank final, assigned exactly once in the
     * static block below. Unlike the constant fields, it is not a compile-time constant. It cannot
     * be used as a switch case label, and other classes read it at run time instead of inlining
     * the number.
     */
    public static final int ic_camera;
    /**
     * Its value 0x7f0801ed falls above ic_camera's 0x7f0801e3 and below the flash entries'
     * 0x7f0801fa. This keeps the ascending order even though those fields get their values later.
     */
    public static final int ic_clock_black_24dp = 0x7f0801ed;
    /**
     * ic_flash_auto, ic_flash_off and ic_flash_on are all blank finals with the same run-time
     * behavior as ic_camera. They receive 0x7f0801fa, 0x7f0801fb and 0x7f0801fc in the static
     * block.
     */
    public static final int ic_flash_auto;
    public static final int ic_flash_off;
    public static final int ic_flash_on;
    public static final int ic_keyboard_black_24dp = 0x7f080203;
    /**
     * The four mtrl checked and chip entries sit at consecutive values 0x7f08020d to 0x7f080210.
     */
    public static final int ic_mtrl_checked_circle = 0x7f08020d;
    public static final int ic_mtrl_chip_checked_black = 0x7f08020e;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08020f;
    public static final int ic_mtrl_chip_close_circle = 0x7f080210;
    public static final int ic_photo = 0x7f08021b;
    /**
     * The material group runs consecutively from 0x7f08029d to 0x7f0802a6, with ten entries.
     */
    public static final int material_cursor_drawable = 0x7f08029d;
    public static final int material_ic_calendar_black_24dp = 0x7f08029e;
    public static final int material_ic_clear_black_24dp = 0x7f08029f;
    public static final int material_ic_edit_black_24dp = 0x7f0802a0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802a1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802a2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802a3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802a4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802a5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802a6;
    /**
     * The mtrl group skips 0x7f0802c3, going from mtrl_popupmenu_background at 0x7f0802c2 to
     * mtrl_tabs_default_indicator at 0x7f0802c4. The gap shows again that neighbouring names need
     * not have neighbouring ids.
     */
    public static final int mtrl_dialog_background = 0x7f0802bb;
    public static final int mtrl_dropdown_arrow = 0x7f0802bc;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0802bd;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802be;
    public static final int mtrl_ic_cancel = 0x7f0802bf;
    public static final int mtrl_ic_error = 0x7f0802c0;
    public static final int mtrl_navigation_bar_item_background = 0x7f0802c1;
    public static final int mtrl_popupmenu_background = 0x7f0802c2;
    public static final int mtrl_tabs_default_indicator = 0x7f0802c4;
    public static final int navigation_empty_icon = 0x7f0802cd;
    /**
     * The notification entries and notify_panel_notification_icon_bg run without a gap from
     * 0x7f0802d5 to 0x7f0802e0.
     */
    public static final int notification_action_background = 0x7f0802d5;
    public static final int notification_bg = 0x7f0802d6;
    public static final int notification_bg_low = 0x7f0802d7;
    public static final int notification_bg_low_normal = 0x7f0802d8;
    public static final int notification_bg_low_pressed = 0x7f0802d9;
    public static final int notification_bg_normal = 0x7f0802da;
    public static final int notification_bg_normal_pressed = 0x7f0802db;
    public static final int notification_icon_background = 0x7f0802dc;
    public static final int notification_template_icon_bg = 0x7f0802dd;
    public static final int notification_template_icon_low_bg = 0x7f0802de;
    public static final int notification_tile_bg = 0x7f0802df;
    public static final int notify_panel_notification_icon_bg = 0x7f0802e0;
    /**
     * The test_ and tooltip_ entries end the table. The largest value is tooltip_frame_light at
     * 0x7f0803b4.
     */
    public static final int test_custom_background = 0x7f0803a4;
    public static final int test_level_drawable = 0x7f0803a5;
    public static final int tooltip_frame_dark = 0x7f0803b3;
    public static final int tooltip_frame_light = 0x7f0803b4;

    static {
        // These four assignments run once, during class initialization, before any code can read
        // the blank final fields. Each field must be assigned exactly once on this path, or the
        // class fails to compile. Their values continue the ascending order of the table.
        ic_camera = 0x7f0801e3;
        ic_flash_auto = 0x7f0801fa;
        ic_flash_off = 0x7f0801fb;
        ic_flash_on = 0x7f0801fc;
    }

    /**
     * Java would otherwise add a public default constructor. Making it private blocks instances of
     * a class that only carries static ids.
     */
    private R$drawable() {}
}
