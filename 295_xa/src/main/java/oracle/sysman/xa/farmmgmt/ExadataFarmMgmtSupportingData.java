/*
 * Holds the working state of a farm management run: lookup maps filled while the input is
 * processed, and success counters plus a completed flag that ExadataFarmMgmtSummary reads to
 * report results. The constructor starts every map empty, every counter at zero and the flag
 * false, so getters return null only if a setter was given null. Getters hand out the live maps
 * rather than copies, so callers fill them in place, while setters replace a whole map. Counters
 * only rise by one through their increment methods, and the completed flag can only be switched
 * on.
 */
package oracle.sysman.xa.farmmgmt;

import java.util.HashMap;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class ExadataFarmMgmtSupportingData
{
    // Callers fill this through the map that getLicensedDBMs returns; the class itself never reads
    // its contents.
    private HashMap<String,String> licensedDBMs;
    //            Key                            Value
    //--------------------------         -------------------
    //          dbmachineName                  {size}
    //-------------------------------------------------------

    private HashMap<String,Boolean> isPhysicalSiServerMap;
    //            Key                            Value
    //--------------------------         -------------------
    //          siServerName                  {true|false}
    //-------------------------------------------------------

    private HashMap<String,HashMap<String,String>> toImplicitDeleteFarmInfraInputSiServerData;
    //            Key                                Value
    //----------------------------------          --------------
    //          xaInfraTarget                       HashMap(String, String)
    //          -------------                        siServerTarget         hosts
    //                                               -----------------------------
    //                                               siServerTarget           [host1, host2]

    //----------------------------------------------------------------------------------------

    private HashMap<String,HashMap<String,String>> toImplicitDeleteFarmInfraInputCellData;
    //            Key                                Value
    //----------------------------------          --------------
    //          xaInfraTarget                       HashMap(String, String)
    //          -------------                           cellTarget         grid
    //                                               -----------------------------
    //                                                 cellTarget         [gridName]

    //----------------------------------------------------------------------------------------

    private HashMap<String,HashMap<String,String>> existingFarmInfraInputSiServerData;
    //            Key                                Value
    //----------------------------------          --------------
    //          xaInfraTarget                       HashMap(String, String)
    //          -------------                           siServerTarget         hosts
    //                                               -----------------------------
    //                                                 siServerTarget         [host1, host2]

    //----------------------------------------------------------------------------------------

    private HashMap<String,HashMap<String,String>> existingFarmInfraInputCellData;
    //            Key                                Value
    //----------------------------------          --------------
    //          xaInfraTarget                       HashMap(String, String)
    //          -------------                           cellTarget            grid
    //                                               -----------------------------
    //                                                 cellName           [gridName]

	//summary information

    private int sucRacCount;
    // Shown only in the spine switch summary line; unlike the RAC and farm infra counts it does
    // not affect the overall status.
    private int sucSpineSwitchCount;
    // Added to the RAC count by the summary; a nonzero sum without completed set yields
    // COMPLETED_WITH_ERRORS.
    private int sucFarmInfraCount;
    // When true the summary reports SUCCEEDED whatever the counters hold.
    private boolean completed;

    // Nested three deep, so a lookup for a cluster or SI server with no entry gets null from
    // HashMap.get at that level and must be checked before going further.
    private HashMap<String,HashMap<String,HashMap<String,String>>> clusterToSiServersToHostsMap;
    //            Key                                Value
    //----------------------------------          --------------
    //              xaclusterName                 <siServer,<host,host>>
    //--------------------------------------------------------------------------------------------------------

    //populate default settings
    public ExadataFarmMgmtSupportingData()
    {
        licensedDBMs = new HashMap<String, String>();
        isPhysicalSiServerMap = new HashMap<String, Boolean>();

        // The two implicit-delete maps and the two existing maps share one layout keyed by farm
        // infra target: the SI server pair maps each server to its hosts, the cell pair maps each
        // cell to its grid.
        toImplicitDeleteFarmInfraInputSiServerData = new HashMap<String, HashMap<String, String>>();
        toImplicitDeleteFarmInfraInputCellData = new HashMap<String, HashMap<String, String>>();
        existingFarmInfraInputSiServerData = new HashMap<String, HashMap<String, String>>();
        existingFarmInfraInputCellData = new HashMap<String, HashMap<String, String>>();

        // The zeros and false match Java defaults; the maps, by contrast, must be created here or
        // every getter would return null.
        sucRacCount = 0;
        sucSpineSwitchCount = 0;
        sucFarmInfraCount = 0;
        completed = false;
        clusterToSiServersToHostsMap = new HashMap<String, HashMap<String, HashMap<String,String>>>();
    }

    // Returns the live map, so entries a caller adds are seen by every later reader of this
    // object.
    public HashMap<String, String> getLicensedDBMs() {
        return licensedDBMs;
    }

    // Replaces the reference; the object then shares the given map with the caller instead of
    // copying it.
    public void setLicensedDBMs(HashMap<String, String> licensedDBMs) {
        this.licensedDBMs = licensedDBMs;
    }

    public HashMap<String, Boolean> getIsPhysicalSiServerMap() {
        return isPhysicalSiServerMap;
    }

    public void setIsPhysicalSiServerMap(HashMap<String, Boolean> isPhysicalSiServerMap) {
        this.isPhysicalSiServerMap = isPhysicalSiServerMap;
    }

    public HashMap<String, HashMap<String, String>> getToImplicitDeleteFarmInfraInputSiServerData() {
        return toImplicitDeleteFarmInfraInputSiServerData;
    }

    public void setToImplicitDeleteFarmInfraInputSiServerData(
            HashMap<String, HashMap<String, String>> toImplicitDeleteFarmInfraInputSiServerData) {
        this.toImplicitDeleteFarmInfraInputSiServerData = toImplicitDeleteFarmInfraInputSiServerData;
    }

    public HashMap<String, HashMap<String, String>> getToImplicitDeleteFarmInfraInputCellData() {
        return toImplicitDeleteFarmInfraInputCellData;
    }

    public void setToImplicitDeleteFarmInfraInputCellData(
            HashMap<String, HashMap<String, String>> toImplicitDeleteFarmInfraInputCellData) {
        this.toImplicitDeleteFarmInfraInputCellData = toImplicitDeleteFarmInfraInputCellData;
    }

    public HashMap<String, HashMap<String, String>> getExistingFarmInfraInputSiServerData() {
        return existingFarmInfraInputSiServerData;
    }

    public void setExistingFarmInfraInputSiServerData(
            HashMap<String, HashMap<String, String>> existingFarmInfraInputSiServerData) {
        this.existingFarmInfraInputSiServerData = existingFarmInfraInputSiServerData;
    }

    public HashMap<String, HashMap<String, String>> getExistingFarmInfraInputCellData() {
        return existingFarmInfraInputCellData;
    }

    public void setExistingFarmInfraInputCellData(
            HashMap<String, HashMap<String, String>> existingFarmInfraInputCellData) {
        this.existingFarmInfraInputCellData = existingFarmInfraInputCellData;
    }

    public int getSucRacCount() {
        return sucRacCount;
    }

    // ExadataFarmMgmtSummary prints this count against the number of requested database machine
    // names, so it should rise once per machine that succeeded.
    public void incrementSucRacCount() {
        this.sucRacCount++;
    }

    public int getSucSpineSwitchCount() {
        return sucSpineSwitchCount;
    }

    public void incrementSucSpineSwitchCount() {
        this.sucSpineSwitchCount++;
    }

    public int getSucFarmInfraCount() {
        return sucFarmInfraCount;
    }

    // Counted together with the RAC count when the summary chooses between FAILED and
    // COMPLETED_WITH_ERRORS.
    public void incrementSucFarmInfraCount() {
        this.sucFarmInfraCount++;
    }

    public boolean isCompleted() {
        return completed;
    }

    // No method sets it back to false, so once called the run reports SUCCEEDED.
    public void setCompleted() {
        this.completed = true;
    }

    public HashMap<String, HashMap<String, HashMap<String, String>>> getClusterToSiServersToHostsMap() {
        return clusterToSiServersToHostsMap;
    }

    // Swaps in the whole cluster map; inner maps are shared with the caller.
    public void setClusterToSiServersToHostsMap(
            HashMap<String, HashMap<String, HashMap<String, String>>> clusterToSiServersToHostsMap) {
        this.clusterToSiServersToHostsMap = clusterToSiServersToHostsMap;
    }

}
