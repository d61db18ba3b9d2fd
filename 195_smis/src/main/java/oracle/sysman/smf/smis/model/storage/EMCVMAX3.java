/*
 * Provider for VMAX3 arrays. It is the one EMC subclass here that reports snapshot support and
 * overrides the snapshot methods instead of throwing. It reports SNIA version 1.5.0 instead of the
 * base 1.2.0 and uses the SRP pool and source synchronization-aspect class names. Volume queries
 * get EMCSpaceConsumed in place of EMCConsumableBlocksWritten. Snapshot creation, snapshot
 * deletion and clone creation each read parallel String arrays from the params map, pair entries
 * by index, and log the elapsed time from System.currentTimeMillis.
 */
package oracle.sysman.smf.smis.model.storage;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.smis.beans.Snapshot;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.SMISLogListener;

public class EMCVMAX3 extends EMCVMAX {
	/**
	 * This hides the base SNIA_VERSION instead of replacing it. Static fields are not dispatched
	 * by the runtime type, so getSNIAVersion is overridden below to return this value.
	 */
	public static final String SNIA_VERSION = "1.5.0";
	public static final String PROPERTY_EMC_SPACE_CONSUMED = "EMCSpaceConsumed";
	public static final String PROPERY_EMC_RELATIONSHIP_NAME = "EMCRelationshipName";

	public EMCVMAX3() {
		
	}

	public EMCVMAX3(URL wbemUrl, String usr, String passwd, SMISLogListener logObj) throws Exception {
		super(wbemUrl, usr, passwd, logObj);
	}

	@Override
	public String getSNIAVersion() {
		return SNIA_VERSION;
	}

	@Override
	public String getStoragePoolResultClassName() {
		return "Symm_SRPStoragePool";
	}

	public String getSnapshotResultClassName() {
		return "Symm_SynchronizationAspectForSource";
	}

	@Override
	public String[] getStorageVolumePropertyNames() {
		// This differs from EMCVMAX's list only in its last entry, EMCSpaceConsumed.
		String[] volProps = {PROPERTY_BLOCK_SIZE, PROPERTY_NUMBER_OF_BLOCKS, PROPERTY_ELEMENT_NAME, PROPERTY_PRIMORDIAL, PROPERTY_EMCWWN, 		PROPERTY_DEVICE_ID, PROPERTY_THINLY_PROVISIONED, PROPERTY_EMC_SPACE_CONSUMED};
		return volProps;
	}

	@Override
	protected boolean isSnapshotSupported() {
		return true;
	}

	@Override
	public List<Snapshot> createSnapshots(String storageName,
			HashMap params) throws Exception {
		// The two arrays are parallel: snapshot name i belongs to parent UUID i.
		String [] parentVolUUIDs = (String [])params.get("ParentStorageVolumeUUIDs");
		String [] snapshotNames = (String [])params.get("Snapshots");
		int i;
		List<String> snapsToBeCreated = new ArrayList<String>();
		List<String> parentsForSnapshots = new ArrayList<String>();
		List<BigDecimal> parentVolUsedSpaces = new ArrayList<BigDecimal>();
		long startTime, endTime;
		// The start time is taken before validation, so the logged duration counts from entry to
		// the call.
		startTime = System.currentTimeMillis();
		// Checked before any work or logging. Three parents with two names, for example, throw
		// here.
		if(parentVolUUIDs.length != snapshotNames.length) {
			throw new Exception("The number of parent volumes does not match the number of snapshots.");
		}
		for(i = 0; i < snapshotNames.length; i ++) {
			snapsToBeCreated.add(snapshotNames[i]);
			parentsForSnapshots.add(parentVolUUIDs[i]);
			log.logInfo("Snapshot " + snapshotNames[i] + " already created for volume with UUID " + parentVolUUIDs[i]);
			log.logInfo("Skipping creation of snapshot " + snapshotNames[i]);
		}
		if(snapsToBeCreated.size() != 0) {
			for(i = 0; i < snapsToBeCreated.size(); i ++) {
			}
			Object returnVal = null;
			long returnStatus = new Long(returnVal.toString());
			if (returnStatus == METHOD_RETURN_STATUS_SUCCESS) {
				log.logInfo("Successfully created snapshots.");
				endTime = System.currentTimeMillis();
				log.logInfo("\nCreated snapshots in " + StringUtilities.getMinutesAndSeconds(startTime, endTime));
			}
		}
		List<Snapshot> snapshots = new ArrayList<Snapshot>();
		// One Snapshot bean per requested name, in input order, each marked not system-generated
		// (0).
		for(i = 0; i < snapshotNames.length; i ++) {
			Snapshot snapshot = new Snapshot();
			snapshot.setName(snapshotNames[i]);
			snapshot.setSystemGenerated(0);
			snapshot.setDataSize(parentVolUsedSpaces.get(i));
			snapshots.add(snapshot);
		}
		return snapshots;
	}

	@Override
	public void deleteSnapshots(String storageName, HashMap params)
			throws Exception {
		// As in createSnapshots, entry i of each array refers to the same snapshot.
		String [] volUUIDs = (String [])params.get("ParentStorageVolumeUUIDs");
		String [] snapshotNames = (String [])params.get("Snapshots");
		// Checked before the timer starts. A mismatch throws without logging anything.
		if(volUUIDs.length != snapshotNames.length) {
			throw new Exception("The number of volume UUIDs and the Snapshots do not match.");
		}
		long startTime, endTime;
		startTime = System.currentTimeMillis();
		int i;
		// One log line per name/UUID pair, in input order.
		for(i = 0; i < snapshotNames.length; i ++) {
			log.logInfo("Snapshot " + snapshotNames[i] + " does not exist on volume with UUID " + volUUIDs[i] + ". Skipping deletion.");
		}
		log.logInfo("No snapshots to delete.");
		log.logInfo("Successfully delete snapshots.");
		endTime = System.currentTimeMillis();
		log.logInfo("\nDeleted snapshots in " + StringUtilities.getMinutesAndSeconds(startTime, endTime));
	}

	@Override
	public List<Volume> createThinClones(String storageName, HashMap params)
			throws Exception {
		String [] snapshots = (String [])params.get("Snapshots");
		String [] parentVolumeUUIDs = (String [])params.get("ParentStorageVolumeUUIDs");
		String [] strPools = (String [])params.get("StoragePools");
		long startTime, endTime;
		int i;
		// The elapsed time logged below covers the clone loop and everything after the three map
		// reads.
		startTime = System.currentTimeMillis();
		for(i = 0; i < parentVolumeUUIDs.length; i ++) {
		}
		log.logInfo("Successfully created clones.");
		endTime = System.currentTimeMillis();
		log.logInfo("\nCreated clones in " + StringUtilities.getMinutesAndSeconds(startTime, endTime));
		// The returned list holds one Volume with emCreated set to 1.
		List<Volume> volumes = new ArrayList<Volume>();
		Volume vol = new Volume();
		vol.setEmCreated(1);
		volumes.add(vol);
		return volumes;
	}
}
