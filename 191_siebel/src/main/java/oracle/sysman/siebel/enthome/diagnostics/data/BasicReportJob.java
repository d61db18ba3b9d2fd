package oracle.sysman.siebel.enthome.diagnostics.data;

import java.net.InetAddress;
import java.rmi.server.UID;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.DATE;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.NotifyStates;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobEngineConstants;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Builds one report and submits one job per selected Siebel server, all inside a single
 * transaction on the private connection.
 */
public class BasicReportJob implements SiebelConstants {
	public static final Logger s_log = Logger.getLogger(BasicReportJob.class);
	// Returned by canProceed() to tell the caller whether it may go on.
	public boolean proceed = true;
	
	//Mapping of Siebel Targets and their SARM directories.
	protected HashMap SARMLogDirsMap; 
	
	private static final String CREATE_DIAGNOSTICS_REPORT = "BEGIN SIEBEL.CREATE_DIAGNOSTICS_REPORT(?,?,?,?,?,?,?,?); END;";
	private static final String CREATE_DIAGNOSTICS_REPORT_DEF = "BEGIN SIEBEL_REP.CREATE_DIAGNOSTICS_REPORT_DEF(?,?,?,?,?,?,?,?); END;";
	
	//version of the enterprise target.
	protected String serverVersion;
	
	private String reportName;
	
	//Report level
	private int reportLevel;
	
	//Server or User level report
	protected String reportType;
	private String enterpriseTarget;
	
	//Time zone of the enterprise and start time for the report
	private String entTimeZone;
	private String startTime;
	
	//End time for the report
	private String endTime;
	private String notifyUsers;
	
	//All the dropdowns are received as job parameters through UI.
	private HashMap jobParameters;
	
	//List of selected siebel server targets
	private ArrayList serverTargets;
	
	//Database connection object on which the job is to be scheduled
	private OracleConnection privateConnection = null;
	
	//The Report GUID.
	private String reportGuid = null;
	
	//The Report definition GUID
	private String reportDefGuid = null;
	
	//Any exception that occurs while submitting a job for any server target
	//will be stored in this map, to be returned to the calling page.
	private HashMap jobExceptions = new HashMap();

	//The status code to be returned to the calling page, depending on 
	//whether corresponding jobs ran fine / failed.
	private int statusCode = -1; 
	
	//The step number we are currently at.
	private int stepNo = -1;
	
	//process bean is used for checking status of current request
	private ProcessBean processBean = null; 
	
	//Resource bundle for the ui
	ResourceBundle uirb = null;
	
 	//Any error encountered while executing CREATE_DIAGNOSTICS_REPORT
 	private String insertReportErrorMsg = null;
 	
 	// The format for the time string that is passed in as the value
 	// of the startTime and endTime job parameters
 	public static final String TIME_STRING_FORMAT = "yyyy-MM-dd HH:mm:ss";
 	public static final int STATUS_SUCCESS = 0;
 	public static final int STATUS_FAILURE = 1;
 	private Schedule schedule;
	
	public BasicReportJob() {
		createDefaultParameters();
		this.schedule = getSchedule();
	}
	
	public BasicReportJob(Schedule schedule) {
		createDefaultParameters();
		this.schedule = schedule;
	}
	
	public void addJobParameter(String name, String value) {
		if (jobParameters == null) {
			jobParameters = new HashMap();
		}
		jobParameters.put(name, value);
	}
	
	public void addSiebelTarget(String targetName) {
		if (serverTargets == null) {
			serverTargets = new ArrayList();	
		}
		serverTargets.add(targetName);
	}
	
