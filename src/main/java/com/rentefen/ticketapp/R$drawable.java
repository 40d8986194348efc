/*
 * Gives each of the app's drawable resources a fixed int identifier, one public static final field
 * per name, so that other code can refer to a drawable by number (for example
 * R$drawable.ic_ticket) and not by file name. The fields are listed in ascending character-code
 * order of their names, and their values rise by exactly one along that order, from 0x7f080007 for
 * the first to 0x7f0803fa for the last. That gives 1012 distinct values. Every value shares the
 * upper half 0x7f08 and differs only in the lower 16 bits. Nothing runs and nothing is shared at
 * run time; the only executable member is a private constructor that keeps the class from being
 * instantiated.
 */
package com.rentefen.ticketapp;

/**
 * The class is final and has only static members, so there is nothing to subclass and no instance
 * to create; every use goes through the class name. Each field is a static final int set from a
 * constant expression, so Java treats it as a compile-time constant. A class that reads one takes
 * the literal number into its own code when it is built, which means a changed value here reaches
 * only callers rebuilt with it. The same rule lets these fields appear as case labels in a switch.
 */
public final class R$drawable {
    /**
     * First and lowest value in the class. Every later field equals 0x7f080007 plus its zero-based
     * position in this listing. For example, action_more_selector sits at position 81, and
     * 0x7f080007 + 81 gives 0x7f080058, which is what it holds. Adding, removing or renaming any
     * entry therefore moves the value of every entry that sorts after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * A name that extends another sorts right after it, so abc_btn_check_material_anim
     * (0x7f08000b) follows abc_btn_check_material (0x7f08000a) directly. The pair is adjacent only
     * because of spelling. If a name sorted between them, they would no longer differ by one.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The zero-padded suffixes _000 and _015 compare character by character, and the padding
     * happens to keep them in numeric order: 0x7f08000c comes before 0x7f08000d. Without padding,
     * a suffix such as _15 would still sort after _000 here, but only because '1' is greater than
     * '0', not because of its numeric size.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The two switch frames, _00001 at 0x7f080014 and _00012 at 0x7f080015, are consecutive only
     * because no other name falls between them alphabetically. Code that picks a frame should name
     * the field and not add an offset to the first one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    /**
     * A new prefix run does not begin at a round number. The abc_cab_ entries continue straight on
     * from 0x7f080015 to 0x7f080016, because values are assigned across the whole sorted list and
     * not per prefix.
     */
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
    /**
     * The _holo_dark and _holo_light pairs in this stretch always put dark directly before light,
     * because 'd' sorts before 'l'. Each pair differs by one, for example 0x7f080029 and
     * 0x7f08002a here, but the gap would grow if a name sorted between them.
     */
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    /**
     * These transition names are among the longest in the listing. Length has no effect on the
     * value, which comes only from sort position: 0x7f080031 for dark and 0x7f080032 for light.
     */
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
    /**
     * Last of the abc_ run at 0x7f080055. The next field, action_audio_selector, takes 0x7f080056
     * with no gap, so no block of values is set aside for any one prefix.
     */
    public static final int abc_vector_test = 0x7f080055;
    public static final int action_audio_selector = 0x7f080056;
    public static final int action_face_selector = 0x7f080057;
    public static final int action_more_selector = 0x7f080058;
    /**
     * Two-letter names take their place by character order like any other name. ad (0x7f080059)
     * follows action_more_selector because 'd' is greater than 'c' at the second character, and it
     * comes before add_group_member because it is a prefix of that name.
     */
    public static final int ad = 0x7f080059;
    public static final int add_group_member = 0x7f08005a;
    public static final int ae = 0x7f08005b;
    public static final int af = 0x7f08005c;
    public static final int ag = 0x7f08005d;
    public static final int agree_btn_bg = 0x7f08005e;
    public static final int ai = 0x7f08005f;
    public static final int al = 0x7f080060;
    public static final int alert_bg = 0x7f080061;
    public static final int am = 0x7f080062;
    public static final int an = 0x7f080063;
    public static final int ao = 0x7f080064;
    public static final int aq = 0x7f080065;
    public static final int ar = 0x7f080066;
    public static final int arrow_right = 0x7f080067;
    public static final int as = 0x7f080068;
    public static final int at = 0x7f080069;
    public static final int attention = 0x7f08006a;
    public static final int au = 0x7f08006b;
    /**
     * avd_hide_password (0x7f08006c) and avd_show_password (0x7f08006d) are adjacent because 'h'
     * sorts before 's'. Toggling between them by adding or subtracting one would work only while
     * no name sorts between them.
     */
    public static final int avd_hide_password = 0x7f08006c;
    public static final int avd_show_password = 0x7f08006d;
    public static final int aw = 0x7f08006e;
    public static final int ax = 0x7f08006f;
    public static final int az = 0x7f080070;
    public static final int ba = 0x7f080071;
    public static final int background_loading = 0x7f080072;
    public static final int bb = 0x7f080073;
    public static final int bd = 0x7f080074;
    public static final int be = 0x7f080075;
    public static final int bf = 0x7f080076;
    /**
     * bg at 0x7f080077 is a prefix of the bg_ names that follow, so it sorts ahead of all of them.
     * The bg_ run then fills 0x7f080078 through 0x7f08008d without a break.
     */
    public static final int bg = 0x7f080077;
    public static final int bg_button_click = 0x7f080078;
    public static final int bg_dialog_album_items_background_easy_photos = 0x7f080079;
    public static final int bg_dialog_loading_easy_photos = 0x7f08007a;
    public static final int bg_menu_done_easy_photos = 0x7f08007b;
    public static final int bg_round_10dp_white = 0x7f08007c;
    public static final int bg_round_4dp_white = 0x7f08007d;
    public static final int bg_round_top_20dp_white = 0x7f08007e;
    public static final int bg_round_top_8dp_white = 0x7f08007f;
    public static final int bg_second_level_menu_easy_photos = 0x7f080080;
    public static final int bg_seek_bar_alpha_easy_photos = 0x7f080081;
    public static final int bg_select_false_easy_photos = 0x7f080082;
    public static final int bg_select_false_unable_easy_photos = 0x7f080083;
    public static final int bg_select_true_easy_photos = 0x7f080084;
    public static final int bg_selected_frame_easy_photos = 0x7f080085;
    public static final int bg_selected_frame_puzzle_easy_photos = 0x7f080086;
    /**
     * The three bg_status_ fields hold 0x7f080087, 0x7f080088 and 0x7f080089 in the spelling order
     * canceled, done, in_progress. That order comes from the alphabet, not from any status order.
     * Code that maps a status to one of these needs to name each field and not count from
     * bg_status_canceled.
     */
    public static final int bg_status_canceled = 0x7f080087;
    public static final int bg_status_done = 0x7f080088;
    public static final int bg_status_in_progress = 0x7f080089;
    public static final int bg_text_sticker_editor_easy_photos = 0x7f08008a;
    /**
     * bg_type_emergency, bg_type_routine and bg_type_temp hold 0x7f08008b, 0x7f08008c and
     * 0x7f08008d, again ordered only by spelling. A type added with a name such as bg_type_s...
     * would take 0x7f08008d and push bg_type_temp up by one.
     */
    public static final int bg_type_emergency = 0x7f08008b;
    public static final int bg_type_routine = 0x7f08008c;
    public static final int bg_type_temp = 0x7f08008d;
    public static final int bh = 0x7f08008e;
    public static final int bi = 0x7f08008f;
    /**
     * A field is a plain int like its neighbours and carries no information beyond its value,
     * 0x7f080090 here. That value is one above bi and one below bj.
     */
    public static final int bitcoin = 0x7f080090;
    public static final int bj = 0x7f080091;
    public static final int bl = 0x7f080092;
    public static final int bm = 0x7f080093;
    public static final int bn = 0x7f080094;
    public static final int bo = 0x7f080095;
    public static final int bottom_action_border = 0x7f080096;
    public static final int bottom_sheet_border = 0x7f080097;
    public static final int bq = 0x7f080098;
    public static final int br = 0x7f080099;
    public static final int brvah_sample_footer_loading = 0x7f08009a;
    public static final int brvah_sample_footer_loading_progress = 0x7f08009b;
    public static final int bs = 0x7f08009c;
    public static final int bt = 0x7f08009d;
    public static final int btn_bg_color = 0x7f08009e;
    /**
     * The four checkbox fields run checked, checked_to_unchecked, unchecked, unchecked_to_checked
     * at 0x7f08009f through 0x7f0800a2. A static state and its outgoing animation are adjacent
     * because the animation name extends the state name.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08009f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a0;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a1;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a2;
    /**
     * The radio fields repeat the same four-way pattern at 0x7f0800a3 through 0x7f0800a6, with off
     * before on because 'f' sorts before 'n' at the same position.
     */
    public static final int btn_radio_off_mtrl = 0x7f0800a3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a4;
    public static final int btn_radio_on_mtrl = 0x7f0800a5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a6;
    public static final int bubble_blue_10_dp = 0x7f0800a7;
    public static final int bubble_gray_10_dp = 0x7f0800a8;
    public static final int bv = 0x7f0800a9;
    public static final int bw = 0x7f0800aa;
    public static final int by = 0x7f0800ab;
    public static final int bz = 0x7f0800ac;
    public static final int ca = 0x7f0800ad;
    public static final int cc = 0x7f0800ae;
    public static final int cd = 0x7f0800af;
    public static final int cf = 0x7f0800b0;
    public static final int cg = 0x7f0800b1;
    public static final int ch = 0x7f0800b2;
    public static final int chat_back = 0x7f0800b3;
    /**
     * Names ending in _light, _lively and _serious always fall in that order for a shared stem,
     * because "li" is common to the first two, 'g' is less than 'v', and 's' is greater than 'l'.
     * Here the other-bubble variants are 0x7f0800b4, 0x7f0800b5 and 0x7f0800b6. Cavity_bg follows
     * at 0x7f0800b7, which breaks the run of three.
     */
    public static final int chat_bubble_other_bg_light = 0x7f0800b4;
    public static final int chat_bubble_other_bg_lively = 0x7f0800b5;
    public static final int chat_bubble_other_bg_serious = 0x7f0800b6;
    public static final int chat_bubble_other_cavity_bg = 0x7f0800b7;
    /**
     * The self-bubble set repeats the light, lively, serious order at 0x7f0800b8 through
     * 0x7f0800ba. Its values sit four above the matching other-bubble values only because exactly
     * four names sort between the two sets.
     */
    public static final int chat_bubble_self_bg_light = 0x7f0800b8;
    public static final int chat_bubble_self_bg_lively = 0x7f0800b9;
    public static final int chat_bubble_self_bg_serious = 0x7f0800ba;
    public static final int chat_bubble_self_cavity_bg = 0x7f0800bb;
    public static final int chat_divide_line = 0x7f0800bc;
    public static final int chat_input_face = 0x7f0800bd;
    public static final int chat_input_keyboard = 0x7f0800be;
    public static final int chat_input_more = 0x7f0800bf;
    public static final int chat_input_voice = 0x7f0800c0;
    public static final int chat_other_bg = 0x7f0800c1;
    public static final int chat_pop_menu_divider = 0x7f0800c2;
    public static final int chat_right_live_group_bg = 0x7f0800c3;
    public static final int chat_time_border = 0x7f0800c4;
    /**
     * Another light, lively, serious triple, at 0x7f0800c5 through 0x7f0800c7. Code that chooses a
     * variant by a setting should keep one field per variant and not compute the others from the
     * first.
     */
    public static final int chat_title_bar_more_menu_light = 0x7f0800c5;
    public static final int chat_title_bar_more_menu_lively = 0x7f0800c6;
    public static final int chat_title_bar_more_menu_serious = 0x7f0800c7;
    public static final int check_box_selected = 0x7f0800c8;
    public static final int check_box_unselected = 0x7f0800c9;
    public static final int checkbox_camera = 0x7f0800ca;
    public static final int checkbox_patrol_punch = 0x7f0800cb;
    public static final int checkbox_qrcode = 0x7f0800cc;
    public static final int checkbox_selector = 0x7f0800cd;
    public static final int ci = 0x7f0800ce;
    public static final int ck = 0x7f0800cf;
    public static final int cl = 0x7f0800d0;
    public static final int cm = 0x7f0800d1;
    public static final int cn = 0x7f0800d2;
    public static final int co = 0x7f0800d3;
    public static final int complted = 0x7f0800d4;
    /**
     * Three stems each appear in the three variants, giving nine consecutive values from
     * 0x7f0800d5 to 0x7f0800dd. The stems are black_list, group_list and new_friend, in that
     * order.
     */
    public static final int contact_black_list_icon_light = 0x7f0800d5;
    public static final int contact_black_list_icon_lively = 0x7f0800d6;
    public static final int contact_black_list_icon_serious = 0x7f0800d7;
    public static final int contact_group_list_icon_light = 0x7f0800d8;
    public static final int contact_group_list_icon_lively = 0x7f0800d9;
    public static final int contact_group_list_icon_serious = 0x7f0800da;
    public static final int contact_new_friend_icon_light = 0x7f0800db;
    public static final int contact_new_friend_icon_lively = 0x7f0800dc;
    public static final int contact_new_friend_icon_serious = 0x7f0800dd;
    public static final int contact_shape_search = 0x7f0800de;
    public static final int conversation_more = 0x7f0800df;
    /**
     * The core_default_ group and user icons, each in three variants, take 0x7f0800e0 through
     * 0x7f0800e5. group sorts before user because 'g' is less than 'u'.
     */
    public static final int core_default_group_icon_light = 0x7f0800e0;
    public static final int core_default_group_icon_lively = 0x7f0800e1;
    public static final int core_default_group_icon_serious = 0x7f0800e2;
    public static final int core_default_user_icon_light = 0x7f0800e3;
    public static final int core_default_user_icon_lively = 0x7f0800e4;
    public static final int core_default_user_icon_serious = 0x7f0800e5;
    public static final int core_delete_icon = 0x7f0800e6;
    public static final int core_edit_cursor = 0x7f0800e7;
    public static final int core_edit_text_bg = 0x7f0800e8;
    public static final int core_list_divider = 0x7f0800e9;
    public static final int core_permission_dialog_bg = 0x7f0800ea;
    public static final int core_positive_btn_bg = 0x7f0800eb;
    public static final int core_positive_btn_normal_bg = 0x7f0800ec;
    public static final int core_positive_btn_pressed_bg = 0x7f0800ed;
    public static final int core_search_icon = 0x7f0800ee;
    /**
     * core_selected_icon, core_title_bar_back and core_title_bar_bg each come in the same three
     * variants. Together they fill 0x7f0800ef through 0x7f0800f7 in a single unbroken run.
     */
    public static final int core_selected_icon_light = 0x7f0800ef;
    public static final int core_selected_icon_lively = 0x7f0800f0;
    public static final int core_selected_icon_serious = 0x7f0800f1;
    public static final int core_title_bar_back_light = 0x7f0800f2;
    public static final int core_title_bar_back_lively = 0x7f0800f3;
    public static final int core_title_bar_back_serious = 0x7f0800f4;
    public static final int core_title_bar_bg_light = 0x7f0800f5;
    public static final int core_title_bar_bg_lively = 0x7f0800f6;
    public static final int core_title_bar_bg_serious = 0x7f0800f7;
    public static final int cr = 0x7f0800f8;
    public static final int create_c2c = 0x7f0800f9;
    /**
     * The double underscore in crop__ names takes part in sorting like any other character.
     * Underscore sorts below lowercase letters, so crop__divider (0x7f0800fa) still lands between
     * create_c2c and cs.
     */
    public static final int crop__divider = 0x7f0800fa;
    public static final int crop__ic_cancel = 0x7f0800fb;
    public static final int crop__ic_done = 0x7f0800fc;
    public static final int crop__selectable_background = 0x7f0800fd;
    public static final int crop__texture = 0x7f0800fe;
    public static final int crop__tile = 0x7f0800ff;
    public static final int cs = 0x7f080100;
    public static final int cu = 0x7f080101;
    public static final int custom = 0x7f080102;
    public static final int cv = 0x7f080103;
    public static final int cw = 0x7f080104;
    public static final int cx = 0x7f080105;
    public static final int cy = 0x7f080106;
    public static final int cz = 0x7f080107;
    public static final int de = 0x7f080108;
    public static final int default_icon = 0x7f080109;
    public static final int del_group_member = 0x7f08010a;
    public static final int design_fab_background = 0x7f08010b;
    public static final int design_ic_visibility = 0x7f08010c;
    public static final int design_ic_visibility_off = 0x7f08010d;
    public static final int design_password_eye = 0x7f08010e;
    public static final int design_snackbar_background = 0x7f08010f;
    public static final int divider_dash = 0x7f080110;
    public static final int divider_line = 0x7f080111;
    public static final int dj = 0x7f080112;
    public static final int dk = 0x7f080113;
    /**
     * dkplayer_battery_level sorts ahead of the dkplayer_ic_action_ names because 'b' is less than
     * 'i'. Its value is 0x7f080114.
     */
    public static final int dkplayer_battery_level = 0x7f080114;
    public static final int dkplayer_ic_action_arrow_back = 0x7f080115;
    public static final int dkplayer_ic_action_autorenew = 0x7f080116;
    /**
     * dkplayer_ic_action_battery at 0x7f080117 is followed by battery_10 through battery_90 at
     * 0x7f080118 through 0x7f080120. For a level in tens, battery_10 plus (level / 10 - 1) lands
     * on the matching field today. For example, 50 gives 0x7f080118 + 4 = 0x7f08011c, which is
     * battery_50. That holds only while no other name sorts inside the run.
     */
    public static final int dkplayer_ic_action_battery = 0x7f080117;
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
    /**
     * The dkplayer_ progress, seekbar, selector and shape names continue the run without a gap,
     * from 0x7f08012e to 0x7f08013a. The last of these is the shape_status_view_btn entry.
     */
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
    public static final int dm = 0x7f08013b;
    public static final int dominican = 0x7f08013c;
    public static final int dot_blue = 0x7f08013d;
    public static final int dot_yellow = 0x7f08013e;
    public static final int dz = 0x7f08013f;
    public static final int ec = 0x7f080140;
    public static final int edit_text_background = 0x7f080141;
    public static final int editor_border_gray = 0x7f080142;
    public static final int ee = 0x7f080143;
    public static final int eg = 0x7f080144;
    public static final int eh = 0x7f080145;
    public static final int emoji_default = 0x7f080146;
    public static final int empty_drawable = 0x7f080147;
    public static final int er = 0x7f080148;
    public static final int es = 0x7f080149;
    public static final int et = 0x7f08014a;
    public static final int eu = 0x7f08014b;
    /**
     * The exo_controls_ fields fill 0x7f08014c through 0x7f080159. The repeat_ and shuffle_
     * variants appear in the spelling order all, off, one and off, on, not in any cycling order.
     */
    public static final int exo_controls_fastforward = 0x7f08014c;
    public static final int exo_controls_fullscreen_enter = 0x7f08014d;
    public static final int exo_controls_fullscreen_exit = 0x7f08014e;
    public static final int exo_controls_next = 0x7f08014f;
    public static final int exo_controls_pause = 0x7f080150;
    public static final int exo_controls_play = 0x7f080151;
    public static final int exo_controls_previous = 0x7f080152;
    public static final int exo_controls_repeat_all = 0x7f080153;
    public static final int exo_controls_repeat_off = 0x7f080154;
    public static final int exo_controls_repeat_one = 0x7f080155;
    public static final int exo_controls_rewind = 0x7f080156;
    public static final int exo_controls_shuffle_off = 0x7f080157;
    public static final int exo_controls_shuffle_on = 0x7f080158;
    public static final int exo_controls_vr = 0x7f080159;
    public static final int exo_edit_mode_logo = 0x7f08015a;
    /**
     * exo_ic_ names sort before exo_icon_ names because '_' sorts below 'o' at the same position.
     * So the run ending with exo_ic_subtitle_on (0x7f08016b) comes before exo_icon_circular_play
     * (0x7f08016c).
     */
    public static final int exo_ic_audiotrack = 0x7f08015b;
    public static final int exo_ic_check = 0x7f08015c;
    public static final int exo_ic_chevron_left = 0x7f08015d;
    public static final int exo_ic_chevron_right = 0x7f08015e;
    public static final int exo_ic_default_album_image = 0x7f08015f;
    public static final int exo_ic_forward = 0x7f080160;
    public static final int exo_ic_fullscreen_enter = 0x7f080161;
    public static final int exo_ic_fullscreen_exit = 0x7f080162;
    public static final int exo_ic_pause_circle_filled = 0x7f080163;
    public static final int exo_ic_play_circle_filled = 0x7f080164;
    public static final int exo_ic_rewind = 0x7f080165;
    public static final int exo_ic_settings = 0x7f080166;
    public static final int exo_ic_skip_next = 0x7f080167;
    public static final int exo_ic_skip_previous = 0x7f080168;
    public static final int exo_ic_speed = 0x7f080169;
    public static final int exo_ic_subtitle_off = 0x7f08016a;
    public static final int exo_ic_subtitle_on = 0x7f08016b;
    public static final int exo_icon_circular_play = 0x7f08016c;
    public static final int exo_icon_fastforward = 0x7f08016d;
    public static final int exo_icon_fullscreen_enter = 0x7f08016e;
    public static final int exo_icon_fullscreen_exit = 0x7f08016f;
    public static final int exo_icon_next = 0x7f080170;
    public static final int exo_icon_pause = 0x7f080171;
    public static final int exo_icon_play = 0x7f080172;
    public static final int exo_icon_previous = 0x7f080173;
    public static final int exo_icon_repeat_all = 0x7f080174;
    public static final int exo_icon_repeat_off = 0x7f080175;
    public static final int exo_icon_repeat_one = 0x7f080176;
    public static final int exo_icon_rewind = 0x7f080177;
    public static final int exo_icon_shuffle_off = 0x7f080178;
    public static final int exo_icon_shuffle_on = 0x7f080179;
    public static final int exo_icon_stop = 0x7f08017a;
    public static final int exo_icon_vr = 0x7f08017b;
    /**
     * The exo_notification_ fields run from 0x7f08017c to 0x7f080183. A notification builder that
     * needs one of them has to pass the exact field, since no order other than spelling links
     * them.
     */
    public static final int exo_notification_fastforward = 0x7f08017c;
    public static final int exo_notification_next = 0x7f08017d;
    public static final int exo_notification_pause = 0x7f08017e;
    public static final int exo_notification_play = 0x7f08017f;
    public static final int exo_notification_previous = 0x7f080180;
    public static final int exo_notification_rewind = 0x7f080181;
    public static final int exo_notification_small_icon = 0x7f080182;
    public static final int exo_notification_stop = 0x7f080183;
    public static final int exo_rounded_rectangle = 0x7f080184;
    /**
     * The exo_styled_controls_ run spans 22 values, 0x7f080185 through 0x7f08019a. The
     * overflow_hide and overflow_show pair is adjacent at 0x7f08018b and 0x7f08018c.
     */
    public static final int exo_styled_controls_audiotrack = 0x7f080185;
    public static final int exo_styled_controls_check = 0x7f080186;
    public static final int exo_styled_controls_fastforward = 0x7f080187;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f080188;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f080189;
    public static final int exo_styled_controls_next = 0x7f08018a;
    public static final int exo_styled_controls_overflow_hide = 0x7f08018b;
    public static final int exo_styled_controls_overflow_show = 0x7f08018c;
    public static final int exo_styled_controls_pause = 0x7f08018d;
    public static final int exo_styled_controls_play = 0x7f08018e;
    public static final int exo_styled_controls_previous = 0x7f08018f;
    public static final int exo_styled_controls_repeat_all = 0x7f080190;
    public static final int exo_styled_controls_repeat_off = 0x7f080191;
    public static final int exo_styled_controls_repeat_one = 0x7f080192;
    public static final int exo_styled_controls_rewind = 0x7f080193;
    public static final int exo_styled_controls_settings = 0x7f080194;
    public static final int exo_styled_controls_shuffle_off = 0x7f080195;
    public static final int exo_styled_controls_shuffle_on = 0x7f080196;
    public static final int exo_styled_controls_speed = 0x7f080197;
    public static final int exo_styled_controls_subtitle_off = 0x7f080198;
    public static final int exo_styled_controls_subtitle_on = 0x7f080199;
    public static final int exo_styled_controls_vr = 0x7f08019a;
    public static final int face_delete = 0x7f08019b;
    public static final int fi = 0x7f08019c;
    public static final int file_icon = 0x7f08019d;
    public static final int fj = 0x7f08019e;
    public static final int fk = 0x7f08019f;
    public static final int flash = 0x7f0801a0;
    public static final int fm = 0x7f0801a1;
    public static final int fo = 0x7f0801a2;
    /**
     * focus_failed, focus_focused and focus_focusing hold 0x7f0801a3, 0x7f0801a4 and 0x7f0801a5.
     * The order comes from spelling, not from the sequence of focus states, so a state-to-drawable
     * mapping needs each field named.
     */
    public static final int focus_failed = 0x7f0801a3;
    public static final int focus_focused = 0x7f0801a4;
    public static final int focus_focusing = 0x7f0801a5;
    public static final int fr = 0x7f0801a6;
    public static final int ga = 0x7f0801a7;
    public static final int gb = 0x7f0801a8;
    public static final int gd = 0x7f0801a9;
    public static final int ge = 0x7f0801aa;
    public static final int gf = 0x7f0801ab;
    public static final int gg = 0x7f0801ac;
    public static final int gh = 0x7f0801ad;
    public static final int gi = 0x7f0801ae;
    public static final int gl = 0x7f0801af;
    public static final int globe = 0x7f0801b0;
    public static final int gm = 0x7f0801b1;
    public static final int gn = 0x7f0801b2;
    public static final int gp = 0x7f0801b3;
    public static final int gq = 0x7f0801b4;
    public static final int gr = 0x7f0801b5;
    public static final int gray_btn_bg = 0x7f0801b6;
    /**
     * One more light, lively, serious triple, at 0x7f0801b7 through 0x7f0801b9. The plain
     * group_icon that follows at 0x7f0801ba shares a prefix but has no variants.
     */
    public static final int group_add_icon_light = 0x7f0801b7;
    public static final int group_add_icon_lively = 0x7f0801b8;
    public static final int group_add_icon_serious = 0x7f0801b9;
    public static final int group_icon = 0x7f0801ba;
    public static final int group_list_divider = 0x7f0801bb;
    public static final int gs = 0x7f0801bc;
    public static final int gt = 0x7f0801bd;
    public static final int gu = 0x7f0801be;
    public static final int gw = 0x7f0801bf;
    public static final int gy = 0x7f0801c0;
    public static final int hk = 0x7f0801c1;
    public static final int hm = 0x7f0801c2;
    public static final int hn = 0x7f0801c3;
    public static final int hr = 0x7f0801c4;
    public static final int ht = 0x7f0801c5;
    public static final int hu = 0x7f0801c6;
    /**
     * Digits sort below letters, so ic_100tb is the first of the ic_ names at 0x7f0801c7. The ic_
     * run continues well past six hundred entries into the listing.
     */
    public static final int ic_100tb = 0x7f0801c7;
    public static final int ic_add_a_photo_24 = 0x7f0801c8;
    public static final int ic_add_chat = 0x7f0801c9;
    public static final int ic_add_device = 0x7f0801ca;
    public static final int ic_add_photo = 0x7f0801cb;
    public static final int ic_add_picture = 0x7f0801cc;
    public static final int ic_album_item_choose_easy_photos = 0x7f0801cd;
    public static final int ic_album_items_name_easy_photos = 0x7f0801ce;
    public static final int ic_announcement = 0x7f0801cf;
    public static final int ic_arrow_back = 0x7f0801d0;
    public static final int ic_arrow_back_easy_photos = 0x7f0801d1;
    public static final int ic_arrow_down = 0x7f0801d2;
    /**
     * ic_arrow_down_14 (0x7f0801d3) comes before ic_arrow_down_easy_photos (0x7f0801d4) because
     * '1' sorts below 'e'. Numeric suffixes therefore do not cluster after the lettered ones.
     */
    public static final int ic_arrow_down_14 = 0x7f0801d3;
    public static final int ic_arrow_down_easy_photos = 0x7f0801d4;
    public static final int ic_arrow_right = 0x7f0801d5;
    /**
     * ic_arrow_right_14 (0x7f0801d6) sorts before ic_arrow_right_8 (0x7f0801d7) because names are
     * compared by character and '1' is less than '8'. Ordering these by size would require
     * comparing the numbers and not the field values.
     */
    public static final int ic_arrow_right_14 = 0x7f0801d6;
    public static final int ic_arrow_right_8 = 0x7f0801d7;
    public static final int ic_arrow_right_circle_bg = 0x7f0801d8;
    public static final int ic_arrow_up = 0x7f0801d9;
    public static final int ic_arrow_up_easy_photos = 0x7f0801da;
    public static final int ic_audio_call = 0x7f0801db;
    public static final int ic_back = 0x7f0801dc;
    public static final int ic_back_arrow = 0x7f0801dd;
    public static final int ic_baseline_person_24 = 0x7f0801de;
    public static final int ic_baseline_search_24 = 0x7f0801df;
    public static final int ic_black_easy_photos = 0x7f0801e0;
    public static final int ic_blue_easy_photos = 0x7f0801e1;
    public static final int ic_calendar = 0x7f0801e2;
    public static final int ic_camera = 0x7f0801e3;
    public static final int ic_camera_add = 0x7f0801e4;
    public static final int ic_camera_blue = 0x7f0801e5;
    public static final int ic_camera_easy_photos = 0x7f0801e6;
    public static final int ic_camera_gray = 0x7f0801e7;
    public static final int ic_chat_play_icon = 0x7f0801e8;
    public static final int ic_check_box_checked = 0x7f0801e9;
    public static final int ic_check_box_uncheck = 0x7f0801ea;
    public static final int ic_chenggong = 0x7f0801eb;
    public static final int ic_clear_easy_photos = 0x7f0801ec;
    public static final int ic_clock_black_24dp = 0x7f0801ed;
    public static final int ic_close_button = 0x7f0801ee;
    public static final int ic_contact_join_group = 0x7f0801ef;
    public static final int ic_cuowu = 0x7f0801f0;
    public static final int ic_cyan_easy_photos = 0x7f0801f1;
    public static final int ic_default_avatar = 0x7f0801f2;
    public static final int ic_delete = 0x7f0801f3;
    public static final int ic_delete_easyy_photos = 0x7f0801f4;
    public static final int ic_disturb = 0x7f0801f5;
    public static final int ic_done_white = 0x7f0801f6;
    public static final int ic_download_button = 0x7f0801f7;
    public static final int ic_edit_easy_photos = 0x7f0801f8;
    public static final int ic_feedbacks = 0x7f0801f9;
    /**
     * The flash modes sit in the spelling order auto, off, on at 0x7f0801fa through 0x7f0801fc.
     * Cycling modes by adding one to a field would wrap onto ic_gray_easy_photos after on.
     */
    public static final int ic_flash_auto = 0x7f0801fa;
    public static final int ic_flash_off = 0x7f0801fb;
    public static final int ic_flash_on = 0x7f0801fc;
    public static final int ic_gray_easy_photos = 0x7f0801fd;
    public static final int ic_green_easy_photos = 0x7f0801fe;
    public static final int ic_icon_chat = 0x7f0801ff;
    public static final int ic_image_error = 0x7f080200;
    public static final int ic_image_placeholder = 0x7f080201;
    public static final int ic_iot_devices = 0x7f080202;
    public static final int ic_keyboard_black_24dp = 0x7f080203;
    /**
     * The ic_m3_chip_ fields are three consecutive values from 0x7f080204. They are followed by
     * unrelated ic_manual_report at 0x7f080207, so the run has no spare slot.
     */
    public static final int ic_m3_chip_check = 0x7f080204;
    public static final int ic_m3_chip_checked_circle = 0x7f080205;
    public static final int ic_m3_chip_close = 0x7f080206;
    public static final int ic_manual_report = 0x7f080207;
    public static final int ic_modhub = 0x7f080208;
    public static final int ic_more_camera = 0x7f080209;
    public static final int ic_more_file = 0x7f08020a;
    public static final int ic_more_picture = 0x7f08020b;
    public static final int ic_more_video = 0x7f08020c;
    public static final int ic_mtrl_checked_circle = 0x7f08020d;
    public static final int ic_mtrl_chip_checked_black = 0x7f08020e;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08020f;
    public static final int ic_mtrl_chip_close_circle = 0x7f080210;
    public static final int ic_my_tickets = 0x7f080211;
    public static final int ic_name_card_icon = 0x7f080212;
    public static final int ic_notification = 0x7f080213;
    public static final int ic_notifications_easy_photos = 0x7f080214;
    public static final int ic_open_door = 0x7f080215;
    public static final int ic_orange_easy_photos = 0x7f080216;
    public static final int ic_other_video_call = 0x7f080217;
    public static final int ic_pause_center = 0x7f080218;
    public static final int ic_pause_icon = 0x7f080219;
    public static final int ic_personal_member = 0x7f08021a;
    public static final int ic_photo = 0x7f08021b;
    public static final int ic_play_easy_photos = 0x7f08021c;
    public static final int ic_play_icon = 0x7f08021d;
    public static final int ic_post_report = 0x7f08021e;
    public static final int ic_purple_easy_photos = 0x7f08021f;
    public static final int ic_puzzle_corner_easy_photos = 0x7f080220;
    public static final int ic_puzzle_flip_easy_photos = 0x7f080221;
    public static final int ic_puzzle_mirror_easy_photos = 0x7f080222;
    public static final int ic_puzzle_padding_easy_photos = 0x7f080223;
    public static final int ic_puzzle_replace_easy_photos = 0x7f080224;
    public static final int ic_puzzle_rotate_easy_photos = 0x7f080225;
    public static final int ic_qrcode_punch_green = 0x7f080226;
    public static final int ic_qrcode_punch_grey = 0x7f080227;
    public static final int ic_red_easy_photos = 0x7f080228;
    public static final int ic_report = 0x7f080229;
    public static final int ic_right_arrow_d8d8d8_10 = 0x7f08022a;
    public static final int ic_scan = 0x7f08022b;
    public static final int ic_search_small = 0x7f08022c;
    public static final int ic_selector_easy_photos = 0x7f08022d;
    public static final int ic_selector_true_easy_photos = 0x7f08022e;
    public static final int ic_self_video_call = 0x7f08022f;
    public static final int ic_send_failed = 0x7f080230;
    public static final int ic_sending_status = 0x7f080231;
    public static final int ic_sensor = 0x7f080232;
    /**
     * The four ic_service_class_ fields hold 0x7f080233 through 0x7f080236 in the order cleaning,
     * machenical, security, service. A class code mapped to an icon needs one branch per field.
     */
    public static final int ic_service_class_cleaning = 0x7f080233;
    public static final int ic_service_class_machenical = 0x7f080234;
    public static final int ic_service_class_security = 0x7f080235;
    public static final int ic_service_class_service = 0x7f080236;
    public static final int ic_settings = 0x7f080237;
    public static final int ic_settings_easy_photos = 0x7f080238;
    public static final int ic_share = 0x7f080239;
    public static final int ic_shift = 0x7f08023a;
    public static final int ic_slide_menu = 0x7f08023b;
    public static final int ic_statistics = 0x7f08023c;
    public static final int ic_statistics_report = 0x7f08023d;
    /**
     * The four tab icons are consecutive at 0x7f08023e through 0x7f080241, ordered account, chat,
     * home, work_space by spelling. That is not necessarily the order in which tabs appear on
     * screen.
     */
    public static final int ic_tab_account = 0x7f08023e;
    public static final int ic_tab_chat = 0x7f08023f;
    public static final int ic_tab_home = 0x7f080240;
    public static final int ic_tab_work_space = 0x7f080241;
    /**
     * ic_ticket, ic_ticket_manage and ic_tickets hold 0x7f080242, 0x7f080243 and 0x7f080244. The
     * underscore form sorts before the plural because '_' is below 's'.
     */
    public static final int ic_ticket = 0x7f080242;
    public static final int ic_ticket_manage = 0x7f080243;
    public static final int ic_tickets = 0x7f080244;
    /**
     * ic_volume_1 through ic_volume_8 hold 0x7f080245 through 0x7f08024c, so level n maps to
     * 0x7f080244 + n for n from 1 to 8. Level 0 would give 0x7f080244, which is ic_tickets, and
     * level 9 would give 0x7f08024d, which is ic_volume_dialog_bg. Any computed index therefore
     * has to stay within 1..8.
     */
    public static final int ic_volume_1 = 0x7f080245;
    public static final int ic_volume_2 = 0x7f080246;
    public static final int ic_volume_3 = 0x7f080247;
    public static final int ic_volume_4 = 0x7f080248;
    public static final int ic_volume_5 = 0x7f080249;
    public static final int ic_volume_6 = 0x7f08024a;
    public static final int ic_volume_7 = 0x7f08024b;
    public static final int ic_volume_8 = 0x7f08024c;
    /**
     * The three ic_volume_dialog_ fields follow the numbered volume icons directly at 0x7f08024d
     * through 0x7f08024f, because letters sort above digits.
     */
    public static final int ic_volume_dialog_bg = 0x7f08024d;
    public static final int ic_volume_dialog_cancel = 0x7f08024e;
    public static final int ic_volume_dialog_length_short = 0x7f08024f;
    public static final int ic_wallet = 0x7f080250;
    public static final int ic_white_easy_photos = 0x7f080251;
    public static final int ic_yelow_easy_photos = 0x7f080252;
    /**
     * The icon_ run, from 0x7f080253 to 0x7f08025f, sorts after every ic_ name because 'o' is
     * greater than '_'. The two runs are therefore never interleaved.
     */
    public static final int icon_add_more = 0x7f080253;
    public static final int icon_add_plus = 0x7f080254;
    public static final int icon_camera_green = 0x7f080255;
    public static final int icon_camera_grey = 0x7f080256;
    public static final int icon_chat = 0x7f080257;
    public static final int icon_contact_list = 0x7f080258;
    public static final int icon_date = 0x7f080259;
    public static final int icon_qr_code = 0x7f08025a;
    public static final int icon_scan_code = 0x7f08025b;
    public static final int icon_tickets = 0x7f08025c;
    public static final int icon_time = 0x7f08025d;
    public static final int icon_video = 0x7f08025e;
    public static final int icon_wallet = 0x7f08025f;
    public static final int id = 0x7f080260;
    public static final int ie = 0x7f080261;
    public static final int il = 0x7f080262;
    public static final int im = 0x7f080263;
    public static final int image_placeholder = 0x7f080264;
    /**
     * img_account_, which ends in an underscore, is a prefix of img_account_bg, so it sorts
     * directly before it: 0x7f080265 and 0x7f080266.
     */
    public static final int img_account_ = 0x7f080265;
    public static final int img_account_bg = 0x7f080266;
    public static final int img_home_background = 0x7f080267;
    public static final int img_home_banner = 0x7f080268;
    public static final int img_login_ = 0x7f080269;
    public static final int img_profile_banner = 0x7f08026a;
    public static final int in = 0x7f08026b;
    /**
     * indicator_point_nomal at 0x7f08026c and indicator_point_select at 0x7f08026d are a two-state
     * pair. They are adjacent by spelling only.
     */
    public static final int indicator_point_nomal = 0x7f08026c;
    public static final int indicator_point_select = 0x7f08026d;
    public static final int io = 0x7f08026e;
    public static final int iq = 0x7f08026f;
    public static final int ir = 0x7f080270;
    public static final int is = 0x7f080271;
    public static final int it = 0x7f080272;
    public static final int je = 0x7f080273;
    public static final int jm = 0x7f080274;
    public static final int jo = 0x7f080275;
    public static final int jp = 0x7f080276;
    public static final int ke = 0x7f080277;
    public static final int kg = 0x7f080278;
    public static final int kh = 0x7f080279;
    public static final int ki = 0x7f08027a;
    public static final int km = 0x7f08027b;
    public static final int kn = 0x7f08027c;
    public static final int kp = 0x7f08027d;
    public static final int kr = 0x7f08027e;
    public static final int kw = 0x7f08027f;
    public static final int ky = 0x7f080280;
    public static final int kz = 0x7f080281;
    public static final int la = 0x7f080282;
    public static final int layer_progress = 0x7f080283;
    public static final int lb = 0x7f080284;
    public static final int lc = 0x7f080285;
    public static final int li = 0x7f080286;
    public static final int live_ic_group_live = 0x7f080287;
    public static final int lk = 0x7f080288;
    public static final int lock = 0x7f080289;
    /**
     * The three logo_seeing_flow fields are the plain name, _text and _with_text, at 0x7f08028a
     * through 0x7f08028c. The unsuffixed name sorts first as a prefix of the other two.
     */
    public static final int logo_seeing_flow = 0x7f08028a;
    public static final int logo_seeing_flow_text = 0x7f08028b;
    public static final int logo_seeing_flow_with_text = 0x7f08028c;
    public static final int lr = 0x7f08028d;
    public static final int ls = 0x7f08028e;
    public static final int lt = 0x7f08028f;
    public static final int lu = 0x7f080290;
    public static final int lv = 0x7f080291;
    public static final int ly = 0x7f080292;
    /**
     * m3_ names sort before ma and everything after it because '3' is a digit and digits are below
     * letters. The eight m3_ fields therefore take 0x7f080293 through 0x7f08029a.
     */
    public static final int m3_appbar_background = 0x7f080293;
    public static final int m3_popupmenu_background_overlay = 0x7f080294;
    public static final int m3_radiobutton_ripple = 0x7f080295;
    public static final int m3_selection_control_ripple = 0x7f080296;
    public static final int m3_tabs_background = 0x7f080297;
    public static final int m3_tabs_line_indicator = 0x7f080298;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080299;
    public static final int m3_tabs_transparent_background = 0x7f08029a;
    public static final int ma = 0x7f08029b;
    public static final int marker = 0x7f08029c;
    public static final int material_cursor_drawable = 0x7f08029d;
    /**
     * The material_ic_ fields share the _black_24dp suffix. Their order is set by the middle of
     * the name, so keyboard_arrow_left, next, previous and right fall in that order from
     * 0x7f0802a1.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f08029e;
    public static final int material_ic_clear_black_24dp = 0x7f08029f;
    public static final int material_ic_edit_black_24dp = 0x7f0802a0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802a1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802a2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802a3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802a4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802a5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802a6;
    public static final int mc = 0x7f0802a7;
    public static final int md = 0x7f0802a8;
    public static final int me = 0x7f0802a9;
    /**
     * message_send_border (0x7f0802aa) and message_send_fail (0x7f0802ab) are adjacent. The
     * shorter msg_editor_border appears later at 0x7f0802b9 because "ms" sorts after "me".
     */
    public static final int message_send_border = 0x7f0802aa;
    public static final int message_send_fail = 0x7f0802ab;
    public static final int met_ic_clear = 0x7f0802ac;
    public static final int mf = 0x7f0802ad;
    public static final int mg = 0x7f0802ae;
    public static final int mh = 0x7f0802af;
    public static final int mk = 0x7f0802b0;
    public static final int ml = 0x7f0802b1;
    public static final int mm = 0x7f0802b2;
    public static final int mn = 0x7f0802b3;
    public static final int mo = 0x7f0802b4;
    public static final int mp = 0x7f0802b5;
    public static final int mq = 0x7f0802b6;
    public static final int mr = 0x7f0802b7;
    public static final int ms = 0x7f0802b8;
    public static final int msg_editor_border = 0x7f0802b9;
    public static final int mt = 0x7f0802ba;
    /**
     * The mtrl_ fields take ten values, from 0x7f0802bb to 0x7f0802c4. mtrl_dialog_background
     * starts the run because 'd' is the lowest first letter after the prefix.
     */
    public static final int mtrl_dialog_background = 0x7f0802bb;
    public static final int mtrl_dropdown_arrow = 0x7f0802bc;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0802bd;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802be;
    public static final int mtrl_ic_cancel = 0x7f0802bf;
    public static final int mtrl_ic_error = 0x7f0802c0;
    public static final int mtrl_navigation_bar_item_background = 0x7f0802c1;
    public static final int mtrl_popupmenu_background = 0x7f0802c2;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0802c3;
    public static final int mtrl_tabs_default_indicator = 0x7f0802c4;
    public static final int mu = 0x7f0802c5;
    public static final int mv = 0x7f0802c6;
    public static final int mw = 0x7f0802c7;
    public static final int mx = 0x7f0802c8;
    public static final int my = 0x7f0802c9;
    public static final int my_cursor = 0x7f0802ca;
    public static final int mz = 0x7f0802cb;
    public static final int na = 0x7f0802cc;
    public static final int navigation_empty_icon = 0x7f0802cd;
    public static final int nc = 0x7f0802ce;
    public static final int ne = 0x7f0802cf;
    public static final int nf = 0x7f0802d0;
    public static final int ng = 0x7f0802d1;
    public static final int ni = 0x7f0802d2;
    public static final int nl = 0x7f0802d3;
    public static final int no = 0x7f0802d4;
    /**
     * The notification_ run covers twelve values, 0x7f0802d5 through 0x7f0802e0, ending with
     * notify_panel_notification_icon_bg. The bg_low and bg_normal variants with _normal or
     * _pressed suffixes fall between their shorter base names.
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
    public static final int np = 0x7f0802e1;
    public static final int nr = 0x7f0802e2;
    public static final int nu = 0x7f0802e3;
    public static final int nz = 0x7f0802e4;
    public static final int om = 0x7f0802e5;
    public static final int pa = 0x7f0802e6;
    public static final int pe = 0x7f0802e7;
    public static final int pf = 0x7f0802e8;
    public static final int pg = 0x7f0802e9;
    public static final int ph = 0x7f0802ea;
    /**
     * The picture_ic_ flash modes repeat the auto, off, on order at 0x7f0802ec through 0x7f0802ee,
     * preceded by picture_ic_camera at 0x7f0802eb.
     */
    public static final int picture_ic_camera = 0x7f0802eb;
    public static final int picture_ic_flash_auto = 0x7f0802ec;
    public static final int picture_ic_flash_off = 0x7f0802ed;
    public static final int picture_ic_flash_on = 0x7f0802ee;
    public static final int pk = 0x7f0802ef;
    public static final int pl = 0x7f0802f0;
    public static final int play_voice_message = 0x7f0802f1;
    public static final int pm = 0x7f0802f2;
    public static final int pn = 0x7f0802f3;
    public static final int point_shape = 0x7f0802f4;
    public static final int point_shape_click = 0x7f0802f5;
    public static final int pop_menu_copy = 0x7f0802f6;
    public static final int pop_menu_delete = 0x7f0802f7;
    public static final int pop_menu_forward = 0x7f0802f8;
    public static final int pop_menu_multi_select = 0x7f0802f9;
    public static final int pop_menu_reply = 0x7f0802fa;
    public static final int pop_menu_revoke = 0x7f0802fb;
    public static final int popu_dialog_bg = 0x7f0802fc;
    public static final int popup_card_bg = 0x7f0802fd;
    public static final int popup_card_bg_round = 0x7f0802fe;
    public static final int popup_card_bg_round_gray = 0x7f0802ff;
    public static final int pr = 0x7f080300;
    /**
     * The primary button backgrounds follow disable, normal, pressed at 0x7f080301 through
     * 0x7f080303. That order comes from the letters d, n and p.
     */
    public static final int primary_btn_background_disable = 0x7f080301;
    public static final int primary_btn_background_normal = 0x7f080302;
    public static final int primary_btn_background_pressed = 0x7f080303;
    public static final int progress_bar_easy_photos = 0x7f080304;
    public static final int ps = 0x7f080305;
    /**
     * The ps_ run is the longest block with one prefix, from 0x7f080306 to 0x7f080343. ps itself,
     * at 0x7f080305, sits just before it as a prefix of all of them.
     */
    public static final int ps_album_bg = 0x7f080306;
    public static final int ps_anim_progress = 0x7f080307;
    public static final int ps_audio_placeholder = 0x7f080308;
    public static final int ps_blue_oval = 0x7f080309;
    public static final int ps_btn_left_bottom_selector = 0x7f08030a;
    public static final int ps_btn_left_normal = 0x7f08030b;
    public static final int ps_btn_left_select = 0x7f08030c;
    public static final int ps_btn_right_bottom_selector = 0x7f08030d;
    public static final int ps_btn_right_normal = 0x7f08030e;
    public static final int ps_btn_right_select = 0x7f08030f;
    public static final int ps_btn_selector = 0x7f080310;
    public static final int ps_cancel_default_bg = 0x7f080311;
    public static final int ps_checkbox_selector = 0x7f080312;
    public static final int ps_default_num_oval_normal = 0x7f080313;
    public static final int ps_default_num_oval_selected = 0x7f080314;
    public static final int ps_default_num_selector = 0x7f080315;
    public static final int ps_dialog_loading_bg = 0x7f080316;
    public static final int ps_dialog_shadow = 0x7f080317;
    public static final int ps_gif_tag = 0x7f080318;
    public static final int ps_ic_audio = 0x7f080319;
    public static final int ps_ic_audio_placeholder = 0x7f08031a;
    public static final int ps_ic_audio_play = 0x7f08031b;
    public static final int ps_ic_audio_play_cover = 0x7f08031c;
    public static final int ps_ic_audio_stop = 0x7f08031d;
    public static final int ps_ic_back = 0x7f08031e;
    public static final int ps_ic_black_back = 0x7f08031f;
    public static final int ps_ic_camera = 0x7f080320;
    public static final int ps_ic_default_arrow = 0x7f080321;
    public static final int ps_ic_delete = 0x7f080322;
    public static final int ps_ic_editor = 0x7f080323;
    public static final int ps_ic_fast_play = 0x7f080324;
    public static final int ps_ic_grey_arrow = 0x7f080325;
    public static final int ps_ic_no_data = 0x7f080326;
    public static final int ps_ic_normal = 0x7f080327;
    /**
     * ps_ic_normal (0x7f080327) and ps_ic_normal_back (0x7f080328) follow the same prefix rule.
     * ps_ic_placeholder then comes next because 'p' is above 'n'.
     */
    public static final int ps_ic_normal_back = 0x7f080328;
    public static final int ps_ic_placeholder = 0x7f080329;
    public static final int ps_ic_preview_selected = 0x7f08032a;
    public static final int ps_ic_progress = 0x7f08032b;
    public static final int ps_ic_seek_bar_thumb = 0x7f08032c;
    public static final int ps_ic_selected = 0x7f08032d;
    public static final int ps_ic_shadow_bg = 0x7f08032e;
    public static final int ps_ic_slow_audio = 0x7f08032f;
    public static final int ps_ic_trans_1px = 0x7f080330;
    public static final int ps_ic_video = 0x7f080331;
    public static final int ps_ic_video_play = 0x7f080332;
    public static final int ps_image_placeholder = 0x7f080333;
    public static final int ps_item_select_bg = 0x7f080334;
    public static final int ps_layer_progress = 0x7f080335;
    public static final int ps_num_oval = 0x7f080336;
    public static final int ps_orange_oval = 0x7f080337;
    public static final int ps_original_checkbox = 0x7f080338;
    public static final int ps_original_wechat_normal = 0x7f080339;
    public static final int ps_original_wechat_selected = 0x7f08033a;
    public static final int ps_preview_checkbox_selector = 0x7f08033b;
    public static final int ps_preview_gallery_bg = 0x7f08033c;
    public static final int ps_preview_gallery_frame = 0x7f08033d;
    public static final int ps_seek_bar_thumb_normal = 0x7f08033e;
    public static final int ps_seek_bar_thumb_pressed = 0x7f08033f;
    public static final int ps_select_complete_bg = 0x7f080340;
    public static final int ps_select_complete_normal_bg = 0x7f080341;
    public static final int ps_view_normal = 0x7f080342;
    public static final int ps_view_press = 0x7f080343;
    public static final int pt = 0x7f080344;
    /**
     * pubch_blue at 0x7f080345 and pubch_gray at 0x7f080346 are a pair whose only link is adjacent
     * spelling.
     */
    public static final int pubch_blue = 0x7f080345;
    public static final int pubch_gray = 0x7f080346;
    public static final int pw = 0x7f080347;
    public static final int py = 0x7f080348;
    public static final int qa = 0x7f080349;
    public static final int qrcode_demo = 0x7f08034a;
    public static final int re = 0x7f08034b;
    public static final int recording_volume = 0x7f08034c;
    /**
     * The rect_ run fills 31 consecutive values, 0x7f08034d through 0x7f08036b. Names that differ
     * only in a radius suffix, such as _round_4_dp and _round_6_dp, are often adjacent but not
     * always, so each field should be referenced by name.
     */
    public static final int rect_blue_gray_stroke = 0x7f08034d;
    public static final int rect_blue_round_4_dp = 0x7f08034e;
    public static final int rect_dash_stroke_gray_transparent = 0x7f08034f;
    public static final int rect_gray_round_4_dp = 0x7f080350;
    public static final int rect_light_blue_gray_stroke = 0x7f080351;
    public static final int rect_light_blue_round_4_dp = 0x7f080352;
    public static final int rect_light_blue_round_6_dp = 0x7f080353;
    public static final int rect_light_gray = 0x7f080354;
    public static final int rect_light_gray_round_4_dp = 0x7f080355;
    public static final int rect_light_gray_round_6_dp = 0x7f080356;
    public static final int rect_light_red_round_4_dp = 0x7f080357;
    public static final int rect_red_round_4_dp = 0x7f080358;
    public static final int rect_soft_gray = 0x7f080359;
    public static final int rect_soft_light_gray_round_4_dp = 0x7f08035a;
    public static final int rect_soft_light_grey_stroke_blue_round_4_dp = 0x7f08035b;
    public static final int rect_stroke_blue_round_4_dp = 0x7f08035c;
    public static final int rect_stroke_dark_gray_round_4_dp = 0x7f08035d;
    public static final int rect_stroke_gray_round_4_dp = 0x7f08035e;
    public static final int rect_stroke_gray_round_6_dp = 0x7f08035f;
    public static final int rect_stroke_gray_transparent = 0x7f080360;
    public static final int rect_stroke_light_blue_round_4_dp = 0x7f080361;
    public static final int rect_stroke_light_red_round_4_dp = 0x7f080362;
    public static final int rect_stroke_red_round_4_dp = 0x7f080363;
    public static final int rect_ticket_inner_background = 0x7f080364;
    public static final int rect_white = 0x7f080365;
    public static final int rect_white_half_round = 0x7f080366;
    public static final int rect_white_round_2_dp = 0x7f080367;
    public static final int rect_white_round_6_dp = 0x7f080368;
    public static final int rect_white_round_8_dp = 0x7f080369;
    public static final int rect_white_stroke_grey = 0x7f08036a;
    public static final int rect_white_stroke_grey_round_8 = 0x7f08036b;
    public static final int reject_btn_bg = 0x7f08036c;
    public static final int reply_close_btn = 0x7f08036d;
    public static final int ro = 0x7f08036e;
    public static final int round_4dp_soft_light_gray = 0x7f08036f;
    public static final int rs = 0x7f080370;
    public static final int ru = 0x7f080371;
    public static final int rw = 0x7f080372;
    public static final int sa = 0x7f080373;
    public static final int sb = 0x7f080374;
    public static final int sc = 0x7f080375;
    public static final int sd = 0x7f080376;
    public static final int se = 0x7f080377;
    /**
     * The secondary button backgrounds repeat the disable, normal, pressed order at 0x7f080378
     * through 0x7f08037a, exactly 0x77 above their primary counterparts. That distance is only the
     * count of names sorting between the two sets.
     */
    public static final int secondary_btn_background_disable = 0x7f080378;
    public static final int secondary_btn_background_normal = 0x7f080379;
    public static final int secondary_btn_background_pressed = 0x7f08037a;
    /**
     * The sel_ fields take 0x7f08037b through 0x7f08037f. sel_primary_button sorts before
     * sel_primary_negative_button because 'b' is less than 'n'.
     */
    public static final int sel_button_radio = 0x7f08037b;
    public static final int sel_negative_button = 0x7f08037c;
    public static final int sel_primary_button = 0x7f08037d;
    public static final int sel_primary_negative_button = 0x7f08037e;
    public static final int sel_secondary_button = 0x7f08037f;
    public static final int selectable_item_background = 0x7f080380;
    public static final int selectable_item_background_color_blue_drawable = 0x7f080381;
    public static final int selectable_item_background_dark = 0x7f080382;
    public static final int selector_face_text = 0x7f080383;
    public static final int sg = 0x7f080384;
    public static final int sh = 0x7f080385;
    public static final int shape_circle = 0x7f080386;
    public static final int shape_dialog = 0x7f080387;
    public static final int shape_search = 0x7f080388;
    public static final int shape_side_bar_bg = 0x7f080389;
    public static final int shape_toast_bg = 0x7f08038a;
    public static final int si = 0x7f08038b;
    public static final int sj = 0x7f08038c;
    public static final int sk = 0x7f08038d;
    public static final int sl = 0x7f08038e;
    public static final int sm = 0x7f08038f;
    public static final int sn = 0x7f080390;
    public static final int so = 0x7f080391;
    public static final int sr = 0x7f080392;
    public static final int ss = 0x7f080393;
    public static final int st = 0x7f080394;
    public static final int sv = 0x7f080395;
    /**
     * switch_thumb and switch_track each come as plain, _blue and _gray, giving 0x7f080396 through
     * 0x7f08039b. Every thumb value sorts before every track value.
     */
    public static final int switch_thumb = 0x7f080396;
    public static final int switch_thumb_blue = 0x7f080397;
    public static final int switch_thumb_gray = 0x7f080398;
    public static final int switch_track = 0x7f080399;
    public static final int switch_track_blue = 0x7f08039a;
    public static final int switch_track_gray = 0x7f08039b;
    public static final int sx = 0x7f08039c;
    public static final int sy = 0x7f08039d;
    public static final int sz = 0x7f08039e;
    public static final int tab_indicator = 0x7f08039f;
    public static final int tab_indicator_drawable = 0x7f0803a0;
    public static final int target_button_shape = 0x7f0803a1;
    public static final int tc = 0x7f0803a2;
    public static final int td = 0x7f0803a3;
    public static final int test_custom_background = 0x7f0803a4;
    public static final int test_level_drawable = 0x7f0803a5;
    public static final int text_border = 0x7f0803a6;
    public static final int text_wheel_colors = 0x7f0803a7;
    public static final int text_wheel_highlight_bg = 0x7f0803a8;
    public static final int tf = 0x7f0803a9;
    public static final int tg = 0x7f0803aa;
    public static final int th = 0x7f0803ab;
    public static final int thumb_seek_bar_alpha_easy_photos = 0x7f0803ac;
    public static final int tj = 0x7f0803ad;
    public static final int tk = 0x7f0803ae;
    public static final int tl = 0x7f0803af;
    public static final int tm = 0x7f0803b0;
    public static final int tn = 0x7f0803b1;
    public static final int to = 0x7f0803b2;
    public static final int tooltip_frame_dark = 0x7f0803b3;
    public static final int tooltip_frame_light = 0x7f0803b4;
    public static final int tr = 0x7f0803b5;
    public static final int trans_bg = 0x7f0803b6;
    public static final int tt = 0x7f0803b7;
    public static final int tv = 0x7f0803b8;
    public static final int tw = 0x7f0803b9;
    public static final int tz = 0x7f0803ba;
    /**
     * u1163_div (0x7f0803bb) sorts before u46_div (0x7f0803bc) because '1' is less than '4' at the
     * first differing character. Both precede ua because digits are below letters.
     */
    public static final int u1163_div = 0x7f0803bb;
    public static final int u46_div = 0x7f0803bc;
    public static final int ua = 0x7f0803bd;
    public static final int ug = 0x7f0803be;
    public static final int um = 0x7f0803bf;
    public static final int unlock = 0x7f0803c0;
    public static final int us = 0x7f0803c1;
    public static final int uy = 0x7f0803c2;
    public static final int uz = 0x7f0803c3;
    public static final int va = 0x7f0803c4;
    public static final int vc = 0x7f0803c5;
    public static final int ve = 0x7f0803c6;
    public static final int vg = 0x7f0803c7;
    public static final int vi = 0x7f0803c8;
    /**
     * The video_ run spans 0x7f0803c9 to 0x7f0803e5. Pressed and normal variants appear as _normal
     * then _pressed for the same stem, for example video_pause_normal at 0x7f0803d8 and
     * video_pause_pressed at 0x7f0803d9.
     */
    public static final int video_back = 0x7f0803c9;
    public static final int video_backward_icon = 0x7f0803ca;
    public static final int video_brightness_6_white_36dp = 0x7f0803cb;
    public static final int video_click_error_selector = 0x7f0803cc;
    public static final int video_click_pause_selector = 0x7f0803cd;
    public static final int video_click_play_selector = 0x7f0803ce;
    public static final int video_dialog_progress = 0x7f0803cf;
    public static final int video_dialog_progress_bg = 0x7f0803d0;
    public static final int video_enlarge = 0x7f0803d1;
    public static final int video_error_normal = 0x7f0803d2;
    public static final int video_error_pressed = 0x7f0803d3;
    public static final int video_forward_icon = 0x7f0803d4;
    public static final int video_jump_btn_bg = 0x7f0803d5;
    public static final int video_loading = 0x7f0803d6;
    public static final int video_loading_bg = 0x7f0803d7;
    public static final int video_pause_normal = 0x7f0803d8;
    public static final int video_pause_pressed = 0x7f0803d9;
    public static final int video_play_normal = 0x7f0803da;
    public static final int video_play_pressed = 0x7f0803db;
    public static final int video_progress = 0x7f0803dc;
    public static final int video_seek_progress = 0x7f0803dd;
    public static final int video_seek_thumb = 0x7f0803de;
    public static final int video_seek_thumb_normal = 0x7f0803df;
    public static final int video_seek_thumb_pressed = 0x7f0803e0;
    public static final int video_shrink = 0x7f0803e1;
    public static final int video_small_close = 0x7f0803e2;
    public static final int video_title_bg = 0x7f0803e3;
    public static final int video_volume_icon = 0x7f0803e4;
    public static final int video_volume_progress_bg = 0x7f0803e5;
    public static final int view_original_image_border = 0x7f0803e6;
    public static final int vn = 0x7f0803e7;
    public static final int voice_btn_selector = 0x7f0803e8;
    /**
     * voice_msg_playing_1 through voice_msg_playing_3 hold 0x7f0803e9 through 0x7f0803eb, so frame
     * n is 0x7f0803e8 + n for n from 1 to 3. n = 0 would land on voice_btn_selector and n = 4 on
     * vu, so a frame counter has to wrap within 1..3.
     */
    public static final int voice_msg_playing_1 = 0x7f0803e9;
    public static final int voice_msg_playing_2 = 0x7f0803ea;
    public static final int voice_msg_playing_3 = 0x7f0803eb;
    public static final int vu = 0x7f0803ec;
    public static final int wf = 0x7f0803ed;
    public static final int wheel_action_sheet_bg = 0x7f0803ee;
    public static final int white_back_ground = 0x7f0803ef;
    public static final int ws = 0x7f0803f0;
    public static final int xk = 0x7f0803f1;
    /**
     * The four xupdate_ fields sit at 0x7f0803f2 through 0x7f0803f5, between xk and ye, purely by
     * spelling.
     */
    public static final int xupdate_bg_app_info = 0x7f0803f2;
    public static final int xupdate_bg_app_top = 0x7f0803f3;
    public static final int xupdate_icon_app_close = 0x7f0803f4;
    public static final int xupdate_icon_app_update = 0x7f0803f5;
    public static final int ye = 0x7f0803f6;
    public static final int yt = 0x7f0803f7;
    public static final int za = 0x7f0803f8;
    public static final int zm = 0x7f0803f9;
    /**
     * Last and highest value, 0x7f0803fa, well below Integer.MAX_VALUE (0x7fffffff), so every
     * value in the class is positive and signed comparisons order them correctly. Counting from
     * the first entry, 0x3fa - 0x007 + 1 = 1012 fields, one value each. Values never repeat, so a
     * switch over them or a map keyed by them cannot collide.
     */
    public static final int zw = 0x7f0803fa;

    /**
     * The private constructor is the only constructor, so no code outside the class can create an
     * instance. The fields are all static, so there is nothing an instance could hold.
     */
    private R$drawable() {
    }
}
