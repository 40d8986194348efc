package com.rentefen.ticketapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AboutActivityBinding;
import unnamed.AccountFragmentBinding;
import unnamed.AccountSecurityActivityBinding;
import unnamed.BusinessItemStatisticsPageBinding;
import unnamed.CameraLiveDetailsActivityBinding;
import unnamed.CameraLiveListActivityBinding;
import unnamed.ChatFragmentBinding;
import unnamed.ContactActivityBinding;
import unnamed.ContactListActivityBinding;
import unnamed.ContactProfileActivityBinding;
import unnamed.ContactServiceListActivityBinding;
import unnamed.ConversationListActivityBinding;
import unnamed.CreateNoticeActivityBinding;
import unnamed.DeviceAttrsValuesItemBinding;
import unnamed.DeviceDetailsActivityBinding;
import unnamed.DeviceInfoActivityBinding;
import unnamed.DeviceListActivityBinding;
import unnamed.DeviceListFragmentBinding;
import unnamed.DeviceListItemBinding;
import unnamed.DeviceMaintainRecordItemBinding;
import unnamed.DevActivityBinding;
import unnamed.EntranceQrCodeActivityBinding;
import unnamed.HomeFragmentBinding;
import unnamed.ImSearchActivityBinding;
import unnamed.LoginActivityBinding;
import unnamed.MainActivityBinding;
import unnamed.ManualReportActivityBinding;
import unnamed.ManualReportFragmentBinding;
import unnamed.ManualReportSelectServiceFragmentBinding;
import unnamed.MobileStatisticsActivityBinding;
import unnamed.ModbusSetupDetailsActivityBinding;
import unnamed.MyProjectListActivityBinding;
import unnamed.MyTicketListActivityBinding;
import unnamed.NetworkTestingActivityBinding;
import unnamed.NoticeDetailsActivityBinding;
import unnamed.NoticeRecordListActivityBinding;
import unnamed.NotificationListFragmentBinding;
import unnamed.PersonalInfoActivityBinding;
import unnamed.ReportHistoryListActivityBinding;
import unnamed.ReportListItemBinding;
import unnamed.ScanActivityBinding;
import unnamed.SearchTicketListActivityBinding;
import unnamed.SelectJobFragmentBinding;
import unnamed.SelectPlaceActivityBinding;
import unnamed.SelectPlaceAlternativeActivityBinding;
import unnamed.SelectSpaceActivityBinding;
import unnamed.SelectSpaceCategoryFragmentBinding;
import unnamed.SelectSpaceFragmentBinding;
import unnamed.SelectTicketJobActivityBinding;
import unnamed.SensorSetupDetailsActivityBinding;
import unnamed.SensorSetupGuideActivityBinding;
import unnamed.SettingsActivityBinding;
import unnamed.ShootActivityBinding;
import unnamed.SlideMenuFragmentBinding;
import unnamed.TicketDetailFragActivityBinding;
import unnamed.TicketDetailsActivityBinding;
import unnamed.TicketDetailsOneDescriptionFragmentBinding;
import unnamed.TicketDetailsThreeCommitFragmentBinding;
import unnamed.TicketDetailsTwoStepsFragmentBinding;
import unnamed.TicketItemBinding;
import unnamed.TicketSupervisorItemBinding;
import unnamed.WebcamPreviewActivityBinding;
import unnamed.WorkSpaceFragmentBinding;
import unnamed.eh0;
import unnamed.fh0;

/**
 * Maps this module's layout resource ids to binding classes. Each layout needs three matching
 * pieces here: a constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a case in b. Without the map
 * entry, b returns null for that layout. Without the case, the switch falls through to the final
 * null.
 */
