/*
 * Finishes moving or replacing a database service onto a destination database as one job step. The
 * step reads its procedure variables and branches on RAC versus single instance. It then applies,
 * to the destination targets, the image subscription, standby bookkeeping, service-instance
 * relocation or registration, target properties, cost center and ownership transfer. execute fixes
 * the order: fetchDpVarDetails must run first, because every later step reads the fields it fills,
 * and the RAC branch fills sids, which the per-instance loops for credentials, properties, cost
 * center and ownership then walk. Request properties are rows keyed by target GUID in
 * SSA_DBAAS_REQUEST_PROPERTIES, and standby moves rewrite those rows from the source to the
 * destination.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RequestUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.util.DbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * The fields carry state between the methods of one execute call. Methods other than execute
 * assume it has already filled them: queryEngine, sids, racHostlist, baseTargetType and the
 * variable-backed names.
 */
public class ReplaceInstance extends DbaasAbstractComputeStep
{

  private static Logger mLogger = Logger.getLogger(ReplaceInstance.class);

  /**
   * Pattern in java.text.SimpleDateFormat syntax: abbreviated weekday, day, abbreviated month,
   * four-digit year, 24-hour time and numeric zone offset.
   */
  public static final String DATE_FORMAT = "EEE, d MMM yyyy HH:mm:ss Z";

  /**
   * Returns one row per standby_database value stored for a primary's GUID. hextoraw turns the hex
   * GUID string bound at the placeholder into a raw value for the comparison.
   */
  private static final String GET_STANDBY_DATABASES_BY_GUID = "select property_value from ssa_dbaas$request_properties "
                                                      + "where property_name='standby_database' and "
                                                      + "target_guid=hextoraw(?)";

  private static final String DB_CRED_GUID = "dbCredGuid";
  private static final String HOST_CRED_GUID = "hostCredGuid";
  private static final String COMP_PROP_DATA_ENTITY_URN = "DATA_CONTENT_ENTITY_URN";
  /**
   * Target type used with DEST_POOL_NAME to look up the destination pool GUID, both for the image
   * subscription and as the key of the relocation map.
   */
  private static final String POOL_TYPE="oracle_cloud_zone";
  /**
   * Compared with the upper-cased ACTION_TYPE held in action. STANDBY_MOVE enables standby
   * credentials and standby property rewriting, and skips relocation and the domain property.
   */
  private static final String STANDBY_MOVE = "STANDBY_MOVE";
  /**
   * With this action, addStandbyProperties sets the sys monitoring credential on the new primary
   * and copies the source's standby_database rows to it.
   */
  private static final String PRIMARY_MOVE = "PRIMARY_MOVE";
  /**
   * Passed to setPrefferedCredentials as the credential owner for the standby targets. It matches
   * the user execute switches to around that call.
   */
  private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";

  // Variables to keep track of primary Target and host info
  private String srcDbName = null;
  private String srcDbType = null;
  private String destDbName = null;
  private String destDbType = null;
  private String srcDbZoneName = null;
  private String srcDbZoneType = null;
  private String destDbZoneName = null;
  private String destDbZoneType = null;
  private String destDbPoolName = null;
  private String destDbPoolType = null;
  private String hostName = null;
  private String memReqd = null;
  private String diskReqd = null;
  private String gdbName = null;
  private String requestId = null;
  private String dbInstanceSid = null;
  private String userName = null;
  private String sysPwd = null;
  private String serviceName = null;
  private String standbyDomainName = null;
  /**
   * Filled only in the RAC branch from queryEngine.getRacDbInstances. Its values are used as
   * instance target names for credentials, properties, cost center and ownership. It stays null
   * for single instance, so every loop over it checks for null and empty first.
   */
  private Map<String, String> sids = null;
  /**
   * Comma-split RAC_HOSTLIST, set only when that variable is non-blank. When it is null or empty,
   * setCostCenter skips the RAC ownership transfer through queryEngine.
   */
  private List<String> racHostlist = null;
  /**
   * Built in execute from the destination zone, the request ID and the step connection.
   * getRacHostList and setCostCenter depend on it, so they must not run before execute creates it.
   */
  private QueryEngine queryEngine = null;
  private String dbCredGuid                 = null;

  private String clusterName   = null;
  /**
   * Kept in a field so the anonymous EMWork in relocateServiceInstance can read it when it changes
   * the instance owner.
   */
  CfwServiceInstance selectedInstance = null;
  RequestManager reqManager = null;

  /**
   * Starts as the single-instance type and is switched to rac_database in execute's RAC branch.
   * The subscription, the monitoring credential and the domain-property GUID lookup all read it,
   * so they must run after that switch.
   */
  private String baseTargetType = "oracle_database";
  private String lsnrPort = null;

  private TargetInstance clusterTgt            = null;
  private TargetManager  tgtMgr                = null;


  private Map<String, String> standbySids             = null;

  /**
   * True only when STANDBY_AVAILABLE parses as true through Boolean.valueOf. For example, "TRUE"
   * gives true and "yes" gives false.
   */
  private boolean standbyConfigured = false;
  private String standbyAvailable = null;
  private boolean isCloneDB = false;

  private String provType = null;

  /**
   * ACTION_TYPE upper-cased in the execution locale. All comparisons against STANDBY_MOVE and
   * PRIMARY_MOVE use this field.
   */
  private String action = null;

  /**
   * The raw ACTION_TYPE value. relocateServiceInstance compares it case-sensitively with
   * "REPLACE", so "replace" does not trigger registration there.
   */
  private String m_actionType = null;
  /**
   * Read from COMMON_DOMAIN_NAME, the same variable as standbyDomainName. When set, execute
   * records it as the destination's COMMON_DOMAIN_NAME property.
   */
  private String primaryDBDomainName;
  private static final String CHARGEBACK_PARENT_ASSOC_TYPE = "chargeback_parent";
  private TargetPropertyInputParam m_tgtPropertyInputParam = null;
  private List <TargetPropertyBean> m_targetPropList = null;
  //SQl QUERY TO Fetch MIN time from V$DATABASE.
  public static final String GET_CREATED_DATE = "select TO_CHAR(created, 'DD-MM-YYYY') FROM  v$database";

  private static final String SYNC_MODE = "SYNC";

  public ReplaceInstance()
  {
    super();
  }

