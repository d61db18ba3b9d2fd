/*
 * Implements a command-line verb that changes the monitoring agent, failover agent, metric timeout
 * or credentials of an existing virtual platform by submitting a job. First, execute makes sure a
 * repository connection exists. Then validateAndPrepareTargetData parses the options and fills the
 * shared hypervisorTargetData and credentialData fields. For any agent or credential the user left
 * out, it falls back to the values already stored in the repository. Only when validation returns
 * 0 does submitJobToModifyVirtualPlatform hand those fields to the direct-monitoring target
 * manager, commit, and print the job message. When wait_for_completion is set, printJobOutput then
 * polls the job until it ends or times out and reports its steps.
 */
package oracle.sysman.vi.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vi.service.dm.DirectMonitoringManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.dm.api.DirectMonitoringTargetManager;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution;
import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emCLI.CLIMsg;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.emCLI.Verb;
import oracle.sysman.emSDK.emCLI.verb.OptionConstants;
import oracle.sysman.emSDK.emCLI.verb.ParseUtils;
import oracle.sysman.emSDK.emCLI.verb.SQLError;
import oracle.sysman.emSDK.util.logging.Logger;

public class ModifyVirtualPlatformVerb implements Verb, OptionConstants
{
    
    
    /**
     * Returned by execute when the connection cannot be obtained or the job submission throws.
     */
    private static final int ERROR_MODIFYING_OVP = 6;
    private String m_tgtName = null;
    private SQLError m_sqlError = new SQLError();
    private String m_tgtType=null;
    private Connection m_repConn;
    private CommandOptions opt = null;
    private String m_agent = null;
    private String m_failover_agent = null;
    private Integer m_metric_timeout = null;
    /**
     * Holds the user's parsed credential name/value pairs. When no credentials option is given, it
     * is set to an empty list, and printJobOutput relies on that empty list to hide credential
     * steps.
     */
    private ArrayList m_creds = null;
    /**
     * Holds either the credentials parsed from the command line or the ones fetched from the
     * repository. submitJobToModifyVirtualPlatform turns it into the access credential, so
     * validation must run first.
     */
    private RegisterHypervisorCredentialData credentialData = null;
    /**
     * Filled during validation with the target name and agent names. It is completed with the
     * credential and metric timeout just before submission.
     */
    private HypervisorTargetData hypervisorTargetData=null;
    private boolean waitForCompletion;
    /**
     * The wait timeout in milliseconds, converted from the minutes given on the command line.
     */
    private int timeOut;
    
    private static final Logger _logger = Logger
    .getLogger(ModifyVirtualPlatformVerb.class);
    
    public static final String FAILOVER_AGENT_ARG_KEY 
    = "failover_agent";
    public static final String AGENT_ARG_KEY 
    = "agent";
    public static final String METRIC_EXECUTION_TIMEOUT_ARG_KEY = "metric_execution_timeout";
    public static final String TARGET_TYPE_ORACLE_VIRTUAL_PALTFORM = "oracle_si_virtual_platform";
    public static final String TIMEOUT_ARG_KEY = "wait_for_completion_timeout";
    public static final String WAIT_FOR_COMPLETION_ARG_KEY = "wait_for_completion";
    public static final int DEFAULT_TIME_OUT = 20;
    
    public static final String EDIT_FAILOVER_AGENT_STEP = "editOracleVirtualPlatformSlaveAgentStep";
    public static final String EDIT_CREDENTIALS_STEP = "editOracleVirtualPlatformCredsStep";
    public static final String EDIT_MONITORING_AGENT_STEP = "relocateOracleVirtualPlatformStep";
    
    // enum for Job steps. Used in formatting Job output.
    public enum ModifyJobStep{
        EDIT_FAILOVER_AGENT(EDIT_FAILOVER_AGENT_STEP),
        EDIT_CREDENTIALS(EDIT_CREDENTIALS_STEP),
        EDIT_MONITORING_AGENT(EDIT_MONITORING_AGENT_STEP);
        
        private final String jobStepName;
        ModifyJobStep(String jobStepName){
            this.jobStepName = jobStepName;
        }
        /**
         * Compares against each constant's step name without regard to case. Returns null for a
         * null name or for a name that matches no constant.
         */
        public static ModifyJobStep getJobStepFromName(String jobName){
            if(jobName == null)
                return null;
            for(ModifyJobStep enumJobStep: ModifyJobStep.values()){
                if(enumJobStep.getJobStepName().equalsIgnoreCase(jobName))
                    return enumJobStep;
            }
            return null;
        }
        public String getJobStepName(){
            return this.jobStepName;
        }
    }

