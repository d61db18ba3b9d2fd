/*
 * Runs one execution of a warehouse loader job. It reads the job's type (CURRENT or BACKFILL) and
 * schedule from the repository, builds a block of key=value lines describing the warehouse and
 * repository connections, thread count, batch size and job identifiers, and passes that text to a
 * remote call on the OMS host through an agent client. While that call blocks, the inner
 * ProgressReporter thread writes a progress summary to the job log about once a minute; the
 * volatile threadRunning flag, set before the thread starts and cleared in finally, tells it when
 * to stop. Each return first closes both connections and gives {4, 4} on failure paths, or {5, 5}
 * when there is no pending backfill data, a previous remote process is still running, or the load
 * ended with no failed phases.
 */
package oracle.sysman.xa.analytics.xaWhJDBCLoader;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefWarehouseInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.gef.EmReposHelper;

public class LoaderJobCommand implements CommandExecutor, XaWhJDBCLoaderConstants, XaWhJDBCLoaderCommonConstants
{
  private static Logger  mLogger = Logger.getLogger(LoaderJobCommand.class);
  /**
   * Static, so all instances share it; setOMSHome fills it only while it is empty, which means the
   * first lookup is kept for later runs. It is sent to the remote process as hostName and used for
   * the CPU count.
   */
  private static String  omsHostName = "";
  /**
   * Written by executeCommand and read by the ProgressReporter thread; it is true only between
   * starting the reporter and the end of the remote call.
   */
  private volatile boolean				threadRunning = false;
  /**
   * Receives the remote call's exception message; null after the call means the call returned
   * normally, and its text decides which failure message gets logged.
   */
  public  String				exceptionMessage = null; 
  /**
   * Keys are seeded with null so containsKey can pick out just the four SSL system properties;
   * entries still null afterwards are left out of the remote parameters.
   */
  HashMap<String, String> sslConnectProperties = new HashMap<String,String>();
  static String EM_RUNTIME_USER_NAME = "EMRUNTIME"; 
  static String TYPE = "type";
  /**
   * The StringBuilder collects newline-separated key=value lines in this order: warehouse
   * connection, repository connection and SSL settings, thread count with type and analytics id,
   * batch size, then job identifiers and timeout.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    mLogger.info("Entering executeCommand", new Object[]{});
    setOMSHome();
    //Build the the connection params
    StringBuilder sb = new StringBuilder();
    String  targetName = null;
    String  emId = null;
    String  jobId = null;
    String  executionId = null;
    String	 type = null; //CURRENT | BACKFILL
    Job job = null;
    jobId = manager.getJobId();
    String jobName = manager.getJobName();
    Connection repConn = null;
    Connection whConn = null;
    String analyticId = null;    
    // Kept as the interval when no job is found; otherwise replaced by the job's own schedule
    // interval.
    int schedule_frequency = LoaderUtils.DEFAULT_LOADER_JOB_INTERVAL_MINS;
    executionId = manager.getExecutionId();
    try
    {      	
     // get the connection properties
     repConn = manager.getContextConnection();
     
		job = JobManager.instance().getUserJob(repConn, jobId);
		if (job != null) {
			schedule_frequency = job.getSchedule().getInterval();
			mLogger.info("schedule frequency:" + schedule_frequency);
			Variable variable = job.getVariable(TYPE);
			String variableValue = variable.getValue().getString();
			mLogger.info("variableValue:" + variableValue);			
			type = variableValue;
		}
		
		// Only CURRENT and BACKFILL go further; any other type logs an error and ends the run
		// before a warehouse connection is opened.
		if(!(type.equals("CURRENT") || type.equals("BACKFILL")))
		{ 
			LoaderUtils.writeMsgToJobLog(manager,
					LoaderUtils.buildNLSMessage("INVALID_LOADER_JOB_TYPE"));
			//Cleanup the resources
			cleanupResource(repConn,whConn);
			return new int[]{4, 4};
		}else{			
			// A backfill with no pending data returns the same code as a normal finish, so a
			// scheduled backfill with nothing to do is not reported as failed.
			if(type.equals("BACKFILL") && !LoaderUtils.isPendingData(repConn,type.equals("BACKFILL")))
			{ 
				mLogger.info("No pending metric data to process for backfill");
				LoaderUtils.writeMsgToJobLog(manager,
						LoaderUtils.buildNLSMessage("NO_PENDING_BACKFILL_DATA"));
				//Cleanup the resources
				cleanupResource(repConn,whConn);
				return new int[]{5, 5};
			}				
		}
		whConn = LoaderUtils.getOnPremWHConnection(repConn); 
		//Get the analytics id
		analyticId = LoaderUtils.getAnalyticsId(repConn);
		//Retrieve warehouse connection details
		GefWarehouseInfo gefWarehouseInfo = GefDbUtils.getWarehouseInfo(repConn, analyticId);
		targetName = gefWarehouseInfo.getTargetName();
		String targetType = gefWarehouseInfo.getTargetType();
		//Use the named credential to connect to warehouse DB
		String credName = gefWarehouseInfo.getDbCredName();
		buildXaWhConnection(sb,targetName,targetType,credName,repConn);     
			
      }
      catch(Exception e)
      {
       String fullErrorMessage = LoaderUtils.buildNLSMessage("XAWH_CONNECTION_FAILURE", e.getMessage());
		  mLogger.severe("XAWH connection unavailable. Message:" + fullErrorMessage);
		  LoaderUtils.writeMsgToJobLog(manager, fullErrorMessage);
        	//Cleanup the resources
		  cleanupResource(repConn,whConn);
        return new int[]{4, 4};
      }
	// This must run before buildRepositoryConnection, which reads the map to decide which SSL
	// lines to append.
	sslConnectProperties.put("javax.net.ssl.trustStore", null);
	sslConnectProperties.put("javax.net.ssl.trustStoreType", null);
	sslConnectProperties.put("javax.net.ssl.keyStore", null);
	sslConnectProperties.put("javax.net.ssl.keyStoreType", null);
	  Properties systemProperties = System.getProperties();
	  Set<String> keys = systemProperties.stringPropertyNames();
	  for(String key:keys){
		  if(sslConnectProperties.containsKey(key)){
			  mLogger.severe("key: " + key);
			  String value = systemProperties.getProperty(key);
			  sslConnectProperties.put(key, value);
			  }
	  }
    //em id
    emId = LoaderUtils.getEMId(repConn);
    // Returns false only when the credential store lookup throws; the failure has already been
    // written to the job log by then.
    if(!buildRepositoryConnection(sb,commandName,commandParameters,manager))
    {
    	//Cleanup the resources
		 cleanupResource(repConn,whConn);
    	return new int[]{4, 4};
    }
    //Check if any previous remote call is still running
    if(LoaderUtils.remoteProcessRunning(whConn,emId,jobId,type))
    {
      LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("PREVIOUS_REMOTE_PROCESS_STILL_RUNNING", jobName));
    	//Cleanup the resources
      	cleanupResource(repConn,whConn);
      	return new int[]{5, 5};
    }   
    
	setupThreadCount(sb, repConn, type, manager,analyticId);
    // check for override job interval 
    updateJobFrequencyForOverride(repConn, job, schedule_frequency, type);
    LoaderUtils.writeMsgToJobLog(manager,
									LoaderUtils.buildNLSMessage("LOADER_PROGRESS_START", targetName));
							

	// loader batch insert size
    setupInsertBatchSize(sb, repConn);
    // With a 15-minute schedule the timeout is 900000 - 180000 = 720000 ms; a schedule of 3
    // minutes or less gives zero or a negative value.
    long timeout = ((schedule_frequency*60*1000)-(3*60*1000)); // Three minutes less than the schedule frequency. 
    sb.append("emId=" + emId).append(System.lineSeparator());
    sb.append("jobId=" + jobId).append(System.lineSeparator());
    sb.append("executionId=" + executionId).append(System.lineSeparator());
    sb.append("hostName=" + omsHostName).append(System.lineSeparator());
    sb.append("processTimeout="+timeout).append(System.lineSeparator());
    
    EMCredentialReference hostCred = null;
    String hostName = null;
    try{
    	// Falls back to the EM_HOST environment variable or system property when the repository
    	// gives no host; preferred credentials of the host target type are then fetched for that
    	// name.
    	hostName = EmReposHelper.getOMSHost();
    	if(hostName == null)
        {
     		mLogger.info("HostName is null. ");
     		hostName = getOmsHostName();
        }
    	hostCred = RemoteCallUtil.getHostPrefCreds(hostName, "host");
    }catch(Exception e)
    {
      LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("OMS_HOST_PERFERRED_CREDENTIALS_NOT_SET", e.getMessage()));
    	//Cleanup the resources
      	cleanupResource(repConn,whConn);
    	return new int[]{4, 4};
    }
    TMClient destClient = null;
    try{
    	destClient = TMClientFactory.getDefaultTMClientFactory().createTMClient(
   		     TargetID.generateID("host",hostName)); 
    }catch(Exception e)
    {
      LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("FAILED_TO_CONNECT_TO_AGENT_GENERIC", e.getMessage()));
    	//Cleanup the resources
      	cleanupResource(repConn,whConn);
      	return new int[]{4, 4};
    } 
    //Setup the progress reporting
    threadRunning = true;
    ProgressReporter progressReporter = new ProgressReporter(emId,jobId,executionId,whConn,manager,type);
    Thread progressReporterThread = new Thread(progressReporter);
    progressReporterThread.start();
    try
    {
    	// Blocks until the remote loader ends; an exception is kept as text instead of being
    	// rethrown, so the finally block still stops and joins the reporter.
    	XaWhJDBCLoaderProcessWrapper.invokeRemoteCall(destClient, hostName, hostCred, sb.toString(),type,repConn);
    }catch(Exception e)
    {
    	exceptionMessage = e.getMessage();
    }finally{
    	threadRunning = false;
    	try
    	{
    		// Waits for the reporter to notice the cleared flag, within about one 5-second sleep,
    		// so it has finished before the final summary is written.
    		progressReporterThread.join();
    	}catch(InterruptedException ie)
    	{
    		// Restores the interrupt status that join cleared, so callers up the stack can still
    		// see it.
    		Thread.currentThread().interrupt();
    	}
    	mLogger.info("Remoteop completed");
    }    
    
  boolean failed = false;
  if(!failed  && exceptionMessage == null){
     LoaderUtils.writeMsgToJobLog(manager,LoaderUtils.buildNLSMessage("LOADER_PROGRESS_END"));
  }
  // generate job summary 
  if (exceptionMessage == null) {
	 updateJobSummary(emId,jobId,executionId,type,whConn,manager);
   }
  // Check if the phases were marked as failed.
  failed = LoaderUtils.failed(emId,jobId,executionId,type,whConn);
  mLogger.info("executeCommand failed:" + failed);
    if(exceptionMessage !=null){
    	String fullErrorMessage ="";
    	// Both checks are case-insensitive: text without loaderprocessexception means the loader
    	// process did not launch; with it but without the exit-code phrase, the agent link is
    	// reported broken; with both, the loader's own failure is logged.
    	if(!exceptionMessage.toLowerCase().contains("loaderprocessexception"))
     	{
        	mLogger.severe("exceptionMessage:" + LoaderUtils.buildNLSMessage("LAUNCHING_LOADER_PROCESS_FAILURE"));
        	mLogger.severe(LoaderUtils.buildNLSMessage("ERROR_DETAILS", exceptionMessage));    		
    		LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("LAUNCHING_LOADER_PROCESS_FAILURE"));
   		    LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("ERROR_DETAILS", exceptionMessage));
     	}else if (!exceptionMessage.toLowerCase().contains("Remote operation failed with exitCode".toLowerCase())) 
     	{
        	mLogger.severe("exceptionMessage:" + LoaderUtils.buildNLSMessage("BROKEN_AGENT_CONNECTION"));
        	mLogger.severe(LoaderUtils.buildNLSMessage("ERROR_DETAILS", exceptionMessage));    		
     		LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("BROKEN_AGENT_CONNECTION"));
    		LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("ERROR_DETAILS", exceptionMessage));    		  
     	}
     	else {	    		
	    	//Write details of the failure message
	    	fullErrorMessage = LoaderUtils.buildNLSMessage("LOADER_PROCESSING_FAILURE", exceptionMessage);
        	mLogger.severe("exceptionMessage:" + fullErrorMessage);
    		LoaderUtils.writeMsgToJobLog(manager, fullErrorMessage);
	    		
     	}
 		//Cleanup the resources
		cleanupResource(repConn,whConn);
    	return new int[]{4, 4};
    }
 	mLogger.info("Exiting executeCommand", new Object[]{});
 	//Cleanup the resources
	cleanupResource(repConn,whConn);
 	if(failed)
  	{
    	return new int[]{4, 4};
  	}
 	else
 	{
 		return new int[]{5, 5};
 	}
  }
  
  /**
   * Called from the reporter thread. The summary is built first and threadRunning is checked
   * afterwards, so a summary computed while the remote call was ending is dropped.
   */
  void updateJobProgress(String emId, String jobId, String executionId, String type, 
	  		    Connection conn, CommandManager manager)
  {
	    //Determine the job progress summary
	    String updateStatus = LoaderUtils.generateJobProgressSummary(emId, jobId, executionId, type, conn);
	    //Write out to Job Status only if the thread is still running
	    if(threadRunning)
	    {
	      LoaderUtils.writeMsgToJobLog(manager,updateStatus);
	    }
	  }
  
