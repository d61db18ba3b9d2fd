/*
 * Jackson-bound bean describing one target: its identifiers, names, database version, type,
 * credentials and bucket settings, with plain accessors and no logic. JSON "targetId" fills
 * targetGuid. The type is read from "targetTypeName" or "targetType" and written as
 * "targetTypeName". hostName is skipped in both directions.
 */
package oracle.sysman.ha.restfulapi.common;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TargetDetails {

    @JsonProperty("targetId")
    String  targetGuid;
    String  targetName;
    String  dBUniqueName;
    String  targetDBVersion;
    @JsonProperty("targetTypeName")
    @JsonAlias({ "targetType" })
    String  targetType;

    @JsonIgnore
    String  hostName;
    String  databaseCreds;
    String  hostCreds;

    //----OCI specific attributes
    String  ociBucket;
    String  tempMetadataOCIBucket;
    Boolean isOCIBucketImmutable;

    /**
     * Jackson uses this no-argument constructor to create the object before calling the setters.
     */
    public TargetDetails() {}

    /**
     * Jackson sees databaseCreds and databaseCredentials as two properties over this one field,
     * and the same holds for the host fields. Output repeats the value under both names, and input
     * under either name lands here.
     */
    public String getDatabaseCreds() {
        return databaseCreds;
    }

    public String getHostCreds() {
        return hostCreds;
    }

    public void setDatabaseCreds(String databaseCreds) {
        this.databaseCreds = databaseCreds;
    }

    public void setHostCreds(String hostCreds) {
        this.hostCreds = hostCreds;
    }

    //--aliases of the credential accessors above
    public String getDatabaseCredentials() {
        return databaseCreds;
    }

    public String getHostCredentials() {
        return hostCreds;
    }

    public void setDatabaseCredentials(String databaseCredentials) {
        this.databaseCreds = databaseCredentials;
    }

    public void setHostCredentials(String hostCredentials) {
        this.hostCreds = hostCredentials;
    }

    public String getOciBucket() {
        return ociBucket;
    }

    public void setOciBucket(String ociBucket) {
        this.ociBucket = ociBucket;
    }

    public String getTempOciBucket() {
        return tempMetadataOCIBucket;
    }

    public void setTempOciBucket(String tempMetadataOCIBucket) {
        this.tempMetadataOCIBucket = tempMetadataOCIBucket;
    }

    public Boolean getIsImmutableOciBucket() {
        return isOCIBucketImmutable;
    }

    public void setIsImmutableOciBucket(Boolean isOCIBucketImmutable) {
        this.isOCIBucketImmutable = isOCIBucketImmutable;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return this.targetGuid;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return this.targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public void setTargetDBVersion(String targetDBVersion) {
        this.targetDBVersion = targetDBVersion;
    }

    public String getTargetDBVersion() {
        return this.targetDBVersion;
    }

    public void setDBUniqueName(String dBUniqueName) {
        this.dBUniqueName = dBUniqueName;
    }

    public String getDBUniqueName() {
        return this.dBUniqueName;
    }
}
