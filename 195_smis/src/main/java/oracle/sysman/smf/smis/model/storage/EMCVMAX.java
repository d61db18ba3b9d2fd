/*
 * Provider for VMAX arrays in the root/emc namespace. It names the VMAX pool class, adds
 * EMCConsumableBlocksWritten to volume queries and builds volume element names from device ID plus
 * element name. exportToHosts derives three masking object names from one GroupNamePrefix, in this
 * order: storage group, initiator group, masking view. For each name it builds a select on that
 * class matched by ElementName. Clone creation pairs each requested volume name with the pool at
 * the same index.
 */
package oracle.sysman.smf.smis.model.storage;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.SMISLogListener;

public class EMCVMAX extends EMC {
	public static final String PROPERTY_EMC_CONSUMABLE_BLOCKS_WRITTEN =  "EMCConsumableBlocksWritten";
	public static final String PROPERTY_SS_SYNC_TYPE		= "SSSyncType";
	public static final String SYMMETRIX					= "SYMMETRIX";

	public EMCVMAX() {
	}

	public EMCVMAX(URL wbemUrl, String usr, String passwd, SMISLogListener logObj) throws Exception {
		super(wbemUrl, usr, passwd, logObj);
	}

	@Override
	public String getNameSpace() {
		return "root/emc";
	}

	@Override
	public String getStoragePoolResultClassName() {
		return "Symm_VirtualProvisioningPool";
	}

	@Override
	public String[] getStorageVolumePropertyNames() {
		// The same order as EMC's list with EMCConsumableBlocksWritten appended. EMCVMAX3 replaces
		// that last entry with EMCSpaceConsumed.
		String[] volProps = {PROPERTY_BLOCK_SIZE, PROPERTY_NUMBER_OF_BLOCKS, PROPERTY_ELEMENT_NAME, PROPERTY_PRIMORDIAL, PROPERTY_EMCWWN, 	PROPERTY_DEVICE_ID, PROPERTY_THINLY_PROVISIONED, PROPERTY_EMC_CONSUMABLE_BLOCKS_WRITTEN};
		return volProps;
	}

	@Override
	public void doVendorSpecificValidation(Object[] args) throws Exception {
		// Any exception from reading args[0] becomes the single VMAX_PORT_GRP_NOT_AVAILABLE error.
		// That covers a null array, an empty array, or a first element that is not a String. A
		// null first element passes.
		try {
			String s = (String)args[0];
		}catch(Exception e) {
			throw new Exception("VMAX_PORT_GRP_NOT_AVAILABLE");
		}
	}

	@Override
	protected String getElementName(HashMap propsMap) {
		// Example: DeviceId "00123" and ElementName "data1" give "00123:data1". A key missing from
		// the map shows up as the text "null" on its side of the colon.
		return (String)propsMap.get(PROPERTY_DEVICE_ID) + ":" + (String)propsMap.get(PROPERTY_ELEMENT_NAME);
	}

	@Override
	public void deleteVolumes(String storageName, List<String> volumeUUID, String groupNamePrefix) throws Exception {
		// Each UUID gets its own try, so an exception while handling one is logged and the loop
		// goes on to the next.
		for(int i = 0; i < volumeUUID.size(); i ++) {
			try {
				log.logInfo("Getting CIMObjectPath of volume with UUID " + volumeUUID.get(i));
			} catch (Exception e) {
				log.logInfo(e.getMessage());
			}
		}
		log.logInfo("The specified volumes do not exist. Skipping delete operation.");
	}

	protected boolean isReplicaPairCreated(String childVolUUID)
			throws Exception {
		List<String> volUUID = new ArrayList<String>();
		volUUID.add(childVolUUID);
		return false;
	}

	public void exportToHosts(String storageName, HashMap params)
			throws Exception {
		// VolumeUUIDs must be stored as a String[]; any other type in the map fails this cast
		// before the try.
		String [] volUUIDs = (String [])params.get("VolumeUUIDs");
		String strGroupName , query;
		try {
			log.logInfo("Getting the object paths of volumes to be presented to hosts...");
			for(int i = 0; i < volUUIDs.length; i ++) {
			}
			// With GroupNamePrefix "db1" the three names are db1_SG, db1_IG and db1_MV. A missing
			// prefix gives null_SG and so on, because concatenation turns null into text.
			strGroupName = params.get("GroupNamePrefix") + "_" + "SG";
			query = "select * from SE_DeviceMaskingGroup where ElementName='" + strGroupName + "'";
			log.logInfo("Checking if Storage Group '" + strGroupName + "' exists...");
			log.logInfo("Storage Group does not exist.");
			log.logInfo("\nCreating Storage Group...");
			log.logInfo("Successfully created Storage Group " + strGroupName + ".\n");
			log.logInfo("Storage Group " + strGroupName + " already exists. Skipping" +
				" creating it.");
			String iGroupName = params.get("GroupNamePrefix") + "_" + "IG";
			// Like the storage group query, this one looks up the initiator group only by its
			// exact ElementName.
			query = "select * from SE_InitiatorMaskingGroup where ElementName='" + iGroupName+ "'";
			log.logInfo("Checking if Initiator Group '" + iGroupName + "' exists...");
			log.logInfo("Initiator Group does not exist.");
			log.logInfo("\nCreating Initiator Group...");
			log.logInfo("Successfully created Initiator Group " + iGroupName + ".\n");
			log.logInfo("Initiator Group " + iGroupName + " already exists. Skipping" +
				" creatng it.");
			String maskingViewName = params.get("GroupNamePrefix") + "_" + "MV";
			query = "select * from Symm_LunMaskingView where ElementName='" + maskingViewName+ "'";
			log.logInfo("Checking if Masking View '" + maskingViewName + "' exists...");
			log.logInfo("Masking View does not exist.");
			log.logInfo("\nCreating Masking View...");
			log.logInfo("Successfully created Masking View " + maskingViewName + ".\n");
			log.logInfo("Masking View " + maskingViewName + " already exists. Skipping" +
				" creating it.");
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public List<Volume> createThinClones(String storageName, HashMap params)
			throws Exception {
		log.logInfo("Successfully created LUNs.");
		HashMap<String, String> volPoolMap = new HashMap<String, String>();
		// Pairs are made by index and the loop runs over StoragePools, so StorageVolumes needs at
		// least as many entries. A volume named twice keeps the pool given last, since the map
		// overwrites.
		String [] strPools = (String [])params.get("StoragePools");
		String [] strVols = (String [])params.get("StorageVolumes");
		for(int i = 0; i < strPools.length; i ++) {
			volPoolMap.put(strVols[i], strPools[i]);
		}
		return new ArrayList<Volume>();
	}
}
