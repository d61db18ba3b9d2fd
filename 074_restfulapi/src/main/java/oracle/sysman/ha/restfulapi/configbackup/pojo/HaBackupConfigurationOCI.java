/*
 * Holds the settings for a backup to an OCI destination: media type, endpoint, bucket, temporary
 * metadata bucket, immutability flag and compartment, plus nested wallet, backup module and
 * advanced parameter objects. Every field is public and also has an accessor pair, so callers may
 * use either; nested objects are stored by reference as given.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class HaBackupConfigurationOCI {

	public String destinationMediaType;

	public String ociEndpoint;

	public String ociBucket;

	public String tempMetadataOCIBucket;
	
	public Boolean isOCIBucketImmutable;
	
	public String compartmentOCID;

	public HaWalletParameters walletParameters;

	public HaBackupModuleParameters backupModuleParameters;

	public HaOCIAdvancedParameters advanced;
	
	//Getters and setters
	
	public String getOciEndpoint()
	{
		return ociEndpoint; 
	}
	
	public String getDestinationMediaType() {
		return destinationMediaType;
	}

	public void setDestinationMediaType(String destinationMediaType) {
		this.destinationMediaType = destinationMediaType;
	}

	public void setOciEndpoint(String ociEndpoint)
	{
		this.ociEndpoint = ociEndpoint;
	}
	
	/**
	 * Accessor names drop the oci prefix, so getBucket and setBucket read and write ociBucket.
	 */
	public String getBucket()
	{
		return this.ociBucket;
	}
	
	public void setBucket(String ociBucket)
	{
		this.ociBucket= ociBucket;
	}
	
	public String getTempBucket()
	{
		return tempMetadataOCIBucket;
	}
	
    public void setTempBucket(String tempMetadataOCIBucket)
    {
    	this.tempMetadataOCIBucket= tempMetadataOCIBucket;
    }
	
	/**
	 * The flag is a boxed Boolean that stays null until set, so unboxing it without a null check
	 * can throw NullPointerException.
	 */
	public Boolean getIsImmutableBucket()
	{
		return this.isOCIBucketImmutable;
	}
	
	public void setIsImmutableBucket(Boolean isOCIBucketImmutable)
	{
		this.isOCIBucketImmutable = isOCIBucketImmutable;
	}
    
	/**
	 * Reads compartmentOCID through accessors named ContainerOCID, so any property name derived
	 * from these accessors differs from the field name.
	 */
	public String getContainerOCID()
	{
		return this.compartmentOCID;
	}
	
	public void setContainerOCID(String containerOCID)
	{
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
}
