/*
 * Holds one trial run of a test: identity columns such as id, GUID, name, status, owner and the
 * owning test id sit in ordinary fields, while execution settings, instance references, timing,
 * logs, access URL and VM GUID lists are stored as keyed entries in the inherited
 * PropertiesContainer through setProperty and setStringArray. getExecParams exposes those keyed
 * entries through the container's getMap. Numeric accessors map a missing entry to a sentinel, -1
 * for delays and instance ids and 0 for the stop status, and TestConsoleValidationUtil skips its
 * instance checks when an instance id is -1. Concrete trials come from subclasses, which can also
 * use the protected time keys.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.base.PropertiesContainer;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;

/** Trial */
public abstract class Trial extends PropertiesContainer
{
	private final static Logger _logger = Logger.getLogger(Trial.class);

	/**
	 * Keys of the GUID lists, written with setStringArray rather than setProperty.
	 */
	private final static String TD_VM_GUIDS = "TD_VM_GUIDS";
	private final static String ENV_VM_GUIDS = "ENV_VM_GUIDS";

	private final static String ENV_MASTER_PWD = "ENV_MASTER_PWD";
	private final static String ENV_STOP_DELAY_SECONDS = "ENV_STOP_DELAY_SECONDS";
	private final static String ENV_DELETE_DELAY_SECONDS = "ENV_DELETE_DELAY_SECONDS";
	private final static String ENV_INSTANCE_ID = "ENV_INSTANCE_ID";
	/**
	 * The instance-name and usage-id keys are public so other code can read these entries by key;
	 * the usage-id keys have no accessor in this class.
	 */
	public final static String ENV_INSTANCE_NAME = "ENV_INSTANCE_NAME";
	private final static String TD_MASTER_PWD = "TD_MASTER_PWD";
	private final static String TD_STOP_DELAY_SECONDS = "TD_STOP_DELAY_SECONDS";
	private final static String TD_DELETE_DELAY_SECONDS = "TD_DELETE_DELAY_SECONDS";
	private final static String TD_INSTANCE_ID = "TD_INSTANCE_ID";
	public final static String TD_INSTANCE_NAME = "TD_INSTANCE_NAME";
	private final static String LAST_MODIFIED = "LAST_MODIFIED";
	private final static String TRIAL_EXEC_LOGS = "TRIAL_EXEC_LOGS";
	private final static String TRIAL_STOP_STATUS = "TRIAL_STOP_STATUS";
	private final static String TD_ACCESS_URL = "TD_ACCESS_URL";

	/**
	 * Protected so subclasses can read or write the start and end times under the same keys.
	 */
	protected final static String TRIAL_SCHEDULE_TIME = "TRIAL_SCHEDULE_TIME";
	protected final static String TRIAL_END_TIME = "TRIAL_END_TIME";

	public final static String TRIAL_USAGE_ID = "TRIAL_USAGE_ID";
	public final static String ENV_USAGE_ID = "ENV_USAGE_ID";
	public final static String TD_USAGE_ID = "TD_USAGE_ID";

	private long trialId;
	private String trialGuid;
	private String name;
	private String description;
	private int status;
	private int isDeleted;
	private String owner;
	private Date creationDate;
	private long testId;

	private String testName;
	/**
	 * testName is a plain field, not a keyed entry, so like the other fields below it is not part
	 * of the map that getExecParams returns.
	 */
	public final void setTestName (String name) { testName = name; }
	public final String getTestName () { return testName; }

	// Getters and Setters
	public final void setTrialId(long trialId)
	{
		this.trialId = trialId;
	}

	public final long getTrialId()
	{
		return trialId;
	}

	public final void setTrialGuid(String trialGuid)
	{
		this.trialGuid = trialGuid;
	}

	public final String getTrialGuid()
	{
		return trialGuid;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}

	public final void setDescription(String description)
	{
		this.description = description;
	}

	public final String getDescription()
	{
		return description;
	}

	/**
	 * Raw status code; getStatusText turns it into a localized label through TrialStatus.
	 */
	public final void setStatus(int status)
	{
		this.status = status;
	}

