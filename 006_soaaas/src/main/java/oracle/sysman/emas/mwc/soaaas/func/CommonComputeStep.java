/*
 * Serves as the shared base for procedure steps. The framework entry point execute(context, args)
 * stores the current procedure, the job owner, the configuration and procedure managers, the
 * execution data and the context in fields, then hands control to the subclass's execute(args).
 * The remaining helpers build on that state: they read and write procedure variables (defaulting
 * to the stored execution data), write timestamped lines to the job's output and error writers,
 * and query request, template, reservation and target tables through getConn(). Methods that use
 * m_cd, m_m, m_cm or m_context give useful results only after execute has run. Many of them also
 * need variables such as ssaRequestId, zoneTargetName or fmwHome to be present.
 */
package oracle.sysman.emas.mwc.soaaas.func;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/*
 * This is the base class for all steps involved in provisioning
 * Contains many common methods used by other subclasses
 */

@SuppressWarnings(value = { "unchecked", "unused", "rawtypes" })
public abstract class CommonComputeStep implements Function

{

    // Assigned only inside execute. While it is null, writeToJobLog silently drops every message.
    private ExecutionContext m_context;

  /**
   * This method is called by server (actually by infra) when executing a step
   * @param context - transient context of execution
   * @param args - method defined step arguments 
   * @return output of a step
   */
  public Object execute(ExecutionContext context, Object[] args)
           throws ProcedureException
  {
          // Per-run state is captured before delegating, so the subclass's execute(args) can rely
          // on the getters and variable helpers below.
          m_current_procedure = context.getCurrentProcedure();
          m_sc_user_name = context.getJobOwner();
          // Returning configuration manager(cm), manager(m) and data(cd)
          try
          {

                  // Both managers are obtained from ProcedureManagerFactory on the current
                  // connection. m_m creates the scalar values appended by setListData and
                  // setMapData, and m_cm creates the values returned by toScalar.
                  m_cm = ProcedureManagerFactory.instance(this.getConn())
                          .getConfigurationManager();
                  m_m =  ProcedureManagerFactory.instance(this.getConn()).getManager();
                  // m_cd is the ConfigData that every variable helper falls back to when it is
                  // passed a null ConfigData.
                  m_cd = context.getExecutionData();
                  // This is the last assignment in the try. If getConn() throws, this call does
                  // not set m_context, so the error message in the catch reaches the job log only
                  // if m_context was already set.
                  m_context =  context;

          }
          catch (SQLException e)
          {
                  // The SQLException is replaced by a ProcedureException with a fixed text, so
                  // neither the job log nor the thrown exception carries the database error
                  // message.
                  writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");
                  throw new ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
          }

          // This is an abstract method defines the step functionality.
          // Subclasses must implement this method
          return execute(args);
  }

  // Returns null until execute has run; registerExecutionIdWithCfw depends on it for the execution
  // GUID.
  public ExecutionContext getExecutionContext() {
       return m_context;
  }  
  
  // Subclass hook, invoked only after the fields above are filled. Implementations may therefore
  // use getExecData, getProcedureManager, toScalar and the variable helpers.
  public abstract Object execute(Object[] args) throws ProcedureException;

  /**
   * Always use this method for getting the connection.
   * @return database connection
   */
  public Connection getConn() throws SQLException {
        // Each call asks the thread's EMExecutionContext for its connection. Helpers call this
        // repeatedly rather than keeping the result, and they never close the connection
        // themselves.
        return EMExecutionContext.getExecutionContext().getConnection();
  }

  /**
   * Returns the zone's preferred named credential as "name:owner".
   * @return credential name and owner, or null if the zone credential is not a named credential
   */
  public String getCredential() throws Exception {
    // The zone credential GUID comes from the zone target's normal_credential_guid property. Only
    // a named-credential reference yields name and owner, so a credential-set reference returns
    // null. Example: name NC1 with owner OWNER1 gives "NC1:OWNER1", which getEMCredRef later
    // splits back on CRED_SEP.
    String credGuid = getZonePreferredCredentialGuid();
    EMCredentialInfo credInfo = null;
    // The returned context is discarded. The call precedes getCredentialService here, as it does
    // in every other credential helper in this class.
    EMSecurityContext.getSecurityContext();
    EMCredentialService credService = EMSecurityContext.getCredentialService();
    EMCredentialReference credRef = credService.getCredentialReference(credGuid);
    if (credRef instanceof EMCredentialReferenceForCredName) {
      credInfo = ((EMCredentialReferenceForCredName) credRef).getCredentialInfo();
    }
    String credNorm = null;
    if (credInfo != null) {
      credNorm = credInfo.getCredName() + CRED_SEP + credInfo.getCredOwner();
    }

    return credNorm;
  }
  
  // The locale comes from the thread's execution context, not from the ExecutionContext captured
  // in execute.
  public Locale getLocale() {
    return EMExecutionContext.getExecutionContext().getLocale();
  }

  
  /**
   * Gets the current time stamp for logging purpose and for methods needing time stamp
   * @return time stamp
   */
  public static Timestamp getTimeStamp(){
		// Timestamp.toString yields a "yyyy-mm-dd hh:mm:ss.f…" form. The log helpers wrap it as
		// "[<timestamp>] " in front of each message.
		return new Timestamp(new Date().getTime());
  }

  /**
   * Writes an ERROR message to the job log. Used for Error messages
   *
   * @param msg The message to be written into the log
   *
   */
  public void writeErrMsgToJobLog(String msg)
  {
	 // Passing true routes the message to the job's error writer instead of its output writer.
	 writeToJobLog("[" + getTimeStamp() + "] " + msg,true);
  }

  /**
   * Writes a DEBUG message to the job log. Used in Print statements during debugging.
   *
   * @param msg The message to written into the log
   *
   */
  public void writeDebugMsgToJobLog(String msg)
  {
     // No line end is appended, so consecutive calls run together on one line.
     // writelnDebugMsgToJobLog appends NEWLINE.
     writeToJobLog("[" + getTimeStamp() + "] " + msg,false);
  }

  
  /**
   * Writes a DEBUG message in a new line to the job log.
   *
   * @param msg The message to written into the log
   *
   */
  public void writelnDebugMsgToJobLog(String msg)
  {
     // Most helpers in this class use this variant, so each message ends up on its own line in the
     // job output.
     writeToJobLog("[" + getTimeStamp() + "] " + msg + NEWLINE,false);
  }
  
 /**
  * Writes the message to deployment procedure log
  *
  * @param message 
  */
 private void writeToJobLog(String message, boolean bStderr) {
   // Each message fetches a fresh writer from the context and closes it in finally, so every call
   // is a separate write, flush and close. IOException and SQLException are only logged to the
   // class logger, so a logging failure does not abort the step.
   Writer writer = null;
 	try {
 			// With no stored context, the message is dropped without any error.
 			if (m_context != null) {
                                if (bStderr) {
                                  writer = m_context.getErrorWriter(getConn());
                                } else {
                                    writer = m_context.getOutputWriter(getConn());
                                }
				if (writer != null) {
					writer.write(message);
				}
			}

 	} catch (IOException e) {
 		logger.severe("Error occured while logging data", e);
 	} catch (SQLException e) {
 		logger.severe("Error occured while logging data", e);
 	} finally {
 		// The writer is flushed before it is closed so the message is pushed out even if close
 		// behaves differently; close failures are only logged.
 		if (writer != null) {
 			try {
 				writer.flush();
 				writer.close();
 			} catch (IOException e) {
 				logger.severe("Unable to close writer", e);
 			}
 		}
 	}

  }  
   
  /**
   * Pass the varibale name and list of values to this method and it will
   * set the configuration data.
   * @param VarName
   * @param listvalues
   * @param cFigData
   * @throws LockedVariableException
   * @throws SQLException
   */
  public static void setListValue(String VarName,List<String> listvalues,ConfigData cFigData)
    throws LockedVariableException, SQLException {

    // Static, so it takes its connection from EMSecurityContext rather than getConn(). A new
    // ListValue replaces the variable's whole value, unlike setListData, which appends. An empty
    // list sets an empty ListValue. VarName must exist in cFigData, because getVar's result is
    // used without a null check.
    ProcedureConfigurationManager cm = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getConfigurationManager();
    ListValue<ScalarValue> mlist = cm.createListValue();
    ScalarValue mScalar;
    for(String dir:listvalues) {
        mScalar = cm.createScalarValue();
        mScalar.setActualValue(dir);
        mlist.add(mScalar);
    }
    if (mlist != null) {
      Variable var = cFigData.getVar(VarName);
      var.setValue(mlist);
    }
  }
 
  /**
   * Splits the comma separated host list.
   * @param hostsList
   * @return list of hosts
   */
    protected List<String> getHosts(String hostsList){
        // No trimming is done and String.split drops trailing empty tokens: "h1, h2," gives ["h1",
        // " h2"]. The list from Arrays.asList is fixed-size. addHostsToTargetList trims each entry
        // later.
        return  Arrays.asList(hostsList.split(","));
    }
    
  /**
   * Gets the internal software library path of the physical profile
   * used by the service template of the request.
   * 
   * @return profilePath
   * @throws SQLException
   */
  public String getProfilePath () throws SQLException {

	// Resolves the path in three steps: request → service template GUID → payload URN → software
	// library internal path. The result is also stored in the profilePath field, which
	// getProfileVersion reads.
	writelnDebugMsgToJobLog("Getting profile properties");
    String profileUrn = getPhysicalProfileUrn();
	  
	writelnDebugMsgToJobLog("Profile URN: '"+profileUrn+"'");
	
	  try {
		// A provision context for the current user is set before the component lookup and removed
		// in finally, so it does not outlive this call even when the lookup fails.
		FmwProvcommonSwlibManager.getInstance()
          .setProvisionContext(this.getConn(),
                               EMExecutionContext.getExecutionContext().getEMUser());

      ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      // Any exception from URN parsing or the component lookup is caught below and rethrown as
      // SQLException with the original as cause, so callers deal with a single checked type.
      String compName =  cmgr.getComponentInternalPath(URN.fromString(profileUrn));
	  profilePath =  compName;
	  
	} catch (Exception e) {

    		writeErrMsgToJobLog("Failed to get Profile Path."+"Exception : " + e.getLocalizedMessage());
    		throw new SQLException("Failed to get Profile Path.", e);
	} finally {
			
		  // The provision context is always removed, even after a failure.
		  FmwProvcommonSwlibManager.getInstance().removeProvisionContext();
		
	}
	  
	  
	writelnDebugMsgToJobLog("Profile internal path: '"+profilePath+"'");

    return profilePath;
  }

