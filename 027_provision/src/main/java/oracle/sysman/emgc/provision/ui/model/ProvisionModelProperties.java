/*
 * Default bundle that maps resource keys to English UI strings and image paths. Keys are grouped
 * by prefix: STATE_ keys give status icon paths for the autoprovisioning diagram and COMBO_ keys
 * give filter choices. ERR_ and MSG_ keys give messages with numbered placeholders, LBL_ keys give
 * button, subtab and instruction labels, and OP_ keys give operation names. The English subclass
 * adds nothing, so it resolves to these same entries.
 */
package oracle.sysman.emgc.provision.ui.model;

import java.util.ListResourceBundle;

public class ProvisionModelProperties extends ListResourceBundle
{
   /**
    * Each row is a key and its value. The doubled single quotes around {0} in ERR_NoRootInTree
    * produce literal quotes when the pattern goes through java.text.MessageFormat. Several STATE_
    * keys share one icon, for example Staging and Installing.
    */
   private static final String[][] CONTENTS=
   {
    // For autoprovisioning diagram.
    {"STATE_Assigned", "images/warningind_active.gif"},
    {"STATE_Ready", "images/okind_active.gif"},
    {"STATE_Scheduled", "images/deferredind_active.gif"},
    {"STATE_Staging", "images/inprogressind_active.gif"},
    {"STATE_Installing", "images/inprogressind_active.gif"},
    {"STATE_Provisioned", "images/changeind_incregood_active.gif"},
    {"STATE_Error", "images/criticalind_active.gif"},

    {"COMBO_All", "All"},
    {"COMBO_AssignedOrReady", "Assigned or Ready"},
    {"COMBO_InProgress", "In Progress"},
    {"COMBO_Available", "Available"},
    {"COMBO_Failures", "Failures"},

    {"ERR_NoRootInTree", "No root in tree for components of type, ''{0}''"},

    {"MSG_PageRefresh", "Page Refreshed"},
    {"MSG_ClusterTable", "Cluster Table"},
    {"MSG_Select", "Select"},
    {"MSG_ProvisionInstruction", "Provision a full stack of software ranging from Operating System to applications onto a Hardware Server."},
    {"MSG_NotLocalized", "** {0}"},
    {"MSG_WizardTitlePattern", "{0}: {1}"},
    {"MSG_NoItemsFound", "No items found"},
    {"MSG_NotAuthorized", "{0} : You are not authorized to perform this operation."},

    {"LBL_OkButton", "OK"},
    {"LBL_CancelButton", "Cancel"},
    {"LBL_CancelDesc", "Cancel the operation."},
    {"LBL_SaveButton", "Save"},
    {"LBL_SaveDesc", "Save the item and return."},
    {"LBL_FinishButton", "Finish"},
    {"LBL_FinishDesc", "Complete the operation."},
    {"LBL_RefreshButton", "Refresh"},

    {"LBL_Provisioning", "Provisioning"},
    {"LBL_ParentFolder", "Parent Folder"},
    {"LBL_Name", "Name"},
    {"LBL_OracleHomeLocation", "Oracle Home Location"},

    {"LBL_SubtabComponents", "Components"},
    {"LBL_SubtabDirectives", "Directives"},
    {"LBL_SubtabNetworks", "Networks"},
    {"LBL_SubtabImages", "Images"},
    {"LBL_SubtabSuites", "Suites"},
    {"LBL_SubtabAssignments", "Assignments"},
    {"LBL_SubtabHardware", "Hardware"},
    {"LBL_SubtabCluster", "Cluster"},
    {"LBL_SubtabSuiteInst", "Suite Instance"},
    {"LBL_SubtabAdmin", "Administration"},
    {"LBL_searchToggleDesc", "Switch to {0} mode."},

    {"LBL_CreateAssignment", "Create New Assignment"},
    {"LBL_CreateAssignmentDesc", "Create a new assignment from Image/Suite."},
    {"LBL_ProvisionAssignment", "Provision"},
    {"LBL_ProvisionAssignmentDesc", "Provision assignments that are in Ready state."},
    {"LBL_RetryAssignment", "Retry Assignment"},
    {"LBL_RetryAssignmentDesc", "Provision assignments that are in Error state."},

    {"LBL_SubtabInstComponents",
     "Define and configure the set of Software Components that may be included in an Image."},
    {"LBL_SubtabInstDirectives", "Upload scripts to stage and install Components and Images."},
    {"LBL_SubtabInstNetworks", "Configure the network environment for Hardware Servers to be provisioned."},
    {"LBL_SubtabInstImages",
     "Configure the stack of Software Components to be provisioned to the Hardware Servers."},
    {"LBL_SubtabInstSuites",
     "Configure the set of Images that will work together, as a distributed application."},
    {"LBL_SubtabInstAssignments", "Monitor and configure Images assigned to Hardware Servers."},
    {"LBL_SubtabInstHardware", "Monitor the provisioning status of Hardware Servers."},
    {"LBL_SubtabInstCluster", "Monitor and manage provisioning status and target status of Clusters."},
    {"LBL_SubtabInstSuiteInst", "Monitor and manage provisioning and target status of Suite instances."},
    {"LBL_SubtabInstAdmin", "Configure the provisioning functionality."},

    {"OP_Create", "Create"},
    {"OP_Edit", "Edit"},
    {"OP_View", "View"},
    {"OP_Delete", "Delete"},
    {"OP_Add", "Add"},

   };

  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this to build its key table, and the same static array is returned
    // every time.
    return CONTENTS;
  }
}
