package oracle.sysman.sdkImpl.core.regions.ui.services.sla.dashboard;

import java.util.ListResourceBundle;

/**
 * Default messages read by SlaRegionAMImpl.
 */
public class SlaDashboardRegionMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SLI_VIOLATIONS", "Sli violations" },
      };
}
