/*
 * Prepares and checks the job variables for registering a pluggable database: it loads inputs,
 * validates them, fills in missing values from repository queries and pool properties, and writes
 * the results back with setVariableValue. execute drives every step in a fixed order and keeps its
 * state in instance fields that the helpers read, so fetchDpVariables has to run before them. When
 * MAINTENANCE_PURPOSE is "discover", it also sizes the PDB over a remote connection and ties it to
 * a service template and workload. On that path it stops if a live service instance already has
 * the name. For REPLACE and RELOCATE it also resolves the source PDB's container, pool, request
 * ID, credentials and service name. Credential reads run under another user's identity through
 * doWorkAsUser, and the run ends by adding the destination host to a target list.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * A compute step whose fields hold one run's inputs and resolved values. The fields start null,
 * and most helpers read them instead of taking parameters, so they see whatever execute has filled
 * in up to the point of the call.
 */
public class RegisterPDBInitDp extends DbaasAbstractComputeStep {
  private static final String QUERY_POOL_NAME_FOR_PDB_SERVICE_INSTANCE =
      "select zone_target_name as pool_name from DBAAS_POOL_DB_ASSOC where target_name=? and target_type=?";
  private static final String QUERY_POOL_NAME_FOR_PDB_RAC_SERVICE_INSTANCE =
      "select zone_target_name as pool_name from DBAAS_RAC_OH_HOST_ASSOC where target_name= ? and target_type=?";
  /**
   * td is the PDB matched by name and type, and ts is the source end of an association that points
   * at it, so each row gives the name and type of a target that holds the PDB.
   * getParentCDBFromRepos binds the PDB type and the containment association name.
   */
  public static final String GET_PARENT_CDB_FROM_REPOS = "select ts.target_name , ts.target_type   " + 
                                                          "from GC_ASSOC_INSTANCES a, MGMT_TARGETS ts, MGMT_TARGETS td " + 
                                                          " where   td.target_name = ? and td.target_type = ? and a.ASSOC_TYPE = ? and ts.target_guid = a.source_me_guid and td.target_guid = a.dest_me_guid  ";
  private static final String CRED_SEP = ":";
  private static final String CDB_CREDENTIAL_GUID = "cdb_credential_guid";
  /**
   * Bound as the instance type when discovery checks whether the composite PDB name already has a
   * service instance.
   */
  public static final String PDB_TARGET_TYPE = "oracle_pdb";
  public static final String CDB_TO_PDB_ASSOC_NAME = "app_composite_contains";
  /**
   * The only pool type validatePreReqChecks accepts, compared without regard to case.
   */
  public static final String PDBAAS_POOL_TYPE = "pdbaas_pool";
  public static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";

  private Logger mLogger = Logger.getLogger(RegisterPDBInitDp.class);

  private String m_srcPdbName = null;
  private String m_srcPdbType = null;
  private String m_srcCdbName = null;
  private String m_srcCdbType = null;
  private String m_destPdbName = null;
  private String m_destCdbName = null;
  private String m_destCdbType = null;
  /**
   * Credential fields hold "name:owner" strings, the form that getCredFromPool builds and that
   * later code splits on the colon to find the owner.
   */
  private String m_srcCdbCred = null;
  private String m_srcCdbHostCred = null;
  private String m_destCdbCred = null;
  private String m_destCdbHostCred = null;
  private String m_destCdbGICred = null;
  /**
   * Set by findCDBPool from the destination CDB's pdbaas_pool membership, or read as
   * DEST_CDB_POOL_NAME. Discovery requires it up front.
   */
  private String m_destCdbPoolName = null;
  private String m_srcCdbPoolName = null;
  private String m_instanceServiceName = null;
  /**
   * Loaded at most once by getServiceInstanceInfo for the source PDB. It stays null when that
   * lookup fails, because the helper only logs errors.
   */
  private CfwServiceInstanceInfo m_serviceInstanceInfo;
  private String m_actionType = null;
  /**
   * Must end up non-empty for every action. associateWL parses it as a long, so on the discovery
   * path it has to be a decimal number.
   */
  private String m_requestId = null;
  private String m_serviceTemplateGuid = null;
  private String m_masterUserName = null;
  private String m_masterPassword = null;
  private String m_ssaUser = null;
  private String m_masterUserCred = null;
  private String mInputData;
  /**
   * Set only while the property block is being handled. "discover" in any case selects the
   * discovery path and also makes checkserviceInstancesExists skip deleted instances.
   */
  private String purpose = null;
  /**
   * A field and not a local because the anonymous EMWork in calcuatememoryandStorageSize assigns
   * it, and Java does not let an inner class assign an enclosing local. That method closes it and
   * sets it back to null at its end.
   */
  private Connection conn = null;
  private String m_serviceTemplateName = null;
  private String workloadName = null;
  private String m_hostName;

