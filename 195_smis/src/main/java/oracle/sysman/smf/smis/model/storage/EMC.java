/*
 * Shared layer for EMC arrays on top of SMISStorageProvider. It defines EMC-specific CIM property
 * names and group type codes, and adds EMCWWN and DeviceId to the volume properties the base class
 * requests. Namespace, volume deletion and validation are left to subclasses. Snapshot creation
 * and deletion throw here and snapshot support reports false, so only a subclass that overrides
 * all three, as EMCVMAX3 does, can take snapshots.
 */
package oracle.sysman.smf.smis.model.storage;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.smf.smis.beans.Snapshot;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.SMISLogListener;

/**
 * Base class for EMC storage arrays.
 */
public abstract class EMC extends SMISStorageProvider {
	public static final String PROPERTY_EMCWWN 							= "EMCWWN";
	public static final String PROPERTY_EMCOS							= "EMCOS";
	public static final String PROPERTY_VERSION_STRING						= "VersionString";
	public static final int TYPE_STORAGE_GROUP							= 0x0004;
	public static final int TYPE_INITIATOR_GROUP							= 0x0002;
	public static final int ATTACH_TO_TARGET								= 8;

	public EMC () {
	}

	public EMC(URL wbemUrl, String usr, String passwd, SMISLogListener logObj) throws Exception {
		super(wbemUrl, usr, passwd, logObj);
	}

	@Override
	public abstract void deleteVolumes(String storageName, List<String> volumeUUIDs, String groupNamePrefix) throws Exception;

	@Override
	public abstract void doVendorSpecificValidation(Object[] args) throws Exception;

	@Override
	public abstract String getNameSpace();

	@Override
	public String[] getStorageVolumePropertyNames() {
		// A fresh array is built on each call, so a caller may change it without affecting later
		// calls. EMCVMAX and EMCVMAX3 each extend this list with one more space property.
		String[] volProps = {PROPERTY_BLOCK_SIZE, PROPERTY_NUMBER_OF_BLOCKS, PROPERTY_ELEMENT_NAME, PROPERTY_PRIMORDIAL, PROPERTY_EMCWWN, PROPERTY_DEVICE_ID, PROPERTY_THINLY_PROVISIONED};
		return volProps;
	}

	/**
	 * A subclass returns true here only if it also overrides the two snapshot methods below, which
	 * throw otherwise.
	 */
	protected boolean isSnapshotSupported() {
		return false;
	}

	@Override
	public List<Volume> getVolumesInformation(String storageName, List<String> volumeUUIDs) throws Exception {
		List<Volume> volumes = new ArrayList<Volume>();
		for(int i = 0; i < volumeUUIDs.size(); i ++) {
		}
		return volumes;
	}

	@Override
	public List<Snapshot> createSnapshots(String storageName, HashMap params)
			throws Exception {
		// The message is text for the caller, not a key. The Exception is checked, so callers of
		// the base type must handle it even for VMAX3.
		throw new Exception("The createSnapshot method is applicable only for VMAX3 storage.\n");
	}

	@Override
	public void deleteSnapshots(String storageName, HashMap params) throws Exception {
		throw new Exception("The deleteSnapshot method is applicable only for VMAX3 storage.\n");
	}
}
