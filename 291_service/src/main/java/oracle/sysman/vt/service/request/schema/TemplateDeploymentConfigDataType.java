package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TemplateDeploymentConfigDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TemplateDeploymentConfigDataType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DefaultConfiguration" type="HardwareConfigurationType"/&gt;
 *         &lt;element name="Instances" type="VirtualMachineListType"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="namePrefix" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="numberOfInstances" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TemplateDeploymentConfigDataType", propOrder = {
    "defaultConfiguration",
    "instances"
})
public class TemplateDeploymentConfigDataType {

    // Both child elements are required by the schema, but either can still be null when the input
    // is not validated.
    @XmlElement(name = "DefaultConfiguration", required = true)
    protected HardwareConfigurationType defaultConfiguration;
    // An Instances element is required, yet its inner list may hold zero VirtualMachine entries.
    @XmlElement(name = "Instances", required = true)
    protected VirtualMachineListType instances;
    // Optional attribute; null when it is omitted.
    @XmlAttribute(name = "namePrefix")
    protected String namePrefix;
    // A boxed Integer, so an absent count is null rather than 0; unboxing without a check throws
    // NullPointerException.
    @XmlAttribute(name = "numberOfInstances")
    protected Integer numberOfInstances;

    /**
     * Gets the value of the defaultConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link HardwareConfigurationType }
     *     
     */
    public HardwareConfigurationType getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Sets the value of the defaultConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link HardwareConfigurationType }
     *     
     */
    public void setDefaultConfiguration(HardwareConfigurationType value) {
        this.defaultConfiguration = value;
    }

    /**
     * Gets the value of the instances property.
     * 
     * @return
     *     possible object is
     *     {@link VirtualMachineListType }
     *     
     */
    public VirtualMachineListType getInstances() {
        return instances;
    }

    /**
     * Sets the value of the instances property.
     * 
     * @param value
     *     allowed object is
     *     {@link VirtualMachineListType }
     *     
     */
    public void setInstances(VirtualMachineListType value) {
        this.instances = value;
    }

    /**
     * Gets the value of the namePrefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamePrefix() {
        return namePrefix;
    }

    /**
     * Sets the value of the namePrefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamePrefix(String value) {
        this.namePrefix = value;
    }

    /**
     * Gets the value of the numberOfInstances property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNumberOfInstances() {
        // May be null; nothing here ties this count to the number of entries in instances.
        return numberOfInstances;
    }

    /**
     * Sets the value of the numberOfInstances property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNumberOfInstances(Integer value) {
        this.numberOfInstances = value;
    }

}
