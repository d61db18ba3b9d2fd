/*
 * Validates and prepares the resize of a cloud-provisioned pluggable database to another workload,
 * as one step of a deployment procedure. execute drives the work in a fixed order. It reads
 * PDB_NAME and WORKLOAD_NAME, confirms the PDB is a service instance, and resolves its request,
 * service template, parent CDB, pool and credentials, publishing each as a procedure variable for
 * later steps. It then checks the new workload against the root container's memory parameters and
 * the pool's placement limits, builds init parameters from the workload attributes, and moves the
 * request onto the new workload. The fields carry values between these stages, so the helper
 * methods rely on execute having filled them first.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.pdb.placement.PdbaasPlacementModel;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * Initializes and validates the variables needed to resize a PDB to another workload.
 */

public class PDBResizeInitializeDp extends DbaasAbstractComputeStep
{
  /**
   * Target name of the PDB being resized, read from PDB_NAME; execute fails before any lookup if
   * it is null or empty.
   */
  private String       m_pdbName             = null;

  /**
   * Set to PDB_TYPE by execute before getServiceInstanceInfo and setInitParams read it, so those
   * helpers must not run earlier.
   */
  private String       m_pdbType             = null;

  /**
   * Parent CDB name, taken from the first half of the repository's "name:type" value; it stays
   * null when that value does not split into exactly two parts.
   */
  private String       m_srcCdbName          = null;

  /**
   * Parent CDB target type, the second half of the same "name:type" split; if either this or the
   * name is empty, execute ends in its final failure branch.
   */
  private String       m_srcCdbType          = null;

  /**
   * GUID of the PDB target; it is used only to look up the ID of the request that created the PDB.
   */
  private String       m_pdbGuid             = null;

  /**
   * Requested workload, matched ignoring case against the internal names of the service template's
   * workloads.
   */
  private String       m_workloadName        = null;

  /**
   * Display name of the workload now tied to the request; execute stops when it equals the
   * requested name ignoring case, and otherwise publishes it as CURRENT_REQUEST_WORKLOAD.
   */
  private String       m_currentUsedWorkload = null;

  private PrintStream  mOutPrintStream       = null;

  private Logger       mLogger               = Logger.getLogger(PDBResizeInitializeDp.class);

  /**
   * Service instance record for the PDB, loaded at most once by getServiceInstanceInfo; it
   * supplies the service template GUID and the fallback SSA user.
   */
  private CfwServiceInstanceInfo m_serviceInstanceInfo;

  /**
   * Service template GUID; it is the key for fetching the template's workloads, its INIT_PARAMS
   * list and its ENFORCE_STORAGE_CONSTRAINT value.
   */
  private String       m_serviceTemplateGuid = null;

  /**
   * ID of the request that created the PDB, kept as a string and passed through Long.parseLong
   * wherever the workload API needs a number.
   */
  private String       m_requestId           = null;

  /**
   * SSA user to publish; within this class it is still null when execute reaches the user step, so
   * the service instance's target owner is used.
   */
  private String       m_ssaUser             = null;

  /**
   * CDB credential as "name:owner", from SRC_CDB_CRED or the pool; it is also the credential used
   * to connect to the PDB itself.
   */
  private String       m_srcCdbCred          = null;

  /**
   * Pool that holds the source CDB; it drives the credential lookups, the consumer-group
   * constraint fetch and the placement model.
   */
  private String       m_srcCdbPoolName      = null;

  /**
   * Host credential as "name:owner", taken from SRC_HOST_CRED when supplied, otherwise from the
   * pool.
   */
  private String       m_srcCdbHostCred      = null;

  /**
   * Set by validateCDBInitParams when the root container's sga_target is zero; setInitParams then
   * leaves out *.memory, so the validation must run before the parameters are built.
   */
  private boolean      isCdbSgaTargetZero    = false;

  private WorkLoad wload                 = null;

  /**
   * Placement model for the source pool, created by whichever of validateCDBPlacement,
   * fetchTargetNodes or getPlacementDescriptors runs first and then shared by the others.
   */
  PdbaasPlacementModel             m_placementModel           = null;  
  public final static String       PDB_TYPE                   = "oracle_pdb";

  /**
   * Separator between credential name and owner in the strings built by getCredFromPool, e.g. name
   * "CRED1" and owner "USR" give "CRED1:USR".
   */
  public final static String       CRED_SEP                   = ":";
  
  /**
   * Pool property holding the CDB credential; getCredFromPool compares against it to pick the
   * preferred database credential lookup.
   */
  private final static String      CDB_CREDENTIAL_GUID        = "cdb_credential_guid";

  private static final String      PDBS_ENFORCE_CPU_PLACEMENT = "PDBS_ENFORCE_CPU";
  
  /**
   * Target type of the PDB pool, passed together with the pool name to property lookups, the
   * constraint fetch and every placement model built here.
   */
  private static final String      PDBAAS_POOL_TYPE           = "pdbaas_pool";

  /* WORKLOAD RESOURCE CONSTRAINTS NAMES */
  public static final String       RSRC_ATTR_MEMORY_INTERNAL_NAME     = "Memory";

  /**
   * Workload attribute name read by getValueInWorkload, which matches ignoring case and returns
   * the value with commas stripped.
   */
  public static final String       RSRC_ATTR_STORAGE_INTERNAL_NAME    = "Storage";

  /**
   * Workload attribute name for CPU; its value is the number of cores used to derive
   * MAX_CPU_UTILIZATION.
   */
  public static final String       RSRC_ATTR_CPU_INTERNAL_NAME        = "CPU";

  /**
   * Workload attribute name for sessions; setInitParams turns that attribute into an integer
   * *.sessions entry.
   */
  public static final String       RSRC_ATTR_SESSIONS_INTERNAL_NAME   = "Sessions";
  
  /**
   * Root-container parameter names checked by validateCDBInitParams; each key from the CDB is
   * compared with these ignoring case.
   */
  public static final String       NONCDB_COMPATIBLE          = "noncdb_compatible";

  /**
   * Root parameter that must read 0; any positive value rejects the resize.
   */
  public static final String       MEMORY_TARGET              = "memory_target";

  /**
   * Root parameter in bytes, compared with 75% of the workload memory; a zero value instead turns
   * off the PDB memory parameter.
   */
  public static final String       SGA_TARGET                 = "sga_target";

  /**
   * Root parameter in bytes, half of which must cover 25% of the workload memory.
   */
  public static final String       PGA_AGGREGATE_LIMIT        = "pga_aggregate_limit";

  /**
   * Root parameter in bytes that must be at least 25% of the workload memory.
   */
  public static final String       PGA_AGGREGATE_TARGET       = "pga_aggregate_target";