  void updateJobSummary(String emId, String jobId, String executionId, String type, 
	  		    Connection conn, CommandManager manager)
  {
	    //Write the final loader summary
	    LoaderUtils.generateFinalLoaderSummary(emId, jobId, executionId, type, conn, manager);
	  }
  

  /**
   * The environment variable wins over the system property; null comes back when neither is set.
   */
  static String getOmsHostName()
  {
	  return System.getenv("EM_HOST") != null ? System.getenv("EM_HOST")
	            : System.getProperty("EM_HOST");
	  
  }

/**
 * If the repository lookup throws, EM_HOST from the environment is used instead, and that value
 * may be null.
 */
private void setOMSHome()
{
	if(LangUtil.isEmpty(omsHostName))
	{
		try
	    {
            omsHostName = EmReposHelper.getOMSHost();
            mLogger.info("executeCommand :" + omsHostName);
	      
	    }catch(Exception e)
	    {
	    	mLogger.info("executeCommand failed tgo retrieve omsHostName Message:" + e.getMessage());
	    	omsHostName = System.getenv("EM_HOST");
	    	mLogger.info("executeCommand using omsHostName :" + omsHostName);
	    }		
	}
}


/**
 * Writes the warehouse URL as onPremXaWHUrl and each JDBC connection property as its own line, so
 * a property p becomes XAWH_p=value; the credential's DBUserName, DBPassword and DBRole attributes
 * are passed in to build those properties. Exceptions go up to executeCommand's connection-failure
 * path.
 */
private void buildXaWhConnection(StringBuilder sb,String targetName,String targetType,String credName, Connection repConn) throws Exception
{
	      //Build the the connection params
	      String onPremWHConnectDescriptor = null ;
		  String onPremWHUserName = null; 
		  String onPremWHUserPassword = null;
		  String onPremWHUserRole = null;
		  Properties xaWHProps = new Properties();
		  //Build the connection params
		  onPremWHConnectDescriptor = DBConnectionUtil.getConnectDescriptor(targetName, targetType, null, null ,repConn);
	      //Use the named credential to connect to warehouse DB		  
		  EMCredential cred = LoaderUtils.getCredential(credName);
		  cred.getCredTypeName();
		    onPremWHUserName = new String(cred.getAttributeValue("DBUserName"));
		    onPremWHUserPassword = new String(cred.getAttributeValue("DBPassword"));
		    onPremWHUserRole = new  String(cred.getAttributeValue("DBRole")); 
		  xaWHProps = DBConnectionUtil.getJDBCConnectionProperties(targetName, targetType, onPremWHUserName,
				  						onPremWHUserPassword,onPremWHUserRole, repConn);
	      sb.append("onPremXaWHUrl="+onPremWHConnectDescriptor).append(System.lineSeparator());
	      for(String key: xaWHProps.stringPropertyNames())
	      {
	    	  sb.append("XAWH_"+key+"=" + xaWHProps.getProperty(key)).append(System.lineSeparator());
	      } 		
       
}

/**
 * A lookup result of -1 means no override. For example, a 15-minute schedule with an override of
 * 30 makes the job interval 30, keeping its frequency code, and commits the edit. A SQLException
 * is only logged, and the run goes on.
 */
private void updateJobFrequencyForOverride(Connection repConn, Job job, int schedule_frequency, String type) 
{
	int jobIntervalOverride = -1;
	if(type.equals("CURRENT"))
	{
		jobIntervalOverride = LoaderUtils.getLoaderJobIntervalInMins(repConn, true);
	}
	else if(type.equals("BACKFILL"))
	{
		jobIntervalOverride = LoaderUtils.getLoaderJobIntervalInMinsForBackfill(repConn, true); 
	}
	
	if (jobIntervalOverride != -1 && schedule_frequency != jobIntervalOverride)
	{
		job.getSchedule().setInterval(jobIntervalOverride, job.getSchedule().getFrequencyCode());
		try 
		{
			JobManager.instance().editJob(repConn, job);
			repConn.commit();
		} catch (SQLException e) {
		mLogger.severe("Failed to update loader job interval using overridden value:" + e.getMessage());
		}
	}
}


/**
 * Reads the repository URL, user and password from the credential store and appends them, followed
 * by each SSL setting that is not null. If the store returns no properties, the three values stay
 * null and are written as the text null.
 */
private boolean buildRepositoryConnection(StringBuilder sb,String commandName, HashMap commandParameters, CommandManager manager )
{
    String reposConnectDescriptor = null;
    String reposUsername = null;
    String reposPassword = null;

    //Build the the connection params from the credential store
    Properties l_prop = new Properties();
      try 
      {    	  
    	  l_prop = ConfigManager.getReposPropFromCredStore(l_prop);
	      if (l_prop.size() > 0) 
	      {
	    	  reposConnectDescriptor = l_prop.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
	    	  reposUsername = l_prop.getProperty("oracle.sysman.eml.mntr.emdRepUser");
	    	  reposPassword = l_prop.getProperty("oracle.sysman.eml.mntr.emdRepPwd");
              
	      } 
      }
      catch (Exception e) 
      {
	         mLogger.severe("Repository information unavailable. Exception:" + e.getMessage(), new Object[]{});
	         LoaderUtils.writeMsgToJobLog(manager, LoaderUtils.buildNLSMessage("REPOSITORY_DETAILS_INACESSIABLE", e.getMessage()));
	         return false;
      }
   //Write the property values to the StringBuilder
   sb.append("repoUrl="+reposConnectDescriptor).append(System.lineSeparator());
   sb.append("repoUserName="+reposUsername).append(System.lineSeparator());
   sb.append("repoPassword="+reposPassword).append(System.lineSeparator());

   if(sslConnectProperties.get("javax.net.ssl.trustStore") != null){
	   sb.append("javax.net.ssl.trustStore=" + sslConnectProperties.get("javax.net.ssl.trustStore"))
       .append(System.lineSeparator());
   }
   if(sslConnectProperties.get("javax.net.ssl.trustStoreType") != null){
	   sb.append("javax.net.ssl.trustStoreType="
           + sslConnectProperties.get("javax.net.ssl.trustStoreType"))
       .append(System.lineSeparator());
   }
   if(sslConnectProperties.get("javax.net.ssl.keyStore") != null){
	   sb.append("javax.net.ssl.keyStore=" + sslConnectProperties.get("javax.net.ssl.keyStore"))
       .append(System.lineSeparator());
   }
   if(sslConnectProperties.get("javax.net.ssl.keyStoreType") != null){
	   sb.append("javax.net.ssl.keyStoreType="
           + sslConnectProperties.get("javax.net.ssl.keyStoreType"))
       .append(System.lineSeparator());
   }
   return true;
}

/**
 * The thread count comes from the OMS host CPU count and the number of systems being processed for
 * this type and analytics id; it stays 1 for any type other than CURRENT or BACKFILL. The resource
 * usage setting and the thread count are both written to the job log.
 */
private void setupThreadCount(StringBuilder sb, Connection repConn, String type,CommandManager manager,String analyticsId) 
{
    //setup number of threads
	int cpuCount = 1;
	int processingDBMCount = 1;
	cpuCount = LoaderUtils.getCPUCount(omsHostName, repConn);
    mLogger.info("getCPUCount:" + cpuCount);
    processingDBMCount = LoaderUtils.getProcessingDBMCount(repConn ,type, analyticsId);
    String[] outputP = new String[1];
    int threadCount = 1;
    if(type.equals("CURRENT"))
	{
	   threadCount = LoaderUtils.assignThreadCountCurrent(cpuCount, processingDBMCount,repConn);
	}else if(type.equals("BACKFILL"))
	{
		threadCount = LoaderUtils.assignThreadCountBackfill(cpuCount, processingDBMCount,repConn);
	}
    
    mLogger.info("threadCount:" + threadCount);
	String resourceUsageSetting = LoaderUtils.getLoaderResourceUsageSetting(type,repConn);
    LoaderUtils.writeMsgToJobLog(manager,LoaderUtils.buildNLSMessage("RESOURCE_USAGE_SETTING",resourceUsageSetting));
    LoaderUtils.writeMsgToJobLog(manager,LoaderUtils.buildNLSMessage("NUMBER_THREADS_SPAWNED",String.valueOf(threadCount)));
    sb.append("numThreads=" + threadCount).append(System.lineSeparator());
    sb.append(TYPE+"=" + type).append(System.lineSeparator());
    //ANALYTICS ID 
    sb.append("analyticsId=" + analyticsId).append(System.lineSeparator());

	
}

/**
 * Adds the repository-configured insert batch size for the remote loader as
 * custXaWhLoaderBatchInsertSize.
 */
private void setupInsertBatchSize(StringBuilder sb, Connection repConn) 
{
	//Determine the db insert batch size 
	int loaderBatchInsertSize = LoaderUtils.getLoaderBatchInsertSize(repConn);
	sb.append("custXaWhLoaderBatchInsertSize=" + loaderBatchInsertSize).append(System.lineSeparator());
}