    public ModifyVirtualPlatformVerb( Connection reposConn)
    {
        this.m_repConn = reposConn;        
    }
    
    public int execute(Command command, PrintStream out, PrintStream err)
    {
        Locale locale = command.getLocale(); 
        int r;
        ResourceBundle rb = ResourceBundle.getBundle(
                ViOMSSideMsg.class.getName(), locale );
        
        try
        {
            // A connection given to the constructor is kept. Only a null one is replaced from the
            // execution context.
            if (m_repConn == null)
                m_repConn = EMExecutionContext.getExecutionContext().getConnection();            
        }
        catch (SQLException e)
        {
            // The SQL error is dispatched and the verb stops, since later steps need the
            // connection.
            m_sqlError.dispatchException(e, locale);
            return ERROR_MODIFYING_OVP;
        }
        // Any nonzero result, such as the 223 used for validation failures, is returned as is and
        // no job is submitted.
        r = validateAndPrepareTargetData(command, err, locale);
        if (r != 0)
        {
            return r;
        }

        
        JobExecution  jobExecution=null;
        try
        {                
            jobExecution = submitJobToModifyVirtualPlatform(opt,out,err,command.getLocale());
        }
        catch (Exception e)
        {
            err.println(MessageUtil.getMessage(rb, "FAILED_VIRTUAL_PLATFORM_UPDATE"));
            // The stack trace goes to standard error in addition to the logged message.
            e.printStackTrace();
            _logger.severe(MessageUtil.getMessage(rb, "FAILED_VIRTUAL_PLATFORM_UPDATE"),e);
            return ERROR_MODIFYING_OVP;
        }
        return 0;
    }

