/*
 * Collects what the FMW scale-down deployment procedure needs and stores it in the job's execution
 * data. First it reads the admin connection properties of the weblogic_domain target and its
 * WLCredsNormal named credential, and stores them as ADMIN_* scalars. Next, each
 * weblogic_j2eeserver member of the domain whose name appears in targetServers becomes a host
 * target in MANAGED_SERVERS_HOST, carrying its homes, server name, machine and ports. Node manager
 * ports found in that loop go into a map keyed by host. The later NODE_MANAGER_HOST loop reads
 * NM_PORT from that map, so the managed-server loop must run first. The HTTP and HTTPS origin
 * server lists are also stored as scalars.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

/**
 * Fetches the domain and admin server information and populates it as scalar
 * variables to be passed to the FMW scaledown dp job.
 * For each managed server being removed, its listen address is added as a host
 * target to the list of targets to be scaled down.
 *
 */
public class PrepareFmwScaleDownDpDataStep extends CommonComputeStep {
     /**
      * Keeps the text after the last '/', so "/dom1/ms1" gives "ms1". When there is no slash,
      * lastIndexOf returns -1 and the whole name is returned.
      */
     private String getMSName(String targetName){
       int start = targetName.lastIndexOf('/');
       return targetName.substring(start + 1);
    }

