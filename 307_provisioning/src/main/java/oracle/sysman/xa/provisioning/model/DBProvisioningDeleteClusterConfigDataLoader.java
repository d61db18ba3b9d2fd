/*
 * Loads the job configuration for deleting a cluster or scaling one down. loadData hands the
 * execution context, input map and ConfigData to the base class, then runs three private steps in
 * a fixed order. The first step copies string inputs into ConfigData under the same keys and takes
 * the DNS domain from the first host being deleted. The second resolves named credentials for CRS,
 * agent, root, ASM and RAC into fields and writes their user names and passwords into ConfigData.
 * The third fills the host target lists, reading the domain and credential fields set before; the
 * deleteCluster input decides whether remaining-host lists and REMAINING_NODE_LIST are built.
 */
package oracle.sysman.xa.provisioning.model;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

/**
 * Holds the resolved credential references and the domain as instance state shared between the
 * loading steps, so an instance carries the values left by its last loadData call.
 */
public  class DBProvisioningDeleteClusterConfigDataLoader extends DBProvisioningExadataConfigDataLoader
{

    /**
     * Credential references resolved in setDeleteCredential and attached to host targets in
     * setDeleteClusterHosts; they stay null until the credential step has run.
     */
    private EMCredentialReference agentCredRef = null;
    private EMCredentialReference asmCredRef = null;
    private EMCredentialReference crsCredRef = null;
    private EMCredentialReference racCredRef = null;
    private EMCredentialReference rootCredRef = null;
    /**
     * Not resolved on its own: setDeleteCredential points it at the agent credential reference,
     * whose user name and password then go into each ssh target.
     */
    private EMCredentialReference sshCredRef = null;
    /**
     * Suffix appended to unqualified host names; setDeleteClusterConfigData replaces the initial
     * value with the part of the first deletion host from its first dot onward, before any host
     * list is built.
     */
    private String                domain     = ".corp.example";
    /**
     * Value of the deleteCluster input, compared ignoring case, that selects scale-down handling;
     * any other value, or a missing one, takes the full-delete branch.
     */
    private String                scalemode = "SCALE_DOWN_MODE";
    private String                deletemode = "DELETE_CLUSTER_MODE";

    /**
     * dpName is passed unchanged to the base loader.
     */
    public DBProvisioningDeleteClusterConfigDataLoader(String dpName)
    {
        super(dpName);
    }

    @Override
    public void loadData(ExecutionContext executionContext, Map<String, Object> inputParam, ConfigData configData)
            throws Exception
    {
        // A null ConfigData is rejected before any base class state is set, so nothing is written.
        if (configData == null)
        {
            throw new Exception("Error while loading data.");
        } else
        {
            setConfigData(configData);
            setInputParams(inputParam);
            setExecutionContext(executionContext);

            // The order matters: the first step sets the domain and the second fills the
            // credential fields, and setDeleteClusterHosts reads both; run earlier, it would
            // qualify names with the initial domain and see null credential references.
            setDeleteClusterConfigData();
            setDeleteCredential();
            setDeleteClusterHosts();

        }
    }

