package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Custom Tast Asset Settings Entity - This is POJO class to bind model and xml
 * 
 */
@XmlType(propOrder = {"scriptFileDownloadUri", "customParametersUri"})
@XmlRootElement(name = "customTestAssetSettings")
public class CustomTestAssetSettings {

	/**
	 * an uri to download a script file (a jar file for custom task)
	 */
	private String scriptFileDownloadUri;
	
	/**
	 * an uri to list custom parameters for a custom script
	 */	
	private String customParametersUri;
	
	/**
	 * setter for custom parameters list uri.
	 * @param customParametersUri - hold internal uri e.g /tests/E5W_Cart/oft_custom_execution/custom_parameters
	 */
	public void setCustomParametersUri(String customParametersUri) {
		// The documented value is a path relative to the service, such as
		// /tests/E5W_Cart/oft_custom_execution/custom_parameters, not a full uri; any string is
		// accepted.
		this.customParametersUri = customParametersUri;
	}

	/**
	 * getter for custom parameters list uri.
	 * @return internal uri e.g /tests/E5W_Cart/oft_custom_execution/custom_parameters
	 */
	public String getCustomParametersUri() {
		return customParametersUri;
	}

	/**
	 * setter for download url for jar script file.
	 * @param scriptFileDownloadUri - hold internal uri e.g /tests/E5W_Cart/oft_custom_execution/script_file
	 */
	public void setScriptFileDownloadUri(String scriptFileDownloadUri) {
		// Written before customParametersUri because propOrder lists it first, whatever the field
		// order is.
		this.scriptFileDownloadUri = scriptFileDownloadUri;
	}

	/**
	 * getter for download url for jar script file.
	 * @return internal uri e.g /tests/E5W_Cart/oft_custom_execution/script_file
	 */
	public String getScriptFileDownloadUri() {
		return scriptFileDownloadUri;
	}
}
