package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocalDiskType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalDiskType", propOrder = {
    "size",
    "mode",
    "qoSPriorityClass",
    "qoS",
    "createdByVmSize"
})
public class LocalDiskType {

    // Size is kept as free text; no unit or numeric format is checked here.
    @XmlElement(name = "Size", required = true)
    protected String size;
    @XmlElement(name = "Mode", required = true)
    @XmlSchemaType(name = "string")
    protected ModeType mode;
    @XmlElement(name = "QoSPriorityClass", required = true)
    protected String qoSPriorityClass;
    // QoS may repeat, and each entry becomes its own QoS element.
    @XmlElement(name = "QoS")
    protected List<StorageQoSType> qoS;
    // A primitive boolean, so a missing element reads as false and the value is always written
    // when marshalled.
    @XmlElement(name = "CreatedByVmSize")
    protected boolean createdByVmSize;
    // The disk name is an XML attribute and is required only in the schema.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // A nullable Boolean, so a missing attribute yields null rather than false.
    @XmlAttribute(name = "fromDefinition")
    protected Boolean fromDefinition;

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSize(String value) {
        this.size = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link ModeType }
     *     
     */
    public ModeType getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModeType }
     *     
     */
    public void setMode(ModeType value) {
        this.mode = value;
    }

    /**
     * Gets the value of the qoSPriorityClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQoSPriorityClass() {
        return qoSPriorityClass;
    }

    /**
     * Sets the value of the qoSPriorityClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQoSPriorityClass(String value) {
        this.qoSPriorityClass = value;
    }

    /**
     * Gets the value of the qoS property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the qoS property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQoS().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StorageQoSType }
     * 
     * 
     */
    public List<StorageQoSType> getQoS() {
        // Created on first access so callers can add entries without a null check; if it is never
        // touched no QoS element is written.
        if (qoS == null) {
            qoS = new ArrayList<StorageQoSType>();
        }
        return this.qoS;
    }

    /**
     * Gets the value of the createdByVmSize property.
     * 
     */
    public boolean isCreatedByVmSize() {
        return createdByVmSize;
    }

    /**
     * Sets the value of the createdByVmSize property.
     * 
     */
    public void setCreatedByVmSize(boolean value) {
        this.createdByVmSize = value;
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
     * Gets the value of the fromDefinition property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFromDefinition() {
        return fromDefinition;
    }

    /**
     * Sets the value of the fromDefinition property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFromDefinition(Boolean value) {
        this.fromDefinition = value;
    }

}
