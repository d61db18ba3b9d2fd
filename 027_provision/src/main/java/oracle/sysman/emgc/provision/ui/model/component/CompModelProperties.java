/*
 * Supplies the English display text for the component screens of the provisioning UI as a Java
 * resource bundle keyed by string. Most keys fall into groups by prefix: LBL_ for labels, buttons
 * and tips, MSG_ for titles, confirmations and prompts, ERR_ for validation and failure messages,
 * STEP_ for wizard step titles and descriptions, and VIEW_ for version views. The whole table
 * lives in one static array that getContents hands to ListResourceBundle, which turns it into a
 * lookup map the first time a key is requested. The _en subclass inherits this same table for the
 * English locale.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle loads the pairs into its map in array order, so when a key appears twice the
 * later row wins. Here LBL_Name, LBL_Type, LBL_Version, LBL_Status, LBL_Maturity,
 * LBL_LastModifiedBy, LBL_VendorPrompt and LBL_Host each occur twice. For example, LBL_Name
 * resolves to "Component Name" rather than "Name", LBL_Version to "Revision" and LBL_Host to
 * "Host". A key that is found neither here nor in any parent bundle makes getString throw
 * MissingResourceException.
 */
public class CompModelProperties extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair, and every value is a String, so getString works on any key. A
   * null key or value would make the first lookup throw NullPointerException. Values with {n}
   * placeholders and doubled apostrophes follow java.text.MessageFormat syntax. Formatting
   * MSG_deleteFolder with the argument Docs gives "You have chosen to delete 'Docs' folder. Are
   * you sure?". MSG_InsufficientSpaceInWorkDir reads only index 1, so with the arguments ("x",
   * 250) it ends "is 250 MB.". Long texts are split with + only to fit the source width.
   */
  private static final String[][] CONTENTS =
  {
              //--------------------- Common -------------------
    { "Latest_Version",               "Latest Version" },
    { "All_Version",                  "All Versions" },
    { "Highest_Version",              "Highest Version" },
    { "SUB_Generic",                  "Generic Component" },
    {"VIEW_LatestVersion",            "Latest Version" },
    {"VIEW_LatestActiveVersion",      "Latest Active Version" },
    {"VIEW_LatestMatureVersion",      "Latest Mature Version" },
    {"VIEW_AllMatureVersions",        "All Mature Versions" },
    {"VIEW_AllInactiveVersions",      "All Inactive Versions" },
    { "LBL_Name",                     "Name" },
    { "LBL_Type",                     "Type" },
    { "LBL_Version",                  "Version" },
    { "LBL_Status",                   "Status" },
    { "LBL_Maturity",                 "Maturity" },
    { "LBL_LastModifiedBy",           "Last Modified By" },
    { "LBL_LastModified",             "Last Modified" },
    { "LBL_Description",              "Description" },
    { "LBL_EditFolder",               "Edit Folder" },
    { "LBL_CreateFolder",             "Create Folder" },
    { "LBL_OkFolder",                 "Create the new folder" },
    { "LBL_SaveComponent",            "Save" },
    { "LBL_SaveComponentDesc",        "Save the component" },

    { "LBL_SelectTarget",             "Select Target" },

    //------------- Metadata table ----------------
    { "LBL_componentTable",           "Component Table" },
    { "LBL_componentListing",         "Component Listing" },

    //------------- Table buttons ----------------
    { "LBL_selectComp",               "Select" },
    { "LBL_View",                     "View" },
    { "LBL_Edit",                     "Edit" },
    { "LBL_Deactivate",               "Deactivate" },
    { "LBL_Activate",                 "Activate" },
    { "LBL_Delete",                   "Delete" },
    { "LBL_Promote",                  "Promote" },
    { "LBL_Demote",                   "Demote" },
    { "LBL_CreateAssignment",         "Assign Hardware" },

    //------------- Reference Table buttons ----------------
    { "LBL_Clear" ,                   "Clear" },
    { "LBL_Remove",                   "Remove" },
    { "LBL_Rename",                   "Rename" },
    { "LBL_MoveUp",                   "Move Up" },
    { "LBL_MoveDown",                 "Move Down" },
    { "LBL_SelectFilename",           "Select File" },

    { "LBL_CreateFolderDesc",              "Create a new folder." },
    { "LBL_ViewDesc",                 "View the selected item." },
    { "LBL_EditDesc",                 "Edit the selected item." },
    { "LBL_DeactivateDesc",           "Deactivate the selected item so that it may not be used by other components." },
    { "LBL_ActivateDesc",             "Activate the selected item so that it may be used by other components." },
    { "LBL_DeleteDesc",               "Remove the selected item from the persistent storage." },
    { "LBL_PromoteDesc",              "Promote the component to the next maturity level." },
    { "LBL_DemoteDesc",               "Demote the component to a lower maturity level." },
    { "LBL_CreateAssignmentDesc",     "Provision hardware with the selected item." },

    //==================== Columns ====================
    { "LBL_Name",                     "Component Name" },
    { "LBL_Type",                     "Type" },
    { "LBL_Subtype",                  "Subtype" },
    { "LBL_Version",                  "Revision" },
    { "LBL_Status",                   "Status" },
    { "LBL_Maturity",                 "Maturity" },
    { "LBL_LastModifiedBy",           "Last Modified By" },
    { "LBL_Filename",           "File name" },
    { "LBL_Author",                   "Author" },

    { "LBL_ProductName",           "Product Name" },
    { "LBL_ProductVersion",        "Product Version" },
    { "LBL_VendorPrompt",          "Vendor" },

    //======================= Search ========================
    { "LBL_AdvSearchTxt",             "Advanced Search"},
    { "LBL_GoDesc",                   "Click to search."},
    { "LBL_SearchTipsDesc",           " Useful tips for component search." },
    { "LBL_GenericWildCardTip",       "Wild card characters, * and %, can be used in this field." },
    { "LBL_AllFieldsSearchTip",       "The wild card characters, * and %, can be used." },

    //======================= Wizard Pages Messages =======================
    { "MSG_WizardStepTitle",          "Create {0}: {1}" },

    //======================= Title  =======================
    { "MSG_EditComponent",           "Edit {0}" },
    { "MSG_CreateComponent",         "Create {0}" },
    { "MSG_CreateComponentDesc",     "Create a new component of type, {0}" },
    { "MSG_ViewComponent",           "View {0}" },
    { "MSG_ChooseComponent",         "Choose {0}" },
    { "MSG_ChooseComponentDesc",     "Set the selected item to reference another {0}" },
    { "MSG_EditProp",                "Edit Properties" },
    { "MSG_EditPropDesc",            "Edit the configuration properties of this component" },

    {"MSG_FolderConfirmation", "{0} folder, {1}, beneath folder, {2}" },
    {"MSG_ComponentConfirmation", "{0} {1}, {2}, beneath folder, {3}" },
    { "MSG_ComponentCompleteEditConfirmation",   "Edited {0}, {1}, beneath folder, {2}. The component is ready for use." },
    { "MSG_ComponentCompleteCreateConfirmation", "Created {0}, {1}, beneath folder, {2}. The component is ready for use." },
    { "MSG_ComponentIncompleteEditConfirmation",   "Edited {0}, {1}, beneath folder, {2}. The component is incomplete "+
                                                   "and needs to be completed before it can become usable."},
    { "MSG_ComponentIncompleteCreateConfirmation", "Created {0}, {1}, beneath folder, {2}. The component is incomplete "+
                                                   "and needs to be completed before it can become usable."},
    { "MSG_ComponentCompleteEditConfirmationWithJobInfo", "Edited {0}, {1}, beneath folder, {2}. "+
                                                   "A Job has been triggered to create the component. "+
                                                   "It will be ready to use after successful completion of the Job." },
    { "MSG_ComponentCompleteCreateConfirmationWithJobInfo", "The {0}, {1}, is being created beneath folder, {2}.  " +
                                                   "A Job has been triggered to create the component. "+
                                                   "It will be ready to use after successful completion of the Job." },
    { "MSG_ComponentIncompleteEditConfirmationWithNoJob",   "Edited {0}, {1}, beneath folder, {2}. "+
                                                   "The component is incomplete "+
                                                   "and needs to be completed before it can become usable. "+
                                                   "No Job has been triggered as a result of this action."},
    { "MSG_ComponentIncompleteCreateConfirmationWithNoJob",   "Created {0}, {1}, beneath folder, {2}. "+
                                                   "The component is incomplete "+
                                                   "and needs to be completed before it can become usable. "+
                                                   "No Job has been triggered as a result of this action."},

    { "MSG_NoRefs",                   "Click the Add button to add a {0}" },
    { "MSG_None",                     "None" },

    { "MSG_deleteEntity",                "Delete selected entry?" },
    { "MSG_deleteEntity2",               "Delete selected entry: {0} ?" },
    { "MSG_deleteFolder",                "You have chosen to delete ''{0}'' folder. Are you sure?" },
    { "MSG_deleteComponent",             "You have chosen to delete ''{0}'' {1}. Note that until a component is purged "
              +"from the repository, the component binary files continues to occupy space on the file system. "
              +"Deleted {2} and their associated files can be purged using the Purge functionality "
              +"under the Administration tab. Are you sure you want to delete {1}? " },
    { "MSG_deleteDirective",             "You have chosen to delete ''{0}'' directive. Note that until a directive is purged "
              +"from the repository, directive script continues to occupy space on the file system. "
              +"Deleted directives and their associated scripts can be purged using the Purge functionality "
              +"under the Administration tab. Are you sure you want to delete the selected directive?"},
    { "MSG_deleteOtherEntities",         "You have chosen to delete ''{0}'' {1}. "
                                           + "Deleted {2} can be purged using the Purge functionality "
                                           + "under the Administration tab. "
                                           + "Are you sure you want to delete the selected {1}?" },
    { "MSG_NoComponentFound",            "No component found with the specified search criteria." },

    {"MSG_uploadLater",               "Upload Later" },
    {"MSG_uploadFromLocalMachine",    "Upload from Local Machine" },
    {"MSG_uploadFromAgentMachine",    "Upload from Agent Machine" },
    {"MSG_uploadJob","Job run for file upload" },
    {"MSG_jobExecId", "The Job execution ID is {0}" },

    {"MSG_InvalidCredentials", " Invalid username and/or password"},
    {"MSG_AgentIncompatible", "Oracle Agent not compatible."},

    {"MSG_HomeNotReadable",            "Some files in the Oracle Home are not readable. " +
                                        "To create a clone component, all of the files in the Oracle Home must be readable."},
    {"MSG_HomeSpaceUnknown",            "Could not check available space in the Oracle Home." },
    {"MSG_WorkDirSpaceUnknown",            "Could not check available space in the working directory." },
    {"MSG_WorkDirNotReadWritable",     "The specified working directory is not read-writable. " +
                                        "This directory must be set as read-writable for the user specified for this host. " +
                                        "Provide credentials with sufficient privileges or update the access rights for the working directory. " +
                                        "Also ensure that " +
                                        "the directory does not correspond to an existing file name."},
    {"MSG_InsufficientSpaceInWorkDir",  "Insufficient space in the working directory to create the clone component. " +
                                        "The estimated space required to archive this home is {1} MB."},
    {"MSG_ClonerStageErr",             "The support files required for this product on this operating system platform are not installed.\n\n" +
                                "Check My Oracle Support for Enterprise Manager patches having the phrase " +
                                "\"clone support files\" in the description."},
     {"MSG_PrereqCheckErr",            "Error occurred during prerequisites check on source." },

    {"ERR_SettingCredentials",        "Failed to set host credentials for {0}" },
    {"ERR_LoadingProperties",         "Error while loading Oracle Home properties. Ensure that ORACLE_HOME/config/ias.properties exists and is readable" },
    {"ERR_MissingOIDCredentials",     "The home {0} is connected to an Oracle Internet Directory. Provide User name and password for the Internet Directory." },
    {"ERR_MissingCloneBits",          "Cloning scripts are not available in this Oracle Home ({0}). Please copy the files from Companion CD''s clone directory ({1})." },
    {"ERR_MissingCloneCreds",         "Specify values for UserName and  Password fields." },
    {"ERR_MissingCredsRunAs",         "Specify the value for RunAs field." },
    {"ERR_MissingCredsRunAsPb",       "Specify the values for RunAs and/or Profile fields." },


    { "LBL_Host",                     "Host Name" },

    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    // Step titles
    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    { "STEP_Describe",                "Describe" },
    { "STEP_Configure",               "Configure" },
    { "STEP_Customize",               "Customize" },
    { "STEP_Upload",                  "Upload File" },
    { "STEP_Tags",                    "Map Tags" },
    { "STEP_Directives",              "Set Directives" },
    { "STEP_Referrers",               "Referring Components" },
    { "STEP_Components",              "Add Components" },
    { "STEP_Review",                  "Review" },
    { "STEP_Revisions",               "Revision History" },

    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    // Step descriptions
    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    { "STEP_EditDescribeDesc",
         "Provide a name and other details for the {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way."},
    { "STEP_EditConfigureDesc",
         "Configure the new {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },
    { "STEP_EditCustomizeDesc",
         "Declare new property types that may be used to customize instances of the {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },
    { "STEP_EditUploadDesc",
         "Upload a file that has the content for the new {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },
    { "STEP_EditDirectivesDesc",
         "Select the directives that will stage and install instances of the {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },
    { "STEP_EditReferrersDesc",
         "See all components that reference {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },
    { "STEP_EditComponentsDesc",
         "Select the items included in the {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },
    { "STEP_EditReviewDesc",
         "Review the configuration for the {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },
    { "STEP_EditRevisionsDesc",
         "Examine past revisions of the {0}. " +
         "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
         "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
         "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
         "behave the same way." },

    { "STEP_DescribeDesc",            "Provide a name and other details for the {0}." },
    { "STEP_ConfigureDesc",           "Configure the new {0}." },
    { "STEP_CustomizeDesc",           "Declare new property types that may be used to customize instances of the {0}." },
    { "STEP_UploadDesc",              "Upload a file that has the content for the new {0}." },
    { "STEP_TagsDesc",                "Specify properties that will replace the tags found in the content of the {0}." },
    { "STEP_DirectivesDesc",          "Select the directives that will stage and install instances of the {0}." },
    { "STEP_ReferrersDesc",           "See all components that reference {0}." },
    { "STEP_ComponentsDesc",          "Select the items included in the {0}." },
    { "STEP_ReviewDesc",              "Review the configuration for the {0}. " +
                                      "If there is a Job associated with this {0}, then clicking on the ''Finish'' button " +
                                      "will save the {0} and also trigger off the Job, while the ''Save'' button will " +
                                      "only save the {0}. If no Job is associated with this {0}, then both the buttons " +
                                      "behave the same way." },
    { "STEP_RevisionsDesc",           "Examine past revisions of the {0}." },

    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    // Page fields:  Labels
    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    { "LBL_ParentPrompt",             "Parent" },
    { "LBL_Directory",                "Directory" },
    { "LBL_NamePrompt",               "Name" },
    { "LBL_ProductNamePrompt",        "Product name/Patch number" },
    { "LBL_ProductVersionPrompt",     "Product version" },
    { "LBL_VendorPrompt",             "Vendor" },
    { "LBL_StatusPrompt",             "Status" },
    { "LBL_NameTip",                  "The name must be unique within the parent folder" },

    { "LBL_DescPrompt",               "Description" },

    { "LBL_FilenamePrompt",           "File name" },
    { "LBL_CurrentFilenamePrompt",    "Currently associated File" },
    { "LBL_uploadMesgTip",      "Use this option only for uploading files of small size(~1 MB)" },
    { "LBL_LibPathPrompt",            "Library Path" },

    { "LBL_Select",                   "Select" },

    //------------------Fields in Import from Oracle Home page ------------
    { "LBL_HomeLoc",                "Home Location" },
    { "LBL_Host",                    "Host" },
    { "LBL_Platform",                "Platform" },
    { "LBL_Targets",                 "Targets" },
    { "LBL_Products",                "Products" },
    { "LBL_SelectCloneSource",       "Select Clone Source"},
    { "LBL_SearchCols",              "Search Column"},
    { "LBL_SearchVal",               "Value"},
    { "LBL_goBtn",                   "Go"},

    //------------------Fields for NTable ------------
    { "ALT_NoHomes",                 "No Oracle Home found." },
    { "NCLONEHOME_EXCEED",           "The number of Oracle Homes exceeds the maximum no of homes that can be displayed. Please narrow down your search." },
    { "LBL_REF_TABLE_KEY",            "Reference Table" },
    { "LBL_SELECT_DESC_KEY",          "Select" },

    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    // Page fields: References Table
    //- - - - - - - - - - - - - - - - - - - - - - - - - -
    { "LBL_RefTableFixedHeader",      "Select {0}" },
    { "LBL_RefName",                  "Reference Name" },
    { "LBL_RefTableFixedDesc",        "Select the {0} participating in this {1}." },
    
    { "LBL_RefTableDirectivesHeader", "Add {0}" },
    { "LBL_RefTableDirectivesDesc",   "Add {0} to this {1}.  The order in this table determines the order in which the {0} are installed." },
    
    { "LBL_RefTableDeleteDesc",       "Remove the selected reference." },
    { "LBL_RefTableRenameDesc",       "Rename the selected reference." },    
    { "LBL_RefTableClearDesc", 		  "Clear the selected reference." },     
    { "LBL_RefTableMoveUpDesc",       "Move the selected item, up one place." },    
    { "LBL_RefTableMoveDownDesc",     "Move the selected item, down one place." },    

    {"LBL_RpmRepository",             "RPM Repository"},
    {"LBL_RpmRepositoryTip",          "Configure choices on Administration tab"},
    {"LBL_AdditionalRpm",             "Additional RPM"},
    {"LBL_AdditionalRpmTip",          "Input the Additional RPM names "},
    {"LBL_DenyRpm",                   "Deny RPM"},
    {"LBL_DenyRpmTip",                "Input the Denied RPM names "},

    

    //============================ Error messages ============================

    { "ERR_NameContainsSpChar",           "Reference name cannot contain ''.'' character." },
    { "ERR_MissingRequiredField",         "Specify a value for the required field, ''{0}''" },
    { "ERR_MissingRequiredFields",        "Specify values for all required fields." },
    { "ERR_MissingLogicalVolumes",        "Configure Logical Volume(s) since one or more Logical Volume Group(s) has been configured" },
    { "ERR_PartitionSizeGreaterThanHdd",  "Partition sizes configured exceed the total space configured for Hard Disks" },
    { "ERR_DuplicateName",                "The parent folder, ''{0}'', already contains an item named, ''{1}''" },
    { "ERR_nameContainsSpecialChars",     "Name, ''{0}'', should not contain ''/'' character." },
    { "ERR_folderNameContainsSpecialChars", "Name, ''{0}'', should not contain ''/'' character." },
    { "ERR_nameContainsSpecialCharsFolder",
      "Name, ''{0}'', should not contain following characters: %, *, /, ?, @, \\" },
    { "ERR_InvalidSelection",             "The current selection is not valid for this operation.  This operation is supported for {0}." },
    { "ERR_SettingBinaryData",            "''{0}'' has been saved in the repository. However, an error occurred "+
                                          "while setting the binary data from the uploaded file, ''{1}'', on "+
                                          "the {2}, {3}."},
    { "ERR_DeletingTempFile",             "The temporary file, ''{0}'', could not be removed." },
    { "ERR_UnableToMoveToReady",          "Could not move to Ready State" },

    { "ERR_NoRootCategory",               "The root folder could not be retrieved from the Software Library.  Contact your administrator." },
    { "ERR_NoTopLevelCategory",           "The top-level folder could not be retrieved for {0} in the Software Library.  Contact your administrator." },
    { "ERR_ComponentSearchFailure",       "An error occurred while retrieving items in the Software Library of type {0}.  Contact your administrator." },

    { "ERR_InvalidReferenceName",         "Reference Name, ''{0}'' is already present." },

    { "ERR_ValidationFailure",            "The following errors are to be fixed before the component can become usable:" },
    { "ERR_Warnings",                     "Following warning(s) encountered on validation of this component:" },

    { "ERR_PasswordMismatch",             "Password and the Confirm Password do not match." },
    { "initialClusterSizeTip",            "Specify the minimum number of Hardware Servers that must be part of the cluster." },

    { "ERR_ErrNewUserPasswordsNotSpecifiedForBothFields", "Re-enter password and Confirmation Password. Any modification of existing data entails re-entry of secret fields in that page." },



         { "LBL_REVISION_TABLE_KEY", "Revisions Table" },
  };


  /**
   * ListResourceBundle calls this when it first needs its lookup map, for getString, getObject or
   * getKeys. It builds the map once per bundle instance and reads keys from that map on later
   * calls, not from this method.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy. Every instance of this class
    // and of its _en subclass therefore draws on the same rows.
    return CONTENTS;
  }
}
