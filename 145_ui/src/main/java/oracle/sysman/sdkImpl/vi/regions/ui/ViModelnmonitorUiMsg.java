package oracle.sysman.sdkImpl.vi.regions.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiscoveryNimbulalModelBean and DiscoveryReviewViewBean.
 */
public class ViModelnmonitorUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR", "Error" },
        { "ERROR_FETCH_DATA_SITE", "Error fetch data site" },
        { "ERROR_SPECIFIED_AGENT_DOESNT_EXIST", "Error specified agent doesnt exist: {0}" },
        { "INTERNAL_ERROR", "Internal error" },
        { "JOB_SUBMISSION_SUCCESSFUL", "Job submission successful" },
        { "goto_sdk-core-discovery-home-addTargetsManually", "Goto sdk core discovery home add targets manually" },
      };
}
