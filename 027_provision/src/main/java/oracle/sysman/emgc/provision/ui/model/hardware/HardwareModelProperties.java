/*
 * Holds the default text for the hardware provisioning screens as a Java resource bundle, mapping
 * string keys to display text. The key prefixes group the entries: MSG for messages and
 * instructions, ERR for error text, LBL for labels and tooltips, VIEW for the names of filter
 * views, and CPU for platform names. Entries containing {0} are patterns, and the caller fills in
 * the value, such as the server name. Locale variants resolve to this class when they supply no
 * entries of their own.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.ListResourceBundle;

/**
 * Entries are looked up by key, so a key must keep exactly the spelling its callers use.
 * LBL_HWChooserTtitle, for example, must stay as it is, and a rename here silently breaks the
 * lookup.
 */
public class HardwareModelProperties extends ListResourceBundle
{
   /**
    * The access is widened from protected to public, which Java allows for an override.
    */
   @Override
   public Object[][] getContents()
   {
      // ListResourceBundle calls this method once and caches the pairs, so building a fresh array
      // on each call costs nothing after the first lookup. Each row must be exactly a key and a
      // value, or loading the bundle fails. Several ERR keys share the same generic text, so the
      // user sees the same message for different failure causes. Some values embed literal double
      // quotes, which are escaped for Java only, and MSG_InfoSearch keeps a trailing space.
      return new Object[][] {
         {"MSG_NoHardwareFound", "A matching Hardware Server was not found."},
         {"MSG_Select", "Select"},
         {"MSG_HardwareServerTable", "Hardware Server Table"},
         {"MSG_NoHistoryFound", "No previous record of operations was found."},
         {"MSG_EditHardwareInstr", "Hardware Server : {0}"},
         {"MSG_ViewHardwareInstr", "Hardware Server : {0}"},
         {"MSG_AdvSearchInstr", "Constrain search results for Hardware Servers by entering relevant information in the fields provided below. Optionally, the input fields may be left blank. Click GO to perform the search."},
         {"MSG_SuccessEditHardware", "The properties were successfully edited for : {0}"},
         {"MSG_InfoSearch", "Click \"GO\" to perform a simple search. Click \"Advanced Search\" for more search options, or click \"Search Tips\" for help. "},
         {"MSG_SearchTips", "You can perform a Hardware search in two ways: \"Simple Search\" and \"Advanced Search\". Simple Search is the default search mode that is displayed when the Hardware tab is first rendered. Advanced Search mode allows extra search inputs, and is useful for limiting search results. A toggle button at the top right corner is used to switch between the two modes. For search based on CPU capacity (like number of CPUs, memory and CPU frequency), as well as network profile and image assigned, use the Advanced Search mode."},

      {"ERR_NullHardwareManager", "Error in accessing data."},
      {"ERR_HardwareException", "Error in processing data."},
      {"ERR_NullComponentManager", "Error in accessing data."},
      {"ERR_NullAssignmentManager", "Error in accessing data."},
      {"ERR_ComponentException", "Error in processing data."},
      {"ERR_AssignmentException", "Error in processing data."},
      {"ERR_NoSelection", "No selection in the table."},
      {"ERR_UnknownButton", "The selection button clicked could not be identified"},

      {"LBL_SearchTips", "Search Tips"},
      {"LBL_namePatternTip", "can be wild chars e.g. *"},
      {"LBL_CPUFreqTip", "specify in Mhz"},
      {"LBL_RAMTip", "specify in MB"},
      {"LBL_ViewDesc", "View the selected Hardware properties."},
      {"LBL_EditPropDesc", "Edit the selected Hardware properties."},
      {"LBL_HistDesc", "Provisioning history of the selected Hardware."},
      {"LBL_OperationsDesc", "View the operation history for selected assignment"},
      {"LBL_GoDesc", "Click to search."},
      {"LBL_SearchTipsDesc", "Useful tips for Hardware search."},
      {"LBL_viewHwChoicesTip", "Select the appropriate category."},
      {"LBL_OkDesc", "Proceed with the operation"},
      {"LBL_SimpleSearchGuideline", "Wild card characters for e.g. * can be used in the Name field."},

      {"LBL_Edit", "Edit"},
      {"LBL_Ok", "OK"},
      {"LBL_View", "View"},
      {"LBL_EditProperties", "Edit"},
      {"LBL_Provision", "Provision"},
      {"LBL_History", "History"},
      {"LBL_Operations", "Operation History"},
      {"LBL_NamePattern", "Name"},
      {"LBL_HardwareServerSearchTips", "Hardware Server Search Tips"},
      {"LBL_Desc", "Description"},
      {"LBL_Serial", "Serial No."},
      {"LBL_Rfid", "RFID"},
      {"LBL_Purpose", "Purpose"},
      {"LBL_ProvStatus", "Provisioning Status"},
      {"LBL_MinCpus", "Min CPUs"},
      {"LBL_MaxCpus", "Max CPUs"},
      {"LBL_MinCpuFreq", "Min CPU Frequency"},
      {"LBL_MaxCpuFreq", "Max CPU Frequency"},
      {"LBL_MinRam", "Min RAM Capacity"},
      {"LBL_MaxRam", "Max RAM Capacity"},
      {"LBL_Platform", "CPU Platform"},
      {"LBL_MacAddress1", "Mac Address 1"},
      {"LBL_MacAddress2", "Mac Address 2"},
      {"LBL_MacAddress3", "Mac Address 3"},
      {"LBL_MacAddress4", "Mac Address 4"},
      {"LBL_AdvSearchTxt", "Advanced Search"},
      {"LBL_Label", "Label"},
      {"LBL_Hostname", "Hostname"},
      {"LBL_Status", "Status"},
      {"LBL_Image", "Image"},
      {"LBL_CurrAssignment", "Current Assignment"},
      {"LBL_Network", "Network"},
      {"LBL_OperationType", "Operation Type"},
      {"LBL_Timestamp", "Time"},
      {"LBL_JobId", "Job ID"},
      {"LBL_FractionComplete", "Fraction Complete"},
      {"LBL_AssgnName", "Assignment Name"},
      {"LBL_AssgnType", "Assignment Type"},
      {"LBL_NetworkPath", "Network Path"},
      {"LBL_ImagePath", "Image Path"},
      {"LBL_ProvTime", "Provisioning Time"},
      {"LBL_Username", "Username"},
      {"LBL_BootServer", "Boot Server"},
      {"LBL_StagingStorage", "Staging Storage"},
      {"LBL_NotProvisioned", "Not Provisioned"},
      {"LBL_HwOpHistoryTable", "Hardware Operations History Table"},
      {"LBL_HwProvHistoryTable", "Hardware Provisioning History Table"},

      {"VIEW_Available","All Available"},
      {"VIEW_Provisioned","Provisioned"},
      {"VIEW_ReadyAndAssigned","Ready and Assigned"},
      {"VIEW_Scheduled","Scheduled"},
      {"VIEW_ProvisioningNow","Provisioning Now"},
      {"VIEW_Error","Error State"},
      {"VIEW_Test","For Test"},
      {"VIEW_Production","For Production"},
      {"VIEW_Initial","Initial"},

      {"CPU_x86", "Intel/AMD 32 bit x86"},
      {"CPU_x86-64", "Intel/AMD 64 bit x86"},
      {"CPU_IA64", "Itanium 64 bit"},
      {"CPU_PPC64", "Power PC 64 bit"},
      {"CPU_i686", "Intel 32 bit i686"},
      {"LBL_Any", "Any"},
      {"LBL_HardwareSearchTipsTitle", "Hardware Server Search Tips"},
      {"LBL_ProvHistory", "Hardware Provisioning History"},
      {"LBL_OpHistory", "Assignment Operation History"},

      {"LBL_HWChooserTtitle", "Select Hardware"},
      {"LBL_HWViewTitle", "View Hardware"},
      {"LBL_HWEditTitle", "Edit Hardware"},

   };
 }
}
