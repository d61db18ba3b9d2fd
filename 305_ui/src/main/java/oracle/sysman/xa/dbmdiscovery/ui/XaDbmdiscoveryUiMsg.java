package oracle.sysman.xa.dbmdiscovery.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DbmdiscoveryUiUtil.
 */
public class XaDbmdiscoveryUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ATTEMPT_TO_CONVERT", "Attempt to convert: {0}" },
        { "ATTEMPT_TO_DELETE", "Attempt to delete: {0}" },
        { "CLEAN_IBNETWORK", "Clean ibnetwork" },
        { "CONVERSION_PROCESS_NAME", "Conversion process name" },
        { "CONVERSION_SUCCESS", "Conversion success" },
        { "CONVERTING_A_TGT", "Converting a tgt: {0}" },
        { "CONVERTING_TGTS", "Converting tgts" },
        { "CONVERTING_TYPE_START", "Converting type start: {0}" },
        { "CONV_STEP_1", "Conv step 1" },
        { "CONV_STEP_2", "Conv step 2" },
        { "CONV_STEP_4", "Conv step 4" },
        { "CONV_STEP_DONE", "Conv step done" },
        { "DELETE_TGT_SUM", "Delete tgt sum: {0}" },
        { "FAILED", "Failed" },
        { "NO_UP_TGT_TO_CONVERT", "No up tgt to convert" },
        { "OLD_ILOM_BLOCK_CONVERT", "Old ILOM block convert" },
        { "SUCCEEDED", "Succeeded" },
        { "SUMMARY", "Summary" },
        { "TGT_CONV_FAIL_MSG", "Tgt conv fail: {0}" },
        { "TGT_CONV_SUC_MSG", "Tgt conv suc: {0}" },
      };
}
