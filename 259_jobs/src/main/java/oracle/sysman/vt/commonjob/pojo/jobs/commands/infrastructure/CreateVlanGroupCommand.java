/*
 * Creates a VLAN group or interface on an OVM Manager from a serialized object handed in by the
 * job. executeVTCommand takes the serialized form from the job's large parameters, falling back to
 * the ordinary serialized_vlan_group parameter. It then sets the OMS write context for the named
 * manager, decodes and deserializes the object, and passes it to the network manager's
 * createVlanGroup. Job log lines from the result, or from a VirtualizationException, are copied to
 * the command's output or error stream.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;

public class CreateVlanGroupCommand extends AbstractVTCommand
{
  @Override
  protected int[] executeVTCommand(final HashMap cmdParams)
  {
    String serializedVG = null;
    final String ovmMgrName = (String) cmdParams.get("targetName");

    if (ovmMgrName == null || ovmMgrName.equals(""))
    {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }
    // The fallback runs only when the large parameter is null, so an empty string there is kept
    // and later rejected with {4, 2}.
    try
    {
      // get job large parameters ...
      serializedVG = getLargeParameterAsString("serialized_vlan_group");
      if (serializedVG == null)
      {
        serializedVG = (String) cmdParams.get("serialized_vlan_group");
      }
    }
    catch (final SQLException sqe)
    {
      writeError("Error fetching Serialized VLAN Group/Interface " + sqe.getMessage());
      LOGGER.error("Error fetching Serialized VLAN Group/Interface ", sqe);
      return new int[] { 4, 2 };
    }

    if (serializedVG == null || serializedVG.equals(""))
    {
      writeError("Serialized Vlan Group/Interface cannot be null");
      LOGGER.error("Serialized Vlan Group/Interface cannot be null");
      return new int[] { 4, 2 };
    }
    // set target for the job
    try
    {
      // A connection problem here returns {4, 1}, unlike the parameter checks above, which return
      // {4, 2}.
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
    VlanGroup vg = null;
    try
    {
      // The decoded object is cast to VlanGroup; an IOException or ClassNotFoundException from
      // decoding returns {4, 1}.
      vg = (VlanGroup) SerializationUtil.decodeAndDeserialize(serializedVG);
    }
    catch (final IOException e)
    {
      writeError("Error when de-serializing the Vlan Group/Interface Object");
      writeError(e.getMessage());
      LOGGER.error("Error when de-serializing the Vlan Group/Interface Object", e);
      return new int[] { 4, 1 };

    }
    catch (final ClassNotFoundException e)
    {
      writeError("Error when de-serializing the Vlan Group/Interface Object");
      writeError(e.getMessage());
      LOGGER.error("Error when de-serializing the Vlan Group/Interface Object", e);
      return new int[] { 4, 1 };

    }

    try
    {
      writeOutput("Creating vlan Group/Interface ");
      // createVlanGroup returns its own VlanGroup, which replaces vg, so the job details echoed
      // below are those of the created object.
      vg = mgr.createVlanGroup(vg);
      for (final String jobLog : vg.getJobDetailsList())
      {
        writeOutput(jobLog);
      }
    }
    catch (final VirtualizationException ex)
    {
      writeError("Error when invoking OVM API");
      writeError(ex.getMessage());
      // Each OVM job log carried by the exception is written as a separate error line before the
      // command fails.
      for (final String jobLog : ex.getJobs())
      {
        writeError(jobLog);
      }
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[] { 4, 1 };
    }
    writeOutput("Succeeded...");
    return new int[] { 5, 0 };
  }

}
