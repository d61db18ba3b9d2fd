/*
 * Builds boot environment lists from metric rows and filters filesystem rows by boot environment.
 * Status and snapshot rows are first grouped into maps keyed by boot environment name. Each
 * configuration row is then joined to its status and snapshot entries by that name, and the result
 * is sorted newest first. For filesystems, names containing a configured guest's name are dropped
 * first, then names containing any boot environment name other than the requested one.
 */
package oracle.sysman.si.extension.model.host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentSnapshotsConfig;
import oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentStatus;
import oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentsConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConfiguredGuestsConfig;

/**
 * Helper class
 */
public class BootEnvironmentHelper {

    /**
     * Every configuration row needs a status row with the same name, otherwise the status list is
     * null and the first get throws NullPointerException. Creation dates must be numeric strings:
     * they are parsed and scaled by 1000, so "1500" becomes 1500000, and anything else throws
     * NumberFormatException.
     */
    public static List<BootEnvironmentInfo> getBEAndSnapshotsList(
			List<BootEnvironmentsConfig> bootEnvConfig,
			List<BootEnvironmentStatus> bootEnvStatus,
			List<BootEnvironmentSnapshotsConfig> bootEnvSnapshots,
			String zoneName) {
    	
    	List<BootEnvironmentInfo> beList = new ArrayList<BootEnvironmentInfo>();
    	Map<String, List<BootEnvironmentInfo>> beSnapshotsMap = getBESnapshots(bootEnvSnapshots, zoneName);
    	Map<String, List<Object>> beStatusMap = getBEStatus(bootEnvStatus);
    	String beName;
    	boolean nonGlobalZoneBE;
    	boolean bootable;
    	boolean active;
    	boolean activeOnReboot;
    	Number size;
    	String uuid;
    	
    	for (BootEnvironmentsConfig item : bootEnvConfig) {
    		beName = item.getBootEnvironmentName();
    		// Positions 0 to 3 hold bootable, active, active-on-reboot and size, in the order
    		// getBEStatus adds them.
    		List<Object> beStatusList = beStatusMap.get(beName);
    		// Only the value 1 counts as true; 0, 2 or any other value gives false.
    		nonGlobalZoneBE = item.getIsNonGlobalZoneBootEnvironment().intValue() == 1;
    		bootable = (Boolean) beStatusList.get(0);
    		active = (Boolean) beStatusList.get(1);
    		activeOnReboot = (Boolean) beStatusList.get(2);
    		size = (Number) beStatusList.get(3);
    		uuid = item.getUuid();  
    		// Null when no snapshot row names this boot environment.
    		List<BootEnvironmentInfo> snapshotsList = beSnapshotsMap.get(beName);
    		beList.add(new BootEnvironmentInfo(beName, nonGlobalZoneBE, bootable,
    				active, activeOnReboot, size, 
    				1000 * Long.parseLong(item.getCreationDate()), 
    				snapshotsList, false, zoneName, uuid));
    	}
    	// compareTo orders by creation date ascending, so the reversed order puts the newest
    	// first: dates 1000 and 2000 end up as [2000, 1000].
    	Collections.sort(beList, Collections.reverseOrder());
    	return beList;
    }
    
    /**
     * A later row with a name already seen replaces the earlier row's status list.
     */
    private static Map<String,List<Object>> getBEStatus(
			List<BootEnvironmentStatus> bootEnvStatus) {
		
    	Map<String,List<Object>> beStatusMap = new HashMap<String,List<Object>>();
    	String name;
    	for (BootEnvironmentStatus item : bootEnvStatus) {
    		List<Object> statusList = new ArrayList<Object>();
    		name = item.getBootEnvironmentName();
    		statusList.add(item.getIsBootable().intValue() == 1);
    		statusList.add(item.getIsActive().intValue() == 1);
    		statusList.add(item.getActiveOnReboot().intValue() == 1);
    		statusList.add(item.getSize().doubleValue());
    		beStatusMap.put(name, statusList);
    	}
    	return beStatusMap;
	}

