/*
 * Validates the arguments of an emCLI command that adds virtual platform targets, then submits one
 * registration job for the named hypervisors. execute calls validateInputs first. That call parses
 * the options into instance fields (target names, agent names, timeout and credentials), which
 * submitJobToRegisterHypervisor later reads, so both must run in that order on the same instance.
 * Validation reports each problem through ParseUtils and keeps going, returning a nonzero code if
 * any check failed. Names already in the repository are skipped with a message, and the rest go
 * into a single job through the direct-monitoring manager. The repository connection is then
 * committed.
 */
package oracle.sysman.vi.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.util.ArrayList;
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
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emCLI.CLIMsg;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.emCLI.Verb;
import oracle.sysman.emSDK.emCLI.verb.OptionConstants;
import oracle.sysman.emSDK.emCLI.verb.ParseUtils;
import oracle.sysman.emSDK.emCLI.verb.SQLError;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Register Hypervisor Verb handler
 */
public class RegisterHypervisorVerb implements Verb, OptionConstants
{
	/**
	 * Option names read in validateInputs; they must match the names written in the option spec
	 * string there.
	 */
	public static final String FAILOVER_AGENT_ARG_KEY = "failover_agent";
	public static final String AGENT_ARG_KEY = "agent";
	public static final String METRIC_EXECUTION_TIMEOUT_ARG_KEY = "metric_execution_timeout";

	
  public static final String STEP_NAME_QUERY_SELECT = "STEP_NAME";
  public static final String STATUS_QUERY_SELECT = "STATUS";
  public static final String OUTPUT_QUERY_SELECT = "OUTPUT";
  public static final String ERROR_QUERY_SELECT = "ERROR";
  public static final String CREATE_HYPERVISOR_STEP = "createHypAndVirtTargets";
  public static final String CREATE_VM_STEP = "createHypVirtualMachine";  
  public static final String STATUS_SUCCESS = "Succeeded";
  public static final String STATUS_FAIL = "Failed";
  /**
   * Code returned by execute when submitting the job throws any exception.
   */
  private static final int ERROR_REGISTERING_OVP = 1;
  /**
   * Repository connection given to the constructor; used for agent and target lookups, passed to
   * the registration call and committed after it.
   */
  private Connection m_repConn;             
  private SQLError m_sqlError;
  
  /**
   * Options parsed by validateInputs and later passed to submitJobToRegisterHypervisor, so it is
   * null until validation has run.
   */
  private CommandOptions opt = null;
  private String m_tgtName = null;
  private String m_agentURL = null;
  private String m_failover_agentURL = null;
  private Integer m_metric_timeout = null;
  /**
   * Name/value pairs from the credentials option; set to an empty list when the option is absent.
   */
  private ArrayList m_creds = null;
  /**
   * Filled during submission with one entry per name not yet in the repository; the whole list is
   * passed to a single registration call.
   */
  private List<HypervisorTargetData> hypervisorTargetDataList = new ArrayList<HypervisorTargetData>();
  private List<String> failedVM = new ArrayList<String>();
  private List<String> passedVM = new ArrayList<String>();
  private List<String> vpfCompletedList = new ArrayList<String>();
  /**
   * Built from m_creds during validation and turned into the one AccessCredential that every
   * target in the job shares.
   */
  private RegisterHypervisorCredentialData credentialData = null;
  private boolean waitForCompletion;
  private int timeOut;
  
	private Logger logger = Logger.getLogger(RegisterHypervisorVerb.class);
  
  
  /**
   * Constructor to set the OMS side connection
   * @param reposConn
   */
  public RegisterHypervisorVerb(Connection reposConn)
  {
    // The connection is stored as given; this class commits on it but never opens or closes it.
    m_sqlError = new SQLError();
    m_repConn = reposConn;
    
  }
  
  /*
   * (non-Javadoc)
   * @see oracle.sysman.emSDK.emCLI.Verb#execute(oracle.sysman.emSDK.emCLI.Command, java.io.PrintStream, java.io.PrintStream)
   */
  public int execute(Command command, PrintStream out, PrintStream err)
  {
  	Locale locale = command.getLocale();
  	ResourceBundle rb = ResourceBundle.getBundle(ViOMSSideMsg.class.getName(), locale);
  	
  	// validate
  	int r = validateInputs(command, err, locale);
  	// Any nonzero validation code is returned unchanged, so no job is submitted once an error has
  	// been reported.
  	if (r != 0) {
  		return r;
  	}

    JobExecution jobExecution = null;
    try {
    	// Submission relies on the fields set by validateInputs; a null result, when every name
    	// already exists, still ends with 0.
    	jobExecution = submitJobToRegisterHypervisor(opt, out, err, command.getLocale());
    } catch (Exception e) {
      // The user sees only the message, while the stack trace goes to the log.
      err.println(MessageUtil.getMessage(rb, "FAILED_REGISTRATION"));
      logger.severe(MessageUtil.getMessage(rb, "FAILED_REGISTRATION"), e);
      return ERROR_REGISTERING_OVP;
     
    }   
    return 0;

  }
  
