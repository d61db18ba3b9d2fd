package oracle.sysman.vt.ovm.integration.api;

import java.sql.Connection;

/**
 * Holds the OVM integration settings for the current thread. Instances are built only by the
 * static setters, which validate their inputs and then replace whatever context the thread already
 * held. Callers read it back with getContext() and should call removeContext() when the work ends.
 * A pooled thread otherwise keeps the previous caller's credentials and repository connection.
 */
public class EMOVMIntegrationContext 
{
	/** OVM Manager target type */
	private static final String ORACLE_VM_MANAGER_TARGET_TYPE = "oracle_vm_manager";

	/** Default value for OVM Job retry count */
	public static final int OVM_JOB_RETRY_COUNT_DEFAULT = 5;
      
	/** Default value for OVM Job retry interval */
	public static final int OVM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT = 5;
   
    /** Default short running job comparison in minutes */
    public static final int OVM_JOB_SHORT_RUNNING_TIMEOUT= 5;
	
	/**
	 * The types of available communication modes. 
	 */
	public enum EMOVMCommunicationMode 
	{
		/** Read mode */ 
		OMS_READ {
			// The enum constants override toString() to return their own names. That matches the
			// default Enum.toString(), and the override keeps the text fixed even if the default
			// changes.
			@Override
			public String toString() { return "OMS_READ"; }
		},
		/**
		* In this mode, the work will be executed using the direct communication
		* between the OMS and the OVM Manager.*/
		OMS_WRITE {
			@Override
			public String toString() { return "OMS_WRITE"; }
		},

		/**
		* In this mode, the work will be executed asynchronously using the communication
		* between the OMS and the OVM Manager.*/
		OMS_WRITE_ASYNC {
			@Override
			public String toString() { return "OMS_WRITE_ASYNC"; }
		},

		/**
		 * In this mode, the work will be executed using the direct communication
		 * between the Agent and the OVM Manager.
		 */
		EM_AGENT_READ {
			@Override
			public String toString() { return "EM_AGENT_READ"; }
		},

		/**
		 * In this mode, the work will be executed using the API 
		 * between the Agent/OMS and the OVM Manager.
		 */
		EM_AGENT_WRITE {
			@Override
			public String toString() { return "EM_AGENT_WRITE"; }
		},
	};

	/** OVM Job step id for async mode */ 
	private long jobStepId;

	/** Emd URL for async mode */ 
	private String emdUrl;

	/** The target GUID of the OVM Manager. */
	private String targetName;

	/** The target type of OVM Manager */
	private String targetType;

	/** The URL of the OVM Manager. */
	private String ovmManagerURL;
 
	/** The URL of the OVM Manager console. */
	private String ovmManagerConsoleURL = null;

	/** The OVM Manager user. */
	private String userName;

	/** The OVM Manager user password.  */
	private String passWord;

	/** The connection to the repository DB.  */
	private Connection reposConnection;

	/** The UUID of the OVM Manager. */
	private String ovmManagerUuid;

	/** The number of retries for the execution of the OVM Job. */
	private int retryCount = EMOVMIntegrationContext.OVM_JOB_RETRY_COUNT_DEFAULT;

	/** The sleep interval in seconds for the retry mechanism. */
	private int retrySleepInterval = EMOVMIntegrationContext.OVM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT;
	
   /**
    * Starts at OVM_JOB_SHORT_RUNNING_TIMEOUT, which is in minutes. None of the static setters
    * change it, so only setOvmJobShortRunningTimeout() moves it away from 5.
    */
   private int ovmJobShortRunningTimeout = EMOVMIntegrationContext.OVM_JOB_SHORT_RUNNING_TIMEOUT;

	/** Flag for using agent channel for command execution */
	private boolean commandChannel;

	/** The communication mode */
	private EMOVMCommunicationMode mode;

	/** Flags to identify if this is an Exalogic manager */
	private boolean allowExalogicWriteOperations = false;
	/**
	 * Together with allowExalogicWriteOperations, this decides whether setOMSContext accepts the
	 * OMS_WRITE and OMS_WRITE_ASYNC modes. isExalogic true with allowExalogicWriteOperations false
	 * rejects them with code 1005.
	 */
	private boolean isExalogic = false;
   /**
    * No static setter sets this flag. It stays false unless setIsAgentAsyncMode() is called on the
    * context after it is created.
    */
   private boolean isAgentAsyncMode = false;
   
