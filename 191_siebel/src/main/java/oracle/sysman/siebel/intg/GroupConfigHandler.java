/*
 * Builds the delete and modify URLs for group-style targets. The integration registers it for the
 * key-component and functional-component types. Both URL methods change the caller's properties
 * map in place before it is encoded into the URL. When no returnUrl is present, they add a ctxType
 * of "Systems" or "Groups", chosen by the group-type code given at construction, and they always
 * add an event name. A handler built with the Siebel-server flag skips the group membership page
 * and returns the inherited modify URL.
 */
package oracle.sysman.siebel.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.siebel.SiebelConstants;

import org.apache.log4j.Category;

public class GroupConfigHandler extends TargetConfigHandler implements SiebelConstants
{

  private static final String CREATE_EVENT = "Create";
  private static final String EDIT_EVENT   = "Edit";
  private static final String REMOVE_EVENT = "Remove";

  private static final Category m_log = Category.getInstance(
          GroupConfigHandler.class);

  private boolean isRedundancyGroup;
  private boolean isSystem;
  private boolean isSiebelServer = false;
  private String targetType;

  /**
   * Chains to the three-argument constructor first, then overwrites the isSiebelServer default of
   * false.
   */
  public GroupConfigHandler(boolean useHomePage, int p_groupType, String p_targetType, boolean isSiebelServer)
  {
    this(useHomePage, p_groupType, p_targetType);
    this.isSiebelServer = isSiebelServer;
  }

  public GroupConfigHandler(boolean useHomePage, int p_groupType, String p_targetType)
  {
    super(useHomePage);
    // Only code 2 marks a system; any other value, such as the 1 passed by SiebelIntegration,
    // leaves isSystem false, so URLs carry ctxType "Groups".
    if (p_groupType == 2)
      isSystem = true;
    targetType = p_targetType;
  }

  public GroupConfigHandler(boolean useHomePage, int p_groupType)
  {
    // No target type is known here, so targetType stays null.
    this(useHomePage, p_groupType, null);
  }

  public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
  {

    String return_url = (String)properties.get("returnUrl");
    // ctxType is added only when the caller gave no returnUrl; with one present, the map keeps
    // whatever ctxType it already has.
    if(return_url == null) 
    {
      if(isSystem)
        properties.put("ctxType", "Systems");
      else
        properties.put("ctxType", "Groups");
    }
    
    // Map.put replaces any event the caller already set.
    properties.put("event", REMOVE_EVENT);
    
    HttpServletRequest req = (HttpServletRequest)request;
    // Leads to the siebel/siebeldel/siebelDel page, which SiebelIntegration maps to
    // SiebelTgtDelHandler.
    return URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + 
          "siebel/siebeldel/siebelDel", properties, null, true);
            
  }

  public String getModifyURL(ServletContext context, ServletRequest request, Map properties)
  {
    String return_url = (String)properties.get("returnUrl");
    
    // Siebel-server handlers return before ctxType, returnUrl or event are written into the map.
    if (isSiebelServer)
    {
      return super.getModifyURL(context, request, properties);
    }
    
    if (return_url == null)
    {
      if (isSystem)
        properties.put("ctxType","Systems");
      else
        properties.put("ctxType","Groups");
      
      // The "/targets" default is set only when returnUrl was missing, together with ctxType.
      properties.put("returnUrl", "/targets");
    }
    properties.put("event", EDIT_EVENT);
    
    HttpServletRequest req = (HttpServletRequest)request;
    // Unlike the delete URL, this one is built from the current request's context and servlet
    // paths.
    return URLUtil.getURL(req.getContextPath() + 
                          req.getServletPath() + "/" + 
                          "target/groups/admin/membership", properties);
    
  } 
  
  public Map getDeleteConfirmationData(ServletContext context, ServletRequest request, Map properties)
  {
    // The CONFIRMATIONDATA entry is cast to ConfirmationData, so a value of another type under
    // that key throws ClassCastException.
    Map deleteConfirmData = super.getDeleteConfirmationData(context, request, properties);

    ConfirmationData confirmationData = (ConfirmationData)deleteConfirmData.get("CONFIRMATIONDATA");
    deleteConfirmData.put("CONFIRMATIONDATA", confirmationData);
    return  deleteConfirmData;
  }
}
