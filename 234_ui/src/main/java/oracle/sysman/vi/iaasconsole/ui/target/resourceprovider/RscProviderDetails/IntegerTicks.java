package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import java.io.Serializable;

import oracle.dss.graph.DataTickLabelInfo;
import oracle.dss.graph.TickLabelCallback;
import oracle.dss.graph.TickLabelInfo;

/**
 * Tick label callback that shows only whole-number ticks on the selected axes, so count axes never
 * show fractional labels.
 */
public class IntegerTicks
    implements TickLabelCallback, Serializable
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Return the label string of the specified tick label.
   * @param tickLabelInfo Info of tick label
   * @param axisID axis ID
   * @return the label string of tick (specified by tickLabelInfo) to be drawn.
   **/
 
  public String getTickLabel(TickLabelInfo tickLabelInfo, int axisID) 
  {
    String toReturn = "";
    // For axes 48 and 43 a tick gets a label only when its value is an exact integer. For example,
    // 3.0 becomes "3" and 2.5 becomes an empty label.
    if ((axisID == 48) || (axisID == 43))
    {
      double labelValue = ((DataTickLabelInfo)tickLabelInfo).getValue();
      long label = Math.round(labelValue);
      
      // When the rounded value equals the original, the long is appended without a decimal part.
      toReturn += (label == labelValue) ? label : "";                  
    }
    else   // other axes show the raw value
    {
      toReturn += ((DataTickLabelInfo)tickLabelInfo).getValue();
    }
    
    return toReturn;
  }

}
