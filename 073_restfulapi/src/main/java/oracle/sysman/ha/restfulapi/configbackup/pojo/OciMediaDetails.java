/*
 * Holds one set of OCI media settings identified by settingsId: endpoint, bucket, compartment
 * OCID, temporary metadata bucket and an immutability flag. Its accessor names differ from those
 * in HaBackupConfiguration (getOciEndPoint versus getOciEndpoint, getOciBucket versus getBucket),
 * so copying values between the two needs explicit calls.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class OciMediaDetails {
    private String settingsId;
    private String ociEndPoint;
    private String ociBucket;
    private String compartmentOCID;
    private String tempMetadataOCIBucket;
    /**
     * Starts false rather than null, but setIsOCIBucketImmutable accepts null and
     * isIsOCIBucketImmutable then returns it.
     */
    private Boolean isOCIBucketImmutable   = false;
   
        public String getOciBucket()  { return ociBucket; }
        public void setOciBucket(String ociBucket1) { this.ociBucket = ociBucket1; }
        public String getCompartmentOCID()  { return compartmentOCID; }
        public void setCompartmentOCID(String compartmentOCID1) { this.compartmentOCID = compartmentOCID1; }
        public String getTempMetadataOCIBucket()  { return tempMetadataOCIBucket; }
        public void setTempMetadataOCIBucket(String tempMetadataOCIBucket1) { this.tempMetadataOCIBucket = tempMetadataOCIBucket1; }
        public Boolean isIsOCIBucketImmutable()  { return isOCIBucketImmutable; }
        public void setIsOCIBucketImmutable(Boolean isOCIBucketImmutable) { this.isOCIBucketImmutable = isOCIBucketImmutable; }
        public String getOciEndPoint()  { return ociEndPoint; }
        public void setOciEndPoint(String ociEndPoint1) { this.ociEndPoint = ociEndPoint1; }


        public String getSettingsId() {
            return settingsId;
        }

        public void setSettingsId(String settingsId) {
            this.settingsId = settingsId;
        }
}
