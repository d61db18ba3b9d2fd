/*
 * Prepares the job's inputs for checking that the primary database target is up. It first asks the
 * monitoring agent to run config collections on the database, and on each cluster instance when it
 * is RAC. It then stores a temporary SYSDBA credential built from the job's SYS password and
 * resolves a host credential. That credential is either the named one in HOST_CREDS or the Oracle
 * home's preferred "HostCredsNormal" set. These fill the "primary_db_target_list" target list with
 * one target per database, or per RAC instance, and set the DBHOME_CREDS and VALIDATION_SQL
 * variables for later steps. execute drives the sequence and passes every exception to logError.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * Prepares the target list and credentials used to verify that the database target is up.
 */

public class VerifyDBTargetUpInitializeDP extends DbaasAbstractComputeStep  {

	/**
	 * Second accepted spelling of a RAC DATABASE_TYPE; it is compared case-sensitively, while
	 * "rac_database" is matched ignoring case.
	 */
	private static final String DB_TYPE_RAC = "dbTypeRAC";

	/**
	 * Set from COMMON_GLOBAL_DB_NAME at the start of setVerifyDBStatusParams, before
	 * scheduleCollections and setPrimaryDatabaseDbCreds read it.
	 */
	private String  primaryDbTargetName;
	private String host;

	/**
	 * Assigned only in setPrimaryDatabaseDbCreds; it stays null if an earlier call throws, and
	 * printData tolerates that.
	 */
	private TargetList tgtList;

	/**
	 * Used only for the single-instance target; the RAC loop declares a local tgt that shadows it.
	 */
	Target tgt = null; 
	
	@Override
	public Object execute() throws ProcedureException  
	{
		writeDebugMsgToJobLog("\n===================Start of Verify DB Target Up Step ====================== \n");
		String message = "Exception while preparing parameters for DB Target Up validation. ";
		try{

			setVerifyDBStatusParams();

			// Reached only when setVerifyDBStatusParams returns normally, so a failure leaves no
			// target dump in the log.
			printData(this.tgtList);
		}
		catch (LockedVariableException e) 
		{
			// Each clause logs the same prefix plus the cause message; the general Exception
			// clause must stay last, because Java rejects a subclass catch after its superclass.
			logError(message + e.getMessage(), e);
		} 
		catch (TargetException e) 
		{
			logError(message + e.getMessage(), e);
		} 
		catch (CredentialException e) 
		{
			logError(message + e.getMessage(), e);
		} 
		catch (SQLException e)
		{
			logError(message + e.getMessage(), e);
		} 
		catch (EMCredentialException e) 
		{
			logError(message + e.getMessage(), e);
		} 
		catch(Exception e) 
		{
			logError(message + e.getMessage(), e);
		}
		writeDebugMsgToJobLog("\n===================End of Verify DB Target Up Step ====================== \n");
		// The step's results are job variables and the filled target list, not a return value.
		return null;
	}

	/**
	 * Order matters: primaryDbTargetName must be read before scheduleCollections uses it, and both
	 * credential references must exist before setPrimaryDatabaseDbCreds attaches them to targets.
	 */
	private void setVerifyDBStatusParams() throws EMCredentialException, SQLException, CredentialException, TargetException, LockedVariableException, Exception

