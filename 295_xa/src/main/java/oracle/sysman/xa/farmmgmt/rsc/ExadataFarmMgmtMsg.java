package oracle.sysman.xa.farmmgmt.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by ExadataFarmMgmtPreProcessor, ExadataFarmMgmtSummary and ExadataFarmMigrationPreProcessor.
 */
public class ExadataFarmMgmtMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "COMPLETED_WITH_ERRORS", "Completed with errors" },
        { "FAILED", "Failed" },
        { "MISSING_SYSTEM_TARGET_PROPERTY", "Missing system target property" },
        { "SUCCEEDED", "Succeeded" },
        { "VALIDATION_ERROR_MESSAGE", "Validation error" },
      };
}
