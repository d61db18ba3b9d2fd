/*
 * Drives the DHCP server admin page by dispatching on the "event" query parameter before deferring
 * to the base provisioning handler. One event sends the user to a host picker that allows a single
 * selection. The picker returns with another event that stores the chosen host as the DHCP server
 * hostname in the DhcpServerContext, creating a DhcpServerState the first time. A third event uses
 * that stored hostname to open the remote file selector. Every other request goes to the base
 * handler, and a base forward to the edit page is dropped so the user stays on this page.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emgc.provision.admin.DhcpServerState;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.DhcpServerContext;
import oracle.sysman.util.servlet.ServletUtil;

public class DhcpServerController extends AbstractProvisioningPageHandler
{
  /**
   * Event names compared with the "event" query parameter; only these three get special handling
   * here.
   */
  private static final String INITIALIZE_DHCP_SERVER_SELECTION_EVENT_KEY =
    "initializeDhcpServerSelection";
  private static final String EVENT_KEY = "event";
  private static final String PROCESS_TARGETS_EVENT_KEY = "processSelectedTargets";
  /**
   * Name of the query parameter added to the picker's return URL, whose value is set to
   * DHCPServerHostname.
   */
  private static final String TARGET_PROPERTY_KEY = "targetProperty";
  private static final String RFS_LAUNCH_EVENT_KEY = "handleRfsLaunch";
  /**
   * Given to the remote file selector as its LOV name and not used as a query key.
   */
  private static final String RFS_TARGET_ELEMENT_NAME_KEY = "DhcpConfigDir";

  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // When the request has no query parameters, all event handling below is skipped and only the
    // base handler runs.
    Map queryParams = pageInfo.getQueryParams();
    String eventName = null;
    if (null != queryParams)
    {
      eventName = (String) queryParams.get(EVENT_KEY);
      // If the event is set to initialize the target selection then do
      // the appropriate initialization of the target bean and return
      // the control to the target selection page by doing a page forward.
      if (INITIALIZE_DHCP_SERVER_SELECTION_EVENT_KEY.equals(eventName))
      {
        // Builds a target picker request and forwards to it right away, so the base handler does
        // not run for this event.
        HttpServletRequest request = pageInfo.getServletRequest();
        TargetSelectionUIBean targetBean = new TargetSelectionUIBean();
        // return URL
        StringBuffer returnURL = request.getRequestURL();
        // getRequestURL gives the URL without its query string, so the picker comes back to this
        // page with only the added parameter, for example
        // ".../dhcp?targetProperty=DHCPServerHostname".
        returnURL.append('?').append(TARGET_PROPERTY_KEY).append('=').append("DHCPServerHostname");
        targetBean.setReturnURL(returnURL.toString());
        // set the target types to host
        targetBean.setTargetTypes(new String[] {"host"});
        // The picker shows only hosts, searches as soon as it loads and lets the user pick one
        // host.
        targetBean.setSearchOnLoad(true);
        targetBean.setAllowOnlySingleSelection(true);
        String url = TargetSelectionUtil.getTargetSelectionURL(request, targetBean);
        return new PageForward(url, true);
      }
      else if (PROCESS_TARGETS_EVENT_KEY.equals(eventName))
      {
        // Reached when the picker returns; this branch does not return, so the base handler still
        // runs after it.
        String property = (String) queryParams.get(TARGET_PROPERTY_KEY);
        TargetSelectionUIBean targetBean =
          TargetSelectionUtil.getTargetSelectionUIBean(pageInfo.getServletRequest());
        // Only the first selected target counts, which fits the single-selection picker; an empty
        // or null list leaves the context unchanged.
        ArrayList selectedTargets = targetBean.getSelectedTargets();
        if (selectedTargets != null && selectedTargets.size() > 0)
        {
          SelectedTarget selTarget = (SelectedTarget)selectedTargets.get(0);
          String target = selTarget.getTargetName();
          ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
          DhcpServerContext dhcpCtx = (DhcpServerContext) ctx.getLevelOnePage();
          // Both branches store the hostname; the only difference is that a new DhcpServerState is
          // attached first when the context has none.
          if (null == dhcpCtx.getDhcpServer())
          {
            DhcpServerState  newServer = new DhcpServerState();
            dhcpCtx.setDhcpServer(newServer);
            dhcpCtx.setDhcpServerHostname(target);
          }
          else
          {
            dhcpCtx.setDhcpServerHostname(target);
          }
        }

      }
      else if (RFS_LAUNCH_EVENT_KEY.equals(eventName))
      {
        // Opens the remote file selector for the stored hostname; a null URL returns null so no
        // forward happens.
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        DhcpServerContext dhcpCtx = (DhcpServerContext) ctx.getLevelOnePage();
        String pageToLoad = doHandleRfsLaunch(pageInfo, dhcpCtx);
        if (pageToLoad == null)
        {
          return null;
        }
        return new PageForward(pageToLoad, true);
      }
    }
    // Reached for unmatched events, for the target processing event and when there are no query
    // parameters.
    PageForward nextPage = super.handleEvent(pageInfo);
    if (null != nextPage)
    {
      // A forward to the edit page is turned into null so the user stays on this page; any other
      // path is passed through unchanged.
      String nextPagePath = nextPage.getPath();
      // If the next page is the edit page, stay here in the table action.
      // Otherwise, forward the user to the next page.
      if("provision/admin/edit_dhcp_server_configuration".equals(nextPagePath))
      {
        // do nothing
        return null;
      }
      else
      {
        // forward to the next page in provisioning flow
        return nextPage;
      }
    }
    return null;
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    // Adds nothing to the base page preparation.
    return super.prepareData(pageInfo);
  }

  /**
   * Handle launching a RemoteFileSelector
   */
  private static String doHandleRfsLaunch(PageInfo pageInfo,
                                          DhcpServerContext dhcpCtx)
  {
    // Builds the remote file selector URL with target set to the DHCP hostname, type "host" and
    // event "launch", then attaches an RfsMsgBean as an inter-page message.
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap pageProps = (HashMap)pageInfo.getProperties();

    boolean useHostPref = true;

    String targetName = (String)pageProps.get("target");
    String targetType = (String)pageProps.get("type");

    HashMap propsMap = new HashMap();
    HashMap eventsMap = new HashMap();

    // Set the host name
    propsMap.put("target", dhcpCtx.getDhcpServerHostname());
    // The target type is fixed to host, whatever type the page properties hold.
    propsMap.put("type", "host");

    // And now build the URL...
    eventsMap.put("event", "launch");
    // The selector page path is resolved against the servlet context, and the target, type and
    // event maps become its URL parameters.
    String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                         "page/rfs/remoteFileSelector"),
                                       propsMap,eventsMap);

    // Now build the data to pass along with the
    // inter-page message to RFS...
    RfsMsgBean rfsMsgData = new RfsMsgBean();
    // The selector is asked for files and is told to use the preferred host credentials of the
    // DHCP host.
    rfsMsgData.setFetchFileType("RFS_FILES");
    rfsMsgData.setLovName(RFS_TARGET_ELEMENT_NAME_KEY);
    rfsMsgData.setUseHostPrefCredsOfHostTgt(useHostPref);
    rfsMsgData.setHostName(dhcpCtx.getDhcpServerHostname());

    // Cache key for this controller
    rfsMsgData.setCacheKey(DhcpServerController.class.getName());

    // Do NOT use the cached credentials...
    rfsMsgData.setUseCachedCreds(false);

    // Attach the inter-page message to the RFS URL
    MessageManager mm = MessageManager.getInstance(request.getSession());
    // The message is stored through the session's MessageManager, so the selector can read it with
    // the same session.
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(rfsMsgData);
    // The URL returned is the one with the message reference added; the earlier URL is replaced.
    rfsPageURL = mm.appendToURL(rfsPageURL, ipm);

    return rfsPageURL;
  }

  @Override
  protected void setContextSensitiveHelp(PageInfo pageInfo)
  {
    // Picks the help topic from the context's purpose; a value other than edit, remove or add sets
    // no topic.
    DhcpServerContext ctx = (DhcpServerContext)ProvisionContext.getProvisionContext(pageInfo).getLevelOnePage();
    String purpose = ctx.getPurpose();
    if (purpose.equals("edit")) {
      OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
    } else if (purpose.equals("remove")) {
      OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
    } else if (purpose.equals("add")) {
      OnlineHelp.setHelpTopic(pageInfo, "nottopicfound");
    }
  }
}
