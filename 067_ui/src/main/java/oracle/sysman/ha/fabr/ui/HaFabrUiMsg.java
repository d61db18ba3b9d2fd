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
        { "ADDITIONAL_FILE", "Additional file" },
        { "CONFIRM_RESTORE_DIR", "Confirm restore dir" },
        { "CONFIRM_RESTORE_INFO", "Confirm restore info" },
        { "DIRECTORY", "Directory" },
        { "DIRECTORY_FILE", "Directory file" },
        { "DIR_DOES_NOT_EXIST", "Dir does not exist: {0}" },
        { "FILE_DOES_NOT_EXIST", "File does not exist: {0}" },
        { "HOST_TO_OSB_HOST_MAPPING_MISSING", "Host to OSB host mapping missing: {0}" },
        { "INVALID_DB_STATUS", "Invalid DB status" },
        { "INVALID_WLSCREDS", "Invalid wlscreds" },
        { "INV_SOFTWARE_LIBRARY", "Inv software library" },
        { "NEED_ONE_HOST_TO_OSB_HOST_MAPPING", "Need one host to OSB host mapping" },
        { "NEED_TO_CREATE_BACKUP_CONFIG_ERROR", "Need to create backup config error" },
        { "NO_DB_STATUS", "No DB status" },
        { "NO_OSB_TARGETS", "No OSB targets" },
        { "NULL_SCRIPT", "Null script" },
        { "UNABLE_TO_VALIDATE_FILE", "Unable to validate file: {0}" },
      };
}
