package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChildVirtualSystemConfigType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ChildVirtualSystemConfigType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="BaseNodeConfigType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="HardwareConfiguration" type="HardwareConfigurationType"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="targetName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="followsMaster" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="agentInstallationType" type="EMAgentInstallationType" /&gt;
 *       &lt;attribute name="agentPushInstallationEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChildVirtualSystemConfigType", propOrder = {
"hardwareConfiguration"
})
public class ChildVirtualSystemConfigType
    extends BaseNodeConfigType {

    // The subclass element is written after the base-class elements deploymentOption and
    // ProductConfiguration, matching the schema's extension order.
    @XmlElement(name = "HardwareConfiguration", required = true)
    protected HardwareConfigurationType hardwareConfiguration;
    // Declared separately from any base-class field; required in the schema but may still be null
    // without validation.
    @XmlAttribute(name = "targetName", required = true)
    protected String targetName;
    // Boxed Boolean: null means the attribute was absent, which differs from an explicit false.
    @XmlAttribute(name = "followsMaster")
    protected Boolean followsMaster;
    // Unmarshalling only accepts the three display strings listed in EMAgentInstallationType, such
    // as "RPM Installation".
    @XmlAttribute(name = "agentInstallationType")
    protected EMAgentInstallationType agentInstallationType;
    // Boxed, so null marks an absent attribute rather than false.
    @XmlAttribute(name = "agentPushInstallationEnabled")
    protected Boolean agentPushInstallationEnabled;

    /**
     * Gets the value of the hardwareConfiguration property.
     *
     */
    public HardwareConfigurationType getHardwareConfiguration() {
        return hardwareConfiguration;
    }

    /**
     * Sets the value of the hardwareConfiguration property.
     *
     */
    public void setHardwareConfiguration(HardwareConfigurationType value) {
        this.hardwareConfiguration = value;
    }

    /**
     * Gets the value of the targetName property.
     *
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * Sets the value of the targetName property.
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