	/**
	 * Turns off auto-commit so the report insert and every job submission commit or roll back
	 * together. The report is committed if at least one server job was submitted, even when others
	 * failed. Per-server failures go into jobExceptions keyed by target name and don't stop the
	 * loop.
	 */
	public void createJobs() {
		String serverTarget = null; // Siebel Server Target (for which we are creating an enterprise job)	
		boolean atleastOneJobCreated = false;
		
		try{
			privateConnection.setAutoCommit(false);
			
			//If no target selected, give exception.
			addStep(++stepNo, "CHECKING_SERVER_TARGETS");
			// A null or empty target list aborts before anything is written. The error is recorded
			// under NO_TARGET_EXCEPTION.
			if((serverTargets ==null) || (serverTargets.size() ==0)) {
				Exception exp = new Exception("No Siebel Server Target specified for the report " + this.reportName);
				jobExceptions.put("NO_TARGET_EXCEPTION", exp);
				throw exp;
			}
			updateStepSuccess(stepNo);
			NotifyStates notifyStates = null;
			
			//Insert entry into Oracle DB Siebel schema for first level reports
			if(this.reportLevel == 1) { 
				addStep(++stepNo,"CREATING_REPORT");
				int errorCode = -1;
				errorCode = insertReportData();
		
				// Error code returned if we fail to insert into Oracle DB Siebel schema
				if (errorCode != 0) {
					Exception exp = new Exception("Exception creating report " + reportName + ":" + insertReportErrorMsg);
					jobExceptions.put("INSERT_REPORT_EXCEPTION", exp);
					throw exp;
				}			
				updateStepSuccess(stepNo);
				
				// Only the exact value "on" enables notification, and only for level 1 reports.
				// Otherwise notifyStates stays null and jobs get an empty notify set.
				if (notifyUsers != null && notifyUsers.equals("on")) {
					notifyStates = new NotifyStates(new int[] {
					   -6,
					   -5,
					   -4
				    });
				}
			}
			
			//Submit job for each server target. Use job parameters passed in.
			
			s_log.fine("Submit job for number of siebel servers: " + serverTargets.size());
			for(int i = 0; i < serverTargets.size(); i++) {
				serverTarget = (String) serverTargets.get(i);
				s_log.fine("second or 3rd level job target : " + serverTarget);
				// The result is ignored. A non-numeric reportType throws here, which reaches the
				// outer catch and rolls back every job, including those already submitted.
				Integer.parseInt(reportType);
				
				// If no component argument is given, simply add the logdir from the SARM log dir map.
				s_log.fine("Component Arg value : " + jobParameters.get("component_arg"));
				// This writes into the shared jobParameters map, so each iteration overwrites the
				// previous server's value before its parameters are built. For example, a map
				// entry "/logs/sarm" gives "/cl /logs/sarm". A server missing from the map gives
				// "/cl null".
				if(jobParameters.get("component_arg") == null ) {
					s_log.fine("SARM logdir for the server " + (String)SARMLogDirsMap.get(serverTarget));
					addJobParameter("component_logdir", "/cl " + (String)SARMLogDirsMap.get(serverTarget) );
					
				}
				
				// Create job parameters and submit job
				addStep(++stepNo,"SUBMITTING_JOB_FOR_SERVER", serverTarget);
				try {
					Parameter[] parameters = createJobParameters(serverTarget);
					s_log.fine("Submitting job for siebel server: " + serverTarget);
					submitJob(serverTarget, parameters, schedule, notifyStates);
					atleastOneJobCreated = true;
					updateStepSuccess(stepNo);
					
				}catch(Exception internalExp) {
					s_log.severe("Exception while submitting job for target " + serverTarget,internalExp);
					jobExceptions.put(serverTarget, internalExp);
					updateStepFailure(stepNo, internalExp);
				}
			}
			
			if(atleastOneJobCreated) {
				privateConnection.commit();
				this.statusCode = STATUS_SUCCESS;
			}
			else {//no job was submitted, so do rollback now.
				JDBCUtil.forceTransactionRollback(privateConnection);
				this.statusCode = STATUS_FAILURE;
			}

		}catch(Exception exp) {
			JDBCUtil.forceTransactionRollback(privateConnection);
			this.statusCode = STATUS_FAILURE;
			updateStepFailure(stepNo, exp);
		}
	}
	
	/**
	 * The step argument is not passed on, so the bean numbers steps by call order. stepNo must be
	 * incremented once per addStep to stay in line with the success and failure updates. Does
	 * nothing without a process bean.
	 */
	private void addStep(int step, String messageID) {
		if(this.processBean != null) {
			String message = uirb.getString(messageID);
			processBean.addStep(null, message);
		}
	}
	
	private void addStep(int step,String messageID, String server) {
		if(this.processBean != null) {
			String message = uirb.getString(messageID);
			processBean.addStep(null, message + ":" + server);
		}
	}
	
	private void updateStepSuccess(int step) {
		if(this.processBean != null) {
			processBean.setLastExecutedStep(step);
			processBean.setSuccessForStep(step);
		}
			
	}
	
	private void updateStepFailure(int step, Throwable thr) {
		if(this.processBean != null) {
			processBean.setLastExecutedStep(step);
			processBean.setThrowableForStep(step,thr);
		}
	}
		
