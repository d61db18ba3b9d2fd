package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for extHTTPFilesetConfiguration complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="extHTTPFilesetConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Authentication"/>
 *       &lt;/sequence>
 *       &lt;attribute name="baseURL" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extHTTPFilesetConfiguration", propOrder = { "authentication" })
public class ExtHTTPFilesetConfiguration {

	// Required child element. The baseURL below is an attribute and so stays out of propOrder.
	@XmlElement(name = "Authentication", required = true)
	protected UserpasswdAuthDef authentication;
	// Stored as a raw string; no URL parsing or checking happens in this class.
	@XmlAttribute(name = "baseURL", required = true)
	protected String baseURL;

	/**
	 * Gets the value of the authentication property.
	 * 
	 * @return possible object is {@link UserpasswdAuthDef }
	 * 
	 */
	public UserpasswdAuthDef getAuthentication() {
		return authentication;
	}

	/**
	 * Sets the value of the authentication property.
	 * 
	 * @param value
	 *            allowed object is {@link UserpasswdAuthDef }
	 * 
	 */
	public void setAuthentication(UserpasswdAuthDef value) {
		this.authentication = value;
	}

	/**
	 * Gets the value of the baseURL property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBaseURL() {
		// Null when the required attribute was missing and nothing validated the input.
		return baseURL;
	}

	/**
	 * Sets the value of the baseURL property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBaseURL(String value) {
		this.baseURL = value;
	}

}
