package oracle.sysman.vt.ovm.integration.api;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.sync.OvmEvent;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmMgrSnapshot;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmMgrSnapshotFlat;

/**
 * Reads the state of the OVM Manager for synchronisation: snapshots, events, identity and
 * per-server status.
 */
public interface SyncManager extends IntegrationManager {

    final static String MANAGER_ID = "SyncManager";

    /**
     * Paired BEGIN/END marker strings. Each pair brackets one value in text output, so the two
     * names of a pair must change together.
     */
    public static final String OVM_MGR_UUID_BEGIN = "OVM_MGR_UUID_BEGIN";
    public static final String OVM_MGR_UUID_END = "OVM_MGR_UUID_END";

    public static final String OVM_MGR_VER_BEGIN = "OVM_MGR_VER_BEGIN";
    public static final String OVM_MGR_VER_END   = "OVM_MGR_VER_END";

    /**
     * Brackets the whole output block. Changing either string breaks matching between the side
     * that writes the output and the side that reads it.
     */
    public static final String OUTPUT_MARKER_BEGIN = "OUTPUT_MARKER_BEGIN";
    public static final String OUTPUT_MARKER_END = "OUTPUT_MARKER_END";

    /**
     * Returns a snapshot of the Ovm Manager.
     */
    OvmMgrSnapshot getOvmMgrSnapshot() throws EMOVMCommunicationServiceException;

    /**
     * Returns a flat snapshot of the Ovm Manager.
     * @return
     * @throws EMOVMCommunicationServiceException
     */
    OvmMgrSnapshotFlat getOvmMgrSnapshotFlat() throws EMOVMCommunicationServiceException;

    /**
     * Returns one row per event. Columns are addressed by the INDEX_* constants below, so each row
     * is expected to hold NUM_EVENT_COLUMNS entries.
     */
    String[][] getOvmMgrEvents(long lastevid, long warnid)
        throws EMOVMCommunicationServiceException;

    /**
     * Retrieves the UUID of the Ovm Manager.
     * @return The UUID of the Ovm Manager.
     */
    String getOvmMgrUuid() throws EMOVMCommunicationServiceException;

    /**
     * Retrieves the Version of the Ovm Manager.
     * @return The Version of the Ovm Manager.
     */
    String getOvmMgrVersion() throws EMOVMCommunicationServiceException;

    /**
     * Retrieves the asset of the Ovm Server with given serverUuid.
     * @return The asset of the Ovm Server.
     */
    String getServerAsset(String serverUuid, String assetType) throws EMOVMCommunicationServiceException;

    /**
     * Retrieves the maintenance mode of the Ovm Server with given serverId
     * @return Whether the Ovm Server is in maintenance mode.
     */
    Boolean isServerInMaintenanceMode(String serverId) throws EMOVMCommunicationServiceException;

    /**
     * Column positions in a row from getOvmMgrEvents. They run 0 to 4, so NUM_EVENT_COLUMNS (5)
     * must stay one past the last index when a column is added.
     */
    public static final int INDEX_EVENT_ID = 0;
    public static final int INDEX_EVENT_NAME = 1;
    public static final int INDEX_OBJECT_NAME = 2;
    public static final int INDEX_OBJECT_TYPE = 3;
    public static final int INDEX_OBJECT_UUID = 4;
    public static final int NUM_EVENT_COLUMNS = 5;

 	/**
 	 * The start and end times are in milliseconds, as the parameter names state.
 	 */
 	ArrayList<OvmEvent> getUnackedErrorEventsForTarget(String id, String type, Long startTimeMsec, Long endTimeMsec) throws EMOVMCommunicationServiceException;
 	
 	/**
 	 * The list is a raw type, so the element type of the ids is not checked at compile time.
 	 */
 	Integer acknowledgeEvents(List eventIds) throws EMOVMCommunicationServiceException;

 	/**
 	 * Retrieves the Exalogic Ovm Manager flag
 	 * @return the flag telling whether the Ovm Manager is an Exalogic Manager
 	 * @throws EMOVMCommunicationServiceException
 	 */
 	String getIsExalogicOvmMgr() throws EMOVMCommunicationServiceException;
 	
 	/**
 	 * Retrieves the OVM Exalogic ID
 	 */
 	String getOvmMgrExalogicID() throws EMOVMCommunicationServiceException;
}
