/*
 * Mutable carrier for one backup configuration request: destination media type, OCI bucket
 * settings, recovery appliance target settings, redo and control file flags, and three nested
 * parameter objects (wallet, backup module, advanced). Fields declared public can be read and
 * written directly as well as through their accessors, and both routes reach the same state. No
 * method validates, copies or combines values; each accessor only reads or writes one field.
 * Wrapper Boolean fields start null, while the primitive boolean fields start false.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class HaBackupConfiguration {

    public String destinationMediaType;
    public String ociEndpoint;
    public String ociBucket;
    public String tempMetadataOCIBucket;
    public Boolean isOCIBucketImmutable;
    public String compartmentOCID;
    public Boolean isBRContinuity;
    public Boolean isForceRestartDB;

    /**
     * The nested parameter objects are not created here and stay null until set.
     */
    public HaWalletParameters walletParameters;
    public HaBackupModuleParameters backupModuleParameters;
    public HaOCIAdvancedParameters advanced;
    private String raTargetName;
    private String raTargetType;
    private String vpcUserName;
    private String protocol;
    private String overrideConnDesc;

    /**
     * Like the other Boolean getters in this class, this returns the wrapper as stored, so it is
     * null until set; assigning that null to a primitive boolean throws NullPointerException.
     */
    public Boolean getIsBRContinuity() {
        return isBRContinuity;
    }

    public void setIsBRContinuity(Boolean isBRContinuity) {
        this.isBRContinuity = isBRContinuity;
    }

    /**
     * Uses an is prefix on a Boolean return type; under the JavaBeans naming rules an is-getter
     * counts only for primitive boolean, so bean-based tools may not pair this with
     * setIsForceRestartDB.
     */
    public Boolean isForceRestartDB() {
        return isForceRestartDB;
    }

    public void setIsForceRestartDB(Boolean isForceRestartDB) {
        this.isForceRestartDB = isForceRestartDB;
    }


    public String getOciEndpoint() {
        return ociEndpoint;
    }

    public String getDestinationMediaType() {
        return this.destinationMediaType;
    }

    public void setDestinationMediaType(String destinationMediaType) {
        this.destinationMediaType = destinationMediaType;
    }

    public void setOciEndpoint(String ociEndpoint) {
        this.ociEndpoint = ociEndpoint;
    }

    /**
     * Accessor names here do not match field names: getBucket/setBucket use ociBucket,
     * getTempBucket uses tempMetadataOCIBucket, getIsImmutableBucket uses isOCIBucketImmutable and
     * getContainerOCID uses compartmentOCID, so property names derived from accessors differ from
     * the public field names.
     */
    public String getBucket() {
        return ociBucket;
    }

    public void setBucket(String ociBucket) {
        this.ociBucket = ociBucket;
    }

    public String getTempBucket() {
        return tempMetadataOCIBucket;
    }

    public void setTempBucket(String tempMetadataOCIBucket) {
        this.tempMetadataOCIBucket = tempMetadataOCIBucket;
    }

    public Boolean getIsImmutableBucket() {
        return isOCIBucketImmutable;
    }

    public void setIsImmutableBucket(Boolean isOCIBucketImmutable) {
        this.isOCIBucketImmutable = isOCIBucketImmutable;
    }

    public String getContainerOCID() {
        return compartmentOCID;
    }

    public void setContainerOCID(String containerOCID) {
        this.compartmentOCID = containerOCID;
    }

    public HaWalletParameters getWalletParameters() {
        return walletParameters;
    }

    public void setWalletParameters(HaWalletParameters walletParameters) {
        this.walletParameters = walletParameters;
    }

    public HaBackupModuleParameters getBackupModuleParameters() {
        return backupModuleParameters;
    }

    public void setBackupModuleParameters(HaBackupModuleParameters backupModuleParameters) {
        this.backupModuleParameters = backupModuleParameters;
    }

    public HaOCIAdvancedParameters getAdvanced() {
        return advanced;
    }

    public void setAdvanced(HaOCIAdvancedParameters advanced) {
        this.advanced = advanced;
    }

    public String getRaTargetName() {
        return raTargetName;
    }

    public void setRaTargetName(String raTargetName) {
        this.raTargetName = raTargetName;
    }

    public String getRaTargetType() {
        return raTargetType;
    }

    public void setRaTargetType(String raTargetType) {
        this.raTargetType = raTargetType;
    }

    public String getVpcUserName() {
        return vpcUserName;
    }

    public void setVpcUserName(String vpcUserName) {
        this.vpcUserName = vpcUserName;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getOverrideConnDesc() {
        return overrideConnDesc;
    }

    public void setOverrideConnDesc(String overrideConnDesc) {
        this.overrideConnDesc = overrideConnDesc;
    }

    public boolean getIsShipRedo() {
        return isShipRedo;
    }

    public void setIsShipRedo(boolean isShipRedo) {
        this.isShipRedo = isShipRedo;
    }

    public boolean getIsSkipControlfileAutobackup() {
        return isSkipControlfileAutobackup;
    }

    public void setIsSkipControlfileAutobackup(boolean isSkipControlfileAutobackup) {
        this.isSkipControlfileAutobackup = isSkipControlfileAutobackup;
    }

    public boolean getIsUpdateSnapshotControlfileLoc() {
        return isUpdateSnapshotControlfileLoc;
    }

    public void setIsUpdateSnapshotControlfileLoc(boolean isUpdateSnapshotControlfileLoc) {
        this.isUpdateSnapshotControlfileLoc = isUpdateSnapshotControlfileLoc;
    }

    public String getBackupConfig() {
        return backupConfig;
    }

    public void setBackupConfig(String backupConfig) {
        this.backupConfig = backupConfig;
    }

    /**
     * Returns the same field as getIsSkipControlfileAutobackup; the next method likewise mirrors
     * getIsUpdateSnapshotControlfileLoc.
     */
    public boolean isIsSkipControlfileAutobackup() {
        return isSkipControlfileAutobackup;
    }

    public boolean isIsUpdateSnapshotControlfileLoc() {
        return isUpdateSnapshotControlfileLoc;
    }

    public String getRtuPassword() {
        return this.rtuPassword;
    }
    public void setRtuPassword(String rtuPassword) {
        this.rtuPassword = rtuPassword;
    }                        
    
    public boolean getCallingFromJETUI() {
        return this.callingFromJETUI;
    }

    public void setCallingFromJETUI(boolean CallingFromJETUI) {
        this.callingFromJETUI = CallingFromJETUI;
    }
            
    /**
     * Declared after the methods that use them, which Java permits; these primitive flags start
     * false and can never be null, unlike the Boolean fields above.
     */
    private boolean isShipRedo;
    private boolean isSkipControlfileAutobackup;
    private boolean isUpdateSnapshotControlfileLoc;
    private String backupConfig; 
    private String rtuPassword;
    private boolean callingFromJETUI;

    /**
     * Independent of isForceRestartDB; nothing in this class keeps the two in step.
     */
    public Boolean isDatabaseRestartPermitted;
    public Boolean getIsDatabaseRestartPermitted() {
        return isDatabaseRestartPermitted;
    }

    public void setIsDatabaseRestartPermitted(Boolean isDatabaseRestartPermitted) {
        this.isDatabaseRestartPermitted = isDatabaseRestartPermitted;
    }
}
