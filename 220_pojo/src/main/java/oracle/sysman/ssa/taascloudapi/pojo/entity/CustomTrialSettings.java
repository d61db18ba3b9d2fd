package oracle.sysman.ssa.taascloudapi.pojo.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * CustomTrialSettings Entity - This is POJO class to bind model and xml
 * 
 */
@XmlType(propOrder = {"resultAvailable", "resultStatus", "resultDownloadUri", "customParametersUri", "parameters" })
@XmlRootElement(name = "customTrialSettings")
public class CustomTrialSettings {
	// These three strings are the only documented values of resultStatus, but setResultStatus
	// accepts any string.
	public static final String RESULT_PASSED = "RESULT_PASSED";
	
	public static final String RESULT_FAILED = "RESULT_FAILED";

	public static final String RESULT_PASSED_WITH_WARN = "RESULT_PASSED_WITH_WARN";

	/**
	 * final result available or not
	 */
	private Boolean resultAvailable;

	/**
	 * results status of final result (valid only if resultAvailble is true); RESULT_PASSED, RESULT_FAILED or RESULT_PASSED_WITH_WARN
	 */
	private String resultStatus;

	/**
	 * An uri to download result for the custom task
	 */
	private String resultDownloadUri;

	/**
	 * An uri for custom parameters for the custom script
	 */
	private String customParametersUri;

	/**
	 * Parameter list
	 */
	private List<CustomParam> parameters;

	/**
	 * setter for custom parameters list uri.
	 * @param customParametersUri - hold internal uri e.g /trials/RND076/oft_custom_execution/custom_parameters
	 */
	public void setCustomParametersUri(String customParametersUri) {
		// The trial form of this path is /trials/RND076/..., while CustomTestAssetSettings holds
		// the /tests/... form.
		this.customParametersUri = customParametersUri;
	}

	/**
	 * getter for custom parameters list uri.
	 * @return internal uri e.g /trials/RND076/oft_custom_execution/custom_parameters
	 */
	public String getCustomParametersUri() {
		return customParametersUri;
	}

	/**
	 * setter for parameters for a custom task
	 * @param parameters list
	 */
	public void setParameters(List<CustomParam> parameters) {
		// Kept by reference; the same CustomParam element type as in CustomParametersEntity.
		this.parameters = parameters;
	}

	/**
	 * getter for parameters for a custom task
	 * @return parameters list
	 */
	public List<CustomParam> getParameters() {
		return parameters;
	}

	/**
	 * setter for result available flag for a custom task
	 * @param resultAvailable result available flag
	 */
	public void setResultAvailable(Boolean resultAvailable) {
		// A Boolean rather than boolean, so an unset flag stays null and is left out of the XML.
		// resultStatus and resultDownloadUri are read only when this is true; nothing here clears
		// them when it is false.
		this.resultAvailable = resultAvailable;
	}

	/**
	 * getter for result available flag for a custom task
	 * @return  result available flag
	 */
	public Boolean getResultAvailable() {
		return resultAvailable;
	}

	/**
	 * setter for result status
	 * @param resultStatus result status (valid only if resultAvailable is true)
	 */
	public void setResultStatus(String resultStatus) {
		// No check that the value is one of the RESULT_ constants.
		this.resultStatus = resultStatus;
	}

	/**
	 * getter for result status for a custom task
	 * @return  resultStatus (valid only if resultAvailable is true)
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	/**
	 * setter for result download Uri
	 * @param resultDownloadUri result download Uri (valid only if resultAvailable is true)
	 */
	public void setResultDownloadUri(String resultDownloadUri) {
		this.resultDownloadUri = resultDownloadUri;
	}

	/**
	 * getter for result download Uri (valid only if resultAvailable is true)
	 * @return result download Uri
	 */
	public String getResultDownloadUri() {
		return resultDownloadUri;
	}
}
