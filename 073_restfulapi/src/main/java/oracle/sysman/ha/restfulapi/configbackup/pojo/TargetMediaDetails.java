/*
 * Extends TargetDetails with the media choices for one target: an OCI media settings id, primary
 * and alternate recovery appliance settings ids, the protocol and common VPC user name, connect
 * descriptor overrides, parallelism and a force-install flag. All fields are private and each has
 * one getter and one setter that store or return it unchanged.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

public class TargetMediaDetails extends TargetDetails {

    private String ociMediaSettingsId;
    private String protocol;
    private String raCommonVpcUserName;
    /**
     * Both recovery appliance settings ids are plain strings; nothing here checks them against
     * stored settings.
     */
    private String recoveryApplianceSettingsId;
    private String alternateRecoveryApplianceSettingsId;              
    /**
     * Separate from alternateOverrideConnDesc and overallOverrideConnDesc; setting one never
     * changes the others.
     */
    private String overrideConnDesc;
    private String alternateOverrideConnDesc;    
    /**
     * The only field given an initial value: it starts as an empty string while the rest start
     * null, though setOverallOverrideConnDesc still accepts null.
     */
    private String overallOverrideConnDesc = "";    
    /**
     * Wrapper types, so both stay null until set; unboxing either into int or boolean while null
     * throws NullPointerException.
     */
    private Integer  parallelism;        
    private Boolean   forceInstallBackupModule;    
    
    public String getProtocol() {
        return this.protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getRaCommonVpcUserName() {
        return this.raCommonVpcUserName;
    }

    public void setRaCommonVpcUserName(String raCommonVpcUserName) {
        this.raCommonVpcUserName = raCommonVpcUserName;
    }

    public String getOverrideConnDesc() {
        return this.overrideConnDesc;
    }

    public void setOverrideConnDesc(String overrideConnDesc) {
        this.overrideConnDesc = overrideConnDesc;
    }

    public String getAlternateOverrideConnDesc() {
        return this.alternateOverrideConnDesc;
    }

    public void setAlternateOverrideConnDesc(String alternateOverrideConnDesc) {
        this.alternateOverrideConnDesc = alternateOverrideConnDesc;
    }

    public String getOverallOverrideConnDesc() {  
      return this.overallOverrideConnDesc;
   }
    
    public void setOverallOverrideConnDesc(String overallOverrideConnDesc) {  
        this.overallOverrideConnDesc = overallOverrideConnDesc;
    }
    
    public Integer getParallelism() {
        return this.parallelism;
    }

    public void setParallelism(Integer parallelism) {
        this.parallelism = parallelism;
    }
    
    public String getOciMediaSettingsId() {
        return this.ociMediaSettingsId;
    }

    public void setOciMediaSettingsId(String ociMediaSettingsId) {
        this.ociMediaSettingsId = ociMediaSettingsId;
    }

    public String getRecoveryApplianceSettingsId() {
        return this.recoveryApplianceSettingsId;
    }

    public void setRecoveryApplianceSettingsId(String recoveryApplianceSettingsId) {
        this.recoveryApplianceSettingsId = recoveryApplianceSettingsId;
    }
       
    public String getAlternateRecoveryApplianceSettingsId() {
        return this.alternateRecoveryApplianceSettingsId;
    }

    /**
     * The parameter name starts with a capital letter, but the setter still writes
     * alternateRecoveryApplianceSettingsId.
     */
    public void setAlternateRecoveryApplianceSettingsId(String AlternateRecoveryApplianceSettingsId) {
        this.alternateRecoveryApplianceSettingsId = AlternateRecoveryApplianceSettingsId;
    }
    
    public Boolean getForceInstallBackupModule() {
       return this.forceInstallBackupModule;
    }

    public void setForceInstallBackupModule(Boolean forceInstallBackupModule) {
       this.forceInstallBackupModule = forceInstallBackupModule;
    }
    
}
