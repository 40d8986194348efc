/*
 * Groups integer identifiers for string entries, such as action bar, menu shortcut, search view,
 * share and toolbar texts, as public constants on one class that is never instantiated. Callers
 * read the fields directly, and there is no shared mutable state or call order.
 */
package androidx.databinding.library.baseAdapters;

public final class R$string {
    
    /**
     * Private, so the class only serves as a namespace for its static fields.
     */
    private R$string() {
    }

    /**
     * Each field is a static final int set from a literal, so Java inlines it into referencing
     * code, and changing a value needs those callers recompiled.
     */
    public static final int abc_action_bar_home_description = 0x7f120122;

    /**
     * From 0x7f120122 here to 0x7f12013c, values rise by one per field in declaration order.
     */
    public static final int abc_action_bar_up_description = 0x7f120123;

    public static final int abc_action_menu_overflow_description = 0x7f120124;

    public static final int abc_action_mode_done = 0x7f120125;

    public static final int abc_activity_chooser_view_see_all = 0x7f120126;

    public static final int abc_activitychooserview_choose_application = 0x7f120127;

    public static final int abc_capital_off = 0x7f120128;

    public static final int abc_capital_on = 0x7f120129;

    public static final int abc_menu_alt_shortcut_label = 0x7f12012a;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f12012b;

    public static final int abc_menu_delete_shortcut_label = 0x7f12012c;

    public static final int abc_menu_enter_shortcut_label = 0x7f12012d;

    public static final int abc_menu_function_shortcut_label = 0x7f12012e;

    public static final int abc_menu_meta_shortcut_label = 0x7f12012f;

    public static final int abc_menu_shift_shortcut_label = 0x7f120130;

    public static final int abc_menu_space_shortcut_label = 0x7f120131;

    public static final int abc_menu_sym_shortcut_label = 0x7f120132;

    public static final int abc_prepend_shortcut_label = 0x7f120133;

    public static final int abc_search_hint = 0x7f120134;

    public static final int abc_searchview_description_clear = 0x7f120135;

    public static final int abc_searchview_description_query = 0x7f120136;

    public static final int abc_searchview_description_search = 0x7f120137;

    public static final int abc_searchview_description_submit = 0x7f120138;

    public static final int abc_searchview_description_voice = 0x7f120139;

    public static final int abc_shareactionprovider_share_with = 0x7f12013a;

    public static final int abc_shareactionprovider_share_with_application = 0x7f12013b;

    public static final int abc_toolbar_collapse_description = 0x7f12013c;

    /**
     * This field and the next break that run, so identifiers are not contiguous across the class.
     */
    public static final int search_menu_title = 0x7f120447;

    public static final int status_bar_notification_info_overflow = 0x7f12047f;
}
