package oracle.sysman.vi.modelnmonitor.ui.site.view;

import java.awt.Color;
import java.util.List;

import oracle.sysman.emSDK.view.graph.GraphConstants;

/**
 * This POJO class provides the properties to render the quota allocation region for the target home page.
 */
public class NimbulaQuotaAllocRegionView
{
  /**
   * The list is shared with GraphConstants and not copied, so changes made through getColor affect
   * every user of the palette.
   */
  private List<Color>  color = GraphConstants.COLOR_PALETTE;

  public NimbulaQuotaAllocRegionView()
  {
  }

  public List<Color> getColor()
  {
    return color;
  }
}
