package oracle.sysman.ha.opcbackup.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by HaOPCSettingsPageViewBean.
 */
public class HaOPCBackupUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR", "Error" },
        { "ERROR_DATA_NOT_FOUND", "Error data not found" },
        { "ERROR_NOT_NUMERIC", "Error not numeric" },
        { "NO_PROXY", "No proxy" },
        { "OCI_OVERWRITE_CONFIRMATION_TEXT", "Oci overwrite confirmation" },
        { "OCI_OVERWRITE_CONFIRMATION_TEXT_WO_TEST", "Oci overwrite confirmation text wo test" },
        { "OPC_ACCOUNT_HEADER", "OPC account header" },
        { "OPC_BACKUP_HEADER", "OPC backup header" },
        { "OPC_BACKUP_OLD_HEADER", "OPC backup old header" },
        { "OPC_CREDENTIALS_FETCH_FAILED", "OPC credentials fetch failed: {0}" },
        { "OPC_INFORMATION_SAVED", "OPC information saved" },
        { "OPC_INFORMATION_SAVED_CONFIRMATION_TEXT", "OPC information saved confirmation" },
        { "OPC_INFORMATION_SAVED_CONFIRMATION_TEXT_WO_TEST", "OPC information saved confirmation text wo test" },
        { "OPC_INFORMATION_SAVE_FAILED", "OPC information save failed: {0}" },
        { "OPC_INFORMATION_SAVE_FAILED_ENDPOINT", "OPC information save failed endpoint: {0}, {1}" },
        { "OPC_REQUIRED_FEILD_MISSING", "OPC required feild missing" },
        { "OPC_REST_ENDPOINT_ERROR", "OPC REST endpoint error: {0}" },
        { "REQUIRED_FEILD_MISSING", "Required feild missing" },
        { "SUCCESS", "Success" },
        { "VALIDATION_ERROR_HEADER", "Validation error header" },
      };
}
