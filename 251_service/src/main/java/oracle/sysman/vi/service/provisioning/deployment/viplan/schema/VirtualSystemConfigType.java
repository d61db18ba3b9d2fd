package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualSystemConfigType complex type.</p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualSystemConfigType", propOrder = {
    "scalabilityConfiguration",
    "hardwareConfiguration",
    "instances"
})
public class VirtualSystemConfigType
    extends BaseNodeConfigType
{

    @XmlElement(name = "ScalabilityConfiguration")
    protected ScalabilityConfigurationType scalabilityConfiguration;
    @XmlElement(name = "HardwareConfiguration")
    protected HardwareConfigurationType hardwareConfiguration;
    @XmlElement(name = "Instances")
    protected List<ChildVirtualSystemConfigType> instances;
    @XmlAttribute(name = "targetName", required = true)
    protected String targetName;
    @XmlAttribute(name = "vmInstance")
    protected Boolean vmInstance;
    @XmlAttribute(name = "followsMaster")
    protected Boolean followsMaster;
    @XmlAttribute(name = "agentInstallationType")
    protected EMAgentInstallationType agentInstallationType;
    @XmlAttribute(name = "agentPushInstallationEnabled")
    protected Boolean agentPushInstallationEnabled;

    /**
     * Gets the value of the scalabilityConfiguration property.
     *
     * @return
     *     possible object is
     *     {@link ScalabilityConfigurationType }
     *
     */
    public ScalabilityConfigurationType getScalabilityConfiguration() {
        return scalabilityConfiguration;
    }

    /**
     * Sets the value of the scalabilityConfiguration property.
     *
     * @param value
     *     allowed object is
     *     {@link ScalabilityConfigurationType }
     *
     */
    public void setScalabilityConfiguration(ScalabilityConfigurationType value) {
        this.scalabilityConfiguration = value;
    }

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
     * Gets the value of the instances property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the instances property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInstances().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChildVirtualSystemConfigType }
     *
     *
     */
    public List<ChildVirtualSystemConfigType> getInstances() {
        if (instances == null) {
            instances = new ArrayList<ChildVirtualSystemConfigType>();
        }
        return this.instances;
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
     * Gets the value of the vmInstance property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isVmInstance() {
        return vmInstance;
    }

    /**
     * Sets the value of the vmInstance property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setVmInstance(Boolean value) {
        this.vmInstance = value;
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
