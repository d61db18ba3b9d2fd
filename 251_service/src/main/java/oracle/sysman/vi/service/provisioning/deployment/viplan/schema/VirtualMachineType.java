package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualMachineType complex type.</p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualMachineType", propOrder = {
    "installEMAgent",
    "emAgentConfig",
    "customConfiguration"
})
public class VirtualMachineType {

    @XmlElement(name = "InstallEMAgent")
    protected boolean installEMAgent;
    @XmlElement(name = "EMAgentConfig", required = true)
    protected EMAgentConfigType emAgentConfig;
    @XmlElement(name = "CustomConfiguration")
    protected HardwareConfigurationType customConfiguration;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "customConfigured", required = true)
    protected boolean customConfigured;

    /**
     * Gets the value of the installEMAgent property.
     *
     */
    public boolean isInstallEMAgent() {
        return installEMAgent;
    }

    /**
     * Sets the value of the installEMAgent property.
     *
     */
    public void setInstallEMAgent(boolean value) {
        this.installEMAgent = value;
    }

    /**
     * Gets the value of the emAgentConfig property.
     *
     * @return
     *     possible object is
     *     {@link EMAgentConfigType }
     *
     */
    public EMAgentConfigType getEMAgentConfig() {
        return emAgentConfig;
    }

    /**
     * Sets the value of the emAgentConfig property.
     *
     * @param value
     *     allowed object is
     *     {@link EMAgentConfigType }
     *
     */
    public void setEMAgentConfig(EMAgentConfigType value) {
        this.emAgentConfig = value;
    }

    /**
     * Gets the value of the customConfiguration property.
     *
     * @return
     *     possible object is
     *     {@link HardwareConfigurationType }
     *
     */
    public HardwareConfigurationType getCustomConfiguration() {
        return customConfiguration;
    }

    /**
     * Sets the value of the customConfiguration property.
     *
     * @param value
     *     allowed object is
     *     {@link HardwareConfigurationType }
     *
     */
    public void setCustomConfiguration(HardwareConfigurationType value) {
        this.customConfiguration = value;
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
     * Gets the value of the customConfigured property.
     *
     */
    public boolean isCustomConfigured() {
        return customConfigured;
    }

    /**
     * Sets the value of the customConfigured property.
     *
     */
    public void setCustomConfigured(boolean value) {
        this.customConfigured = value;
    }

}
