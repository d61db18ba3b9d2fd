/*
 * Registered for "siebel_workflow" in SiebelIntegration; the delete URL it builds leads to
 * siebel/wfhome/delete, which is handled there by WFlowDelHandler.
 */
package oracle.sysman.siebel.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Config handler for workflow targets that routes deletion
 * to the custom workflow delete page.
 */
public class WFlowConfigHandler extends TargetConfigHandler
{
  private static final String DELETE_EVENT = "delete";

  private static final Category m_log = Category.getInstance(
          WFlowConfigHandler.class);

  public WFlowConfigHandler(boolean useHomePage)
  {
    super(useHomePage);
  }

  public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
  {
    String returnUrl = (String)properties.get("returnUrl");
    
    // Overwrites any event already in the caller's map, which is then encoded into the URL.
    properties.put("event", DELETE_EVENT);
    
    HttpServletRequest req = (HttpServletRequest)request;
    m_log.debug("Forwarding request to custom workflow delete page for different set of validations...");
    // Built on the console servlet path, like the group delete URL, not on the current request's
    // paths.
    return URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" +
      "siebel/wfhome/delete", properties, null, true);
  }
}
