package oracle.sysman.ha.dbru.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by BlackoutTargetOptions, BrokerFilesHandler and BystanderRconfigValidationsFunction.
 */
public class HADbruDPMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "DBRU_DP_ASM_HOME_SID_EMPTY", "Dbru DP ASM home sid empty: {0}, {1}, {2}, {3}, {4}, {5}" },
        { "DBRU_DP_CREATE_DB_CREDS_EXCEPTION", "Dbru DP create DB creds exception" },
        { "DBRU_DP_DELETE_BROKER_FILES_ERROR", "Dbru DP delete broker files error: {0}" },
        { "DBRU_DP_DELETE_BROKER_FILES_SUCCESS", "Dbru DP delete broker files success: {0}" },
        { "DBRU_DP_DG_INITIALIZE_EXCEPTION", "Dbru DP DG initialize exception: {0}, {1}" },
        { "DBRU_DP_DG_INITIALIZE_FAILURE", "Dbru DP DG initialize failure" },
        { "DBRU_DP_DG_INITIALIZE_SUCCESS", "Dbru DP DG initialize success: {0}, {1}" },
        { "DBRU_DP_ERROR_BLACKOUT_OP", "Dbru DP error blackout op: {0}" },
        { "DBRU_DP_ERROR_BROKER_OP", "Dbru DP error broker op" },
        { "DBRU_DP_EXECUTE_SQL_FAIL", "Dbru DP execute SQL fail: {0}, {1}, {2}, {3}" },
        { "DBRU_DP_EXISTING_BLACKOUT", "Dbru DP existing blackout: {0}" },
        { "DBRU_DP_FAILED_TO_FETCH_REPOS_CONNECTION", "Dbru DP failed to fetch repos connection" },
        { "DBRU_DP_INIT_PARAM_EXCEPTION", "Dbru DP init param exception" },
        { "DBRU_DP_INVALID_CREDS", "Dbru DP invalid creds" },
        { "DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS", "Dbru DP invalid insufficient arguments" },
        { "DBRU_DP_INVALID_SYSDBA_CREDS", "Dbru DP invalid sysdba creds: {0}, {1}" },
        { "DBRU_DP_INVALID_TARGET_EXCEPTION", "Dbru DP invalid target exception" },
        { "DBRU_DP_MOVE_BROKER_FILES_ERROR", "Dbru DP move broker files error: {0}" },
        { "DBRU_DP_MOVE_BROKER_FILES_SKIPPED", "Dbru DP move broker files skipped: {0}, {1}, {2}, {3}" },
        { "DBRU_DP_MOVE_BROKER_FILES_SUCCESS", "Dbru DP move broker files success: {0}" },
        { "DBRU_DP_OBTAIN_TARGET_EXCEPTION", "Dbru DP obtain target exception" },
        { "DBRU_DP_RCONFIG_VALIDATION_FAIL", "Dbru DP rconfig validation fail" },
        { "DBRU_DP_RESET_BROKER_NAME_ERROR", "Dbru DP reset broker name error: {0}, {1}" },
        { "DBRU_DP_RESET_BROKER_NAME_SUCCESS", "Dbru DP reset broker name success: {0}" },
        { "DBRU_DP_RESET_DISPLAY_NAME_ERROR", "Dbru DP reset display name error: {0}, {1}, {2}" },
        { "DBRU_DP_RESET_DISPLAY_NAME_SUCCESS", "Dbru DP reset display name success: {0}, {1}" },
        { "DBRU_DP_RESET_LAC_ERROR", "Dbru DP reset LAC error: {0}, {1}, {2}" },
        { "DBRU_DP_RESET_LAC_SUCCESS", "Dbru DP reset LAC success: {0}, {1}" },
        { "DBRU_DP_START_BLACKOUT_ERROR", "Dbru DP start blackout error: {0}" },
        { "DBRU_DP_START_BLACKOUT_SUCCESS", "Dbru DP start blackout success: {0}" },
        { "DBRU_DP_STOP_BLACKOUT_ERROR", "Dbru DP stop blackout error: {0}" },
        { "DBRU_DP_STOP_BLACKOUT_SUCCESS", "Dbru DP stop blackout success: {0}" },
        { "DBRU_DP_TARGET_CONN_SUCCESS", "Dbru DP target conn success: {0}, {1}" },
        { "DBRU_DP_UPDATE_DYNAMIC_PROPERTIES_SUCCESS", "Dbru DP update dynamic properties success: {0}" },
        { "DBRU_DP_VALIDATIONS_OUTPUT", "Dbru DP validations output" },
        { "ROOH_CONFIGURATION_NOT_RETRIEVED", "Rooh configuration not retrieved: {0}, {1}, {2}, {3}" },
      };
}
