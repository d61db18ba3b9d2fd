/*
 * Describes one recovery appliance target: its name, type, GUID, protocol, database unique name,
 * VPC user, optional connect descriptor override, ordering numbers and fields naming a primary
 * appliance and VPC user. Every field is public and also has a plain getter and setter, and no
 * method checks or derives a value.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class RecoveryApplianceSetting {
    public String targetName;
    public String targetType;
    public String protocol;
    public String targetGUID;
    public String raDbUniqueName;
    public String vpcUserName;
    /**
     * Named connectDescriptorOverride here but overrideConnDesc in the media details and
     * configuration classes, so values must be moved by explicit calls.
     */
    public String connectDescriptorOverride;
    /**
     * priority and group are primitive ints that start at 0, so an instance whose values were
     * never set cannot be told apart from one set to 0.
     */
    public int priority;
    public int group;
    /**
     * Both primary fields start null and are set independently of targetName.
     */
    public String primaryRecoveryApplianceTargetName;
    public String primaryVpcUserName;
    public String emUser;
    /**
     * Held as a String, not a boolean; nothing here parses it, so callers compare its text
     * themselves.
     */
    public String hasCredPriv;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getTargetGUID() {
        return targetGUID;
    }

    public void setTargetGUID(String targetGUID) {
        this.targetGUID = targetGUID;
    }

    public String getRaDbUniqueName() {
        return raDbUniqueName;
    }

    public void setRaDbUniqueName(String raDbUniqueName) {
        this.raDbUniqueName = raDbUniqueName;
    }

    public String getVpcUserName() {
        return vpcUserName;
    }

    public void setVpcUserName(String vpcUserName) {
        this.vpcUserName = vpcUserName;
    }

    public String getConnectDescriptorOverride() {
        return connectDescriptorOverride;
    }

    public void setConnectDescriptorOverride(String connectDescriptorOverride) {
        this.connectDescriptorOverride = connectDescriptorOverride;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getPrimaryRecoveryApplianceTargetName() {
        return primaryRecoveryApplianceTargetName;
    }

    public void setPrimaryRecoveryApplianceTargetName(String primaryRecoveryApplianceTargetName) {
        this.primaryRecoveryApplianceTargetName = primaryRecoveryApplianceTargetName;
    }

    public String getPrimaryVpcUserName() {
        return primaryVpcUserName;
    }

    public void setPrimaryVpcUserName(String primaryVpcUserName) {
        this.primaryVpcUserName = primaryVpcUserName;
    }

    public String getEmUser() {
        return emUser;
    }

    public void setEmUser(String emUser) {
        this.emUser = emUser;
    }

    public String getHasCredPriv() {
        return hasCredPriv;
    }

    public void setHasCredPriv(String hasCredPriv) {
        this.hasCredPriv = hasCredPriv;
    }

}
