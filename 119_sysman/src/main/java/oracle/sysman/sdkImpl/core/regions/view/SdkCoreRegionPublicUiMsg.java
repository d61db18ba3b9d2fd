package oracle.sysman.sdkImpl.core.regions.view;

import java.util.ListResourceBundle;

/**
 * Default messages read by SummaryOverviewModelBean.
 */
public class SdkCoreRegionPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "EVT_ERR_LOAD_SUMMARY", "Evt err load summary" },
      };
}