	/**
	 * Inserts a report definition into the Oracle DB Siebel schema
	 * @return Success/failure
	 */
	private int insertReportDefData() {
		int errorCode = 0;
		
		OracleCallableStatement stmt = null;
		// Returns 0 on success and 1 on any exception. On success, reportDefGuid holds out
		// parameter 3.
		String query= "BEGIN SIEBEL_REP.CREATE_DIAGNOSTICS_REPORT_DEF (?, ?, ?); END;";
		
		try {
			stmt = (OracleCallableStatement) this.privateConnection.prepareCall(query);
			
			stmt.setDATE(1,new DATE(this.startTime)); 
			stmt.setDATE(2,new DATE(this.endTime));	
			stmt.registerOutParameter(3, -2);
			stmt.execute();
			this.reportDefGuid = stmt.getString(3);

		}catch(SQLException e) {
			errorCode = 1;
			s_log.severe("insertReportDefData :" + e.getMessage(),e);
			e.printStackTrace();
		}catch(Exception ex){
			errorCode = 1;
			s_log.severe("insertReportDefData: " + ex.getMessage(),ex);
			ex.printStackTrace();
		}finally{
			JDBCUtil.close(stmt);
		}
		
		return errorCode;		
	}
	
	/**
	 * The result is two hex hash codes joined, for example "1a2b" + "c0a8" gives "1a2bc0a8". The
	 * lengths vary because leading zeros are not padded. If either lookup throws, the matching
	 * variable stays null and the return line throws.
	 */
	public static String getGuid() {
		UID uid = null;
		InetAddress inetAddr = null;
		
		 try {
			  uid      = new UID( ) ;
			  inetAddr = InetAddress.getLocalHost() ;
		 }
		 catch( Exception e ) {
			  s_log.severe("getGuid: Exception in getGUID" + e.getMessage(),e);
		 }
		 
		 return Integer.toHexString(uid.hashCode()) + Integer.toHexString(inetAddr.hashCode()) ;
	} 
	
	/**
	 * Inserts into Oracle DB Siebel schema for creating report data for the top level reports
	 * @return Success/failure
	 */
	private int insertReportData() {
		// Stays -1 if anything throws before the out parameter is read, so callers see a failure.
		int errorCode = -1;
		ArrayList reportPropList = new ArrayList();
		reportPropList.add(new String[]{"startTime",this.startTime});
		reportPropList.add(new String[]{"endTime",this.endTime});
		
		// Every UI job parameter is also stored as a name/value pair with the report, after
		// startTime and endTime.
		Iterator itr = jobParameters.keySet().iterator();
		while(itr.hasNext()) {
			String key = (String)itr.next();
			String value = (String)jobParameters.get(key);
			s_log.fine(key +" = " + value);
			reportPropList.add(new String[]{key,stripExtraPrefix(value)});
		}

		OracleCallableStatement stmt = null;
		String query = null;
		// Frequency code 0 means run once now and creates a report. Any other code creates a
		// report definition. Both procedures share the same eight-argument signature.
		if(schedule.getFrequencyCode() == 0) // immediate run
			query = CREATE_DIAGNOSTICS_REPORT;
		else
			query = CREATE_DIAGNOSTICS_REPORT_DEF;
			
		try {
			ARRAY targetPropArr = SiebelUtil.getPropArray("SMP_EMD_NVPAIR_ARRAY", "SMP_EMD_NVPAIR", reportPropList, privateConnection);	
			stmt = (OracleCallableStatement) this.privateConnection.prepareCall(query);
			stmt.setString(1,this.reportName);
			stmt.setString(2,this.enterpriseTarget);

			int reportType_Int = -1;
			try{
				reportType_Int = Integer.parseInt(this.reportType);
			}catch(Exception NumberFormatException) {
				reportType_Int = 0;
			}

			stmt.setInt(3,reportType_Int);
			// The placeholders follow java.sql.Types: 91 DATE, -2 BINARY, 4 INTEGER, 12 VARCHAR.
			stmt.setNull(4, 91);
			stmt.setARRAY(5,targetPropArr);

			stmt.registerOutParameter(6, -2);
			stmt.registerOutParameter(7, 4);
			stmt.registerOutParameter(8, 12);
			
			Date dateStart = null;
			if(s_log.isFineEnabled()) {
				dateStart = new Date(System.currentTimeMillis());
				s_log.fine("==================================");
				s_log.fine("PL/SQL stmt(" + CREATE_DIAGNOSTICS_REPORT +")");
			}
			stmt.execute();
			 
			if(s_log.isFineEnabled()) {
				Date dateEnd = new Date(System.currentTimeMillis());
				float iElapsed = (float) (dateEnd.getTime() - dateStart.getTime()) / 1000;
				s_log.fine("   Elapsed Time:  " + iElapsed + " seconds");
				s_log.fine("==================================");
			}
			
			errorCode = stmt.getInt(7);
			if(errorCode != 0) {
				 this.insertReportErrorMsg = stmt.getString(8);
				 String errMsg = "Error while running PL/SQL(" + CREATE_DIAGNOSTICS_REPORT + "). Error code: " + errorCode + " error message:" + this.insertReportErrorMsg;
				 s_log.severe(errMsg);
			}
			
			// Both GUIDs take out parameter 6, so later job parameters work whether the run is
			// immediate or scheduled.
			this.reportDefGuid = this.reportGuid = stmt.getString(6);
		}catch(SQLException e) {
			s_log.severe("insertReportData :" + e.getMessage(),e);
			e.printStackTrace();
		}catch(Exception ex){
			s_log.severe("insertReportData: " + ex.getMessage(),ex);
			ex.printStackTrace();
		}
		finally{
			JDBCUtil.close(stmt);
		}
		return errorCode;
		
	}
	
