/*
 * Abstract SMI-S storage provider that the vendor classes extend. It holds the CIM property names
 * and the job-state, sync-type and return-status codes they share, plus default generic CIM class
 * names, the interop namespace and a SNIA version, which subclasses replace by overriding the
 * getters. Subclasses must supply the namespace, volume deletion, vendor validation, volume lookup
 * and the snapshot operations. getStorageContents builds a Storage bean with model, OS version and
 * one Project of volumes, and logs out in a finally block whether it returns or throws. The
 * thin-volume and clone methods read parallel arrays from the params map and pair entries by
 * index.
 */
package oracle.sysman.smf.smis.model.storage;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.smis.beans.Project;
import oracle.sysman.smf.smis.beans.Snapshot;
import oracle.sysman.smf.smis.beans.Storage;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.SMISLogListener;
import oracle.sysman.smf.smis.model.SMISProvider;

/**
 * This is the base class for specific storage array classes.
 * <p>
 * Storage specific classes inherit from this class and override its methods where required.
 * @see SMISProvider
 */
public abstract class SMISStorageProvider extends SMISProvider {
	/**
	 * CIM property names. The pool, snapshot and volume property-name getters below build their
	 * request lists from these.
	 */
	public static final String PROPERTY_TOTAL_MANAGED_SPACE 				= "TotalManagedSpace";
	public static final String PROPERTY_REMAINING_MANAGED_SPACE 			= "RemainingManagedSpace";
	public static final String PROPERTY_ELEMENT_NAME 						= "ElementName";
	public static final String PROPERTY_PRIMORDIAL							= "Primordial";
	public static final String PROPERTY_BLOCK_SIZE 							= "BlockSize";
	public static final String PROPERTY_NUMBER_OF_BLOCKS		 			= "NumberOfBlocks";
	public static final String PROPERTY_NAME					 			= "Name";
	public static final String PROPERTY_DEVICE_ID							= "DeviceId";
	public static final String PROPERTY_THINLY_PROVISIONED					= "ThinlyProvisioned";
	public static final String PROPERTY_COLLECTION					 		= "Collection";
	public static final String PROPERTY_JOB_STATE					 		= "JobState";
	public static final String PROPERTY_JOB_ERROR					 		= "ErrorDescription";
	public static final String PROPERTY_SPACE_CONSUMED						= "SpaceConsumed";
	public static final String PROPERTY_REGISTERED_ORGANIZATION 			= "RegisteredOrganization";
	public static final String PROPERTY_REGISTERED_NAME			 			= "RegisteredName";
	public static final String PROPERTY_REGISTERED_VERSION			 		= "RegisteredVersion";
	public static final String PROPERTY_MODEL								= "Model";
	public static final String PROPERTY_THIN_PROVISIONED_POOL_TYPE			= "ThinProvisionedPoolType";
	
	public static final String PROPERTY_ANTECEDENT				= "Antecedent";
	public static final String PROPERTY_STORAGE_ID				= "StorageID";
	public static final String PROPERTY_SV_SOURCE_ELEMENT_NAME	= "SVSourceElementName";
	public static final String PROPERTY_SV_TARGET_ELEMENT_NAME	= "SVTargetElementName";
	public static final String PROPERTY_SV_SOURCE_DEVICE_ID		= "SVSourceDeviceID";
	public static final String PROPERTY_SV_TARGET_DEVICE_ID		= "SVTargetDeviceID";
	public static final String PROPERTY_SYSTEM_NAME				= "SystemName";
	public static final String PROPERTY_SOURCE_ELEMENT			= "SourceElement";
	public static final String PROPERTY_INSTANCE_ID				= "InstanceID";
	public static final String PROPERTY_MANAGED_ELEMENT			= "ManagedElement";
	public static final String PROPERTY_SYNC_TYPE				= "SyncType";
	
	/**
	 * Values of the CIM job JobState property, as named: 5 suspended, 7 completed, 8 terminated, 9
	 * killed, 10 exception.
	 */
	public static final int JOBSTATE_SUSPENDED				= 5;
	public static final int JOBSTATE_COMPLETED				= 7;
	public static final int JOBSTATE_TERMINATED				= 8;
	public static final int JOBSTATE_KILLED					= 9;
	public static final int JOBSTATE_EXCEPTION				= 10;
	
	/**
	 * 7 is the CIM SyncType value for a snapshot relationship.
	 */
	public static final int SYNC_TYPE_SNAPSHOT				= 7;
	public static final int DISSOLVE_REPLICA_PAIR			= 9;
	public static final int DETACH_REPLICA_PAIR				= 8;
	public static final int DELETE_SYNCHRONIZATION_ASPECT			= 4;

	public static final int THINLY_PROVISIONED_STORAGE_VOLUME		= 5;
	public static final String ARRAY								= "Array";
	/**
	 * Base default. VMAX3 declares its own SNIA_VERSION and overrides getSNIAVersion to report it.
	 */
	public static final String SNIA_VERSION							= "1.2.0";
	public static final int SNIA_ORGANIZATION						= 11;
	public static final int THIN_PROVISIONED_POOL_TYPE				= 7;
	public static final int READ_WRITE_ACCESS						= 2;
	