   /* Flag that denotes proxy communication with OVM_WS only */
   private boolean ovmWsOnlyFlag = false;

	/**
	 * The thread local instance context for the OVM integration. 
	 */
	private static ThreadLocal<EMOVMIntegrationContext> _context = new ThreadLocal<EMOVMIntegrationContext>();

	/**
	 * Private constructor; instances are created through the static setters.
	 */
	private EMOVMIntegrationContext() { ; }

	/**
	 * Create & set the context for the EM Agent READ mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
 	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS 
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setEMAgentReadContext(String ovmManagerTargetGUID, String ovmManagerURL, 
							 				 String ovmManagerUUID, 
							 				 String ovmManagerUser, String ovmManagerPassword, String ovmManagerConsoleURL, boolean ovmWsOnly) 
			               throws EMOVMCommunicationServiceException {
		// Falls through to the nine-argument overload with the default retry values, 5 retries and
		// 5 seconds.
		setEMAgentReadContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
							  ovmManagerUser, ovmManagerPassword, ovmManagerConsoleURL,
							  EMOVMIntegrationContext.OVM_JOB_RETRY_COUNT_DEFAULT, 
						      EMOVMIntegrationContext.OVM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT, ovmWsOnly);
	}

	/**
	 * Create & set the context for the EM Agent READ mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS 
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setEMAgentReadContext(String ovmManagerTargetGUID, String ovmManagerURL, 
							 				 String ovmManagerUUID, 
							 				 String ovmManagerUser, String ovmManagerPassword, boolean ovmWsOnly) 
			               throws EMOVMCommunicationServiceException {
		// No console URL is given here. The called overload passes null, so
		// getOvmManagerConsoleURL() returns null for this context.
		setEMAgentReadContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
							  ovmManagerUser, ovmManagerPassword, EMOVMIntegrationContext.OVM_JOB_RETRY_COUNT_DEFAULT, 
						          EMOVMIntegrationContext.OVM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT, ovmWsOnly);
	}

	/**
	 * Create & set the context for the EM Agent READ mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
	 * @param retryCount - the number of retries for the execution of the OVM Job
	 * @param sleepInterval - the sleep interval in seconds for the retry mechanism 
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setEMAgentReadContext(String ovmManagerTargetGUID, String ovmManagerURL, 
											 String ovmManagerUUID, 
							 				 String ovmManagerUser, String ovmManagerPassword, String ovmManagerConsoleURL, int retryCount, int sleepInterval, boolean ovmWsOnly) 
			               throws EMOVMCommunicationServiceException {
		// All agent modes funnel into setEMAgentContext. That method always sets the target type
		// to "oracle_vm_manager", whatever the caller has in mind.
		setEMAgentContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
						  ovmManagerUser, ovmManagerPassword, ovmManagerConsoleURL, retryCount, sleepInterval, 
						  EMOVMCommunicationMode.EM_AGENT_READ, ovmWsOnly);
	}


	/**
	 * Create & set the context for the EM Agent READ mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param retryCount - the number of retries for the execution of the OVM Job
	 * @param sleepInterval - the sleep interval in seconds for the retry mechanism 
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setEMAgentReadContext(String ovmManagerTargetGUID, String ovmManagerURL, 
											 String ovmManagerUUID, 
							 				 String ovmManagerUser, String ovmManagerPassword,
							 				 int retryCount, int sleepInterval, boolean ovmWsOnly)
			               throws EMOVMCommunicationServiceException {
		// Passes null as the console URL explicitly.
		setEMAgentContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
						  ovmManagerUser, ovmManagerPassword, null,
						  retryCount, sleepInterval, 
						  EMOVMCommunicationMode.EM_AGENT_READ, ovmWsOnly);
	}

	/**
	 * Create & set the context for the EM Agent WRITE mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setEMAgentWriteContext(String ovmManagerTargetGUID, String ovmManagerURL, 
							 				  String ovmManagerUUID, 
							 				  String ovmManagerUser, String ovmManagerPassword, boolean ovmWsOnly)
			               throws EMOVMCommunicationServiceException {
		// Uses the default retry values, 5 retries and 5 seconds, with no console URL.
		setEMAgentWriteContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
							   ovmManagerUser, ovmManagerPassword, EMOVMIntegrationContext.OVM_JOB_RETRY_COUNT_DEFAULT, 
						           EMOVMIntegrationContext.OVM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT, ovmWsOnly); 
	}

	
    /**
     * Same as the previous overload, but keeps the console URL. The retry values still fall back
     * to the defaults.
     */
    public static void setEMAgentWriteContext(String ovmManagerTargetGUID, String ovmManagerURL, 
			  								  String ovmManagerUUID, 
			  								  String ovmManagerUser, String ovmManagerPassword,String ovmManagerConsoleURL, boolean ovmWsOnly)
	               							  throws EMOVMCommunicationServiceException {
		setEMAgentWriteContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
		 ovmManagerUser, ovmManagerPassword, ovmManagerConsoleURL, EMOVMIntegrationContext.OVM_JOB_RETRY_COUNT_DEFAULT, 
		EMOVMIntegrationContext.OVM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT, ovmWsOnly); 
	}
	
	/**
	 * Create & set the context for the EM Agent WRITE mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param retryCount - the number of retries for the execution of the OVM Job
	 * @param sleepInterval - the sleep interval in seconds for the retry mechanism 
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setEMAgentWriteContext(String ovmManagerTargetGUID, String ovmManagerURL, 
							                  String ovmManagerUUID, 
							                  String ovmManagerUser, String ovmManagerPassword, 
							                  int retryCount, int sleepInterval, boolean ovmWsOnly)
			               throws EMOVMCommunicationServiceException {
		// Sets EM_AGENT_WRITE with a null console URL.
		setEMAgentContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
						  ovmManagerUser, ovmManagerPassword, null,
						  retryCount, sleepInterval, 
						  EMOVMCommunicationMode.EM_AGENT_WRITE, ovmWsOnly);
	}
	
	/**
	 * Create & set the context for the EM Agent WRITE mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
	 * @param retryCount -  the number of retries for the execution of the OVM Job
	 * @param sleepInterval - the sleep interval in seconds for the retry mechanism
 	 * @param ovmWsOnly flag that denotes proxy communication with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setEMAgentWriteContext(String ovmManagerTargetGUID, String ovmManagerURL, 
							                  String ovmManagerUUID, 
							                  String ovmManagerUser, String ovmManagerPassword, String ovmManagerConsoleURL, 
							                  int retryCount, int sleepInterval, boolean ovmWsOnly)
			               throws EMOVMCommunicationServiceException {
		// Sets EM_AGENT_WRITE and keeps the given console URL.
		setEMAgentContext(ovmManagerTargetGUID, ovmManagerURL, ovmManagerUUID, 
						  ovmManagerUser, ovmManagerPassword, ovmManagerConsoleURL, 
						  retryCount, sleepInterval, 
						  EMOVMCommunicationMode.EM_AGENT_WRITE, ovmWsOnly);
	}

	/**
	 * Create & set the context for an EM Agent mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
	 * @param retryCount - the number of retries for the execution of the OVM Job
	 * @param sleepInterval - the sleep interval in seconds for the retry mechanism 
	 * @param mode - the OVM communication mode
	 * @param ovmWsOnly - flag to denote whether only proxy communication is required with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	private static void setEMAgentContext(String ovmManagerTargetGUID, String ovmManagerURL, 
							 		      String ovmManagerUUID, 
							 		      String ovmManagerUser, String ovmManagerPassword, String ovmManagerConsoleURL, 
							 		      int retryCount, int sleepInterval, 
							 		      EMOVMCommunicationMode mode, boolean ovmWsOnly)
			               				  throws EMOVMCommunicationServiceException {
		// Agent modes require the URL, user and password, and failure raises code 1000. The target
		// GUID and UUID are not checked and may be null. Only null is rejected: an empty string
		// passes, despite the message.
		if(ovmManagerURL != null && ovmManagerUser != null && ovmManagerPassword != null) {
			// A fresh instance replaces any earlier context on this thread. The repository
			// connection, job step id, emdUrl and the Exalogic flags are left at their defaults.
			EMOVMIntegrationContext context = new EMOVMIntegrationContext();
			context.mode = mode;
			context.ovmManagerURL = ovmManagerURL;
			context.ovmManagerConsoleURL = ovmManagerConsoleURL;
			context.userName = ovmManagerUser;
			context.passWord = ovmManagerPassword;
			context.ovmManagerUuid = ovmManagerUUID;
			context.retryCount = retryCount;
			context.retrySleepInterval  = sleepInterval;
			context.targetName = ovmManagerTargetGUID;
			context.targetType = ORACLE_VM_MANAGER_TARGET_TYPE;
			context.ovmWsOnlyFlag = ovmWsOnly;
			_context.set(context);
		}
		else throw new EMOVMCommunicationServiceException(
		1000,
		"Error while creating context: The OVM Manager URL, username and password can not be null or empty.");
	}
	
	/**
	 * Create & set the context for the OMS WRITE mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param targetType - the OVM Manager target type
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param reposConnection - the connection to the repository DB.
	 * @param isExalogic - true if the OVM Manager is from Exalogic
	 * @param allowExalogicWriteOperations - true if we allow write operations over Exalogic
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setOMSWriteContext(
			String ovmManagerTargetGUID, String targetType, String ovmManagerURL, String ovmManagerUUID, 
			String ovmManagerUser, String ovmManagerPassword, Connection reposConnection, boolean isExalogic, 
			boolean allowExalogicWriteOperations, String ovmManagerConsoleURL,boolean ovmWsOnly) throws EMOVMCommunicationServiceException {
		// The synchronous write passes job step id 0, commandChannel false and emdUrl null. It
		// gets the default retry values through the next overload.
		setOMSContext(ovmManagerTargetGUID, targetType, ovmManagerURL, ovmManagerUUID, 
					  ovmManagerUser, ovmManagerPassword,
					  reposConnection, 0, false, null, EMOVMCommunicationMode.OMS_WRITE, 
					  isExalogic, allowExalogicWriteOperations,ovmManagerConsoleURL,ovmWsOnly);
	}

	/**
	 * Create & set the context for the OMS WRITE ASYNC mode
	 * using default for retryCount & retrySleepInterval
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param targetType - the OVM Manager target type
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param reposConnection - the connection to the repository DB.
	 * @param jobStepId - the OVM Job step id.
	 * @param commandChannel - flag for using agent channel for command execution
	 * @param emdUrl - emdUrl
	 * @param isExalogic - true if the OVM Manager is from Exalogic
	 * @param allowExalogicWriteOperations - true if we allow writing over Exalogic
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 *  
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setOMSWriteAsyncContext(String ovmManagerTargetGUID, String targetType, String ovmManagerURL, String ovmManagerUUID, 
							                   String ovmManagerUser, String ovmManagerPassword, Connection reposConnection,
							                   long jobStepId, boolean commandChannel, String emdUrl,
							                   boolean isExalogic, boolean allowExalogicWriteOperations, String ovmManagerConsoleURL, boolean ovmWsOnly) 
 	 								   throws EMOVMCommunicationServiceException {
		// Gets the default retry values through the private overload that has no retry arguments.
		setOMSContext(ovmManagerTargetGUID, targetType, ovmManagerURL, ovmManagerUUID, 
					  ovmManagerUser, ovmManagerPassword,
					  reposConnection, jobStepId, commandChannel, emdUrl,
					  EMOVMCommunicationMode.OMS_WRITE_ASYNC, isExalogic, allowExalogicWriteOperations, 
					  ovmManagerConsoleURL, ovmWsOnly);
	}

	/**
	 * Create & set the context for the OMS WRITE ASYNC mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param targetType - the OVM Manager target type
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param reposConnection - the connection to the repository DB.
	 * @param jobStepId - the OVM Job step id.
	 * @param commandChannel - flag for using agent channel for command execution
	 * @param emdUrl - emdUrl
	 * @param isExalogic - true if the OVM Manager is from Exalogic
	 * @param allowExalogicWriteOperations - true if we allow writing over Exalogic
	 * @param retryCount - the number of retries for the execution of the OVM Job.
	 * @param retrySleepInterval - the sleep interval in seconds for the retry mechanism.
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 *  
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setOMSWriteAsyncContext(String ovmManagerTargetGUID, String targetType, String ovmManagerURL, String ovmManagerUUID, 
							                   String ovmManagerUser, String ovmManagerPassword, Connection reposConnection,
							                   long jobStepId, boolean commandChannel, String emdUrl,
							                   boolean isExalogic, boolean allowExalogicWriteOperations, 
							                   int retryCount, int retrySleepInterval, boolean ovmWsOnly) 
 	 								   throws EMOVMCommunicationServiceException {
		// This overload has no console URL parameter and passes null for it.
		setOMSContext(ovmManagerTargetGUID, targetType, ovmManagerURL, ovmManagerUUID, 
					  ovmManagerUser, ovmManagerPassword,
					  reposConnection, jobStepId, commandChannel, emdUrl,
					  EMOVMCommunicationMode.OMS_WRITE_ASYNC, isExalogic, allowExalogicWriteOperations, 
					  retryCount, retrySleepInterval,null, ovmWsOnly);
	}

	/**
	 * Create & set the context for the OMS WRITE ASYNC mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param targetType - the OVM Manager target type
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param reposConnection - the connection to the repository DB.
	 * @param jobStepId - the OVM Job step id.
	 * @param commandChannel - flag for using agent channel for command execution
	 * @param emdUrl - emdUrl
	 * @param isExalogic - true if the OVM Manager is from Exalogic
	 * @param allowExalogicWriteOperations - true if we allow writing over Exalogic
	 * @param retryCount - the number of retries for the execution of the OVM Job.
	 * @param retrySleepInterval - the sleep interval in seconds for the retry mechanism.
	 * @param ovmManagerConsoleURL the OVM manager console url.
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 *  
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setOMSWriteAsyncContext(String ovmManagerTargetGUID, String targetType, String ovmManagerURL, String ovmManagerUUID, 
							                   String ovmManagerUser, String ovmManagerPassword, Connection reposConnection,
							                   long jobStepId, boolean commandChannel, String emdUrl,
							                   boolean isExalogic, boolean allowExalogicWriteOperations, 
							                   int retryCount, int retrySleepInterval,String ovmManagerConsoleURL, boolean ovmWsOnly)  throws EMOVMCommunicationServiceException { 
							// The fullest public async setter. Every value is passed through
							// unchanged to setOMSContext.
							setOMSContext(ovmManagerTargetGUID, targetType, ovmManagerURL, ovmManagerUUID, 
				  ovmManagerUser, ovmManagerPassword,
				  reposConnection, jobStepId, commandChannel, emdUrl,
				  EMOVMCommunicationMode.OMS_WRITE_ASYNC, isExalogic, allowExalogicWriteOperations, 
				  retryCount, retrySleepInterval,ovmManagerConsoleURL, ovmWsOnly);
	    }
	
	/**
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param targetType - the OVM Manager target type
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param reposConnection - the connection to the repository DB.
	 * @param jobStepId - the OVM Job step id.
	 * @param commandChannel - flag for using agent channel for command execution
	 * @param emdUrl - emdUrl
	 * @param mode - the OVM communication mode
	 * @param isExalogic - true if the OVM Manager is from Exalogic
	 * @param allowExalogicWriteOperations - true if we allow write operations over Exalogic
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	private static void setOMSContext(String ovmManagerTargetGUID, String targetType, String ovmManagerURL, String ovmManagerUUID, 
							 		  String ovmManagerUser, String ovmManagerPassword, Connection reposConnection,
							 		  long jobStepId, boolean commandChannel, String emdUrl, EMOVMCommunicationMode mode,
							 		  boolean isExalogic, boolean allowExalogicWriteOperations,
							 		  String ovmManagerConsoleURL, boolean ovmWsOnly) throws EMOVMCommunicationServiceException {
		// Adds the default retry count and sleep interval, then delegates to the full
		// setOMSContext.
		setOMSContext(ovmManagerTargetGUID, targetType, ovmManagerURL, ovmManagerUUID, 
				  ovmManagerUser, ovmManagerPassword,
				  reposConnection, jobStepId, commandChannel, emdUrl,
				  mode, isExalogic, allowExalogicWriteOperations, 
				  EMOVMIntegrationContext.OVM_JOB_RETRY_COUNT_DEFAULT, 
				  EMOVMIntegrationContext.OVM_JOB_RETRY_SLEEP_INTERVAL_DEFAULT,ovmManagerConsoleURL, ovmWsOnly);
	}

	/**
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param targetType - the OVM Manager target type
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUUID - the OVM Manager UUID
	 * @param ovmManagerUser - the OVM Manager user
	 * @param ovmManagerPassword - the OVM Manager user password
	 * @param reposConnection - the connection to the repository DB.
	 * @param jobStepId - the OVM Job step id.
	 * @param commandChannel - flag for using agent channel for command execution
	 * @param emdUrl - emdUrl
	 * @param mode - the OVM communication mode
	 * @param isExalogic - true if the OVM Manager is from Exalogic
	 * @param allowExalogicWriteOperations - true if we allow write operations over Exalogic
	 * @param retryCount - the number of retries for the execution of the OVM Job
	 * @param retrySleepInterval - the sleep interval in seconds for the retry mechanism.     
	 * @param ovmManagerConsoleURL - OVM Manager console URL.
	 * @param ovmWsOnly flag that denotes  proxy communication with OVM_WS
	 * @throws EMOVMCommunicationServiceException
	 */
	private static void setOMSContext(String ovmManagerTargetGUID, String targetType, String ovmManagerURL, String ovmManagerUUID, 
							 		  String ovmManagerUser, String ovmManagerPassword, Connection reposConnection,
							 		  long jobStepId, boolean commandChannel, String emdUrl, EMOVMCommunicationMode mode,
							 		  boolean isExalogic, boolean allowExalogicWriteOperations, 
							 		  int retryCount, int retrySleepInterval, String ovmManagerConsoleURL, boolean ovmWsOnly)
			               throws EMOVMCommunicationServiceException {
		
		// OMS modes require the target GUID and type, and failure raises code 1001. The URL and
		// credentials are not checked here.
		if(ovmManagerTargetGUID != null && targetType != null) {
			// Rejects a write mode against an Exalogic manager unless allowExalogicWriteOperations
			// is true. Read modes are never blocked by this check. For example, OMS_WRITE with
			// isExalogic=true and allow=false throws 1005.
			if (!((mode == EMOVMCommunicationMode.OMS_WRITE || 
				   mode == EMOVMCommunicationMode.OMS_WRITE_ASYNC) && 
				  isExalogic && !allowExalogicWriteOperations)) {
				
				// The Exalogic check has already passed before this point, so no context is stored
				// for a rejected write. Whatever context the thread held before stays in place.
				EMOVMIntegrationContext context = new EMOVMIntegrationContext();
				context.mode = mode;
				context.targetName = ovmManagerTargetGUID;
				context.targetType = targetType;
				context.ovmManagerURL = ovmManagerURL;
				context.ovmManagerConsoleURL = ovmManagerConsoleURL;
				context.ovmManagerUuid = ovmManagerUUID;
				context.userName = ovmManagerUser;
				context.passWord = ovmManagerPassword;
				context.reposConnection = reposConnection;
	
				context.jobStepId = jobStepId;
				context.emdUrl = emdUrl;
				context.commandChannel = commandChannel;
				context.isExalogic = isExalogic;
				context.allowExalogicWriteOperations = allowExalogicWriteOperations;
				context.retryCount = retryCount;
				context.retrySleepInterval  = retrySleepInterval;
				context.ovmWsOnlyFlag = ovmWsOnly;
				_context.set(context);
			}
			else {
				throw new EMOVMCommunicationServiceException(1005, 
															 "Error while creating context: Write operation is not permitted on OVM Manager deployed in Exalogic. ");
			}
		}
		else throw new EMOVMCommunicationServiceException(1001,
														  "Error while creating context: The OVM Manager target GUID can not be null or empty.");
	}
	
	
	/**
	 * Create & set the context for the OMS READ mode
	 * 
	 * @param ovmManagerTargetGUID - the OVM Manager target GUID
	 * @param targetType - the OVM Manager target type
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setOMSReadContext(String ovmManagerTargetGUID, String targetType)
			               throws EMOVMCommunicationServiceException {
		// This read context carries only the target GUID and type. The URL, credentials and emdUrl
		// stay null, and retries keep their defaults.
		if(ovmManagerTargetGUID != null && targetType != null) {
			EMOVMIntegrationContext context = new EMOVMIntegrationContext();
			context.mode = EMOVMCommunicationMode.OMS_READ;
			context.targetName = ovmManagerTargetGUID;
			context.targetType = targetType;
			_context.set(context);
		}
		else throw new EMOVMCommunicationServiceException(1001,
														  "Error while creating context: The OVM Manager target GUID can not be null or empty.");
	}
	
	/**
	 * Create & set the context for the OMS READ mode
	 * 
	 * @param ovmManagerURL - the OVM Manager URL
	 * @param ovmManagerUsername - the OVM Manager user
	 * @param ovmManagerUserPassword - the OVM Manager user password
	 * @param emdURL - emdUrl
	 * 
	 * @throws EMOVMCommunicationServiceException
	 */
	public static void setOMSReadContext(String ovmManagerURL, String ovmManagerUsername, String ovmManagerUserPassword, String emdURL)
			               throws EMOVMCommunicationServiceException {
		// All four values are required. On failure the code and message match the GUID overload,
		// code 1001, even though no GUID is involved. The target name and type stay null.
		if(ovmManagerURL != null && ovmManagerUsername != null && ovmManagerUserPassword != null && emdURL != null) {
			EMOVMIntegrationContext context = new EMOVMIntegrationContext();
			context.mode = EMOVMCommunicationMode.OMS_READ;
			context.ovmManagerURL = ovmManagerURL;
			
			context.userName = ovmManagerUsername;
			context.passWord = ovmManagerUserPassword;
			context.emdUrl = emdURL;

			_context.set(context);
		}
		else throw new EMOVMCommunicationServiceException(1001,
														  "Error while creating context: The OVM Manager target GUID can not be null or empty.");
	}
	/**
	 * Remove the context for the OVM integration.
	 */
	public static void removeContext() {
		// Clears only the current thread's context, and is safe to call when none is set.
		_context.remove();
	}

	/**
	 * Get the local thread context
	 * @return the context
	 */
	public static EMOVMIntegrationContext getContext() {
		// Returns null if no setter has run on this thread, or after removeContext().
		return _context.get();
	}

	public boolean getCommandChannel() {
		return commandChannel;
	}
        
	public String getTargetName() {
		return targetName;
	}

	public String getTargetType() {
		return targetType;
	}

	public String getOvmManagerURL() {
		return ovmManagerURL;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public EMOVMCommunicationMode getMode() {
		return mode;
	}

	public Connection getReposConnection() {
		return reposConnection;
	}

	public long getJobStepId() {
		return jobStepId;
	}

	public String getEmdUrl() {
		return emdUrl;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public int getRetrySleepInterval() {
		return retrySleepInterval;
	}

	public String getOvmManagerUuid() {
		return ovmManagerUuid;
	}

	@Override
	public String toString() {
		// The returned text includes the password in plain form.
		return "targetName: " + targetName + ", targetType: " + targetType +  ", OvmManagerURL: " + ovmManagerURL 
			+ ", ovmManagerConsoleURL: " + ovmManagerConsoleURL + ", userName: " + userName + ", password: " + passWord;
	}

   public void setIsAgentAsyncMode(boolean isAgentAsyncMode)
   {
      this.isAgentAsyncMode = isAgentAsyncMode;
   }
   public boolean isIsAgentAsyncMode()
   {
      return isAgentAsyncMode;
   }
   public void setOvmJobShortRunningTimeout(int ovmJobShortRunningTimeout)
   {
      this.ovmJobShortRunningTimeout = ovmJobShortRunningTimeout;
   }
   public int getOvmJobShortRunningTimeout()
   {
      return ovmJobShortRunningTimeout;
   }

	/**
	 * Changes only this instance. The new value shows through getContext() because the
	 * thread-local holds this same object.
	 */
	public void setOvmManagerConsoleURL(String ovmManagerConsoleURL) {
		this.ovmManagerConsoleURL = ovmManagerConsoleURL;
	}

	public String getOvmManagerConsoleURL() {
		return ovmManagerConsoleURL;
	}

	public boolean isOvmWsOnlyFlag() {
		return ovmWsOnlyFlag;
	}
}
