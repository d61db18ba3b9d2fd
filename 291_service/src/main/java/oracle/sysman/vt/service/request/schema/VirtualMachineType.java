package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualMachineType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VirtualMachineType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ConfigurationOverride" type="HardwareConfigurationType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="targetName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualMachineType", propOrder = {
    "configurationOverride"
})
@XmlSeeAlso({
    // Registers the subclass with the binding context so that derived instances can be read and
    // written through this type.
    PXEVirtualMachineType.class
})
public class VirtualMachineType {

    // An optional per-machine override; null means none was given.
    @XmlElement(name = "ConfigurationOverride")
    protected HardwareConfigurationType configurationOverride;
    // Required by the schema, but it can be null on unvalidated input.
    @XmlAttribute(name = "targetName", required = true)
    protected String targetName;

    /**
     * Gets the value of the configurationOverride property.
     * 
     * @return
     *     possible object is
     *     {@link HardwareConfigurationType }
     *     
     */
    public HardwareConfigurationType getConfigurationOverride() {
        return configurationOverride;
    }

    /**
     * Sets the value of the configurationOverride property.
     * 
     * @param value
     *     allowed object is
     *     {@link HardwareConfigurationType }
     *     
     */
    public void setConfigurationOverride(HardwareConfigurationType value) {
        this.configurationOverride = value;
    }

    /**
     * Gets the value of the targetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * Sets the value of the targetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetName(String value) {
        this.targetName = value;
    }

}
