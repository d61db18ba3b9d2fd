/*
 * Builds the serializable "trial" resource from a Trial and its TrialSummary, flattening their
 * data into strings, numbers and links. The model constructor first sets the context id and the
 * entity URI. Every sub-resource URI (operations, metrics, AWR report, OLT session, custom
 * parameters, custom result file) is then formed by appending a segment to getUri(), so that order
 * must hold. Values the source marks as absent, such as -1 ids and delays, a zero status or null
 * times, leave the field null. The trial's runtime subtype decides whether OLT settings, custom
 * settings or neither get filled by the private helpers.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TrialSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTrial;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.OftAssetExecutionCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.TrialUtil;

/**
 * JAXB writes the properties in the propOrder sequence, so a new property needs a matching name
 * added to this list.
 */
@XmlRootElement(name = "trial")
@XmlType(propOrder = { "uri", "contextId", "name", "description",
		"owner", "status", "startTime", "endTime", "executionLog",
		"testUri", "testName", "testContextId","testingExistedSystem",
		"testEnvironmentInstanceUri", "testEnvironmentInstanceContextId", "testEnvironmentInstanceName", "testEnvironmentInstancePassword",
		"testEnvironmentInstanceStopDelaySeconds","testEnvironmentInstanceDeleteDelaySeconds",
		"testDriverInstanceUri", "testDriverInstanceContextId","testDriverInstanceName","testDriverInstancePassword",
		"testDriverInstanceStopDelaySeconds","testDriverInstanceDeleteDelaySeconds",
		"metricsUri","awrDownloadUri", "operationsUri",
		"oltTrialSettings", "customTrialSettings", "oftAssetExecutions" })
public class TrialEntity extends AbstractCloudEntity{
	// Fields are filled either by the model constructor or by the setters; none have defaults
	// beyond null.
	private String name;
	private String description;
	private String testContextId;		//actually it is test GUID
	private String testUri;
	private String testName;
	// Null when the trial carries no EXISTING_SYSTEM flag, as opposed to an explicit false.
	private Boolean testingExistedSystem;  
	private String testEnvironmentInstanceUri;
	private String testEnvironmentInstanceName;
	// Neither password is set by the model constructor; a value gets in only through its setter.
	private String testEnvironmentInstancePassword;
	private String testEnvironmentInstanceContextId;  //actually it is env instance id
	// The delay fields are boxed Longs so a -1 "not set" source value can stay null instead of
	// being copied.
	private Long testEnvironmentInstanceStopDelaySeconds;
	private Long testEnvironmentInstanceDeleteDelaySeconds;
	private String testDriverInstanceUri;
	private String testDriverInstanceName;
	private String testDriverInstancePassword;
	private String testDriverInstanceContextId; //actually it is TD instance id
	private Long testDriverInstanceStopDelaySeconds;
	private Long testDriverInstanceDeleteDelaySeconds;
	private String owner;
	// Holds the TrialStatus name, not the numeric code; null when the trial's status code is zero
	// or negative.
	private String status;
	// Start and end times are ISO 8601 strings produced by DateUtil.formateISO8601Date.
	private String startTime;
	private String endTime;
	private String executionLog;
	private String metricsUri;
	private String awrDownloadUri;
	private String operationsUri;
	
	// The model constructor fills at most one of these two settings objects, chosen by the trial's
	// subtype.
	private OltTrialSettings oltTrialSettings;
	private CustomTrialSettings customTrialSettings;
	// Never set by the model constructor; only setOftAssetExecutions populates it.
	private OftAssetExecutionCollection oftAssetExecutions;
	
	// JAXB needs a public no-argument constructor to create instances when unmarshalling.
	public TrialEntity() {
		
	}
	
