/*
 * Wraps a Nimbula resource manager, built fresh from the virtualization context on each call, to
 * list, fetch, create, update, delete and drive lifecycle actions on orchestrations addressed by
 * URI strings. Start, stop, shutdown and restart go through performAction, which turns the action
 * into a parameter map and issues an update with an empty JSON body via updateOrch. Forced
 * deletion chains getOrchestration, stopOrchestration and the polling loop in
 * waitForOrchestrationStatus before removing the resource. Each public wrapper passes failures to
 * ViServiceUtil.logAndHandleBackendError with its own message code and the name or JSON as the
 * message argument.
 */
package oracle.sysman.vi.service.provisioning.deployment.orchestration.impl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Manages Nimbula orchestrations: lookup, creation, lifecycle actions, update and deletion.
 * 
 */
public class OrchestrationManagerImpl
  implements OrchestrationManager
{
  private final Logger _logger = LoggerFactory.getLogger(OrchestrationManagerImpl.class);

  /**
   * listResources appends into the list passed in, so the list exists before the call; if the
   * error handler returns instead of throwing, the caller gets whatever was collected. A malformed
   * container URI fails inside the try and is reported the same way as a backend error.
   */
  public List<Orchestration> getOrchestrations(VirtualizationContext ctx, String parentContainerURI) throws ViServiceException
  {
    List<Orchestration> resources = new ArrayList<Orchestration>();
    try
    {
      NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(ctx);
      nrm.listResources(null, new URI(parentContainerURI), null, Orchestration.class, resources);
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(
          ex,
          1213,
          "Error while getting all the Orchestrations under container : {0}. Cause : {1}",
          new Object[] { parentContainerURI }
          );
    }
    return resources;
  }

  /**
   * The orchestration name is used directly as the resource URI, so a name that is not a valid URI
   * raises URISyntaxException inside the try and is handled like a backend failure. If the handler
   * returns, the result stays null.
   */
  public Orchestration getOrchestration(VirtualizationContext ctx, String OrchestrationName) throws ViServiceException
  {
    Orchestration orchestration = null;
    try
    {
      NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(ctx);
      orchestration = nrm.getResource(null, new URI(OrchestrationName), null, Orchestration.class);
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(ex,
                                             1214,
                                             "Error while getting Orchestration : {0}. Cause : {1}",
                                             new Object[] { OrchestrationName });
    }
    return orchestration;
  }
  
  /**
   * No target URI is given: the resource is created from deployJSON alone, and the name only feeds
   * the impersonation header map passed to createResource. The error message reports the JSON, not
   * the name.
   */
  @Override
  public Orchestration addOrchestration(VirtualizationContext ctx, String OrchestrationName, String deployJSON) throws ViServiceException {
      Orchestration orchestration = null;
    try
    {
      NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(ctx);
      orchestration = nrm.createResource(null, null, ViServiceUtil.buildImpersonationHeaderMap(ctx, OrchestrationName), Orchestration.class, deployJSON);
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(ex,
                                             1215,
                                             "Error while adding Orchestration : {0}. Cause : {1}",
                                             new Object[] { deployJSON });
    }
    return orchestration;    
  }

  /**
   * The four lifecycle wrappers differ only in the action string and message code; validation
   * failures from performAction, such as an empty name, are IllegalArgumentException and land in
   * the same catch.
   */
  public Orchestration startOrchestration(VirtualizationContext ctx, String OrchestrationName) throws ViServiceException {
    Orchestration orchestration = null;
    try
    {
      orchestration = performAction(ctx, OrchestrationName, "START");
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(ex,
                                             1216,
                                             "Error while starting Orchestration : {0}. Cause : {1}",
                                             new Object[] { OrchestrationName });
    }
    return orchestration;
  }
  
  /**
   * Forced deletion calls this before polling for STOPPED.
   */
  public Orchestration stopOrchestration(VirtualizationContext ctx, String OrchestrationName) throws ViServiceException {
    Orchestration orchestration = null;
    try
    {
      orchestration = performAction(ctx, OrchestrationName, "STOP");
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(ex,
                                             1217,
                                             "Error while stopping Orchestration : {0}. Cause : {1}",
                                             new Object[] { OrchestrationName });
    }
    return orchestration;
  }
  
  public Orchestration shutdownOrchestration(VirtualizationContext ctx, String OrchestrationName) throws ViServiceException {
    Orchestration orchestration = null;
    try
    {
      orchestration = performAction(ctx, OrchestrationName, "SHUTDOWN");
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(ex,
                                             1223,
                                             "Error while shutdowning Orchestration : {0}. Cause : {1}",
                                             new Object[] { OrchestrationName });
    }
    return orchestration;
  }

  public Orchestration restartOrchestration(VirtualizationContext ctx, String OrchestrationName) throws ViServiceException {
       Orchestration orchestration = null;
    try
    {
      orchestration = performAction(ctx, OrchestrationName, "RESTART");
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(ex,
                                             1224,
                                             "Error while restarting Orchestration : {0}. Cause : {1}",
                                             new Object[] { OrchestrationName });
    }
    return orchestration;
  }
  
  /**
   * updateJSON is the request body, and the impersonation map goes to updateOrch as its parameter
   * map, the same argument position createResource receives it in addOrchestration.
   */
  public Orchestration updateOrchestration(VirtualizationContext ctx, String OrchestrationName, String updateJSON) throws ViServiceException {
    Orchestration orchestration = null;
    try
    {
      orchestration = updateOrch(ctx, OrchestrationName, ViServiceUtil.buildImpersonationHeaderMap(ctx, OrchestrationName), updateJSON);
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(ex,
                                             1218,
                                             "Error while updating Orchestration : {0} with json Content : {1}. Cause : {2}",
                                             new Object[] { OrchestrationName, updateJSON });
    }
    return orchestration;
  }
  
  /**
   * Non-forced delete: removes the resource without reading or changing its status.
   */
  public void deleteOrchestration (VirtualizationContext ctx,
                                  String OrchestrationName)   throws ViServiceException
  {
      deleteOrchestration(ctx, OrchestrationName, false);
  }
  
  /**
   * With force, an orchestration not already STOPPED is stopped and polled until STOPPED before
   * deleteResource runs; without force the delete is issued directly.
   */
  public void deleteOrchestration (VirtualizationContext ctx,
                                  String OrchestrationName,
                                  boolean force)   throws ViServiceException
  {
    // Checked before the try, so a missing name reaches the caller as its own ViServiceException
    // instead of going through the backend error handler.
    if(SdkViServiceUtil.isEmpty(OrchestrationName)) {
      throw new ViServiceException(1221,
            "{0} is not specified.", 
            new String[] {"Orchestration Name"});
    }
    try
    {
      NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(ctx);
      if (force) {
          Orchestration orch = getOrchestration(ctx, OrchestrationName);
          if (!Orchestration.StatusType.STOPPED.equals(orch.getStatus())) {
            stopOrchestration(ctx, OrchestrationName);
            // returnOnError is false, so an orchestration that reaches ERROR keeps being polled
            // until STOPPED or the timeout; a timeout of 0 selects the 30-minute default.
            waitForOrchestrationStatus(ctx, OrchestrationName,
                                         Orchestration.StatusType.STOPPED,
                                         false,
                                         0);
          }
      }
      nrm.deleteResource(null, new URI(OrchestrationName), null, "Orchestration");
    }
    catch (Exception ex)
    {
      ViServiceUtil.logAndHandleBackendError(
                                             ex,
                                             1219,
                                             "Error while deleting Orchestration : {0}. Cause : {1}",
                                             new Object[] { OrchestrationName });
    }
  }
  
  /**
   * Polls until the orchestration reports waitForStatus, or ERROR when returnOnError is set, or
   * until the timeout passes; on timeout it returns the last snapshot fetched, which may be null
   * or still in another status.
   */
  public Orchestration waitForOrchestrationStatus(VirtualizationContext  ctx, String OrchestrationName, Orchestration.StatusType waitForStatus, boolean returnOnError, int timeoutInMin)  throws ViServiceException {

    Orchestration orch = null;
    if(SdkViServiceUtil.isEmpty(OrchestrationName)) {
      throw new ViServiceException(1221,
            "{0} is not specified.", 
            new String[] {"Orchestration Name"});
    }
    if(waitForStatus == null) {
      throw new ViServiceException(1221,
            "{0} is not specified.", 
            new String[] {"Orchestration Status"});
    }
    // Zero or negative timeouts fall back to 30 minutes, which becomes 30 * 60 * 1000 = 1,800,000
    // ms below.
    if (timeoutInMin <= 0) timeoutInMin = 30;
    
    NimbulaResourceManager resMgr = ViServiceUtil.initNimbulaResourceManager(ctx);
    
    long timeout = timeoutInMin  * 60 * 1000;
    long startTime = System.currentTimeMillis();
    long timeDiff = 0;
    
    // Elapsed time is re-measured in finally, so failed fetches also count toward the timeout.
    // With the 30-minute default, polls fall at about 0, 30, 60 ... 1800 seconds, roughly 61
    // attempts.
    while(timeDiff <= timeout) {
          try {
              orch = resMgr.getResource(null, new URI(OrchestrationName), null, Orchestration.class);

                // A null result is not treated as terminal; the loop sleeps and fetches again.
                if (orch != null) {
                            // if requested status is found
                            if(orch.getStatus().equals(waitForStatus)) {
                                return orch;
                            }  

                            // if an error is occured, return with current status
                            if(returnOnError && Orchestration.StatusType.ERROR.equals(orch.getStatus())){
                                return orch;
                            }
                        }
              // Poll every 30 seconds
              Thread.sleep(30000);
            }
            catch (Exception ex) {
                // Any exception, including an InterruptedException from the sleep, goes to the
                // handler; if the handler returns, the next iteration starts without the 30-second
                // sleep.
                ViServiceUtil.logAndHandleBackendError(ex,
                    1222,
                    "Error while checking Orchestration status: {0}", new Object[] { OrchestrationName});
            }
            finally {
                timeDiff = System.currentTimeMillis() - startTime;
            }
        }
        return orch;
  }

  /**
   * Shared by updateOrchestration and performAction: the name becomes the resource URI and the
   * parameter map is passed through unchanged; checked exceptions propagate to the public caller's
   * catch.
   */
  private Orchestration updateOrch(VirtualizationContext  ctx, String OrchestrationName, Map<String,String> queryParams, String data) throws IllegalArgumentException, ResourceHandlingException, URISyntaxException, ViServiceException
  {
      NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(ctx);
      return nrm.updateResource(null, new URI(OrchestrationName), queryParams, Orchestration.class, data);
  }

  /**
   * Validates the name, action and context, then maps the action case-insensitively to its
   * upper-case form, e.g. "stop" becomes action=STOP. A string outside START, RESTART, STOP and
   * SHUTDOWN adds no action entry but still issues the update with body "{}".
   */
  private Orchestration performAction (VirtualizationContext  ctx, String OrchestrationName, String action) throws ViServiceException, IllegalArgumentException, ResourceHandlingException, URISyntaxException    {
    if (OrchestrationName == null || (OrchestrationName != null && OrchestrationName.isEmpty())) {
        throw new IllegalArgumentException("Invalid orchestration name. The orchestration name cannot be null or empty.");
    }
    if (action == null || (action != null && action.isEmpty())) {
        throw new IllegalArgumentException("Invalid orchestration action. The orchestration action cannot be null or empty.");
    }
    if (ctx == null) {
        throw new IllegalArgumentException("The virtualization context is null.");
    }
    Map<String,String> queryParameters = new HashMap<String,String>();
    if ("START".equalsIgnoreCase(action)) {
        queryParameters.put("action", "START");
    } else
      if ("RESTART".equalsIgnoreCase(action)) {
          queryParameters.put("action", "RESTART");
      } else
        if ("STOP".equalsIgnoreCase(action)) {
            queryParameters.put("action", "STOP");
        } else
          if ("SHUTDOWN".equalsIgnoreCase(action)) {
              queryParameters.put("action", "SHUTDOWN");
          }
    // Impersonation entries are merged after the action entry, so a key named action in that map
    // would replace it.
    Map<String,String> impersonation = ViServiceUtil.buildImpersonationHeaderMap(ctx, OrchestrationName);
    if (impersonation != null && !impersonation.isEmpty()) {
        queryParameters.putAll(impersonation);
    }
    return updateOrch(ctx, OrchestrationName, queryParameters, "{}");
  }

}
// end class OrchestrationManagerImpl
