package oracle.sysman.ssa.cloud.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by CloudHomeView and CloudadminHostPerfViewModel.
 */
public class CloudUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "INSTANCES", "Instances" },
        { "REQUESTS", "Requests" },
        { "XAAS_ZONE_HANDLER_SELTOR_TITLE", "Xaas zone handler seltor title" },
      };
}
