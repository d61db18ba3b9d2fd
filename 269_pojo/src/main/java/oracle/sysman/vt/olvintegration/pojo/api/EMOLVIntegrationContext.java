/*
 * Holds the per-thread settings for talking to an OLV manager: mode, target, URL and credentials,
 * and for OMS callers a repository connection and job data. Each static setter checks its inputs,
 * builds a new instance and stores it in a ThreadLocal, replacing any earlier one on that thread.
 * Code running later on the same thread reads it through getContext. removeContext clears it, and
 * getContext returns null on a thread where no setter has run.
 */
package oracle.sysman.vt.olvintegration.pojo.api;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

public class EMOLVIntegrationContext
{
	private static Logger logger = LoggerFactory.getLogger(EMOLVIntegrationContext.class);

	/**
	 * Target type given to every context built by the agent setters. The OMS setters take the type
	 * from the caller instead.
	 */
	private static final String ORACLE_VT_OLV_MANAGER_TARGET_TYPE = "oracle_vt_olv_manager";

	// Indicates the source target name specified in the context
	private String targetName;
	
	private String targetType;

	private String emdUrl;

	private Connection reposConnection;

	/**
	 * Stays 0 unless set through setOMSWriteAsyncContext.
	 */
	private long jobStepId;

	private boolean commandChannel;


	
	public long getJobStepId() {
		return jobStepId;
	}

	
	public String getEmdUrl() {
		return emdUrl;
	}

	/**
	 * For agent contexts built without a UUID, this holds the URL's host name instead, and it can
	 * be null.
	 */
	public String getOlvManagerUuid() {
		return olvManagerUuid;
	}
	

	/**
	 * The static setters set neither this flag nor the timeout. Each new context starts with false
	 * and OLV_JOB_SHORT_RUNNING_TIMEOUT, and changes apply only to the instance that getContext
	 * returns on this thread.
	 */
	public void setIsAgentAsyncMode(boolean isAgentAsyncMode) {
	    this.isAgentAsyncMode = isAgentAsyncMode;
	}

	public boolean isIsAgentAsyncMode() {
	    return isAgentAsyncMode;
	}
	
	public void setOlvJobShortRunningTimeout(int olvJobShortRunningTimeout) {
	    this.olvJobShortRunningTimeout = olvJobShortRunningTimeout;
	}

	public int getOlvJobShortRunningTimeout() {
	    return olvJobShortRunningTimeout;
	}

	/** Enum for listing the various modes of operation for the communication service */
	public enum EMOLVCommunicationMode {
		/**
		 * Each constant's toString returns the same text as name().
		 */
		OMS_READ {@Override public String toString() {return "OMS_READ";}},
		OMS_WRITE {@Override public String toString() {return "OMS_WRITE";}},
		OMS_WRITE_ASYNC {@Override public String toString() {return "OMS_WRITE_ASYNC";}},
		EM_AGENT_READ {@Override public String toString() {return "EM_AGENT_READ";}},
		EM_AGENT_WRITE {@Override public String toString() {return "EM_AGENT_WRITE";}}
	}

	/**
	 * Reads the constant declared below. Because it is a compile-time constant, it is already 5
	 * when instances are created.
	 */
	private int olvJobShortRunningTimeout = OLV_JOB_SHORT_RUNNING_TIMEOUT;
	
	private EMOLVCommunicationMode mode;
	
	private boolean isAgentAsyncMode = false;
	//Default Value for OLV Job Short Running Timeout
	public final static int OLV_JOB_SHORT_RUNNING_TIMEOUT = 5;

	/**
	 * Holds one context per thread: a setter called on one thread is not seen on another. A value
	 * left on a pooled thread stays until removeContext is called there.
	 */
	private static ThreadLocal<EMOLVIntegrationContext> _context = new ThreadLocal<EMOLVIntegrationContext>(); 
	
	// OLV Manager connection details
	private String olvURL;
	private String userName;
	private String passWord;
	private String olvManagerUuid;
	
	
	/**
	 * Private, so instances only come from the static setters.
	 */
	private EMOLVIntegrationContext() {
	}

	public static void setEMAgentReadContext (String olvManagerTargetName, String olvURL, String olvManagerUuid, String userName, String passWord) throws EMOLVCommunicationServiceException {
		setEMAgentContext(olvManagerTargetName, olvURL, olvManagerUuid, userName, passWord, EMOLVCommunicationMode.EM_AGENT_READ);		
	}

	public static void setEMAgentWriteContext (String olvManagerTargetName, String olvURL, String olvManagerUuid, String userName, String passWord) throws EMOLVCommunicationServiceException {
		setEMAgentContext(olvManagerTargetName, olvURL, olvManagerUuid, userName, passWord, EMOLVCommunicationMode.EM_AGENT_WRITE);		
	}

	private static void setEMAgentContext (String olvManagerTargetName, String olvURL, String olvManagerUuid, String userName, String passWord, EMOLVCommunicationMode mode) throws EMOLVCommunicationServiceException {
		// Only null is rejected: empty strings pass, and the target name is not checked at all.
		if (olvURL == null || userName == null || passWord == null) {
			throw new EMOLVCommunicationServiceException(
					1000,
					EMOLVCommunicationErrorCodes.ERROR_CODE_1000);
		}

		EMOLVIntegrationContext context = new EMOLVIntegrationContext();
		context.mode = mode;
		context.olvURL = olvURL;
		context.userName = userName;
		context.passWord = passWord;
		// Without a UUID the host name is used. A URL whose host part is host1 gives host1
		// whatever its port or path, and a malformed URL gives null.
		if (olvManagerUuid == null) {
			context.olvManagerUuid = getHostnameFromUrl(olvURL);
		} else {
			context.olvManagerUuid = olvManagerUuid;
		}
		context.targetName = olvManagerTargetName;
		context.targetType = ORACLE_VT_OLV_MANAGER_TARGET_TYPE;
		_context.set(context);
	}
	