    /**
     * Looks up the node manager listen port for a machine and managed server target. Only the
     * first matching row is used, and null is returned when no row matches; a SQLException reaches
     * the caller.
     */
    private String getNMPort(String machineName, String targetName) throws SQLException {

        String nmListenPort = null;
        String query ="(SELECT N.LISTENPORT FROM MGMT$WEBLOGIC_NODEMANAGER N where N.MACHINENAME=? and N.CM_TARGET_NAME=?)";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;

        try{
            pStmt = getConn().prepareStatement(query);
            // The bind order must match the two placeholders: machine name first, then the target
            // name.
            pStmt.setString(1, machineName);
            pStmt.setString(2, targetName);

            rSet =  pStmt.executeQuery();
            if(rSet.next())
            {
                nmListenPort = rSet.getString(1);
            }
        }
        finally{
            // Runs even when prepare or executeQuery throws, in which case rSet is still null.
            JDBCUtil.close(pStmt, rSet);
        }
        return nmListenPort;
    }

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {

            String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");

            //fetch the weblogic domain target instance and get MachineName, Protocol and Port attributes to be passed to FMW SCALEDOWN DP
            TargetManager tgtManagers  = TargetManager.getInstance();
            // A missing domain gives null here. The IllegalArgumentException thrown below is
            // caught at the end of execute and wrapped like every other error.
            TargetInstance   wlsDomainTarget = tgtManagers.getTargetInstance(domainName,"weblogic_domain");
            if(wlsDomainTarget==null){
                throw  new IllegalArgumentException("No weblogic domain target found "+domainName);
            }
            String protocol = wlsDomainTarget.getProperty("Protocol");
            String port = wlsDomainTarget.getProperty("Port");
            String adminHostName = wlsDomainTarget.getProperty("MachineName");

            //The weblogic admin username and password are fetched from the domain named credential and placed
            // in the scalar variables ADMIN_WLS_USERNAME, ADMIN_WLS_PASSWORD
            String wlsUsername = "n/a";
            // These "n/a" defaults stay in place when the domain has no such named credential or
            // the reference holds no credential.
            String wlsPassword = "n/a";
            EMCredentialReference domainCred = getEMCredRef(null,domainName,"weblogic_domain","WLCredsNormal"); //fetch weblogic domain named normal credentials
            if(domainCred!=null){
                EMCredential credential = domainCred.getCredential();
                if(credential!=null){
                    // String.valueOf turns a missing (null) attribute into the text "null" rather
                    // than leaving the variable null.
                    wlsUsername = String.valueOf(credential.getAttributeValue("WLUserName"));
                    wlsPassword = String.valueOf(credential.getAttributeValue("WLPassword"));
                }
            }

            setScalarData("ADMIN_PROTOCOL", protocol);
            setScalarData("ADMIN_LISTEN_PORT", port);
            setScalarData("ADMIN_HOST_NAME", adminHostName);
            setScalarData("ADMIN_WLS_USERNAME", wlsUsername);
            setScalarData("ADMIN_WLS_PASSWORD", wlsPassword);

            String profilePath = getProfilePath();
            setScalarData("SCALEDOWN_PROFILE_LOCATION", profilePath);

            // Maps managed-server host to node manager port. If two removed servers run on the
            // same host, the later one overwrites the earlier port.
            Map<String, String> nmPortHost = new HashMap<String,String>();

            writelnDebugMsgToJobLog("DOMAIN_TARGET_NAME: "+ domainName);
            writelnDebugMsgToJobLog("ADMIN_PROTOCOL: \'" + protocol + "\'");
            writelnDebugMsgToJobLog("ADMIN_LISTEN_PORT: \'" + port + "\'");
            writelnDebugMsgToJobLog("ADMIN_HOST_NAME: \'" + adminHostName + "\'");
            writelnDebugMsgToJobLog("ADMIN_WLS_USERNAME: \'" + wlsUsername + "\'");
            writelnDebugMsgToJobLog("SCALEDOWN_PROFILE_LOCATION: \'" + profilePath + "\'");

            String targetServers = getVariableValueAsString("targetServers");
            writelnDebugMsgToJobLog("Servers to be scaled down: " + targetServers);
            // targetServers is of form msName1,msName2 etc
            StringTokenizer serversTok = new StringTokenizer(targetServers, ",");
            List<String> servers = new ArrayList<String>();

            while (serversTok.hasMoreTokens()){
                String server = serversTok.nextToken();
                servers.add(server);
            }

            writelnDebugMsgToJobLog("-------------------------------------");
            writelnDebugMsgToJobLog("Targets for list MANAGED_SERVERS_HOST");
            writelnDebugMsgToJobLog("-------------------------------------");
            String svcInstanceOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName(getVariableValueAsString("ssaTargetName"),getConn());
            TargetList managedServerHost = getExecData().getTargetList("MANAGED_SERVERS_HOST");

            TargetManager tgtManager = TargetManager.getInstance();
            List<ExtendedTarget> domainMembers = getDomainMembers(domainName);

            for(ExtendedTarget member :domainMembers){
                // The match is against the full target name as listed in targetServers. Members of
                // other types, and servers not listed, are skipped.
                if(member.getType().equals("weblogic_j2eeserver") && servers.contains(member.getName())) {
                    TargetInstance inst = tgtManager.getTargetInstance(member.getName(),member.getType());
                    String wlsHome = removeTrailingSlash(inst.getProperty("WebLogicHome"));
                    String domainHome = removeTrailingSlash(inst.getProperty("DOMAIN_HOME"));
                    String fmwHome = removeTrailingSlash(inst.getProperty("MiddlewareHome"));
                    String oracleHome = removeTrailingSlash(inst.getProperty("OracleHome"));

                    String serverName = getMSName(member.getName());
                    String machineName = inst.getProperty("CurrentMachine");
                    String ListenPort= inst.getProperty("ListenPort");
                    String SslListenPort= inst.getProperty("SSLListenPort");
                    String msHostName = inst.getHost();
                    // May be null when the node manager view has no row for this machine and
                    // server. That null is stored in nmPortHost and passed to NM_LISTEN_PORT.
                    String nmListenPort = getNMPort(machineName,member.getName());
                    nmPortHost.put(msHostName, nmListenPort); //map host name to NM port for the node manager stop targets

                    // One host target is created per removed managed server, so two servers on one
                    // host give two targets with the same name.
                    Target managedServerTarget = managedServerHost.createTarget();
                    managedServerHost.add(managedServerTarget);
                    managedServerTarget.setName(msHostName);
                    managedServerTarget.setType("host");
                    // Host credentials come from the service instance owner looked up from
                    // ssaTargetName, the same reference used for the node manager targets below.
                    managedServerTarget.addCredential("normalHostCreds", getHostCredentialsRef(svcInstanceOwner, getVariableValueAsString("ssaTargetName")));
                    managedServerTarget.setProperty("WLS_HOME_MANAGED_SERVERS_HOST", toScalar(wlsHome));
                    managedServerTarget.setProperty("DOMAIN_HOME_MANAGED_SERVERS_HOST", toScalar(domainHome));
                    managedServerTarget.setProperty("FMW_HOME_MANAGED_SERVERS_HOST", toScalar(fmwHome));
                    managedServerTarget.setProperty("ORACLE_HOME_MANAGED_SERVERS_HOST", toScalar(oracleHome));
                    managedServerTarget.setProperty("SERVER_NAME_MANAGED_SERVERS_HOST", toScalar(serverName));
                    managedServerTarget.setProperty("MACHINE_NAME", toScalar(machineName));
                    managedServerTarget.setProperty("NM_LISTEN_PORT", toScalar(nmListenPort));
                    // With ListenPort 7003 and SSLListenPort 7004 this gives "7003:Listen
                    // Port,7004:SSL Listen Port". A missing property appears as "null" in the
                    // text.
                    managedServerTarget.setProperty("MS_PORT_DETAILS", toScalar(ListenPort +":Listen Port,"+ SslListenPort+ ":SSL Listen Port"));


                    writelnDebugMsgToJobLog("***************************************");
                    writelnDebugMsgToJobLog("Create target on host: \'" + msHostName + "\'");
                    writelnDebugMsgToJobLog("WLS_HOME_MANAGED_SERVERS_HOST: \'" + wlsHome + "\'");
                    writelnDebugMsgToJobLog("DOMAIN_HOME_MANAGED_SERVERS_HOST: \'" + domainHome + "\'");
                    writelnDebugMsgToJobLog("FMW_HOME_MANAGED_SERVERS_HOST: \'" + fmwHome + "\'");
                    writelnDebugMsgToJobLog("ORACLE_HOME_MANAGED_SERVERS_HOST: \'" + oracleHome + "\'");
                    writelnDebugMsgToJobLog("SERVER_NAME_MANAGED_SERVERS_HOST: " + serverName + "");
                    writelnDebugMsgToJobLog("MACHINE_NAME: " + machineName + "");
                    writelnDebugMsgToJobLog("NM_LISTEN_PORT: \'" + nmListenPort + "\'");
                    writelnDebugMsgToJobLog("MS_PORT_DETAILS: " + ListenPort +":Listen Port,"+ SslListenPort+ ":SSL Listen Port" + "");
                    writelnDebugMsgToJobLog("Successfully created a target");
                    writelnDebugMsgToJobLog("***************************************");

                }
            }

            //find the http servers that need to be removed
            String httpServersToBeRemoved =getHttpOriginServerList(domainName).toString();
            // Stored as the string form of the returned list, not as one scalar per server.
            setScalarData("httpServersToBeRemoved",httpServersToBeRemoved);

            //find the https servers that need to be removed
            String httpsServersToBeRemoved = getHttpsOriginServerList(domainName).toString();
            setScalarData("httpsServersToBeRemoved",httpsServersToBeRemoved);

            //populate the list of targets only if there are hosts to be stopped specified
            List<String> hostsToStopNM = getVariableValueAsList("hostsToStopNM");
            // NODE_MANAGER_HOST is filled only when hostsToStopNM is non-null and non-empty;
            // otherwise that list is left untouched.
            if(hostsToStopNM !=null && hostsToStopNM.size()!=0) {
                //***************************************************************
                // CREATE NODE MANAGER HOST TARGET FROM HOSTS TO STOP NM LIST
                // AND PUT THE HOST TARGET IN THE LIST
                //***************************************************************
                TargetList targetList = getExecData().getTargetList("NODE_MANAGER_HOST");
                writelnDebugMsgToJobLog("----------------------------------");
                writelnDebugMsgToJobLog("Targets for list NODE_MANAGER_HOST");
                writelnDebugMsgToJobLog("----------------------------------");
                for (String host : hostsToStopNM) {
                    // A host that was not the host of any removed managed server has no map entry,
                    // so its NM_PORT is built from null.
                    String nmPort = nmPortHost.get(host);

                    Target nmStopTarget = targetList.createTarget();
                    targetList.add(nmStopTarget);
                    nmStopTarget.setName(host);
                    nmStopTarget.setType("host");
                    nmStopTarget.addCredential("normalHostCreds", getHostCredentialsRef(svcInstanceOwner, getVariableValueAsString("ssaTargetName")));
                    nmStopTarget.setProperty("NM_PORT", toScalar(nmPort));
                    writelnDebugMsgToJobLog("************************************");
                    writelnDebugMsgToJobLog("Create target on host: \'" + host + "\'");
                    writelnDebugMsgToJobLog("NM_PORT: \'" + nmPort + "\'");
                    writelnDebugMsgToJobLog("Successfully created a target");
                    writelnDebugMsgToJobLog("************************************");
                }
            }
        } catch (Exception e) {
            // Every failure in the step, including the missing-domain case, is reported through
            // throwException with this message.
            throwException("Error preparing MwaaS Scale Down DP",e);
        }
        // An empty string is returned on success; all results are carried in the execution data.
        return "";
    }
}
