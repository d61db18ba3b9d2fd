package oracle.sysman.sdkImpl.vi.regions.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ViEpcHomeRegionModel.
 */
public class SdkviRegionsPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CPUS", "Cpus" },
        { "DOWN", "Down" },
        { "ERROR", "Error" },
        { "ERROR_GETTING_NIMBULA_DATA", "Error getting nimbula data: {0}" },
        { "FREE", "Free" },
        { "FREE_TIP", "Free tip: {0}" },
        { "MEMORY", "Memory" },
        { "NETWORK", "Network" },
        { "OTHER", "Other" },
        { "READY", "Ready" },
        { "RUNNING", "Running" },
        { "STATUS_COUNT", "Status count" },
        { "STOPPED", "Stopped" },
        { "STORAGE", "Storage" },
        { "USED", "Used" },
        { "USED_NO_QUOTA_TIP", "Used no quota tip: {0}" },
        { "USED_TIP", "Used tip: {0}" },
      };
}
