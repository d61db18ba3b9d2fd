/*
 * Carries one database target for a backup request: its id, name and type, database and host
 * credential strings, and its OCI bucket settings. It is a plain holder read and written through
 * accessors, and annotations adjust its JSON names.
 */
package oracle.sysman.ha.restfulapi.common;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.codehaus.jackson.annotate.JsonProperty;

public class TargetDetails
{

/**
 * targetId and targetTypeName come from the Jackson 1 annotation, while hostName's ignore marker
 * comes from Jackson 2, so each applies only under a mapper from its own library.
 */
@JsonProperty("targetId")
String targetGuid;
String targetName;
@JsonProperty("targetTypeName")
String targetType;

@JsonIgnore
String hostName;

String databaseCreds;
String hostCreds;
String ociBucket;
/**
 * Exposed as tempOciBucket by its accessors, not under the field name.
 */
String tempMetadataOCIBucket;
/**
 * A boxed Boolean, so null means the value was not given; its accessors name the property
 * isImmutableOciBucket.
 */
Boolean isOCIBucketImmutable;

public String getDatabaseCreds()
{
    return databaseCreds;
}

public String getHostCreds()
{
    return hostCreds;
}

public void setDatabaseCreds(String databaseCreds)
{
    this.databaseCreds=databaseCreds;
}

public void setHostCreds(String hostCreds)
{
    this.hostCreds = hostCreds;
}

public String getOciBucket()
{
    return ociBucket;
}

public void setOciBucket(String ociBucket)
{
    this.ociBucket=ociBucket;
}

public String getTempOciBucket()
{
    return tempMetadataOCIBucket;
}

public void setTempOciBucket(String tempMetadataOCIBucket)
{
    this.tempMetadataOCIBucket=tempMetadataOCIBucket;
}

public Boolean getIsImmutableOciBucket()
{
    return isOCIBucketImmutable;
}

public void setIsImmutableOciBucket(Boolean isOCIBucketImmutable)
{
    this.isOCIBucketImmutable=isOCIBucketImmutable;
}

public void setTargetGuid(String targetGuid)
{
    this.targetGuid=targetGuid;
}

public String getTargetGuid()
{
    return targetGuid;
}

public void setTargetName(String targetName)
{
    this.targetName=targetName;
}

public String getTargetName()
{
    return targetName;
}

public void setTargetType(String targetType)
{
    this.targetType=targetType;
}

public String getTargetType()
{
    return targetType;
}

}
