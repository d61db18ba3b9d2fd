/*
 * Creates a range of virtual NIC MAC addresses on an Oracle VM Manager target from an OUI prefix
 * plus start and end values, and writes the resulting OVM job name and a success line to the job
 * output. All three range values must be non-empty before the OMS write context is set and the
 * network manager is asked to create the range. Missing input returns {4, 2}; connection or API
 * failures return {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

public class CreateVNICRangeCommand extends AbstractVTCommand {
	
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		int ret[] = new int[]{5, 0};				
		String ovmMgrName = (String)cmdParams.get("targetName");
		if(ovmMgrName == null || ovmMgrName.equals("")){
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			ret = new int[]{4, 2};			
			return ret;
		}
		
		String oui = (String)cmdParams.get("mac_oui");
		String start = (String)cmdParams.get("mac_start");
		String end = (String)cmdParams.get("mac_end");
		
		// The strings are passed on unchanged; their format and the order of start and end are not
		// checked here.
		if(oui == null || oui.equals("") ||
		  start == null || start.equals("") ||
		  end == null || end.equals("")){
			writeError("MAC Address Range cannot be null");
			LOGGER.error("MAC Address Range cannot be null");
			ret = new int[]{4, 2};			
			return ret;
		}

		// Only this communication exception is caught here, and a connection failure counts as a
		// run failure rather than an input error.
		try{
			setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
		}catch (EMOVMCommunicationServiceException scex){
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex);
			ret = new int[]{4, 1};			
			return ret;
		}
				
		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		NetworkManager mgr = factory.getNetworkManager();
				
		try{
			writeOutput("Creating VNIC Ranges");
			String ovmJobName = mgr.createVnicRange(oui, start, end);
			writeOutput(ovmJobName);
		}catch(VirtualizationException ex){
			writeError("Error when invoking OVM API");
			writeError(ex.getMessage());
			// After the message, each job entry from the exception gets its own error line.
			for(String s : ex.getJobs()){
				writeError(s);
			}					
			LOGGER.error("Error when invoking OVM API", ex);
			ret = new int[]{4, 1};			
			return ret;
		}catch(Exception e){
			writeError("Error while adding mapping between network and qos");		
			LOGGER.error("Error when adding mapping of network and qos", e);
			//other failures are reported and the job ends as failed
			ret = new int[]{4, 1};
			return ret;
		}

		writeOutput("Succeeded...");
		return ret;
	}	
}
