package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for entityTypeDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="entityTypeDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{}Subsystem"/>
 *         &lt;element ref="{}EntityProperties" minOccurs="0"/>
 *         &lt;element ref="{}ConfigurationProperties" minOccurs="0"/>
 *         &lt;element ref="{}DisplayName" minOccurs="0"/>
 *         &lt;element ref="{}PluralDisplayName" minOccurs="0"/>
 *         &lt;element ref="{}Description" minOccurs="0"/>
 *         &lt;element ref="{}PluginUrn"/>
 *         &lt;element ref="{}PluginType" minOccurs="0"/>
 *         &lt;element ref="{}References"/>
 *       &lt;/all>
 *       &lt;attribute name="internalName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="hidden" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="code" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entityTypeDef", propOrder = {})
public class EntityTypeDef {

	// An empty propOrder matches the schema's all group: the children may appear in any order when
	// read, and JAXB chooses its own order when writing.
	@XmlElement(name = "Subsystem", required = true)
	protected String subsystem;
	// Optional here, whereas EntitySubtypeDef requires EntityProperties.
	@XmlElement(name = "EntityProperties")
	protected PropDictDef entityProperties;
	@XmlElement(name = "ConfigurationProperties")
	protected PropDictDef configurationProperties;
	@XmlElement(name = "DisplayName")
	protected LocalizableStringDef displayName;
	// PluralDisplayName appears only on the entity type, not on the subtype.
	@XmlElement(name = "PluralDisplayName")
	protected LocalizableStringDef pluralDisplayName;
	@XmlElement(name = "Description")
	protected LocalizableStringDef description;
	// PluginUrn and References are required. PluginType is optional here, unlike in the subtype.
	@XmlElement(name = "PluginUrn", required = true)
	protected String pluginUrn;
	@XmlElement(name = "PluginType")
	protected String pluginType;
	@XmlElement(name = "References", required = true)
	protected TsReferencesDef references;
	@XmlAttribute(name = "internalName", required = true)
	protected String internalName;
	@XmlAttribute(name = "hidden")
	protected Boolean hidden;
	// Unbounded integer, as in EntitySubtypeDef.
	@XmlAttribute(name = "code", required = true)
	protected BigInteger code;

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
	 * Gets the value of the entityProperties property.
	 * 
	 * @return possible object is {@link PropDictDef }
	 * 
	 */
	public PropDictDef getEntityProperties() {
		return entityProperties;
	}

	/**
	 * Sets the value of the entityProperties property.
	 * 
	 * @param value
	 *            allowed object is {@link PropDictDef }
	 * 
	 */
	public void setEntityProperties(PropDictDef value) {
		this.entityProperties = value;
	}

	/**
	 * Gets the value of the configurationProperties property.
	 * 
	 * @return possible object is {@link PropDictDef }
	 * 
	 */
	public PropDictDef getConfigurationProperties() {
		return configurationProperties;
	}

	/**
	 * Sets the value of the configurationProperties property.
	 * 
	 * @param value
	 *            allowed object is {@link PropDictDef }
	 * 
	 */
	public void setConfigurationProperties(PropDictDef value) {
		this.configurationProperties = value;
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
	 * Gets the value of the pluralDisplayName property.
	 * 
	 * @return possible object is {@link LocalizableStringDef }
	 * 
	 */
	public LocalizableStringDef getPluralDisplayName() {
		return pluralDisplayName;
	}

	/**
	 * Sets the value of the pluralDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link LocalizableStringDef }
	 * 
	 */
	public void setPluralDisplayName(LocalizableStringDef value) {
		this.pluralDisplayName = value;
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
	 * Gets the value of the pluginUrn property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPluginUrn() {
		return pluginUrn;
	}

	/**
	 * Sets the value of the pluginUrn property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPluginUrn(String value) {
		this.pluginUrn = value;
	}

	/**
	 * Gets the value of the pluginType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPluginType() {
		return pluginType;
	}

	/**
	 * Sets the value of the pluginType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPluginType(String value) {
		this.pluginType = value;
	}

	/**
	 * Gets the value of the references property.
	 * 
	 * @return possible object is {@link TsReferencesDef }
	 * 
	 */
	public TsReferencesDef getReferences() {
		return references;
	}

	/**
	 * Sets the value of the references property.
	 * 
	 * @param value
	 *            allowed object is {@link TsReferencesDef }
	 * 
	 */
	public void setReferences(TsReferencesDef value) {
		this.references = value;
	}

	/**
	 * Gets the value of the internalName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInternalName() {
		return internalName;
	}

	/**
	 * Sets the value of the internalName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInternalName(String value) {
		this.internalName = value;
	}

	/**
	 * Gets the value of the hidden property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isHidden() {
		// Can return null when the attribute is absent; it is not defaulted.
		return hidden;
	}

	/**
	 * Sets the value of the hidden property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setHidden(Boolean value) {
		this.hidden = value;
	}

	/**
	 * Gets the value of the code property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCode() {
		return code;
	}

	/**
	 * Sets the value of the code property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setCode(BigInteger value) {
		this.code = value;
	}

}
