package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssemblyDeploymentConfigDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssemblyDeploymentConfigDataType", propOrder = {
    "sourceBinary",
    "deploymentTarget",
    "acceptedAllEULAs",
    "installEMAgent",
    "disableCleanup",
    "sshKeys",
    "emAgentConfig",
    "assemblyNetworkConfig",
    "virtualSystemCollectionConfig",
    "virtualSystemConfig",
    "passThroughData",
    "isExalogicDeployment",
    "ovabDeployerUserEmCredGuid"
})
public class AssemblyDeploymentConfigDataType {

    // Optional element; stays null when absent from the document.
    @XmlElement(name = "SourceBinary")
    protected SourceBinaryDataType sourceBinary;
    // Marked required in the schema, but JAXB does not enforce it on unmarshal, so a missing
    // element leaves this null.
    @XmlElement(name = "DeploymentTarget", required = true)
    protected DeploymentTargetData deploymentTarget;
    // Primitive boolean, so an absent element reads as false and cannot be told apart from an
    // explicit false.
    @XmlElement(name = "AcceptedAllEULAs")
    protected boolean acceptedAllEULAs;
    // Primitive boolean; an absent element reads as false.
    @XmlElement(name = "InstallEMAgent")
    protected boolean installEMAgent;
    // Primitive boolean; an absent element reads as false.
    @XmlElement(name = "DisableCleanup")
    protected boolean disableCleanup;
    // No name is given, so the XML element name is the field name, sshKeys, unlike the capitalised
    // names of its siblings.
    @XmlElement(required = true)
    protected String sshKeys;
    // Required in the schema; a missing element still unmarshals to null.
    @XmlElement(name = "EMAgentConfig", required = true)
    protected EMAgentConfigType emAgentConfig;
    @XmlElement(name = "AssemblyNetworkConfig", required = true)
    protected AssemblyNetworkConfigListType assemblyNetworkConfig;
    @XmlElement(name = "VirtualSystemCollectionConfig")
    protected VirtualSystemCollectionConfigType virtualSystemCollectionConfig;
    @XmlElement(name = "VirtualSystemConfig")
    protected VirtualSystemConfigType virtualSystemConfig;
    @XmlElement(name = "PassThroughData")
    protected PassThroughDataType passThroughData;
    // Boxed Boolean, so null means the element was absent; the schema default of false only
    // applies to an element that is present but empty.
    @XmlElement(name = "IsExalogicDeployment", defaultValue = "false")
    protected Boolean isExalogicDeployment;
    @XmlElement(name = "OvabDeployerUserEmCredGuid")
    protected String ovabDeployerUserEmCredGuid;
    // Written as an XML attribute rather than a child element, so it is not part of propOrder.
    @XmlAttribute(name = "assemblyInstanceName", required = true)
    protected String assemblyInstanceName;

    /**
     * Gets the value of the sourceBinary property.
     * 
     * @return
     *     possible object is
     *     {@link SourceBinaryDataType }
     *     
     */
    public SourceBinaryDataType getSourceBinary() {
        return sourceBinary;
    }

    /**
     * Sets the value of the sourceBinary property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceBinaryDataType }
     *     
     */
    public void setSourceBinary(SourceBinaryDataType value) {
        this.sourceBinary = value;
    }

    /**
     * Gets the value of the deploymentTarget property.
     * 
     * @return
     *     possible object is
     *     {@link DeploymentTargetData }
     *     
     */
    public DeploymentTargetData getDeploymentTarget() {
        return deploymentTarget;
    }

    /**
     * Sets the value of the deploymentTarget property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeploymentTargetData }
     *     
     */
    public void setDeploymentTarget(DeploymentTargetData value) {
        this.deploymentTarget = value;
    }

    /**
     * Gets the value of the acceptedAllEULAs property.
     * 
     */
    public boolean isAcceptedAllEULAs() {
        return acceptedAllEULAs;
    }

