package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for targetReference complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="targetReference">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="guid" type="{http://apm.sysman.oracle/model/types}string" form="qualified" namespace="http://apm.sysman.oracle/model/types"/>
 *         &lt;element name="type" type="{http://apm.sysman.oracle/model/types}string" form="qualified" namespace="http://apm.sysman.oracle/model/types"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "targetReference", namespace = "http://apm.sysman.oracle/model/types", propOrder = {
		"guid", "type" })
public class TargetReference {

	// Both elements are qualified with the types namespace so that they match the form="qualified"
	// declarations in the schema above.
	@XmlElement(namespace = "http://apm.sysman.oracle/model/types", required = true)
	protected String guid;
	// required only affects the schema, so the setters still accept null.
	@XmlElement(namespace = "http://apm.sysman.oracle/model/types", required = true)
	protected String type;

	/**
	 * Gets the value of the guid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * Sets the value of the guid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGuid(String value) {
		this.guid = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

}
