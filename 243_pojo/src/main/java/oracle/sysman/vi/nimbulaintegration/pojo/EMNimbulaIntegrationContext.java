/*
 * Holds the settings one integration call needs: the target's name and type, the endpoint kind,
 * URL and credentials, plus an optional job step id and command-channel flag. Instances come only
 * from the static factories because every constructor is private. The OMS factories fill in target
 * name and type but leave the URL null, while the agent factories set the URL and pass null for
 * target name and type. After construction only the impersonation header, the input stream and the
 * forward-stream flag can change, through their setters.
 */
package oracle.sysman.vi.nimbulaintegration.pojo;

import java.io.InputStream;

public class EMNimbulaIntegrationContext {

	private String targetName;
	private String targetType;
	private String impersonateHeader;
	private NimbulaEndpointType endPointType;
	private String endPointUrl;
	private String endPointUserName;
	/**
	 * Stored as the array the caller passed in, and getEndPointPassword returns that same array,
	 * so clearing it through any holder clears it for all.
	 */
	private char[] endPointPassword;
	/**
	 * Neither this flag nor the stream is set by any constructor; callers set them separately, and
	 * setting one does not touch the other.
	 */
	private boolean forwardInputStream = false;
	private InputStream inputStream = null;
	/**
	 * Stays 0, and commandChannel stays false, unless one of the factories that take these values
	 * is used.
	 */
	private long jobStepId;
	private boolean commandChannel = false;
	
	/**
	 * Private like the other constructors, so instances can only be made through the static
	 * factories.
	 */
	private EMNimbulaIntegrationContext(){}
	/**
	 * Base constructor that every other constructor chains to; endPointUrl, jobStepId and
	 * commandChannel keep their defaults here.
	 */
	private EMNimbulaIntegrationContext(String targetName, String targetType, NimbulaEndpointType endPointType, 
			String endPointUserName, char[] endPointPassword) {
		this.targetName = targetName;
		this.targetType = targetType;
		this.endPointType = endPointType;
		this.endPointUserName = endPointUserName;
		this.endPointPassword = endPointPassword;
	}
	
	/**
	 * Adds the job step id and channel flag to the base fields; endPointUrl stays null.
	 */
	private EMNimbulaIntegrationContext(String targetName, String targetType, NimbulaEndpointType endPointType,
			String endPointUserName, char[] endPointPassword, long jobStepId, boolean commandChannel){
		this(targetName, targetType, endPointType, endPointUserName, endPointPassword);
		this.jobStepId = jobStepId;
		this.commandChannel = commandChannel;
	}
	
	/**
	 * Adds the endpoint URL on top of the base fields; jobStepId stays 0 and commandChannel false.
	 */
	private EMNimbulaIntegrationContext(String targetName, String targetType, NimbulaEndpointType endPointType, 
			String endPointUrl, String endPointUserName, char[] endPointPassword) {
		this(targetName, targetType, endPointType, endPointUserName, endPointPassword);
		this.endPointUrl = endPointUrl;
	}
	
	/**
	 * Chains through the URL constructor, so all five base fields and the URL are set before the
	 * job fields.
	 */
	private EMNimbulaIntegrationContext(String targetName, String targetType, NimbulaEndpointType endPointType,
			String endPointUrl, String endPointUserName, char[] endPointPassword, long jobStepId, boolean commandChannel){
		this(targetName, targetType, endPointType, endPointUrl, endPointUserName, endPointPassword);
		this.jobStepId = jobStepId;
		this.commandChannel = commandChannel;
	}
	
	/**
	 * No URL is passed, so getEndPointUrl returns null for contexts built here.
	 */
	public static EMNimbulaIntegrationContext createOMSIntegrationContext(String targetName,
			String targetType, NimbulaEndpointType endPointType, String endPointUserName, char[] endPointPassword) {
		return new EMNimbulaIntegrationContext(targetName, targetType, endPointType, endPointUserName, endPointPassword);
	}
	
	/**
	 * Target name and type are passed as null, so getTargetName and getTargetType return null for
	 * agent contexts.
	 */
	public static EMNimbulaIntegrationContext createAgentIntegrationContext(NimbulaEndpointType endPointType,
			String endPointUrl, String endPointUserName, char[] endPointPassword) {
		return new EMNimbulaIntegrationContext(null, null, endPointType, endPointUrl, endPointUserName, endPointPassword);
	}
	
	/**
	 * Same as the shorter OMS factory, but also records the job step id and whether the command
	 * channel is used.
	 */
	public static EMNimbulaIntegrationContext createOMSIntegrationContext(String targetName,
			String targetType, NimbulaEndpointType endPointType, String endPointUserName, char[] endPointPassword, 
			long jobStepId, boolean commandChannel) {
		return new EMNimbulaIntegrationContext(targetName, targetType, endPointType, endPointUserName, endPointPassword,
				jobStepId, commandChannel);
	}
	
	public static EMNimbulaIntegrationContext createAgentIntegrationContext(NimbulaEndpointType endPointType,
			String endPointUrl, String endPointUserName, char[] endPointPassword, long jobStepId, boolean commandChannel) {
		return new EMNimbulaIntegrationContext(null, null, endPointType, endPointUrl, endPointUserName, endPointPassword,
				jobStepId, commandChannel);
	}
	
	public String getTargetType() {
		return targetType;
	}
	public NimbulaEndpointType getEndPointType() {
		return endPointType;
	}
	public String getEndPointUrl() {
		return endPointUrl;
	}
	public String getEndPointUserName() {
		return endPointUserName;
	}
	/**
	 * Returns the stored array itself, not a copy.
	 */
	public char[] getEndPointPassword() {
		return endPointPassword;
	}
	public String getTargetName() {
		return targetName;
	}

	public boolean isForwardInputStream() {
		return forwardInputStream;
	}

	public void setForwardInputStream(boolean forwardInputStream) {
		this.forwardInputStream = forwardInputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public long getJobStepId() {
		return jobStepId;
	}

	public boolean isCommandChannel() {
		return commandChannel;
	}
	
	public void setImpersonateHeader(String impersonateHeader) {
		this.impersonateHeader = impersonateHeader;
	}
	
	public String getImpersonateHeader() {
		return impersonateHeader;
	}
}
