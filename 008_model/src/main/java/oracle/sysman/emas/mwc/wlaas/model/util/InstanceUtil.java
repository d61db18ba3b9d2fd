/*
 * Builds and submits cloud framework requests for service instances: scale up and scale down with
 * a server count, start and stop through a job aimed at the domain's first server or cluster, and
 * scheduling or cancelling of a deletion request. Start and stop go through StartStopJobEMWork.
 * doWorkAsUser runs it as CLOUD_ENGINE_USER to fill in the job's targets, variables and
 * credentials, and the caller then submits it on the same connection with getRequestSubmission.
 * rescheduleService first looks up any pending deletion ID in GP_CFW_SVC_INSTANCES, then decides
 * whether to cancel it, reschedule it or submit a new one. The class also reads a few procedure
 * configuration flags and builds the admin console URL.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationResult;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.common.model.util.InstancePropUtil;

public class InstanceUtil extends BaseUtil
{

  /**
   * Names under which doWork attaches the host credential (keyed by the agent host target) and the
   * domain credential set (keyed by the domain target) to the job.
   */
  private static final String AGENT_HOST_CREDS = "agentHostCreds";
  private static final String WLS_DOMAIN_CREDS = "WLDomainCreds";
  private static final String COMMAND = "command";
  /**
   * Job variable names and values; doWork always adds startStopOption=viaAdminServer,
   * blackout=false and blackout_type=patch_blackout, then a command of start or shutdown.
   */
  private static final String START_STOP_ACTION = "startStopOption";
  private static final String VIA_ADMIN_SERVER = "viaAdminServer";
  private static final String BLACKOUT_TYPE = "blackout_type";

  private static final String PATCH_BLACKOUT = "patch_blackout";

  private static final String START_COMMAND = "start";
  private static final String STOP_COMMAND = "shutdown";

  /* Name for the blackout parameter */
  private static final String BLACKOUT = "blackout";

  /**
   * Property names read from each domain member in getWeblogicConsoleURL to find the admin server,
   * whether SSL is on, and which port to use.
   */
  private static final String IS_ADMIN_SERVER = "isAdminServer";
  private static final String ATTRIB_LISTEN_PORT = "ListenPort";
  private static final String ATTRIB_SSL_LISTEN_PORT = "SSLListenPort";
  private static final String IS_SSL_LISTEN_PORT = "SSLListenPortEnabled";

  /**
   * Lifecycle markers given to StartStopJobEMWork to choose the command variable.
   */
  private static final String START_INSTANCE = "START";
  private static final String STOP_INSTANCE = "STOP";

  /**
   * Compared, ignoring case and surrounding blanks, with the status type name of the first cancel
   * result.
   */
  private static final String ERROR = "ERROR";

  private static final Logger log = Logger.getLogger(InstanceUtil.class);

  /**
   * Reads the deletion request ID of an instance by name and type; getDeletionRequestId binds the
   * type to composite_application_system.
   */
  private static final String SERVICE_DELETION_REQ_ID_QUERY = "SELECT DEL_REQ_ID from GP_CFW_SVC_INSTANCES where INSTANCE_NAME  = ? " +
                                                              "and INSTANCE_TYPE = ?";

  /**
   * True only when exposeAdminURLs is set and trims to 1; a missing value or any other text, such
   * as 0 or yes, gives false.
   */
  public static boolean getExposeAdminURLSetting(ProcedureConfiguration proc)
  {
    String exposeAdminURLs = getScalarValueAsString("exposeAdminURLs", proc.getConfigData());
    return (exposeAdminURLs != null) && 
           (exposeAdminURLs.trim().equalsIgnoreCase("1"));
  }

  public static String getServerStartupArguments(ProcedureConfiguration proc)
  {
    return getScalarValueAsString("startupArguments", proc.getConfigData());
  }

  public static String getAdminServerStartupArguments(ProcedureConfiguration proc)
  {
    return getScalarValueAsString("startupArgumentsAdmin", proc.getConfigData());
  }

  /**
   * Same rule as getExposeAdminURLSetting, but the comparison is case sensitive, which makes no
   * difference for the value 1.
   */
  public static boolean getExposeAdvancedSettings(ProcedureConfiguration proc)
  {
    String exposeAdvancedSettings = getScalarValueAsString("exposeAdvancedSettings", proc.getConfigData());
    return (exposeAdvancedSettings != null) &&
           (exposeAdvancedSettings.trim().equals("1"));
  }
  
  /** Submit a scale up request for the given service to the specified
   *  schedule.
   */

  public static int submitScaleUpRequest(String serviceName, int numberOfServers, Schedule schedule, Connection conn)
  throws Exception {
    RequestContext reqContext = getRequestContext(serviceName, "WLAAS", "SCALE_UP",
                                                  WLSRemoteOpUtil.generateRequestDesc(serviceName, "Scale Up"));
    // The count is stored as text in the request's DP parameters (3 becomes "3"), and the start
    // schedule is set before submission so the framework runs the request at the scheduled time.
    ConfigData outerCdpData = getDpParameters(reqContext);
    setScalarValueAsString("numberOfServers", Integer.toString(numberOfServers), outerCdpData);
    reqContext.setStartSchedule(schedule);
    
    // Submits on the caller's connection and returns the ID the framework gives the request.
    int requestId = submitAndGetRequestId(reqContext, conn);
    return requestId;
  }

    /** Submit a scale down request for the given service to the specified
     *  schedule.
     */
  public static int submitScaleDownRequest(String serviceName, int numberOfServers, Schedule schedule, Connection conn)
  throws Exception {
    // Mirrors submitScaleUpRequest, differing only in the SCALE_DOWN action and the description.
    RequestContext reqContext = getRequestContext(serviceName, "WLAAS", "SCALE_DOWN",
                                                  WLSRemoteOpUtil.generateRequestDesc(serviceName, "Scale Down"));
    ConfigData outerCdpData = getDpParameters(reqContext);
    setScalarValueAsString("numberOfServers", Integer.toString(numberOfServers), outerCdpData);
    reqContext.setStartSchedule(schedule);
    
    int requestId = submitAndGetRequestId(reqContext, conn);
    return requestId;
  }

    /** 
     * Inner class to perform the start/stop operations as a trusted user
     */
  private static class StartStopJobEMWork implements EMWork
  {
    private String _wlsDomainTargetName;
    private String _serviceName;
    private OracleConnection _conn;
    /**
     * Request ID stored by getRequestSubmission; it stays 0 until that method is called.
     */
    private long _result;
    private String _lifecycle;
    /**
     * When true, doWork replaces _job with the context's job, empties the service configuration
     * map, syncs the configuration and adds a skip entry; when false it only fills in the job that
     * was passed in.
     */
    private boolean _submitJob;
    private Job _job;
    private RequestContext _context;

    public StartStopJobEMWork(String wlsDomainTargetName, String serviceName, OracleConnection conn, String lifecycle, Job job, 
        boolean submitJob, RequestContext context)
    {
      this._wlsDomainTargetName = wlsDomainTargetName;
      this._serviceName = serviceName;
      this._conn = conn;
      this._lifecycle = lifecycle;
      this._context = context;
      this._job = job;
      this._submitJob = submitJob;
    }
        
    public void doWork() throws Exception
    {
    	/* Obtain the wls domain target instance */
    	TargetManager tm = TargetManager.getInstance();
    	// Resolving the domain target, its EMD URL and its agent target each throws
    	// IllegalArgumentException on failure, before the job is changed at all.
    	TargetInstance wlsDomainTarget = tm.getTargetInstance(_wlsDomainTargetName, "weblogic_domain");
    	if (wlsDomainTarget == null) {
    		throw new IllegalArgumentException(
    				"No weblogic domain target found " + _wlsDomainTargetName);
    	}

    	/* Get the EMD url */
    	String emdURL =
    			BaseUtil.getEMDUrl(_wlsDomainTargetName, "weblogic_domain",
    					_conn);
    	if (emdURL == null) {
    		throw new IllegalArgumentException(
    				"Cannot find EMD Url for weblogic domain target " +
    						_wlsDomainTargetName);
    	}

    	/* Check if the agent is associated */
    	TargetInstance agentTarget = null;
    	try {
    		// The agent target is found through the domain's EMD URL, and any exception during the
    		// lookup is wrapped in an IllegalArgumentException.
    		String agentTargetName = BaseUtil.getAgentTargetName(emdURL);
    		agentTarget = tm.getTargetInstance(agentTargetName, "oracle_emd");
    	} catch (Exception e) {
    		throw new IllegalArgumentException(
    				"No associated agent target found for weblogic domain target ",
    				e);
    	}

    	if (agentTarget == null) {
    		throw new IllegalArgumentException(
    				"No associated agent target found for weblogic domain target " +
    						_wlsDomainTargetName);
    	}

    	/* Get the host name of the agent target */
    	String agentHost = agentTarget.getHost();

    	/* Build the domain credential */
    	EMCredentialReferenceForCredSet domainCredRefSet =
    			BaseUtil.getDomainPreferredCredReference();
    	// The domain preferred credential set is bound to this domain target before it is attached
    	// to the job.
    	domainCredRefSet.setTargetName(wlsDomainTarget.toString());
    	EMCredentialReferenceForCredSet set = domainCredRefSet;

    	String credGuid = null;

    	/* Now build the host credential and the job step */
    	EMSecurityContext.getSecurityContext();
    	EMCredentialService cs = EMSecurityContext.getCredentialService();
    	
      EMCredentialReference emHostCredsRef = null;
      // The host credential comes from one of two sources, depending on the service's instance
      // property: the service instance owner's host credential, or the zone's preferred credential
      // looked up by its GUID.
      boolean isUseUserSpecifiedCreds = InstancePropUtil.isUseSsaUserCreds(_conn,_serviceName);
    	
      if (isUseUserSpecifiedCreds) {
          String svcInstanceOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName(_serviceName,_conn);
          emHostCredsRef = CommonUtil.getHostCredReference(svcInstanceOwner);
      } else { 
    	    String zoneName = WlaasUtil.getZoneFromInstanceName(_serviceName, _conn);
     	    credGuid = WlaasUtil.getZonePreferredCredentialGuid(zoneName, _conn);
     	  emHostCredsRef = (EMCredentialReference)cs.getCredentialReference(credGuid);
      }
      
    	// The job's own target is the domain's first server when the service topology is
    	// NO_CLUSTER, and its first cluster otherwise.
    	String tgtName = null;
    	String tgtType = null;

    	/* See whether the service is single server or cluster */
    	if (WlaasUtil.getTopologyByServiceName(_serviceName, _conn) == WlaasUtil.Topology.NO_CLUSTER)
    	{
    		/* Apparently a single server */
    		tgtName = WlaasUtil.getFirstServerTargetName(_wlsDomainTargetName);
    		tgtType = "weblogic_j2eeserver";
    	} else
    	{
    		tgtName = WlaasUtil.getFirstClusterTargetName(_wlsDomainTargetName);
    		tgtType = "weblogic_cluster";
    	}

    	/* Setup the parameters for the job */
    	List<Parameter> paramList = new ArrayList<Parameter>();
    	paramList.add(new Parameter(START_STOP_ACTION, VIA_ADMIN_SERVER));
    	paramList.add(new Parameter(BLACKOUT, "false"));
    	paramList.add(new Parameter(BLACKOUT_TYPE, PATCH_BLACKOUT));

    	// A lifecycle other than START or STOP adds no command variable, leaving three parameters.
    	if (START_INSTANCE.equals(_lifecycle))
    		paramList.add(new Parameter(COMMAND, START_COMMAND));
    	else if (STOP_INSTANCE.equals(_lifecycle))
    		paramList.add(new Parameter(COMMAND, STOP_COMMAND));

    	// toArray given a one-slot array still returns an array sized to the list, here three or
    	// four parameters.
    	Parameter[] params = paramList.toArray(new Parameter[1]);

    	/* Build the target for the job */
    	Target jobTarget = new Target(tgtName, tgtType);
    	// The host and domain targets only key the two job credentials; the job itself is given
    	// jobTarget as its only target.
    	Target hostTarget = new Target(agentHost, "host");
    	Target domainTarget =
    			new Target(_wlsDomainTargetName, "weblogic_domain");
    	
      // With _submitJob set, the job given to the constructor is replaced by the job held in the
      // context.
      if (_submitJob)
        _job = BaseUtil.getJobFromRequestContext(_context);
        
    	_job.setTargets(new oracle.sysman.emSDK.job.model.Target[] {jobTarget});
    	String jobTargetType = "weblogic_j2eeserver";
    	
      // The configuration map is emptied before the job is changed and before it is synced.
      if (_submitJob)
         _context.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap().clear();
         
    	_job.setTargetType(jobTargetType);
    	_job.addVariables(params);
    	_job.addJobCredential(hostTarget, AGENT_HOST_CREDS, emHostCredsRef);
    	_job.addJobCredential(domainTarget, WLS_DOMAIN_CREDS, set);
    	
    	if (_submitJob) {
    	  /* sync with configuration */
        BaseUtil.syncConfiguraguration(_context);
             
        // After the sync, a skip key is added whose ValueHolder has a null value and is described
        // as a STRING.
        ValueDescriptor vd = new ValueDescriptor("skip",
                                                  "skip",
                                                  false, 
                                                  false, 
                                                  null, 
                                                  ValueType.STRING);
        _context.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap().put("skip", new ValueHolder(vd,null));
      } 
    	
   }
   
    /**
     * Submits the context prepared by doWork on the same connection and keeps the ID; the callers
     * shown invoke it after doWorkAsUser has returned.
     */
    public void getRequestSubmission() throws Exception {
      _result = BaseUtil.submitAndGetRequestId(_context, _conn);
    }
    
    public long getRequestSubmissionResult() {
   	  return _result;
    }
    
  } // StartStopJobEMWork end

  /**
   * Runs doWork as CLOUD_ENGINE_USER to set up a START job and returns the work without submitting
   * it; a caller that passed submitJob true must then call getRequestSubmission.
   */
  public static EMWork prepareJobForStartInstance(String wlsDomainTargetName, String serviceName, Job job, 
    boolean submitJob, RequestContext context, OracleConnection conn) throws Exception {
        String lifecycle = START_INSTANCE;
        StartStopJobEMWork work =
            new StartStopJobEMWork(wlsDomainTargetName, 
                                   serviceName, 
                                   conn, 
                                   lifecycle, 
                                   job, 
                                   submitJob, 
                                   context);
        EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", work);
        return work;
  }
  
  /**
   * STOP counterpart of prepareJobForStartInstance: same setup, with a shutdown command.
   */
  public static EMWork prepareJobForStopInstance(String wlsDomainTargetName, String serviceName, Job job, 
    boolean submitJob, RequestContext context, OracleConnection conn) throws Exception {
     String lifecycle = STOP_INSTANCE;
     StartStopJobEMWork work =
       new StartStopJobEMWork(wlsDomainTargetName, 
                              serviceName, 
                              conn, 
                              lifecycle, 
                              job, 
                              submitJob, 
                              context);
     EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", work);
     return work;
  }
  
    /**
     * Start a service instance
     */
  public static long startServiceInstance(String wlsDomainTargetName, String serviceName, String serviceType, 
        OracleConnection conn) throws Exception {
    // Each start builds a fresh START request context; because submitJob is true, the job fetched
    // here is replaced inside doWork by the context's job.
    RequestContext context =
      getRequestContext(serviceName, serviceType, "START", WLSRemoteOpUtil.generateRequestDesc(serviceName, "Start Instance"));
    Job job = BaseUtil.getJobFromRequestContext(context);
    
    StartStopJobEMWork work = (StartStopJobEMWork)prepareJobForStartInstance(wlsDomainTargetName, serviceName, job, true, context, conn);
    work.getRequestSubmission();
    return work.getRequestSubmissionResult();
  }

    /**
     * Stop a service instance
     */
  public static long stopServiceInstance(String wlsDomainTargetName, String serviceName, String serviceType,
        OracleConnection conn) throws Exception {
    RequestContext context =
      getRequestContext(serviceName, serviceType, "STOP", WLSRemoteOpUtil.generateRequestDesc(serviceName, "Stop Instance"));

    Job job = BaseUtil.getJobFromRequestContext(context);
    StartStopJobEMWork work = (StartStopJobEMWork)prepareJobForStopInstance(wlsDomainTargetName, serviceName, job, true, context, conn);
    work.getRequestSubmission();
    return work.getRequestSubmissionResult();
  }

  /**
   * Returns the DEL_REQ_ID of the named instance, or -1 when there is no row, the column is null
   * or empty, or the query fails with a SQLException, which is only logged. With several rows, the
   * last one read wins; for example, rows 17 then empty give -1.
   */
  private static int getDeletionRequestId(String serverName, Connection conn) {
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    int retVal = -1;
    try  {
      stmt = (OraclePreparedStatement)conn.prepareCall(SERVICE_DELETION_REQ_ID_QUERY);
      stmt.setString(1, serverName);
      stmt.setString(2, "composite_application_system");
      result = (OracleResultSet)stmt.executeQuery();
      while (result.next()) {
        String delId = result.getString(1);
        if (!isNullOrEmpty(delId)) {
          retVal = Integer.parseInt(delId);
        } else {
          retVal = -1;
        }
      }
    }
    catch (SQLException ex) {
      retVal = -1;
      log.warning("Error getting RequestIds for Middleware Service: " + serverName, ex);
    }
    finally {
      // Closes the statement and result set on every path; the connection stays open for the
      // caller.
      JDBCUtil.close(stmt, result);
    }
    return retVal;
  }
  /** 
   * Potentially cancel the current schedule (if any), and schedule the deletion at the specified time 
   */
  public static long rescheduleService(String serviceName, 
                                         String serviceType, 
                                         Schedule newSchedule, 
                                         Connection conn) throws Exception {
    // A result of -1 means no deletion request is pending for this service.
    int deletionId = getDeletionRequestId(serviceName, conn);
    boolean isContextSetAlready = true;
    try {
        // The flag from setCfwContext is handed to removeCfwContext in the finally block; if
        // setCfwContext itself throws, the initial value true is passed instead.
        isContextSetAlready = setCfwContext();
        RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
        // A null schedule means cancel: a pending deletion is cancelled, and with none pending
        // nothing happens and -1 is returned; this branch makes no commit.
        if (newSchedule == null) {
          if (deletionId != -1) {
            // cancel the request and return
            List<Integer> argList = Arrays.asList(new Integer[] { new Integer(deletionId) });
            List<OperationResult> opResultList = reqMgr.cancelRequests(argList, false);
            // check the status
            if ((opResultList != null) && (opResultList.size() > 0)) {
              // Only the first result is checked; an ERROR status turns its log text into the
              // message of the thrown Exception.
              String name = opResultList.get(0).getStatus().getStatusType().name();
              if ((name != null) && (name.trim().equalsIgnoreCase(ERROR))) {
                String logMsg = opResultList.get(0).getStatus().getLog();
                throw new Exception(logMsg);
              }
            }
          }
        } else {
          // With a schedule, a missing deletion is submitted as a new DELETE request, an existing
          // one is moved to the new schedule, and both paths commit.
          if (deletionId == -1) {
            RequestContext ctx =
              getRequestContext(serviceName, serviceType, "DELETE", WLSRemoteOpUtil.generateRequestDesc(serviceName, "Delete WebLogic Instance"));
            ctx.setStartSchedule(newSchedule);
            Map<String, RequestExecutionData> reqMap = reqMgr.submitRequest(ctx);
            // The new ID is read from the map entry keyed by the context's current action name; if
            // that entry is absent, -1 is returned even though the request was submitted.
            RequestExecutionData requestExecutionData = reqMap.get(ctx.getCurrentRequestAction().getName()); 
            if (requestExecutionData != null) {
              deletionId = requestExecutionData.getRequestId();
            }
            if (log.isFineEnabled()) {
              log.fine("Request submitted, Id = " + deletionId);
            }
          } else {
            reqMgr.rescheduleRequest(deletionId, newSchedule);
          }
          conn.commit();
        }
      }
      catch (RequestException e) {
        // Both failure paths roll back and rethrow with only a message: the first localized
        // message of the RequestException, or the SQLException's localized message.
        log.severe("Request Exception got while re-scheduling", e);
        JDBCUtil.forceTransactionRollback(conn);
        throw new Exception(((LocalizableString) e.getLocalizedMsgs().get(0)).getLocalizedString());
      }
      catch (SQLException e) {
        log.severe("SQL Exception got while re-scheduling", e);
        JDBCUtil.forceTransactionRollback(conn);
        throw new SQLException(e.getLocalizedMessage());
      }
      finally {
        removeCfwContext(isContextSetAlready);
      }
    // Returns the cancelled, rescheduled or newly submitted deletion ID, or -1.
    return deletionId;
  }
  
  /**
   * Returns an empty string when admin URLs are not exposed for the service, or when no member of
   * the domain is a weblogic_j2eeserver whose isAdminServer is YES in any case.
   */
  public static String getWeblogicConsoleURL(String serviceGuid,String domainName, OracleConnection conn) throws Exception {
    /* Get the console url for this service instance */
    String url = "";
    
    boolean exposeAdminURLs = WlaasUtil.getExposeAdminURLSettingByServiceGuid(serviceGuid, conn);
    
    if(exposeAdminURLs) 
    {
    
        String SSLListenPortEnabled = null;
        String protocol = null;
        String host = null;
        String port = null;
    
        TargetManager tgtManager = TargetManager.getInstance();
    
        Collection<TargetInstance> members = tgtManager.getMembers(domainName, "weblogic_domain");

        for (TargetInstance memInstance : members)
        {
              //We need to detect Admin Server which is of target type 'weblogic_j2eeserver' and has 'isAdminServer' property set as YES
              if (!memInstance.getType().equals("weblogic_j2eeserver"))
                  continue;
              
              String isAdminServer = memInstance.getProperty(IS_ADMIN_SERVER);
              if ("YES".equalsIgnoreCase(isAdminServer))
              { 
                  host = memInstance.getHost();
                  SSLListenPortEnabled = memInstance.getProperty(IS_SSL_LISTEN_PORT);
              
                  // SSLListenPortEnabled equal to true in any case selects https with
                  // SSLListenPort; anything else selects http with ListenPort.
                  if ("true".equalsIgnoreCase(SSLListenPortEnabled))
                  {
                      protocol = "https";
                      port = memInstance.getProperty(ATTRIB_SSL_LISTEN_PORT);
                  }
                  else
                  {
                      protocol = "http";
                      port = memInstance.getProperty(ATTRIB_LISTEN_PORT);
                  
                  }
                  host = memInstance.getHost();

                  url = protocol + "://" + host + ":" + port;
                  // Stops at the first admin server found among the members.
                  break;
              }
        }

    //Console url.
        if (url.length() > 0)
            url = url + "/console";
    }
    
    return url;
  }

}