    private int validateAndPrepareTargetData(Command command, PrintStream err,
    										 Locale locale)
    {
        int retcode;

        ResourceBundle rb = ResourceBundle.getBundle(
                ViOMSSideMsg.class.getName(), locale );
        
        hypervisorTargetData = new HypervisorTargetData();
        credentialData = new RegisterHypervisorCredentialData();
        
        // Option specification: "=" marks a required option, ":" an optional one
        String optionSpec =   "name=s," 
        					  + AGENT_ARG_KEY
        					  + ":s,"
        					  + FAILOVER_AGENT_ARG_KEY
        					  + ":s,"
        					  + METRIC_EXECUTION_TIMEOUT_ARG_KEY 
        					  + ":i,"
        					  + "credentials:sm,"
        					  + "separator:sm,"
        					  + "subseparator:sm,"
        					  + WAIT_FOR_COMPLETION_ARG_KEY
        					  + ":s,"
        					  + TIMEOUT_ARG_KEY
        					  + ":i";
        // Without these defaults, the tool does not wait, and the wait timeout is 20 minutes.
        HashMap defaultArgs = new HashMap();
        defaultArgs.put(WAIT_FOR_COMPLETION_ARG_KEY, "false");
        defaultArgs.put(TIMEOUT_ARG_KEY, new Integer(DEFAULT_TIME_OUT));
        opt = new CommandOptions(optionSpec,defaultArgs);
        // Lets the credentials value be split on the separator and subseparator options declared
        // in the spec.
        opt.allowSeparators("credentials");
        
        // Extra options are accepted instead of rejected. getUnrecognizedArgs collects them, and
        // they are merged with the credential pairs below.
        opt.allowUnrecognizedArgs();
        int errCode = opt.readOptions(command.getOptions(), locale);
        if (opt.getOptionMessages() != null)
        {
            err.print(opt.getOptionMessages());
        }
        if (errCode != 0)
        {
            return errCode;
        }

        // read optional arguments
        m_tgtName = opt.getStringArg("name");
        m_tgtType = TARGET_TYPE_ORACLE_VIRTUAL_PALTFORM;
        m_agent = opt.getStringArg(AGENT_ARG_KEY);
        m_failover_agent = opt.getStringArg(FAILOVER_AGENT_ARG_KEY);
        m_metric_timeout = opt.getIntegerArg(METRIC_EXECUTION_TIMEOUT_ARG_KEY);        
        String creds = opt.getMultipleStringArg("credentials");
        // Boolean.valueOf yields true only for "true" in any case. Any other text means do not
        // wait.
        waitForCompletion = Boolean.valueOf(opt.getStringArg(WAIT_FOR_COMPLETION_ARG_KEY));
        // The timeout is converted from minutes to milliseconds. For example, the default 20
        // becomes 20*60*1000 = 1,200,000.
        timeOut = opt.getIntegerArg(TIMEOUT_ARG_KEY)*60*1000;
        Map mappedCredVals = opt.getUnrecognizedArgs();                
        retcode = 0;
        
        ParseUtils pu = new ParseUtils(err, rb, opt);        
        // A missing or empty name is reported but does not return at once, so the later checks can
        // report their errors too. An unknown name, by contrast, returns 223 at once.
        if((m_tgtName != null) && (!"".equals(m_tgtName)))
        {
            if(!RegisterHypervisorUtil.checkIfTargetAlreadyExists(getConnection(), m_tgtName))
            {
                pu.handleParseError("TARGET_DOES_NOT_EXISTS_ERR", new Object[]{m_tgtName});
                retcode = 223;
                return retcode;
            }
            hypervisorTargetData.setHypervisorTargetName(m_tgtName);
        }
        else
        {
            pu.handleParseError("NO_VIRTUAL_PLATFORM_ERR", (Object[]) null);
            retcode = 223;
        }
        
        // Only the agent, failover agent and credentials options count as changes. A command that
        // gives only metric_execution_timeout is rejected here.
        if ((m_agent == null)&& 
        	(m_failover_agent == null)&&
        	(creds == null))
        {
            pu.handleParseError("NO_PARAMETERS_TO_MODIFY_MSG", (Object[]) null);
            retcode = 223;
            return retcode;
        }
        
        // Validate Monitoring Agent
        if("".equals(m_agent))
        {
            pu.handleParseError("EMPTY_AGENT_ERR", (Object[]) null);
            retcode = 223;
        }
        else if (m_agent != null) {
        	String primaryMonitoringAgentURL = null;
            try 
            {
            	primaryMonitoringAgentURL = RegisterHypervisorUtil.getMonitoringAgentTargetUrl(getConnection() , m_agent);
            }
            catch(Exception e) 
            {
            	pu.handleParseError("REPOSITORY_MONITORING_AGENT_ERR", (Object[]) null);
            	_logger.severe("REPOSITORY_MONITORING_AGENT_ERR", e);
            }
            if (ViDmServiceUtil.isNullOrEmpty(primaryMonitoringAgentURL)) 
            {
            	pu.handleParseError("REPOSITORY_MONITORING_AGENT_ERR", (Object[]) null);
            	retcode = 223;
            }
            
            // The status check runs only while no earlier error is recorded, so it never receives
            // a URL the lookup failed to produce.
            if((retcode == 0) && !RegisterHypervisorUtil.checkMonitoringAgentStatus(getConnection(), primaryMonitoringAgentURL))
            {
            	pu.handleParseError("REPOSITORY_MONITORING_AGENT_DOWN_ERR", (Object[]) null);
                retcode = 223;
            }	
            // The name is stored even when validation failed. The nonzero return code then keeps
            // it from being submitted.
            hypervisorTargetData.setMonitoringAgentName(m_agent);
        }
        // Monitoring agent not provided by the user. OLD monitoring agent will be set
        else
        {
        	try
        	{
        		setExistingMonitoringAgent();        		
        	}
        	catch(Exception e)
        	{
        		pu.handleParseError("CANNOT_FETCH_MONITORING_AGENT_ERR", (Object[]) null);
                retcode = 223;
                _logger.severe(MessageUtil.getMessage(rb, "CANNOT_FETCH_MONITORING_AGENT_ERR"),e);
        	}
        }
        
        // Validate Failover Monitoring Agent
        if(m_failover_agent != null)
        {
            // An empty failover agent skips the lookup and status checks, but the empty value is
            // still stored in the target data on the line after this block.
            if(!"".equals(m_failover_agent))
            {
            	String failoverMonitoringAgentURL = null;
                try 
                {
                	failoverMonitoringAgentURL = RegisterHypervisorUtil.getMonitoringAgentTargetUrl(getConnection() , m_failover_agent);
                }
                catch(Exception e) 
                {
                	// A lookup exception is printed directly. The URL stays null, so the check
                	// below then records the parse error and 223.
                	err.println(MessageUtil.getMessage(rb,"REPOSITORY_FAILOVER_AGENT_ERR"));
                	_logger.severe(MessageUtil.getMessage(rb,"REPOSITORY_FAILOVER_AGENT_ERR"),e);
                }
                if (ViDmServiceUtil.isNullOrEmpty(failoverMonitoringAgentURL)) 
                {
                	pu.handleParseError("REPOSITORY_FAILOVER_AGENT_ERR", (Object[]) null);
                    retcode = 223;
                }
                // The status check is skipped if any earlier check, including those for the name
                // or the primary agent, has set retcode.
                if((retcode == 0) && !RegisterHypervisorUtil.checkMonitoringAgentStatus(
                		getConnection() , failoverMonitoringAgentURL))
                {
                    pu.handleParseError("REPOSITORY_FAILOVER_AGENT_DOWN_ERR", (Object[]) null);
                    retcode = 223;
                }
                
            }
            hypervisorTargetData.setFailoverMonitoringAgentName(m_failover_agent);
        }
        // Failover monitoring agent not provided by the user. The existing one will be set
        else
        {  
        	try
        	{
        		setExistingFailoverMonitoringAgent();        		
        	}
        	catch(Exception e)
        	{
        		pu.handleParseError("CANNOT_FETCH_FAILOVER_AGENT_ERR", (Object[]) null);
                retcode = 223;
                _logger.severe(MessageUtil.getMessage(rb, "CANNOT_FETCH_FAILOVER_AGENT_ERR"),e);
        	}
        }
        
        // A nonzero result from the timeout check replaces retcode. A zero result leaves any
        // earlier error in place.
        int rettmp = RegisterHypervisorUtil.validMetricExecutionTimeout(pu,m_metric_timeout);
        if (rettmp != 0)
        {
            retcode = rettmp;
        }
        
        //Parse Credentials. Check if any cred was updated or not provided by the user, if not then old cred will be updated.
        try 
        {
	        // When no credentials are given, the target's stored credential data is reused.
	        // m_creds is set to an empty list, which skips the validation below.
	        if(creds == null)
	        {	
	        	// populating m_creds just to keep the flow.
	        	m_creds = new ArrayList();
	        	credentialData = RegisterHypervisorUtil.fetchExistingCredentialData(getConnection(), m_tgtName, m_tgtType);
	        }
	        else
	        {	        	
	        	// A credentials value made only of whitespace is a syntax error, and m_creds stays
	        	// unset.
	        	if(creds.trim().length() == 0) 
	        	{
	        		pu.handleParseError("SYNTAX_CREDENTIALS_INVALID_ERR", (Object[]) null);
	        		retcode = 223;
	        	} else 
	        	{
		        	m_creds = pu.getNVPairList("credentials", creds);
		        	// The parsed pairs are combined with the unrecognized options into a set. If
		        	// the set is smaller than the list, the verb reports a duplicate value.
		        	HashSet set = RegisterHypervisorUtil.populateUnrecognizedArgs(mappedCredVals, m_creds);
		        	if(m_creds.size() != set.size())
		        	{
		        		pu.handleParseError(CLIMsg.class.getName(), "DUPLICATE_VALUE_ERR", new Object[]{creds, "credentials"});
		        		retcode = 223;
		        	}
	        	}
	        }
        } catch (IllegalArgumentException e)
        {
        	// An IllegalArgumentException raised while parsing or merging the pairs is reported
        	// with the option name, its raw text and the exception message.
        	pu.handleParseError(CLIMsg.class.getName(), "CLI-10091", new Object[]{"credentials", creds, e.getMessage()});
            retcode = 223;
        }
        catch (Exception e) 
        {
        	// Other failures, such as the repository fetch of stored credentials, are only logged.
        	// No parse message is printed for them.
        	_logger.severe(MessageUtil.getMessage(rb, "CANNOT_FETCH_EXISTING_CREDENTIALS_ERR"),e);
        	retcode = 223;
        }
        // If provided by the User, then validate the credentials and prepare access credential data else old access crendential will be updated.
        if(!ViDmServiceUtil.isNullOrEmpty(m_creds)) 
        {
        	credentialData = RegisterHypervisorUtil.populateCredentialData(m_creds);
	        rettmp = RegisterHypervisorUtil.validateCredentials(pu, credentialData);
	        if (rettmp != 0)
	        {
	            retcode = rettmp;
	        }
        }
       
        return retcode;
        
    }
    