  /**
   * Runs every stage in order and returns null on success. Each blocking problem ends in a
   * ProcedureException, while a few optional steps, such as the maintenance purpose, the CPU cap
   * and the service name, only log when they fail.
   */
  @Override
  public Object execute() throws ProcedureException
  {
    writeDebugMsgToJobLog("\nAbout to initialize PDB Resizing...\n");
    fetchDpVariables();

    if (SsaCommonUtil.isNullOrEmpty(m_pdbName))
    {
      writeDebugMsgToJobLog("Source PDB target name is missing.");
      throw new ProcedureException("Source PDB target name is missing.");
    }

    if (SsaCommonUtil.isNullOrEmpty(m_workloadName))
    {
      writeDebugMsgToJobLog("Workload name is missing.");
      throw new ProcedureException("Workload name is missing.");
    }

    m_pdbType = PDB_TYPE;

    try
    {
      // A locked MAINTENANCE_PURPOSE variable is not fatal; the failure is logged and the step
      // goes on.
      setVariableValue("MAINTENANCE_PURPOSE", "PDB_RESIZE");
    }
    catch (LockedVariableException e)
    {
      writeDebugMsgToJobLog("Exception while setting the maintenance purpose.");
    }

    String entityGuid = null;

    try
    {
      // A non-empty GUID is taken to mean the PDB is registered as a service instance; an
      // SQLException getting the connection aborts the step.
      entityGuid = SsaCommonUtil.checkserviceInstancesExists(getConn(), m_pdbName, PDB_TYPE);
    }
    catch (SQLException ex)
    {
      throw new ProcedureException("Error fetching connection.", ex);
    }

    if (!SsaCommonUtil.isNullOrEmpty(entityGuid))
    {
      writeDebugMsgToJobLog("\n\t The specified source PDB is a cloud instance. \n");
    }
    else
    {
      throw new ProcedureException(
          "\n The specified source PDB is not a cloud instance. Could not resize the specified PDB instance by db_cloud_maiantenenace.\n");
    }

    try
    {
      // getServiceInstanceInfo logs its own failures and leaves the field null, so the null check
      // below is the usual failure path; this catch only handles exceptions it lets through.
      getServiceInstanceInfo();
    }
    catch (Exception e)
    {
      mLogger.severe("Failed retreiving Source Service Instance details......");
      throw new ProcedureException("Failed retreiving Source Service Instance details......");
    }
      
    if (m_serviceInstanceInfo == null)
    {
      writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance details...... ");
      throw new ProcedureException("\n\n Could not retreive the Source Service Instance details.......");
    }

    try
    {
      // The ProcedureException raised inside this block for an empty request ID is caught by the
      // generic catch below and rethrown wrapped, so both failure paths give the same message.
      m_pdbGuid = SsaDbLifecycleOperationHelper.getTargetGuid(m_pdbName, PDB_TYPE);
      m_requestId = SsaCommonUtil.getRequestId(m_pdbGuid);
      if (SsaCommonUtil.isNullOrEmpty(m_requestId))
      {
        writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance Request ID.");
        throw new ProcedureException("\n\nCould not retreive the Source Service Instance Request ID.");
      }
    }
    catch (Exception e)
    {
      writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance Request ID. " + e.getMessage());
      throw new ProcedureException("\n\nCould not retreive the Source Service Instance Request ID.", e);
    }
      
    if (!SsaCommonUtil.isNullOrEmpty(m_requestId))
    {

      try
      {
        // ssaRequestId is published before the workload lookup, so later steps see it even though
        // the lookup itself may still fail.
        setVariableValue("ssaRequestId", m_requestId);

        // Loads the workload currently associated with the request; a null result skips the
        // same-workload check.
        WorkLoad wload = WorkLoadFactory.instance().fetchWorkLoadForRequest(
            EMSecurityContext.getConnection(), Long.parseLong(m_requestId),
            EMExecutionContext.getExecutionContext().getLocale());

        if (wload != null)
        {
          m_currentUsedWorkload = wload.getDisplayName();
          // The display name of the current workload is compared with the requested name; if they
          // are equal the resize would change nothing, so the step stops.
          if (!SsaCommonUtil.isNullOrEmpty(m_currentUsedWorkload)
              && m_currentUsedWorkload.equalsIgnoreCase(m_workloadName))
            {
              writeDebugMsgToJobLog("\n\n " + m_workloadName
                  + " workload is only used for this PDB. Resizing is not required...");
              // This exception is neither a SQLException nor a LockedVariableException, so it
              // passes through the catch blocks below and out of execute.
              throw new ProcedureException("\n\n " + m_workloadName
                  + " workload is only used for this PDB. Resizing is not required...");
            }
         
        }
      }
      catch (SQLException e)
      {
        writeDebugMsgToJobLog("\n\n Could not fetch workload used for PDB creation."
            + e.getMessage());
        throw new ProcedureException("\n\nCould not fetch workload used for PDB creation.", e);
      }
      catch (LockedVariableException e)
      {
         writeDebugMsgToJobLog("\n\n Unable to set Request Id DP variable." + e.getMessage());
         throw new ProcedureException("\n\n sUnable to set Request Id DP variable.", e);
      }
    }

    try
    {
      // The template GUID comes from the service instance record; an empty one stops the step
      // because the workloads and template variables below all depend on it.
      m_serviceTemplateGuid = m_serviceInstanceInfo.getServiceTemplateGuid();
      if (SsaCommonUtil.isNullOrEmpty(m_serviceTemplateGuid))
      {
        writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Template GUID.");
        throw new ProcedureException("\n\nCould not retreive the Source Service Template GUID.");
      }

      mLogger.fine("Service Template GUID: " + m_serviceTemplateGuid);
      writeDebugMsgToJobLog("Service Template GUID: " + m_serviceTemplateGuid);

      if (!SsaCommonUtil.isNullOrEmpty(m_serviceTemplateGuid))
      {

        setVariableValue("PDBAAS_SSA_SERVICE_TEMPLATE_GUID", m_serviceTemplateGuid);
      }
    }
    catch (LockedVariableException e)
    {
      writeDebugMsgToJobLog("\n\n Unable to set Service Template GUID DP variable."
          + e.getMessage());
      throw new ProcedureException("\n\n sUnable to set RService Template GUID DP variable.", e);
    }


    try
    {
      // The repository gives the parent CDB as "name:type", e.g. "cdbA:typeB" yields name cdbA and
      // type typeB; a value with no colon, or one starting with a colon, fails the indexOf test
      // and leaves both fields null.
      String cdbTargetNameAndType = SsaCommonUtil.getParentCDBFromRepos(m_pdbName);

      if (!SsaCommonUtil.isNullOrEmpty(cdbTargetNameAndType) && cdbTargetNameAndType.indexOf(":") > 0)
      {
        String[] cdbInfo = cdbTargetNameAndType.split(":");
        if (cdbInfo != null && cdbInfo.length == 2)
        {
          m_srcCdbName = cdbInfo[0];
          m_srcCdbType = cdbInfo[1];
        }

        // Both variables are written whenever a colon was found, even when the split did not give
        // two parts and the fields are still null.
        setVariableValue("SRC_CDB_TARGET_NAME", m_srcCdbName);
        setVariableValue("SRC_CDB_TARGET_TYPE", m_srcCdbType);

        writeDebugMsgToJobLog("\nSRC_CDB_TARGET_NAME  " + getVariableValueAsString("SRC_CDB_TARGET_NAME"));
        writeDebugMsgToJobLog("\nSRC_CDB_TARGET_TYPE  " + getVariableValueAsString("SRC_CDB_TARGET_TYPE"));
      }
    }
    catch (SQLException e)
    {
      mLogger.severe("Failed retreiving Source CDB Name......");
      throw new ProcedureException("Failed retreiving Source CDB Name......");
    }
    catch (LockedVariableException e)
    {
      mLogger.severe("Failed setting Source CDB Name......");
      throw new ProcedureException("Failed setting Source CDB Name......");
    }

    // Every remaining stage needs the source CDB, so without name and type the else branch at the
    // end fails the step.
    if (!SsaCommonUtil.isNullOrEmpty(m_srcCdbName) && !SsaCommonUtil.isNullOrEmpty(m_srcCdbType))
    {
      try
      {
        // The pool must be found, because credentials, constraints and placement are all read from
        // it.
        m_srcCdbPoolName = SsaCommonUtil.findCDBPool(getConn(), m_srcCdbName, m_srcCdbType);
        if (SsaCommonUtil.isNullOrEmpty(m_srcCdbPoolName))
        {
          writeDebugMsgToJobLog("\n\n Could not find Source CDB pool name...... ");
          throw new ProcedureException("\n\n Could not find Source CDB pool name.......");
        }
        setVariableValue("SRC_CDB_POOL_NAME", m_srcCdbPoolName);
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

      try
      {
        // Fetch CDB host credentials from the pool and set the credentials in the DP variables
        m_srcCdbHostCred = getVariableValueAsString("SRC_HOST_CRED");
        if (SsaCommonUtil.isNullOrEmpty(m_srcCdbHostCred))
        {
          // The pool is consulted only when SRC_HOST_CRED arrived empty, so a host credential
          // already given to the procedure takes precedence.
          m_srcCdbHostCred = getCredFromPool(m_srcCdbPoolName, "host_credential_guid", m_srcCdbName, m_srcCdbType);
        }
        
        // Sanity check the host cred values
        if (SsaCommonUtil.isNullOrEmpty(m_srcCdbHostCred))
        {
          mLogger.severe("Could not retreive CDB host credential from pool....");
          throw new ProcedureException("Could not retreive CDB host credential from pool....");
        }
        
        // Now we set the src host credential to hand down the resize chain
        setVariableValue("SRC_HOST_CRED", m_srcCdbHostCred);
        writeDebugMsgToJobLog("\nSRC_HOST_CRED  " + getVariableValueAsString("SRC_HOST_CRED"));

        // Fetch CDB credentials from the pool and set the credentials in the DP variables
        m_srcCdbCred = getVariableValueAsString("SRC_CDB_CRED");
        if (SsaCommonUtil.isNullOrEmpty(m_srcCdbCred))
        {
          // Same precedence as for the host credential: an SRC_CDB_CRED passed in is kept,
          // otherwise the pool's CDB credential property is resolved.
          m_srcCdbCred = getCredFromPool(m_srcCdbPoolName, CDB_CREDENTIAL_GUID, m_srcCdbName, m_srcCdbType);
        }
        
        // Sanity check the CDB cred values
        if (SsaCommonUtil.isNullOrEmpty(m_srcCdbCred))
        {
          mLogger.severe("Could not retreive CDB credential from pool....");
          throw new ProcedureException("Could not retreive CDB credential from pool....");
        }
        
        // Now we set the src CDB credential to hand down the resize chain
        setVariableValue("SRC_CDB_CRED", m_srcCdbCred);
        
        writeDebugMsgToJobLog("\nSRC_CDB_CRED  " + getVariableValueAsString("SRC_CDB_CRED"));

        // getNamedCredentials turns "name:owner" into a reference; SRC_CDB_CRED_GUID is published
        // only when a reference comes back.
        EMCredentialReference mCredRef = getNamedCredentials(m_srcCdbCred);
        if (mCredRef != null)
        {
          setVariableValue("SRC_CDB_CRED_GUID", mCredRef.getReferenceGuid());
        }
      }
      catch (EMCredentialException e)
      {
        mLogger.severe("Could not retreive host credential from pool....");
        throw new ProcedureException("Could not retreive host credential from pool....");
      }
      catch (LockedVariableException e)
      {
        mLogger.severe("Could not set the credential informartion....");
        throw new ProcedureException("ould not set the credential informartion....");
      }

      try
      {
        // Within this class m_ssaUser is still null here, so the service instance's target owner
        // is published; the upper-casing branch only applies to a non-empty value.
        if (SsaCommonUtil.isNullOrEmpty(m_ssaUser) && m_serviceInstanceInfo != null)
        {
          m_ssaUser = m_serviceInstanceInfo.getTargetOwner();
          setVariableValue("PDBAAS_SSA_USER", m_ssaUser);
        }
        else if (!SsaCommonUtil.isNullOrEmpty(m_ssaUser))
        {
          setVariableValue("PDBAAS_SSA_USER", m_ssaUser.toUpperCase(EMExecutionContext
              .getExecutionContext().getLocale()));
        }
      }
      catch (LockedVariableException le)
      {
        mLogger.severe("Unable to set SSA User....");
        throw new ProcedureException("Unable to set SSA User....");
      }
      // Reads the variable back, so an empty target owner is also caught here and stops the step.
      if (SsaCommonUtil.isNullOrEmpty(getVariableValueAsString("PDBAAS_SSA_USER")))
      {
        mLogger.severe("Could not find the SSA user....");
        throw new ProcedureException("Could not find the SSA user.");
      }

      Boolean enforceConstraint = null;
      String consumerGroup = "false";
      try
      {
        writeDebugMsgToJobLog("\n\n Fetching consumer group constriant value from the pool: " + m_srcCdbPoolName);
        // Returns the pool's consumer-group constraint; null means the pool defines none, and then
        // CREATE_CONSUMER_GROUP, the plan name, the CPU cap and the service name step below are
        // all skipped.
        enforceConstraint = SsaCommonUtil.fetchPoolConstraintValues(m_srcCdbPoolName,  PDBAAS_POOL_TYPE);
      }
      catch (Exception e)
      {
        writeDebugMsgToJobLog("\n\n Could not find source CDB version."
            + e.getMessage());
        throw new ProcedureException("\n\nCould not find source CDB version..", e);
      }    
      if (enforceConstraint != null)
      {
        consumerGroup = enforceConstraint.toString();

        try
        {
          // The flag is stored as the text "true" or "false", which later code compares ignoring
          // case.
          setVariableValue("CREATE_CONSUMER_GROUP", consumerGroup);
          setVariableValue("EM_RSC_PLAN_NAME", "EM_PDB_RSC_PLAN");
        }
        catch (LockedVariableException e)
        {
          mLogger.severe("Unable to set Consumer group.");
          throw new ProcedureException("Unable to set Consumer group.");
        }
        writeDebugMsgToJobLog("\n\n Consumer group constriant value from the pool: " + consumerGroup);
      }

      // Copies the template's storage enforcement flag into the procedure; setInitParams prefers
      // this procedure copy and falls back to the template only when the copy is missing.
      String enforceStorageConstraint = getVariableValueFromSTAsString(m_serviceTemplateGuid, "ENFORCE_STORAGE_CONSTRAINT");

      if (enforceStorageConstraint != null)
      {
        writeDebugMsgToJobLog("\n\n Enforce Storage Constraint: " + enforceStorageConstraint.toString());
        try
        {
          setVariableValue("ENFORCE_STORAGE_CONSTRAINT", enforceStorageConstraint.toString());
        }
        catch (LockedVariableException e)
        {
          mLogger.severe("Unable to set enforce storage constraint.");
          throw new ProcedureException("Unable to set enforce storage constraint.");
        }

      }

      String deploymentSizeId = null;
      WorkLoad updateWorkload = null;
      List<WorkLoad> workLoads = null;
      // The map and list declared here are not read by the rest of execute.
      HashMap<String, String> initParamMap = new HashMap<String, String>();
      initParamMap = new HashMap<String, String>();
      List<String> initParamList = new ArrayList<String>();           

      try
      {
        if (m_currentUsedWorkload != null)
        {
          try
          {
            // Publishing the current workload is best effort; a locked variable is only logged.
            setVariableValue("CURRENT_REQUEST_WORKLOAD", m_currentUsedWorkload);
          }
          catch (LockedVariableException e)
          {
            writeDebugMsgToJobLog("\n\n Could not set Current workload associated with the request.");
          }
        }

        // On an SQLException workLoads stays null, which shows up below as the "not part of the
        // PDB Service Template" error rather than as a database error.
        workLoads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(
            CfwContext.getContext().getConnection(), m_serviceTemplateGuid,
            CfwContext.getContext().getLocale());
      }
      catch (SQLException e)
      {
        writeDebugMsgToJobLog("\n\n Could not retreive the workLoads details from the Service template for source instance "
            + m_pdbName);

      }

      if (workLoads != null)
      {
        // Null workloads and workloads without a name are skipped; the first name equal to the
        // request ignoring case wins, and its deployment size ID is what the request is moved to
        // at the end.
        for (WorkLoad load : workLoads)
        {
          if ((load == null) || (load.getName() == null))
            continue;

          if (load.getName().equalsIgnoreCase(m_workloadName))
            {
              deploymentSizeId = load.getDeploymentSizeId();
              updateWorkload = load;
              break;
            }
         
        }
      }

      if (updateWorkload == null)
      {
        writeDebugMsgToJobLog("The Given workload for the PDB resizing is not part of the PDB Service Template.");
        throw new ProcedureException("The Given workload for the PDB resizing is not part of the PDB Service Template.");
      }

      Connection cdbConn = null;
        
      // The CPU cap and the CDB target list apply only when the pool's consumer-group constraint
      // is "true"; the service name is stored whenever the constraint exists at all.
      if (enforceConstraint != null)
      {
        consumerGroup = enforceConstraint.toString();

        Double requestedCpu = 0.0;
        String cpuPercenTarget = "0";
        
        if ("true".equalsIgnoreCase(consumerGroup))
        {
          try
          {
            // getRemoteCDBConnection returns null instead of throwing when no credential or
            // connection can be had.
            cdbConn = getRemoteCDBConnection();
            
            if (updateWorkload != null)
            {
              String strCpu = getValueInWorkload(updateWorkload, RSRC_ATTR_CPU_INTERNAL_NAME);

              if (strCpu != null)
              {
                requestedCpu = Double.parseDouble(strCpu);
                // Example: a workload with 2 cores on a CDB caged to 8 cores gives (2 / 8) * 100,
                // stored as "25.0".
                cpuPercenTarget = getMaxCPUPercentage(cdbConn, requestedCpu);
                setVariableValue("MAX_CPU_UTILIZATION", cpuPercenTarget);
              }
            }           
            // Adds the source CDB to the CDB_LIST target list so that later procedure steps act on
            // it.
            createCdbTargetList();
          }
          catch (IOException ioe)
          {
            // Errors in the CPU block are logged only, so the resize goes on without
            // MAX_CPU_UTILIZATION.
            writeDebugMsgToJobLog("\n\n Exception occurred " + ioe.getMessage() + ioe);
          }
          catch (LockedVariableException e)
          {
            writeDebugMsgToJobLog("\n\n Unable to set MAX_CPU_UTILIZATION parameter.");
          }
          catch (SQLException e)
          {
            writeDebugMsgToJobLog("\n\n Unable to find Max CPU utilization. ");
          }
          finally
          {
            // The CDB connection is closed whether or not the CPU block succeeded.
            JDBCUtil.close(cdbConn);
          }
        }

        // Store the PDB service name as a DP variable
        try
        {
          // The PDB target's "Name" property is stored as PDB_SERVICE_TARGET_NAME when present;
          // any failure is only logged.
          String pdbServiceName = SsaCommonUtil.getPropertyValue(m_pdbName, m_pdbType, "Name");
          if (!SsaCommonUtil.isNullOrEmpty(pdbServiceName))
          {
            setVariableValue("PDB_SERVICE_TARGET_NAME", pdbServiceName);
          }
        }
        catch (Exception e)
        {
          writeDebugMsgToJobLog("\n\n Unable to set PDB service name.");
        }         
      }

      // updateWorkload is non-null by now, so this fails only when the matched workload has no
      // deployment size ID.
      if (deploymentSizeId == null)
      {
        writeDebugMsgToJobLog("\n\n The workload " + m_workloadName
            + " is not part of the PDB service template.");
        throw new ProcedureException("\n\n The workload " + m_workloadName
            + " is not part of the PDB service template.");
      }

      try
      {
        // Memory is in GB, per the log line; when the workload has no memory attribute the
        // root-container checks are skipped.
        String strMemory = getValueInWorkload(updateWorkload, RSRC_ATTR_MEMORY_INTERNAL_NAME);
        writeDebugMsgToJobLog("\n\n Associated memory value with the new workload:" + strMemory + "GB");

        if (strMemory != null)
        {
          // Check cdb memory
          validateCDBInitParams(strMemory);
        }


        //Validate CDB Placemet to ensure new value does not exceed pool targets properly
        if (!validateCDBPlacement())
        {
          writeDebugMsgToJobLog("Placement is not feasible with this workload " + m_workloadName);
          throw new ProcedureException("\n\n Placement is not feasible with this workload "+ m_workloadName);
        }
          
          
        // Order matters here. Placement above computes its deltas from the workload still tied to
        // m_requestId, and the init parameters must exist before the association changes. Only
        // after that is the old workload detached and the new deployment size associated.
        setInitParams(updateWorkload);
        //Detach existing workload association
        SsaCommonUtil.detachWorkload(getConn(), m_requestId);
        //re-associate new workload
        WorkLoadFactory.instance().associateWorkLoadWithRequest(
            CfwContext.getContext().getConnection(),
            Long.parseLong(m_requestId), deploymentSizeId);
        writeDebugMsgToJobLog("\n\n Associated the new  Workload with the requestId :"
            + m_requestId);        
      }
      catch (SQLException e)
      {
        writeDebugMsgToJobLog("\n\n Could not associate the workLoads details with the request Id."
            + m_requestId);
        throw new ProcedureException("\n\n Could not associate the workLoads details with the request Id."
            + m_requestId);
      }
      catch( Exception ex)
      {
        writeDebugMsgToJobLog("\n\n Could not initialize the paramaters for resizing..");
        throw new ProcedureException("\n\n Could not initialize the paramaters for resizing..");
      }
 
    }
    else
    {
      // Reached when the parent CDB name or type could not be found.
      mLogger.severe("Could not find the source CDB name and type....");
      writeDebugMsgToJobLog("Could not find the source CDB name and type....");
      throw new ProcedureException("Could not find the source CDB name and type.");
    }
    return null;
  }
  
  /**
   * Reads the two required inputs; execute checks that both are non-empty before doing anything
   * else.
   */
  private void fetchDpVariables()
  {
    m_pdbName = getVariableValueAsString("PDB_NAME");
    m_workloadName = getVariableValueAsString("WORKLOAD_NAME");
  }

  /**
   * Loads the service instance record only when none is cached. It sets the framework context from
   * the current execution context before calling the manager. Every failure is logged at fine
   * level and leaves the field null, which execute then treats as an error.
   */
  private void getServiceInstanceInfo() throws Exception
  {
    if (m_serviceInstanceInfo == null)
    {
      try
      {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext()
            .getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
        ServiceInstanceManager serviceInstanceInfoMgr = ServiceInstanceManagerFactory
            .getInstance().getServiceInstanceManager();
        m_serviceInstanceInfo = serviceInstanceInfoMgr.getServiceInstanceInfo(null, m_pdbName,
            m_pdbType);
      }
      catch (SQLException e)
      {
        if (this.mLogger.isFineEnabled())
        {
          this.mLogger.fine(
              "Error getting CfwServiceInstanceInfo for middleware service: " + m_pdbName, e);
        }
      }
      catch (Exception e)
      {
        if (this.mLogger.isFineEnabled())
        {
          this.mLogger.fine(
              "Error getting CfwServiceInstanceInfo for middleware service: " + m_pdbName, e);
        }
      }
    }
  }

  /**
   * Turns a pool credential property into a "name:owner" string. The value "pref_creds" means the
   * CDB's preferred credential of the kind named by credGuidPropName; any other non-empty value is
   * used as a credential GUID. It returns null when the property is empty, or when the GUID's
   * reference is not a named credential.
   */
  private String getCredFromPool(String poolName, String credGuidPropName, String cdbName, String cdbType)
      throws EMCredentialException, ProcedureException
  {
    String hostCred = null;
    String oracleHome = null;
    EMCredentialReference credReference = null;

    try
    {
      String hostCredGuid = SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, PDBAAS_POOL_TYPE, credGuidPropName);
      
      if (null != hostCredGuid && !hostCredGuid.isEmpty())
      {
        // Preferred credentials are chosen by the property name: GI, database or host, each looked
        // up for the CDB itself.
        if (hostCredGuid.equals("pref_creds"))
        {
          if ("gi_credential_guid".equalsIgnoreCase(credGuidPropName))
          {
            credReference = DbaasModelUtil.fetchGICredentials(cdbName, cdbType);
          }
          else if (CDB_CREDENTIAL_GUID.equalsIgnoreCase(credGuidPropName))
          {
            credReference = DbaasModelUtil.fetchDatabaseCredentials(cdbName, cdbType);
          }
          else if ("host_credential_guid".equalsIgnoreCase(credGuidPropName))
          {
            credReference = DbaasModelUtil.fetchHostCredentials(cdbName, cdbType);
          }

          // Build the credential string
          try
          {
            EMCredentialInfo credInfo = null;
            // The reference is cast to the named-credential type to read its name and owner for
            // the "name:owner" string.
            credInfo = ((EMCredentialReferenceForCredName) credReference).getCredentialInfo();
            hostCred = credInfo.getCredName() + CRED_SEP + credInfo.getCredOwner();
          }
          catch (EMCredentialException e)
          {
            mLogger.severe("ERROR:: Error while fetching credential from pool. ");
            writeDebugMsgToJobLog("ERROR:: Error while fetching credential from pool.");
            throw new ProcedureException("ERROR:: Error while fetching credential from pool.");
          }
        }
        else
        {
          // Non-preferred values are resolved through the credential service; only
          // named-credential references produce a result.
          credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
          if (null != credReference && credReference instanceof EMCredentialReferenceForCredName)
          {
            EMCredentialReferenceForCredName credRef = 
              (EMCredentialReferenceForCredName) credReference;
            String hostCredSetName = credRef.getCredName();
            String origCredOwner = credRef.getCredOwner();
            hostCred = (hostCredSetName + CRED_SEP + origCredOwner);
            mLogger.info("\n The credential to be set is : " + hostCred + "\n");
          }
        }        
      }
      return hostCred;
    }
    catch (ServiceRequestException e)
    {
      mLogger.severe("ERROR:: Error while fetching credential from pool. ");
      writeDebugMsgToJobLog("ERROR:: Error while fetching credential from pool.");
      throw new ProcedureException("ERROR:: Error while fetching credential from pool.");
    }   
  }

