package oracle.sysman.ha.fabr.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by HaFabrBaseWizard, HaFabrCredentialsBean and RestoreWizardTrainViewBean.
 */
public class HaFabrUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADDITIONAL_DIR", "Additional dir" },
        { "ADDITIONAL_FILE", "Additional file" },
        { "CONFIRM_RESTORE_DIR", "Confirm restore dir" },
        { "CONFIRM_RESTORE_INFO", "Confirm restore info" },
        { "DBHOST_CRED_BEAN_INSTRUCTION", "Dbhost cred bean instruction" },
        { "DB_CRED_BEAN_INSTRUCTION", "DB cred bean instruction" },
        { "DIRECTORIES_INFO", "Directories info" },
        { "DIRECTORY", "Directory" },
        { "DIRECTORY_FILE", "Directory file" },
        { "DIR_DOES_NOT_EXIST", "Dir does not exist: {0}, {1}" },
        { "FILESPERSET_NOT_WITH_COPY", "Filesperset not with copy" },
        { "FILE_DOES_NOT_EXIST", "File does not exist: {0}, {1}" },
        { "FUSION_APPLICATION_DIR_DESC1", "Fusion application dir desc 1: " },
        { "FUSION_APPLICATION_DIR_DESC2", "Fusion application dir desc 2: " },
        { "FUSION_HOST_CRED_BEAN_INSTRUCTION", "Fusion host cred bean instruction" },
        { "FUSION_TARGET_NOT_SELECTED", "Fusion target not selected" },
        { "HOST_TO_OSB_HOST_MAPPING_MISSING", "Host to OSB host mapping missing: {0}" },
        { "INVALID_CONFIG", "Invalid config: {0}" },
        { "INVALID_DBCREDS", "Invalid dbcreds: {0}" },
        { "INVALID_DB_STATUS", "Invalid DB status" },
        { "INVALID_HOSTCREDS", "Invalid hostcreds: {0}" },
        { "INVALID_OSBDOMCREDS", "Invalid osbdomcreds: {0}" },
        { "INVALID_WLSCREDS", "Invalid wlscreds" },
        { "INV_SOFTWARE_LIBRARY", "Inv software library" },
        { "MISSING_CREDS", "Missing creds: {0}" },
        { "MISSING_PARAMS", "Missing params" },
        { "NEED_DIR", "Need dir" },
        { "NEED_ONE_HOST_TO_OSB_HOST_MAPPING", "Need one host to OSB host mapping" },
        { "NEED_TO_CREATE_BACKUP_CONFIG_ERROR", "Need to create backup config error" },
        { "NOTHING_SELECTED", "Nothing selected" },
        { "NO_BACKUP_SEL", "No backup sel" },
        { "NO_COMP_SEL", "No comp sel" },
        { "NO_DB_STATUS", "No DB status" },
        { "NO_OSB_TARGETS", "No OSB targets" },
        { "NULL_SCRIPT", "Null script" },
        { "OSB_TARGET_HOST", "OSB target host" },
        { "OSB_TARGET_NAME", "OSB target name" },
        { "OSB_TARGET_NAME_MISMATCH", "OSB target name mismatch: {0}, {1}" },
        { "PERFORM_RESTORE", "Perform restore" },
        { "PROC_SUBMIT_FAILED", "Proc submit failed: {0}" },
        { "PROC_SUBMIT_SUCCESS", "Proc submit success: {0}, {1}" },
        { "RESTORE_INFO_IN_REVIEW_PAGE", "Restore info in review page" },
        { "SAME_DEST_WARNING", "Same dest warning" },
        { "SCHEDULE_BACKUP", "Schedule backup" },
        { "SCRIPT_HOST_CRED_BEAN_INSTRUCTION", "Script host cred bean instruction" },
        { "SECTION_NOT_WITH_IMAGE_COPY", "Section not with image copy" },
        { "SECTION_OVERRIDE_MAXPIECESIZE", "Section override maxpiecesize" },
        { "UNABLE_TO_VALIDATE_FILE", "Unable to validate file: {0}, {1}" },
        { "WLS_ADMIN_CRED_BEAN_INSTRUCTION", "WLS admin cred bean instruction" },
      };
}
