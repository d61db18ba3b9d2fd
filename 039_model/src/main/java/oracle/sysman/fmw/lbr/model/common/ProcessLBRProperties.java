/*
 * Finds the output of an earlier job step that carries an "LBR PROPERTIES:" marker, parses its
 * '#'-separated name=value pairs and publishes the results as job variables through setScalarData.
 * Those variables cover the action flags, port ranges, routing protocol, service identifiers and,
 * for OTD, the protocol, host and version flags looked up through LBRUtil. A THIRD_PARTY run stops
 * after switching port scanning off. Any other run then decides whether ports are scanned, taken
 * from the properties or, for a non-create action with port ranges, read from stored config detail
 * by setPortValues. Last, hasLocalInstance decides whether OTD-specific scanning is enabled.
 */
package oracle.sysman.fmw.lbr.model.common;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.fmw.lbr.pojo.enums.LBRProtocols;
import oracle.sysman.fmw.lbr.pojo.util.LBRConfigDetail;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/**
 * Processes the LBR properties file. Sets the values.
 * 
 *
 */
public class ProcessLBRProperties extends CommonCompute {

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		try {
		    String typeoflbr = getVariableValueAsString("typeOfLBR");
			writeDebugMsgToJobLog("Type of LBR : " + typeoflbr + "\n");
            						
			// The execution id comes from the first child of this step's parent state, and the
			// statuses of all steps in that execution are scanned; every output holding the marker
			// is processed in turn, so a later one overwrites variables set by an earlier one.
			String jobExecGuid = ((StepState) getExecutionContext().getCurrentState().getParent().getChildren().get(0)).getJobExecID();
			List<StepStatus> list =  JobManager.instance().getStepStatus(getConn(), jobExecGuid); 
			 for(StepStatus step : list) {
				 String output =step.getOutput().trim();				 
				 if (output.contains("LBR PROPERTIES:")) {
					 // 15 is the length of "LBR PROPERTIES:", so propsStr starts right after the
					 // marker.
					 String propsStr = output.substring(output.indexOf("LBR PROPERTIES:") + 15);
					 writeDebugMsgToJobLog("The LBR properties are: \n");
					 
					 //set default values for the port ranges if they are not provided.
					boolean isPortRange = false;
					// Defaults of "NA" are published up front so that later steps see a value even
					// when the properties omit a port or range.
					boolean virtualIpSet = false;
					String otdLbrId = "NA";
					String otdInstance = "";
					String httpPort = "NA";
					String httpsPort = "NA";
					String svcId = "NA";
					String svcName = "NA";
					 setScalarData("httpPortRange","NA");
					 setScalarData("httpsPortRange","NA");
					 setScalarData("httpPort","NA");
					 setScalarData("httpsPort","NA");
					 
					 /**
					  * For example, the property can have below string.
					  * CONFIGURATION_ACTION = CREATE # LBR_TYPE = oracle_http_server # UNIQUE_URI_REFERENCE = soa_server1 # ROUTING_PROTOCOL = http # HTTP_PORT = 7777 #  VIRTUAL_IP_ADDRESS = <host name>
					  */
					 for (String prop: propsStr.split("#")) {
						 
						 if (prop.contains("=")) {
							 // For " HTTP_PORT = 7777 " the split gives " HTTP_PORT " and " 7777
							 // ", which are trimmed below; a value that itself contains '=' keeps
							 // only the text before its second '='.
							 String[] property = prop.split("=");
							 if(property==null || property.length < 2) {
							   continue;
							 }
							 String propName = property[0].trim();
							 String propValue = property[1].trim();
							 
							 writeDebugMsgToJobLog("#" + prop + "\n");
							 
							 /**
							  * If it is CREATE, then set the parameter so that the right flow of the Create Directive is executed.
							  */
							 if(propName.equals("CONFIGURATION_ACTION")) {
								 // Both flags are reset first, so an action other than CREATE or
								 // REMOVE (case-insensitive) leaves both false.
								 setScalarData("isCreate","false");
								 setScalarData("isRemove","false");
								 if(propValue.equalsIgnoreCase("CREATE")) {
									 setScalarData("isCreate","true");
								 } else if(propValue.equalsIgnoreCase("REMOVE")) {
									 setScalarData("isRemove","true");
								 }
							 } else if(propName.equals("HTTP_PORT_RANGE")) {
								 setScalarData("httpPortRange",propValue); 
								 isPortRange = true;								 
							 } else if(propName.equals("HTTPS_PORT_RANGE")) {
								 setScalarData("httpsPortRange",propValue);
								 isPortRange = true;
							 } else if(propName.equals("ROUTING_PROTOCOL") ||
									 propName.equals("OHS_ROUTING_PROTOCOL") ||
									 propName.equals("THIRDPARTY_ROUTING_PROTOCOL") ) {
								 setScalarData("routingProtocol",propValue);
							 } else if(propName.equals("HTTP_PORT") ||
									 propName.equals("OHS_ROUTING_HTTP_PORT") ||
									 propName.equals("THIRDPARTY_ROUTING_HTTP_PORT") ) {
								 // Single ports are only held locally here; they are published
								 // further down, and only on the paths that do not scan or read
								 // ports from stored config.
								 httpPort = propValue; 
							 } else if(propName.equals("HTTPS_PORT") ||
									 propName.equals("OHS_ROUTING_HTTPS_PORT") ||
									 propName.equals("THIRDPARTY_ROUTING_HTTPS_PORT") ) {
								httpsPort = propValue; 
							 } else if(propName.equals("VIRTUAL_IP_ADDRESS")) {
								 setScalarData("virtualIpAddress",propValue);
								 virtualIpSet = true;
							 } else if(propName.equals("UNIQUE_URI_REFERENCE")) {
								 svcId = propValue;
							 } else if(propName.equals("LBR_ID")) {
								 otdLbrId = propValue;
								 setScalarData("lbrId",otdLbrId);
							 } else if(propName.equals("LBR_ID")) {
								 otdLbrId = propValue;
								 setScalarData("lbrId",otdLbrId);
							 } else if(propName.equals("OTD_INSTANCENODES")) {
								 setScalarData("otdInstanceNodes",propValue);
								 if(propValue != null) {
								   String[] otdInstns = propValue.split(",");
								   // The first node of a comma list such as "n1,n2" ("n1") becomes
								   // the fallback virtual IP for OTD when VIRTUAL_IP_ADDRESS is
								   // absent.
								   otdInstance = otdInstns[0];								   
								 }
							 }
						 }
					 }					 
					 
					 // For non GUID based LBR, this value for the UNIQUE_URI_REFERENCE will be set only for their endpoint based deletion.					 
					 if(!svcId.equalsIgnoreCase("NA")) {
						String svcInstName = svcId;						
						// Only a valid service GUID whose LBR is not GUID-based is replaced by its
						// service instance name and service name; in every other case svcId itself
						// is published as the instance id and serviceName stays "NA".
						if(LBRUtil.isValidSvcGuid(getConn(), svcId)) {
							if(!LBRUtil.isGuidBasedLBR(getConn(), svcId)) {
							  svcInstName = LBRUtil.getSvcInstanceName(getConn(), svcId);
							  svcName = LBRUtil.getSvcName(getConn(), svcId);
							}
						}
						
						setScalarData("serviceInstanceId",svcInstName);
						setScalarData("serviceName",svcName);
					 } else {
						 writeDebugMsgToJobLog("The UNIQUE_URI_REFERENCE property is not set in lbr.properties file. \n");
						 
					 }
					 
					 if(typeoflbr.equalsIgnoreCase("OTD")) {
						  if(!virtualIpSet) {
							  setScalarData("virtualIpAddress",otdInstance);
						  }
						 // OTD runs depend on an LBR_ID property, since the default "NA" makes
						 // parseInt throw NumberFormatException, which the outer catch hands to
						 // throwException.
						 Integer lbrId = Integer.parseInt(otdLbrId);
						 boolean isOtd11g =true;
						 String protocol = LBRUtil.getLbrProtocol(getConn(), lbrId);
						 String lbrHost = LBRUtil.getLbrHost(getConn(), lbrId);
						 if(protocol==null || protocol.trim().isEmpty()) {
							 protocol = "1"; // 1 for http
						 }
						 
						 // A stored protocol of "1", or a missing one, maps to "http"; any other
						 // value maps to "https".
						 setScalarData("lbrProtocol", ((protocol.equals("1")) ? "http" : "https")); 
						 setScalarData("lbrHost", lbrHost);
						 						 
						 String versionCategory = LBRUtil.getLBRParamValue(getConn(), lbrId, typeoflbr, "VERSION_CATEGORY");
						 
						 if(versionCategory != null) {
							 versionCategory = versionCategory.trim().toLowerCase(Locale.US);
							 // Only a VERSION_CATEGORY of "post12c", compared after trimming and
							 // lower-casing, marks 12c; a null or any other category keeps the 11g
							 // flag true.
							 if(versionCategory.equals("post12c")) {
					        	    isOtd11g = false;
							 }
						 }
						 
						 setScalarData("isOtd11g", String.valueOf(isOtd11g));
						 setScalarData("isOtd12c", String.valueOf(!isOtd11g));
						 writeDebugMsgToJobLog("isOtd11g " + isOtd11g + ", isOtd12c :" +  !isOtd11g + "\n");
					 }
					 
					 if(typeoflbr.equalsIgnoreCase("THIRD_PARTY")) {
						 /**
						  * For third party LBR, the port ranges will not be used. The ports will be explicitly provided
						  * as inputs of the jobs.
						  */
						 setScalarData("scanFreePorts","false"); // Port scanning needs to be disabled
						 // The continue moves on to the next step status, so a third-party run
						 // skips the port decisions and the OTD scan check below.
						 continue; // This step is not needed for third party LBR directive.
					 } 	
					 
					 /**
					  * If this is a REMOVE operation, then find the port value from the database.
					  */					 
					 String isCreate = getVariableValueAsString("isCreate");
					 // A create with a port range turns scanning on; a create without one
					 // publishes the given ports. A non-create action with a range reads ports
					 // from stored config; without a range it publishes the given ports.
					 if(isCreate.equalsIgnoreCase("true")) {
						 if(isPortRange) {
						   setScalarData("scanFreePorts","true"); // Port scanning needs to be switched ON
					     } else {
							 setScalarData("scanFreePorts","false");
							 setScalarData("httpPort",httpPort);
							 setScalarData("httpsPort",httpsPort);					 
						 } 
					 } else {
						 setScalarData("scanFreePorts","false");
						 if(isPortRange) {
							// Read the ports from the database
							String lbrIdStr = getVariableValueAsString("lbrId");
							// The LBR id and service instance id are read back from job variables
							// here, not from the local parsed values.
							Integer lbrId = Integer.parseInt(lbrIdStr);
							String sId = getVariableValueAsString("serviceInstanceId");
							
							setPortValues(sId, lbrId); 						
						 } else {
							 setScalarData("httpPort",httpPort);
							 setScalarData("httpsPort",httpsPort);
						 }
					 }
					 
					 setScalarData("scanOTDPorts","false"); // Port scanning for a particular OTD needs to be switched OFF
					 if(typeoflbr.equalsIgnoreCase("OTD") && isCreate.equalsIgnoreCase("true")) {
					   String lbrIdStr = getVariableValueAsString("lbrId");
					   Integer lbrId = Integer.parseInt(lbrIdStr);
					   LBREntry lbr = LBRUtil.getLBREntry(getConn(), lbrId);
					   
					   // OTD-specific scanning is switched on only when the LBR host is not listed
					   // among the OTD instance nodes.
					   if(!hasLocalInstance(lbr.getLbrHost())) {
						   writeDebugMsgToJobLog("OTD based port scanning is eanbled because there is no instance running on the LBR host. \n");
						   setScalarData("scanOTDPorts","true"); // Port scanning for a particular OTD needs to be switched ON
					   } else {
						   writeDebugMsgToJobLog("OTD based port scanning is disabled because there is an instance running on the LBR host. \n");
					   }							  
					}
				} 
			}			

		 } catch (Exception e) {
			 // Any failure in parsing, lookup or number conversion ends up here and is passed to
			 // throwException with the cause.
			 throwException("Error while processing the LBR properties",e);
		}		
		
