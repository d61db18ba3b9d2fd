package oracle.sysman.si.supercluster.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiSuperclusterDiscoveryBean.
 */
public class SiSuperclusterUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CREDS_ERRORS", "Creds errors" },
        { "DISC_AGET_EMDURL_REQ", "Disc aget emdurl req" },
        { "DISC_CREDS_CN_SAVE_FAILED", "Disc creds cn save failed" },
        { "DISC_CREDS_SW_SAVE_FAILED", "Disc creds sw save failed" },
        { "DISC_EXEC_ERR_MULTI_SYSTEM", "Disc exec err multi system" },
        { "DISC_EXEC_ERR_NO_RESULT", "Disc exec err no result" },
        { "DISC_EXEC_ERR_NO_SYSTEM", "Disc exec err no system" },
        { "DISC_EXEC_SUCCEEDED_RACK", "Disc exec succeeded rack" },
        { "DISC_EXEC_SUCCEEDED_SYSTEM", "Disc exec succeeded system" },
        { "DISC_EXEC_SUCCEEDED_TARGETS", "Disc exec succeeded targets" },
        { "DISC_IB_SW_HOSTNAME_REQ", "Disc ib sw hostname req" },
        { "DISC_PREREQ_ERRORS", "Disc prereq errors" },
        { "INPUTS_AGENT_SEARCH_HEADER", "Inputs agent search header" },
      };
}