    /** Submits the job that modifies the virtual platform and prints its submission output.
     *  Calls printJobOutput when the user asked to wait for completion.
     * @throws Exception When the update of the virtual platform fails in
     * 		  DirectMonitoringTargetManager
     */
    private JobExecution submitJobToModifyVirtualPlatform(CommandOptions opt, PrintStream out, 
							PrintStream err,Locale locale) throws Exception
    {
        ResourceBundle rb = ResourceBundle.getBundle(
                ViOMSSideMsg.class.getName(), locale );        
        JobExecution jobExecution = null;
        // The access credential is built from whichever credential data validation left in place,
        // either parsed or fetched.
        AccessCredential accessCredential = RegisterHypervisorUtil.getAccessCredentialObject(credentialData);        
        hypervisorTargetData.setCredential(accessCredential);
        hypervisorTargetData.setMetricExecutionTimeout(m_metric_timeout);
        DirectMonitoringManagerFactory.getInstance();
        DirectMonitoringTargetManager ovpManager = DirectMonitoringManagerFactory.getDirectMonitoringTargetManager();         
        // The update is sent with the repository connection and the current user. The returned
        // execution carries the job ID that printJobOutput polls.
        jobExecution = ovpManager.updateOracleVirtualPlatform(hypervisorTargetData, m_repConn, EMExecutionContext.getExecutionContext().getEMUser());        
        // Commits the repository connection after the update call returns, before any output is
        // printed.
        getConnection().commit();
        String jobOutput = RegisterHypervisorUtil.prepareJobOutput(rb,jobExecution,"EDIT_VIRTUAL_PLATFORM_JOB_MSG");
        out.println(jobOutput);
        // Flushes so the submission message appears before a wait that may last up to the timeout.
        out.flush();        
        if(waitForCompletion)
        {
            printJobOutput(jobExecution, out, locale);
        }
        return jobExecution;
    }