    /**
     * Runs the step in a fixed order. It loads the variables and builds the query engine, gathers
     * RAC or listener details, and sets standby preferred credentials. It then subscribes the
     * destination to the pool image and updates standby properties. Unless this is a standby move,
     * it relocates or registers the service instance. Last come target properties, cost center,
     * the domain property, ownership transfer and, for discover, the service template update.
     * Returns null because the step yields no value.
     */
    @Override
  public Object execute() throws ProcedureException
  {
    // Must come first: the QueryEngine below is built from destDbZoneName and requestId, and every
    // later step reads fields filled here.
    fetchDpVarDetails();
    writeDebugMsgToJobLog("\n\n--------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_INIT_DP"));
    writeDebugMsgToJobLog("\n\n--------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_INIT_VAL",
                          new Object[]{destDbZoneName, hostName, memReqd, diskReqd, gdbName, requestId,
                                       dbInstanceSid, userName}));

    mLogger.fine("Default target type : "+baseTargetType);

    // The query engine shares the step's connection from getConn() rather than opening its own.
    queryEngine = new QueryEngine(destDbZoneName, requestId, getConn());
    tgtMgr = TargetManager.getInstance();
    m_tgtPropertyInputParam  = new TargetPropertyInputParam();

    /*
     * Step 1: Check if it is a RAC or single instance request and accordingly get the database(s) information
     * This is required for cost center operations, and setting credentials.
     */
    try
    {

      // isRAC re-reads DEST_TARGET_TYPE on every call and treats rac_database or dbTypeRAC, in any
      // case, as RAC.
      if (isRAC())
      {
        /*
         * This is a RAC request, get database
         * 1. Cluster database name
         * 2. Database instances
         */
        mLogger.fine("This is a RAC request");

        clusterName = getVariableValueAsString("CLUSTERNAME");
        mLogger.fine("Cluster name : "+clusterName);
        try
        {
          // A lookup failure is only logged. clusterTgt then stays null and the step continues.
          clusterTgt = tgtMgr.getTargetInstance(clusterName, "cluster");

        }
        catch(TargetException e)
        {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_CLSTR_TGT_ERROR",
                                                                                                                      new Object[]{clusterName})
                                              +e.getMessage());
        }

        // Set before upsertTargetSubscriptionForDestDB and addStandbyProperties run. They look the
        // destination up by gdbName and this type, so a RAC lookup would otherwise use the
        // single-instance type.
        baseTargetType = "rac_database";
        mLogger.fine("Updating the target type to  : "+baseTargetType);

        String hostList = getVariableValueAsString("RAC_HOSTLIST");
        writeDebugMsgToJobLog("\nHost List = "+ hostList);
        mLogger.fine("Host list : "+hostList);
        // With RAC_HOSTLIST missing or blank, racHostlist stays null and setCostCenter later skips
        // the RAC ownership transfer.
        if(null != hostList && hostList.trim().length()>0)
         racHostlist = explodeString(hostList, ",");

        // The instance name prefix is the global name plus an underscore; for example, gdbName
        // "sales" gives "sales_".
        String sidFormat = gdbName+"_";
        mLogger.fine("SID format : "+sidFormat);
        try
        {
           // Unlike the cluster lookup above, an SQL failure here aborts the step. The outer catch
           // below prefixes the resource message to it again.
           sids = queryEngine.getRacDbInstances(sidFormat);
        }
        catch(SQLException e)
        {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")+e.getMessage());
          throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")+e.getMessage(), e);
        }

      }
      else
      {
        /*
        * Single Instance DB.
        * 1. Listener port.
        */
        lsnrPort = getVariableValueAsString("DB_TARGET_PORT");
        mLogger.fine("Listener port :"+lsnrPort);
      }

      // Standby preferred credentials are written while running as CLOUD_ENGINE_USER. Any
      // exception from that work, including the ProcedureException thrown by
      // setPreferredCredentialsForStandby, is wrapped with the target name.
      if(STANDBY_MOVE.equals(action))
      {// Set preferred credentials for the standby installations
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        try {
            sc.doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
              @Override
              public void doWork() throws Exception {
                setPreferredCredentialsForStandby();
                }
            });
         }
      catch (Exception e) {
          throw new ProcedureException("Error while creating and setting preferred credential for the target "+gdbName, e);
         }
      } 
 
      // Subscribe the cloned database
      upsertTargetSubscriptionForDestDB();
      // addStandbyProperties catches every Exception and only logs it, so standby bookkeeping
      // failures do not stop the step.
      addStandbyProperties();
    }
    catch(ProcedureException e)
    {
      // Every ProcedureException from the RAC lookup, the standby credentials or the subscription
      // is rewrapped here, prefixed with the request-status resource message.
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE")+e.getMessage(), e);
    }

    // Standby moves keep the existing service instance. For other actions, any exception escaping
    // relocateServiceInstance, such as a non-numeric ssaRequestId, aborts the step.
    if (!STANDBY_MOVE.equals(action)) {
      try
      {
        // Relocate the service instance to the cloned database.
        relocateServiceInstance();
      }
      catch(Exception e)
      {
        throw new ProcedureException("Exception during Service Instance registration...", e);
      }
    }
    // Target properties are saved and committed before the cost center step. A failure there rolls
    // back its own connection and aborts the step.
    setTargetProperty();
    /*
     * Step 2: Setting cost center
     * Setting cost center consists of following
     * 1. Setting the initial cost center attributes
     * 2. Transferring the ownership of the targets to cloud user
     */
    setCostCenter();
    // The domain is recorded only when COMMON_DOMAIN_NAME is set and this is not a standby move. A
    // GUID lookup failure is logged and the step goes on, and insert errors inside
    // addPropertyToPropertiesTable are only logged as well.
    if(!SsaCommonUtil.isNullOrEmpty(primaryDBDomainName) && !STANDBY_MOVE.equals(action))
    {
    	String targetGuid=null;
		try {
			targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbName,
					baseTargetType);
			addPropertyToPropertiesTable(targetGuid,"COMMON_DOMAIN_NAME",primaryDBDomainName);
		} catch (ServiceRequestException e) {
			writeDebugMsgToJobLog("\nUnable to get the target guid of the database. \n"+ e.getMessage());
		}
    }
    try
    {
      // getTargetGuid logs its own SQL errors and returns null, and a null GUID is handed to
      // changeOwnership as is. changeOwnership swallows its own failures, so this block rarely
      // reaches the catch.
      if(isRAC())
      {
        // Transfering ownership for RAC TARGETS. Start with cluster database then instances
         String targetGuid = getTargetGuid(destDbName, destDbType);
         changeOwnership(targetGuid);

        /*
         * Transferring ownership  for RAC DB instances
         */
        if(null != sids && !sids.isEmpty())
        {
          // Each sids value is an instance target name; its owner is changed as an oracle_database
          // target after the cluster database.
          Set<Map.Entry<String, String> > set = sids.entrySet();
          for (Map.Entry<String, String> me : set)
          {
            // The instance name is kept in a local variable, so destDbName still names the cluster
            // database when the discover branch below writes it into the service template.
            String instanceName = me.getValue();
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_IN_COST_CENTER", new Object[]{userName, me.getValue()}));
            /*
             * Transfer the ownership of the instance to cloud portal user.
             */
            targetGuid = getTargetGuid(instanceName, "oracle_database");
            changeOwnership(targetGuid);
         }
       }
      }
      else
      {// Single Instance DB Transfer the Ownership for Instance Target
       String targetGuid = getTargetGuid(destDbName, destDbType);
       changeOwnership(targetGuid);
      }
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog("\nUnable to change the Destination DB ownership. \n"+ e.getMessage());
      throw new ProcedureException("Unable to change the Destination DB ownership. ");
    }
    /*
     * if discover maintenance operation then update the service template table with DESTDB target name.
     */
    String purpose = null;
    // For discover, SERVICE_TEMPLATE_GUID is updated with destDbName. For RAC this is still the
    // cluster database name, because the loop above uses a local variable.
    purpose = getVariableValueAsString("MAINTENANCE_PURPOSE");
    if (!SsaCommonUtil.isNullOrEmpty(purpose) && (purpose.equalsIgnoreCase("discover")))
    {
      String templateGuid = getVariableValueAsString("SERVICE_TEMPLATE_GUID");
      SsaCommonUtil.updateServiceTemplateData(templateGuid, destDbName);
    }

    return null;
  }
  /**
   * It is used to relocate(cloning scenario,service instance will be not be deleted.) / register (Dicover MDF scenario) service instance.
   * @throws SQLException
   * @throws ProcedureException
   * @throws RequestException
   */
  private void relocateServiceInstance() throws SQLException, ProcedureException, RequestException
  {
    // Builds the relocation inputs. The source GUID goes into the obsolete list, the destination
    // zone becomes the resource provider, and a new service instance is mapped by pool GUID.
    // Relocation runs unless the purpose is discover. Registration and an owner change to userName
    // follow for discover or a REPLACE action.
    List <String> obsoleteServiceInstanceGUIDs = new ArrayList<String>();
    List <CfwManagedEntityInfo> rscProvEntities   = new ArrayList<CfwManagedEntityInfo>();
    // A missing or non-numeric ssaRequestId throws NumberFormatException before any catch here.
    // execute then wraps it as a registration failure.
    int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
    boolean isContextSetAlready = true;
    try
    {
      // The cloud framework context is set before the request manager is obtained from the
      // factory.
      isContextSetAlready = SsaCommonUtil.setCfwContext();
       RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
       reqManager = reqMgrFactory.getRequestManager();
       /*
        * 1. Source database is added to obsoleteServiceInstanceGUIDs as it will be dettached from CFW
        */
       String srcTargetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(srcDbName, srcDbType);
       obsoleteServiceInstanceGUIDs.add(srcTargetGuid);

       // 2. Get the resource provider entity for which service instance has to be attached
        CfwManagedEntityInfo rscProviderTgt = null;
        rscProviderTgt = new CfwManagedEntityInfo();
        rscProviderTgt.setTargetName(destDbZoneName);
        rscProviderTgt.setTargetType(destDbZoneType);

        try
        {
          // A missing zone GUID is logged, and the provider entity is still added with name and
          // type only.
          rscProviderTgt.setTargetGuid(SsaDbLifecycleOperationHelper.getTargetGuid(destDbZoneName, destDbZoneType));
        }
        catch (ServiceRequestException e) {
          mLogger.severe("Could not retreive "+destDbZoneName+" resource provider GUID."+e.getMessage());
        }
        rscProvEntities.add(rscProviderTgt);
        // Stays empty when the destination already has a service instance from this request.
        // Relocation and registration then receive an empty map.
        Map <String,Set<CfwServiceInstance>>    rscProvGuidToServices = new HashMap<String,Set<CfwServiceInstance>>(1);
        try
        {
          writeDebugMsgToJobLog("\n\n---------------------------\n\n");
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
          writeDebugMsgToJobLog("\n\n---------------------------\n\n");
          Set <CfwServiceInstance>      serviceInstances = new HashSet<CfwServiceInstance>(1);
          String entityGuid  = null;
          String dbTargetType = null;
          // 3. Get the database entity to set the Resource Provider , Oracle Homes
          if(isRAC())
            dbTargetType = "rac_database";
          else
            dbTargetType = "oracle_database";
           ManageableEntity zone       = new ManageableEntity("self_service_zone", getVariableValueAsString("DEST_ZONE_NAME"));
           ManageableEntity dataBase     = new ManageableEntity(dbTargetType, destDbName);
           ArrayList<ManageableEntity> list = new ArrayList<ManageableEntity>();
           list.add(dataBase);

           // 4. check destination database service instances exists (In case of Discover, service instances for destination database may exists or not)
            try
            {
              // Matches only instances whose CREATE_REQ_ID is this request, so an instance made by
              // another request does not count. An SQL error becomes a ProcedureException, which
              // is rethrown below to execute.
              entityGuid = checkserviceInstancesExists(getConn(), dataBase.getName(),dataBase.getType());
            }
            catch(SQLException ex)
            {
              throw new ProcedureException("Error fetching connection.",ex);
            }
           if (!SsaCommonUtil.isNullOrEmpty(entityGuid))
           {
             writeDebugMsgToJobLog("\n\t Target details already exists\n");
           }
           else
           {
             // Builds the new instance with the zone as resource provider, the target GUID from
             // TargetManager, and the Oracle homes found on the database hosts as resources. It is
             // keyed by the GUID of DEST_POOL_NAME.
             isContextSetAlready = SsaCommonUtil.setCfwContext();
             CfwServiceInstance serviceInstance = new CfwServiceInstance(dataBase.getName(), dataBase.getType());
             serviceInstance.setResourceprovider(zone);
             TargetInstance m_targetInstance = null;
             try
             {
              m_targetInstance = TargetManager.getInstance().getTargetInstance(dataBase.getName(),dataBase.getType());
             }
             catch(TargetException e)
             {
               throw new ProcedureException("Error retrieving destination database  details."+e.getMessage(), e);
             }
             serviceInstance.setTargetGuid(m_targetInstance.getGUID());
             serviceInstance.setResources(fetchOracleHomes());
             serviceInstances.add(serviceInstance);
             new SsaDbaasRequestModel();
             getVariableValueAsString("ssaRequestId");
             String strDestDBPoolName = getVariableValueAsString("DEST_POOL_NAME");
             // If the pool lookup fails, the ServiceRequestException jumps to the catch below.
             // Registration and the owner change are skipped, and the failure is only logged.
             String poolGuid =SsaDbLifecycleOperationHelper.getTargetGuid(strDestDBPoolName, POOL_TYPE);
             rscProvGuidToServices.put(poolGuid, serviceInstances);
           }
           try
           {
          String purpose = null;
          purpose = getVariableValueAsString("MAINTENANCE_PURPOSE");
          // A null purpose counts as non-discover, so relocation runs. Any exception from
          // relocation is only logged, and registration below still runs when it applies.
          if(!"discover".equalsIgnoreCase(purpose)){
        	  reqManager.relocateServiceInstance(obsoleteServiceInstanceGUIDs,
                                           ssaRequestId,
                                           rscProvEntities,
                                           rscProvGuidToServices);
          }
         }
        catch(Exception e)
        {
          writeDebugMsgToJobLog(" CfwException: relocateServiceInstance:: Cloud framework exception\n"+e.getMessage());
        }
        String purpose = null;
        purpose = getVariableValueAsString("MAINTENANCE_PURPOSE");
        // Registration and the owner change run for discover or an exact "REPLACE" in
        // m_actionType. Any other action ends after the relocation call.
        if((!SsaCommonUtil.isNullOrEmpty(purpose) && purpose.equalsIgnoreCase("discover")) || (!SsaCommonUtil.isNullOrEmpty(m_actionType) && "REPLACE".equals(m_actionType)))
        {
          try
          {
            reqManager.registerServiceInstance(ssaRequestId, rscProvGuidToServices);
          }
          catch (CfwException e)
          {
            writeDebugMsgToJobLog(" Discover ServiceInstance:: "+e.getMessage());
          }
          // getSelectedServiceInstance may throw ProcedureException, which is rethrown to execute,
          // or SQLException, which is only logged below.
          selectedInstance = getSelectedServiceInstance();
          EMSecurityContext sc = EMSecurityContext.getSecurityContext();
          try{
            // The ownership change of the service instance runs as SYSMAN and goes to userName.
            // Errors inside it are passed on and written to the job log.
            sc.doWorkAsUser("SYSMAN", new EMWork() {
              @Override
              public void doWork() throws Exception
              {
                try
                {
                  reqManager.changeOwnerShip(selectedInstance, userName);
                }
                catch (Exception e)
                {
                  throw e;
                }
              }
          });
         }
         catch(Exception e)
         {
           writeDebugMsgToJobLog(" CfwException: relocateServiceInstance:: Cloud framework exception\n"+e.getMessage());
         }
        }
      }
      catch(ServiceRequestException e)
      {
        writeDebugMsgToJobLog(" CfwException: relocateServiceInstance:: Cloud framework exception\n"+e.getMessage());
      }
      catch(ProcedureException e)
      {
        // Rethrown unchanged so execute can wrap it, unlike the service-request and SQL errors
        // that are only logged.
        throw e;
      }
      catch(SQLException e)
      {
        writeDebugMsgToJobLog(" CfwException: relocateServiceInstance:: Cloud framework exception\n"+e.getMessage());
      }
    }
    catch(ServiceRequestException e)
    {
      writeDebugMsgToJobLog(" CfwException: relocateServiceInstance:: Cloud framework exception\n"+e.getMessage());
    }
  }

  /**
   * Copies procedure variables into fields; an absent variable leaves its field null. gdbName and
   * destDbName both come from DEST_TARGET_NAME, and primaryDBDomainName and standbyDomainName both
   * from COMMON_DOMAIN_NAME. ACTION_TYPE is kept twice: raw in m_actionType and upper-cased in
   * action.
   */
  private void fetchDpVarDetails()
  {
    srcDbName    = getVariableValueAsString("SRC_TARGET_NAME");
    srcDbType    = getVariableValueAsString("SRC_TARGET_TYPE");
    destDbName   = getVariableValueAsString("DEST_TARGET_NAME");
    destDbType   = getVariableValueAsString("DEST_TARGET_TYPE");
    srcDbZoneName = getVariableValueAsString("zoneTargetName");
    mLogger.fine("Zone name : "+srcDbZoneName);
    srcDbZoneType = getVariableValueAsString("zoneTargetType");
    destDbZoneName = getVariableValueAsString("DEST_ZONE_NAME");
    mLogger.fine("Zone name : "+destDbZoneName);
    destDbZoneType = getVariableValueAsString("DEST_ZONE_TYPE");
    mLogger.fine("Zone name : "+destDbZoneType);
    destDbPoolName = getVariableValueAsString("DEST_POOL_NAME");
    mLogger.fine("Pool name : "+destDbPoolName);
    destDbPoolType = getVariableValueAsString("DEST_POOL_TYPE");
    mLogger.fine("Pool name : "+destDbPoolType);
    m_actionType = getVariableValueAsString("ACTION_TYPE");
    hostName     = getVariableValueAsString("SEL_HOST");
    mLogger.fine("Host name : "+hostName);
    memReqd = getVariableValueAsString("MEM_SIZE");
    mLogger.fine("Memory Required : "+memReqd);
    diskReqd = getVariableValueAsString("STORAGE_SIZE");
    mLogger.fine("Disk Required : "+diskReqd);
    gdbName = getVariableValueAsString("DEST_TARGET_NAME");
    mLogger.fine("Global DB Name : "+gdbName);
    requestId = getVariableValueAsString("ssaRequestId");
    mLogger.fine("Request ID : "+requestId);
    dbInstanceSid = getVariableValueAsString("DB_SID");
    mLogger.fine("DB Instance SID  : "+dbInstanceSid);
    userName      = getVariableValueAsString("ssaUser");
    mLogger.fine("SSA user name  : "+userName);
    primaryDBDomainName = getVariableValueAsString("COMMON_DOMAIN_NAME");
	mLogger.fine("Database Domain Name  : "+primaryDBDomainName);

    sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
    serviceName = getVariableValueAsString("DB_SERVICE_NAME");
    standbyDomainName = getVariableValueAsString("COMMON_DOMAIN_NAME");
    standbyAvailable = getVariableValueAsString("STANDBY_AVAILABLE");
    if (null != standbyAvailable) {
      // Boolean.valueOf is true only for "true" in any case. A null variable leaves
      // standbyConfigured false.
      standbyConfigured = Boolean.valueOf(standbyAvailable);
    }
    action = getVariableValueAsString("ACTION_TYPE");
    if (null != action) {
      // Upper-casing lets "standby_move" match STANDBY_MOVE. A null ACTION_TYPE leaves action
      // null, and both move branches are then skipped.
      action = action.toUpperCase(EMExecutionContext.getExecutionContext().getLocale());
    }
  }

  /**
   * Subscribes the destination database, found by gdbName and baseTargetType, to the image of the
   * destination pool. It must run after execute's RAC switch. A pool GUID failure is logged and
   * rethrown.
   */
  private void upsertTargetSubscriptionForDestDB() throws ProcedureException
  {
    try 
    {
      new SsaDbaasRequestModel();
      String strDestDBPoolName = getVariableValueAsString("DEST_POOL_NAME");
      String strPoolGuid = SsaDbLifecycleOperationHelper.getTargetGuid(strDestDBPoolName, POOL_TYPE);
      subscribeTarget(strPoolGuid, gdbName, baseTargetType);
    }
    catch(ServiceRequestException e) {
      mLogger.severe("Error in getting pool guid: "+e.getMessage());
      writeDebugMsgToJobLog("Error in getting pool guid"+e.getMessage());
      throw new ProcedureException("Error in getting pool guid"+e.getMessage(),e);
    }
  }

  /**
   * Looks up the image subscriptions for the pool and target type and takes the image ID of the
   * first one. It upserts a subscription linking the target, that image and the pool. With no
   * subscriptions it logs and skips. Every exception is logged and wrapped as ProcedureException.
   */
  private void subscribeTarget (String poolGuid, String targetName, String targetType) throws ProcedureException
  {
    writeDebugMsgToJobLog("\nPool Guid is :" +poolGuid);
    writeDebugMsgToJobLog("\nTarget Name is :" +targetName);
    writeDebugMsgToJobLog("\nTarget type is :" +targetType);
    try 
    {
      GIManager mgr = new GIManager(getConn());
      String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
      // Starts empty rather than null, so the emptiness check below also catches a pool with no
      // subscriptions.
      String imageGuid = "";
      writeDebugMsgToJobLog("Target Guid is :" +targetGuid);
      List<GISubscriptionObject> subscriptionList = mgr.getTargetSubscriptions(poolGuid, targetType);
      // Only the first element is read, so with several subscriptions the image depends on the
      // order GIManager returns.
      for(GISubscriptionObject subscriptionObj :subscriptionList) 
      {
        imageGuid = subscriptionObj.getmImageId();
        break;
      }
      if(SsaCommonUtil.isNullOrEmpty(imageGuid))
      {
        mLogger.fine("This pool is not subscribed to any Image, hence skipping target subscription");
        writeDebugMsgToJobLog("The pool is not subscribed to any Image, hence skipping target subscription");
      }
      else 
      {
        mLogger.severe("\ntargetGuid="+imageGuid, "\nimageGuid="+targetGuid,"\ngetPoolGuid="+poolGuid);
        mgr.upsertTargetSubscription(targetGuid, imageGuid, poolGuid);
      }
    }
    catch(ServiceRequestException e) {
      mLogger.severe("Error in getting target guid: "+e.getMessage());
      writeDebugMsgToJobLog("Error in getting target guid"+e.getMessage());
      throw new ProcedureException("Error in getting target guid"+e.getMessage(),e);
    }
    catch(SQLException e) {
      mLogger.severe("Error in getting target guid: "+e.getMessage());
      writeDebugMsgToJobLog("Error in getting target guid"+e.getMessage());
      throw new ProcedureException("Error in getting target guid"+e.getMessage(),e);
    }
    catch(Exception e) {
      mLogger.severe("Error in getting target guid: "+e.getMessage());
      writeDebugMsgToJobLog("Error in getting target guid"+e.getMessage());
      throw new ProcedureException("Error in getting target guid"+e.getMessage(),e);
    }    
  }
  
  /**
   * Looks up the GUID in mgmt$target by name and type. If several rows match, the last one wins;
   * if none match, null is returned. A SQLException is logged and also gives null. The
   * statement, result set and connection are closed here.
   */
  private String getTargetGuid(String targetName, String targetType) throws SQLException
  {
    mLogger.fine("Target Name: "+targetName + "   Target Type:" + targetType);
    String targetGuid = null;
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    final String GET_REQUEST_DATA = "select target_guid from mgmt$target where target_name=? and target_type=?";

    try{
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      if (conn != null) {
        pStmt = conn.prepareStatement(GET_REQUEST_DATA);
        pStmt.clearParameters();
        pStmt.setString(1, targetName);
        pStmt.setString(2, targetType);
        rs = pStmt.executeQuery();
        if (rs != null){
          while(rs.next()){
            targetGuid = rs.getString(1);
          }
          mLogger.fine("Target GUID:"+targetGuid);
        }
      }
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog("Unable to add the property to the properties table.\n"+e.getMessage());
    }
    finally
    {
      JDBCUtil.close(conn, pStmt, rs);
     }
    return targetGuid;
  }


  /**
   * Method to get the value of a property of the target from the properties table.
   * @param targetGuid
   * @param propertyName
   * @return
   */
  protected String getPropertyValue(String targetGuid, String propertyName)
  {
     // Returns the PROPERTY_VALUE of the last row matching the GUID and name, or null when none
     // match. An SQL error is logged and also gives null. The connection, statement and result set
     // are closed in the finally block.
     String propertyValue = null;
     Connection conn = null;
     ResultSet rs    = null;
     CallableStatement cStmt = null;

     try
     {
       // hextoraw converts the hex GUID string to a raw value for the comparison. prepareCall is
       // used here to run a plain SELECT.
       String insertSql = "SELECT PROPERTY_VALUE FROM SSA_DBAAS_REQUEST_PROPERTIES WHERE TARGET_GUID=hextoraw(?)" +
       				" AND PROPERTY_NAME=?";
       EMSecurityContext sc = EMSecurityContext.getSecurityContext();
       conn = EMSecurityContext.getConnection();

       cStmt = conn.prepareCall(insertSql);
       cStmt.clearParameters();
       cStmt.setString(1,targetGuid);
       cStmt.setString(2, propertyName);

       rs = cStmt.executeQuery();
       while(rs.next())
       {
         propertyValue = rs.getString("PROPERTY_VALUE");
       }
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog("Unable to add the property to the properties table.\n"+e.getMessage());
    } finally {
      JDBCUtil.close(conn, cStmt, rs);
    }
    return propertyValue;
  }

  /**
   * Method to save a property of the target in the properties table.
   * @param targetGuid
   * @param propertyName
   * @param propertyValue
   * @throws ProcedureException
   */
  protected void addPropertyToPropertiesTable(String targetGuid, String propertyName, String propertyValue) throws ProcedureException
  {

     // Inserts one row with positional values, so the binds must follow the table's column order:
     // GUID, name, value. No existing-row check is made; repeated calls with the same values
     // insert again unless a table constraint rejects them. SQL errors are only logged despite the
     // declared ProcedureException.
     Connection conn = null;
     CallableStatement cStmt = null;
     try
     {
       String insertSql = "INSERT INTO SSA_DBAAS_REQUEST_PROPERTIES VALUES(?,?,?)";
       EMSecurityContext sc = EMSecurityContext.getSecurityContext();
       conn = EMSecurityContext.getConnection();

       cStmt = conn.prepareCall(insertSql);
       cStmt.clearParameters();
       cStmt.setString(1,targetGuid);
       cStmt.setString(2, propertyName);
       cStmt.setString(3, propertyValue);
       cStmt.executeUpdate();
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog("Unable to add the property to the properties table.\n"+e.getMessage());
    } finally {
      JDBCUtil.close(conn, cStmt);
    }
  }
  /**
   * Method to remove the property from properties table
   * @param targetGuid
   * @param propertyName
   * @param propertyValue
   */
  protected void removePropertyFromPropertiesTable(String targetGuid, String propertyName, String propertyValue)
  {

     // Deletes only rows matching GUID, name and value together. Zero matches is not an error, and
     // SQL failures are only logged.
     Connection conn = null;
     CallableStatement cStmt = null;
     try
     {
       String insertSql = "DELETE FROM SSA_DBAAS_REQUEST_PROPERTIES WHERE TARGET_GUID=hextoraw(?) AND " +
       		"PROPERTY_NAME=? AND PROPERTY_VALUE=?";
       EMSecurityContext sc = EMSecurityContext.getSecurityContext();
       conn = EMSecurityContext.getConnection();

       cStmt = conn.prepareCall(insertSql);
       cStmt.clearParameters();
       cStmt.setString(1,targetGuid);
       cStmt.setString(2, propertyName);
       cStmt.setString(3, propertyValue);
       cStmt.executeUpdate();
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog("Unable to remove the property to the properties table.\n"+e.getMessage());
    } finally {
      JDBCUtil.close(conn, cStmt);
    }
  }

  protected void removeAllPropertiesFromPropertiesTable(String targetGuid)
  {

    // Deletes every property row for the GUID. The standby move uses it to clear the old standby
    // once its values have been copied.
    Connection conn = null;
    CallableStatement cStmt = null;
    try
    {
      String insertSql = "DELETE FROM SSA_DBAAS_REQUEST_PROPERTIES WHERE TARGET_GUID=hextoraw(?)";
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();

      cStmt = conn.prepareCall(insertSql);
      cStmt.clearParameters();
      cStmt.setString(1,targetGuid);
           cStmt.executeUpdate();
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog("Unable to remove the properties from the properties table.\n"+e.getMessage());
    } finally {
      JDBCUtil.close(conn, cStmt);
    }
  }
  /**
   * Prepare the Oracle Home List for mapping with resources of service instatnce
   * @return
   * @throws ServiceRequestException
   */
  private List<ManageableEntity> fetchOracleHomes() throws ServiceRequestException
  {
     // Gathers the host list, from getRacHostList for RAC or SEL_HOST otherwise, and asks
     // DbaasPoolMemberUtil for the home targets installed at DB_ORACLE_HOME_LOC on those hosts.
     // Each name becomes an oracle_home entity. Returns an empty list when no hosts or homes are
     // found.
     List<ManageableEntity> oracleHomes = new ArrayList<ManageableEntity>();
     List<String> hostsTargets = null;
     List<String> oracleHomeTargets = null;
     String hosts = null;
     String installLocation = getVariableValueAsString("DB_ORACLE_HOME_LOC");
     if(isRAC())
     {
       try
       {
         // A failed RAC lookup is logged and leaves hosts null, and the method then goes on with
         // that value.
         hosts = getRacHostList();
       }
       catch (ProcedureException e)
       {
         writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")+e.getMessage());
       }
     }
     else
     {
       hosts = getVariableValueAsString("SEL_HOST");
     }

     hostsTargets = SsaCommonUtil.explodeString(hosts, ",");

     if( null != hostsTargets && !hostsTargets.isEmpty())
     {
         DbaasPoolMemberUtil util = new DbaasPoolMemberUtil();
         oracleHomeTargets = util.getOracleHomeTargets(installLocation, hostsTargets);

         if(null != oracleHomeTargets)
         {
           for( String oracleHomeTarget : oracleHomeTargets)
           {
             mLogger.fine("Oracel Home Target:"+oracleHomeTarget);
             ManageableEntity oracleHome = new ManageableEntity("oracle_home", oracleHomeTarget);
             oracleHomes.add(oracleHome);
           }
         }
     }
     return oracleHomes;
  }

  /**
   * It is to get the RAC host list from database instance names.
   * @return
   * @throws ProcedureException
   */
  private String getRacHostList() throws ProcedureException
  {
    // Joins the keys of the RAC instance map with commas and strips the trailing comma. For
    // example, keys host1 and host2 give "host1,host2," and then "host1,host2". Key order follows
    // the map's iteration, and the result is null when no instances are found.
    StringBuffer racHosts = new StringBuffer();
    String hostList =  null;
    Map<String, String> clusterInstances = null;
    String sidFormat = gdbName+"_";
    mLogger.fine("SID format : "+sidFormat);

    try
    {
        clusterInstances = queryEngine.getRacDbInstances(sidFormat);
        if (null != clusterInstances && !clusterInstances.isEmpty())
        {
          Set<Map.Entry<String, String> > set = clusterInstances.entrySet();
          for (Map.Entry<String, String> me : set)
          {
            if(racHosts != null)
            {
              racHosts = racHosts.append(me.getKey());
              racHosts.append(",");
            }
          }
          if(racHosts != null && racHosts.length()>0)
            hostList = racHosts.substring(0, racHosts.length()-1);
        }

    }
    catch(SQLException e)
     {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")+e.getMessage());
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")+e.getMessage(), e);
     }
   return hostList;
  }
  /**
   * Method to get the service instance guid for the given target name and type created by the current request
   * @param conn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  private String checkserviceInstancesExists(Connection conn, String targetName, String targetType) throws SQLException
  {
      // Returns the INSTANCE_GUID of the last row matching name, type and this request's
      // CREATE_REQ_ID, or null when none match. The caller owns conn: only the statement and
      // result set are closed here. SQL errors propagate to the caller.
      String targetGuid = null;
      long ssaRequestId = Long.parseLong(getVariableValueAsString("ssaRequestId"));
      final String GET_REQUEST_DATA = "SELECT INSTANCE_GUID FROM GP_CFW_SVC_INSTANCES where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and CREATE_REQ_ID = ?";
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      try
      {
        pStmt = conn.prepareStatement(GET_REQUEST_DATA);
        pStmt.clearParameters();
        pStmt.setString(1, targetName);
        pStmt.setString(2, targetType);
        pStmt.setLong(3, ssaRequestId);
        rs = pStmt.executeQuery();
        if (rs != null)
        {
          while(rs.next())
          {
            targetGuid = rs.getString(1);
            targetGuid = rs.getString(1);
          }
        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rs);
      }
      return targetGuid;
  }

  /**
   * On one privileged connection, sets the cost center property to userName on the database, and
   * for RAC on each instance in sids. It then transfers target ownership through RequestUtil. A
   * single commit at the end means a failure rolls back both the properties and the transfers. The
   * connection is closed in every case.
   */
  private void setCostCenter() throws ProcedureException {
    writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COST_CENTER"));
    writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
    ManageableEntity dbInstanceME = null;
    Connection privConn = null;
    try {
      privConn = EMSecurityContext.getConnection(true);
      if (isRAC()) {
        // For RAC the cluster database gets the property first, then each sids value as an
        // oracle_database target.
        dbInstanceME = new ManageableEntity("rac_database", gdbName);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_COST_CENTER", new Object[]{userName, gdbName}));
        setCostCenterAttribute(userName, dbInstanceME, privConn);
        /*
         * Set cost center for Instances
        */
        if(null != sids && !sids.isEmpty())
        {
          Set<Map.Entry<String, String> > set = sids.entrySet();
          for (Map.Entry<String, String> me : set) {
            dbInstanceME = new ManageableEntity("oracle_database", me.getValue());
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_IN_COST_CENTER", new Object[]{userName, me.getValue()}));
            setCostCenterAttribute(userName, dbInstanceME, privConn);
          }
        }
      } else {
        dbInstanceME = new ManageableEntity("oracle_database", gdbName);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_SI_COST_CENTER", new Object[]{userName, gdbName}));
        setCostCenterAttribute(userName, dbInstanceME, privConn);
      }
      if (standbyConfigured) {
      }
      writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TRFR_OWNRSIP"));
      writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");

      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_ADD_PRIV"));
      /*
       * Transfering ownership for RAC TARGETS. Start with cluster database then instances
       */
      String dbEntityGuid = null;
      try {
        if (isRAC()) {
          // RAC ownership transfer is driven by racHostlist, not sids, and is skipped entirely
          // when RAC_HOSTLIST was blank.
          if (null != racHostlist && racHostlist.size() > 0) {
            dbEntityGuid = queryEngine.getRacDbInstanceEntityGuid(hostName, gdbName, "rac_database");
            RequestUtil.transferTargetOwnShip(privConn, dbEntityGuid, userName);
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_OWN_TRFRD", new Object[]{gdbName, userName}));
            String sidFormat = gdbName + "_";
            for (String host : racHostlist) {
              /*
               * Get database instance entity guid whose ownership has to be transferred to the user.
               */
              dbEntityGuid = queryEngine.getRacDbInstanceEntityGuid(host, sidFormat, "oracle_database");
              RequestUtil.transferTargetOwnShip(privConn, dbEntityGuid, userName);
              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_INST_TRFRD", new Object[]{sidFormat, userName}));
            }
          }
        } else {
          // Single instance: the database GUID is found by hostName (from SEL_HOST) and gdbName.
          dbEntityGuid = queryEngine.getDbInstanceEntityGuid(hostName, gdbName);
          RequestUtil.transferTargetOwnShip(privConn, dbEntityGuid, userName);
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SI_OWN_TRFRD", new Object[]{gdbName, userName}));
        }
        if (standbyConfigured) {
        }
      } catch (SQLException ex) {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_OWN_TRFR_FAILURE", new Object[]{userName}) +ex.getMessage());
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_OWN_TRFR_FAILURE", new Object[]{userName}) +ex.getMessage(), ex);
      }
      writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_DB_ZONE_ASSOC"));
      writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");
      //TODO: Should I add a rollback point before calling the association methods ??
      privConn.commit();
    } catch (Exception ex) {
      // Rollback undoes property saves and ownership transfers made on privConn. A rollback
      // failure is only logged, and the original exception is then rethrown as ProcedureException.
      try {
        if (privConn != null)
          privConn.rollback();
      } catch(SQLException e) {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_ROLLBACK_FAILURE")+e.getMessage());
      }
      writeDebugMsgToJobLog("\n\n" +ex.getMessage());
      throw new ProcedureException(ex.getMessage(), ex);
    } finally {
      JDBCUtil.close(privConn);
    }
  }

  /**
   * basic method to set cost center attribute.
   * @param userName
   * @param dbInstanceME
   * @throws ProcedureException
   */
  protected void setCostCenterAttribute(String userName, ManageableEntity dbInstanceME, Connection conn) throws ProcedureException {
    // Puts one INSTANCE-level orcl_gtp_cost_center property holding userName on the entity and
    // saves it on the caller's connection. No commit is made here, so the caller decides. Any
    // exception is logged and wrapped with the cost-assignment message.
    try
    {
      EntityManager entityManager = EntityManager.instance();
      TargetProperty tp = new TargetProperty("orcl_gtp_cost_center", userName, "INSTANCE");
      TargetProperty tgtProps[] = new TargetProperty[1];
      tgtProps[0] = tp;
      dbInstanceME.setProperties(tgtProps);
      ManageableEntity meList[] = new ManageableEntity[1];
      meList[0] = dbInstanceME;
      entityManager.saveProperties(conn, meList);
    }
    catch (InvalidEntityException ieEx)
    {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[]{userName});
      writeDebugMsgToJobLog(errorMsg+ieEx.getMessage());
      throw new ProcedureException(errorMsg+ieEx.getMessage(), ieEx);
    }
    catch(EntityException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[]{userName})+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[]{userName})+ex.getMessage(), ex);
    }
    catch(SQLException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[]{userName})+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[]{userName})+ex.getMessage(), ex);
    }
    catch(Exception ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[]{userName})+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[]{userName})+ex.getMessage(), ex);
    }
  }



  /**
   * PRIMARY_MOVE sets the sys monitoring credential on the new primary and copies the source's
   * standby_database rows to it. STANDBY_MOVE repoints the primary's row from the old standby to
   * the new one, copies service name, pool, standby name and domain to the new standby, and then
   * clears the old standby's rows. Every Exception is only logged.
   */
  private void addStandbyProperties() {

    Connection conn = null;
    try
    {
      /*
    	Add standby properties to primary database.
      */
      if (PRIMARY_MOVE.equals(action))
      {
	    /*
	    	Update the monitoring credential of the primary database with the sysdba role.
	    */
	    conn = EMSecurityContext.getConnection();
	    // The credential uses user sys with the sysdba role and the password from
	    // COMMON_DB_SYS_PASSWORD.
	    EMCredential emCred = DBCreds.createDBCreds("sys", sysPwd, "sysdba");
	    if (emCred != null)
	    {
	      writeDebugMsgToJobLog("\n Updating monitoring credentials of primary database with sysdba role.");
	      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
	      EMCredentialService cs = EMSecurityContext.getCredentialService();
	      // The credential is committed at once on this connection. The property inserts below use
	      // their own connections, so a later failure does not undo it.
	      cs.setMonitoringCredential(conn, gdbName, baseTargetType, "DBCredsMonitoring", emCred);
	      conn.commit();
	      writeDebugMsgToJobLog("\nSaved creds for primary database target");
	    }
	    String primaryGuid = SsaDbLifecycleOperationHelper.getTargetGuid(gdbName, baseTargetType);
	    getVariableValueAsString("DB_SERVICE_NAME");
	    /* Check if primary has standby db associated */
	    String targetGuid =SsaDbLifecycleOperationHelper.getTargetGuid(srcDbName, srcDbType);
	    // Standby rows are read from the source GUID and inserted under the new primary's GUID in
	    // list order. An empty list adds nothing.
	    List<String> standbyDatabaseList = getStandbyDatabasesByGuid(targetGuid);
	    if (standbyDatabaseList != null && !standbyDatabaseList.isEmpty())
	    {
	      for (int i=0; i< standbyDatabaseList.size(); i++)
	      {
	        addPropertyToPropertiesTable(primaryGuid, "standby_database", standbyDatabaseList.get(i));
	      }
	    }
      }
      else if (STANDBY_MOVE.equals(action)) //This is the standby move scenario or standby replace
      {
        // The primary is found in reverse: the row whose standby_database value equals the old
        // standby's name. If none exists, the repointing is skipped, but the standby's own
        // properties are still moved.
        String primaryGuid = getTargetGuidFromPropertiesTable("standby_database", srcDbName);
         if (null != primaryGuid) {
           addPropertyToPropertiesTable(primaryGuid, "standby_database", destDbName);
           removePropertyFromPropertiesTable(primaryGuid, "standby_database", srcDbName);
         }
         /*
          * #1. Add service name of new standby to destination database guid,Standby pool properties, Standby name and domain name.
          * #2. Remove all the properties of the old standby.
         */
         String srcTargetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(srcDbName, srcDbType);
         String destTargetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(destDbName, destDbType);
          addPropertyToPropertiesTable(destTargetGuid, "DB_SERVICE_NAME", serviceName);
         addPropertyToPropertiesTable(destTargetGuid, "STANDBY_POOL", destDbPoolName);
         // Read from the source before removeAllPropertiesFromPropertiesTable deletes the source
         // rows, so this order must be kept. A missing value inserts a null STANDBY_NAME.
         String standbyName = getPropertyValue(srcTargetGuid, "STANDBY_NAME");
         addPropertyToPropertiesTable(destTargetGuid, "STANDBY_NAME", standbyName);
         if (!SsaCommonUtil.isNullOrEmpty(standbyDomainName)) {
         addPropertyToPropertiesTable(destTargetGuid, "STANDBY_DOMAIN_NAME", standbyDomainName);
         }
         removeAllPropertiesFromPropertiesTable(srcTargetGuid);
      }
    }
    catch (Exception e)
    {
      writeDebugMsgToJobLog("\n\n" +e.getMessage());
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }
  /**
   * Method to get the standby databases associated with a primary database given by its GUID from the request properties table.
   * @param targetGuid
   * @return standby databases list
   * @throws SQLException
   */
  private List<String> getStandbyDatabasesByGuid(String targetGuid) throws SQLException {
    // Collects every standby_database value for the GUID. Returns an empty list, not null, when
    // nothing matches or an SQL error is logged.
    mLogger.fine("Target GUID: "+targetGuid);

    ArrayList<String> standbyDatabases = new ArrayList<String>();

    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      if (conn != null) {
        pStmt = conn.prepareStatement(GET_STANDBY_DATABASES_BY_GUID);
        pStmt.setString(1, targetGuid);
        rs = pStmt.executeQuery();
        if (rs != null){
          while(rs.next()) {
            standbyDatabases.add( rs.getString("property_value"));
          }
        }
      }
    }
    catch(SQLException e) {
      writeDebugMsgToJobLog("Unable to get the standby database details for the target GUID "+targetGuid+".\n"+e.getMessage());
    }
    finally {
      JDBCUtil.close(conn, pStmt, rs);
     }
    return standbyDatabases;
  }
  private String getTargetGuidFromPropertiesTable(String propertyName, String propertyValue)
  {
     // Returns the TARGET_GUID of the last row with the given name and value, or null when none
     // match or an SQL error is logged.
     String primaryGuid = null;
     Connection conn = null;
     ResultSet rs    = null;
     CallableStatement cStmt = null;

     try
     {
       String insertSql = "SELECT TARGET_GUID FROM SSA_DBAAS_REQUEST_PROPERTIES WHERE PROPERTY_NAME=?" +
       		" AND PROPERTY_VALUE=?";
       EMSecurityContext sc = EMSecurityContext.getSecurityContext();
       conn = EMSecurityContext.getConnection();

       cStmt = conn.prepareCall(insertSql);
       cStmt.clearParameters();
       cStmt.setString(1, propertyName);
       cStmt.setString(2, propertyValue);

       rs = cStmt.executeQuery();
       while(rs.next())
       {
         primaryGuid = rs.getString("TARGET_GUID");
       }
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog("Unable to get primary DB GUID from the properties table.\n"+e.getMessage());
    } finally {
      JDBCUtil.close(conn, cStmt, rs);
    }
    return primaryGuid;
  }

  /**
   * Method to set preferred credentials for the STANDBY installations created by standby move operation.
   * @throws ProcedureException
   */
  private void setPreferredCredentialsForStandby() throws ProcedureException
  {
    // Runs inside execute's doWorkAsUser block for CLOUD_ENGINE_USER. Sets sys preferred
    // credentials with destDbPoolName on the RAC cluster database and each sids instance, or on
    // the single database. Any exception is logged and wrapped.
    writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_PREF_CRED_ASS"));
    writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
    ManageableEntity dbStandbyInstanceME = null;
    Map <String, String> credGuidMap = null;
    try
    {
      if(isRAC())
      {
       dbStandbyInstanceME = new ManageableEntity("rac_database", destDbName);
       setPrefferedCredentials(dbStandbyInstanceME, "sys", sysPwd, false,destDbPoolName,null,CLOUD_ENGINE_USER);

       if(null != sids && !sids.isEmpty())
       {
         Set<Map.Entry<String, String> > set = sids.entrySet();
         for (Map.Entry<String, String> me : set)
         {
           dbStandbyInstanceME = new ManageableEntity("oracle_database", me.getValue());
           writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_IN_COST_CENTER", new Object[]{userName, me.getValue()}));
           setPrefferedCredentials(dbStandbyInstanceME, "sys", sysPwd, false,destDbPoolName,null, CLOUD_ENGINE_USER);
         }
       }
      }
      else
      {
        dbStandbyInstanceME = new ManageableEntity("oracle_database", destDbName);
        setPrefferedCredentials(dbStandbyInstanceME, "sys", sysPwd, false,destDbPoolName,null,CLOUD_ENGINE_USER);
      }
    }
    catch(Exception ecEx)
    {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");
      mLogger.severe("Exception thrown ",ecEx);
      writeDebugMsgToJobLog(errorMsg+ecEx.getMessage());
      throw new ProcedureException(errorMsg+ecEx.getMessage(),ecEx);
    }
  }

    /**
     * Method to get the Standby RAC DB SIDs.
     * @param gdbStandbyName
     * @param dbInstanceSid
     * @param queryEngine
     * @return standbySids
     * @throws ProcedureException
     */
    protected Map<String, String> getRACDbSids(String gdbStandbyName, String dbInstanceSid, QueryEngine queryEngine) throws ProcedureException
    {
      // The prefix joins the two arguments with an underscore; for example, "sb" and "x" give
      // "sb_x". The empty map made below is replaced by the query result, and an SQL error is
      // logged and wrapped.
      String standbySidFormat = gdbStandbyName+"_"+dbInstanceSid;
      Map<String, String> standbySids = new HashMap<String, String> ();
      try
      {
         standbySids = queryEngine.getRacDbInstances(standbySidFormat);
      }
      catch(SQLException e)
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")+e.getMessage());
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")+e.getMessage(), e);
      }
    return standbySids;
    }


    // TODO: Move this to a common place like ssaCommonUtil
    protected void createChargebackAssociation (Connection conn, ManageableEntity serviceInstance, ManageableEntity zone) throws ProcedureException {
      // Saves a chargeback_parent association from the service instance to the zone on the given
      // connection. Association and SQL errors are logged and wrapped with both entities' names
      // and types.
      try{
        AssocInstance assoc = new AssocInstance();
        assoc.setAssocType(CHARGEBACK_PARENT_ASSOC_TYPE);
        assoc.setSource(serviceInstance);
        assoc.setDestination(zone);
        AssociationManager.instance().saveAssocInstance(conn, assoc, true);
      }
      catch(AssociationException ae) {
         writeDebugMsgToJobLog("Unable to associate service instance "+ serviceInstance.getName() + " ("+serviceInstance.getType()+
                               ") with zone "+zone.getName() + " ("+zone.getType()+") "+ae.getMessage());
         throw new ProcedureException("Unable to associate service instance "+serviceInstance.getName() + " ("+serviceInstance.getType()+
                                      ") with zone "+zone.getName() + " ("+zone.getType()+") "+ae.getMessage(), ae);

      } catch(SQLException sqle) {
        writeDebugMsgToJobLog("Unable to associate service instance "+ serviceInstance.getName() + " ("+serviceInstance.getType()+
                              ") with zone "+zone.getName() + " ("+zone.getType()+") "+sqle.getMessage());
        throw new ProcedureException("Unable to associate service instance "+serviceInstance.getName() + " ("+serviceInstance.getType()+
                                     ") with zone "+zone.getName() + " ("+zone.getType()+") "+sqle.getMessage(), sqle);

      }


    }


  /**
   * Reads DEST_TARGET_TYPE on every call, so the result can differ only if that variable changes.
   * Both rac_database and dbTypeRAC count as RAC, ignoring case, and null counts as single
   * instance.
   */
  @Override
  public boolean isRAC()
  {
    String dbType = getVariableValueAsString("DEST_TARGET_TYPE");
    mLogger.info("Database type "+dbType);

    if(dbType!= null &&  ( dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC")))
      return true;
    else
      return false;
  }
  /**
   * Prepare selected service instance form request information specified by user
   * @return selectedInstance
   * @throws ProcedureException
   * @throws SQLException
   */
  private CfwServiceInstance getSelectedServiceInstance() throws ProcedureException, SQLException
  {
    // Describes the destination for the owner change: name and type, service type, target GUID and
    // current owner, pool GUID as resource provider, and display name. A TargetException from the
    // display-name lookup is logged and wrapped.
    CfwServiceInstance instance = new CfwServiceInstance(destDbName, destDbType);
    instance.setServiceType(DbaasService.getServiceType());

    String dbTargetGuid = SsaCommonUtil.getTargetGuid(destDbName, destDbType);
    instance.setTargetGuid(dbTargetGuid);
    String targetOwner = getTargetOwner(dbTargetGuid);
    instance.setTargetOwner(targetOwner);

    // Uses DEST_POOL_NAME with DEST_POOL_TYPE, unlike the relocation map, which pairs the pool
    // name with POOL_TYPE.
    String rscProvGuid1 = SsaCommonUtil.getTargetGuid(destDbPoolName, destDbPoolType);
    instance.setResourceProviderGuid(rscProvGuid1);

    String displayName = null;
    try
    {
     TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(destDbName, destDbType);
     displayName = tgtInst.getDisplayName();
    }
    catch(TargetException e)
    {
      writeDebugMsgToJobLog("Error retrieving destination database  details."+e.getMessage());
      throw new ProcedureException("Error retrieving destination database  details."+e.getMessage(), e);
    }
    instance.setTargetDisplayName(displayName);

    instance.setResourceProviderGuid(rscProvGuid1);

    return instance;
  }

  /**
  * Method to get the owner of the instance given a dbTargetGuid.
  * @param dbTargetGuid
  * @return instanceOwner
  * @throws SQLException
  */
 private String getTargetOwner(String dbTargetGuid) throws SQLException
 {
   // Reads the owner column of mgmt$target for the GUID. Returns the last row's owner, or null
   // when none match or an SQL error is logged.
   String instanceOwner = null;
   Connection conn = null;
   PreparedStatement pStmt = null;
   ResultSet rs = null;
   final String GET_INSTANCE_OWNER = "select owner from mgmt$target where target_guid=hextoraw(?) ";

   try{
     EMSecurityContext sc = EMSecurityContext.getSecurityContext();
     conn = EMSecurityContext.getConnection();
     if (conn != null) {
       pStmt = conn.prepareStatement(GET_INSTANCE_OWNER);
       pStmt.clearParameters();
       pStmt.setString(1, dbTargetGuid);
       rs = pStmt.executeQuery();
       if (rs != null){
         while(rs.next()){
           instanceOwner = rs.getString(1);
         }
         mLogger.fine("Instance Owner:"+instanceOwner);
       }
     }
   }
   catch(SQLException e)
   {
     writeDebugMsgToJobLog("Unable to get the target owner form the  properties table.\n"+e.getMessage());
   }
   finally
   {
     JDBCUtil.close(conn, pStmt, rs);
    }
   return instanceOwner;
 }

 /**
  * Transfers the TARGET object to userName from the current EM user. If userName is empty, it is
  * first set from the target's current owner; that value stays in the field for later calls.
  * Exceptions are caught and not passed on, so callers get no signal of the outcome.
  */
 public void changeOwnership(final String dbcsTargetGUID)
 {
     try
     { // transfer the target ownership to the SSA user

       if(SsaCommonUtil.isNullOrEmpty(userName)){
           userName = getTargetOwner(dbcsTargetGUID);
       }
       // The transfer is skipped when the current user already is userName, ignoring case. For
       // example, current "SYSMAN" and userName "sysman" do nothing.
       if((!EMExecutionContext.getExecutionContext().getEMUser().equalsIgnoreCase(userName)))
       {
         Set<String> secureObjGUIDS = new HashSet<String>();
         secureObjGUIDS.add(dbcsTargetGUID);
         Map<String, Set<String>> secClsToSecObjs = new HashMap<String, Set<String>>();
         secClsToSecObjs.put("TARGET", secureObjGUIDS);
         PrivilegesUtil.changeOwnerShipOfObject(secClsToSecObjs, EMExecutionContext.getExecutionContext().getEMUser(), userName);
       }
     }catch(Exception e)
     {
     }
  }

  /**
   * Loads CUSTOM_TARGET_PROP_LIST into the custom bean list. It then matches each custom property
   * definition's prop_disp_name against bean names, ignoring case. Each match becomes an INSTANCE
   * property of prop_type with the bean's value; for example, a bean X=v and a definition shown as
   * x with type t give t=v. The properties are saved on getConn() rather than the conn argument.
   */
  private void setCustomTargetPropertyAttributes(ManageableEntity dbInstanceME, Connection conn,String targetType) throws ProcedureException
  {
    m_tgtPropertyInputParam.getTgtPorpList(targetType);
    List <TargetPropertyBean> m_targetPropListCustom = m_tgtPropertyInputParam.getTargetPropListCustom();
    List<String> targetPropList = null;
    targetPropList  = getVariableValueAsList("CUSTOM_TARGET_PROP_LIST", null);
    TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_targetPropListCustom);
    EntityManager entityManager = EntityManager.instance();
    List targetMembersList = TargetPropertyCommonUtil.getCustomTargetPropMap(targetType);
    HashMap <String,String> targetMember = null;
    Iterator targetIterator = targetMembersList.listIterator();
    // Each match takes the next slot. Matches beyond the bean count would raise
    // ArrayIndexOutOfBoundsException, which happens before the try below.
    int size = m_targetPropListCustom.size();
    // The array is sized by the number of custom property beans. Unmatched slots stay null.
    TargetProperty tgtProps[] = new TargetProperty[size];
    int ctr =0;
    List <TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropListCustom();
    while (targetIterator.hasNext())
    {
      targetMember = (HashMap<String,String>)targetIterator.next();
      TargetProperty tp = null;
      for (TargetPropertyBean bean : m_targetPropList)
      {
         if (bean.getTargetProp().equalsIgnoreCase( targetMember.get("prop_disp_name")))
         {
           tp = new TargetProperty(targetMember.get("prop_type"), bean.getTargetPropValue(), "INSTANCE");
           tgtProps[ctr] = tp;
           ctr++;
         }
       }
     }
      dbInstanceME.setProperties(tgtProps);
    ManageableEntity meList[] = new ManageableEntity[1];
    meList[0] = dbInstanceME;
    try {
      entityManager.saveProperties(getConn(),meList);
    }
    catch (InvalidEntityException ieEx)
    {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY");
      writeDebugMsgToJobLog(errorMsg+ieEx.getMessage());
      throw new ProcedureException(errorMsg+ieEx.getMessage(), ieEx);
     }
    catch(EntityException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage(), ex);
    }
    catch(SQLException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage(), ex);
    }
    catch(Exception ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage(), ex);
    }
  }

  /**
   * Same matching as the custom variant, but for TARGET_PROP_LIST and the global property
   * definitions of the type. Matched INSTANCE properties are saved on getConn(). Save failures are
   * logged and wrapped with the target-property message.
   */
  private void setTargetPropertyAttributes(ManageableEntity dbInstanceME, Connection conn,String targetType) throws ProcedureException
  {
    m_tgtPropertyInputParam.getTgtPorpList(targetType);
    List <TargetPropertyBean> m_globalTargetPropList = m_tgtPropertyInputParam.getTargetPropList();
    List<String> targetPropList = null;
    targetPropList  = getVariableValueAsList("TARGET_PROP_LIST", null);
    TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_globalTargetPropList);
    EntityManager entityManager = EntityManager.instance();
    List targetMembersList = TargetPropertyCommonUtil.getTargetPropMap(targetType);
    HashMap <String,String> targetMember = null;
    Iterator targetIterator = targetMembersList.listIterator();
    int size = m_globalTargetPropList.size();
    TargetProperty tgtProps[] = new TargetProperty[size];
    int ctr =0;
    List <TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropList();
    while (targetIterator.hasNext())
    {
      targetMember = (HashMap<String,String>)targetIterator.next();
      TargetProperty tp = null;
      for (TargetPropertyBean bean : m_targetPropList)
      {
         if (bean.getTargetProp().equalsIgnoreCase( targetMember.get("prop_disp_name")))
         {
           tp = new TargetProperty(targetMember.get("prop_type"), bean.getTargetPropValue(), "INSTANCE");
           tgtProps[ctr] = tp;
           ctr++;
         }
       }
     }
    dbInstanceME.setProperties(tgtProps);
    ManageableEntity meList[] = new ManageableEntity[1];
    meList[0] = dbInstanceME;
    try {
      entityManager.saveProperties(getConn(),meList);
    }
    catch (InvalidEntityException ieEx)
    {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY");
      writeDebugMsgToJobLog(errorMsg+ieEx.getMessage());
      writeDebugMsgToJobLog("\n\n------------------------------------------------\n");
      throw new ProcedureException(errorMsg+ieEx.getMessage(), ieEx);
     }
    catch(EntityException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage(), ex);
    }
    catch(SQLException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage(), ex);
    }
    catch(Exception ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_TARGET_PROPERTY")+ex.getMessage(), ex);
    }
  }
  /**
   * Opens a privileged connection and applies global then custom target properties: to the RAC
   * cluster database and each sids instance, or to the single database. It commits at the end, and
   * on any exception rolls back, logs and rethrows. The connection is closed in the finally block.
   */
  private void setTargetProperty() throws ProcedureException {
    writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TARGET_PROPERTY"));
    writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
    ManageableEntity dbInstanceME = null;
    Connection privConn = null;
    try {
      privConn = EMSecurityContext.getConnection(true);
      if (isRAC()) {
        dbInstanceME = new ManageableEntity("rac_database", gdbName);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_TARGET_PROPERTY", new Object[]{gdbName}));
        writeDebugMsgToJobLog("\n\n------------------------------------------------\n");
        setTargetPropertyAttributes(dbInstanceME, privConn,"rac_database");
        setCustomTargetPropertyAttributes(dbInstanceME,privConn,"rac_database");
        if(null != sids && !sids.isEmpty()) {
          Set<Map.Entry<String, String> > set = sids.entrySet();
          for (Map.Entry<String, String> me : set) {
            dbInstanceME = new ManageableEntity("oracle_database", me.getValue());
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_IN_TARGET_PROPERTY", new Object[]{me.getValue()}));
            setTargetPropertyAttributes(dbInstanceME, privConn,"oracle_database");
            setCustomTargetPropertyAttributes(dbInstanceME,privConn,"oracle_database");

          }
        }
      } else {
        dbInstanceME = new ManageableEntity("oracle_database", gdbName);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_SI_TARGET_PROPERTY", new Object[]{gdbName}));
        writeDebugMsgToJobLog("\n\n------------------------------------------------\n");
        setTargetPropertyAttributes(dbInstanceME, privConn,"oracle_database");
        setCustomTargetPropertyAttributes(dbInstanceME,privConn,"oracle_database");
      }
      //TODO: Should I add a rollback point before calling the association methods ??
      privConn.commit();
    } catch (Exception ex) {
      try {
        if (privConn != null)
          privConn.rollback();
      } catch(SQLException e) {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_ROLLBACK_FAILURE")+e.getMessage());
      }
      writeDebugMsgToJobLog("\n\n" +ex.getMessage());
      throw new ProcedureException(ex.getMessage(), ex);
    } finally {
      JDBCUtil.close(privConn);
    }
  }
}
