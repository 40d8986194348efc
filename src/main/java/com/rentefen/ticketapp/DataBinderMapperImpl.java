/*
 * Turns an Android layout resource id into the data-binding object generated for that layout. At
 * class load the static block fills a SparseIntArray that maps each resource id to a small
 * positive local id. getDataBinder(View) looks the id up and switches on the local id. It then
 * requires the root view's tag to equal one exact "layout/<name>_0" string before it builds the
 * binding. Resource ids that are not in the table give null. The View[] overload checks only that
 * a tag is present, and collectDependencies hands back two further mappers.
 */
package com.rentefen.ticketapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AboutBinding;
import unnamed.FragmentAccountBinding;
import unnamed.AccountSecurityBinding;
import unnamed.BusinessItemStatisticsPageBinding;
import unnamed.ActivityLiveCameraDetailsBinding;
import unnamed.ActivityLiveCameraListBinding;
import unnamed.ContactListBinding;
import unnamed.ActivityProfileBinding;
import unnamed.ContactServiceListBinding;
import unnamed.ConversationListBinding;
import unnamed.NoticeCreateBinding;
import unnamed.DeviceAttrsValuesItemBinding;
import unnamed.ActivityDeviceInformationDetailBinding;
import unnamed.DeviceInfoBinding;
import unnamed.ActivityDeviceListBinding;
import unnamed.FragmentDeviceListBinding;
import unnamed.DeviceListItemBinding;
import unnamed.DeviceMaintainRecordItemBinding;
import unnamed.ActivityDevBinding;
import unnamed.ActivityEntranceQrCodeBinding;
import unnamed.FragmentHomeBinding;
import unnamed.ActivityImSearchBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityManualReportBinding;
import unnamed.FragmentManualReportBinding;
import unnamed.DialogServiceTypeBinding;
import unnamed.MobileStatisticsBinding;
import unnamed.ActivityModbusSetupDetailsBinding;
import unnamed.ProjectListBinding;
import unnamed.MyTicketListBinding;
import unnamed.ActivityNetworkTestingBinding;
import unnamed.ActivityNoticeRecordDetailBinding;
import unnamed.ActivityNoticeRecordListBinding;
import com.rentefen.ticketapp.databinding.NotificationListBinding;
import unnamed.PersonalInformationBinding;
import com.rentefen.ticketapp.ticket.ActivityReportHistoryListBinding;
import unnamed.ReportListItemBinding;
import unnamed.ActivityScanCodeBinding;
import unnamed.TicketSearchListBinding;
import com.rentefen.ticketapp.ticket.SelectJobBinding;
import unnamed.ActivitySelectPlaceBinding;
import unnamed.FragmentSelectPlaceCategoryBinding;
import unnamed.FragmentPlaceSelectBinding;
import com.rentefen.ticketapp.ticket.ActivitySelectJobBinding;
import unnamed.AtytSensorSetup02Binding;
import unnamed.AtytSensorSetup01Binding;
import unnamed.SettingsBinding;
import com.rentefen.ticketapp.ticket.CommonSelectBinding;
import unnamed.FragmentTwoStepsPatrolBinding;
import unnamed.ShootActivityBinding;
import unnamed.TicketDetailsBinding;
import unnamed.TicketDetailOneDescriptionBinding;
import unnamed.FragmentTicketDetailsThreeConfirmBinding;
import unnamed.TicketSecondStepMaintainBinding;
import unnamed.TicketItemBinding;
import unnamed.TicketSupervisorItemBinding;
import unnamed.AtxWebcamPreviewBinding;
import com.rentefen.ticketapp.databinding.WorkSpaceBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps this module's layout resource ids to binding classes. Each layout needs three matching
 * pieces here: a constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a case in getDataBinder. Without
 * the map entry, getDataBinder returns null for that layout. Without the case, the switch falls through to the final
 * null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 65, each used once; dropped layouts left gaps. 0
   * stays unused because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0
   * as "not a layout of this module". Two constants with the same value would not compile, since
   * every constant is a case label in one switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Both uses of local id 2 go through this constant by name: the static block stores it under
   * R.layout.account_security, and it is the second case label. Changing the number alone
   * therefore keeps the pair consistent, as long as the new value stays positive and unique.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYCAMERALIVEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYCAMERALIVELIST = 4;

  /**
   * No constant holds 5. Local ids only have to be positive and distinct, not contiguous, so
   * skipping from 4 to 6 changes nothing in the lookup or the switch.
   */
  private static final int LAYOUT_ACTIVITYCONTACTLIST = 6;

  /**
   * Although the name says CONTACT, the static block stores this id for R.layout.activity_profile,
   * and its case builds ActivityProfileBinding.
   */
  private static final int LAYOUT_ACTIVITYCONTACTPROFILE = 7;

  private static final int LAYOUT_ACTIVITYCONTACTSERVICELIST = 8;

  private static final int LAYOUT_ACTIVITYCONVERSATIONLIST = 9;

  /**
   * Stored for R.layout.activity_notice_create, whose case builds NoticeCreateBinding, a class
   * name that does not follow the layout name.
   */
  private static final int LAYOUT_ACTIVITYCREATENOTICE = 10;

  private static final int LAYOUT_ACTIVITYDEV = 11;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 12;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 13;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 14;

  private static final int LAYOUT_ACTIVITYENTRANCEQRCODE = 15;

  private static final int LAYOUT_ACTIVITYIMSEARCH = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMANUALREPORT = 19;

  /**
   * Stored for R.layout.activity_statistics, not for a layout with "mobile" in its name; the case
   * builds MobileStatisticsBinding.
   */
  private static final int LAYOUT_ACTIVITYMOBILESTATISTICS = 20;

  private static final int LAYOUT_ACTIVITYMODBUSSETUPDETAILS = 21;

  /**
   * Stored for R.layout.project_list; the MY in the constant name has no counterpart in the layout
   * or in ProjectListBinding.
   */
  private static final int LAYOUT_ACTIVITYMYPROJECTLIST = 22;

  private static final int LAYOUT_ACTIVITYMYTICKETLIST = 23;

  private static final int LAYOUT_ACTIVITYNETWORKTESTING = 24;

  private static final int LAYOUT_ACTIVITYNOTICEDETAILS = 25;

  private static final int LAYOUT_ACTIVITYNOTICERECORDLIST = 26;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 27;

  private static final int LAYOUT_ACTIVITYREPORTHISTORYLIST = 28;

  private static final int LAYOUT_ACTIVITYSCAN = 29;

  private static final int LAYOUT_ACTIVITYSEARCHTICKETLIST = 30;

  private static final int LAYOUT_ACTIVITYSELECTPLACE = 31;

  /**
   * Jumps from 31 to 34, so no constant holds 32 or 33. This id serves
   * R.layout.activity_select_job and builds ActivitySelectJobBinding from the
   * com.rentefen.ticketapp.ticket package.
   */
  private static final int LAYOUT_ACTIVITYSELECTTICKETJOB = 34;

  /**
   * The numbering crosses over here: 35 (DETAILS) is stored for atyt_sensor_setup_02, while 36
   * (GUIDE) is stored for atyt_sensor_setup_01. Local id order therefore does not follow the
   * layouts' numeric suffixes.
   */
  private static final int LAYOUT_ACTIVITYSENSORSETUPDETAILS = 35;

  private static final int LAYOUT_ACTIVITYSENSORSETUPGUIDE = 36;

  private static final int LAYOUT_ACTIVITYSETTINGS = 37;

  private static final int LAYOUT_ACTIVITYSHOOT = 38;

  /**
   * No constant holds 39; the ids go from 38 to 40.
   */
  private static final int LAYOUT_ACTIVITYTICKETDETAILS = 40;

  /**
   * Stored for R.layout.atx_webcam_preview and builds AtxWebcamPreviewBinding.
   */
  private static final int LAYOUT_ACTIVITYWEBCAMPREVIEW = 41;

  private static final int LAYOUT_FRAGMENTACCOUNT = 42;

  /**
   * No constant holds 43; the ids go from 42 to 44.
   */
  private static final int LAYOUT_FRAGMENTDEVICELIST = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTMANUALREPORT = 46;

  /**
   * A FRAGMENT-named constant that is stored for R.layout.dialog_service_type and builds
   * DialogServiceTypeBinding.
   */
  private static final int LAYOUT_FRAGMENTMANUALREPORTSELECTSERVICE = 47;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 48;

  /**
   * Stored for R.layout.select_job_layout and builds SelectJobBinding. This is a different layout
   * and class from local id 34, which handles activity_select_job.
   */
  private static final int LAYOUT_FRAGMENTSELECTJOB = 49;

  /**
   * Stored for R.layout.fragment_place_select. Id 51 below is stored for
   * fragment_select_place_category; both SPACE constants map to layouts named "place".
   */
  private static final int LAYOUT_FRAGMENTSELECTSPACE = 50;

  private static final int LAYOUT_FRAGMENTSELECTSPACECATEGORY = 51;

  /**
   * No constant holds 52. This id and the next two cover the ONE, THREE and TWO ticket detail
   * layouts: ticket_detail_one_description, fragment_ticket_details_three_confirm and
   * ticket_second_step_maintain.
   */
  private static final int LAYOUT_FRAGMENTTICKETDETAILSONEDESCRIPTION = 53;

  /**
   * The name says COMMIT, but the layout it is stored for is
   * fragment_ticket_details_three_confirm.
   */
  private static final int LAYOUT_FRAGMENTTICKETDETAILSTHREECOMMITFRAGMENT = 54;

  /**
   * Stored for R.layout.ticket_second_step_maintain. Local id 65 handles
   * fragment_two_steps_patrol, a separate layout with its own binding class.
   */
  private static final int LAYOUT_FRAGMENTTICKETDETAILSTWOSTEPS = 55;

  /**
   * Stored for R.layout.work_space. Its binding, WorkSpaceBinding, is imported from
   * com.rentefen.ticketapp.databinding rather than from the package most other bindings use.
   */
  private static final int LAYOUT_FRAGMENTWORKSPACE = 56;

  private static final int LAYOUT_ITEMDEVICEATTRSVALUES = 57;

  private static final int LAYOUT_ITEMDEVICELIST = 58;

  private static final int LAYOUT_ITEMDEVICEMAINTAINRECORD = 59;

  private static final int LAYOUT_ITEMREPORTLIST = 60;

  private static final int LAYOUT_ITEMTICKET = 61;

  private static final int LAYOUT_ITEMTICKETSUPERVISOR = 62;

  /**
   * Last of the alphabetical ids; layouts added later take 64 and up.
   */
  private static final int LAYOUT_PAGEBUSINESSITEMSTATISTICS = 63;

  /**
   * Stored for R.layout.common_select. Its binding, CommonSelectBinding, comes from the
   * com.rentefen.ticketapp.ticket package.
   */
  private static final int LAYOUT_COMMONSELECT = 64;

  /**
   * Highest local id. Nothing caps the range apart from int size and the rule that every value is
   * positive and unique.
   */
  private static final int LAYOUT_FRAGMENTTWOSTEPSPATROL = 65;

  /**
   * The 63 is an initial capacity, not a size. The static block stores 59 entries, so the backing
   * arrays do not need to grow while it runs. Because the field is public and static, the whole
   * process shares this one instance, and any entry written later changes what both getDataBinder
   * overloads resolve.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs one resource id with one local id. Putting the same resource id twice keeps
    // only the last value, so a layout can reach only one case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about, LAYOUT_ACTIVITYABOUT);
    // Keys are the int resource ids from the generated R class, and values are the local ids
    // above. A resource id missing from these puts cannot reach its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_camera_details, LAYOUT_ACTIVITYCAMERALIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_camera_list, LAYOUT_ACTIVITYCAMERALIVELIST);
    // R.layout.contact_list gets 6 here; it later reaches the ContactListBinding case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYCONTACTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_service_list, LAYOUT_ACTIVITYCONTACTSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_list, LAYOUT_ACTIVITYCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_create, LAYOUT_ACTIVITYCREATENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev, LAYOUT_ACTIVITYDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_information_detail, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance_qr_code, LAYOUT_ACTIVITYENTRANCEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_search, LAYOUT_ACTIVITYIMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_report, LAYOUT_ACTIVITYMANUALREPORT);
    // Worked path: R.layout.activity_statistics gives 20 here, the switch picks
    // LAYOUT_ACTIVITYMOBILESTATISTICS, and a tag of "layout/activity_statistics_0" yields
    // MobileStatisticsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics, LAYOUT_ACTIVITYMOBILESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modbus_setup_details, LAYOUT_ACTIVITYMODBUSSETUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_list, LAYOUT_ACTIVITYMYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ticket_list, LAYOUT_ACTIVITYMYTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_testing, LAYOUT_ACTIVITYNETWORKTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_record_detail, LAYOUT_ACTIVITYNOTICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_record_list, LAYOUT_ACTIVITYNOTICERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_information, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_history_list, LAYOUT_ACTIVITYREPORTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_search_list, LAYOUT_ACTIVITYSEARCHTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_place, LAYOUT_ACTIVITYSELECTPLACE);
    // R.layout.activity_select_job gets 34, not 32 or 33, because the key must match the constant
    // that the switch tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_job, LAYOUT_ACTIVITYSELECTTICKETJOB);
    // The sensor layouts are put 02 first with 35, then 01 with 36. Swapping only the values would
    // send each layout to the other layout's case, and every tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atyt_sensor_setup_02, LAYOUT_ACTIVITYSENSORSETUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atyt_sensor_setup_01, LAYOUT_ACTIVITYSENSORSETUPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoot, LAYOUT_ACTIVITYSHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_details, LAYOUT_ACTIVITYTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atx_webcam_preview, LAYOUT_ACTIVITYWEBCAMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    // R.layout.manual_tab_fragment gets 46 and builds FragmentManualReportBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_tab_fragment, LAYOUT_FRAGMENTMANUALREPORT);
    // A dialog layout goes through the same lookup as activities and fragments; here
    // R.layout.dialog_service_type gets 47.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_type, LAYOUT_FRAGMENTMANUALREPORTSELECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    // R.layout.select_job_layout gets 49, kept apart from the 34 given to activity_select_job.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_job_layout, LAYOUT_FRAGMENTSELECTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_select, LAYOUT_FRAGMENTSELECTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_place_category, LAYOUT_FRAGMENTSELECTSPACECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_detail_one_description, LAYOUT_FRAGMENTTICKETDETAILSONEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_three_confirm, LAYOUT_FRAGMENTTICKETDETAILSTHREECOMMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_second_step_maintain, LAYOUT_FRAGMENTTICKETDETAILSTWOSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_space, LAYOUT_FRAGMENTWORKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_attrs_values, LAYOUT_ITEMDEVICEATTRSVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_maintain_record, LAYOUT_ITEMDEVICEMAINTAINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list, LAYOUT_ITEMREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_supervisor, LAYOUT_ITEMTICKETSUPERVISOR);
    // common_select (64) and fragment_two_steps_patrol (65) are put before
    // page_business_item_statistics (63). The order of puts has no effect, because SparseIntArray
    // keeps its keys sorted by resource id no matter when they are inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_select, LAYOUT_COMMONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_steps_patrol, LAYOUT_FRAGMENTTWOSTEPSPATROL);
    // After this put the map holds 59 entries, one per constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_business_item_statistics, LAYOUT_PAGEBUSINESSITEMSTATISTICS);
  }

  // Mappers of the library modules this module depends on.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call. The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // First entry: the mapper from the androidx.databinding.library.baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second entry: the mapper from the com.chad.library package. Each call creates fresh
    // instances of both mappers.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Returns the ArrayList typed as List, so the caller receives a list it can modify.
    return result;
  }

  // Creates the binding for a layout with a single root view.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray finds the key by binary search over its sorted keys. For a resource id it
    // does not hold, it returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 65, so this test separates found ids from the 0
    // default. A resource id outside this module skips the switch and reaches the final return
    // null.
    if(localizedLayoutId > 0) {
      // getTag returns an Object. Every case compares it through String.equals, so a tag that is
      // not a String never matches and always leads to the throw in that case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here, before any case runs. Without this check,
        // "layout/..._0".equals(null) would be false, and the case would throw an
        // IllegalArgumentException with "Received: null" instead of this message.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with "layout/" + layout name + "_0",
      // builds the binding on a match, and otherwise throws with the tag received. For example,
      // layout activity_login expects exactly "layout/activity_login_0". Binding class names are
      // not derived mechanically from layout names: activity_statistics maps to MobileStatisticsBinding
      // and page_business_item_statistics to BusinessItemStatisticsPageBinding. Each case
      // therefore names its class explicitly.
      switch(localizedLayoutId) {
        // Each case ends in either a return or a throw, so none falls through into the next label.
        // The braces only give each case its own block.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          // The string concatenation prints the tag through String.valueOf, so even a tag that is
          // not a String appears in the message.
          throw new IllegalArgumentException("The tag for about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/account_security_0".equals(tag)) {
            return new AccountSecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERALIVEDETAILS: {
          if ("layout/activity_live_camera_details_0".equals(tag)) {
            return new ActivityLiveCameraDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_camera_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERALIVELIST: {
          if ("layout/activity_live_camera_list_0".equals(tag)) {
            return new ActivityLiveCameraListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_camera_list is invalid. Received: " + tag);
        }
        // Local id 6 checks for "layout/contact_list_0" and builds ContactListBinding.
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          if ("layout/contact_list_0".equals(tag)) {
            return new ContactListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_list is invalid. Received: " + tag);
        }
        // The local id is named CONTACTPROFILE, but the tag expected here is
        // "layout/activity_profile_0".
        case  LAYOUT_ACTIVITYCONTACTPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSERVICELIST: {
          if ("layout/contact_service_list_0".equals(tag)) {
            return new ContactServiceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONLIST: {
          if ("layout/conversation_list_0".equals(tag)) {
            return new ConversationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_list is invalid. Received: " + tag);
        }
        // Example of a binding name not derived from its layout: activity_notice_create builds
        // NoticeCreateBinding.
        case  LAYOUT_ACTIVITYCREATENOTICE: {
          if ("layout/activity_notice_create_0".equals(tag)) {
            return new NoticeCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEV: {
          if ("layout/activity_dev_0".equals(tag)) {
            return new ActivityDevBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          if ("layout/activity_device_information_detail_0".equals(tag)) {
            return new ActivityDeviceInformationDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_information_detail is invalid. Received: " + tag);
        }
        // activity_device_info builds DeviceInfoBinding, while id 12 just above builds
        // ActivityDeviceInformationDetailBinding for activity_device_information_detail.
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new DeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRANCEQRCODE: {
          if ("layout/activity_entrance_qr_code_0".equals(tag)) {
            return new ActivityEntranceQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrance_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMSEARCH: {
          if ("layout/activity_im_search_0".equals(tag)) {
            return new ActivityImSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALREPORT: {
          if ("layout/activity_manual_report_0".equals(tag)) {
            return new ActivityManualReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_report is invalid. Received: " + tag);
        }
        // For the matching tag, this case builds the MobileStatisticsBinding named in the
        // explanatory comment above the switch.
        case  LAYOUT_ACTIVITYMOBILESTATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new MobileStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODBUSSETUPDETAILS: {
          if ("layout/activity_modbus_setup_details_0".equals(tag)) {
            return new ActivityModbusSetupDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modbus_setup_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROJECTLIST: {
          if ("layout/project_list_0".equals(tag)) {
            return new ProjectListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTICKETLIST: {
          if ("layout/my_ticket_list_0".equals(tag)) {
            return new MyTicketListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKTESTING: {
          if ("layout/activity_network_testing_0".equals(tag)) {
            return new ActivityNetworkTestingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAILS: {
          if ("layout/activity_notice_record_detail_0".equals(tag)) {
            return new ActivityNoticeRecordDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICERECORDLIST: {
          if ("layout/activity_notice_record_list_0".equals(tag)) {
            return new ActivityNoticeRecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/personal_information_0".equals(tag)) {
            return new PersonalInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTHISTORYLIST: {
          if ("layout/activity_report_history_list_0".equals(tag)) {
            return new ActivityReportHistoryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_code_0".equals(tag)) {
            return new ActivityScanCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTICKETLIST: {
          if ("layout/ticket_search_list_0".equals(tag)) {
            return new TicketSearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPLACE: {
          if ("layout/activity_select_place_0".equals(tag)) {
            return new ActivitySelectPlaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_place is invalid. Received: " + tag);
        }
        // Builds ActivitySelectJobBinding from the ticket package. The case for local id 49 below
        // builds a different class, SelectJobBinding, for select_job_layout.
        case  LAYOUT_ACTIVITYSELECTTICKETJOB: {
          if ("layout/activity_select_job_0".equals(tag)) {
            return new ActivitySelectJobBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_job is invalid. Received: " + tag);
        }
        // Local id 35 expects the "_02" layout's tag. Id 36 below expects the "_01" layout's tag,
        // matching the crossed pairing in the static block.
        case  LAYOUT_ACTIVITYSENSORSETUPDETAILS: {
          if ("layout/atyt_sensor_setup_02_0".equals(tag)) {
            return new AtytSensorSetup02Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for atyt_sensor_setup_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORSETUPGUIDE: {
          if ("layout/atyt_sensor_setup_01_0".equals(tag)) {
            return new AtytSensorSetup01Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for atyt_sensor_setup_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
        }
        // activity_shoot builds ShootActivityBinding; in this class name, "Activity" comes after
        // the rest rather than before it.
        case  LAYOUT_ACTIVITYSHOOT: {
          if ("layout/activity_shoot_0".equals(tag)) {
            return new ShootActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoot is invalid. Received: " + tag);
        }
        // activity_ticket_details builds TicketDetailsBinding, without the Activity prefix.
        case  LAYOUT_ACTIVITYTICKETDETAILS: {
          if ("layout/activity_ticket_details_0".equals(tag)) {
            return new TicketDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCAMPREVIEW: {
          if ("layout/atx_webcam_preview_0".equals(tag)) {
            return new AtxWebcamPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for atx_webcam_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALREPORT: {
          if ("layout/manual_tab_fragment_0".equals(tag)) {
            return new FragmentManualReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for manual_tab_fragment is invalid. Received: " + tag);
        }
        // A FRAGMENT-named case that checks for the dialog layout's tag,
        // "layout/dialog_service_type_0".
        case  LAYOUT_FRAGMENTMANUALREPORTSELECTSERVICE: {
          if ("layout/dialog_service_type_0".equals(tag)) {
            return new DialogServiceTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_type is invalid. Received: " + tag);
        }
        // Builds NotificationListBinding, imported from com.rentefen.ticketapp.databinding.
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if ("layout/notification_list_0".equals(tag)) {
            return new NotificationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTJOB: {
          if ("layout/select_job_layout_0".equals(tag)) {
            return new SelectJobBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_job_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSPACE: {
          if ("layout/fragment_place_select_0".equals(tag)) {
            return new FragmentPlaceSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSPACECATEGORY: {
          if ("layout/fragment_select_place_category_0".equals(tag)) {
            return new FragmentSelectPlaceCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_place_category is invalid. Received: " + tag);
        }
        // The ticket detail cases for ids 53, 54 and 55 each check their own layout name. Being
        // next to each other in the switch does not link them in any way.
        case  LAYOUT_FRAGMENTTICKETDETAILSONEDESCRIPTION: {
          if ("layout/ticket_detail_one_description_0".equals(tag)) {
            return new TicketDetailOneDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_detail_one_description is invalid. Received: " + tag);
        }
        // The name says COMMIT, but the tag checked is
        // "layout/fragment_ticket_details_three_confirm_0".
        case  LAYOUT_FRAGMENTTICKETDETAILSTHREECOMMITFRAGMENT: {
          if ("layout/fragment_ticket_details_three_confirm_0".equals(tag)) {
            return new FragmentTicketDetailsThreeConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_details_three_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETDETAILSTWOSTEPS: {
          if ("layout/ticket_second_step_maintain_0".equals(tag)) {
            return new TicketSecondStepMaintainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_second_step_maintain is invalid. Received: " + tag);
        }
        // Matches "layout/work_space_0" and builds WorkSpaceBinding from the databinding package.
        case  LAYOUT_FRAGMENTWORKSPACE: {
          if ("layout/work_space_0".equals(tag)) {
            return new WorkSpaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for work_space is invalid. Received: " + tag);
        }
        // The item layouts from 57 to 62 build bindings whose class names put "Item" after the
        // rest, for example item_device_attrs_values builds DeviceAttrsValuesItemBinding.
        case  LAYOUT_ITEMDEVICEATTRSVALUES: {
          if ("layout/item_device_attrs_values_0".equals(tag)) {
            return new DeviceAttrsValuesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_attrs_values is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICELIST: {
          if ("layout/item_device_list_0".equals(tag)) {
            return new DeviceListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMAINTAINRECORD: {
          if ("layout/item_device_maintain_record_0".equals(tag)) {
            return new DeviceMaintainRecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_maintain_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTLIST: {
          if ("layout/item_report_list_0".equals(tag)) {
            return new ReportListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKET: {
          if ("layout/item_ticket_0".equals(tag)) {
            return new TicketItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETSUPERVISOR: {
          if ("layout/item_ticket_supervisor_0".equals(tag)) {
            return new TicketSupervisorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket_supervisor is invalid. Received: " + tag);
        }
        // Id 63 comes before 64 and 65 here, just as in the constants. The order of case labels
        // does not affect which case a value selects.
        case  LAYOUT_PAGEBUSINESSITEMSTATISTICS: {
          if ("layout/page_business_item_statistics_0".equals(tag)) {
            return new BusinessItemStatisticsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_business_item_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSELECT: {
          if ("layout/common_select_0".equals(tag)) {
            return new CommonSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_select is invalid. Received: " + tag);
        }
        // Last case: id 65 requires "layout/fragment_two_steps_patrol_0". After it, the switch has
        // no default, which is why control can reach the final return only when the lookup gave 0.
        case  LAYOUT_FRAGMENTTWOSTEPSPATROL: {
          if ("layout/fragment_two_steps_patrol_0".equals(tag)) {
            return new FragmentTwoStepsPatrolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_steps_patrol is invalid. Received: " + tag);
        }
      }
    }
    // Every local id above has a case that either returns or throws. This line is therefore
    // reached only for a resource id absent from the map, and null here means this mapper holds no
    // binding for it.
    return null;
  }

  // No layout here has several root views; only the tag of the first one is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so even a known layout id raises no
    // error in that case.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in getDataBinder(View): an id outside this module gives 0, and the method returns null without
    // reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same 0 test as in the single-view overload. A resource id not in the table skips the tag
    // read and falls to the last return null.
    if(localizedLayoutId > 0) {
      // Only the first element is read; any later elements of the array are not touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message as the single-view overload. For a known layout, a null tag on views[0] is
        // the only input that makes this method throw.
        throw new RuntimeException("view must have a tag");
      }
      // For a known layout with a non-null tag, the result is null, and the tag's value is never
      // compared with any "layout/..._0" string.
      return null;
    }
    // Null for any resource id that the table does not contain.
    return null;
  }
}
