/*
 * Holds one Recovery Appliance setting for a target database, with no logic. It covers the
 * appliance target, the connection protocol and override, priority and group, a primary appliance
 * name and user, and details about the user and the stored configurations. Fields are public and
 * mirrored by plain accessors.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

/**
 * RecoveryApplianceSetting on Target DB to hold the Recovery Appliance Input
 * To catch request and response outside the scope of default endpoints
 */

public class RecoveryApplianceSetting {
    public String targetName; // POST -> cmhaConfigureBackup_postData_raSetting_raTargetName
    public String targetType; // POST -> cmhaConfigureBackup_postData_raSetting_raTargetType
    public String protocol; // POST -> cmhaConfigureBackup_postData_raSetting_protocol
    /**
     * Stored as given; no format check happens here, so whatever text the request sends is kept.
     */
    public String targetGUID; // POST -> cmhaConfigureBackup_postData_raSetting_targetGUID
    public String raDbUniqueName; // POST -> cmhaConfigureBackup_postData_raSetting_raDbUniqueName
    public String vpcUserName; // POST -> cmhaConfigureBackup_postData_raSetting_vpcUserName
    public String connectDescriptorOverride; // POST -> cmhaConfigureBackup_postData_raSetting_overrideConnDesc
    /**
     * priority and group are primitive ints, so an omitted value reads as 0 rather than null and
     * cannot be told apart from an explicit 0.
     */
    public int priority; // POST -> cmhaConfigureBackup_postData_raSetting_priority 
    public int group; // POST -> cmhaConfigureBackup_postData_raSetting_group
    /**
     * Unlike the fields above, these carry no request-key note; within this class only the
     * accessors below touch them.
     */
    public String primaryRecoveryApplianceTargetName; 
    public String primaryVpcUserName;
    public String emUser;
    /**
     * Held as a String, not a boolean, so callers compare its text; it is null when unset.
     */
    public String hasCredPriv;
    /**
     * A primitive int that defaults to 0; unlike the other pairs, its accessors are written setter
     * first.
     */
    public int countOfConfigurationsInEM;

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
    
    public void setCountOfConfigurationsInEM(int countOfConfigurationsInEM){
    	this.countOfConfigurationsInEM = countOfConfigurationsInEM;
    }
    
    public int getCountOfConfigurationsInEM(){
    	return this.countOfConfigurationsInEM;
    }
    
}
