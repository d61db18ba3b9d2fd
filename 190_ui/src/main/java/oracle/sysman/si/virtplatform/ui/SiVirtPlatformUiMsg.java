package oracle.sysman.si.virtplatform.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiLDOMPlatformSummaryRegionModel, SiVirtPlatformCoresRegionModel and SiVirtPlatformModel.
 */
public class SiVirtPlatformUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "GUEST_CPU_DISTRIBUTION_COUNT_LABEL", "Guest CPU distribution count" },
        { "GUEST_MEM_DISTRIBUTION_COUNT_LABEL", "Guest mem distribution count" },
        { "GUEST_POWER_DISTRIBUTION_COUNT_LABEL", "Guest power distribution count" },
        { "LDOM_VIRTUALIZATION_TYPE_LABEL", "Ldom virtualization type" },
        { "SORT_BY_SERVICE_NAME", "Sort by service name" },
        { "SORT_BY_SERVICE_TYPE", "Sort by service type" },
        { "VO_NOT_FOUND_DETAIL", "VO not found detail" },
        { "VP_NOT_FOUND", "Vp not found" },
        { "VP_NOT_FOUND_DETAIL", "Vp not found detail" },
        { "ZONE_VIRTUALIZATION_TYPE_LABEL", "Zone virtualization type" },
      };
}
