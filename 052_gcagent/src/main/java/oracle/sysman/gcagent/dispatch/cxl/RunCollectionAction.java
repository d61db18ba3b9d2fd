/*
 * Runs each collection item named in a run-collection request and gathers one result entry per
 * item into a single response. For every map entry it builds a target ID from the collection ID
 * and asks the collection manager singleton to run the item, with or without a timeout in seconds.
 * The first fetchlet exception, if any, becomes that item's exchange exception. A missing
 * collection item is also recorded per item. Runtime, upload and collection-manager failures abort
 * the whole request.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID;
import oracle.sysman.emSDK.agent.client.exception.NoSuchMetricException;
import oracle.sysman.emSDK.agent.client.exception.RunCollectionItemException;
import oracle.sysman.emSDK.agent.client.exception.TargetBlackedOutException;
import oracle.sysman.emSDK.agent.client.exception.TimeoutException;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.TranslatedMessage;
import oracle.sysman.gcagent.cxl.RunCollectionRequest;
import oracle.sysman.gcagent.cxl.RunCollectionResponse;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.dispatch.ProcessAbortableRequestAction;
import oracle.sysman.gcagent.dispatch.SelfTimingOut;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionItemException;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionManager;
import oracle.sysman.gcagent.metadata.impl.collection.CollectionManagerException;
import oracle.sysman.gcagent.metadata.impl.collection.FetchletTimeoutException;
import oracle.sysman.gcagent.task.TaskPreExecuteCheckException;
import oracle.sysman.gcagent.upload.UploadException;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class RunCollectionAction
  extends ProcessAbortableRequestAction <RunCollectionRequest>
  implements SelfTimingOut
{
  private static final Logger logger = LoggingManager.getLogger(RunCollectionAction.class);

  @Override
  protected TMResponse satisfyRequest() throws TMExchangeException
  {
    RunCollectionRequest request = getRequest();
    RunCollectionResponse response = new RunCollectionResponse();


    // Each key names one item to run and its value supplies that item's timeout; items run one
    // after another, so a slow item delays later ones.
    for (Map.Entry <CollectionID,TMMetricInput> entry : request.getMap().entrySet())
    {
      CollectionID id = entry.getKey();
      TMMetricInput input = entry.getValue();
      TMExchangeException tmxx = null;
      TargetID targetId = null;
      // Taken before the run, so the entry records when the item started rather than when it
      // finished.
      Date now = new Date();
      // Stays null unless runCollection returns, so entries for failed items carry a null
      // post-load ID.
      String postLoadId = null;

      try
      {
        String targetTypeName = id.getTargetType(),
          targetName = id.getTargetName(),
          collectionItemName = id.getCollectionName();
        int timeout = input.getMetricTimeout();

        targetId = TargetID.generateID(targetTypeName,
          targetName);

        ArrayList <FetchletException> mcExceptions = new ArrayList <FetchletException>();

        // a negative timeout means no explicit timeout was requested
        if (timeout < 0)
          postLoadId = CollectionManager.getInstance().runCollection(targetId,
            collectionItemName, mcExceptions);
        else
          postLoadId = CollectionManager.getInstance().runCollection(targetId,
            collectionItemName,
            timeout,
            TimeUnit.SECONDS,
            mcExceptions);

        // Only the first collected exception decides the item's error; for example, a list holding
        // a timeout followed by another failure yields a TimeoutException.
        if (!mcExceptions.isEmpty())
        {
          final FetchletException fx = mcExceptions.get(0);

          if (fx instanceof FetchletTimeoutException)
            tmxx =
              new TimeoutException(
                new HardcodedMessage(fx.getMessage()));
          else if ((fx.getCause() instanceof TaskPreExecuteCheckException) && "blackout".
            equals(((TaskPreExecuteCheckException)fx.getCause()).getMessage()))
          {
            // A pre-execute check that failed with exactly the message "blackout" is reported as a
            // blackout rather than as a collection failure.
            tmxx =
              new TargetBlackedOutException("the target is currently blacked out");
          }
          else
          {
            // Only this generic case is logged with its stack trace; timeouts and blackouts are
            // not.
            logger.warn("Fetchlet exception : " + fx, fx);
            tmxx =
              new RunCollectionItemException(fx.getMessage(), fx.getExceptionClass());
          }
        }
      }
      catch (CollectionItemException cix)
      {
        // The item name comes from the exception, not from the request; the error is stored for
        // this entry and the loop moves on to the next item.
        String collectionItemName = cix.getCollectionItemName();

        tmxx =
          new NoSuchMetricException(new TranslatedMessage(ExchangeErrorMsgID.Code.NO_METRIC_COLL,
            collectionItemName,
            targetId.getTypeName(),
            targetId.getName()),
            collectionItemName,
            cix);
      }
      catch (RuntimeException rx)
      {
        // Caught here so the later clauses cannot wrap it; the finally block still adds this
        // item's entry before it propagates.
        throw rx;
      }
      catch (UploadException ux)
      {
        oracle.sysman.emSDK.agent.client.exception.UploadException uploadEx =
          new oracle.sysman.emSDK.agent.client.exception.UploadException(ux);

        // Every upload failure is reported with reason TIMEOUT and metric scope, whatever caused
        // it.
        uploadEx.setReasonWhy(oracle.sysman.emSDK.agent.client.exception.UploadException.Reason.TIMEOUT);
        uploadEx.setScope(oracle.sysman.emSDK.agent.client.exception.UploadException.Scope.METRIC);

        throw uploadEx;
      }
      catch (CollectionManagerException cmx)
      {
        RunCollectionItemException cex = new RunCollectionItemException(cmx.getMessage());

        // The constructor takes only the message, so initCause keeps the manager exception as the
        // cause.
        cex.initCause(cmx);
        throw cex;
      }
      finally
      {
        // Runs for every item, including one whose exception leaves the method, but in that case
        // the response holding the entry is never returned.
        response.addResultEntry(new RunCollectionResponse.RunCollectionResultEntry(id,
          now,
          postLoadId,
          tmxx));
      }
    }

    return response;
  }
}