    /**
     * Sets the value of the acceptedAllEULAs property.
     * 
     */
    public void setAcceptedAllEULAs(boolean value) {
        this.acceptedAllEULAs = value;
    }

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
     * Gets the value of the disableCleanup property.
     * 
     */
    public boolean isDisableCleanup() {
        return disableCleanup;
    }

    /**
     * Sets the value of the disableCleanup property.
     * 
     */
    public void setDisableCleanup(boolean value) {
        this.disableCleanup = value;
    }

    /**
     * Gets the value of the sshKeys property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSshKeys() {
        return sshKeys;
    }

    /**
     * Sets the value of the sshKeys property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSshKeys(String value) {
        this.sshKeys = value;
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
     * Gets the value of the assemblyNetworkConfig property.
     * 
     * @return
     *     possible object is
     *     {@link AssemblyNetworkConfigListType }
     *     
     */
    public AssemblyNetworkConfigListType getAssemblyNetworkConfig() {
        return assemblyNetworkConfig;
    }

    /**
     * Sets the value of the assemblyNetworkConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssemblyNetworkConfigListType }
     *     
     */
    public void setAssemblyNetworkConfig(AssemblyNetworkConfigListType value) {
        this.assemblyNetworkConfig = value;
    }

    /**
     * Gets the value of the virtualSystemCollectionConfig property.
     * 
     * @return
     *     possible object is
     *     {@link VirtualSystemCollectionConfigType }
     *     
     */
    public VirtualSystemCollectionConfigType getVirtualSystemCollectionConfig() {
        return virtualSystemCollectionConfig;
    }

    /**
     * Sets the value of the virtualSystemCollectionConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link VirtualSystemCollectionConfigType }
     *     
     */
    public void setVirtualSystemCollectionConfig(VirtualSystemCollectionConfigType value) {
        this.virtualSystemCollectionConfig = value;
    }

    /**
     * Gets the value of the virtualSystemConfig property.
     * 
     * @return
     *     possible object is
     *     {@link VirtualSystemConfigType }
     *     
     */
    public VirtualSystemConfigType getVirtualSystemConfig() {
        return virtualSystemConfig;
    }

    /**
     * Sets the value of the virtualSystemConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link VirtualSystemConfigType }
     *     
     */
    public void setVirtualSystemConfig(VirtualSystemConfigType value) {
        this.virtualSystemConfig = value;
    }

    /**
     * Gets the value of the passThroughData property.
     * 
     * @return
     *     possible object is
     *     {@link PassThroughDataType }
     *     
     */
    public PassThroughDataType getPassThroughData() {
        return passThroughData;
    }

    /**
     * Sets the value of the passThroughData property.
     * 
     * @param value
     *     allowed object is
     *     {@link PassThroughDataType }
     *     
     */
    public void setPassThroughData(PassThroughDataType value) {
        this.passThroughData = value;
    }

    /**
     * Gets the value of the isExalogicDeployment property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsExalogicDeployment() {
        // Returns null when the element was absent; callers that unbox it directly will throw.
        return isExalogicDeployment;
    }

    /**
     * Sets the value of the isExalogicDeployment property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsExalogicDeployment(Boolean value) {
        this.isExalogicDeployment = value;
    }

    /**
     * Gets the value of the ovabDeployerUserEmCredGuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOvabDeployerUserEmCredGuid() {
        return ovabDeployerUserEmCredGuid;
    }

    /**
     * Sets the value of the ovabDeployerUserEmCredGuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOvabDeployerUserEmCredGuid(String value) {
        this.ovabDeployerUserEmCredGuid = value;
    }

    /**
     * Gets the value of the assemblyInstanceName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssemblyInstanceName() {
        return assemblyInstanceName;
    }

    /**
     * Sets the value of the assemblyInstanceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssemblyInstanceName(String value) {
        this.assemblyInstanceName = value;
    }

}