		return "";
	}
	
	/**
	 * Looks up the stored config detail rows for the service instance and LBR id and publishes
	 * each row's port as httpPort or httpsPort by matching its protocol against the LBRProtocols
	 * values; when several rows share a protocol, the last one wins.
	 */
	private void setPortValues(String sId, Integer lbrId) throws Exception{		
		
		writeDebugMsgToJobLog(String.format("The LBR config detail table is queried with Service Instance Id as %s and LBR Id as %s \n", sId, String.valueOf(lbrId)));				
		List<LBRConfigDetail> lbrConfigDetails = LBRUtil.getLBRConfigDetails(getConn(), sId, lbrId);
		
		if(lbrConfigDetails == null || lbrConfigDetails.isEmpty()) {
			writeDebugMsgToJobLog("The LBR config detail table is empty! \n ");
			
		}				
		
		for(LBRConfigDetail lbrConfig: lbrConfigDetails) {
			writeDebugMsgToJobLog("Reading LBR Configuration: " + lbrConfig.toString() + "\n");
						
			if(lbrConfig.getProtocol().equals(LBRProtocols.HTTP.getLbrProtocol())){
				setScalarData("httpPort",String.valueOf(lbrConfig.getPort()));
				writeDebugMsgToJobLog("The HTTP Port " + lbrConfig.getPort() + " will be used to configure LBR \n");
				
			} else if(lbrConfig.getProtocol().equals(LBRProtocols.HTTPS.getLbrProtocol())) {
				setScalarData("httpsPort",String.valueOf(lbrConfig.getPort()));
				writeDebugMsgToJobLog("The HTTPS Port " + lbrConfig.getPort() + " will be used to configure LBR \n");
								
			}						
		}
	}
	
	/**
	 * Returns true when any comma-separated entry of the otdInstanceNodes variable, trimmed and
	 * compared case-insensitively, equals lbrHost. For example "hostA, hostB" with "HOSTB" gives
	 * true, while a null or empty variable gives false.
	 */
	private boolean hasLocalInstance(String lbrHost) {
		boolean result = false;
		String nodes = getVariableValueAsString("otdInstanceNodes");
		
		if(nodes != null && !nodes.isEmpty()) {
		  String[] nodesArr = nodes.split(",");
		  for(String node: nodesArr) {
			  node = node.trim();
			  if(node.equalsIgnoreCase(lbrHost)) {
				result = true; 
				break;
			  }			  			  
		  }
		}		

		return result;
	}
	
	
	
}