  // outerCdpData is ignored; this overload only forwards to getProfilePath().
  public String getProfilePath (ConfigData outerCdpData) throws Exception {
	  return getProfilePath();
  }


  /**
   * Loads the config plan of the profile.
   * 
   * @return the config plan
   * @throws Exception
   */
  public ConfigPlan getConfigPlan() throws Exception {
    // Resolves the profile path first (which sets the profilePath field), then reads the config
    // plan through a clone context built for that path with the English locale.
    String profileLocation =  getProfilePath(null);
    FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
    EMExecutionContext ec = EMExecutionContext.getExecutionContext();
    Connection conn = ec.getConnection();
    mgr.setProvisionContext(conn, ec.getEMUser());

    mgr.setProvisionContext(conn, ec.getEMUser());
    // Loads the profile at profileLocation into an FmwProvisioningContext; the config plan is
    // taken from that context.
    FmwProvisioningContext context = FmwProvisioningFactory.instance().initializeContextForClone(profileLocation, conn, Locale.ENGLISH, null);
    ConfigPlan plan = context.getConfigPlan();
    
    return plan;
  }

  /**
   * Gets the profile version.
   * @return the profile version as a String
   * @throws Exception
   */
  public String getProfileVersion() throws Exception {
    // Reads the profilePath field, which only getProfilePath sets. Call getProfilePath,
    // getConfigPlan or initializeMemoryAndCPUUsagePerInstance first so the field is filled.
    FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
    EMExecutionContext ec = EMExecutionContext.getExecutionContext();
    Connection conn = ec.getConnection();
    mgr.setProvisionContext(conn, ec.getEMUser());
    FmwProfileComponent comp = new FmwProfileComponent();
    comp.read(profilePath, conn, Locale.ENGLISH);
    
    return comp.getProfile().getVersion();
  }
  
  // An explicit non-empty argument is stored as given. A null or empty argument is replaced by the
  // maximum over the profile's servers. The results go to the computedMemoryUsagePerServer and
  // computedCpuUsagePerServer variables through setScalarData.
  protected void initializeMemoryAndCPUUsagePerInstance(String maxCpuUsageOfServers, String maxHeapSizeOfServers) throws Exception{
		 // This local shadows the field, but getProfilePath has already written the same value to
		 // the field.
		 String profilePath =  getProfilePath(null);
		 
        FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
        EMExecutionContext ec = EMExecutionContext.getExecutionContext();
        Connection conn = ec.getConnection();
        mgr.setProvisionContext(conn, ec.getEMUser());
        FmwProfileComponent comp = new FmwProfileComponent();
        comp.read(profilePath, conn, Locale.ENGLISH);
        
        List<WebLogicServer> servers = comp.getProfile().getServers();
        
        if(maxHeapSizeOfServers == null || maxHeapSizeOfServers.isEmpty())
        {
        	// Example: server heaps of 512 and 1536 give 1.5, stored as the string "1.5".
        	maxHeapSizeOfServers =  String.valueOf(getMaxHeapSizeOfServers(servers));
        }
        setScalarData("computedMemoryUsagePerServer",maxHeapSizeOfServers);
        
        if(maxCpuUsageOfServers == null || maxCpuUsageOfServers.isEmpty())
        {
        	maxCpuUsageOfServers = String.valueOf(getMaxCpuUsageOfServers(servers));
        }
        setScalarData("computedCpuUsagePerServer",maxCpuUsageOfServers);
        
        // The CFW context is cleared only when every earlier statement succeeds; an exception
        // skips this line.
        CfwContext.removeContext();
}

	/**
	 * @param servers
	 * @return the largest max heap of the servers, rounded up to two decimals
	 */
	public static float getMaxHeapSizeOfServers(List<WebLogicServer> servers) {
		// Follows the code's "convert to GB" step by dividing by 1024 and rounding up to two
		// decimals. Example: a largest heap of 1000 gives 1000*100/1024 = 97.65625, ceil 98,
		// result 0.98. An empty list gives 0.0.
		float maxHeap = 0.0f;
		
        for (WebLogicServer wlserver : servers)
        {
        	int tempMaxHeap = wlserver.getMaxHeap();
            
        	if (tempMaxHeap > maxHeap)
        	{
        		maxHeap = tempMaxHeap;
        	}
        }
        
        // convert to GB
        maxHeap = (float) Math.ceil(maxHeap*100.0f/1024.0f);
        return maxHeap/100.0f;
	}

	/**
	 * @param servers
	 * @return the largest average cpu usage of the servers, rounded up
	 */
	public static double getMaxCpuUsageOfServers(List<WebLogicServer> servers) {
		// An empty list gives 0.0. Example: 37.2 and 41.01 give ceil(41.01) = 42.0, which the
		// caller stores as "42.0".
		double maxCpuUsage = 0.0;
		
        for (WebLogicServer wlserver : servers)
        {
        	double cpuUsage = wlserver.getAvgCpuUsage();
            if (cpuUsage > maxCpuUsage)
            {
            	maxCpuUsage = cpuUsage;
            }
        }
        
        return Math.ceil(maxCpuUsage);
	}
	
/**
 * Obtain Physical Profile Urn from GP Table
 * @return this returns the Physical Profile URN
 * @throws SQLException
 */
public String getPhysicalProfileUrn() throws SQLException{
    // hextoraw turns the hex GUID string into the RAW key. The loop keeps overwriting value, so
    // with several payload rows the last one fetched is returned, and with none the result is
    // null.
    String sql = "select PAYLOAD_VALUE from GP_CFW_TMPL_PAYLOAD_PURPOSE where TEMPLATE_GUID=hextoraw(?)";
    // Requires the ssaRequestId variable; see getServiceTemplateGuid.
    String serviceTemplateGuid = getServiceTemplateGuid();    
    PreparedStatement stmt = null;
    ResultSet result = null;
    String value = null;
    try {
        stmt = getConn().prepareStatement(sql);
        stmt.setString(1, serviceTemplateGuid);
        result = stmt.executeQuery();
        while (result.next()) {
        	value = result.getString(1);
        }
    }
    catch (SQLException se) {
        writeErrMsgToJobLog("SQL Exception encountered while getting URN.");
        // After logging, the original SQLException is rethrown unchanged.
        throw se;
    }
    finally {
        JDBCUtil.close(stmt, result);
    }
    return value;    	
}

/**
 * 
 * @return serviceTemplateGuid
 * @throws SQLException
 */
public String getServiceTemplateGuid() throws SQLException {
    //get request id
    int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
   
    //now get service template
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    String templateGuid = null;
    try {
        // The OR branch lets a child request resolve to its parent. PARENT_REQUEST_ID IS NULL
        // restricts the match to the top-level row, so both a request and its children yield the
        // top-level request's template. ssaRequestId must be an integer string; null or other text
        // makes parseInt throw NumberFormatException before any query runs.
        pStmt = getConn().prepareStatement("SELECT ACTION_TEMP_GUID FROM GP_CFW_REQUESTS WHERE (REQUEST_ID = ? OR REQUEST_ID = (SELECT PARENT_REQUEST_ID FROM GP_CFW_REQUESTS WHERE REQUEST_ID = ?)) AND PARENT_REQUEST_ID IS NULL");
        pStmt.setInt(1, ssaRequestId);
        pStmt.setInt(2, ssaRequestId);
        rSet = pStmt.executeQuery();
        if (rSet.next()) { templateGuid = rSet.getString(1); }    
    } finally {
        JDBCUtil.close(pStmt, rSet);
    }
    
    return templateGuid;    
}

	// Whitespace-only input counts as empty: "  " gives true. Unlike IsNullOrEmtpy, this trims
	// first.
	public boolean isNullOrEmpty(final String str ){
		if(str == null || "".equals(str.trim()))
			return true;
		else 
			return false;
	}
	
	// Returns true when any IN_PROGRESS SCALE_DOWN request shares the given request's parent,
	// including the given request itself. For a top-level request the subquery returns null, and
	// "= NULL" never matches in SQL, so the result is false.
	public boolean isAnyPendingScaleDownRequests(String currentRequestId) throws SQLException{
	  String query = "SELECT REQUEST_ID FROM GP_CFW_REQUESTS WHERE REQUEST_STATUS = 'IN_PROGRESS' AND " +
	  		"ACTION_INTERNAL_NAME = 'SCALE_DOWN' AND PARENT_REQUEST_ID = " +
	  		"(SELECT PARENT_REQUEST_ID FROM GP_CFW_REQUESTS WHERE REQUEST_ID = ?)"; 
      PreparedStatement pStmt = null;
      ResultSet rSet = null;
      try {
      	pStmt = getConn().prepareStatement(query);
      	pStmt.setString(1, currentRequestId);
      	rSet = pStmt.executeQuery();
      	if(rSet.next()){
      		return true;
      	}
      	else{
      		return false;
      	}
      }
      finally{
      	JDBCUtil.close(pStmt, rSet);
      }
	}
  
