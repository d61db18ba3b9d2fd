package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for extNFSFilesetConfiguration complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="extNFSFilesetConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="baseURL" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extNFSFilesetConfiguration")
public class ExtNFSFilesetConfiguration {

	/**
	 * This is the only content: the schema gives no Authentication element here, unlike the HTTP
	 * configuration.
	 */
	@XmlAttribute(name = "baseURL", required = true)
	protected String baseURL;

	/**
	 * Gets the value of the baseURL property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBaseURL() {
		// Returns the raw string; it is not checked as a URL or path.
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
