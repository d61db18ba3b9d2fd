/*
 * Sets the master status of one cluster target through the target manager singleton, passing the
 * request's master flag, counter and host, and answers with a done response. Persistence failures
 * and unknown targets are converted into client exchange exceptions.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import oracle.sysman.emSDK.agent.NoSuchTargetException;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.MetadataException;
import oracle.sysman.gcagent.cxl.DoneResponse;
import oracle.sysman.gcagent.cxl.SetMasterAgentStatusRequest;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.dispatch.ProcessRequestAction;
import oracle.sysman.gcagent.metadata.PersistException;
import oracle.sysman.gcagent.metadata.TargetManager;

public class SetMasterAgentStatusAction
  extends ProcessRequestAction <SetMasterAgentStatusRequest>
{
  public SetMasterAgentStatusAction()
  {
    super();
  }

  /** {@inheritDoc} */
  @Override
  protected TMResponse satisfyRequest() throws TMExchangeException
  {
    SetMasterAgentStatusRequest request = this.getRequest();
    DoneResponse response = new DoneResponse();
    TargetManager tgtMgr = TargetManager.getInstance();

    try
    {
      tgtMgr.setIsMasterStatus(request.getClusterTarget(),
        request.isMaster(),
        request.getCounter(),
        request.getOnHost());
      return response;
    }
    catch (PersistException e)
    {
      // Persistence failures are reported as metadata exceptions in the persisting manner.
      throw new MetadataException(e, MetadataException.Manner.PERSISTING);
    }
    catch (NoSuchTargetException nstx)
    {
      TargetID targetID = nstx.getTarget();

      // When the exception carries no target ID, both the type and the name are reported as "*".
      throw new oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException((targetID == null ? "*"
        : targetID.getTypeName()),
        (targetID == null ? "*" : targetID.getName()));
    }
  }
}