    public Connection getConnection(){
    	return m_repConn;
    }
    
    /**
     * Get the existing monitoring agent if not provided. 
     * @throws Exception 
     */
    private void setExistingMonitoringAgent() throws Exception
    {
    	Connection conn = getConnection(); 
    	// The current agent name is resolved in two steps: the target's agent URL is read first
    	// and then mapped to the agent's target name.
    	String monitoringAgent = RegisterHypervisorUtil.getMonitoringAgentTargetName(conn, RegisterHypervisorUtil.getEmdUrl(conn , m_tgtName));    
    	hypervisorTargetData.setMonitoringAgentName(monitoringAgent);        
    }
    
    private void setExistingFailoverMonitoringAgent() throws Exception
    {
    	Connection conn = getConnection();    	
    	// Only the first slave agent URL is used. If the target has none, no failover agent name
    	// is set.
    	List slaveAgentList = ViDmTargetUtil.getSlaveAgentUrls(conn , m_tgtType, m_tgtName);
    	if (!ViDmServiceUtil.isNullOrEmpty(slaveAgentList)) 
    	{
    		hypervisorTargetData.setFailoverMonitoringAgentName(RegisterHypervisorUtil.getMonitoringAgentTargetName(conn , (String)slaveAgentList.get(0)));
    	}
    }
    
