package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssemblyDeploymentConfigDataType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AssemblyDeploymentConfigDataType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SourceBinary" type="SourceBinary" minOccurs="0"/&gt;
 *         &lt;element name="DeploymentTarget" type="DeploymentTarget"/&gt;
 *         &lt;element name="AcceptedAllEULAs" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="InstallEMAgent" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="DisableCleanup" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="EMAgentConfig" type="EMAgentConfigType"/&gt;
 *         &lt;element name="AssemblyNetworkConfig" type="AssemblyNetworkConfigListType"/&gt;
 *         &lt;element name="VirtualSystemCollectionConfig" type="VirtualSystemCollectionConfigType" minOccurs="0"/&gt;
 *         &lt;element name="VirtualSystemConfig" type="VirtualSystemConfigType" minOccurs="0"/&gt;
 *         &lt;element name="IsExalogicDeployment" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="OvabDeployerUserEmCredGuid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="OpsCenterUserEmCredGuid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="OpsCenterAccountDisplayName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="OpsCenterAccountUuid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="OpsCenterAccountDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="assemblyInstanceName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssemblyDeploymentConfigDataType", propOrder = {
"sourceBinary",
"deploymentTarget",
"acceptedAllEULAs",
"installEMAgent",
"disableCleanup",
"emAgentConfig",
"assemblyNetworkConfig",
"virtualSystemCollectionConfig",
"virtualSystemConfig",
"isExalogicDeployment",
"ovabDeployerUserEmCredGuid",
"opsCenterUserEmCredGuid",
"opsCenterAccountDisplayName",
"opsCenterAccountUuid",
"opsCenterAccountDescription"
})
public class AssemblyDeploymentConfigDataType {

    // Optional in the schema, so this stays null when the SourceBinary element is absent from the
    // input document.
    @XmlElement(name = "SourceBinary")
    protected SourceBinary sourceBinary;
    // Marked required, but JAXB does not reject a document that omits it unless schema validation
    // is enabled on the unmarshaller, so callers should still expect null.
    @XmlElement(name = "DeploymentTarget", required = true)
    protected DeploymentTarget deploymentTarget;
    // A primitive boolean, so an absent AcceptedAllEULAs element reads as false and cannot be told
    // apart from an explicit false.
    @XmlElement(name = "AcceptedAllEULAs")
    protected boolean acceptedAllEULAs;
    // Primitive like acceptedAllEULAs: a missing InstallEMAgent element leaves this false.
    @XmlElement(name = "InstallEMAgent")
    protected boolean installEMAgent;
    // Primitive, so an omitted DisableCleanup element means cleanup is not disabled.
    @XmlElement(name = "DisableCleanup")
    protected boolean disableCleanup;
    // Required in the schema, yet it can still be null after unmarshalling without validation.
    @XmlElement(name = "EMAgentConfig", required = true)
    protected EMAgentConfigType emAgentConfig;
    // Required wrapper element; the networks themselves live in its list, which may be empty.
    @XmlElement(name = "AssemblyNetworkConfig", required = true)
    protected AssemblyNetworkConfigListType assemblyNetworkConfig;
    // Optional; this and virtualSystemConfig are independent elements, and the shown code enforces
    // no rule about which one is present.
    @XmlElement(name = "VirtualSystemCollectionConfig")
    protected VirtualSystemCollectionConfigType virtualSystemCollectionConfig;
    @XmlElement(name = "VirtualSystemConfig")
    protected VirtualSystemConfigType virtualSystemConfig;
    // A boxed Boolean because the element is optional. The defaultValue of false only applies when
    // the element is present but empty; when it is absent the field stays null, so callers must
    // handle null.
    @XmlElement(name = "IsExalogicDeployment", defaultValue = "false")
    protected Boolean isExalogicDeployment;
    // Optional credential reference strings follow; each is null when its element is omitted.
    @XmlElement(name = "OvabDeployerUserEmCredGuid")
    protected String ovabDeployerUserEmCredGuid;
    @XmlElement(name = "OpsCenterUserEmCredGuid")
    protected String opsCenterUserEmCredGuid;
    @XmlElement(name = "OpsCenterAccountDisplayName")
    protected String opsCenterAccountDisplayName;
    @XmlElement(name = "OpsCenterAccountUuid")
    protected String opsCenterAccountUuid;
    @XmlElement(name = "OpsCenterAccountDescription")
    protected String opsCenterAccountDescription;
    // Carried as an XML attribute rather than a child element; it is required in the schema but
    // not checked by this class.
    @XmlAttribute(name = "assemblyInstanceName", required = true)
    protected String assemblyInstanceName;