	{

		primaryDbTargetName = getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
		//Schedule collection for target
		scheduleCollections();
		// A new stored credential is created on every run, not looked up.
		EMCredentialReference dbCreds = createDatabaseCredential(primaryDbTargetName);

		EMCredentialReference hostCredRef = null;

		host = getVariableValueAsString("SEL_HOST");

		// HOST_CREDS holds either the literal "HostCredsNormal", meaning use the Oracle home's
		// preferred credentials, or the name of a named credential.
		String normalCredName = getVariableValueAsString("HOST_CREDS");   
		if(!normalCredName.equals("HostCredsNormal")){ 
			// A lookup by name is cast to a name-based reference, so DBHOME_CREDS becomes
			// "name:owner", e.g. "CRED1:OWNER1".
			hostCredRef = getEMCredRef(normalCredName, null, null, null);
			EMCredentialReferenceForCredName credRef=(EMCredentialReferenceForCredName) hostCredRef;
			setVariableValue("DBHOME_CREDS", credRef.getCredName()+":"+credRef.getCredOwner());    	
			
		}
		else
		{
			try{
				// Finds the Oracle home target serving this database on SEL_HOST, fetches its
				// preferred HostCredsNormal set and maps it to the named credential behind it.
				String OHTgt = SsaCommonUtil.getOracleHomeTargetNameOnHost(host,primaryDbTargetName,
						getVariableValueAsString("DATABASE_TYPE"));
				EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) getEMCredRef(null, OHTgt, "oracle_home","HostCredsNormal"); 
				hostCredRef = prefCred.getAssociatedNamedCredentialReference(OHTgt);
				EMCredentialReferenceForCredName credRef=(EMCredentialReferenceForCredName) hostCredRef;
				setVariableValue("DBHOME_CREDS", credRef.getCredName()+":"+credRef.getCredOwner());    	
				}
			catch(EMCredentialException e){
				// On failure hostCredRef stays null and DBHOME_CREDS is not set, but the step
				// continues.
				writeErrMsgToJobLog("Unable get the credential reference: " + primaryDbTargetName+ ". Error: " + e.getMessage());
			}
		}


		// In the HostCredsNormal case this reference is not attached directly: the single-instance
		// branch resolves the home again, and the RAC loop replaces it per instance.
		setPrimaryDatabaseDbCreds(dbCreds, hostCredRef);   

