/*
 * Sets master status for many cluster targets in one target-manager call. It turns the returned
 * results into a response with one exception slot per result, null on success. Each failed result
 * is mapped by error type to an unknown-target, metadata or generic exchange exception.
 * processMduConsequence is called once per result with that result's exception, and once with the
 * persistence failure if the whole bulk call fails.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import java.util.List;

import oracle.sysman.emSDK.agent.NoSuchTargetException;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.MetadataException;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.cxl.SetMasterAgentStatusBulkRequest;
import oracle.sysman.gcagent.cxl.SetMasterAgentStatusBulkResponse;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.dispatch.ProcessRequestAction;
import oracle.sysman.gcagent.metadata.PersistException;
import oracle.sysman.gcagent.metadata.TargetManager;
import oracle.sysman.gcagent.metadata.TargetResult;

public class SetMasterAgentStatusBulkAction
  extends ProcessRequestAction <SetMasterAgentStatusBulkRequest>
{
  public SetMasterAgentStatusBulkAction()
  {
    super();
  }

  /** {@inheritDoc} */
  @Override
  protected TMResponse satisfyRequest() throws TMExchangeException
  {
    SetMasterAgentStatusBulkRequest request = this.getRequest();
    SetMasterAgentStatusBulkResponse response = new SetMasterAgentStatusBulkResponse();
    TargetManager tgtMgr = TargetManager.getInstance();

    try
    {
      // The four lists from the request go to the manager together, and the returned list is
      // walked in order.
      List <TargetResult> results = tgtMgr.setIsMasterStatusBulk(request.getClusterTargets(),
        request.getMasters(),
        request.getCounters(),
        request.getOnHosts());

      for (TargetResult statusResult : results)
      {
        TMExchangeException tmxx = null;

        // A null result, or one without an error, leaves tmxx null, which still adds a null slot
        // so the response keeps one slot per result.
        if ((statusResult != null) && (statusResult.getError() != null))
        {
          Exception error = statusResult.getError();

          if (error instanceof NoSuchTargetException)
          {
            TargetID targetID = ((NoSuchTargetException)error).getTarget();

            tmxx =
              new oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException((targetID == null ? "*"
                : targetID.getTypeName()),
                (targetID == null ? "*"
                  : targetID.getName()));
          }
          else
            if (error instanceof PersistException)
            {
              tmxx = new MetadataException(error, MetadataException.Manner.PERSISTING);
            }
            else
            {
              // Any other error type is wrapped with a message naming the result's ID; this branch
              // is reached only when statusResult is non-null.
              StringBuffer exMsg = new StringBuffer("exception setting master agent status for ").
                append(statusResult.getID().toString());

              tmxx =
                new TMExchangeException(new HardcodedMessage(exMsg.toString()), error);
            }
        }

        // the results arrive in bulk, but an MDU (or not) is issued for each element
        // of the bulk operation, here where the per-element status is visible, rather
        // than in the caller which only sees the outcome of the bulk operation as a whole.
        processMduConsequence(tmxx);

        response.addException(tmxx);
      }
    }
    catch (PersistException e)
    {
      // Called before the throw so the failed bulk operation still gets its MDU handling.
      processMduConsequence(e);
      throw new MetadataException(e, MetadataException.Manner.PERSISTING);
    }

    return response;
  }
}