  private int validateInputs(Command command, PrintStream err, Locale locale)
  {
    ResourceBundle rb = ResourceBundle.getBundle(ViOMSSideMsg.class.getName(), locale);
    // name, agent and credentials are written with '=' and the other options with ':'.
    // Unrecognized arguments are allowed and later merged with the credential list by
    // populateUnrecognizedArgs.
    String optionSpec = "name=s,agent=s,credentials=sm,failover_agent:s,metric_execution_timeout:i,separator:sm,subseparator:sm";
    opt = new CommandOptions(optionSpec, null);
    opt.allowSeparators("credentials");
    opt.allowUnrecognizedArgs();
    int errCode = opt.readOptions(command.getOptions(), locale);
    
    // Option messages are printed before errCode is checked, so they appear whether or not parsing
    // failed.
    if (opt.getOptionMessages() != null) {
    	err.print(opt.getOptionMessages());
    }
    
    // A parse failure returns here, before any option value is copied into the fields.
    if (errCode != 0) return errCode;
    
    m_tgtName = (String)opt.getStringArg("name");
    m_agentURL = (String)opt.getStringArg(AGENT_ARG_KEY);
    m_failover_agentURL = (String)opt.getStringArg(FAILOVER_AGENT_ARG_KEY); 
    m_metric_timeout = (Integer)opt.getIntegerArg(METRIC_EXECUTION_TIMEOUT_ARG_KEY);
    String creds = (String)opt.getMultipleStringArg("credentials");
    Map mappedCredVals = opt.getUnrecognizedArgs();
    
    int retcode = 0;
    ParseUtils pu = new ParseUtils(err, rb, opt); 

    // validate virtual server name format
    retcode = validateHypervisors(pu);

    // validate metric timeout
    int rettmp = RegisterHypervisorUtil.validMetricExecutionTimeout(pu, m_metric_timeout);
    // Later checks only overwrite retcode with a nonzero value, so a failure is never reset to 0;
    // the code returned is that of the last failing check.
    if (rettmp != 0) {
      retcode = rettmp;
    }
   
    // validate Credential information
    try {
      // A missing option gives an empty list, and a blank value is a syntax error. Otherwise
      // duplicates are found by comparing sizes: 3 parsed pairs but a set of 2 means a repeated
      // entry.
      if (creds == null) {
    	  m_creds = new ArrayList();
      } else if (creds.trim().length() == 0) {
        pu.handleParseError("SYNTAX_CREDENTIALS_INVALID_ERR", (Object[]) null);
        retcode = 223;
      } else {
        m_creds = pu.getNVPairList("credentials", creds);
        HashSet set = RegisterHypervisorUtil.populateUnrecognizedArgs(mappedCredVals, m_creds);
        if (m_creds.size() != set.size()) {
          pu.handleParseError(CLIMsg.class.getName(), "DUPLICATE_VALUE_ERR", new Object[] { creds, "credentials" });
          retcode = 223;
        }
      }
      credentialData = RegisterHypervisorUtil.populateCredentialData(m_creds);    
    } catch (IllegalArgumentException e) {
      pu.handleParseError(CLIMsg.class.getName(), "CLI-10091", new Object[] { "credentials", creds, e.getMessage() });
      retcode = 223;
    }
    
    String primaryMonitoringAgentURL = null;
    rettmp = RegisterHypervisorUtil.validateCredentials(pu, credentialData); 
    if (rettmp != 0) {
      retcode = rettmp;
    }
        
    // validate primary monitoring agent
    if(ViDmServiceUtil.isNullOrEmpty(m_agentURL)) {
   	  pu.handleParseError("REQUIRED_AGENT_ERR", (Object[]) null);
      retcode = 223;
    } else {
      try {
       primaryMonitoringAgentURL = RegisterHypervisorUtil.getMonitoringAgentTargetUrl(getConnection(),m_agentURL);
      } catch (Exception e) {
        pu.handleParseError("REPOSITORY_MONITORING_AGENT_ERR", (Object[]) null);
        logger.severe("REPOSITORY_MONITORING_AGENT_ERR", e);
      }
      if(ViDmServiceUtil.isNullOrEmpty(primaryMonitoringAgentURL)) {
      	pu.handleParseError("REPOSITORY_MONITORING_AGENT_ERR", (Object[]) null);
        retcode = 223;
      }
      if (retcode == 0 && !RegisterHypervisorUtil.checkMonitoringAgentStatus(getConnection(), primaryMonitoringAgentURL)) {
    	  pu.handleParseError("REPOSITORY_MONITORING_AGENT_DOWN_ERR", (Object[]) null);
    	  retcode = 223;
      }
    }
    
    // validate failover monitoring agent
    if(!ViDmServiceUtil.isNullOrEmpty(m_failover_agentURL)) {
    	String failoverMonitoringAgentURL = null;
    	try {
    		failoverMonitoringAgentURL = RegisterHypervisorUtil.getMonitoringAgentTargetUrl(getConnection(), m_failover_agentURL);
    	} catch (Exception e) {
    		err.println(MessageUtil.getMessage(rb, "REPOSITORY_FAILOVER_AGENT_ERR"));
    		logger.severe(MessageUtil.getMessage(rb, "REPOSITORY_FAILOVER_AGENT_ERR"), e);
    	}
    	if(ViDmServiceUtil.isNullOrEmpty(failoverMonitoringAgentURL)) {
    		pu.handleParseError("REPOSITORY_FAILOVER_AGENT_ERR", (Object[]) null);
    		retcode = 223;
    	}
    	if (retcode == 0 && !RegisterHypervisorUtil.checkMonitoringAgentStatus(getConnection(), failoverMonitoringAgentURL)) {
    		pu.handleParseError("REPOSITORY_FAILOVER_AGENT_DOWN_ERR", (Object[]) null);
    		retcode = 223;
    	}
    }
    
    return retcode;
  }

