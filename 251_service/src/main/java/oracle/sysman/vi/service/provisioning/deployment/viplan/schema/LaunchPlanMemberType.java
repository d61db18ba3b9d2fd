/*
 * Binds one member of a launch plan. To the members inherited from AbstractObjectMemberType it
 * adds the agent choice, instance count, image selection, target, default hardware configuration,
 * per-instance entries and affinity relationships. Both this member and its DefaultConfiguration
 * carry ImageList and ImageListEntry elements, and nothing here keeps the two in step.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder covers only this class's own child elements, which are written after those of the
 * superclass; namePrefix is an attribute and stays out of the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LaunchPlanMemberType", propOrder = {
    "installEMAgent",
    "emAgentConfig",
    "numberOfInstances",
    "imageList",
    "imageListEntry",
    "deploymentTarget",
    "defaultConfiguration",
    "instances",
    "affinityRelationshipList"
})
public class LaunchPlanMemberType
    extends AbstractObjectMemberType {

    // A primitive boolean, so an absent InstallEMAgent element reads as false, whereas
    // ImageDeploymentConfigDataType keeps null for the same case.
    @XmlElement(name = "InstallEMAgent")
    protected boolean installEMAgent;
    @XmlElement(name = "EMAgentConfig", required = true)
    protected EMAgentConfigType emAgentConfig;
    // The instance count is text with a lock flag rather than an int, so a value such as "3" must
    // be parsed by whoever reads it; no number or range check happens on read.
    @XmlElement(name = "NumberOfInstances", required = true)
    protected LockableStringType numberOfInstances;
    @XmlElement(name = "ImageList", required = true)
    protected LockableStringType imageList;
    @XmlElement(name = "ImageListEntry", required = true)
    protected LockableStringType imageListEntry;
    @XmlElement(name = "DeploymentTarget", required = true)
    protected DeploymentTargetData deploymentTarget;
    @XmlElement(name = "DefaultConfiguration", required = true)
    protected HardwareConfigurationType defaultConfiguration;
    @XmlElement(name = "Instances", required = true)
    protected VirtualMachineListType instances;
    // Here required = true is only a schema marker; an unmarshalled member without this element
    // still leaves the field null.
    @XmlElement(name = "AffinityRelationshipList", required = true)
    protected RelationshipListType affinityRelationshipList;
    // Optional attribute, so the field is null when the attribute is absent.
    @XmlAttribute(name = "namePrefix")
    protected String namePrefix;

    public boolean isInstallEMAgent() {
        return installEMAgent;
    }

    public void setInstallEMAgent(boolean value) {
        this.installEMAgent = value;
    }

    public EMAgentConfigType getEMAgentConfig() {
        return emAgentConfig;
    }

    public void setEMAgentConfig(EMAgentConfigType value) {
        this.emAgentConfig = value;
    }

    public LockableStringType getNumberOfInstances() {
        return numberOfInstances;
    }

    public void setNumberOfInstances(LockableStringType value) {
        this.numberOfInstances = value;
    }

    public LockableStringType getImageList() {
        return imageList;
    }

    public void setImageList(LockableStringType value) {
        this.imageList = value;
    }

    public LockableStringType getImageListEntry() {
        return imageListEntry;
    }

    public void setImageListEntry(LockableStringType value) {
        this.imageListEntry = value;
    }

    public DeploymentTargetData getDeploymentTarget() {
        return deploymentTarget;
    }

    public void setDeploymentTarget(DeploymentTargetData value) {
        this.deploymentTarget = value;
    }

    public HardwareConfigurationType getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public void setDefaultConfiguration(HardwareConfigurationType value) {
        this.defaultConfiguration = value;
    }

    public VirtualMachineListType getInstances() {
        return instances;
    }

    public void setInstances(VirtualMachineListType value) {
        this.instances = value;
    }

    public RelationshipListType getAffinityRelationshipList() {
        return affinityRelationshipList;
    }

    public void setAffinityRelationshipList(RelationshipListType value) {
        this.affinityRelationshipList = value;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String value) {
        this.namePrefix = value;
    }

}
