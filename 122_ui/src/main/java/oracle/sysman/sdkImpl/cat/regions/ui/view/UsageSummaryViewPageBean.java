/*
 * Turns legend clicks on the usage summary graphs into a detail-table filter. Each of the three
 * handlers reads the clicked series name and stores it as the single entry of filterMap in the
 * page flow scope, under a column key for its graph. It then finds the rUSTab region, sends it an
 * action whose outcome is viewTable, refreshes it and adds it as a partial target so only it
 * repaints. Each click replaces the earlier filterMap, so filters from different graphs do not
 * combine.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseId;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.SeriesComponentHandle;

public class UsageSummaryViewPageBean
{

  @SuppressWarnings("unchecked")
  public UIComponent findComponent(final UIComponent node, final String id) {
    if (node ==  null)
    {
      return null;
    }

    if ((node.findComponent(id) != null ))
    {
      return node.findComponent(id) ;
    }

    Iterator<UIComponent> iter = node.getFacetsAndChildren();
    while (iter.hasNext())
    {
      UIComponent c = iter.next();
      UIComponent uinode = findComponent(c, id) ;
      if (uinode != null)
      {
        return uinode ;
      }
    }
    return null;
  }


  /**
   * Cost center legend: the clicked name is read from the second entry of the series attributes
   * and filters on CostCenterDisplayName. For example, a legend entry X yields filterMap
   * {CostCenterDisplayName=X}.
   */
  public void costCenterLegendClickHandler(ClickEvent clickEvent) {

    SeriesComponentHandle handle =
                    (SeriesComponentHandle)clickEvent.getComponentHandle();
    Attributes[] seriesInfo = handle.getSeriesAttributes();
    Attributes attrs1 = seriesInfo[1];

    String costCenter = (String)attrs1.getValue("value");

    Map<String,Object> filterMap = new HashMap<String, Object>();

    filterMap.put("CostCenterDisplayName",costCenter);
    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    map.put("filterMap",filterMap);
    // A literal method expression yields viewTable when invoked, so queueing it in the region acts
    // as that navigation outcome there. The refresh and partial target make the table repaint with
    // the new filter.
    RichRegion tableRegion = (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot(),"rUSTab");
    ExpressionFactory ef =
            FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
    MethodExpression me =
        ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(),
                                  "viewTable", String.class, new Class[] { });

    tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0, PhaseId.ANY_PHASE);
    tableRegion.refresh(FacesContext.getCurrentInstance());

    AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);

  }

  /**
   * Target type legend: same flow, filtering on TargetTypeNls.
   */
  public void targetTypeLegendClickHandler(ClickEvent clickEvent) {

    SeriesComponentHandle handle =
                    (SeriesComponentHandle)clickEvent.getComponentHandle();
    Attributes[] seriesInfo = handle.getSeriesAttributes();
    Attributes attrs1 = seriesInfo[1];

    String targetType = (String)attrs1.getValue("value");

    Map<String,Object> filterMap = new HashMap<String, Object>();

    filterMap.put("TargetTypeNls",targetType);
    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    map.put("filterMap",filterMap);
    RichRegion tableRegion = (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot(),"rUSTab");
    ExpressionFactory ef =
            FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
    MethodExpression me =
        ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(),
                                  "viewTable", String.class, new Class[] { });

    tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0, PhaseId.ANY_PHASE);
    tableRegion.refresh(FacesContext.getCurrentInstance());

    AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);
  }


  /**
   * Metric legend: same flow, filtering on ItemDisplayNameNls.
   */
  public void metricLegendClickHandler(ClickEvent clickEvent) {

    SeriesComponentHandle handle =
                    (SeriesComponentHandle)clickEvent.getComponentHandle();
    Attributes[] seriesInfo = handle.getSeriesAttributes();
    Attributes attrs1 = seriesInfo[1];

    String metric = (String)attrs1.getValue("value");

    Map<String,Object> filterMap = new HashMap<String, Object>();

    filterMap.put("ItemDisplayNameNls",metric);
    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    map.put("filterMap",filterMap);
    RichRegion tableRegion = (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot(),"rUSTab");
    ExpressionFactory ef =
            FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
    MethodExpression me =
        ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(),
                                  "viewTable", String.class, new Class[] { });

    tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0, PhaseId.ANY_PHASE);
    tableRegion.refresh(FacesContext.getCurrentInstance());

    AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);
  }

}