  /**
   * Reads one variable from the service template's procedure configuration. It resolves the
   * template by GUID and builds a request context from it. The value is read only when the
   * template's executable is a deployment procedure; otherwise the method returns null. Framework,
   * SQL and read errors become ProcedureException.
   */
  public String getVariableValueFromSTAsString(String guid, String val) throws ProcedureException
  {
    CfwContext.setContext(getConn(), EMExecutionContext.getExecutionContext()
        .getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    ProcedureConfiguration procedureConfiguration = null;
    String propValue = null;

    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();

      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance()
          .getServiceTemplateManager(CfwContext.getContext());
      ServiceTemplate svcTemplate = svcTemplateMgr
          .getServiceTemplateDetailsByGuid(serviceTemplateGuid);
      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      requestContext = requestMgr.getRequestContext(svcTemplate, null);
      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails()
          .getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();
      if (exec.getExecutableType() == ExecutableType.DP)
      {
        procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();

        try
        {
          propValue = SsaDbProvCommonProcedureUtil.getVariableValueAsString(
              procedureConfiguration.getConfigData(), val);
        }
        catch (Exception e)
        {
          mLogger.severe("ERROR:: Error while fetching Service Template constraints. ");
          writeDebugMsgToJobLog("ERROR:: Error while fetching Service Template constraints.");
          throw new ProcedureException("ERROR:: Error while fetching Service Template constraints.");
        }
      }
    }
    catch (CfwException cfwe)
    {
      mLogger.severe("ERROR:: Error while fetching Service Template constraints. "
          + cfwe.getMessage());
      writeDebugMsgToJobLog("ERROR:: Error while fetching Service Template constraints.");
      throw new ProcedureException("ERROR:: Error while fetching Service Template constraints.");
    }
    catch (SQLException e)
    {
      mLogger.severe("ERROR:: Error while fetching Service Template constraints. "
          + e.getMessage());
      writeDebugMsgToJobLog("ERROR:: Error while fetching Service Template constraints.");
      throw new ProcedureException("ERROR:: Error while fetching Service Template constraints.");
    }

    return propValue;
  }

