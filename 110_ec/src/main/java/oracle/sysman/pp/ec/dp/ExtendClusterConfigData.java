/*
 * Holds the inputs of a cluster extend deployment and turns them into job configuration values and
 * per-host target lists. setDeploymentProperties reads and validates the inputs from ConfigData.
 * setConfigData(cd, conn, emUser) then runs setDerivedData, which loads cluster, database, host
 * and credential details from the repository, and writes derived keys back into ConfigData. The
 * many build*List methods read that shared state afterwards to fill TargetList objects. Each
 * required-host list is a copy of the selected public hosts minus the hosts that already have a
 * given home, cluster membership or ASM target, so setDerivedData must run before any of them.
 * setConfigData(cd) and getDeploymentProperties write the plain inputs back out under many of the
 * keys that setDeploymentProperties reads.
 */
package oracle.sysman.pp.ec.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.PluginMinVersion;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.pp.common.rac.dao.ProvCommonClusterSelectDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonHostsForOHDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;
import oracle.sysman.pp.ec.ui.exception.RuntimeDataException;
import oracle.sysman.pp.ec.ui.helper.RuntimeDataHelper;

import org.apache.log4j.Category;

/**
 * Instances are stateful and serve one extend run. One group of fields holds user inputs, filled
 * by setDeploymentProperties or the setters. A second group holds repository-derived values filled
 * by setDerivedData. Every build method reads both groups, so the calling order matters. It goes
 * setDeploymentProperties, then setConfigData(cd, conn, emUser), then the builders. setContext
 * also has to come first when job logging or the plugin check in buildRACAddTargetsAgentList is
 * needed.
 */
public class ExtendClusterConfigData  implements ExtendClusterDeplProcConstants
{

	private EMCredentialService credentialService = null;
    /**
     * Taken from the execution context in setContext. log, setTargetNameForPreferCreds and the
     * plugin lookup in buildRACAddTargetsAgentList use it. It is separate from the connection
     * passed to setConfigData(cd, conn, emUser), which only setDerivedData and the DAOs it calls
     * receive.
     */
    private Connection conn = null;
    /**
     * Null until setContext runs. While it or conn is null, log writes to the debug logger instead
     * of the job log.
     */
    private ExecutionContext executionContext = null;
    
    public Map getUnboundParamsAndValues() {
		return unboundParamsAndValues;
	}

	public void setUnboundParamsAndValues(Map unboundParamsAndValues) {
		this.unboundParamsAndValues = unboundParamsAndValues;
	}

	public boolean isRunPrereqs() {
		return runPrereqs;
	}

	public void setRunPrereqs(boolean runPrereqs) {
		this.runPrereqs = runPrereqs;
	}

	/**
	 * The context is stored before it is asked for a connection. If getConnection throws, the
	 * context is kept but conn keeps its old value, and log keeps using the debug logger while
	 * conn is null. The SQLException is logged and then rethrown wrapped in ProcedureException.
	 */
	public void setContext(ExecutionContext executionContext) throws ProcedureException
    {
    	try {
    	this.executionContext = executionContext;
         conn = executionContext.getConnection();
    	}catch(SQLException e) {
    		LOGGER.debug("SQL exception when trying to access the command manager connection", e);
        	throw new ProcedureException("SQL exception when trying to access the command manager connection", e);
		}
    }
	
	
	//Logger for the class
    private static final Category LOGGER = Category.getInstance(ExtendClusterRuntimeData.class);
    
    /**
     * Singleton helpers fetched once per object. rtHelper builds the comma-separated node and IP
     * strings and the prereq mappings. racHelper reads NIC, private name, virtual name, time zone
     * and agent version data out of existingHostsData.
     */
    private RuntimeDataHelper rtHelper = RuntimeDataHelper.getInstance();
    private ProvCommonRACHelper racHelper = ProvCommonRACHelper.getInstance();
	
	//Data Members
	//Source Cluster Data Members
	private String sourceDatabase;
	/**
	 * Cluster target name. setDerivedData rejects an empty value, uses it as the key for the
	 * repository lookup and copies it into crsTgtName. getInstanceName also builds the run name
	 * from it.
	 */
	private String sourceCluster;
	/**
	 * setDerivedData requires this host to be a member node of the source database. Archive
	 * targets, reference targets and add-node targets are all created on it.
	 */
	private String referenceHost;
	private String referenceHostWorkDir;
	
	/**
	 * setConfigData(cd) replaces a null value with an empty string before writing it, and the
	 * field keeps the empty string afterwards.
	 */
	private String asmOracleBase;
	private String racOracleBase;

	//Cluster Exclude Files Data Members
	private String crsExcludeFilesList;
	/**
	 * Each home has its own exclude pattern. setArchiveHostData passes the one that matches the
	 * product type as FILE_EXCLUDE_PATTERN, and a null pattern is simply not set on the target.
	 */
	private String dbExcludeFilesList;
	private String asmExcludeFilesList;
	
	//Configuration Attributes Data Members
	private boolean crsHomeShared;
	/**
	 * When a home's shared flag is true, the archive and copy builders for that home add no
	 * targets for it.
	 */
	private boolean dbHomeShared;
	private boolean asmHomeShared;
	
	//Selected Hosts list data members
	private List selectedHostsPublicNodeList;
	/**
	 * The selected-host lists are parallel: index i of each list describes the host at index i of
	 * the public node list. setDeploymentProperties checks that the virtual node and work dir
	 * lists match the public list's size. It checks the private node list only for homes before
	 * 11.2 and never checks the IP lists.
	 */
	private List selectedHostsPrivateNodeList;
	private List selectedHostsPrivateIPList;
	private List selectedHostsVirtualNodeList;
	private List selectedHostsVirtualIPList;
	private List selectedHostsWorkDirList;
	/**
	 * Per-host role names. setDeploymentProperties pads this list with hub entries until it is at
	 * least as long as the public list, and setRoleMap depends on that length.
	 */
	private List selectedHostsRoleList;

	//Authentication Data Members
	private String crsUsername;
	/**
	 * computeIfOracleHomeUsersDiff compares these names with case-sensitive equals to decide
	 * whether SSH setup needs separate RAC and ASM passes.
	 */
	private String racUsername;
	private String asmUsername;
	private String agentUsername;
	private String crsPassword;
	private String racPassword;
	private String asmPassword;
	private String agentPassword;
	/**
	 * Starts as sys, but setDeploymentProperties overwrites it with whatever DB_SYS_USERNAME
	 * holds, including null.
	 */
	private String dbSysUsername = "sys";
	private String dbSysPassword;
	private String asmSysUsername = "sys";
	private String asmSysPassword;
	
	/**
	 * These defaults apply only until setDeploymentProperties loads the stored values. With
	 * runDeployment false, getInstanceName adds the Prereq_ prefix.
	 */
	private boolean runDeployment = true;
	private boolean runPrereqs = true;	
	private boolean isServiceCentric = false;	
	/**
	 * Only setDeploymentProperties and set112DBHome can clear it; both setConfigData methods can
	 * only raise it from the database version. It decides whether buildCRSAddNodeTgtList builds
	 * one reference target per node or one combined target. It also decides whether private node
	 * lists are validated.
	 */
	private boolean is112Home = false;
	/**
	 * Empty until loaded. While this is empty, setConfigData(cd) replaces it with getDBVersion's
	 * result.
	 */
	private String sDBVersion = "";
	private boolean isGnsConfigured = false;
	/**
	 * Extra name-to-value pairs that setConfigData(cd) writes after all fixed keys. Both the keys
	 * and the values are cast to String, so any other type fails with ClassCastException.
	 */
	private Map unboundParamsAndValues;

	/**
	 * Copies the plain inputs into ConfigData under the same keys that setDeploymentProperties
	 * reads back. Passwords go through the secure-string setter, and booleans and lists go through
	 * their own setters. A null ConfigData is only logged, and nothing is written.
	 */
	public void setConfigData(ConfigData cd)
	{
		if(cd != null)
		{
			setConfigDataStr(cd, "DB_TARGET", sourceDatabase);
			setConfigDataStr(cd, "CLUSTER_NAME", sourceCluster);
			setConfigDataStr(cd, "REF_NODENAME", referenceHost);
			setConfigDataStr(cd, "REF_WORK_DIR_LOC",referenceHostWorkDir);
			// A null base is replaced by an empty string so that the written value is never null,
			// and the field keeps that empty string afterwards.
			if(asmOracleBase == null)
				asmOracleBase = "";
			if(racOracleBase == null)
				racOracleBase = "";
			setConfigDataStr(cd, "REF_ASM_ORACLE_BASE",asmOracleBase);
			setConfigDataStr(cd, "REF_RAC_ORACLE_BASE",racOracleBase);
			setConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_CRS",crsExcludeFilesList);
			setConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_RAC",dbExcludeFilesList);
			setConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_ASM",asmExcludeFilesList);
			setConfigDataBoolean(cd, "IS_CRS_HOME_SHARED",crsHomeShared);
			setConfigDataBoolean(cd, "IS_RAC_HOME_SHARED",dbHomeShared);
			setConfigDataBoolean(cd, "IS_ASM_HOME_SHARED",asmHomeShared);
			setConfigDataList(cd, "SEL_HOSTS_PUBLIC_NODELIST",selectedHostsPublicNodeList);
			setConfigDataList(cd, "SEL_HOSTS_PRIVATE_NODELIST",selectedHostsPrivateNodeList);
			setConfigDataList(cd, "SEL_HOSTS_PRIVATE_IPLIST",selectedHostsPrivateIPList);
			setConfigDataList(cd, "SEL_HOSTS_VIRTUAL_NODELIST",selectedHostsVirtualNodeList);
			setConfigDataList(cd, "SEL_HOSTS_VIRTUAL_IPLIST",selectedHostsVirtualIPList);
			setConfigDataList(cd, "SEL_HOSTS_WORK_DIR_LIST",selectedHostsWorkDirList);
			
			//extended attribute
			setConfigDataList(cd, "SEL_HOSTS_ROLE_LIST",selectedHostsRoleList);
			
			//Authentication
			setConfigDataStr(cd, "CRS_USERNAME",crsUsername);
			setConfigDataStr(cd, "RAC_USERNAME",racUsername);
			setConfigDataStr(cd, "ASM_USERNAME",asmUsername);
			setConfigDataStr(cd, "AGENT_USERNAME",agentUsername);
			setConfigDataSecureStr(cd, "CRS_PASSWORD",crsPassword);
			setConfigDataSecureStr(cd, "RAC_PASSWORD",racPassword);
			setConfigDataSecureStr(cd, "ASM_PASSWORD",asmPassword);
			setConfigDataSecureStr(cd, "AGENT_PASSWORD",agentPassword);
			
			setConfigDataStr(cd, "DB_SYS_USERNAME",dbSysUsername);
			setConfigDataStr(cd, "ASM_SYS_USERNAME",asmSysUsername);
			setConfigDataSecureStr(cd, "DBPASSWORD",dbSysPassword);
			setConfigDataSecureStr(cd, "ASMPASSWORD",asmSysPassword);
			
			setConfigDataBoolean(cd, "RUN_DEPLOYMENT",runDeployment);
			setConfigDataBoolean(cd, "IS_PRE_REQ_ENABLED",runPrereqs);
			setConfigDataBoolean(cd, "IS_SERVICE_CENTRIC",isServiceCentric);
			// The version comes from clusterData, which setDerivedData fills. Before that runs,
			// the loaded version is kept, and getDBVersion's default is used only when none is loaded.
			if(clusterData != null || ProvCommonUtil.isNullOrEmpty(sDBVersion))
				sDBVersion = getDBVersion(clusterData,sourceDatabase);
			setConfigDataStr(cd, "DB_VERSION",sDBVersion);
			
			int result = oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil.compareVersion(sDBVersion, "11.2.0.1.0");
			// A result of 0 or more raises the flag. It is never cleared here, so a value set
			// earlier stays true.
			if(result >= 0){
				is112Home = true;
			}
			
			setConfigDataBoolean(cd, "IS_GNS_CONFIGURED",isGnsConfigured);
			setConfigDataBoolean(cd, "IS_HOME_POST_112",is112Home);
			        
			// Skipped for a null or empty map. Each entry is written with the plain string setter
			// after the fixed keys.
			if(unboundParamsAndValues != null && !unboundParamsAndValues.isEmpty()){
	            for(Iterator ite = unboundParamsAndValues.keySet().iterator(); ite.hasNext();){
	                String unboundVarName = (String) ite.next();
	                String unboundVarValue = (String) unboundParamsAndValues.get(unboundVarName);
	                setConfigDataStr(cd, unboundVarName, unboundVarValue);
	    		}
	    	}
		}
		else
		{
			LOGGER.error("Config data is NULL, unable to set the bean from runtime.");
		}
	}
	
