package oracle.sysman.sdkImpl.core.swlib.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by AttachmentPageModel, BaseSearch and DefaultQuickCreateActionHandler.
 */
public class SdkcoreSwlibPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADD_EXTR_FILE", "Add extr file: {0}" },
        { "ADMIN_LBL", "Admin" },
        { "AGENT_FILESYSTEM_LBL", "Agent filesystem" },
        { "AGENT_FULL_PATH_NAME", "Agent full path name: {0}" },
        { "AGENT_LOC_NOT_ACCESS_WOREMEDY_ERR", "Agent loc not access woremedy err" },
        { "AGENT_LOC_NOT_ACCESS_WREMEDY_ERR", "Agent loc not access wremedy err" },
        { "ATTACHMENT_SIZE_UI_WARNING", "Attachment size UI warning" },
        { "COMPSTATE_NULL", "Compstate null" },
        { "CREATE_ENTITY_DLG_TITLE", "Create entity dlg title: {0}" },
        { "DEFAULT_EMSYS_CONCISEMSG", "Default emsys concisemsg" },
        { "DEFAULT_EMSYS_DETAILMSG", "Default emsys detailmsg" },
        { "DELETE_ENTITY_QUES1", "Delete entity ques 1: {0}" },
        { "DELETE_ENTITY_SUCC_MSG", "Delete entity succ: {0}" },
        { "DELETE_FOLDER_POST_QUES_ID", "Delete folder post ques ID" },
        { "DELETE_FOLDER_QUES1", "Delete folder ques 1" },
        { "DELETE_FOLDER_SUC_MSG", "Delete folder suc: {0}" },
        { "DELETE_POST_QUES_ID", "Delete post ques ID" },
        { "DELETE_QUES_ID", "Delete ques ID" },
        { "DESCRIBE_INTR_TEXT_QCREATE", "Describe intr text qcreate" },
        { "DFLT_ENTITY_SEL_PAGE_TITLE", "Dflt entity sel page title" },
        { "DFLT_ENTITY_SEL_REGION_PAGE_TITLE", "Dflt entity sel region page title" },
        { "DFLT_FD_SEL_PAGE_TITLE", "Dflt fd sel page title" },
        { "DFLT_STORAGE_SEL_PAGE_TITLE", "Dflt storage sel page title" },
        { "DUP_ENTRY_WARNING_MSG", "Dup entry warning: {0}" },
        { "DUP_NAME_ERR_DETAIL_MSG", "Dup name err detail" },
        { "DUP_NAME_ERR_SHORT_MSG", "Dup name err short" },
        { "DUP_NAME_UI_WARNING", "Dup name UI warning: {0}" },
        { "ENTITY_CREATE_SUC_MSG_1", "Entity create suc msg 1: {0}" },
        { "ENTITY_DESCRIPTION", "Entity description" },
        { "ENTITY_NAME", "Entity name" },
        { "ERR_NO_USR_CRED_FOR_AGENT_LOC", "Err no usr cred for agent loc" },
        { "EXT_AGENT_LOCS_LABEL", "Ext agent locs" },
        { "FD_CREATE_FAILED_MSG", "Fd create failed" },
        { "FD_CREATE_SUC_MSG", "Fd create suc: {0}" },
        { "FILENAME_EMPTY_ERR_MSG", "Filename empty err" },
        { "FILES_MANDATORY", "Files mandatory" },
        { "GENERIC_ERR_MSG", "Generic err" },
        { "HTTP_LOCS_LBL", "HTTP locs" },
        { "INVALID_REL_FILE_PATH_MSG", "Invalid rel file path: {0}" },
        { "INVALID_SIZE_ERR", "Invalid size err" },
        { "MAX_FILE_SIZE_UI_WARNING", "Max file size UI warning" },
        { "MAX_MIN_VIOLATION", "Max min violation" },
        { "NEW_LBL", "New" },
        { "NFS_LOCS_LBL", "NFS locs" },
        { "NOT_AVAIL_LBL", "Not avail" },
        { "NO_ENTITIES_FOUND_LBL", "No entities found" },
        { "NO_USR_ROLES_FOUND_TEXT", "No usr roles found" },
        { "OMS_FILESYSTEM_LBL", "OMS filesystem" },
        { "ORACLE_OWNER_LBL", "Oracle owner" },
        { "PARENT_DIRECTORY", "Parent directory" },
        { "PATH_SEP", "Path sep" },
        { "PROPNAME_EXISTS", "Propname exists" },
        { "QUOTA_EXCD_ERR_MSG", "Quota excd err: {0}" },
        { "ROLE_LBL", "Role" },
        { "SAME_SOURCE_DEST_ERR2_MSG", "Same source dest err 2" },
        { "SAME_SOURCE_DEST_ERR_MSG", "Same source dest err" },
        { "SEARCHFIELD_SIZE_ERR", "Searchfield size err: {0}" },
        { "SEARCH_TABLE_EMPTY_TEXT", "Search table empty" },
        { "SEARCH_TABLE_NOT_EXE_QUERY", "Search table not exe query" },
        { "SELECT_UPLOAD_FILE_SHORT_DESC1", "Select upload file short desc 1" },
        { "SELECT_UPLOAD_FILE_SHORT_DESC_QCREATE", "Select upload file short desc qcreate" },
        { "SRC_PATH", "Src path" },
        { "SUBTYPE", "Subtype" },
        { "SWLIBROOT_SELECTED_ERR_MSG", "Swlibroot selected err" },
        { "TYPE", "Type" },
        { "TYPE_CHECK_MSG", "Type check: {0}" },
        { "UNIQUE_NAME_TIP", "Unique name tip" },
        { "UNSELECTED_LBL", "Unselected" },
        { "UPLOAD_FROM_AGENT_LBL", "Upload from agent" },
        { "UPLOAD_FROM_LOCAL_LBL", "Upload from local" },
      };
}
