/*
 * Carries the request body for configuring backups as a plain holder with no validation or logic:
 * cloud destination settings, shiphome flags, nested wallet, backup-module and advanced objects,
 * and Recovery Appliance settings. Most fields are public and can be set either directly or
 * through accessors. The Recovery Appliance fields are private and reachable only through their
 * accessors. Boolean wrapper fields stay null when a value is never supplied, but the primitive
 * boolean fields default to false, so callers cannot tell an omitted primitive flag from an
 * explicit false.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

/**
 * Object to hold the Cloud Backup User Inputs
 * Entry point in the Resource call.
 */

public class HaBackupConfiguration {

    /*
     * Destination Media Type : POST -> cmhaConfigureBackup_postData_destinationMediaType
     */
    public String destinationMediaType;

    /*
     * Elements of OCI Details
     */
    public String ociEndpoint;   // POST -> cmhaConfigureBackup_postData_cloud_endPoint
    /**
     * Read and written through getBucket and setBucket, so the accessor name differs from the
     * field name; code that finds values by accessor name and code that reads the field see
     * different names for the same value.
     */
    public String ociBucket; // POST -> cmhaConfigureBackup_postData_cloud_bucket
    public String tempMetadataOCIBucket; // POST -> cmhaConfigureBackup_postData_cloud_tempBkpBucket
    /**
     * A wrapper type, so it is null when not supplied; unboxing it in a condition such as if
     * (getIsImmutableBucket()) throws a NullPointerException in that case.
     */
    public Boolean isOCIBucketImmutable; // POST -> cmhaConfigureBackup_postData_cloud_isImmutableBucket
    public String compartmentOCID; // POST -> cmhaConfigureBackup_postData_cloud_cloudOCIDCompartmentOCID

    /*
     * Elements for Shiphome Details
     */
    public Boolean isBRContinuity; // POST -> cmhaConfigureBackup_postData_shipHomesLoc_isBRContinuity
    public Boolean isForceRestartDB; // POST -> cmhaConfigureBackup_postData_shipHomesLoc_isForceRestartDB
    /**
     * These nested objects stay null unless the request supplies them, so each of their accessors
     * below can return null and callers must check before dereferencing.
     */
    public HaWalletParameters walletParameters;
    public HaBackupModuleParameters backupModuleParameters;

    public HaOCIAdvancedParameters advanced;

    /*
     * RA specific parameter
     */

    // POST -> cmhaConfigureBackup_postData_raConfigDetails_raTargetName
    private String raTargetName;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_raTargetType
    private String raTargetType;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_vpcUserName
    private String vpcUserName;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_protocol
    private String protocol;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_overrideConnDesc
    private String overrideConnDesc;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_isShipRedo
    private boolean isShipRedo;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_isSkipControlfileAutobackup
    private boolean isSkipControlfileAutobackup;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_isUpdateSnapshotControlfileLoc
    private boolean isUpdateSnapshotControlfileLoc;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_backupconfig
    private String backupConfig;
    // POST -> cmhaConfigureBackup_postData_raConfigDetails_rtuPassword
    private String rtuPassword;
    // POST -> cmhaConfigureBackup_postData_JETUI_raConfigDetails_Validate
    private boolean callingFromJETUI;

    //POST -> cmhaConfigureBackup_postData_shipHomesLoc_isDatabaseRestartPermitted
    public Boolean isDatabaseRestartPermitted;

    //POST-> cmhaConfigureBackup_postData_shipHomesLoc_isValidateOnly
    public Boolean isValidateOnly;

    /**
     * Default Constructor.
     */
    public HaBackupConfiguration() { }

    /**
     * getIsBRContinuity and isForceRestartDB below return their wrapper fields unchanged, so
     * either can be null.
     */
    public Boolean getIsBRContinuity() {
        return this.isBRContinuity;
    }

    public void setIsBRContinuity(Boolean isBRContinuity) {
        this.isBRContinuity = isBRContinuity;
    }

    /**
     * Named like a boolean test, but returns the Boolean wrapper, which is null when the flag was
     * never set.
     */
    public Boolean isForceRestartDB() {
        return this.isForceRestartDB;
    }