	public final int getStatus()
	{
		return status;
	}

	public final void setIsDeleted(int isDeleted)
	{
		this.isDeleted = isDeleted;
	}

	public final int getIsDeleted()
	{
		return isDeleted;
	}

	public final void setOwner(String owner)
	{
		this.owner = owner;
	}

	public final String getOwner()
	{
		return owner;
	}

	public final void setCreationDate(Date creationDate)
	{
		this.creationDate = creationDate;
	}

	public final Date getCreationDate()
	{
		return creationDate;
	}

	public final void setTestId(long testId)
	{
		this.testId = testId;
	}

	public final long getTestId()
	{
		return testId;
	}

	/** Env Master Pwd */
	public void setEnvMasterPwd(String value)
	{
		// The master password is kept as an ordinary string entry in the property map, alongside
		// the other execution parameters.
		this.setProperty(ENV_MASTER_PWD, value);
	}

	public String getEnvMasterPwd()
	{
		return getString(ENV_MASTER_PWD);
	}

	/** Env Stop Delay Seconds */
	public void setEnvStopDelaySeconds(long value)
	{
		this.setProperty(ENV_STOP_DELAY_SECONDS, value);

	}

	public long getEnvStopDelaySeconds()
	{
		// Returns -1 when no value was stored, so an unset delay and an explicit
		// setEnvStopDelaySeconds(-1) look the same; for example, never set gives -1, set to 30
		// gives 30.
		return (this.getLong(ENV_STOP_DELAY_SECONDS) == null ? -1 : this
				.getLong(ENV_STOP_DELAY_SECONDS).longValue());
	}

	/** Env Delete Delay Seconds */
	public void setEnvDeleteDelaySeconds(long value)
	{
		this.setProperty(ENV_DELETE_DELAY_SECONDS, value);

	}

	public long getEnvDeleteDelaySeconds()
	{
		return (this.getLong(ENV_DELETE_DELAY_SECONDS) == null ? -1 : this
				.getLong(ENV_DELETE_DELAY_SECONDS).longValue());
	}

	/** Env Instance id */
	public void setEnvInstanceId(long value)
	{
		this.setProperty(ENV_INSTANCE_ID, value);

	}

	public long getEnvInstanceId()
	{
		// The -1 for a missing entry is the value validateTrialConfigurationByTest checks to skip
		// the environment instance lookup; the id is later narrowed to int for that lookup.
		return (this.getLong(ENV_INSTANCE_ID) == null ? -1 : this.getLong(
				ENV_INSTANCE_ID).longValue());
	}

	/** Env Instance Name */
	public void setEnvInstanceName(String value)
	{
		this.setProperty(ENV_INSTANCE_NAME, value);

	}

	public String getEnvInstanceName()
	{
		return this.getString(ENV_INSTANCE_NAME);
	}

	/** Test driver */
	public void setTdMasterPwd(String value)
	{
		this.setProperty(TD_MASTER_PWD, value);

	}

	public String getTdMasterPwd()
	{
		return getString(TD_MASTER_PWD);
	}

	public void setTdStopDelaySeconds(long value)
	{
		this.setProperty(TD_STOP_DELAY_SECONDS, value);

	}

	public long getTdStopDelaySeconds()
	{
		return (this.getLong(TD_STOP_DELAY_SECONDS) == null ? -1 : this
				.getLong(TD_STOP_DELAY_SECONDS).longValue());
	}

	public void setTdDeleteDelaySeconds(long value)
	{
		this.setProperty(TD_DELETE_DELAY_SECONDS, value);

	}

	public long getTdDeleteDelaySeconds()
	{
		return (this.getLong(TD_DELETE_DELAY_SECONDS) == null ? -1 : this
				.getLong(TD_DELETE_DELAY_SECONDS).longValue());
	}

	public void setTdInstanceId(long value)
	{
		this.setProperty(TD_INSTANCE_ID, value);

	}

	public long getTdInstanceId()
	{
		// Same -1 default as the environment instance id; the validation code skips the test
		// driver instance lookup on -1.
		return (this.getLong(TD_INSTANCE_ID) == null ? -1 : this.getLong(
				TD_INSTANCE_ID).longValue());
	}

