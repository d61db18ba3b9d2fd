package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import oracle.dss.graph.DataTickLabelInfo;
import oracle.dss.graph.TickLabelCallback;
import oracle.dss.graph.TickLabelInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.ResourceProviderDetails;

/**
 * Labels date-axis ticks as short month name plus day of month, counted from the correlation start
 * time.
 */
public class MonthDayTicks
    implements TickLabelCallback, Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * Return the label string of the specified tick label.
   * @param tickLabelInfo Info of tick label
   * @param axisID axis ID
   * @return the label string of tick (specified by tickLabelInfo) to be drawn.
   **/

  public String getTickLabel(TickLabelInfo tickLabelInfo,
                             int axisID)
  {
    String toReturn = "";

    // The start time is read for every tick, including ticks on axes that do not use it.
    long startTime = getDetailsBean().getCorrelations().getStartTime();


    if ((axisID == 48) || (axisID == 43))
    {
      double labelValue = ((DataTickLabelInfo)tickLabelInfo).getValue();
      long label = Math.round(labelValue);

      if (label == labelValue)
      {
        Locale lcl = NLSUtil.getClientLocale();
        Calendar calDay = Calendar.getInstance(lcl);
        calDay.setTimeInMillis(startTime);
        // roll changes only DAY_OF_YEAR and does not carry into the year, so an offset past the
        // year end wraps back to the start of the same year.
        calDay.roll(Calendar.DAY_OF_YEAR, (int)label);
              
        // The month name and day number are joined with no separator, giving labels such as "Mar5"
        // in an English locale.
        toReturn = calDay.getDisplayName(Calendar.MONTH, Calendar.SHORT, lcl) + calDay.get(Calendar.DAY_OF_MONTH);
      }
    }
    else   // other axes show the raw value
    {
       toReturn += ((DataTickLabelInfo)tickLabelInfo).getValue();
    }

    return toReturn;
  }
  
  private ResourceProviderDetails getDetailsBean() {
    
      ResourceProviderDetails detailsBean = (ResourceProviderDetails)AdfUtil.resolveVariable("pageFlowScope.vi_iaasconsoleui_provider_details");

    return detailsBean;
  }

}
