package oracle.sysman.emInternalSDK.sdkas.general.pojo.rsc.diag;

import java.util.ListResourceBundle;

/**
 * Default messages read by TrainBeanFADiscDiag.
 */
public class DiagMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CATEGORY", "Category" },
        { "COMP_TEST_ARG1_OF_ARG2", "Comp test arg 1 of arg 2: {0}, {1}" },
        { "FAILED_MSG_ARG1", "Failed msg arg 1: {0}" },
        { "IMPACT", "Impact" },
        { "IMPACTED_TARGETS", "Impacted targets" },
        { "IMPORTANCE", "Importance" },
        { "RECOMMENDATION", "Recommendation" },
        { "RUN_TESTS", "Run tests" },
        { "TEST_R_RUNNING", "Test r running" },
      };
}
