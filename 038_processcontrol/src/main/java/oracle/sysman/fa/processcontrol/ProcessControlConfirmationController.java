package oracle.sysman.fa.processcontrol;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.ctxHeader.ContextHeaderModel;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.topology.EMTopologyView;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Dialog listener that turns a Yes answer into navigation to the process control start page. It
 * passes the target and action on through the inter-page message bean.
 */
public class ProcessControlConfirmationController implements AdvConfirmationDlgListener
{
  private static final Logger s_log = Logger.getLogger(ProcessControlConfirmationController.class);
  public static final String BEAN_NAME = "ProcessControlConfirmationController";
  
  /**
   * Handles the answer of the confirmation dialog and returns the navigation action.
   */
  public HashMap handleConfirmation(ActionEvent ae, HashMap confirmData)
  {
    HashMap navaction = new HashMap();
    
    s_log.finest("entering ProcessControlConfirmationController.handleConfirmation()");
   
    /*
     * If Yes was clicked, launch the start/stop/restart page
     * otherwise stay on the current page.
     */
    if( ae.getComponent().getId().equals("sdk_cnf_yes_id") )
    {
      Map pageFlowScopeObj = RequestContext.getCurrentInstance().getPageFlowScope();
      // Reading and removing these keys stops one confirmation's action and outcome from leaking
      // into the next.
      String actionId = getValueAndRemove(pageFlowScopeObj,"actionId");
      String returnOutcome = getValueAndRemove(pageFlowScopeObj,"returnOutcome");
      
      String targetName = null;
      String targetType = null;
      String currentViewId = AdfUtil.viewId();
      // From the topology viewer, the target comes from the selection and not from the dialog user
      // data. With no selection, both values stay null and are passed on as null.
      if (EMTopologyView.isEMTopologyView(currentViewId))
      {
        s_log.finest("Getting target details from Topology View Selection Context");
        // This is invoked through Topology View
        ContextObject selectionContext = EMTopologyView.getSelectionContext();
        if (selectionContext != null)
        {
          targetName = selectionContext.getName();
          targetType = selectionContext.getType();
        }
        else
        {
          s_log.warning("No target Selection Context during PCS"+actionId+" from topology viewer.");
        }
      }
      else
      {
        Map userData = (Map) confirmData.get("USER_DATA");
        if (userData != null)
        {
          targetName = (String) userData.get("target");
          targetType = (String) userData.get("type");
        }
        
        // If either value is missing from the user data, both are taken from the page context so
        // name and type always come from the same source.
        if (targetName == null || targetType == null)
        {
          // This is invoked through Target Menu View
          ContextObject pageContext = EMContext.getCurrentEMContext().getPageContext();
          targetName = pageContext.getName();
          targetType = pageContext.getType();
        }
  
        ContextHeaderModel ctxModel = EMObjectUtil.getPageTemplateModel().getContextHeader();
        if (ctxModel != null)
        {
          String targetName_page = ctxModel.getTargetName();
          // When the page header shows a different target than the one acted on, "refresh" is set
          // to false in the page flow scope.
          if (targetName_page != null && !targetName_page.equals(targetName))
            pageFlowScopeObj.put("refresh", false);
        }        
      }
        
      Map<String, String> map = new HashMap<String, String>();
      map.put("target", targetName);
      map.put("type", targetType);
      map.put("actionId", actionId);
      map.put("returnOutcome",returnOutcome);
      
      // Add to i-p-m params & ensure the i-p-m bean itself is bound before caching the name of the i-p-m bean
      InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
      Map params = ipmBean.getParams();
      // The start page reads everything from "pcsMap". The flat "target" and "type" keys are kept
      // for other jobs that read them directly.
      params.put("pcsMap", map);
      
      //For backward compatibility in other jobs
      params.put("target", targetName);
      params.put("type", targetType);
      
      // Navigation outcome for the start page. Only the Yes path sets it.
      navaction.put("ACTION", "faProcessControlStart");
    }    
    return navaction;
  }

  /**
   * Method getValueAndRemove
   * 
   * Get value corresponding to key from input map, remove the key from the map, & return old value.
   * @param map
   * @param key
   * @return old value in the map 
   */
  private String getValueAndRemove(Map<String,Object> map,String key)
  {
    // Returns null when the key is absent, and remove is then a no-op.
    String value = (String) map.get(key);
    map.remove(key);
    return value;
  }
}
