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
        { "DISC_PREREQ_ERRORS", "Disc prereq errors" },
        { "INPUTS_AGENT_SEARCH_HEADER", "Inputs agent search header" },
      };
}