  /**
   * Appends init parameter entries built from the workload attributes to the template's
   * INIT_PARAMS list and writes the list back. It also sets TOTAL_MEMORY and STORAGE_SIZE. The CPU
   * and memory entries depend on the CDB version, reduced to two components and compared
   * numerically with 12.1. Every error is reported as one generic ProcedureException.
   */
  private void setInitParams(WorkLoad wload) throws ProcedureException
  {
    try
    {
      // The template's INIT_PARAMS list is the starting point, so the entries added below come
      // after the template's own entries.
      List initParams = getVariableValueAsList(m_serviceTemplateGuid, "INIT_PARAMS");
      
      // The procedure's copy of the storage flag, set by execute, is used first; the template is
      // read only if that copy is missing.
      String enforceStorageConstraint = getVariableValueAsString("ENFORCE_STORAGE_CONSTRAINT");

      if (enforceStorageConstraint == null)
      {
        enforceStorageConstraint = getVariableValueFromSTAsString(m_serviceTemplateGuid, "ENFORCE_STORAGE_CONSTRAINT");
      }

      String destDBVersion = SsaCommonUtil.getPropertyValue(m_srcCdbName, m_srcCdbType, "DBVersion");
      String updatedDestDBversion = SsaCommonUtil.getUpdatedDBversion(destDBVersion,2); 
      String consumerGroup = getVariableValueAsString("CREATE_CONSUMER_GROUP");

      for (ResourceAttribute attr : wload.getAttributes())
      {
        String attrValue = attr.getValue() ;
        if (attrValue == null)
        {
          continue;
        }
        // Thousands separators are removed so that a value like "1,024" parses as 1024.
        attrValue = attrValue.replace(",","");
                      
        if (attr.getName().equals("CPU"))
        {
          // cpu_count parameter is supported only for 12.2 of higher        
          if ((Double.parseDouble(updatedDestDBversion) > 12.1) && ("true".equalsIgnoreCase(consumerGroup)))
          {
            // Example: a CPU value of "2" becomes "*.cpu_count=2.0", because the value is parsed
            // and printed as a double.
            initParams.add("*.cpu_count=" + Double.parseDouble(attrValue));        
          }         
        }
        else if (attr.getName().equals("Memory"))
        {
          // *.memory is added only above version 12.1 and only when the root sga_target was not
          // zero, e.g. "4" gives "*.memory=4.0"; TOTAL_MEMORY is set in every case.
          if (Double.parseDouble(updatedDestDBversion) > 12.1 && !isCdbSgaTargetZero)
          {
            initParams.add("*.memory=" + Double.parseDouble(attrValue));
          }    
          
          setVariableValue("TOTAL_MEMORY", attrValue);
        }  
        else if (attr.getName().equals("Sessions"))
        {        
          // Sessions must be a whole number; "100.5" throws NumberFormatException, which the
          // generic catch reports.
          initParams.add("*.sessions=" +  Integer.parseInt(attrValue));
        }
        else
        {
          // Any attribute that is not CPU, Memory or Sessions is handled as storage.
          if((enforceStorageConstraint != null) 
              && ("true".equalsIgnoreCase(enforceStorageConstraint)))
          {
            // Convert the storage value from Wlorkload (in GB) to MB, which is the format required for setting..
            BigDecimal maxStorage = new BigDecimal(Double.parseDouble(attrValue))
                                  .multiply(new BigDecimal(1024));
            Double pdbTotalSize = 0.0;
            // The PDB is reached with the CDB credential; when no connection is made the current
            // size stays 0, so the storage entry is always added.
            Connection pdbConn = getRemotePDBConnection();
            if(pdbConn != null)
            {
              try
              {
                pdbTotalSize = SsaCommonUtil.fetchPdbTotalSegmentSizeInGB(pdbConn);
              }
              finally
              {
                JDBCUtil.close(pdbConn);
              }
            }
            if(pdbTotalSize != null && pdbTotalSize>0)
            {
              // Converts the current PDB size from GB to MB so it can be compared with maxStorage.
              pdbTotalSize = (pdbTotalSize * 1024);
            }            
            
            // The storage parameter is only set when the workload storage exceeds the current PDB size.
            writeDebugMsgToJobLog("PDB's Total Size:"+pdbTotalSize + 
                "MB" + "\n" );
           
            // Example: a 10 GB workload gives 10240 MB; a PDB now at 5 GB (5120 MB) gets
            // "*.storage=10240M", while one at 12 GB (12288 MB) gets no storage entry.
            if (pdbTotalSize != null && (pdbTotalSize < maxStorage.doubleValue()))
            {
              initParams.add("*.storage=" + maxStorage.toBigInteger() + "M");
            }
            else
            {
              writeDebugMsgToJobLog("The storage value specified in the new workload is less than the PDB's actual storage size. \n So, PDB's storage parameter will not be set as a value specified in the new workload.");
            }
          }
          // STORAGE_SIZE keeps the raw GB value from the workload, whether or not storage is
          // enforced.
          setVariableValue("STORAGE_SIZE", attrValue);
        }
      }
      
      setListValue("INIT_PARAMS", initParams);
    }
    catch (SQLException e)
    {
      mLogger.severe("ERROR:: Error while setting initialization parameters. "+ e.getMessage());
      writeDebugMsgToJobLog("ERROR:: Error while setting initialization parameters.");
      throw new ProcedureException("ERROR:: Error while setting initialization parameters.");      
    }
    catch (Exception e)
    {
    mLogger.severe("ERROR:: Error while setting initialization parameters. "+ e.getMessage());
    writeDebugMsgToJobLog("ERROR:: Error while setting initialization parameters.");
    throw new ProcedureException("ERROR:: Error while setting initialization parameters.");
    }
  }