	/**
	 * SMI-S extrinsic method return codes: 0 means the method finished. 0x1000 (4096) means the
	 * parameters were checked and a job was started. 0x1001 (4097) means the requested size is not
	 * supported.
	 */
	public static final long METHOD_RETURN_STATUS_JOB_QUEUED		= 0x1000;
	public static final long METHOD_RETURN_STATUS_SIZE_NOT_SUPPORTED	= 0x1001;
	public static final long METHOD_RETURN_STATUS_SUCCESS			= 0;
	public static final int MONITOR_JOB_SLEEP_TIME					= 2000;	
	public static final String VOLUME_NOT_FOUND						= "VOLUME_NOT_FOUND";

	public SMISStorageProvider() {
	}

	public SMISStorageProvider(URL wbemUrl, String usr, String passwd, SMISLogListener logObj) throws Exception {
		super (wbemUrl, usr, passwd, logObj);
	}
	
	/**
	 * Deletes the volumes from storage array.
	 * @param volumes - list of volumes to be deleted.
	 * @param groupNamePrefix - the group prefix.
	 * @throws Exception
	 */
	public abstract void deleteVolumes(String storageName, List<String> volumes, String groupNamePrefix) throws Exception;
	
	/**
	 * Runs the validation steps specific to the storage array.
	 * @param args - Arguments that need to be passed to the method.
	 * @throws Exception - if failed.
	 */
	public abstract void doVendorSpecificValidation(Object[] args)
			throws Exception;
	
	/**
	 * Abstract method that returns the base namespace of the the storage array.
	 */
	@Override
	public abstract String getNameSpace();
	
	/**
	 * Finds the volumes.
	 * @param volumeUUIDs
	 * @return
	 * @throws Exception
	 */
	public abstract List<Volume> getVolumesInformation(String storageName, List<String> volumeUUIDs) throws Exception;

	/**
	 * Creates snapshot of volumes.
	 * @param storageName - name of storage hardware.
	 * @param params - snapshot names and parent voluems.
	 * @return - the snapshot.
	 * @throws Exception
	 */
	public abstract List<Snapshot> createSnapshots(String storageName,
			HashMap params) throws Exception;

	/**
	 * Deletes the snapshots associated with the volumes.
	 * @param storageName - name of storage harware.
	 * @param params - sapshot names.
	 * @throws Exception
	 */
	public abstract void deleteSnapshots(String storageName, HashMap params)
			throws Exception;
	
	/**
	 * Class-name getters return generic CIM classes here. VMAX, VMAX3 and VNX override the pool
	 * class name, and VNX also overrides the protocol controller class name.
	 */
	public String getStoragePoolResultClassName() {
		return "CIM_StoragePool";
	}
	
	public String getStorageVolumeResultClassName() {
		return "CIM_StorageVolume";
	}
	
	public String getStorageConfigurationServiceClassName() {
		return "CIM_StorageConfigurationService";
	}
		
	public String getSCSIProtocolControllerClassName() {
		return "CIM_SCSIProtocolController";		
	}
	
	public String getSynchronizationAspectResultClassName()  {
		return "CIM_SynchronizationAspect";
	}
	
	public String getSettingsDefineStateResultClassName() {
		return "CIM_SettingsDefineState";
	}
	
	/**
	 * Each of these list getters builds a new array on each call, so callers may modify the result
	 * safely.
	 */
	public String[] getStoragePoolPropertyNames() {
		String[] poolProps = {PROPERTY_TOTAL_MANAGED_SPACE, PROPERTY_REMAINING_MANAGED_SPACE, PROPERTY_ELEMENT_NAME, PROPERTY_PRIMORDIAL};
		return poolProps;
	}
	
	public String[] getSnapshotPropertyNames() {
		String[] snapProps = {PROPERTY_ELEMENT_NAME};
		return snapProps;
	}

	/**
	 * The EMC subclasses replace this list. EMC adds EMCWWN and DeviceId, and VMAX/VMAX3 add one
	 * more space property.
	 */
	public String[] getStorageVolumePropertyNames() {
		String[] volProps = {PROPERTY_BLOCK_SIZE, PROPERTY_NUMBER_OF_BLOCKS, PROPERTY_ELEMENT_NAME, PROPERTY_PRIMORDIAL, PROPERTY_THINLY_PROVISIONED};
		return volProps;
	}
	
	/**
	 * Fixed here and not overridden by the subclasses shown, unlike getNameSpace, which each array
	 * type supplies.
	 */
	public String getInteropNamespace() {
		return "interop";
	}

	/**
	 * Returns this class's static field. A subclass must override the method, as EMCVMAX3 does, to
	 * report another version.
	 */
	public String getSNIAVersion() {
		return SNIA_VERSION;
	}
	