		// Query handed to the later validation step to prove the database answers SQL.
		setVariableValue("VALIDATION_SQL", "select sysdate from dual");   
	}

	/**
	 * Creates primarySysDBACreds
	 * @param targetName the database target name
	 * @return db credentials EMCredentialReference
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	private EMCredentialReference createDatabaseCredential(String targetName) throws EMCredentialException, SQLException
	{
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs =  EMSecurityContext.getCredentialService();

		Connection conn = EMSecurityContext.getConnection();
	
		String userName = "sys";
		// Builds sys credentials with the "sysdba" role from the password in
		// COMMON_DB_SYS_PASSWORD.
		String sysPwd =  getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
		EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
		DBCreds dbcreds = DBCreds.createDBCreds(userName,sysPwd , "sysdba");

		// The nanoTime suffix gives each run its own name, e.g. "DB_TEMP_SYS_" followed by the
		// current nanosecond count.
		String   credname =   "DB_TEMP_SYS_"+ System.nanoTime();
				
		
		credinfo.setCredName(credname);
		// Unlike createHostCred, no stripe, scope or target is set here and the connection is not
		// committed.
		String dbCredGuid = cs.createCredential(conn, credinfo, dbcreds);  
	
		// The reference is resolved from the GUID that createCredential returned.
		return EMSecurityContext.getCredentialService().getCredentialReference(dbCredGuid);


	} 

	/**
	 * Final steps to Initialize PP by filling the PP variable
	 * primary_db_target_list
	 * @param srcDbCredRef
	 * @param srcHostCredRef
	 * @throws CredentialException
	 * @throws TargetException
	 * @throws EMCredentialException
	 * @throws SQLException
	 * @throws Exception
	 */
	private void setPrimaryDatabaseDbCreds(EMCredentialReference srcDbCredRef
			, EMCredentialReference srcHostCredRef) throws CredentialException, TargetException, EMCredentialException, SQLException, Exception{ 

		// Targets are added to the procedure's list named primary_db_target_list; this also keeps
		// it in tgtList for printData.
		tgtList = getTargetList("primary_db_target_list"); 
		String primaryDbName = getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
		String primaryDbTargetType =  getVariableValueAsString("DATABASE_TYPE");

		host = getVariableValueAsString("SEL_HOST");
		String normalCredName = getVariableValueAsString("HOST_CREDS"); 
		// Either RAC spelling sends the work to one target per cluster instance; anything else is
		// treated as a single-instance database.
		if ("rac_database".equalsIgnoreCase(primaryDbTargetType) || DB_TYPE_RAC.equals(primaryDbTargetType))
		{
			createRACInstancesTgtList(primaryDbName, srcDbCredRef, srcHostCredRef);
		}
		else//SI DB
		{
			// Single instance: one target, named by the global database name, with the database
			// type from DATABASE_TYPE.
			tgt = tgtList.createTarget(primaryDbTargetName, primaryDbTargetType);
			addEMCredRefToTarget(tgt, "primarySysDBACreds", srcDbCredRef);

			// A named host credential is attached as is; for HostCredsNormal a fresh credential is
			// built from the Oracle home's named credential.
			if(!normalCredName.equals("HostCredsNormal")){
				addEMCredRefToTarget(tgt, "dbHostCreds", srcHostCredRef);  	
			}
			else
			{
				host = getVariableValueAsString("SEL_HOST");
				String OHTgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(host,primaryDbTargetName,
						getVariableValueAsString("DATABASE_TYPE"));
				EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) getEMCredRef(null, OHTgtName, "oracle_home","HostCredsNormal"); 
				EMCredentialReference destHostCredRef = prefCred.getAssociatedNamedCredentialReference(OHTgtName);
				String targetType = getVariableValueAsString("DATABASE_TYPE");
				// createHostCred copies user and password into a new instance-scoped credential
				// bound to this database target.
				EMCredentialReference creds = createHostCred( primaryDbTargetName,targetType, destHostCredRef);
				addEMCredRefToTarget(tgt, "dbHostCreds", creds);  
				
			}

			// printData reads PRIMARY_DB_EM_TARGET_NAME back when logging each target.
			setTargetPropertyForStringVal(tgt, "PRIMARY_DB_EM_TARGET_NAME", primaryDbTargetName);
			setTargetPropertyForStringVal(tgt, "PRIMARY_DB_EM_TARGET_TYPE", primaryDbTargetType);
		}

	}
	/**
	 * For RAC database targetList is build for the oracle database instances of the cluster
	 * @param primaryDbName
	 * @param srcDbCredRef
	 * @param srcHostCredRef
	 * @throws SQLException
	 * @throws EMCredentialException
	 * @throws Exception
	 */
	private void createRACInstancesTgtList(String primaryDbName, EMCredentialReference srcDbCredRef, EMCredentialReference srcHostCredRef)
			throws SQLException, EMCredentialException, Exception {
		ManageableEntity    entity = new ManageableEntity("rac_database", primaryDbName);
		getVariableValueAsString("RAC_HOSTLIST"); 
		try {
			// Each "cluster_contains" association points at one instance; an empty result leaves
			// the list without RAC targets.
			List<AssocInstance> assocs = EntityManager.instance().getAssociations(getConn(), entity, "cluster_contains");
			for (AssocInstance assoc : assocs) {
				String siInstance = assoc.getDestination().getName();
				Target tgt = tgtList.createTarget(assoc.getDestination().getName(), "oracle_database");
				// Defaults to the reference from setVerifyDBStatusParams; only the HostCredsNormal
				// case replaces it per instance.
				EMCredentialReference instHostCredRef = srcHostCredRef;
				String normalCredName = getVariableValueAsString("HOST_CREDS");  

				if(normalCredName.equals("HostCredsNormal"))
				{
					try{
						// The host is looked up per instance because each instance can run on a
						// different node with its own Oracle home.
						TargetInstance tgtInst= TargetManager.getInstance().getHostForTarget(siInstance, "oracle_database"); //Host Name
						String name = tgtInst.getHost();
						String OHTgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(name,siInstance,"oracle_database");
						EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) getEMCredRef(null, OHTgtName, "oracle_home",normalCredName); 
						EMCredentialReference creds = prefCred.getAssociatedNamedCredentialReference(OHTgtName);
						instHostCredRef =  createHostCred(siInstance,"oracle_database",creds);
					}
					catch(EMCredentialException e){
						// If this lookup fails, the instance keeps the default host credential and
						// the loop goes on to the next instance.
						writeErrMsgToJobLog("Unable to build target list for the RAC DB name: " + primaryDbName+ ". Error: " + e.getMessage());
					} 
					catch (TargetException e){
						writeErrMsgToJobLog("Unable to build target list for the RAC DB name: " + primaryDbName+ ". Error: " + e.getMessage());
					}
				} 

				addEMCredRefToTarget(tgt, "primarySysDBACreds", srcDbCredRef);
				addEMCredRefToTarget(tgt, "dbHostCreds", instHostCredRef);

				// Each instance target records its own name and type, not the cluster database's.
				setTargetPropertyForStringVal(tgt, "PRIMARY_DB_EM_TARGET_NAME", siInstance);
				setTargetPropertyForStringVal(tgt, "PRIMARY_DB_EM_TARGET_TYPE", "oracle_database");
			}
		} catch (EntityException e) {
			// An association or credential failure ends the loop; targets created before it stay
			// in the list.
			writeErrMsgToJobLog("Unable to build target list for the RAC DB name: " + primaryDbName+ ". Error: " + e.getMessage());
		} catch (CredentialException e) {
			writeErrMsgToJobLog("Unable to build target list for the RAC DB name: " + primaryDbName+ ". Error: " + e.getMessage());
		}
	}

	/**
	 * Logs each target's name, type and database target name, then each credential by usage key:
	 * named references as "name:owner", set references by set name, other types not at all.
	 */
	private void printData(TargetList tgtList){
		//Debug Output for required params
		writeDebugMsgToJobLog("\n\n\t Printing Target List Data\n");

		if(null != tgtList){
			List<Target> tgts = tgtList.getValues();
			if(null != tgts && tgts.size() > 0){
				for(Target tgt : tgts){
					writeDebugMsgToJobLog("\n\tName : " + tgt.getName());
					writeDebugMsgToJobLog("\n\tType : " + tgt.getType());
					writeDebugMsgToJobLog("\n\tDB Target name : " + getStringTargetProperty(tgt, "PRIMARY_DB_EM_TARGET_NAME"));
					Map<String,EMCredentialReference>  credMap = tgt.getCredentials();
					if( null != credMap){
						Set set = credMap.entrySet(); 
						Iterator iter = set.iterator();
						while(iter.hasNext()){
							@SuppressWarnings("unchecked")
							Map.Entry<String, EMCredentialReference> entry = (Map.Entry<String, EMCredentialReference>) iter.next();
							EMCredentialReference ref = entry.getValue();
							EMCredentialReference.CredReferenceType type = ref.getCredReferenceType();
							if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
										writeDebugMsgToJobLog("\n\tCredential usage : " + entry.getKey() + " , Credential name : " + ((EMCredentialReferenceForCredName)ref).getCredName()+":"+((EMCredentialReferenceForCredName)ref).getCredOwner());
							else if(type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
								writeDebugMsgToJobLog("\n\tCredential usage : " + entry.getKey() + " , Credential name : " + ((EMCredentialReferenceForCredSet)ref).getCredSetName());
						}
					}
				}
			}
		}
		writeDebugMsgToJobLog("\n");
	}
	/**
	 * Copies HostUserName and HostPassword from the given named credential into a new host
	 * credential in the TARGETS stripe, scoped to one target instance, commits, and returns a
	 * reference to it.
	 */
	private EMCredentialReference createHostCred(String targetName, String targetType , EMCredentialReference destHostCredRef) throws Exception{
		EMCredentialReference credRef = null;

		EMSecurityContext.getSecurityContext();
		EMCredentialService cs =  EMSecurityContext.getCredentialService();

		Connection conn = EMSecurityContext.getConnection();
				
		EMCredential homeCred = destHostCredRef.getCredential();  
		char[] ohPwdArr = homeCred.getAttributeValue("HostPassword");
		char[] ohUserArr = homeCred.getAttributeValue("HostUserName");
		EMCredential ec = HostCreds.createHostCreds(String.valueOf(ohUserArr), String.valueOf(ohPwdArr));
				  
		EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
		eci.setStripeName("TARGETS");
		// nanoTime suffix keeps names apart across instances and runs, e.g. "HOST_CREDS" followed
		// by the current nanosecond count.
		String   credname =   "HOST_CREDS" + System.nanoTime();	
		eci.setCredName(credname);
		eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE);
		eci.setTargetName(targetName);
		eci.setTargetType(targetType);
		String guid = cs.createCredential(conn, eci, ec);
		// Committed before the reference is looked up by GUID.
		conn.commit();
		credRef = cs.getCredentialReference(guid);
		return credRef;
	}
	
	/**
	 * Schedules collection on target and if RAC on instances also. 
	 */
	private void scheduleCollections() {
		try {
			String primaryDbTargetType =  getVariableValueAsString("DATABASE_TYPE");
			if ("rac_database".equalsIgnoreCase(primaryDbTargetType) || DB_TYPE_RAC.equals(primaryDbTargetType))
			{
				//Collect RAC DB config
				scheduleCollections(primaryDbTargetName, "rac_database");
				// Uses the same cluster association as createRACInstancesTgtList to reach each
				// instance.
				ManageableEntity  entity = new ManageableEntity("rac_database", primaryDbTargetName);
				try {
					List<AssocInstance> assocs = EntityManager.instance().getAssociations(getConn(), entity, "cluster_contains");
					//Collect RAC SI DB config
					for (AssocInstance assoc : assocs) {
						scheduleCollections(assoc.getDestination().getName(), "oracle_database");
					}
				} catch (EntityException e) {
					writeErrMsgToJobLog("Unable to build target list for the RAC DB name: " + primaryDbTargetName+ ". Error: " + e.getMessage());
				} catch (CredentialException e) {
					writeErrMsgToJobLog("Unable to build target list for the RAC DB name: " + primaryDbTargetName+ ". Error: " + e.getMessage());
				}
			}else{
				//Collect SI DB config
				scheduleCollections(primaryDbTargetName, "oracle_database");
			}
		} catch (Exception e) {
			writeDebugMsgToJobLog("\n\n" + e.getMessage());
		}
	}
	
	/**
	 * Runs the config collection on the given target.
	 * @param gdbName - The name of the global database
	 * @param tType - The target type
	 * @throws Exception
	 */

	protected void scheduleCollections(String gdbName, String tType) throws Exception {
		writeDebugMsgToJobLog("\n------------------------\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_START_COLL"));
		writeDebugMsgToJobLog("\n------------------------\n");

		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SCHD_COLL", new Object[]{gdbName, tType}));

		//getting the agent emd url based on global name
		String emdURL = TargetManager.getInstance().getAgentEmdUrl(gdbName, tType,getConn());
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_EMD_URL") + emdURL);

		// With no agent URL, or no client for it, nothing is scheduled and no error is raised.
		if (! SsaCommonUtil.isNullOrEmpty(emdURL))
		{
			//Get TMClient
			TMClient tmClient = TMClientFactory.getTMClient(emdURL);

			//Generate TargetID
			TargetID tid = TargetID.generateID(tType, gdbName);

			if (null != tmClient)
			{
				List<CollectionID> collection = new ArrayList<CollectionID>();

				String collectionName = (tType.equalsIgnoreCase("rac_database")) ? "rac_database_config" :  "oracle_dbconfig";

				//Schedule collection
				collection.add(new CollectionID(tid, collectionName));

				List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
				// One default metric input goes with the single collection ID.
				metrics.add(new TMMetricInput());

				// Each returned status is logged with its collection, target and any exception;
				// failures here are reported, not thrown.
				Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);

				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_RUN"));

				//Log the status of each collection run
				if (null != status && !status.isEmpty())
				{
					Iterator<TMCollectionStatus> itr = status.iterator();
					while (itr.hasNext())
					{
						TMCollectionStatus collectionStat = itr.next();
						writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
								"DBAAS_PP_MSG_COLL_STATS",
								new Object[]{collectionStat.getId().getCollectionName(),
								collectionStat.getId().getTargetName(),
								collectionStat.getId().getTargetType(),
								collectionStat.getException()}));
					}
				}
			}
		}
	}
}
