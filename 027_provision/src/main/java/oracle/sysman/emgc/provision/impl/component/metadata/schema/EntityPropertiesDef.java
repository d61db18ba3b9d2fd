package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for entityPropertiesDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="entityPropertiesDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}EntityProperty"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entityPropertiesDef", propOrder = { "entityProperty" })
public class EntityPropertiesDef {

	// Exactly one EntityProperty is allowed by the schema (there is no maxOccurs), so this is a
	// single object rather than a list.
	@XmlElement(name = "EntityProperty", required = true)
	protected EntityPropertyDef entityProperty;

	/**
	 * Gets the value of the entityProperty property.
	 * 
	 * @return possible object is {@link EntityPropertyDef }
	 * 
	 */
	public EntityPropertyDef getEntityProperty() {
		return entityProperty;
	}

	/**
	 * Sets the value of the entityProperty property.
	 * 
	 * @param value
	 *            allowed object is {@link EntityPropertyDef }
	 * 
	 */
	public void setEntityProperty(EntityPropertyDef value) {
		this.entityProperty = value;
	}

}
