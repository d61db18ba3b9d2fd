package oracle.sysman.ssa.taascloudapi.pojo.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Custom Parameters Entity - This is POJO class to bind model and xml
 * 
 */
@XmlRootElement(name = "customParameters")
@XmlType(propOrder = {"uri", "parameters"})
public class CustomParametersEntity {
	
	/**
	 * Uri self reference 
	 */
	private String uri;
	
	/**
	 * all custom parameters for a test asset (test asset / job)
	 */
	private List<CustomParam> parameters;
	
	/**
	 * setter for uri.
	 * @param uri
	 */
	public void setUri(String uri) {
		// uri is its own field because this class does not extend AbstractCloudEntity.
		this.uri = uri;
	}
	
	/**
	 * getter for uri.
	 * @return uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * setter for custom parameters list.
	 * @param parameters custom parameters list
	 */
	public void setParameters(List<CustomParam> parameters) {
		// The list is kept by reference and may be null; a null list produces no parameter
		// elements in the XML.
		this.parameters = parameters;
	}
	
	/**
	 * getter for custom parameters list
	 * @return custom parameters list
	 */
	public List<CustomParam> getParameters() {
		return parameters;
	}
}