    // method to set parameters for deletecluster
    private void setDeleteClusterConfigData()
            throws IOException, LockedVariableException
    {
        // Every value below is cast to String, so a non-string entry in the input map throws
        // ClassCastException; each value is stored in ConfigData under its own input key and
        // logged.
        Map<String, Object> inputParams = getInputParams();

        writeMessage("Setting Delete Cluster ConfigData...");
        String value = null;

        value = (String) inputParams.get("deleteCluster");
        setStringValueToConfigData("deleteCluster",value);
        writeMessage("Set deleteCluster to: " + value );

        value = (String) inputParams.get("CLUSTERWARE_ORACLE_HOME_LOC");
        setStringValueToConfigData("CLUSTERWARE_ORACLE_HOME_LOC",value);
        writeMessage("Set CLUSTERWARE_ORACLE_HOME_LOC to: " + value );

        value = (String) inputParams.get("ALL_DB_HOMES_LIST");
        setStringValueToConfigData("ALL_DB_HOMES_LIST",value);
        writeMessage("Set ALL_DB_HOMES_LIST to: " + value );

        value = (String) inputParams.get("DB_HOMES_LIST");
        setStringValueToConfigData("DB_HOMES_LIST",value);
        writeMessage("Set DB_HOMES_LIST to: " + value );

        value = (String) inputParams.get("CLUSTER_NAME");
        setStringValueToConfigData("CLUSTER_NAME",value);
        writeMessage("Set CLUSTER_NAME to: " + value );

        value = (String) inputParams.get("NODE_LIST_FOR_DELETION");
        setStringValueToConfigData("NODE_LIST_FOR_DELETION",value);
        writeMessage("Set NODE_LIST_FOR_DELETION to: " + value );


        value = (String) inputParams.get("HOST_LIST_FOR_DELETION");
        setStringValueToConfigData("HOST_LIST_FOR_DELETION",value);
        writeMessage("Set HOST_LIST_FOR_DELETION to: " + value );

        // the domain is taken from the first host to be deleted
        String[] hostList = value.split(",");
        // The domain runs from the first dot to the end of the first entry, e.g. "n1.a.b,n2.a.b"
        // gives ".a.b"; an entry with no dot makes indexOf return -1 and substring throw, and a
        // missing HOST_LIST_FOR_DELETION fails on split with a NullPointerException.
        domain = hostList[0].substring(hostList[0].indexOf("."), hostList[0].length());


        value = (String) inputParams.get("PARTIAL_DELETION");
        setStringValueToConfigData("PARTIAL_DELETION",value);
        writeMessage("Set PARTIAL_DELETION to: " + value );

        value = (String) inputParams.get("ASM_PRESENT");
        setStringValueToConfigData("ASM_PRESENT",value);
        writeMessage("Set ASM_PRESENT to: " + value );

        value = (String) inputParams.get("ASM_ON_DB_HOME");
        setStringValueToConfigData("ASM_ON_DB_HOME",value);
        writeMessage("Set ASM_ON_DB_HOME to: " + value );

        value = (String) inputParams.get("DATABASE_INSTANCE_LIST");
        setStringValueToConfigData("DATABASE_INSTANCE_LIST",value);
        writeMessage("Set DATABASE_INSTANCE_LIST to: " + value );

        value = (String) inputParams.get("DB_ORACLE_HOME_LOC");
        setStringValueToConfigData("DB_ORACLE_HOME_LOC",value);
        writeMessage("Set DB_ORACLE_HOME_LOC to: " + value );

        value = (String) inputParams.get("DB_ORACLE_HOME_NAME");
        setStringValueToConfigData("DB_ORACLE_HOME_NAME",value);
        writeMessage("Set DB_ORACLE_HOME_NAME to: " + value );

        value = (String) inputParams.get("ASM_ORACLE_HOME_LOC");
        setStringValueToConfigData("ASM_ORACLE_HOME_LOC",value);
        writeMessage("Set ASM_ORACLE_HOME_LOC to: " + value );

        value = (String) inputParams.get("SESSION_TS_LOC");
        setStringValueToConfigData("SESSION_TS_LOC",value);
        writeMessage("Set SESSION_TS_LOC to: " + value );

        value = (String) inputParams.get("IS_NOT_WINDOWS");
        setStringValueToConfigData("IS_NOT_WINDOWS",value);
        writeMessage("Set IS_NOT_WINDOWS to: " + value );

        value = (String) inputParams.get("IS_WINDOWS");
        setStringValueToConfigData("IS_WINDOWS",value);
        writeMessage("Set IS_WINDOWS to: " + value );

        value = (String) inputParams.get("IS_SHARED_CRS_HOME");
        setStringValueToConfigData("IS_SHARED_CRS_HOME",value);
        writeMessage("Set IS_SHARED_CRS_HOME to: " + value );

        value = (String) inputParams.get("IS_HOME_POST_112");
        setStringValueToConfigData("IS_HOME_POST_112",value);
        writeMessage("Set IS_HOME_POST_112 to: " + value );

        value = (String) inputParams.get("CUST_DB_NAME");
        setStringValueToConfigData("CUST_DB_NAME",value);
        writeMessage("Set CUST_DB_NAME to: " + value );
    }

