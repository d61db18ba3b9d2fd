/*
 * Creates a given number of virtual NICs on an Oracle VM Manager target from three MAC address
 * octets, and writes the resulting OVM job name and a success line to the job output. The octets
 * and the count are required, and the count must parse as a decimal integer before the OMS write
 * context is set. The network manager then receives the octets unchanged and the count boxed as an
 * Integer. Input errors return {4, 2}; connection or API failures return {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

public class CreateVNICsCommand extends AbstractVTCommand {
	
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
		
		String octet1 = (String)cmdParams.get("mac_octet1");
		String octet2 = (String)cmdParams.get("mac_octet2");
		String octet3 = (String)cmdParams.get("mac_octet3");
				
		// The octets are passed as strings, with no range or hex checks.
		if(octet1 == null || octet1.equals("") ||
		  octet2 == null || octet2.equals("") ||
		  octet3 == null || octet3.equals("")){
			writeError("MAC Address Octets cannot be null");
			LOGGER.error("MAC Address Octets cannot be null");
			ret = new int[]{4, 2};			
			return ret;
		}
		
		String serializedNumOfMacAddress = (String)cmdParams.get("num_of_mac_address");
		if(serializedNumOfMacAddress == null || serializedNumOfMacAddress.equals("")){
			writeError("The Number of MAC Address cannot be null");
			LOGGER.error("The Number of MAC Address cannot be null");
			ret = new int[]{4, 2};			
			return ret;
		}

		// A value that is not a number is rejected as invalid input. Zero or negative counts
		// are not rejected here.
		int numOfMacAddress;
		try{
			// Example: "16" gives 16, while "0x10", or " 16" with a leading space, throws and is
			// rejected.
			numOfMacAddress = Integer.parseInt(serializedNumOfMacAddress);
		}catch(NumberFormatException nfe){
			writeError("The Number of MAC Address is not a valid number");
			LOGGER.error("The Number of MAC Address is not a valid number", nfe);
			ret = new int[]{4, 2};
			return ret;
		}
		
		// A connection failure is reported with the exception's message and ends the job with {4,
		// 1}, unlike the input checks above.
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
			writeOutput("Creating VNICs");
			String ovmJobName = mgr.createVnics(octet1, octet2, octet3, Integer.valueOf(numOfMacAddress));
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
