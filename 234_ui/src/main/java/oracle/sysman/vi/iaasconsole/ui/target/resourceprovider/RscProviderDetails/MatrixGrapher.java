/*
 * Backs two correlation graphs on the resource provider details page. Each call resolves the
 * details bean from page flow scope, and the request size and time lists come straight from it.
 * Binding a graph installs a tick label callback on it. The x-axis minimum, maximum and tick
 * spacing are looked up by the bean's current day count in maps built once by the constructor, so
 * the bean must already be resolvable when this object is created.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.ResourceProviderDetails;

public class MatrixGrapher
{
  /**
   * The three axis maps share the same keys, the day counts from the details bean, and differ only
   * in the value stored.
   */
  private Map<Integer, Double> xMinMap = new LinkedHashMap<Integer, Double>(); 

  private Map<Integer, Double> xMaxMap = new LinkedHashMap<Integer, Double>(); 

  private Map<Integer, Double> xTicMap = new LinkedHashMap<Integer, Double>(); 
  
  public MatrixGrapher()
  {
    initCorrelXaxis();
  }

  public List<RequestDetails> getRequestDetails()
  {
    return getDetailsBean().getRequestSizes();
  }
  
  public List<RequestDetails> getRequestTimeDetails()
  {
    return getDetailsBean().getRequestTimes();
  }

  
  /**
   * Resolved on every call and not cached, so it always reflects the bean currently in page flow
   * scope.
   */
  private ResourceProviderDetails getDetailsBean() {
    
      ResourceProviderDetails detailsBean = (ResourceProviderDetails)AdfUtil.resolveVariable("pageFlowScope.vi_iaasconsoleui_provider_details");

    return detailsBean;
  }
  
  public void setSizeCorrelGraph(UIGraph sizeCorrelGraph)
  {
    this.sizeCorrelGraph = sizeCorrelGraph;
    this.sizeCorrelGraph.setY1TickLabelCallback(new IntegerTicks());
  }

  public UIGraph getSizeCorrelGraph()
  {
    return sizeCorrelGraph;
  }

  /**
   * Needs getDayCounts to return at least five entries. If two counts are equal, the later put
   * overwrites the earlier one. For example, for dayCounts[2] the axis runs from 1 to 15 with a
   * tick every 2.
   */
  private void initCorrelXaxis()
  {
    int[] dayCounts = getDetailsBean().getDayCounts();

    xMinMap.put(dayCounts[0], 0.75d);
    xMinMap.put(dayCounts[1], 1d);
    xMinMap.put(dayCounts[2], 1d);
    xMinMap.put(dayCounts[3], 1d);
    xMinMap.put(dayCounts[4], 1d);

    xMaxMap.put(dayCounts[0], 2.25d);
    xMaxMap.put(dayCounts[1], 7d);
    xMaxMap.put(dayCounts[2], 15d);
    xMaxMap.put(dayCounts[3], 29d);
    xMaxMap.put(dayCounts[4], 65d);
    
    xTicMap.put(dayCounts[0], 0.25d);
    xTicMap.put(dayCounts[1], 1d);
    xTicMap.put(dayCounts[2], 2d);
    xTicMap.put(dayCounts[3], 4d);
    xTicMap.put(dayCounts[4], 8d);

  }
  
  public double getCorrelXMin() {
    int days = getDetailsBean().getGeneralViewDays();
    
    // The Double is unboxed, so a day count that is not one of the five map keys throws
    // NullPointerException here and in the two getters below.
    return xMinMap.get(days);
  }

  public double getCorrelXMax() {
    int days = getDetailsBean().getGeneralViewDays();
    
    return xMaxMap.get(days);
  }

  public double getCorrelTicSpace() {
    int days = getDetailsBean().getGeneralViewDays();
    
    return xTicMap.get(days);
  }

  public void setTimeCorrelGraph(UIGraph timeCorrelGraph) {
    this.timeCorrelGraph = timeCorrelGraph;
    // MonthDayTicks labels the x axis, while the size graph gets IntegerTicks on its y axis.
    this.timeCorrelGraph.setX1TickLabelCallback(new MonthDayTicks());
  }

  public UIGraph getTimeCorrelGraph() {
    return timeCorrelGraph;
  }
  
  private UIGraph sizeCorrelGraph;
  
  private UIGraph timeCorrelGraph;
}
