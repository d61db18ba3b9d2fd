/*
 * Applies an edited network object to the manager and, when that object carries a QoS name,
 * updates the stored network-to-QoS mapping in the database. The network arrives as an encoded
 * serialized string. It, the network ID and the target name must all be present before the write
 * context is set. The steps run in a fixed order: validate, set the context, decode, call
 * updateNetwork, then update the mapping. Each failure writes to the error output and the logger
 * before returning: parameter problems return {4,2}, later failures return {4,1}, and success
 * returns {5,0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.DbUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;
import oracle.sysman.vt.service.common.util.QosUtil;

/**
 * VT Job command to Edit Network.
 */
public class EditNetworkCommand extends AbstractVTCommand {

  /* (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand()
   */
  @Override
  protected int[] executeVTCommand(HashMap hm) {

    // Get a reference to the OVM Manager system that will be used for
    // initializing the API
    String ovmMgrName = (String)hm.get("targetName");
    if (ovmMgrName == null || ovmMgrName.equals("")) {
      this.writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[]{4,2};
    }


    // Check if the input parameters are valid
    String serializedNetwork = null;
    try {
      // The large-parameter lookup is tried first, and the map entry is used only when it returns
      // null; an SQLException from the lookup ends the job instead of falling back to the map.
      serializedNetwork = this.getLargeParameterAsString("serialized_network");
      if (serializedNetwork == null) {
        serializedNetwork = (String)hm.get("serialized_network");
      }
    } catch (SQLException sqe) {
      this.writeError("Error fetching Serialized Network " + sqe.getMessage());
      LOGGER.error("Error fetching Serialized Network ", sqe);
      return new int[]{4,2};
    }

    // An empty string from either source is rejected here, just like null.
    if (serializedNetwork == null || serializedNetwork.equals("")) {
      this.writeError("Serialized Network cannot be null");
      LOGGER.error("Serialized Network cannot be null");
      return new int[]{4,2};
    }

    String networkID = (String)hm.get("network_id");
    if (networkID == null || networkID.equals("")) {
      this.writeError("Network ID cannot be null");
      LOGGER.error("Network ID cannot be null");
      return new int[]{4,2};
    }

    // Connect to the OMS
    try {
      // Only EMOVMCommunicationServiceException is caught here, so any other unchecked exception
      // from setting the context leaves this method.
      this.setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
    }catch (EMOVMCommunicationServiceException scex) {
      this.writeError("Error when connecting to OVM Manager");
      this.writeError(scex.getMessage());
      LOGGER.error("Error when connecting to OVM Manager", scex);
      return new int[]{4,1};
    }
    NetworkManagerFactory networkMgrFactory = NetworkManagerFactory.getInstance();
    NetworkManager networkMgr = networkMgrFactory.getNetworkManager();
    Network net = null;
    // De-serialize the network
    try {
      // An IOException or a ClassNotFoundException from decoding is reported the same way and
      // returns {4,1}.
      net = (Network)SerializationUtil.decodeAndDeserialize(serializedNetwork);
    }catch(IOException e) {
      this.writeError("Error when de-serializing the Network Object");
      this.writeError(e.getMessage());
      LOGGER.error("Error when de-serializing the Network Object", e);
      return new int[]{4,1};
    }catch(ClassNotFoundException e) {
      this.writeError("Error when de-serializing the Network Object");
      this.writeError(e.getMessage());
      LOGGER.error("Error when de-serializing the Network Object", e);
      return new int[]{4,1};
    }
    try {
      // The QoS name is read before the update and decides whether the mapping step runs; a null
      // or empty name skips the mapping entirely.
      String qosName = net.getNetworkQos();
      this.writeOutput("Editing network " + net.getNetworkName());
      // The network_id parameter, not any ID inside the decoded object, selects the network to
      // update and later keys the QoS mapping.
      String resultSdk = networkMgr.updateNetwork(net, networkID);
      this.writeOutput(resultSdk);
      if (qosName != null && !qosName.equals("")) {
        String networkUuid = networkID;
        // Looks up the manager's target GUID by name and type on the execution context's
        // connection; the same context supplies the connection again for the mapping update.
        String ovmManagerGuid = DbUtil.getTargetGuidByName(
            (OracleConnection) EMExecutionContext.getExecutionContext().
            getConnection(), ovmMgrName, "oracle_vm_manager");
        this.writeOutput("Editing mapping between network and qos");
        if (null == qosName) {
          qosName = "";
        }
        QosUtil.updateNetworkQosMapping((OracleConnection) EMExecutionContext.getExecutionContext().
            getConnection(), qosName,networkUuid, ovmManagerGuid);
      }

    } catch (VirtualizationException ex) {
      this.writeError("Error when invoking OVM API");
      this.writeError(ex.getMessage());
      // VirtualizationException carries job log lines, and each one is written to the error output
      // before the failure is logged.
      for(String jobLog : ex.getJobs()){
        this.writeError(jobLog);
      }
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[]{4, 1};
    } catch (SQLException e) {
      this.writeError("Sql error while editing mapping between network and qos");
      LOGGER.error("Error when editing mapping of network and qos", e);
      return new int[]{4, 1};
    } catch(Exception e) {
      this.writeError("Error while adding mapping between network and qos");
      LOGGER.error("Error when adding mapping of network and qos", e);
      return new int[]{4, 1};
    }
    this.writeOutput("Succeeded...");
    return new int[]{5,0};
  }
}
