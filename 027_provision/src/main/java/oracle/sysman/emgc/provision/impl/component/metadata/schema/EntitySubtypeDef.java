package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for entitySubtypeDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="entitySubtypeDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}PluginUrn"/>
 *         &lt;element ref="{}PluginType"/>
 *         &lt;element ref="{}EntityProperties"/>
 *         &lt;element ref="{}Subsystem"/>
 *         &lt;element ref="{}DisplayName" minOccurs="0"/>
 *         &lt;element ref="{}Description" minOccurs="0"/>
 *         &lt;element ref="{}ConfigurationProperties"/>
 *         &lt;element ref="{}PrivilegeDefinition" minOccurs="0"/>
 *         &lt;element ref="{}GenericUISpecification" minOccurs="0"/>
 *         &lt;element ref="{}ComponentUISpecification" minOccurs="0"/>
 *         &lt;element ref="{}References"/>
 *         &lt;element ref="{}Payload" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="internalName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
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
@XmlType(name = "entitySubtypeDef", propOrder = { "pluginUrn", "pluginType",
		"entityProperties", "subsystem", "displayName", "description",
		"configurationProperties", "privilegeDefinition",
		"genericUISpecification", "componentUISpecification", "references",
		"payload" })
public class EntitySubtypeDef {

	// The element order in propOrder is enforced on output: the sequence in the schema requires
	// PluginUrn first and Payload last.
	@XmlElement(name = "PluginUrn", required = true)
	protected String pluginUrn;
	@XmlElement(name = "PluginType", required = true)
	protected String pluginType;
	// Unlike EntityDef, EntityProperties here is a PropDictDef and not an EntityPropertiesDef. The
	// same element name maps to different types depending on the enclosing class.
	@XmlElement(name = "EntityProperties", required = true)
	protected PropDictDef entityProperties;
	@XmlElement(name = "Subsystem", required = true)
	protected String subsystem;
	// DisplayName and Description are localizable, carrying both a default text and an nlsid,
	// instead of the plain strings used by EntityDef.
	@XmlElement(name = "DisplayName")
	protected LocalizableStringDef displayName;
	@XmlElement(name = "Description")
	protected LocalizableStringDef description;
	@XmlElement(name = "ConfigurationProperties", required = true)
	protected PropDictDef configurationProperties;
	@XmlElement(name = "PrivilegeDefinition")
	protected PrivilegeDefinitionsDef privilegeDefinition;
	@XmlElement(name = "GenericUISpecification")
	protected CustomTltSubtypeSpecModesDef genericUISpecification;
	@XmlElement(name = "ComponentUISpecification")
	protected CompSubtypeUISpecModesDef componentUISpecification;
	// Required, and typed TsReferencesDef rather than the ReferencesDef used by EntityDef.
	@XmlElement(name = "References", required = true)
	protected TsReferencesDef references;
	@XmlElement(name = "Payload")
	protected PayloadDef payload;
	@XmlAttribute(name = "internalName", required = true)
	protected String internalName;
	// Unlike EntityTypeDef, a subtype also carries a required type attribute.
	@XmlAttribute(name = "type", required = true)
	protected String type;
	@XmlAttribute(name = "hidden")
	protected Boolean hidden;
	// BigInteger holds xs:integer, which has no bound. Converting with intValue silently truncates
	// large values.
	@XmlAttribute(name = "code", required = true)
	protected BigInteger code;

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
	 * Gets the value of the entityProperties property.
	 * 
	 * @return possible object is {@link PropDictDef }
	 * 
	 */
	public PropDictDef getEntityProperties() {
		return entityProperties;
	}

	/**
	 * Set the properties to be set on an instance of this subtype
	 * 
	 * @param value
	 *            allowed object is {@link PropDictDef }
	 * 
	 */
	public void setEntityProperties(PropDictDef value) {
		// Replaces the whole dictionary reference; no merge with the existing entries is done.
		this.entityProperties = value;
	}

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
	 * Gets the value of the privilegeDefinition property.
	 * 
	 * @return possible object is {@link PrivilegeDefinitionsDef }
	 * 
	 */
	public PrivilegeDefinitionsDef getPrivilegeDefinition() {
		return privilegeDefinition;
	}

	/**
	 * Sets the value of the privilegeDefinition property.
	 * 
	 * @param value
	 *            allowed object is {@link PrivilegeDefinitionsDef }
	 * 
	 */
	public void setPrivilegeDefinition(PrivilegeDefinitionsDef value) {
		this.privilegeDefinition = value;
	}

	/**
	 * Gets the value of the genericUISpecification property.
	 * 
	 * @return possible object is {@link CustomTltSubtypeSpecModesDef }
	 * 
	 */
	public CustomTltSubtypeSpecModesDef getGenericUISpecification() {
		return genericUISpecification;
	}

	/**
	 * Sets the value of the genericUISpecification property.
	 * 
	 * @param value
	 *            allowed object is {@link CustomTltSubtypeSpecModesDef }
	 * 
	 */
	public void setGenericUISpecification(CustomTltSubtypeSpecModesDef value) {
		this.genericUISpecification = value;
	}

	/**
	 * Gets the value of the componentUISpecification property.
	 * 
	 * @return possible object is {@link CompSubtypeUISpecModesDef }
	 * 
	 */
	public CompSubtypeUISpecModesDef getComponentUISpecification() {
		return componentUISpecification;
	}

	/**
	 * Sets the value of the componentUISpecification property.
	 * 
	 * @param value
	 *            allowed object is {@link CompSubtypeUISpecModesDef }
	 * 
	 */
	public void setComponentUISpecification(CompSubtypeUISpecModesDef value) {
		this.componentUISpecification = value;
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
	 * Gets the value of the payload property.
	 * 
	 * @return possible object is {@link PayloadDef }
	 * 
	 */
	public PayloadDef getPayload() {
		return payload;
	}

	/**
	 * Sets the value of the payload property.
	 * 
	 * @param value
	 *            allowed object is {@link PayloadDef }
	 * 
	 */
	public void setPayload(PayloadDef value) {
		this.payload = value;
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

	/**
	 * Gets the value of the hidden property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isHidden() {
		// Can return null when the attribute is absent.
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
		// Required, yet null if the attribute was missing and the input was not validated.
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
