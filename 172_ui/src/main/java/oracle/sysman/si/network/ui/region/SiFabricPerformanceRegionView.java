/*
 * Backing bean for a fabric performance region: it holds bindings to three graphs and a chart
 * panel and reacts to changes of the time window. A change to the master start or end date writes
 * it into the region model kept in page-flow scope and clears the detail window. It then reloads
 * the model's data, moves the panel's total range and pushes the model's detail window onto the
 * graphs. A time-selector event on a graph stores the new detail window in the model and reapplies
 * it to every graph. Components are re-rendered by partial-page refresh, found through a marker
 * attribute.
 */
package oracle.sysman.si.network.ui.region;

import java.util.Date;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.TimeSelectorEvent;
import oracle.adf.view.rich.component.rich.input.RichInputDate;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.model.timeRange.TimeRangeModel;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiFabricPerformanceRegionView
{
  private static final ADFLogger logger =
    ADFLogger.createADFLogger(SiFabricMembersRegionModel.class);

  private UIGraph switchToNodeGraph;
  private UIGraph switchToSwitchGraph;
  private UIGraph totalThroughputGraph;
  private UIChartPanel throughputPanel;

  /**
   * Guards changeDetailTimeWindow against re-entry: a nested call made while a window is being
   * applied returns at once.
   */
  private boolean inTimeSelector = false;

  public SiFabricPerformanceRegionView()
  {
  }

  public void setSwitchToNodeGraph(UIGraph switchToNodeGraph)
  {
    this.switchToNodeGraph = switchToNodeGraph;
  }

  public UIGraph getSwitchToNodeGraph()
  {
    return switchToNodeGraph;
  }

  public void setSwitchToSwitchGraph(UIGraph switchToSwitchGraph)
  {
    this.switchToSwitchGraph = switchToSwitchGraph;
  }

  public UIGraph getSwitchToSwitchGraph()
  {
    return switchToSwitchGraph;
  }

  public void setTotalThroughputGraph(UIGraph totalThroughputGraph)
  {
    this.totalThroughputGraph = totalThroughputGraph;
  }

  public UIGraph getTotalThroughputGraph()
  {
    return totalThroughputGraph;
  }

  public void setThroughputPanel(UIChartPanel throughputPanel)
  {
    this.throughputPanel = throughputPanel;
  }

  public UIChartPanel getThroughputPanel()
  {
    return throughputPanel;
  }

  /**
   * The model is looked up in page-flow scope under "si_fabric_performance_region_model" on every
   * event, so it must already be stored there.
   */
  public void changeMasterTimeWindow(ValueChangeEvent event)
  {
    SiFabricPerformanceRegionModel m = (SiFabricPerformanceRegionModel)AdfFacesContext.
      getCurrentInstance().getPageFlowScope().get("si_fabric_performance_region_model");

    // Called when the start or end date is changed; the component id tells which one.
    if (event.getComponent().getId().equals("timeSelectionStart"))
    {
      // Only a non-null date is applied, and the detail window is cleared so no selection from the
      // old master range survives the change.
      Date newStartTime = (Date)event.getNewValue(); 
      
      // Ignore a blanked start date
      if (newStartTime == null)
        return;
      m.setMasterStartTime(newStartTime);
      m.setDetailStartTime(null);
      m.setDetailEndTime(null);
    }
    else if (event.getComponent().getId().equals("timeSelectionEnd"))
    {
      Date newEndTime = (Date)event.getNewValue();
      if (newEndTime == null)
        return;
      m.setMasterEndTime(newEndTime);
      m.setDetailStartTime(null);
      m.setDetailEndTime(null);
    }
    else
    {
      // An event from any other component reloads and refreshes nothing.
      return;
    }

    // The model's time period and data are rebuilt before the panel range and the graphs read the
    // start and end times back from the model.
    m.initializeTimePeriod(false);
    m.initData();
    m.initDetailData();
    
    // The panel's total range is moved only if the panel already has one; a null range is left
    // alone.
    TimeRangeModel timeRange = throughputPanel.getTotalTimeRange();
    if (timeRange != null)
    {
        timeRange.setRange(m.getMasterStartTime(), m.getMasterEndTime());
    }
    
    // The changed date field is re-rendered first, then every component marked for master refresh;
    // reset is false, so date inputs keep their values.
    AdfFacesContext.getCurrentInstance().addPartialTarget(event.getComponent());
    
    addPartialTargetsByAttribute
      ("si_fabric_performance_region_master_refresh",
       false);
    // The detail bounds are read back after the reload, and force makes each graph handle a
    // time-selector event as well.
    refreshDetailSection(m.getDetailStartTime(), m.getDetailEndTime(), true);
  }

  public void changeDetailTimeWindow(TimeSelectorEvent event)
  {
    //  return from this immediately if it is in the middle of an existing call to this method
    if (inTimeSelector)
      return;
    inTimeSelector = true;

    try
    {

    SiFabricPerformanceRegionModel m = (SiFabricPerformanceRegionModel)AdfFacesContext.getCurrentInstance().getPageFlowScope().get("si_fabric_performance_region_model");

    Date detailStartTime = event.getStartDate();
    Date detailEndTime = event.getEndDate();
    
    // Ignore the callback if the new time range is the same as the time range saved
    // in the model.
    Date prevStart = m.getDetailStartTime();
    Date prevEnd   = m.getDetailEndTime();
    // A duplicate is skipped only when both stored bounds are non-null and equal to the new ones;
    // for example stored 10:00–11:00 and an event for 10:00–11:00 returns here, while a null
    // stored bound always applies the event.
    if ( (prevStart != null) && prevStart.equals(detailStartTime) &&
         (prevEnd != null)   && prevEnd.equals(detailEndTime) )
        return;
    
    m.setDetailStartTime(detailStartTime);
    m.setDetailEndTime(detailEndTime);
    m.initDetailData();

    refreshDetailSection(detailStartTime, detailEndTime, true);
    }
    finally
    {
        // Cleared in finally so that an early return or an exception cannot leave the guard set
        // and block every later event.
        inTimeSelector = false;
    }
  }

  /**
   * With force, each graph is first sent the window as epoch milliseconds; in every case the
   * window also becomes the explicit start and end of each graph's time selector. The
   * switch-to-switch graph is optional, while the other two graphs are used without a null check.
   */
  public void refreshDetailSection(Date detailStartTime, Date detailEndTime,
    boolean force)
  {
    if (force)
    {
      switchToNodeGraph.handleTimeSelectorEvent(detailStartTime.getTime(),
                                                detailEndTime.getTime());
    }
    switchToNodeGraph.getTimeSelector().setExplicitStart(detailStartTime);
    switchToNodeGraph.getTimeSelector().setExplicitEnd(detailEndTime);

    if (switchToSwitchGraph != null)
    {
      if (force)
      {
        switchToSwitchGraph.
          handleTimeSelectorEvent(detailStartTime.getTime(),
                                  detailEndTime.getTime());
      }
      switchToSwitchGraph.getTimeSelector().setExplicitStart(detailStartTime);
      switchToSwitchGraph.getTimeSelector().setExplicitEnd(detailEndTime);
    }

    if (force)
      totalThroughputGraph.handleTimeSelectorEvent(detailStartTime.getTime(),
                                                   detailEndTime.getTime());

    totalThroughputGraph.getTimeSelector().setExplicitStart(detailStartTime);
    totalThroughputGraph.getTimeSelector().setExplicitEnd(detailEndTime);

    // Refresh charts
    addPartialTargetsByAttribute
      ("si_fabric_performance_region_detail_refresh", false);

  }

  /**
   * Queues every component under the view root that carries the attribute for partial refresh;
   * with reset, an enabled RichInputDate has its value reset first, and a disabled one keeps its
   * value.
   */
  public final static void
    addPartialTargetsByAttribute(String attribute, boolean reset)
  {

    Set<UIComponent> components =
      ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().
                                          getViewRoot(), attribute);
    for (UIComponent component : components)
    {
      // If reset==true and the component is an RichInputDate field, then reset the value.  
      if ((reset) && (component instanceof RichInputDate))
      {
        RichInputDate input = (RichInputDate)component;
        if (!input.isDisabled())
          input.resetValue();
      }

      AdfFacesContext.getCurrentInstance().addPartialTarget(component);
    }
  }
}