	//Initializes the map of job parameters.
	private void createDefaultParameters() {
		this.jobParameters = new HashMap();
	}
	
	//Create a set of parameters for passing to the target type
	private Parameter[] createJobParameters(String serverTarget) throws Exception {
		ArrayList list = new ArrayList();
		Parameter parameter = null;
	
		// Immediate jobs are given the report GUID. Scheduled jobs are instead given the
		// definition GUID, the report name and the server count, so each run can build its own
		// report.
		if(schedule.getFrequencyCode() == 0) {// run immediately
			parameter = new Parameter("report_guid",this.reportGuid);
			list.add(parameter);
		}else {
			list.add(new Parameter("report_def_guid", this.reportDefGuid));
			list.add(new Parameter("report_name", reportName));
			list.add(new Parameter("server_count", serverTargets.size() +""));
		}
		s_log.fine("Report parameters : reportGuid ==" + reportGuid + " reportName ==" + reportName + " serverTargets.size() ==" + serverTargets.size());
		
		s_log.fine("startTime/endTime [GMT] ==" + this.startTime + "/" + this.endTime);
		// Start and End times are set explicitly as these are different per run
		
		parameter=new Parameter("startTime",this.startTime); 
		list.add(parameter);
		parameter = new Parameter("endTime",this.endTime);
		list.add(parameter);
		
		// Add all properties that were specified in job parameters by UI
		Iterator iter = jobParameters.keySet().iterator();
		while(iter.hasNext()) {										
			String jobParamName = (String)iter.next();
			String jobParamValue = (String)jobParameters.get(jobParamName);
			s_log.fine("jobParamName =" + jobParamName + "  jobParamValue =" + jobParamValue);
			parameter = new Parameter(jobParamName,jobParamValue);
			list.add(parameter);
		}
		
		Parameter[] parameters = new Parameter[list.size()];
		return (Parameter[]) list.toArray(parameters);
	}
		
	private Schedule getSchedule() {
		return new Schedule();
	}
	