  /**
   * The name option may hold several names separated by newlines, as when read from a file. Each
   * failed check reports its own error and sets 223.
   */
  private int validateHypervisors(ParseUtils pu) {
    int retcode = 0;
    
    // first check there is at least one hypervisor  
    if(m_tgtName == null || "".equals(m_tgtName)) {
      pu.handleParseError("NO_VIRTUAL_SERVERS_ERR", (Object[]) null);
      retcode = 223;
    } 
    // split hypervisor list on newlines
    String[] vsList= m_tgtName.split("\n");
    // check that there are no empty lines passed from file
    for(String server: vsList) {
      if(server == null || "".equals(server.trim())) {
        pu.handleParseError("EMPTY_LINE_VIRTUAL_SERVERS_ERR", (Object[]) null);
        retcode = 223;
      }
    }
    // check for Virtual Server name format
    if (RegisterHypervisorUtil.checkVirtualServerFormat(vsList)) {
      pu.handleParseError("INVALID_FORMAT_VIRTUAL_PLATFORM_ERR", (Object[]) null);
      retcode = 223;
    }   
    // check for duplicated names in the list
    if (RegisterHypervisorUtil.checkDuplicateServers(vsList)) {
      pu.handleParseError("DUPLICATE_VIRTUAL_SERVERS_ERR", (Object[]) null);
      retcode = 223;
    } 
    return retcode;
  }
  
  /**
   * Get the connection object for OMS side 
   * repository connection
   * @return Connection
   */
  public Connection getConnection()
  {
    return m_repConn;
  
  }

  /**
   * Submit the job to register hypervisor targets
   * @param opt
   * @param out
   * @param err
   * @param locale
   * @return jobExecution
   */
  private JobExecution submitJobToRegisterHypervisor(CommandOptions opt, PrintStream out, PrintStream err, Locale locale) throws Exception {
    
    ResourceBundle rb = ResourceBundle.getBundle(ViOMSSideMsg.class.getName(), locale);
    JobExecution jobExecution = null;
    HypervisorTargetData hypervisorTargetData = null;
    ParseUtils pu = new ParseUtils(err, rb, opt);    
    
    // One credential object, built from the validated data, is set on every target.
    AccessCredential accessCredential = RegisterHypervisorUtil.getAccessCredentialObject(this.credentialData);

    
    // Existing targets are reported on out, not err, and skipped, so they do not make the command
    // fail.
    List<String> hypervisors = RegisterHypervisorUtil.resolveServerList(m_tgtName);
    for(String hypervisor: hypervisors) {
  	  if(RegisterHypervisorUtil.checkIfTargetAlreadyExists(getConnection(), hypervisor)) {
                out.println(MessageUtil.getMessage(rb, "TARGET_EXISTS_ERR", new String[]{hypervisor}));
                continue;
   	  } else {
       hypervisorTargetData = new HypervisorTargetData();      
       hypervisorTargetData.setCredential(accessCredential);
       hypervisorTargetData.setMonitoringAgentName(m_agentURL);
       hypervisorTargetData.setFailoverMonitoringAgentName(m_failover_agentURL);
       hypervisorTargetData.setMetricExecutionTimeout(m_metric_timeout); 
       hypervisorTargetData.setHypervisorTargetName(hypervisor);
       hypervisorTargetDataList.add(hypervisorTargetData);
   	  }
     }
     // When every name already exists, no job is submitted and null is returned.
     if(!hypervisorTargetDataList.isEmpty()) {
       DirectMonitoringManagerFactory.getInstance();
       DirectMonitoringTargetManager ovpManager = DirectMonitoringManagerFactory
                                    .getDirectMonitoringTargetManager();
  
       // Registration runs on the repository connection as the current EM user, and the commit
       // that follows makes that work permanent before the job message is printed.
       jobExecution = ovpManager.registerOracleVirtualPlatform(
                                hypervisorTargetDataList, m_repConn, EMExecutionContext
                                    .getExecutionContext().getEMUser());
       getConnection().commit();
       String jobOutput = RegisterHypervisorUtil.prepareJobOutput(rb, jobExecution, "ADD_VIRTUAL_PLATFORM_JOB_MSG");
       out.println(jobOutput);
     }      
        
     return jobExecution;
  }

}
