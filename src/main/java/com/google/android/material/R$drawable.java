/*
 * Holds a fixed table of int identifiers, one per named drawable, as public static final fields
 * that other code reads by name. Nothing is computed at run time: most fields carry their value in
 * the declaration, while eight are blank finals that the static initializer at the end fills in.
 * The class has no state beyond these values and cannot be instantiated, so the fields are the
 * only way it is used. Values rise with the alphabetical order of the names, so lookup by name and
 * by value agree on one ordering.
 */
package com.google.android.material;

/**
 * Final class with a private constructor and only static members. Values run from 2131230727 to
 * 2131231668, and each field must keep a distinct value for two names not to resolve to the same
 * drawable.
 */
public final class R$drawable {
    /**
     * Consecutive entries in a run differ by one, so 2131230727 here is followed by 2131230728 on
     * the next field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The value jumps from 2131230789 to 2131230792, so 2131230790 and 2131230791 belong to no
     * field in this class. A new field should not take a skipped value without checking that no
     * other table already uses it.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another gap: 2131230796 is followed by 2131230800, leaving three values unused here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The largest break in the first block is here: 2131230805 is followed by 2131230828, leaving
     * 22 values between them.
     */
    public static final int avd_hide_password = 2131230828;
    public static final int avd_show_password = 2131230829;
    /**
     * Names with this prefix form their own consecutive run, from 2131230879 to 2131230886, with
     * no gap inside it.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230879;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230880;
    public static final int btn_checkbox_unchecked_mtrl = 2131230881;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230882;
    public static final int btn_radio_off_mtrl = 2131230883;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230884;
    public static final int btn_radio_on_mtrl = 2131230885;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230886;
    public static final int design_fab_background = 2131230987;
    public static final int design_ic_visibility = 2131230988;
    public static final int design_ic_visibility_off = 2131230989;
    /**
     * Blank final with no initializer; the static block assigns 2131230990, which fills the hole
     * between 2131230989 above and 2131230991 below. Because it is not a constant variable, code
     * in other classes reads it at run time instead of copying the number in at compile time.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131230991;
    /**
     * The run breaks again: 2131231213 is followed by 2131231235, so the two identifiers here are
     * not adjacent.
     */
    public static final int ic_clock_black_24dp = 2131231213;
    public static final int ic_keyboard_black_24dp = 2131231235;
    public static final int ic_m3_chip_check = 2131231236;
    public static final int ic_m3_chip_checked_circle = 2131231237;
    public static final int ic_m3_chip_close = 2131231238;
    public static final int ic_mtrl_checked_circle = 2131231245;
    public static final int ic_mtrl_chip_checked_black = 2131231246;
    public static final int ic_mtrl_chip_checked_circle = 2131231247;
    public static final int ic_mtrl_chip_close_circle = 2131231248;
    /**
     * Names with this prefix take the consecutive run 2131231379 to 2131231386.
     */
    public static final int m3_appbar_background = 2131231379;
    public static final int m3_popupmenu_background_overlay = 2131231380;
    public static final int m3_radiobutton_ripple = 2131231381;
    public static final int m3_selection_control_ripple = 2131231382;
    public static final int m3_tabs_background = 2131231383;
    public static final int m3_tabs_line_indicator = 2131231384;
    public static final int m3_tabs_rounded_line_indicator = 2131231385;
    public static final int m3_tabs_transparent_background = 2131231386;
    public static final int material_cursor_drawable = 2131231389;
    /**
     * Blank final set to 2131231390 in the static block, so the run from 2131231389 to 2131231398
     * has no hole once the class is initialized.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231391;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231393;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231394;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231395;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231396;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231397;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231398;
    public static final int mtrl_dialog_background = 2131231419;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231422;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231424;
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 2131231426;
    public static final int mtrl_popupmenu_background_overlay = 2131231427;
    public static final int mtrl_tabs_default_indicator = 2131231428;
    /**
     * Blank final; its value 2131231437 is set in the static block, so this is the last of the
     * eight fields that are not compile-time constants.
     */
    public static final int navigation_empty_icon;
    /**
     * Consecutive run from 2131231445 to 2131231456 for the notification-related names.
     */
    public static final int notification_action_background = 2131231445;
    public static final int notification_bg = 2131231446;
    public static final int notification_bg_low = 2131231447;
    public static final int notification_bg_low_normal = 2131231448;
    public static final int notification_bg_low_pressed = 2131231449;
    public static final int notification_bg_normal = 2131231450;
    public static final int notification_bg_normal_pressed = 2131231451;
    public static final int notification_icon_background = 2131231452;
    public static final int notification_template_icon_bg = 2131231453;
    public static final int notification_template_icon_low_bg = 2131231454;
    public static final int notification_tile_bg = 2131231455;
    public static final int notify_panel_notification_icon_bg = 2131231456;
    /**
     * The last three fields stand apart: 2131231652, then 2131231667 and 2131231668, the largest
     * value in the class.
     */
    public static final int test_custom_background = 2131231652;
    public static final int tooltip_frame_dark = 2131231667;
    public static final int tooltip_frame_light = 2131231668;

    /**
     * Private and empty, so no code outside the class can create an instance; all access goes
     * through the static fields.
     */
    private R$drawable() {
    }

    static {
        // Runs once when the class is initialized, in textual order. Java requires each blank
        // final here to be assigned exactly once, so removing a line stops compilation and adding
        // a second assignment to the same field is rejected.
        design_password_eye = 2131230990;
        material_ic_calendar_black_24dp = 2131231390;
        material_ic_edit_black_24dp = 2131231392;
        mtrl_dropdown_arrow = 2131231420;
        mtrl_ic_arrow_drop_down = 2131231421;
        mtrl_ic_cancel = 2131231423;
        mtrl_navigation_bar_item_background = 2131231425;
        // Every value set in this block lies in a gap left by the initialized fields, such as
        // 2131231437 between 2131231428 and 2131231445, so no two fields end up sharing an
        // identifier.
        navigation_empty_icon = 2131231437;
    }
}