    public void setIsForceRestartDB(Boolean isForceRestartDB) {
        this.isForceRestartDB = isForceRestartDB;
    }

    public String getOciEndpoint() {
        return ociEndpoint;
    }

    public String getDestinationMediaType() {
        return destinationMediaType;
    }

    public void setDestinationMediaType(String destinationMediaType) {
        this.destinationMediaType = destinationMediaType;
    }
    public void setOciEndpoint(String ociEndpoint) {
        this.ociEndpoint = ociEndpoint;
    }

    public String getBucket() {
        return ociBucket;
    }

    public void setBucket(String ociBucket) {
        this.ociBucket = ociBucket;
    }

    /**
     * The accessors use the short name tempBucket for the tempMetadataOCIBucket field.
     */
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

    /**
     * This pair uses the name containerOCID but reads and writes the compartmentOCID field; the
     * class has no separate container field.
     */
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
    
    /**
     * The setter stores the reference passed in, so later changes made to that object by the
     * caller are visible through this holder.
     */
    public HaBackupModuleParameters getBackupModuleParameters() {
    	return this.backupModuleParameters;
    }
    
    public void setBackupModuleParameters(HaBackupModuleParameters blmiParam) {
    	this.backupModuleParameters = blmiParam;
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

    /**
     * Primitive, like the other private flags, so a value the request omits reads as false rather
     * than null.
     */
    public boolean getIsShipRedo() {
        return isShipRedo;
    }

    public void setIsShipRedo(boolean isShipRedo) {
        this.isShipRedo = isShipRedo;
    }

    public boolean getIsSkipControlfileAutobackup()
    {
        return isSkipControlfileAutobackup;
    }

    public void setIsSkipControlfileAutobackup(boolean isSkipControlfileAutobackup)
    {
        this.isSkipControlfileAutobackup = isSkipControlfileAutobackup;
    }

    public boolean  getIsUpdateSnapshotControlfileLoc()
    {
        return isUpdateSnapshotControlfileLoc;
    }

    public void setIsUpdateSnapshotControlfileLoc(boolean isUpdateSnapshotControlfileLoc)
    {
        this.isUpdateSnapshotControlfileLoc = isUpdateSnapshotControlfileLoc;
    }

    public String getBackupConfig()
    {
        return backupConfig;
    }

    public void setBackupConfig(String backupConfig)
    {
        this.backupConfig = backupConfig;
    }

    /**
     * Returns the same field as getIsSkipControlfileAutobackup, and
     * isIsUpdateSnapshotControlfileLoc below mirrors getIsUpdateSnapshotControlfileLoc the same
     * way; both accessor forms expose one value.
     */
    public boolean isIsSkipControlfileAutobackup()
    {
        return isSkipControlfileAutobackup;
    }

    public boolean isIsUpdateSnapshotControlfileLoc()
    {
        return isUpdateSnapshotControlfileLoc;
    }

    public String getRtuPassword()
    {
        return rtuPassword;
    }

    public void setRtuPassword(String rtuPassword)
    {
        this.rtuPassword = rtuPassword;
    }

    public boolean getCallingFromJETUI()
    {
        return callingFromJETUI;
    }

    public void setCallingFromJETUI(boolean CallingFromJETUI)
    {
        this.callingFromJETUI = CallingFromJETUI;
    }

    /**
     * A wrapper Boolean like the other shiphome flags: null means the request did not supply it,
     * which is distinct from an explicit false.
     */
    public Boolean getIsDatabaseRestartPermitted() {
        return isDatabaseRestartPermitted;
    }

    public void setIsDatabaseRestartPermitted(Boolean isDatabaseRestartPermitted) {
        this.isDatabaseRestartPermitted = isDatabaseRestartPermitted;
    }

    /**
     * Returns the wrapper unconverted, so a caller testing it directly in a condition must handle
     * null first.
     */
    public Boolean getIsValidateOnly() {
        return isValidateOnly;
    }

    public void setIsValidateOnly(Boolean isValidateOnly) {
        this.isValidateOnly = isValidateOnly;
    }
}
