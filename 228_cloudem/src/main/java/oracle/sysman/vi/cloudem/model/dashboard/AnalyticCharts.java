/*
 * Supplies the facet name and label styling for one analytic chart slot. init must be called
 * first. It stores the location and derives the facet from the dashboard's current analytic view.
 * Every style getter keys off whether that location is TOP.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.Utils;

/**
 * Class to get the names of various attributes for the analytic dynamic charts
 */
public class AnalyticCharts
{

  Dashboard dashboard = null;

  String chartFacet;

  String chartLocation;

  public void init(String chartLoc)
  {
    chartLocation = chartLoc;
    chartFacet = Utils.calcChartFacet(getDashboard().getAnalyticView(), chartLoc);
  }

  private Dashboard getDashboard()
  {
    if (dashboard == null)
    {
      // Outside a JSF request there is no page flow scope, so a standalone Dashboard is built
      // instead and kept in the field for later calls.
      if (AdfUtil.facesContext() != null)
      {
        dashboard = (Dashboard) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
      }
      else
      {
        dashboard = new Dashboard(true);
      }
    }
    return dashboard;
  }

  public String getChartFacet()
  {
    return chartFacet;
  }

  public String getChartLocation()
  {
    return chartLocation;
  }

  public boolean isMaster()
  {
    return Analytics.ChartLocation.TOP.toString().equals(chartLocation);
  }

  public String getLabelStyle()
  {
    return isMaster() ? "font-size:11pt" : "";
  }

  public String getLabelHeight()
  {
    return isMaster() ? "33px" : "18px";
  }

  public String getLabelInlineStyle()
  {
    return isMaster() ? "margin:4px 0 0 12px" : "margin:0 0 0 12px";
  }
}
