/*
 * Prepares the inputs of a Data Guard switchover job step. It parses the requested standby
 * descriptions from a job variable. For each standby it records the DEST_* variables and a
 * DB_TARGET_LIST entry and resolves its host and database named credentials. It then finds the
 * primary of the last standby through a repository query and stores it in the SRC_* variables with
 * its credentials. Finally it builds a new switchover procedure configuration whose single target
 * carries all four credentials and the primary and standby names and types. The instance fields
 * carry state from the earlier phases into that final build, so execute must fill them before the
 * configuration is created.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * Compute step whose entry point is execute; it returns null and reports its results only through
 * job variables and the SWITCHOVER_CONFIG_DATA variable.
 */
public class SwitchoverInitializeDP
	extends DbaasAbstractComputeStep
{
	/**
	 * Property names set on the switchover target through setPropertyOnTarget; a name the
	 * procedure's target does not define is silently skipped there.
	 */
	private final static String          PRIMARY_TARGET_NAME_KEY       = "primary_target_name";
	private final static String          PRIMARY_TARGET_TYPE_KEY       = "primary_target_type";
	private final static String          STANDBY_TARGET_NAME_KEY       = "standby_target_name";
	private final static String          STANDBY_TARGET_TYPE_KEY       = "standby_target_type";
	/**
	 * Credential keys under which getStandbyProcedureConfiguration attaches the named credential
	 * references to the switchover target; the primary host and the two standby keys follow.
	 */
	private final static String          PRMY_DB_CRED_KEY              = "prmy_db_cred";

    private final static String          PRMY_HOST_CRED_KEY 		   = "prmy_host_cred";

    private final static String          STBY_DB_CRED_KEY       = "stby_db_cred";

    private final static String          STBY_HOST_CRED_KEY    = "stby_host_cred";

    /**
     * Prefix of the generated configuration name; a digits-only timestamp is appended so each run
     * gets its own name.
     */
    private final static String          SWITCHOVER_DP_NAME              = "DataGuardSwitchover";

    /**
     * Credential strings in the form name:owner, filled by setHostCredential and setDBCredential
     * and split again by retrieveNamedCreds when the configuration is built.
     */
    private String m_primaryDbCred = null;
    private String m_primaryHostCred = null;

    private String m_standbybCred = null;

    private String m_standbyHostCred = null;

    /**
     * Standby name and type from the final iteration of the loop in execute; they are written as
     * the standby properties of the switchover target.
     */
    private String m_StanbyTargetName =  null ;

    private String m_StandbyTargetType =  null ;

    /**
     * Primary name and type from the repository lookup, set in setPrimaryDBDetails.
     */
    private String m_primaryDbName  =  null ;

    private String m_primaryDbType = null ;
	/**
	 * Runs three phases in a fixed order: the standby loop, the primary lookup, then the
	 * configuration build. The build reads all eight instance fields, so running it earlier would
	 * attach null credentials. Each listed checked exception is written to the job log and
	 * rethrown as ProcedureException; a ProcedureException from the helpers passes through
	 * unchanged.
	 */
	@Override
	public Object execute()
		throws ProcedureException
	{

	    // DEST_TARGET_NAME,DEST_TARGET_TYPE,DEST_DB_CRED,DEST_HOST_CRED

	    String requestId =  getVariableValueAsString("ssaRequestId");

	    // Each list entry is a semicolon-separated string of key=value pairs; only the
	    // standbyConfigName and databaseType keys are read below.
	    List<String> standbyDatabasesRequested = this.getVariableValueAsList("STANDBY_DB_REQ_DETAILS", null);

	    List<HashMap<String, String>> standbyRequestedList = this.getStandbyList(standbyDatabasesRequested);

	    List<String> standbyMasterList = new ArrayList<String> ();
	    this.writeDebugMsgToJobLog("\n\n Request ID : " + requestId + "\nStandby database requested :" + standbyDatabasesRequested
	                               + "\n");
	    String nstName = "";
	    try {
	        // Each iteration overwrites DEST_TARGET_NAME, DEST_TARGET_TYPE, DEST_HOST_CRED,
	        // DEST_DB_CRED and the standby fields. After several standbys, only the last one's
	        // values remain there, while DB_TARGET_LIST gains one target per entry.
	        for (HashMap<String, String> standbyRequestDatabaseMap : standbyRequestedList) {
	            String standbyName = standbyRequestDatabaseMap.get("standbyConfigName");
	            String standbyType = standbyRequestDatabaseMap.get("databaseType");
	            setVariableValue("DEST_TARGET_NAME", standbyName);
	            setVariableValue("DEST_TARGET_TYPE", standbyType);
	            m_StanbyTargetName = standbyName;
	            m_StandbyTargetType = standbyType;
                nstName = standbyName;
	            // A TargetException from this lookup ends the whole step through the catch below.
	            TargetInstance dbnstTgt = TargetManager.getInstance().getTargetInstance(standbyName, standbyType);

	            dbnstTgt.getProperty("DataGuardStatus");

	            // Any variable name other than SRC_HOST_CRED is routed to the standby field, so
	            // this call also fills m_standbyHostCred.
	            setHostCredential(dbnstTgt, "DEST_HOST_CRED");

	            setDBCredential(dbnstTgt, "DEST_DB_CRED");

	            String dbName = dbnstTgt.getProperty("DBName");

	            standbyMasterList.add(dbName);
                createDbTargetList(standbyName,standbyType);
	        }
	        this.writeDebugMsgToJobLog("stby_db_cred : " + m_standbybCred + "\n");
            this.writeDebugMsgToJobLog("stby_host_cred : " + m_standbyHostCred + "\n");

            // nstName holds the standby name from the final iteration, so the primary found here
            // is the primary of that standby.
            setPrimaryDBDetails(retrievePrimaryDatabase(nstName, m_StandbyTargetType));
            // Built only after both credential phases because it reads the primary and standby
            // credential fields.
            ConfigData innerData  =  getStandbyProcedureConfiguration(getExecData());
            Variable cVar = getExecData().getVar("SWITCHOVER_CONFIG_DATA");
            // The configuration is stored only when the job declares SWITCHOVER_CONFIG_DATA and a
            // configuration was produced; otherwise the step finishes without setting it.
            if ((null!=cVar) && (null!=innerData)) {
                cVar.setValue(innerData);
            }


	    } catch (LockedVariableException lvEx) {
            writeDebugMsgToJobLog("\n\nERROR initializing switchover step " + lvEx.getMessage());
            throw new ProcedureException("\n\nERROR initializing switchover step", lvEx);

        } catch (TargetException e) {
            this.writeDebugMsgToJobLog("\n\nERROR initializing switchover step " + e.getMessage());
            throw new ProcedureException("\n\nERROR initializing switchover step", e);
        }
        catch (SQLException e) {
            this.writeDebugMsgToJobLog("\n\nERROR initializing delete standby step " + e.getMessage());

            throw new ProcedureException("\n\nERROR initializing switchover step", e);

        } catch (ServiceRequestException e) {
            this.writeDebugMsgToJobLog("\n\nERROR initializing switchover step " + e.getMessage());

            throw new ProcedureException("\n\nERROR initializing switchover step", e);

        } catch (CredentialException e) {
            this.writeDebugMsgToJobLog("\n\nERROR initializing switchover step " + e.getMessage());

            throw new ProcedureException("\n\nERROR initializing switchover step", e);
        } catch (EMCredentialException e) {

            this.writeDebugMsgToJobLog("\n\nERROR initializing switchover step " + e.getMessage());

            throw new ProcedureException("\n\nERROR initializing switchoverstep", e);
        }

        return null;
    }

	/**
	 * Turns each entry into a map. Example: the entry standbyConfigName=sb1;databaseType=db_type
	 * becomes {standbyConfigName=sb1, databaseType=db_type}. When a key repeats within one entry,
	 * the later value overwrites the earlier one. The output list keeps the order of the input
	 * list.
	 */
	private List<HashMap<String, String> > getStandbyList(List<String> standbyList)
	{

		List<HashMap<String, String> > standbyDatabasesList = new ArrayList<HashMap<String, String> >();

		for (String standbyDatabase : standbyList) {

			HashMap<String, String> standbyDatabaseMap = new HashMap<String, String>();

			String[] standbyItems = standbyDatabase.split(";");

			for (String standbyDatabaseItem : standbyItems) {
				String[] standbyDatabaseItemList = standbyDatabaseItem.split("=");

				String standbyKey = standbyDatabaseItemList[0];

				String standbyValue = "";

				// An item with no '=' gives one part, and an item like a=b=c gives three, so both
				// keep the empty default value.
				if (standbyDatabaseItemList.length == 2) {
					standbyValue = standbyDatabaseItemList[1];
				}
				standbyDatabaseMap.put(standbyKey, standbyValue);
			}
			standbyDatabasesList.add(standbyDatabaseMap);
		}
		return standbyDatabasesList;
	}

    /**
     * Appends one target to the job's DB_TARGET_LIST variable. It is called once per requested
     * standby, so the list ends with every standby in request order, and a standby requested twice
     * is added twice.
     */
    private void createDbTargetList(String dbTargetName,String dbTargetType)
    {

        TargetList tgtList = getTargetList("DB_TARGET_LIST");
        this.writeDebugMsgToJobLog("\nCreate database target list ========= Start");

        Target tgt = tgtList.createTarget();

        tgt.setName(dbTargetName);
        tgt.setType(dbTargetType);
        tgtList.add(tgt);
        this.writeDebugMsgToJobLog("\nTarget Name : " + tgt.getName() + "\n");
        this.writeDebugMsgToJobLog("\nTarget Type : " + tgt.getType() + "\n");
        this.writeDebugMsgToJobLog("\nCreate database target list ========= End\n");
    }

    /**
     * Expects a map with targetName and targetType keys. It fills m_primaryDbName and
     * m_primaryDbType and the SRC_TARGET_NAME and SRC_TARGET_TYPE variables. Through the
     * credential helpers it also fills SRC_HOST_CRED, SRC_DB_CRED and the two primary credential
     * fields.
     */
    private void setPrimaryDBDetails(Map<String, String> primaryData) throws LockedVariableException,
                                                                             SQLException, TargetException,
                                                                             ServiceRequestException,
                                                                             CredentialException,
                                                                             EMCredentialException {

        // The target is resolved before any variable is set, so a TargetException here leaves the
        // SRC variables unchanged.
        TargetInstance primaryTarget =
            TargetManager.getInstance().getTargetInstance(primaryData.get("targetName"), primaryData.get("targetType"));
        m_primaryDbName   = primaryData.get("targetName");
        m_primaryDbType   = primaryData.get("targetType");
        setVariableValue("SRC_TARGET_NAME", primaryData.get("targetName"));
        setVariableValue("SRC_TARGET_TYPE", primaryData.get("targetType"));
        setHostCredential(primaryTarget, "SRC_HOST_CRED");

        setDBCredential(primaryTarget, "SRC_DB_CRED");
        this.writeDebugMsgToJobLog("Primary Database : " + getVariableValueAsString("SRC_TARGET_NAME") + "\n");
        this.writeDebugMsgToJobLog("Primary Database Type : " + getVariableValueAsString("SRC_TARGET_TYPE") + "\n");
        this.writeDebugMsgToJobLog("prmy_db_cred : " + m_primaryDbCred + "\n");
        this.writeDebugMsgToJobLog("prmy_host_cred : " + m_primaryHostCred + "\n");


    }

    /**
     * Looks up the target's credential references, takes the credential set stored under hostCred,
     * and resolves the named credential associated with the target's name. The result is written
     * as name:owner; for example, name HC1 with owner U1 gives HC1:U1.
     */
    private void setHostCredential(TargetInstance primaryTarget, String DPVarName) throws ServiceRequestException,
                                                                                          EMCredentialException,
                                                                                          SQLException,
                                                                                          LockedVariableException {

        this.writeDebugMsgToJobLog("\nRetrieving host credentials for  " + DPVarName + "\n");
        Map<String, EMCredentialReference> credMap =
            SsaDbLifecycleOperationHelper.getCredentialRefForTarget(primaryTarget.getName(), primaryTarget.getType());


        // Get the host cred for database
        EMCredentialReferenceForCredSet primaryCreds = (EMCredentialReferenceForCredSet)credMap.get("hostCred");

        EMCredentialReferenceForCredName primaryCredReference =
            primaryCreds.getAssociatedNamedCredentialReference(primaryTarget.getName());
        String primaryCredName = primaryCredReference.getCredName() + ":" + primaryCredReference.getCredOwner();
        setVariableValue(DPVarName, primaryCredName);

        // The variable name decides the field: only SRC_HOST_CRED updates the primary field, and
        // DEST_HOST_CRED or any other name updates the standby field.
        if("SRC_HOST_CRED".equals(DPVarName)) {
            m_primaryHostCred = primaryCredName;
        } else {
            m_standbyHostCred = primaryCredName;
        }
    }

    /**
     * Uses the same resolution as setHostCredential but reads the dbSysCred credential set. The
     * name:owner string goes into DPVarName, and into m_primaryDbCred for SRC_DB_CRED or into
     * m_standbybCred for any other name.
     */
    private void setDBCredential(TargetInstance primaryTarget, String DPVarName) throws ServiceRequestException,
                                                                                        EMCredentialException,
                                                                                        SQLException,
                                                                                        LockedVariableException {


        this.writeDebugMsgToJobLog("Retrieving database credentials " + DPVarName + "\n");

        Map<String, EMCredentialReference> credMap =
            SsaDbLifecycleOperationHelper.getCredentialRefForTarget(primaryTarget.getName(), primaryTarget.getType());

        EMCredentialReferenceForCredSet primaryCreds = (EMCredentialReferenceForCredSet)credMap.get("dbSysCred");
        EMCredentialReferenceForCredName primaryCredReference =
            primaryCreds.getAssociatedNamedCredentialReference(primaryTarget.getName());
        String primaryCredName = primaryCredReference.getCredName() + ":" + primaryCredReference.getCredOwner();
        setVariableValue(DPVarName, primaryCredName);

        if("SRC_DB_CRED".equals(DPVarName)) {
            m_primaryDbCred = primaryCredName;
        } else {
            m_standbybCred = primaryCredName;
        }
    }

	/**
	 * Creates a new configuration of the latest DataguardSwitchover procedure and gives it a
	 * unique name. Its target_for_switchover list gets one target: the primary, carrying both
	 * primary and both standby credentials and the four name and type properties. Any exception,
	 * including a ProcedureException, is logged and rewrapped with the message prefix. The method
	 * returns the configuration data, not the configuration object.
	 */
	protected ConfigData getStandbyProcedureConfiguration(ExecutionData executionData)
	    throws ProcedureException {

	    String msg = "\n ERROR:: Exception while reading Standby Procedure Configurations. ";
	    writeDebugMsgToJobLog("\n Reading Standby Procedure Configurations... ");
	    try {
	  // Initialize the ProcedureManager
	        final ProcedureManager procMgr =
	            ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();

	        // Get the latest version of the procedure that matches the name
	        final Procedure createDBProc = procMgr.getLatestProcedureByName("DataguardSwitchover");

	        // Create a ProcedureConfiguration object from the procedure
	        final ProcedureConfiguration cdp = procMgr.createProcedureConfiguration(createDBProc);

	        // Only the digits of the current Timestamp text are kept, so its dashes, colons, space
	        // and dot drop out. The name becomes SWITCHOVER_DP_NAME, an underscore and a run of
	        // digits.
	        StringBuilder proc = new StringBuilder();
	        proc.append(SWITCHOVER_DP_NAME).append("_").append(new Timestamp(new Date().getTime()).toString()
	                                               .replaceAll("[^0-9]", ""));
	        String procName = proc.toString();

	        cdp.setName(procName);
	        cdp.setDescription("Dataguard Switchover");

	     // Configuration Data
	        final ConfigData data = cdp.getConfigData();

	  // Get the "target_for_switchover" target list variable
	        final TargetList hostTargets = data.getTargetList("target_for_switchover");
	        // Create the primary database target and associate the primary and standby credentials
	        final Target dbTarget = hostTargets.createTarget();
	        // Set the target properties
	        dbTarget.setName(m_primaryDbName);
	        dbTarget.setType(m_primaryDbType);

	        // retrieveNamedCreds returns null for a null or blank string, so a credential field
	        // that was never filled is attached here as null.
	        dbTarget.addCredential(PRMY_DB_CRED_KEY,
	                               retrieveNamedCreds(m_primaryDbCred));
                dbTarget.addCredential(PRMY_HOST_CRED_KEY,
                                       retrieveNamedCreds(m_primaryHostCred));
                dbTarget.addCredential(STBY_DB_CRED_KEY,
                                       retrieveNamedCreds(m_standbybCred));
                dbTarget.addCredential(STBY_HOST_CRED_KEY,
                                       retrieveNamedCreds(m_standbyHostCred));


	        // Each property is set only if the procedure's target already defines it; a null name
	        // or type is stored as an empty string.
	        setPropertyOnTarget(dbTarget, PRIMARY_TARGET_NAME_KEY, m_primaryDbName);
	        setPropertyOnTarget(dbTarget, PRIMARY_TARGET_TYPE_KEY, m_primaryDbType);
	        setPropertyOnTarget(dbTarget, STANDBY_TARGET_NAME_KEY, m_StanbyTargetName);
	        setPropertyOnTarget(dbTarget, STANDBY_TARGET_TYPE_KEY, m_StandbyTargetType);
	        // Add the target to the target list
	        hostTargets.add(dbTarget);
	        return data;
	    } catch (Exception e) {
	        msg = msg + " " + e.getMessage();
	        logError(msg, e);
	        throw new ProcedureException(msg, e);
	    }
	}

	/**
	 * Retrieve EMCredentialReference for a named credential
	 *
	 * @param credName
	 *            named credential reference
	 */
	public static EMCredentialReference retrieveNamedCreds(String credName) throws ProcedureException {

	    String sCredOwner = null;
	    String sCredName = null;

	    // A value such as name:owner is split on ':' and its first two pieces are used. A value
	    // without ':' is taken as the name alone, owned by the current EM user from the execution
	    // context.
	    if ((credName != null) && (!credName.trim().equals(""))) {
	        if (!SsaCommonUtil.isNullOrEmpty(credName)) {
	            if (credName.indexOf(":") != -1) {
	                List<String> credList = SsaCommonUtil.explodeString(credName, ":");
	                sCredName = credList.get(0);
	                sCredOwner = credList.get(1);
	            } else {
	                sCredName = credName;
	                sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
	            }

	        }

	        EMCredentialReference credRef;
	        try {
	            // Any failure while building the reference is reported as a ProcedureException
	            // whose message names the credential string.
	            credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
	                                                                                        null);
	            return credRef;
	        } catch (Exception e) {
	            String msg = "Error while retreiving named credential reference for the credential name " + credName;
	            throw new ProcedureException(msg);
	        }
	    } else
	        return null;

	}

	/**
	 * Does nothing when the target or property name is null, or when the target has no such
	 * property, so it never adds a property. The property is cast to ScalarValue, so it must be a
	 * scalar property. A null value is stored as an empty string.
	 */
	public static void setPropertyOnTarget(Target dbTarget, String sProp, String value) throws LockedVariableException {
	    if ((dbTarget == null) || (sProp == null))
	        return;

	    if (value == null)
	        value = "";

	    ScalarValue property = (ScalarValue)dbTarget.getProperty(sProp);

	    if (property != null) {
	        property.setActualValue(value);
	        dbTarget.setProperty(sProp, property);
	    }
	}

	   /**
	    * Finds the primary of the given standby by joining Data Guard summaries where the
	    * standby's prmy_db_unique_name equals the primary's db_unique_name. Only the first row is
	    * used. If no row is found, the method returns an empty map. An SQLException is logged and
	    * rethrown as a ProcedureException.
	    */
	   private Map<String, String> retrievePrimaryDatabase(String targetName, String targetType) throws ProcedureException,
	                                                                                                    ServiceRequestException {
	       this.writeDebugMsgToJobLog("Checking if current target is a standby database.\n");
	       PreparedStatement pStmt = null;
	       ResultSet rs = null;
	       Connection conn = null;

	       SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);

	       // The map is returned even when no row matched; setPrimaryDBDetails then reads null for
	       // targetName and targetType.
	       Map<String, String> primaryData = new HashMap<String, String>();
	       try {
	           conn = EMExecutionContext.getExecutionContext().getConnection();

	           // Besides the Data Guard join, the row needs an installed_at association and an
	           // OracleHome property row, so a primary lacking either is not found. Guid, name and
	           // type are selected in that order and are read by position below.
	           String sql =
	               "SELECT mt.target_guid , mt.target_name AS stby_name, mt.target_type \n" +
	               "                              FROM mgmt_targets mt,  \n" +
	               "                                mgmt$ha_dg_target_summary mhd1,  \n" +
	               "                                mgmt$ha_dg_target_summary mhd2,  \n" +
	               "                                gc$assoc_instances gai ,  \n" +
	               "                                MGMT$TARGET_PROPERTIES mtp  \n" +
	               "                              WHERE  mhd1.target_guid       = (select target_guid from mgmt_targets where target_name=?" +
	               "and target_type=?" + ")\n" + "                              AND\n" +
	               "                              mhd1.prmy_db_unique_name = mhd2.db_unique_name  \n" +
	               "                              AND mhd2.target_guid         = mt.target_guid  \n" +
	               "                              AND gai.source_me_guid       = mt.target_guid  \n" +
	               "                              AND gai.assoc_type           = 'installed_at'  \n" +
	               "                              AND mt.target_guid           =mtp.target_guid  \n" +
	               "                              AND MTP.PROPERTY_NAME        ='OracleHome'  \n";

	           pStmt = conn.prepareStatement(sql);
	           pStmt.setString(1, targetName);
	           pStmt.setString(2, targetType);
	           rs = pStmt.executeQuery();

	           if (rs.next()) {
	               primaryData.put("targetGuid", rs.getString(1));
	               primaryData.put("targetName", rs.getString(2));
	               primaryData.put("targetType", rs.getString(3));
	           }
	       } catch (SQLException e) {
	           // The error is only logged here; the method then returns the map as it stands,
	           // which is empty when the failure came before a row was read.
	           String msg = "\n ERROR:: Exception while reading Standby Procedure Configurations. ";
	           msg = msg + " " + e.getMessage();
	           logError(msg, e);

	       } finally {
	           // Closes the statement and result set; the connection comes from the execution
	           // context and is not closed here.
	           JDBCUtil.close(pStmt, rs);
	       }

	       return primaryData;

	   }


}
