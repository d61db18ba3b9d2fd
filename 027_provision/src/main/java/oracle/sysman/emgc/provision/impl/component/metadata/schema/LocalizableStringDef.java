package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for localizableStringDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="localizableStringDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="default" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nlsid" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localizableStringDef")
public class LocalizableStringDef {

	/**
	 * Given a leading underscore because default is a Java keyword. The XML attribute name is
	 * still default.
	 */
	@XmlAttribute(name = "default", required = true)
	protected String _default;
	/**
	 * Both attributes are required by the schema, so a well-formed value always carries the
	 * fallback text and its nlsid together.
	 */
	@XmlAttribute(name = "nlsid", required = true)
	protected String nlsid;

	/**
	 * Gets the value of the default property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDefault() {
		// Returns the fallback text as stored; no lookup by nlsid happens in this class.
		return _default;
	}

	/**
	 * Sets the value of the default property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDefault(String value) {
		// Accepts null, which omits the required default attribute when marshalled.
		this._default = value;
	}

	/**
	 * Gets the value of the nlsid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNlsid() {
		return nlsid;
	}

	/**
	 * Sets the value of the nlsid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNlsid(String value) {
		this.nlsid = value;
	}

}