	/**
	 * Loads the inputs from ConfigData and validates them. It throws ProcedureException at the
	 * first missing mandatory value: the database target, reference host, reference work dir, a
	 * non-empty public list, or virtual node and work dir lists of the public list's size.
	 * Credential GUIDs are only stored here; buildJobCredentials resolves them later. A null
	 * ConfigData is logged and leaves every field unchanged.
	 */
	public void setDeploymentProperties(ConfigData cd) throws ProcedureException
	{
		if(cd != null)
		{
			sourceDatabase = getConfigDataStr(cd, "DB_TARGET");
	    	if(ProvCommonUtil.isNullOrEmpty(sourceDatabase))
	    	{
	    		throw new ProcedureException("Missing mandatory input - Database target name for extend: " + sourceDatabase);
	    	}
	    	
	    	sourceCluster = getConfigDataStr(cd, "CLUSTER_NAME");
	    	if(ProvCommonUtil.isNullOrEmpty(sourceCluster))
	    	{
	    	}
			
			referenceHost = getConfigDataStr(cd, "REF_NODENAME");
	    	if(ProvCommonUtil.isNullOrEmpty(referenceHost))
	    	{
	    		throw new ProcedureException("Missing mandatory input - Reference hostname: " + referenceHost);
	    	}
	    	
			referenceHostWorkDir = getConfigDataStr(cd, "REF_WORK_DIR_LOC");
	    	if(ProvCommonUtil.isNullOrEmpty(referenceHostWorkDir))
	    	{
	    		throw new ProcedureException("Missing mandatory input - Reference host working directory: " + referenceHostWorkDir);
	    	}	    		    	
			
			asmOracleBase = getConfigDataStr(cd, "REF_ASM_ORACLE_BASE");
			
			racOracleBase = getConfigDataStr(cd, "REF_RAC_ORACLE_BASE");
			
			crsExcludeFilesList = getConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_CRS");

			dbExcludeFilesList = getConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_RAC");

			asmExcludeFilesList = getConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_ASM");

			crsHomeShared = getConfigDataBoolean(cd, "IS_CRS_HOME_SHARED");

			dbHomeShared = getConfigDataBoolean(cd, "IS_RAC_HOME_SHARED");

			asmHomeShared = getConfigDataBoolean(cd, "IS_ASM_HOME_SHARED");

			selectedHostsPublicNodeList = getConfigDataList(cd, "SEL_HOSTS_PUBLIC_NODELIST");

			selectedHostsPrivateNodeList = getConfigDataList(cd, "SEL_HOSTS_PRIVATE_NODELIST");

			selectedHostsPrivateIPList = getConfigDataList(cd, "SEL_HOSTS_PRIVATE_IPLIST");

			selectedHostsVirtualNodeList = getConfigDataList(cd, "SEL_HOSTS_VIRTUAL_NODELIST");

			selectedHostsVirtualIPList = getConfigDataList(cd, "SEL_HOSTS_VIRTUAL_IPLIST");

			selectedHostsWorkDirList = getConfigDataList(cd, "SEL_HOSTS_WORK_DIR_LIST");
			
			//extended attribute
			selectedHostsRoleList = getConfigDataList(cd, "SEL_HOSTS_ROLE_LIST");
										
			if(selectedHostsPublicNodeList == null || selectedHostsPublicNodeList.size() == 0)
			{
				throw new ProcedureException("Missing mandatory input - Selected nodes public nodelist: " + selectedHostsPublicNodeList);
			}

			// Every per-host size check below compares against this count. For example, public
			// [n1,n2] with virtual [v1] fails the virtual size check.
			int selSize = selectedHostsPublicNodeList.size();
			
			// Read before the private list checks because it decides whether they run. The stored
			// flag replaces any earlier value, including one set through set112DBHome.
			is112Home = getConfigDataBoolean(cd, "IS_HOME_POST_112");
			log("Is 11.2 home? : "+is112Home);
			if(!is112Home){
				LOGGER.debug("Not a 11.2 home, need to check private node lists");
				if(selectedHostsPrivateNodeList == null || selectedHostsPrivateNodeList.size() == 0)
				{
					throw new ProcedureException("Missing mandatory input - Selected nodes private nodelist: " + selectedHostsPrivateNodeList);
				}
				if(!(selectedHostsPrivateNodeList.size() == selSize))
				{				
					throw new ProcedureException("Invalid input - Selected nodes private nodelist: " + selectedHostsPrivateNodeList
									+ ". Nodelist size mismatch with public nodelist.");
				}			
			}else{
				//private node list is not required on 11.2 so the check is skipped, only logged.
				log("Private node list validations have been skipped for 11.2 home");
			}
			
			
			if(selectedHostsVirtualNodeList == null || selectedHostsVirtualNodeList.size() == 0)
			{
				throw new ProcedureException("Missing mandatory input - Selected nodes virtual nodelist: " + selectedHostsVirtualNodeList);
			}
			if(!(selectedHostsVirtualNodeList.size() == selSize))
			{				
				throw new ProcedureException("Invalid input - Selected nodes virtual nodelist: " + selectedHostsVirtualNodeList
								+ ". Nodelist size mismatch with public nodelist.");				
			}
			
			if(selectedHostsWorkDirList == null || selectedHostsWorkDirList.size() == 0)
			{
				throw new ProcedureException("Missing mandatory input - Selected nodes work dir list: " + selectedHostsWorkDirList);
			}			
			if(!(selectedHostsWorkDirList.size() == selSize))
			{				
				throw new ProcedureException("Invalid input - Selected nodes work dir list: " + selectedHostsWorkDirList
								+ ". Nodelist size mismatch with public nodelist.");
			}

			
			//Authentication
			crsUsername = getConfigDataStr(cd, "CRS_USERNAME");

			racUsername = getConfigDataStr(cd, "RAC_USERNAME");

			asmUsername = getConfigDataStr(cd, "ASM_USERNAME");

			agentUsername = getConfigDataStr(cd, "AGENT_USERNAME");

			crsPassword = getConfigDataSecureStr(cd, "CRS_PASSWORD");

			racPassword = getConfigDataSecureStr(cd, "RAC_PASSWORD");

			asmPassword = getConfigDataSecureStr(cd, "ASM_PASSWORD");

			agentPassword = getConfigDataSecureStr(cd, "AGENT_PASSWORD");
						
			dbSysUsername = getConfigDataStr(cd, "DB_SYS_USERNAME");
			
			dbSysPassword = getConfigDataSecureStr(cd, "DBPASSWORD");			
			// Null becomes an empty string because getDeploymentProperties passes this value to
			// Properties.setProperty unguarded, and Properties rejects null values.
			if (dbSysPassword == null){
				dbSysPassword ="";	
			}		
			asmSysUsername = getConfigDataStr(cd, "ASM_SYS_USERNAME");

			asmSysPassword = getConfigDataSecureStr(cd, "ASMPASSWORD");

			runDeployment = getConfigDataBoolean(cd, "RUN_DEPLOYMENT");
			
			runPrereqs = getConfigDataBoolean(cd, "IS_PRE_REQ_ENABLED");
			
			isServiceCentric = getConfigDataBoolean(cd, "IS_SERVICE_CENTRIC");
			
			// Kept as loaded. setConfigData(cd) keeps this value while clusterData is null, and
			// setConfigData(cd, conn, emUser) replaces it with the repository version.
			sDBVersion = getConfigDataStr(cd, "DB_VERSION");				
			
			isGnsConfigured = getConfigDataBoolean(cd, "IS_GNS_CONFIGURED");
			LOGGER.info("++++ gns configured :" + isGnsConfigured + " service centric : " + isServiceCentric);
			
			// Only the GUID strings are read here. buildJobCredentials turns the CRS, RAC, ASM,
			// agent and root ones into references during setDerivedData.
			crsHomeCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_CRS_HOME");
			racHomeCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_RAC_HOME");
			asmHomeCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_ASM_HOME");
			agentHomeCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_AGENT_HOME");
			rootCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_ROOT");
			databaseCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_DB");
			asmCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_ASM");
			lsCredRefGUID = getConfigDataStr(cd, "CREDS_REF_GUID_LS");
			
			// Default missing or blank node roles to "hub".
			if(selectedHostsRoleList == null || selectedHostsRoleList.size() < selectedHostsPublicNodeList.size() || ((String)selectedHostsRoleList.get(0)).trim().equals("")){

				// The null and size tests come before get(0), so get(0) only runs on a list at
				// least as long as the non-empty public list. When the list is long enough, only a
				// blank first entry triggers this pass. For example, public [n1,n2,n3] with roles
				// [leaf] gives [leaf,hub,hub], and roles ["",leaf] with two hosts gives
				// [hub,leaf].
				if(selectedHostsRoleList == null){
					selectedHostsRoleList = new ArrayList();
				}

				// Only indexes below the public list's size are visited. Blank entries there
				// become hub, and missing ones are appended, so a longer role list keeps its extra
				// entries untouched.
				for(int i = 0; i < selectedHostsPublicNodeList.size(); i++){
					if(selectedHostsRoleList.size() > i){
						if(((String)selectedHostsRoleList.get(i)).trim().equals("")){
							selectedHostsRoleList.set(i, "hub");
						}
						log("Node role for node "+ (i+1) +" is " + selectedHostsRoleList.get(i));
					}
					else{
						selectedHostsRoleList.add("hub");
						log("Adding role for node "+ (i+1) +" as " + selectedHostsRoleList.get(i));				
					}
				}
			}						
		}		
		else
		{
			LOGGER.error("Config data is NULL, unable to set the bean from Config.");
		}		
	}
	
	/**
	 * Main runtime step. It runs setDerivedData to load cluster, database, host and credential
	 * data through conn. It then writes the merged node and IP strings, homes, versions, passwords
	 * and flags into ConfigData. setDeploymentProperties or the matching setters must have run
	 * first, because setDerivedData needs the source names, the reference host, the credential
	 * GUIDs and the per-host lists. A ProcedureException from setDerivedData propagates before
	 * anything is written.
	 */
	public void setConfigData(ConfigData cd,Connection conn,String emUser) throws ProcedureException
	{
		log("Setting the Config data for Extend Cluster deployment...");
		emUserName = emUser;
		log("Using EM username: " + emUserName);
		setDerivedData(conn);
		
		String commaSepPubHostNamesStr = null;
		String commaSepPrivHostNamesStr = null;
		String commaSepPrivIPStr = null;
		String commaSepVipHostNamesStr = null;
		String commaSepVIPIPStr = null;
		
		// Each string combines the existing cluster hosts' values with the selected hosts' values.
		// The existing-host lists come from setDerivedData, which is why it runs first.
		commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(existingCRSHosts, selectedHostsPublicNodeList);
		commaSepPrivHostNamesStr = rtHelper.getCommaSeperatedListStr(existingHostsPrivName, selectedHostsPrivateNodeList);
		commaSepPrivIPStr = rtHelper.getCommaSeperatedIPListStr(existingHostsPrivIp, selectedHostsPrivateIPList);
		commaSepVipHostNamesStr = rtHelper.getCommaSeperatedListStr(existingHostsVipName, selectedHostsVirtualNodeList);
		commaSepVIPIPStr = rtHelper.getCommaSeperatedIPListStr(existingHostsVipIp, selectedHostsVirtualIPList);
		
		log("Comma Seperated Public Node Name List = " + commaSepPubHostNamesStr);
		log("Comma Seperated Private Node Name List = " + commaSepPrivHostNamesStr);
		log("Comma Seperated Private IP List = " + commaSepPrivIPStr);
		log("Comma Seperated VIP Node Name List = " + commaSepVipHostNamesStr);
		log("Comma Seperated VIP IP List = " + commaSepVIPIPStr);
		
		setConfigDataStr(cd, "PUB_NODELIST_ALL_NODES", commaSepPubHostNamesStr);
		// Covers only the selected hosts, while PUB_NODELIST_ALL_NODES above also includes the
		// existing cluster nodes.
		setConfigDataStr(cd, "PUB_NODELIST_ADD_INSTANCE_NODES", rtHelper.getCommaSeperatedListStr(selectedHostsPublicNodeList));
		
		setConfigDataStr(cd, "CLUSTERWARE_ORACLE_HOME_LOC", crsOH);
		setConfigDataStr(cd, "CLUSTER_ORACLE_HOME_NAME", crsOHName);
		
		// Version of the cluster named crsTgtName in clusterData, or 10.2.0.1.0 when the cluster
		// or its version is missing.
		setConfigDataStr(cd, "CLUSTER_VERSION",getClusterwareVersion(clusterData, crsTgtName));
		
		setConfigDataBoolean(cd, "IS_SERVICE_CENTRIC",isServiceCentric);
		// Recomputed from repository data for racTgtName before the 11.2 comparison. It replaces
		// any DB_VERSION loaded by setDeploymentProperties.
		sDBVersion = getDBVersion(clusterData, racTgtName);
		setConfigDataStr(cd, "DB_VERSION",sDBVersion);
		
		int result = oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil.compareVersion(sDBVersion, "11.2.0.1.0");
		if(result >= 0){
			is112Home = true;
		}
		setConfigDataBoolean(cd, "IS_GNS_CONFIGURED",isGnsConfigured);
		setConfigDataBoolean(cd, "IS_HOME_POST_112",is112Home);
		LOGGER.info("++++ gns configured :" + isGnsConfigured + " service centric : " + isServiceCentric);
		
		setConfigDataStr(cd, "DB_SID", racTgtName);
		setConfigDataStr(cd, "DB_ORACLE_HOME_LOC", racOH);
		// A missing home name falls back to this fixed name, and the field keeps that value for
		// later calls.
		if(ProvCommonUtil.isNullOrEmpty(racOHName))
		{
			racOHName = "OraDb11g_home1";
		}
		setConfigDataStr(cd, "DB_ORACLE_HOME_NAME", racOHName);
		// The data location is looked up in clusterData for the source database through
		// ProvCommonRegClustersHelper. The NIC string that follows comes from the reference host's
		// entry in existingHostsData.
		setConfigDataStr(cd, "ORADATA_LOC", ProvCommonRegClustersHelper.getInstance().getOraDataLocationForRAC(clusterData, racTgtName));
		setConfigDataStr(cd, "NICS", racHelper.getNICInfo(existingHostsData, referenceHost));
		
		setConfigDataSecureStr(cd, "DBPASSWORD", dbSysPassword);		
		
		if(isASMApplicable)
		{
			setConfigDataStr(cd, "ASM_ORACLE_HOME_LOC", asmOH);
			String tmpAsmOHHome = asmOHName;
			// Dots in the ASM home name become underscores, so asm.home.1 is written as
			// asm_home_1. A null name stays null and is passed to setConfigDataStr as is.
			if(tmpAsmOHHome != null)
				tmpAsmOHHome = tmpAsmOHHome.replace('.', '_');
			setConfigDataStr(cd, "ASM_ORACLE_HOME_NAME", tmpAsmOHHome);
			
			setConfigDataSecureStr(cd, "ASMPASSWORD", asmSysPassword);		
		}
		else			
		{
			// Without ASM, the three ASM keys are still written, each with an empty value.
			setConfigDataStr(cd, "ASM_ORACLE_HOME_LOC", "");
			setConfigDataStr(cd, "ASM_ORACLE_HOME_NAME", "");
			setConfigDataSecureStr(cd, "ASMPASSWORD", "");			
		}
		
		setConfigDataStr(cd, "PUB_NODE_LIST", commaSepPubHostNamesStr);
				
		setConfigDataStr(cd, "PRIV_NODELIST_VALUE", commaSepPrivHostNamesStr);
		setConfigDataStr(cd, "PRIV_IP_LIST_VALUE", commaSepPrivIPStr);	 
		
		setConfigDataStr(cd, "VIRTUAL_NODELIST_VALUE", commaSepVipHostNamesStr);
		setConfigDataStr(cd, "VIRTUAL_IP_LIST_VALUE", commaSepVIPIPStr);
		
		setConfigDataStr(cd, "REF_NODENAME", referenceHost);
		setConfigDataStr(cd, "CLUSTER_NAME", crsTgtName);
		setConfigDataStr(cd, "DB_TARGET", racTgtName);
		
		setConfigDataStr(cd, "AGENT_VERSION", racHelper.getAgentVersion(existingHostsData, referenceHost));
		setConfigDataStr(cd, "EM_REP_USER_NAME", emUserName);
		// The timestamp from setDerivedData is wrapped in slashes, so 12345 is written as /12345/.
		setConfigDataStr(cd, "SESSION_TS_LOC", "/" + sessionTimeStamp + "/");
		
		setConfigDataStr(cd, "REF_HOST_TZ", refHostTZ);
		setConfigDataStr(cd, "REF_HOST_ARU_ID", refHostAruID);
		
		setConfigDataBoolean(cd, "IS_CRS_HOME_SHARED", crsHomeShared);
		setConfigDataBoolean(cd, "IS_RAC_HOME_SHARED", dbHomeShared);
		setConfigDataBoolean(cd, "IS_ASM_HOME_SHARED", asmHomeShared);
		
		// Written as true unless the CRS and RAC users match and, when ASM applies, the ASM user
		// matches as well.
		setConfigDataBoolean(cd, "DIFF_USER", computeIfOracleHomeUsersDiff());
		
	    setConfigDataSecureStr(cd, "ASM_USER_OBF_PASSWORD", asmPassword);
	    setConfigDataStr(cd, "ASM_USERNAME", asmUsername);

	    setConfigDataSecureStr(cd, "CRS_USER_OBF_PASSWORD", crsPassword);
	    setConfigDataStr(cd, "CRS_USERNAME", crsUsername);
	    
	    setConfigDataBoolean(cd, "IS_PRE_REQ_ENABLED", runPrereqs);
	    
	    if(isASMApplicable)
	    {
	    	// Stored as the text true or false. It is true when at least one selected host has no
	    	// ASM target in clusterData.
	    	setConfigDataStr(cd, "IS_ASM_TGTS_TOBE_CONF", String.valueOf(!getAsmTgtRequiredHostsList().isEmpty()));	 
	    }  
	    else
			{
	    	setConfigDataStr(cd, "IS_ASM_TGTS_TOBE_CONF", "false"); 
			}
	    
	}
	
