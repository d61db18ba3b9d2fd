package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISODeploymentConfigDataType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISODeploymentConfigDataType", propOrder = {
    "defaultConfiguration",
    "instances"
})
public class ISODeploymentConfigDataType {

    // Required only in the schema; unmarshalling does not enforce it unless validation is switched
    // on, so this may still be null.
    @XmlElement(name = "DefaultConfiguration", required = true)
    protected HardwareConfigurationType defaultConfiguration;
    // The same schema-only rule applies to Instances.
    @XmlElement(name = "Instances", required = true)
    protected VirtualMachineListType instances;
    // namePrefix and numberOfInstances are attributes, not elements, so they are not listed in
    // propOrder.
    @XmlAttribute(name = "namePrefix")
    protected String namePrefix;
    // numberOfInstances is a nullable Integer, so a missing attribute gives null, not zero, and no
    // range is checked here.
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
