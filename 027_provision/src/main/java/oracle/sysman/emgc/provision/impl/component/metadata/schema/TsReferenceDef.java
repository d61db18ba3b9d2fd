package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tsReferenceDef complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="tsReferenceDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}DisplayName"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Description"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Type" minOccurs="0"/>
 *         &lt;element ref="{http://www.oracle.com/sysman/emgc/10gR2Library}Subtype" minOccurs="0"/>
 *       &lt;/all>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="mandatory" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tsReferenceDef", propOrder = {

})
public class TsReferenceDef {

    // The empty propOrder maps xs:all. DisplayName and Description are required by the schema;
    // Type and Subtype are optional and may be null.
    @XmlElement(name = "DisplayName", required = true)
    protected LocalizableStringDef displayName;
    @XmlElement(name = "Description", required = true)
    protected LocalizableStringDef description;
    @XmlElement(name = "Type")
    protected String type;
    @XmlElement(name = "Subtype")
    protected String subtype;
    // Required by the schema, but it is null if missing and validation is not applied.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Null when the attribute is absent, so marshalling omits it unless it was set.
    @XmlAttribute(name = "mandatory")
    protected Boolean mandatory;

    /**
     * Gets the value of the displayName property.
     *
     * @return
     *     possible object is
     *     {@link LocalizableStringDef }
     *
     */
    public LocalizableStringDef getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     *
     * @param value
     *     allowed object is
     *     {@link LocalizableStringDef }
     *
     */
    public void setDisplayName(LocalizableStringDef value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return
     *     possible object is
     *     {@link LocalizableStringDef }
     *
     */
    public LocalizableStringDef getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value
     *     allowed object is
     *     {@link LocalizableStringDef }
     *
     */
    public void setDescription(LocalizableStringDef value) {
        this.description = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the subtype property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSubtype() {
        return subtype;
    }

    /**
     * Sets the value of the subtype property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSubtype(String value) {
        this.subtype = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the mandatory property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isMandatory() {
        // A missing attribute reads as false, the schema default. Calling setMandatory(null)
        // restores that default and drops the attribute on output.
        if (mandatory == null) {
            return false;
        } else {
            return mandatory;
        }
    }

    /**
     * Sets the value of the mandatory property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setMandatory(Boolean value) {
        this.mandatory = value;
    }

}
