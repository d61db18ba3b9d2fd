/*
 * Read-only view of a CustomTestDriverType for display, where any member read on a null model
 * yields null or false instead of throwing. The six file-name getters take the name from the
 * model's uploaded file the first time one is found and keep it in a field. Every other getter
 * reads the model afresh on each call.
 */
package oracle.sysman.ssa.taas.ui.setup.custom;

import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverTypeUploadedFile;

public class CustomTestDriverTypeWrapper {

	/**
	 * Set once in the constructor and never replaced, so the cached file names below always come
	 * from this one model.
	 */
	private CustomTestDriverType customTestDriverType;
	/**
	 * Each cached name stays null until its getter finds a file on the model; after that, the
	 * cached value is returned even if the model's file later changes.
	 */
	private String launchDirectiveFileName;
	private String executionDirectiveFileName;
	private String executionMonitoringDirectiveFileName;
	private String postExecutionDirectiveFileName;
	private String stopDirectiveFileName;
	private String customPropertiesFileName;
	
	public CustomTestDriverTypeWrapper(CustomTestDriverType customTdType) {

		this.customTestDriverType = customTdType;
	}

	public CustomTestDriverType getCustomTestDriverType() {
		return customTestDriverType;
	}

	/**
	 * Maps to the model's pre-execution script. If the model or its file is null, nothing is
	 * cached and the lookup repeats on the next call, so a file added later is still picked up.
	 */
	public String getLaunchDirectiveFileName() {

		if((launchDirectiveFileName == null)
				&& (customTestDriverType != null) 
				&& (customTestDriverType.getPreExecutionScript() != null))
			launchDirectiveFileName = customTestDriverType.getPreExecutionScript().getFilename();

		return launchDirectiveFileName;
	}

	public String getExecutionDirectiveFileName() {

		if((executionDirectiveFileName == null)
				&& (customTestDriverType != null) 
				&& (customTestDriverType.getExecutionScript() != null))
			executionDirectiveFileName = customTestDriverType.getExecutionScript().getFilename();

		return executionDirectiveFileName;
	}

	/**
	 * Maps to the model's execution monitor script; caching follows the same rule as the launch
	 * name.
	 */
	public String getExecutionMonitoringDirectiveFileName() {

		if((executionMonitoringDirectiveFileName == null)
				&& (customTestDriverType != null) 
				&& (customTestDriverType.getExecutionMonitorScript() != null))
			executionMonitoringDirectiveFileName = customTestDriverType.getExecutionMonitorScript().getFilename();

		return executionMonitoringDirectiveFileName;
	}

	public String getPostExecutionDirectiveFileName() {

		if((postExecutionDirectiveFileName == null)
				&& (customTestDriverType != null) 
				&& (customTestDriverType.getPostExecutionScript() != null))
			postExecutionDirectiveFileName = customTestDriverType.getPostExecutionScript().getFilename();

		return postExecutionDirectiveFileName;
	}

	public String getStopDirectiveFileName() {

		if((stopDirectiveFileName == null)
				&& (customTestDriverType != null) 
				&& (customTestDriverType.getStopExecutionScript() != null))
			stopDirectiveFileName = customTestDriverType.getStopExecutionScript().getFilename();

		return stopDirectiveFileName;
	}

	public String getCustomPropertiesFileName() {

		if((customPropertiesFileName == null)
				&& (customTestDriverType != null) 
				&& (customTestDriverType.getCustomPropsFile() != null))
			customPropertiesFileName = customTestDriverType.getCustomPropsFile().getFilename();

		return customPropertiesFileName;
	}

	/**
	 * Returns false for a null model, so the page can test upload state without its own null
	 * check.
	 */
	public boolean isExecutionScriptUploaded() {
		return customTestDriverType != null ? customTestDriverType.isExecutionScriptUploaded() : false; 
	}

	public CustomTestDriverTypeUploadedFile getExecutionScript() {
		return (customTestDriverType != null ? customTestDriverType.getExecutionScript() : null);
	}

	/**
	 * Launch here again means the model's pre-execution script, matching
	 * getLaunchDirectiveFileName.
	 */
	public boolean isLaunchScriptUploaded() {
		return customTestDriverType != null ? customTestDriverType.isPreExecutionScriptUploaded() : false;
	}

	/**
	 * Unlike the name getters, this reads the model on every call, so its file name can differ
	 * from a name cached earlier.
	 */
	public CustomTestDriverTypeUploadedFile getLaunchScript() {
		return (customTestDriverType != null ? customTestDriverType.getPreExecutionScript() : null);
	}

	public boolean isExecutionMonitoringScriptUploaded() {
		return customTestDriverType != null ? customTestDriverType.isExecutionMonitorScriptUploaded() : false;
	}

	public CustomTestDriverTypeUploadedFile getExecutionMonitoringScript() {
		return (customTestDriverType != null ? customTestDriverType.getExecutionMonitorScript() : null);
	}

	public boolean isPostExecutionScriptUploaded() {
		return customTestDriverType != null ? customTestDriverType.isPostExecutionScriptUploaded() : false;
	}

	public CustomTestDriverTypeUploadedFile getPostExecutionScript() {
		return (customTestDriverType != null ? customTestDriverType.getPostExecutionScript() : null);
	}
	
	public boolean isStopScriptUploaded() {
		return customTestDriverType != null ? customTestDriverType.isStopExecutionScriptUploaded() : false;
	}

	public CustomTestDriverTypeUploadedFile getStopScript() {
		return (customTestDriverType != null ? customTestDriverType.getStopExecutionScript() : null);
	}
	
	public boolean isCustomPropertiesUploaded() {
		return customTestDriverType != null ? customTestDriverType.isCustomPropsFileUploaded() : false;
	}

	public CustomTestDriverTypeUploadedFile getCustomProperties() {
		return (customTestDriverType != null ? customTestDriverType.getCustomPropsFile() : null);
	}

	/**
	 * The plain text getters pass values through with no caching and return null for a null model.
	 */
	public String getName() {
		return customTestDriverType != null ? customTestDriverType.getName() : null;
	}

	public String getDescription() {
		return customTestDriverType != null ? customTestDriverType.getDescription() : null;
	}

	public String getWorkingDir() {
		return customTestDriverType != null ? customTestDriverType.getWorkingDir() : null;
	}

	public String getResultsDir() {
		return customTestDriverType != null ? customTestDriverType.getResultsDir() : null;
	}
}
