package oracle.sysman.vt.pcaintegration.pojo.api;

/**
 * The appliance target a thread works on and the mode it works in; each thread holds its own context
 * until removeContext is called.
 */
public class EMPCAIntegrationContext
{
	/** Enum for listing the various modes of operation for the communication service */
	public enum EMPCACommunicationMode {
		OMS_READ, OMS_WRITE, OMS_WRITE_ASYNC, EM_AGENT_READ, EM_AGENT_WRITE
	}

	//Default Value for appliance Job Short Running Timeout
	private final static int PCA_JOB_SHORT_RUNNING_TIMEOUT = 5;

	private static final String ORACLE_VCAMACHINE_TARGET_TYPE = "oracle_vcamachine";

	private static ThreadLocal<EMPCAIntegrationContext> _context = new ThreadLocal<EMPCAIntegrationContext>();

	private EMPCACommunicationMode mode;
	private String targetName;
	private String targetType;
	private String pcaUuid;
	private boolean isAgentAsyncMode = false;
	private int pcaJobShortRunningTimeout = PCA_JOB_SHORT_RUNNING_TIMEOUT;

	private EMPCAIntegrationContext() {
	}

	public static void setEMAgentReadContext(String pcaTargetName, String pcaUuid) {
		setEMAgentContext(pcaTargetName, pcaUuid, EMPCACommunicationMode.EM_AGENT_READ);
	}

	public static void setEMAgentWriteContext(String pcaTargetName, String pcaUuid) {
		setEMAgentContext(pcaTargetName, pcaUuid, EMPCACommunicationMode.EM_AGENT_WRITE);
	}

	private static void setEMAgentContext(String pcaTargetName, String pcaUuid, EMPCACommunicationMode mode) {
		EMPCAIntegrationContext context = new EMPCAIntegrationContext();
		context.mode = mode;
		context.targetName = pcaTargetName;
		context.targetType = ORACLE_VCAMACHINE_TARGET_TYPE;
		context.pcaUuid = pcaUuid;
		_context.set(context);
	}

	public static void setOMSReadContext(String targetName, String targetType) throws EMPCACommunicationServiceException {
		setOMSContext(targetName, targetType, EMPCACommunicationMode.OMS_READ);
	}

	/** Used by EMPCAIntegrationContextUtil for the write modes. */
	static void setOMSContext(String targetName, String targetType, EMPCACommunicationMode mode) throws EMPCACommunicationServiceException {
		if (targetName == null || targetType == null) {
			throw new EMPCACommunicationServiceException(
					1001,
					"Error while creating context: The appliance target name and type can not be null or empty.");
		}
		EMPCAIntegrationContext context = new EMPCAIntegrationContext();
		context.mode = mode;
		context.targetName = targetName;
		context.targetType = targetType;
		_context.set(context);
	}

	public static void removeContext() {
		_context.remove();
	}

	/**
	 * Returns null when no setter has run on the current thread or after removeContext.
	 */
	public static EMPCAIntegrationContext getContext() {
		return _context.get();
	}

	public EMPCACommunicationMode getMode() {
		return mode;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setIsAgentAsyncMode(boolean isAgentAsyncMode) {
		this.isAgentAsyncMode = isAgentAsyncMode;
	}

	public void setPcaJobShortRunningTimeout(int pcaJobShortRunningTimeout) {
		this.pcaJobShortRunningTimeout = pcaJobShortRunningTimeout;
	}
}
