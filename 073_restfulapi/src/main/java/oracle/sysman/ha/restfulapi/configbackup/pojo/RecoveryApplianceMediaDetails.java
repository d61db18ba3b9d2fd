/*
 * Holds one set of recovery appliance settings identified by settingsId: target name and type, VPC
 * user name, protocol and an override connect descriptor, all strings that start null. The same
 * five target values appear as private fields with same-named accessors in HaBackupConfiguration.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class RecoveryApplianceMediaDetails {

    /**
     * No accessor checks or fills this id; it stays null until setSettingsId is called.
     */
    private String settingsId;

    private String raTargetName;
    private String raTargetType;

    private String vpcUserName;

    private String protocol;

    private String overrideConnDesc;

    public String getRaTargetName() {
        return this.raTargetName;
    }

    public void setRaTargetName(String raTargetName) {
        this.raTargetName = raTargetName;
    }

    public String getRaTargetType() {
        return this.raTargetType;
    }

    public void setRaTargetType(String raTargetType) {
        this.raTargetType = raTargetType;
    }

    public String getVpcUserName() {
        return this.vpcUserName;
    }

    public void setVpcUserName(String vpcUserName) {
        this.vpcUserName = vpcUserName;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getOverrideConnDesc() {
        return this.overrideConnDesc;
    }

    public void setOverrideConnDesc(String overrideConnDesc) {
        this.overrideConnDesc = overrideConnDesc;
    }

    public String getSettingsId() {
        return settingsId;
    }

    public void setSettingsId(String settingsId) {
        this.settingsId = settingsId;
    }
}