    /**
   * List builder for target list
   */
  public StringBuilder getHttpOriginServerList(String domainName) throws ProcedureException{
    // Joins "host:port" pairs of the domain's non-admin servers on their ListenPort. Example:
    // h1/7003 and h2/7004 give "h1:7003,h2:7004". A domain with no matching servers yields an
    // empty builder, not null.
    StringBuilder serverlist=new StringBuilder();
    String host=null;
    String listenPort=null;
    List<ServerTargetInfo> members=getOriginManagedServerList("ListenPort", domainName);
    for(ServerTargetInfo ti:members){
      host=ti.getHost();
      listenPort=ti.getPort();
      if(listenPort!=null){
        if(serverlist.length()>0){
          serverlist.append(",");
        }
        serverlist.append(host).append(":").append(listenPort);
      } else
      {
        return null;
      }
    }
    return serverlist;
  }
  
  // Same as getHttpOriginServerList but uses each server's SSLListenPort property.
  public StringBuilder getHttpsOriginServerList(String domainName) throws ProcedureException{
    StringBuilder serverlist=new StringBuilder();
    String host=null;
    String listenPort=null;
    List<ServerTargetInfo> members=getOriginManagedServerList("SSLListenPort", domainName);
    for(ServerTargetInfo ti:members){
      host=ti.getHost();
      listenPort=ti.getPort();
      if(listenPort!=null){
        if(serverlist.length()>0){
          serverlist.append(",");
        }
        serverlist.append(host).append(":").append(listenPort);
      } else
      {
        return null;
      }
    }
    return serverlist;
  }
  
  /**
   * Queries for the Managed Servers of the domain and returns their host and port as a list
   * @param propToQuery
   * @param targetName
   * @return
   * @throws ProcedureException
   */
  private List<ServerTargetInfo> getOriginManagedServerList(String propToQuery, String targetName) throws ProcedureException{
    
    // Selects non-admin weblogic_j2eeserver targets that are flat members (IS_MEMBERSHIP=1) of the
    // weblogic_domain whose target name equals targetName exactly. It joins the property named
    // propToQuery as the port.
    final String QUERY="SELECT TGT.HOST_NAME as HOST_NAME, PORT_PROP.PROPERTY_VALUE AS LISTEN_PORT "+
          "FROM MGMT_TARGETS TGT, " +
          "MGMT$TARGET_PROPERTIES IS_AS, " +
          "MGMT$TARGET_PROPERTIES PORT_PROP " +
          "WHERE " +
          "TGT.TARGET_GUID = IS_AS.TARGET_GUID " +
          "AND TGT.TARGET_GUID = PORT_PROP.TARGET_GUID " +
          "AND TGT.TARGET_TYPE='weblogic_j2eeserver'  " +
          "AND IS_AS.PROPERTY_NAME='isAdminServer' " +
          "AND IS_AS.PROPERTY_VALUE='NO' " +
          "AND PORT_PROP.PROPERTY_NAME=? "+
          "AND TGT.TARGET_GUID IN " +
          " (SELECT ASSOC_TARGET_GUID FROM MGMT_FLAT_TARGET_ASSOC WHERE IS_MEMBERSHIP=1 AND SOURCE_TARGET_GUID = " +
          " (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = 'weblogic_domain' ))";

    final String LISTEN_PORT="LISTEN_PORT";
    final String HOST_NAME="HOST_NAME";
    List<ServerTargetInfo> resultList=new ArrayList<ServerTargetInfo>();
    Connection conn=null;
    PreparedStatement stmt=null;
    ResultSet rSet = null;
    try{
      // Uses the execution context's connection directly, which is the same source getConn() uses.
      conn=EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(QUERY);
      stmt.setString(1, propToQuery);
      stmt.setString(2, targetName); 
      rSet = stmt.executeQuery();
      String hostName = null;
      String port = null;
      ServerTargetInfo serverInfo = null;
      while (rSet.next())
      {
        hostName = rSet.getString(HOST_NAME);
        port = rSet.getString(LISTEN_PORT);
        // Rows with a blank host or port are skipped with a warning, so the list can be shorter
        // than the domain's member count.
        if((hostName!=null) && (hostName.trim().length()>0) && (port!=null) && port.trim().length()>0){
          serverInfo = new ServerTargetInfo(hostName, port);
          resultList.add(serverInfo);
        } else
        {
          logger.warning("host or port found to be null, host:"+hostName+",port:"+port);
        }
      }
    } catch(SQLException sqle){
      writeErrMsgToJobLog("Error while obtaining managed server list "+sqle.getMessage());
        throw new ProcedureException("Error while obtaining managed server list",sqle);
      } catch(Exception e){
      writeErrMsgToJobLog("Error while obtaining managed server list "+e.getMessage());
        throw new ProcedureException("Error while obtaining managed server list",e);
      }finally {

        JDBCUtil.close(stmt, rSet);
    }
    return resultList;
  }
  
  // Immutable host/port pair for one server row; the port is kept as the raw property string.
  private static class ServerTargetInfo{
    private String mHost;
    private String mPort;
    ServerTargetInfo(String host, String port){
      mHost=host;
      mPort=port;
    }
    public String getHost(){
      return mHost;
    }
    public String getPort(){
      return mPort;
    }
  }
  
  /**
   * 
   * @param paramName
   * @return values[]
   */
  public List<String> getVariableValueAsList (String paramName) {
	  return getVariableValueAsList(paramName, null);
  }

  public List<String> getVariableValueAsList (String paramName, ConfigData cd) {
	  // Returns null rather than an empty list when there is no data, no variable, no list value,
	  // or an empty list, so callers must null-check. The variable's value must be a ListValue, or
	  // the cast throws.
	  ConfigData cData = (cd == null ? m_cd : cd);
	  
	List<String> result = null;
    if ( null != cData ) {
      Variable v = cData.getVar(paramName);
      if ( null != v ) {
    	  ListValue lv = (ListValue) v.getValue();
    	  if (null != lv) {
	    	  List values = lv.getValues();
	    	  if (null != values && values.size() > 0) {
	    		  result = new ArrayList<String>();
	    		  // Every element is assumed to be a ScalarValue; its actual value is copied, so
	    		  // the returned list is detached from the configuration.
	    		  for (ScalarValue sv : (List<ScalarValue>)values) {
	    			  result.add(sv.getActualValue());
	    		  }
	    	  }
    	  }
      }
    }
    return result;
  }
  
  /**
   * 
   * @param paramName
   * @param configMap
   * @return value, or an empty string if not present
   */
  public String getVariableValueAsStringFromConfigMap (String paramName, Map<String, ValueHolder> configMap) {
	  // A missing key gives "", while a key mapped to a null value gives null. A non-String value
	  // throws ClassCastException, and a null configMap throws NullPointerException.
	  String retVal="";
	  ValueHolder v = configMap.get(paramName);
	    if (null != v) {
	  		Object value = v.getValue();
	  		retVal = (String)value;	    	
	    }
	  return retVal;
  }

  /**
   * 
   * @param sVarName
   * @param sValue
   * @return ValueObject
   */
  public ValueObject setListData(String sVarName, List<String> sValue)
      throws LockedVariableException {
	
	    return setListData(sVarName, sValue, null);
  }

  // Appends to the existing list without clearing it. Example: current [a] plus [b, c] gives [a,
  // b, c]. Returns null when the data, variable or list value is missing, and then nothing is
  // written.
  public ValueObject setListData(String sVarName, List<String> sValue, ConfigData cd)
      throws LockedVariableException {
	
	ValueObject retObj = null;
    
	ConfigData cData = (cd == null ? m_cd : cd);
	
    if ( null != cData ) {
      Variable v = cData.getVar(sVarName);
      if ( null != v ) {
    	  ListValue lv = (ListValue) v.getValue();
    	  if ( null != lv ) {
			for (String val : sValue) {
				// Values are created through m_m, so this needs execute to have run even when cd
				// is supplied.
				lv.add(m_m.createScalarValue(val));
			}
	    	retObj = v.getValue();  	  
    	  }
      }
    }
    return retObj;
  }

  /**
   * 
   * @param paramName
   * @return
   */
  public String getVariableValueAsString (String paramName) {
	  return getVariableValueAsString(paramName, null);
  }
  
  // Returns null for missing data or a missing variable. A present variable must hold a non-null
  // ScalarValue, or the cast or call throws.
  public String getVariableValueAsString (String paramName, ConfigData cd) {
	  ConfigData cData = (cd == null ? m_cd : cd);
	    if ( null != cData ) {
	      Variable v = cData.getVar(paramName);
	      if ( null != v ) {
	    		  return ((ScalarValue) v.getValue()).getActualValue();
	      }
	    }
	    return null;
  }
  
  /**
   * 
   * @param paramName
   * @return value as Object
   */
  public Object getVariableValue (String paramName) {
	  return getVariableValue (paramName, null);
  }
  
  // Returns the raw ValueObject, so callers cast it according to the variable's declared type.
  public Object getVariableValue (String paramName, ConfigData cd) {
	  ConfigData cData = (cd == null ? m_cd : cd);
	    if ( null != cData ) {
	      Variable v = cData.getVar(paramName);
	      if ( null != v ) {
	    		  return v.getValue();
	      }
	    }
	    return null;
  }
  
  

  /**
   * 
   * @param sVarName
   * @param sValue
   * @return ValueObject
   */
  public ValueObject setScalarData(String sVarName, String sValue, ConfigData cd)
      throws LockedVariableException {

	// Writes nothing and returns null when the variable or its value is missing. Callers such as
	// setHomeDirs ignore the return value, so an absent variable goes unnoticed. The value must be
	// a ScalarValue.
	ValueObject retObj = null;
    
	ConfigData cData = (cd == null ? m_cd : cd);
	
    if ( null != cData ) {
      Variable v = cData.getVar(sVarName);
      if ( null != v && null != v.getValue() ) {
    	((ScalarValue) v.getValue()).setActualValue(sValue);
    	retObj = v.getValue();
      }
    }
    return retObj;
  }

  public ValueObject setScalarData(String paramName, String paramValue) throws LockedVariableException  {
  	return setScalarData(paramName, paramValue, null);
  }
  

