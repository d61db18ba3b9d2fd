/*
 * Adjusts target deletion for virtual platform and server targets based on whether they are
 * directly monitored. Direct targets keep the standard delete URL. For two of their target types,
 * the confirmation text is replaced and an action handler is set. All other targets are routed to
 * the plugin's own delete page.
 */
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViDmDbUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;

public class ViVSTargetConfigHandler extends TargetConfigHandler
{

  private static Logger logger = Logger.getLogger(ViVSTargetConfigHandler.class);

  @Override
  @SuppressWarnings("rawtypes")
  public Map getDeleteConfirmationData(ServletContext context,
      ServletRequest request, Map properties)
  {
    // Starts from the superclass data and only edits it, so non-direct targets and other types
    // keep the default confirmation unchanged.
    Map deleteConfirmationData = super.getDeleteConfirmationData(context,
        request, properties);
    String targetName = (String) properties.get("target");
    String targetType = (String) properties.get("type");
    boolean directMonitoring = ViDmDbUtil.isDirectMonitoring(targetName,
        targetType);
    if (directMonitoring)
    {
      String confirmationMessage = null;
      if (targetType.equals("oracle_si_virtual_platform"))
      {
        // The message takes the target name and its type display name as arguments; the display
        // name may be null if that lookup finds no row.
        confirmationMessage = ViModelnmonitorUIUtils
            .getViModelnmonitorUIMsg(
                "DM_VS_DEREGISTER_OVP_TARGET_CONF_MSG",
                new String[] {
                    targetName,
                    ViDmDbUtil.getTargetTypeDisplayName(
                        targetName, targetType) });
        setDeleteActionHandler(deleteConfirmationData,
            confirmationMessage);
      }
      else if (targetType.equals("oracle_si_server"))
      {
        confirmationMessage = ViModelnmonitorUIUtils
            .getViModelnmonitorUIMsg(
                "DM_VS_DEREGISTER_OPS_TARGET_CONF_MSG",
                new String[] {
                    targetName,
                    ViDmDbUtil.getTargetTypeDisplayName(
                        targetName, targetType) });
        setDeleteActionHandler(deleteConfirmationData,
            confirmationMessage);
      }
    }
    return deleteConfirmationData;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public String getDeleteURL(ServletContext context, ServletRequest request,
      Map properties)
  {
    String targetName = (String) properties.get("target");
    String targetType = (String) properties.get("type");
    boolean directMonitoring = ViDmDbUtil.isDirectMonitoring(targetName,
        targetType);
    if (directMonitoring)
    {
      return super.getDeleteURL(context, request, properties);
    }
    else
    {
      // Targets that are not directly monitored skip the default delete flow and go to the
      // vi-modelnmonitor-delete-target page under the Faces servlet path, built from the same
      // properties map.
      String url = URLUtil.getURL(
          EMServletUtil.getFacesServletPath(context)
              + "/vi-modelnmonitor-delete-target", properties, null, true);
      return url;
    }
  }

  @SuppressWarnings("rawtypes")
  private void setDeleteActionHandler(Map deleteConfirmationData,
      String confirmationMessage)
  {
    // Expects the superclass map to hold a ConfirmationData under CONFIRMATIONDATA. The
    // ACTIONHANDLER entry then points the delete action at a view-scope bean expression.
    ConfirmationData cnfmData = (ConfirmationData) deleteConfirmationData
        .get("CONFIRMATIONDATA");
    cnfmData.setQuestionText(confirmationMessage);
    deleteConfirmationData.put("ACTIONHANDLER",
        "viewScope.vi_modelnmonitor_ViDeregisterVSViewModel");
  }

}
