package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for folderDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="folderDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{}Subsystem"/>
 *         &lt;element ref="{}Description"/>
 *         &lt;element ref="{}DisplayName"/>
 *       &lt;/all>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "folderDef", propOrder = {})
public class FolderDef {

	// Every child is required, but the all group lets them appear in any order.
	@XmlElement(name = "Subsystem", required = true)
	protected String subsystem;
	// Localizable text with a default and an nlsid, unlike the plain string Folder element in
	// EntityDef.
	@XmlElement(name = "Description", required = true)
	protected LocalizableStringDef description;
	@XmlElement(name = "DisplayName", required = true)
	protected LocalizableStringDef displayName;
	// Required name attribute; null if it was missing and the input was not validated.
	@XmlAttribute(name = "name", required = true)
	protected String name;

	/**
	 * Gets the value of the subsystem property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubsystem() {
		return subsystem;
	}

	/**
	 * Sets the value of the subsystem property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubsystem(String value) {
		this.subsystem = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link LocalizableStringDef }
	 * 
	 */
	public LocalizableStringDef getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link LocalizableStringDef }
	 * 
	 */
	public void setDescription(LocalizableStringDef value) {
		this.description = value;
	}

	/**
	 * Gets the value of the displayName property.
	 * 
	 * @return possible object is {@link LocalizableStringDef }
	 * 
	 */
	public LocalizableStringDef getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the value of the displayName property.
	 * 
	 * @param value
	 *            allowed object is {@link LocalizableStringDef }
	 * 
	 */
	public void setDisplayName(LocalizableStringDef value) {
		this.displayName = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

}
