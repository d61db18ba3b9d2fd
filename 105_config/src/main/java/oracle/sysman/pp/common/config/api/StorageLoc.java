package oracle.sysman.pp.common.config.api;

/**
 * This interface provides methods to be used to manipulate 
 * the storage configuration and its user specified values.
 * The configuration includes details like the provisioning 
 * role associated with the storage and the the absolute 
 * location of the storage. 
 *
 */
public interface StorageLoc extends StorageBase 
{
	/**
	 * Every storage detail is returned as a string, including the partition and the purpose.
	 */
	public String getType();
	public String getLocation();
	public String getPartition();
	public String getPurpose();
}
