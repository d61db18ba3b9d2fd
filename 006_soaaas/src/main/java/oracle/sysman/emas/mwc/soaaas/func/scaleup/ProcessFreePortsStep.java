/*
 * Adds one managed-server entry for the current host to the DEST_MANAGED_SERVERS target list,
 * filled with five free ports, a generated server name, the domain's first cluster and homes read
 * from job variables, then records the ports as reserved. execute loads the domain members into a
 * field first because getPrefix and setMax walk it; getManagedServerName caches counts in fields
 * and advances currentNumber on each call.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaleup;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.common.model.util.FindFreePortsUtil;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.emas.mwc.soaaas.func.util.SOAaaSDpUtil;

public class ProcessFreePortsStep extends CommonComputeStep {

	String startNM = "false";
	
	String prefix;
	
	/**
	 * These fields are caches in which zero means not yet computed: total is the pending instance
	 * count and max is the highest numeric suffix among server names. Either one is recomputed
	 * while it stays zero.
	 */
	int total = 0;
	int max = 0;
	
	Collection<TargetInstance> members;
	
	@Override
	public Object execute(Object[] objects) throws ProcedureException {
		try {
			String domainTargetName = getVariableValueAsString("domainName");
			String cluster = SOAaaSDpUtil.getFirstClusterName(domainTargetName);
			
			TargetManager tgtManager = TargetManager.getInstance();
			members = tgtManager.getMembers(domainTargetName, "weblogic_domain");
			
			String wlsHome = getVariableValueAsString("wlsHome");
			String domainHome = getVariableValueAsString("domainHome");
			String fmwHome = getVariableValueAsString("fmwHome");
			
			prefix = getPrefix();
			
			TargetList destManagedServers = getExecData().getTargetList("DEST_MANAGED_SERVERS"); 
			
			FindFreePortsUtil freePortsUtil = new FindFreePortsUtil(getExecutionContext(), getExecData());
			
			List<Integer> freePorts = freePortsUtil.getFreePorts(); 
			
			writelnDebugMsgToJobLog("Free Ports:" + freePorts);
			
			// The first five ports are used in list order as the listen, SSL, node manager,
			// coherence and JOC ports; fewer than five makes next() throw.
			Iterator<Integer> itr = freePorts.iterator();
			String msPort = String.valueOf(itr.next());
			String sslMsPort = String.valueOf(itr.next());
			String nmPort = String.valueOf(itr.next()); 
			String coherencePort = String.valueOf(itr.next());
			String jocPort = String.valueOf(itr.next());
			
			// A single server with SSLListenPortEnabled false sets the SSL port to 0; the free
			// port drawn for it is not reused.
			for (TargetInstance member: members) {
				
				if (member.getType().equals("weblogic_j2eeserver")) {
					String isSSLPortEnabled = (String) member.getProperty("SSLListenPortEnabled");
					if ("false".equals(isSSLPortEnabled)) {
						sslMsPort = "0";
						break;
					}
				}
			}
			
			writelnDebugMsgToJobLog("Creating Managed Server Target");
			
			Target managedServer = destManagedServers.createTarget();
			destManagedServers.add(managedServer);
			
			String host = getExecutionContext().getCurrentTarget().getName();
			managedServer.setName(host);
			managedServer.setProperty("DEST_MANAGED_SERVER_LISTEN_ADDRESS", toScalar(host));
			managedServer.setType("host");
			managedServer.addCredential("normalHostCreds", getEMCredRef(null, host, "host", "HostCredsNormal"));
			
			String managedServerName = getManagedServerName();
			managedServer.setProperty("SERVER_NAME_DEST_MANAGED_SERVERS", toScalar(managedServerName)); 
			writelnDebugMsgToJobLog("Managed Server Name : " + managedServerName);
			
			managedServer.setProperty("CLUSTER_NAME_DEST_MANAGED_SERVERS", toScalar(cluster));
			writelnDebugMsgToJobLog("Cluster Name : " + cluster);
			
			// For example 7003:Listen Port,7004:SSL Listen Port, or with 0 for the SSL port when
			// SSL is off.
			managedServer.setProperty("MS_PORT_DETAILS", toScalar(msPort + ":Listen Port," + sslMsPort + ":SSL Listen Port"));
			writelnDebugMsgToJobLog("MS Listen Port:" + msPort);
			
			managedServer.setProperty("NM_LISTEN_PORT", toScalar(nmPort));
			writelnDebugMsgToJobLog("NM Listen Port:" + nmPort);
			
			managedServer.setProperty("COHERENCE_PORT", toScalar(coherencePort));
			writelnDebugMsgToJobLog("Coherence Listen Port:" + coherencePort);
			
			managedServer.setProperty("JOC_PORT", toScalar(jocPort));
			writelnDebugMsgToJobLog("JOC Listen Port:" + jocPort);
			
			managedServer.setProperty("WLS_HOME_DEST_MANAGED_SERVERS", toScalar(wlsHome));
			
			managedServer.setProperty("FMW_HOME_DEST_MANAGED_SERVERS", toScalar(fmwHome));
			managedServer.setProperty("DOMAIN_HOME_DEST_MANAGED_SERVERS", toScalar(domainHome));
			writelnDebugMsgToJobLog("Weblogic Home:" + wlsHome + "  FMW Home:" + fmwHome + "  Domain Home:" + domainHome);
			
			String jreLoc = getVariableValueAsString("jdkHome");
			managedServer.setProperty("JRE_LOC", toScalar(jreLoc));
			
			writelnDebugMsgToJobLog("JDK Location:" + jreLoc);
			
			// The same five values are reserved, including a 0 SSL port.
			updateRequestWithPortsReserved(host, new String[]{msPort,sslMsPort,nmPort,coherencePort,jocPort});
			
		} catch(Exception e)  {
			throw new ProcedureException("Exception during parsing the perl output", e);
		}
		
		return "";
	}

	/**
	 * Gets the next available Managed Server name.
	 */
	private String getManagedServerName() throws Exception {
		
		// Sums NUM_OF_INSTANCES over pending, non-empty host reservations of every request that
		// shares the SSA request's parent. A SUM over no rows reads as 0, so the query runs again
		// on the next call.
		if (total == 0) {
			//Query to get total number of Instances	
			String query1 =  "SELECT SUM(NUM_OF_INSTANCES) FROM MWC_HOST_RESERVATIONS " +
								"WHERE REQUEST_ID IN " +
										"(SELECT REQUEST_ID FROM  GP_CFW_REQUESTS " +
												"WHERE PARENT_REQUEST_ID = " +
													"(SELECT PARENT_REQUEST_ID " +
															"FROM GP_CFW_REQUESTS WHERE REQUEST_ID = ?)) AND STATUS = 'Pending' AND NUM_OF_INSTANCES > 0";
			
			// This is parsed outside the SQL try, so a non-numeric id propagates rather than
			// falling back to the timestamp name.
			int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
			
			PreparedStatement pStmt1 = null;
			ResultSet rSet1 = null;
			
			try{
				pStmt1 = getConn().prepareStatement(query1);
				pStmt1.setInt(1, ssaRequestId);
				rSet1 = pStmt1.executeQuery();
				
				if (rSet1.next()) {
					total = rSet1.getInt(1);
				}
				
			} catch  (SQLException ex) {
					// On a database error the name is the prefix plus the current time in
					// milliseconds, and currentNumber is not advanced.
					return prefix + String.valueOf(System.currentTimeMillis());
			}	finally {
				if(rSet1 != null) rSet1.close();
				if(pStmt1 != null) pStmt1.close();
			}
		}
		
		String currentNumber = getVariableValueAsString("currentNumber");
		
		if (currentNumber == null || currentNumber.trim().length() == 0) {
			currentNumber = "0";
		}
		
		if (max == 0) {
			setMax();
		}
		
		// Names count down: with total 3, max 2 and currentNumber 0 the count is 5, giving
		// prefix5_<ssaRequestId>; the next call, with currentNumber 1, gives 4.
		int count = total + max - Integer.parseInt(currentNumber);
		
		currentNumber = Integer.toString(Integer.parseInt(currentNumber) + 1);
		setScalarData("currentNumber", currentNumber);
		
		return prefix + Integer.toString(count) + "_" + getVariableValueAsString("ssaRequestId");
	}
	
	/**
	 * Uses the first member whose isAdminServer is NO in any case, keeps the text after the last
	 * slash and strips trailing digits, so /d/soa_server2 gives soa_server. With no such member,
	 * targetName stays null and the lastIndexOf call fails.
	 */
	private String getPrefix() throws Exception {
		String targetName = null;
		for (TargetInstance member: members) {
			
			if (!member.getType().equals("weblogic_j2eeserver")) {
				continue;
			}
			
			String isAdminServer = (String) member.getProperty("isAdminServer");
			
			if (isAdminServer != null && isAdminServer.equalsIgnoreCase("NO")) {
				targetName = member.getName();
				break;
			}
		}
		
		int start = targetName.lastIndexOf('/');
		String msName = targetName.substring(start + 1);
		
		return getPrefix(msName);
	}
	
	/**
	 * ms12 gives 12; with no trailing digits the substring is empty, parsing fails and -1 is
	 * returned.
	 */
	private int getIndex (String value){

		int i = getLastCharIndex(value);
		String numStr = value.substring(i+1, value.length());
		int num;

		try{
			num = (Integer.parseInt(numStr));
		}catch (NumberFormatException ne){
			num = -1;
		}

		return num;
	}


	private String getPrefix(String value){

		int i = getLastCharIndex(value);
		String prefixStr = value.substring(0, i+1);

		return prefixStr;
	}



	/**
	 * Returns the index of the last non-digit, or -1 when every character is a digit or value is
	 * empty; for ms12 it returns 1.
	 */
	private int getLastCharIndex(String value){

		char[] arr = value.toCharArray();
		int i=0;

		for(i=arr.length-1; i>=0 ; i--){
			if(!(arr[i]>='0' && arr[i]<='9')){
				break;
			}
		}

		return i;
	}
	
	/**
	 * Admin servers are included here. Since max grows only when an index exceeds it, suffixes of
	 * -1 or 0 leave it at 0 and the scan repeats on the next name request.
	 */
	private void setMax() throws Exception {
		String targetName = null;
		for (TargetInstance member: members) {
			if (member.getType().equals("weblogic_j2eeserver")) {
				targetName = member.getName();
				int start = targetName.lastIndexOf('/');
				String serverName = targetName.substring(start + 1);
				
				int idx = getIndex(serverName);
				
				if (idx > max) {
					max = idx;
				}
			}
		}
	}
}
