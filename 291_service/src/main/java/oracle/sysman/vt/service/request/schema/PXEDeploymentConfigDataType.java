package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PXEDeploymentConfigDataType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PXEDeploymentConfigDataType", propOrder = {
    "defaultConfiguration",
    "instances"
})
public class PXEDeploymentConfigDataType {

    // Required only in the schema; a null value is possible when validation is off.
    @XmlElement(name = "DefaultConfiguration", required = true)
    protected HardwareConfigurationType defaultConfiguration;
    // Unlike the ISO form, the instances here are PXE machines, each of which carries a primary
    // MAC address.
    @XmlElement(name = "Instances", required = true)
    protected PXEVirtualMachineListType instances;
    @XmlAttribute(name = "namePrefix")
    protected String namePrefix;
    // A nullable Integer; a missing attribute gives null, not zero, and no range is checked here.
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
     *     {@link PXEVirtualMachineListType }
     *     
     */
    public PXEVirtualMachineListType getInstances() {
        return instances;
    }

    /**
     * Sets the value of the instances property.
     * 
     * @param value
     *     allowed object is
     *     {@link PXEVirtualMachineListType }
     *     
     */
    public void setInstances(PXEVirtualMachineListType value) {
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
