/*
 * Binds one image deployment request element to fields. Shared hardware defaults, per-instance
 * entries, agent settings and relationships are child elements, while the name prefix and instance
 * count are attributes. The accessors only store and return values. Nothing checks that the
 * instance list agrees with numberOfInstances, or that agent settings are present when
 * installation is requested.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder governs only child elements, so the two attribute fields are left out of it; the
 * listed names must match field names exactly or JAXB context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImageDeploymentConfigDataType", propOrder = {
    "defaultConfiguration",
    "passThroughData",
    "sourceBinary",
    "deploymentTarget",
    "instances",
    "installEMAgent",
    "emAgentConfig",
    "relationshipList"
})
public class ImageDeploymentConfigDataType {

    // Every child element here is optional, so each getter can return null after reading a
    // document that omits that element.
    @XmlElement(name = "DefaultConfiguration")
    protected HardwareConfigurationType defaultConfiguration;
    @XmlElement(name = "PassThroughData")
    protected PassThroughDataType passThroughData;
    @XmlElement(name = "SourceBinary")
    protected SourceBinaryDataType sourceBinary;
    @XmlElement(name = "DeploymentTarget")
    protected DeploymentTargetData deploymentTarget;
    @XmlElement(name = "Instances")
    protected VirtualMachineListType instances;
    // This is a Boolean rather than a boolean, so an absent element reads as null, not false.
    // Unboxing the result of isInstallEMAgent directly then throws NullPointerException.
    @XmlElement(name = "InstallEMAgent")
    protected Boolean installEMAgent;
    @XmlElement(name = "EMAgentConfig")
    protected EMAgentConfigType emAgentConfig;
    @XmlElement(name = "RelationshipList")
    protected RelationshipListType relationshipList;
    @XmlAttribute(name = "namePrefix")
    protected String namePrefix;
    // Declared as an int, so a missing attribute leaves 0 instead of failing unless the document
    // is validated; required = true only marks the schema.
    @XmlAttribute(name = "numberOfInstances", required = true)
    protected int numberOfInstances;

    public HardwareConfigurationType getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public void setDefaultConfiguration(HardwareConfigurationType value) {
        this.defaultConfiguration = value;
    }

    public PassThroughDataType getPassThroughData() {
        return passThroughData;
    }

    public void setPassThroughData(PassThroughDataType value) {
        this.passThroughData = value;
    }

    public SourceBinaryDataType getSourceBinary() {
        return sourceBinary;
    }

    public void setSourceBinary(SourceBinaryDataType value) {
        this.sourceBinary = value;
    }

    public DeploymentTargetData getDeploymentTarget() {
        return deploymentTarget;
    }

    public void setDeploymentTarget(DeploymentTargetData value) {
        this.deploymentTarget = value;
    }

    public VirtualMachineListType getInstances() {
        return instances;
    }

    public void setInstances(VirtualMachineListType value) {
        this.instances = value;
    }

    public Boolean isInstallEMAgent() {
        return installEMAgent;
    }

    public void setInstallEMAgent(Boolean value) {
        this.installEMAgent = value;
    }

    public EMAgentConfigType getEMAgentConfig() {
        return emAgentConfig;
    }

    public void setEMAgentConfig(EMAgentConfigType value) {
        this.emAgentConfig = value;
    }

    public RelationshipListType getRelationshipList() {
        return relationshipList;
    }

    public void setRelationshipList(RelationshipListType value) {
        this.relationshipList = value;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String value) {
        this.namePrefix = value;
    }

    public int getNumberOfInstances() {
        return numberOfInstances;
    }

    public void setNumberOfInstances(int value) {
        this.numberOfInstances = value;
    }

}
