/*
 * Backs the top tenants graph region of a site home page and works on a NimbulaTopTenantsModel
 * taken from page flow scope. When the quota view changes, the new quota type is stored in the
 * model and the tenant data is fetched again. When the user clicks a graph group, the group label
 * becomes the tenant name. That name, together with the model's target name and type, goes into
 * the inter page message bean for navigation to the tenant home page.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.view;

import java.awt.Color;
import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.site.model.NimbulaTopTenantsModel;

/**
 * 
 * This class is responsible for providing graph data to Top Tenants region on Site home page
 * and also for user operation on graph towards navigating to tenant home page.
 */
public class NimbulaTopTenantsViewBean
{
  private static final Logger _logger = Logger.getLogger(NimbulaTopTenantsViewBean.class);

  private List<Color>         color   = GraphConstants.COLOR_PALETTE;

  public NimbulaTopTenantsViewBean()
  {
    super();
  }
  
  private NimbulaTopTenantsModel getNimbulaTopTenantsModelBean()
  {
    return  (NimbulaTopTenantsModel)AdfUtil.resolveVariable("pageFlowScope.nimbulaTopTenantsModelBean");       
  }

  public List<Color> getColor()
  {
    return color;
  }
  
  /**
   * Change Listener for selection change of Quota View
   * @param valueChangeEvent
   */
  public void viewByChangeListener(ValueChangeEvent valueChangeEvent)
  {
    NimbulaTopTenantsModel nimbulaTopTenantsModelBean = getNimbulaTopTenantsModelBean();
    // The event's new value must be a QuotaTypes constant, or the cast fails.
    nimbulaTopTenantsModelBean.setQuotaType((NimbulaTopTenantsModel.QuotaTypes)valueChangeEvent.getNewValue());
    // The refetch comes after the new quota type is stored and reuses the model's current quota
    // list and site resources.
    nimbulaTopTenantsModelBean.fetchTopTenantsData(nimbulaTopTenantsModelBean.getQuotaList(), nimbulaTopTenantsModelBean.getSiteResourcesInfo());
  }
  
  /**
   * Listener on navigate to tenant home
   */
  public void navigateToTenantHomeClickListener(ClickEvent clickEvent)
  {
    // This stays empty when the group has no attributes or when every entry is null.
    String selectedTenantName = "";
    ComponentHandle componentHandle = clickEvent.getComponentHandle();
    // A click on anything other than a graph group puts no parameters at all.
    if (componentHandle instanceof GroupComponentHandle)
    {
      try
      {
        GroupComponentHandle groupComponenthandle = (GroupComponentHandle)componentHandle;
        Attributes[] groupInfo = groupComponenthandle.getGroupAttributes();
    
        if (groupInfo != null)
        {
          // Each non-null entry overwrites the name, so the last one wins. For entries labelled
          // T1, null and T2, the name is T2.
          for (Attributes attrs : groupInfo)
          {
            if (attrs != null)
            {
              selectedTenantName = (String)attrs.getValue("label");
            }
          }
        }
        
        NimbulaTopTenantsModel nimbulaTopTenantsModelBean = getNimbulaTopTenantsModelBean();
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("target", nimbulaTopTenantsModelBean.getTargetName());
        ipmBean.getParams().put("type", nimbulaTopTenantsModelBean.getTargetType());
        ipmBean.getParams().put("selectedTenantName", selectedTenantName);
      }
      catch (Exception e) {
        // A failure, such as a label that is not a String, is only logged and no dialog is shown.
        _logger.severe("Error occurred while setting parameters to navigate to Tenant home page", e);
      }
    }
  }
}
