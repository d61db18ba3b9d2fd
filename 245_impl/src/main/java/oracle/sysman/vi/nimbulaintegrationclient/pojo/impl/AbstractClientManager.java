/*
 * Gives subclasses three protected ways to call a named method on a remote manager, each passing
 * the context, manager id, method name and parameters straight to a static utility. One call goes
 * through the plain OMS utility; the other two go through the async OMS utility, one blocking and
 * one not. The class keeps no state of its own.
 */
package oracle.sysman.vi.nimbulaintegrationclient.pojo.impl;

import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegrationclient.pojo.util.EMNimbulaIntegrationOMSUtil;
import oracle.sysman.vi.nimbulaintegrationprivclient.pojo.EMNimbulaIntegrationAsyncOMSUtil;

public abstract class AbstractClientManager {
  public AbstractClientManager() {
    super();
  }

  /**
   * Returns the String that the OMS utility produces for the method on the manager named by
   * managerId. Any IntegrationException from the utility reaches the caller unchanged.
   */
  protected String invokeRemoteSync(EMNimbulaIntegrationContext context,
                                    String managerId, String methodName,
                                    Parameter[] params) throws IntegrationException {
    return EMNimbulaIntegrationOMSUtil.invokeRemoteSync(context, managerId,
                                                        methodName, params);
  }


  /**
   * Uses the async utility's synchronous call and passes forwardInputStream through as given. It
   * returns the whole operation output rather than a string.
   */
  protected TMOperationOutput invokeRemoteAsyncWithSync(EMNimbulaIntegrationContext context, String managerId,
                                          String methodName, Parameter[] params, boolean forwardInputStream)
      throws IntegrationException {
      TMOperationOutput ot= EMNimbulaIntegrationAsyncOMSUtil.invokeRemoteSync(context,                                                                        managerId,                                                                        methodName,                                                                        params, forwardInputStream);
      return ot;
    }
  /**
   * Hands back the TMOperationStatus from the async utility's invokeRemoteAsync, so callers get a
   * status object rather than operation output.
   */
  protected TMOperationStatus invokeRemoteAsync(EMNimbulaIntegrationContext context, String managerId,
                                          String methodName, Parameter[] params) throws IntegrationException {
      TMOperationStatus ot =
        EMNimbulaIntegrationAsyncOMSUtil.invokeRemoteAsync(context,
                                                           managerId,
                                                           methodName,
                                                           params);
      return ot;
    }
  }