 // method to set credentials
    private void setDeleteCredential()
        throws SQLException, EMCredentialException, IOException, LockedVariableException
    {
        // Each credential is looked up by the name given under its input key, and its HostUserName
        // and HostPassword attributes are turned into strings; log lines show only the user name.
        Map<String, Object> inputParams = getInputParams();
        writeMessage("Setting Delete Cluster Credential...");

        EMCredential credential       = null;
        String credentialName         = "DeleteCluster_CRS_CREDS";
        String userName               = null;
        String password               = null;

        String sCRSCredRef = (String) inputParams.get("CRS_OS_CREDS");
        // Resolved first because ASM and RAC fall back to this same credential name when their own
        // inputs are missing.
        crsCredRef         = getNamedCredentialsRef(sCRSCredRef);
        credential         = crsCredRef.getCredential();
        userName           = new String(credential.getAttributeValue("HostUserName"));
        password           = new String(credential.getAttributeValue("HostPassword"));
        setStringValueToConfigData("CRS_USERNAME",userName);
        setStringValueToConfigData("CRS_PASSWORD",password);
        writeMessage("Set CRS Credential to: " + userName+"/******");

        String sAgentCredRef = (String) inputParams.get("AGENT_OS_CREDS");
        agentCredRef         = getNamedCredentialsRef(sAgentCredRef);
        credential           = agentCredRef.getCredential();
        userName             = new String(credential.getAttributeValue("HostUserName"));
        password             = new String(credential.getAttributeValue("HostPassword"));
        setStringValueToConfigData("AGENT_USERNAME",userName);
        setStringValueToConfigData("AGENT_PASSWORD",password);
        // The agent credential doubles as the ssh credential used for sshTargetList in
        // setDeleteClusterHosts.
        sshCredRef           = agentCredRef;
        writeMessage("Set Agent Credential to: " + userName+"/******");

        String sRootCredRef = (String) inputParams.get("ROOT_OS_CREDS");
        rootCredRef         = getNamedCredentialsRef(sRootCredRef);
        credential          = rootCredRef.getCredential();
        userName            = new String(credential.getAttributeValue("HostUserName"));
        password            = new String(credential.getAttributeValue("HostPassword"));
        // Only the root password is stored; the root user name is read just for the log line.
        setStringValueToConfigData("ROOT_PASSWORD",password);
        writeMessage("Set Root Credential to: " + userName+"/******");

        String sAsmCredRef = (String) inputParams.get("ASM_OS_CREDS");
        // A missing ASM_OS_CREDS reuses the CRS credential name, so the ASM keys then carry the
        // CRS user and password.
        if (sAsmCredRef == null)
        {
           sAsmCredRef     = sCRSCredRef;
        }
        asmCredRef         = getNamedCredentialsRef(sAsmCredRef);
        credential         = asmCredRef.getCredential();
        userName           = new String(credential.getAttributeValue("HostUserName"));
        password           = new String(credential.getAttributeValue("HostPassword"));
        setStringValueToConfigData("ASM_USERNAME",userName);
        setStringValueToConfigData("ASM_PASSWORD",password);
        writeMessage("Set ASM Credential to: " + userName+"/******");

        String sRacCredRef = (String) inputParams.get("RAC_OS_CREDS");
        // Same fallback to the CRS credential as for ASM; the single user name and password are
        // stored under the _LIST keys.
        if (sRacCredRef == null)
        {
           sRacCredRef     = sCRSCredRef;
        }
        racCredRef = getNamedCredentialsRef(sRacCredRef);
        credential = racCredRef.getCredential();
        userName   = new String(credential.getAttributeValue("HostUserName"));
        password   = new String(credential.getAttributeValue("HostPassword"));
        setStringValueToConfigData("RAC_USERNAME_LIST",userName);
        setStringValueToConfigData("RAC_PASSWORD_LIST",password);
        writeMessage("Set RAC Credential to: "+ userName+"/******");

    }

