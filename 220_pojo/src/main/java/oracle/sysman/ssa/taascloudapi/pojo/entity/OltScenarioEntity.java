package oracle.sysman.ssa.taascloudapi.pojo.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * OLT scenario Entity - This is POJO class to bind model and xml
 * 
 */
@XmlRootElement(name = "oltScenario")
@XmlType(propOrder = {"uri", "testAssetContextId", "testAssetUri", "rampupDescription", "endConditionDescription", "hardwareEstimationAvailable", "scriptVuCounts" })
public class OltScenarioEntity {
	
	/**
	 * self uri
	 */
	private String uri;
	
	/**
	 * test asset context id
	 */
	private String testAssetContextId;
	
	/**
	 * test asset uri
	 */
	private String testAssetUri;
	
	/**
	 * String information for rampup rate
	 */
	private String rampupDescription;
	
	/**
	 * end condition information
	 */
	private String endConditionDescription;
	
	/**
	 * hardware estimation available
	 */
	private Boolean hardwareEstimationAvailable;	
	
	/**
	 * a list of script and its associate vu count
	 */
	private List<OltScriptEntity> scriptVuCounts;	
		
	/**
	 * setter for list of scripts and its associate vu count
	 * @param scripts a list of scripts and its associate vu count
	 */
	public void setScriptVuCounts(List<OltScriptEntity> scripts) {
		// Kept by reference and may be null. Each entry pairs a script name with its VU count.
		this.scriptVuCounts = scripts;
	}

	/**
	 * getter for list of scripts and its associate vu count
	 * @return a list of scripts and its associate vu count
	 */
	public List<OltScriptEntity> getScriptVuCounts() {
		return this.scriptVuCounts;
	}
	
	/**
	 * setter for String information of end condition
	 * @param endCondition - String information of end condition
	 */
	public void setEndConditionDescription(String endCondition) {
		// The end condition and rampup are carried here only as descriptive strings, not as
		// OltEndCondition or OltRampup objects.
		this.endConditionDescription = endCondition;
	}

	/**
	 * getter for String information of end condition
	 * @return endConditionDescription - String information of end condition
	 */
	public String getEndConditionDescription() {
		return endConditionDescription;
	}
	
	/**
	 * setter for olt scenario uri
	 * @param uri an uri of olt trial scenario
	 */
	public void setUri(String uri) {
		// propOrder fixes the XML order from uri through scriptVuCounts. Renaming a property
		// without updating propOrder makes JAXB reject the class.
		this.uri = uri;
	}

	/**
	 * getter for  olt scenario uri
	 * @return uri of  olt scenario
	 */
	public String getUri() {
		return uri;
	}
	
	/**
	 * setter for test asset context id
	 * @param testAssetContextId a test asset context id
	 */
	public void setTestAssetContextId(String testAssetContextId) {
		this.testAssetContextId = testAssetContextId;
	}

	/**
	 * getter for test asset context id
	 * @return test asset context id
	 */
	public String getTestAssetContextId() {
		return testAssetContextId;
	}


	/**
	 * setter for test asset uri
	 * @param testAssetUri an uri of test asset 
	 */
	public void setTestAssetUri(String testAssetUri) {
		this.testAssetUri = testAssetUri;
	}

	/**
	 * getter for test asset uri
	 * @return test asset uri
	 */
	public String getTestAssetUri() {
		return testAssetUri;
	}

	/**
	 * setter for String information of rampup
	 * @param rampupRate - String information for rampup rate
	 */
	public void setRampupDescription(String rampupRate) {
		this.rampupDescription =  rampupRate;
	}

	/**
	 * getter for String information of rampup
	 * @return rampupDescription - String information for rampup rate
	 */
	public String getRampupDescription() {
		return rampupDescription;
	}
	
	/**
	 * setter for hardware estimation available
	 * @param hardwareEstimationAvailable All required parameter has been saved, enable hardware estimation
	 */
	public void setHardwareEstimationAvailable(Boolean hardwareEstimationAvailable) {
		// A Boolean that stays null when unset. True is documented to mean all required parameters
		// have been saved, which enables hardware estimation.
		this.hardwareEstimationAvailable = hardwareEstimationAvailable;
	}
	
	/**
	 * getter for hardware recommendation available flag
	 * @return hardwareEstimationAvailable All required parameter has been saved, enable hardware estimation
	 */
	public Boolean getHardwareEstimationAvailable() {
		return hardwareEstimationAvailable;
	}
}
