/*
 * Refreshes the runbook cache when a broadcast admin message arrives, using the caller's JDBC
 * connection through the shared Repository. handleMessage validates its inputs and then acts only
 * on messageType RUNBOOK_ADMIN_MSG with operationType 1. It reads four string values from params
 * and passes them to updateRunbookCache. Any other message is logged as an error and otherwise
 * ignored.
 */
package oracle.sysman.platform.runbooks.intg;

import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.Validate;
import oracle.sysman.platform.runbooks.model.RunbookConstant;
import oracle.sysman.platform.runbooks.repository.Repository;

public class RunbookAdminMsgHandler implements RunbookConstant
{
  private static final Logger log             = LoggerFactory.getLogger(RunbookAdminMsgHandler.class);

  /**
   * Looked up once when the handler is created, so every message handled by this instance goes
   * through the same Repository.
   */
  private Repository          repository      = ExecutionContext.getImplementation(Repository.class);

  public void handleMessage( final Connection conn, final String messageType, final Integer operationType, final HashMap params, final Date broadcastTime,
      final Date dequeueTime )
  {
    log.debug("Received messageType={} operationType={} params[{}] broadcastTime={} dequeueTime={}", messageType, operationType, params, broadcastTime,
        dequeueTime);

    Validate.notNull(conn, "Connection cannot be null");
    Validate.notEmpty(messageType, "messageType cannot be empty");
    Validate.notNull(operationType, "operationType cannot be null");

    // Both conditions must hold; for example, RUNBOOK_ADMIN_MSG with operationType 2 goes to the
    // else branch.
    if ("RUNBOOK_ADMIN_MSG".equals(messageType) && operationType.intValue() == 1)
    {
      // params is checked only on this branch, so unhandled message types may arrive with null
      // params.
      Validate.notNull(params, "params cannot be null");

      // Each value is cast to String outside the try block, so a non-String value ends the call
      // here without reaching the catch; a missing key yields null, which is passed through
      // unchanged.
      final String contextType = (String) params.get("CONTEXT_TYPE");
      final String runbookGuid = (String) params.get("RUNBOOK_GUID");
      final String updateType = (String) params.get("UPDATE_TYPE");
      final String msgBroadcastedBy = (String) params.get("MSG_BROADCASTED_BY");

      log.debug("runbookGuid={} contextType={} updateType={} msgBroadcastedBy={}", runbookGuid, contextType, updateType, msgBroadcastedBy);

      try
      {
        // The cache update runs on the caller's connection, which is injected first and cleared
        // once the update completes, whether or not it succeeds.
        repository.injectExternalConnection(conn);
        repository.updateRunbookCache(contextType, runbookGuid, updateType, msgBroadcastedBy);
      }
      catch (Exception e)
      {
        // Failures are logged and swallowed so the message is not redelivered or rethrown.
        log.error("Failed to update runbook cache: runbookGuid={} contextType={} updateType={} msgBroadcastedBy={}", runbookGuid, contextType, updateType,
            msgBroadcastedBy, e);
        // Don't do anything about it for now
      }
      finally
      {
        repository.removeInjectedConnectionState();
      }
    }
    else
    {
      log.error("Unhandled message: messageType={} operationType={}", messageType, operationType);
    }
  }
}
