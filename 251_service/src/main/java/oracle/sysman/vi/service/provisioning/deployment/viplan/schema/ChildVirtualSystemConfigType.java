package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChildVirtualSystemConfigType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChildVirtualSystemConfigType", propOrder = {
    "hardwareConfiguration"
})
public class ChildVirtualSystemConfigType
    extends BaseNodeConfigType
{

    // Emitted after the base type's deploymentOption and ProductConfiguration elements, because
    // subclass content follows base content.
    @XmlElement(name = "HardwareConfiguration", required = true)
    protected HardwareConfigurationType hardwareConfiguration;
    @XmlAttribute(name = "targetName", required = true)
    protected String targetName;
    // Boxed Boolean, so null means the attribute was absent, which is distinct from false.
    @XmlAttribute(name = "followsMaster")
    protected Boolean followsMaster;
    // Enum-typed attribute; a value that matches no constant does not bind.
    @XmlAttribute(name = "agentInstallationType")
    protected EMAgentInstallationType agentInstallationType;
    // Boxed Boolean; null when the attribute is absent.
    @XmlAttribute(name = "agentPushInstallationEnabled")
    protected Boolean agentPushInstallationEnabled;

    /**
     * Gets the value of the hardwareConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link HardwareConfigurationType }
     *     
     */
    public HardwareConfigurationType getHardwareConfiguration() {
        return hardwareConfiguration;
    }

    /**
     * Sets the value of the hardwareConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link HardwareConfigurationType }
     *     
     */
    public void setHardwareConfiguration(HardwareConfigurationType value) {
        this.hardwareConfiguration = value;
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

    /**
     * Gets the value of the followsMaster property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFollowsMaster() {
        return followsMaster;
    }

    /**
     * Sets the value of the followsMaster property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFollowsMaster(Boolean value) {
        this.followsMaster = value;
    }

    /**
     * Gets the value of the agentInstallationType property.
     * 
     * @return
     *     possible object is
     *     {@link EMAgentInstallationType }
     *     
     */
    public EMAgentInstallationType getAgentInstallationType() {
        return agentInstallationType;
    }

    /**
     * Sets the value of the agentInstallationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EMAgentInstallationType }
     *     
     */
    public void setAgentInstallationType(EMAgentInstallationType value) {
        this.agentInstallationType = value;
    }

    /**
     * Gets the value of the agentPushInstallationEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAgentPushInstallationEnabled() {
        return agentPushInstallationEnabled;
    }

    /**
     * Sets the value of the agentPushInstallationEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAgentPushInstallationEnabled(Boolean value) {
        this.agentPushInstallationEnabled = value;
    }

}
