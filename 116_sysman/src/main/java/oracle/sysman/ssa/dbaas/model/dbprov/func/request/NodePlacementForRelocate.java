/*
 * Chooses a destination host for relocating a database and prepares the procedure variables the
 * later relocation steps read. execute asks the placement engine for candidate nodes and stops
 * there unless placement is RUNTIME. For runtime placement it stores the first node's host and
 * Oracle home, and it resolves a "pref_creds" destination credential to a "name:owner" value whose
 * host user must match the source's. For a RAC source it checks that the data file and recovery
 * locations appear in the destination host's mount table. It then builds source or destination
 * host target lists when custom scripts are given and fills an empty DEST_DATABASE_AREA from a
 * service template. Order matters: initializeTargetList writes DEST_HOST_NAME, which the
 * credential lookup and validateLoc read afterwards.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.DbaasPlacementNotFeasibleException;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.PlacementEngine;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * Select the target for the candidate hosts
 */
public class NodePlacementForRelocate extends DbaasAbstractComputeStep {

	private String m_storageType = null;

	/**
	 * Preferred credential set name used when no named host credential is supplied;
	 * getCredentialReference and the Oracle home lookups fall back to it.
	 */
	public static final String HOST_PREFERRED_CRED = "HostCredsNormal";

	private String m_placementType = null;
	/**
	 * Holds a JDBC connection to the source RAC database only during the shared-location check in
	 * execute; the finally block closes it and resets it to null.
	 */
	private Connection conn = null;
	/**
	 * Set from ssaRequestId in fetchCandidateNodesForRelocateDB and parsed there as a long for the
	 * placement engine.
	 */
	private String requestId = null;
	/**
	 * Candidate nodes returned by the placement engine; initializeTargetList reads only index 0,
	 * so it must hold at least one node.
	 */
	private List<TargetNode> m_targetNodes = null;
	/**
	 * Separator in credential strings of the form "name:owner"; the name comes before it and the
	 * owner after it.
	 */
	private static final String CRED_SEP = ":";
	private String m_actionType = null;
	/**
	 * Data file location written back to DEST_DATABASE_AREA; execute reads it from the variable,
	 * and destDBArea overwrites it with the template value.
	 */
	private String m_destDBArea = null;
	/**
	 * Token expected between braces at the start of a data file location template, compared
	 * case-insensitively with the first regex group.
	 */
	private static final String ORACLEBASE = "ORACLE_BASE"; 

	/**
	 * Register debug logger
	 */
	private Logger mLogger = Logger.getLogger(NodePlacementForRelocate.class);

