/*
 * Handles legend clicks on charge summary charts. Each handler reads the clicked series value and
 * stores a one-entry filter map, plus an aggregated dimension of "all", in page flow scope. It
 * then drives the table region with id rCSTab: it queues a viewTable action in the region,
 * refreshes it and marks it for partial rendering. The three handlers differ only in the filter
 * key, which is cost center, target type or category name. The resource handler instead rejects
 * the bucket labelled as other with an error dialog. findComponent finds the region by depth-first
 * search from the view root.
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
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

public class ChargeSummaryViewPageBean
{
    
  // searches the component tree below node, depth first
  public UIComponent findComponent(UIComponent node, String id)
  {
    // Same search order as CBAPageViewBean.findComponent: this node's own lookup first, then each
    // facet and child, depth first.
    if(node == null)
      return null;
    if(node.findComponent(id)!=null)
      return node.findComponent(id);
    Iterator iter = node.getFacetsAndChildren();
    while(iter.hasNext()){              
      UIComponent c = (UIComponent)iter.next();
      UIComponent uinode = findComponent(c, id);
      if(uinode!=null)
        return uinode;
    }
    return null;
  }

  public void costCenterLegendClickHandler(ClickEvent clickEvent)
  {
          // The cast goes through Object to satisfy the compiler; a handle of any other kind fails
          // at run time with ClassCastException.
          SeriesComponentHandle handle = (SeriesComponentHandle)(Object)clickEvent.getComponentHandle();
          Attributes[] seriesInfo = handle.getSeriesAttributes();          
          
          String aggregatedDimension = "all";
          // Index 1 of the series attributes supplies the clicked legend's value; with fewer than
          // two attributes this throws ArrayIndexOutOfBoundsException.
          Attributes attrs1 = seriesInfo[1];
          String costCenter = (String)attrs1.getValue("value");
          Map<String,Object> filterMap = new HashMap<String,Object>();
          filterMap.put("CostCenterDisplayName", costCenter);
          Map<String,Object> map = 
             AdfFacesContext.getCurrentInstance().getPageFlowScope();
          // Both entries are stored before the region action is queued, so they are already in
          // page flow scope when viewTable is processed.
          map.put("filterMap",filterMap);
          map.put("aggregatedDimension",aggregatedDimension);
    
          RichRegion tableRegion = 
             (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot() , "rCSTab");
          ExpressionFactory ef = FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
          // The expression is the literal text viewTable with a String result and no parameters,
          // so it acts as the action outcome delivered to the region.
          MethodExpression me =  ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(), "viewTable", String.class, new Class[0]);
          // No launch or return listener and no dialog window are used, and the window sizes are
          // 0; the event may run in any phase. refresh then re-renders the region, and
          // addPartialTarget includes it in the partial response.
          tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0, PhaseId.ANY_PHASE);
          tableRegion.refresh(FacesContext.getCurrentInstance());
          AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);
  }
  
  
  public void targetTypeLegendClickHandler(ClickEvent clickEvent)
  {
          SeriesComponentHandle handle = (SeriesComponentHandle)(Object)clickEvent.getComponentHandle();

          String aggregatedDimension = "all";
          Attributes[] seriesInfo = handle.getSeriesAttributes();
          Attributes attrs1 = seriesInfo[1];
          String targetType = (String)attrs1.getValue("value");
          Map<String,Object> filterMap = new HashMap<String,Object>();
          // Same flow as the cost center handler, but it filters on TargetTypeNls.
          filterMap.put("TargetTypeNls", targetType);
          Map<String,Object> map = 
             AdfFacesContext.getCurrentInstance().getPageFlowScope();
          map.put("filterMap",filterMap);
          map.put("aggregatedDimension",aggregatedDimension);
    
          RichRegion tableRegion = 
             (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot() , "rCSTab");
          ExpressionFactory ef = FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
          MethodExpression me =  ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(), "viewTable", String.class, new Class[0]);
    
          tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0, PhaseId.ANY_PHASE);
          tableRegion.refresh(FacesContext.getCurrentInstance());
          AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);
  }

  public void resourceLegendClickHandler(ClickEvent clickEvent)
  {      
      SeriesComponentHandle handle = (SeriesComponentHandle)(Object)clickEvent.getComponentHandle();

      String aggregatedDimension = "all";
      Attributes[] seriesInfo = handle.getSeriesAttributes();
      Attributes attrs1 = seriesInfo[1];
      String resource = (String)attrs1.getValue("value");
      
             // A click on the bucket whose label matches the localized "other" message is never
             // turned into a filter. It shows an error dialog and returns before page flow scope
             // or the table region is touched.
             if(SummaryHelper.getCatCbaRegionsUiModelMsg("other").equals(resource)){
                 AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, SummaryUiHelper.getMsgString("ERROR_OTHER"), false);
                 return;
             }
    
      Map<String,Object> filterMap = new HashMap<String,Object>();
      // Filters on CategoryNameNls; the remaining steps match the other two handlers.
      filterMap.put("CategoryNameNls", resource);
      Map<String,Object> map =  AdfFacesContext.getCurrentInstance().getPageFlowScope();
      map.put("filterMap",filterMap);
      map.put("aggregatedDimension",aggregatedDimension);
    
      RichRegion tableRegion =     (RichRegion)findComponent(FacesContext.getCurrentInstance().getViewRoot() , "rCSTab");
      ExpressionFactory ef = FacesContext.getCurrentInstance().getApplication().getExpressionFactory();
      MethodExpression me =  ef.createMethodExpression(FacesContext.getCurrentInstance().getELContext(), "viewTable", String.class, new Class[0]);
      tableRegion.queueActionEventInRegion(me, null, null, false, 0, 0, PhaseId.ANY_PHASE);
      tableRegion.refresh(FacesContext.getCurrentInstance());
      AdfFacesContext.getCurrentInstance().addPartialTarget(tableRegion);
  }
}
