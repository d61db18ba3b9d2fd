/*
 * Shared entry point for commands that edit a server pool. executeVTCommand reads the pool's
 * target name and type from the job parameters and stores them in the two protected fields. It
 * then opens the OMS write context for that target and passes a ServerPoolManager and the same
 * parameter map to the subclass's executeEditCommand. Subclass code runs only after both values
 * are non-empty and the context has been set, so it can read the fields without checking them
 * again.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

/**
 * Abstract VSP command that all VSP edit commands should extend this
 * 
 */
public abstract class AbstractEditVSPCommand extends AbstractVTCommand
{
  /**
   * Both fields hold values only after executeVTCommand has read "targetName" and "targetType";
   * executeEditCommand always sees them set and non-empty.
   */
  protected String m_sServerPoolTargetName;
  protected String m_sServerPoolTargetType;

  /**
   * Subclass hook, called last; whatever pair it returns becomes the job result unchanged.
   */
  abstract protected int[] executeEditCommand(ServerPoolManager serverpoolManager, HashMap cmdParams);

  protected int[] executeVTCommand(HashMap cmdParams)
  {
    m_sServerPoolTargetName = (String) cmdParams.get("targetName");
    if (m_sServerPoolTargetName == null || m_sServerPoolTargetName.equals("")) {
      writeError("Server Pool target name cannot be null");
      LOGGER.error("Server Pool target name cannot be null");

      return new int[] { 4, 2 };
    }

    m_sServerPoolTargetType = (String) cmdParams.get("targetType");
    if (m_sServerPoolTargetType == null || m_sServerPoolTargetType.equals("")) {
      writeError("Server Pool target type cannot be null");
      LOGGER.error("Server Pool target type cannot be null");

      return new int[] { 4, 2 };
    }

    // Both exception branches write the same message and return {4, 1}, a different pair from the
    // {4, 2} used for missing parameters.
    try {
      setOMSWriteContext(m_sServerPoolTargetName, m_sServerPoolTargetType);
    } catch (EMOVMCommunicationServiceException scex) {
      writeError("Error when connecting to OVM Manager");
      writeError(scex.getMessage());
      LOGGER.error("Error when connecting to OVM Manager", scex);
      return new int[] { 4, 1 };
    } catch (Exception ex) {
      writeError("Error when connecting to OVM Manager");
      writeError(ex.getMessage());
      LOGGER.error("Error when connecting to OVM Manager", ex);
      return new int[] { 4, 1 };
    }

    ServerPoolManagerFactory factory = ServerPoolManagerFactory.getInstance();
    ServerPoolManager mgr = factory.getServerPoolManager();

    return executeEditCommand(mgr, cmdParams);
  }

}