	/** OMS context **/
	public static void setOMSWriteContext(String targetName, String targetType, String olvURL, String olvManagerUuid, String olvUsername, String olvPassword, Connection reposConnection) throws EMOLVCommunicationServiceException {
		// Builds a write context with no job: jobStepId 0, commandChannel false and emdUrl null.
		setOMSContext(targetName, targetType, olvURL, olvManagerUuid, olvUsername, olvPassword, reposConnection, 0, false, null, EMOLVCommunicationMode.OMS_WRITE);
	}

	public static void setOMSWriteAsyncContext(String targetName, String targetType, String olvURL, String olvManagerUuid, String olvUsername, String olvPassword, Connection reposConnection, long jobStepId, boolean commandChannel, String emdUrl) throws EMOLVCommunicationServiceException {
		setOMSContext(targetName, targetType, olvURL, olvManagerUuid, olvUsername, olvPassword, reposConnection, jobStepId, commandChannel, emdUrl, EMOLVCommunicationMode.OMS_WRITE_ASYNC);
	}

	private static void setOMSContext(String targetName, String targetType, String olvURL, String olvManagerUuid, String olvUsername, String olvPassword, Connection reposConnection, long jobStepId, boolean commandChannel, String emdUrl, EMOLVCommunicationMode mode) throws EMOLVCommunicationServiceException {
		// Only the target name and type are required. The URL, UUID, credentials and connection
		// may be null and are stored as given.
		if (targetName == null || targetType == null) {
			throw new EMOLVCommunicationServiceException(
					1001,
					EMOLVCommunicationErrorCodes.ERROR_CODE_1001);
		}

		EMOLVIntegrationContext context = new EMOLVIntegrationContext();
		context.mode = mode;
		context.targetName = targetName;
		context.targetType = targetType;
		context.olvURL = olvURL;
		context.olvManagerUuid = olvManagerUuid;
		context.userName = olvUsername;
		context.passWord = olvPassword;
		context.reposConnection = reposConnection;
		context.jobStepId = jobStepId;
		context.emdUrl = emdUrl;
		context.commandChannel = commandChannel;

		_context.set(context);
	}


	/**
	 * Builds a minimal read context: every field except mode, target name and target type stays
	 * null, 0 or false.
	 */
	public static void setOMSReadContext(String targetName, String targetType) throws EMOLVCommunicationServiceException {
		if (targetName == null || targetType == null) {
			throw new EMOLVCommunicationServiceException(
					1001,
					EMOLVCommunicationErrorCodes.ERROR_CODE_1001);
		}

		EMOLVIntegrationContext context = new EMOLVIntegrationContext();
		context.mode = EMOLVCommunicationMode.OMS_READ;
		context.targetName = targetName;
		context.targetType = targetType;

		_context.set(context);
	}
	
	/**
	 * Builds a URL-based read context. All four arguments are required, while targetName,
	 * targetType and the UUID are left null.
	 */
	public static void setOMSReadContext(String olvURL, String olvManagerUsername, String olvManagerUserPassword, String emdURL) throws EMOLVCommunicationServiceException {
		if (olvURL == null || olvManagerUsername == null || olvManagerUserPassword == null || emdURL == null) {
			throw new EMOLVCommunicationServiceException(
					1001,
					EMOLVCommunicationErrorCodes.ERROR_CODE_1001);
		}

		EMOLVIntegrationContext context = new EMOLVIntegrationContext();
		context.mode = EMOLVCommunicationMode.OMS_READ;
		context.olvURL = olvURL;
		context.userName = olvManagerUsername;
		context.passWord = olvManagerUserPassword;
		context.emdUrl = emdURL;

		_context.set(context);
	}
	
	public static void removeContext() {
		// Without this call, the context, including its credentials and repository connection,
		// stays attached to the thread after its work ends.
		_context.remove();
	}
	
	public static EMOLVIntegrationContext getContext() {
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

	public String getOlvURL() {
		return olvURL;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassWord() {
		return passWord;
	}
	
	public EMOLVCommunicationMode getMode() {
		return mode;
	}

	public Connection getReposConnection() {
		return reposConnection;
	}
		
	public String toString() {
        return "targetName: " + targetName + ", targetType: " + targetType + ", OlvManagerURL: " + olvURL + ", userName: " + userName + ", password: " + passWord;
    }

	// Helper function to extract just the hostname from the specified OLV manager url.
	private static String getHostnameFromUrl (String olvUrlString) {
		String hostname = null;
		
		try
		{
			// A string with no scheme, or with a scheme the JVM does not know, throws
			// MalformedURLException here.
			URL olvUrl = new URL(olvUrlString);
			hostname = olvUrl.getHost();
		} catch (MalformedURLException e) {
			// The failure is only logged, so the caller receives null.
			logger.warn("MalformedUrlException for string: " + olvUrlString);
		}
		return hostname;
	}
    
}