	//Submits a job for execution, using the schedule that is passed in.
	//Schedule takes care of which time zone the job must run in.
	private void submitJob(String serverTargetName, Parameter[] parameters, Schedule schedule,NotifyStates notifyStates) throws SQLException, Exception {
		s_log.fine("Inside submitJob method");
		Target[] targets = new Target[1];
		targets[0] = new Target(serverTargetName,"siebel_server");
	
		int len = parameters.length;
		for (int i = 0 ; i < len; i++) {
			Parameter parameter = parameters[i];
		}
		s_log.fine("serverTargetName = " + serverTargetName + "  privateConnection=" + privateConnection);
		CredentialData credData = null;
		EMCredentialReference hostCreds = null;
		// Falls back to the definition GUID so the job name and description still carry an
		// identifier on scheduled runs.
		if(reportGuid == null)
			reportGuid = this.reportDefGuid;

		s_log.fine("Submit job for server Name: " + serverTargetName);
		
		// The random 0–1000 suffix and the server's position in the target list separate jobs
		// that would otherwise share a name, such as one per server for the same report.
		Job job  = new Job("sblrep_" + this.reportGuid + "_" + getReportTypeString()+ "_" + this.reportLevel + "_" + Math.round(Math.random() * 1000) + "_" + serverTargets.indexOf(serverTargetName), getJobType(),
				"Siebel Diag Level " + this.reportLevel + " Report(" + this.reportGuid + ") for " + serverTargetName);

		job.addTargets(targets);
		job.setJobTargetType("siebel_server");
		job.setSchedule(schedule);
		job.addVariables((Variable[]) (Object) parameters);
		
		HashSet _notifyStates = new HashSet();
		if (notifyStates != null) {
		    int[] nsCodes = notifyStates.getStatesToNotify();
            // Codes that JobEngineConstants does not map to a Status are skipped silently.
            for (int nsCode : nsCodes) {
                Status status = JobEngineConstants.getStatus(nsCode);
                if (status != null) {
                    _notifyStates.add(status);
                }
            }
		}
		job.setNotifyStates(_notifyStates);
		
		// Each server job needs stored host credentials for its target. Without them the job is
		// not submitted, and the message is thrown so the loop records it for that server.
		hostCreds = SiebelUtil.getHostCredsRef(targets[0].getName(), targets[0].getType());
		if(hostCreds==null) {
			throw new Exception(ResourceBundle.getBundle(SiebelMsg.class.getName()).getString("SIEBEL_SERVER_CRED"));
		}
		credData= new CredentialData();
		credData.addCredential(targets[0],"hostCreds",hostCreds); 
		job.addJobCredentials(credData);

		JobManager.instance().submitJob(privateConnection, job);
	}

	// Gets appropriate job type based on schedule and report level
	private String getJobType()
	{
		String jobType = null;
		// Any scheduled report uses the scheduled level 1 type whatever its level. An immediate
		// report with a level outside 1–3 gets null.
		if (this.schedule.getFrequencyCode() != 0)
			jobType = "SiebelScheduledReportLevel1";
		else if(this.reportLevel == 1)
			jobType = "SiebelDiagReportLevel1";
		else if(this.reportLevel == 2) 
			jobType = "SiebelDiagReportLevel2";
		else if(this.reportLevel == 3)
			jobType = "SiebelDiagReportLevel3";
		
		return jobType;
	}
	
	//Setter methods for certain attributes required to be initialized
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	
	public void setReportLevel(int reportLevel) {
		this.reportLevel = reportLevel;
	}
	
	public int getReportLevel() {
		return this.reportLevel;
	}
		
	public void setEnterpriseTarget(String enterpriseTarget) {
		this.enterpriseTarget = enterpriseTarget;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public void setNotifyUsers(String notifyUsers) {
		this.notifyUsers = notifyUsers;
	}

	public String getStartTime() {
		return startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public void setEntTimeZone(String entTimeZone) {
		this.entTimeZone = entTimeZone;
	}
		
	public String getEntTimeZone() {
		return this.entTimeZone;
	}
	public String getEnterpriseTarget() {
		return this.enterpriseTarget;
	}

	public String getReportTypeString() {
		// "0" means a server report and any other value a user report. A null reportType throws.
		return (reportType.equals("0") ? "srvr" : "user");
	}
	
	// Setter methods for process bean and private connection. These two are set 
	// differently from the caller of this method.
	public void setPrivateConnection(OracleConnection privateConnection) {
		this.privateConnection = privateConnection;
	}
	
	public void setProcessBean(ProcessBean processBean) {
		this.processBean = processBean;
	}
	
	public HashMap getJobExceptions() {
		return this.jobExceptions;
	}
	
	public int getStatusCode() {
		return this.statusCode;
	}
	
	//Getter and setter methods for the report GUID. Useful when the report
	//has already been created via other means.
	public void setReportGuid(String reportGuid) {
		this.reportGuid = reportGuid;
	}
	
	public String getReportGuid() {
		return this.reportGuid;
	}

	//this is to remove the redundant ar list file path
	private String stripExtraPrefix(String value) {
		if( value.startsWith("/")) {
			StringTokenizer tokenizer = new StringTokenizer(value, " ");
			tokenizer.nextToken();
			value = tokenizer.nextToken();
		}
		
		return value;
	}

	    public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	    }
	    
	    // Returns the first word of the server version string
	    public String getServerVersion() {
		String vsplit[] = this.serverVersion.split(" ");
		return vsplit[0];
	    }
	    
	    public boolean canProceed() {
			return proceed;
		}
	    
	//Setter for the map of server targets and SARM log dirs
		public void setSARMLogDirsMap (HashMap map) {
			this.SARMLogDirsMap = map;
		}

}