public class DataBinderMapperImpl extends eh0 {
  /**
   * Local ids run from 1 to 63 with no gaps, in the alphabetical order of the layout names. 0
   * stays unused because SparseIntArray.get returns 0 for a key it does not hold, and b treats 0
   * as "not a layout of this module". Two constants with the same value would not compile, since
   * every constant is a case label in one switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYCAMERALIVEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYCAMERALIVELIST = 4;

  private static final int LAYOUT_ACTIVITYCONTACT = 5;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 6;

  private static final int LAYOUT_ACTIVITYCONTACTPROFILE = 7;

  private static final int LAYOUT_ACTIVITYCONTACTSERVICELIST = 8;

  private static final int LAYOUT_ACTIVITYCONVERSATIONLIST = 9;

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

  private static final int LAYOUT_ACTIVITYMOBILESTATISTICS = 20;

  private static final int LAYOUT_ACTIVITYMODBUSSETUPDETAILS = 21;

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

  private static final int LAYOUT_ACTIVITYSELECTPLACEALTERNATIVE = 32;

  private static final int LAYOUT_ACTIVITYSELECTSPACE = 33;

  private static final int LAYOUT_ACTIVITYSELECTTICKETJOB = 34;

  private static final int LAYOUT_ACTIVITYSENSORSETUPDETAILS = 35;

  private static final int LAYOUT_ACTIVITYSENSORSETUPGUIDE = 36;

  private static final int LAYOUT_ACTIVITYSETTINGS = 37;

  private static final int LAYOUT_ACTIVITYSHOOT = 38;

  /**
   * activity_ticket_detail_frag and activity_ticket_details are separate layouts with separate
   * bindings. Their names differ only after "detail", so the two cases are easy to confuse.
   */
  private static final int LAYOUT_ACTIVITYTICKETDETAILFRAG = 39;

  private static final int LAYOUT_ACTIVITYTICKETDETAILS = 40;

  private static final int LAYOUT_ACTIVITYWEBCAMPREVIEW = 41;

  private static final int LAYOUT_FRAGMENTACCOUNT = 42;

  private static final int LAYOUT_FRAGMENTCHAT = 43;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTMANUALREPORT = 46;

  private static final int LAYOUT_FRAGMENTMANUALREPORTSELECTSERVICE = 47;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 48;

  private static final int LAYOUT_FRAGMENTSELECTJOB = 49;

  private static final int LAYOUT_FRAGMENTSELECTSPACE = 50;

  private static final int LAYOUT_FRAGMENTSELECTSPACECATEGORY = 51;

  private static final int LAYOUT_FRAGMENTSLIDEMENU = 52;

  private static final int LAYOUT_FRAGMENTTICKETDETAILSONEDESCRIPTION = 53;

  /**
   * The constant ends in FRAGMENT, but the layout is named fragment_ticket_details_three_commit_
   * with a trailing underscore. The tag check in b follows the layout name, not this constant's
   * name.
   */
  private static final int LAYOUT_FRAGMENTTICKETDETAILSTHREECOMMITFRAGMENT = 54;

  private static final int LAYOUT_FRAGMENTTICKETDETAILSTWOSTEPS = 55;

  private static final int LAYOUT_FRAGMENTWORKSPACE = 56;

  private static final int LAYOUT_ITEMDEVICEATTRSVALUES = 57;

  private static final int LAYOUT_ITEMDEVICELIST = 58;

  private static final int LAYOUT_ITEMDEVICEMAINTAINRECORD = 59;

  private static final int LAYOUT_ITEMREPORTLIST = 60;

  private static final int LAYOUT_ITEMTICKET = 61;

  private static final int LAYOUT_ITEMTICKETSUPERVISOR = 62;