	public void setTdInstanceName(String value)
	{
		this.setProperty(TD_INSTANCE_NAME, value);
	}

	public String getTdInstanceName()
	{
		return this.getString(TD_INSTANCE_NAME);
	}

	/**
	 * @return Date, last modified date for timestamp tracking
	 */
	public Date getLastModified()
	{
		return this.getDate(LAST_MODIFIED);
	}

	public void setLastModified(Date value)
	{
		this.setProperty(LAST_MODIFIED, value);
	}

	/**
	 * @return String, representing Trial status defined by enum class
	 *         TrialStatus
	 */
	public String getStatusText()
	{
		// Depends on status being a value TrialStatus.fromIntValue recognizes; the label comes
		// from that enum constant.
		TrialStatus trialStatus = TrialStatus.fromIntValue(this.getStatus());

		return trialStatus.getLocalizedString();
	}

	/**
	 * @return String, Read Only, Logs from execution of Trial 
	 */
	public String getTrialExecLogs()
	{
		return this.getString(TRIAL_EXEC_LOGS);
	}

	/**
	 * Append value to currently available execution logs
	 */
	public void updateTrialExecLogs(String value)
	{
		// Appends with no separator: stored "step1" plus value "step2" gives "step1step2", so
		// callers must include their own line breaks; an empty or missing log is simply replaced
		// by value.
		String currLogs = this.getTrialExecLogs();
		if (currLogs == null || "".equals(currLogs))
		{
			this.setProperty(TRIAL_EXEC_LOGS, value);
		}
		else
		{
			this.setProperty(TRIAL_EXEC_LOGS, currLogs + value);
		}
	}

	/**
	 * @return Map<String, Object>, returns Map of parameter name and value used
	 *         in Trial Execution 
	 */
	public Map<String, Object> getExecParams()
	{
		return this.getMap();
	}

	/** Schedule Time */
	public void setStartTime(Date trialStartTime)
	{
		// Start time is stored under the schedule-time key, so start time and schedule time are
		// one and the same entry.
		this.setProperty(TRIAL_SCHEDULE_TIME, trialStartTime);
	}

	public Date getStartTime()
	{
		return this.getDate(TRIAL_SCHEDULE_TIME);
	}

	/** Trail End Time */
	public void setEndTime(Date trialEndTime)
	{
		this.setProperty(TRIAL_END_TIME, trialEndTime);
	}

	public Date getEndTime()
	{
		return this.getDate(TRIAL_END_TIME);
	}

	/** Trail td access url */
	public void setTdAccessUrl(String value)
	{
		this.setProperty(TD_ACCESS_URL, value);
	}

	/**
	 * @return String, Access URL For Test Driver of Trial. If not
	 *         available or not executed, null returned
	 */
	public String getTdAccessUrl()
	{
		return this.getString(TD_ACCESS_URL);
	}

	/** Trail Stop Status */
	public void setStopTrialStatus(long statusVal)
	{
		this.setProperty(TRIAL_STOP_STATUS, statusVal);
	}

	public long getStopTrialStatus()
	{
		// Unlike the other numeric getters, a missing stop status defaults to 0 rather than -1.
		return (this.getLong(TRIAL_STOP_STATUS) == null ? 0 : this.getLong(
				TRIAL_STOP_STATUS).longValue());
	}

	/** Test Driver Vm Guids */
	public void setTdVmGuids(List<String> guids)
	{
		this.setStringArray(TD_VM_GUIDS, guids);
	}

	public List<String> getTdVmGuids()
	{
		// Read back through the container's string-array accessor that matches setTdVmGuids.
		return this.getStringArray(TD_VM_GUIDS);
	}

	/** Env Vm Guids */
	public void setEnvVmGuids(List<String> guids)
	{
		this.setStringArray(ENV_VM_GUIDS, guids);
	}

	public List<String> getEnvVmGuids()
	{
		return this.getStringArray(ENV_VM_GUIDS);
	}
}
