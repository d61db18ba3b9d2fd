/*
 * Prepares the procedure variables for relocating a self-service PDB to a destination CDB, or for
 * upgrading it when UPGRADE_PDB is Y, with execute() as the single entry point. It reads the
 * incoming variables into fields and confirms the PDB is a cloud service instance. It then
 * resolves the parent CDB, the source and destination pools with their host, CDB and GI
 * credentials, the request id and the service template, and fills the workload, storage, script,
 * service name, master account, consumer group and init parameter variables. Helpers query the
 * repository with prepared statements or use the cloud framework managers, and most results go
 * back through setVariableValue so later steps can read them. Fields filled early, such as pool
 * names, credentials and m_requestId, are read by later helpers, so the order inside execute()
 * matters; validatePreReqChecks runs last and can still fail the step after variables were
 * written.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

//PDB Relocation for PDBaaS
public class RelocateCloudPDBInitDp  extends DbaasAbstractComputeStep
{

  /**
   * Finds the CDB on the source side of the association whose destination side is the given PDB;
   * the three parameters are the PDB name, the PDB target type and the association type, bound in
   * getParentCDBFromRepos.
   */
  public static final String GET_PARENT_CDB_FROM_REPOS = "select ts.target_name , ts.target_type "
      +"  from GC_ASSOC_INSTANCES a, MGMT_TARGETS ts, MGMT_TARGETS td  where   td.target_name = ? "
      +"and td.target_type = ? and a.ASSOC_TYPE = ? and ts.target_guid = a.source_me_guid "
      +"and td.target_guid = a.dest_me_guid  ";

  /**
   * Yields a row when the service instance named by the first two parameters was created from a
   * template that lists the pool named by the last two parameters as a resource provider; used by
   * the non-upgrade overload of checkPoolDiscoveredInST.
   */
  private static final String CHK_POOL_EXISTS_ON_ST = "select req.svc_template_name from GP_CFW_SVC_INSTANCES  req ,GP_CFW_TMPL_RSC_PROV_PURPOSE  rscprvprp \n" + 
      "    where \n" + 
      "    req.INSTANCE_NAME=?\n" + 
      "    and req.INSTANCE_TYPE=?\n" + 
      "    and rscprvprp.TEMPLATE_GUID=req.ST_GUID --    4E12CC5454B15D6DE053CE6DB10A7620\n" + 
      "    and rscprvprp.RSC_PROV_NAME=?\n" + 
      "    and rscprvprp.RSC_PROV_TYPE=?";

  /**
   * Upgrade variant that checks the template-to-pool link directly from a template GUID, because
   * on that path the template comes from DEST_SERVICE_TEMPLATE_GUID and not from the source
   * instance.
   */
  private static final String CHK_POOL_EXISTS_ON_ST_UPG  = "select  * from  GP_CFW_TMPL_RSC_PROV_PURPOSE  rscprvprp "
      +" where  rscprvprp.TEMPLATE_GUID=?  and rscprvprp.RSC_PROV_NAME=? and rscprvprp.RSC_PROV_TYPE=?";

  private Logger mLogger = Logger.getLogger(RelocateCloudPDBInitDp.class);

  /**
   * Source and destination target names and types; most start from the procedure variables in
   * fetchDpVariables, and execute() fills in or normalises them before the helpers read them.
   */
  private String m_srcPdbName           = null;
  private String m_srcPdbType           = null;
  private String m_srcCdbName           = null;
  private String m_srcCdbType           = null;
  private String m_destPdbName          = null;
  private String m_destCdbName          = null;
  private String m_destCdbType          = null;
  /**
   * Credential strings in the form name:owner, or the pref_creds marker kept under runtime
   * placement; a value already present in the matching variable takes precedence over the pool
   * lookup.
   */
  private String m_srcCdbCred     = null;
  private String m_srcCdbHostCred = null;
  private String m_srcGiCred      = null;
  private String m_destCdbCred    = null;
  private String m_destCdbHostCred = null;
  private String m_destCdbGICred = null;
  /**
   * The destination pool may come from DEST_CDB_POOL_NAME, while the source pool is always looked
   * up from the source CDB's pool membership.
   */
  private String m_destCdbPoolName = null;
  private String m_srcCdbPoolName       = null;
  private String m_storageLocation      = null;
  private String m_availability         = null;
  /**
   * Loaded once by getServiceInstanceInfo; it supplies the service template GUID and the default
   * SSA user, which is the target owner.
   */
  private CfwServiceInstanceInfo m_serviceInstanceInfo;
  private String m_serviceTemplateGuid = null;
  /**
   * Holds WORKLOADS as given, then is replaced by the matched internal workload name, or by null
   * when no workload matches.
   */
  private String workloadName = null;
  /**
   * Assigned in updateTargetProperties from the oracle_pdb property definitions.
   */
  private TargetPropertyInputParam m_tgtInputParam = null;
  private List <TargetPropertyBean> m_targetPropList = null;
  private List <TargetPropertyBean> m_targetPropListOptional = null;

  private String m_actionType           = null;
  /**
   * Parsed as a number by the workload association (Long), by detachWorkload and by setVariables
   * (BigDecimal), so a non-numeric id fails those steps.
   */
  private String m_requestId            = null;
  private String m_ssaUser              = null;
  private String m_instanceServiceName  = null;
  private String m_masterUserName       = null;
  private String m_masterPassword       = null;
  /**
   * Holds SELECT_TARGET_OPTION. The value RUNTIME, in any case, means no concrete destination CDB
   * is given: the pool becomes mandatory, and steps that need the CDB are skipped.
   */
  private String m_placementType       = null;
  private boolean isUpgrade =false;
  private boolean useSameStorageLoc = false;
  /**
   * Script values passed in as variables; when empty they are filled from the service template on
   * the non-upgrade storage path.
   */
  private String m_customPreScript = null;
  private String m_customPostScript = null;
  /**
   * Cache for getCPUCount, where 0.0 means the count has not been fetched yet.
   */
  private Double m_cpuCount = 0.0;

  /**
   * Workload of the request, fetched again by the consumer group step and by setInitParams.
   */
  private WorkLoad wload = null;
  private String CPU_REQUESTED_KEY = "CPU_REQUESTED_KEY"; 
  private String MEMORY_REQUESTED_KEY = "MEMORY_REQUESTED_KEY"; 
  private String STORAGE_REQUESTED_KEY = "STORAGE_REQUESTED_KEY";
  private String m_serviceTemplateName = null;

  /**
   * Separator shared by credential strings (name:owner) and by the name:type pair returned from
   * getParentCDBFromRepos.
   */
  private static final String CRED_SEP = ":";

  /**
   * Pool property name for the CDB credential; the host and GI property names are passed as
   * literals at the call sites.
   */
  private static final String CDB_CREDENTIAL_GUID = "cdb_credential_guid";

  public static final String PDB_TARGET_TYPE="oracle_pdb";

  public static final String CDB_TO_PDB_ASSOC_NAME="app_composite_contains";

  public static final String PDBAAS_POOL_TYPE="pdbaas_pool";

  public static final String CLOUD_ENGINE_USER="CLOUD_ENGINE_USER";

  public static final String TMP_FOLDER="/tmp";

  public static final String DEFAULT_PDB_AVAILABILITY="NORMAL";

  public static final String DEFAULT_ACTION_TYPE="RELOCATE";
  
  public static final String PDB_TYPE="oracle_pdb";

  public static final String RAC_DATABASE="rac_database";
  
  /**
   * Preferred credential set name used when resolving the destination host credential in
   * validateLoc.
   */
  public static final String HOST_PREFERRED_CRED = "HostCredsNormal";

  /**
   * Runs the whole initialisation in a fixed order and returns null. Every failure that must stop
   * the relocation surfaces as ProcedureException, while some lookups (service template data, init
   * params, target properties, master account) only log their failures. Variables are written as
   * soon as each value is known, so a failure midway leaves the earlier ones set.
   */
  @Override
  public Object execute() throws ProcedureException
  {
    writeDebugMsgToJobLog("\nAbout to initialize Register PDB.\n");
    // Must run first, because every check below reads the fields it fills.
    fetchDpVariables();
    if( isNullOrEmpty(m_srcPdbName) ) {
      writeDebugMsgToJobLog("Source PDB target name is missing.\n");
      mLogger.severe("Source PDB target name is missing.");
      throw new ProcedureException("Source PDB target name is missing.");
    }
    try {
      // A missing type defaults to oracle_pdb. If the variable is locked, the field keeps its null
      // value too, since the field assignment comes after the set call that threw.
      if( isNullOrEmpty(m_srcPdbType) ) {
        setVariableValue("SRC_PDB_TARGET_TYPE", PDB_TARGET_TYPE);
        m_srcPdbType = PDB_TARGET_TYPE;
        writeDebugMsgToJobLog("\n\t The specified source PDB type is 'oracle_pdb'. \n");
      }
    }catch (LockedVariableException e) {
      mLogger.severe("Exception while set values for source PDB traget type.", new Object[]{e.getMessage()});
    }    
    
    String entityGuid = null;
    try {
      // A non-empty instance GUID in the service instance request view is what marks the PDB as a
      // cloud instance; SQL errors inside the lookup give null, which fails the step just below.
      entityGuid = checkserviceInstancesExists(getConn(), m_srcPdbName,m_srcPdbType);
    }catch (SQLException ex) {
      throw new ProcedureException("Error fetching connection.", ex);
    }
    // check if it is a cloud instance or not. Only cloud instance operations are supported.
    if(!SsaCommonUtil.isNullOrEmpty(entityGuid)){
      writeDebugMsgToJobLog("\n\t The specified source PDB is a cloud instance. \n");
    }else {
      throw new ProcedureException("\n The specified source PDB is not a cloud instance. "
          + "Could not relocate the specified source instance by db_cloud_maiantenenace. \n" 
          +"Relocate this source database using relocate_pdb emcli or Relocate UI option in admin flow.");
    }
    try {
      // Any failure, or a null result, stops the step, because the template GUID and the default
      // SSA user come from this object.
      getServiceInstanceInfo();
    } catch (Exception e1) {
      mLogger.severe("Failed retreiving Source Service Instance details......");
      throw new ProcedureException("Failed retreiving Source Service Instance details......");
    }
    if (m_serviceInstanceInfo==null){
      writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance details...... ");
      throw new ProcedureException("\n\n Could not retreive the Source Service Instance details.......");
    }
    // set source CDB name and type
    try {
      // The repository association overrides any SRC_CDB_* values passed in; with no association
      // the passed values are kept. Example: "cdb1:oracle_database" splits into name cdb1 and type
      // oracle_database.
      String cdbTargetNameAndType = getParentCDBFromRepos(m_srcPdbName);
      if(!isNullOrEmpty(cdbTargetNameAndType)){
        // The two variables are written whenever the separator is found; if the split does not
        // give exactly two parts, the fields keep their earlier values and those are what gets
        // written.
        if(cdbTargetNameAndType.indexOf(CRED_SEP)>0){
          String [] cdbInfo = cdbTargetNameAndType.split(CRED_SEP);
          if(cdbInfo !=null && cdbInfo.length==2){
            m_srcCdbName= cdbInfo[0];
            m_srcCdbType=cdbInfo[1];
          }
        setVariableValue("SRC_CDB_TARGET_NAME", m_srcCdbName);
        setVariableValue("SRC_CDB_TARGET_TYPE", m_srcCdbType);
        writeDebugMsgToJobLog("\nSRC_CDB_TARGET_NAME  "+getVariableValueAsString("SRC_CDB_TARGET_NAME"));
        writeDebugMsgToJobLog("\nSRC_CDB_TARGET_TYPE  "+getVariableValueAsString("SRC_CDB_TARGET_TYPE"));
        }
      }
    } catch (SQLException e1) {
      mLogger.severe("Failed retreiving Source CDB Name......");
      throw new ProcedureException("Failed retreiving Source CDB Name......");
    } catch (LockedVariableException e1) {
      mLogger.severe("Failed setting Source CDB Name......");
      throw new ProcedureException("Failed setting Source CDB Name......");
    }
    // Outside runtime placement, the step stops here only when both the destination CDB name and
    // type are empty.
    if(isNullOrEmpty(m_destCdbName) && isNullOrEmpty(m_destCdbType) && !"RUNTIME".equalsIgnoreCase(m_placementType))
    {
      writeDebugMsgToJobLog("\nDestination CDB name and type cannot be null......");
      mLogger.severe("Destination CDB name and type cannot be null......");
      throw new ProcedureException("Destination CDB name and type cannot be null. Please provide destination CDB name and type......");
    }
    // a given destination CDB becomes the selected target
    if(!isNullOrEmpty(m_destCdbName) && !"RUNTIME".equalsIgnoreCase(m_placementType) )
    {
      try{

        setVariableValue("PDB_SELECTED_TARGET_NAME", m_destCdbName);
        writeDebugMsgToJobLog("\nPDB_SELECTED_TARGET_NAME  "+getVariableValueAsString("PDB_SELECTED_TARGET_NAME"));

      }catch(LockedVariableException e1){

        writeDebugMsgToJobLog("\n\n Could not set the selected CDB target name...... ");
        throw new ProcedureException("\n\n Could not set the selected  CDB target name.......");
      }
    }
    // Runs only when DEST_PDB_NAME was not given, and the derived name also becomes
    // PDBSERVICE_TARGET_NAME.
    if( isNullOrEmpty(m_destPdbName) ) {
      try {
      // A source PDB target name that starts with the CDB name is assumed to be "<cdb><sep><pdb>".
      // The CDB name's length plus one separator character is skipped, so "cdb1_sales" with CDB
      // "cdb1" gives "sales".
      if(m_srcCdbName != null && m_srcPdbName.startsWith(m_srcCdbName)) {
        int index = m_srcCdbName.length();
        String pdbName = m_srcPdbName.substring(index+1);
        writeDebugMsgToJobLog("\nSource/Destination PDB Name:"+pdbName);
        if (pdbName != null) {
          setVariableValue("DEST_PDB_NAME", pdbName);
          setVariableValue("PDBSERVICE_TARGET_NAME", pdbName);
        }
      }else {
       
        // When the source name does not start with the CDB name, the full source target name is
        // reused, so "sales" stays "sales".
        setVariableValue("DEST_PDB_NAME", m_srcPdbName);
        setVariableValue("PDBSERVICE_TARGET_NAME", m_srcPdbName);
        
     }
      }catch (LockedVariableException e) {
          writeDebugMsgToJobLog("\n\n Could not set the destination PDB name...... ");
          throw new ProcedureException("\n\n Could not set the destination PDB name.......");
      }
    }

    // get the destination CDB pool name
    if("RUNTIME".equalsIgnoreCase(m_placementType) && isNullOrEmpty(m_destCdbPoolName)) {
    	throw new ProcedureException("\n\n Destination CDB pool not provided.");
    }
    try {
      // Outside runtime placement the pool is derived from the destination CDB's pool membership;
      // under runtime placement the check above guarantees it is already set.
      if(SsaCommonUtil.isNullOrEmpty(m_destCdbPoolName)) { 
        m_destCdbPoolName = findCDBPool(getConn(), m_destCdbName, m_destCdbType);
      }
      // A destination CDB that belongs to no pdbaas_pool fails the step here.
      if(isNullOrEmpty(m_destCdbPoolName)){
        writeDebugMsgToJobLog("\n\n Destination CDB is not part of any pool...... ");
		throw new ProcedureException("\n\n Destination CDB is not part of any pool.......");
      }else {
            setVariableValue("DEST_CDB_POOL_NAME", m_destCdbPoolName);
        }
    }catch (SQLException e) {
      writeDebugMsgToJobLog("\n\n Could not retreive the destination CDB pool name...... ");
      throw new ProcedureException("\n\n Could not retreive the destination CDB pool name.......");
    }catch(LockedVariableException e){
      writeDebugMsgToJobLog("\n\n Could not set the destination CDB pool name...... ");
      throw new ProcedureException("\n\n Could not set the destination CDB pool name.......");
    }
    // get the souce CDB pool name
    try{
      // The source pool is always looked up and never taken from a variable, and every source
      // credential lookup below reads it.
      m_srcCdbPoolName=findCDBPool(getConn(),m_srcCdbName,m_srcCdbType);
      if(isNullOrEmpty(m_srcCdbPoolName)){
        writeDebugMsgToJobLog("\n\n Could not find Source CDB pool name...... ");
        throw new ProcedureException("\n\n Could not find Source CDB pool name.......");
      }else{
        setVariableValue("SRC_CDB_POOL_NAME", m_srcCdbPoolName);  
      }
    }catch(SQLException e){
      writeDebugMsgToJobLog("\n\n Could not retreive the source CDB pool name...... ");
      throw new ProcedureException("\n\n Could not retreive the source CDB pool name.......");
    }catch(LockedVariableException e){
      writeDebugMsgToJobLog("\n\n Could not set the source CDB pool name...... ");
      throw new ProcedureException("\n\n Could not set the source CDB pool name.......");
    }


    // Getting the host credential from pool.
    try {
      // A value in SRC_HOST_CRED or DEST_HOST_CRED wins, and the pool's host_credential_guid
      // property is read only when the variable is empty. A null from the pool is not an error at
      // this point; validatePreReqChecks later rejects a missing destination host credential.
      m_srcCdbHostCred = getVariableValueAsString("SRC_HOST_CRED");
      if (isNullOrEmpty(m_srcCdbHostCred)) {
        m_srcCdbHostCred = getCredFromPool(m_srcCdbPoolName, "host_credential_guid",m_srcCdbName,m_srcCdbType);
      }
      if (!isNullOrEmpty(m_srcCdbHostCred)) {
        setVariableValue("SRC_HOST_CRED", m_srcCdbHostCred);
        writeDebugMsgToJobLog("\nSRC_HOST_CRED  " + getVariableValueAsString("SRC_HOST_CRED"));
      }
      m_destCdbHostCred = getVariableValueAsString("DEST_HOST_CRED");
      if (isNullOrEmpty(m_destCdbHostCred)) {
        m_destCdbHostCred = getCredFromPool(m_destCdbPoolName, "host_credential_guid",m_destCdbName,m_destCdbType);
      }
      if (!isNullOrEmpty(m_destCdbHostCred)) {
        setVariableValue("DEST_HOST_CRED", m_destCdbHostCred);
        writeDebugMsgToJobLog("\nDEST_HOST_CRED  " + getVariableValueAsString("DEST_HOST_CRED"));
      }
    } catch (EMCredentialException ee) {
      mLogger.severe("Could not retreive host credential from pool....");
      throw new ProcedureException("Could not retreive host credential from pool....");
    } catch (LockedVariableException ee) {
      mLogger.severe("Could not set the credential informartion....");
      throw new ProcedureException("ould not set the credential informartion....");
    }
    
    // Getting the cdb credential from pool
    try {
      // Same precedence for the CDB credentials; only the destination one is mandatory, because
      // DB_CRED_GUID and the consumer group connection are built from it.
      m_srcCdbCred = getVariableValueAsString("SRC_CDB_CRED");
      if (isNullOrEmpty(m_srcCdbCred)) {
        m_srcCdbCred = getCredFromPool(m_srcCdbPoolName, CDB_CREDENTIAL_GUID,m_srcCdbName,m_srcCdbType);
      }
      if(!isNullOrEmpty(m_srcCdbCred)) {
        setVariableValue("SRC_CDB_CRED", m_srcCdbCred);
        writeDebugMsgToJobLog("\nSRC_CDB_CRED  "+getVariableValueAsString("SRC_CDB_CRED"));
      }

      m_destCdbCred = getVariableValueAsString("DEST_CDB_CRED");
      if (isNullOrEmpty(m_destCdbCred)) {
        m_destCdbCred = getCredFromPool(m_destCdbPoolName, CDB_CREDENTIAL_GUID,m_destCdbName,m_destCdbType);
        // This ProcedureException passes straight out of the try, since the catch clauses only
        // handle credential and locked variable errors.
        if (SsaCommonUtil.isNullOrEmpty(m_destCdbCred)) {
          writeDebugMsgToJobLog("Could not retreive CDB credential from pool....");
          mLogger.severe("Could not retreive CDB credential from pool....");
          throw new ProcedureException("Could not retreive CDB credential from pool....");
        }
      } 
      if (!isNullOrEmpty(m_destCdbCred)) {
        setVariableValue("DEST_CDB_CRED", m_destCdbCred);
      }
      // DB_CRED_GUID holds the reference GUID of the named credential that the inherited
      // getNamedCredentials resolves from the name:owner string.
      EMCredentialReference mCredRef = getNamedCredentials(m_destCdbCred);
      setVariableValue("DB_CRED_GUID", mCredRef.getReferenceGuid());
    }catch (EMCredentialException e) {
      mLogger.severe("Could not retreive CDB credential from pool....");
      throw new ProcedureException("Could not retreive CDB credential from pool....");
    } catch (LockedVariableException e) {
      mLogger.severe("Could not set the credential informartion....");
      throw new ProcedureException("Could not set the credential informartion....");
    }
    // Getting the gi credential from pool. Only for RAC
    try {
      // GI credentials are looked up only for rac_database CDBs. The check runs before the type
      // normalisation below, so a type given as dbTypeRAC does not trigger the lookup here.
      if(!isNullOrEmpty(m_srcCdbType) && m_srcCdbType.equalsIgnoreCase(RAC_DATABASE)){
        m_srcGiCred = getVariableValueAsString("SRC_GI_CRED");
        if(isNullOrEmpty(m_srcGiCred)) {
          m_srcGiCred = getCredFromPool(m_srcCdbPoolName, "gi_credential_guid",m_srcCdbName,m_srcCdbType);
        }
        if(!isNullOrEmpty(m_srcGiCred)){
          setVariableValue("SRC_GI_CRED",m_srcGiCred);
        }
      }
      if(!isNullOrEmpty(m_destCdbType) && m_destCdbType.equalsIgnoreCase(RAC_DATABASE)){
        m_destCdbGICred = getVariableValueAsString("DEST_GI_CRED");
        if(isNullOrEmpty(m_destCdbGICred)) {
          m_destCdbGICred = getCredFromPool(m_destCdbPoolName, "gi_credential_guid",m_destCdbName,m_destCdbType);
        }
        if(!isNullOrEmpty(m_destCdbGICred)) {
          setVariableValue("DEST_GI_CRED", m_destCdbGICred);
        }
      }
    }catch (EMCredentialException ee) {
      mLogger.severe("Could not retreive host credential from pool....");
      throw new ProcedureException("Could not retreive host credential from pool....");
    } catch (LockedVariableException ee) {
      mLogger.severe("Could not set the credential informartion....");
      throw new ProcedureException("ould not set the credential informartion....");
    }

    // m_requestId is not read from a variable, so here it is looked up from the source PDB's GUID;
    // an empty result stops the step below.
    if(isNullOrEmpty(m_requestId)){
      try {
        m_requestId = getRequestId(m_srcPdbName, m_srcPdbType);
      } catch (Exception e1) {
        writeDebugMsgToJobLog("\n\n Could not retreive the Source Service Instance Request ID. "+e1.getMessage());
        throw new ProcedureException("\n\nCould not retreive the Source Service Instance Request ID.",e1);
      }
    }
    if(isNullOrEmpty(m_requestId)){
      mLogger.severe("Could not retreive Source DB Request ID....");
      throw new ProcedureException("Could not retreive Source DB Request ID.");
    }
    writeDebugMsgToJobLog("\n\n Source Service Instance Request ID. "+m_requestId);

    // The source instance's template GUID is kept for setInitParams;
    // PDBAAS_SSA_SERVICE_TEMPLATE_GUID only receives it when no value was passed in.
    if(m_serviceInstanceInfo!=null){
      m_serviceTemplateGuid=m_serviceInstanceInfo.getServiceTemplateGuid();
      mLogger.fine("Service Template GUID: "+m_serviceTemplateGuid);
    }
    try{
      setVariableValue("ssaRequestId", m_requestId);
      String templateGuid = getVariableValueAsString("PDBAAS_SSA_SERVICE_TEMPLATE_GUID");
      if(SsaCommonUtil.isNullOrEmpty(templateGuid)) {
        setVariableValue("PDBAAS_SSA_SERVICE_TEMPLATE_GUID", m_serviceTemplateGuid);
      }
      // normalize the CDB types to rac_database or oracle_database
      if(m_srcCdbType!=null){
        // The comparison is case-sensitive: rac_database or dbTypeRAC map to rac_database, and any
        // other value, including a differently cased one, maps to oracle_database.
        if(m_srcCdbType.equals("rac_database") || m_srcCdbType.equals("dbTypeRAC")) {
          m_srcCdbType = "rac_database";
        }else {
          m_srcCdbType = "oracle_database";  
        }
        setVariableValue("SRC_CDB_TARGET_TYPE", m_srcCdbType);
      }if(m_destCdbType !=null) {
        if(m_destCdbType.equals("rac_database")||m_destCdbType.equals("dbTypeRAC")) {
          m_destCdbType = "rac_database";
        }else {
          m_destCdbType = "oracle_database";
        }
        setVariableValue("DEST_CDB_TARGET_TYPE", m_destCdbType);
      }else {
        setVariableValue("DEST_CDB_TARGET_TYPE", m_srcCdbType);
      }
    }catch (Exception e) {
      mLogger.severe("Could not set Source/DDestinarion CDB type....");
      throw new ProcedureException("Could not set Source/DDestinarion CDB type.");
    }
    // associate the workload name only if it is not null or not empty.
    String stGuid =null;
    // Upgrade path: the workload is mandatory and is resolved against the destination template.
    // Example: WORKLOADS "small" matching the display name "Small" becomes that workload's
    // internal name, the request's existing size associations are deleted, and the matching
    // deployment size is then associated.
    if(isUpgrade) {
      stGuid = getVariableValueAsString("DEST_SERVICE_TEMPLATE_GUID");
      //to validate workLoad name
       if(workloadName ==null || workloadName.length()==0  ) {
          writeDebugMsgToJobLog("\n\n WorkLoad Name is not specified");
          mLogger.severe("WorkLoad Name is not specified....");
           throw new ProcedureException("WorkLoad Name is not specified....");
       }
       // A null result means no display name matched; then nothing is detached, and because no
       // internal name equals null, no new workload is associated either.
       String convertedWorkloadName = validateWorkloadNameIgnoreCase (workloadName,stGuid); 
       workloadName = convertedWorkloadName;
       // detach existing workload
       if(!SsaCommonUtil.isNullOrEmpty(workloadName)){
          detachWorkload(m_requestId);
        }
       else {
         writeDebugMsgToJobLog("\n Specified Workload "+convertedWorkloadName+"does not exist in the Service template."+convertedWorkloadName);
       }   
       String deploymentSizeId = null;
       List<WorkLoad> workLoads = null;
       try {
         // A SQL error here is only logged and leaves workLoads null, so the association is
         // skipped without failing the step.
         workLoads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(CfwContext.getContext().getConnection(),stGuid, CfwContext.getContext().getLocale());
       } catch (SQLException ee) {
         writeDebugMsgToJobLog("\n\n Could not retreive the workLoads details from the Service template for source instance "+m_srcPdbName);
       } 
       // The list is matched on internal name, the form validateWorkloadNameIgnoreCase returned,
       // and the first match supplies the deployment size id.
       if(workLoads !=null) {
         for (WorkLoad load: workLoads) {
           if(load.getName().equals(workloadName)) {
             deploymentSizeId = load.getDeploymentSizeId();
             break;
           }
         }
       }
       if(deploymentSizeId != null) {
         // Long.parseLong requires a numeric request id. A SQL failure here fails the step.
         try {
           WorkLoadFactory.instance().associateWorkLoadWithRequest(CfwContext.getContext().getConnection(), Long.parseLong(m_requestId),deploymentSizeId);
         } catch (SQLException e) {
           writeDebugMsgToJobLog("\n\n Could not associate the workLoads details with the request Id."+m_requestId);
           throw new ProcedureException("Could not associate the workLoads details with the request Id."+m_requestId, e);
         }
       }
    }
    // The non-upgrade path runs only when WORKLOADS is given, and the template comes from the
    // source PDB instance; a failed template lookup is only logged.
    if(!isUpgrade && !SsaCommonUtil.isNullOrEmpty(workloadName)) {
    //Service  template guid to be fetched from the pdb source  instance
    String wlName = workloadName;
    try {
       stGuid =   SsaCommonUtil.getServieTemplateGuid(getConn(), m_srcPdbName,PDB_TYPE);
       writeDebugMsgToJobLog("\n\n Service template guid associated with "+m_srcPdbName+"="+stGuid);
    }catch(SQLException e) {
      writeDebugMsgToJobLog("\n\n Could not retreive the Service template Name for the Source Instance."+m_srcPdbName);
    }
      writeDebugMsgToJobLog("\n\n Worklaod Name "+" ="+workloadName);
       // match the workload name against the service template workloads
       String convertedWorkloadName = validateWorkloadNameIgnoreCase (workloadName,stGuid); 
       workloadName = convertedWorkloadName;
       
       // detach existing workload
       if(!SsaCommonUtil.isNullOrEmpty(workloadName)){
          detachWorkload(m_requestId);
        } else {
          writeDebugMsgToJobLog("\n\nSpecified Workload "+wlName+" does not exist. Hence the PDB will be not associaed with the new WL" );
       }   
       String deploymentSizeId = null;
       List<WorkLoad> workLoads = null;
       try {
         workLoads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(CfwContext.getContext().getConnection(),stGuid, CfwContext.getContext().getLocale());
       } catch (SQLException ee) {
         writeDebugMsgToJobLog("\n\n Could not retreive the workLoads details from the Service template for the source instance ."+m_srcPdbName);
       } 
        if(workLoads !=null) {
         for (WorkLoad load: workLoads) {
           if(load.getName().equals(workloadName)) {
             deploymentSizeId = load.getDeploymentSizeId();
             break;
           }
         }
       }
        if(deploymentSizeId != null) {
          try {
            WorkLoadFactory.instance().associateWorkLoadWithRequest(CfwContext.getContext().getConnection(), Long.parseLong(m_requestId),deploymentSizeId);
            writeDebugMsgToJobLog("\n\n Associated the new  Workload with the requestId :"+m_requestId);
          } catch (SQLException e) {
            writeDebugMsgToJobLog("\n\n Could not associate the workLoads details with the request Id."+m_requestId);
            throw new ProcedureException("Could not associate the workLoads details with the request Id."+m_requestId, e);
          }
       }
    }
    // get the storage location if it is not provided.
    if(isNullOrEmpty(m_storageLocation)){
      try{
        // On the non-upgrade path, updateServiceTemplateData first makes sure the source PDB is
        // tied to a template, then the file location and storage type are read from that template.
        if(!isUpgrade) {
          updateServiceTemplateData();
          // Read after updateServiceTemplateData, which may have just associated the PDB with a
          // template.
          stGuid = SsaCommonUtil.getServieTemplateGuid(getConn(), m_srcPdbName,PDB_TYPE);
          String m_destDBArea = getVariableValueFromSTAsString(stGuid, "PDB_DBFILE_LOC");
          String storageType = getVariableValueFromSTAsString(stGuid, "PDB_STORAGE_TYPE");
          // ASM locations need a leading plus sign, so DATA becomes +DATA, while a value that
          // already starts with + is kept.
          if("ASM".equalsIgnoreCase(storageType) && (!m_destDBArea.startsWith("+"))){
            m_destDBArea="+"+m_destDBArea;
          }
          setVariableValue("STORAGE_LOCATION", m_destDBArea);
          setVariableValue("PDB_STORAGE_TYPE", storageType);
          writeDebugMsgToJobLog("\nSTORAGE_LOCATION  "+getVariableValueAsString("STORAGE_LOCATION"));
          getVariableValueFromSTAsString(stGuid, "ENFORCE_STORAGE_CONSTRAINT");
          //custom scripts
          if(SsaCommonUtil.isNullOrEmpty(m_customPreScript)) {
            // The template value is copied only when no script was passed in, and it may itself be
            // null.
            m_customPreScript = getVariableValueFromSTAsString(stGuid, "PDBAAS_CUSTOM_PRE_SCRIPTS_URN");
            setVariableValue("PDBAAS_CUSTOM_PRE_SCRIPTS_URN", m_customPreScript);
          }
          if(SsaCommonUtil.isNullOrEmpty(m_customPostScript)) {
            m_customPostScript = getVariableValueFromSTAsString(stGuid, "PDBAAS_CUSTOM_POST_SCRIPTS_URN");
            setVariableValue("PDBAAS_CUSTOM_POST_SCRIPTS_URN", m_customPostScript);
          }
          // reference DB name and type
          setVariableValue("REF_DB_NAME", m_destCdbName); 
          setVariableValue("REF_DB_TYPE", m_destCdbType);
          // A work directory is prepared only when at least one custom script is set.
          if(!SsaCommonUtil.isNullOrEmpty(m_customPreScript) || !SsaCommonUtil.isNullOrEmpty(m_customPostScript)) {
            setVariables();
          }
        }else {
          // On the upgrade path the storage comes from the destination template's PDB_DBFILE_LOC;
          // the storage type and scripts are not read here.
          stGuid = getVariableValueAsString("DEST_SERVICE_TEMPLATE_GUID"); 
          String m_destDBArea = getVariableValueFromSTAsString(stGuid, "PDB_DBFILE_LOC");
          setVariableValue("STORAGE_LOCATION", m_destDBArea);
          writeDebugMsgToJobLog("\nSTORAGE_LOCATION  "+getVariableValueAsString("STORAGE_LOCATION"));
        }
      }catch(SQLException e){
        writeDebugMsgToJobLog("\nCould not set storage location\n");
        mLogger.severe("Could not set the  storage location....");
        throw new ProcedureException("Could not set the storage location....");
      }catch (LockedVariableException e) {
        writeDebugMsgToJobLog("\nCould not set storage location\n");
        mLogger.severe("Could not set the storage location....");
        throw new ProcedureException("Could not set the storage location....");
      }
    }
    // Only the variable receives the NORMAL default; the field stays empty.
    if(isNullOrEmpty(m_availability)){
      try {
        setVariableValue("AVAILABILITY",DEFAULT_PDB_AVAILABILITY);
      }catch(LockedVariableException e){
        mLogger.severe("Could not set the storage location....");
        throw new ProcedureException("Could not set the storage location....");
      }
    }
    // default action type.
    if(isNullOrEmpty(m_actionType)){
      try {
        setVariableValue("ACTION_TYPE",DEFAULT_ACTION_TYPE);
        m_actionType = DEFAULT_ACTION_TYPE;
      }catch(LockedVariableException e){
        mLogger.severe("Could not set the Action Type....");
        throw new ProcedureException("Could not set the Action Type....");
      }
    }

    // get the service name of the source database
    try {
      // The service name is read from the source PDB's request properties and is shared by source
      // and destination; an empty result stops the step.
      if(isNullOrEmpty(m_instanceServiceName)){
        m_instanceServiceName= getServiceName(m_srcPdbName, m_srcPdbType);
        if(isNullOrEmpty(m_instanceServiceName)){
          writeDebugMsgToJobLog("\n\n Could not retreive the Service Name for the Source Instance. ");
          throw new ProcedureException("\n\nCould not retreive the Service Name for the Source Instance. ");
        }else {
          setVariableValue("PDBSERVICE_NAME", m_instanceServiceName);
          mLogger.info("\n\n Source and destination DB Service Name: "+m_instanceServiceName);
        }
      }else { 
        setVariableValue("PDBSERVICE_NAME", m_instanceServiceName);
        writeDebugMsgToJobLog("\n\n Source and destination DB Service Name: "+m_instanceServiceName);
      }
    }catch (ServiceRequestException e) {
      mLogger.severe("Could not retreive PDB Service Name....");
      throw new ProcedureException("Could not retreive PDB Service Name....");
    } catch (LockedVariableException e) {
      mLogger.severe("Could not set PDB Service Name....");
      throw new ProcedureException("Could not et PDB Service Name....");
    }


    // fetch the master account from the source PDB credentials if none is given
    if(isNullOrEmpty(m_masterUserName) && isNullOrEmpty(m_masterPassword))
    {
      // run as the cloud engine user
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      // Neither m_masterUserName nor m_masterPassword is assigned anywhere in this class, so this
      // branch runs on every execution. The credential read runs as CLOUD_ENGINE_USER inside
      // EMWork, and any exception it throws is wrapped in ProcedureException.
      try {
        sc.doWorkAsUser(CLOUD_ENGINE_USER,
            new EMWork() {
          @Override
          public void doWork() throws Exception {
            setMasetrAccountInfo();
          }
        }
            );
      }catch (Exception e) {
        throw new ProcedureException("Error while fetching master account information for the target "+m_srcPdbName, e);
      }    
    }
    try {
      // An SSA user given as a variable is upper-cased with the execution locale; otherwise the
      // service instance's target owner is used as it is.
      if(isNullOrEmpty(m_ssaUser) && m_serviceInstanceInfo !=null){
        m_ssaUser = m_serviceInstanceInfo.getTargetOwner();
        setVariableValue("PDBAAS_SSA_USER", m_ssaUser);
      } else if(!isNullOrEmpty(m_ssaUser)){
        setVariableValue("PDBAAS_SSA_USER",m_ssaUser.toUpperCase(EMExecutionContext.getExecutionContext().getLocale()));
      }
    } catch (LockedVariableException e) {
      mLogger.severe("Unable to set SSA User....");
      throw new ProcedureException("Unable to set SSA User....");
    } 
    // The check reads the variable rather than the field, so it fails when neither the given value
    // nor the owner produced a non-empty name.
    if(isNullOrEmpty(getVariableValueAsString("PDBAAS_SSA_USER"))){
      mLogger.severe("Could not find the SSA user....");
      throw new ProcedureException("Could not find the SSA user.");
    }
    if(useSameStorageLoc) {
      try {
        // Writes the variable back with its current value, and a locked variable is only logged.
        setVariableValue("USE_SAME_STORAGE_LOCATION",getVariableValueAsString("USE_SAME_STORAGE_LOCATION")); 
      }catch (LockedVariableException e) {
        mLogger.severe("Error while setting Use Same Storage Location....");
      }
    }
    
    //check consumer group constraint is enabled or not
    try {
      writeDebugMsgToJobLog("\n\n Fetching consumer group constriant value from destination pool: "+m_destCdbPoolName);
      // CREATE_CONSUMER_GROUP records the destination pool's PDBS_ENFORCE_CPU constraint as "true"
      // or "false". When it is true and a destination CDB is known, the resource plan name is set
      // and MAX_CPU_UTILIZATION is derived from the request workload's CPU attribute and the
      // destination CDB's CPU count.
      Boolean enforeConstraint = fetchPoolConstraintValues();
      setVariableValue("CREATE_CONSUMER_GROUP", enforeConstraint.toString());
      writeDebugMsgToJobLog("\n\n Consumer group constriant value from destination pool: "+enforeConstraint.toString());
      if("true".equalsIgnoreCase(enforeConstraint.toString()) && !"RUNTIME".equalsIgnoreCase(m_placementType)) {
    	  setVariableValue("EM_RSC_PLAN_NAME", "EM_PDB_RSC_PLAN");
    	  Double requestedCpu = 0.0;
    	  Connection conn = null;
    	  try {
    	  // The destination CDB is reached with the mandatory destination CDB credential, and a
    	  // connection failure is only logged.
    	  conn = getConnectionDetails(m_destCdbName, m_destCdbType, m_destCdbCred);
    	  } catch (Exception e) {
	    		writeDebugMsgToJobLog("\n\n Exception occurred "+e.getMessage()+e);
	    	}
    	  try {
	      // The workload is read over the repository connection, while the CPU count below uses
	      // the remote CDB connection.
	      wload = WorkLoadFactory.instance().fetchWorkLoadForRequest(EMSecurityContext.getConnection(), Long.parseLong(m_requestId), 
	    			EMExecutionContext.getExecutionContext().getLocale());
			if (wload != null) {
				// If several attributes are named CPU in any case, the last one wins; with no CPU
				// attribute requestedCpu stays 0.0, which gives 0.0 percent.
				for (ResourceAttribute attr : wload.getAttributes()) {
					if("CPU".equalsIgnoreCase(attr.getName())) {
						requestedCpu = Double.valueOf(attr.getValue());
					} 
				}
	      }
			try {
				// An IOException is only logged and leaves MAX_CPU_UTILIZATION unset, whereas a
				// SQLException reaches the outer handler and fails the step.
				String cpuPercenTarget = getMaxCPUPercentage( conn, requestedCpu);
				setVariableValue("MAX_CPU_UTILIZATION", cpuPercenTarget);
			} catch (IOException e) {
	    		writeDebugMsgToJobLog("\n\n Exception occurred "+e.getMessage()+e);
	    	}   
		
    	  } finally {
    	    // The remote connection opened for the CPU count is closed whatever happens above.
    	    JDBCUtil.close(conn);
    	  }
        }
      }catch (SQLException e) {
      writeDebugMsgToJobLog("\n\n error while fetching consumer group constriant value: \n");
      throw new ProcedureException("Error while fetching consumer group constraint value.", e);
    }catch(LockedVariableException e) {
      writeDebugMsgToJobLog("\n\n error while fetching consumer group constriant value: \n");
      throw new ProcedureException("Error while setting consumer group constraint value.", e);
    }
    // setting the init params
    if(!"RUNTIME".equalsIgnoreCase(m_placementType)) {
    // Init parameters need the version of a concrete destination CDB, so runtime placement skips
    // them; setInitParams logs its own failures instead of throwing.
    setInitParams();
    }
     
    // pre-requisite checks
    try {
      // The checks run after all variables are written, and any exception, including one from
      // updateTargetProperties, becomes a ProcedureException whose text appends the cause's
      // message and description.
      validatePreReqChecks();
      // Set Target properties 
      updateTargetProperties();
    }catch (Exception e) {
      writeDebugMsgToJobLog("\n\n Exception occurred "+e.getMessage()+e);
      throw new ProcedureException ("Exception occurred "+e.getMessage()+e);
      
    }
    
    return null;

  }

  /**
   * Copies the incoming procedure variables into the fields, and values that were not passed in
   * stay null. isUpgrade and useSameStorageLoc are true only when their variable is Y, in any
   * case.
   */
  private void fetchDpVariables() {

    m_srcPdbName = getVariableValueAsString("SRC_PDB_TARGET_NAME");
    m_srcPdbType=getVariableValueAsString("SRC_PDB_TARGET_TYPE");
    m_srcCdbName=getVariableValueAsString("SRC_CDB_TARGET_NAME");
    m_srcCdbType=getVariableValueAsString("SRC_CDB_TARGET_TYPE");
    m_destCdbName =getVariableValueAsString("DEST_CDB_TARGET_NAME");
    m_destCdbType = getVariableValueAsString("DEST_CDB_TARGET_TYPE");
    m_destPdbName=getVariableValueAsString("DEST_PDB_NAME");
    m_storageLocation = getVariableValueAsString("STORAGE_LOCATION");
    m_availability = getVariableValueAsString("AVAILABILITY");
    m_actionType = getVariableValueAsString("ACTION_TYPE");
    m_placementType = getVariableValueAsString("SELECT_TARGET_OPTION");
    m_destCdbPoolName = getVariableValueAsString("DEST_CDB_POOL_NAME");
   workloadName = getVariableValueAsString("WORKLOADS");
   isUpgrade  = getVariableValueAsString("UPGRADE_PDB")!=null && getVariableValueAsString("UPGRADE_PDB").equalsIgnoreCase("Y");
   useSameStorageLoc= getVariableValueAsString("USE_SAME_STORAGE_LOCATION")!=null && getVariableValueAsString("USE_SAME_STORAGE_LOCATION").equalsIgnoreCase("Y");
   m_customPreScript = getVariableValueAsString("PDBAAS_CUSTOM_PRE_SCRIPTS_URN");
   m_customPostScript = getVariableValueAsString("PDBAAS_CUSTOM_POST_SCRIPTS_URN");
  }


  /**
   * Returns the INSTANCE_GUID of the last matching row, or null when no row matches; a SQL error
   * is swallowed and returns whatever was read up to that point.
   */
  private String checkserviceInstancesExists(Connection conn, String targetName, String targetType) throws SQLException {

    String targetGuid=null;
    String GET_REQUEST_DATA = "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS "
        + "where INSTANCE_NAME = ? and INSTANCE_TYPE = ?";
    PreparedStatement pStmt  = null;
    ResultSet rs = null;
    try {
      pStmt = conn.prepareStatement(GET_REQUEST_DATA);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      rs = pStmt.executeQuery();
      if(rs!=null) {
        while (rs.next()) {
          targetGuid=  (rs.getString(1));
        }
      }
    }catch (SQLException  e) {
      return targetGuid;
    }
    finally{
      JDBCUtil.close(pStmt, rs);
    }   
    return targetGuid;
  } 

  /**
   * Strings made only of whitespace also count as empty, so "  " gives true.
   */
  public boolean isNullOrEmpty(final String value) {
    if((value ==null) || (value !=null && value.trim().equals(""))){
      return true ;
    }
    return false;
  }

  /**
   * Returns the first column of the last MGMT$TARGET_MEMBERS row in which the target is a member
   * of a pdbaas_pool aggregate, or null when there is none. SQL errors are logged and also give
   * null, so callers see a failure and a non-member the same way.
   */
  private String findCDBPool(Connection conn, String targetName, String targetType) throws SQLException {


    String poolName=null;
    String GET_CDB_POOL = "select * from MGMT$TARGET_MEMBERS where "+
        "member_target_name = ? and member_target_type = ? and aggregate_target_type = ?";
    PreparedStatement pStmt  = null;
    ResultSet rs = null;
    try {
      pStmt = conn.prepareStatement(GET_CDB_POOL);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      pStmt.setString(3, PDBAAS_POOL_TYPE);
      rs = pStmt.executeQuery();
      if(rs!=null) {
        while (rs.next()) {
          poolName = rs.getString(1);
        }
      }
    }catch (SQLException  e) {
      mLogger.severe("Unable to find whether the given destination CDB is part of the pool or not. ", new Object[]{e.getMessage()});
      return poolName;
    }
    finally{
      JDBCUtil.close(pStmt, rs);
    }   
    return poolName;

  }

  /**
   * Fetches the instance at most once per object, after binding CfwContext to the execution
   * context's connection, locale and user. Any failure is logged at fine level and leaves the
   * field null, which execute() treats as fatal.
   */
  private void getServiceInstanceInfo() throws Exception{
    if(m_serviceInstanceInfo==null){
      try
      {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
        ServiceInstanceManager serviceInstanceInfoMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
        m_serviceInstanceInfo= serviceInstanceInfoMgr.getServiceInstanceInfo(null,m_srcPdbName,m_srcPdbType);
      }catch (SQLException e) {
        if (mLogger.isFineEnabled()){
          mLogger.fine("Error getting CfwServiceInstanceInfo for middleware service: " + m_srcPdbName, e);
        }
      }catch (Exception e) {
        if (mLogger.isFineEnabled()){
          mLogger.fine("Error getting CfwServiceInstanceInfo for middleware service: " + m_srcPdbName, e);
        }
      }
    }
  }

  /**
   * Resolves the target GUID, then reads create_req_id for that instance GUID, with the hex text
   * converted by hextoraw; with several rows the last one wins. An empty name or type, or a failed
   * GUID lookup, throws ServiceRequestException, while a SQL error returns null.
   */
  private String getRequestId( String targetName,String targetType) throws ServiceRequestException {
    String requestId = null;
    Connection conn=null;
    if (!isNullOrEmpty(targetName) && !isNullOrEmpty(targetType)) {
      String targetGuid =null;
      try {
        targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
      } catch (ServiceRequestException e) {
        mLogger.severe("Error while getting Target GUID: "+e.getLocalizedMessage(),e);
        throw new ServiceRequestException("Error while getting Target GUID...");
      }

      final String GET_REQUEST_ID = "select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";
      PreparedStatement pStmt = null;
      ResultSet rs = null;

      try {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();

        pStmt =   conn.prepareStatement(GET_REQUEST_ID);
        pStmt.clearParameters();
        pStmt.setString(1,targetGuid);
        rs = pStmt.executeQuery();
        if(rs!=null) {
          while (rs.next()) {
            requestId = rs.getString(1);
          }
        }
      }catch (SQLException e) {
        mLogger.severe("Unable to find the source PDB request id. ", new Object[]{e.getMessage()});
        return requestId;
      }
      finally{
        JDBCUtil.close(pStmt, rs);
      } 
    }else{
      mLogger.severe("Target Name/ Type should not be null/empty to find the request ID.");
      throw new ServiceRequestException("Error while getting SSA REQUEST I D...");
    }
    return requestId;
  }

  //Source CDB type and name property
  private String getParentCDBFromRepos(String pdbTargetName) throws SQLException {

    // Only the first row is used. The result is name and type joined by CRED_SEP, or null when no
    // CDB or no type is found; SQL errors are logged and rethrown wrapped in a new SQLException.
    Connection repoConn=null;
    PreparedStatement pstmt=null;
    ResultSet result=null;
    String cdbTgtName=null;
    String cdbTgtType=null;
    String cdbTgtNameAndType=null;
    try{
      repoConn=EMSecurityContext.getConnection();
      pstmt= repoConn.prepareStatement(GET_PARENT_CDB_FROM_REPOS);
      pstmt.setString( 1, pdbTargetName );
      pstmt.setString( 2, PDB_TARGET_TYPE );
      pstmt.setString( 3, CDB_TO_PDB_ASSOC_NAME );
      result=pstmt.executeQuery();
      if (result.next())
      {
        cdbTgtName = result.getString( 1 );
        cdbTgtType = result.getString( 2 );
      }
      if (cdbTgtName !=null && cdbTgtType !=null){
        cdbTgtNameAndType=cdbTgtName+CRED_SEP+cdbTgtType;
      }
    }catch (SQLException e) {
      mLogger.severe("Unable to get parent CDB from the pdb name. ", new Object[]{e.getMessage()});
      throw new SQLException(e);
    }finally{
      JDBCUtil.close(pstmt, result);
    }
    return cdbTgtNameAndType;
  }

  /**
   * Reads the named credential referenced by the given pool property.
   * @param poolName
   * @param credGuidPropName
   * @return the credential as name:owner, or null
   * @throws EMCredentialException
   */
  private String getCredFromPool(String poolName,String credGuidPropName)throws EMCredentialException{

    String hostCred =null;
    try{
      String hostCredGuid= SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, PDBAAS_POOL_TYPE, credGuidPropName);
      if(null != hostCredGuid && !hostCredGuid.isEmpty())
      {
        EMCredentialReference credReference = null;
        credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
        if(null != credReference && credReference instanceof EMCredentialReferenceForCredName)
        {
          EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName) credReference;
          String hostCredSetName = credRef.getCredName();
          String origCredOwner = credRef.getCredOwner();
          hostCred = hostCredSetName + CRED_SEP + origCredOwner;
          mLogger.info("\n The credential to be set is : " + hostCred + "\n");
        }
      }
    } catch (ServiceRequestException e) {
      mLogger.severe("Unable to get credential from pool. ", new Object[]{e.getMessage()});
    }
    return hostCred;
  }


  /**
   * This method is invoked to find serviceName
   * @param targetName
   * @param targetType
   * @return
   * @throws ServiceRequestException
   */
  private String getServiceName(String targetName,String targetType) throws ServiceRequestException {
    String serviceName = null;
    Connection conn=null;
    if (!isNullOrEmpty(targetName) && !isNullOrEmpty(targetType)) {
      String targetGuid =null;
      try {
        targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
      } catch (ServiceRequestException e) {
        mLogger.severe("Error while finding target Guid: "+e.getLocalizedMessage(),e);
        throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
      }

      // The service name is stored in SSA_DBAAS_REQUEST_PROPERTIES under PDBSERVICE_NAME for the
      // source target's GUID; the last matching row wins, and a SQL error returns null.
      final String GET_SERVICE_NAME = "select property_value from SSA_DBAAS_REQUEST_PROPERTIES where target_guid=hextoraw(?) and property_name=?";
      PreparedStatement pStmt = null;
      ResultSet rs = null;

      try {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();

        pStmt =   conn.prepareStatement(GET_SERVICE_NAME);
        pStmt.clearParameters();
        pStmt.setString(1,targetGuid);
        pStmt.setString(2, "PDBSERVICE_NAME");
        rs = pStmt.executeQuery();
        if(rs!=null) {
          while (rs.next()) {
            serviceName= rs.getString(1);
          }
        }
      }catch (SQLException e) {
        return serviceName;
      }
      finally{
        JDBCUtil.close(pStmt, rs);
      }
    }else{
      mLogger.severe("Target Name/ Type should not be null/empty to find the service name.");
      throw new ServiceRequestException("Target Name/ Type should not be null/empty to find the service name....");
    }
    return serviceName;
  }
  // fetch the Source PDB master account information from db creds
  private void setMasetrAccountInfo() throws Exception
  {

    // Returns early only when both name and type are empty. Otherwise it reads the DBCredsNormal
    // credential set of the source PDB and copies its DBUserName and DBPassword attributes into
    // PDB_ADMIN_USER_NAME and PDB_ADMIN_PASSWORD; credential or variable failures are logged and
    // leave both unset.
    if(isNullOrEmpty(m_srcPdbName) && isNullOrEmpty(m_srcPdbType))
      return;
    String masterUserName = null;
    String masterPassword = null;
    EMCredentialReference emCredRef = null;

    try {
      //Get the credentials for the source database
      EMCredentialReferenceForCredSet emCredRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(m_srcPdbType,"DBCredsNormal", 
          null, EMCredentialObjectFactory.createDefaultActivity());      
      emCredRefForCredSet.setTargetName(m_srcPdbName);            
      emCredRef = emCredRefForCredSet;
      masterUserName = new String(emCredRef.getCredential().getAttributeValue("DBUserName"));
      masterPassword = new String(emCredRef.getCredential().getAttributeValue("DBPassword"));
      setVariableValue("PDB_ADMIN_USER_NAME", masterUserName);
      setVariableValue("PDB_ADMIN_PASSWORD", masterPassword);
      writeDebugMsgToJobLog("\n\n Master Username: "+masterUserName);
    } catch (EMCredentialException e) {

      mLogger.severe("Could not retreive Source DB Master Account Credential....");
    }catch (LockedVariableException e) {
      mLogger.severe("Could not retreive Source DB Master Account Credential....");
    }
  }

  /**
   * Runs the checks in this order: zones (non-upgrade only), pool type, database versions, pool in
   * the template, shared RAC storage, destination CDB membership in the pool, and host credential
   * users. Runtime placement skips the checks that need a concrete destination CDB, and each
   * failing check throws ProcedureException.
   */
  @SuppressWarnings("rawtypes")
  private void validatePreReqChecks() throws ProcedureException,Exception{

    // a different destination pool must lie in a different zone
    if(!isUpgrade) {
      boolean iSDifferentZone = false;
      // validateZones is true only when both pools have zone names that differ. Staying within the
      // same pool passes, while two different pools in one zone, or a pool without a zone, fail;
      // for example, the same zone name on both pools gives false and stops the step.
      iSDifferentZone = validateZones(m_srcCdbPoolName,m_destCdbPoolName,PDBAAS_POOL_TYPE);
      if(!SsaCommonUtil.isNullOrEmpty(m_srcCdbPoolName) && !SsaCommonUtil.isNullOrEmpty(m_destCdbPoolName)&&
          !m_srcCdbPoolName.equalsIgnoreCase(m_destCdbPoolName) && !iSDifferentZone){
        writeDebugMsgToJobLog("\nSource CDB and the Destination CDB cannot be the part of the same zone.\n");
        throw new ProcedureException("\nSource CDB and the Destination CDB cannot be the part of the same zone.\n");
      }
    }
    // check the pool type . does not check the DB versions if user selects runtime option.
    String poolType = SsaCommonUtil.getPoolType(m_destCdbPoolName);
    if(!SsaCommonUtil.isNullOrEmpty(poolType) && PDBAAS_POOL_TYPE.equalsIgnoreCase(poolType)) {
      if(!"RUNTIME".equalsIgnoreCase(m_placementType)) {
        String srcDBVersion = getPropertyValue( m_srcCdbName, m_srcCdbType, "DBVersion");
        String destDBVersion = getPropertyValue( m_destCdbName, m_destCdbType, "DBVersion");
        String updatedDestDBversion = getUpdatedDBversion(destDBVersion, 4);
        String updatedSrcDBVersion = getUpdatedDBversion(srcDBVersion, 4);
        writeDebugMsgToJobLog("\n\n Source DB version : "+srcDBVersion);
        writeDebugMsgToJobLog("\n\n Destination DB version : "+destDBVersion);
        if(!SsaCommonUtil.isNullOrEmpty(updatedDestDBversion) && !SsaCommonUtil.isNullOrEmpty(updatedSrcDBVersion)) {
          if((isUpgrade) && (updatedDestDBversion.compareTo(updatedSrcDBVersion)<=0)){
            writeDebugMsgToJobLog("\n\n Prerequisite check failed. Source  Database version is lower or same  as the Destination pool version");
            throw new ProcedureException("\n\n Source DB version is higher or same as destination DB version. Upgrade cannot be performed.");
          }
          else if((!isUpgrade) && (!updatedDestDBversion.equalsIgnoreCase(updatedSrcDBVersion))){
            writeDebugMsgToJobLog("\n\n Prerequisite check failed. Source  Database version is differnt from the Dedstination pool version");
            mLogger.severe("\n\n Source and Dest  DB versions are different", new Object[0]);
            throw new ProcedureException("\n\n Source and Dest  DB versions are different");
          }
        }
      }
      //check the destination pool is part of the service template

      String m_srcPdbName1 = m_srcCdbName+"_"+m_srcPdbName;
      boolean validPoolType =false; 
      // For a relocation, the destination pool must be a resource provider of the template the
      // source instance was created from; for an upgrade, it must belong to the template named in
      // DEST_SERVICE_TEMPLATE_GUID.
      if(!isUpgrade) {
      validPoolType = checkPoolDiscoveredInST( EMSecurityContext.getConnection(), m_srcPdbName, m_srcPdbType, 
          m_destCdbPoolName, poolType);
      }else {
       String destServiceTemplateGUID = getVariableValueAsString("DEST_SERVICE_TEMPLATE_GUID");
       validPoolType = checkPoolDiscoveredInST( EMSecurityContext.getConnection(), destServiceTemplateGUID, 
              m_destCdbPoolName, poolType);
      }
      if(!validPoolType){
        writeDebugMsgToJobLog("\nPrerequisite check failed. Destination Pool should exist in the service template which is used for creating source service instance.");
        throw new ProcedureException("Prerequisite check failed. Destination Pool should exist in the service template which is used for creating source service instance.");
      }else {  
        writeDebugMsgToJobLog("\n Destination pool is part of appropriate service template. Check passed.");
      }

      // For a RAC destination with FS storage, the first path component must match a line of the
      // first destination host's mount output; for example, "/u02/app/oradata" is cut to "/u02".
      // indexOf starts at 1 so that the leading slash is kept.
      if(!"RUNTIME".equalsIgnoreCase(m_placementType) && RAC_DATABASE.equalsIgnoreCase(m_destCdbType))
      {
        if(!SsaCommonUtil.isNullOrEmpty(getVariableValueAsString("STORAGE_LOCATION"))) {
          try {
            String fileLoc = getVariableValueAsString("STORAGE_LOCATION");
            String storageType = getVariableValueAsString("PDB_STORAGE_TYPE");
            int indx = fileLoc.indexOf("/", 1);
            if(indx >0){
              fileLoc = fileLoc.substring(0,indx);
            }
            if(!SsaCommonUtil.isNullOrEmpty(fileLoc) && "FS".equalsIgnoreCase(storageType)) {
              // validateLoc returns null when the script cannot be run, and the error that follows
              // from reading its output is mapped to the same not-shared failure by the generic
              // handler below.
              RemoteOperationResult result = validateLoc(fileLoc,"hostName");
              String str = result.getOutput();
              if(SsaCommonUtil.isNullOrEmpty(str)) {
                writeDebugMsgToJobLog("\nData file location  "+fileLoc+" is not shared amongst the RAC nodes. Hence exiting \n");
                throw new ProcedureException("Data file location is not shared amongst RAC node.");
              }
            }
          }catch(ProcedureException e) {
            // The not-shared failure and host lookup errors are rethrown as they are, and any
            // other error becomes the not-shared message.
            throw e;
          }catch(Exception e) {
            throw new ProcedureException("Data file location is not shared amongst RAC node.");
          }
        }
      }
      // The destination CDB must be a member of the destination pool; this is not checked under
      // runtime placement.
      if(!"RUNTIME".equalsIgnoreCase(m_placementType)) {
        List listDBServers = new ArrayList();
        boolean isCDBExists = validateCDBMemberExistsPool(m_destCdbPoolName,poolType,m_destCdbName,m_destCdbType);
        
        if(!isCDBExists) {
          writeDebugMsgToJobLog("\n\n Destination CDB : "+m_destCdbName+"does not exist in Pool: "+m_destCdbPoolName);
          mLogger.severe("\n\n Destination CDB : "+m_destCdbName+"does not exist in Pool :"+m_destCdbPoolName, new Object[0]);
          throw new ProcedureException("\n\n ODestination CDB : "+m_destCdbName+" does not exists in Pool : "+m_destCdbPoolName);
        }else {
          writeDebugMsgToJobLog("\n\n Destination CDB   : "+m_destCdbName+"exists in Pool"+m_destCdbPoolName);
        }
      }
      String srcHostuserName = null;
      String destHostuserName = null;
      // A destination host credential is always required. When it is the pref_creds marker, the
      // source comparison is skipped; otherwise the source credential is required as well, and
      // both must carry the same user name ignoring case.
      if(isNullOrEmpty(m_destCdbHostCred)) {
        writeDebugMsgToJobLog("\nPrerequisite check failed. The destination host credential could not be found.\n");
        throw new ProcedureException("Prerequisite check failed. The destination host credential could not be found.");
      }
      if(!m_destCdbHostCred.equalsIgnoreCase("pref_creds")) {
        if(isNullOrEmpty(m_srcCdbHostCred)) {
          writeDebugMsgToJobLog("\nPrerequisite check failed. The source host credential could not be found.\n");
          throw new ProcedureException("Prerequisite check failed. The source host credential could not be found.");
        }
        srcHostuserName=SsaCommonUtil.getUsernamefromCred(m_srcCdbHostCred);
        destHostuserName=SsaCommonUtil.getUsernamefromCred(m_destCdbHostCred);
          if(!srcHostuserName.equalsIgnoreCase(destHostuserName)){
              writeDebugMsgToJobLog("\nPrerequisite check failed.The destination host credentials does not  match with source database host credentials.\n");
              throw new ProcedureException("Prerequisite check failed.The destination host credentials does not  match with source database host credentials.");
          }
      }
          
      }else{
      writeDebugMsgToJobLog("\n Destination pool type is incorrect.");
      throw new ProcedureException("\n\n Destination pool type is incorrect.");
    }

  }

  /**
   * Returns null when any argument is null or the target is not found, and a lookup failure is
   * rethrown with the property and target named.
   */
  private String getPropertyValue(String targetName, String targetType, String propertyName) throws Exception {
    String propertyValue = null;
    if(null != targetName && null != targetType && null != propertyName) {
      TargetInstance target = null;
      try {
        target = SsaDbLifecycleOperationHelper.getTargetInstance(targetName, targetType);
        if(target != null) {
          propertyValue = target.getProperty(propertyName);
        }
      } catch (Exception e) {
        e.printStackTrace();
        throw new Exception("Exception while fetching the " + propertyName + " property for the target "
            + targetName, e);
      }
    }
    return propertyValue;
  }

  // keeps at most the first indx dot separated parts of the version
  public static String getUpdatedDBversion(String srcDbVersion, int indx) {
    if(SsaCommonUtil.isNullOrEmpty(srcDbVersion)) {
      return srcDbVersion;
    }
    // Example with indx 2: " 12.1.0.2.0 " is trimmed and gives "12.1", while a version with fewer
    // parts is kept whole. Null or empty input is returned unchanged.
    StringTokenizer tokenizer = new StringTokenizer(srcDbVersion.trim(), ".");
    String tmp = "";
    int count = 0;
    while(tokenizer.hasMoreTokens() && count++ < indx) {
      tmp = tmp + tokenizer.nextToken() + ".";
    }
    // Removes the trailing dot the loop appends after the last kept part.
    return tmp.substring(0, tmp.length() - 1);
  }

  /**
   * True when the query returns at least one row; unlike the lookups in execute(), SQL errors
   * propagate to the caller.
   */
  public static boolean checkPoolDiscoveredInST(Connection conn, String targetName, String targetType,
      String poolName, String poolType) throws SQLException {
    boolean isPoolExistsinST = false;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      pStmt = conn.prepareStatement(CHK_POOL_EXISTS_ON_ST);
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      pStmt.setString(3, poolName);
      pStmt.setString(4, poolType);
      rs = pStmt.executeQuery();
      if(rs.next()) {
        isPoolExistsinST = true;
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return isPoolExistsinST;
  }

  /**
   * Overload for the upgrade path that matches on template GUID instead of on the source instance.
   */
  public static boolean checkPoolDiscoveredInST(Connection conn, String templateGuid, String poolName,
      String poolType) throws SQLException {
    boolean isPoolExistsinST = false;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      pStmt = conn.prepareStatement(CHK_POOL_EXISTS_ON_ST_UPG);
      pStmt.setString(1, templateGuid);
      pStmt.setString(2, poolName);
      pStmt.setString(3, poolType);
      rs = pStmt.executeQuery();
      if(rs.next()) {
        isPoolExistsinST = true;
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return isPoolExistsinST;
  }

  /**
   * Opens a remote connection to the target using the named credential. A credential or SQL
   * failure is logged and gives null, and the caller is responsible for closing a returned
   * connection.
   */
  private Connection getConnectionDetails(String targetName, String targetType, String namedCred) throws Exception {
    Connection conn = null;
    EMCredentialReference emCredRef = null;
    EMCredential emCredential = null;
    try {
      emCredRef = getNamedCredentials(namedCred);
      emCredential = emCredRef.getCredential();
    } catch (EMCredentialException e) {
      mLogger.severe("Exception while getting the credentials for the target " + targetName,
          new Object[]{e.getMessage()});
    }
    if(emCredential != null) {
      try {
        RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(targetName, targetType, emCredRef);
        conn = rconn.createConnection();
      } catch (SQLException e) {
        mLogger.severe("Exception while creating connection for the target " + targetName,
            new Object[]{e.getMessage()});
      }
    }
    return conn;
  }

  /**
   * Runs a Perl script on the first host of the destination CDB with the destination host
   * credential and returns its result; if the script cannot be run, the error is logged and null
   * is returned.
   */
  private RemoteOperationResult validateLoc(String fileLocation, String hostName) throws ProcedureException {
    String directory_check = fileLocation;
    StringBuffer input = new StringBuffer();
    RemoteOperationResult result = null;
    List<String> targetHost = new ArrayList<String>();
    try {
      // If the host lookup fails, the check stops with an error.
      targetHost = SsaCommonUtil.getHostLisfromTarget(m_destCdbName, m_destCdbType);
    } catch (SQLException e1) {
      throw new ProcedureException("Could not retrieve the hosts of the destination CDB "+m_destCdbName, e1);
    }
    SsaCommonUtil.implodeList(targetHost, ",");
    // Get the credentials of the target host
    String hostCredName = m_destCdbHostCred;
    writeDebugMsgToJobLog("\nDestination Target Host Credential Name: "+hostCredName);
    EMCredentialReference emCredRef = null;
    try {
      // The first host of the destination CDB is the one whose credential is resolved and on which
      // the script runs.
      emCredRef = SsaCommonUtil.getCredentialReference(hostCredName, targetHost.get(0), "host", HOST_PREFERRED_CRED);
    } catch (SQLException e) {
      throw new ProcedureException("Could not retrieve the destination host credential "+hostCredName, e);
    } catch (EMCredentialException e) {
      throw new ProcedureException("Could not retrieve the destination host credential "+hostCredName, e);
    }
    // pass the location as a quoted literal to perl and to the shell
    String quotedLoc = "'" + directory_check.replace("\\", "\\\\").replace("'", "\\'") + "'";
    input.append("my $loc ="+quotedLoc+";");
    input.append("\n");
    // Inside Perl, each single quote becomes '\'' so that the value stays one single-quoted word
    // for the shell. The grep then matches the location against the mount list, and the caller
    // reads empty output as not shared.
    input.append("$loc =~ s/'/'\\\\''/g; \n");
    input.append("my $cmd =\"mount | grep -e '$loc'\";");
    input.append("\n");
    input.append("system($cmd); \n");
    input.append("exit 0; \n");
    String script = input.toString();
    String[] args = new String[1];
    try {
      result = SsaCommonUtil.executePerlScript(EMExecutionContext.getExecutionContext().getConnection(), targetHost.get(0),
          emCredRef, args, script);
    } catch (Exception e) {
      writeDebugMsgToJobLog("\n\nExecption while fetching the mount location  ");
      logError("\n\nExecption while fetvhing the mount location  "+e.getMessage(), e);
    }
    return result;

  }
  /**
   * True when at least one resource provider member row matches the pool type, pool name, CDB name
   * and CDB type; the parameters are bound out of order to fit the placeholders, type first and
   * then name. SQL errors become ProcedureException, and an empty pool name throws
   * ServiceRequestException.
   */
  private boolean validateCDBMemberExistsPool(String poolName, String poolType, String destCdbName,
      String destCdbType) throws ServiceRequestException, ProcedureException {
    boolean isCDBExist = false;
    Connection conn=null;
    if (!isNullOrEmpty(poolName) && !isNullOrEmpty(poolName)) {
      final String GET_OH_LOCATION = "  select RSC_PROV_MEMBER_NAME from gp_cfw_rsc_prov_members, gp_cfw_rsc_prov\n"
          + " where RSC_PROV_GUID=RSC_PROV_TGT_GUID\n" + "and RSC_PROV_TYPE=?\n"
          + "and RSC_PROV_NAME=?\n" + "and RSC_PROV_MEMBER_NAME=?\n" + "and RSC_PROV_MEMBER_TYPE =? ";
      PreparedStatement pStmt = null;
      ResultSet rs = null;

      try {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
            EMExecutionContext.getExecutionContext().getEMUser());
        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();

        pStmt = conn.prepareStatement(GET_OH_LOCATION);
        pStmt.clearParameters();
        pStmt.setString(2, poolName);
        pStmt.setString(1, poolType);
        pStmt.setString(3,destCdbName);
        pStmt.setString(4,destCdbType);

        rs = pStmt.executeQuery();
        if (rs != null) {
          while (rs.next()) {
            isCDBExist = true;
          }
        }
      } catch (SQLException e) {
        writeDebugMsgToJobLog("\n\n Error occurred while  retrieving oracle Home location. "+e.getMessage());
        throw new ProcedureException("\n\nError occurred while retrieving oracle Home location.",e);
      } finally {
        JDBCUtil.close(pStmt, rs);
      }
    } else {
      mLogger.severe("Pool Name/ Type should not be null/empty to .");
      throw new ServiceRequestException("Error while setting SSA REQUEST ID...");
    }
    return isCDBExist;
  }


  /**
   * Resolves the pool's credential property to a name:owner string. The value pref_creds means
   * preferred credentials: outside runtime placement the CDB's own preferred GI, database or host
   * credentials are fetched according to the property name, while under runtime placement the
   * marker itself is returned, which validatePreReqChecks recognises. Any other value is treated
   * as a credential GUID. An empty property gives null, and a ServiceRequestException becomes
   * ProcedureException.
   */
  private String getCredFromPool(String poolName,String credGuidPropName, String cdbName,String cdbType)throws EMCredentialException,ProcedureException{

    String hostCred =null;
    String oracleHome=null;
    EMCredentialReference credReference = null;
    try{
      String hostCredGuid= SsaDbLifecycleOperationHelper.getTargetInstanceProperty(poolName, PDBAAS_POOL_TYPE, credGuidPropName);
      if(null != hostCredGuid && !hostCredGuid.isEmpty())
      {
        if(hostCredGuid.equals("pref_creds")) {
          if(!"RUNTIME".equalsIgnoreCase(m_placementType)) {
            // use the preferred credentials of the CDB
            if("gi_credential_guid".equalsIgnoreCase(credGuidPropName) ) {
              // The credential kind follows the property name, and these three are the names
              // execute() passes.
              credReference = DbaasModelUtil.fetchGICredentials(cdbName, cdbType);
            }else if("cdb_credential_guid".equalsIgnoreCase(credGuidPropName)) {
              credReference =  DbaasModelUtil.fetchDatabaseCredentials(cdbName,cdbType);
            }else if ("host_credential_guid".equalsIgnoreCase(credGuidPropName)) {
              credReference =  DbaasModelUtil.fetchHostCredentials(cdbName,cdbType);
            }
            try {
              EMCredentialInfo credInfo = null;
              // The preferred reference is cast to a named-credential reference so that its name
              // and owner can be read.
              credInfo = ((EMCredentialReferenceForCredName)credReference).getCredentialInfo();
              hostCred = credInfo.getCredName() + ":" + credInfo.getCredOwner();
            } catch (EMCredentialException ex) {
              mLogger.severe("ERROR:: Error while setting default preferred credentials for target "
                  + oracleHome);
              writeDebugMsgToJobLog("ERROR:: Error while setting default preferred credentials for target "
                  + oracleHome);

              throw new ProcedureException(
                  "ERROR:: Error while setting default preferred credentials for target " + oracleHome);
            }
          }else { 
            // runtime placement keeps the preferred credentials marker
            hostCred =hostCredGuid;
          }
        }else {
          credReference = EMSecurityContext.getCredentialService().getCredentialReference(hostCredGuid);
          // Only named-credential references yield a value, and any other reference kind leaves
          // the result null.
          if(null != credReference && credReference instanceof EMCredentialReferenceForCredName)
          {
            EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName) credReference;
            String hostCredSetName = credRef.getCredName();
            String origCredOwner = credRef.getCredOwner();
            hostCred = hostCredSetName + CRED_SEP + origCredOwner;
            mLogger.info("\n The credential to be set is : " + hostCred + "\n");
          }
        }

      }
    } catch (ServiceRequestException e) {
      mLogger.severe("Unable to get credential from pool. ", new Object[]{e.getMessage()});
      throw new ProcedureException("Unable to get credential from pool "+poolName, e);
    }
    return hostCred;
  }

  /**
   * Zones are compared ignoring case, and the result is false when either name is empty. Example:
   * "z1" and "Z1" give false, while "z1" and "z2" give true.
   */
  private boolean validateZones(String srcPool, String destPool, String poolType)
  {
    boolean isDifferentZoneLoc = true;
    String srcZoneName = SsaDbLifecycleOperationHelper.getZoneName(srcPool, poolType);
    String destZoneName = SsaDbLifecycleOperationHelper.getZoneName(destPool, poolType);
    if (!SsaCommonUtil.isNullOrEmpty(srcZoneName)
        && !SsaCommonUtil.isNullOrEmpty(destZoneName)
        && !srcZoneName.equalsIgnoreCase(destZoneName)) {
      isDifferentZoneLoc = true;
    } else {
      isDifferentZoneLoc = false;
    }
    return isDifferentZoneLoc;
  }

  
  /**
   * Reads one variable from a service template's deployment procedure configuration: it loads the
   * template by GUID, builds a request context for it, and reads the variable from the config data
   * when the executable type is DP. Any other type, a missing variable, or a framework or SQL
   * error gives null, and those errors are only logged.
   */
  public String getVariableValueFromSTAsString( final String guid,final String val)
  {
    CfwContext.setContext(getConn(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
    String serviceTemplateGuid = guid;
    RequestContext requestContext =null;
    ProcedureConfiguration procedureConfiguration =null;
    String fileLoc = null;
    boolean isContextSetAlready =true; 
    try  {
     isContextSetAlready = SsaCommonUtil.setCfwContext();
     ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
     ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
     RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
     requestContext = requestMgr.getRequestContext(svcTemplate, null);
     ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
     Executable exec = svcConfig.getDefinition().getExecutable();      
     if(exec.getExecutableType() == ExecutableType.DP){
         procedureConfiguration  = (ProcedureConfiguration)svcConfig.getConfigDataObject(); 
         try{
         fileLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procedureConfiguration.getConfigData(), val);
         }catch (Exception e) {
           // ignore 
         }
     }
    }catch(CfwException e) {
      writeDebugMsgToJobLog("\n\nExecption while fetching the standbyPoolName "+ e.getMessage());
    }catch(SQLException e) {
      writeDebugMsgToJobLog("\n\nExecption while fetching the standbyPoolName "+ e.getMessage());
    }
    return fileLoc;
  }
  
  /**
   * The match is on display name, ignoring case, and the internal name of the matching workload is
   * returned. Null means no match or no name given.
   */
  private String validateWorkloadNameIgnoreCase(String workloadName ,String serviceTemplateGUID) {
    if ((workloadName == null) || workloadName.isEmpty())
      return null;
    List<WorkLoad> workloads;
    try {
      workloads = 
          WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(EMExecutionContext.getExecutionContext().getConnection(), 
          serviceTemplateGUID, EMExecutionContext.getExecutionContext().getLocale());
      // The first display name match wins, and a SQL error while fetching is logged and gives
      // null, the same as no match.
      for (Iterator iterator = workloads.iterator(); iterator.hasNext();) {
        WorkLoad workload = (WorkLoad)iterator.next();
        if (workloadName.equalsIgnoreCase(workload.getDisplayName())) {
          return workload.getName();
        }

      }

    } catch (SQLException e) {

      writeDebugMsgToJobLog("\n\nExecption while fetching the standbyPoolName " + e.getMessage());
    }
    return null;

  }


  
  /**
   * Deletes every deployment size association of the request so that a new one can be added. The
   * id must be numeric for BigDecimal, and a SQL failure fails the step.
   */
  private void detachWorkload(String m_requestId) throws ProcedureException{
    Connection conn = getConn();
    writeDebugMsgToJobLog("\nRequest id :"+m_requestId);
    BigDecimal m_parentRequestId = new BigDecimal(m_requestId);
    PreparedStatement pstmt=null;
    try{
      String sql = "DELETE SSA_DBAAS_REQ_DEPL_SIZE_ASSOC where request_id=?";
      pstmt = conn.prepareStatement(sql);
      pstmt.setBigDecimal(1, m_parentRequestId);
      pstmt.execute();
    }catch(SQLException e){
      mLogger.severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
      throw new ProcedureException("WorkLoad Name is not specified....");
    }finally{
      JDBCUtil.close(pstmt);
    }
  }
  
  /**
   * Builds the global and custom target property lists for the source PDB from the oracle_pdb
   * property definitions and stores them in TARGET_PROP_LIST and CUSTOM_TARGET_PROP_LIST; failures
   * are logged and do not stop the step.
   */
  private void updateTargetProperties(){
    
    m_tgtInputParam = new TargetPropertyInputParam();
    m_tgtInputParam.getTgtPorpList(PDB_TARGET_TYPE);
    List <TargetPropertyBean> m_targetPropList = null;
    m_targetPropList = m_tgtInputParam.getTargetPropList();
    List <TargetPropertyBean> m_targetPropListCustom = m_tgtInputParam.getTargetPropListCustom();
  try{
      writeDebugMsgToJobLog("Set the Target properties \n");
      setListValue("TARGET_PROP_LIST", TargetPropertyCommonUtil.getTargetListForInstances(m_targetPropList,m_srcPdbName,"GlobalProp", PDB_TARGET_TYPE));
       
       writeDebugMsgToJobLog("Set the Custom Target properties \n ");
       setListValue("CUSTOM_TARGET_PROP_LIST", TargetPropertyCommonUtil.getTargetListForInstances(m_targetPropListCustom,m_srcPdbName,"CustomProp", PDB_TARGET_TYPE));
   }catch(ProcedureVariableNotFoundException e){
     writeDebugMsgToJobLog("\n\nUnable to set Target Properties " + e.getMessage());
   }catch(SQLException e){
     writeDebugMsgToJobLog("\n\nUnable to set Target Properties " + e.getMessage());
   }catch(LockedVariableException e){
     writeDebugMsgToJobLog("\n\nUnable to set Target Properties " + e.getMessage());
   }
   
  }
  
  /**
   * Derives the work directory under the %emd_emstagedir% token from the current time in
   * milliseconds and the request id, for example "%emd_emstagedir%/<millis>_42", and places the
   * script input file inside it; a locked variable fails the step.
   */
  private void setVariables() throws ProcedureException
  {
    BigDecimal m_parentRequestId = new BigDecimal(m_requestId);
    String newDir = System.currentTimeMillis()+"_"+m_parentRequestId;
    String workDir = "%emd_emstagedir%/"+newDir;
    String ipFile = workDir+"/"+"scriptInputFile.txt";
    writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :"+workDir);
    writeDebugMsgToJobLog("\nSetting Variable PDBAAS_SSA_INPUT_FILE with value :"+ipFile);
 
    try
    {
      setVariableValue("WORK_DIR", workDir);
      setVariableValue("PDBAAS_SSA_INPUT_FILE", ipFile);
    }
    catch(LockedVariableException e){
      writeDebugMsgToJobLog("Failed to set WORK_DIR"+e.getMessage());
      mLogger.severe("Failed to set WORK_DIR...", e);
      throw new ProcedureException("PdbaasCreateInputParams step failed to set WORK_DIR... "+e.getMessage());
    }
  
    
  }
  
  /**
   * Defaults to false. If the destination pool has a PDBS_ENFORCE_CPU constraint, its value is
   * parsed with Boolean.valueOf, so only "true" in any case gives true; with several such
   * constraints the last one wins.
   */
  private Boolean fetchPoolConstraintValues() throws SQLException {
    Boolean enforeConstraint = Boolean.FALSE;
    ResourceProvider resourceProvider = SsaCommonUtil.getResourceProvider(m_destCdbPoolName, PDBAAS_POOL_TYPE);
    List<PlacementConstraint> constraintList = resourceProvider.getPlacementConstraints();
    for (PlacementConstraint constraint : constraintList) {
      String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
      String constraintValue = (String) constraint.getValueHolder().getValue();
      if("PDBS_ENFORCE_CPU".equals(constraintName)) {
        enforeConstraint = Boolean.valueOf(constraintValue);
      }
    }
    return enforeConstraint;
  }

  
  /**
   * Method to get calculated Maximum CPU percentage value from the cpu
   * requested
   *
   * @param conn
   *                   - Connection to the destination database
   * @param requestedCpu
   *                   - Requested CPU
   * @return Calculated Maximum CPU percentage value
   * @throws SQLException
   * @throws IOException
   */
  private String getMaxCPUPercentage(Connection conn,Double requestedCpu) throws SQLException, IOException {
    writeDebugMsgToJobLog("\n================================================================\n");
    writeDebugMsgToJobLog("\t\t\tMaximum CPU percentage");
    writeDebugMsgToJobLog("\n================================================================\n");
    
    // Example: 2 requested cores on a CDB with 8 cores gives "25.0"; the result is Double.toString
    // of the percentage, without rounding.
    double cpu = getCPUCount(conn);
    writeDebugMsgToJobLog("\nRequested CPU is: " + requestedCpu + " core(s)");
    Double cpuPercentage = (requestedCpu / cpu) * 100;
    writeDebugMsgToJobLog("\nMaximum CPU utlization is: " + cpuPercentage + "%");
    return cpuPercentage.toString();
  }

  /**
   * Method to get CPU cores from the database
   *
   * @return Cpu cores from db
   */
  private Double getCPUCount(Connection conn) throws SQLException, IOException {
    // A cached non-zero count is reused, while a count of 0.0 is fetched again on the next call.
    if (m_cpuCount != 0.0) {
      return m_cpuCount;
    }
    try {
      // The count comes from DatabasePoolFactory over the remote destination connection, and a SQL
      // failure is logged and rethrown.
      m_cpuCount = DatabasePoolFactory.instance().getCPUForDb(conn);
      writeDebugMsgToJobLog("\nDatabase caged to: " + m_cpuCount + " cores");
    } catch (SQLException e) {
      writeDebugMsgToJobLog("\nException while fetching cpu for : " + m_destCdbName
          + ".");
      mLogger.warning("Exception while fetching CPU for " + m_destCdbName + ". " + e.getMessage(), e);
      throw e;
    }  
    return m_cpuCount;
  }

  /**
   * Starts from the INIT_PARAMS list of the source service template, appends one entry per
   * workload attribute, and stores the result in INIT_PARAMS. The CPU and memory entries depend on
   * the destination version cut to two parts, so "19.3" is above 12.1 while "12.1" is not. Any
   * exception, including a number parsing error, is logged and leaves INIT_PARAMS as it was.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" }) 
  private void setInitParams() {
	  try {
		  wload = WorkLoadFactory.instance().fetchWorkLoadForRequest(EMSecurityContext.getConnection(), Long.parseLong(m_requestId), 
				  EMExecutionContext.getExecutionContext().getLocale());
		  // A template without an INIT_PARAMS list starts from an empty list.
		  List initParams = getVariableValueAsList(m_serviceTemplateGuid, "INIT_PARAMS");
		  if (initParams == null) {
			  initParams = new ArrayList();
		  }
		  // The storage flag, the destination version and the consumer group flag are read once,
		  // before the loop.
		  String enforceStorageConstraint = getVariableValueFromSTAsString(m_serviceTemplateGuid, "ENFORCE_STORAGE_CONSTRAINT");
		  String destDBVersion = getPropertyValue( m_destCdbName, m_destCdbType, "DBVersion");
		  String updatedDestDBversion = getUpdatedDBversion(destDBVersion, 2);
		  String consumerGroup = getVariableValueAsString("CREATE_CONSUMER_GROUP");
		  for (final ResourceAttribute attr:wload.getAttributes()) {
			  String attrValue = attr.getValue();
			  if(!(attrValue == null)) {
				  // Thousands separators are removed so that "1,024" parses as 1024.
				  attrValue = attrValue.replace(",", "");
			  }
				  // cpu_count is added only above version 12.1 and when CREATE_CONSUMER_GROUP is
				  // true; for example, "2" gives "*.cpu_count=2.0".
				  if (attr.getName().equals("CPU")) {
					  if (Double.parseDouble(updatedDestDBversion) > 12.1) {
						  if("true".equalsIgnoreCase(consumerGroup)) {
							  initParams.add("*.cpu_count=" + Double.parseDouble(attrValue));
						  }
					  }
				}
				else if(attr.getName().equals("Memory")) {
				if (Double.parseDouble(updatedDestDBversion) > 12.1) {
					initParams.add("*.memory="+ Double.parseDouble(attrValue));
				}
				}
				else if(attr.getName().equals("Sessions")) {
					// Sessions must be a whole number, so "300" gives "*.sessions=300"; a decimal
					// value throws and ends the method.
					String sessionNumber = attrValue;
					initParams.add("*.sessions="+ Integer.parseInt(sessionNumber));
				}
				else {
					// Any other attribute is scaled by 1024 when the template enforces storage, so
					// 10 becomes 10240 and is written as "*.storage=10240M".
					if("true".equalsIgnoreCase(enforceStorageConstraint)) {
						BigDecimal maxStorage = new BigDecimal(Double.parseDouble(attrValue)).multiply(new BigDecimal(1024));
						initParams.add("*.storage="+maxStorage.toBigInteger()+"M");
					}
				}
		  }
		  // The variable is written only after every attribute has been processed without error.
		  setListValue("INIT_PARAMS", initParams);
	  } catch (SQLException e) {
		  writeDebugMsgToJobLog("\n\nUnable to set the init parameters: " + e.getMessage());
		  mLogger.severe("Unable to set the init parameters. ", e);
	  } catch (Exception e) {
		  writeDebugMsgToJobLog("\n\nUnable to set the init parameters: " + e.getMessage());
		  mLogger.severe("Unable to set the init parameters. ", e);
	  }
	 
}


  /**
   * List counterpart of getVariableValueFromSTAsString: it returns null when the executable is not
   * a DP or the variable cannot be read, and every error is logged.
   */
  public List<String> getVariableValueAsList( final String guid,final String val)
  {
    CfwContext.setContext(getConn(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
    String serviceTemplateGuid = guid;
    RequestContext requestContext =null;
    ProcedureConfiguration procedureConfiguration =null;
    List<String> varValue = null;
    boolean isContextSetAlready =true; 
    try  {
     isContextSetAlready = SsaCommonUtil.setCfwContext();
     ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
     ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
     RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
     requestContext = requestMgr.getRequestContext(svcTemplate, null);
     ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
     Executable exec = svcConfig.getDefinition().getExecutable();      
     if(exec.getExecutableType() == ExecutableType.DP){
         procedureConfiguration  = (ProcedureConfiguration)svcConfig.getConfigDataObject(); 
         try{
           varValue = SsaDbProvCommonProcedureUtil.getVariableValueAsList(procedureConfiguration.getConfigData(), val);
         }catch (Exception e) {
         writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible "+val+"   "+ e.getMessage());
         }
     }
    }catch(CfwException e) {
      writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible "+val+"   "+e.getMessage());
    }catch(SQLException e) {
      writeDebugMsgToJobLog("\n\nExecption while fetching DP varaible "+val+"  " + e.getMessage());
    }
    return varValue;
  }

  /**
   * Does nothing when the source PDB already has a service template. Otherwise a template name is
   * required, must resolve to a GUID and must name an EMPTY_PDB template; the PDB is then
   * associated with it, the workload is associated through associateWL, and
   * PDBAAS_SSA_SERVICE_TEMPLATE_GUID is set. A SQL error while reading the template is only
   * logged.
   */
  private void updateServiceTemplateData() throws ProcedureException {

      // Service  template guid to be fetched from the pdb source  instance
      String serviceTemplateGuid = null;
      try {
       serviceTemplateGuid =
          SsaCommonUtil.getServieTemplateGuid(EMSecurityContext.getConnection(), m_srcPdbName, m_srcPdbType);
      if (!SsaCommonUtil.isNullOrEmpty(serviceTemplateGuid)) {
        writeDebugMsgToJobLog("PDB " + m_srcPdbName + " is associated with Service template.");
      } else {
        if (SsaCommonUtil.isNullOrEmpty(serviceTemplateGuid) &&
            SsaCommonUtil.isNullOrEmpty(m_serviceTemplateName)) {
          writeDebugMsgToJobLog("PDB " + m_srcPdbName +
                                " is not associated with any Service template." + 
                                "Enter the Service template name you want the PDB to be associated with.");
          throw new ProcedureException ("PDB " + m_srcPdbName +
          " is not associated with any Service template." + 
          "Enter the Service template name you want the PDB to be associated with.");
        }
        String templateGuid = SsaCommonUtil.getServiceTemplateGuid1(m_serviceTemplateName);
        if (SsaCommonUtil.isNullOrEmpty(templateGuid)) {
          writeDebugMsgToJobLog("Service template  " + m_serviceTemplateName +
                                " does not exist.Enter valid Service template name");
          throw new ProcedureException ("Service template  " + m_serviceTemplateName +
          " does not exists. Enter valid Service template name");
        }
        writeDebugMsgToJobLog("Associating database " + m_srcPdbName + " with Service template." +
                              m_serviceTemplateName);
        String createPDBOption = 
          getVariableValueFromSTAsString(templateGuid, "CREATE_PDB_OPTION");
        if(!"EMPTY_PDB".equalsIgnoreCase(createPDBOption)){
          writeDebugMsgToJobLog("The Pluggable database can be associated only with" + 
          "Service template of type Empty PDB." );
          throw new ProcedureException ("The Pluggable database can be asscoiated only with " + 
          "Service template of type Empty PDB." );
        }
        SsaCommonUtil.updateServiceTemplateData(templateGuid, m_srcPdbName);
          associateWL(templateGuid);
          try {
            setVariableValue("PDBAAS_SSA_SERVICE_TEMPLATE_GUID", templateGuid);
          } catch (LockedVariableException e) {
            writeDebugMsgToJobLog("Exception while setting Service template guid" +
                                  e.getMessage());
            mLogger.severe("Exception while set values for source PDB traget type.", new Object[] { e.getMessage()
              });
            throw new ProcedureException ("Exception while setting Service template guid" +
                                  e);
          }
      }
    }catch(SQLException e){
      mLogger.severe("Unable to get Service template details for the target. ", e);
    }
  }

  /**
   * Requires a workload name, maps it from display name to internal name, and associates its
   * deployment size with the request. Unlike the workload steps in execute(), existing
   * associations are not deleted first, and fetch or association SQL errors are only logged.
   */
  private void associateWL(String stGuid)throws ProcedureException {
      if(workloadName ==null || workloadName.length() == 0 ) {
        mLogger.severe("WorkLoad Name is not specified...."); 
        throw new ProcedureException ("WorkLoad Name is not specified....");
      }

    String convertedWorkloadName = validateWorkloadNameIgnoreCase (workloadName,stGuid); 
    workloadName = convertedWorkloadName;
      String deploymentSizeId = null;
      List<WorkLoad> workLoads = null;
      try {
        workLoads =
            WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(CfwContext.getContext().getConnection(),
                                                                       stGuid,
                                                                       CfwContext.getContext().getLocale());
      } catch (SQLException ee) {
        mLogger.severe("Error while fetching Workloads from Service Template...." + ee.getMessage());
      }
      if (workLoads != null) {
        for (WorkLoad load : workLoads) {
          // The match is on internal name, which a null from the conversion never equals, so an
          // unknown workload leads to no association.
          if (load.getName().equals(workloadName)) {
            deploymentSizeId = load.getDeploymentSizeId();
            break;
          }
        }
      }
      if (deploymentSizeId != null) {
        try {
          WorkLoadFactory.instance().associateWorkLoadWithRequest(CfwContext.getContext().getConnection(),
                                                                  Long.parseLong(m_requestId),
                                                                  deploymentSizeId);
        } catch (SQLException e) {
          mLogger.severe("Error while associating request Id with  workloads ...." + 
                         e.getMessage());
        }
      }

  }

  
}