  /**
   * Highest local id. It equals the number of layouts and the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP, so a new layout takes 64 and both numbers move together.
   */
  private static final int LAYOUT_PAGEBUSINESSITEMSTATISTICS = 63;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 63 only
   * presizes the backing arrays; SparseIntArray grows on put, so more entries still fit. The
   * static block fills the map once, before any method of the class can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs one resource id with one local id. Putting the same resource id twice keeps
    // only the last value, so a layout can reach only one case in b.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_live_details, LAYOUT_ACTIVITYCAMERALIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_live_list, LAYOUT_ACTIVITYCAMERALIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_profile, LAYOUT_ACTIVITYCONTACTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_service_list, LAYOUT_ACTIVITYCONTACTSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_list, LAYOUT_ACTIVITYCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_notice, LAYOUT_ACTIVITYCREATENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev, LAYOUT_ACTIVITYDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entrance_qr_code, LAYOUT_ACTIVITYENTRANCEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_search, LAYOUT_ACTIVITYIMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_report, LAYOUT_ACTIVITYMANUALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_statistics, LAYOUT_ACTIVITYMOBILESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modbus_setup_details, LAYOUT_ACTIVITYMODBUSSETUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_project_list, LAYOUT_ACTIVITYMYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_ticket_list, LAYOUT_ACTIVITYMYTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_testing, LAYOUT_ACTIVITYNETWORKTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_details, LAYOUT_ACTIVITYNOTICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_record_list, LAYOUT_ACTIVITYNOTICERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_history_list, LAYOUT_ACTIVITYREPORTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_ticket_list, LAYOUT_ACTIVITYSEARCHTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_place, LAYOUT_ACTIVITYSELECTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_place_alternative, LAYOUT_ACTIVITYSELECTPLACEALTERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_space, LAYOUT_ACTIVITYSELECTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_ticket_job, LAYOUT_ACTIVITYSELECTTICKETJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_setup_details, LAYOUT_ACTIVITYSENSORSETUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_setup_guide, LAYOUT_ACTIVITYSENSORSETUPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoot, LAYOUT_ACTIVITYSHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_detail_frag, LAYOUT_ACTIVITYTICKETDETAILFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_details, LAYOUT_ACTIVITYTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webcam_preview, LAYOUT_ACTIVITYWEBCAMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_report, LAYOUT_FRAGMENTMANUALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_report_select_service, LAYOUT_FRAGMENTMANUALREPORTSELECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_job, LAYOUT_FRAGMENTSELECTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_space, LAYOUT_FRAGMENTSELECTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_space_category, LAYOUT_FRAGMENTSELECTSPACECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_menu, LAYOUT_FRAGMENTSLIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_one_description, LAYOUT_FRAGMENTTICKETDETAILSONEDESCRIPTION);
    // The resource name keeps its trailing underscore. This key is
    // R.layout.fragment_ticket_details_three_commit_, which does not end in commit_fragment,
    // whatever the constant's name suggests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_three_commit_, LAYOUT_FRAGMENTTICKETDETAILSTHREECOMMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_two_steps, LAYOUT_FRAGMENTTICKETDETAILSTWOSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_space, LAYOUT_FRAGMENTWORKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_attrs_values, LAYOUT_ITEMDEVICEATTRSVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_maintain_record, LAYOUT_ITEMDEVICEMAINTAINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list, LAYOUT_ITEMREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_supervisor, LAYOUT_ITEMTICKETSUPERVISOR);
    // After this put the map holds 63 entries, one per constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_business_item_statistics, LAYOUT_PAGEBUSINESSITEMSTATISTICS);
  }

  // Mappers of the library modules this module depends on.
  @Override
  public List<eh0> a() {
    // Capacity 2 matches the two mappers added below. The list and both mappers are created anew
    // on every call.
    ArrayList<eh0> result = new ArrayList<eh0>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  // Creates the binding for a layout with a single root view.
  @Override
  public ViewDataBinding b(fh0 component, View view, int layoutId) {
    // For a resource id that is not in the map, SparseIntArray.get returns 0. The check below then
    // fails, and the method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout the view was inflated from. The binding is built
      // only when that tag matches the layout id asked for, so a view from another layout is never
      // wrapped in the wrong binding class.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException before the switch. A tag that is present but
      // does not match throws IllegalArgumentException inside its case. This check applies to
      // every layout of this module, whatever its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with "layout/" + layout name + "_0",
      // builds the binding on a match, and otherwise throws with the tag received. For example,
      // layout activity_login expects exactly "layout/activity_login_0". Binding class names are
      // not derived mechanically from layout names: activity_about maps to AboutActivityBinding
      // and page_business_item_statistics to BusinessItemStatisticsPageBinding. Each case
      // therefore names its class explicitly.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The constant string comes first in equals, so a tag of any type is compared without a
          // cast. A tag that is not a String never matches and reaches the throw.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBinding(component, view);
          }
          // The message carries the tag actually received, so the mismatched view can be traced to
          // the layout it came from.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new AccountSecurityActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERALIVEDETAILS: {
          if ("layout/activity_camera_live_details_0".equals(tag)) {
            return new CameraLiveDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_live_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERALIVELIST: {
          if ("layout/activity_camera_live_list_0".equals(tag)) {
            return new CameraLiveListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ContactActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          if ("layout/activity_contact_list_0".equals(tag)) {
            return new ContactListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTPROFILE: {
          if ("layout/activity_contact_profile_0".equals(tag)) {
            return new ContactProfileActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSERVICELIST: {
          if ("layout/activity_contact_service_list_0".equals(tag)) {
            return new ContactServiceListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONLIST: {
          if ("layout/activity_conversation_list_0".equals(tag)) {
            return new ConversationListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATENOTICE: {
          if ("layout/activity_create_notice_0".equals(tag)) {
            return new CreateNoticeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_notice is invalid. Received: " + tag);
        }
        // activity_dev is its own layout and binding, separate from the activity_device_* layouts
        // that follow.
        case  LAYOUT_ACTIVITYDEV: {
          if ("layout/activity_dev_0".equals(tag)) {
            return new DevActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAILS: {
          if ("layout/activity_device_details_0".equals(tag)) {
            return new DeviceDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new DeviceInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new DeviceListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRANCEQRCODE: {
          if ("layout/activity_entrance_qr_code_0".equals(tag)) {
            return new EntranceQrCodeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrance_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMSEARCH: {
          if ("layout/activity_im_search_0".equals(tag)) {
            return new ImSearchActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_im_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALREPORT: {
          if ("layout/activity_manual_report_0".equals(tag)) {
            return new ManualReportActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILESTATISTICS: {
          if ("layout/activity_mobile_statistics_0".equals(tag)) {
            return new MobileStatisticsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODBUSSETUPDETAILS: {
          if ("layout/activity_modbus_setup_details_0".equals(tag)) {
            return new ModbusSetupDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modbus_setup_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROJECTLIST: {
          if ("layout/activity_my_project_list_0".equals(tag)) {
            return new MyProjectListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTICKETLIST: {
          if ("layout/activity_my_ticket_list_0".equals(tag)) {
            return new MyTicketListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKTESTING: {
          if ("layout/activity_network_testing_0".equals(tag)) {
            return new NetworkTestingActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAILS: {
          if ("layout/activity_notice_details_0".equals(tag)) {
            return new NoticeDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICERECORDLIST: {
          if ("layout/activity_notice_record_list_0".equals(tag)) {
            return new NoticeRecordListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new PersonalInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTHISTORYLIST: {
          if ("layout/activity_report_history_list_0".equals(tag)) {
            return new ReportHistoryListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ScanActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTICKETLIST: {
          if ("layout/activity_search_ticket_list_0".equals(tag)) {
            return new SearchTicketListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPLACE: {
          if ("layout/activity_select_place_0".equals(tag)) {
            return new SelectPlaceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPLACEALTERNATIVE: {
          if ("layout/activity_select_place_alternative_0".equals(tag)) {
            return new SelectPlaceAlternativeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_place_alternative is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSPACE: {
          if ("layout/activity_select_space_0".equals(tag)) {
            return new SelectSpaceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTICKETJOB: {
          if ("layout/activity_select_ticket_job_0".equals(tag)) {
            return new SelectTicketJobActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_ticket_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORSETUPDETAILS: {
          if ("layout/activity_sensor_setup_details_0".equals(tag)) {
            return new SensorSetupDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor_setup_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORSETUPGUIDE: {
          if ("layout/activity_sensor_setup_guide_0".equals(tag)) {
            return new SensorSetupGuideActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor_setup_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOOT: {
          if ("layout/activity_shoot_0".equals(tag)) {
            return new ShootActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETDETAILFRAG: {
          if ("layout/activity_ticket_detail_frag_0".equals(tag)) {
            return new TicketDetailFragActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_detail_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETDETAILS: {
          if ("layout/activity_ticket_details_0".equals(tag)) {
            return new TicketDetailsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCAMPREVIEW: {
          if ("layout/activity_webcam_preview_0".equals(tag)) {
            return new WebcamPreviewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webcam_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new AccountFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ChatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new DeviceListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALREPORT: {
          if ("layout/fragment_manual_report_0".equals(tag)) {
            return new ManualReportFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALREPORTSELECTSERVICE: {
          if ("layout/fragment_manual_report_select_service_0".equals(tag)) {
            return new ManualReportSelectServiceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_report_select_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if ("layout/fragment_notification_list_0".equals(tag)) {
            return new NotificationListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTJOB: {
          if ("layout/fragment_select_job_0".equals(tag)) {
            return new SelectJobFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSPACE: {
          if ("layout/fragment_select_space_0".equals(tag)) {
            return new SelectSpaceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSPACECATEGORY: {
          if ("layout/fragment_select_space_category_0".equals(tag)) {
            return new SelectSpaceCategoryFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_space_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDEMENU: {
          if ("layout/fragment_slide_menu_0".equals(tag)) {
            return new SlideMenuFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slide_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETDETAILSONEDESCRIPTION: {
          if ("layout/fragment_ticket_details_one_description_0".equals(tag)) {
            return new TicketDetailsOneDescriptionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_details_one_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETDETAILSTHREECOMMITFRAGMENT: {
          // The layout name ends in an underscore, so the expected tag has two underscores before
          // the 0: "layout/fragment_ticket_details_three_commit__0". Dropping either underscore
          // makes every view of this layout fail the check below.
          if ("layout/fragment_ticket_details_three_commit__0".equals(tag)) {
            return new TicketDetailsThreeCommitFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_details_three_commit_ is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETDETAILSTWOSTEPS: {
          if ("layout/fragment_ticket_details_two_steps_0".equals(tag)) {
            return new TicketDetailsTwoStepsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_details_two_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSPACE: {
          if ("layout/fragment_work_space_0".equals(tag)) {
            return new WorkSpaceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_space is invalid. Received: " + tag);
        }
        // Item layouts bind with classes named after the thing followed by ItemBinding, so
        // item_device_attrs_values maps to DeviceAttrsValuesItemBinding.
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
        case  LAYOUT_PAGEBUSINESSITEMSTATISTICS: {
          if ("layout/page_business_item_statistics_0".equals(tag)) {
            return new BusinessItemStatisticsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_business_item_statistics is invalid. Received: " + tag);
        }
      }
    }
    // Every local id from 1 to 63 has a case that either returns or throws. This line is therefore
    // reached only for a resource id absent from the map, and null here means this mapper holds no
    // binding for it.
    return null;
  }

  // No layout here has several root views; only the tag of the first one is checked.
  @Override
  public ViewDataBinding c(fh0 component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in b: an id outside this module gives 0, and the method returns null without
    // reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so even a known layout id with a tagged first view gets null. A
      // null tag on the first view still throws first.
      return null;
    }
    return null;
  }
}