  /**
   * Same template lookup as getVariableValueFromSTAsString, but for a list variable; every error
   * is logged and the method returns null instead of throwing.
   */
  public List<String> getVariableValueAsList(String guid, String val)
  {
    CfwContext.setContext(getConn(), EMExecutionContext.getExecutionContext()
        .getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    ProcedureConfiguration procedureConfiguration = null;
    List<String> varValue = null;

    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();

      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance()
          .getServiceTemplateManager(CfwContext.getContext());
      ServiceTemplate svcTemplate = svcTemplateMgr
          .getServiceTemplateDetailsByGuid(serviceTemplateGuid);
      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      requestContext = requestMgr.getRequestContext(svcTemplate, null);
      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails()
          .getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();
      if (exec.getExecutableType() == ExecutableType.DP)
      {
        procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();

        try
        {

          varValue = SsaDbProvCommonProcedureUtil.getVariableValueAsList(
              procedureConfiguration.getConfigData(), val);
        }
        catch (Exception e)
        {
          writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible " + val + "   "
              + e.getMessage());

        }
      }
    }
    catch (CfwException cfwe)
    {
      writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible " + val + "   "
          + cfwe.getMessage());

    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible " + val + "  " + e.getMessage());
    }
    return varValue;
  }
  
  /**
   * Checks the root container's parameters against the new workload's memory in GB. It runs only
   * when the CDB version, reduced to two components, is above 12.1 and memory is given. The first
   * rule broken stops the step, and a zero root sga_target sets isCdbSgaTargetZero for
   * setInitParams.
   */
  private void validateCDBInitParams(String memory) throws ProcedureException
  {
    TargetInstance tgtInst = null;

    try
    {
      // The target instance is fetched so that a CDB unknown to the target manager fails the step
      // early.
      tgtInst = TargetManager.getInstance().getTargetInstance(m_srcCdbName, m_srcCdbType);
    }
    catch (TargetException e)
    {
      mLogger.severe("Unable to fetch target instance. " + e.getMessage(),e);
      writeDebugMsgToJobLog("Unable to fetch target instance. ");
      throw new ProcedureException("Unable to fetch target instance. ");      
    }

    String destDBVersion=null,updatedDestDBversion=null;
    try
    {
      destDBVersion = SsaCommonUtil.getPropertyValue(m_srcCdbName, m_srcCdbType, "DBVersion");
      updatedDestDBversion= SsaCommonUtil.getUpdatedDBversion(destDBVersion,2); 
    }
    catch (Exception e)
    {
      mLogger.severe("Unable to get target version. " + e.getMessage(),e);
      writeDebugMsgToJobLog("Unable to get target version.");
      throw new ProcedureException("Unable to get target version.");
    }

    Connection cdbConn = null;
    
    // A null version, a version of 12.1 or lower, or a missing memory value skips every check
    // below.
    if (updatedDestDBversion!=null && Double.parseDouble(updatedDestDBversion)>12.1 && memory !=null)
    {    
      try
      {
        cdbConn = getRemoteCDBConnection();
        Map<String,String> cdbInitParamDetails = new HashMap<String,String>();
        cdbInitParamDetails = SsaCommonUtil.getCDBInitParam(cdbConn);
        writeDebugMsgToJobLog("\n Memory parameter set in WorkLoad = " + memory+"G\n");
        // Each root parameter is checked on its own; the first rule broken throws and ends the
        // loop.
        for(Map.Entry<String,String> entry : cdbInitParamDetails.entrySet()){
          String key = entry.getKey();
          String value = entry.getValue();
          if(NONCDB_COMPATIBLE.equalsIgnoreCase(key))
          {
            writeDebugMsgToJobLog(key +" for root cdb = "+value+"\n");            
            // Any value other than "false", ignoring case, rejects the resize.
            if (!"false".equalsIgnoreCase(value))
            {
              String errMsg = "noncdb_compatible parameter value is set to "+value+". NONCDB_COMPATIBLE parameter must be set to false in the root CDB";
              writeErrMsgToJobLog(errMsg);
              throw new ProcedureException(errMsg);
            }

          }
          if(MEMORY_TARGET.equalsIgnoreCase(key))
          {
            writeDebugMsgToJobLog(key +" for root cdb = "+value+"\n");
            // The value must parse as an int; a non-integer string throws NumberFormatException,
            // which the generic catch reports.
            int cdb_memTarget = Integer.valueOf(value);            
            if (cdb_memTarget>0)
            {
              String errMsg = "Parameter memory_target must be set to 0 for the root container \n";
              writeErrMsgToJobLog(errMsg);
              throw new ProcedureException(errMsg);
            }
          }
          if(SGA_TARGET.equalsIgnoreCase(key))
          {
            if(value !=null && Double.parseDouble(value)!=0)
            {
              // Root value converted from bytes to MB.
              Double cdb_sgaTarget=(Double.parseDouble(value)/1024.0/1024.0);
              writeDebugMsgToJobLog(key + " for root cdb = "+ Math.round(cdb_sgaTarget) +"M\n");
              
              // Example: 4 GB of memory gives 4 * 1024 * 75 / 100 = 3072 MB. If the root
              // sga_target is 2147483648 bytes (2048 MB), then 3072 > 2048 and the resize is
              // rejected.
              Double sgaTarget =(Double.parseDouble(memory) * 1024.0 * 75)/100;
              writeDebugMsgToJobLog("sga_target value computed (75% of the total memory specified in the workoad) = " + Math.round(sgaTarget) +"M\n");

              if (Math.round(sgaTarget) > Math.round(cdb_sgaTarget) )
              {
                String errMsg = "Parameter sga_target must be smaller than parameter sga_target of the root container";
                writeErrMsgToJobLog(errMsg);
                throw new ProcedureException(errMsg);
              }
            }
            else
            {
              writeDebugMsgToJobLog("SGA_TARGET for root container is zero. So, PDB's memory parameter will not be set...");
              // Read later by setInitParams, which then leaves out the *.memory entry.
              isCdbSgaTargetZero = true;
            }
          }
          if(PGA_AGGREGATE_LIMIT.equalsIgnoreCase(key))
          {
            // Example: a limit of 4294967296 bytes is 4096 MB, and half of it is 2048 MB. 4 GB of
            // memory gives 1024 MB and passes; 10 GB gives 2560 MB and fails. A zero limit skips
            // the check.
            Double pgaLimit=(Double.parseDouble(value)/1024.0/1024.0)*50/100;
            Double pgaTarget = (Double.parseDouble(memory) * 1024.0 * 25)/100;

            writeDebugMsgToJobLog(key + " for root cdb = "+ Math.round(pgaLimit)+"M\n");          
            writeDebugMsgToJobLog("pga_aggregate_target value computed (25% of the total memory specified in the workoad) = " + Math.round(pgaTarget) +"M\n");

            if (pgaLimit > 0 && Math.round(pgaTarget) > Math.round(pgaLimit))
            {
              String errMsg = "Parameter pga_aggregate_target can not be more than 50% of the pga_aggregate_limit of the root container \n";
              writeErrMsgToJobLog(errMsg);
              throw new ProcedureException(errMsg);
            }
          }
          
          if(PGA_AGGREGATE_TARGET.equalsIgnoreCase(key))
          {
            // Example: a root value of 1073741824 bytes is 1024 MB. 4 GB of memory gives 1024 MB
            // and passes because the values are equal; 5 GB gives 1280 MB and fails.
            Double cdb_pgaTarget = (Double.parseDouble(value)/1024.0/1024.0);            
            Double pgaTarget = (Double.parseDouble(memory) * 1024.0 * 25)/100;
            writeDebugMsgToJobLog(key + " for root cdb = "+ Math.round(cdb_pgaTarget) + "M\n");            
            writeDebugMsgToJobLog("pga_aggregate_target value computed (25% of the total memory specified in the workoad) = " + Math.round(pgaTarget) +"M\n");

            if (Math.round(pgaTarget) > Math.round(cdb_pgaTarget))
            {
              String errMsg = "Parameter pga_aggregate_target must be smaller than parameter pga_aggregate_target of the root container \n";
              writeErrMsgToJobLog(errMsg);
              throw new ProcedureException(errMsg);
            }
          }
        }    
       
      }
      catch (SQLException e)
      {
        String errorMsg = "Error while populating source CDB credentials information.";
        mLogger.severe(errorMsg, e);
        writeErrMsgToJobLog(e.getLocalizedMessage());
        throw new ProcedureException(errorMsg,e);
      }
      catch (EMCredentialException e)
      {
        String errorMsg = "Error while populating source CDB credentials information.";
        mLogger.severe(errorMsg, e);
        writeErrMsgToJobLog(e.getLocalizedMessage());
        throw new ProcedureException(errorMsg,e);
      }
      catch (Exception e) {
        String errorMsg = "Error while fetching source CDB initialization parameter details.";
        mLogger.severe(errorMsg, e);
        writeErrMsgToJobLog(e.getLocalizedMessage());
        throw new ProcedureException(errorMsg,e);
      }
      finally
      {
        // The CDB connection is closed on every path, including rule failures.
        JDBCUtil.close(cdbConn);
      }
    }
  }
  
  
  /**
   * 
   * @param targetName
   * @param targetType
   * @param namedCred
   * @return Return the connection to the target, or null if it could not be created
   * @throws Exception
   */
  private Connection getConnectionDetails(String targetName, String targetType,
      String namedCred) throws Exception
  {
    Connection conn = null;

    EMCredentialReference emCredRef = null;
    EMCredential emCredential = null;
    try
    {
      emCredRef = this.getNamedCredentials(namedCred);
      emCredential = emCredRef.getCredential();
    }
    catch (EMCredentialException ex)
    {
      mLogger.severe("Exception while getting the credentials for the target " + targetName,
          ex.getMessage());
    }

    if (emCredential != null)
    {
      try
      {
        RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType,
            emCredRef);
        conn = rconn.createConnection();

      }
      catch (SQLException ex)
      {
        mLogger.severe("Exception while creating connection for the target " + targetName,
            ex.getMessage());
      }
    }

    return (conn);
  }
  
  /**
   * @return connection to the source CDB, or null
   * @throws ProcedureException
   */
  private Connection getRemoteCDBConnection() throws ProcedureException
  {
    Connection conn = null;
    try
    {
      conn = getConnectionDetails(m_srcCdbName, m_srcCdbType, m_srcCdbCred);
    }
    catch (Exception e)
    {
      writeDebugMsgToJobLog("\n\n Exception occurred " + e.getMessage() + e);
    }
    return conn;
  }
  
  /**
   * @return connection to the PDB, or null
   * @throws ProcedureException
   */
  private Connection getRemotePDBConnection() throws ProcedureException
  {
    Connection conn = null;
    try
    {
      conn = getConnectionDetails(m_pdbName, PDB_TYPE, m_srcCdbCred);
    }
    catch (Exception e)
    {
      writeDebugMsgToJobLog("\n\n Exception occurred " + e.getMessage() + e);
    }
    return conn;
  }

  /**
   * Returns the first attribute whose name matches ignoring case, with commas removed, e.g.
   * "1,024" becomes "1024". Attributes with a null value are skipped, and null is returned when
   * nothing matches.
   */
  private String getValueInWorkload(WorkLoad updateWorkload,
      String attrName)
  {
    String strMemory = null;

    for (ResourceAttribute attr : updateWorkload.getAttributes())
    {
      String attrValue = attr.getValue();
      if (attrValue == null)
      {
        continue;
      }
      attrValue = attrValue.replace(",", "");

      if (attr.getName().equalsIgnoreCase(attrName))
      {
        strMemory = attrValue;
        break;
      }
    }

    return strMemory;
  }

  /**
   * Gives the requested cores as a percentage of the cores the CDB is caged to, e.g. 3 of 12 gives
   * "25.0". A count of 0 makes the double division give "Infinity", or "NaN" when 0 cores are
   * requested.
   */
  private String getMaxCPUPercentage(Connection conn, Double requestedCpu)
      throws SQLException, IOException
  {
    writeDebugMsgToJobLog("\n================================================================\n");
    writeDebugMsgToJobLog("\t\t\tMaximum CPU percentage");
    writeDebugMsgToJobLog("\n================================================================\n");

    double cpu = getCPUCount(conn);
    writeDebugMsgToJobLog("\nRequested CPU is: " + requestedCpu + " core(s)");

    Double cpuPercentage = (requestedCpu / cpu) * 100;
    writeDebugMsgToJobLog("\nMaximum CPU utlization is: " + cpuPercentage +"%");

    return cpuPercentage.toString();
  }
  
  /**
   * Asks DatabasePoolFactory how many cores the database on this connection is caged to; an
   * SQLException is logged and rethrown.
   */
  private Double getCPUCount(Connection conn) throws SQLException, IOException
  {

    Double m_cpuCount = 0.0;
    if (m_cpuCount != 0.0)
      return m_cpuCount;

    // Try to get the CPU count from the database
    try
    {
      m_cpuCount = DatabasePoolFactory.instance().getCPUForDb(conn);
      writeDebugMsgToJobLog("\nDatabase caged to: " + m_cpuCount +" cores");
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("\nException while fetching cpu for : " + m_srcCdbName + ".");
      mLogger.warning("Exception while fetching CPU for " + m_srcCdbName + ". " + e.getMessage(), e);
      throw e;
    }
    return m_cpuCount;
  }
  
  /**
   * Registers the source CDB in the procedure's CDB_LIST target list.
   */
  private void createCdbTargetList()
  {
    TargetList tgtList = getTargetList("CDB_LIST");
    tgtList.createTarget(m_srcCdbName, m_srcCdbType);
  }
  
  /**
   * Builds the pool's placement model, keeps only the node for the source CDB, and checks the
   * requested deltas against it. Any exception, including ProcedureException, is logged and turns
   * into false, so execute reports a general placement failure.
   */
  private boolean validateCDBPlacement() throws ProcedureException
  {
    boolean validTarget = true;
    try
    {
      m_placementModel = new PdbaasPlacementModel(m_srcCdbPoolName, 
          PDBAAS_POOL_TYPE);
      
      List<TargetNode> nodeList = fetchTargetNodes();
      if (null !=m_srcCdbName && !m_srcCdbName.isEmpty())
      {
        writeDebugMsgToJobLog("CDB target '"+ m_srcCdbName + "' is given for placement.\n");
        Iterator<TargetNode> iterator = nodeList.iterator();
        while(iterator.hasNext())
        {
          TargetNode node = iterator.next();
          // The name match is exact and case-sensitive, so a node whose target name differs only
          // in case is dropped.
          if (!node.getTargetName().equals(m_srcCdbName))
          {
            iterator.remove();
          }
        }
      }
      List<PlacementConstraintDescriptor> placeConstraintDescriptors = getPlacementDescriptors();
      if (!validateTargetPlacement(nodeList, placeConstraintDescriptors))
      {
        validTarget = false;
      }
    }
    catch (ProcedureException pe)
    {
      mLogger.severe("Placement is not feasible with this workload."
          + pe.getMessage());
      validTarget = false;
    }
    catch (Exception e)
    {
      mLogger.severe("Placement is not feasible with this workload."
            + e.getMessage());
      validTarget = false;
    }
    finally{}
    
    return validTarget;
  }
  
  /**
   * Checks each constraint in a node's total-available map that has a matching descriptor;
   * constraints without one are skipped. Returns false if any checked constraint fails, and true
   * for an empty node list.
   */
  private boolean validateTargetPlacement(List<TargetNode> tgtNodeList,
    List<PlacementConstraintDescriptor> placeConstraintDescriptors) throws IOException
  {
    boolean validTgt = true;
    for (TargetNode node : tgtNodeList)
    {
      writeDebugMsgToJobLog("\n-------------------------------------------------------------------------------\n");
      writeDebugMsgToJobLog("Analyzing target: " + getDisplayName(node));
      writeDebugMsgToJobLog("\n-------------------------------------------------------------------------------\n");

      for (ResourceConstraint constraint : node.getTotalAvlblMap().keySet())
      {
        PlacementConstraintDescriptor descriptor = getPlacementConstraintDescriptor(
            placeConstraintDescriptors, constraint);
        if (descriptor != null)
        {
          if (!validateConstraint(constraint, node, descriptor))
          {
            writeDebugMsgToJobLog("\tResult: " + "Failed. Insufficient resource available.\n");
            validTgt = false;
          }
          else
          {
            writeDebugMsgToJobLog("\tResult: " + "Passed\n");
          }
        }
      }

      if (validTgt)
        writeDebugMsgToJobLog("\nOverall Result: " + "Passed\n");
      else
        writeDebugMsgToJobLog("\nOverall Result: " + "Failed\n");
    }

    return validTgt;
  }
  
  /**
   * Shows "host(target)" when the node has a host name, otherwise just the target name.
   */
  private String getDisplayName(TargetNode node)
  {
    String tgtDispName = SsaCommonUtil.isNullOrEmpty(node.getHostName()) ? 
      node.getTargetName() : (node.getHostName() + "(" + node.getTargetName() + ")");

    return tgtDispName;
  }
    
  /**
   * Returns the first descriptor whose constraint equals the given one, or null, which makes
   * validateTargetPlacement skip that constraint.
   */
  private PlacementConstraintDescriptor getPlacementConstraintDescriptor(
      List<PlacementConstraintDescriptor> placeConstraintDescriptors, ResourceConstraint constraint)
  {
    for (PlacementConstraintDescriptor descriptor : placeConstraintDescriptors)
    {
      if (descriptor.getConstraint().equals(constraint))
        return descriptor;
    }

    return null;
  }

  /**
   * Constraints with the "stringlist" operator are name lists checked for collisions; all other
   * constraints are checked as numbers.
   */
  private boolean validateConstraint(ResourceConstraint constraint, TargetNode node,
      PlacementConstraintDescriptor descriptor) throws IOException
  {
    if (constraint.getRelativeOperator().equalsIgnoreCase("stringlist"))
      return validateConstraintStringList(constraint, node, descriptor);
    else
      return validateConstraintDouble(constraint, node, descriptor);
  }
  
  /**
   * Fails when any requested name is already in the node's SCHEMA_NAME_IN_USE list, e.g. used [A,
   * B] and requested [B] gives false. It passes when either list is missing or empty, and every
   * collision is logged, not just the first.
   */
  private boolean validateConstraintStringList(ResourceConstraint constraint, TargetNode node,
      PlacementConstraintDescriptor descriptor) throws IOException
  {
    boolean returnValue = false;
    List<String> usedList = (node
        .getResourceUsageMap() != null && node.getResourceUsageMap().get(
        ResourceConstraint.SCHEMA_NAME_IN_USE) != null) ? (List<String>) node.getResourceUsageMap()
        .get(ResourceConstraint.SCHEMA_NAME_IN_USE) : null;
    List<String> listToCheck = (List<String>) descriptor.getRequestedValue();
    writeDebugMsgToJobLog("\nConstraint : " + constraint.getName() + "\n");

    if (usedList != null && !usedList.isEmpty() && listToCheck != null && !listToCheck.isEmpty())
    {
      writeDebugMsgToJobLog("\tCurrent Resource Usage: "
          + SsaCommonUtil.implodeList(usedList, ","));
      writeDebugMsgToJobLog("\n\tRequested Value: "
          + SsaCommonUtil.implodeList(listToCheck, ",") + "\n");

      returnValue = true;

      for (String valueToCheck : listToCheck)
      {
        if (usedList.contains(valueToCheck))
        {
          writeDebugMsgToJobLog("\tFailed: Name '" + valueToCheck + "' already used\n");
          returnValue = false;
        }
      }
    }
    else
    {
      returnValue = true;
      writeDebugMsgToJobLog("\tCurrent Resource Usage: "
          + ((usedList != null && !usedList.isEmpty()) ? SsaCommonUtil.implodeList(usedList, ",")
              : "Empty Namespace"));
      writeDebugMsgToJobLog("\n\tRequested Value: "
          + ((listToCheck != null && !listToCheck.isEmpty()) ? SsaCommonUtil.implodeList(
              listToCheck, ",") : "No input values specified.") + "\n");
    }

    return returnValue;
  }
  /**
   * Checks that usage plus the request fits in the usable amount. With "%", the usable amount is
   * total * limit / 100, e.g. 16 * 50 / 100 = 8; usage 3 plus request 2 is 5 and passes. With
   * "number" the limit itself is usable; for other operators the total is used.
   */
  private boolean validateConstraintDouble(ResourceConstraint constraint, TargetNode node,
      PlacementConstraintDescriptor descriptor) throws IOException
  {
    //Check if we have a resource usage in the target
    boolean rscAvlbl = (node.getResourceUsageMap() != null)
        && (node.getResourceUsageMap().get(constraint) != null);
    writeDebugMsgToJobLog("\n\tConstraint : " + constraint.getName() + "\n");

    if (!rscAvlbl)
      writeDebugMsgToJobLog("\nResource usage not specified. Metrics not available for '"
          + constraint.getName()
          + "'. The metric collection for the target can be initiated from the target's home page (Target -> Configuration -> Last Collected).");

    // A missing usage entry counts as 0, so the check then covers only the requested amount.
    double resourceUsedInTarget = (rscAvlbl ? (Double) node.getResourceUsageMap().get(constraint)
        : 0);
    rscAvlbl = (node.getTotalAvlblMap() != null)
        && (node.getTotalAvlblMap().get(constraint) != null);
    double totalRsrcAvlblInTarget = (rscAvlbl ? (Double) node.getTotalAvlblMap().get(constraint)
        : 0);
    double maxLimitInPool = descriptor.getMaxLimit();
    // The requested value must be a Double; for a resize it is the delta made by
    // fetchRequestedValues.
    double requestValue = (Double) descriptor.getRequestedValue();
    //maxLimitRscInTgt required to calculate max available resource specified in the pool (Enables percentage or absolute values)
    double avlblRsrcInTgt = totalRsrcAvlblInTarget;
    String displayRscInTgt = null, usableRscInTgt = null;

    // For sessions, the target's total sessions is used as the limit
    if (ResourceConstraint.PDB_SESSIONS.equals(constraint))
    {
      // For sessions, the target's own session total replaces the pool limit whenever that total
      // is positive.
      if(totalRsrcAvlblInTarget>0)
        maxLimitInPool = totalRsrcAvlblInTarget;
    }
    String operand = "";
    if (descriptor.getConstraint().getRelativeOperator().equals("%"))
    {
      avlblRsrcInTgt = totalRsrcAvlblInTarget * (maxLimitInPool / 100.0);
      operand = descriptor.getConstraint().getRelativeOperator();
      displayRscInTgt = totalRsrcAvlblInTarget + " * (" + maxLimitInPool + "/100)  = " + avlblRsrcInTgt;
      usableRscInTgt =  avlblRsrcInTgt + " - " + resourceUsedInTarget + " = " + (avlblRsrcInTgt - resourceUsedInTarget);
    }
    else if (descriptor.getConstraint().getRelativeOperator().equals("number"))
    {
      avlblRsrcInTgt = maxLimitInPool;
      displayRscInTgt = "" + maxLimitInPool;
      usableRscInTgt =  "(" +maxLimitInPool+ "- " + resourceUsedInTarget + ") = " + (avlblRsrcInTgt - resourceUsedInTarget);
    }

    boolean absoluteUnit = constraint.getRelativeOperator().equals("number");
    String displayUnits = getDisplayUnits(constraint);

    if (!absoluteUnit)
      writeDebugMsgToJobLog("\n\tTotal Resource Available: " + totalRsrcAvlblInTarget + " " + displayUnits);

    writeDebugMsgToJobLog("\n\tMaximum Limit Defined: " + (int)maxLimitInPool + operand);
    writeDebugMsgToJobLog("\n\tMaximum Resource that can be utilized: " + displayRscInTgt);
    writeDebugMsgToJobLog("\n");
    writeDebugMsgToJobLog("\n\tCurrent Resource Usage: "
        + (absoluteUnit ? "" + Double.valueOf(resourceUsedInTarget).intValue() : ""
            + resourceUsedInTarget) + " " + displayUnits);
    writeDebugMsgToJobLog("\n\tAvailable resource in this target : " + (absoluteUnit ? usableRscInTgt : usableRscInTgt + " "+ displayUnits));
    writeDebugMsgToJobLog("\n\tRequested Value: "
        + (absoluteUnit ? "" + Double.valueOf(requestValue).intValue() : "" + (requestValue))
        + " " + displayUnits);

    //Set remaining resource capability into the map of the object
    Map<ResourceConstraint, Object> remMap = node.getResourceRemainingMap();
    // The remaining capacity is stored on the node even when the check fails, so it can be
    // negative, e.g. 8 - (7 + 2) = -1.
    remMap.put(constraint, (avlblRsrcInTgt - (resourceUsedInTarget + requestValue)));
    writeDebugMsgToJobLog("\n");

    if ((resourceUsedInTarget + requestValue) <= avlblRsrcInTgt)
      return true;//Resource available in the target
    else
      return false;//Resource not available in the pool
  }

  /**
   * Absolute "number" constraints are shown without units; other constraints use their own units.
   */
  private String getDisplayUnits(ResourceConstraint rsc)
  {
    String displayUnit = rsc.getRelativeOperator().equals("number") ? "" : rsc.getUnits();

    return displayUnit;
  }
  
  /**
   * Combines the pool's placement constraints with the requested deltas; an SQLException becomes
   * ProcedureException.
   */
  private List<PlacementConstraintDescriptor> getPlacementDescriptors() throws SQLException,
      IOException, ProcedureException
  {
    List<PlacementConstraintDescriptor> placementDescriptors = null;
    try
    {
      if (m_placementModel == null)
      {
        this.m_placementModel = new PdbaasPlacementModel(m_srcCdbPoolName, PDBAAS_POOL_TYPE);
      }
      placementDescriptors = m_placementModel.getPlacementDescriptors(getConn(),
          fetchRequestedValues());
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("Exception occured while fetching the placement descriptors. "
          + e.getMessage());
      throw new ProcedureException("Exception occured while fetching the placement descriptors."
          + e.getMessage());
    }
    return placementDescriptors;
  }

  /**
   * Computes, for CPU, Memory and Sessions, how much the new workload adds over the current one. A
   * decrease is recorded as 0, so scaling down never fails placement; e.g. memory 4 to 8 gives 4.0
   * and 8 to 4 gives 0.0. The PDB count is requested as 0.
   */
  private Map<ResourceConstraint, Object> fetchRequestedValues() throws IOException,
      SQLException
  {
    Map<ResourceConstraint, Object> requested = null;
    WorkLoad currentWorkload = null;
    WorkLoad updateWorkload = null;
    try
    {
      currentWorkload = WorkLoadFactory.instance().fetchWorkLoadForRequest(getConn(), Long.parseLong(m_requestId),
          EMExecutionContext.getExecutionContext().getLocale());
      updateWorkload = getWorkloadForName(m_workloadName);
      printHeader("Requested Values");
      requested = new HashMap<ResourceConstraint, Object>();
      for (ResourceAttribute attribute : currentWorkload.getAttributes())
      {
        String updateAttrValue = null;
        String updateAttrName = null;
        // Only CPU, Memory and Sessions map to a constraint; other attributes, such as storage,
        // get no entry and are not checked by placement.
        ResourceConstraint constraint = getRscContraintFromInternalName(attribute.getName());
        if (constraint != null)
        {
          writeDebugMsgToJobLog("Current Usage -> " + attribute.getDisplayName() + ": "
              + attribute.getValue() + "\n");

          String attrValue = attribute.getValue() ;
          if (attrValue != null)
          {
            attrValue = attrValue.replace(",","");
          }
          for (ResourceAttribute updateAttr : updateWorkload.getAttributes())
          {
            // Attributes without a display name on either side are skipped while looking for the
            // matching attribute in the new workload.
            if ((attribute.getDisplayName() == null) || (updateAttr.getDisplayName() == null))
           
              continue;
            
            if(attribute.getName().equalsIgnoreCase(updateAttr.getName()))
            {
              updateAttrName = updateAttr.getDisplayName();
              updateAttrValue = updateAttr.getValue();
              if (updateAttrValue != null)
              {
                updateAttrValue = updateAttrValue.replace(",","");
              }
              break;
            }
          }

          double deltaValue = 0.0;
          
          writeDebugMsgToJobLog("Requested -> " + updateAttrName + ": "
              + updateAttrValue + "\n");
          
          // Both values are parsed as doubles after the commas are removed.
          if(Double.parseDouble(updateAttrValue) > Double.parseDouble(attrValue))
          {
            deltaValue = Double.parseDouble(updateAttrValue) - Double.parseDouble(attrValue);
          }
          else
          {
           deltaValue = 0.0;
          }

          if(deltaValue > 0.0)
          {
           writeDebugMsgToJobLog("Delta between current and requested value: "
                + deltaValue + "\n");          
          }
          else
          {
            writeDebugMsgToJobLog("Scaling down " + attribute.getDisplayName() 
                + " constraint value from " + attribute.getValue() +" to "+ updateAttrValue + "\n");          
          }
          requested.put(constraint, deltaValue);
        }
      }
      // The PDB count request is 0 because a resize adds no PDB to the CDB.
      requested.put(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES, 0.0);      
    }
    catch (SQLException e)
    {
      mLogger.severe("Exception occured while fetching the requested workload. "
          + e.getMessage(), e);
      throw e;
    }
    return requested;
  }
  
  private void printHeader(String message) throws IOException
  {
    writeDebugMsgToJobLog("\n======================================================================\n");
    writeDebugMsgToJobLog(message);
    writeDebugMsgToJobLog("\n======================================================================\n");
  }
  
  /**
   * Maps a workload attribute name to its placement constraint, matching exactly; any other name
   * returns null.
   */
  private ResourceConstraint getRscContraintFromInternalName(String name)
  {
    ResourceConstraint constraint = null;
    if (name.equals("CPU"))
      constraint = ResourceConstraint.CPU;
    else if (name.equals("Memory"))
      constraint = ResourceConstraint.MEMORY;
    else if (name.equals("Sessions"))
      constraint = ResourceConstraint.PDB_SESSIONS;

    return constraint;
  }
  
  /**
   * Loads the database nodes of the source pool from the placement model and logs each node's
   * in-progress usage, joining list values with commas. An SQLException becomes
   * ProcedureException.
   */
  private List<TargetNode> fetchTargetNodes() throws IOException,
      SQLException, ProcedureException
{
    List<TargetNode> nodeList = null;
    try
    {
      if (m_placementModel == null)
      {
        this.m_placementModel = new PdbaasPlacementModel(m_srcCdbPoolName, PDBAAS_POOL_TYPE);
      }
      nodeList = m_placementModel.getDbTargetsInPool(getConn());
      if (nodeList != null)
      {
        printHeader("In Progress Data");
        for (TargetNode node : nodeList)
        {
          Map<ResourceConstraint, Object> inprogMap = node.getInProgressUsageMap();
          if (inprogMap != null)
          {
            writeDebugMsgToJobLog("\nTarget : " + node.getTargetName());
            for (Map.Entry<ResourceConstraint, Object> entry : inprogMap.entrySet())
            {
              writeDebugMsgToJobLog("\t" + entry.getKey().getName()
                  + "="
                  + (entry.getKey().getRelativeOperator().equals("stringlist") ? (entry
                      .getValue() != null ? SsaCommonUtil.implodeList(
                      (List<String>) entry.getValue(), ",") : entry.getValue()) : entry
                      .getValue()));
            }
          }
        }
      }
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("Exception occured while fetching database targets from pool."
          + e.getMessage());
      throw new ProcedureException(
          "Exception occured while fetching database targets from pool." + e.getMessage());
    }
    return nodeList;
  }
  
  
  /**
   * Finds a template workload by internal name ignoring case, the same way execute does. Returns
   * null when there is no match or when the workloads cannot be read.
   */
  private WorkLoad getWorkloadForName(String workloadName)
  {
    WorkLoad workload = null;
    List<WorkLoad> workLoads = null;

    try
    {
      workLoads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(
          CfwContext.getContext().getConnection(), m_serviceTemplateGuid,
          CfwContext.getContext().getLocale());
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog("\n\n Could not retreive the workLoads details from the Service template for source instance "
          + m_pdbName);
    }

    if (workLoads != null)
    {
      for (WorkLoad load : workLoads)
      {
        if ((load == null) || (load.getName() == null))
          continue;

        if (load.getName().equalsIgnoreCase(workloadName))
        {
          workload = load;
          break;
        }
      }
    }
    return workload;
  }

}
