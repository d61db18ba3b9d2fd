/*
 * Backs a charge-trend page. It prepares page-flow-scope inputs, turns graph and dashboard clicks
 * into filter and breakdown settings, and repaints the components affected. All state passes
 * through the page flow scope map. init converts the target lists and builds a date label. The
 * click handlers write filterMap, aggregatedDimension and breakDownDimension, and the graph
 * handlers then send the detail region rCTTab a viewTable action so its table follows the new
 * filter. Dashboard clicks also update the shared ChargeTrendModelPageBean and may run a
 * filter-reset operation binding before the bound region, dashboard and graph are added as partial
 * targets.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseId;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichPanelDashboard;
import oracle.adf.view.rich.component.rich.nav.RichCommandLink;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.jbo.domain.Array;
import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.ChargeTrendModelPageBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.DashboardItems;

public class ChargeTrendViewPageBean extends CBAPageViewBean
{

  /**
   * Bound to the bar graph by the page and null until bound, so dashboardItemClickHandler checks
   * it before repainting; the same holds for the dashboard and region bindings below.
   */
  private UIGraph          chargeTrendBarGraph;

  private RichPanelDashboard panelDashboard;

  private RichRegion reportDetailRegion;

  /**
   * Resolved through EL on each call rather than cached, so it returns whatever instance the
   * current page flow scope holds under chargeTrendModel.
   */
  public ChargeTrendModelPageBean getChargeTrendModel()
  {
    return (ChargeTrendModelPageBean) AdfUtil.resolveVariable("pageFlowScope.chargeTrendModel");
  }

  @Override
  public UIComponent findComponent(final UIComponent node, final String id) {
    if (node ==  null)
    {
      return null;
    }

    if ((node.findComponent(id) != null ))
    {
      return node.findComponent(id) ;
    }

    @SuppressWarnings("unchecked")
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
   * Normalises page-flow-scope inputs. The targetGuidList and targetTypeList string lists are
   * copied into oracle.jbo.domain.Array values under targetGuids and targetTypes; a missing list
   * leaves the matching Array key untouched.
   */
  public void init() {
    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    @SuppressWarnings("unchecked")
    List<String> targetGuidList = (List<String>)map.get("targetGuidList");
    if (targetGuidList != null) {
      String[] arr = targetGuidList.toArray(new String[targetGuidList.size()]);
      Array targetGuids = new Array(arr);
      map.put("targetGuids", targetGuids);
    }
    @SuppressWarnings("unchecked")
    List<String> targetTypeList = (List<String>)map.get("targetTypeList");
    if (targetTypeList != null) {
      String[] arr = targetTypeList.toArray(new String[targetTypeList.size()]);
      Array targetTypes = new Array(arr);
      map.put("targetTypes", targetTypes);
    }

    // The date-range label is built only for uiType new, only when formattedDate is not already
    // set (so an existing label is kept), and only when both dates are present; otherwise nothing
    // is written.
    String uiType = (String)map.get("uiType");
    if((uiType != null )&& uiType.equals("new")) {
      String formattedDate =(String)map.get("formattedDate");
      Date startDate = (Date)map.get("startDate");
      Date endDate = (Date)map.get("endDate");

      if((formattedDate == null) && (startDate != null) && (endDate != null)) {
        // Gives a label shaped like dd MMM yyyy - dd MMM yyyy, with month names in the JVM's
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        String sDate = dateFormat.format(startDate.getValue());
        String eDate = dateFormat.format(endDate.getValue());
        formattedDate = sDate.concat(" - ").concat(eDate);
        map.put("formattedDate",formattedDate);
      }
    }

  }


  /**
   * Handles a legend click. The clicked series name is read from the second entry of the series
   * attributes and becomes the only entry of a new filterMap, whose key depends on the current
   * breakDownDimension.
   */
  public void legendClickHandler(ClickEvent clickEvent) {

    SeriesComponentHandle handle =
                    (SeriesComponentHandle)clickEvent.getComponentHandle();
    String aggregatedDimension = "all";
    Attributes[] seriesInfo = handle.getSeriesAttributes();
    Attributes attrs1 = seriesInfo[1];
    String value = (String)attrs1.getValue("value");
    Map<String,Object> filterMap = new HashMap<String, Object>();
    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    String breakDownDimension = (String)map.get("breakDownDimension");

    // aggregatedDimension is reset to all whenever a legend filter is applied.
    map.put("aggregatedDimension",aggregatedDimension);
    // Key choice: metric filters on CategoryNameNls, target on TargetTypeNls, and any other
    // non-null value on DisplayName. A missing breakdown falls back to CategoryNameNls. For
    // example, breakDownDimension target with legend value X gives filterMap {TargetTypeNls=X}.
    if(breakDownDimension != null) {
      if(breakDownDimension.equals("metric")) {
        filterMap.put("CategoryNameNls", value);
      } else if(breakDownDimension.equals("target")) {
        filterMap.put("TargetTypeNls",value);
      } else {
        filterMap.put("DisplayName", value);
      }
    } else {
      filterMap.put("CategoryNameNls", value);
    }

    Map<String, Object> mapp = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    mapp.put("filterMap",filterMap);

    // The table region is found by id from the view root. A literal method expression returns the
    // text viewTable when invoked, so the queued action acts as that navigation outcome inside the
    // region. The region is then refreshed and repainted by partial page rendering.
    RichRegion tableRegion = (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot(),"rCTTab");
    ExpressionFactory ef =
            FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
    MethodExpression me =
        ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(),
                                  "viewTable", String.class, new Class[] { });

    tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0,
         PhaseId.ANY_PHASE);
    tableRegion.refresh(FacesContext.getCurrentInstance());

    AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);
  }

  /**
   * Handles a click on a dashboard item link, whose DashboardItems object is read from the link's
   * dashObject attribute. Clicking a metric drills into targets, clicking a target type drills
   * into metrics, and a total item resets to its own dimension.
   */
  public void dashboardItemClickHandler(ActionEvent actionEvent) {

    String aggregatedDimension = "all";

    ChargeTrendModelPageBean chargeTrendModel = getChargeTrendModel();
    RichCommandLink comp = (RichCommandLink)actionEvent.getComponent();
    DashboardItems di = (DashboardItems)comp.getAttributes().get("dashObject");
    String item = di.getItemName();
    String itemNls = di.getItemNameNLS();
    String itemDimension = di.getDimension();
    // The other bucket cannot be drilled into: an error dialog is shown and the method returns
    // before any model or scope state changes.
    if("other".equals(item)) {
     AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
         null,
         SummaryUiHelper.getMsgString("ERROR_OTHER"),
         false);
       return;
    }
    chargeTrendModel.setClickedItem(itemNls);
    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();

    // categoryName is cleared on every accepted click and set again only for a specific metric.
    map.put("categoryName",null);

    if(itemDimension.equals("metric")) {
      Map<String,Object> filterMap = new HashMap<String, Object>();
      // A total item clears filterMap and runs the resetConsumerDetailVO1Filters binding so the
      // detail data is unfiltered again under a metric breakdown.
      if(item.equals("total")) {
        map.put("filterMap",null);
        map.put("aggregatedDimension",aggregatedDimension);
        map.put("breakDownDimension","metric");
        this.executeOperationBinding("resetConsumerDetailVO1Filters");
      } else {
        // A specific metric filters on its translated name and switches the breakdown to target
        // within that category.
        filterMap.put("CategoryNameNls",itemNls);
        map.put("filterMap",filterMap);
        map.put("aggregatedDimension",aggregatedDimension);
        map.put("breakDownDimension","target");
        map.put("categoryName", item);
      }
    }

    if(itemDimension.equals("target")) {
      Map<String,Object> filterMap = new HashMap<String, Object>();
      if(item.equals("total")) {
        map.put("filterMap",null);
        map.put("aggregatedDimension",aggregatedDimension);
        map.put("breakDownDimension","target");
        this.executeOperationBinding("resetConsumerDetailVO1Filters");
      } else {
        filterMap.put("TargetTypeNls",itemNls);
        // For a specific target type, the type name is stored as both targetType and
        // parentTargetType, the scope filterMap is cleared, and the breakdown switches to metric.
        map.put("targetType",item);
        map.put("parentTargetType",item);
        map.put("filterMap",null);
        map.put("aggregatedDimension",aggregatedDimension);
        map.put("breakDownDimension","metric");
      }
    }

    // Each binding is repainted only if bound. An item whose dimension is neither metric nor
    // target reaches this point having changed only clickedItem and categoryName.
    if(reportDetailRegion != null) {
      AdfFacesContext.getCurrentInstance().addPartialTarget(reportDetailRegion);
    }
    if(panelDashboard != null) {
      AdfFacesContext.getCurrentInstance().addPartialTarget(panelDashboard);
    }
    if(chargeTrendBarGraph != null) {
      AdfFacesContext.getCurrentInstance().addPartialTarget(chargeTrendBarGraph);
    }

  }

  /**
   * Handles a click on an x-axis date label. The label comes from the second group attribute, must
   * be yyyy-MM-dd text and is parsed with the bean's locale; a label that does not parse throws
   * ParseException out of the handler before anything changes.
   */
  public void xAxisLabelClickHandler(ClickEvent clickEvent) throws Exception {
    GroupComponentHandle handle =
                    (GroupComponentHandle)clickEvent.getComponentHandle();
    Attributes[] seriesInfo = handle.getGroupAttributes();
    Attributes attrs1 = seriesInfo[1];
    String value = (String)attrs1.getValue("value");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",getLocale());
    java.util.Date date = sdf.parse(value);

    Map<String,Object> filterMap = new HashMap<String, Object>();

    // The parsed day is stored as an oracle.jbo.domain.Date under DayDate. This map replaces the
    // whole filterMap, so any earlier legend filter is dropped, while aggregatedDimension and
    // breakDownDimension are left as they are.
    java.sql.Date sqlDate = new java.sql.Date(date.getTime());
    filterMap.put("DayDate",new Date(sqlDate));

    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    map.put("filterMap",filterMap);

    // Same viewTable action, refresh and partial repaint of rCTTab as in legendClickHandler.
    RichRegion tableRegion = (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot(),"rCTTab");
    ExpressionFactory ef =
            FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
    MethodExpression me =
        ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(),
                                  "viewTable", String.class, new Class[] { });

    tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0,
     PhaseId.ANY_PHASE);
    tableRegion.refresh(FacesContext.getCurrentInstance());

    AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);
  }


  public void setReportDetailRegion(RichRegion reportDetailRegion) {
    this.reportDetailRegion = reportDetailRegion;
  }

  public RichRegion getReportDetailRegion() {
    return reportDetailRegion;
  }



  public void setChargeTrendBarGraph(UIGraph chargeTrendBarGraph) {
    this.chargeTrendBarGraph = chargeTrendBarGraph;
  }

  public UIGraph getChargeTrendBarGraph() {
    return chargeTrendBarGraph;
  }

  public void setPanelDashboard(RichPanelDashboard panelDashboard) {
    this.panelDashboard = panelDashboard;
  }

  public RichPanelDashboard getPanelDashboard() {
    return panelDashboard;
  }
}
