package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StorageTarget complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StorageTarget"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="type" type="StorageTargetType" /&gt;
 *       &lt;attribute name="cloneType" type="StorageCloneType" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageTarget")
public class StorageTarget {

    /**
     * All three attributes are optional, so any of them may be null after unmarshalling.
     */
    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Holds a StorageTargetType constant, or null when the type attribute is omitted.
     */
    @XmlAttribute(name = "type")
    protected StorageTargetType type;
    /**
     * Independent of type; nothing here checks that the clone type fits the chosen target kind.
     */
    @XmlAttribute(name = "cloneType")
    protected StorageCloneType cloneType;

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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link StorageTargetType }
     *     
     */
    public StorageTargetType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageTargetType }
     *     
     */
    public void setType(StorageTargetType value) {
        this.type = value;
    }

    /**
     * Gets the value of the cloneType property.
     * 
     * @return
     *     possible object is
     *     {@link StorageCloneType }
     *     
     */
    public StorageCloneType getCloneType() {
        return cloneType;
    }

    /**
     * Sets the value of the cloneType property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageCloneType }
     *     
     */
    public void setCloneType(StorageCloneType value) {
        this.cloneType = value;
    }

}