	/**
	 * Fills the repository-derived fields in a fixed order. The order is: cluster and host maps;
	 * the cluster bean holding the source database; ASM applicability and credential references;
	 * RAC and CRS homes and members; ASM home data; hosts per home; per-host bindings; existing
	 * hosts' private and virtual data; reference host details. Any missing piece throws
	 * ProcedureException and leaves the fields set so far in place.
	 */
	private void setDerivedData(Connection conn) throws ProcedureException
	{
		// Generated before the lookup because the DAO call takes it. setConfigData later reuses it
		// as SESSION_TS_LOC.
		sessionTimeStamp = String.valueOf(System.currentTimeMillis());
			
		if(ProvCommonUtil.isNullOrEmpty(sourceCluster))
		{
			throw new ProcedureException("Source cluster is invalid: " + sourceCluster);
		}
		
		// The result must contain both the cluster map and the hosts map. Anything else, including
		// null, ends in the ProcedureException at the bottom.
		Map dataMap = ProvCommonClusterSelectDAO.getInstance().getSelectedClusterInfo(conn, sourceCluster, sessionTimeStamp);		
		if(dataMap != null && dataMap.containsKey("KEY_CLUSTER_MAP")
				           && dataMap.containsKey("KEY_HOSTS_MAP"))
		{
			clusterData = (Map)dataMap.get("KEY_CLUSTER_MAP");
			existingHostsData = (Map)dataMap.get("KEY_HOSTS_MAP");

			if(ProvCommonUtil.isNullOrEmpty(sourceDatabase))
			{
				throw new ProcedureException("Source Database name is invalid: " + sourceDatabase);
			}
			
			//Fetches the Clusterware target containing the Database name
			ProvCommonClusterDataBean crsBean = ProvCommonRegClustersHelper.getInstance().getClusterHavingRACTarget(clusterData, sourceDatabase);
			// The cluster bean is the one whose databases include sourceDatabase. A missing bean
			// or a missing database map ends in the else branch below.
			if(crsBean != null && crsBean.getClusterDatabases() != null)
			{
				ProvCommonRACDatabaseDataBean racBean = (ProvCommonRACDatabaseDataBean)(crsBean.getClusterDatabases().get(sourceDatabase));
				if(racBean == null)
				{
					throw new ProcedureException("Could not fetch the RAC target details for the target: " + sourceDatabase);
				}
				
				// Must be decided before buildJobCredentials, which only demands an ASM credential
				// GUID when this flag is true.
				if(racBean.isOnASM())
				{
					LOGGER.debug("Source Database for extend is on ASM");
					isASMApplicable = true;
				}
				else
				{
					LOGGER.debug("Source Database for extend is NOT on ASM");
					isASMApplicable = false;
				}
				
				buildJobCredentials(conn);
				
				//Populate RAC data
				racTgtName = sourceDatabase;
				racOH = racBean.getOracleHome();
				racOHName = racBean.getOracleHomeName();
				existingRACHosts = racBean.getMemberNodes();
				
				// The reference host must be one of the database's member nodes; otherwise the run
				// stops here.
				if(existingRACHosts == null || existingRACHosts.size() == 0)
				{
					throw new ProcedureException("Could not fetch the Database node list for target: " + sourceDatabase);
				}
				
				if(!existingRACHosts.contains(referenceHost))
				{
					throw new ProcedureException("The Reference host: " + referenceHost +
							                     " is not part of the database node list: " + existingRACHosts);
				}
				
				//Populate CRS data
				crsTgtName = sourceCluster == null ? crsBean.getClusterName() : sourceCluster;
				crsOH = crsBean.getOracleHome();
				crsOHName = crsBean.getOracleHomeName();
				existingCRSHosts = crsBean.getMemberNodes();		
				
				if(existingCRSHosts == null || existingCRSHosts.size() == 0)
				{
					throw new ProcedureException("Could not fetch the Clusterware node list for target: " + crsTgtName);
				}

			
				//Populate ASM data from the first database instance
				ProvCommonDBInstanceDataBean dbBean = racBean.getFirstDBInstance();
				// ASM details are read from the first database instance. The ASM host list starts
				// as a copy of the RAC member nodes.
				if(dbBean == null)
				{
					throw new ProcedureException("Could not fetch the Database instance details for target: " + sourceDatabase);
				}
				
				if(isASMApplicable)
				{
					//Populate ASM data
					asmOH = dbBean.getAsmOracleHome();
					asmOHName = dbBean.getAsmOracleHomeName();
					asmTgtName = dbBean.getAsmTargetName();

					existingASMHosts = new ArrayList(existingRACHosts);
				}

											
				log("Source Database: RAC node list: " + existingRACHosts);				
				log("Source Database: CRS node list: " + existingCRSHosts);				
				
				log("RAC target name: " + racTgtName);				
				log("RAC Oracle home: " + racOH);				
				log("RAC Oracle home name: " + racOHName);				

				log("CRS target name: " + crsTgtName);				
				log("CRS Oracle home: " + crsOH);				
				log("CRS Oracle home name: " + crsOHName);				

				if(!ProvCommonUtil.isNullOrEmpty(asmTgtName))
				{
					log("ASM target name: " + asmTgtName);				
					log("ASM Oracle home: " + asmOH);				
					log("ASM Oracle home name: " + asmOHName);				
				}
				
				try
				{
					// Collects the hosts that already have each home path. The
					// *HomeRequiredHostsList methods subtract these lists. hostsWithASMOH stays
					// null without ASM. The ASM-home builders reach it only when asmOH is set,
					// which happens only in the ASM branch above.
					hostsWithRACOH = ProvCommonHostsForOHDAO.getInstance().getHostsWithOracleHome(conn, racOH);
					hostsWithCRSOH = ProvCommonHostsForOHDAO.getInstance().getHostsWithOracleHome(conn, crsOH);				
					if(isASMApplicable)
					{
						hostsWithASMOH = ProvCommonHostsForOHDAO.getInstance().getHostsWithOracleHome(conn, asmOH);									
					}
				}
				catch(SQLException sqle)
				{
					LOGGER.debug("SQL exception when trying to hit repository for hosts with oracle home", sqle);
		        	throw new ProcedureException("SQL exception when trying to hit repository for hosts with oracle home", sqle);
				}
				
				// Both maps look up per-host values by position in the public list, so the work
				// dir and role lists must be at least as long. setDeploymentProperties guarantees
				// this, but the setters alone do not.
				setWorkDirMap();
				setRoleMap();
				existingHostsPrivName = racHelper.getPrivateHostNameList(existingHostsData, existingCRSHosts);
				existingHostsPrivIp   = racHelper.getPrivateIPList(existingHostsData, existingCRSHosts);
				existingHostsVipName  = racHelper.getVIPHostNameList(existingHostsData, existingCRSHosts);
				existingHostsVipIp    = racHelper.getVIPIPList(existingHostsData, existingCRSHosts);

				log("List of private hostnames of existing hosts:" + existingHostsPrivName);
				log("List of private IPs of existing hosts:" + existingHostsPrivIp);
				log("List of virtual hostnames of existing hosts:" + existingHostsVipName);
				log("List of virtual IPs of existing hosts:" + existingHostsVipIp);

				refHostTZ = racHelper.getHostTimeZone(existingHostsData, referenceHost);
				// The reference host's platform ARU id is read from the repository and later
				// written as REF_HOST_ARU_ID.
				refHostAruID = ProvCommonDAO.getPlatformAruId(conn, referenceHost);
			}
			else
			{
				throw new ProcedureException("Could not fetch the Clusterware target details containing the Database for extend: " + sourceDatabase);				
			}
		}
		else
		{
			throw new ProcedureException("Cluster data could not be built from repository information, cannot set the runtime data");		
		}		
	}
	
	/**
	 * Maps each public host name to its work dir by position. For example, [n1,n2] with [/w1,/w2]
	 * maps n1 to /w1 and n2 to /w2. A repeated host name keeps the later dir, and a shorter dir
	 * list throws IndexOutOfBoundsException.
	 */
	private void setWorkDirMap()
	{
		selHostWorkDirBindings = new HashMap();
		
		for(int i = 0; i < selectedHostsPublicNodeList.size(); i++)
		{
			selHostWorkDirBindings.put(selectedHostsPublicNodeList.get(i), selectedHostsWorkDirList.get(i));
		}
	}
	
	/**
	 * Same positional pairing as setWorkDirMap, applied to the role list. buildAllTargetsList and
	 * buildCRSAddNodeTgtList read roles from this map.
	 */
	private void setRoleMap()
	{
		selHostRoleBindings = new HashMap();
		
		for(int i = 0; i < selectedHostsPublicNodeList.size(); i++)
		{
			selHostRoleBindings.put(selectedHostsPublicNodeList.get(i), selectedHostsRoleList.get(i));
		}
	}
	
	/**
	 * Resolves each required GUID into a credential reference through getCredRefByGUID. The CRS,
	 * RAC, root and agent GUIDs are mandatory. The ASM GUID is mandatory only when ASM applies,
	 * and its reference stays null otherwise.
	 */
	private void buildJobCredentials(Connection conn) throws ProcedureException
	{
		if(ProvCommonUtil.isNullOrEmpty(crsHomeCredRefGUID))
		{
			throw new ProcedureException("Error setting job credentials, Crs Home creds name is invalid: " + crsHomeCredRefGUID);
		}
		crsHomeCredRef = getCredRefByGUID(crsHomeCredRefGUID);
		
		if(ProvCommonUtil.isNullOrEmpty(racHomeCredRefGUID))
		{
			throw new ProcedureException("Error setting job credentials, Rac Home creds name is invalid: " + racHomeCredRefGUID);
		}
		racHomeCredRef = getCredRefByGUID(racHomeCredRefGUID);
		
		if(isASMApplicable)
		{
			if(ProvCommonUtil.isNullOrEmpty(asmHomeCredRefGUID))
			{
				throw new ProcedureException("Error setting job credentials, ASM Home creds name is invalid: " + asmHomeCredRefGUID);
			}
			asmHomeCredRef = getCredRefByGUID(asmHomeCredRefGUID);
		}
		
		if(ProvCommonUtil.isNullOrEmpty(rootCredRefGUID))
		{
			throw new ProcedureException("Error setting job credentials, root creds name is invalid: " + rootCredRefGUID);
		}
		rootCredRef = getCredRefByGUID(rootCredRefGUID);
		
		if(ProvCommonUtil.isNullOrEmpty(agentHomeCredRefGUID))
		{
			throw new ProcedureException("Error setting job credentials, agent creds name is invalid: " + agentHomeCredRefGUID);
		}
		agentHomeCredRef = getCredRefByGUID(agentHomeCredRefGUID);
		
		//Credential usage name to credential reference
		credRefMap = new HashMap();
		credRefMap.put("crs_os_creds", crsHomeCredRef);
		credRefMap.put("rac_os_creds", racHomeCredRef);
		credRefMap.put("asm_os_creds", asmHomeCredRef);
		credRefMap.put("root_creds", rootCredRef);
		credRefMap.put("agent_os_creds", agentHomeCredRef);
	}
	
	/**
	 * setDerivedData sets it from whether the source database is on ASM, and it can also be set
	 * directly. It gates the ASM credential check and the ASM home query in setDerivedData, as
	 * well as the ASM branches of the SSH, archive and copy builders.
	 */
	private boolean isASMApplicable = false;	
	
	/**
	 * Empty until setDerivedData runs. The ASM values stay null when ASM does not apply, and the
	 * asmOH != null tests in the ASM builders rely on that.
	 */
	private String crsOH = null;
	private String racOH = null;
	private String asmOH = null;
	private String crsOHName = null;
	private String racOHName = null;
	private String asmOHName = null;
	private String crsTgtName = null;
	private String racTgtName = null;
	private String asmTgtName = null;
	
	/**
	 * Member nodes of the database and of the cluster as recorded in the repository.
	 * getRacTgtRequiredHostsList and getCrsTgtRequiredHostsList subtract these from the selection.
	 */
	private List existingRACHosts = null;
	private List existingCRSHosts = null;
	private List existingASMHosts = null;
	
	/**
	 * Hosts on which each home path already exists. The *HomeRequiredHostsList methods subtract
	 * these from the selection.
	 */
	private List hostsWithRACOH = null;
	private List hostsWithASMOH = null;
	private List hostsWithCRSOH = null;
	
	//Hold the selected host data with the hostname as the key.
	private Map selHostWorkDirBindings = null;
	private Map selHostRoleBindings = null;
	
	//Cluster name as key and the cluster bean as value
	private Map clusterData = null;
	/**
	 * Host map from the same lookup as clusterData. racHelper reads NICs, private and virtual
	 * names and IPs, the time zone and the agent version from it.
	 */
	private Map existingHostsData = null;

	/**
	 * Private and virtual names and IPs of the existing cluster hosts. They are merged with the
	 * selected hosts' lists into the node strings and prereq values.
	 */
	private List existingHostsPrivName = null;
	private List existingHostsPrivIp = null;
	private List existingHostsVipName = null;
	private List existingHostsVipIp = null;
	private String emUserName = null;
	private String refHostTZ = null;
	private String refHostAruID = null;
	private String sessionTimeStamp = null;
	
	//Creds
	private EMCredentialReference crsHomeCredRef = null;
	private EMCredentialReference racHomeCredRef = null;
	private EMCredentialReference asmHomeCredRef = null;
	private EMCredentialReference agentHomeCredRef = null;
	private EMCredentialReference rootCredRef = null;
	private String crsHomeCredRefGUID = null;
	private String racHomeCredRefGUID = null;
	private String asmHomeCredRefGUID = null;
	private String agentHomeCredRefGUID = null;
	private String rootCredRefGUID = null;
	private String databaseCredRefGUID = null;
	private String asmCredRefGUID = null;
	private String lsCredRefGUID = null;	
	
	/**
	 * Null until buildJobCredentials runs. createDeplTarget dereferences it, so no builder can
	 * work before setDerivedData has run.
	 */
	private HashMap credRefMap = null;
	private static final String CRED_SEP = ":";
	
	//Getter setter methods
	public String getSourceDatabase() {
		return sourceDatabase;
	}

	public void setSourceDatabase(String sourceDatabase) {
		this.sourceDatabase = sourceDatabase;
	}

	public String getReferenceHost() {
		return referenceHost;
	}

	public void setReferenceHost(String referenceHost) {
		this.referenceHost = referenceHost;
	}

	public String getReferenceHostWorkDir() {
		return referenceHostWorkDir;
	}

	public void setReferenceHostWorkDir(String referenceHostWorkDir) {
		this.referenceHostWorkDir = referenceHostWorkDir;
	}
	
	public String getCrsExcludeFilesList() {
		return crsExcludeFilesList;
	}

	public void setCrsExcludeFilesList(String crsExcludeFilesList) {
		this.crsExcludeFilesList = crsExcludeFilesList;
	}

	public String getDbExcludeFilesList() {
		return dbExcludeFilesList;
	}

	public void setDbExcludeFilesList(String dbExcludeFilesList) {
		this.dbExcludeFilesList = dbExcludeFilesList;
	}

	public String getAsmExcludeFilesList() {
		return asmExcludeFilesList;
	}

	public void setAsmExcludeFilesList(String asmExcludeFilesList) {
		this.asmExcludeFilesList = asmExcludeFilesList;
	}

	public boolean isCrsHomeShared() {
		return crsHomeShared;
	}

	public void setCrsHomeShared(boolean crsHomeShared) {
		this.crsHomeShared = crsHomeShared;
	}

	public boolean isDbHomeShared() {
		return dbHomeShared;
	}

	public void setDbHomeShared(boolean dbHomeShared) {
		this.dbHomeShared = dbHomeShared;
	}

	public boolean isAsmHomeShared() {
		return asmHomeShared;
	}

	public void setAsmHomeShared(boolean asmHomeShared) {
		this.asmHomeShared = asmHomeShared;
	}

	public List getSelectedHostsPublicNodeList() {
		return selectedHostsPublicNodeList;
	}

	/**
	 * The setters store the given list as is. They skip the validation and role padding that
	 * setDeploymentProperties performs.
	 */
	public void setSelectedHostsPublicNodeList(List selectedHostsPublicNodeList) {
		this.selectedHostsPublicNodeList = selectedHostsPublicNodeList;
	}

	public List getSelectedHostsPrivateNodeList() {
		return selectedHostsPrivateNodeList;
	}

	public void setSelectedHostsPrivateNodeList(List selectedHostsPrivateNodeList) {
		this.selectedHostsPrivateNodeList = selectedHostsPrivateNodeList;
	}

	public List getSelectedHostsPrivateIPList() {
		return selectedHostsPrivateIPList;
	}

	public void setSelectedHostsPrivateIPList(List selectedHostsPrivateIPList) {
		this.selectedHostsPrivateIPList = selectedHostsPrivateIPList;
	}

	public List getSelectedHostsVirtualNodeList() {
		return selectedHostsVirtualNodeList;
	}

	public void setSelectedHostsVirtualNodeList(List selectedHostsVirtualNodeList) {
		this.selectedHostsVirtualNodeList = selectedHostsVirtualNodeList;
	}
	
	public List getSelectedHostsVirtualIPList() {
		return selectedHostsVirtualIPList;
	}

	public void setSelectedHostsVirtualIPList(List selectedHostsVirtualIPList) {
		this.selectedHostsVirtualIPList = selectedHostsVirtualIPList;
	}
	
	public List getSelectedHostsWorkDirList() {
		return selectedHostsWorkDirList;
	}

	public void setSelectedHostsWorkDirList(List selectedHostsWorkDirList) {
		this.selectedHostsWorkDirList = selectedHostsWorkDirList;
	}
	
	public String getCrsUsername() {
		return crsUsername;
	}

	public void setCrsUsername(String crsUsername) {
		this.crsUsername = crsUsername;
	}

	public String getRacUsername() {
		return racUsername;
	}

	public void setRacUsername(String racUsername) {
		this.racUsername = racUsername;
	}

	public String getAsmUsername() {
		return asmUsername;
	}

	public void setAsmUsername(String asmUsername) {
		this.asmUsername = asmUsername;
	}

	public String getAgentUsername() {
		return agentUsername;
	}

	public void setAgentUsername(String agentUsername) {
		this.agentUsername = agentUsername;
	}

	public String getCrsPassword() {
		return crsPassword;
	}

	public void setCrsPassword(String crsPassword) {
		this.crsPassword = crsPassword;
	}

	public String getRacPassword() {
		return racPassword;
	}

	public void setRacPassword(String racPassword) {
		this.racPassword = racPassword;
	}

	public String getAsmPassword() {
		return asmPassword;
	}

	public void setAsmPassword(String asmPassword) {
		this.asmPassword = asmPassword;
	}

	public String getAgentPassword() {
		return agentPassword;
	}

	public void setAgentPassword(String agentPassword) {
		this.agentPassword = agentPassword;
	}
		
	public String getDbSysUsername() {
		return dbSysUsername;
	}

	public void setDbSysUsername(String dbSysUsername) {
		this.dbSysUsername = dbSysUsername;
	}

	public String getDbSysPassword() {
		return dbSysPassword;
	}

	public void setDbSysPassword(String dbSysPassword) {
		this.dbSysPassword = dbSysPassword;
	}

