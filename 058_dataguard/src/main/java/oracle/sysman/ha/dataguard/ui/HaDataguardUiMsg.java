package oracle.sysman.ha.dataguard.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by CreateFarSyncTrainViewBean, FarSyncBasePageModel and FarSyncDetailsView.
 */
public class HaDataguardUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ASM", "ASM" },
        { "CREATE_FARSYNC_DP_DESC", "Create farsync DP desc" },
        { "DAYS", "Days" },
        { "ERR_CONNECT_TO_PRIMARY_FOR_FS", "Err connect to primary for fs" },
        { "ERR_DEST_HOST_MISSING", "Err dest host missing" },
        { "ERR_DEST_ORACLE_HOME_MISSING", "Err dest oracle home missing" },
        { "ERR_MISSING_ASM_CRED_NAME", "Err missing ASM cred name" },
        { "ERR_MISSING_CRED_NAMES", "Err missing cred names" },
        { "ERR_MISSING_DATABASE_AREA_DETAILS", "Err missing database area details" },
        { "ERR_MISSING_LISTENER_DETAILS", "Err missing listener details" },
        { "ERR_MISSING_PROCEDURE_NAME", "Err missing procedure name" },
        { "ERR_MISSING_RECOVERY_AREA_DETAILS", "Err missing recovery area details" },
        { "ERR_MISSING_REQUIRED_FS_ATTRIBS", "Err missing required fs attribs" },
        { "EXASCALE", "Exascale" },
        { "FAR_SYNC_CONFIG_STEP", "Far sync config step" },
        { "FAR_SYNC_DETAIL_STEP", "Far sync detail step" },
        { "FAR_SYNC_REVIEW_STEP", "Far sync review step" },
        { "FETCH_ROOH_POJO_FOR_OH_ERROR", "Fetch rooh pojo for oh error: {0}, {1}" },
        { "FILE_SYSTEM", "File system" },
        { "HOST", "Host" },
        { "HOURS", "Hours" },
        { "INTERNAL_ERROR", "Internal error" },
        { "LISTENER_NAMEORPORT_INVALID_ERROR", "Listener nameorport invalid error" },
        { "LISTENER_NAME_IN_USE_EXISTING_ERROR", "Listener name in use existing error" },
        { "LISTENER_PORT_IN_USE_EXISTING_ERROR", "Listener port in use existing error" },
        { "LISTENER_PORT_NOT_FREE_ON_HOST_ERROR", "Listener port not free on host error: {0}" },
        { "MEGABYTE", "Megabyte" },
        { "NOT_APPLICABLE_SHORT", "Not applicable short" },
        { "NO_ASM_TARGET_DISCOVERED_ON_DESTINATION_HOST_ERR", "No ASM target discovered on destination host err: {0}" },
        { "NO_EXISTING_LISTENERS", "No existing listeners: {0}" },
        { "ORACLE_HOME", "Oracle home" },
        { "PROCEDURE_SUBMISSION_FAILED", "Procedure submission failed" },
        { "PROCEDURE_SUBMITTED_MSG", "Procedure submitted: {0}" },
        { "ROOH_DB_AREA_ERROR", "Rooh DB area error: {0}" },
        { "ROOH_DB_AREA_WARN", "Rooh DB area warn: {0}" },
        { "ROOH_FRA_ERROR", "Rooh fra error: {0}" },
        { "ROOH_FRA_WARN", "Rooh fra warn: {0}" },
        { "SOFTWARE_LIBRARY_INVALID", "Software library invalid" },
        { "TARGET_OH_SEARCH_LABEL_DISPLAY_NAME", "Target oh search label display name" },
        { "TARGET_OH_SELECTOR_HEADER", "Target oh selector header" },
        { "TRAIN_HEADER_CREATE_FAR_SYNC", "Train header create far sync" },
        { "VALIDATIONS", "Validations" },
        { "VALIDATIONS_COMPLETED", "Validations completed" },
        { "VALIDATIONS_FAILED", "Validations failed" },
        { "VALIDATIONS_IN_PROGRESS_DESC", "Validations in progress desc" },
      };
}
