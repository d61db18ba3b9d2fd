/*
 * Deletes a network on an OVM Manager and then removes its QoS mapping from the EM schema.
 * executeVTCommand checks targetName and network_id, sets the OMS write context and calls the
 * network manager's deleteNetwork. It then looks up the manager's target GUID by name and deletes
 * the network's QoS mapping for that GUID through QosUtil. An OVM failure fails the command, while
 * a SQL failure in the mapping step is reported and the command still returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.service.common.util.QosUtil;

public class DeleteNetworkCommand extends AbstractVTCommand
{
  @Override
  protected int[] executeVTCommand(final HashMap cmdParams)
  {
    final String ovmMgrName = (String) cmdParams.get("targetName");

    if (ovmMgrName == null || ovmMgrName.equals(""))
    {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }
    // ID
    final String networkID = (String) cmdParams.get("network_id");
    if (networkID == null || networkID.equals(""))
    {
      writeError("Network ID cannot be null");
      LOGGER.error("Network ID cannot be null");
      return new int[] { 4, 2 };
    }

    // set target for the job
    try
    {
      // Only EMOVMCommunicationServiceException is caught here, and it returns {4, 1}.
      setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
    }
    catch (final EMOVMCommunicationServiceException scex)
    {
      writeError("Error when connecting to OVM Manager");
      writeError(scex.getMessage());
      LOGGER.error("Error when connecting to OVM Manager", scex);
      return new int[] { 4, 1 };
    }

    // get resources
    final NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    final NetworkManager mgr = factory.getNetworkManager();

    // execute operation
    try
    {
      writeOutput("Deleting network " + networkID);
      // The QoS mapping is removed only after deleteNetwork returns; if that call throws, the
      // mapping is left in place.
      mgr.deleteNetwork(networkID);
      // delete network and qos mapping in a schema
      writeOutput("Deleting network qos in the schema" + networkID);

      // The GUID is looked up by manager name and the target type oracle_vm_manager; both QosUtil
      // calls take their connection from the current EMExecutionContext.
      final String ovmManagerGuid = QosUtil.getTargetGuidByName((OracleConnection) EMExecutionContext
        .getExecutionContext().getConnection(), ovmMgrName, "oracle_vm_manager");
      QosUtil.deleteNetworkQosMapping((OracleConnection) EMExecutionContext.getExecutionContext().getConnection(),
        networkID, ovmManagerGuid);
    }
    catch (final VirtualizationException ex)
    {
      writeError("Error when invoking OVM API");
      writeError(ex.getMessage());
      for (final String jobLog : ex.getJobs())
      {
        writeError(jobLog);
      }
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[] { 4, 1 };
    }
    catch (final SQLException e)
    {
      // This catch does not return, so control falls through to the success message and {5, 0},
      // with the network already deleted.
      writeError("Sql error while deleting mapping between network and qos");
      LOGGER.error("Error when deleting mapping of network and qos", e);
    }
    writeOutput("Succeeded...");
    return new int[] { 5, 0 };
  }

}
