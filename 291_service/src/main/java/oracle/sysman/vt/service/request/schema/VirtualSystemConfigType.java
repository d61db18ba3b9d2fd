package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualSystemConfigType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VirtualSystemConfigType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="BaseNodeConfigType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ScalabilityConfiguration" type="ScalabilityConfigurationType" minOccurs="0"/&gt;
 *         &lt;element name="HardwareConfiguration" type="HardwareConfigurationType" minOccurs="0"/&gt;
 *         &lt;element name="Instances" type="ChildVirtualSystemConfigType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="targetName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="vmInstance" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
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
@XmlType(name = "VirtualSystemConfigType", propOrder = {
    "scalabilityConfiguration",
    "hardwareConfiguration",
    "instances"
})
public class VirtualSystemConfigType
    extends BaseNodeConfigType
{

    // Both configuration elements are optional, so either may be null.
    @XmlElement(name = "ScalabilityConfiguration")
    protected ScalabilityConfigurationType scalabilityConfiguration;
    @XmlElement(name = "HardwareConfiguration")
    protected HardwareConfigurationType hardwareConfiguration;
    // Repeated Instances elements collect in this list in document order; it may be empty.
    @XmlElement(name = "Instances")
    protected List<ChildVirtualSystemConfigType> instances;
    // Required by the schema, but unvalidated input can leave it null.
    @XmlAttribute(name = "targetName", required = true)
    protected String targetName;
    // All the Boolean attributes are boxed, so null means absent; unboxing them directly throws
    // NullPointerException.
    @XmlAttribute(name = "vmInstance")
    protected Boolean vmInstance;
    @XmlAttribute(name = "followsMaster")
    protected Boolean followsMaster;
    // Null when the attribute is omitted.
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
        // The list is created on first access, so this never returns null.
        if (instances == null) {
            instances = new ArrayList<ChildVirtualSystemConfigType>();
        }
        // This is the live list; add instances through it, since no setter exists.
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
