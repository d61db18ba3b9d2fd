package oracle.sysman.si.virtserver.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiVirtServerConstants and SiVirtServerModel.
 */
public class SiVirtServerUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CPU_CHART_SERIE_LABEL", "CPU chart serie" },
        { "CPU_POWER_CHART_SERIE_LABEL", "CPU power chart serie" },
        { "LDOM_VIRTUALIZATION_TYPE_LABEL", "Ldom virtualization type" },
        { "MEMORY_CHART_SERIE_LABEL", "Memory chart serie" },
        { "MEMORY_POWER_CHART_SERIE_LABEL", "Memory power chart serie" },
        { "VO_NOT_FOUND_DETAIL", "VO not found detail" },
        { "VP_NOT_FOUND", "Vp not found" },
        { "ZONE_VIRTUALIZATION_TYPE_LABEL", "Zone virtualization type" },
      };
}