	/**
	 * Runs the placement and prerequisite work in a fixed order. The node placement, target list
	 * and credential resolution come first, then the RAC storage check, then the script target
	 * lists, and finally the data file location. Each failure is raised as a ProcedureException so
	 * the job step fails.
	 */
	@Override
	public Object execute() throws ProcedureException {

		// The zone name scopes both the QueryEngine and the PlacementEngine used in
		// fetchCandidateNodesForRelocateDB.
		String zoneName = getVariableValueAsString("DEST_ZONE_NAME");

		// The four script URNs decide, near the end of execute, whether source and destination
		// host target lists are built.
		String m_srcPreScriptUrn = getVariableValueAsString("CUSTOM_SRC_PRE_SCRIPTS_URN");
		String m_srcPostScriptUrn = getVariableValueAsString("CUSTOM_SRC_POST_SCRIPTS_URN");
		String m_destPreScriptUrn = getVariableValueAsString("CUSTOM_DEST_PRE_SCRIPTS_URN");
		String m_destPostScriptUrn = getVariableValueAsString("CUSTOM_DEST_POST_SCRIPTS_URN");

		String m_placementType = getVariableValueAsString("SELECT_ORACLE_HOME_OPTION");

		// Fetch the candidate nodes from the placement engine
		try {

			// Placement runs for every placement type, but the candidate list is only consumed
			// when the type is RUNTIME.
			m_targetNodes = fetchCandidateNodesForRelocateDB(zoneName);

			// Only runtime placement continues past this point
			if (!"RUNTIME".equalsIgnoreCase(m_placementType)) {
				// For any non-runtime option the step ends here, so the credential, storage and
				// data file location logic below never runs.
				return null;
			}
		} catch (DbaasPlacementNotFeasibleException e) {
			// Only infeasible placement is wrapped here; ProcedureExceptions raised inside the
			// fetch pass through unchanged.
			throw new ProcedureException("\n\nError occurred while fetching candidate node for placement. " + e
					.getMessage());
		}

		// Must run before the credential checks, because it sets DEST_HOST_NAME, which
		// getHostCredForprefCrefds and validateLoc read.
		initializeTargetList();

		// Check the host credentials of the destination database target.
        String destDbHostCreds = getVariableValueAsString("DEST_HOST_CRED");
        // Only the literal marker "pref_creds", in any case, triggers resolution; any other value
        // is kept as given and the user name comparison is skipped.
        if("pref_creds".equalsIgnoreCase(destDbHostCreds))
        {
             // Returns "credName:credOwner" for the named credential bound to the destination
             // Oracle home's preferred credential set.
             String m_destHostCred=getHostCredForprefCrefds();
          if(m_destHostCred.contains(CRED_SEP))
           {
               m_destHostCred.split(CRED_SEP);
         
           }
        try
        {
           // Writing the resolved value back replaces the marker, so createDestinationTarget and
           // validateLoc later see a real credential name.
           setVariableValue("DEST_HOST_CRED", m_destHostCred);
        }
        catch (LockedVariableException e)
        {
         throw new ProcedureException("\n\nError occurred while setting DP vaiable. " + e.getMessage());
        }		 
         mLogger.info("\n\n Destination DB Host Credential: "+m_destHostCred);
         String m_srcHostCred=getVariableValueAsString("SRC_HOST_CRED");
         // getUsernamefromCred returns null on a credential error or for an empty name; a null
         // user name fails the prerequisite check below.
         String srcHostuserName=getUsernamefromCred(m_srcHostCred);
         String destHostuserName=getUsernamefromCred(m_destHostCred);
         if(srcHostuserName == null || destHostuserName == null)
          {
            writeDebugMsgToJobLog("Prerequisite check failed."+ "The source or destination host credentials could not be read.");
            throw new ProcedureException(
                "Prerequisite check failed."+ "The source or destination host credentials could not be read.");
          }
         // The comparison ignores case, so host users "oracle" and "ORACLE" pass, while "oracle"
         // and "grid" stop the step.
         if(!(srcHostuserName.equalsIgnoreCase(destHostuserName)))
          {
            writeDebugMsgToJobLog("Prerequisite check failed."+ "The destination host credentials does not  match with source database host credentials.");
            throw new ProcedureException(
                "Prerequisite check failed."+ "The destination host credentials does not  match with source database host credentials.");
          }
        }          
        // Check whether the data file location is shared.
        String m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
        String m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
        // The shared-storage check applies only to a rac_database source; single-instance sources
        // skip straight to the script targets.
        if ("rac_database".equalsIgnoreCase(m_srcTargetType))
        {
         try {
           // The connection is opened to the source target with the DEST_DB_CRED named credential.
           // getConnectionDetails returns null when the credential or connection fails.
           conn = getConnectionDetails(m_srcTargetName,m_srcTargetType,getVariableValueAsString("DEST_DB_CRED"));
         String fileLoc = null;
         // An explicit DEST_DATABASE_AREA wins; only when it is empty is the source database's
         // db_create_file_dest parameter used.
         fileLoc = getVariableValueAsString("DEST_DATABASE_AREA");
         if(SsaCommonUtil.isNullOrEmpty(fileLoc))
         {
          fileLoc = SsaCommonUtil.getFileDestLoc(conn,"db_create_file_dest");
         }
        // validateLoc greps the destination host's mount output for the location. Empty output
        // means no mount line contains it, and that is treated as not shared. A null result, from
        // a failed remote run, ends up in the generic Exception handler below.
        RemoteOperationResult result = validateLoc(fileLoc,"hostName");
        String str=result.getOutput();
        if(SsaCommonUtil.isNullOrEmpty(str))
        {
         writeDebugMsgToJobLog("Data file location  "+fileLoc+" is not shared amongst the RAC nodes. Hence exiting");
        throw new ProcedureException("Data file location is not shared amongst RAC node.");
        }
        // The recovery area check mirrors the data file check, falling back to the
        // db_recovery_file_dest parameter.
        String fraLoc=null;
        fraLoc = getVariableValueAsString("DEST_FAST_RECOVERY_AREA");
        if(SsaCommonUtil.isNullOrEmpty(fraLoc))
        {
        fraLoc = SsaCommonUtil.getFileDestLoc(conn,"db_recovery_file_dest");
        }
     result = validateLoc(fraLoc,"hostName");
     str=result.getOutput();
        if(SsaCommonUtil.isNullOrEmpty(str))
        {
         writeDebugMsgToJobLog("FRA location  "+fraLoc+" is not shared amongst the RAC nodes. Hence exiting");
         throw new ProcedureException("Data file location is not shared amongst RAC node.");
        }
         } catch (ProcedureException e) {
                throw e;
         } catch (Exception e) {
                mLogger.severe("Error while checking the data file location of the RAC nodes. " + e.getMessage(), e);
                throw new ProcedureException("Error while checking the data file location of the RAC nodes. " + e.getMessage());
         } finally {
                // Runs on success and failure alike; resetting the field keeps a closed connection
                // from being reused later.
                JDBCUtil.close(conn);
                conn = null;
         }
        }
    boolean srcTargetCreated = false;
    try {
       
        // Either a pre or a post source script URN is enough to build the srcHost target list.
        if (!SsaCommonUtil.isNullOrEmpty(m_srcPreScriptUrn) || !SsaCommonUtil.isNullOrEmpty(m_srcPostScriptUrn)){
     
            srcTargetCreated = true;
            createSourceTarget();
        }
    } catch (SQLException e) {
    throw new ProcedureException("\n\nError occurred while creating sourcetarget. " + e.getMessage());
    } catch (EMCredentialException e) {
        throw new ProcedureException("\n\nError occurred while creating sourcetarget. " + e.getMessage());
    }

    // Likewise, either destination script URN builds the destHost target list, whose credential
    // comes from the DEST_HOST_CRED set above.
    if (!SsaCommonUtil.isNullOrEmpty(m_destPreScriptUrn) || !SsaCommonUtil.isNullOrEmpty(m_destPostScriptUrn))
    {
        try {
            createDestinationTarget();
        } catch (SQLException e) {
            throw new ProcedureException("\n\nError occurred while creating sourcetarget. " + e.getMessage());
        } catch (EMCredentialException e) {
            throw new ProcedureException("\n\nError occurred while creating sourcetarget. " + e.getMessage());
        }
    
    }
    
    // Read again here because only an empty value is replaced with a derived location.
    m_destDBArea = getVariableValueAsString("DEST_DATABASE_AREA");
    m_actionType = getVariableValueAsString("ACTION_TYPE");
    if(SsaCommonUtil.isNullOrEmpty((m_destDBArea)))
    {
    // STANDBY_MOVE derives the location from the primary database's service template; every other
    // action uses the source database's template.
    if("STANDBY_MOVE".equals(m_actionType))
  {
  setDataFileLocForStdby();
  }  
    else
    {
      destDBArea();
  }
    }

    return null;
}
	
	
	 /**
	  * Builds the placement request from procedure variables and returns the engine's candidate
	  * node list. Repository, entity, target, validation and number errors are all logged and
	  * rethrown as ProcedureException.
	  */
	 private List<TargetNode> fetchCandidateNodesForRelocateDB(String zoneName) throws ProcedureException, DbaasPlacementNotFeasibleException {

		List<TargetNode> tgtNodeList=null;
        try {
           requestId = getVariableValueAsString("ssaRequestId");
           new QueryEngine(zoneName, requestId, getConn());
           String memSize = getVariableValueAsString("MEM_SIZE");
           String lsnrPort = getVariableValueAsString("DEST_LISTENER_PORT");
           String storageType = getVariableValueAsString("DB_STORAGE_TYPE");
           // An empty DEST_TARGET_NAME falls back to the source SID as the prefix passed to the
           // engine.
           String sidPrefix =  getVariableValueAsString("DEST_TARGET_NAME");
           if ( null == sidPrefix  || sidPrefix.isEmpty() )
             sidPrefix = getVariableValueAsString("SRC_DB_SID");

           
           String poolname = getVariableValueAsString("DEST_POOL_NAME");
           // MEM_SIZE must parse as a double. Any NumberFormatException in this block, whether
           // from MEM_SIZE or from parsing ssaRequestId, is reported with the SGA message.
           Double d=new Double(memSize);
           // The engine instance is keyed by zone and destination pool, with the DBaaS pool target
           // type.
           PlacementEngine engine = PlacementEngine.instance(zoneName, poolname, SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());
           Map<String, Object> candidateNodeDataMap = engine.placeServiceRequest(getConn(), getExecutionContext()
                 .getOutputWriter(getConn()), d.doubleValue(), isRAC(), getInstanceCount(),
                 Long.valueOf(Long.parseLong(requestId)), getVariableValueAsString("STORAGE_SIZE"), sidPrefix, lsnrPort,
                 storageType, getHostsForCustomPlacement());
           // The list is read from the CANDIDATE_NODES_KEY entry of the engine's result map; if
           // that key is absent, the method returns null.
           tgtNodeList = (List<TargetNode>)candidateNodeDataMap.get("CANDIDATE_NODES_KEY");
           
        } catch (InvalidEntityException e1) {
           mLogger.severe("Invalid Entity found while fetching node list." + e1.getMessage(), e1);
           throw new ProcedureException("Invalid Entity found while fetching node list." + e1.getMessage());
        } catch (IOException e1) {
           mLogger.severe("Unable to write date to the output log." + e1.getMessage(), e1);
           throw new ProcedureException("Unable to write date to the output log." + e1.getMessage());
        } catch (SQLException e1) {
           mLogger.severe("Exception occured while fetching data from repository." + e1.getMessage(), e1);
           throw new ProcedureException("Exception occured while fetching data from repository." + e1.getMessage());
        } catch (NumberFormatException e) {
           mLogger.severe("SGA provided is not a valid number." + e.getMessage(), e);
           throw new ProcedureException("SGA provided is not a valid number." + e.getMessage());
        } catch (EntityException e1) {
           mLogger.severe("Invalid Entity found while fetching node list." + e1.getMessage(), e1);
           throw new ProcedureException("Invalid Entity found while fetching node list." + e1.getMessage());
        } catch (TargetException e1) {
           mLogger.severe("Invalid Entity found while fetching node list." + e1.getMessage(), e1);
           throw new ProcedureException("Invalid Entity found while fetching node list." + e1.getMessage());
        } catch (ValidateException e) {
           mLogger.severe("No valid nodes to place the servcie request" + e.getMessage(), e);
           throw new ProcedureException("No valid nodes to place the servcie request" + e.getMessage());

        }
        return tgtNodeList;
     }