	public String getAsmSysUsername() {
		return asmSysUsername;
	}

	public void setAsmSysUsername(String asmSysUsername) {
		this.asmSysUsername = asmSysUsername;
	}

	public String getAsmSysPassword() {
		return asmSysPassword;
	}

	public void setAsmSysPassword(String asmSysPassword) {
		this.asmSysPassword = asmSysPassword;
	}
	
	public boolean isRunDeployment() {
		return runDeployment;
	}

	public void setRunDeployment(boolean runDeployment) {
		this.runDeployment = runDeployment;
	}

	/**
	 * setDeploymentProperties overrides this value, and either setConfigData method may still
	 * raise it to true from the database version.
	 */
	public void set112DBHome(boolean is112Home) {
		this.is112Home = is112Home;
	}
	
	public boolean is112DBHome() {
		return is112Home;
	}
	
	public void setGnsConfigured(boolean isGnsConfigured) {
		this.isGnsConfigured = isGnsConfigured;
	}
	
	public boolean isGnsConfigured() {
		return isGnsConfigured;
	}

	public void setServiceCentric(boolean isServiceCentric) {
		LOGGER.info("++++ setting service centric value to :" + isServiceCentric);
		this.isServiceCentric = isServiceCentric;
	}
	
	public boolean isServiceCentric() {
		return isServiceCentric;
	}
		
	public void setDBVersion(String dbVersion) {
		this.sDBVersion = dbVersion;
	}
	
	public String getDBVersion() {
		return sDBVersion;
	}
	
	//Helper methods
	public String getDBVersion(Map clusterData,String dbTgtName)
	{
		String ret = "10.2.0.1.0";
		if(clusterData != null && !ProvCommonUtil.isNullOrEmpty(dbTgtName))
		{
			ProvCommonRACDatabaseDataBean rBean = ProvCommonRegClustersHelper.getInstance().getRACDBDataBean(clusterData, dbTgtName);
			if(rBean != null && !ProvCommonUtil.isNullOrEmpty(rBean.getRacDBVersion()))
			{
				ret = rBean.getRacDBVersion();
				LOGGER.debug("RAC Database version is: " + ret);
				LOGGER.info("++++++++RAC Database version is: " + ret);
			}
			else
			{
				LOGGER.debug("Could not find Rac Database Version. Defaulting to: " + ret);
			}
		}				
		return ret;
	}
	
	/**
	 * Looks up clusterData directly by cluster name. It falls back to the same 10.2.0.1.0 default
	 * under the same conditions as getDBVersion.
	 */
	private String getClusterwareVersion(Map clusterData,String crsTgtName)
	{
		String ret = "10.2.0.1.0";
		if(clusterData != null && !ProvCommonUtil.isNullOrEmpty(crsTgtName))
		{
			ProvCommonClusterDataBean rBean = (ProvCommonClusterDataBean)clusterData.get(crsTgtName);
			if(rBean != null && !ProvCommonUtil.isNullOrEmpty(rBean.getVersion()))
			{
				ret = rBean.getVersion();
				LOGGER.debug("ClusterwareVersion is: " + ret);
			}
			else
			{
				LOGGER.debug("Could not find ClusterwareVersion. Defaulting to: " + ret);
			}
		}				
		return ret;
	}
		
	/**
	 * Starts at true and becomes false only when the CRS and RAC users are equal and, if ASM
	 * applies, the ASM user equals them too. For example, u1, u1 and u1 with ASM gives false,
	 * while u1, u1 and u2 with ASM gives true. A null CRS user also leaves it true.
	 */
	private boolean computeIfOracleHomeUsersDiff()
	{
		boolean isDiff = true;
		
		LOGGER.debug("CRS user name: " + crsUsername + ", RAC user: " + racUsername);	
		if(crsUsername != null)
		{
		if(crsUsername.equals(racUsername))
		{
			if(isASMApplicable)
			{
				LOGGER.debug("ASM applicable and ASM user name: " + asmUsername);	
				if(asmUsername != null)
				{
				if(crsUsername.equals(asmUsername))
				{
					LOGGER.debug("CRS, RAC, ASM homes have same username: " + crsUsername);	
					isDiff = false;					
				}
				else
				{
					LOGGER.debug("CRS, RAC homes have same username: " + crsUsername + " but ASM is applicable and ASM username:" 
									+asmUsername+ "is different.");	
					isDiff = true;										
				}
			}
				else
				{
					// isDiff keeps its initial true here, so a missing ASM user counts as a
					// different user.
					LOGGER.error("ASM is applicable but ASM user name is NULL");	
				}
			}
			else
			{
				LOGGER.debug("CRS, RAC homes have same username: " + crsUsername + " and ASM is notapplicable");	
				isDiff = false;					
			}			
		}
		else
		{
			LOGGER.info("CRS home user: " + crsUsername + "and RAC home user: " + racUsername + " are different");	
			isDiff = true;		
		}
		}
		else
		{
			// Without a CRS user the method returns its initial true.
			LOGGER.error("CRS home user name is NULL, cannot proceed with the check");
		}
		
		return isDiff;
	}
	
	/**
	 * The selected hosts minus those that already have the CRS home, in selection order. For
	 * example, [h1,h2,h3] minus [h1,h4] gives [h2,h3]. The copy leaves the field untouched, and a
	 * null hostsWithCRSOH before setDerivedData throws NullPointerException.
	 */
	public List getCrsHomeRequiredHostsList()
	{
		List retList = null;
		
		retList = new ArrayList(selectedHostsPublicNodeList);
		retList.removeAll(hostsWithCRSOH);
		
		return retList;		
	}
	
	/**
	 * Subtracts cluster membership rather than home presence. A host that already has the CRS home
	 * but is not a member still appears here.
	 */
	public List getCrsTgtRequiredHostsList()
	{
		List retList = null;
		
		retList = new ArrayList(selectedHostsPublicNodeList);
		retList.removeAll(existingCRSHosts);
		
		return retList;		
	}
	
	/**
	 * Same subtraction as the CRS variant, using the hosts that already have the RAC home.
	 */
	public List getRacHomeRequiredHostsList()
	{
		List retList = null;
		
		retList = new ArrayList(selectedHostsPublicNodeList);
		retList.removeAll(hostsWithRACOH);
		
		return retList;		
	}
	
	/**
	 * Selected hosts that are not yet member nodes of the source database.
	 */
	public List getRacTgtRequiredHostsList()
	{
		List retList = null;
		
		retList = new ArrayList(selectedHostsPublicNodeList);
		retList.removeAll(existingRACHosts);
		
		return retList;		
	}
	
	
	public List getAsmTgtRequiredHostsList()
	{
		List allASMList = null;
		List asmHomeReqdList = null;
		List selTgtsList = new ArrayList(selectedHostsPublicNodeList);
		allASMList = ProvCommonRegClustersHelper.getInstance().getASMHostList(clusterData);
		allASMList.retainAll(selTgtsList);
		if(!allASMList.isEmpty()){
			LOGGER.debug("Skipping targets for ASM, since ASM is already available : " + allASMList);
		}
		// The returned list is a fresh copy of the selection minus every host that clusterData
		// lists as having ASM.
		asmHomeReqdList = new ArrayList(selectedHostsPublicNodeList);
		allASMList = ProvCommonRegClustersHelper.getInstance().getASMHostList(clusterData);
		asmHomeReqdList.removeAll(allASMList);
		return asmHomeReqdList;		
	}
	
	/**
	 * Subtracts hostsWithASMOH, which is only filled when ASM applies. The callers reach this
	 * method only when asmOH is set.
	 */
	public List getAsmHomeRequiredHostsList()
	{
		List asmHomeReqdList = null;
		
		asmHomeReqdList = new ArrayList(selectedHostsPublicNodeList);
		asmHomeReqdList.removeAll(hostsWithASMOH);
		
		return asmHomeReqdList;		
	}
	
	/**
	 * Adds one host target for every selected host, using exactly the given usages; this list
	 * variant of createDeplTarget does not append root_creds. The copy is never null, so only an
	 * empty selection throws.
	 */
	public void buildAllTargetsCrsList(TargetList allTgtsCrsList, List<String> credUsage) throws ProcedureException 
	{
		String hostName = null;
		Target target = null;
		List targetsList = null;
				
		targetsList = new ArrayList(selectedHostsPublicNodeList);			
				
		if(targetsList != null && !targetsList.isEmpty())
		{
			for(Iterator ite = targetsList.iterator(); ite.hasNext();)
			{
				hostName = (String)ite.next();					
				target = createDeplTarget(allTgtsCrsList, hostName, credUsage);
				allTgtsCrsList.add(target);
			}			
		}
		else
		{
			throw new ProcedureException("List of existing CRS Hosts is empty");
		}
						
	}

	/**
	 * Builds prereq targets in two groups: existing cluster nodes first, then the selected hosts
	 * outside the cluster. Each target gets the common host data, work dir and dispatcher
	 * location, and comma-separated node and IP lists for prereq checks. An empty existing-node
	 * list throws before any new host is added.
	 */
	public void buildAllTargetsList(TargetList allTgtsList, List<String> credUsage) throws ProcedureException 
	{
		String hostName = null;
		Target target = null;
		List targetsList = null;
				
		//First build the existing CRS nodes
		targetsList = new ArrayList(selectedHostsPublicNodeList);
		// The new hosts are computed before the loops: the selected hosts minus the existing
		// cluster members.
		targetsList.removeAll(existingCRSHosts);		
				
		if(existingCRSHosts != null && !existingCRSHosts.isEmpty())
		{
			for(Iterator ite = existingCRSHosts.iterator(); ite.hasNext();)
			{
				hostName = (String)ite.next();	
				target = createDeplTarget(allTgtsList,hostName, credUsage);
				setCommonHostDataForAllTgtsList(target);
				String workDir = null;
				String role = null;
				// Existing nodes that are also selected use their own work dir and role. Other
				// existing nodes use the reference host's work dir and a null role, which
				// setTargetData skips.
				if(selectedHostsPublicNodeList.contains(hostName))
				{
					workDir = (String)selHostWorkDirBindings.get(hostName);
					role = (String)selHostRoleBindings.get(hostName);
				}	
				else
				{
					workDir = referenceHostWorkDir;
				}
				setTargetData(target, "WORK_DIR_LOC", workDir);
				setTargetData(target, "CLUSTER_NODE_ROLE_NAME", role);
				setTargetData(target, "DISPATCHER_LOC", workDir);
				// Existing nodes receive prereq lists that contain the selected hosts' values
				// only.
				setTargetData(target, "PRIV_NODELIST_PREREQS", 
									  rtHelper.getCommaSeperatedListStr(selectedHostsPrivateNodeList));
				setTargetData(target, "PRIV_IP_LIST_PREREQS", 
									  rtHelper.getCommaSeperatedIPListStr(selectedHostsPrivateIPList));
				setTargetData(target, "VIRTUAL_NODELIST_PREREQS", 
										rtHelper.getCommaSeperatedListStr(selectedHostsVirtualNodeList));
				setTargetData(target, "VIRTUAL_IP_LIST_PREREQS", 
										rtHelper.getCommaSeperatedIPListStr(selectedHostsVirtualIPList));
				allTgtsList.add(target);				
			}
		}
		else
		{
			throw new ProcedureException("List of existing CRS Hosts is empty");
		}

		//Now build the non CRS hosts
		if(targetsList != null && !targetsList.isEmpty())
		{
			for(Iterator ite = targetsList.iterator(); ite.hasNext();)
			{
				hostName = (String)ite.next();	
				target = createDeplTarget(allTgtsList,hostName, credUsage);		
				setCommonHostDataForAllTgtsList(target);
				
				setTargetData(target, "WORK_DIR_LOC", (String)selHostWorkDirBindings.get(hostName));
				setTargetData(target, "DISPATCHER_LOC", (String)selHostWorkDirBindings.get(hostName));
				// New nodes receive the existing and selected private names joined with the
				// existing hosts' VIP names. The IP key likewise joins private IPs with the
				// existing VIP IPs.
				setTargetData(target, "PRIV_NODELIST_PREREQS", 
									   rtHelper.joinCommaSeperatedStrings(
									   rtHelper.getCommaSeperatedListStr(existingHostsPrivName, selectedHostsPrivateNodeList),
									   rtHelper.getCommaSeperatedListStr(existingHostsVipName)));
				setTargetData(target, "PRIV_IP_LIST_PREREQS", 
						rtHelper.joinCommaSeperatedStrings(rtHelper.getCommaSeperatedIPListStr(existingHostsPrivIp, selectedHostsPrivateIPList),
								rtHelper.getCommaSeperatedIPListStr(existingHostsVipIp)));
				setTargetData(target, "VIRTUAL_NODELIST_PREREQS", 
										rtHelper.getCommaSeperatedListStr(selectedHostsVirtualNodeList));
				setTargetData(target, "VIRTUAL_IP_LIST_PREREQS", 
										rtHelper.getCommaSeperatedIPListStr(selectedHostsVirtualIPList));
				allTgtsList.add(target);				
			}
		}
		else
		{
			LOGGER.debug("All the selected targets have already CRS in them.");
		}
	}

	/**
	 * Sets the property only when both the target and the key are non-null. A null value is logged
	 * at debug level and not set, while a non-null value is written to the job log.
	 */
	private void setTargetData(Target tgt, String key, String value)
   { 
		if(tgt != null && key != null)
		{
			if(value != null)
			{	log("Target value: " + value  + " for variable: " + key);
			setTargetPropertyForStringVal(tgt, key, value);
			}
			else
			{
				LOGGER.debug("Target value is NULL for key: " + key);
			}	
		}
   	}
		
	/**
	 * Same null handling as setTargetData, but the value itself is never logged.
	 */
	private void setTargetValue(Target tgt, String key, String value)
	{ 
		if(tgt != null && key != null)
		{
			if(value != null)
			{
			  setTargetPropertyForStringVal(tgt, key, value);
			}
			else
			{
				LOGGER.debug("Target value is NULL for key: " + key);
			}	
		}
	}
	
	/**
	 * Logs only the value's length, never the value, before setting it.
	 */
	private void setTargetSecureData(Target tgt, String key, String value)
	{ 
		if(tgt != null && key != null)
		{
			if(value != null)
			{
				log("Target value: Secure value - ** NOT DISPLAYED ** of length " + value.length() + " for variable: " + key);
				setTargetPropertyForStringVal(tgt, key, value);
			}
			else
			{
				LOGGER.debug("Target value is NULL for key: " + key);
			}	
		}
	}
		
	/**
	 * Appends root_creds to the single usage, so crs_os_creds becomes [crs_os_creds, root_creds].
	 */
	private Target createDeplTarget(TargetList hostTargets, String targetName, String credUsage) throws ProcedureException {
		ArrayList<String> credUsageDefs = new ArrayList<String>();
		credUsageDefs.add(credUsage);
		credUsageDefs.add("root_creds");
		return createDeplTarget(hostTargets, targetName, credUsageDefs);
	}
	
	/**
	 * Requires buildJobCredentials to have filled credRefMap. A usage with no reference is skipped
	 * with a debug log, and credential errors are logged and rethrown as ProcedureException.
	 */
	private Target createDeplTarget(TargetList hostTargets, String targetName, List<String> credUsages) throws ProcedureException 
	{
		Target target = null;
		String credUsage = null;
		
		if(hostTargets != null && targetName != null && credUsages != null)
		{
			//Setup the host for install
			target = hostTargets.createTarget();
			target.setName(targetName);	
			target.setType("host");
			//Add the creds, use the credentials set by the user
			for(Iterator credsIterator = credUsages.iterator(); credsIterator.hasNext();) {
				credUsage = (String) credsIterator.next();
				try {
					EMCredentialReference emcredRef = (EMCredentialReference) credRefMap.get(credUsage);					
					// Credential-set references are first bound to this host name through
					// setTargetNameForPreferCreds.
					if(emcredRef instanceof EMCredentialReferenceForCredSet){
						emcredRef = setTargetNameForPreferCreds(emcredRef, targetName);				
					}			
					if (emcredRef != null) {
						target.addCredential(credUsage, emcredRef);
					} else {
						LOGGER.debug("The credentialRef for usage Name " + credUsage + "on Target "
								+ targetName + " is null");
					}
				} catch (CredentialException e) {
					LOGGER.debug("Exception when add the credential for target :" + targetName);
					throw new ProcedureException("Exception when add the credential for target :" + targetName, e);
				}
			}
			log("Adding target for: " + targetName);
		}
		else
		{
			throw new ProcedureException("Either target name : " + targetName + " or target creds : " + credUsage + " is null");								
		}
		
		return target;
	}	
	