  /**
   * Each close has its own try, so a failure closing the repository connection still lets the
   * warehouse connection close; errors are dropped.
   */
  private void cleanupResource(Connection repoConn, Connection whConn)
{
	try 
	{
		if(repoConn != null)
			JDBCUtil.close(repoConn);
		
	} catch(Exception e) {}
	try 
	{
		if(whConn != null)
			JDBCUtil.close(whConn);
	} catch(Exception e) {}

   
}
  
  /**
   * An inner class, so it reads the enclosing command's threadRunning flag and calls
   * updateJobProgress on that same instance.
   */
  class ProgressReporter implements Runnable
  {
	  private String emId = null;
	  private String jobId = null;
	  private String executionId = null;
	  private Connection whConn = null;
	  private CommandManager manager = null;
	  private String type = null;
	  
	  public ProgressReporter(String emId, String jobId, String executionId,
		    Connection whConn, CommandManager manager, String type) 
	  {
		 this.emId=emId;
		 this.manager=manager;
		 this.jobId=jobId;
		 this.executionId=executionId;
		 this.whConn=whConn;
		 this.type=type;
	  }
	  
	  /**
	   * Each outer pass sleeps up to 12 times 5 seconds, about one minute, and checks the flag
	   * between sleeps, so it stops within about 5 seconds after the flag is cleared.
	   */
	  public void run() 
	  {
	      //Until the thread is still running, keep checking for progress.
	      while(threadRunning)
	      {
	        try
	        {
	          //Only check for progress every 1 minutes
	          for(int i =0; i<12 && threadRunning; i++)
	          {
	        	//sleep for 5 seconds
			    Thread.sleep(5*1000L);
	          }
	        }
	        catch (Exception e) { }
	        // Checked again after sleeping so no progress update is started once the remote call
	        // has ended.
	        if (threadRunning)
	        {
	        	updateJobProgress(emId,jobId,executionId,type,whConn,manager);
	        }
	      }
	      
	      mLogger.info("Exiting ProgressReporter", new Object[]{});

	  }
	  
  }


}