	  /**
	   * Returns the instance count passed to placement. A missing or blank INSTANCE_COUNT gives 1,
	   * "2" gives 2, and a non-numeric value such as "abc" is logged and also gives 1.
	   */
	  private int getInstanceCount() {
		     try {
		        String count = getVariableValueAsString("INSTANCE_COUNT");
		        if(null == count || count.trim().length()<=0)
		           return 1;
		        return Integer.parseInt(count,10);
		     } catch (Exception e) {
		        mLogger.severe("Exception occured while parsing instance count. " + e.getMessage(), e);
		        return 1;
		     }
		  }

	 /**
	  * Returns the user-requested destination hosts, or null when a standby is required or
	  * DEST_HOST_NAME is empty. For " h1, h2 ,h1,," the split gives "h1", " h2 " and "h1";
	  * trimming and skipping duplicates yields [h1, h2].
	  */
	 private List<String> getHostsForCustomPlacement() {
		    List<String> hosts = null;
		    String standbyRequired = getVariableValueAsString("STANDBY_REQUIRED");
		    if(Boolean.TRUE.toString().equalsIgnoreCase(standbyRequired)) {
		       return hosts;
		    }
		    String dpValue = getVariableValueAsString("DEST_HOST_NAME");
		    if(!SsaCommonUtil.isNullOrEmpty(dpValue))
		    {
		       String[] hostValues = dpValue.trim().split(",");    
		       hosts = new ArrayList<String>(hostValues.length);
		       for (String host : hostValues)
		       {
		          host=host.trim();
		          // Skips blank entries left by adjacent commas, and repeated hosts, so each host
		          // is passed to the engine once.
		          if(!host.isEmpty() && !hosts.contains(host))
		          hosts.add(host);
		       }
		    }   
		    return hosts;
		 }

    
	  /**
	   * Copies the first candidate node into the procedure variables. It sets DEST_HOST_NAME, and
	   * also SRC_ORACLE_HOME and DEST_ORACLE_HOME when a home location is found, then confirms
	   * that the node's target can be loaded.
	   */
	  private void initializeTargetList() throws ProcedureException {

         List<String> hostList=null;

         // Requires m_targetNodes to be non-null; an empty list fails later at get(0).
         hostList = new ArrayList<String>(m_targetNodes.size());

         for (TargetNode node : m_targetNodes) {
            hostList.add(node.getHostName());
         }
         
		 // Populate the target list with the earlier found node.
        try {
           // Only the first candidate node is used.
           String memSize = getVariableValueAsString("MEM_SIZE");
           String storageSize = getVariableValueAsString("STORAGE_SIZE");           
           mLogger.fine("For given memory size " + memSize +" and storage size "+storageSize + " fine the suitable target");
           String hostName = m_targetNodes.get(0).getHostName(); 
           // Overwrites any host list supplied in DEST_HOST_NAME with the single chosen host,
           // which later reads of that variable depend on.
           setVariableValue("DEST_HOST_NAME", hostName);
           // The home location is looked up by host and by the node's target name; when nothing is
           // found, both Oracle home variables keep their previous values.
           String oracleLocation = SsaCommonUtil.getOracleHomeLocationFromTargetName(getConn(), hostName, m_targetNodes.get(0).getTargetName());
           if(!SsaCommonUtil.isNullOrEmpty(oracleLocation)) {
              setVariableValue("SRC_ORACLE_HOME", oracleLocation);
              setVariableValue("DEST_ORACLE_HOME", oracleLocation);
           }

           mLogger.fine("Suitable target found as :" + hostName);

        } catch (NumberFormatException nfEx) {

           String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_PLACEMENT_ERROR",
                 new Object[] { nfEx.getMessage() });

           writeDebugMsgToJobLog(errorMsg);
           mLogger.severe("Target list initialization error ", nfEx);

           throw new ProcedureException(errorMsg);

        } catch (LockedVariableException e) {
           throw new ProcedureException("\n\nError occurred while setting DP variable. " + e.getMessage());
        } catch (SQLException e) {
           throw new ProcedureException("\n\nError occurred while setting DP variable. " + e.getMessage());
        }