	/**
	 * Adds the prereq entry point computed from the host's membership in the RAC, CRS and home
	 * lists. It then adds the work dir and RAC credential data, both as plain USERNAME and
	 * PASSWORD and as REF_ and REP_ values.
	 */
	private void setCommonHostDataForAllTgtsList(Target target)
	{ 
		setTargetData(target, "TARGET_PREREQ_MAPPINGS",
							  rtHelper.getTargetSpecificPrereqEntryPoint(target.getName(), existingRACHosts, existingCRSHosts, isASMApplicable, hostsWithRACOH, hostsWithASMOH, hostsWithCRSOH));
		
		// Hosts that are not selected have no binding, so these two keys are skipped for them.
		String workDir = (String)selHostWorkDirBindings.get(target.getName());
		setTargetData(target, "WORK_DIR_LOC", workDir);
		setTargetData(target, "DISPATCHER_LOC", workDir);
		setCommonHostData(target, racHomeCredRef);
		setHostDataForHomesTgtList(target, racHomeCredRef);
	}
	
	private void setCommonHostData(Target target, EMCredentialReference emCredRef)
	{ 
		if(target != null && emCredRef != null)
		{
		if (emCredRef instanceof EMCredentialReferenceForCredSet) {
			emCredRef = setTargetNameForPreferCreds(emCredRef, target.getName());				
		}
		String user = getUsername(emCredRef);
		String passwd = getPassword(emCredRef);
		String obfPasswd = obfuscate(passwd);

		if(user != null)
			setTargetData(target, "USERNAME", user);
		if(passwd != null)
		{
			setTargetValue(target, "OBFUSCATED_PASSWORD", obfPasswd);
			setTargetSecureData(target, "PASSWORD", passwd);
		}
		}
	else
	{
		LOGGER.debug("target is null or EMCredentialReference is null when setCommonHostData");
	}
   }
	
	private void setCommonHostData(Target target, String credUsage)
	{ 
		if(target != null && !ProvisioningUtil.isNullOrEmpty(credUsage))
		{
			EMCredentialReference emCredRef = (EMCredentialReference) credRefMap.get(credUsage);
			if (emCredRef instanceof EMCredentialReferenceForCredSet) {
				emCredRef = setTargetNameForPreferCreds(emCredRef, target.getName());				
			}
			
			String user = getUsername(emCredRef);
			String passwd = getPassword(emCredRef);
			String obfPasswd = obfuscate(passwd);
			
			if(user != null)
				setTargetData(target, "USERNAME", user);
			if(passwd != null)
			{
				setTargetValue(target, "OBFUSCATED_PASSWORD", obfPasswd);
				setTargetSecureData(target, "PASSWORD", passwd);	
			}
		}
		else
		{
			LOGGER.debug("target is null or credUsage is null when setCommonHostData");
		}
	}	
	
	/**
	 * Job log output needs both the execution context and the connection from setContext. Without
	 * them, messages go to the debug logger.
	 */
	private void log(String message)
	{
		if(executionContext != null && conn != null)
		{
			ProvCommonProcedureUtil.logDetails(executionContext, conn, message + "\n");
		}
		else
		{
			LOGGER.debug(message);
		}
	}
	
	/**
	 * Builds SSH setup targets on every node that the extend touches. The CRS pass always runs. A
	 * RAC pass and, when ASM applies, an ASM pass follow only when the users differ. Each target
	 * carries root_creds besides its own usage, along with work dir, install user and password,
	 * and a product dir of sshCRS, sshRAC or sshASM.
	 */
	public void buildSSHSetupTargetsList(TargetList sshTgts, List<String> credUsage) throws ProcedureException 
	{
		String hostName = null;
		Target target = null;
		List allNodes = null;
						
		boolean isUsersDiff = computeIfOracleHomeUsersDiff();
		log("Is CRS, RAC, and ASM users same: " + !isUsersDiff);
		
		//Existing CRS nodes first, then the remaining selected nodes
		allNodes = new ArrayList(selectedHostsPublicNodeList);
		// Orders existing nodes first without duplicates. For example, selected [n3,n1] with
		// existing [n1,n2] becomes [n3] and then [n1,n2,n3].
		allNodes.removeAll(existingCRSHosts);
		allNodes.addAll(0, existingCRSHosts);
		
		log("List of ALL nodes for SSH Setup : " + allNodes);
		
		if(allNodes != null && !allNodes.isEmpty())
		{
			for(Iterator ite = allNodes.iterator(); ite.hasNext();)
			{
				hostName = (String)ite.next();	
				target = createDeplTarget(sshTgts,hostName, "crs_os_creds");
				setDataForSSHTgtsList(target, crsHomeCredRef, "sshCRS");	
				sshTgts.add(target);				
			}		
			
			// When the users differ, each node gets a second target, and with ASM a third one.
			if(isUsersDiff)
			{
				for(Iterator ite = allNodes.iterator(); ite.hasNext();)
				{
					hostName = (String)ite.next();	
					target = createDeplTarget(sshTgts,hostName, "rac_os_creds");
					setDataForSSHTgtsList(target, racHomeCredRef, "sshRAC");	
					sshTgts.add(target);
				}

				if(isASMApplicable)
				{
					for(Iterator ite = allNodes.iterator(); ite.hasNext();)
					{
						hostName = (String)ite.next();	
						target = createDeplTarget(sshTgts,hostName, "asm_os_creds");
						setDataForSSHTgtsList(target, asmHomeCredRef, "sshASM");	
						sshTgts.add(target);
					}		
				}
				else
				{
					log("In Diff Users case, ASM is not applicable");
				}
			}
			else
			{
				log("Users for CRS, RAC, ASM are the same, setting target list only for the CRS user name");
			}
		}
		else
		{
			throw new ProcedureException("List of all nodes  for SSH setup is empty");
		}
	}

	
	/**
	 * Adds existing CRS nodes first, then the selected hosts outside the cluster. Every target
	 * uses the given usages and is filled from the single credential reference and product dir.
	 */
	private void buildSSHSetupTargetsList(TargetList sshTgts, 
										  List<String> credUsage, EMCredentialReference credRef, String pdtDir) throws ProcedureException 
    {
		if(existingCRSHosts != null && !existingCRSHosts.isEmpty())
		{
		String hostName = null;
		Target target = null;
		List targetsList = null;

		targetsList = new ArrayList(selectedHostsPublicNodeList);
		targetsList.removeAll(existingCRSHosts);

		if(existingCRSHosts != null && !existingCRSHosts.isEmpty())
		{
			for(Iterator ite = existingCRSHosts.iterator(); ite.hasNext();)
			{
				hostName = (String)ite.next();	
				target = createDeplTarget(sshTgts,hostName, credUsage);
				setDataForSSHTgtsList(target, credRef, pdtDir);	
				sshTgts.add(target);
			}
			
			if(targetsList != null && !targetsList.isEmpty())
			{
				for(Iterator ite = targetsList.iterator(); ite.hasNext();)
				{
					hostName = (String)ite.next();	
					target = createDeplTarget(sshTgts,hostName, credUsage);
					setDataForSSHTgtsList(target, credRef, pdtDir);	
					sshTgts.add(target);
				}
			}
			else
			{
				LOGGER.debug("All the selected targets have already CRS in them.");
			}
					
		}
		else
		{
			throw new ProcedureException("List of existing CRS Hosts is empty");
		}
		}
		else
		{
			throw new ProcedureException("List of existing CRS Hosts is empty");
		}		
	}

	public void buildSSHSetupCRSTargetsList(TargetList sshTgts, List<String> credUsage) throws ProcedureException 
	{
		buildSSHSetupTargetsList(sshTgts, credUsage, crsHomeCredRef, "sshCRS");	
	}
	
	public void buildSSHSetupRACTargetsList(TargetList sshTgts, List<String> credUsage) throws ProcedureException 
	{
		buildSSHSetupTargetsList(sshTgts, credUsage, racHomeCredRef, "sshRAC");
	}
	
	/**
	 * Without ASM the list is left untouched and nothing is logged.
	 */
	public void buildSSHSetupASMTargetsList(TargetList sshTgts, List<String> credUsage) throws ProcedureException 
	{
		if(isASMApplicable)
		{
			buildSSHSetupTargetsList(sshTgts, credUsage, asmHomeCredRef, "sshASM");
		}
	}
	
	/**
	 * Selected hosts use their own work dir, and any other host uses the reference host's work
	 * dir. Install user and password come from the reference, bound to this host first when it is
	 * a credential set.
	 */
	private void setDataForSSHTgtsList(Target target, 
									   EMCredentialReference emCredRef,
									   String pdtDir)
	{
		String hostName = target.getName();
		String workDir = null;
		if(selectedHostsPublicNodeList.contains(hostName))
		{
			workDir = (String)selHostWorkDirBindings.get(hostName);
		}	
		else
		{
			workDir = referenceHostWorkDir;
		}
		setTargetData(target, "WORK_DIR_LOC", workDir);
		setTargetData(target, "DISPATCHER_LOC", workDir);
		if (emCredRef instanceof EMCredentialReferenceForCredSet) {
			emCredRef = setTargetNameForPreferCreds(emCredRef, target.getName());				
		}
		setTargetData(target, "INSTALL_USER", getUsername(emCredRef));
		setTargetValue(target, "OBFUSCATED_PASSWORD", obfuscate(getPassword(emCredRef)));
		setTargetSecureData(target, "INSTALL_PASSWORD", getPassword(emCredRef));

		setTargetData(target, "PRODUCT_DIR", pdtDir);	
	}								   

	
	/**
	 * Covers only the hosts that lack the CRS home. Each target gets NIC and private IP data, CRS
	 * credentials and the reference host's work dir as REF_WORK_DIR_LOC.
	 */
	public void buildCRSHomeTargetsList(TargetList deplCRSHomeTgts, List<String> credUsage) throws ProcedureException 
	{
		String crsHostName = null;
		Target crsTarget = null;
		List crsHomeReqdList = null;
		
		crsHomeReqdList = getCrsHomeRequiredHostsList();
				
		if(crsHomeReqdList != null && !crsHomeReqdList.isEmpty())
		{
			for(Iterator ite = crsHomeReqdList.iterator(); ite.hasNext();)
			{
				crsHostName = (String)ite.next();	
				crsTarget = createDeplTarget(deplCRSHomeTgts,crsHostName, credUsage);
				setCRSHostDataForCRSHomeTgtList(crsTarget);
				setCrsHostData(crsTarget, referenceHostWorkDir);
				deplCRSHomeTgts.add(crsTarget);				
			}			
		}	
		else
		{
			log(("No crs targets in the extend"));
		}
	}
	
	/**
	 * Same host list as buildCRSHomeTargetsList, but each target only gets the work dir and the
	 * CRS REF_/REP_ credentials.
	 */
	public void buildCRSAgentTargetsList(TargetList deplCRSAgentTgts, List<String> credUsage) throws ProcedureException 
	{
		String crsHostName = null;
		Target crsAgentTarget = null;
		List crsHomeReqdList = null;
		
		crsHomeReqdList = getCrsHomeRequiredHostsList();
				
		if(crsHomeReqdList != null && !crsHomeReqdList.isEmpty())
		{
			for(Iterator ite = crsHomeReqdList.iterator(); ite.hasNext();)
			{
				crsHostName = (String)ite.next();	
				crsAgentTarget = createDeplTarget(deplCRSAgentTgts,crsHostName, credUsage);
				setHostDataForHomesTgtList(crsAgentTarget, crsHomeCredRef);
				deplCRSAgentTgts.add(crsAgentTarget);				
			}			
		}	
		else
		{
			log(("No crs agent targets in the extend"));
		}
	}	
	
	
	/**
	 * NIC and private IP values come from the selected lists at this host's position, and an
	 * unknown host sets nothing.
	 */
	private void setCRSHostDataForCRSHomeTgtList(Target crsTarget)
	{
		setTargetData(crsTarget, "CRS_NODE_NIC_LIST", 
							   getSelHostsNICList(crsTarget.getName()));
		setTargetData(crsTarget, "PRIV_IP_ADDRESS", 
				 	   getPrivateInetAddress(crsTarget.getName()));	
		setHostDataForHomesTgtList(crsTarget, crsHomeCredRef);
	}
	
	/**
	 * The REF_ and REP_ pairs carry the same user and password, taken from the reference after
	 * binding it to this host.
	 */
	private void setHostDataForHomesTgtList(Target target, EMCredentialReference emCredRef)
	{ 		
		String workDir = (String)selHostWorkDirBindings.get(target.getName());
		
		setTargetData(target, "WORK_DIR_LOC", workDir);
		setTargetData(target, "DISPATCHER_LOC", workDir);
		if (emCredRef instanceof EMCredentialReferenceForCredSet) {
			emCredRef = setTargetNameForPreferCreds(emCredRef, target.getName());				
		}
		String userName = getUsername(emCredRef);
		String password = getPassword(emCredRef);

		setTargetData(target, "REF_USERNAME", userName);
		setTargetData(target, "REP_USERNAME", userName);
		setTargetSecureData(target, "REF_PASSWORD", password);
		setTargetSecureData(target, "REP_PASSWORD", password);
	}

