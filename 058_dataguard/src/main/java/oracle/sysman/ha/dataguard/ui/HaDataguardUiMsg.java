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
        { "DAYS", "Days" },
        { "ERR_CONNECT_TO_PRIMARY_FOR_FS", "Err connect to primary for fs" },
        { "FAR_SYNC_CONFIG_STEP", "Far sync config step" },
        { "FAR_SYNC_DETAIL_STEP", "Far sync detail step" },
        { "FAR_SYNC_REVIEW_STEP", "Far sync review step" },
        { "HOST", "Host" },
        { "HOURS", "Hours" },
        { "INTERNAL_ERROR", "Internal error" },
        { "MEGABYTE", "Megabyte" },
        { "NOT_APPLICABLE_SHORT", "Not applicable short" },
        { "ORACLE_HOME", "Oracle home" },
        { "PROCEDURE_SUBMISSION_FAILED", "Procedure submission failed" },
        { "PROCEDURE_SUBMITTED_MSG", "Procedure submitted: {0}" },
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
