/*
 * Builds one destination managed-server entry for the current host after the free-port search.
 * execute takes three or four ports from FindFreePortsUtil in a fixed order, and sets the SSL port
 * to 0 when a domain server has SSL listen disabled. It fills a DEST_MANAGED_SERVERS host target
 * with the homes, cluster, ports, node manager address and JRE, then records the ports and the
 * server name on the request. The server name joins a prefix taken from an existing non-admin
 * server to a number one above the highest index used by sibling requests or by the domain,
 * skipping names held by failed scale-up requests. msPortsString and msOverridePortStr keep their
 * earlier values, while httpServerList is overwritten.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.common.model.util.FindFreePortsUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

public class PostFindFreePortsStep extends CommonComputeStep {
    String startNM = "false" ;
    String prefix;

    /*
     * max holds the highest managed server index found so far and is used to
     * calculate the next free ms number. Please refer setMax() for more
     * details.
     */
    int total = 0;
    /**
     * Shared by setMax and getManagedServerName. setMax only raises it and the name uses its
     * pre-incremented value, so a later call on the same instance continues above the last number
     * handed out.
     */
    int max = 0;
    /**
     * Filled at the start of execute. getPrefix, setMax and the SSL check all iterate it, so they
     * must run after that assignment.
     */
    List<ExtendedTarget> domainMembers;

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {

            String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
            String cluster_name_dest = WlaasUtil.getFirstClusterName(domainName);
            domainMembers = getDomainMembers(domainName);

            String wlsHome = getVariableValueAsString("wlsHome");
            wlsHome = removeTrailingSlash(wlsHome);

            String domainHome = getVariableValueAsString("domainHome");
            domainHome = removeTrailingSlash(domainHome);

            String fmwHome = getVariableValueAsString("fmwHome");
            fmwHome = removeTrailingSlash(fmwHome);

            // Depends on domainMembers being assigned above. It throws when the domain has no
            // non-admin server.
            prefix = getPrefix();
            writelnDebugMsgToJobLog("Managed server name prefix: "+prefix);

            StringBuilder newHttpServerList = new StringBuilder();
            TargetList destManagedServers = getExecData().getTargetList(
                    "DEST_MANAGED_SERVERS");

            FindFreePortsUtil freePortsUtil = new FindFreePortsUtil(getExecutionContext(), getExecData());
            List<Integer> freePorts = freePortsUtil.getFreePorts();
            Iterator<Integer> itr = freePorts.iterator();
            // Ports are consumed in a fixed order: listen, SSL, node manager, then the admin
            // override port when portsCount is "4". A list shorter than needed makes next() throw,
            // and that exception ends in throwException.
            String msPort = String.valueOf(itr.next());
            String sslMsPort = String.valueOf(itr.next());
            String nmPort = String.valueOf(itr.next());
            String overridePort = null;

            // add override port here
            String portsCount = getVariableValueAsString("portsCount");
            // portsCount comes from InitializeDataStep, which sets "4" only when the domain has an
            // admin port enabled.
            if ( portsCount.equals("4")){
                String adminPort = String.valueOf(itr.next());
                overridePort = adminPort;
                String msOverridePortStr = getVariableValueAsString("msOverridePortStr");
                if ( isNullOrEmpty(msOverridePortStr)){
                    setScalarData("msOverridePortStr",adminPort);
                } else {
                    // Earlier override ports are kept, so "9002" followed by port 9005 becomes
                    // "9002,9005".
                    setScalarData("msOverridePortStr",msOverridePortStr+","+adminPort);
                }
            }
            // Use SSL port 0 if SSL is disabled on the domain's servers
            TargetManager tgtManager =  TargetManager.getInstance();
            // The first WebLogic server whose SSLListenPortEnabled property is exactly "false"
            // sets the SSL port to "0" and ends the scan. Null or any other value keeps the free
            // port.
            for(ExtendedTarget member:domainMembers){
                if (!"weblogic_j2eeserver".equals(member.getType())){
                    continue;
                }
                TargetInstance inst = tgtManager.getTargetInstance(member.getName(),member.getType());
                String isSSLListenPortEnabled = inst.getProperty("SSLListenPortEnabled");
                if (	"false".equals(isSSLListenPortEnabled) ){
                    sslMsPort = "0";
                    break;
                }

             }
           // One target is added per run of this step, named after the current execution target
           // host.
           Target managedServer = destManagedServers.createTarget();

           destManagedServers.add(managedServer);
           String host=	getExecutionContext().getCurrentTarget().getName();
           if (newHttpServerList.length() > 0) {
                newHttpServerList.append(";");
            }

           //Update http Server list with private host name
           String hostName = getPrivateHostName(host);
           newHttpServerList.append(hostName).append(":").append(msPort);
           managedServer.setName(host);
           writelnDebugMsgToJobLog("Managed Server Host Name : '" + hostName+ "'");
           managedServer.setType("host");
           // Host credentials are resolved through the service instance owner of ssaTargetName,
           // not through the zone credentials used for the free-port search.
           String svcInstOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName( getVariableValueAsString( "ssaTargetName" ), getConn() );
            managedServer.addCredential("normalHostCreds", getHostCredentialsRef(svcInstOwner, getVariableValueAsString( "ssaTargetName" )));
           managedServer.setProperty("WLS_HOME_DEST_MANAGED_SERVERS",  toScalar(wlsHome));
           managedServer.setProperty("DOMAIN_HOME_DEST_MANAGED_SERVERS", toScalar(domainHome));
           managedServer.setProperty("FMW_HOME_DEST_MANAGED_SERVERS", toScalar(fmwHome));

            // This block is kept synchronized to avoid duplicate ms name. Refer
            // setMax() for more details.
            synchronized ("LOCK_THREAD") {
                String managedServerName = getManagedServerName();
                managedServer.setProperty("SERVER_NAME_DEST_MANAGED_SERVERS", toScalar(managedServerName));
                updateRequestWithManagedServers(managedServerName,host);
            }

            managedServer.setProperty("CLUSTER_NAME_DEST_MANAGED_SERVERS", toScalar(cluster_name_dest));

            // Stored as "listen:Listen Port,ssl:SSL Listen Port", e.g. "7001:Listen Port,7002:SSL
            // Listen Port".
            managedServer.setProperty("MS_PORT_DETAILS", toScalar((msPort
                    + ":Listen Port," + sslMsPort + ":SSL Listen Port")));
            managedServer.setProperty("NM_LISTEN_PORT", toScalar(nmPort));
            managedServer.setProperty("NM_LISTEN_ADDRESS", toScalar(hostName));

            String jreLoc = getVariableValueAsString("jdkHome");
            managedServer.setProperty("JRE_LOC", toScalar(jreLoc));
            // The override port is reserved only when it was taken, which happens only when
            // portsCount is "4".
            if ( isNullOrEmpty(overridePort)) {
                updateRequestWithPortsReserved(host,new String[]{msPort, sslMsPort, nmPort});
            } else {
                updateRequestWithPortsReserved(host,new String[]{msPort, sslMsPort, nmPort, overridePort});
            }

            String prevMsPortsString = getVariableValueAsString("msPortsString");
            StringBuffer sb = new StringBuffer();
            // This host's entry goes before the earlier ones. "h2,7001,7002,5556;" followed by a
            // previous "h1,7003,7004,5557;" gives "h2,7001,7002,5556;h1,7003,7004,5557;".
            sb.append(host).append(",").append(msPort.trim()).append(",").append(sslMsPort.trim()).append(",").append(nmPort.trim()).append(";");
            if ( !isNullOrEmpty(prevMsPortsString)) {
                sb.append(prevMsPortsString);
            }
            setScalarData("msPortsString", sb.toString());

            String httpServerList = newHttpServerList.toString();
            // Holds only this run's single entry, because newHttpServerList starts empty in each
            // call.
            setScalarData("httpServerList", httpServerList);
            writelnDebugMsgToJobLog("httpServerList : '" + httpServerList+ "'");
        } catch (Exception e) {
        	throwException("Exception during parsing the perl output",e);
        }
        return "";
    }

    /**
     * This function will find a max index as per existing ms names and generate the 
     * new ms name.For eg. previous name is 'ms1', this function will return the 'ms2'
     */
    private String getManagedServerName() throws Exception {
        // setMax must run first to raise max to the highest used index. The pre-increment then
        // gives the next number, so max 3 with prefix "ms" yields "ms4".
        setMax();
        String managedServerName = prefix + Integer.toString(++max);
        
        // Skip ms names that were assigned by failed scale up requests.
        List<String> msNamesToExclude = getManagedServerNamesToExclude();
        
        // Each excluded name advances the number again. With "ms4" and "ms5" excluded, "ms4" moves
        // to "ms5" and then to "ms6". A null or empty list skips the loop.
        if ( msNamesToExclude != null && ! msNamesToExclude.isEmpty() ) {
            while(msNamesToExclude.contains(managedServerName)) {
                managedServerName = prefix + Integer.toString(++max);
            }
                    
        }
        return managedServerName;
    }
    /**
     * This function will fetch the prefix from one of the managed servers present in domain and returns the same. Logic is, we take the
     * name of the first non-admin server and strip the trailing index from it.
     */

    private String getPrefix() throws Exception{
        String name = null;
        TargetManager tgtManager =  TargetManager.getInstance();
        for(ExtendedTarget member:domainMembers){
            if (!"weblogic_j2eeserver".equals(member.getType())){
                continue;
            }
            TargetInstance inst = tgtManager.getTargetInstance(member.getName(),member.getType());
            String isAdmin = inst.getProperty("isAdminServer");
            // Only servers whose isAdminServer property equals "NO" in any letter case qualify,
            // and the first match is used. Null or other values are skipped.
            if ( isAdmin != null && isAdmin.equalsIgnoreCase("NO")) {
                name = member.getName();
                writelnDebugMsgToJobLog("Managed Server Target Name: "+name);
                break;
            }
        }
        if ( name == null ) {
            throw new Exception("Error: Could not find any managed servers in the domain. Managed server target name is null.");
        }
        // Keeps the part after the last slash, so "/farm/domain/ms1" becomes "ms1". With no slash,
        // lastIndexOf returns -1 and the whole name is kept.
        int start =name.lastIndexOf('/');
        String msName=name.substring(start+1);
        return getPrefix(msName);
    }

    /**
     * This function will calculate and returns the prefix( or managed server name base) on the basis of given name
     */
    private String getPrefix(String value) {
        // Returns the characters from the start through position i from getLastCharIndex,
        // inclusive.
        int i = getLastCharIndex(value);
        return value.substring(0,i+1);
    }

    /**
     * This function will find the max index value for the domain from the MWC_HOST_RESERVATIONS table, or from the
     * domain members if no names are reserved there, and place it in the variable max.
     */
    private void setMax() throws Exception {
        // Collects reserved server names from every request that shares the parent request of
        // ssaRequestId. Only reservations with NUM_OF_INSTANCES above zero are kept.
        String query1 = "SELECT MANAGED_SERVER_NAMES FROM MWC_HOST_RESERVATIONS WHERE REQUEST_ID IN  (SELECT REQUEST_ID FROM  GP_CFW_REQUESTS WHERE PARENT_REQUEST_ID = (SELECT PARENT_REQUEST_ID FROM GP_CFW_REQUESTS WHERE REQUEST_ID = ?))  AND NUM_OF_INSTANCES > 0";

        int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));

        PreparedStatement pStmt1 = null;
        ResultSet        rSet1 = null;
   
        StringBuilder   managedServerNamesBuilder = new StringBuilder();
        try {
            pStmt1 = getConn().prepareStatement(query1);
            pStmt1.setInt(1, ssaRequestId);
            rSet1 = pStmt1.executeQuery();
            while (rSet1 != null && rSet1.next()) {
                // Rows are comma-joined, so "ms1,ms2" and "ms3" become "ms1,ms2,ms3". A null row
                // still adds its separator.
                if (managedServerNamesBuilder.length() > 0) {
                    managedServerNamesBuilder.append(",");
                }
                String msNames = rSet1.getString(1);
                if (msNames != null) {
                    managedServerNamesBuilder.append(msNames);
                }
            }
        } finally {
            JDBCUtil.close(pStmt1, rSet1);
        }

        String[] msNamesArr = null;
        // Domain members are used only when the query returned no name text at all.
        if (managedServerNamesBuilder.toString() != null && !managedServerNamesBuilder.toString().isEmpty()) {
            msNamesArr = managedServerNamesBuilder.toString().split(",");
        }
        if (msNamesArr == null) {
            String name = null;
            for (ExtendedTarget member : domainMembers) {
                // Every WebLogic server in the domain counts, including the admin server, using
                // the part of the name after the last slash.
                if ("weblogic_j2eeserver".equals(member.getType())) {
                    name = member.getName();
                    int start = name.lastIndexOf('/');
                    String server = name.substring(start + 1);
                    int j = getIndex(server);
                    if (j > max) {
                        max = j;
                    }
                }
            }
        } else {
            // Take the largest index found in the reserved ms names.
            for (int i = 0; i < msNamesArr.length; i++) {
                // max is only raised, never lowered, so the result is the largest getIndex value
                // among these names and any earlier max.
                int j = getIndex(msNamesArr[i]);
                if (j > max) {
                    max = j;
                }
            }
        }
    }
    
    /**
     * This function will give the list of MS names to avoid when naming a new managed server during a Scaleup operation. MS names coming out of this function are from other failed Scaleup requests.
     * @return List of ms names to avoid
     * @throws PAFException
     * @throws SQLException
     */
    private List<String> getManagedServerNamesToExclude() throws PAFException, SQLException {
        // Selects the submission GUIDs of scale-up requests under the same parent request whose
        // status is an error, cancellation or cleanup state.
        String failedScaleupRequestsQuery = " SELECT GP.SUBMISSION_GUID "+                                          
                                            " FROM GP_CFW_REQUESTS GP"+
                                            " WHERE "+
                                            " GP.ACTION_INTERNAL_NAME='SCALE_UP' "+
                                            " AND GP.REQUEST_STATUS IN "+
                                            "('EXECUTION_ERROR', 'CANCELLED', 'CLEANUP_ERROR', 'CLEANUP_FAILED', 'CLEANUP_SCHEDULED', 'CLEANED', 'CLEANING_UP')"+
                                            " AND GP.PARENT_REQUEST_ID =  (SELECT PARENT_REQUEST_ID from GP_CFW_REQUESTS WHERE REQUEST_ID = ?)";
        
        int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
        
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        List<String> execGuidList = new ArrayList<String>();
        try {
            pStmt = getConn().prepareStatement(failedScaleupRequestsQuery);
            pStmt.setInt(1, ssaRequestId);
            rSet = pStmt.executeQuery();
            
            while (rSet != null && rSet.next()) {
                execGuidList.add(rSet.getString(1) );
                
            }
        } finally {
            JDBCUtil.close(pStmt, rSet);
        }

        List<String> msServerNames = new ArrayList<String>();
        if(! execGuidList.isEmpty()) {

            // A factory and an execution manager are obtained for each GUID. Executions that
            // cannot be loaded are logged and skipped.
            for(String execGuid : execGuidList ) {
                
                ProcedureManagerFactory procMgrFactory = ProcedureManagerFactory.instance(getConn());
                ExecutionData  innerExecutionData = null ;
                ExecutionData  outerCdpData       = null ;
                
                ProcedureExecutionManager procExecMgr = procMgrFactory.getExecutionManager();
                ProcedureExecution procedureExecution = procExecMgr.getExecutionBySubmissionID( execGuid );
                if( procedureExecution == null ) {
                  writelnDebugMsgToJobLog( "getManagedServerNamesToExclude: Could not load failed procedure execution, ignoring." );
                  continue;
                }
                
                // Read the inner config data of the failed execution.
                innerExecutionData = procedureExecution.getExecutionData();
                Map<String, ConfigData> execDataMap = innerExecutionData.getInnerConfigData();
                Iterator<String> iter = execDataMap.keySet().iterator();
                String exGuid = null;
                while (iter.hasNext()) {
                    exGuid = iter.next();
                    // Each inner config data entry is cast to ExecutionData to read its
                    // DEST_MANAGED_SERVERS list. Entries without that list are skipped.
                    outerCdpData = (ExecutionData)execDataMap.get(exGuid);
                    
                    TargetList destManagedServers = outerCdpData.getTargetList( "DEST_MANAGED_SERVERS" );
                    if ( destManagedServers != null) {
                        List<Target> managedServers = destManagedServers.getValues();
                        for (Target  host: managedServers) {
                            ValueObject vo = host.getProperty( "SERVER_NAME_DEST_MANAGED_SERVERS" );
                            // Only scalar SERVER_NAME_DEST_MANAGED_SERVERS values are collected.
                            // Duplicates across failed runs are kept.
                            if( vo != null && vo.getValueType().equals(  ValueType.SCALAR ) ) {                            
                                msServerNames.add( ( ( ScalarValue ) vo ).getActualValue() );
                            }
                         }
                    }
                }
            }
        }
        return msServerNames;
    }

}