	/**
	 * Each snapshot becomes an entry flagged as a snapshot, with every state flag false, no nested
	 * list and no UUID, grouped under its boot environment name; each group is then sorted newest
	 * first.
	 */
	private static Map<String, List<BootEnvironmentInfo>> getBESnapshots(
			List<BootEnvironmentSnapshotsConfig> bootEnvSnapshots, String zoneName) {
		
		Map<String,List<BootEnvironmentInfo>> beSnapshotsMap = new HashMap<String,List<BootEnvironmentInfo>>();
    	// This starting list is never filled; the loop reassigns the variable to the map's list
    	// for each row.
    	List<BootEnvironmentInfo> snapshots = new ArrayList<BootEnvironmentInfo>();
    	String beName;
    	for (BootEnvironmentSnapshotsConfig item : bootEnvSnapshots) {
    		beName = item.getBootEnvironmentName();
    		if (!beSnapshotsMap.containsKey(beName)) {
    			beSnapshotsMap.put(beName, new ArrayList<BootEnvironmentInfo>());
    		} 
    		snapshots = beSnapshotsMap.get(beName);  
    	    snapshots.add(new BootEnvironmentInfo(item.getSnapshotName(), 
    	    		false, false, false, false, item.getSnapshotSize(), 
    	    		1000 * Long.parseLong(item.getSnapshotCreationDate()), null, 
    	    		true, zoneName, null)); 
    	}
    	for (List<BootEnvironmentInfo> beSnapshots : beSnapshotsMap.values()) {
    		Collections.sort(beSnapshots,Collections.reverseOrder());
    	}
    	return beSnapshotsMap;
	}

	/**
	 * Maps guest UUID to guest name; a repeated UUID keeps the last name.
	 */
	private static Map<String,String> getNonGlobalZoneName(List<ConfiguredGuestsConfig> guestConfig){
    	
    	Map<String,String> guestMap = new HashMap<String,String>();
    	String uuid;
    	for (ConfiguredGuestsConfig item : guestConfig) {
    		uuid = item.getGuestUUID();
    		guestMap.put(uuid, item.getGuestName());
    	}
    	return guestMap;	
    }
    
    private static List<FilesystemTargetComponentConfig> getGlobalBEZFSFilesystems(
    		List<FilesystemTargetComponentConfig> fileSysTgtComp,
    		List<ConfiguredGuestsConfig> guestConfig ) {
    	
    	List<FilesystemTargetComponentConfig> globalBEFS = new ArrayList<FilesystemTargetComponentConfig>();
    	for (FilesystemTargetComponentConfig fs : fileSysTgtComp) {
    		if(notRelatedFS(fs.getName(), guestConfig)){
    			globalBEFS.add(fs);
    		}
    	}
    	return globalBEFS;
    }

	/**
	 * Returns false when the name contains any trimmed guest name; the guest map is rebuilt on
	 * every call, once per filesystem checked.
	 */
	private static boolean notRelatedFS(final String fileName, List<ConfiguredGuestsConfig> guestConfig) {
        boolean valid = true;
        Map<String,String> zones = getNonGlobalZoneName(guestConfig);
        for (Map.Entry<String, String> entry: zones.entrySet()) {
            if (fileName.contains(entry.getValue().trim())) {
                valid = false;
                break;
            }
        }
        return valid;
    }
    
    /**
     * Matching is by substring, so with beName "be2" and another environment "be1",
     * "rpool/ROOT/be1" is removed while "rpool/ROOT/be2" stays.
     */
    public static List<FilesystemTargetComponentConfig> removeOtherBEFS(String beName,
    		List<FilesystemTargetComponentConfig> fileSysTgtComp, 
    		List<BootEnvironmentStatus> bootEnvStatus, 
    		List<ConfiguredGuestsConfig> guestConfig) {
    	
    	List<FilesystemTargetComponentConfig> globalBEFS = getGlobalBEZFSFilesystems(fileSysTgtComp, guestConfig);
    	Map<String, List<Object>> beStatus = getBEStatus(bootEnvStatus);
    	for (Map.Entry<String, List<Object>> entry : beStatus.entrySet()) {
    		if (!entry.getKey().equals(beName)) {
    			// Walking backward keeps the indices of unvisited elements stable when one is
    			// removed.
    			for (int i = globalBEFS.size() - 1; i >= 0; i--) {
     				if (globalBEFS.get(i).getName().contains(entry.getKey())) {
    					 globalBEFS.remove(i);
     				}
    			}
    		}
        }
    	return globalBEFS;	
    }
    
}