	/**
	 * Returns the private IP at the host's first position in the public list. It returns null when
	 * the host is not selected or the IP list is shorter than that position.
	 */
	private String getPrivateInetAddress(String name) {
		if(selectedHostsPublicNodeList.contains(name))
		{
			for(int i = 0; i < selectedHostsPublicNodeList.size(); i++)
			{
				if(selectedHostsPublicNodeList.get(i).equals(name))
				{
					if(selectedHostsPrivateIPList.size() > i )
						return (String)selectedHostsPrivateIPList.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * Joins the short public, private and virtual names at the host's position, for example
	 * n1,n1-priv,n1-vip. A name is omitted when its list is shorter than the position.
	 */
	private String getSelHostsNICList(String name) {
		StringBuffer sb = new StringBuffer();
		
		if(selectedHostsPublicNodeList.contains(name))
		{
			for(int i = 0; i < selectedHostsPublicNodeList.size(); i++)
			{
				if(selectedHostsPublicNodeList.get(i).equals(name))
				{
					sb.append(racHelper.getHostNameSansDomain(name)); //Public Name
					if(selectedHostsPrivateNodeList .size() > i )
						sb.append(",").append(racHelper.getHostNameSansDomain((String)selectedHostsPrivateNodeList.get(i)));
					if(selectedHostsVirtualNodeList.size() > i )
						sb.append(",").append(racHelper.getHostNameSansDomain((String)selectedHostsVirtualNodeList.get(i)));
				}
			}
		}
		
		return sb.toString();
	}
	
	
	/**
	 * One target on the reference host with the given usages, its work dir and RAC credentials.
	 */
	public void buildRefTargetList(TargetList tgtList, List<String> credUsage) throws ProcedureException
	{
		Target refTgt = null;
		
		//Setup the host for install
		refTgt = createDeplTarget(tgtList, referenceHost, credUsage);		
		setTargetData(refTgt, "WORK_DIR_LOC", referenceHostWorkDir);
		setTargetData(refTgt, "DISPATCHER_LOC", referenceHostWorkDir);
		setCommonHostData(refTgt, racHomeCredRef);		
		
		tgtList.add(refTgt);
	}
	
	
	/**
	 * The String usage gets root_creds appended. Credentials come from credRefMap under the same
	 * usage, and nodeList is passed as PUB_NODELIST_CRS_NODES.
	 */
	public void buildRefTargetList(TargetList tgtList, String credUsage, String nodeList) throws ProcedureException
	{
		Target refTgt = null;
		
		//Setup the host for install
		refTgt = createDeplTarget(tgtList, referenceHost, credUsage);		
		setTargetData(refTgt, "WORK_DIR_LOC", referenceHostWorkDir);
		setTargetData(refTgt, "DISPATCHER_LOC", referenceHostWorkDir);
		setTargetData(refTgt, "PUB_NODELIST_CRS_NODES", nodeList);		
		setCommonHostData(refTgt, credUsage);		
		
		tgtList.add(refTgt);
	}
	
	/**
	 * Builds targets from the database's existing member nodes, not from the selection, and throws
	 * when there are none.
	 */
	public void buildSelectedRACTargetsList(TargetList deplSelRACTgts, List<String> credUsage) throws ProcedureException 
	{
		String racHostName = null;
		Target racTarget = null;
		
		
		if(existingRACHosts != null && !existingRACHosts.isEmpty())
		{
			for(Iterator ite = existingRACHosts.iterator(); ite.hasNext();)
			{
				racHostName = (String)ite.next();	
				racTarget = createDeplTarget(deplSelRACTgts,racHostName, credUsage);			
				deplSelRACTgts.add(racTarget);				
			}			
		}	
		else
		{
			throw new ProcedureException("List of existing RAC hosts is null or empty");
		}
	}
	
	/**
	 * Skipped when ASM shares the RAC home path, compared ignoring case. It is also skipped when
	 * asmOH is null, which means ASM does not apply.
	 */
	public void buildASMHomeTargetsList(TargetList deplASMHomeTgts, List<String> credUsage) throws ProcedureException 
	{
		String asmHostName = null;
		Target asmTarget = null;
		List asmHomeReqdList = null;
		
		if(asmOH != null && !asmOH.equalsIgnoreCase(racOH))
		{
			asmHomeReqdList = getAsmHomeRequiredHostsList();
								
			if(asmHomeReqdList != null && !asmHomeReqdList.isEmpty())
			{
				for(Iterator ite = asmHomeReqdList.iterator(); ite.hasNext();)
				{
					asmHostName = (String)ite.next();	
					asmTarget = createDeplTarget(deplASMHomeTgts,asmHostName, credUsage);	
					//Set the work dir and the ASM home credentials
					setHostDataForHomesTgtList(asmTarget, asmHomeCredRef);				
					deplASMHomeTgts.add(asmTarget);				
				}			
			}	
			else
			{
				log("No Hosts are there for ASM install");
			}
		}
		else
		{
			log("ASM and RAC are from the same Oracle Home, Skipping ASM Home Targets");
		}
	}

	/**
	 * Adds targets for hosts lacking the RAC home, each with RAC credentials and a new instance
	 * name.
	 */
	public void buildRACHomeTargetsList(TargetList deplRACHomeTgts, List<String> credUsage) throws ProcedureException 
	{
		String racHostName = null;
		Target racTarget = null;
		int instanceCntr = 1;
		List racHomeReqdList = null;
		
		// The starting number comes from clusterData for the database. For example, next count 3
		// and hosts [n3,n4] give instance names orcl3 and orcl4 for database orcl.
		instanceCntr = ProvCommonRegClustersHelper.getInstance().getNextInstanceCount(clusterData, this.racTgtName);
		
		racHomeReqdList = getRacHomeRequiredHostsList();
				
		if(racHomeReqdList != null && !racHomeReqdList.isEmpty())
		{
			for(Iterator ite = racHomeReqdList.iterator(); ite.hasNext();)
			{
				racHostName = (String)ite.next();	
				racTarget = createDeplTarget(deplRACHomeTgts,racHostName, credUsage);
				setHostDataForHomesTgtList(racTarget, racHomeCredRef);
				deplRACHomeTgts.add(racTarget);				
				setTargetData(racTarget, "DB_INSTANCE_NAME", racTgtName + instanceCntr++);
			}			
		}	
		else
		{
			log(("All the selected hosts have RAC home on them."));	
		}
	}
	
	
	/**
	 * Numbers instances the same way as buildRACHomeTargetsList but sets no credential or work dir
	 * data.
	 */
	public void buildRACAgentTargetsList(TargetList deplRACAgentTgts, List<String> credUsage) throws ProcedureException 
	{
		String racHostName = null;
		Target racAgentTarget = null;
		int instanceCntr = 1;
		List racHomeReqdList = null;
		
		instanceCntr = ProvCommonRegClustersHelper.getInstance().getNextInstanceCount(clusterData, this.racTgtName);
		
		racHomeReqdList = getRacHomeRequiredHostsList();
				
		if(racHomeReqdList != null && !racHomeReqdList.isEmpty())
		{
			for(Iterator ite = racHomeReqdList.iterator(); ite.hasNext();)
			{
				racHostName = (String)ite.next();	
				racAgentTarget = createDeplTarget(deplRACAgentTgts,racHostName, credUsage);
				deplRACAgentTgts.add(racAgentTarget);				
				setTargetData(racAgentTarget, "DB_INSTANCE_NAME", racTgtName + instanceCntr++);
			}			
		}	
		else
		{
			log(("All the selected hosts have RAC home on them."));	
		}
	}

	
	/**
	 * Adds a target only for the first host that lacks the CRS home, with the whole selection as
	 * PUB_NODELIST_CRS_NODES. Nothing is added or logged when no host needs the home.
	 */
	public void buildFirstCRSHomeTargetList(TargetList deplOneCRSTarget, List<String> credUsage) throws ProcedureException 
	{
		String crsHostName = null;
		Target crsTarget = null;
		List crsHomeReqdList = null;
		
		crsHomeReqdList = getCrsHomeRequiredHostsList();
				
		if(crsHomeReqdList != null && !crsHomeReqdList.isEmpty())
		{
			Iterator ite = crsHomeReqdList.iterator();
			
			if(ite.hasNext())
			{
				crsHostName = (String)ite.next();	
				crsTarget = createDeplTarget(deplOneCRSTarget, crsHostName, credUsage);
				String commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(selectedHostsPublicNodeList);
				setTargetData(crsTarget, "PUB_NODELIST_CRS_NODES", commaSepPubHostNamesStr);
				setTargetData(crsTarget, "WORK_DIR_LOC", 
										 (String)selHostWorkDirBindings.get(crsHostName));
				setTargetData(crsTarget, "DISPATCHER_LOC", 
										 (String)selHostWorkDirBindings.get(crsHostName));
				deplOneCRSTarget.add(crsTarget);				
			}			
		}	
	}
	
	/**
	 * Builds add-node targets on the reference host for hosts outside the cluster. Before 11.2
	 * there is one target per new node with single names. From 11.2 on there is one combined
	 * target with comma lists, an empty private name and the new hosts' roles. Nothing is added
	 * when no host is new.
	 */
	public void buildCRSAddNodeTgtList(TargetList refTgtList, List<String> credUsage) throws ProcedureException 
	{
		String crsHostName = null;
		String commaSeparatedPublicNodeList = "";
		String commaSeparatedVirtualNodeList = "";
		Target refTgt = null;
		List crsTgtReqdList = getCrsTgtRequiredHostsList();
		
		if(crsTgtReqdList != null && !crsTgtReqdList.isEmpty())
		{
			for(Iterator ite = crsTgtReqdList.iterator(); ite.hasNext();)
			{
				crsHostName = (String)ite.next();	
				String pubHostName =  racHelper.getHostNameSansDomain(crsHostName);
				String virHostName =  getVirtualName(crsHostName);
				
				// Public names are stripped of their domain, while virtual names are used as they
				// appear in the selection.
				if(!this.is112Home){
					
					refTgt = createDeplTarget(refTgtList, referenceHost, credUsage);
					refTgtList.add(refTgt);
					
					setTargetData(refTgt, "CLUSTER_NODE_PUBLIC_NAME", pubHostName);
					setTargetData(refTgt, "CLUSTER_NODE_PRIVATE_NAME", getPrivateName(crsHostName));
					setTargetData(refTgt, "CLUSTER_NODE_VIP_NAME", virHostName);
					
					setTargetData(refTgt, "WORK_DIR_LOC", referenceHostWorkDir);
					setTargetData(refTgt, "DISPATCHER_LOC", referenceHostWorkDir);
				}
				else
				{
					// Each 11.2 pass appends a name and a comma, to be trimmed after the loop.
					commaSeparatedPublicNodeList = commaSeparatedPublicNodeList + pubHostName + ",";
					commaSeparatedVirtualNodeList = commaSeparatedVirtualNodeList + virHostName + ",";
				}
			}
			
			
			
			if(this.is112Home)
			{
				// Removes the trailing comma, so n3,n4, becomes n3,n4.
				if(!ProvisioningUtil.isNullOrEmpty(commaSeparatedPublicNodeList)){
					commaSeparatedPublicNodeList = commaSeparatedPublicNodeList.substring(0, commaSeparatedPublicNodeList.length()-1);
				}
				if(!ProvisioningUtil.isNullOrEmpty(commaSeparatedVirtualNodeList)){
					commaSeparatedVirtualNodeList = commaSeparatedVirtualNodeList.substring(0, commaSeparatedVirtualNodeList.length()-1);
				}
				refTgt = createDeplTarget(refTgtList, referenceHost, credUsage);
				refTgtList.add(refTgt);
				
				setTargetData(refTgt, "CLUSTER_NODE_PUBLIC_NAME", commaSeparatedPublicNodeList);
				setTargetData(refTgt, "CLUSTER_NODE_PRIVATE_NAME", "");
				setTargetData(refTgt, "CLUSTER_NODE_VIP_NAME", commaSeparatedVirtualNodeList);
				
				setTargetData(refTgt, "WORK_DIR_LOC", referenceHostWorkDir);
				setTargetData(refTgt, "DISPATCHER_LOC", referenceHostWorkDir);
				
				// Roles are taken from the role bindings of the hosts being added, in the same
				// order as the node lists above.
				List roleList = new ArrayList();
				for(Iterator rIte = crsTgtReqdList.iterator(); rIte.hasNext();){
					roleList.add(selHostRoleBindings.get(rIte.next()));
				}
				setTargetData(refTgt, "CLUSTER_NODE_ROLE_NAME", ProvCommonUtil.listToString(roleList, ","));
				
			}
		}
	}

	
	/**
	 * Scans the whole list, so the last position holding the name wins. It returns null when the
	 * host is absent or the virtual list is too short.
	 */
	private String getVirtualName(String crsHostName) {
		int hostPosition = -1;
		
		LOGGER.debug("Searching for hostname: " + crsHostName + " in list: " + selectedHostsPublicNodeList);
		
		//1. figure out the hostname position in the selected hosts list
		if(crsHostName != null && selectedHostsPublicNodeList != null)
		{
			for(int i = 0; i < selectedHostsPublicNodeList.size(); i++)
			{
				if(crsHostName.equals(selectedHostsPublicNodeList.get(i)))
				{
					hostPosition = i;
					
					LOGGER.debug("Found hostname: " + crsHostName + " in list: " + selectedHostsPublicNodeList
									+ " at position: " + hostPosition);
				}				
			}
		}
	
		if(hostPosition != -1 && selectedHostsVirtualNodeList != null && selectedHostsVirtualNodeList.size() > hostPosition )
				
		{
			LOGGER.debug("Virtual hostname:" + (String)selectedHostsVirtualNodeList.get(hostPosition) + 
					     " for host: " + crsHostName);
			return (String)selectedHostsVirtualNodeList.get(hostPosition);
		}
		return null;
	}

	/**
	 * Same last-match position search as getVirtualName, but reads the private node list.
	 */
	private String getPrivateName(String crsHostName) {
		int hostPosition = -1;
		
		LOGGER.debug("Searching for hostname: " + crsHostName + " in list: " + selectedHostsPublicNodeList);
		
		//1. figure out the hostname position in the selected hosts list
		if(crsHostName != null && selectedHostsPublicNodeList != null)
		{
			for(int i = 0; i < selectedHostsPublicNodeList.size(); i++)
			{
				if(crsHostName.equals(selectedHostsPublicNodeList.get(i)))
				{
					hostPosition = i;
					
					LOGGER.debug("Found hostname: " + crsHostName + " in list: " + selectedHostsPublicNodeList
									+ " at position: " + hostPosition);
				}				
			}
		}
	
		if(hostPosition != -1 && selectedHostsPrivateNodeList != null && selectedHostsPrivateNodeList.size() > hostPosition )
				
		{
			LOGGER.debug("Virtual hostname:" + (String)selectedHostsPrivateNodeList.get(hostPosition) + 
					     " for host: " + crsHostName);
			return (String)selectedHostsPrivateNodeList.get(hostPosition);
		}
		return null;
	}

	/**
	 * Adds one target for each existing cluster node. An empty or null node list throws
	 * RuntimeDataException rather than ProcedureException.
	 */
	public void buildExistingClusterTargetsList(TargetList deplExistingCRSTgts, List<String> credUsage) throws ProcedureException 
	{
		String crsHostName = null;
		Target crsTarget = null;
								
		if(existingCRSHosts != null && !existingCRSHosts.isEmpty())
		{
			for(Iterator ite = existingCRSHosts.iterator(); ite.hasNext();)
			{
				crsHostName = (String)ite.next();	
				crsTarget = createDeplTarget(deplExistingCRSTgts,crsHostName, credUsage);
				deplExistingCRSTgts.add(crsTarget);				
			}			
		}	
		else
		{
			throw new RuntimeDataException("Existing CRS List is null");
		}
	}
	
	
	/**
	 * Adds up to three archive targets on the reference host, one per home that some selected host
	 * lacks and that is not shared. ASM also requires ASM to apply and its home to differ from the
	 * RAC home. Each target uses that home's credentials and gets its product paths and exclude
	 * pattern from setArchiveHostData.
	 */
	public void buildArchiveTargetList(TargetList arcTgtList, List<String> credUsage) 
	throws ProcedureException 
	{
		Target tgt = null;
		List crsHomeReqdList = getCrsHomeRequiredHostsList();
		String oracleHomeLoc = null;
		String productType = null;
		
		// Both conditions must hold: at least one host lacks the home, and the home is not shared.
		if(!crsHomeReqdList.isEmpty() && !crsHomeShared)
		{
			LOGGER.debug("CRS Home required on hosts : " + crsHomeReqdList);
			tgt = createDeplTarget(arcTgtList, referenceHost, credUsage);
			setCommonHostData(tgt, crsHomeCredRef);
			oracleHomeLoc = crsOH; //the home to be archived
			productType = "CRS";
			setArchiveHostData(tgt, productType, oracleHomeLoc, referenceHostWorkDir);
			arcTgtList.add(tgt);
		}
		else
		{
			log("CRS Home installation not required on any selected host");
		}
		
		List racHomeReqdList = getRacHomeRequiredHostsList();
		
		if(!racHomeReqdList.isEmpty() && !dbHomeShared)
		{
			LOGGER.debug("RAC Home required on hosts : " + racHomeReqdList);
			tgt = createDeplTarget(arcTgtList, referenceHost, credUsage);
			setCommonHostData(tgt, racHomeCredRef);
			oracleHomeLoc = racOH; //the home to be archived
			productType = "RAC";
			setArchiveHostData(tgt, productType, oracleHomeLoc, referenceHostWorkDir);
			arcTgtList.add(tgt);
		}
		else
		{
			log("RAC Home installation not required on any selected host");
		}
		
		// The ASM required-host list is computed only after these tests, because hostsWithASMOH is
		// null without ASM.
		if(isASMApplicable && (asmOH != null && !asmOH.equalsIgnoreCase(racOH)) && !asmHomeShared)
		{				
			List asmHomeReqList = getAsmHomeRequiredHostsList();			

			if(!asmHomeReqList.isEmpty())
			{
				log("ASM Home required on hosts : " + asmHomeReqList);
				tgt = createDeplTarget(arcTgtList, referenceHost, credUsage);
				setCommonHostData(tgt, asmHomeCredRef);
				oracleHomeLoc = asmOH; //the home to be archived
				productType = "ASM";
				setArchiveHostData(tgt, productType, oracleHomeLoc, referenceHostWorkDir);
				arcTgtList.add(tgt);
			}
			else
			{
				log("ASM Home installation not required on any selected host");
			}
		}
		else
		{
			log("ASM is not applicable in current scenario");
		}
	}

	/**
	 * The CRS part of buildArchiveTargetList on its own.
	 */
	public void buildArchiveCrsTargetList(TargetList arcTgtList, List<String> credUsage) 
	throws ProcedureException 
	{
		Target tgt = null;
		List crsHomeReqdList = getCrsHomeRequiredHostsList();
		String oracleHomeLoc = null;
		String productType = null;
		
		if(!crsHomeReqdList.isEmpty() && !crsHomeShared)
		{
			LOGGER.debug("CRS Home required on hosts : " + crsHomeReqdList);
			tgt = createDeplTarget(arcTgtList, referenceHost, credUsage);
			setCommonHostData(tgt, crsHomeCredRef);
			oracleHomeLoc = crsOH; //the home to be archived
			productType = "CRS";
			setArchiveHostData(tgt, productType, oracleHomeLoc, referenceHostWorkDir);
			arcTgtList.add(tgt);
		}
		else
		{
			log("CRS Home installation not required on any selected host");
		}
	}
	/**
	 * The ASM part of buildArchiveTargetList on its own, under the same three guards.
	 */
	public void buildArchiveAsmTargetList(TargetList arcTgtList, List<String> credUsage) throws ProcedureException {
		
		Target tgt = null;
		String oracleHomeLoc = null;
		String productType = null;
		if (isASMApplicable && (asmOH != null && !asmOH.equalsIgnoreCase(racOH)) && !asmHomeShared) {
			List asmHomeReqList = getAsmHomeRequiredHostsList();						
			if (!asmHomeReqList.isEmpty()) {
				log("ASM Home required on hosts : " + asmHomeReqList);
				tgt = createDeplTarget(arcTgtList, referenceHost, credUsage);
				setCommonHostData(tgt, asmHomeCredRef);
				oracleHomeLoc = asmOH; //the home to be archived
				productType = "ASM";
				setArchiveHostData(tgt, productType, oracleHomeLoc, referenceHostWorkDir);
				arcTgtList.add(tgt);
			} else {
				log("ASM Home installation not required on any selected host");
			}
		} else {
			log("ASM is not applicable in current scenario");
		}
	}
	

	/**
	 * The RAC part of buildArchiveTargetList on its own.
	 */
	public void buildArchiveRacTargetList(TargetList arcTgtList, List<String> credUsage) throws ProcedureException {
		Target tgt = null;
		String oracleHomeLoc = null;
		String productType = null;
		List racHomeReqdList = getRacHomeRequiredHostsList();
		
		if(!racHomeReqdList.isEmpty() && !dbHomeShared)
		{
			LOGGER.debug("RAC Home required on hosts : " + racHomeReqdList);
			tgt = createDeplTarget(arcTgtList, referenceHost, credUsage);
			setCommonHostData(tgt, racHomeCredRef);
			oracleHomeLoc = racOH; //the home to be archived
			productType = "RAC";
			setArchiveHostData(tgt, productType, oracleHomeLoc, referenceHostWorkDir);
			arcTgtList.add(tgt);
		}
		else
		{
			log("RAC Home installation not required on any selected host");
		}
		
	}
	
	/**
	 * Adds one copy target per host that lacks each unshared home. The targets use the fixed
	 * usages crs_os_creds, rac_os_creds or asm_os_creds, each with root_creds, plus a
	 * default_creds entry with that home's reference. Each also gets work dir, credential and
	 * product archive data. ASM follows the same three guards as archiving.
	 */
	public void buildCopyTargetList(TargetList copyTgtList, List<String> credUsage) throws ProcedureException {
		Target tgt = null;
		Iterator ite = null;
		String oracleHomeLoc = null;
		String productType = null;

		if (!crsHomeShared) {
			List crsHomeReqdList = getCrsHomeRequiredHostsList();
			ite = crsHomeReqdList.iterator();
			log("CRS Home required on hosts : " + crsHomeReqdList);
			while (ite.hasNext()) {
				String hostName = (String) ite.next();
				tgt = createDeplTarget(copyTgtList, hostName, "crs_os_creds");							
				// A CredentialException when adding default_creds is only logged, while the ones
				// inside createDeplTarget abort the build.
				try {
					 tgt.addCredential("default_creds", crsHomeCredRef);					
				} catch (CredentialException e) {
					LOGGER.debug("CredentialException when adding credentials to target", e);
				}
				setHostDataForHomesTgtList(tgt, crsHomeCredRef);
				setCommonHostData(tgt, crsHomeCredRef);
				oracleHomeLoc = crsOH;
				productType = "CRS";
				setCopyHostData(tgt, oracleHomeLoc, productType,
						referenceHostWorkDir, crsHomeCredRef);
				copyTgtList.add(tgt);
			}
		}

		if (!dbHomeShared) {
			List racHomeReqdList = getRacHomeRequiredHostsList();
			ite = racHomeReqdList.iterator();
			log("RAC Home required on hosts : " + racHomeReqdList);
			while (ite.hasNext()) {
				String hostName = (String) ite.next();
				tgt = createDeplTarget(copyTgtList, hostName, "rac_os_creds");								
				try {
					 tgt.addCredential("default_creds", racHomeCredRef);					
				} catch (CredentialException e) {
					LOGGER.debug("CredentialException when adding credentials to target", e);
				}
				setHostDataForHomesTgtList(tgt, racHomeCredRef);
				setCommonHostData(tgt, racHomeCredRef);
				oracleHomeLoc = racOH;
				productType = "RAC";
				setCopyHostData(tgt, oracleHomeLoc, productType,
						referenceHostWorkDir, racHomeCredRef);
				copyTgtList.add(tgt);
			}
		}

		if (isASMApplicable
				&& (asmOH != null && !asmOH.equalsIgnoreCase(racOH))
				&& !asmHomeShared) {
			List asmHomeReqList = getAsmHomeRequiredHostsList();
			ite = asmHomeReqList.iterator();
			log("ASM Home required on hosts : " + asmHomeReqList);
			while (ite.hasNext()) {
				String hostName = (String) ite.next();
				tgt = createDeplTarget(copyTgtList, hostName, "asm_os_creds");				
				try {
					tgt.addCredential("default_creds", asmHomeCredRef);
				} catch (CredentialException e) {
					LOGGER.debug("CredentialException when adding credentials to target", e);
				}
				setHostDataForHomesTgtList(tgt, asmHomeCredRef);
				setCommonHostData(tgt, asmHomeCredRef);
				oracleHomeLoc = asmOH;
				productType = "ASM";
				setCopyHostData(tgt, oracleHomeLoc, productType,
						referenceHostWorkDir, asmHomeCredRef);
				copyTgtList.add(tgt);
			}	
		} else {
			log("ASM is not applicable in current scenario");
		}

	}

	
	
	/**
	 * Unlike buildCopyTargetList, this uses the given usages without default_creds or root_creds.
	 */
	public void buildCopyCrsTargetList(TargetList copyTgtList, List<String> credUsage) throws ProcedureException {
		Target tgt = null;
		Iterator ite = null;
		String oracleHomeLoc = null;
		String productType = null;
		if (!crsHomeShared) {
			List crsHomeReqdList = getCrsHomeRequiredHostsList();
			ite = crsHomeReqdList.iterator();
			log("CRS Home required on hosts : " + crsHomeReqdList);
			while (ite.hasNext()) {
				String hostName = (String) ite.next();
				tgt = createDeplTarget(copyTgtList, hostName, credUsage);
				setHostDataForHomesTgtList(tgt, crsHomeCredRef);
				setCommonHostData(tgt, crsHomeCredRef);
				oracleHomeLoc = crsOH;
				productType = "CRS";
				setCopyHostData(tgt, oracleHomeLoc, productType,
						referenceHostWorkDir, crsHomeCredRef);
				copyTgtList.add(tgt);
			}
		}
	}
	
	/**
	 * ASM counterpart of buildCopyCrsTargetList, under the same three ASM guards.
	 */
	public void buildCopyAsmTargetList(TargetList copyTgtList, List<String> credUsage) throws ProcedureException {
		
		Target tgt = null;
		Iterator ite = null;
		String oracleHomeLoc = null;
		String productType = null;
		if (isASMApplicable && (asmOH != null && !asmOH.equalsIgnoreCase(racOH)) && !asmHomeShared) {
			List asmHomeReqList = getAsmHomeRequiredHostsList();
			ite = asmHomeReqList.iterator();
			log("ASM Home required on hosts : " + asmHomeReqList);
			while (ite.hasNext()) {
				String hostName = (String) ite.next();
				tgt = createDeplTarget(copyTgtList, hostName, credUsage);
				setHostDataForHomesTgtList(tgt, asmHomeCredRef);
				setCommonHostData(tgt, asmHomeCredRef);
				oracleHomeLoc = asmOH;
				productType = "ASM";
				setCopyHostData(tgt, oracleHomeLoc, productType,
						referenceHostWorkDir, asmHomeCredRef);
				copyTgtList.add(tgt);
			}	
		} else {
			log("ASM is not applicable in current scenario");
		}

	}
	/**
	 * RAC counterpart of buildCopyCrsTargetList, skipped when the RAC home is shared.
	 */
	public void buildCopyRacTargetList(TargetList copyTgtList, List<String> credUsage) throws ProcedureException {
		Target tgt = null;
		Iterator ite = null;
		String oracleHomeLoc = null;
		String productType = null;
		if (!dbHomeShared) {
			List racHomeReqdList = getRacHomeRequiredHostsList();
			ite = racHomeReqdList.iterator();
			log("RAC Home required on hosts : " + racHomeReqdList);
			while (ite.hasNext()) {
				String hostName = (String) ite.next();
				tgt = createDeplTarget(copyTgtList, hostName, credUsage);
				setHostDataForHomesTgtList(tgt, racHomeCredRef);
				setCommonHostData(tgt, racHomeCredRef);
				oracleHomeLoc = racOH;
				productType = "RAC";
				setCopyHostData(tgt, oracleHomeLoc, productType,
						referenceHostWorkDir, racHomeCredRef);
				copyTgtList.add(tgt);
			}
		}

	}
	
	/**
	 * Adds only the reference host's work dir as REF_WORK_DIR_LOC.
	 */
	private void setCrsHostData(Target tgt, String refHostWorkDir)
	{ 		  		
		setTargetData(tgt, "REF_WORK_DIR_LOC", refHostWorkDir);

	}
	
	/**
	 * The product type picks fixed paths: CRS gives /crs, /crs/crsClone.zip and crsClone.zip, and
	 * RAC and ASM follow the same pattern. Any other type leaves them null, and setTargetData
	 * skips them. The work dir comes from the host's binding, and the credentials from the
	 * reference after binding it to the host.
	 */
	private void setCopyHostData(Target tgt, String oracleHomeLoc, String pdtType, 
								 String refHostWorkDir, EMCredentialReference emCredRef)
	{ 		  		
		
		String productDir = null;
		String productArchivePath = null;
		String productArchive = null;

		if (pdtType.equals("CRS"))
		{
			productDir = "/crs";
			productArchivePath = "/crs/crsClone.zip";
			productArchive = "crsClone.zip";
		}
		else if (pdtType.equals("RAC"))
		{
			productDir = "/rac";
			productArchivePath = "/rac/racClone.zip";
			productArchive = "racClone.zip";
		}
		else if (pdtType.equals("ASM"))
		{
			productDir = "/asm";
			productArchivePath = "/asm/asmClone.zip";
			productArchive = "asmClone.zip";
		}
		
		setTargetData(tgt, "REF_WORK_DIR_LOC", refHostWorkDir);
		setTargetData(tgt, "ORACLE_HOME_LOC", oracleHomeLoc);
		setTargetData(tgt, "PRODUCT_DIR", productDir);
		setTargetData(tgt, "PRODUCT_ARCHIVE_PATH", productArchivePath);
		setTargetData(tgt, "PRODUCT_ARCHIVE", productArchive);

		
		String workDir = null;
		if (emCredRef instanceof EMCredentialReferenceForCredSet) {
			emCredRef = setTargetNameForPreferCreds(emCredRef, tgt.getName());				
		}
		String userName = getUsername(emCredRef);
		String password = getPassword(emCredRef);

		workDir = (String)selHostWorkDirBindings.get(tgt.getName());
		setTargetData(tgt, "WORK_DIR_LOC", workDir);
		setTargetData(tgt, "DISPATCHER_LOC", workDir);
		setTargetData(tgt, "REF_USERNAME", userName);
		setTargetSecureData(tgt, "REF_PASSWORD", password);
		setTargetData(tgt, "REP_USERNAME", userName);
		setTargetSecureData(tgt, "REP_PASSWORD", password);
	}
	
	/**
	 * Archive targets store the full archive path under PRODUCT_ARCHIVE_PATH, for example
	 * /rac/racClone.zip. They also get the home's exclude pattern and the product type itself.
	 */
	private void setArchiveHostData(Target tgt, String pdtType, String oh, String workDir)
	{ 		  		
		String productDir = null;
		String productArchive = null;
		String excludePattern = null;
		
		if(pdtType.equals("CRS"))
		{
			productDir = "/crs";
			productArchive = "/crs/crsClone.zip";
			excludePattern = crsExcludeFilesList;
		}
		else if(pdtType.equals("RAC"))
		{
			productDir = "/rac";
			productArchive = "/rac/racClone.zip";
			excludePattern = dbExcludeFilesList;
		}
		else if(pdtType.equals("ASM"))
		{
			productDir = "/asm";
			productArchive = "/asm/asmClone.zip";
			excludePattern = asmExcludeFilesList;
		}

		setTargetData(tgt, "WORK_DIR_LOC", workDir);
		setTargetData(tgt, "DISPATCHER_LOC", workDir);
		setTargetData(tgt, "ORACLE_HOME_LOC", oh);
		setTargetData(tgt, "PRODUCT_TYPE", pdtType);		
		setTargetData(tgt, "PRODUCT_DIR", productDir);
		setTargetData(tgt, "PRODUCT_ARCHIVE_PATH", productArchive);
		setTargetData(tgt, "FILE_EXCLUDE_PATTERN", excludePattern);
	}

	/**
	 * Targets for hosts outside the cluster, with NIC, private IP and CRS credential data. Unlike
	 * the CRS home list, they get no REF_WORK_DIR_LOC.
	 */
	public void buildCRSAddTargetList(TargetList deplCRSTgt, List<String> credUsage) throws ProcedureException 
	{
		String crsHostName = null;
		Target crsTarget = null;
		List crsTgtReqdList = null;
		
		crsTgtReqdList = getCrsTgtRequiredHostsList();
				
		if(crsTgtReqdList != null && !crsTgtReqdList.isEmpty())
		{
			for(Iterator ite = crsTgtReqdList.iterator(); ite.hasNext();)
			{
				crsHostName = (String)ite.next();									
				crsTarget = createDeplTarget(deplCRSTgt, crsHostName, credUsage);
				setCRSHostDataForCRSHomeTgtList(crsTarget);
				deplCRSTgt.add(crsTarget);				
			}			
		}	
		else
		{
			log(("No crs targets in the extend"));
		}		
	}
	
    /**
     * Targets for selected hosts that are not members of the database, numbered the same way as
     * buildRACHomeTargetsList and carrying RAC credentials.
     */
    public void buildRACAddTargetsList(TargetList deplRACTgts, List<String> credUsage) throws ProcedureException 
	{
		String racHostName = null;
		Target racTarget = null;
		int instanceCntr = 1;
		List racReqdList = null;
		
		instanceCntr = ProvCommonRegClustersHelper.getInstance().getNextInstanceCount(clusterData, this.racTgtName);
		
		racReqdList = getRacTgtRequiredHostsList();
				
		if(racReqdList != null && !racReqdList.isEmpty())
		{
			
			for(Iterator ite = racReqdList.iterator(); ite.hasNext();)
			{
				racHostName = (String)ite.next();	
				racTarget = createDeplTarget(deplRACTgts, racHostName, credUsage);
				setHostDataForHomesTgtList(racTarget, racHomeCredRef);
				deplRACTgts.add(racTarget);
				setTargetData(racTarget, "DB_INSTANCE_NAME", racTgtName + instanceCntr++);
			}			
		}	
		else
		{
			log(("All the selected hosts have RAC home on them."));	
		}
	}
	
    /**
     * Like buildRACAddTargetsList, but each host must also have a database plugin at or above the
     * minimum version. The first host below the minimum throws, and earlier hosts stay in the
     * list.
     */
    public void buildRACAddTargetsAgentList(TargetList deplRACAgentTgts, List<String> credUsage)
					throws ProcedureException {
		String racHostName = null;
		Target racTarget = null;
		int instanceCntr = 1;
		List racReqdList = null;
		
		instanceCntr = ProvCommonRegClustersHelper.getInstance()
				.getNextInstanceCount(clusterData, this.racTgtName);
		
		racReqdList = getRacTgtRequiredHostsList();
				
		if(racReqdList != null && !racReqdList.isEmpty())
		{
			
			for(Iterator ite = racReqdList.iterator(); ite.hasNext();)
			{
				racHostName = (String)ite.next();	
				racTarget = createDeplTarget(deplRACAgentTgts, racHostName, credUsage);				
				deplRACAgentTgts.add(racTarget);
				setTargetData(racTarget, "DB_INSTANCE_NAME", racTgtName + instanceCntr++);
				
				//Get the database plugin version for each agent target.
					String agentDbPluginVersion = "";							
					// Looked up through the conn field from setContext, not the connection given
					// to setConfigData.
					agentDbPluginVersion = ProvCommonDAO.getAgentPluginVersion(conn, racHostName,
										"oracle.sysman.db");							
					log("Current database plugin version on the agent tagrget " + racHostName
											+ " is " + agentDbPluginVersion);														
					String agentDbPluginMinVersion = PluginMinVersion
										.getVersionByTagName("oracle.sysman.db");
					// Any comparison result below 0 against the minimum plugin version rejects the
					// host and aborts the whole list.
					if(ProvCommonUtil.compareVersion(agentDbPluginVersion, agentDbPluginMinVersion) < 0){
						LOGGER.debug("Db plugin version on the agent tagrget " + racHostName
								+ " is less than minimum version require "
								+ agentDbPluginMinVersion);
						throw new ProcedureException(
								"Db plugin version on the agent tagrget "
										+ racHostName
										+ " is less than minimum version require - "
										+agentDbPluginMinVersion);

					}					
				// The version that passed the check is stored on the target.
				setTargetData(racTarget, "DB_PLUGIN_VERSION", agentDbPluginVersion);
				
			}			
		}	
		else
		{
			log(("All the selected hosts have RAC home on them."));	
		}
	}

	/**
	 * Targets for selected hosts that have no ASM target in clusterData. They are skipped when ASM
	 * shares the RAC home or asmOH is null.
	 */
	public void buildASMAddTargetsList(TargetList deplASMTgts, List<String> credUsage) throws ProcedureException 
	{
		String asmHostName = null;
		Target asmTarget = null;
		List asmReqdList = null;				
		if(asmOH != null && !asmOH.equalsIgnoreCase(racOH))
		{
			asmReqdList = getAsmTgtRequiredHostsList();
			
			if(asmReqdList != null && !asmReqdList.isEmpty())
			{
				for(Iterator ite = asmReqdList.iterator(); ite.hasNext();)
				{
					asmHostName = (String)ite.next();	
					asmTarget = createDeplTarget(deplASMTgts, asmHostName, credUsage);
					setHostDataForHomesTgtList(asmTarget, asmHomeCredRef);
					deplASMTgts.add(asmTarget);				
				}			
			}	
			else
			{
				log("No Hosts are there for ASM install");
			}
		}
		else
		{
			log("ASM and RAC are from the same Oracle Home, Skipping ASM Home Targets");
		}
	}
	
	/**
	 * Prefers a non-empty HostUserName attribute and otherwise falls back to the credential's
	 * target username. It returns null for a null reference or when EMCredentialException is
	 * raised.
	 */
	public String getUsername(EMCredentialReference emCredRef){
		String userName = null;
		try {
			if (emCredRef != null) {
				char hostUserName[] = emCredRef.getCredential().getAttributeValue("HostUserName");
				if (null != hostUserName && hostUserName.length > 0) {
					userName = new String(hostUserName);
				} else {
					userName = emCredRef.getCredential().getTargetUsername();
				}
			} else {
				log("Invalid Argument : emCredRef is NULL");
			}
		} catch (EMCredentialException e) {
			LOGGER.debug("Exception when get the user name from the EMCredentialReference.");
		}
		return userName;
	}
	
	
	/**
	 * A missing HostPassword attribute yields an empty string. null is returned only for a null
	 * reference or when EMCredentialException is raised.
	 */
	public String getPassword(EMCredentialReference emCredRef){
		String passwd = null;
		try {
			if (emCredRef != null) {
				char hostPassword[] = emCredRef.getCredential().getAttributeValue(
						"HostPassword");
				if (null != hostPassword) {
					passwd = new String(hostPassword);
				} else {
					passwd = "";
				}
			} else {
				log("Invalid Argument : emCredRef is NULL");
			}
		} catch (EMCredentialException e) {
			LOGGER.debug("Exception when get the passwd from the EMCredentialReference.");
		}

		return passwd;
	}
	

	private String obfuscate(String plainText)
	{
		String obfuscated = null;
		
		if(plainText == null)
		{
			throw new IllegalArgumentException("Argument plain text string is NULL, cannot obfuscate"); 
		}
		
        try
        {
		obfuscated = Formatter.normalStringToHexStringMD5(plainText, "UTF8");
        }
        catch(Exception e)
        {
			LOGGER.error("Exception obtained during obfuscation, defaulting to plain text.", e);
			obfuscated = plainText;
        }
	
	return obfuscated;
	}
	
	
	/**
	 * Builds the run name as cluster_database_time, with Prereq_ in front when runDeployment is
	 * false. Forward slashes and backslashes are then removed, so database a/b becomes ab in the
	 * name.
	 */
	public String getInstanceName()
   {
		String clusterName = null;
		String dbName = null;
		String sessionLoc = null;
		String instanceName = "";

		// 12-hour clock with an AM or PM marker, so the text alone does not sort in time order
		// across noon.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
		String sessionLocEx = sdf.format(new Date());
		  
		if (!runDeployment)
		{              
          instanceName = "Prereq_";
		}
		instanceName = instanceName+sourceCluster + "_" + sourceDatabase + "_" + sessionLocEx;

        if (instanceName.indexOf("/") != -1)
        	instanceName = instanceName.replaceAll("/", "");
        
        if (instanceName.indexOf("\\") != -1)
        	instanceName = instanceName.replace("\\", "");

        return instanceName;
	}

    public String getSourceCluster() {
		return sourceCluster;
	}

	public void setSourceCluster(String sourceCluster) {
		this.sourceCluster = sourceCluster;
	}
	
	//Additional helper methods
	public String printDeploymentSummary()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("\n\nTarget details and reference host options\n\t");
		sb.append("Real application clusters (RAC) database to be extended: ").append(sourceDatabase).append("\n\t");
		sb.append("Cluster to which the RAC database belongs to: ").append(sourceCluster).append("\n\t");
		sb.append("Reference host for the extend operation: ").append(referenceHost).append("\n\t");
		sb.append("Working directory on the reference host: ").append(referenceHostWorkDir).append("\n\t");
			
		sb.append("\n\nFiles to be excluded details\n\t");
		sb.append("Files to be excluded from the Clusterware Oracle home: ").append(crsExcludeFilesList).append("\n\t");
		sb.append("Files to be excluded from the RAC Oracle home: ").append(dbExcludeFilesList).append("\n\t");
		if(!ProvCommonUtil.isNullOrEmpty(asmExcludeFilesList))
		{
			sb.append("Files to be excluded from the ASM Oracle home (if ASM is applicable): ").append(asmExcludeFilesList).append("\n\t");			
		}
		
		sb.append("\n\nIs Oracle home shared?\n\t");
		sb.append("Is Clusterware Oracle home shared between all hosts?: ").append(crsHomeShared).append("\n\t");
		sb.append("Is RAC Oracle home shared between all hosts?: ").append(dbHomeShared).append("\n\t");
		sb.append("If applicable is ASM Oracle home shared between all hosts?: ").append(asmHomeShared).append("\n\t");
		
		sb.append("\n\nDestination host details\n\t");
		sb.append("Public nodelist of the destination hosts for extend: ").append(selectedHostsPublicNodeList).append("\n\t");
		sb.append("Private nodelist of the destination hosts for extend: ").append(selectedHostsPrivateNodeList).append("\n\t");
		sb.append("Private IP address list of the destination hosts for extend: ").append(selectedHostsPrivateIPList).append("\n\t");
		sb.append("Virtual nodelist of the destination hosts for extend: ").append(selectedHostsVirtualNodeList).append("\n\t");
		sb.append("Virtual IP address list of the destination hosts for extend: ").append(selectedHostsVirtualIPList).append("\n\t");
		sb.append("Work directory location list of the destination hosts for extend: ").append(selectedHostsWorkDirList).append("\n\t");
		
		sb.append("\n\nCredential details\n\t");
		sb.append("Clusterware Oracle home user: ").append(crsUsername).append("\n\t");
		sb.append("RAC Oracle home user: ").append(racUsername).append("\n\t");
		if(!ProvCommonUtil.isNullOrEmpty(asmUsername))
		{
			sb.append("ASM Oracle home user: ").append(asmUsername).append("\n\t");			
		}
		sb.append("Agent Oracle home user: ").append(agentUsername).append("\n\t");
				
		return sb.toString();
	}

	/**
	 * Reference target with crs_os_creds and root_creds, and only the selected hosts as
	 * PUB_NODELIST_CRS_NODES.
	 */
	public void buildRefCrsTargetList(TargetList list)
			throws ProcedureException {
		String commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(selectedHostsPublicNodeList);
		buildRefTargetList(list, "crs_os_creds", commaSepPubHostNamesStr);
	}
	


	/**
	 * Same as buildRefCrsTargetList but with asm_os_creds. It has no ASM applicability check of
	 * its own.
	 */
	public void buildRefAsmTargetList(TargetList list)
			throws ProcedureException {
		String commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(selectedHostsPublicNodeList);
		buildRefTargetList(list, "asm_os_creds", commaSepPubHostNamesStr);
	}

	public boolean isASMApplicable() {
		return isASMApplicable;
	}

	public void setASMApplicable(boolean isASMApplicable) {
		this.isASMApplicable = isASMApplicable;
	}	
	
	/**
	 * Properties.setProperty throws on null values. Only the fields guarded by isNullOrEmpty or a
	 * null check may be absent, and all others must be set before this is called.
	 */
	public Properties getDeploymentProperties()
	{
		Properties props = new Properties();
		
		props.setProperty("DB_TARGET", sourceDatabase);
		if(!ProvCommonUtil.isNullOrEmpty(sourceCluster))
			props.setProperty("CLUSTER_NAME", sourceCluster);
		props.setProperty("REF_NODENAME", referenceHost);
		props.setProperty("REF_WORK_DIR_LOC", referenceHostWorkDir);
		if(crsExcludeFilesList != null)
			props.setProperty("FILE_EXCLUDE_PATTERN_CRS", crsExcludeFilesList);
		if(dbExcludeFilesList != null)
			props.setProperty("FILE_EXCLUDE_PATTERN_RAC", dbExcludeFilesList);
		if(!ProvCommonUtil.isNullOrEmpty(asmExcludeFilesList))
			props.setProperty("FILE_EXCLUDE_PATTERN_ASM", asmExcludeFilesList);
		props.setProperty("IS_CRS_HOME_SHARED", String.valueOf(crsHomeShared));
		props.setProperty("IS_RAC_HOME_SHARED", String.valueOf(dbHomeShared));
		props.setProperty("IS_ASM_HOME_SHARED", String.valueOf(asmHomeShared));
		
		// Each list is stored as a comma-joined string, so [n1,n2] becomes n1,n2. The role list,
		// the credential GUIDs, the sys usernames and the unbound parameters are not written here.
		props.setProperty("SEL_HOSTS_PUBLIC_NODELIST", ProvCommonUtil.listToString(selectedHostsPublicNodeList, ","));
		props.setProperty("SEL_HOSTS_PRIVATE_NODELIST", ProvCommonUtil.listToString(selectedHostsPrivateNodeList, ","));
		props.setProperty("SEL_HOSTS_PRIVATE_IPLIST", ProvCommonUtil.listToString(selectedHostsPrivateIPList, ","));
		props.setProperty("SEL_HOSTS_VIRTUAL_NODELIST", ProvCommonUtil.listToString(selectedHostsVirtualNodeList, ","));
		props.setProperty("SEL_HOSTS_VIRTUAL_IPLIST", ProvCommonUtil.listToString(selectedHostsVirtualIPList, ","));
		props.setProperty("SEL_HOSTS_WORK_DIR_LIST", ProvCommonUtil.listToString(selectedHostsWorkDirList, ","));
		
		//Authentication
		props.setProperty("CRS_USERNAME", crsUsername);
		props.setProperty("RAC_USERNAME", racUsername);
		if(!ProvCommonUtil.isNullOrEmpty(asmUsername))
			props.setProperty("ASM_USERNAME", asmUsername);
		props.setProperty("AGENT_USERNAME", agentUsername);
		
		props.setProperty("CRS_PASSWORD", crsPassword);
		props.setProperty("RAC_PASSWORD", racPassword);
		if(!ProvCommonUtil.isNullOrEmpty(asmPassword))
			props.setProperty("ASM_PASSWORD", asmPassword);
		props.setProperty("AGENT_PASSWORD", agentPassword);		 
		
		// Not guarded, which is fine after setDeploymentProperties because that method turns a
		// null password into an empty string.
		props.setProperty("DBPASSWORD", dbSysPassword);
		if(!ProvCommonUtil.isNullOrEmpty(asmSysPassword))
			props.setProperty("ASMPASSWORD", asmSysPassword);
			
		props.setProperty("RUN_DEPLOYMENT", String.valueOf(runDeployment));
		
		props.setProperty("IS_PRE_REQ_ENABLED", String.valueOf(runPrereqs));	
		props.setProperty("IS_HOME_POST_112", String.valueOf(is112Home));	
		props.setProperty("DB_VERSION", sDBVersion);
		props.setProperty("IS_GNS_CONFIGURED", String.valueOf(isGnsConfigured));	
		
		props.setProperty("IS_SERVICE_CENTRIC", String.valueOf(isServiceCentric));	
		LOGGER.info("++++ gns configured :" + isGnsConfigured + " service centric : " + isServiceCentric);	
		return props;		
	}
	 
   public String getAsmOracleBase() {
		return asmOracleBase;
	}

	public void setAsmOracleBase(String asmOracleBase) {
		this.asmOracleBase = asmOracleBase;
	}

	public String getRacOracleBase() {
		return racOracleBase;
	}

	public void setRacOracleBase(String racOracleBase) {
		this.racOracleBase = racOracleBase;
	}

	/**
	 * Held only for callers through the getter and setter; nothing else in this class reads it.
	 */
	private ProvCommonScheduleSegBean m_schBean;
   
   public void setScheduleBean(ProvCommonScheduleSegBean schBean){
	   this.m_schBean = schBean;
   }
   
   public ProvCommonScheduleSegBean getScheduleBean(){
	   return this.m_schBean;
   }
      
   /**
    * This setter and the accessors below pass straight through to ProvCommonProcedureUtil, using
    * the literal key strings found throughout this class.
    */
   public void setConfigDataStr(ConfigData cd, String key, String value){	     		
       ProvCommonProcedureUtil.setConfigDataStr(cd, key, value);
       
	}
	
   public void setConfigDataList(ConfigData cd, String key, List value){	     		
       ProvCommonProcedureUtil.setConfigDataList(cd, key, value);
	}
	
   public void setConfigDataBoolean(ConfigData cd, String key, boolean value){	     		
       ProvCommonProcedureUtil.setConfigDataBoolean(cd, key, value);
	}	
	
   public void setConfigDataSecureStr(ConfigData cd, String key, String secure){	     		
       ProvCommonProcedureUtil.setConfigDataSecureStr(cd, key, secure);
	}	
	
	public String getConfigDataSecureStr(ConfigData cd, String key){	     		
	       return ProvCommonProcedureUtil.getConfigDataSecureStr(cd, key);
		}		
		
	public String getConfigDataStr(ConfigData cd, String key) {
		return ProvCommonProcedureUtil.getConfigDataStr(cd, key);
	}

	public boolean getConfigDataBoolean(ConfigData cd, String key) {
		return ProvCommonProcedureUtil.getConfigDataBoolean(cd, key);
	}

	public List getConfigDataList(ConfigData cd, String key) {
		return ProvCommonProcedureUtil.getConfigDataList(cd, key);
	}	
	
   public void setTargetPropertyForStringVal(Target target, String propertyName, String propertyValue)
   { 
	   ProvCommonProcedureUtil.setTargetPropertyForStringVal(target, propertyName, propertyValue);
   }

	public String getStringTargetProperty(Target tgt, String propertyName) {
		return ProvCommonProcedureUtil.getStringTargetProperty(tgt, propertyName);
	}

	
	/**
	 * Resolves a stored GUID into a credential reference. buildJobCredentials is its caller in
	 * this class.
	 */
	public EMCredentialReference getCredRefByGUID(String guid)
	{
		return ProvCommonProcedureUtil.getCredRefByGUID(guid);
	}
	/**
	 * Binds a credential-set reference to one target name and saves it through the credential
	 * service on the conn field. Other reference types, a null reference or an empty name are
	 * returned unchanged. The cast keeps the same object, so the reference held in credRefMap or a
	 * *CredRef field is changed in place and carries the last name set.
	 */
	public EMCredentialReference setTargetNameForPreferCreds(EMCredentialReference emCredRef, String targetName) {
		if(emCredRef != null && !ProvCommonUtil.isNullOrEmpty(targetName)){
			EMCredentialReferenceForCredSet credSetRef = null;
			
			try{
				EMSecurityContext.getSecurityContext();			
				EMCredentialService cs = EMSecurityContext.getCredentialService();

			
			if (!(emCredRef instanceof EMCredentialReferenceForCredSet)) {				
				return emCredRef;
			}

			LOGGER.debug("ExtendClusterConfigData.createDeplTarget: The credsRef is EMCredentialReferenceForCredSet");
			credSetRef = (EMCredentialReferenceForCredSet) emCredRef;
			credSetRef.setTargetName(targetName);				
			LOGGER.debug("ExtendClusterConfigData.createDeplTarget: Add target name"+ targetName +"for credSet" );
			
			cs.saveCredentialReference(this.conn, credSetRef);
			
		} catch (EMCredentialException e) {
			LOGGER.debug("Exception when add the credential for target :"
					+ targetName);
		}
		return credSetRef;
		}
		else{
			return emCredRef;
		}
	}
    
	/**
	 * Stored as is. setDeploymentProperties is where missing or blank roles are padded with hub.
	 */
	public void setSelectedHostsRoleList(List selectedHostsRoleList) {
		this.selectedHostsRoleList = selectedHostsRoleList;
	}
	
	public List getSelectedHostsRoleList() {
		return selectedHostsRoleList;
	}



}
