/*
 * Creates a network on an OVM Manager from a Network object that arrives serialized, either as a
 * large job parameter or in the command map. After checking the inputs, it sets the write context
 * for the named manager, decodes the object and hands it to the network manager. If the object
 * names a QoS, it then records a network-to-QoS mapping in the repository database. Failures
 * before or during creation return an error pair, but a failed QoS mapping after creation is only
 * reported, and the job still ends with {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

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

public class CreateNetworkCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		int rtnVals[] = null;
		// The target name is the OVM Manager; both null and "" are rejected with {4, 2} before any
		// other work is done.
		String ovmMgrName = (String)cmdParams.get("targetName");
		if (ovmMgrName == null || ovmMgrName.equals(""))
		{
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}

		String serializedNetwork = null;
		try {
			// The large-parameter store is read first; only a null from it falls back to the plain
			// map entry, so an empty string found there is kept and then rejected below.
			serializedNetwork = getLargeParameterAsString("serialized_network");
			if(serializedNetwork == null)
			{
				serializedNetwork = (String) cmdParams.get("serialized_network");
			}
		} catch (SQLException sqe) {
			writeError("Error fetching Serialized Network " + sqe.getMessage());
			LOGGER.error("Error fetching Serialized Network ", sqe);
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}		
		if(serializedNetwork == null || serializedNetwork.equals("")) {
			writeError("Serialized Network cannot be null");
			LOGGER.error("Serialized Network cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;			
		}
		try {
			// The write context must be set before the manager is fetched and used; if it cannot
			// be set, the job returns {4, 1} without decoding anything.
			setOMSWriteContext(ovmMgrName,"oracle_vm_manager") ;
		} catch (EMOVMCommunicationServiceException scex) {
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;	
		}

		NetworkManagerFactory factory =NetworkManagerFactory.getInstance() ;
		NetworkManager mgr = factory.getNetworkManager() ;
		Network network = null ;
		try{
			// The string is decoded and then deserialized; a bad encoding or an unknown class both
			// end the job with {4, 1}.
			network = (Network) SerializationUtil.decodeAndDeserialize(serializedNetwork) ;
		}catch(IOException ioe){
			writeError("Error when de-serializing the Network Object");
			writeError(ioe.getMessage());
			LOGGER.error("Error when de-serializing the Network Object", ioe) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;
		}catch(ClassNotFoundException cnfe){
			writeError("Error when de-serializing the Network Object");
			writeError(cnfe.getMessage());
			LOGGER.error("Error when de-serializing the Network Object", cnfe) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;
		}

		// The generic catch reads this flag to tell whether the exception came from createNetwork
		// or from the QoS mapping steps after it.
		boolean networkCreated = false ;
		try{
			// The QoS name comes from the deserialized input, before network is replaced by the
			// object createNetwork returns; the UUID used below comes from that returned object.
			String qosName = network.getNetworkQos() ;
			writeOutput("Creating network " + network.getNetworkName());
			network = mgr.createNetwork(network) ;
			networkCreated = true ;
			// The mapping is written only for a non-empty QoS name; the manager GUID is looked up
			// by target name and the type oracle_vm_manager.
			if(qosName != null && qosName.equals("") == false)
			{
				String networkUuid = network.getUUID() ;
				String ovmManagerGuid = DbUtil.getTargetGuidByName((OracleConnection)EMExecutionContext.getExecutionContext().getConnection(), ovmMgrName, "oracle_vm_manager") ;
				// Write the network-qos relationship if qos is assigned to the network
				writeOutput("Adding mapping between network and qos");
				DbUtil.AddNetworkQosMapping((OracleConnection)EMExecutionContext.getExecutionContext().getConnection(), networkUuid, qosName, ovmManagerGuid);        	
			}
			// These job details are written only if the QoS steps finish; when a mapping step
			// throws, control leaves the block and they are not printed.
			List <String> jobLogs = network.getJobDetailsList() ;
			for(String aLog : jobLogs){
				writeOutput(aLog) ;
			}
		}catch(VirtualizationException ex){
			writeError("Error when invoking OVM API");
			writeError(ex.getMessage());
			List <String>jobLogs = ex.getJobs() ;
			for(String aLog : jobLogs){
				writeError(aLog) ;
			}
			LOGGER.error("Error when invoking OVM API", ex) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;
		}catch(SQLException sex){
			writeError("Sql error while adding mapping between network and qos");
			LOGGER.error("Error when adding mapping of network and qos", sex) ;
			// Not returning error here since the network itself was created
		}catch(Exception e){
			// If this flag is false, the exception came from creation itself (for example a null
			// deserialized object), so the job returns {4, 1}; otherwise it only reports a mapping
			// error.
			if(!networkCreated)
			{
				writeError("Error when invoking OVM API");
				writeError(e.getMessage());
				LOGGER.error("Error when invoking OVM API", e) ;
				rtnVals = new int[] { 4, 1 } ;
				return rtnVals;
			}
			writeError("Error while adding mapping between network and qos");
			LOGGER.error("Error when adding mapping of network and qos", e) ;
			// Not returning error here since the network itself was created
		}

		writeOutput("Succeeded...") ;
		rtnVals = new int[] { 5, 0 } ;
		return rtnVals;            
	}	
}