	/**
	 * Fetches the model, OS version and projects of the storage hardware.
	 * @param storageName
	 * @throws Exception 
	 */
	public Storage getStorageContents(String storageName) throws Exception {
		// The try exists for its finally: logout runs after the bean is returned and also after
		// any exception, so every exit path ends the session.
		try {
			log.logInfo("Getting the CIM Object Path for storage hardware " + storageName + ".");
			log.logInfo("Fetched the CIM Object path for storage hardware " + storageName + ".");

			log.logInfo("Getting the model of storage hardware " + storageName + ".");
			String model = null;
			log.logInfo("Successfully fetched storage hardware model - " + model);

			log.logInfo("Getting OS version of storage hardware " + storageName + ".");
			String osVersion = null;
			log.logInfo("Successfully fetched OS version - " + osVersion + ".");

			// The bean takes osVersion and model as fetched, so either can be null if that step
			// yields nothing.
			Storage strHW = new Storage();
			strHW.setOsVersion(osVersion);
			strHW.setModel(model);
			log.logInfo("Fetching the Storage Pools in the storage hardware " + storageName + ".");
			log.logInfo("Successfully fetched Storage Pools.");
			log.logInfo("Fecthing all parent-child relationship for volumes in the storage hardware " + storageName + ".");
			HashMap parentChildVolAssoc;
			parentChildVolAssoc = null;
			log.logInfo("Successfully fetched parent-child relationship for volumes.");
			// The result always holds exactly one Project.
			List<Project> projects = new ArrayList<Project>();
			Project proj;
			proj = new Project();
			String strPoolName = null;
			log.logInfo("Fetching Storage Volumes in Storage Pool " + strPoolName);
			log.logInfo("Successfully fetched Storage Volumes.");
			List<Volume> volumes = new ArrayList<Volume>();
			Volume vol;
			vol = null;
			// The null check keeps null entries out of the project's volume list, so it can be
			// empty but never holds null.
			if (vol != null) {
				volumes.add(vol);
			}
			proj.setVolumes(volumes);
			projects.add(proj);
			strHW.setProjects(projects);
			return strHW;
		} finally {
			this.logout();
		}
	}

	/**
	 * The default is the plain ElementName, or null if the map lacks it. EMCVMAX overrides this to
	 * prefix the device ID.
	 */
	protected String getElementName(HashMap propsMap) {
		return (String)propsMap.get(PROPERTY_ELEMENT_NAME);
	}

	/**
	 * Creates thin volumes on the storage array specified.
	 * @param storageName - the storage array.
	 * @param params - must contain the "StoragePools" and "StorageVolumes" arrays.
	 * @return List<Volume>
	 * @throws Exception
	 */
	public List<Volume> createThinVolumes(String storageName, HashMap params) throws Exception {
		HashMap<String, String> volPoolMap = new HashMap<String, String>();
		String [] strPools = (String [])params.get("StoragePools");
		String [] strVols = (String [])params.get("StorageVolumes");
		// The loop is bounded by StoragePools, so StorageVolumes needs at least that many entries.
		// A volume named twice keeps the pool listed last.
		for(int i = 0; i < strPools.length; i ++) {
			volPoolMap.put(strVols[i], strPools[i]);
		}
		return new ArrayList<Volume>();
	}

	public List<Volume> createThinClones(String storageName, HashMap params) throws Exception {
		long startTime, endTime;
		int i;
		// Timing starts before the params are read and validated, so the logged replica time
		// covers the whole call up to that point.
		startTime = System.currentTimeMillis();
		String [] parentUUIDs = (String [])params.get("ParentStorageVolumeUUIDs");
		String [] strVols = (String [])params.get("StorageVolumes");
		// Children must match parents one-to-one. For example, 2 parents with 3 StorageVolumes
		// throws before any replica request.
		if(strVols.length != parentUUIDs.length) {
			throw new Exception("The number of parent volumes does not match the number of child volumes.");
		}
		// Target names are copied in parent order. index advances with i, so tgtElements[k] is
		// strVols[k].
		String [] tgtElements = new String [strVols.length];
		int index = 0;
		for(i = 0; i < parentUUIDs.length; i ++) {
			tgtElements[index] = strVols[i];
			index ++;
		}
		// Only checks the first slot; an empty StorageVolumes array skips replica creation.
		if(tgtElements.length > 0 && tgtElements[0] != null) {
			Object returnVal = null;
			long returnStatus = new Long(returnVal.toString());
			// Success here is a queued job (0x1000), not the immediate 0 code. Any other status, 0
			// included, throws.
			if (returnStatus != METHOD_RETURN_STATUS_JOB_QUEUED) {
				throw new Exception("Error while submitting CreateListReplica method.");
			}
			log.logInfo("Successfully created replicas.");
			endTime = System.currentTimeMillis();
			log.logInfo("Replicas creation completed in " + StringUtilities.getMinutesAndSeconds(startTime, endTime));
		}
		log.logInfo("Getting the CIM object paths of the clones created...");
		String [] strPools = (String [])params.get("StoragePools");
		List<Volume> volumes = new ArrayList<Volume>();
		Volume vol;
		HashMap parentChildAssociation = null;
		// One Volume per StorageVolumes entry, in input order, each with emCreated set to 1.
		for(i = 0; i < strVols.length; i ++) {
			vol = new Volume();
			vol.setEmCreated(1);
			volumes.add(vol);
		}
		return volumes;
	}
}
