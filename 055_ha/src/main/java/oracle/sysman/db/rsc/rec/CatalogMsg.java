package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * Default messages read by RecoveryCatalogSettingsRestAPI, RecoveryCatalogSettingsUtil, HaRecoveryCatalogSettingsAPI and HaRecoveryCatalogSettingsBulkActionsAPI.
 */
public class CatalogMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "MISSING_PRIVILEGE", "Missing privilege" },
        { "MISSING_PRIVILEGE_MSG", "Missing privilege msg" },
        { "OVERRIDE_SHARED_SETTINGS_ERROR", "Override shared settings error" },
        { "PRIMARY_NOT_DISCOVERED_ERROR", "Primary not discovered error" },
        { "PRIMARY_NOT_UP", "Primary not up" },
        { "PRIMARY_STANDBY_CONNECTIVITY_UNHEALTHY_ERROR", "Primary standby connectivity unhealthy error" },
        { "RCS_UNKNOWN_ERROR", "Rcs unknown error" },
        { "RC_AM_WARNING", "Rc AM warning" },
        { "RC_IN_PDB_ERROR", "Rc in PDB error" },
        { "REFER_MGMT_SERVER_LOG", "Refer mgmt server log" },
        { "SAME_DB_AS_RC_ERROR", "Same DB as rc error" },
        { "SELECT_DIFFERENT_HOST_CRED_ERROR", "Select different host cred error" },
        { "SELECT_HOST_CRED_ERROR", "Select host cred error" },
        { "SELECT_REC_CATALOG_ERROR", "Select rec catalog error" },
        { "SHARED_RCS_CRED_NO_ACCESS_WARNING", "Shared rcs cred no access warning" },
        { "SHARED_RCS_NO_ACCESS_WARNING", "Shared rcs no access warning" },
        { "STBY_REG_NOT_SUPPORTED_CODE", "Stby reg not supported code" },
        { "STBY_REG_NOT_SUPPORTED_MSG", "Stby reg not supported msg" },
        { "TARGET_NOT_SUPPORTED_CODE", "Target not supported code" },
        { "TARGET_NOT_SUPPORTED_MSG", "Target not supported msg" },
      };
}