    /** After job submission to the agent, then this method polls for job completion status
     *  until all steps are complete or the timeout occurs. It indicates if timeout occurred 
     *  to the user or it prints the Job output.
     * @param jobExecution Reference to the job object obtained after submission for update
     * @param out PrintStream :System.out
     * @param locale Locale object fetches locale dependent messages from the properties file
     * */
    private void printJobOutput(JobExecution jobExecution, PrintStream out, Locale locale) throws InterruptedException
    {
        ResourceBundle rb = ResourceBundle.getBundle(
                ViOMSSideMsg.class.getName(), locale );         
        Connection conn = getConnection();
        PreparedStatement pStmt = null;
        ResultSet rSet = null; 
        RegisterHypervisorOutput output = null;
        final long startTime =System.currentTimeMillis();
        long currentTime =0;
        long timeElapsed=0;
        boolean printSteps = false;
        HashMap<String, String> outputList = new HashMap<String, String>();
        String step_query = "SELECT steps.step_name, steps.status "
            + "FROM   MGMT$JOB_STEP_HISTORY steps "
            + "WHERE  steps.execution_id = ? ";
        
        boolean running = true;

        try {
            // Loops until the job status is terminal or the elapsed time exceeds timeOut. The time
            // is checked before each status query.
            while (running) {
                currentTime = System.currentTimeMillis();
                timeElapsed = currentTime-startTime;
                if(timeElapsed > timeOut)
                    break;
                String status = RegisterHypervisorUtil.getJobStatus(getConnection(),jobExecution.getJobExecutionID());
                running = !RegisterHypervisorUtil.isStepTerminal(status);    
            }        
        } catch (SQLException e) {
            out.println(MessageUtil.getMessage(rb, "CHECK_MODIFY_STEPS_ERR"));
            _logger.severe(MessageUtil.getMessage(rb, "CHECK_MODIFY_STEPS_ERR"), e);
        }
        
        // After a timeout, the steps are printed instead of the success message.
        if(timeElapsed > timeOut)
        {
            out.println(MessageUtil.getMessage(rb, "TIMEOUT_MODIFY_OVP_ERR"));
            _logger.severe(MessageUtil.getMessage(rb, "TIMEOUT_MODIFY_OVP_ERR"), (Object[])null);
            printSteps = true;
        }
        try{
            
            // Reads every step recorded for this job execution, along with each step's status.
            pStmt = conn.prepareStatement(step_query); 
            pStmt.setString(1, jobExecution.getJobExecutionID());           
            rSet = pStmt.executeQuery();
                        
        while(rSet.next()) {
            output = new RegisterHypervisorOutput();
            output.setStepName(rSet.getString("STEP_NAME"));
            output.setStatus(rSet.getString("STATUS"));
            //If password is not given in the command line then 
            //Populate the steps for all the steps excluding credential steps 
            // that are not processed in  the backend by the agent 
            if(m_creds.isEmpty() && output.getStepName().contains("Cred")) {                           
            } else outputList.put(output.getStepName(), output.getStatus());
         }
                        
            // A step status of exactly "Failed" makes the whole step list print after the error
            // message.
            if(outputList.containsValue("Failed"))
            {
                out.println(MessageUtil.getMessage(rb, "FAILED_STEPS_MODIFYING_OVP_ERR"));
                printSteps = true;
            }
            
        // A step name not in ModifyJobStep gives null here, and such a step is printed under its
        // own name.
        if(printSteps) {
        for (Map.Entry entry : outputList.entrySet()) {
        	String jobMessage=null; 
        	ModifyJobStep jobStep=ModifyJobStep.getJobStepFromName((String)entry.getKey());
        	if(jobStep == null)
        		jobMessage = (String)entry.getKey();
        	else
        	switch(jobStep)
        	{
        	case EDIT_FAILOVER_AGENT:
        		jobMessage = MessageUtil.getMessage(rb, "EDIT_SLAVE_AGENT_STEP");
        		break;
        	case EDIT_CREDENTIALS:
        		jobMessage = MessageUtil.getMessage(rb, "EDIT_CREDENTIALS_STEP");
        		break;
        	case EDIT_MONITORING_AGENT:
        		jobMessage = MessageUtil.getMessage(rb, "EDIT_MONITORING_AGENT_STEP");
        		break;
        	default:
        		break;
        	}
        	// Each line shows a localized step label, or the raw step name for an unknown step,
        	// followed by the step's status.
        	out.println(jobMessage +" "+ entry.getValue());
            }
        } else {
        // Printed when no step failed and no timeout occurred.
        out.println(MessageUtil.getMessage(rb, "MODIFY_SUCCESS_MSG"));
            }
        }
        catch (SQLException e) { 
        out.println(MessageUtil.getMessage(rb, "CHECK_MODIFY_STEPS_ERR"));
        _logger.severe(MessageUtil.getMessage(rb, "CHECK_MODIFY_STEPS_ERR"), e);            
        } finally {
            // Closes the statement and result set whether the query succeeds or throws.
            JDBCUtil.close(pStmt, rSet);
        }
    }
    
}
