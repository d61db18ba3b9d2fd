/*
 * Undeploys a metric extension given by target type, name and version through the target manager
 * singleton, and returns the manager's checksum text as a text response. As a metadata updater it
 * supplies the UNDEPLOYME MDU token and an audit line. Each known failure from the manager becomes
 * a matching client exchange exception, and all but the extension-state case are logged at debug
 * level. The outer try records any exchange exception so that the finally block passes it to
 * processMduConsequence.
 */
package oracle.sysman.gcagent.dispatch.cxl;

import oracle.sysman.emSDK.agent.NoSuchTargetTypeException;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.MetadataException;
import oracle.sysman.emSDK.agent.client.exception.NoSuchExtensionException;
import oracle.sysman.gcagent.cxl.TMResponse;
import oracle.sysman.gcagent.cxl.TextResponse;
import oracle.sysman.gcagent.cxl.UndeployMetricExtensionRequest;
import oracle.sysman.gcagent.dispatch.MetadataUpdater;
import oracle.sysman.gcagent.dispatch.ProcessAbortableRequestAction;
import oracle.sysman.gcagent.metadata.MetaDataProcessingException;
import oracle.sysman.gcagent.metadata.PersistException;
import oracle.sysman.gcagent.metadata.TargetManager;
import oracle.sysman.gcagent.metadata.impl.datacollection.ExtensionStateException;
import oracle.sysman.gcagent.metadata.impl.datacollection.MetricExtensionManager;
import oracle.sysman.gcagent.tmmain.diag.AgentMduLog;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class UndeployMetricExtensionAction
  extends ProcessAbortableRequestAction <UndeployMetricExtensionRequest>
  implements MetadataUpdater
{
  private static final Logger logger = LoggingManager.getLogger(UndeployMetricExtensionAction.class);

  public UndeployMetricExtensionAction()
  {
    super();
  }

  @Override
  public AgentMduLog.MDU_TOKEN getMduToken()
  {
    return (AgentMduLog.OPERATIONS.UNDEPLOYME.getToken());
  }

  @Override
  public String auditMessage()
  {
    // For a request named ME1 with version 2, the token is followed by "ME1" (v. 2).
    return String.format("%s \"%s\" (v. %s)",
      AgentMduLog.OPERATIONS.UNDEPLOYME.getToken(),
      this.getRequest().
      getName(),
      this.getRequest().
      getVersion());
  }

  /** {@inheritDoc} */
  @Override
  protected TMResponse satisfyRequest() throws TMExchangeException
  {
    // Stays null on success and for exceptions that are not TMExchangeException, so only exchange
    // failures reach processMduConsequence as a non-null value.
    TMExchangeException failure = null;
    try
    {
      UndeployMetricExtensionRequest request = getRequest();
      TextResponse textResponse = new TextResponse();
      String targetType = request.getTargetTypeName();
      String name = request.getName();
      String version = request.getVersion();
      String chksumInfo = null;

      try
      {
        chksumInfo =
            TargetManager.getInstance().undeployMetricExtension(targetType, name,
                version);
        textResponse.setText(chksumInfo);
        return textResponse;
      }
      catch (MetricExtensionManager.NoSuchMetricExtensionExists nsmex)
      {
        logger.debug(String.format("Error undeploying ME %s: %s", name, nsmex));
        throw new NoSuchExtensionException(name, version);
      }
      catch (NoSuchTargetTypeException nsttex)
      {
        logger.debug(String.format("Error undeploying ME %s: %s", name, nsttex));
        throw new oracle.sysman.emSDK.agent.client.exception.NoSuchTargetTypeException(targetType);
      }
      catch (PersistException px)
      {
        logger.debug("Error undeploying ME " + request.getName(), px);
        throw new MetadataException(px, MetadataException.Manner.PERSISTING);
      }
      catch (MetaDataProcessingException mdpx)
      {
        logger.debug("Error undeploying ME " + request.getName(), mdpx);
        throw new MetadataException(mdpx, MetadataException.Manner.PROCESSING);
      }
      catch (ExtensionStateException esx)
      {
        // Only the ATTACHED state is expected here; the client exception always reports ATTACHED,
        // and the assertion checks this only when assertions are enabled.
        assert esx.getCurrentState() == ExtensionStateException.State.ATTACHED : esx;
        throw new oracle.sysman.emSDK.agent.client.exception.ExtensionStateException(name,
            oracle.sysman.emSDK.agent.client.exception.ExtensionStateException.State.ATTACHED);
      }
    }
    catch (TMExchangeException tmxx)
    {
      // Recorded before the rethrow so the finally block sees it; the caller still receives the
      // same exception.
      failure = tmxx;
      throw tmxx;
    }
    finally
    {
      processMduConsequence(failure);
    }
  }
}