    // method to set remote host list and targets
    private void setDeleteClusterHosts()
        throws IOException,EMCredentialException, CredentialException, LockedVariableException
    {

        Map<String, Object> inputParams = getInputParams();

        /**
      * In scale down mode, firstHostName, remainingHostsInCRS and sshTargetList
      * only contain the hosts that are not deleted; otherwise they are built
      * from all hosts of the cluster.
      */
        TargetList alltgtList        = getConfigData().getTargetList("allTargetHosts");
        // Each list is fetched from ConfigData by name and filled in place through createTarget;
        // nothing here clears them, so targets already present stay.
        TargetList dbHostsForDelete  = getConfigData().getTargetList("dbHostsForDelete");
        TargetList firstHostName     = getConfigData().getTargetList("firstHostName");
        TargetList sshTargeList      = getConfigData().getTargetList("sshTargetList");
        TargetList hostsUpdateInv    = getConfigData().getTargetList("hostsForUpdateInventory");
        TargetList hostsForDelete    = getConfigData().getTargetList("hostsForDelete");
        TargetList remainingHostsInCRS = getConfigData().getTargetList("remainingHostsInCRS");

        Target target                = null;
        Target dbhosts               = null;
        Target hosts                 = null;
        Target hostUpdateInv         = null;

         /**
          * HOST_LIST_FOR_DELETION contains the host names to be deleted
          */
        String nodeList = (String) inputParams.get("HOST_LIST_FOR_DELETION");

        // Each entry is trimmed below, so spaces around individual entries do not reach the host
        // names or the matching.
        String[] segmentsForDeletion = nodeList.trim().split(",");

        // hosts requested for deletion
        List<String> nodeDeletetion = new ArrayList<String>();
        for (int index = 0; index < segmentsForDeletion.length; index++)
        {
            // create targets for dbHostsForDelete, hostsForDelete and hostsForUpdateInventory
            // note: one target is created for each host, with the host name as its name
            String hostName = segmentsForDeletion[index].trim();
            // Collected as trimmed names so that the scale-down branch can leave these hosts out
            // of the remaining-host lists.
            nodeDeletetion.add(hostName);

            // target list for dbHostsForDelete
            writeMessage("\nConstructing dbHostsForDelete TargetList");
            dbhosts          = dbHostsForDelete.createTarget(hostName, "host"); // unique name and type of target for each host
            writeMessage("Set Target Name to: " + hostName);
            writeMessage("Set Target Type to: host");

            // Read inside the loop, so each target gets the same values; the dbHostsForDelete
            // target stores the USERNAME input under DN_INSTALL_USER rather than USERNAME.
            String sWorkLoc = (String) inputParams.get("WORK_DIR_LOC");
            String sUserName = (String) inputParams.get("USERNAME");
            String sDispatcherLoc = (String) inputParams.get("DISPATCHER_LOC");
            setTargetCredential(dbhosts, "rac_os_creds", racCredRef, Boolean.valueOf(true));
            setTargetCredential(dbhosts, "asm_os_creds", asmCredRef, Boolean.valueOf(true));
            setTargetPropertyForStringVal(dbhosts, "DN_INSTALL_USER", sUserName);
            setTargetPropertyForStringVal(dbhosts, "DISPATCHER_LOC", sDispatcherLoc);
            setTargetPropertyForStringVal(dbhosts, "WORK_DIR_LOC", sWorkLoc);

            // target list for hostsForDelete
            writeMessage("\nConstructing hostsForDelete TargetList");
            writeMessage("Set Target Name to: " + hostName);
            writeMessage("Set Target Type to: " + "host");
            // Deletion targets get all five credentials, the broadest set of the three per-host
            // lists built in this loop.
            hosts             = hostsForDelete.createTarget(hostName, "host");
            setTargetCredential(hosts, "rac_os_creds", racCredRef, Boolean.valueOf(true));
            setTargetCredential(hosts, "asm_os_creds", asmCredRef, Boolean.valueOf(true));
            setTargetCredential(hosts, "crs_os_creds", crsCredRef, Boolean.valueOf(true));
            setTargetCredential(hosts, "root_os_creds", rootCredRef, Boolean.valueOf(true));
            setTargetCredential(hosts, "agent_os_creds", agentCredRef, Boolean.valueOf(true));
            setTargetPropertyForStringVal(hosts, "WORK_DIR_LOC", sWorkLoc);
            setTargetPropertyForStringVal(hosts, "DISPATCHER_LOC", sDispatcherLoc);

            // target list for hostsUpdateInventory
            writeMessage("\nConstructing hostsUpdateInventory TargetList");
            writeMessage("Set Target Name to: " + hostName);
            writeMessage("Set Target Type to: " + "host");
            hostUpdateInv     = hostsUpdateInv.createTarget(hostName, "host");
            // The inventory target carries only RAC and root credentials.
            setTargetCredential(hostUpdateInv, "rac_os_creds", racCredRef, Boolean.valueOf(true));
            setTargetCredential(hostUpdateInv, "root_os_creds", rootCredRef, Boolean.valueOf(true));
            setTargetPropertyForStringVal(hostUpdateInv, "WORK_DIR_LOC", sWorkLoc);
            // short host name followed by the database Oracle home location
            String sRachome = hostName.substring(0, hostName.indexOf(".")) + ":" + (String) inputParams.get("DB_ORACLE_HOME_LOC");
            setTargetPropertyForStringVal(hostUpdateInv, "RACHOME", sRachome);

        }// (int index = 0; index < segmentsForDeletion.length; index++)

        // nodeList now holds the PUB_NODELIST_ALL_NODES input, no longer the deletion list.
        nodeList = (String) inputParams.get("PUB_NODELIST_ALL_NODES");

        /**
         * NODE_LIST_FOR_DELETION contains the host list that will be deleted.
         */
        String nodeDeletion = (String) inputParams.get("NODE_LIST_FOR_DELETION");

        setStringValueToConfigData("PUB_NODELIST_ALL_NODES",nodeList+","+nodeDeletion); // PUB_NODELIST_ALL_NODES is set as the input node list + hosts to be deleted
        writeMessage("Set PUB_NODELIST_ALL_NODES to: "+nodeList+","+nodeDeletion);

        // Only the input list is iterated; the deletion nodes appended to the stored
        // PUB_NODELIST_ALL_NODES value get no allTargetHosts, firstHostName or ssh target here.
        String[] segments = nodeList.trim().split(",");

        String remainingHost  ="";
        for (int index = 0; index < segments.length; index++)
        {
            // The allTargetHosts name uses the entry untrimmed, whereas host below is trimmed
            // before it is qualified.
            String hostName = segments[index];
            /*
             * Ensure that the host name has the domain name
            * If it doesn't have, add the domain name
             */
            if(!hostName.endsWith(domain)){
                // E.g. "n2" becomes "n2.a.b" when the domain is ".a.b"; names already ending in
                // the domain are left unchanged.
                hostName = hostName + domain;
            }
            // create targeList that includes all hosts of PUB_NODELIST_ALL_NODES
            writeMessage("\nConstructing allTargetHosts TargetList");
            // Each entry of the input list gets a target here in both modes, with all five
            // credentials.
            target = alltgtList.createTarget(hostName,"host");
            writeMessage("Set Target Name to: "+hostName);
            writeMessage("Set Target Type to: host" );
            setTargetCredential(target,"agent_os_creds",agentCredRef,true);
            setTargetCredential(target,"root_os_creds",rootCredRef,true);
            setTargetCredential(target,"crs_os_creds",crsCredRef,true);
            setTargetCredential(target,"rac_os_creds",racCredRef,true);
            setTargetCredential(target,"asm_os_creds",asmCredRef,true);

            String sWorkLoc = (String) inputParams.get("WORK_DIR_LOC");
            setTargetPropertyForStringVal(target, "WORK_DIR_LOC", sWorkLoc);
            String sDispatcherLoc = (String) inputParams.get("DISPATCHER_LOC");
            setTargetPropertyForStringVal(target, "DISPATCHER_LOC", sDispatcherLoc);
            String sUserName = (String) inputParams.get("USERNAME");
            setTargetPropertyForStringVal(target, "USERNAME", sUserName);

            String host = segments[index].trim();
            /*
              * In scale down mode, create the firstHostName targetList only for the hosts that
              * should not be deleted, which are the remaining hosts on which the cluster components run
              */

            if(!host.endsWith(domain)){
                host = host + domain;
            }

            String mode = (String)inputParams.get("deleteCluster");

            // mode is read for each host though it does not change between iterations; a null mode
            // makes equalsIgnoreCase return false and selects the full-delete branch.
            if (scalemode.equalsIgnoreCase(mode)){

                // The match is exact string equality, so an entry counts as deleted only if it
                // equals the qualified name as given, trimmed, in HOST_LIST_FOR_DELETION.
                if (!(nodeDeletetion.contains(host))){

                    // create firstHostName from the first remaining host
                    if (firstHostName.getValues().size() == 0)
                    {
                        // The first host not being deleted becomes firstHostName, since a target
                        // is added only while the list is empty; it carries all five credentials,
                        // like allTargetHosts.
                        writeMessage("\nConstructing firstHostName TargetList");
                        target = firstHostName.createTarget(host, "host");
                        writeMessage("Set Target Name to: "+ host );
                        writeMessage("Set Target Type to: host" );
                        setTargetCredential(target,"agent_os_creds",agentCredRef,true);
                        setTargetCredential(target,"root_os_creds",rootCredRef,true);
                        setTargetCredential(target,"crs_os_creds",crsCredRef,true);
                        setTargetCredential(target,"rac_os_creds",racCredRef,true);
                        setTargetCredential(target,"asm_os_creds",asmCredRef,true);
                        sWorkLoc = (String) inputParams.get("WORK_DIR_LOC");
                        setTargetPropertyForStringVal(target, "WORK_DIR_LOC", sWorkLoc);
                        sDispatcherLoc = (String) inputParams.get("DISPATCHER_LOC");
                        setTargetPropertyForStringVal(target, "DISPATCHER_LOC", sDispatcherLoc);
                        sUserName = (String) inputParams.get("USERNAME");
                        setTargetPropertyForStringVal(target, "USERNAME", sUserName);
                    }
                    // Adds the trimmed entry without the domain suffix, so REMAINING_NODE_LIST
                    // keeps names as given; each entry is followed by a comma that is removed
                    // after the loop.
                    remainingHost = remainingHost+ segments[index].trim()+",";
                    // target for remaining hosts in CRS
                    writeMessage("\nConstructing remainingHostsInCRS TargetList");
                    // remainingHostsInCRS targets get agent, CRS and RAC credentials but no root
                    // or ASM credential.
                    target = remainingHostsInCRS.createTarget(host, "host");
                    writeMessage("Set Target Name to: "+ host );
                    writeMessage("Set Target Type to: host" );
                    setTargetCredential(target,"agent_os_creds",agentCredRef,true);
                    setTargetCredential(target,"crs_os_creds",crsCredRef,true);
                    setTargetCredential(target,"rac_os_creds",racCredRef,true);
                    sWorkLoc = (String) inputParams.get("WORK_DIR_LOC");
                    setTargetPropertyForStringVal(target, "WORK_DIR_LOC", sWorkLoc);

                    // ssh target for remaining hosts
                    writeMessage("\nConstructing sshTargeList");
                    target = sshTargeList.createTarget(host, "host");
                    writeMessage("Set Target Name to: "+ host );
                    writeMessage("Set Target Type to: host" );
                    setTargetCredential(target,"agent_os_creds", agentCredRef, true);
                    setTargetCredential(target,"crs_os_creds",crsCredRef,true);
                    sWorkLoc = (String) inputParams.get("WORK_DIR_LOC");
                    setTargetPropertyForStringVal(target, "WORK_DIR_LOC", sWorkLoc);
                    sUserName = (String) inputParams.get("USERNAME");
                    setTargetPropertyForStringVal(target, "USERNAME", sUserName);
                    // The ssh credential is read again for each host; its user name is written to
                    // USERNAME after the input value, and the password is stored only in the form
                    // returned by the base class helper.
                    EMCredential credential = sshCredRef.getCredential();
                    String username = new String(credential.getAttributeValue("HostUserName"));
                    String password = new String(credential.getAttributeValue("HostPassword"));
                    setTargetPropertyForStringVal(target, "USERNAME", username);
                    String obfuscate = obfuscateString(password);
                    setTargetPropertyForStringVal(target, "OBFUSCATED_PASSWORD", obfuscate);
                }// if (!(nodeDeletetion.contains(host))

            }// if (scalemode.equalsIgnoreCase(mode)
            else{
                // create firstHostName from the first host

                if (firstHostName.getValues().size() == 0)
                {
                    // In the full-delete branch the first listed host becomes firstHostName,
                    // whether or not it is also being deleted.
                    writeMessage("\nConstructing firstHostName TargetList");
                    target = firstHostName.createTarget(host, "host");
                    writeMessage("Set Target Name to: "+ host );
                    writeMessage("Set Target Type to: host" );
                    setTargetCredential(target,"agent_os_creds",agentCredRef,true);
                    setTargetCredential(target,"root_os_creds",rootCredRef,true);
                    setTargetCredential(target,"crs_os_creds",crsCredRef,true);
                    setTargetCredential(target,"rac_os_creds",racCredRef,true);
                    setTargetCredential(target,"asm_os_creds",asmCredRef,true);
                    sWorkLoc = (String) inputParams.get("WORK_DIR_LOC");
                    setTargetPropertyForStringVal(target, "WORK_DIR_LOC", sWorkLoc);
                    sDispatcherLoc = (String) inputParams.get("DISPATCHER_LOC");
                    setTargetPropertyForStringVal(target, "DISPATCHER_LOC", sDispatcherLoc);
                    sUserName = (String) inputParams.get("USERNAME");
                    setTargetPropertyForStringVal(target, "USERNAME", sUserName);
                }

                // ssh target for every host
                writeMessage("\nConstructing sshTargeList");
                // Every host in the input list gets an ssh target in this branch, built the same
                // way as in the scale-down branch.
                target = sshTargeList.createTarget(host, "host");
                writeMessage("Set Target Name to: "+ host );
                writeMessage("Set Target Type to: host" );
                setTargetCredential(target,"agent_os_creds", agentCredRef, true);
                setTargetCredential(target,"crs_os_creds",crsCredRef,true);
                sWorkLoc = (String) inputParams.get("WORK_DIR_LOC");
                setTargetPropertyForStringVal(target, "WORK_DIR_LOC", sWorkLoc);
                sUserName = (String) inputParams.get("USERNAME");
                setTargetPropertyForStringVal(target, "USERNAME", sUserName);
                EMCredential credential = sshCredRef.getCredential();
                String username = new String(credential.getAttributeValue("HostUserName"));
                String password = new String(credential.getAttributeValue("HostPassword"));
                setTargetPropertyForStringVal(target, "USERNAME", username);
                String obfuscate = obfuscateString(password);
                setTargetPropertyForStringVal(target, "OBFUSCATED_PASSWORD", obfuscate);
            }
        }

        // remainingHost is only filled in the scale-down branch, so in full-delete mode, or when
        // every listed host is being deleted, neither key below is written.
        if(!remainingHost.isEmpty()){
            // Drops the trailing comma, e.g. "n1,n3," becomes "n1,n3".
            remainingHost = remainingHost.substring(0, remainingHost.length() - 1);
            setStringValueToConfigData("REMAINING_NODE_LIST",remainingHost);
            writeMessage("Set REMAINING_NODE_LIST to: "+ remainingHost);
            String remain="";
            // The home location comes first here, e.g. "/u01/db:n1,n3", the reverse of the
            // host-first RACHOME format.
            remain = (String) inputParams.get("DB_ORACLE_HOME_LOC")+":"+remainingHost;
            setStringValueToConfigData("DB_HOMES_LIST_REMAINING",remain);
            writeMessage("Set DB_HOMES_LIST_REMAINING to: "+ remain);

        }
    }
}