	// Both trial and trialSummary are dereferenced without checks, so neither may be null;
	// rootPath is the prefix passed to every StringUtil.buildEntityUriV1 call.
	public TrialEntity( Trial trial, TrialSummary trialSummary, String rootPath) {
		
		// The context id must be set before the URI, because the URI is built from getContextId().
		setContextId( trialSummary.getTrialGuid());
		setUri( StringUtil.buildEntityUriV1( rootPath, "trials",  getContextId()));
		setName(trialSummary.getTrialName());
		setDescription(trialSummary.getDescription());
		// The test link and the test context id both come from the summary's test GUID.
		setTestUri( StringUtil.buildEntityUriV1( rootPath, "tests", trialSummary.getTestGuid()));
		setTestContextId( trialSummary.getTestGuid());
		setTestName(trialSummary.getTestName());
		
		long envInstanceId = trial.getEnvInstanceId();
		// Only an id of zero or more counts as an instance. For example, id 42 gives context id
		// "42" and a URI built from rootPath, "test_environment_instances" and "42", while -1
		// leaves all environment fields null.
		if( envInstanceId > -1) {
			setTestEnvironmentInstanceContextId(Long.toString(envInstanceId)); 
			setTestEnvironmentInstanceUri( StringUtil.buildEntityUriV1( rootPath, "test_environment_instances", Long.toString(envInstanceId)));
			setTestEnvironmentInstanceName( trial.getEnvInstanceName());		
			// -1 means no delay was configured; any other value, including 0, is autoboxed and
			// copied.
			if( trial.getEnvStopDelaySeconds() != -1) {
				setTestEnvironmentInstanceStopDelaySeconds(trial.getEnvStopDelaySeconds() );
			}
			if( trial.getEnvDeleteDelaySeconds() != -1) {
				setTestEnvironmentInstanceDeleteDelaySeconds(trial.getEnvDeleteDelaySeconds() );
			}
		}
		long tdInstanceId = trial.getTdInstanceId();
		// Mirrors the environment-instance block: a negative id skips every test-driver field.
		if( tdInstanceId > -1) {
			setTestDriverInstanceContextId( Long.toString(tdInstanceId));
			setTestDriverInstanceUri( StringUtil.buildEntityUriV1( rootPath, "test_driver_instances", Long.toString(tdInstanceId)));
			setTestDriverInstanceName( trial.getTdInstanceName());	
			if( trial.getTdStopDelaySeconds() != -1) {
				setTestDriverInstanceStopDelaySeconds(trial.getTdStopDelaySeconds() );
			}
			if( trial.getTdDeleteDelaySeconds() != -1) {
				setTestDriverInstanceDeleteDelaySeconds(trial.getTdDeleteDelaySeconds() );
			}
		}
		
		setOwner( trial.getOwner());
		// fromIntValue is reached only for positive codes, so zero or negative status values never
		// reach it.
		if( trial.getStatus() > 0) {
			setStatus( TrialStatus.fromIntValue(trial.getStatus()).toString());
		}
		setExecutionLog(trial.getTrialExecLogs());
		// getBoolean is read twice, once to test for absence and once to copy the value.
		if( trial.getBoolean("EXISTING_SYSTEM") != null) {
			setTestingExistedSystem(trial.getBoolean("EXISTING_SYSTEM"));
		}
		if( trial.getStartTime() != null) {
			setStartTime( DateUtil.formateISO8601Date(trial.getStartTime()));
		}
		if( trial.getEndTime() != null) {
			setEndTime( DateUtil.formateISO8601Date( trial.getEndTime()));
		}
		// For example, an entity URI U yields an operations URI of U + "/operations".
		setOperationsUri(getUri() + "/" + "operations");
			
		// OLT or custom trial specific settings
		if( trial instanceof  OltTrial) {
			constructOltTrialEntity( (OltTrial)trial);
		}else if (trial instanceof CustomTrial) {
			constructCustomTrialEntity((CustomTrial) trial);
		}
	}
	// Adds the OLT-only metrics and AWR report links, then builds OltTrialSettings from
	// string-valued trial properties and attaches it.
	private void constructOltTrialEntity( OltTrial trial) {
		setMetricsUri(getUri() + "/" + "metrics");
		setAwrDownloadUri(getUri() + "/" + "awr_report");
		OltTrialSettings oTrialSettings = new OltTrialSettings();
		// The property values are cast to String, so a stored value of another type throws
		// ClassCastException.
		String oltVuCounts = (String)trial.getProperty("TRIAL_OLT_SCRIPT_VU");
		if( oltVuCounts != null) {
			// Each optional setting is parsed by TrialUtil only when its property is present;
			// absent ones stay unset on the settings object.
			List<OltScriptEntity> pairs = TrialUtil.parseOltVuCountsSetting( oltVuCounts);		
			oTrialSettings.setScriptVuCounts( pairs);
		}			
		String oltRampup = (String)trial.getProperty("TRIAL_OLT_RAMPUP");
		if( oltRampup != null) {
			oTrialSettings.setRampup( TrialUtil.buildOltRampup(oltRampup));
		}		
		String oltEndCondition = (String)trial.getProperty("TRIAL_END_SPEC");
		if( oltEndCondition != null) {
			oTrialSettings.setEndCondition( TrialUtil.buildOltEndCondition( oltEndCondition));
		}			
		// The agent count and session name are copied unconditionally, so the session name may be
		// null while the session URI is always set.
		oTrialSettings.setNumberOfAgentDeployments( trial.getEstimatedAgentcount());
		oTrialSettings.setOltSessionName( (String)trial.getProperty("SESSION_NAME"));
		oTrialSettings.setOltSessionUri( getUri() + "/" + "olt_session");
		setOltTrialSettings( oTrialSettings);
	}
	// Writes the field directly instead of using the setter. The CUSTOM_TRIAL_RESULT code decides
	// whether a result status and download link are exposed.
	private void constructCustomTrialEntity(CustomTrial trial) {
		customTrialSettings = new CustomTrialSettings();
		// custom parameter uri
		String customParamUri = getUri() + "/" + "custom_parameters";
		customTrialSettings.setCustomParametersUri(customParamUri);
		// A null code means the trial has reported no result yet.
		Long customReusltCode = trial.getLong("CUSTOM_TRIAL_RESULT");
		if( customReusltCode != null) {
			customTrialSettings.setResultAvailable(true);
			// Codes map as 0 to passed, 1 to failed and 2 to passed-with-warning. Any other code
			// still marks the result available and sets the download URI, but leaves resultStatus
			// unset.
			if( 0L == customReusltCode) {
				customTrialSettings.setResultStatus("RESULT_PASSED");
			}else if( 1L == customReusltCode) {
				customTrialSettings.setResultStatus("RESULT_FAILED");
			}else if( 2L == customReusltCode) {
				customTrialSettings.setResultStatus("RESULT_PASSED_WITH_WARN");
			}
			// For example, code 1 gives resultStatus "RESULT_FAILED" and a download URI of
			// getUri() + "/custom_result_file".
			String customResultFileUri = getUri() + "/" + "custom_result_file";
			customTrialSettings.setResultDownloadUri( customResultFileUri);
		}else {
			// With no result, the download URI is never set and stays null.
			customTrialSettings.setResultAvailable(false);
		}
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setTestUri(String testUri) {
		this.testUri = testUri;
	}

	public String getTestUri() {
		return testUri;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestEnvironmentInstanceUri(String testEnvironmentInstanceUri) {
		this.testEnvironmentInstanceUri = testEnvironmentInstanceUri;
	}

	public String getTestEnvironmentInstanceUri() {
		return testEnvironmentInstanceUri;
	}

	public void setTestEnvironmentInstanceName(String testEnvironmentInstanceName) {
		this.testEnvironmentInstanceName = testEnvironmentInstanceName;
	}

	public String getTestEnvironmentInstanceName() {
		return testEnvironmentInstanceName;
	}
	public void setTestDriverInstanceUri(String testDriverInstanceUri) {
		this.testDriverInstanceUri = testDriverInstanceUri;
	}

	public String getTestDriverInstanceUri() {
		return testDriverInstanceUri;
	}

	public void setTestDriverInstanceName(String testDriverInstanceName) {
		this.testDriverInstanceName = testDriverInstanceName;
	}

	public String getTestDriverInstanceName() {
		return testDriverInstanceName;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwner() {
		return owner;
	}
	// The model constructor passes a TrialStatus name here; callers using the setter directly can
	// store any string.
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	// The model constructor supplies ISO 8601 text; the setter itself does no format check.
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	// Holds the test GUID, which the constructor also uses to build testUri.
	public void setTestContextId(String testContextId) {
		this.testContextId = testContextId;
	}

	public String getTestContextId() {
		return testContextId;
	}

	// Stores the numeric environment instance id as decimal text.
	public void setTestEnvironmentInstanceContextId(String testEnvironmentInstanceContextId) {
		this.testEnvironmentInstanceContextId = testEnvironmentInstanceContextId;
	}

	public String getTestEnvironmentInstanceContextId() {
		return testEnvironmentInstanceContextId;
	}


	public void setTestDriverInstanceContextId(String testDriverInstanceContextId) {
		this.testDriverInstanceContextId = testDriverInstanceContextId;
	}

	public String getTestDriverInstanceContextId() {
		return testDriverInstanceContextId;
	}

	// Set by constructOltTrialEntity only for OltTrial inputs.
	public void setOltTrialSettings(OltTrialSettings oltTrialSettings) {
		this.oltTrialSettings = oltTrialSettings;
	}

	public OltTrialSettings getOltTrialSettings() {
		return oltTrialSettings;
	}

	public void setMetricsUri(String metricsUri) {
		this.metricsUri = metricsUri;
	}

	public String getMetricsUri() {
		return metricsUri;
	}

	// constructCustomTrialEntity assigns the field directly, so this setter is not on the
	// constructor path.
	public void setCustomTrialSettings(CustomTrialSettings customTrialSettings) {
		this.customTrialSettings = customTrialSettings;
	}

	public CustomTrialSettings getCustomTrialSettings() {
		return customTrialSettings;
	}

	// Stored as given, with no transformation.
	public void setTestEnvironmentInstancePassword(String testEnvironmentInstancePassword) {
		this.testEnvironmentInstancePassword = testEnvironmentInstancePassword;
	}

	public String getTestEnvironmentInstancePassword() {
		return testEnvironmentInstancePassword;
	}

	public void setTestDriverInstancePassword(String testDriverInstancePassword) {
		this.testDriverInstancePassword = testDriverInstancePassword;
	}

	public String getTestDriverInstancePassword() {
		return testDriverInstancePassword;
	}

	public void setExecutionLog(String executionLog) {
		this.executionLog = executionLog;
	}

	public String getExecutionLog() {
		return executionLog;
	}

	// Null means the source trial had no EXISTING_SYSTEM value.
	public void setTestingExistedSystem(Boolean testingExistedSystem) {
		this.testingExistedSystem = testingExistedSystem;
	}

	public Boolean getTestingExistedSystem() {
		return testingExistedSystem;
	}

	// The constructor derives this from getUri(), so calling setUri later does not update it.
	public void setOperationsUri(String operationsUri) {
		this.operationsUri = operationsUri;
	}

	public String getOperationsUri() {
		return operationsUri;
	}

	// Set only for OLT trials.
	public void setAwrDownloadUri(String awrDownloadUri) {
		this.awrDownloadUri = awrDownloadUri;
	}

	public String getAwrDownloadUri() {
		return awrDownloadUri;
	}

	// Null when the source delay was -1 or no environment instance exists.
	public void setTestEnvironmentInstanceStopDelaySeconds(Long testEnvironmentInstanceStopDelaySeconds) {
		this.testEnvironmentInstanceStopDelaySeconds = testEnvironmentInstanceStopDelaySeconds;
	}

	public Long getTestEnvironmentInstanceStopDelaySeconds() {
		return testEnvironmentInstanceStopDelaySeconds;
	}

	public void setTestEnvironmentInstanceDeleteDelaySeconds(Long testEnvironmentInstanceDeleteDelaySeconds) {
		this.testEnvironmentInstanceDeleteDelaySeconds = testEnvironmentInstanceDeleteDelaySeconds;
	}

	public Long getTestEnvironmentInstanceDeleteDelaySeconds() {
		return testEnvironmentInstanceDeleteDelaySeconds;
	}

	// Null when the source delay was -1 or no test driver instance exists.
	public void setTestDriverInstanceStopDelaySeconds(Long testDriverInstanceStopDelaySeconds) {
		this.testDriverInstanceStopDelaySeconds = testDriverInstanceStopDelaySeconds;
	}

	public Long getTestDriverInstanceStopDelaySeconds() {
		return testDriverInstanceStopDelaySeconds;
	}

	public void setTestDriverInstanceDeleteDelaySeconds(Long testDriverInstanceDeleteDelaySeconds) {
		this.testDriverInstanceDeleteDelaySeconds = testDriverInstanceDeleteDelaySeconds;
	}

	public Long getTestDriverInstanceDeleteDelaySeconds() {
		return testDriverInstanceDeleteDelaySeconds;
	}

	// The only way asset executions get attached to the entity.
	public void setOftAssetExecutions(OftAssetExecutionCollection oftAssetExecutions) {
		this.oftAssetExecutions = oftAssetExecutions;
	}

	public OftAssetExecutionCollection getOftAssetExecutions() {
		return oftAssetExecutions;
	}
	
}