    /**
     * Gets the value of the sourceBinary property.
     *
     */
    public SourceBinary getSourceBinary() {
        return sourceBinary;
    }

    /**
     * Sets the value of the sourceBinary property.
     *
     */
    public void setSourceBinary(SourceBinary value) {
        this.sourceBinary = value;
    }

    /**
     * Gets the value of the deploymentTarget property.
     *
     */
    public DeploymentTarget getDeploymentTarget() {
        return deploymentTarget;
    }

    /**
     * Sets the value of the deploymentTarget property.
     *
     */
    public void setDeploymentTarget(DeploymentTarget value) {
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
     * Gets the value of the emAgentConfig property.
     *
     */
    public EMAgentConfigType getEMAgentConfig() {
        return emAgentConfig;
    }

    /**
     * Sets the value of the emAgentConfig property.
     *
     */
    public void setEMAgentConfig(EMAgentConfigType value) {
        this.emAgentConfig = value;
    }

    /**
     * Gets the value of the assemblyNetworkConfig property.
     *
     */
    public AssemblyNetworkConfigListType getAssemblyNetworkConfig() {
        return assemblyNetworkConfig;
    }

    /**
     * Sets the value of the assemblyNetworkConfig property.
     *
     */
    public void setAssemblyNetworkConfig(AssemblyNetworkConfigListType value) {
        this.assemblyNetworkConfig = value;
    }

    /**
     * Gets the value of the virtualSystemCollectionConfig property.
     *
     */
    public VirtualSystemCollectionConfigType getVirtualSystemCollectionConfig() {
        return virtualSystemCollectionConfig;
    }

    /**
     * Sets the value of the virtualSystemCollectionConfig property.
     *
     */
    public void setVirtualSystemCollectionConfig(VirtualSystemCollectionConfigType value) {
        this.virtualSystemCollectionConfig = value;
    }

    /**
     * Gets the value of the virtualSystemConfig property.
     *
     */
    public VirtualSystemConfigType getVirtualSystemConfig() {
        return virtualSystemConfig;
    }

    /**
     * Sets the value of the virtualSystemConfig property.
     *
     */
    public void setVirtualSystemConfig(VirtualSystemConfigType value) {
        this.virtualSystemConfig = value;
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
        // May return null when IsExalogicDeployment was omitted, so unboxing it directly would
        // throw NullPointerException.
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
     * Gets the value of the opsCenterUserEmCredGuid property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOpsCenterUserEmCredGuid() {
        return opsCenterUserEmCredGuid;
    }

    /**
     * Sets the value of the opsCenterUserEmCredGuid property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOpsCenterUserEmCredGuid(String value) {
        this.opsCenterUserEmCredGuid = value;
    }

    /**
     * Gets the value of the opsCenterAccountDisplayName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOpsCenterAccountDisplayName() {
        return opsCenterAccountDisplayName;
    }

    /**
     * Sets the value of the opsCenterAccountDisplayName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOpsCenterAccountDisplayName(String value) {
        this.opsCenterAccountDisplayName = value;
    }

    /**
     * Gets the value of the opsCenterAccountUuid property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOpsCenterAccountUuid() {
        return opsCenterAccountUuid;
    }

    /**
     * Sets the value of the opsCenterAccountUuid property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOpsCenterAccountUuid(String value) {
        this.opsCenterAccountUuid = value;
    }

    /**
     * Gets the value of the opsCenterAccountDescription property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOpsCenterAccountDescription() {
        return opsCenterAccountDescription;
    }

    /**
     * Sets the value of the opsCenterAccountDescription property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOpsCenterAccountDescription(String value) {
        this.opsCenterAccountDescription = value;
    }

    /**
     * Gets the value of the assemblyInstanceName property.
     *
     */
    public String getAssemblyInstanceName() {
        return assemblyInstanceName;
    }

    /**
     * Sets the value of the assemblyInstanceName property.
     *
     */
    public void setAssemblyInstanceName(String value) {
        this.assemblyInstanceName = value;
    }

}