  // Works only on m_cd. The first pass empties every list in the map, including keys absent from
  // sValue. The second pass appends values only for keys the map already has. Example: map {a:[1],
  // b:[2]} with sValue {a:[3], c:[4]} becomes {a:[3], b:[]}, and c is ignored.
  public ValueObject setMapData(String sVarName, Map<String, List<String>> sValue) throws LockedVariableException  {

    ValueObject retObj = null;
	
    if ( null != m_cd ) {
      Variable v = m_cd.getVar(sVarName);
      if ( null != v && null != v.getValue() ) {
    	
    	MapValue mapVal = (MapValue)v.getValue();
    	if ( mapVal != null ) {
		    Set mapEntries = mapVal.getPropertyNames();
		    Iterator itr = mapEntries.iterator();
		
		    while ( itr.hasNext() ) {
		    	String mapEntry = (String)itr.next();
		    	ValueObject vObj = mapVal.getProperty(mapEntry);
		    	if ( vObj != null ) {
			    	ListValue listVal = (ListValue) vObj;
			    	// Removes from the front until the list is empty; the add loop below then
			    	// refills only the matching keys.
			    	while (!listVal.getValues().isEmpty()) {
			    		listVal.remove(0);
			    	}
		    	}
		    }

    		for (String mapEntry : sValue.keySet()) {
		    	ValueObject vObj = mapVal.getProperty(mapEntry);
		    	if ( vObj != null ) {
		            ListValue listVal = (ListValue) vObj;
		            for (String val : sValue.get(mapEntry)) {
		            	listVal.add(m_m.createScalarValue(val));
		            }
		    	}
    		}
    	}
    	// Returns the updated map value, or null when m_cd, the variable or its value is missing.
    	retObj = v.getValue();
      }
    }
  
    return retObj;

  }
  /**
   * 
   * @param paramName
   * @param paramValue
   * @return
   */
  public ValueObject setSwlibRef(String paramName, String paramValue)
      throws LockedVariableException {

	// Works only on m_cd. The value must be a SwlibRefValue; its URN string is replaced by
	// paramValue.
	ValueObject retObj = null;
    
	ConfigData cData = m_cd;
	
    if ( null != cData ) {
      Variable v = cData.getVar(paramName);
      if ( null != v && null != v.getValue() ) {
    	((SwlibRefValue) v.getValue()).setURNString(paramValue);
    	retObj = v.getValue();
      }
    }
    return retObj;

  }
  
  /**
   * 
   * @param paramName
   * @param paramValue
   * @return
   * @throws LockedVariableException
   */
  public ValueObject setConfigData(String paramName, ConfigData paramValue)
      throws LockedVariableException {
	  // The variable must exist in m_cd, because getVar's result is used without a null check. The
	  // method returns null whether or not m_cd is set.
	  ValueObject retObj = null;
	  
	  if ( null != m_cd ) {
		  Variable v = m_cd.getVar(paramName);
		  v.setValue(paramValue);
	  }
	return retObj;
	  
  }
  
	// Calls gc_user.change_secure_object_owner with SECURITY_CLASS, the target GUID,
	// CLOUD_ENGINE_USER and the new owner, in that order. The commit is made on the caller's
	// connection, so any other uncommitted work on it is committed too.
	public void setTargetOwnership (Connection conn, String tgtGuid, String owner) throws SQLException {
	    CallableStatement cStmt = null;
	    ResultSet rSet = null;
	    try {
	      cStmt = conn.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
	      cStmt.setString(1, SECURITY_CLASS);
	      cStmt.setString(2, tgtGuid);
	      cStmt.setString(3, CLOUD_ENGINE_USER);
	      cStmt.setString(4, owner);
	      cStmt.execute();
	      conn.commit();
	    } finally {
	        JDBCUtil.close(cStmt, rSet);
	    }
	}	
	
	// Cached connection, reused until it is found null or closed and then fetched again from
	// EMSecurityContext.
	private Connection securityConnection;
    public Connection getSecurityConnection () throws SQLException {
        if (securityConnection == null || securityConnection.isClosed()) {
        	EMSecurityContext.getSecurityContext();
            securityConnection = EMSecurityContext.getConnection();
        }
               
        return securityConnection;
    }

    /**
     * Checks the mandatory runtime parameters.
     * @return the collected error messages, empty if all are present
     */
    public String validateRuntimeParameters(String ssaRequestId, String ssaUser, String fmwHome,
            String adminServerPassword) {
        // Each missing value adds its message plus NEWLINE in a fixed order. An empty result means
        // all four are present. Example: ssaUser null and fmwHome "" give two lines.
        // Whitespace-only values count as present here.
        StringBuffer errMsg = new StringBuffer();
        IsNullOrEmtpy(ssaRequestId, "CreateServiceInstanceStep: ssaRequestId not found", errMsg);
        IsNullOrEmtpy(ssaUser, "CreateServiceInstanceStep: ssaUser not found", errMsg);
        IsNullOrEmtpy(adminServerPassword, "PostDomainCreationStep: wlsUserPassword not found", errMsg);
        IsNullOrEmtpy(fmwHome, "PostDomainCreationStep: fmw home not found", errMsg);
        return errMsg.toString();
    }

    /**
     * Appends errMsg to sbfMsg when str is null or empty.
     */
    public boolean IsNullOrEmtpy(String str, String errMsg, StringBuffer sbfMsg) {
        // Only null and the empty string fail; unlike isNullOrEmpty there is no trimming. Returns
        // true when the message was appended.
        if (str != null && str.length() > 0) {
            return false;
        }
        sbfMsg.append(errMsg).append(NEWLINE);
        return true;
    }

    public ProcedureManager getProcedureManager() {
        return m_m;
    }

    public ProcedureConfigurationManager getProcedureConfigManager() {
        return m_cm;
    }

    public Procedure getCurrentProcedure() {
        return m_current_procedure;
    }

    public ExecutionData getExecData() {
        return m_cd;
    }

    public String getLoginUserName() {
        return m_sc_user_name;
    }

    // Uses m_cm, so it needs execute to have run; addHostsToTargetList depends on it.
    public ScalarValue toScalar(String strValue) {
        return m_cm.createScalarValue(strValue);
    }
  
  // This field and the next four are filled by execute and exposed through the getters above.
  private ExecutionData   m_cd ;
  private Procedure 	  m_current_procedure;
  private ProcedureConfigurationManager m_cm ;
  private ProcedureManager 	m_m ;
  private String m_sc_user_name ;
  // Passed as the first and third arguments of change_secure_object_owner in setTargetOwnership.
  private final static String SECURITY_CLASS = "TARGET";
  private final static String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
  protected String portsRangeStartValue;
  protected String portsRangeEndValue;
  protected String assocTargetName;
  protected String assocTargetType;
  // Written by getProfilePath and read by getProfileVersion.
  protected String profilePath;
  protected int numofServers;

  // Milliseconds: 60 * 1000 = 60000.
  protected final static long ONE_MINUTE = 60 * 1000;
  protected final static int RETRY_COUNT = 5;
  public static final String IS_ADMIN_SERVER = "isAdminServer";
  public static final String ATTRIB_LISTEN_PORT = "ListenPort";
  public static final String ATTRIB_SSL_LISTEN_PORT = "SSLListenPort";
  public static final String WEBLOGIC_TARGET_TYPE_SERVER = "weblogic_j2eeserver";
  public static final String WEBLOGIC_TARGET_TYPE_DOMAIN = "weblogic_domain";
  public static final String WEBLOGIC_TARGET_TYPE_CLUSTER = "weblogic_cluster";
  public static final String WEBLOGIC_TARGET_TYPE_SERVER_APP = "j2ee_application";
  public static final String WEBLOGIC_TARGET_TYPE_CLUSTER_APP = "j2ee_application_cluster";
  public static final String ARCHIVE = "ARCHIVE";
  public static final String PLAN = "PLAN";
  public static final String PRE_DEPLOYMENT_SCRIPT = "PRE_DEPLOYMENT_SCRIPT";
  public static final String POST_DEPLOYMENT_SCRIPT = "POST_DEPLOYMENT_SCRIPT";
  public static final String MANIFEST_FILE_NAME = "JavaEEAppComp.manifest" ;  
  // Name of the zone target property that getZonePreferredCredentialGuid reads the credential GUID
  // from.
  public static final String CREDENTIAL_GUID_PROP = "normal_credential_guid";
  public static final String SELF_SERVICE_ZONE = "self_service_zone";
  public static final String NEWLINE = "\n";
  
  private static final Logger logger = Logger.getLogger(CommonComputeStep.class);
  private static final String GET_SERVICE_EXEC_REF_BY_REQUEST_ID_QUERY =
      "SELECT ACTION_TEMP_GUID FROM GP_CFW_REQUESTS WHERE (REQUEST_ID = ? OR REQUEST_ID = (SELECT PARENT_REQUEST_ID FROM GP_CFW_REQUESTS " +
      "WHERE REQUEST_ID = ?)) AND PARENT_REQUEST_ID IS NULL";

  protected int maxInstancesPerHost;
  public static final String HOST_TARGET_TYPE = "host";
  public static final String CREDS_SET_HOST_CREDS_NORMAL = "HostCredsNormal";
  // Joins credential name and owner in getCredential, and getEMCredRef splits on it.
  public static final String CRED_SEP = ":";
  
  // Used by getEMDUrl with the target name and type as bind values.
  private final static String SEL_EMD_URL_SQL = 
		  "select emd_url from mgmt_targets where target_name = ? and target_type = ?";
  
  private static BASE64Encoder encode = new BASE64Encoder();
  private static BASE64Decoder decode = new BASE64Decoder();
  

