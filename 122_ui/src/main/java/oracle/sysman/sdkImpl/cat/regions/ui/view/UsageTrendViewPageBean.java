/*
 * Backs the usage trend page by turning graph clicks into a filter for the detail table in region
 * rUTTab. A legend click filters on the clicked series, using a column chosen by
 * breakDownDimension from the page flow scope. An x-axis click filters on the clicked day. Either
 * way, the new single-entry filterMap replaces the old one in the page flow scope, and the region
 * is then sent a viewTable action, refreshed and repainted.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view;

import java.text.SimpleDateFormat;
import java.util.Date;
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
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;

public class UsageTrendViewPageBean extends CBAPageViewBean
{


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
   * The series name comes from the second series attribute. With no breakDownDimension in scope
   * the click is ignored and filterMap keeps its previous value.
   */
  public void legendClickHandler(ClickEvent clickEvent) {

    SeriesComponentHandle handle =
                    (SeriesComponentHandle)clickEvent.getComponentHandle();
    Attributes[] seriesInfo = handle.getSeriesAttributes();
    Attributes attrs1 = seriesInfo[1];
    String value = (String)attrs1.getValue("value");
    Map<String,Object> filterMap = new HashMap<String, Object>();

    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    String breakDownDimension = (String)map.get("breakDownDimension");

    if(breakDownDimension == null) {
      return;
    }

    // metric filters on ItemDisplayNameNls, target on TargetTypeNls, and any other value on
    // DisplayName.
    if(breakDownDimension.equals("metric")) {
      filterMap.put("ItemDisplayNameNls", value);
    } else if(breakDownDimension.equals("target")) {
      filterMap.put("TargetTypeNls",value);
    } else {
      filterMap.put("DisplayName", value);
    }

    Map<String, Object> mapp = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    mapp.put("filterMap",filterMap);

    RichRegion tableRegion = (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot(),"rUTTab");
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
   * The label must be yyyy-MM-dd text and is parsed with the bean's locale. If it does not parse,
   * ParseException leaves the handler before the filter changes. The day becomes an
   * oracle.jbo.domain.Date under DayDate.
   */
  public void xAxisLabelClickHandler(ClickEvent clickEvent) throws Exception {
    GroupComponentHandle handle =
                    (GroupComponentHandle)clickEvent.getComponentHandle();
    Attributes[] seriesInfo = handle.getGroupAttributes();
    Attributes attrs1 = seriesInfo[1];
    String value = (String)attrs1.getValue("value");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",getLocale());
    Date date = sdf.parse(value);

    Map<String,Object> filterMap = new HashMap<String, Object>();

    java.sql.Date sqlDate = new java.sql.Date(date.getTime());
    filterMap.put("DayDate",new oracle.jbo.domain.Date(sqlDate));

    Map<String, Object> map = AdfFacesContext.getCurrentInstance().getPageFlowScope();
    map.put("filterMap",filterMap);

    // Same viewTable action, refresh and partial repaint of rUTTab as in legendClickHandler.
    RichRegion tableRegion = (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot(),"rUTTab");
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



}