  /**
   * Runs the whole initialization in order: inputs, validation, target and pool checks, request
   * ID, credentials, service name, master account, SSA user, then the host list. Each step that
   * stops the run throws ProcedureException, while several lookups only log and go on. Returns
   * null.
   */
  @Override
  public Object execute() throws ProcedureException {
    writeDebugMsgToJobLog("\nAbout to initialize Register PDB.\n");
    // A non-empty property block is turned into job variables first, so the reads below and
    // fetchDpVariables see the values it supplies.
    this.mInputData = getVariableValueAsString("PROPERTY_FILE_DETAILS");
        if (!SsaCommonUtil.isNullOrEmpty(this.mInputData))
        {
          loadDPVariables();
          this.m_requestId        = getVariableValueAsString("ssaRequestId");
          // purpose is read only inside this block. With an empty PROPERTY_FILE_DETAILS it stays
          // null and the discovery path is never taken, even when MAINTENANCE_PURPOSE is set.
          purpose                 = getVariableValueAsString("MAINTENANCE_PURPOSE");
          this.m_ssaUser          = getVariableValueAsString("PDBAAS_SSA_USER");
          this.m_actionType       = getVariableValueAsString("ACTION_TYPE");
        }
        if (!SsaCommonUtil.isNullOrEmpty(purpose) && purpose.equalsIgnoreCase("discover"))
        {
         // Has to come before the validation, since validateDiscoverDatabaseArgs only checks the
         // fields that fetchDpVariables fills.
         fetchDpVariables();
          validateDiscoverDatabaseArgs();
          // Runs while m_destPdbName still holds the raw DEST_PDB_NAME, so the size queries use
          // that name. The composite target name is built on the next line.
          calcuatememoryandStorageSize();
          // The name is DEST_CDB_TARGET_NAME, then "_", then DEST_PDB_NAME upper-cased. For
          // example, cdb1 and sales give cdb1_SALES.
          this.m_destPdbName = constructPDBEMTargetName();
          // Depends on the composite name just built, which it writes into the template data. It
          // also uses m_requestId, which fetchDpVariables read.
          assocSTWithPDB();
          String tgtGuid=null;
          try {
              // In discovery mode the query skips deleted instances. A GUID back therefore means a
              // live service instance of type oracle_pdb already uses this composite name, and the
              // run stops below.
              tgtGuid = checkserviceInstancesExists(EMSecurityContext.getConnection(),this.m_destPdbName ,PDB_TARGET_TYPE);
       } catch (SQLException e)
       {
         throw new ProcedureException("\n\n Error occurred"+e.getMessage());
       }
   //Check if the pdb is already discovered
       if(!SsaCommonUtil.isNullOrEmpty(tgtGuid))
       {
    	   writeDebugMsgToJobLog(
                  "\n\n Pluggable Database :" + this.m_destPdbName + "is already discovered as cloud dababase ");
          this.mLogger.severe(
                  "\n\n Pluggable Database :" + this.m_destPdbName + "is already discovered as cloud dababase ", new Object[0]);
          throw new ProcedureException("\n\n Pluggable Database :" + this.m_destPdbName + "is already discovered as cloud dababase ");       
       }

	   // Prerequisite checks before discovery
	   try
	    {
	       // Any exception here, including the ProcedureException the check throws itself, is
	       // rewrapped with only its message.
	       validatePreReqChecks();
	    }
	    catch (Exception e)
	    {
	        throw new ProcedureException("Exception occurred "+e.getMessage());
	    }
      }
      else
      {
        // For REGISTER and the other non-discovery runs, the inputs come straight from the job
        // variables with no extra validation or sizing.
        fetchDpVariables();
      }
    
    // Both paths meet here. m_destPdbName is the composite name after discovery and the raw
    // DEST_PDB_NAME otherwise.
    if (isNullOrEmpty(this.m_destPdbName))
    {
      this.mLogger.severe("Destinarion PDB target name is missing.", new Object[0]);
      throw new ProcedureException("Destination PDB target name is missing.");
    }
    if (isNullOrEmpty(this.m_actionType))
    {
      this.mLogger.severe("Action type is missing. ACTION_TYPE should be either RELOCATE/REPLACE/REGISTER.", new Object[0]);
      throw new ProcedureException("Action type is missing.ACTION_TYPE should be either RELOCATE/REPLACE/REGISTER.");
    }
    // The run fails when the name is missing; a missing type alone lets the run go on.
    if (isNullOrEmpty(this.m_destCdbName))
    {
      this.mLogger.severe("Destinarion CDB target name and type are missing.", new Object[0]);
      throw new ProcedureException("Destination CDB target name and type are missing.");
    }
    // Built again from the variables, not the field, so DEST_PDB_TARGET_NAME receives the
    // composite name on both paths.
    this.m_destPdbName = constructPDBEMTargetName();
    if (!isNullOrEmpty(this.m_destPdbName)) {
      try
      {
        setVariableValue("DEST_PDB_TARGET_NAME", this.m_destPdbName);
      }
      catch (LockedVariableException e)
      {
        this.mLogger.severe("Failed setting Destination PDB Name......", new Object[0]);
        throw new ProcedureException("Failed setting Destination PDB Name......");
      }
    }
    if (!isNullOrEmpty(this.m_actionType)) {
      // REPLACE and RELOCATE, in any case, take on all of the source-side work below. REGISTER and
      // any other value skip it.
      if ((this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE")))
      {
        if (isNullOrEmpty(this.m_srcPdbName))
        {
          this.mLogger.severe("Source PDB target name is missing.", new Object[0]);
          throw new ProcedureException("Source PDB target name is missing.");
        }
        try
        {
         
          // A blank source type defaults to oracle_pdb in the variable first and then in the
          // field.
          if (isNullOrEmpty(this.m_srcPdbType))
          {
            setVariableValue("SRC_PDB_TARGET_TYPE", "oracle_pdb");
            this.m_srcPdbType = "oracle_pdb";
          }
        }
        catch (LockedVariableException e)
        {
          this.mLogger.severe("Exception while set values for source PDB traget type.", new Object[] { e.getMessage() });
        }
        String entityGuid=null;
	      try {
	    	  // Outside discovery mode the query also matches deleted instances. The source only
	    	  // has to appear in the service instance request data under its name and type.
	    	  entityGuid = checkserviceInstancesExists(getConn(),this.m_srcPdbName ,this.m_srcPdbType);
	     } catch (SQLException e)
	     {
	    	 throw new ProcedureException("Error fetching connection.", e);
	     }
		
        if(!(SsaCommonUtil.isNullOrEmpty(entityGuid)))
        {
        	writeDebugMsgToJobLog("\n\t The specified source PDB is a cloud instance. \n");
		}
      
		else
		{

		  throw new ProcedureException("\n The specified source PDB is not a cloud instance. Could not replace the specified source instance by destination PDB.");
	    }
        
	    // The service instance details are fetched only when no template GUID was supplied. Later
	    // they provide the template GUID and, if needed, the SSA user.
	    if (isNullOrEmpty(m_serviceTemplateGuid)) {
	        try
	        {
	          getServiceInstanceInfo();
	        }
	        catch (Exception e)
	        {
	          this.mLogger.severe("Failed retreiving Source Service Instance details......", new Object[0]);
	          throw new ProcedureException("Failed retreiving Source Service Instance details......");
	        }
	        // getServiceInstanceInfo swallows its own errors, so a failed lookup shows up here
	        // only as a null field.
	        if (this.m_serviceInstanceInfo == null)
	        {
	          writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance details...... ");
	          throw new ProcedureException("\n\n Could not retreive the Source Service Instance details.......");
	        }
	      }
        try
        {
          // The parent container is looked up only when no source CDB name was given. The indexOf
          // > 0 test rejects a value that starts with the colon, which would mean an empty name.
          if (isNullOrEmpty(this.m_srcCdbName))
          {
            String cdbTargetNameAndType = getParentCDBFromRepos(this.m_srcPdbName);
            if ((!isNullOrEmpty(cdbTargetNameAndType)) && (cdbTargetNameAndType.indexOf(":") > 0))
            {
              // For example, "cdb1:oracle_database" gives cdb1 and oracle_database. Any split
              // other than two parts leaves both fields as they were, yet the next lines still
              // write them to the variables.
              String[] cdbInfo = cdbTargetNameAndType.split(":");
              if ((cdbInfo != null) && (cdbInfo.length == 2))
              {
                this.m_srcCdbName = cdbInfo[0];
                this.m_srcCdbType = cdbInfo[1];
              }
              setVariableValue("SRC_CDB_TARGET_NAME", this.m_srcCdbName);
              setVariableValue("SRC_CDB_TARGET_TYPE", this.m_srcCdbType);
            }
          }
        }
        catch (SQLException e)
        {
          this.mLogger.severe("Failed retreiving Source CDB Name......", new Object[0]);
          throw new ProcedureException("Failed retreiving Source CDB Name......");
        }
        catch (LockedVariableException e)
        {
          this.mLogger.severe("Failed setting Source CDB Name......", new Object[0]);
          throw new ProcedureException("Failed setting Source CDB Name......");
        }
        
      }
    }
    // The name is rebuilt once more from the variables before the existence check. The check
    // matches a target by name or by display name.
    if (!isNullOrEmpty(this.m_destPdbName))
    {
      this.m_destPdbName = constructPDBEMTargetName();
      try
      {
        // checkTargetExists logs its own query errors and returns false, so such an error ends the
        // run here as "does not exist".
        if (!checkTargetExists(this.m_destPdbName))
        {
          this.mLogger.severe("The given destination PDB does not exist........", new Object[0]);
          throw new ProcedureException("The given destination PDB does not exist........");
        }
      }
      catch (SQLException e)
      {
        this.mLogger.severe("Unable to check whether the destination target PDB is available in EM or not. ", new Object[] { e.getMessage() });
      }
    }
    // The destination CDB is checked only when both its name and type are set. With only a name,
    // the check is skipped.
    if ((!isNullOrEmpty(this.m_destCdbName)) && (!isNullOrEmpty(this.m_destCdbType)))
    {
      try
      {
        if (!checkTargetExists(this.m_destCdbName))
        {
          this.mLogger.severe("The given destination CDB does not exist........", new Object[0]);
          throw new ProcedureException("The given destination CDB does not exist........");
        }
      }
      catch (SQLException e)
      {
        this.mLogger.severe("Unable to check whether the destination target CDB is available in EM or not. ", new Object[] { e
          .getMessage() });
      }
    }
    try
    {
      // A destination type of dbTypeRAC is passed to the membership query as rac_database, and any
      // other type goes through unchanged. findCDBPool returns null on a query error, which ends
      // the run as "not part of any pool".
      this.m_destCdbPoolName = findCDBPool(getConn(), this.m_destCdbName, "dbTypeRAC".equals(this.m_destCdbType) ? "rac_database" : this.m_destCdbType);
      if (isNullOrEmpty(this.m_destCdbPoolName))
      {
        writeDebugMsgToJobLog("\n\n Destination CDB is not part of any pool...... ");
        throw new ProcedureException("\n\n Destination CDB is not part of any pool.......");
      }
      setVariableValue("DEST_CDB_POOL_NAME", this.m_destCdbPoolName);
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("\n\n Could not retreive the destination CDB pool name...... ");
      throw new ProcedureException("\n\n Could not retreive the destination CDB pool name.......");
    }
    catch (LockedVariableException e)
    {
      writeDebugMsgToJobLog("\n\n Could not set the destination CDB pool name...... ");
      throw new ProcedureException("\n\n Could not set the destination CDB pool name.......");
    }
    if ((!isNullOrEmpty(this.m_actionType)) && (
      (this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE"))))
    {
      try
      {
        // The source pool lookup passes the source type as stored, which is either the variable or
        // the type found through the parent-container query.
        this.m_srcCdbPoolName = findCDBPool(getConn(), this.m_srcCdbName, this.m_srcCdbType);
        if (isNullOrEmpty(this.m_srcCdbPoolName))
        {
          writeDebugMsgToJobLog("\n\n Could not find Source CDB pool name...... ");
          throw new ProcedureException("\n\n Could not find Source CDB pool name.......");
        }
        setVariableValue("SRC_CDB_POOL_NAME", this.m_srcCdbPoolName);
      }
      catch (SQLException e)
      {
        writeDebugMsgToJobLog("\n\n Could not retreive the source CDB pool name...... ");
        throw new ProcedureException("\n\n Could not retreive the source CDB pool name.......");
      }
      catch (LockedVariableException e)
      {
        writeDebugMsgToJobLog("\n\n Could not set the source CDB pool name...... ");
        throw new ProcedureException("\n\n Could not set the source CDB pool name.......");
      }
    }
    if ((!isNullOrEmpty(this.m_actionType)) && (
      (this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE"))))
    {
      // REPLACE always takes the request ID from the source instance and overrides any
      // ssaRequestId given. RELOCATE looks it up only when none was supplied.
      if ((isNullOrEmpty(this.m_requestId)) || (this.m_actionType.equalsIgnoreCase("REPLACE")))
      {
        try
        {
          this.m_requestId = getRequestId(this.m_srcPdbName, this.m_srcPdbType);
        }
        catch (Exception e)
        {
          writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance Request ID. " + e.getMessage());
          throw new ProcedureException("\n\nCould not retreive the Source Service Instance Request ID.", e);
        }
      }
      // When the source instance details were loaded, their template GUID replaces any value read
      // from PDBAAS_SSA_SERVICE_TEMPLATE_GUID.
      if (this.m_serviceInstanceInfo != null)
      {
        this.m_serviceTemplateGuid = this.m_serviceInstanceInfo.getServiceTemplateGuid();
        this.mLogger.fine("Service Template GUID: " + this.m_serviceTemplateGuid);
      }
    }
    // Every action needs a request ID by this point. For REGISTER it can only come from the
    // ssaRequestId variable or the property block.
    if (isNullOrEmpty(this.m_requestId))
    {
      this.mLogger.severe("Could not retreive Source DB Request ID....", new Object[0]);
      throw new ProcedureException("Could not retreive Source DB Request ID.");
    }
    writeDebugMsgToJobLog("\n\n Source Service Instance Request ID. " + this.m_requestId);
    try
    {
      setVariableValue("ssaRequestId", this.m_requestId);
      setVariableValue("PDBAAS_SSA_SERVICE_TEMPLATE_GUID", this.m_serviceTemplateGuid);
      // Both CDB types are normalized: rac_database or dbTypeRAC becomes rac_database, and any
      // other value becomes oracle_database. The source type is written to DEST_CDB_TARGET_TYPE
      // first and stays there only when the destination type is null.
      if (this.m_srcCdbType != null) {
        if ((this.m_srcCdbType.equals("rac_database")) || (this.m_srcCdbType.equals("dbTypeRAC"))) {
          this.m_srcCdbType = "rac_database";
        } else {
          this.m_srcCdbType = "oracle_database";
        }
        setVariableValue("DEST_CDB_TARGET_TYPE", this.m_srcCdbType);
      }
      if (this.m_destCdbType != null) {
        if ((this.m_destCdbType.equals("rac_database")) || (this.m_destCdbType.equals("dbTypeRAC"))) {
          this.m_destCdbType = "rac_database";
        } else {
          this.m_destCdbType = "oracle_database";
        }
        setVariableValue("DEST_CDB_TARGET_TYPE", this.m_destCdbType);
      } else {
        setVariableValue("DEST_CDB_TARGET_TYPE", this.m_srcCdbType);
      }
    }
    catch (Exception e)
    {
      this.mLogger.severe("Could not set the request variables....", new Object[0]);
      throw new ProcedureException("Could not set the request variables....", e);
    }
    try
    {
      if ((!isNullOrEmpty(this.m_actionType)) && (
        (this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE"))))
      {
        // Each credential follows the same order. A value already in the variable wins; otherwise
        // the pool property named by the second argument is resolved, and a non-empty result is
        // written back.
        this.m_srcCdbHostCred = getVariableValueAsString("SRC_HOST_CRED");
        if (isNullOrEmpty(this.m_srcCdbHostCred)) {
          this.m_srcCdbHostCred = getCredFromPool(this.m_srcCdbPoolName, "host_credential_guid", this.m_srcCdbName, this.m_srcCdbType);
        }
        if (!isNullOrEmpty(this.m_srcCdbHostCred)) {
          setVariableValue("SRC_HOST_CRED", this.m_srcCdbHostCred);
        }
      }
      // Destination host and GI credentials are resolved for every action. A pool with neither
      // property leaves the variables untouched, and neither is required to go on.
      this.m_destCdbHostCred = getVariableValueAsString("DEST_HOST_CRED");
      if (isNullOrEmpty(this.m_destCdbHostCred)) {
        this.m_destCdbHostCred = getCredFromPool(this.m_destCdbPoolName, "host_credential_guid", this.m_destCdbName, this.m_destCdbType);
      }
      if (!isNullOrEmpty(this.m_destCdbHostCred)) {
        setVariableValue("DEST_HOST_CRED", this.m_destCdbHostCred);
      }
      this.m_destCdbGICred = getVariableValueAsString("DEST_GI_CRED");
      if (isNullOrEmpty(this.m_destCdbGICred)) {
        this.m_destCdbGICred = getCredFromPool(this.m_destCdbPoolName, "gi_credential_guid", this.m_destCdbName, this.m_destCdbType);
      }
      if (!isNullOrEmpty(this.m_destCdbGICred)) {
        setVariableValue("DEST_GI_CRED", this.m_destCdbGICred);
      }
    }
    catch (EMCredentialException e)
    {
      // An EMCredentialException from any of the three lookups above ends the run with the same
      // message.
      this.mLogger.severe("Could not retreive host credential from pool....", new Object[0]);
      throw new ProcedureException("Could not retreive host credential from pool....");
    }
    catch (LockedVariableException e)
    {
      this.mLogger.severe("Could not set the credential informartion....", new Object[0]);
      throw new ProcedureException("ould not set the credential informartion....");
    }
    try
    {
      if ((!isNullOrEmpty(this.m_actionType)) && (
        (this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE"))))
      {
        // The source CDB credential is resolved only for REPLACE and RELOCATE. The destination CDB
        // credential below is resolved for every action.
        this.m_srcCdbCred = getVariableValueAsString("SRC_CDB_CRED");
        if (isNullOrEmpty(this.m_srcCdbCred)) {
          this.m_srcCdbCred = getCredFromPool(this.m_srcCdbPoolName, "cdb_credential_guid", this.m_srcCdbName, this.m_srcCdbType);
        }
        if (!isNullOrEmpty(this.m_srcCdbCred)) {
          setVariableValue("SRC_CDB_CRED", this.m_srcCdbCred);
        }
      }
      this.m_destCdbCred = getVariableValueAsString("DEST_CDB_CRED");
      if (isNullOrEmpty(this.m_destCdbCred)) {
        this.m_destCdbCred = getCredFromPool(this.m_destCdbPoolName, "cdb_credential_guid", this.m_destCdbName, this.m_destCdbType);
      }
      if (!isNullOrEmpty(this.m_destCdbCred)) {
        setVariableValue("DEST_CDB_CRED", this.m_destCdbCred);
      }
    }
    catch (EMCredentialException e)
    {
      this.mLogger.severe("Could not retreive CDB credential from pool....", new Object[0]);
      throw new ProcedureException("Could not retreive CDB credential from pool....");
    }
    catch (LockedVariableException e)
    {
      this.mLogger.severe("Could not set the credential informartion....", new Object[0]);
      throw new ProcedureException("ould not set the credential informartion....");
    }
    try
    {
      if ((!isNullOrEmpty(this.m_actionType)) && (
        (this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE"))))
      {
        // A supplied PDBSERVICE_NAME is reused as the destination's service name. Otherwise it is
        // read from the source PDB's request properties, and an empty result ends the run.
        if (isNullOrEmpty(this.m_instanceServiceName))
        {
          this.m_instanceServiceName = getServiceName(this.m_srcPdbName, this.m_srcPdbType);
          if (isNullOrEmpty(this.m_instanceServiceName))
          {
            writeDebugMsgToJobLog("\n\n Could not retreive the Service Name for the Source Instance. ");
            throw new ProcedureException("\n\nCould not retreive the Service Name for the Source Instance. ");
          }
          setVariableValue("PDBSERVICE_NAME", this.m_instanceServiceName);
          this.mLogger.info("\n\n Source and destination DB Service Name: " + this.m_instanceServiceName, new Object[0]);
        }
        else
        {
          setVariableValue("PDBSERVICE_NAME", this.m_instanceServiceName);
          writeDebugMsgToJobLog("\n\n Source and destination DB Service Name: " + this.m_instanceServiceName);
        }
      }
    }
    catch (ServiceRequestException e)
    {
      this.mLogger.severe("Could not retreive PDB Service Name....", new Object[0]);
      throw new ProcedureException("Could not retreive PDB Service Name....");
    }
    catch (LockedVariableException e)
    {
      this.mLogger.severe("Could not set PDB Service Name....", new Object[0]);
      throw new ProcedureException("Could not et PDB Service Name....");
    }
    // For REPLACE and RELOCATE, the owner of MASTER_USER_CREDS decides whose identity reads the
    // credentials. It is the second field of the "name:owner" value, so "CRED1:OWNER1" gives
    // OWNER1; without one, CLOUD_ENGINE_USER is used.
    if ((!isNullOrEmpty(this.m_actionType)) && (
      (this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE")))) {
      String dbCredOwner = null;
      EMSecurityContext sc = null;
      sc = EMSecurityContext.getSecurityContext();
      String credName = getVariableValueAsString("MASTER_USER_CREDS");
      if ((!SsaCommonUtil.isNullOrEmpty(credName)) && (credName.indexOf(":") != -1))
      {
        List<String> credList = SsaCommonUtil.explodeString(credName, ":");
        dbCredOwner = credList.get(1);
      }
      if (SsaCommonUtil.isNullOrEmpty(dbCredOwner)) {
        dbCredOwner = "CLOUD_ENGINE_USER";
      }
      // The credential lookup runs only when the admin username and password are both blank. If
      // either came in through the variables, it is skipped.
      if ((isNullOrEmpty(this.m_masterUserName)) && (isNullOrEmpty(this.m_masterPassword)))
      {
        try
        {
          // setMasetrAccountInfo runs inside doWorkAsUser so the credential store is read as
          // dbCredOwner. It fills the fields and the PDB_ADMIN variables itself.
          sc.doWorkAsUser(dbCredOwner, new EMWork()
          {
            public void doWork()
              throws Exception
            {
              RegisterPDBInitDp.this.setMasetrAccountInfo();
            }
          });
        }
        catch (Exception e)
        {
          throw new ProcedureException("Error while fetching master account information for the target " + this.m_srcPdbName, e);
        }
      }
    } else {
      // For REGISTER and other actions, the current user is the owner unless MASTER_USER_CREDS
      // contains a colon. Unlike the branch above, the lookup runs even when an admin username and
      // password were supplied.
      String credName = getVariableValueAsString("MASTER_USER_CREDS");
      String sCredName = null;
      String sCredOwner = null;
      if ((credName == null) || (credName.indexOf(":") == -1))
      {
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      else
      {
        List<String> credList = SsaCommonUtil.explodeString(credName, ":");
        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      try
      {
        sc.doWorkAsUser(sCredOwner, new EMWork()
        {
          public void doWork()
            throws Exception
          {
            RegisterPDBInitDp.this.setMasetrAccountInfo();
          }
        });
      }
      catch (Exception e)
      {
        throw new ProcedureException("Error while fetching master account information for the target " + this.m_srcPdbName, e);
      }
    }
    // The run fails only when both are blank. If one of the two is present, it goes on.
    if ((isNullOrEmpty(this.m_masterUserName)) && (isNullOrEmpty(this.m_masterPassword)))
    {
      this.mLogger.severe("Unable to find Master username/password...", new Object[0]);
      throw new ProcedureException("Unable to find Master username/password...");
    }
    if ((!isNullOrEmpty(this.m_actionType)) && (
      (this.m_actionType.equalsIgnoreCase("REPLACE")) || (this.m_actionType.equalsIgnoreCase("RELOCATE")))) {
      try
      {
        // An SSA user taken from the source instance owner is stored as it is. A supplied one is
        // upper-cased with the execution context's locale.
        if ((isNullOrEmpty(this.m_ssaUser)) && (this.m_serviceInstanceInfo != null))
        {
          this.m_ssaUser = this.m_serviceInstanceInfo.getTargetOwner();
          setVariableValue("PDBAAS_SSA_USER", this.m_ssaUser);
        }
        else if (!isNullOrEmpty(this.m_ssaUser))
        {
          setVariableValue("PDBAAS_SSA_USER", this.m_ssaUser.toUpperCase(EMExecutionContext.getExecutionContext().getLocale()));
        }
      }
      catch (LockedVariableException e)
      {
        this.mLogger.severe("Unable to set SSA User....", new Object[0]);
        throw new ProcedureException("Unable to set SSA User....");
      }
      // The check reads the variable back, so a value supplied in PDBAAS_SSA_USER still satisfies
      // it when the field stayed blank.
      if (isNullOrEmpty(getVariableValueAsString("PDBAAS_SSA_USER")))
      {
        this.mLogger.severe("Could not find the SSA user....", new Object[0]);
        throw new ProcedureException("Could not find the SSA user.");
      }
    }
    // Runs for every action and relies on the destination pool, CDB name and normalized type
    // resolved above.
    createHostTargetCollList();
    writeDebugMsgToJobLog("\nRegister PDB request Initialized successfully.\n");
    return null;
  }
  
  /**
   * Copies job variables into fields and overwrites anything execute read earlier. For example,
   * m_destPdbName gets the raw DEST_PDB_NAME. m_srcCdbPoolName, purpose and the host and GI
   * credentials are not read here.
   */
  private void fetchDpVariables()
  {
    this.m_actionType = getVariableValueAsString("ACTION_TYPE");
    this.m_srcPdbName = getVariableValueAsString("SRC_PDB_TARGET_NAME");
    this.m_srcPdbType = getVariableValueAsString("SRC_PDB_TARGET_TYPE");
    this.m_srcCdbName = getVariableValueAsString("SRC_CDB_TARGET_NAME");
    this.m_srcCdbType = getVariableValueAsString("SRC_CDB_TARGET_TYPE");
    this.m_destCdbName = getVariableValueAsString("DEST_CDB_TARGET_NAME");
    this.m_destCdbType = getVariableValueAsString("DEST_CDB_TARGET_TYPE");
    this.m_destPdbName = getVariableValueAsString("DEST_PDB_NAME");
    this.m_destCdbPoolName = getVariableValueAsString("DEST_CDB_POOL_NAME");
    this.m_destCdbCred = getVariableValueAsString("DEST_CDB_CRED");
    this.m_requestId = getVariableValueAsString("ssaRequestId");
    this.m_serviceTemplateGuid = getVariableValueAsString("PDBAAS_SSA_SERVICE_TEMPLATE_GUID");
    this.m_instanceServiceName = getVariableValueAsString("PDBSERVICE_NAME");
    this.m_masterUserName = getVariableValueAsString("PDB_ADMIN_USER_NAME");
    this.m_masterPassword = getVariableValueAsString("PDB_ADMIN_PASSWORD");
    this.m_ssaUser = getVariableValueAsString("PDBAAS_SSA_USER");
    this.m_masterUserCred = getVariableValueAsString("MASTER_USER_CREDS");
    this.m_serviceTemplateName = getVariableValueAsString("SERVICE_TEMPLATE_NAME");
    this.workloadName = getVariableValueAsString("WORKLOADS");
  }
  
  /**
   * Whitespace counts as empty, so both null and "  " give true. Every field check in execute goes
   * through this method.
   */
  public boolean isNullOrEmpty(String value)
  {
    if ((value == null) || (value.trim().equals("")))
    	{
    	return true;
    	}
    	else
    	{
    		return false;
    	}
  }
  
  /**
   * Returns the GUID from the last matching row, or null when there is no row. A SQL error is
   * thrown to the caller.
   */
  private String checkserviceInstancesExists(Connection conn, String targetName, String targetType)
		  throws SQLException 
	  {
	  String targetGuid = null;
	  
	  String GET_REQUEST_DATA=null;
	  // In discovery mode, deleted instances are left out, so a name whose earlier instance was
	  // deleted passes the already-discovered check.
	  if("discover".equalsIgnoreCase(purpose))
	  {
		  GET_REQUEST_DATA =  "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where "+
				  "INSTANCE_NAME = ? and INSTANCE_TYPE = ?  and instance_deleted='false'";
	  }
  else
  {
	  GET_REQUEST_DATA =  "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where "+
			  "INSTANCE_NAME = ? and INSTANCE_TYPE = ? ";
	  }
	  PreparedStatement pStmt = null;
	  ResultSet rs = null;
     
      try {
          pStmt = conn.prepareStatement(GET_REQUEST_DATA);
          pStmt.clearParameters();
          pStmt.setString(1, targetName);
          pStmt.setString(2, targetType);
          rs = pStmt.executeQuery();
          if(rs != null)
          {
              // When several rows match, the loop keeps overwriting, so the GUID from the row read
              // last is returned.
              while (rs.next()) 
              {
                  targetGuid = rs.getString(1);
              }
          }
          
      }
      finally {
          JDBCUtil.close(pStmt, rs);
      }
      return targetGuid;
  }
  
  
  /**
   * Sets the framework context from the execution context, then looks up the source PDB's service
   * instance by name and type with a null first argument. Any exception is logged at fine level
   * only and leaves the field null for execute to check.
   */
  private void getServiceInstanceInfo()
    throws Exception
  {
    if (this.m_serviceInstanceInfo == null) {
      try
      {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext()
          .getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
        
        ServiceInstanceManager serviceInstanceInfoMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
        
        // The field is filled only on the first call that succeeds, because the guard above skips
        // the lookup once it is set.
        this.m_serviceInstanceInfo = serviceInstanceInfoMgr.getServiceInstanceInfo(null, this.m_srcPdbName, this.m_srcPdbType);
      }
      catch (SQLException e)
      {
        if (this.mLogger.isFineEnabled()) {
          this.mLogger.fine("Error getting CfwServiceInstanceInfo for middleware service: " + this.m_srcPdbName, e);
        }
      }
      catch (Exception e)
      {
        if (this.mLogger.isFineEnabled()) {
          this.mLogger.fine("Error getting CfwServiceInstanceInfo for middleware service: " + this.m_srcPdbName, e);
        }
      }
    }
  }
  
  /**
   * Resolves the target GUID first, then reads the instance's creation request ID. With several
   * rows the last wins. A query error or no row gives null, while a blank name or type, or a
   * failed GUID lookup, throws ServiceRequestException.
   */
  private String getRequestId(String targetName, String targetType)
    throws ServiceRequestException
  {
    String requestId = null;
    Connection conn = null;
    PreparedStatement pStmt = null;
    
    if ((isNullOrEmpty(targetName)) || (isNullOrEmpty(targetType)))
    {
      this.mLogger.severe("Target Name/ Type should not be null/empty to find the request ID.", new Object[0]);
      throw new ServiceRequestException("Error while getting SSA REQUEST I D...");
    }
    try
    {
      String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
      // The GUID string is bound through hextoraw, so it has to be hexadecimal text to match the
      // raw instance_guid column.
      String GET_REQUEST_ID = "select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";
     
      ResultSet rs = null;
       EMExecutionContext context = EMExecutionContext.getExecutionContext();
      CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext()
    	        .getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
    	      
    	      
      EMSecurityContext.getSecurityContext();
      try
      {
        conn = EMSecurityContext.getConnection();
        pStmt = conn.prepareStatement(GET_REQUEST_ID);
        pStmt.clearParameters();
        pStmt.setString(1, targetGuid);
        rs = pStmt.executeQuery();
        if (rs != null) {
          while (rs.next()) {
            requestId = rs.getString(1);
          }
        }
      }
      catch (SQLException e)
      {
        this.mLogger.severe("Unable to find the source PDB request id. ", new Object[] { e.getMessage() });
      }
      finally
      {
        JDBCUtil.close(pStmt, rs);
      }
    }
    catch (ServiceRequestException | SQLException e)
    {
      this.mLogger.severe("Error while getting Target GUID: " + e.getLocalizedMessage(), e);
      throw new ServiceRequestException("Error while getting Target GUID...");
    }
    return requestId;
  }
  
  /**
   * Reads the aggregates of type pdbaas_pool that the given target belongs to and returns column 1
   * of the last row. A query error is logged and gives null. The caller's connection is not passed
   * to JDBCUtil.close here.
   */
  private String findCDBPool(Connection conn, String targetName, String targetType)
    throws SQLException
  {
    String poolName = null;
    // With select *, the returned value is whatever the view's first column holds, read by
    // position.
    String GET_CDB_POOL = "select * from MGMT$TARGET_MEMBERS where member_target_name = ? and member_target_type = ? and aggregate_target_type = ?";
     PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement(GET_CDB_POOL);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      pStmt.setString(3, "pdbaas_pool");
      rs = pStmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          poolName = rs.getString(1);
        }
      }
    }
    catch (SQLException e)
    {
      this.mLogger.severe("Unable to find whether the given destination CDB is part of the pool or not. ", new Object[] { e.getMessage() });
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return poolName;
  }
  
  
  /**
   * Counts targets whose name or display name equals the argument, for any target type. Query
   * errors are logged and give false.
   */
  private boolean checkTargetExists(String targetName)
    throws SQLException
  {
    boolean isTargetExists = false;
    String GET_TARGET_COUNT = "select count(target_name) as target_count from MGMT$TARGET where target_name=? or display_name=?";
     PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    try
    {
      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement(GET_TARGET_COUNT);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetName);
      rs = pStmt.executeQuery();
      if (rs != null) {
        while (rs.next())
        {
          int count = rs.getInt("target_count");
          if (count > 0) {
            isTargetExists = true;
          }
        }
      }
    }
    catch (SQLException e)
    {
      this.mLogger.severe("Unable to check whether the target is available in EM or not. ", new Object[] { e.getMessage() });
    }
    finally
    {
      // The connection is handed to JDBCUtil.close along with the statement and result set. The
      // helpers that take a connection as an argument pass only the last two.
      JDBCUtil.close(conn, pStmt, rs);
    }
    return isTargetExists;
  }
  
  private String getCredFromPool(String poolName, String credGuidPropName)
    throws EMCredentialException
  {
    String hostCred = null;
    try
    {
      String hostCredGuid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "pdbaas_pool", credGuidPropName);
      if ((null != hostCredGuid) && (!hostCredGuid.isEmpty()))
      {
        EMCredentialReference credReference = null;
        credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
        if ((null != credReference) && ((credReference instanceof EMCredentialReferenceForCredName)))
        {
          EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)credReference;
          String hostCredSetName = credRef.getCredName();
          String origCredOwner = credRef.getCredOwner();
          hostCred = hostCredSetName + ":" + origCredOwner;
          this.mLogger.info("\n The host credential to be set is : " + hostCred + "\n", new Object[0]);
        }
      }
    }
    catch (ServiceRequestException e)
    {
      this.mLogger.severe("Unable to get credential from pool. ", new Object[] { e.getMessage() });
    }
    return hostCred;
  }
  
  
  /**
   * Reads the PDBSERVICE_NAME request property stored for the target's GUID. The last row wins,
   * and a query error is dropped silently and gives null, which execute treats as a missing
   * service name.
   */
  private String getServiceName(String targetName, String targetType)
    throws ServiceRequestException
  {
    String serviceName = null;
    Connection conn = null;
    PreparedStatement pStmt = null;
    if ((isNullOrEmpty(targetName)) || (isNullOrEmpty(targetType)))
    {
      this.mLogger.severe("Target Name/ Type should not be null/empty to find the service name.", new Object[0]);
      throw new ServiceRequestException("Target Name/ Type should not be null/empty to find the service name....");
    }
    try
    {
      String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
      String GET_SERVICE_NAME = "select property_value from SSA_DBAAS_REQUEST_PROPERTIES where target_guid=hextoraw(?) and property_name=?";
      
      ResultSet rs = null;
       EMExecutionContext context = EMExecutionContext.getExecutionContext();
      CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext()
    	        .getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
    	      
      EMSecurityContext.getSecurityContext();
      try
      {
        conn = EMSecurityContext.getConnection();
        pStmt = conn.prepareStatement(GET_SERVICE_NAME);
        pStmt.clearParameters();
        pStmt.setString(1, targetGuid);
        pStmt.setString(2, "PDBSERVICE_NAME");
        rs = pStmt.executeQuery();
        if (rs != null) {
          while (rs.next()) {
            serviceName = rs.getString(1);
          }
        }
      }
      catch (SQLException e) {}finally
      {
        JDBCUtil.close(pStmt, rs);
      }
      return serviceName;
    }
    catch (ServiceRequestException | SQLException e)
    {
      this.mLogger.severe("Error while finding target Guid: " + e.getLocalizedMessage(), e);
      throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
    }
  }
  
  /**
   * Uses only the first row, whose containment association target is the PDB of type oracle_pdb.
   * It returns "name:type" only when both columns are non-null and null otherwise. SQL errors are
   * logged and rethrown wrapped.
   */
  private String getParentCDBFromRepos(String pdbTargetName)
    throws SQLException
  {
    Connection repoConn = null;
    PreparedStatement pstmt = null;
    ResultSet result = null;
    String cdbTgtName = null;
    String cdbTgtType = null;
    String cdbTgtNameAndType = null;
    try
    {
      repoConn = EMSecurityContext.getConnection();
      pstmt = repoConn.prepareStatement(GET_PARENT_CDB_FROM_REPOS);
      
      pstmt.setString(1, pdbTargetName);
      pstmt.setString(2, "oracle_pdb");
      pstmt.setString(3, "app_composite_contains");
      result = pstmt.executeQuery();
      // For example, a PDB held by cdb1 of type oracle_database gives "cdb1:oracle_database",
      // which callers split back on the colon.
      if (result.next())
      {
        cdbTgtName = result.getString(1);
        cdbTgtType = result.getString(2);
      }
      if ((cdbTgtName != null) && (cdbTgtType != null)) {
        cdbTgtNameAndType = cdbTgtName + ":" + cdbTgtType;
      }
    }
    catch (SQLException e)
    {
      this.mLogger.severe("Unable to get parent CDB from the pdb name. ", new Object[] { e.getMessage() });
      throw new SQLException(e);
    }
    finally
    {
      JDBCUtil.close(pstmt, result);
    }
    return cdbTgtNameAndType;
  }
  
  /**
   * Reads the variables, not the fields, so it reflects any setVariableValue made before the call.
   * A null DEST_PDB_NAME makes toUpperCase throw NullPointerException, while a null CDB name
   * yields text starting "null_".
   */
  public String constructPDBEMTargetName()
    {
	    String pdbName =  getVariableValueAsString("DEST_CDB_TARGET_NAME") + "_"
	            + getVariableValueAsString("DEST_PDB_NAME").toUpperCase();
	    return pdbName;
    }

  
  
  /**
   * Fills the admin username and password and stores them in PDB_ADMIN_USER_NAME and
   * PDB_ADMIN_PASSWORD. execute calls it inside doWorkAsUser. Credential and locked-variable
   * errors are only logged, so execute's later blank check is what stops the run.
   */
  private void setMasetrAccountInfo()
    throws Exception
  {
    EMCredentialReference emCredRef = null;
    try
    {
      EMCredential emCredential = null;
      EMExecutionContext.getExecutionContext().getEMUser();
      if ((!SsaCommonUtil.isNullOrEmpty(purpose)) && (purpose.equalsIgnoreCase("discover")))
      {
        String credName = getVariableValueAsString("MASTER_USER_CREDS");
        // Without a credential name nothing is set. execute then fails on a missing username and
        // password unless they were supplied.
        if (credName == null) {
          return;
        }
        emCredRef = getNamedCredentials(credName);
        
        List<String> credGuid = new ArrayList<String>();
        try
        {
          credGuid.add(emCredRef.getReferenceGuid());
          // View privileges on the credential are granted before it is read. A failed grant is
          // only logged, and the credential is read anyway.
          SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext()
            .getConnection(), credGuid);
        }
        catch (EMAccessPolicyException e)
        {
          this.mLogger.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
        }
        catch (SQLException e)
        {
          this.mLogger.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
        }
        emCredential = emCredRef.getCredential();
        if (emCredential != null)
        {
          this.m_masterUserName = new String(emCredRef.getCredential().getAttributeValue("DBUserName"));
          this.m_masterPassword = new String(emCredRef.getCredential().getAttributeValue("DBPassword"));
          emCredential.getAttributeValue("DBPassword");
        }
      }
      else
      {
        // Either a source name or a source type is enough to try. With neither, as for REGISTER
        // without a source, nothing is set.
        if ((!isNullOrEmpty(this.m_srcPdbName)) || (!isNullOrEmpty(this.m_srcPdbType)))
        {
          // Reads the source PDB's DBCredsNormal credential set for the source target type under a
          // default activity. The third argument is null.
          EMCredentialReferenceForCredSet emCredRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(this.m_srcPdbType, "DBCredsNormal", null, 
            EMCredentialObjectFactory.createDefaultActivity());
          emCredRefForCredSet.setTargetName(this.m_srcPdbName);
          emCredRef = emCredRefForCredSet;
          this.m_masterUserName = new String(emCredRef.getCredential().getAttributeValue("DBUserName"));
          this.m_masterPassword = new String(emCredRef.getCredential().getAttributeValue("DBPassword"));
        }
        else
        {
          return;
        }
      }
      setVariableValue("PDB_ADMIN_USER_NAME", this.m_masterUserName);
      setVariableValue("PDB_ADMIN_PASSWORD", this.m_masterPassword);
      writeDebugMsgToJobLog("\n\n Master Username: " + this.m_masterUserName);
      
    }
    catch (EMCredentialException e)
    {
      this.mLogger.severe("Could not retreive Source DB Master Account Credential....", new Object[0]);
    }
    catch (LockedVariableException e)
    {
      this.mLogger.severe("Could not retreive Source DB Master Account Credential....", new Object[0]);
    }
   
  }
  
  /**
   * Splits the input into lines and each line on its first '='. A line with no '=' sets an empty
   * value, and a value may itself contain '='.
   */
  protected void loadDPVariables()
    throws ProcedureException
  {
    // Returns at once on null. execute calls this only after checking that the block is not empty.
    if (this.mInputData == null) {
      return;
    }
    String lines[] = this.mInputData.split("\n");
    String name;
    String value;
    for (String line : lines)
    {
      String[] pair = line.split("=", 2);
      // Name and value are reset for each line. A blank line gives an empty name and value, which
      // are still passed to setVariableValue.
      name = "";
      value = "";
      if (pair.length == 2)
      {
        name = pair[0];
        value = pair[1];
      }
      else if (pair.length == 1)
      {
        name = pair[0];
      }
      else
      {
        continue;
      }
      try
      {
        // Only the masking check trims the name. " PDB_ADMIN_PASSWORD" is still masked in the log,
        // while the untrimmed name is what gets set.
        writeDebugMsgToJobLog("\n\n" + name + " | " + ("PDB_ADMIN_PASSWORD".equals(name.trim()) ? "******" : value));
        
        setVariableValue(name, value);
      }
      catch (LockedVariableException lveEx)
      {
        writeDebugMsgToJobLog("\n\n Error Setting the Computed Variables" + lveEx.getMessage());
        throw new ProcedureException("\n Error Setting the Computed Variables", lveEx);
      }
    }
  }
  
  /**
   * Runs on the discovery path right after fetchDpVariables. It throws on the first blank field in
   * a fixed order, then logs the checked values. m_destPdbName is still the raw DEST_PDB_NAME at
   * this point.
   */
  private void validateDiscoverDatabaseArgs()
    throws ProcedureException
  {
    if (isNullOrEmpty(this.m_destPdbName))
    {
      this.mLogger.severe("Destination PDB name is missing.", new Object[0]);
      throw new ProcedureException("Destination PDB name is missing.");
    }
    
    if (isNullOrEmpty(this.m_destCdbPoolName))
    {
      this.mLogger.severe("Destination CDB Pool name is missing.", new Object[0]);
      throw new ProcedureException("Destination CDB Pool name is missing.");
    }
    if (isNullOrEmpty(this.m_destCdbCred))
    {
      this.mLogger.severe("Destination CDB credential is missing.", new Object[0]);
      throw new ProcedureException("Destination DB credential is missing.");
    }
    if (isNullOrEmpty(this.m_masterUserCred))
    {
      this.mLogger.severe("Master User  credential are missing.", new Object[0]);
      throw new ProcedureException("Master User credentials are missing.");
    }
    if (isNullOrEmpty(this.m_ssaUser))
    {
      this.mLogger.severe("Self Service Applocation User cannot be null.", new Object[0]);
      throw new ProcedureException("Master User credentials are missing.");
    }
    if (isNullOrEmpty(this.m_instanceServiceName))
    {
      this.mLogger.severe("Service Name cannot be null.", new Object[0]);
      throw new ProcedureException("Service Name cannot be null.");
    }
    if (isNullOrEmpty(this.workloadName))
    {
      this.mLogger.severe("WorkLoad cannot be null.", new Object[0]);
      throw new ProcedureException("WorkLoad cannot be null.");
    }
    if (isNullOrEmpty(this.m_serviceTemplateName))
    {
      this.mLogger.severe("Service Template Name cannot be null.", new Object[0]);
      writeDebugMsgToJobLog("Service Template Name cannot be nullPlease enter the Service template name you want the Pluggable database to be associated.");
      throw new ProcedureException(
        "Service Template Name cannot be nullPlease enter the Service template name you want the Pluggable database to be associated.");
    }
    writeDebugMsgToJobLog("\n Pool Name : " + this.m_destCdbPoolName + "\n");
    writeDebugMsgToJobLog("\n Destination PDB Name : " + this.m_destPdbName + "\n");
    writeDebugMsgToJobLog("\n SSA User : " + this.m_ssaUser + "\n");
    writeDebugMsgToJobLog("\n  DB credential : " + this.m_destCdbCred + "\n");
    writeDebugMsgToJobLog("\n Master User credential : " + this.m_masterUserCred + "\n");
    writeDebugMsgToJobLog("\n Service Template Name : " + this.m_serviceTemplateName + "\n");
  }
  
  /**
   * Opens a remote connection to the target with the named credential. A credential error, or an
   * SQL error while connecting, is logged and gives null, which the caller turns into a failure.
   */
  private Connection getConnectionDetails(String targetName, String targetType, String namedCred)
    throws Exception
  {
    Connection conn = null;
    EMCredentialReference emCredRef = null;
    EMCredential emCredential = null;
    try
    {
      emCredRef = getNamedCredentials(namedCred);
      
      emCredential = emCredRef.getCredential();
    }
    catch (EMCredentialException e)
    {
      this.mLogger.severe("Exception while getting the credentials for the target " + targetName, new Object[] { e.getMessage() });
    }
    if (emCredential != null) {
      try
      {
        RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, emCredRef);
        conn = rconn.createConnection();
      }
      catch (SQLException e)
      {
        this.mLogger.severe("Exception while creating connection for the target " + targetName, new Object[] {
          e.getMessage() });
      }
    }
    return conn;
  }
  /**
   * Fills TOTAL_MEMORY and STORAGE_SIZE only when they were not supplied, using a connection to
   * the destination CDB opened as the destination credential's owner. It also tries to resolve the
   * source CDB credential into m_srcCdbCred.
   */
  private void calcuatememoryandStorageSize()
		    throws ProcedureException
		  {
		   
		    String totalMemory = getVariableValueAsString("TOTAL_MEMORY");
		    String storageSize = getVariableValueAsString("STORAGE_SIZE");
		    this.m_srcCdbCred = getVariableValueAsString("SRC_CDB_CRED");
		    // When no source CDB credential is given, the source PDB's container, its pool and
		    // that pool's CDB credential are resolved into fields. Credential and SQL errors are
		    // ignored, so the field can stay blank.
		    if (isNullOrEmpty(this.m_srcCdbCred)) {
		          try
		          {
		          String cdbTargetNameAndType = getParentCDBFromRepos(this.m_srcPdbName);
		            if ((!isNullOrEmpty(cdbTargetNameAndType)) && (cdbTargetNameAndType.indexOf(":") > 0))
		            {
		            String[] cdbInfo = cdbTargetNameAndType.split(":");
		              if ((cdbInfo != null) && (cdbInfo.length == 2))
		               {
		                this.m_srcCdbName = cdbInfo[0];
		                this.m_srcCdbType = cdbInfo[1];
		              }              
		            }   
		            m_srcCdbPoolName = findCDBPool(getConn(), m_srcCdbName, m_srcCdbType);
		             this.m_srcCdbCred = getCredFromPool(m_srcCdbPoolName, "cdb_credential_guid", this.m_srcCdbName, this.m_srcCdbType); 
		         }
		          catch (EMCredentialException e)
		          {
		            
		         }
		          catch (SQLException e)
		          {
		         }
		      }
		   
		    
		    try
		    {
		      String dbCredOwner = null;
		      EMCredentialReference emCredRef = null;
		      EMCredential emCredential = null;
		      
		      // The owner is the second field of DEST_CDB_CRED, so "CRED1:OWNER1" gives OWNER1.
		      // With no colon it falls back to CLOUD_ENGINE_USER.
		      if ((!SsaCommonUtil.isNullOrEmpty(this.m_destCdbCred)) && (this.m_destCdbCred.indexOf(":") != -1))
		      {
		        List<String> credList = SsaCommonUtil.explodeString(this.m_destCdbCred, ":");
		        dbCredOwner = credList.get(1);
		      }
		      if (SsaCommonUtil.isNullOrEmpty(dbCredOwner)) {
		        dbCredOwner = "CLOUD_ENGINE_USER";
		      }
		      EMSecurityContext sc = null;
		      sc = EMSecurityContext.getSecurityContext();
		      try
		      {
		        // The work grants privileges on the destination credential, then stores the
		        // connection in the conn field. A null connection throws inside the work.
		        sc.doWorkAsUser(dbCredOwner, new EMWork()
		        {
		          public void doWork()
		            throws Exception
		          {
		           
		           	EMCredentialReference emCredRef = null;
		            	EMCredential emCredential = null;
		            
		            	emCredRef = RegisterPDBInitDp.this.getNamedCredentials(RegisterPDBInitDp.this.m_destCdbCred);
		          
		           	emCredential = emCredRef.getCredential();
		            
		           
		            	List<String> credGuid = new ArrayList<String>();
		             	credGuid.add(emCredRef.getReferenceGuid());          
		             
		            	SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext()
		            			.getConnection(), credGuid);
		            	conn= RegisterPDBInitDp.this
			          .getConnectionDetails(RegisterPDBInitDp.this.m_destCdbName,RegisterPDBInitDp.this.m_destCdbType, RegisterPDBInitDp.this.m_destCdbCred);
		         if (SsaCommonUtil.isNullOrEmpty(conn)){
		             throw new ProcedureException("Exception while getting connection for the target " + RegisterPDBInitDp.this.m_destPdbName);
		           }
		           }
		        });
		      }
		      catch (Exception e)
		      {
		        // This rethrow is caught by the outer catch below and only logged. A failed
		        // connection leaves conn null, and both size steps are skipped.
		        throw new ProcedureException("Exception while getting connection for the target " + this.m_destPdbName, e);
		      }
		    }
		    catch (Exception e)
		    {
		      this.mLogger.severe("Exception while getting connection for the target " + this.m_destPdbName, new Object[] {
		        e.getMessage() });
		    }
		    
		    // Each size is fetched only when its variable is blank and the connection exists.
		    // Errors are logged and leave the variable unset.
		    if ((isNullOrEmpty(totalMemory)) && (conn != null)) {
		      try
		      {
		        Double totalMem = SsaCommonUtil.fetchPdbTotalMemused(conn, this.m_destPdbName);
		        if (totalMem != null) {
		          setVariableValue("TOTAL_MEMORY", totalMem.toString());
		          writeDebugMsgToJobLog("\n\n Total Memory: " + totalMem);
		        }
		      }
		      catch (Exception e)
		      {
		        this.mLogger.severe("Exception while getting used memory for the target " + this.m_destPdbName, new Object[] {
		          e.getMessage() });
		      }
		    }
		    if ((isNullOrEmpty(storageSize)) && (conn != null)) {
		    		try
		    		          {
		    		            
		    			    	  Double size = SsaCommonUtil.fetchPdbTotalSize(conn, this.m_destPdbName);
		    			    	  // Divides the fetched size by 1024 three times, then adds 10
		    			    	  // percent. For example, 2147483648 gives 2.0, then 2.2, stored
		    			    	  // as "2.2".
		    			    	  Double stoSize=size/1024.0/1024.0/1024.0;
		    			    	  stoSize=stoSize+(stoSize*0.1);
		    				        
		    		        		if (stoSize != null) {
		    		          setVariableValue("STORAGE_SIZE", stoSize.toString());
		    		          writeDebugMsgToJobLog("\n\n Storage Size: " + stoSize);
		    		        		}
		    		          }
		    		          catch (Exception e)
		    		          {
		    		        	  this.mLogger.severe("Exception while getting used memory for the target " + this.m_destPdbName, new Object[] {
		    				          e.getMessage() });
		    		          }

		      
		    }
		    // Closes the connection opened inside the work and clears the field, so no connection
		    // carries over from this method.
		    JDBCUtil.close(conn);
		    conn = null;
		      }

	/**
	 * Passes only when the destination pool's type is pdbaas_pool in any case and the destination
	 * CDB is a member of that pool. The success case returns from inside the branch, so the final
	 * throw covers a blank or different pool type.
	 */
	private void validatePreReqChecks() throws ProcedureException, Exception
  {
		String           poolType            = SsaCommonUtil.getPoolType(m_destCdbPoolName);
		 if(!SsaCommonUtil.isNullOrEmpty(poolType) && PDBAAS_POOL_TYPE.equalsIgnoreCase(poolType))                           
	     {
	        List<String>     pdbName              = new     ArrayList<String>();
	        boolean isCDBExists=SsaCommonUtil.validateCDBMemberExistsPool(m_destCdbPoolName, poolType, m_destCdbName,m_destCdbType);
	        if(isCDBExists){
	        	 writeDebugMsgToJobLog("\n\n Destination CDB   : "+ m_destCdbName +"exists in Pool"+m_destCdbPoolName);
	          return;
	          }
	        else
	        {
	    	  writeDebugMsgToJobLog("\n\n Destination CDB : "+ m_destCdbName +"does not exist in Pool: "+m_destCdbPoolName);
	    	           this.mLogger.severe("\n\n Destination CDB : "+ m_destCdbName +"does not exist in Pool :"+m_destCdbPoolName, new Object[0]);
	    	           throw new ProcedureException("\n\n ODestination CDB : "+ m_destCdbName +" does not exists in Pool : "+m_destCdbPoolName);  
	      
		  				}
	        }
	   writeDebugMsgToJobLog("\n Destination pool type is incorrect.");        
        throw new ProcedureException("\n\n Destination pool type is incorrect.");       
  }

	/**
	 * Turns a pool credential property into a "name:owner" string. ServiceRequestException from
	 * the property lookup is ignored and gives null, and so does a blank property.
	 */
	private String getCredFromPool(String poolName, String credGuidPropName,String cdbName,String cdbType)
		      throws EMCredentialException, ProcedureException
		  {
		    String hostCred = null;
		    String oracleHome = null;
		    
		    EMCredentialReference credReference = null;
		    try
		    {
		      String hostCredGuid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "pdbaas_pool", credGuidPropName);
		      if ((null != hostCredGuid) && (!hostCredGuid.isEmpty()))
		      {
		    	  // The property value "pref_creds" means the CDB's preferred credential of the
		    	  // kind named by credGuidPropName: GI, database or host. Any other value is
		    	  // treated as a credential GUID.
		    	  if (hostCredGuid.equals("pref_creds"))
		    	  {
		    		  if ("gi_credential_guid".equalsIgnoreCase(credGuidPropName))
		    		  {
		    			  credReference = DbaasModelUtil.fetchGICredentials(cdbName, cdbType);
		    		  }
		    		  else if ("cdb_credential_guid".equalsIgnoreCase(credGuidPropName))
		    		  {
		    			  credReference = DbaasModelUtil.fetchDatabaseCredentials(cdbName, cdbType);
		    		  }
		    		  else if ("host_credential_guid".equalsIgnoreCase(credGuidPropName))
		    		  {
		    			  credReference = DbaasModelUtil.fetchHostCredentials(cdbName, cdbType);
		    		  }
		    		  try
		    		  {
		    			  EMCredentialInfo credInfo = null;
		    			  // The preferred-credential reference is cast to a name-based reference
		    			  // to read its name and owner. An EMCredentialException from reading its
		    			  // info ends the run.
		    			  credInfo = ((EMCredentialReferenceForCredName) credReference).getCredentialInfo();

		    			  hostCred = credInfo.getCredName() + ":" + credInfo.getCredOwner();
		    		  }
		    		  catch (EMCredentialException e)
		    		  {
		    			  this.mLogger.severe("ERROR:: Error while setting default preferred credentials for target " + oracleHome, new Object[0]);
		    			  writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target " + oracleHome);
		    			  throw new ProcedureException("ERROR:: Error while setting default preferred credentials for target "+oracleHome);
		    		  }
		    	  }
		    	  else
		    	  {
		    		  // A GUID that resolves to something other than a name-based reference gives
		    		  // null, and the caller then leaves its variable unset.
		    		  credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
		    		  if ((null != credReference) && ((credReference instanceof EMCredentialReferenceForCredName)))
		    		  {
		    			  EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)credReference;
		    			  String hostCredSetName = credRef.getCredName();
		    			  String origCredOwner = credRef.getCredOwner();
		    			  hostCred = hostCredSetName + ":" + origCredOwner;
		    			  this.mLogger.info("\n The credential to be set is : " + hostCred + "\n", new Object[0]);
		    		  }
		    	  }
		      }
		    }
		    catch (ServiceRequestException e) {}
		    return hostCred;
		  }

	/**
	 * Finds the template GUID by name and requires its CREATE_PDB_OPTION to be EMPTY_PDB in any
	 * case. It then records the PDB name in the template data, ties the workload to the request
	 * and stores the GUID in PDBAAS_SSA_SERVICE_TEMPLATE_GUID.
	 */
	private void assocSTWithPDB() throws ProcedureException
    {
	        String serviceTemplateGuid=null;
	       
	        try
	        {
	        	String templateGuid= SsaCommonUtil.getServiceTemplateGuid1(this.m_serviceTemplateName);
	        	if(SsaCommonUtil.isNullOrEmpty(templateGuid))
		          {
		        	writeDebugMsgToJobLog("Service template  "+this.m_serviceTemplateName+" does not exists. Please enter valid service template name");
		  			  throw new ProcedureException("Service template  "+this.m_serviceTemplateName+" does not exists. Please enter valid service template name");
		          }
	        	writeDebugMsgToJobLog(" \n Service template  "+this.m_serviceTemplateName+" Guid ="+templateGuid);
	   		 writeDebugMsgToJobLog(" \n Associating database "+this.m_destPdbName+" with Service template."+this.m_serviceTemplateName);
             // A null option, from a non-procedure template or a failed lookup, fails the
             // EMPTY_PDB test and ends the run.
             String createPDBOption=getVariableValueFromSrvcTmpl(templateGuid,"CREATE_PDB_OPTION");
             if(!"EMPTY_PDB".equalsIgnoreCase(createPDBOption)){
            	  					writeDebugMsgToJobLog("The Pluggable database can be asscoiated with Empty PDB Option choosen in Service template.");
		          					throw new ProcedureException("The Pluggable database can be asscoiated with Empty PDB in Service template.");	  					 
             }
		          		// Runs before the workload step, so a failure in associateWL leaves the
		          		// template data already updated.
		          		SsaCommonUtil.updateServiceTemplateData(templateGuid,this.m_destPdbName);
		          		associateWL(templateGuid);
		          		try{
		          		// A locked variable here is only logged. The template association made
		          		// above stays in place.
		          		setVariableValue("PDBAAS_SSA_SERVICE_TEMPLATE_GUID", templateGuid);
		          		}
		          		catch (LockedVariableException e)
		        	    {
		        			this.mLogger.severe("Failed setting Service template guid......", new Object[0]);
		        			} 			
	          }
	        catch (SQLException e) 
	        {
	        	this.mLogger.severe("Unable to check whether the target is available in EM or not. ", e);
	        	throw new ProcedureException("Unable to associate the service template with the database.", e);
	        	}  	
			}
    
  /**
   * Matches the given workload name against the template, then finds the workload with exactly
   * that name and ties its deployment size to the request. Long.parseLong needs m_requestId as a
   * decimal number; a null or non-numeric value throws NumberFormatException, which is not caught
   * here.
   */
  private void associateWL(String stGuid) throws ProcedureException
    {
	  if (this.workloadName == null || this.workloadName.length()==0)
	  {
		   this.mLogger.severe("WorkLoad Name is not specified....", new Object[0]);
	     throw new ProcedureException("WorkLoad Name is not specified....");
	  }
	  String convertedWorkloadName=null;
	  try
	  {
		   // A failed name check leaves the converted name null. The loop below then matches
		   // nothing, and no workload is associated.
		   convertedWorkloadName=SsaCommonUtil.validateWorkloadNameIgnoreCase(workloadName,stGuid);
	  }
	  catch (SQLException e) {
		  writeDebugMsgToJobLog("\n\nExecption while fetching the Workload name "+e.getMessage());
	  }
	this.workloadName=convertedWorkloadName;
	String deploymentSizeId = null;
	List<WorkLoad> workLoads = null;
	
	try {
		workLoads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(CfwContext.getContext().getConnection(), stGuid, CfwContext.getContext().getLocale());
		
	} catch (SQLException e) {
		this.mLogger.severe("Error while fetching Workloads from Service Template...." + e.getMessage(),
				new Object[0]);
	}
	
	if(workLoads!=null)
	{
	// Stops at the first workload whose name equals the converted name exactly, including case.
	for(WorkLoad load: workLoads)
	{
		if(load.getName().equals(this.workloadName))
		{
			deploymentSizeId = load.getDeploymentSizeId();
			break;
		}
	}
	}
	
	if(deploymentSizeId!=null)
	{
		try {
			 WorkLoadFactory.instance().associateWorkLoadWithRequest(CfwContext.getContext().getConnection(), Long.parseLong(this.m_requestId), deploymentSizeId);
		} catch (SQLException e) {
			this.mLogger.severe("Error while associating request Id with  workloads ...." + e.getMessage(),
					new Object[0]);
		}
	}
	}
  /**
	 * Reads a variable value from the configuration of the given service template.
	 */
	public String getVariableValueFromSrvcTmpl(String guid,String val)
	  {
	  	// The framework context is set before the template is read. The result is null when the
	  	// template's executable is not a deployment procedure, or when any lookup fails, because
	  	// those errors are only logged.
	  	CfwContext.setContext(getConn(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
	  	String serviceTemplateGuid = guid;
	  	RequestContext requestContext = null;
	  	ProcedureConfiguration procedureConfiguration = null;
	  	String value=null;
	  	boolean isContextSetAlready=true;
	  	try 
	  	{
	  		isContextSetAlready = SsaCommonUtil.setCfwContext();
	  		ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
	  		ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
	  		RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
	  		requestContext = requestMgr.getRequestContext(svcTemplate, null);
	  		ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
	  		Executable exec = svcConfig.getDefinition().getExecutable();
	  		// Only deployment-procedure templates carry a procedure configuration from which the
	  		// named variable can be read.
	  		if(exec.getExecutableType() == ExecutableType.DP)
	  		{
	  			procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();
	  			try 
	  			{
					value = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procedureConfiguration.getConfigData(),val);
				}
				catch (Exception e)
				{
					writeDebugMsgToJobLog("\n\nExecption while fetching the variable value "+val+e.getMessage());
				}
	  			
	  		}
	  	} 
	  	catch (CfwException e) 
	  	{
	  		writeDebugMsgToJobLog("\n\nnExecption while fetching the variable value "+val+e.getMessage());
	  	} 
	  	catch (SQLException e) 
	  	{
	  		writeDebugMsgToJobLog("\n\nnExecption while fetching the variable value "+val+e.getMessage());
	 		
	  	}
	  	return value;
	  }
	
	   
  /**
   * Adds a single host target to HOST_TARGET_COLL_LIST: the first host of the destination CDB,
   * with the pool's host credential as os_creds. A credential that cannot be added is only logged,
   * and the target is still added.
   */
  private void createHostTargetCollList()
    throws ProcedureException
  {
     
 
      TargetList targetList = getTargetList("HOST_TARGET_COLL_LIST");
      EMCredentialReference credRef=null;
      List<String> targetHost = new ArrayList<String>();
      try {
          credRef = getHostCredFromPool(m_destCdbPoolName, "host_credential_guid", m_destCdbName, m_destCdbType);
          targetHost = SsaCommonUtil.getHostLisfromTarget(m_destCdbName, m_destCdbType);
     
      } catch (EMCredentialException e) {
          throw new ProcedureException("Could not retreive the host credential of the destination CDB.", e);
          
      }catch (SQLException e) {
          throw new ProcedureException("Could not retreive the host list of the destination CDB.", e);
          
      }
      this.mLogger.fine("Creating Host Target list");
      Target hostTarget = createTarget(targetList);
      // Only the first host is used, even when the CDB lists several. An empty host list makes
      // get(0) throw IndexOutOfBoundsException.
      writeDebugMsgToJobLog("Creating target list for host:"+targetHost.get(0)+"\n");
      hostTarget.setName(targetHost.get(0));
      hostTarget.setType("host");
      try
      {
         hostTarget.addCredential("os_creds", credRef);
          writeDebugMsgToJobLog("\t\t Credential usage for host target is set.\n");
      }
      catch(CredentialException c)
      {
          this.mLogger.severe("createHostTargetList failed", c);
      }
      targetList.add(hostTarget);    
  writeDebugMsgToJobLog("\t\t Credential usage for host target is set.\n");       
  }
  
  /**
   * Follows the same lookup as the four-argument getCredFromPool but returns the credential
   * reference itself and accepts any reference type. It returns null when the pool property is
   * blank or its lookup throws ServiceRequestException.
   */
  private EMCredentialReference getHostCredFromPool(String poolName, String credGuidPropName, String cdbName,String cdbType)
		      throws EMCredentialException, ProcedureException
		  {
		    String hostCred = null;
		    
		    EMCredentialReference credReference = null;
		    try
		    {
		      String hostCredGuid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, "pdbaas_pool", credGuidPropName);
		      if ((null != hostCredGuid) && (!hostCredGuid.isEmpty()))
		      {
		    	  // "pref_creds" selects the CDB's preferred credential of the requested kind. For
		    	  // host_credential_guid, as used by createHostTargetCollList, that is the host
		    	  // credential.
		    	  if (hostCredGuid.equals("pref_creds"))
		    	  {
		    		  if ("gi_credential_guid".equalsIgnoreCase(credGuidPropName))
		    		  {
		    			  credReference = DbaasModelUtil.fetchGICredentials(cdbName, cdbType);
		    		  }
		    		  else if ("cdb_credential_guid".equalsIgnoreCase(credGuidPropName))
		    		  {
		    			  credReference = DbaasModelUtil.fetchDatabaseCredentials(cdbName, cdbType);
		    		  }
		    		  else if ("host_credential_guid".equalsIgnoreCase(credGuidPropName))
		    		  {
		    			  credReference = DbaasModelUtil.fetchHostCredentials(cdbName, cdbType);
		    		  }
		    	  }
		    	  else
		    	  {
		    		  credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
		    	  }
		      }
		    }
		    catch (ServiceRequestException e) {}
		    return credReference;
		  }
}