    //convert object to string
    public String object2String(Object obj) {
          // Uses Java serialization followed by Base64 text. obj must be Serializable; otherwise
          // the IOException is swallowed and null is returned, which also happens for null input,
          // so null does not tell the two cases apart.
          String out =null;
          if(obj!=null){
          try{ 
	          ByteArrayOutputStream baos = new ByteArrayOutputStream();
	          ObjectOutputStream oos = new ObjectOutputStream(baos);
	          oos.writeObject(obj);
	          out = new BASE64Encoder().encode(baos.toByteArray());}
	      catch(IOException e) {
	          
	          return null;
	      }
          }
          return out;
    }
   
   
    //convert string to object
    public Object string2Object(String str) {
          // Inverse of object2String. An undecodable string, an I/O error or an unknown class all
          // return null, and so does null input.
          Object out = null;
         if(str!=null){
          try{
              ByteArrayInputStream bios = new ByteArrayInputStream(new BASE64Decoder().decodeBuffer(str));
              ObjectInputStream ois = new ObjectInputStream(bios);
              out =  ois.readObject();}
          catch(IOException e) {
              
              return null;
          } catch (ClassNotFoundException e) {
              
          	return null;
          }
          }
          
          return out;
    }

    protected int getCurrentInstancesOnHost (String hostName) throws SQLException {
    	int instanceCount = 0;
  	  	// Counts instances on a host across reservations with status Completed or Pending. GROUP
  	  	// BY gives no row when the host has none, so the result stays 0. A null SUM is read as 0
  	  	// by getInt.
  	  	String query = "SELECT SUM(NUM_OF_INSTANCES) FROM MWC_HOST_RESERVATIONS WHERE HOST_NAME = ? AND (STATUS = 'Completed' OR STATUS = 'Pending') GROUP BY HOST_NAME";

  	  	PreparedStatement pStmt = null;
  	  	ResultSet rSet = null;
  	  	try {
  	  		pStmt = this.getConn().prepareStatement(query);
  	  		pStmt.setString(1, hostName);
  	  		rSet = pStmt.executeQuery();	  	
  	  		if (rSet.next()) instanceCount = rSet.getInt(1); 	    	
  	  	}
  	  	finally {
  	  		// The result set is closed before the statement; the connection is left open.
  	  		if (rSet != null) rSet.close();
  	  		if (pStmt != null) pStmt.close();
  	  	}      
  	  	return instanceCount;
    }

    /**
     * Removes one trailing '/' or '\' from the given path.
     */
    public String removeTrailingSlash(String home) throws Exception {
        // Only one trailing separator is removed: "/u01/mw/" gives "/u01/mw", and "/u01/mw//"
        // gives "/u01/mw/". An empty string makes charAt(-1) throw
        // StringIndexOutOfBoundsException.
        if (home == null) {
            return null;
        }
        int length = home.length();
        char backslash = '\\';
        char slash = '/';
        if (home.charAt(length - 1) != backslash && home.charAt(length - 1) != slash) {
            return home;
        }
        return home.substring(0, length - 1);
    }
  
  // Copies four script settings from the template config map into same-named variables. Missing
  // keys become "" via getVariableValueAsStringFromConfigMap.
  public void setPrePostScriptData(Map<String, ValueHolder> stConfig)
          throws LockedVariableException {
	//ScalarData
    setScalarData("isScriptExecuteOnAdminServer", getVariableValueAsStringFromConfigMap("isScriptExecuteOnAdminServer", stConfig));
    setScalarData("isScriptExecuteOnManagedServer", getVariableValueAsStringFromConfigMap("isScriptExecuteOnManagedServer", stConfig));
    setScalarData("namedCredforExternalHostList", getVariableValueAsStringFromConfigMap("namedCredforExternalHostList", stConfig));
    setScalarData("externalHostListForScripts", getVariableValueAsStringFromConfigMap("externalHostListForScripts", stConfig));
  }
  
  // Takes the first weblogic_j2eeserver member in the collection's order, admin or managed, and
  // stores its three home properties. A domain without servers leaves the variables unchanged.
  public void setHomeDirs(String domainName)  throws Exception{
	  TargetManager tgtManager = TargetManager.getInstance();
	  Collection<TargetInstance> members = tgtManager.getMembers(domainName, "weblogic_domain");
	  String wlsHome = null;
	  String domainHome=null;
	  String fmwHome =null;
	  
	  for (TargetInstance member : members) {
		  if(member.getType().equals("weblogic_j2eeserver")){
			   wlsHome = member.getProperty("WebLogicHome");
			   writelnDebugMsgToJobLog("WebLogicHome:"+wlsHome);
			   domainHome = member.getProperty("DOMAIN_HOME");
			   writelnDebugMsgToJobLog("Domain Home:"+domainHome);
			   fmwHome =  member.getProperty("MiddlewareHome");
			   writelnDebugMsgToJobLog("MiddlewareHome:"+fmwHome);
			   setScalarData("wlsHome", wlsHome);		   
			   setScalarData("domainHome", domainHome);
			   setScalarData("fmwHome", fmwHome);
			  break;
		  }
		  
	  }	  

  }
  
  // Replaces the "$MIDDLEWARE_HOME" marker with the directory that holds fmwHome. With fmwHome
  // "/u01/base/fmwhome_7": marker index 10, substring(0,9) "/u01/base", so "$MIDDLEWARE_HOME/work"
  // gives "/u01/base/work". Without the marker it cuts at the last '/' or '\': "/u01/mw" gives
  // "/u01/work". fmwHome must contain a separator or the marker.
  public String getWorkDir( String workDir ){

      if(workDir.contains("$MIDDLEWARE_HOME")){

          workDir = workDir.replace( "$MIDDLEWARE_HOME", "" );

          String fmwHome = getVariableValueAsString("fmwHome");

          int fmwPos = fmwHome.lastIndexOf("fmwhome_");

          if(fmwPos == -1){

              fmwPos = fmwHome.lastIndexOf("/");

              if(fmwPos == -1){

                  fmwPos = fmwHome.lastIndexOf("\\");
              }

              fmwPos++;
          }

          workDir = fmwHome.substring(0, fmwPos-1)+workDir;
      }

      return workDir;
  }
  

  private final static String GET_INSTANCE_OWNER_BY_REQUEST_ID_QUERY = "(SELECT PR.CREATED_BY FROM GP_CFW_REQUESTS R, " +
      "GP_CFW_REQUESTS PR WHERE PR.REQUEST_ID = R.PARENT_REQUEST_ID AND R.REQUEST_ID = ?)" +
  " union " +
  "(SELECT R.CREATED_BY FROM GP_CFW_REQUESTS R WHERE R.REQUEST_ID = ? AND R.PARENT_REQUEST_ID IS NULL)";
  private static final String OH_GUID_QUERY = "SELECT TARGET_GUID FROM MGMT$OH_HOME_INFO WHERE HOME_TYPE='O' AND " +
  		"HOME_LOCATION = ? AND HOST_NAME = ?";

  
  // Returns null for a null target, a blank property name, a missing property, or a value that is
  // not SCALAR.
  public String getDPTargetPropertyAsString(Target tgt, String propertyName)
  {
		String value = null;
		if (tgt == null || isNullOrEmpty(propertyName)) return value;
		ValueObject vo = tgt.getProperty(propertyName);
		if (vo != null && vo.getValueType().equals(ValueType.SCALAR)) value = ((ScalarValue)vo).getActualValue();
		return value;
  }
  
  // Builds newline-separated KEY=value lines for the domain. ADMIN_SERVER holds
  // "name,host,port,sslPort", and MANAGED_SERVERS holds such entries joined by ';'. Missing ports
  // print as "NA", while missing names or homes print as "null" through StringBuilder.append.
  // JDK_HOME appears only when the jdkHome variable is set.
  protected String getDomainInfoString (String domainTargetName) throws Exception {
      String domainName = this.getNameFromEMTargetName(domainTargetName);
	      
	  String adminServerName = null;
	  String adminServerHost = null;
	  String adminPort = null;
	  String sslAdminPort = null;
	  
	  String fmwHome = null; // value of property MiddlewareHome
	  String wlsHome = null; // value of property WebLogicHome
	  String domainHome = null; // value of property DOMAIN_HOME
	  
	  
	  StringBuilder msBuilder = new StringBuilder();
	  
	    TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainTargetName, "weblogic_domain");
		for (TargetInstance memInstance : members) {
			if (memInstance.getType().equals("weblogic_j2eeserver")) {
				  String isAdminServer = memInstance.getProperty(IS_ADMIN_SERVER);
				  // The admin server is recognised by isAdminServer equal to "YES" in any case.
				  // With several admin servers, the last one wins.
				  if ("YES".equalsIgnoreCase(isAdminServer)) {
					  adminServerName = memInstance.getDisplayName();
					  adminServerHost = memInstance.getHost();
					  adminPort = memInstance.getProperty(ATTRIB_LISTEN_PORT);
					  sslAdminPort = memInstance.getProperty(ATTRIB_SSL_LISTEN_PORT);
					  fmwHome =  memInstance.getProperty("MiddlewareHome");
					  wlsHome = memInstance.getProperty("WebLogicHome");
					  domainHome = memInstance.getProperty("DOMAIN_HOME");
				  }
				  else {
					  String managedServerName = memInstance.getDisplayName();
					  String managedServerHost = memInstance.getHost();
					  String managedServerPort = memInstance.getProperty(ATTRIB_LISTEN_PORT);
					  String sslManagedServerPort = memInstance.getProperty(ATTRIB_SSL_LISTEN_PORT);
					  if (msBuilder.length() > 0) msBuilder.append(";");
					  msBuilder.append(managedServerName)
					  			.append(",")
					  			.append(managedServerHost)
					  			.append(",")
					  			.append(managedServerPort == null ? "NA" : managedServerPort)
					  			.append(",")
					  			.append(sslManagedServerPort == null ? "NA" : sslManagedServerPort);
	  			}						
			}
		}
  		
		// Build the domain info string
		
