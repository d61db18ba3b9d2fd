package oracle.sysman.platform.runbooks.intg;

import java.sql.Connection;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.InvalidRestRequestException;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.Validate;
import oracle.sysman.platform.runbooks.model.OOBRunbook;
import oracle.sysman.platform.runbooks.repository.Repository;
import oracle.sysman.platform.runbooks.service.RunbookService;

/**
 * RunbookMRSHandler This class has methods to load/unload OOB runbooks from MRS plugins. It is essentially a proxy
 * class in the product which helps in loading/unloading runbooks.
 */
public class RunbookMRSHandler
{
  private static final Logger log = LoggerFactory.getLogger(RunbookMRSHandler.class);

  /**
   * Upsert the runbook into the repository using the supplied conn
   * 
   * @param conn
   * @param pluginId
   * @param runbookJson
   */
  public void upsertRunbook( final Connection conn, final String pluginId, final String runbookJson ) throws Exception
  {
    log.info("upsertRunbook: pluginId={} runbookJson={}", pluginId, runbookJson);

    Validate.notNull(conn, "Connection cannot be null");
    Validate.notEmpty(runbookJson, "runbookJson cannot be empty");

    // Malformed JSON fails here, before any connection is injected or emctl mode is turned on.
    final OOBRunbook oobRunbook = (OOBRunbook) StringUtil.getPojoFromJson(runbookJson, OOBRunbook.class);

    final Repository repository = ExecutionContext.getImplementation(Repository.class);
    final RunbookService runbookService = ExecutionContext.getImplementation(RunbookService.class);

    // Emctl mode is switched on for every call and never switched off in this class.
    ExecutionContext.turnOnEmctlMode();

    // inject conn
    repository.injectExternalConnection(conn);
    try
    {
      // An InvalidRestRequestException is logged and rethrown as a plain Exception carrying its
      // JSON form; in that case, and for any other exception, removeInjectedConnectionState is still
      // reached in the finally block.
      runbookService.importOOBRunbook(oobRunbook, true, true);
    }
    catch (InvalidRestRequestException irre)
    {
      log.error("Failed to upsertRunbook: pluginId={} runbookJson={}", pluginId, runbookJson, irre);
      throw new Exception("Received invalid runbook payload: " + irre.toJson());
    }
    finally
    {
      // remove conn
      repository.removeInjectedConnectionState();
    }
  }

  /**
   * Delete runbook from the repository using the supplied conn
   * 
   * @param conn
   * @param pluginId
   * @param runbookJson
   */
  public void deleteRunbook( final Connection conn, final String pluginId, final String runbookJson ) throws Exception
  {
    log.info("deleteRunbook: pluginId={} runbookJson={}", pluginId, runbookJson);

    Validate.notNull(conn, "Connection cannot be null");
    Validate.notEmpty(runbookJson, "runbookJson cannot be empty");

    final OOBRunbook oobRunbook = (OOBRunbook) StringUtil.getPojoFromJson(runbookJson, OOBRunbook.class);

    final Repository repository = ExecutionContext.getImplementation(Repository.class);

    ExecutionContext.turnOnEmctlMode();

    repository.injectExternalConnection(conn);

    try
    {
      // Same pattern as upsertRunbook: the connection is cleared whether or not the delete completes
      // without an exception.
      repository.deleteOOBRunbook(oobRunbook);
    }
    catch (InvalidRestRequestException irre)
    {
      log.error("Failed to deleteRunbook: pluginId={} runbookJson={}", pluginId, runbookJson, irre);
      throw new Exception("Received invalid runbook payload: " + irre.toJson());
    }
    finally
    {
      repository.removeInjectedConnectionState();
    }
  }

  /**
   * Delete all the runbooks which are loaded / supplied by the matching plugin
   * 
   * @param conn
   * @param pluginId
   */
  public void deletePlugin( final Connection conn, final String pluginId ) throws Exception
  {
    log.info("deletePlugin: pluginId={}", pluginId);

    Validate.notNull(conn, "Connection cannot be null");
    // pluginId must be non-null here, while the other two methods only log it and accept null.
    Validate.notNull(pluginId, "pluginId cannot be null");

    final Repository repository = ExecutionContext.getImplementation(Repository.class);

    ExecutionContext.turnOnEmctlMode();

    repository.injectExternalConnection(conn);

    try
    {
      // Any exception from the delete propagates after the injected connection is cleared.
      repository.deleteRunbooksForPlugin(pluginId);
    }
    finally
    {
      repository.removeInjectedConnectionState();
    }
  }
}