        // The returned instance is not kept; the call only serves to fail the step with a
        // TargetException if the node's target cannot be loaded.
        try {
           TargetManager.getInstance().getTargetInstance(m_targetNodes.get(0).getTargetName(),
                 m_targetNodes.get(0).getTargetType());
        } catch (TargetException e) {
           mLogger.severe("Exception occured while fetching target instance." + e.getMessage(), e);
           throw new ProcedureException("Exception occured while fetching target instance." + e.getMessage());
        }

    }
    
    /**
     * Adds the destination host as a "host" target to the destHost target list of the job's
     * execution data and attaches its credential under the DEST_HOST_CRED key.
     */
    private void createDestinationTarget() throws EMCredentialException, SQLException, ProcedureException {
        try {
       
           ExecutionData data = getExecutionContext().getExecutionData();
           String targetHost = getVariableValueAsString("DEST_HOST_NAME");
           writeDebugMsgToJobLog("\nTarget Host: " + targetHost);
                  
           TargetList hostTargets = data.getTargetList("destHost");
           List<Target> targets = hostTargets.getValues();
           
           Target t = hostTargets.createTarget();
           t.setName(targetHost);
           t.setType("host");
           targets.add(t);
   
        String hostCredName = getVariableValueAsString("DEST_HOST_CRED");
           
           writeDebugMsgToJobLog("\nDestination Target Host Credential Name: " + hostCredName);

           // With an empty DEST_HOST_CRED this yields a preferred credential set reference, which
           // is turned below into the named credential associated with this host.
           EMCredentialReference hostCredRef = getCredentialReference(hostCredName,
                targetHost, "host", HOST_PREFERRED_CRED);
           if(hostCredRef instanceof EMCredentialReferenceForCredSet)
           {
            EMCredentialReferenceForCredSet prefHostCreds = (EMCredentialReferenceForCredSet)hostCredRef;
               hostCredRef = prefHostCreds.getAssociatedNamedCredentialReference(targetHost);
           }
           t.addCredential("DEST_HOST_CRED", hostCredRef);
     } catch (CredentialException e) {
        mLogger.severe("Error while setting Destination Target list "+e.getLocalizedMessage(),e);
        throw new ProcedureException("Error while setting Destination Target list.");        
     }
      
    }    
    /**
     * Resolves a credential reference, preferring a named credential over the preferred set. A
     * named credential is built from the name alone or from name and owner; otherwise the set
     * named by credSetName is used for the given target type and, if supplied, target name. A
     * non-null result is saved through the credential service before it is returned.
     */
    protected EMCredentialReference getCredentialReference(String credName, String targetName,
            String targetType, String credSetName) throws EMCredentialException, SQLException {

       EMCredentialReference emCredRef = null;
        String prefCredSetName = null;
        if(SsaCommonUtil.isNullOrEmpty(credName)) 
        {
           // The preferred set is considered only when no credential name is supplied.
           prefCredSetName = credSetName;
        }

           // Create the target preferred cred set
       if(!SsaCommonUtil.isNullOrEmpty(prefCredSetName))
       {
           // Validation to check the targetType.
           if(SsaCommonUtil.isNullOrEmpty(targetType))
            return emCredRef;
       
           // build credRef with prefCredSetName
              EMCredentialReferenceForCredSet credRefForCredSet = 
                 (EMCredentialReferenceForCredSet) EMCredentialObjectFactory.
                    createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
                              
              // Need to set the targetName if passed.
              if(!SsaCommonUtil.isNullOrEmpty(targetName))
                 credRefForCredSet.setTargetName(targetName);

              emCredRef = credRefForCredSet;
          }
          else if(!SsaCommonUtil.isNullOrEmpty(credName))
          {
           String sCredName = null;
           String sCredOwner = null;

           // A value "hc1:admin1" gives name hc1 and owner admin1; a bare "hc1" is owned by the
           // current EM user. For "a:b:c" only the first two parts are used.
           if(credName.indexOf(CRED_SEP) != -1)
           {
            String[] credStringArray = credName.split(CRED_SEP);
            sCredName = credStringArray[0];
            sCredOwner = credStringArray[1];
           } 
           else
           {
            sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
            sCredName = credName;
           }
           emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner,
            sCredName, null, EMCredentialObjectFactory.createDefaultActivity());
          }
          // When both credName and credSetName are empty, or targetType is empty on the set path,
          // the result stays null and nothing is saved.
          if(null != emCredRef)
           EMSecurityContext.getCredentialService().saveCredentialReference(EMSecurityContext.getConnection(), emCredRef);
        return emCredRef;
   }

    /**
     * Adds the source host to the srcHost target list with its credential under the key
     * SRC_HOST_CREDS, mirroring createDestinationTarget but reading SRC_HOST_NAME and
     * SRC_HOST_CRED.
     */
    private void createSourceTarget() throws EMCredentialException, SQLException, ProcedureException {
        try {
       
           ExecutionData data = getExecutionContext().getExecutionData();
           String targetHost = getVariableValueAsString("SRC_HOST_NAME");
           writeDebugMsgToJobLog("\nTarget Host: " + targetHost);
                  
           TargetList hostTargets = data.getTargetList("srcHost");
           List<Target> targets = hostTargets.getValues();
           
           Target t = hostTargets.createTarget();
           t.setName(targetHost);
           t.setType("host");
           targets.add(t);
   
        String hostCredName = getVariableValueAsString("SRC_HOST_CRED");
           
           writeDebugMsgToJobLog("\nSource Target Host Credential Name: " + hostCredName);

           EMCredentialReference hostCredRef = getCredentialReference(hostCredName,
                targetHost, "host", HOST_PREFERRED_CRED);
           if(hostCredRef instanceof EMCredentialReferenceForCredSet)
           {
            EMCredentialReferenceForCredSet prefHostCreds = (EMCredentialReferenceForCredSet)hostCredRef;
               hostCredRef = prefHostCreds.getAssociatedNamedCredentialReference(targetHost);
           }
           t.addCredential("SRC_HOST_CREDS", hostCredRef);
     } catch (CredentialException e) {
        mLogger.severe("Error while setting Source Target list "+e.getLocalizedMessage(),e);
        throw new ProcedureException("Error while setting Source Target list.");        
     }
      
    }    
	//HOST CREDENTIAL PREFFERE CREDS 
	     private String getHostCredForprefCrefds() throws ProcedureException{
	      // Finds the Oracle home target for the destination host in the destination pool, takes
	      // that home's HostCredsNormal preferred set and returns its associated named credential
	      // as "name:owner". Any failure of the home lookup is reported as a missing Oracle home
	      // target.
	      String hostCred = null;
	      String oracleHome = null;
	      EMCredentialReference credReference = null;
              String destHostName = getVariableValueAsString("DEST_HOST_NAME");
              
              String poolname = getVariableValueAsString("DEST_POOL_NAME");
              List<String> oracleHomeTarget = new ArrayList<String>(); 
              
              try{
                oracleHome =  SsaCommonUtil.getOracleHomeTargetNameFromPool(poolname,"oracle_cloud_zone",destHostName);
              }catch(Exception e){
                throw new ProcedureException("\n\nOracle home target cannot be null. ");
              }
              
 
	      try {
	         EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)getEMCredRef(null, oracleHome, "oracle_home", HOST_PREFERRED_CRED);
	         credReference = prefCred.getAssociatedNamedCredentialReference(oracleHome);
	         EMCredentialInfo credInfo = null;

	         // The associated reference is cast to a named credential reference so that its name
	         // and owner can be read.
	         credInfo = ((EMCredentialReferenceForCredName)credReference).getCredentialInfo();
	         hostCred = credInfo.getCredName() + ":" + credInfo.getCredOwner(); // construct host credential
	      
	         return hostCred;
	      } catch (EMCredentialException e) {
	         mLogger.severe("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
	         writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
	         throw new ProcedureException("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
	      }
     }

	/**
	 * Returns the host user name stored in the named credential, or null if it cannot be read. A
	 * "name:owner" value is looked up under that owner, and a bare name under the current EM
	 * user.
	 */
	private String getUsernamefromCred(String hostCred) {

		// Stays null on every failure path, and execute treats null as an unreadable credential.
		String userName = null;
		EMCredentialReference reference = null;
		try {
			if (hostCred != null && hostCred.indexOf(CRED_SEP) != -1) {
				String[] credParts = hostCred.split(CRED_SEP);
				reference = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credParts[1], credParts[0], null, null);
			} else {
				reference = retrieveNamedCreds(hostCred);
			}
			// A null or blank name makes retrieveNamedCreds return null, so the method returns
			// null without touching the credential store.
			if (reference == null) {
				return userName;
			}
			final EMCredential homeCred = reference.getCredential();
			homeCred.getAttributeValue("HostPassword");
			// The host user name is stored as a char array attribute and is copied into a String
			// for the comparison in execute.
			final char[] ohUserArr = (char[]) homeCred.getAttributeValue("HostUserName");
			
			
			userName=new String(ohUserArr);
		} catch (EMCredentialException e) {
			writeDebugMsgToJobLog("\nError while extracting the credentialls - "+e.getMessage());
			mLogger.info("Error while extracting the credentialls  - "+e.getMessage());
		} catch (ProcedureException e) {
			writeDebugMsgToJobLog("\nError while retrieving the named credential - "+e.getMessage());
			mLogger.info("Error while retrieving the named credential - "+e.getMessage());
		}

		return userName;

	}
	/**
	 * Derives a "name:owner" host credential from the pool's host_credential_guid property. For
	 * "pref_creds" it resolves the source database's Oracle home preferred set; for any other
	 * value it looks up the reference by GUID. A ServiceRequestException from the property lookup
	 * leaves the result null.
	 */
	private String getHostCredFromPool(String poolName) throws EMCredentialException, ProcedureException {

        String hostCred = null;
        String oracleHome = null;
        EMCredentialReference credReference = null;
        try {
           String hostCredGuid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "oracle_cloud_zone", "host_credential_guid");
           if(null != hostCredGuid && !hostCredGuid.isEmpty()) {
             // The marker comparison here is case-sensitive, unlike the check in execute.
             if (hostCredGuid.equals("pref_creds")) {
                   String m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
                   String m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
                   String m_srcHostNames = getVariableValueAsString("SRC_HOST_NAME");
     
                   List<String> oracleHomeTarget = new ArrayList<String>();
                   
                   // When SRC_HOST_NAME is empty, the source target's MACHINE_NAME property
                   // supplies the host.
                   if(SsaCommonUtil.isNullOrEmpty(m_srcHostNames))
                   {
                        try {
                          m_srcHostNames = SsaCommonUtil.getPropertyValue(m_srcTargetName, m_srcTargetType, "MACHINE_NAME");
                        }catch(Exception e){
                          throw new ProcedureException("\n\nOracle home target cannot be null. ");
                        }
                   }
                   try {
                       oracleHomeTarget =  SsaCommonUtil.getOracleHomeTargetName(m_srcHostNames,m_srcTargetName,m_srcTargetType);
                   } catch (SQLException e) {
                     throw new ProcedureException("\n\nOracle home target cannot be null. " + e.getMessage());
                   }
                   
                   // An empty home list stops the method; otherwise only the first home target is
                   // used.
                   if(oracleHomeTarget.size()<=0)
                         throw new ProcedureException("\n\nOracle home target cannot be null. ");

                   oracleHome = oracleHomeTarget.get(0);
                  
                   try {
                      EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)getEMCredRef(null, oracleHome, "oracle_home", HOST_PREFERRED_CRED);
                      credReference = prefCred.getAssociatedNamedCredentialReference(oracleHome);
                      EMCredentialInfo credInfo = null;
     
                      credInfo = ((EMCredentialReferenceForCredName)credReference).getCredentialInfo();
                      hostCred = credInfo.getCredName() + ":" + credInfo.getCredOwner(); // construct host credential
                   } catch (EMCredentialException e) {
                      mLogger.severe("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
                      writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
                      throw new ProcedureException("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
                   }
                } else {
                   // Only a named credential reference yields a value; a null reference or any
                   // other reference type leaves the result null.
                   credReference       = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
                   if (null != credReference && credReference instanceof EMCredentialReferenceForCredName) {
                      // ensures that it is not null and is not of instance pref_creds;
                      EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)credReference;
                      String hostCredSetName   = credRef.getCredName();
                      String origCredOwner = credRef.getCredOwner();
                      hostCred = hostCredSetName + ":" + origCredOwner;
                      mLogger.info("\n The host credential to be set is : " + hostCred + "\n");
                   }
                }
             }
              
        } catch (ServiceRequestException e) {
        }
        
        
           return hostCred;
    }
	 
	 
	  /**
	   * Returns null for a null or blank name, and otherwise a named credential reference owned by
	   * the current EM user. Any failure while building it becomes a ProcedureException carrying
	   * the credential name.
	   */
	  public static EMCredentialReference retrieveNamedCreds(String credName) throws ProcedureException {
          if (credName == null || credName.trim().equals("")) {
              return null;
          }
          EMCredentialReference credRef = null;
          try {
              credRef =
                      EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(EMExecutionContext
                              .getExecutionContext().getEMUser(), credName, null, null);
          } catch (Exception e) {
              String msg = "Error while retreiving named credential reference for the credential name " + credName;
              throw new ProcedureException(msg);
          }
          return credRef;
      }
	 
	 /**
	  * Opens a connection to the given database target using the named credential. Credential and
	  * SQL errors are logged and the method returns null, so callers receive either an open
	  * connection or null.
	  */
	 private Connection getConnectionDetails(String targetName,String targetType, String namedCred) throws Exception{
	         
	            Connection conn = null;
	            EMCredentialReference emCredRef = null;
	            EMCredential emCredential = null;

	            try
	            {
	             emCredRef = getNamedCredentials(namedCred);
	             emCredential = emCredRef.getCredential();                                
	            } catch (EMCredentialException e) {
	              mLogger.severe("Exception while getting the credentials for the target "+targetName , e.getMessage() );
	            }
	            if(emCredential != null)
	            {         
	               try
	               {
	                  RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, emCredRef);
	                  conn = rconn.createConnection();
	               } catch (SQLException e) {
	                  mLogger.severe("Exception while creating connection for the target "+targetName , e.getMessage() );
	               }
	            }
	         return conn;
	      }
	   
	   /**
	    * Runs a small Perl script on the destination host and returns its result, whose output
	    * holds the mount lines that contain fileLocation. The host credential comes from
	    * DEST_HOST_CRED, with the HostCredsNormal preferred set used when that variable is empty.
	    */
	   private RemoteOperationResult validateLoc(String fileLocation,String hostName) throws ProcedureException 
	   {
	       String directory_check = fileLocation;
	       StringBuffer input = new StringBuffer();
	       RemoteOperationResult result = null;
         
           String targetHost = getVariableValueAsString("DEST_HOST_NAME");

           String hostCredName = getVariableValueAsString("DEST_HOST_CRED");
	           
           writeDebugMsgToJobLog("\nDestination Target Host Credential Name: " + hostCredName);

           EMCredentialReference emCredRef = null;
	      try {
	         // Credential lookup errors are reported as a ProcedureException.
	         emCredRef = getCredentialReference(hostCredName,
                targetHost, "host", "HostCredsNormal");
       } catch (SQLException e1) {
           throw new ProcedureException("\n\nError while getting destination host credential. " + e1.getMessage());
       } catch (EMCredentialException e1) {
           throw new ProcedureException("\n\nError while getting destination host credential. " + e1.getMessage());
       }
	       
	       // The location is put into a Perl literal and escaped for the shell
	       input.append("my $dir = '" + String.valueOf(directory_check).replace("\\", "\\\\").replace("'", "\\'") + "';");
 	       input.append("\n");
	       // quotemeta backslash-escapes every non-word character, so /u02/data becomes
	       // \/u02\/data and reaches grep as one literal argument. grep matches it anywhere in a
	       // mount line.
	       input.append("my $cmd = \"mount | grep \" . quotemeta($dir);");
 	       input.append("\n");
	       input.append("system($cmd); \n");
	       // Exiting 0 keeps a grep with no match from failing the remote run; the caller tells
	       // shared from not shared by whether the output is empty.
	       input.append("exit 0; \n");
	       String script = input.toString();
	       String[] args = new String[1];
	      
	       try 
	       {
	            // A failed remote run is only logged, so the method then returns null.
	            result = SsaCommonUtil.executePerlScript(EMExecutionContext.getExecutionContext().getConnection(),targetHost, emCredRef, args, script) ;			
	       }
	       catch(Exception e) 
	       {
	           writeDebugMsgToJobLog("\n\nExecption while fetching the mount location  ");  
	           logError("\n\nExecption while fetvhing the mount location  " + e.getMessage(), e);
	       }
	          
	          return result;     
	   }
	
	   /**
	    * Sets DEST_DATABASE_AREA for a standby move from the DATA_FILE_LOCATION of the primary
	    * database's service template. A leading {ORACLE_BASE} token is expanded using the
	    * ORACLE_BASE property of the destination Oracle home target.
	    */
	   private void setDataFileLocForStdby()
	   {
               
	      String m_primaryDbName    =  getVariableValueAsString("PRIMARY_DB_NAME");
	      String m_primaryDbType    =  getVariableValueAsString("PRIMARY_DB_TYPE");
              String stGuid = null;
	      try {
               // SQL errors in these lookups are dropped, leaving stGuid, the location or OHname
               // null for the steps that follow.
               stGuid = SsaCommonUtil.getServieTemplateGuid(EMSecurityContext.getConnection(), m_primaryDbName, m_primaryDbType);
               DbaasModelUtil.getStandbyPoolName(stGuid, EMSecurityContext.getConnection());
            } catch (SQLException e1) {
            }
	      String m_destDBArea = null;
              try {
               m_destDBArea = DbaasModelUtil.geDataFileLocfromST(stGuid,"DATA_FILE_LOCATION",EMSecurityContext.getConnection());
            } catch (SQLException e) {
            }  
               String oracleHome=getVariableValueAsString("DEST_ORACLE_HOME");
               String m_destHostName = getVariableValueAsString("DEST_HOST_NAME");
               String OHname = null;
              try {
               OHname = SsaCommonUtil.getOracleHomeTargetNameFromHome(EMSecurityContext.getConnection(),m_destHostName,oracleHome);
            } catch (SQLException e) {
            }                
              // For "{ORACLE_BASE}/oradata", group 1 is ORACLE_BASE and group 2 is /oradata; only
              // a first group equal to ORACLE_BASE, ignoring case, is passed to
              // expandFileLocation.
              Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
              Matcher matcher=null;
              // A missing data file location skips the expansion below.
              if(m_destDBArea != null && m_destDBArea.matches("^\\{(.*)\\}(.*)$"))
               {
               matcher = pattern.matcher(m_destDBArea);
               String oracleBase = null;
               try {
                 oracleBase = DbaasModelUtil.getPropertyValue(OHname, "oracle_home", "ORACLE_BASE");
               } catch (Exception e) {
                writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
               }  
               if(matcher.matches() && matcher.group(1).equalsIgnoreCase(ORACLEBASE))
                {
                  // Without a base value the location keeps its unexpanded token and an error is
                  // written to the job log.
                  if(oracleBase!=null && !oracleBase.isEmpty())
          {
              m_destDBArea = DbaasModelUtil.expandFileLocation(m_destDBArea, ORACLEBASE, oracleBase);
          }
                else{
                  writeErrMsgToJobLog("Can not expand oradata location,since oracle_base is null or empty");
                    }
                  writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
                }
             }
              try {
               // The value is written even when it is null or unexpanded, and a locked variable is
               // ignored.
               setVariableValue("DEST_DATABASE_AREA",m_destDBArea);
            } catch (LockedVariableException e) {
            }
           }
	   
	   /**
	    * Sets DEST_DATABASE_AREA for a relocation from the DATA_FILE_LOCATION of the source
	    * database's service template, expanding a leading {ORACLE_BASE} token from the destination
	    * Oracle home the same way as setDataFileLocForStdby.
	    */
	   private void destDBArea()
	   {
              String stGuid = null;
	      String m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
	      String m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
	      try {
               stGuid = SsaCommonUtil.getServieTemplateGuid(EMSecurityContext.getConnection(), m_srcTargetName, m_srcTargetType);
            } catch (SQLException e1) {
            }
              String oracleHome=getVariableValueAsString("DEST_ORACLE_HOME");
              String m_destHostName = getVariableValueAsString("DEST_HOST_NAME");
              String OHname = null;
              try {
               OHname = SsaCommonUtil.getOracleHomeTargetNameFromHome(EMSecurityContext.getConnection(),m_destHostName,oracleHome);
            } catch (SQLException e) {
            }                
              try {
               // Writes the field directly, so the template value, or null on a SQL error,
               // replaces whatever execute read earlier.
               m_destDBArea = DbaasModelUtil.geDataFileLocfromST(stGuid,"DATA_FILE_LOCATION",EMSecurityContext.getConnection());
            } catch (SQLException e) {
            }
               Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
               Matcher matcher=null;
                 // A missing location skips the expansion below.
                 if(m_destDBArea != null && m_destDBArea.matches("^\\{(.*)\\}(.*)$"))
                  {
                  matcher = pattern.matcher(m_destDBArea);
                  String oracleBase = null;
                  try {
                    oracleBase = DbaasModelUtil.getPropertyValue(OHname, "oracle_home", "ORACLE_BASE");
                  } catch (Exception e) {
                   writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
                  }  
                  // Any other token between the braces, or none, leaves the location exactly as
                  // the template gives it.
                  if(matcher.matches() && matcher.group(1).equalsIgnoreCase(ORACLEBASE))
                   {
                     if(oracleBase!=null && !oracleBase.isEmpty())
             {
                 m_destDBArea = DbaasModelUtil.expandFileLocation(m_destDBArea, ORACLEBASE, oracleBase);
             }
                   else{
                     writeErrMsgToJobLog("Can not expand oradata location,since oracle_base is null or empty");
                    }
                     writeDebugMsgToJobLog("\nExpanded Data File location :"+m_destDBArea);
                   }
                }  
                // Unlike the standby path, an empty result is not written, so DEST_DATABASE_AREA
                // keeps its current value.
                if (!SsaCommonUtil.isNullOrEmpty(m_destDBArea))
                {
                  try
                     {
                  setVariableValue("DEST_DATABASE_AREA",m_destDBArea);
                  } catch (LockedVariableException e) {
                  }
                }
	   }
	   
	}