		StringBuilder sb = new StringBuilder();
		sb.append("SERVICE_INSTANCE=").append(getVariableValueAsString("ssaTargetName")).append("\n");
		sb.append("DOMAIN_NAME=").append(domainName).append("\n");
		sb.append("DOMAIN_HOME=").append(domainHome).append("\n");
		sb.append("MW_HOME=").append(fmwHome).append("\n");
		sb.append("WLS_HOME=").append(wlsHome).append("\n");
		String jdkHome = getVariableValueAsString("jdkHome");
		if (jdkHome!=null) {
			sb.append("JDK_HOME=").append(jdkHome).append("\n");
		}
		
		sb
		.append("ADMIN_SERVER=").append(adminServerName)
				.append(",").append(adminServerHost)
				.append(",").append(adminPort == null ? "NA" : adminPort)
				.append(",").append(sslAdminPort == null ? "NA" : sslAdminPort)
				.append("\n");

		sb.append("MANAGED_SERVERS=").append(msBuilder.toString()).append("\n");

		 
		return sb.toString();
  }
  

  // Returns the text after the last '/', or the whole name if there is none: "/farm/base_domain"
  // gives "base_domain".
  public String getNameFromEMTargetName(String targetName) {
	  
	  int start = targetName.lastIndexOf('/');
	  return targetName.substring(start+1);
  }
  
  public void addHostsToTargetList (TargetList list , List<String> hostList) throws Exception {
	  addHostsToTargetList (list, hostList, null);
  }

  // Each trimmed host must be agent-monitored, or a ProcedureException names it. Without
  // namedCred, the host's HostCredsNormal preferred-credential set is referenced. With namedCred,
  // the named credential is referenced and also made the host's preferred credential. Needs
  // execute to have run, since toScalar uses m_cm.
  public void addHostsToTargetList (TargetList list , List<String> hostList, String namedCred) throws Exception {
	TargetManager tgtManager = TargetManager.getInstance();
	for (String host : hostList) {
		host = host.trim();
		try {
			// Only the thrown TargetException matters; the return value is ignored.
			tgtManager.isAgentMonitored(host, HOST_TARGET_TYPE);
		}catch(TargetException e)
		{
			throw new ProcedureException("User Specified Host Name is not an agent monitored host : " + host);
		}
        Target trgt = list.createTarget();

		trgt.setName(host);
		trgt.setType(HOST_TARGET_TYPE);
		EMCredentialReference cred = null;
		
		if (isNullOrEmpty(namedCred)) {
			cred = getEMCredRef(null, host, HOST_TARGET_TYPE, CREDS_SET_HOST_CREDS_NORMAL);
		}
		else {
			cred = getEMCredRef(namedCred, null, null, null);
			// Only named-credential references carry the name and owner that
			// setPreferredCredsToIdentifiedHost needs.
			if ( cred instanceof EMCredentialReferenceForCredName)
				setPreferredCredsToIdentifiedHost(host, (EMCredentialReferenceForCredName) cred);
		}
		
        trgt.addCredential("defaultHostCred", cred);
        //  Add the inputFileLocation property
        trgt.setProperty( "inputFileLocation", toScalar( getAgentDir(trgt.getName()) + System.currentTimeMillis() + ".properties") );
		list.add(trgt);
	}
  }
  
	/**
	 * Sets the preferred credentials for given hostname and given EMCredentialReference.
	 * @param hostName
	 * @param credName
	 * @throws Exception
	 */
  
  private void setPreferredCredsToIdentifiedHost(String hostName, EMCredentialReferenceForCredName credName) throws Exception
	{
	  // Points the host's HostCredsNormal preferred credential at the named credential's owner and
	  // name.
	  EMCredentialInfo credInfo = credName.getCredentialInfo();
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
 
      cs.setPreferredCredential(getConn(), hostName, HOST_TARGET_TYPE, CREDS_SET_HOST_CREDS_NORMAL, 
                                credInfo.getCredOwner(), credInfo.getCredName());		 
	}
  
  /**
   * Returns the agent state directory of the host, with a trailing file separator.
   * @param hostName
   * @return agent directory, or "." if not found
   * @throws SQLException
   */
  
  public String getAgentDir (String hostName) throws SQLException {
	  // Reads the AgentState property of the host's oracle_emd target and appends a separator
	  // matching that path. When no row exists, "." is returned without a trailing separator.
	  String query = "SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES WHERE TARGET_GUID=" +
	  		"(SELECT TARGET_GUID FROM MGMT_TARGETS WHERE  TARGET_TYPE='oracle_emd' AND HOST_NAME=? ) AND PROPERTY_NAME='AgentState'";
	  
	  	PreparedStatement pStmt = null;
	  	ResultSet rSet = null;
	  	String agentDir = ".";
	  	try {
	  		pStmt = this.getConn().prepareStatement(query);
	  		pStmt.setString(1, hostName);
	  		rSet = pStmt.executeQuery();
	  		if (rSet.next()) {
	  			String temp =  rSet.getString(1);
	  			agentDir = temp + this.getFileSeperator(temp);
	  		}
	  	}finally {
	  		JDBCUtil.close(pStmt, rSet);
	  	}	  	
	  	return agentDir;  
  }
  /**
   * returns the appropriate "/" or "\" based on the wlsHome
   * @param wlsHome
   * @return
   */
	public String getFileSeperator(String wlsHome) {
		// A path containing '/' gets '/' even if it also contains '\'; '\' is chosen only when no
		// '/' is present. A path with neither gets '/'.
		String retValue = "/"; // return "/" by default
		if (wlsHome.indexOf("/") != -1) {
			retValue = "/";
		}
		else if (wlsHome.indexOf("\\") != -1) {
			retValue = "\\";
		}
		return retValue;
	}
	
	// Returns the servers in the "after" list that are missing from the "before" list, in "after"
	// order and comma-joined. Example: "ms1,ms2" and "ms1,ms2,ms3,ms4" give "ms3,ms4". Tokens are
	// not trimmed, so " ms2" differs from "ms2".
	public String getManagedServerList (String serverListBeforeOpn, String serverListAfterOpn) {
		String [] managedServersList = serverListBeforeOpn.split(",");
		
		ArrayList<String> serversBeforeScaleUp =  new ArrayList<String>();
		
		for (String server : managedServersList) {
			serversBeforeScaleUp.add(server);
		}
		
		StringBuilder serverList = new StringBuilder();
		managedServersList = serverListAfterOpn.split(",");
		
		for(String server : managedServersList) {
	        if (!serversBeforeScaleUp.contains(server))
	        {
	    		if(serverList.length() > 0) {
					serverList.append(",");
				}
				serverList.append(server);
	        }
	    }
		
		return serverList.toString();
	}
  	
  	// The UNION yields the parent's creator for a child request, or the request's own creator for
  	// a top-level one. The first row is returned, or null if none. ssaRequestId must parse as an
  	// integer.
  	public String getSsaUser () throws SQLException  {
      //get request id
      int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
     
      //now get the owner of the request
      PreparedStatement pStmt = null;
      ResultSet rSet = null;
      String ssaUser = null;
      try {
          pStmt = getConn().prepareStatement(GET_INSTANCE_OWNER_BY_REQUEST_ID_QUERY);
          pStmt.setInt(1, ssaRequestId);
          pStmt.setInt(2, ssaRequestId);
          rSet = pStmt.executeQuery();
          if (rSet.next()) { ssaUser = rSet.getString(1); }
      } finally {
          if (rSet != null) { rSet.close(); }
          if (pStmt != null) { pStmt.close(); }
      }

      return ssaUser;

    }
  	
    // Matches the home location and host name exactly. Returns the first TARGET_GUID, or null if
    // none matches.
    public String getOraHomeGuid (String host, String mwLoc) throws Exception {
        //get guid of the oracle home at the given location
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String guid = null;
        try {
            pStmt = getConn().prepareStatement(OH_GUID_QUERY);
            pStmt.setString(1, mwLoc);
            pStmt.setString(2, host);
            rSet = pStmt.executeQuery();
            if (rSet.next()) { guid = rSet.getString(1); }
        } finally {
            if (rSet != null) { rSet.close(); }
            if (pStmt != null) { pStmt.close(); }
        }

        return guid;
      }
    
    // Unlike getCredential, this returns the reference whatever its kind, named credential or
    // credential set.
    public EMCredentialReference getZoneCredential() throws Exception {
    	String credGuid = getZonePreferredCredentialGuid();
    	EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        
        return cs.getCredentialReference(credGuid);
    }
    
    // Builds an entity from the zoneTargetType and zoneTargetName variables and returns the first
    // normal_credential_guid property value. Returns null if the zone has no such property.
    public String getZonePreferredCredentialGuid() throws SQLException, InvalidEntityException, EntityException{
      String mwZoneName = getVariableValueAsString("zoneTargetName");
      String mwZoneType = getVariableValueAsString("zoneTargetType");
      String credGuid=null;
      ManageableEntity zone = new ManageableEntity( mwZoneType, mwZoneName);
      TargetProperty[] properties = EntityManager.instance().getProperties(getConn(), zone);

      for (TargetProperty property : properties) {
  	   if (CREDENTIAL_GUID_PROP.equals(property.getName())) {
  		   credGuid = property.getValue();
  		   break;
  	   }
      }
      return credGuid;
    }    
    // The zone credential must be a named credential, since credInfo is used without a null check.
    // It becomes the host's HostCredsNormal preferred credential.
    public void setPreferredCredsToHost(String hostName) throws Exception
    {
		String credGuid = getZonePreferredCredentialGuid();
    	EMCredentialInfo credInfo = null;
    	EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialReference credRef = cs.getCredentialReference(credGuid);
        if (credRef instanceof EMCredentialReferenceForCredName) {
        	credInfo = ((EMCredentialReferenceForCredName) credRef).getCredentialInfo();
        }
        cs.setPreferredCredential(getConn(), hostName, HOST_TARGET_TYPE, CREDS_SET_HOST_CREDS_NORMAL, 
                credInfo.getCredOwner(), credInfo.getCredName());
    }
    
    // Checks the domain's servers, and the servers inside its clusters, for targets associated
    // through app_composite_contains. The first oracle_soainfra match gives "soa_service" and the
    // first bea_alsb match gives "osb_service". Collection order decides when both exist; null
    // means neither was found.
    public String getServiceType(String sourceDomain) throws TargetException {
    	TargetManager tgtManager = TargetManager.getInstance();
    	Collection<TargetInstance> members = 
    		tgtManager.getMembers(sourceDomain,
                        "weblogic_domain");
    	for (TargetInstance member : members) {
    		if (member.getType().equals("weblogic_j2eeserver")) {
    	    	Collection<TargetInstance> assocMembers = 
    	    		tgtManager.getAssociatedTargets(member.getName(),
                                "weblogic_j2eeserver","app_composite_contains");
    	    	for (TargetInstance assocMember : assocMembers) {
    	    		if (assocMember.getType().equals("oracle_soainfra")) {
    	    			return "soa_service";
    	    		}
    	    		else if (assocMember.getType().equals("bea_alsb")) {
    	    			return "osb_service";
    	    		}
    	    	}   			
    		}
    		else if (member.getType().equals("weblogic_cluster")) {
            	Collection<TargetInstance> clusterMembers = tgtManager.getMembers(member.getName(),
		                         "weblogic_cluster");
            	for (TargetInstance clusterMember : clusterMembers) {
            		if (clusterMember.getType().equals("weblogic_j2eeserver")) {
            	    	Collection<TargetInstance> assocMembers = 
            	    		tgtManager.getAssociatedTargets(clusterMember.getName(),
                                               "weblogic_j2eeserver","app_composite_contains");
            	    	for (TargetInstance assocMember : assocMembers) {
            	    		if (assocMember.getType().equals("oracle_soainfra")) {
            	    			return "soa_service";
            	    		}
            	    		else if (assocMember.getType().equals("bea_alsb")) {
            	    			return "osb_service";
            	    		}
            	    	}       			
            		}            		
            	}        		
    		}
    	}
    	return null;
    }
    
    // Finds a weblogic_domain target whose name contains domainName and whose farmPrefix property
    // equals the request id plus "_". Example: ssaRequestId "42" and domainName "soa" bind "%soa%"
    // and "42_". Characters such as '_' in domainName act as LIKE wildcards. The last matching row
    // wins.
    public String getDiscoveredDomainName () throws Exception {
        String domainTargetName = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = getConn();
        String farmPrefix = getVariableValueAsString("ssaRequestId");
        String domainName = getVariableValueAsString("domainName");
        farmPrefix = farmPrefix.replace(" ", "_");
        String query = "select a.target_name as TARGET_NAME from mgmt_targets a, mgmt_target_properties  b where a.target_name like ? and a.target_type='weblogic_domain' and a.target_guid = b.target_Guid and b.property_name = 'farmPrefix' and b.property_value = ?";
        try {
          stmt = conn.prepareStatement(query);
          stmt.setString(1, "%" + domainName + "%");
          stmt.setString(2, farmPrefix + "_");
          result = stmt.executeQuery();
          while (result.next()) {
            domainTargetName = result.getString("TARGET_NAME");
          }
      } catch (SQLException sqle) {
        	writeErrMsgToJobLog("Exception during Creating Composite Application "+sqle.getMessage());
            throw new ProcedureException("Exception during Creating Composite Application",sqle);
          } catch (Exception e){
        	writeErrMsgToJobLog("Exception during Creating Composite Application "+e.getMessage());
            throw new ProcedureException("Exception during Creating Composite Application",e);
          } finally {
        	  JDBCUtil.close(stmt, result);
          }
      
      return domainTargetName;
    }
    
    // Appends ",p1,p2…" to the PORTS column of this request's reservation row for the host.
    // Example: PORTS "7001" with {"7003","7004"} becomes "7001,7003,7004". ports must have at
    // least one element. No commit happens here.
    protected void updateRequestWithPortsReserved(String hostName, String[] ports) throws SQLException {
    	String updateStatement = "UPDATE MWC_HOST_RESERVATIONS SET PORTS = CONCAT(CONCAT(PORTS, ','), ?)" +
    	" WHERE REQUEST_ID = ? AND HOST_NAME = ?";
    	
        PreparedStatement pStmt = null;
        try {
        	int ssaRequestId = Integer.parseInt(this.getVariableValueAsString("ssaRequestId"));
            StringBuilder sb = new StringBuilder();
            
            sb.append(ports[0]);
            for(int i=1; i<ports.length; i++) sb.append(",").append(ports[i]);
        	pStmt = getConn().prepareStatement(updateStatement);
            pStmt.setString(1, sb.toString());
            pStmt.setInt(2, ssaRequestId);
        	pStmt.setString(3, hostName);
            pStmt.executeUpdate();
        }
        finally {
    	    if(pStmt != null) 	pStmt.close();
        }
    }
    
    // A credential-set name takes precedence over a credential name, and the set case also needs
    // targetType. Both blank, or a set without a type, return null. Any reference built is saved
    // through the credential service before it is returned.
    public EMCredentialReference getEMCredRef( String CredName, String targetName , String targetType, String prefCredSetName)
    throws EMCredentialException, SQLException {
    	
		EMCredentialReference credRef=null;
	    if ( (isNullOrEmpty(CredName)) && (isNullOrEmpty(prefCredSetName)) ) return credRef;
	    
	    if (!isNullOrEmpty(prefCredSetName)) {
	    	if(isNullOrEmpty(targetType)) return credRef;
			
			EMCredentialReferenceForCredSet credRefForCredSet =  EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, 
					prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
			
			if (!isNullOrEmpty(targetName)) credRefForCredSet.setTargetName(targetName);
			credRef = credRefForCredSet;
	      }
	    else if (!isNullOrEmpty(CredName)) {
	    	String sCredName = null;
	    	String sCredOwner = null;
	        // "name:owner" is split on CRED_SEP. Without the separator, the whole value is the name
	        // and the owner defaults to the current EM user.
	        if (CredName.indexOf(CRED_SEP) != -1) {
	    		// "NC1:OWN1" splits into name NC1 and owner OWN1. Text after the first separator
	    		// must be non-empty, because "NC1:" splits into a one-element list and get(1)
	    		// throws.
	    		List<String> credList = explodeString(CredName, CRED_SEP);
	    		sCredName = credList.get(0);
	    		sCredOwner = credList.get(1);
	    	}
	    	else { // Default to the SSA user
	    		sCredName = CredName;
	    		sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
	    	}	      
	        credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null, 
	    	    EMCredentialObjectFactory.createDefaultActivity());
	    }
	    if (null != credRef) EMSecurityContext.getCredentialService().saveCredentialReference(getConn(), credRef);
	    return credRef;
    }
    
    // Splits on the literal delimiter, which defaults to a single space when null or empty, and
    // trims each token. Null input gives an empty list. Example: "a, b,,c" on "," gives [a, b, "",
    // c]; a trailing delimiter adds no empty token.
    public List<String> explodeString(String str, String sDele)    {
    	if (sDele == null || sDele.equals("")) 
    		sDele = " ";
    	  String v_sDelim = sDele;
    	  int v_iDelimLen = v_sDelim.length();
    	  List<String> v = new ArrayList<String>();
    	  int index = -1;
    	  String v_str = ((null != str)) ? str :  "";
    	  while (0 < v_str.length()) {
    	    index = v_str.indexOf(v_sDelim, 0);
    	    String sOne = (-1 == index) ? v_str  :  v_str.substring(0, index);
    	    sOne = sOne.trim();
    	    v.add(sOne);
    	    v_str = (-1 == index) ? ""  :  v_str
    	        .substring(index + v_iDelimLen);
    	  }
    	  return v;
    	}
    
    /**
     * Checks whether the load balancer is enabled for the request.
     */
    
    public boolean lbrToBeUsed(){
    	// Only the exact integer 1 enables it. A missing or non-numeric value throws inside the
    	// try and gives false.
    	try{
	    	int enableLBR =  Integer.parseInt(this.getVariableValueAsString("enableLoadBalancer"));	    	
	    	
	    	if (enableLBR == 1)
	    		return true;
	    	} 
	    catch (Exception e){		
			return false;
	    	}	
    	return false;
    }
    
	// Converts every backslash to '/': "C:\mw\home" gives "C:/mw/home". Null input throws
	// NullPointerException.
	public static String updateFileSep (String path) {
	
		if(path.indexOf("\\") != -1) {
			path = path.replace('\\', '/');
		}
		return path;
	}
	
	// Spaces in serviceName become '_'. Example: basePath "/u01/b", service "my svc", domainHome
	// "$MIDDLEWARE_HOME/domains", time T gives fmwHome "/u01/b/fmwhome_T", destinationDomainHome
	// "/u01/b/domains/my_svc", node manager ".../my_svc/nodemanager", and application home
	// "/u01/b/domains/applications/my_svc_T". The "fmwhome_" marker is what getWorkDir later
	// searches for.
	public Map<String,String> generateUniqueFmwHomeAndDomainPaths(String basePath, String serviceName, 
			String ssaUserName, String ssaRequestId, String domainHome, String workDir) throws SQLException{
		
		Map<String,String> paths = new HashMap<String,String>();
		
		// One timestamp is shared, so fmwHome and the application home carry the same suffix.
		long timeInMillis = System.currentTimeMillis();
		serviceName = serviceName.replace(" ", "_");
		basePath = CommonComputeStep.updateFileSep(basePath); 		 
		String fmwHome = basePath + "/"+ "fmwhome" + "_" + timeInMillis;	
		paths.put("fmwHome", fmwHome);
		String domainName = serviceName;
		
		/* default domain home path */
		
		String domainBasePath;
		if(domainHome.contains("$MIDDLEWARE_HOME")){ 
			
			String relativePath = domainHome.replace( "$MIDDLEWARE_HOME", "");
			relativePath = CommonComputeStep.updateFileSep(relativePath);
			domainBasePath = basePath + relativePath;
		}
		else{
			// A domainHome without the marker is used exactly as given, without separator
			// conversion.
			domainBasePath = domainHome;
		}
		
		String path = domainBasePath+ "/" + domainName;
		paths.put("destinationDomainHome", path);

		path = domainBasePath + "/" + domainName + "/" + "nodemanager";
		paths.put("destinationNodeManagerHome", path);
		path = domainBasePath + "/" + "applications" + "/" + domainName+ "_"+ timeInMillis;
		paths.put("destinationApplicationHome", path);
		paths.put("UNIQUE_FARM_ID", ssaRequestId);
		paths.put("domainName", domainName);

		/* working directory path */ 
		String work_dir;
		// The working directory follows the same rule: the marker is replaced by basePath, and any
		// other value is kept as is.
		if(workDir.contains("$MIDDLEWARE_HOME")){ 
			String relativePath = workDir.replace( "$MIDDLEWARE_HOME", "");
			relativePath = CommonComputeStep.updateFileSep(relativePath);
			work_dir = basePath + relativePath;
		}
		else{
			work_dir = workDir;
		}
		paths.put("WORKING_DIRECTORY", work_dir);

		return paths;
		
	}
	
	// The execution GUID from the stored context is registered against the integer request id. The
	// flag returned by setCfwContext is passed to removeCfwContext in finally, so the pair runs
	// even on failure. The debug line is written only after success.
	public void registerExecutionIdWithCfw() throws ProcedureException{
	    boolean isContextSetAlready = false;
	    try {
            int requestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
            
            isContextSetAlready = BaseUtil.setCfwContext();
            /* register the execution with cfw */ 
	    	RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
	    	reqMgr.registerExecutionId(getExecutionContext().getExecutionGUID(),requestId);
        }
        catch (Exception e) {
      	  throw new ProcedureException("Error while registering the exection id with cfw",e);
        }
        finally {
    	  BaseUtil.removeCfwContext(isContextSetAlready);
        }
	    writelnDebugMsgToJobLog("Execution context id is registred with cfw");
	}	
	// Marks every reservation row of the request as Completed, and such rows keep counting in
	// getCurrentInstancesOnHost. No commit happens here.
	public void updateRequestStatus2Completed() throws SQLException {
		/* update the mwc_host_reservations */
        PreparedStatement pStmt = null;
        try{
            final String updateStatement = "UPDATE MWC_HOST_RESERVATIONS SET STATUS = 'Completed' WHERE REQUEST_ID = ?";
        	int ssaRequestId = Integer.parseInt(this.getVariableValueAsString("ssaRequestId"));
            
        	pStmt = getConn().prepareStatement(updateStatement);
            pStmt.setInt(1, ssaRequestId);
            pStmt.executeUpdate();
        }
        finally{
    		if(pStmt != null) pStmt.close();
        }
	}
	
	// Each host becomes a host entity in the resources of the ssaTargetName service instance, with
	// the pool as its mwaas_zone provider. The map key is the pool GUID; isScaleUp is passed
	// through to the request manager. The id is parsed as long and then cast to int.
	public void updateHostAssocWithPool(List<String> hostList, boolean isScaleUp) throws ProcedureException{
        List<ManageableEntity> resourceList = new ArrayList<ManageableEntity>();
		for (String host : hostList) {
        	writelnDebugMsgToJobLog("Adding Host '"+host+"' to ServceInstance Resource List");
        	ManageableEntity me = new ManageableEntity(HOST_TARGET_TYPE, 
								      	host);
        	resourceList.add(me);
        }
        
		String poolName = null;
		String poolGuid = null;
        try{
        	poolName = getPoolName();
        	poolGuid = getPoolGuidFromPoolName(poolName);
        }
        catch(SQLException e){
        	// Either lookup failure aborts the method before any association is changed.
        	writelnDebugMsgToJobLog("Error while fetching resource pool name or guid");
        	throw new ProcedureException("Error while fetching resource pool name or guid", e);
        }

        ManageableEntity me = new ManageableEntity("mwaas_zone",
										    	   poolName);
		String compositeAppName = getVariableValueAsString("ssaTargetName");
		long ssaRequestId = Long.parseLong(getVariableValueAsString("ssaRequestId"));
        CfwServiceInstance inst = new CfwServiceInstance(compositeAppName, "composite_application_system");
        inst.setResourceprovider(me);
        writelnDebugMsgToJobLog("Adding Resource provder '"+poolName+"' to ServceInstance");
        inst.setResources(resourceList);
        
        Set<CfwServiceInstance> insts = new HashSet<CfwServiceInstance>();
        insts.add(inst);
        
        Map<String, Set<CfwServiceInstance>> rscProvGuidToServices = new HashMap<String, Set<CfwServiceInstance>>();
        rscProvGuidToServices.put(poolGuid, insts);

        RequestManagerFactory fac = RequestManagerFactory.getInstance();
        RequestManager reqMgr = null;
        boolean isContextSetAlready = false;
        try{
            isContextSetAlready = BaseUtil.setCfwContext();
	        reqMgr = fac.getRequestManager();
	        reqMgr.updateServiceInstanceAssocs((int) ssaRequestId, rscProvGuidToServices, isScaleUp) ;			
        }
        catch (Exception e) {
        	writelnDebugMsgToJobLog("Error while updating service instance with members of pool");
        	throw new ProcedureException("Error while updating service instance with members of pool", e);
        }
        finally{
        	BaseUtil.removeCfwContext(isContextSetAlready);
        }
	}
	
	// Returns the first matching provider GUID, or null if none; a null GUID is still used as the
	// map key above.
	private String getPoolGuidFromPoolName(String poolName) throws SQLException{
		String query = "select rsc_prov_tgt_guid from GP_CFW_RSC_PROV where rsc_prov_name = ?";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String poolGuid = null;
        try{
        	pStmt = getConn().prepareStatement(query);
        	pStmt.setString(1, poolName);
        	rSet = pStmt.executeQuery();
        	if(rSet.next())	poolGuid = rSet.getString(1);
        }
        finally{
        	JDBCUtil.close(pStmt, rSet);
        }
        return poolGuid;
	}
	
	// The first UNION branch reads providers from the request's own template; the second reads
	// from the parent request's template. Both are filtered by the zone's type and name as the
	// parent provider. UNION removes duplicates and gives no order, so the first fetched row is
	// taken. ssaRequestId must parse as an integer.
	public String getPoolName() throws SQLException{
        String query =        
           "(SELECT TP.RSC_PROV_NAME FROM GP_CFW_REQUESTS R, GP_CFW_TMPL_RSC_PROV_PURPOSE TP "+
           "WHERE R.ACTION_TEMP_GUID= TP.TEMPLATE_GUID AND TP.PARENT_RSC_PROV_TYPE = ? " +
           		"AND TP.PARENT_RSC_PROV_NAME =? AND R.REQUEST_ID = ?) UNION (SELECT TP.PARENT_RSC_PROV_NAME " +
           		"FROM GP_CFW_REQUESTS R, GP_CFW_REQUESTS PR, GP_CFW_TMPL_RSC_PROV_PURPOSE TP WHERE PR.ACTION_TEMP_GUID " +
           		"= TP.TEMPLATE_GUID AND TP.PARENT_RSC_PROV_TYPE = ? AND TP.PARENT_RSC_PROV_NAME = ? AND R.REQUEST_ID = ? "+
           		"AND R.PARENT_REQUEST_ID = PR.REQUEST_ID)";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String poolName = null;
        try{
        	String zoneType = getVariableValueAsString("zoneTargetType");
        	String zoneName = getVariableValueAsString("zoneTargetName");
        	
        	// A blank zone variable switches both bind values to the fallback values read just
        	// below.
        	if(zoneType == null || zoneType.trim().length() == 0 ||
        			zoneName == null || zoneName.trim().length() == 0 ){
        		zoneType = getVariableValueAsString("ssaTargetType");
        		zoneName = getVariableValueAsString("ssaTargetType");
        	}

        	pStmt = getConn().prepareStatement(query);
        	pStmt.setString(1, zoneType);
        	pStmt.setString(2, zoneName);
        	pStmt.setInt(3, Integer.parseInt(this.getVariableValueAsString("ssaRequestId")));

        	pStmt.setString(4, zoneType);
        	pStmt.setString(5, zoneName);
            pStmt.setInt(6, Integer.parseInt(this.getVariableValueAsString("ssaRequestId")));
            
        	rSet = pStmt.executeQuery();
        	if(rSet.next())	poolName = rSet.getString(1);
        }
        finally{
        	if(rSet != null) rSet.close();
        	if(pStmt != null) pStmt.close();
        }
        return poolName;
	}

	// A new controller is created for the host on every call; nothing is cached.
	public  RemoteCtrl getRemoteCtrl (String hostName) throws SQLException, RemoteOperationException {
	 RemoteCtrl remoteCtrl = new RemoteCtrl(hostName,HOST_TARGET_TYPE);
      return (remoteCtrl);
	}
	
	/**
	 *
	 * @param targetName
	 * @param targetType
	 * @param conn
	 * @return String emd url
	 * @throws SQLException
	 */
	public  String getEMDUrl (String targetName, String targetType, Connection conn) throws SQLException
	{
		// Matches name and type exactly and returns the first emd_url, or null. The caller's
		// connection is used and left open.
		String emdURL = null;
		PreparedStatement ps = null;
		ResultSet result = null;
		try {
			ps =
					conn.prepareStatement(SEL_EMD_URL_SQL);
			ps.setString(1, targetName);
			ps.setString(2, targetType);
			result = ps.executeQuery();
			if (result.next()) {
				emdURL = result.getString(1);
			}
		}
		finally {

			JDBCUtil.close(ps, result);
		}
		return emdURL;
	}
	
}
