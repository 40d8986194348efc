/*
 * Holds named int constants, one per string entry, covering search view, menu shortcut label,
 * action bar, sharing and toolbar text, for other code to read by field name. The class has no
 * state and no methods. It cannot be created or extended, so its static fields are its only use.
 */
package androidx.appcompat;

public final class R$string {
  /**
   * The values from here through abc_toolbar_collapse_description rise by one per field, in field
   * order. A new field placed inside this run needs a value that collides with none of them.
   */
  public static final int abc_action_bar_home_description = 2131886370;
  
  public static final int abc_action_bar_up_description = 2131886371;
  
  public static final int abc_action_menu_overflow_description = 2131886372;
  
  public static final int abc_action_mode_done = 2131886373;
  
  public static final int abc_activity_chooser_view_see_all = 2131886374;
  
  public static final int abc_activitychooserview_choose_application = 2131886375;
  
  public static final int abc_capital_off = 2131886376;
  
  public static final int abc_capital_on = 2131886377;
  
  public static final int abc_menu_alt_shortcut_label = 2131886378;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131886379;
  
  public static final int abc_menu_delete_shortcut_label = 2131886380;
  
  public static final int abc_menu_enter_shortcut_label = 2131886381;
  
  public static final int abc_menu_function_shortcut_label = 2131886382;
  
  public static final int abc_menu_meta_shortcut_label = 2131886383;
  
  public static final int abc_menu_shift_shortcut_label = 2131886384;
  
  public static final int abc_menu_space_shortcut_label = 2131886385;
  
  public static final int abc_menu_sym_shortcut_label = 2131886386;
  
  public static final int abc_prepend_shortcut_label = 2131886387;
  
  public static final int abc_search_hint = 2131886388;
  
  public static final int abc_searchview_description_clear = 2131886389;
  
  public static final int abc_searchview_description_query = 2131886390;
  
  public static final int abc_searchview_description_search = 2131886391;
  
  public static final int abc_searchview_description_submit = 2131886392;
  
  public static final int abc_searchview_description_voice = 2131886393;
  
  public static final int abc_shareactionprovider_share_with = 2131886394;
  
  public static final int abc_shareactionprovider_share_with_application = 2131886395;
  
  public static final int abc_toolbar_collapse_description = 2131886396;
  
  /**
   * This value lies well past the run above, so it does not follow the same one-step sequence.
   */
  public static final int search_menu_title = 2131887175;
  
  /**
   * The private constructor blocks instances, since every member is a static constant.
   */
  private R$string() {}
}
